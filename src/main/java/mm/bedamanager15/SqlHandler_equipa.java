package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_equipa creates.
 */
public class SqlHandler_equipa extends SqlHandler {

	public SqlHandler_equipa(Context context) {
		super(new MySQLiteHelper_equipa(context));
	}
}
