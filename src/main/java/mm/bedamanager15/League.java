/*
 * Shows the standings of one division, where the division number comes in as the int extra
 * "division" on the launching intent. fillEquipas reads that division's teams from the equipas
 * table through sql_equipa, sorted by points, goal difference and goals scored, into equipas, and
 * sets jornada. onCreate then marks the matching division button orange and gives the list and
 * jornada to MyCustomAdapter_league. Tapping a division button starts a new League for that
 * division and finishes the current one. fillEquipas has to run before sql_equipa is closed.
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

public class League extends Activity implements View.OnClickListener{

	protected Button div1;
	protected Button div2;
	protected Button div3;
	protected Button div4;
	protected Button div5;
	/**
	 * Division shown, expected to be 1 to 5; any other value leaves every button with its layout
	 * background and sets no adapter on the list.
	 */
	protected int div;
	/**
	 * Matches played (wins + draws + losses) by the last team read in fillEquipas; it stays 0 when
	 * the division has no teams.
	 */
	private int jornada;

	SqlHandler_equipa sql_equipa;
	/**
	 * Filled in query order, so a team's index in the list is its place in the standings.
	 */
	private ArrayList<Equipa> equipas = new ArrayList<Equipa>();
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.league);
		
		// Bundle.getInt returns 0 when the key is missing, which matches none of the division
		// branches below.
		div = getIntent().getExtras().getInt("division");
		
		//BD
		sql_equipa = new SqlHandler_equipa(this);
		
		// Must come before the close on the next line, because fillEquipas queries through
		// sql_equipa.
		fillEquipas(div);
		
		sql_equipa.close();
		div1 = (Button) findViewById(R.id.bt_league_div1);
		div2 = (Button) findViewById(R.id.bt_league_div2);
		div3 = (Button) findViewById(R.id.bt_league_div3);
		div4 = (Button) findViewById(R.id.bt_league_div4);
		div5 = (Button) findViewById(R.id.bt_league_div5);
		
		
		  ListView league = (ListView) findViewById(R.id.ListViewLeague);
		  
		  
		  div1.setOnClickListener(this);
		  div2.setOnClickListener(this);
		  div3.setOnClickListener(this);
		  div4.setOnClickListener(this);
		  div5.setOnClickListener(this);	  
		  
		  //colocar o botao na liga atual laranja
		  if (div == 1){
				div1.setBackgroundResource(R.drawable.rounded_corners_orange);
				div2.setBackgroundResource(R.drawable.rounded_corners_white);
				div3.setBackgroundResource(R.drawable.rounded_corners_white);
				div4.setBackgroundResource(R.drawable.rounded_corners_white);
				div5.setBackgroundResource(R.drawable.rounded_corners_white);
			}
			else if(div ==2){
				div2.setBackgroundResource(R.drawable.rounded_corners_orange);
				div1.setBackgroundResource(R.drawable.rounded_corners_white);
				div3.setBackgroundResource(R.drawable.rounded_corners_white);
				div4.setBackgroundResource(R.drawable.rounded_corners_white);
				div5.setBackgroundResource(R.drawable.rounded_corners_white);
			}
			else if(div ==3){
				div3.setBackgroundResource(R.drawable.rounded_corners_orange);
				div1.setBackgroundResource(R.drawable.rounded_corners_white);
				div2.setBackgroundResource(R.drawable.rounded_corners_white);
				div4.setBackgroundResource(R.drawable.rounded_corners_white);
				div5.setBackgroundResource(R.drawable.rounded_corners_white);
			}
			else if(div ==4){
				div4.setBackgroundResource(R.drawable.rounded_corners_orange);
				div1.setBackgroundResource(R.drawable.rounded_corners_white);
				div2.setBackgroundResource(R.drawable.rounded_corners_white);
				div3.setBackgroundResource(R.drawable.rounded_corners_white);
				div5.setBackgroundResource(R.drawable.rounded_corners_white);
			}
			else if(div==5){
				// This branch sets the orange background last, unlike the others, but the result
				// is the same: one orange button and four white ones.
				div4.setBackgroundResource(R.drawable.rounded_corners_white);
				div1.setBackgroundResource(R.drawable.rounded_corners_white);
				div2.setBackgroundResource(R.drawable.rounded_corners_white);
				div3.setBackgroundResource(R.drawable.rounded_corners_white);
				div5.setBackgroundResource(R.drawable.rounded_corners_orange);
			}

		
		  
		  // The five branches differ only in the division argument, which always equals div.
		  if (div == 1){
			  MyCustomAdapter_league a1 = new MyCustomAdapter_league(this, equipas, 1, jornada);
			  league.setAdapter(a1);
		  }
		  else if (div == 2){
			  MyCustomAdapter_league a1 = new MyCustomAdapter_league(this, equipas, 2, jornada);
			  league.setAdapter(a1);
		  }
		  else if (div == 3){
			  MyCustomAdapter_league a1 = new MyCustomAdapter_league(this, equipas, 3, jornada);
			  league.setAdapter(a1);
		  }
		  else if (div == 4){
			  MyCustomAdapter_league a1 = new MyCustomAdapter_league(this, equipas, 4, jornada);
			  league.setAdapter(a1);
		  }
		  else if (div == 5){
			  MyCustomAdapter_league a1 = new MyCustomAdapter_league(this, equipas, 5, jornada);
			  league.setAdapter(a1);
		  }
		  
	}

	@Override
	public void onClick(View v) {
		
		// Each button opens a fresh League rather than refilling this one; finish() takes the
		// current screen off the back stack, so Back does not step through earlier divisions.
		if(v == div1){
			Intent i = new Intent(this, League.class);
			// Only used to build the extra; the new instance reads its division again from the
			// intent.
			div = 1;
			
			i.putExtra("division", div);
			
			//limpar lista
			equipas.clear();
			
			startActivity(i);
			finish();
		}
		if(v == div2){
			Intent i = new Intent(this, League.class);
			div = 2;
			
			i.putExtra("division", div);
			
			//limpar lista
			equipas.clear();
			
			startActivity(i);
			finish();
		}
		if(v == div3){
			Intent i = new Intent(this, League.class);
			div = 3;
			
			i.putExtra("division", div);
			
			//limpar lista
			equipas.clear();
			
			startActivity(i);
			finish();
		}
		if(v == div4){
			Intent i = new Intent(this, League.class);
			div = 4;
			
			i.putExtra("division", div);
			//limpar lista
			equipas.clear();
			
			startActivity(i);
			finish();
		}
		if(v == div5){
			Intent i = new Intent(this, League.class);
			div = 5;
			
			i.putExtra("division", div);
			
			//limpar lista
			equipas.clear();
			
			startActivity(i);
			finish();
		}
		
	}
	
	public void fillEquipas(int div) {
		
		// ORDER BY positions count from 1. Rows sort by the seventh column (pontos), then by goal
		// difference golos_m - golos_s, then by the eighth column (golos_m), all descending.
		String selectQuery = "SELECT * FROM equipas WHERE divisao = "+div+" ORDER BY 7 desc,(golos_m-golos_s) desc, 8 desc";
		// div is concatenated as a number, so it needs no quoting; for example two teams on 30
		// points with goal differences +5 and +3 rank in that order, and on equal goal difference
		// the team with more goals scored ranks first.
		Cursor cursor = sql_equipa.selectQuery(selectQuery);
		
		
		// The cursor starts before the first row, so an empty result skips the loop and leaves
		// equipas empty.
		while (cursor.moveToNext()) {

			// Column indices 0 to 11 follow the equipas table column order; index 6 is the seventh
			// column that the query sorts on.
			int id = cursor.getInt(0);
			String nome = cursor.getString(1);
			String cor_p = cursor.getString(2);
			String cor_s = cursor.getString(3);
			int rank = cursor.getInt(4);
			int caixa = cursor.getInt(5);
			int pts = cursor.getInt(6);
			int gm = cursor.getInt(7);
			int gs = cursor.getInt(8);
			int vit = cursor.getInt(9);
			int emp = cursor.getInt(10);
			int derr = cursor.getInt(11);
	        
	        Equipa equipa = new Equipa(id, nome, cor_p, cor_s, rank, caixa, pts, gm, gs, vit, emp, derr);
	        
			equipas.add(equipa);
			// Reads the same columns as vit, emp and derr; for example 4 wins, 2 draws and 3
			// losses give 9. Each row overwrites it, so the last team read sets the value.
			jornada = cursor.getInt(9) + cursor.getInt(10) + cursor.getInt(11);
		}		
		// Closing the cursor here lets onCreate close sql_equipa right after fillEquipas returns.
		cursor.close();		
	}
}
