package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_treinador creates.
 */
public class SqlHandler_treinador extends SqlHandler {

	public SqlHandler_treinador(Context context) {
		super(new MySQLiteHelper_treinador(context));
	}
}
