/*
 * Saves stadiums into the "estadios" table of the separate "estadiosDB" SQLite file and reads them
 * back. loadEstadios empties the table and writes ten columns for each Estadio in the map.
 * loadAllEstadios reads the first six columns of each row back, by position, into new Estadio
 * objects. Both methods rely on the column order set in onCreate.
 */
package mm.bedamanager15;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MySQLiteHelper_estadio extends SQLiteOpenHelper{

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "estadiosDB";
    // Estadios table name
    private static final String TABLE_ESTADIOS = "estadios";
    // Estadios Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NOME = "nome";
    private static final String KEY_MAXIMO = "maximo";
    private static final String KEY_NIVEL = "nivel";
    private static final String KEY_MEDIA = "media";
    private static final String KEY_N_ESPEC_EPOCA = "n_espec_epoc";
    private static final String KEY_JOGOS_CASA = "jogos_casa";
    private static final String KEY_MAN_WEAK = "man_weak";
    private static final String KEY_MAN_YEAR = "man_year";
    private static final String KEY_COMFORT = "comfort";


    public MySQLiteHelper_estadio(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // loadAllEstadios reads columns 0 to 5 by index, so inserting a column before comt would
        // shift those reads.
        String CREATE_ESTADIOS_TABLE = "CREATE TABLE " + TABLE_ESTADIOS + " ( "
                + KEY_ID + " INTEGER, " + KEY_NOME + " TEXT, "+ KEY_MAXIMO+ " INTEGER, "+ KEY_NIVEL+ " INTEGER, " + KEY_MEDIA + " INTEGER, "+ KEY_N_ESPEC_EPOCA+ " INTEGER, " + KEY_JOGOS_CASA
                + " INTEGER, " + KEY_MAN_WEAK + " INTEGER, " + KEY_MAN_YEAR + " INTEGER, " + KEY_COMFORT + " INTEGER) ";
        db.execSQL(CREATE_ESTADIOS_TABLE);
    }

    /**
     * Any increase in DATABASE_VERSION drops the stored stadiums, and they have to be saved again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ESTADIOS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Overwrites the table with the map's stadiums. The keys must run from 1 to estadios.size()
     * with no gaps, because a missing key makes get return null and the next getter call throws a
     * NullPointerException.
     */
    public void loadEstadios(HashMap<Integer, Estadio> estadios) throws IOException {
        Log.d("addestadios_file", "addestadios_file");
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ESTADIOS, null, null);
        // All ten columns are put on each pass, so reusing this one ContentValues object carries
        // no value over from the previous stadium.
        ContentValues values = new ContentValues();
        db.beginTransaction();
        for(int i = 1; i <= estadios.size(); i++) {
            values.put(KEY_ID, estadios.get(i).getId_e());
            values.put(KEY_NOME, estadios.get(i).getNome());
            values.put(KEY_MAXIMO, estadios.get(i).getLotacao());
            values.put(KEY_NIVEL, estadios.get(i).getNivel());
            values.put(KEY_MEDIA, estadios.get(i).getMediaAssistencia());
            // The cast narrows the getter's result to int before it is stored. A fractional value
            // such as 1500.9 is stored as 1500.
            values.put(KEY_N_ESPEC_EPOCA, (int) estadios.get(i).getN_espectatores_epoca());
            values.put(KEY_JOGOS_CASA, estadios.get(i).getJogos_casa());
            values.put(KEY_MAN_WEAK, estadios.get(i).getManutencao_weak());
            values.put(KEY_MAN_YEAR, estadios.get(i).getManutencao_year());
            values.put(KEY_COMFORT, estadios.get(i).getConforto());

            db.insert(TABLE_ESTADIOS, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Rebuilds one Estadio per row. An empty table gives an empty list.
     */
    public ArrayList<Estadio> loadAllEstadios() {
        ArrayList<Estadio> estadios = new ArrayList <>();
        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_ESTADIOS;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build estadio and add it to list
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String nome = cursor.getString(1);
            int maximo = cursor.getInt(2);
            int nivel = cursor.getInt(3);
            int media = cursor.getInt(4);
            int nEspecEpoca = cursor.getInt(5);
            // columns 6 to 9 (jogos_casa, man_weak, man_year, comfort) are not read back

            Estadio estadio = new Estadio (id, nome, maximo, nivel, media, nEspecEpoca);
            // Each Estadio is built from only its first six columns, so the values stored for home
            // games, maintenance and comfort do not come back through this method.
            estadios.add(estadio);
        }
        Log.d("loadAL_estadios", "loadAL_estadios");
        cursor.close();
        db.close();
        return estadios;
    }
}
