package mm.bedamanager15;

import android.content.Context;

/**
 * SqlHandler on the database that MySQLiteHelper_jogador creates.
 */
public class SqlHandler_jogador extends SqlHandler {

	public SqlHandler_jogador(Context context) {
		super(new MySQLiteHelper_jogador(context));
	}
}
