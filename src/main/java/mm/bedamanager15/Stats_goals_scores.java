/*
 * Shows the ten top goalscorers, ranked either by goals this season or by goals overall, each with
 * their club and goal count. onCreate builds the club name list, then queries the jogadores table
 * through SqlHandler_jogador and closes the handler. It then fills ten fixed name and goal rows.
 * Each query row's team id is turned into a club name by looking it up in the fixed clubs list, so
 * clubs must be filled before the query runs. The two buttons switch mode by restarting the
 * activity with a different "dum" extra.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Stats_goals_scores extends Activity implements View.OnClickListener{
	
	/**
	 * Opened in onCreate only while fillJogadores runs and closed straight after, so it cannot be
	 * queried later in the activity's life.
	 */
	SqlHandler_jogador sql_jogador;
	protected Button season,all;
	// 0 = goals this season, 1 = goals overall
	private int mode;
	protected TextView player1,player2,player3,player4,player5,player6,player7,player8,player9,player10;
	protected TextView goal1,goal2,goal3,goal4,goal5,goal6,goal7,goal8,goal9,goal10;
	/**
	 * nomes, clubs_dos_jogadores and golos are parallel lists: each query row appends one entry to
	 * all three, so index i in each describes the same player, ranked i+1.
	 */
	private ArrayList <String> nomes = new ArrayList <String>();
	/**
	 * Club names in team id order; position k holds the club whose id_eq is k+1.
	 */
	private ArrayList <String> clubs = new ArrayList <String>(); 
	private ArrayList <String> clubs_dos_jogadores = new ArrayList <String>();
	private ArrayList <Integer> golos = new ArrayList <Integer> ();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats_topgoalscoreres);
		// The starting Intent must carry extras; a missing "dum" key reads as 0, the season mode.
		mode = getIntent().getExtras().getInt("dum");
		// fillClubs runs first because fillJogadores resolves each team id against clubs while it
		// reads rows.
		fillClubs();
		sql_jogador = new SqlHandler_jogador(this);
		fillJogadores();
		sql_jogador.close();
		System.out.println(clubs_dos_jogadores.size() + "  " + nomes.size());
		season = (Button) findViewById(R.id.stats_topgoalscoreres_thisSeason);
		all = (Button) findViewById(R.id.stats_topgoalscoreres_all);
		season.setOnClickListener(this);
		all.setOnClickListener(this);
		player1 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name1);
		player2 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name2);
		player3 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name3);
		player4 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name4);
		player5 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name5);
		player6 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name6);
		player7 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name7);
		player8 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name8);
		player9 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name9);
		player10 = (TextView) findViewById(R.id.stats_topgoalsscoreres_name10);
		goal1 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals1);
		goal2 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals2);
		goal3 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals3);
		goal4 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals4);
		goal5 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals5);
		goal6 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals6);
		goal7 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals7);
		goal8 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals8);
		goal9 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals9);
		goal10 = (TextView) findViewById(R.id.stats_topgoalsscoreres_goals10);
		
		// An orange background marks the active mode and white the other; any nonzero mode
		// highlights the overall button.
		if (mode == 0){
			season.setBackgroundResource(R.drawable.chou_laranja);
			all.setBackgroundResource(R.drawable.chou_branco);
		}
		else {
			all.setBackgroundResource(R.drawable.chou_laranja);
			season.setBackgroundResource(R.drawable.chou_branco);
		}
		// Rows are read by fixed index 0 to 9, so every list must hold at least ten entries, which
		// requires at least ten players in the table.
		player1.setText(nomes.get(0) + " (" + clubs_dos_jogadores.get(0) + ")");
		player2.setText(nomes.get(1) + " (" + clubs_dos_jogadores.get(1) + ")");
		player3.setText(nomes.get(2) + " (" + clubs_dos_jogadores.get(2) + ")");
		player4.setText(nomes.get(3) + " (" + clubs_dos_jogadores.get(3) + ")");
		player5.setText(nomes.get(4) + " (" + clubs_dos_jogadores.get(4) + ")");
		player6.setText(nomes.get(5) + " (" + clubs_dos_jogadores.get(5) + ")");
		player7.setText(nomes.get(6) + " (" + clubs_dos_jogadores.get(6) + ")");
		player8.setText(nomes.get(7) + " (" + clubs_dos_jogadores.get(7) + ")");
		player9.setText(nomes.get(8) + " (" + clubs_dos_jogadores.get(8) + ")");
		player10.setText(nomes.get(9) + " (" + clubs_dos_jogadores.get(9) + ")");
		// getIntegerInstance uses the default locale's grouping, so 1234 goals would show as
		// "1,234" in an English locale.
		goal1.setText(NumberFormat.getIntegerInstance().format(golos.get(0)));
		goal2.setText(NumberFormat.getIntegerInstance().format(golos.get(1)));
		goal3.setText(NumberFormat.getIntegerInstance().format(golos.get(2)));
		goal4.setText(NumberFormat.getIntegerInstance().format(golos.get(3)));
		goal5.setText(NumberFormat.getIntegerInstance().format(golos.get(4)));
		goal6.setText(NumberFormat.getIntegerInstance().format(golos.get(5)));
		goal7.setText(NumberFormat.getIntegerInstance().format(golos.get(6)));
		goal8.setText(NumberFormat.getIntegerInstance().format(golos.get(7)));
		goal9.setText(NumberFormat.getIntegerInstance().format(golos.get(8)));
		goal10.setText(NumberFormat.getIntegerInstance().format(golos.get(9)));
	}
	/**
	 * Switching mode starts a fresh instance carrying the new extra and finishes this one, so the
	 * lists are rebuilt by a new query rather than cleared and refilled here. Pressing the already
	 * active button reloads the same view.
	 */
	public void onClick(View v){
		Intent i;
		if(v == season){
			i = new Intent(this,Stats_goals_scores.class);
			mode = 0;
			i.putExtra("dum", mode);
			startActivity(i);
			finish();
		}
		if(v == all){
			i = new Intent(this,Stats_goals_scores.class);
			mode = 1;
			i.putExtra("dum", mode);
			startActivity(i);
			finish();
		}
			
	}
	/**
	 * Both branches select team id, name and a goal column, sort by the third selected column
	 * descending and keep ten rows. Mode 0 reads golos_epoca and mode 1 reads golos_total; any
	 * other mode leaves the lists empty. Players with equal goals come in whatever order the
	 * database returns.
	 */
	public void fillJogadores(){
		String query;
		Cursor cursor;
		if (mode == 0){
			query = "select id_eq, nome, golos_epoca from jogadores order by 3 desc Limit 10";
			cursor = sql_jogador.selectQuery(query);
			while (cursor.moveToNext()){
				// id_eq is 1-based: id 1 maps to clubs index 0, and id 60 maps to index 59, the
				// last entry.
				clubs_dos_jogadores.add(clubs.get(cursor.getInt(0)-1));
				nomes.add(cursor.getString(1));
				golos.add(cursor.getInt(2));
			}
			cursor.close();
		}
		if (mode == 1){
			query = "select id_eq, nome, golos_total from jogadores order by 3 desc Limit 10";
			cursor = sql_jogador.selectQuery(query);
			while (cursor.moveToNext()){
				clubs_dos_jogadores.add(clubs.get(cursor.getInt(0)-1));
				nomes.add(cursor.getString(1));
				golos.add(cursor.getInt(2));
			}
			cursor.close();
		}
	}
	/**
	 * Adds sixty names in a fixed order that defines the id mapping, so inserting or reordering an
	 * entry shifts the club shown for every player after it.
	 */
	public void fillClubs(){
		clubs.add("Bayern München");
		clubs.add("FC Barcelona");
		clubs.add("Real Madrid CF");
		clubs.add("Chelsea FC");
		clubs.add("Manchester City");
		clubs.add("Manchester United");
		clubs.add("Arsenal FC");
		clubs.add("Paris Saint-Germain");
		clubs.add("AS Roma");
		clubs.add("Atlético de Madrid");
		clubs.add("Liverpool FC");
		clubs.add("Borussia Dortmund");
		clubs.add("Juventus FC");
		clubs.add("Tottenham Hotspur");
		clubs.add("AC Milan");
		clubs.add("SS Lazio");
		clubs.add("FC Zenit");
		clubs.add("ACF Fiorentina");
		clubs.add("FC Porto");
		clubs.add("SL Benfica");
		clubs.add("Spartak Moscow");
		clubs.add("Bayer Leverkusen");
		clubs.add("Internazionale FC");
		clubs.add("SSC Napoli");
		clubs.add("Southampton FC");
		clubs.add("Galatasaray SK");
		clubs.add("VfL Wolfsburg");
		clubs.add("Lille OSC");
		clubs.add("Valencia CF");
		clubs.add("VfB Stuttgart");
		clubs.add("Everton FC");
		clubs.add("AS Saint-Étienne");
		clubs.add("Fenerbahce SK");
		clubs.add("FC Dynamo Kyiv");
		clubs.add("Sporting CP");
		clubs.add("Mönchengladbach");
		clubs.add("Newcastle United");
		clubs.add("Besiktas JK");
		clubs.add("Sevilla FC");
		clubs.add("FC Schalke 04");
		clubs.add("Feyenoord");
		clubs.add("CSKA Moskva");
		clubs.add("Athletic Bilbao");
		clubs.add("Ol. de Marseille");
		clubs.add("Ol. Lyonnais");
		clubs.add("Ajax FC");
		clubs.add("FC Basel");
		clubs.add("FC Red Bull Salzburg");
		clubs.add("Shakhtar Donetsk");
		clubs.add("RSC Anderlecht");
		clubs.add("AS Mónaco");
		clubs.add("Dinamo Zagreb");
		clubs.add("Olympiacos FC");
		clubs.add("Panathinaikos");
		clubs.add("PSV Eindhoven");
		clubs.add("FK Partizan");
		clubs.add("Trabzonspor");
		clubs.add("FK Crvena Zvezda");
		clubs.add("Celtic FC");
		clubs.add("Steaua Bucuresti");
	}
}
