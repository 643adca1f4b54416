package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_info creates.
 */
public class SqlHandler_info extends SqlHandler {

	public SqlHandler_info(Context context) {
		super(new MySQLiteHelper_info(context));
	}
}
