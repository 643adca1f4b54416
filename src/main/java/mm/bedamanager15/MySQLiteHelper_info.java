/*
 * Stores a single row in the "info" table of the "infoDB" SQLite file. The row holds four
 * integers: jornada, epoca, id_user and gravacao. onCreate builds the table, onUpgrade drops and
 * rebuilds it, and loadInfo overwrites its contents.
 */
package mm.bedamanager15;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;

public class MySQLiteHelper_info extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "infoDB";
    // Info table name
    private static final String TABLE_INFO = "info";
    // Info Table Columns names
    private static final String KEY_JORNADA = "jornada";
    private static final String KEY_EPOCA = "epoca";
    private static final String KEY_ID_USER = "id_user";
    private static final String KEY_GRAVACAO = "gravacao";

    public MySQLiteHelper_info(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_INFO_TABLE = "CREATE TABLE " + TABLE_INFO + " ( "
                + KEY_JORNADA + " INTEGER," + KEY_EPOCA + " INTEGER," + KEY_ID_USER + " INTEGER,"  + KEY_GRAVACAO + " INTEGER)";

        db.execSQL(CREATE_INFO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INFO);
        // Create tables again
        onCreate(db);
    }

    /**
     * Deletes every existing row and then inserts one new row. After a successful call the table
     * holds only the values passed in, and earlier values are gone.
     */
    public void loadInfo(int jornada, int epoca, int id_user, int gravacao) throws IOException {
        Log.d("addinfo_file", "addinfo_file");
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_INFO, null, null);
        ContentValues values = new ContentValues();
        // The single insert runs in a transaction and commits at endTransaction.
        db.beginTransaction();
        values.put(KEY_JORNADA, jornada);
        values.put(KEY_EPOCA, epoca);
        values.put(KEY_ID_USER, id_user);
        values.put(KEY_GRAVACAO, gravacao);
        db.insert(TABLE_INFO, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
}
