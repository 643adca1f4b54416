/*
 * Picker between the league and cup schedules. onCreate reads choice, id_player and jornada from
 * the intent extras. The league button opens Schedule with choice fixed at 1 and the team id, and
 * the cup button opens Cup_shedule with only the week. This screen is not finished, so Back
 * returns to it.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Choose_schedule extends Activity implements OnClickListener{
	protected Button bt_league, bt_cup;
	private int choice, jornada, id_player;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_schedule);
		Bundle extras = getIntent().getExtras();
		choice = extras.getInt("choice");
		id_player = extras.getInt("id_player");
		jornada = extras.getInt("jornada");
		
		bt_league = (Button) findViewById(R.id.bt_choose_league);
		bt_cup = (Button) findViewById(R.id.bt_choose_cup);

		bt_league.setOnClickListener(this);
		bt_cup.setOnClickListener(this);
	}
		
	@Override
	public void onClick(View v) {
		Intent i;
		if(v==bt_league){
			i = new Intent(this, Schedule.class);
			int c=1;
			i.putExtra("choice", c);
			i.putExtra("id_player", id_player);
			startActivity(i);
		}
		if(v==bt_cup){
			i = new Intent(this, Cup_shedule.class);
			// The week main_game handed on, so the cup screen opens on its round.
			i.putExtra("jornada", jornada);
			startActivity(i);
		}
	}
}
