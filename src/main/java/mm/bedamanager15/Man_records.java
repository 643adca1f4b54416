/*
 * Shows coaches ranked by one statistic chosen by the "escolha" extra: 1 teams, 2 promotions, 3
 * demotions, 4 wins. onCreate fills the parallel nomes and stats lists from the treinadores table
 * and closes the handler. It then highlights the chosen button and gives the lists to
 * MyCustomAdapter_manR with the same choice number. Each button restarts this activity with a new
 * choice and finishes the current one, so the data is loaded anew in onCreate each time.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Man_records extends Activity implements View.OnClickListener{

	protected Button teams, promotions, demotions, wins;
	protected TextView leg;
	/**
	 * Choice 1 to 4 from the intent; any other value leaves the lists empty, no button highlighted
	 * and no adapter set.
	 */
	protected int escolha1;
	/**
	 * Parallel lists: nomes.get(i) and stats.get(i) describe the same coach, in descending order
	 * of the chosen statistic.
	 */
	ArrayList<String> nomes = new ArrayList<String>();
	ArrayList<Integer> stats = new ArrayList<Integer>();
	SqlHandler_treinador sql_treinador;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.man_records);	
		// The launching intent must carry extras; a missing "escolha" key reads as 0 and shows
		// nothing.
		escolha1=getIntent().getExtras().getInt("escolha");
		sql_treinador = new SqlHandler_treinador(this);
		// Data is read before the views are set up and the handler is closed right after, so no
		// cursor stays open while the screen is shown.
		fillTreinadores();
		sql_treinador.close();
		
		teams = (Button) findViewById(R.id.man_records_teams);
		promotions = (Button) findViewById(R.id.man_records_prom);
		demotions = (Button) findViewById(R.id.man_records_dem);
		wins = (Button) findViewById(R.id.man_records_wins);
		leg = (TextView) findViewById(R.id.man_records_legenda);

		teams.setOnClickListener(this);
		promotions.setOnClickListener(this);
		demotions.setOnClickListener(this);
		wins.setOnClickListener(this);
		
		
		// The chosen button gets the golden background and the other three white, and the legend
		// text and the adapter's mode match the choice.
		if(escolha1==1){	
			teams.setBackgroundResource(R.drawable.rounded_corners_golden);
			promotions.setBackgroundResource(R.drawable.rounded_corners_white);
			demotions.setBackgroundResource(R.drawable.rounded_corners_white);
			wins.setBackgroundResource(R.drawable.rounded_corners_white);
			leg.setText("Nº Teams");
			ListView lv1 = (ListView) findViewById(R.id.ListViewmanRecords);
			lv1.setAdapter(new MyCustomAdapter_manR(this, nomes, stats, 1));
		}
		
		if(escolha1==2){
			promotions.setBackgroundResource(R.drawable.rounded_corners_golden);
			teams.setBackgroundResource(R.drawable.rounded_corners_white);
			demotions.setBackgroundResource(R.drawable.rounded_corners_white);
			wins.setBackgroundResource(R.drawable.rounded_corners_white);
			leg.setText("Nº Prom.");
			ListView lv1 = (ListView) findViewById(R.id.ListViewmanRecords);
			lv1.setAdapter(new MyCustomAdapter_manR(this, nomes, stats, 2));
		}
		if(escolha1==3){
			demotions.setBackgroundResource(R.drawable.rounded_corners_golden);
			promotions.setBackgroundResource(R.drawable.rounded_corners_white);
			teams.setBackgroundResource(R.drawable.rounded_corners_white);
			wins.setBackgroundResource(R.drawable.rounded_corners_white);
			leg.setText("Nº Dem.");
			ListView lv1 = (ListView) findViewById(R.id.ListViewmanRecords);
			lv1.setAdapter(new MyCustomAdapter_manR(this, nomes, stats, 3));
		}	
		if(escolha1==4){
			wins.setBackgroundResource(R.drawable.rounded_corners_golden);
			promotions.setBackgroundResource(R.drawable.rounded_corners_white);
			demotions.setBackgroundResource(R.drawable.rounded_corners_white);
			teams.setBackgroundResource(R.drawable.rounded_corners_white);
			leg.setText("Nº Wins");
			ListView lv1 = (ListView) findViewById(R.id.ListViewmanRecords);
			lv1.setAdapter(new MyCustomAdapter_manR(this, nomes, stats, 4));
		}
	}


	@Override
	public void onClick(View v) {
		// Every button starts a fresh copy of this screen with its choice and finishes this one,
		// and the new copy loads its own lists in onCreate; clicking the button already chosen
		// reloads the same list.
		if(v==teams){
			
			Intent intent = new Intent(this, Man_records.class);
			escolha1=1;
			nomes.clear();
			stats.clear();
			intent.putExtra("escolha", escolha1);
			startActivity(intent); 
			finish();
		}
		if(v==promotions){
			
			Intent intent = new Intent(this, Man_records.class);
			escolha1=2;
			nomes.clear();
			stats.clear();
			intent.putExtra("escolha", escolha1);
			startActivity(intent);
			finish();

		}
		if(v==demotions){

			Intent intent = new Intent(this, Man_records.class);
			escolha1=3;
			nomes.clear();
			stats.clear();
			intent.putExtra("escolha", escolha1);
			startActivity(intent);
			finish();
		}
		if(v==wins){
			
			Intent intent = new Intent(this, Man_records.class);
			escolha1=4;
			nomes.clear();
			stats.clear();
			intent.putExtra("escolha", escolha1);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Each choice selects the name and one count column and sorts by the second selected column,
	 * highest first. Rows are appended, so the lists must start empty, as they do in a fresh
	 * activity.
	 */
	public void fillTreinadores(){
		String query;
		Cursor cursor;
		
		if(escolha1==1){
			query = "SELECT nome, n_clubes FROM treinadores ORDER BY 2 desc";
			cursor = sql_treinador.selectQuery(query);
			while(cursor.moveToNext()) {
				nomes.add(cursor.getString(0));
				stats.add(cursor.getInt(1));
			}
			cursor.close();
		}
		if(escolha1==2){
			query = "SELECT nome, n_prom FROM treinadores ORDER BY 2 desc";
			cursor = sql_treinador.selectQuery(query);
			while(cursor.moveToNext()) {
				nomes.add(cursor.getString(0));
				stats.add(cursor.getInt(1));
			}
			cursor.close();
		}
		if(escolha1==3){
			query = "SELECT nome, n_desp FROM treinadores ORDER BY 2 desc";
			cursor = sql_treinador.selectQuery(query);
			while(cursor.moveToNext()) {
				nomes.add(cursor.getString(0));
				stats.add(cursor.getInt(1));
			}
			cursor.close();
		}
		if(escolha1==4){
			query = "SELECT nome, n_vit FROM treinadores ORDER BY 2 desc";
			cursor = sql_treinador.selectQuery(query);
			while(cursor.moveToNext()) {
				nomes.add(cursor.getString(0));
				stats.add(cursor.getInt(1));
			}
			cursor.close();
			return;
		}
	}
}
