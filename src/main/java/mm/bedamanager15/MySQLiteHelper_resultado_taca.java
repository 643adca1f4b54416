/*
 * Keeps cup match results in a separate SQLite database, using the same nine-column layout as the
 * league results. loadResultados_taca empties the table, then writes one row per Resultados in a
 * single transaction. The played flag is converted to 1 or 0, and the database is closed
 * afterwards, so later calls reopen it.
 */
package mm.bedamanager15;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class MySQLiteHelper_resultado_taca extends SQLiteOpenHelper{
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "resultados_tacaDB";
	// Cup results table name
	private static final String TABLE_RESULTADOS_TACA = "resultados_taca";
	// Cup results table column names
	private static final String KEY_ID_CASA = "id_casa";
	private static final String KEY_ID_FORA = "id_fora";
	private static final String KEY_REALIZADO = "realizado";
	private static final String KEY_SEMANA = "semana";
	private static final String KEY_TEMPORADA = "temporada";
	private static final String KEY_DIVISAO = "divisao";
	private static final String KEY_GOLOS_CASA = "golos_casa";
	private static final String KEY_GOLOS_FORA = "golos_fora";
	private static final String KEY_ASSISTENCIA = "assistencia";

	public MySQLiteHelper_resultado_taca(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_RESULTADOS_TACA_TABLE = "CREATE TABLE " +TABLE_RESULTADOS_TACA+ " ( "
				+ KEY_ID_CASA + " INTEGER, " + KEY_ID_FORA + " INTEGER, "
				+ KEY_REALIZADO + " INTEGER, " + KEY_SEMANA + " INTEGER, "+ KEY_TEMPORADA + " "
				+ "INTEGER, " + KEY_DIVISAO + " INTEGER, " +KEY_GOLOS_CASA+ " INTEGER, " + KEY_GOLOS_FORA + " "
				+ "INTEGER, "+KEY_ASSISTENCIA+ " INTEGER) ";
		
		db.execSQL(CREATE_RESULTADOS_TACA_TABLE);
	}

	/**
	 * Raising DATABASE_VERSION makes this drop and rebuild the table empty, so every stored cup
	 * result is lost until loadResultados_taca is called again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTADOS_TACA);
		// Create tables again
		onCreate(db);
	}

	public void loadResultados_taca (ArrayList<Resultados> resultados) throws IOException{

		Log.d("addresultados_taca", "addresultados_taca");

		// 1. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();

		// Deleting with no where clause clears all earlier cup rows before the new list is
		// written.
		db.delete(TABLE_RESULTADOS_TACA, null, null);


		// 2. create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();

		
		db.beginTransaction();
		
		// One row is inserted per list element: a list of 3 results leaves exactly 3 rows, and an
		// empty list leaves none.
		for (int i = 0; i < resultados.size();i++){
			values.put(KEY_ID_CASA, resultados.get(i).getEquipa_casa_id()); 
			values.put(KEY_ID_FORA, resultados.get(i).getEquipa_visitante_id()); 

			// The INTEGER column holds the boolean as 1 when isRealizado() is true and 0
			// otherwise.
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

			db.insert(TABLE_RESULTADOS_TACA, null, values); 
		}
		
		// Marking the transaction successful before endTransaction is what commits the inserts;
		// endTransaction without it would roll them all back.
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
}
