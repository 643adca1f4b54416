package mm.bedamanager15;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Runs the screens' SQL on the database of one MySQLiteHelper_*. Each call opens the database
 * again if needed, so a handler still works after close(), and close() may be called twice.
 */
public class SqlHandler {

	private SQLiteOpenHelper helper;

	public SqlHandler(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	public Cursor selectQuery(String query) {
		return helper.getWritableDatabase().rawQuery(query, null);
	}

	public void executeQuery(String query) {
		helper.getWritableDatabase().execSQL(query);
	}

	public void close() {
		helper.close();
	}
}
