/*
 * Lets the user search other teams' goalkeepers by minimum handling and concentration, then start
 * a purchase for one of them. The two seek bars set hand_num and conc_num. The search button fills
 * five parallel lists (team id, player id, name, position, salary) from the jogadores table and
 * rebinds the list adapter. A row's button runs the transfer checks and, if they pass, starts the
 * negotiation screen. The five lists share indexes and every code path clears them together;
 * equipa_do_jogador must run before condicoesTransf, because the checks read the team and position
 * it sets.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class TransferMarket extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{
	/**
	 * Id of the user's own team, read from the "id_player" extra and passed on with every screen
	 * started here; the search excludes it and numPositions counts its squad.
	 */
	private int id_eq_player;
	protected Button bt_back,bt_gk,bt_fp,bt_search;
	protected TextView result,hand,conc;
	protected SeekBar seek_hand, seek_conc;
	/**
	 * Search thresholds; they change only when a seek bar is released, while the labels follow
	 * every drag step.
	 */
	private int hand_num = 0;
	private int conc_num = 0;
	protected int result_num = 0;
	/**
	 * The chosen player's id and his team's id, that team's count per position and their sum, and
	 * the user's own squad size; set by onClicklv, equipa_do_jogador and numPositions.
	 */
	private int id_jogador,id_equipa,ngk,ndef,nmed,natk,ntotal,ntotal_mine;
	private String pos_jogador;
	private ArrayList <String> clubs = new ArrayList<String>();
	private ArrayList <String> nomes2 = new ArrayList<String>();
	private ArrayList <Integer> id_e2 = new ArrayList<Integer>();
	private ArrayList <Integer> id_j2 = new ArrayList<Integer>();	
	private ArrayList <Integer> salarios2 = new ArrayList<Integer>();
	private ArrayList <String> posicoes2 = new ArrayList<String>();
	SqlHandler_jogador sql_jogador;
	
	private ListView lv1;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_market);
        
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // getExtras() must carry "id_player"; with no extras, b is null and this call throws.
        id_eq_player = b.getInt("id_player");
        
        sql_jogador = new SqlHandler_jogador(this); 
        
    	bt_gk = (Button) findViewById(R.id.transf_gk);
    	bt_fp = (Button) findViewById(R.id.transf_fieldP);
    	bt_search = (Button) findViewById(R.id.transf_search);
    	bt_back = (Button) findViewById(R.id.transf_exit);
    	seek_hand = (SeekBar) findViewById(R.id.transf_seek_hand);
    	seek_conc = (SeekBar) findViewById(R.id.transf_seek_conc);
    	hand = (TextView) findViewById(R.id.transf_hand);
    	conc = (TextView) findViewById(R.id.transf_conc);
    	result = (TextView) findViewById(R.id.transf_results);
    	
    	bt_back.setOnClickListener(this);
    	bt_search.setOnClickListener(this);
    	bt_gk.setOnClickListener(this);
    	bt_fp.setOnClickListener(this);
    	seek_hand.setOnSeekBarChangeListener(this);
    	seek_conc.setOnSeekBarChangeListener(this);
    	
    	hand.setText(Integer.toString(hand_num));
    	conc.setText(Integer.toString(conc_num));
    	
    	lv1 = (ListView)findViewById(R.id.transf_ListView);
    	// The adapter is bound at once to the still-empty lists, so nothing is listed until the
    	// first search.
    	lv1.setAdapter(new MyCustomAdapterContract_transf(this,clubs,id_e2,id_j2,nomes2,posicoes2,salarios2));
    }

	@Override
	public void onClick(View v) {
		// The back and field-player buttons each start the next screen with the team id, empty the
		// result lists and finish this activity.
		if (v == bt_back){
			Intent i = new Intent(this, main_game.class);
			i.putExtra("id_player",id_eq_player);
			startActivity(i);
			nomes2.clear();
        	id_e2.clear();
        	id_j2.clear();
        	salarios2.clear();
    		posicoes2.clear();
			this.finish();
		}
		if (v == bt_fp){
			Intent i = new Intent(this, TranfersMarket_field.class);
			i.putExtra("id_player",id_eq_player);
			startActivity(i);
			nomes2.clear();
        	id_e2.clear();
        	id_j2.clear();
        	salarios2.clear();
    		posicoes2.clear();
			this.finish();
		}
		if (v == bt_search){
			// Clearing first stops one search's rows from piling onto the last one, and keeps the
			// five lists aligned by index.
			nomes2.clear();
        	id_e2.clear();
        	id_j2.clear();
        	salarios2.clear();
    		posicoes2.clear();
			GK_search(id_eq_player,hand_num,conc_num);
			// Appends the fixed club names to clubs, which the adapter receives beside the result
			// lists.
			fillClubs();
			// A new adapter is built over the refilled lists instead of reusing the old one.
			lv1.setAdapter(new MyCustomAdapterContract_transf(this,clubs,id_e2,id_j2,nomes2,posicoes2,salarios2));
			
			// The count comes from nomes2: 1 gives "1 result", while 0 or 3 give "0 results" or "3
			// results".
			result_num = nomes2.size();
    		if (result_num == 1)
    			result.setText(Integer.toString(result_num) + " result");
    		else
    			result.setText(Integer.toString(result_num) + " results");
		}
	}
	
    // back key blocked
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Returning true consumes the back key, so this screen is left only through its own
    	// buttons.
    	if(keyCode==KeyEvent.KEYCODE_BACK)
    		return true;
   	   	return super.onKeyDown(keyCode, event);    
    }
    
    //seek bar change listeners
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
    		// Only the label tracks the thumb; the value the filter uses is stored in
    		// onStopTrackingTouch.
    		if (seek == seek_hand)
    			hand.setText(""+progress);	
    		else
    			conc.setText(""+progress);
    }

    public void onStartTrackingTouch(SeekBar seek) {
    }

    public void onStopTrackingTouch(SeekBar seek) {
    	// Any seek bar other than seek_hand is treated as seek_conc.
    	if (seek == seek_hand)
    		hand_num = seek.getProgress();
    	else
    		conc_num = seek.getProgress();
    }
    
    public void onClicklv(View v) {
    	// The fifth child (index 4) of the row's TableRow is the buy button; clicks on any other
    	// view of the row do nothing.
    	Button btnChild = (Button) ((TableRow) v.getParent()).getChildAt(4);
  	    int pos;
  	    
	    pos = lv1.getPositionForView(v);
	    if(v==btnChild){
	    	// The adapter item at this row, cast to Integer, is used as the player id and looked
	    	// up in id_j2.
	    	id_jogador =(Integer) lv1.getAdapter().getItem(pos);
	    	equipa_do_jogador(id_jogador);
	    	// When a check fails, condicoesTransf runs a second time to get the code, which
	    	// repeats every count query.
	    	if(condicoesTransf()==0)
				goNegociate();
	    	else 
	    		abortTransf_txt(condicoesTransf());
	       }
    }
    
    /**
     * Shows a warning with one Close button for codes 1, 2 and 3; any other code shows nothing,
     * and Close only dismisses the dialog.
     */
    public void abortTransf_txt(int i){
    	if(i==1){
    		// creating a AlertDialog for the warning
    		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
    		helpBuilder.setTitle("Warning!");
    		helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
    		// if the user presses "Close" the AlertDialog  goes away
    		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				// close
    			}
    		});
    		AlertDialog helpDialog = helpBuilder.create();
    		helpDialog.show();
    	}
    	else if(i==2){
    		// creating a AlertDialog for the warning
    		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
    		helpBuilder.setTitle("Warning!");
    		helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of 2 goalkeepers");
    		// if the user presses "Close" the AlertDialog  goes away
    		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				// close
    			}
    		});
    		AlertDialog helpDialog = helpBuilder.create();
    		helpDialog.show();
    	}
    	else if(i==3){
    		// creating a AlertDialog for the warning
    		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
    		helpBuilder.setTitle("Warning!");
    		helpBuilder.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
    		// if the user presses "Close" the AlertDialog  goes away
    		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				// close
    			}
    		});
    		AlertDialog helpDialog = helpBuilder.create();
    		helpDialog.show();
    	}
    }
    
    /**
     * Passes the user's team id, the chosen player id and his team id. The database handler is
     * closed before the negotiation screen starts, and this activity is not finished.
     */
    public void goNegociate(){
    	Intent i = new Intent(this, Player_buy_tmarket.class);
		i.putExtra("id_player",id_eq_player);
		i.putExtra("id_j",id_jogador);
		i.putExtra("id_e",id_equipa);
		sql_jogador.close();
		startActivity(i);
    }
    
    /**
     * Scans id_j2 in order and stops at the first match, taking the team and position from the
     * same index; with no match, id_equipa and pos_jogador keep their earlier values.
     */
    public void equipa_do_jogador(int id){
    	for(int i=0;i<id_j2.size();i++){
    		if(id==id_j2.get(i)){
    			id_equipa=id_e2.get(i);
    			pos_jogador = posicoes2.get(i);
    			break;
    		}
    	}
    }
    
    /**
     * Returns 0 when the purchase may go ahead, otherwise the first failing rule: 1 if the selling
     * team's GK+DEF+MED+ATK total is under 19 (18 players gives 1), 2 if the player is a GK and
     * that team has exactly 2 keepers, 3 if the user's squad already has 25 or more.
     */
    public int condicoesTransf(){
    	int idError=0;
    	numPositions();
    	
    	if(ntotal<19){
        	idError=1;
        }
        else if(pos_jogador.equals("GK") && ngk==2){
        	idError=2;
        }
        else if(ntotal_mine>=25){
        	idError=3;
        }
       
    	return idError;
    }

    public void GK_search(int id_user, int h, int c){
		// The comparisons are strict, so with both bars at 0 a keeper still needs handling and
		// concentration above 0. Columns are read by index, so their order must follow the SELECT
		// list.
		String query = ("SELECT id_eq, id_jog, nome, posicao, salario FROM jogadores WHERE id_eq <> "+id_eq_player+" AND posicao like 'GK' AND handling > "+h+" AND concentration > "+c);
		Cursor cursor = sql_jogador.selectQuery(query);
		while(cursor.moveToNext()){
			id_e2.add(cursor.getInt(0));
			id_j2.add(cursor.getInt(1));	
			nomes2.add(cursor.getString(2));
			posicoes2.add(cursor.getString(3));
			salarios2.add(cursor.getInt(4));	
		}
		cursor.close();
	}
    public void numPositions(){
		// Each count query returns one row, whose value the loop keeps. Players whose position is
		// not one of the four counted are left out of ntotal.
		String query = ("SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'GK' ");
    	Cursor cursor = sql_jogador.selectQuery(query);
    	while(cursor.moveToNext()){		
    		ngk = cursor.getInt(0);
    	}
    	cursor.close();
    	
    	query = ("SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'DEF' ");
    	cursor = sql_jogador.selectQuery(query);
    	while(cursor.moveToNext()){		
    		ndef = cursor.getInt(0);
    	}
     	cursor.close();
     	
    	query = ("SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'MED' ");
    	cursor = sql_jogador.selectQuery(query);
    	while(cursor.moveToNext()){		
    		nmed = cursor.getInt(0);
    	}
    	cursor.close();
    	
    	query = ("SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'ATK' ");
    	cursor = sql_jogador.selectQuery(query);
    	while(cursor.moveToNext()){		
    		natk = cursor.getInt(0);
    	}
    	cursor.close();
    	
    	ntotal=ngk+ndef+nmed+natk;
    	
    	// Unlike the four queries above, this count has no position filter, so ntotal_mine is the
    	// user's whole squad.
    	query = ("SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_eq_player);
    	cursor = sql_jogador.selectQuery(query);
    	while(cursor.moveToNext()){		
    		ntotal_mine = cursor.getInt(0);
    	}
    	cursor.close();
    }
    
    public void fillClubs(){
    	clubs.add("Bayern München");
    	clubs.add("FC Barcelona");
    	clubs.add("Real Madrid CF");
    	clubs.add("Chelsea FC");
    	clubs.add("Manchester City");
    	clubs.add("Manchester United");
    	clubs.add("Arsenal FC");
    	clubs.add("Paris SG");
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
    	clubs.add("Ol. Marseille");
    	clubs.add("Ol. Lyonnais");
    	clubs.add("Ajax FC");
    	clubs.add("FC Basel");
    	clubs.add("FC RB Salzburg");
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
