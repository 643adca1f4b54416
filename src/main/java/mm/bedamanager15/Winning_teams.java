/*
 * Shows the end-of-season results held in the shared Estrutura: the top places of five divisions,
 * the first entry of the scorers list and the team holding the cup flag. Then it moves the game on
 * to the next season. onCreate reads the structure from the application object. The next-season
 * button advances the structure, stores it back and starts ManagersDance.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
* This class represents the Winning teams from Epoch.
*/
public class Winning_teams extends Activity implements View.OnClickListener{
	protected Button bt_next_season;
	protected TextView divisao1_first,divisao1_second,divisao1_third,divisao2_first,divisao2_second;
	protected TextView divisao3_first,divisao3_second,divisao4_first,divisao4_second,divisao5_first,divisao5_second,cup_winner;
	protected TextView top_goal;
	/**
	 * Read from the application in onCreate and written back before ManagersDance starts, so both
	 * screens use the same structure.
	 */
	private Estrutura e;
	private int id_cup;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winning_teams);
		e = ((PassarEstrutura)this.getApplication()).getSomeVariable();
		// Fallback when no team carries the cup flag; getEquipa(1) then gives the name shown as
		// cup winner.
		id_cup = 1;
    	
    	divisao1_first = (TextView) findViewById(R.id.winning_teams_div1_first);
    	divisao1_second = (TextView) findViewById(R.id.winning_teams_div1_second);
    	divisao1_third = (TextView) findViewById(R.id.winning_teams_div1_third);
    	
    	divisao2_first = (TextView) findViewById(R.id.winning_teams_div2_first);
    	divisao2_second = (TextView) findViewById(R.id.winning_teams_div2_second);
    	
    	divisao3_first = (TextView) findViewById(R.id.winning_teams_div3_first);
    	divisao3_second = (TextView) findViewById(R.id.winning_teams_div3_second);
    	
    	divisao4_first = (TextView) findViewById(R.id.winning_teams_div4_first);
    	divisao4_second = (TextView) findViewById(R.id.winning_teams_div4_second);
    	
    	divisao5_first = (TextView) findViewById(R.id.winning_teams_div5_first);
    	divisao5_second = (TextView) findViewById(R.id.winning_teams_div5_second);
    	
    	cup_winner = (TextView) findViewById(R.id.winning_teams_cup_first);
    	top_goal = (TextView) findViewById(R.id.winning_teams_top_goals);
    	
    	bt_next_season = (Button) findViewById(R.id.bt_winning_teams_skip);
    	
    	// These fixed indexes need at least three teams in division 1, two in each other division
    	// and one entry in the scorers list.
    	divisao1_first.setText(e.db.getDivisao_1().get(0).getNome());
    	divisao1_second.setText(e.db.getDivisao_1().get(1).getNome());
    	divisao1_third.setText(e.db.getDivisao_1().get(2).getNome());
    	
    	divisao2_first.setText(e.db.getDivisao_2().get(0).getNome());
    	divisao2_second.setText(e.db.getDivisao_2().get(1).getNome());
    	
    	divisao3_first.setText(e.db.getDivisao_3().get(0).getNome());
    	divisao3_second.setText(e.db.getDivisao_3().get(1).getNome());
    	
    	divisao4_first.setText(e.db.getDivisao_4().get(0).getNome());
    	divisao4_second.setText(e.db.getDivisao_4().get(1).getNome());
    	
    	divisao5_first.setText(e.db.getDivisao_5().get(0).getNome());
    	divisao5_second.setText(e.db.getDivisao_5().get(1).getNome());
    	
    	top_goal.setText(e.db.getMarcadores().get(0).getNome());
    	
    	// Divisions 1 to 5 are scanned for the cup flag. If several teams carry it, the last one
    	// found wins; if none does, id_cup stays 1.
    	for(int i=0 ; i < e.db.getDivisao_1().size() ; i++){
    		if(e.db.getDivisao_1().get(i).isTaca() == true)
    			id_cup = e.db.getDivisao_1().get(i).getId();
			}
    	
    	for(int i=0 ; i < e.db.getDivisao_2().size() ; i++){
    		if(e.db.getDivisao_2().get(i).isTaca() == true)
    			id_cup = e.db.getDivisao_2().get(i).getId();
			}
    	
    	for(int i=0 ; i < e.db.getDivisao_3().size() ; i++){
    		if(e.db.getDivisao_3().get(i).isTaca() == true)
    			id_cup = e.db.getDivisao_3().get(i).getId();
			}
    	
    	for(int i=0 ; i < e.db.getDivisao_4().size() ; i++){
    		if(e.db.getDivisao_4().get(i).isTaca() == true)
    			id_cup = e.db.getDivisao_4().get(i).getId();
			}
    	
    	for(int i=0 ; i < e.db.getDivisao_5().size() ; i++){
    		if(e.db.getDivisao_5().get(i).isTaca() == true)
    			id_cup = e.db.getDivisao_5().get(i).getId();
			}
    	
    	cup_winner.setText(e.db.getEquipa(id_cup).getNome());
    	
    	bt_next_season.setOnClickListener(this);
	}
	
	// back key blocked
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    	// Consuming the back key means the season can move on only through the next-season
	    	// button.
	    	if(keyCode==KeyEvent.KEYCODE_BACK)
	    		return true;
	   	   	return super.onKeyDown(keyCode, event);    
	}

	public void onClick(View v) {
		if(v == bt_next_season){
			// The four season calls run in this order on the same structure before it is stored
			// back in the application.
			e.Bota_de_Ouro();
			e.novaEpoca();
    		e.addEpoca();  // pass to next season  
    		e.setJornada(1);  	// reset to matchday 1
    		
			// finish() drops this screen, so the results cannot be reached again once the new
			// season starts.
			Intent transation_intent = new Intent(this, ManagersDance.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			startActivity(transation_intent);
			finish();	
		}	
	}	
}
