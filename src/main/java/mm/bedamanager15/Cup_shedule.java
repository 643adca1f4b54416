/*
 * Shows the cup fixtures and results of one round at a time in a list, with six buttons that each
 * pick a round by its week number (4, 8, 10, 14, 18 or 22). onCreate loads every team's name, two
 * colours and cup flag once from the teams table, then picks the round from the passed week and
 * highlights its button. Each button click reloads ronda from the cup results table for that week
 * and installs a fresh adapter over ronda and the team lists. The cup results handler stays open
 * for those clicks and is closed only by the back key.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Cup_shedule extends Activity implements View.OnClickListener{
	
	/**
	 * One button per cup round; onClick compares the clicked view by reference against these to
	 * choose the week to load, so after a click the golden button marks the round whose matches
	 * are listed.
	 */
	protected Button round1, round2, round3, qfinal, sfinal, ffinal;
	protected ListView lvtaca;
	/**
	 * Matches of the round currently shown; fillArrayLists_shedule clears and refills this same
	 * list object, which every adapter built here receives.
	 */
	private ArrayList<Resultados> ronda;
	/**
	 * These four lists are filled side by side from the teams table in one pass, so position k in
	 * each refers to the same row; they are loaded once in onCreate and cleared only on the back
	 * key.
	 */
	private ArrayList<String> nome_clubes = new ArrayList<String>();
	private ArrayList<String> cor_p_clubes = new ArrayList<String>();
	private ArrayList<String> cor_s_clubes = new ArrayList<String>();
	private ArrayList<Boolean> taca = new ArrayList<Boolean>();
	
	/**
	 * The results handler serves every round switch and stays open until the back key; the team
	 * handler is closed right after the team lists are loaded.
	 */
	SqlHandler_resultado_taca sql_resultado_taca;
	SqlHandler_equipa sql_equipa;
	private int jornada;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.cup_shedule);
	    
	    Bundle extras = getIntent().getExtras();
        // Week of the season from the launching intent; getInt returns 0 when the key is absent,
        // which falls into the first round's range.
        jornada = extras.getInt("jornada");
        ronda = new ArrayList<Resultados>();
        sql_resultado_taca= new SqlHandler_resultado_taca(this);
		sql_equipa = new SqlHandler_equipa(this);
		// Team lists must be filled before sql_equipa is closed on the next line, as that handler
		// is not used again.
		fillArrayLists_equipas();
		sql_equipa.close();
	    round1 = (Button) findViewById(R.id.bt_sch_taca_1);
	    round2 = (Button) findViewById(R.id.bt_sch_taca_2);
	    round3 = (Button) findViewById(R.id.bt_sch_taca_3); 
	    qfinal = (Button) findViewById(R.id.bt_sch_taca_qf);
	    sfinal = (Button) findViewById(R.id.bt_sch_taca_sf);
	    ffinal = (Button) findViewById(R.id.bt_sch_taca_f);
		lvtaca = (ListView) findViewById(R.id.ListViewsch_taca);

	    round1.setOnClickListener(this);
	    round2.setOnClickListener(this);
	    round3.setOnClickListener(this);
		qfinal.setOnClickListener(this);
		sfinal.setOnClickListener(this);
		ffinal.setOnClickListener(this);

		// Maps the week to the round shown first: up to 4 shows week 4, 5 to 8 week 8, 9 and 10
		// week 10, 11 to 14 week 14, 15 to 18 week 18, 19 to 22 week 22. For example jornada 9
		// fails the first two tests and loads week 10 with round3 golden. Above 22 no branch
		// matches, so no button is highlighted and the list has no adapter until a button is
		// pressed.
		if(jornada <= 4){
			fillArrayLists_shedule(4);
			round1.setBackgroundResource(R.drawable.bt_golden);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if(jornada > 4 && jornada <=8){
			fillArrayLists_shedule(8);
			round2.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if(jornada > 8 && jornada <=10){
			fillArrayLists_shedule(10);
			round3.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if(jornada > 10 && jornada <=14){
			fillArrayLists_shedule(14);
			qfinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if(jornada > 14 && jornada <=18){
			fillArrayLists_shedule(18);
			sfinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if(jornada > 18 && jornada <=22){
			fillArrayLists_shedule(22);
			ffinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));

		}
    }

	
	@Override
	public void onClick(View v) {
		// Each button loads the same week that onCreate's range for that round would choose, then
		// makes only that button golden and the other five white.
		if (v == round1){
			fillArrayLists_shedule(4);
			round1.setBackgroundResource(R.drawable.bt_golden);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if (v == round2){
			fillArrayLists_shedule(8);
			round2.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if (v == round3){
			fillArrayLists_shedule(10);
			round3.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if (v == qfinal){
			fillArrayLists_shedule(14);
			qfinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if (v == sfinal){
			fillArrayLists_shedule(18);
			sfinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			ffinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
		if (v == ffinal){
			fillArrayLists_shedule(22);
			ffinal.setBackgroundResource(R.drawable.bt_golden);
			round1.setBackgroundResource(R.drawable.bt_white);
			round2.setBackgroundResource(R.drawable.bt_white);
			round3.setBackgroundResource(R.drawable.bt_white);
			sfinal.setBackgroundResource(R.drawable.bt_white);
			qfinal.setBackgroundResource(R.drawable.bt_white);
			lvtaca.setAdapter(new MyCustomAdapter_fixtures_taca(this,ronda,nome_clubes,cor_p_clubes,cor_s_clubes,taca));
		}
	}
		
	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:   
           // Closes the results handler and empties all lists before finishing; handled is set to
           // false, so the key is reported as not consumed even though the activity has finished.
           sql_resultado_taca.close();
           ronda.clear();
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			taca.clear();
           finish();
           handled = false;
            break;
        default:
           handled = super.onKeyDown(keyCode, event);
            break;
        }
        return handled;
     }   
    
    /**
     * Replaces ronda's contents with every row of resultados_taca whose semana equals the given
     * week, e.g. 14 for the quarter-finals button; if no row matches, ronda stays empty and the
     * list shows nothing.
     */
    public void fillArrayLists_shedule(int semana){
    	ronda.clear();
		String query = "SELECT * FROM resultados_taca WHERE semana = "+semana;
		Cursor cursor = sql_resultado_taca.selectQuery(query);
		while (cursor.moveToNext()) { 
			int equipa_casa = cursor.getInt(0);
			int equipa_fora = cursor.getInt(1);
			boolean resultado_definitivo;
			// Column 2 stores the final-result flag as an integer: 1 means true, any other value
			// false.
			if(cursor.getInt(2)==1)
				resultado_definitivo = true;
			else
				resultado_definitivo = false;
			int golos_pro_casa = cursor.getInt(3);
			int golos_pro_fora = cursor.getInt(4);
			int golos_1_tempo_casa = cursor.getInt(5);
			int golos_1_tempo_fora = cursor.getInt(6);
			int golos_2_chpp_casa = cursor.getInt(7);
			int golos_2_chpp_fora = cursor.getInt(8);		
			// Columns 0 to 8 are read by position, relying on the table's column order; the goal
			// values go in the constructor's parameter order, which is not column order (column 4
			// goes third, column 3 fifth), so keep each variable tied to its column index when
			// editing.
			Resultados res = new Resultados(equipa_casa,equipa_fora,golos_pro_fora,golos_1_tempo_casa,golos_pro_casa,
					golos_1_tempo_fora,golos_2_chpp_casa,golos_2_chpp_fora,resultado_definitivo);	
				      
			ronda.add(res);
		}
		cursor.close();
    }
    
    /**
     * Appends one entry per row of equipas to each of the four lists without clearing them first,
     * so a second call would duplicate every team.
     */
    public void fillArrayLists_equipas(){
		String query = "SELECT nome, cor_principal, cor_secundaria, taca FROM equipas";
		Cursor cursor = sql_equipa.selectQuery(query);
		while (cursor.moveToNext()) {
			String nome = cursor.getString(0);
			String corPrincipal = cursor.getString(1);
			String corSecundaria = cursor.getString(2);
			boolean taca_clube;
			// The cup flag column holds 1 for true; every other value, including 0, reads as
			// false.
			if(cursor.getInt(3)==1){
				taca_clube = true;
			}
			else{
				taca_clube = false;
			}
			nome_clubes.add(nome);
			cor_p_clubes.add(corPrincipal);
			cor_s_clubes.add(corSecundaria);
			taca.add(taca_clube);
		}
		cursor.close();
	}
}
