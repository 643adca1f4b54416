/*
 * Shows either one club's matches or a whole division's matches from the results table in a single
 * list, with six buttons to switch between these views. onCreate reads an integer choice and a
 * club id from the launching Intent. It loads every club's name and two colours into three
 * parallel lists, then fills resultados_fix: choice 1 selects the matches of id_player, and
 * choices 2 to 6 select division choice minus 1. The same choice decides which button is drawn
 * golden and which adapter the list gets. Switching view never reloads in place: onClick starts a
 * fresh Schedule with the new choice and finishes this one, so each instance fills its lists once.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Schedule extends Activity implements View.OnClickListener{

	
	/**
	 * Both handlers are created in onCreate and closed as soon as their fill method returns, so
	 * the fill methods must only run between those two calls.
	 */
	SqlHandler_equipa sql_equipa;
	SqlHandler_resultado sql_resultado;
	
	protected Button bt_fix;
	protected Button bt_div1;
	protected Button bt_div2;
	protected Button bt_div3;
	protected Button bt_div4;
	protected Button bt_div5;
	
	/**
	 * Parallel lists: index i of nome_clubes, cor_p_clubes and cor_s_clubes all come from the same
	 * row of equipas, in the order the query returns them, and the adapters receive all three
	 * together.
	 */
	private ArrayList<String> nome_clubes = new ArrayList<String>();
	private ArrayList<String> cor_p_clubes = new ArrayList<String>();
	private ArrayList<String> cor_s_clubes = new ArrayList<String>();
	/**
	 * Holds the matches shown in the list, both for the club view (choice 1) and for the division
	 * views (choices 2 to 6).
	 */
	private ArrayList<Resultados> resultados_fix = new ArrayList<Resultados>();
	
	/**
	 * 1 means the matches of id_player, 2 to 6 mean divisions 1 to 5; any other value, such as the
	 * 0 getInt returns for a missing key, loads no matches, highlights no button and sets no
	 * adapter.
	 */
	private int choice;
	/**
	 * Club id used by the fixtures query and passed on unchanged each time onClick restarts the
	 * activity.
	 */
	private int id_player;
		
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shedule);
		
		Bundle extras = getIntent().getExtras();
		choice = extras.getInt("choice");
		id_player = extras.getInt("id_player");
			
		sql_equipa = new SqlHandler_equipa(this);
		// Clubs are loaded for every choice, because both adapters need the names and colours.
		fillArrayLists_equipas();	// Prepara os array lists	
		sql_equipa.close();	// Fecha a base de dados
		
		// At most one of these six blocks runs; each opens the results handler, fills
		// resultados_fix and closes the handler before the views are set up.
		if (choice == 1){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_fixtures();	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		// Choices 2 to 6 map to division choice minus 1, for example choice 4 calls
		// fillArrayLists_shedule(3).
		if (choice == 2){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_shedule(1);	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		if (choice == 3){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_shedule(2);	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		if (choice == 4){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_shedule(3);	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		if (choice == 5){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_shedule(4);	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		if (choice == 6){
			sql_resultado = new SqlHandler_resultado(this);
			fillArrayLists_shedule(5);	// Prepara os array lists	
			sql_resultado.close();	// Fecha a base de dados
		}
		
		bt_fix = (Button) findViewById(R.id.bt_sch_team);
		bt_div1 = (Button) findViewById(R.id.bt_sch_div1);
		bt_div2 = (Button) findViewById(R.id.bt_sch_div2);
		bt_div3 = (Button) findViewById(R.id.bt_sch_div3);
		bt_div4 = (Button) findViewById(R.id.bt_sch_div4);
		bt_div5 = (Button) findViewById(R.id.bt_sch_div5);
		
		// All six buttons share this activity as listener, and onClick tells them apart by
		// comparing references.
		bt_fix.setOnClickListener(this);
		bt_div1.setOnClickListener(this);
		bt_div2.setOnClickListener(this);
		bt_div3.setOnClickListener(this);
		bt_div4.setOnClickListener(this);
		bt_div5.setOnClickListener(this);
		
		//Coloca o botão escolhido a dourado e os restantes a branco:
		if (choice == 1){
			// Exactly one button gets the golden background and the other five get white, matching
			// the current choice.
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_golden);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
			
			//Fixtures:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			// Only the club view uses MyCustomAdapter_fixtures; each division view below uses
			// MyCustomAdapter_schedule with the same four lists.
			lv1.setAdapter(new MyCustomAdapter_fixtures(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		}
		else if (choice == 2){
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_golden);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
			
			//Schedule:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		}
		else if (choice == 3){
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_golden);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
			
			//Schedule:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));			
		}
		else if (choice == 4){
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_golden);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
			
			//Schedule:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));	
		}
		else if (choice == 5){
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_golden);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
			
			//Schedule:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));	
		}
		else if (choice == 6){
			bt_fix.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_golden);
			
			//Schedule:
			ListView lv1 = (ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));	
		}
				
	}
	
	
	/**
	 * Appends to the lists rather than replacing them, so a second call on the same instance would
	 * repeat every club; an empty equipas table leaves all three lists empty.
	 */
	public void fillArrayLists_equipas() {
	
		String query = "SELECT nome, cor_principal, cor_secundaria FROM equipas";
		Cursor cursor = sql_equipa.selectQuery(query); //Cursor

		// Preencher 3 ArrayLists com nome, cor primária e cor secundária de cada clube:
		while(cursor.moveToNext()) {
			String nome = cursor.getString(0);
			String cor_p = cursor.getString(1);
			String cor_s = cursor.getString(2);
			
			nome_clubes.add(nome);
			cor_p_clubes.add(cor_p);
			cor_s_clubes.add(cor_s);
			
		}
		cursor.close();
	}

/**
 * Selects each row where id_player is either home (id_casa) or away (id_fora), so a match appears
 * once even if both ids match. Columns are read by position from SELECT *, so this relies on the
 * table's column order: 0 id, 1 num_casa, 2 fin, 3 num_out, 4 and 5 goals, 6 and 7 points, 8
 * division.
 */
public void fillArrayLists_fixtures() {
		
		String query = "SELECT * FROM resultados WHERE id_casa = " + id_player + " OR id_fora = " + id_player;	
		Cursor cursor = sql_resultado.selectQuery(query); //Cursor
		
		while(cursor.moveToNext()) {
			boolean zoom;
						
			int id = cursor.getInt(0);
			int num_casa = cursor.getInt(1);
			int fin = cursor.getInt(2);
			
			// zoom is true only when fin is exactly 1; 0, 2 or any other value gives false.
			if (fin == 1){
				zoom = true;
				}
			else{
				zoom = false;
				}
			
			int num_out = cursor.getInt(3);
			int gol_c = cursor.getInt(4);
			int gol_o = cursor.getInt(5);
			int pont_c = cursor.getInt(6);
			int pont_o = cursor.getInt(7);
			int div = cursor.getInt(8);
					
			// The argument order differs from the column order, with goals before num_out and zoom
			// last, so changing the reads above means checking this call too.
			Resultados res = new Resultados(id, num_casa, gol_c, gol_o, num_out, 
					pont_c, pont_o, div, zoom);
					
					resultados_fix.add(res); 
		} 
		cursor.close();	
	}

/**
 * Decodes rows exactly as fillArrayLists_fixtures does, but filters on the divisao column; for
 * example bt_div3 gives choice 4, which passes div 3.
 */
public void fillArrayLists_shedule(int div) {
	
	String query = "SELECT * FROM resultados WHERE divisao = " + div;	
	Cursor cursor = sql_resultado.selectQuery(query); //Cursor
	
	while(cursor.moveToNext()) {
		boolean zoom;
					
		int id = cursor.getInt(0);
		int num_casa = cursor.getInt(1);
		int fin = cursor.getInt(2);
		
		if (fin == 1){
			zoom = true;
			}
		else{
			zoom = false;
			}
		
		int num_out = cursor.getInt(3);
		int gol_c = cursor.getInt(4);
		int gol_o = cursor.getInt(5);
		int pont_c = cursor.getInt(6);
		int pont_o = cursor.getInt(7);
		// A local named div would clash with the parameter and not compile, hence d.
		int d = cursor.getInt(8);
				
		Resultados res = new Resultados(id, num_casa, gol_c, gol_o, num_out, 
				pont_c, pont_o, d, zoom);
				
		resultados_fix.add(res); 
	} 

	cursor.close();	
}

	
	@Override
	public void onClick(View v) {
		// Each button restarts the activity with its own choice (bt_fix 1, bt_div1 to bt_div5
		// giving 2 to 6) and the same id_player. Pressing the already golden button still reloads,
		// and finish() keeps the screens from piling up on the back stack.
		if (v == bt_fix){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 1;
			intent.putExtra("choice", opcao);
			intent.putExtra("id_player", id_player);
			// The new instance fills its own lists in onCreate, and these are emptied before this
			// one finishes.
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
		if (v == bt_div1){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 2;
			intent.putExtra("choice", opcao);
			intent.putExtra("id_player", id_player);
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
		if (v == bt_div2){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 3;
			intent.putExtra("choice", opcao);
			intent.putExtra("id_player", id_player);
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
		if (v == bt_div3){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 4;
			intent.putExtra("id_player", id_player);
			intent.putExtra("choice", opcao);
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
		if (v == bt_div4){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 5;
			intent.putExtra("id_player", id_player);
			intent.putExtra("choice", opcao);
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
		if (v == bt_div5){
			Intent intent = new Intent(Schedule.this, Schedule.class);
			int opcao = 6;
			intent.putExtra("id_player", id_player);
			intent.putExtra("choice", opcao);
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			startActivity(intent); //Starts another Activity
			finish(); 
		}
		
	}
}
