package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_resultado_taca creates.
 */
public class SqlHandler_resultado_taca extends SqlHandler {

	public SqlHandler_resultado_taca(Context context) {
		super(new MySQLiteHelper_resultado_taca(context));
	}
}
