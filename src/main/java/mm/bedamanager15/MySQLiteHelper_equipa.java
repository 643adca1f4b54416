/*
 * Saves teams into the "equipas" table of the "equipasDB" SQLite file and reads them back.
 * SQLiteOpenHelper calls onCreate once, the first time the database is opened, and calls onUpgrade
 * when DATABASE_VERSION rises. loadEquipas wipes the table and writes one row for each team in the
 * map. loadAllEquipas rebuilds Equipa objects from those rows by column position. The two methods
 * therefore depend on one shared fact: the column order written in onCreate.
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

public class MySQLiteHelper_equipa extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "equipasDB";
    // Equipas table name
    private static final String TABLE_EQUIPAS = "equipas";
    // Equipas Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NOME = "nome";
    private static final String KEY_COR_P = "cor_principal";
    private static final String KEY_COR_S = "cor_secundaria";
    private static final String KEY_RANK = "rank";
    private static final String KEY_CAIXA = "caixa";
    private static final String KEY_PONTOS = "pontos";
    private static final String KEY_GOLOS_M = "golos_m";

    private static final String KEY_GOLOS_S = "golos_s";

    private static final String KEY_VITORIAS = "vitorias";
    private static final String KEY_EMPATES = "empates";
    private static final String KEY_DERROTAS = "derrotas";
    private static final String KEY_CAMP1 = "campeonatos1";
    private static final String KEY_CAMP2 = "campeonatos2";
    private static final String KEY_CAMP3 = "campeonatos3";
    private static final String KEY_CAMP4 = "campeonatos4";
    /**
     * This column is declared next to the other championship counters, but onCreate appends it
     * last, so it sits at cursor index 32 and not 16.
     */
    private static final String KEY_CAMP5 = "campeonatos5";
    private static final String KEY_CPU = "CPU";
    private static final String KEY_MERC_WEEK = "merc_week";
    private static final String KEY_MERC_YEAR = "merc_year";
    private static final String KEY_TV_WEEK = "tv_week";
    private static final String KEY_TV_YEAR = "tv_year";
    private static final String KEY_BILHETEIRA_WEEK = "bilheteira_week";
    private static final String KEY_BILHETEIRA_YEAR = "bilheteira_year";
    private static final String KEY_TRANSF_IN = "transf_in";
    private static final String KEY_TRANSF_OUT = "transf_out";
    /**
     * The stored column name is the string "salary_weak", so any raw SQL against this table must
     * use that spelling.
     */
    private static final String KEY_SALARY_WEEK = "salary_weak";
    private static final String KEY_SALARY_YEAR = "salary_year";
    private static final String KEY_TACA = "taca";
    private static final String KEY_N_TACAS = "n_tacas";
    private static final String KEY_SALARIOS = "salarios";
    private static final String KEY_DIVISAO = "divisao";
    private static final String KEY_LUGAR = "lugar";

    public MySQLiteHelper_equipa(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The order of columns here fixes the indexes that loadAllEquipas reads with getInt and
        // getString, from id at 0 to campeonatos5 at 32. Adding or moving a column means updating
        // those indexes too, and existing installs only get the new schema when DATABASE_VERSION
        // rises.
        String CREATE_EQUIPA_TABLE = "CREATE TABLE " + TABLE_EQUIPAS + " ( "
                + KEY_ID + " INTEGER, " + KEY_NOME + " TEXT, "+ KEY_COR_P + " TEXT, "+ KEY_COR_S + " TEXT, " + KEY_RANK + " INTEGER, " + KEY_CAIXA + " INTEGER, "
                + KEY_PONTOS + " INTEGER, " + KEY_GOLOS_M + " INTEGER, " + KEY_GOLOS_S  + " INTEGER, " + KEY_VITORIAS + " INTEGER, " + KEY_EMPATES  + " INTEGER, " + KEY_DERROTAS + " INTEGER, "
                + KEY_CAMP1 + " INTEGER," + KEY_CAMP2 + " INTEGER," + KEY_CAMP3 + " INTEGER," + KEY_CAMP4 + " INTEGER," + KEY_CPU  + " INTEGER," + KEY_MERC_WEEK  + " INTEGER,"
                + KEY_MERC_YEAR  + " INTEGER," + KEY_TV_WEEK + " INTEGER," + KEY_TV_YEAR + " INTEGER," + KEY_BILHETEIRA_WEEK + " INTEGER," + KEY_BILHETEIRA_YEAR  + " INTEGER,"
                + KEY_TRANSF_IN  + " INTEGER," + KEY_TRANSF_OUT  + " INTEGER," + KEY_SALARY_WEEK + " INTEGER," + KEY_SALARY_YEAR + " INTEGER," + KEY_TACA + " INTEGER," + KEY_N_TACAS + " INTEGER," + KEY_SALARIOS + " INTEGER," + KEY_DIVISAO + " INTEGER, " + KEY_LUGAR + " INTEGER, " + KEY_CAMP5 + " INTEGER)";

        db.execSQL(CREATE_EQUIPA_TABLE);
    }

    /**
     * Raising DATABASE_VERSION therefore throws away every stored team, and the table stays empty
     * until loadEquipas runs again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EQUIPAS);
        // Create tables again
        onCreate(db);
    }

    /**
     * Replaces the whole table with the contents of the map. The keys must run without gaps from 1
     * to equipas.size(). For a map with keys 1, 2 and 4, size is 3, so get(3) returns null and the
     * first getter call throws a NullPointerException. An empty map simply leaves the table empty.
     */
    public void loadEquipas(HashMap<Integer, Equipa> equipas) throws IOException {
        Log.d("addequipas_file", "addequipas_file");
        SQLiteDatabase db = this.getWritableDatabase();
        // Passing a null where clause deletes every row, so stale teams from an earlier save
        // cannot remain.
        db.delete(TABLE_EQUIPAS, null, null);
        // One ContentValues object is reused for every row. This is safe because all 33 columns
        // are put on each pass, which overwrites the previous team's values.
        ContentValues values = new ContentValues();
        // Wrapping all the inserts in one transaction makes them commit together at
        // endTransaction, instead of each insert committing separately.
        db.beginTransaction();
        for(int i = 1; i <= equipas.size(); i++) {
            values.put(KEY_ID, equipas.get(i).getId());
            values.put(KEY_NOME, equipas.get(i).getNome());
            values.put(KEY_COR_P, equipas.get(i).getCorPrincipal());
            values.put(KEY_COR_S, equipas.get(i).getCorSecundaria());
            values.put(KEY_RANK, equipas.get(i).getRank());
            values.put(KEY_CAIXA, equipas.get(i).getEurosCaixa());
            values.put(KEY_PONTOS, equipas.get(i).getPontos());
            values.put(KEY_GOLOS_M, equipas.get(i).getGolos_marcados());
            values.put(KEY_GOLOS_S, equipas.get(i).getGolos_sofridos());
            values.put(KEY_VITORIAS, equipas.get(i).getVitorias());
            values.put(KEY_EMPATES, equipas.get(i).getEmpates());
            values.put(KEY_DERROTAS, equipas.get(i).getDerrotas());
            values.put(KEY_CAMP1, equipas.get(i).getCampeonatos_1div());
            values.put(KEY_CAMP2, equipas.get(i).getCampeonatos_2div());
            values.put(KEY_CAMP3, equipas.get(i).getCampeonatos_3div());
            values.put(KEY_CAMP4, equipas.get(i).getCampeonatos_4div());
            // SQLite has no boolean type, so the flag is stored as 1 or 0; loadAllEquipas turns 1
            // back into true and any other value into false.
            if (equipas.get(i).CPU) {
                values.put(KEY_CPU, 1);
            } else {
                values.put(KEY_CPU, 0);
            }
            values.put(KEY_MERC_WEEK, equipas.get(i).getMerchadising_weak());
            values.put(KEY_MERC_YEAR, equipas.get(i).getMerchadising_year());
            values.put(KEY_TV_WEEK, equipas.get(i).getDireitos_tv_weak());
            values.put(KEY_TV_YEAR, equipas.get(i).getDireitos_tv_year());
            values.put(KEY_BILHETEIRA_WEEK, equipas.get(i).getBilheteira_weak());
            values.put(KEY_BILHETEIRA_YEAR, equipas.get(i).getBilheteira_year());
            values.put(KEY_TRANSF_IN, equipas.get(i).getTransfers_in());
            values.put(KEY_TRANSF_OUT, equipas.get(i).getTransfers_out());
            values.put(KEY_SALARY_WEEK, equipas.get(i).getSalarios_weak());
            values.put(KEY_SALARY_YEAR, equipas.get(i).getSalarios_year());
            if (equipas.get(i).isTaca()) {
                values.put(KEY_TACA, 1);
            } else {
                values.put(KEY_TACA, 0);
            }
            values.put(KEY_N_TACAS, equipas.get(i).getTacas());
            values.put(KEY_SALARIOS, equipas.get(i).getSalarios());
            values.put(KEY_DIVISAO, equipas.get(i).getDivisao());
            values.put(KEY_LUGAR, equipas.get(i).getLugar());
            values.put(KEY_CAMP5, equipas.get(i).getCampeonatos_5div());
            // If a row fails, insert returns -1 rather than throwing, and the loop carries on with
            // the next key.
            db.insert(TABLE_EQUIPAS, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // The connection is closed after every save, and the next call reopens it through
        // getWritableDatabase.
        db.close();
    }

    /**
     * Returns one Equipa for each stored row, in the order the cursor yields them. An empty table
     * gives an empty list.
     */
    public ArrayList<Equipa> loadAllEquipas() {
        ArrayList<Equipa> equipas = new ArrayList <>();
        // 1. build the query
        String query = "SELECT  * FROM " + TABLE_EQUIPAS;

        // 2. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in the order onCreate declared them, which is what makes
        // the fixed indexes below valid.
        Cursor cursor = db.rawQuery(query, null);

        // 3. go over each row, build equipa and add it to list
        while (cursor.moveToNext()) {
            // Each index is the column's position in onCreate. For example, index 16 is CPU, 27 is
            // taca and 32 is campeonatos5.
            int id = cursor.getInt(0);
            String nome = cursor.getString(1);
            String corPrincipal = cursor.getString(2);
            String corSecundaria = cursor.getString(3);
            int rank = cursor.getInt(4);
            int caixa = cursor.getInt(5);
            int pontos = cursor.getInt(6);
            int golosMarcados = cursor.getInt(7);
            int golosSofridos = cursor.getInt(8);
            int vitorias = cursor.getInt(9);
            int empates = cursor.getInt(10);
            int derrotas = cursor.getInt(11);
            int campeonatos1 = cursor.getInt(12);
            int campeonatos2 = cursor.getInt(13);
            int campeonatos3 = cursor.getInt(14);
            int campeonatos4 = cursor.getInt(15);
            boolean cpu;
            if(cursor.getInt(16) == 1) {
                cpu = true;
            }
            else {
                cpu = false;
            }
            int mercWeek = cursor.getInt(17);
            int mercYear = cursor.getInt(18);
            int tvWeek = cursor.getInt(19);
            int tvYear = cursor.getInt(20);
            int bilheteiraWeek = cursor.getInt(21);
            int bilheteiraYear = cursor.getInt(22);
            int transfIn = cursor.getInt(23);
            int transfOut = cursor.getInt(24);
            int salaryWeek = cursor.getInt(25);
            int salaryYear = cursor.getInt(26);
            boolean taca;
            if(cursor.getInt(27) == 1){
                taca = true;
            }
            else{
                taca = false;
            }
            int nTacas = cursor.getInt(28);
            // columns 29 to 31 (salarios, divisao, lugar) are not read back
            int campeonatos5 = cursor.getInt(32);
            Equipa equipa = new Equipa (id, nome, corPrincipal, corSecundaria, rank, caixa, pontos, golosMarcados, golosSofridos, vitorias, empates, derrotas, campeonatos1, campeonatos2, campeonatos3, campeonatos4, cpu, mercWeek, mercYear, tvWeek, tvYear, bilheteiraWeek, bilheteiraYear, transfIn, transfOut, salaryWeek, salaryYear, taca, nTacas, campeonatos5);
            equipas.add(equipa);
        }
        Log.d("loadAL_equipas", "loadAL_equipas");
        // The cursor is closed before the database so that no open cursor depends on a closed
        // connection.
        cursor.close();
        db.close();
        return equipas;
    }
}
