/*
 * Saves players into the "jogadores" table of the "JogadoresDB" SQLite file. Each row holds the
 * player's team id, player id, name, position, skill ratings, goal and game counters, moral,
 * salary, value and overall. loadJogadores replaces the table's contents with the map, and
 * onUpgrade rebuilds the table empty when DATABASE_VERSION rises.
 */
package mm.bedamanager15;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

public class MySQLiteHelper_jogador extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "JogadoresDB";
    // Jogadores table name
    private static final String TABLE_JOGADORES = "jogadores";
    // Jogadores Table Columns names
    private static final String KEY_ID_E = "id_eq";
    private static final String KEY_ID_J = "id_jog";
    private static final String KEY_NOME = "nome";
    private static final String KEY_POSICAO = "posicao";
    private static final String KEY_HANDLING = "handling";
    private static final String KEY_CONCENTRATION = "concentration";
    private static final String KEY_DEFENCE = "defence";
    private static final String KEY_PASSING = "passing";
    private static final String KEY_ATTACKING = "attacking";
    private static final String KEY_SKILL = "skill";
    private static final String KEY_FITNESS = "fitness";

    private static final String KEY_GOLOS_EPOCA = "golos_epoca";
    private static final String KEY_GOLOS_TOTAL = "golos_total";
    private static final String KEY_JOGOS_EPOCA = "jogos_epoca";
    private static final String KEY_JOGOS_TOTAL = "jogos_total";

    private static final String KEY_MORAL = "moral";
    private static final String KEY_SALARIO = "salario";
    private static final String KEY_VALOR = "valor";
    private static final String KEY_OVERALL = "overall";


    public MySQLiteHelper_jogador(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id_jog is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so two players
        // can never share an id_jog in this table.
        String CREATE_JOGADORES_TABLE = "CREATE TABLE " + TABLE_JOGADORES + " ( "
                + KEY_ID_E + " INTEGER, " +  KEY_ID_J + " INTEGER PRIMARY KEY, " + KEY_NOME + " TEXT, " + KEY_POSICAO + " TEXT, "
                + KEY_HANDLING + " INTEGER, " + KEY_CONCENTRATION + " INTEGER, " + KEY_DEFENCE + " INTEGER, " + KEY_PASSING + " INTEGER, "
                + KEY_ATTACKING + " INTEGER, " + KEY_SKILL + " INTEGER,  " + KEY_FITNESS
                + " INTEGER, " + KEY_GOLOS_EPOCA +  " INTEGER," + KEY_GOLOS_TOTAL +  " INTEGER, " + KEY_JOGOS_EPOCA + " INTEGER, " + KEY_JOGOS_TOTAL + " INTEGER, "
                + KEY_MORAL + " DOUBLE, " + KEY_SALARIO + " INTEGER, " + KEY_VALOR + " INTEGER, " + KEY_OVERALL + " DOUBLE )";

        db.execSQL(CREATE_JOGADORES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_JOGADORES);
        // Create tables again
        onCreate(db);
    }

    /**
     * Rewrites the table from the map. Unlike the team and stadium helpers, the keys here must run
     * from 0 to jogadores.size() - 1. A map keyed from 1 would make get(0) return null and throw a
     * NullPointerException on the first getter call.
     */
    public void loadJogadores(HashMap<Integer, Jogador> jogadores) throws IOException {
        Log.d("loadAL_jogadores", "loadAL_jogadores");
        SQLiteDatabase db = this.getWritableDatabase();
        // Removing every row first means ids saved earlier cannot clash with the new rows on the
        // primary key.
        db.delete(TABLE_JOGADORES, null, null);
        // The same ContentValues object serves every player, and each of the 19 columns is put
        // again on every pass.
        ContentValues values = new ContentValues();
        db.beginTransaction();
        for(int i = 0; i < jogadores.size(); i++) {
            values.put(KEY_ID_E, jogadores.get(i).getId_equipa());
            values.put(KEY_ID_J, jogadores.get(i).getIdj());
            values.put(KEY_NOME, jogadores.get(i).getNome());
            values.put(KEY_POSICAO, jogadores.get(i).getPosicao());
            values.put(KEY_HANDLING, jogadores.get(i).getHandling());
            values.put(KEY_CONCENTRATION, jogadores.get(i).getConcentration());
            values.put(KEY_DEFENCE, jogadores.get(i).getDefence());
            values.put(KEY_PASSING, jogadores.get(i).getPassing());
            values.put(KEY_ATTACKING, jogadores.get(i).getAttacking());
            values.put(KEY_SKILL, jogadores.get(i).getSkill());
            values.put(KEY_GOLOS_EPOCA, jogadores.get(i).getGolos_epoca());
            values.put(KEY_GOLOS_TOTAL, jogadores.get(i).getGolos_total());
            values.put(KEY_JOGOS_EPOCA, jogadores.get(i).getJogos_epoca());
            values.put(KEY_JOGOS_TOTAL, jogadores.get(i).getJogos_total());
            values.put(KEY_MORAL, jogadores.get(i).getMoral());
            // Fitness is put here, out of column order. ContentValues matches values to columns by
            // name, so the order of put calls does not matter.
            values.put(KEY_FITNESS, jogadores.get(i).getFitness());
            values.put(KEY_SALARIO, jogadores.get(i).getSalario());
            values.put(KEY_VALOR, jogadores.get(i).getValor());
            values.put(KEY_OVERALL, jogadores.get(i).getOverall());
            // A second player with an id_jog already inserted breaks the primary key. That insert
            // returns -1 without throwing, and the loop continues with the next key.
            db.insert(TABLE_JOGADORES, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // The connection is closed once the commit is done, and any later save reopens it.
        db.close();
    }

}
