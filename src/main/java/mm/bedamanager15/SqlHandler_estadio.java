package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_estadio creates.
 */
public class SqlHandler_estadio extends SqlHandler {

	public SqlHandler_estadio(Context context) {
		super(new MySQLiteHelper_estadio(context));
	}
}
