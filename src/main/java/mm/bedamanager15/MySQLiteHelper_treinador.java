/*
 * Persists manager records in their own SQLite database and reads them back. loadTreinadores
 * clears the table and writes one row per map entry, looking entries up by the keys 0 to size-1,
 * inside one transaction. loadAllTreinadores reads every row and rebuilds Treinador objects from
 * only the first three columns: id, name and type. Both methods close the database when done, so
 * each call reopens it.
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

public class MySQLiteHelper_treinador extends SQLiteOpenHelper{
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "treinadoresDB";
	// Managers table name
	private static final String TABLE_TREINADORES = "treinadores";
	// Managers table column names
	private static final String KEY_ID = "id";
	private static final String KEY_NOME = "nome";
	private static final String KEY_TIPO = "tipo";
	private static final String KEY_CAMP1 = "campeonatos1";
	private static final String KEY_CAMP2 = "campeonatos2";
	private static final String KEY_CAMP3 = "campeonatos3";
	private static final String KEY_CAMP4 = "campeonatos4";
	private static final String KEY_CAMP5 = "campeonatos5";
	private static final String KEY_N_TACAS = "n_tacas";
	private static final String KEY_MARGEM_M = "margem_m";
	private static final String KEY_N_CLUBES = "n_clubes";
	private static final String KEY_N_PROM = "n_prom";
	private static final String KEY_N_DESP = "n_desp";
	private static final String KEY_N_VIT = "n_vit";


	public MySQLiteHelper_treinador(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters here, because loadAllTreinadores reads columns by position: 0 as
		// id, 1 as nome and 2 as tipo.
		String CREATE_TREINADORES_TABLE = "CREATE TABLE " +TABLE_TREINADORES+ " ( "
				+ KEY_ID + " INTEGER, " + KEY_NOME + " TEXT, "+ KEY_TIPO + " TEXT,"+KEY_CAMP1+" INTEGER, "+ KEY_CAMP2 
				+ " INTEGER, " + KEY_CAMP3 + " INTEGER, " + KEY_CAMP4 + " INTEGER, "+ KEY_CAMP5 + " INTEGER, "+ KEY_N_TACAS + " "
				+ "INTEGER, "+KEY_MARGEM_M + " INTEGER, "+KEY_N_CLUBES + " INTEGER, "+KEY_N_PROM + " INTEGER, "+KEY_N_DESP+ " INTEGER, "+KEY_N_VIT+ " INTEGER) ";
		db.execSQL(CREATE_TREINADORES_TABLE);
	}

	/**
	 * Any version change drops the table and recreates it empty, discarding every stored manager.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TREINADORES);

		// Create tables again
		onCreate(db);

	}

	public void loadTreinadores (HashMap<Integer, Treinador> treinador) throws IOException{

		Log.d("addtreinadores_file", "addtreinadores_file");

		// 1. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();

		// A null where clause removes every row, so the given map fully replaces the earlier
		// managers.
		db.delete(TABLE_TREINADORES, null, null);

		// 2. create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		
		db.beginTransaction();
		
		// The loop looks up keys 0, 1, up to size-1, so the map must hold exactly those keys; a
		// map of size 3 keyed 1 to 3 returns null for key 0, and the getter call on it throws.
		for (int i = 0; i < treinador.size(); i++){		
			// The ContentValues object is shared across iterations, but every column is put again
			// for each manager, so nothing leaks from the previous row.
			values.put(KEY_ID, treinador.get(i).getId_equipa());
			values.put(KEY_NOME, treinador.get(i).getNome_manager());
			values.put(KEY_TIPO, treinador.get(i).getTipo());
			values.put(KEY_CAMP1, treinador.get(i).getCampeonatos_1div());
			values.put(KEY_CAMP2, treinador.get(i).getCampeonatos_2div());
			values.put(KEY_CAMP3, treinador.get(i).getCampeonatos_3div());
			values.put(KEY_CAMP4, treinador.get(i).getCampeonatos_4div());
			values.put(KEY_CAMP5, treinador.get(i).getCampeonatos_5div());
			values.put(KEY_N_TACAS, treinador.get(i).getTacas());
			values.put(KEY_MARGEM_M, treinador.get(i).getM_manobra());
			values.put(KEY_N_CLUBES, treinador.get(i).getN_clubes());
			values.put(KEY_N_PROM, treinador.get(i).getN_promovido());
			values.put(KEY_N_DESP, treinador.get(i).getN_despedido());
			values.put(KEY_N_VIT, treinador.get(i).getN_vitorias());
			values.put(KEY_N_TACAS, treinador.get(i).getTacas());

			
			// 3. insert
			db.insert(TABLE_TREINADORES, null, values); 
		}
		// Setting the transaction successful before endTransaction commits all the inserts
		// together; otherwise they would be rolled back.
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	public void loadAllTreinadores() {
		ArrayList<Treinador> treinadores = new ArrayList<Treinador>();

		// 1. build the query
		String query = "SELECT  * FROM " + TABLE_TREINADORES;

		// 2. get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		// SELECT * returns columns in creation order, which the positional getInt and getString
		// calls below depend on.
		Cursor cursor = db.rawQuery(query, null);

		// 3. go over each row, build a Treinador and add it to list
		while(cursor.moveToNext()) {
			//Id do jogador
			int id = cursor.getInt(0);
			String nome = cursor.getString(1);
			String tipo = cursor.getString(2);

			// Only id, nome and tipo reach the Treinador constructor; the title, cup and count
			// columns are not read back here.
			Treinador treinador = new Treinador(nome,tipo,id);
			treinadores.add(treinador);

		}
		Log.d("loadAL_treinadorers", "loadAL_treinadorers");
		cursor.close();
		db.close();

	}


}
