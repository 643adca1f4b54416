package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_resultado creates.
 */
public class SqlHandler_resultado extends SqlHandler {

	public SqlHandler_resultado(Context context) {
		super(new MySQLiteHelper_resultado(context));
	}
}
