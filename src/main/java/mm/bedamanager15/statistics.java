/*
 * Shows a statistics menu and opens a separate statistics screen for each of its seven buttons.
 * onCreate reads the division number from the launching intent, inflates the stats layout and
 * registers this activity as the click listener of every button. onClick matches the clicked view
 * against the stored buttons and starts the matching activity, passing the division only to the
 * attendance and league screens.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class statistics extends Activity implements View.OnClickListener{
	protected Button bt_club_trophies,bt_man_trophies,bt_man_records,bt_goal_scores, bt_attendances, bt_award, bt_league;

	/**
	 * Division number read once in onCreate and forwarded unchanged.
	 */
	private int divisao;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);
		Bundle extras = getIntent().getExtras();
        // Intent.getExtras returns null when no extras were sent, so the caller must put "divisao"
        // in the intent.
        divisao = extras.getInt("divisao");		
	
		
		bt_club_trophies = (Button) findViewById(R.id.bt_stats_cTroph);
		bt_goal_scores = (Button) findViewById(R.id.bt_stats_gs);
		bt_attendances = (Button) findViewById(R.id.bt_stats_attendances);
		bt_man_trophies = (Button) findViewById(R.id.bt_stats_manTroph);
		bt_man_records = (Button) findViewById(R.id.bt_stats_manRec);
		bt_award = (Button) findViewById(R.id.bt_stats_awards);
		bt_league = (Button) findViewById(R.id.bt_stats_league);
		
		bt_club_trophies.setOnClickListener(this);
		bt_goal_scores.setOnClickListener(this);
		bt_attendances.setOnClickListener(this);
		bt_man_trophies.setOnClickListener(this);
		bt_man_records.setOnClickListener(this);
		bt_award.setOnClickListener(this);
		bt_league.setOnClickListener(this);
		
	}
	

	@Override
	public void onClick(View v) {
		// Reference comparison works because each field holds the exact view that onCreate bound,
		// and only the first matching branch runs.
		if(v == bt_award){
			Intent i = new Intent(this,Stats_awards.class);
			startActivity(i);
			
		}else if(v == bt_goal_scores){
			Intent i = new Intent(this,Stats_goals_scores.class);
			int dummy=0;
			i.putExtra("dum",dummy);
			startActivity(i);
			
		}
		else if(v == bt_attendances){
			Intent i = new Intent(this,Attendances.class);
			i.putExtra("division",divisao);
			startActivity(i);
		
		}else if(v == bt_man_trophies){
			// Club_trophies opens for both trophy buttons; the "op" extra tells them apart, 2 here
			// and 1 for the club button.
			Intent i = new Intent(this,Club_trophies.class);
			int opcao=2;
			i.putExtra("op",opcao);
			startActivity(i);
			
		}
		else if(v == bt_man_records){
			Intent i = new Intent(this,Man_records.class);
			int escolhe=1;
			i.putExtra("escolha",escolhe);
			startActivity(i);
			
		}else if(v == bt_club_trophies){
			Intent i = new Intent(this,Club_trophies.class);
			int opcao=1;
			i.putExtra("op",opcao);
			startActivity(i);
			
		}else if(v == bt_league){
			Intent i = new Intent(this,League.class);
			i.putExtra("division",divisao);
			startActivity(i);
		}
		
	}




}
