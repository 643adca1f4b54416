/*
 * Stores league match results in their own SQLite database, in one table of nine integer columns.
 * loadResultados replaces the table's whole contents with the given list. Each Resultados becomes
 * one row, with its played flag stored as 1 or 0. All inserts run inside one transaction that is
 * committed before the database is closed.
 */
package mm.bedamanager15;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class MySQLiteHelper_resultado extends SQLiteOpenHelper{
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "resultadosDB";
	// Results table name
	private static final String TABLE_RESULTADOS = "resultados";
	// Results table column names
	private static final String KEY_ID_CASA = "id_casa";
	private static final String KEY_ID_FORA = "id_fora";
	private static final String KEY_REALIZADO = "realizado";
	private static final String KEY_SEMANA = "semana";
	private static final String KEY_TEMPORADA = "temporada";
	private static final String KEY_DIVISAO = "divisao";
	private static final String KEY_GOLOS_CASA = "golos_casa";
	private static final String KEY_GOLOS_FORA = "golos_fora";
	private static final String KEY_ASSISTENCIA = "assistencia";

	public MySQLiteHelper_resultado(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_RESULTADOS_TABLE = "CREATE TABLE " +TABLE_RESULTADOS+ " ( "
				+ KEY_ID_CASA + " INTEGER, " + KEY_ID_FORA + " INTEGER, "
				+ KEY_REALIZADO + " INTEGER, " + KEY_SEMANA + " INTEGER, "+ KEY_TEMPORADA + " "
				+ "INTEGER, " + KEY_DIVISAO + " INTEGER, " +KEY_GOLOS_CASA+ " INTEGER, " + KEY_GOLOS_FORA + " "
				+ "INTEGER, "+KEY_ASSISTENCIA+ " INTEGER) ";
		
		// onCreate runs only when the database file does not exist yet; the table has no primary
		// key, so identical result rows are all kept.
		db.execSQL(CREATE_RESULTADOS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTADOS);
		// Create tables again
		onCreate(db);
	}

	public void loadResultados (ArrayList<Resultados> resultados) throws IOException{

		Log.d("addresultados", "addresultados");

		// 1. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();

		// A null where clause deletes every row, so each load replaces the stored results instead
		// of appending to them.
		db.delete(TABLE_RESULTADOS, null, null);


		// 2. create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();

		
		// Grouping the inserts in one transaction gives a single commit for the whole list rather
		// than one per row; an empty list leaves the table empty.
		db.beginTransaction();
		
		for (int i = 0; i < resultados.size();i++){
			// One ContentValues is reused for every row; this works because all nine columns are
			// overwritten on each pass, so no value from the previous result carries over.
			values.put(KEY_ID_CASA, resultados.get(i).getEquipa_casa_id()); 
			values.put(KEY_ID_FORA, resultados.get(i).getEquipa_visitante_id()); 

			if (resultados.get(i).isRealizado())
				values.put(KEY_REALIZADO, 1);
			else
				values.put(KEY_REALIZADO, 0);

			values.put(KEY_SEMANA, resultados.get(i).getSemana());
			values.put(KEY_TEMPORADA, resultados.get(i).getTemporada()); 
			values.put(KEY_DIVISAO, resultados.get(i).getDivisao()); 
			values.put(KEY_GOLOS_CASA, resultados.get(i).getGolos_casa());
			values.put(KEY_GOLOS_FORA, resultados.get(i).getGolos_fora());
			values.put(KEY_ASSISTENCIA, resultados.get(i).getAssistencia());

			db.insert(TABLE_RESULTADOS, null, values); 
		}
		
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
}
