/*
 * Lets the user change outfield players in their own lineup during a match: it lists the
 * defenders, midfielders or attackers from estrutura.user18, picked by the "choice" extra, and
 * each checkbox toggle adds that player to or removes him from both estrutura.user11 and the
 * current eleven. The substitution count is the number of players in the current eleven who are
 * not in the starting eleven, and it is recomputed after every toggle. The goalkeeper button and
 * the position buttons leave by writing estrutura and the match objects back into the
 * PassarEstrutura application object, then starting Substit or a fresh Substit_fp and finishing
 * this one. The next screen reads its state from there, not from the intent. The Back button
 * checks the lineup first and only then moves on to Intervalo.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Substit_fp extends Activity implements View.OnClickListener{
	protected ListView lv;
	
	private Estrutura estrutura;
	/**
	 * Position filter from the "choice" extra: 1 shows defenders, 2 midfielders, 3 attackers. Any
	 * other value binds no adapter, and checkbox toggles then change numj but add no player.
	 */
	private int opc;
	/**
	 * Decides what is written back on leaving: when true only jogo1 goes through setJogo_taca,
	 * otherwise all six matches go through setJogos.
	 */
	private boolean taca;
	private boolean prolog;
	
	protected Button bt_med;
	protected Button bt_def;
	protected Button bt_gk;
	protected Button bt_atk;
	protected Button bt_num_s;
	protected Button bt_num_s2;
	protected TextView tv_numj;
	protected TextView tv_label;
	
	/**
	 * Number of selected players. It starts at user11.size() and moves by exactly one per checkbox
	 * toggle, so it is kept apart from the list sizes.
	 */
	private int numj;
	/**
	 * Players in eq_act with no equal in eq_ini. It is always rebuilt from zero, never adjusted in
	 * place.
	 */
	private int subs;
	
	/**
	 * Built once in onCreate from user18. The adapter's row position, read back as the checkbox
	 * tag, indexes into whichever of these lists matches opc.
	 */
	ArrayList<Jogador> defs = new ArrayList<Jogador>();
	ArrayList<Jogador> meds = new ArrayList<Jogador>();
	ArrayList<Jogador> atks = new ArrayList<Jogador>();
	
	/**
	 * Matches read from the application object. getTitulares and getEquipaInicial search them in
	 * this order and stop at the first one that involves the user's team.
	 */
	private Jogo_user jogo1; 
	private Jogo_user jogo2; 
	private Jogo_user jogo3; 
	private Jogo_user jogo4; 
	private Jogo_user jogo5; 
	private Jogo_user jogo6; 
	
	/**
	 * eq_act holds the list returned by getOnzeActual, and cb_onClick_fp adds to and removes from
	 * that returned list directly.
	 */
	protected ArrayList<Jogador> eq_ini = new ArrayList<Jogador>();
	protected ArrayList<Jogador> eq_act = new ArrayList<Jogador>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_choose_fp);

		estrutura = ((PassarEstrutura)this.getApplication()).getSomeVariable();

		// Bundle.getInt and getBoolean return 0 and false when a key is absent, so a missing
		// "choice" leaves opc at 0.
		opc=this.getIntent().getExtras().getInt("choice");
		taca=this.getIntent().getExtras().getBoolean("taca");
		prolog=this.getIntent().getExtras().getBoolean("prolog");
		
		subs=0;
		
		// These must be assigned before getTitulares and getEquipaInicial run below, because both
		// dereference every match they reach.
		jogo1 = ((PassarEstrutura)getApplication()).getJogo1();
		jogo2 = ((PassarEstrutura)getApplication()).getJogo2();
		jogo3 = ((PassarEstrutura)getApplication()).getJogo3();
		jogo4 = ((PassarEstrutura)getApplication()).getJogo4();
		jogo5 = ((PassarEstrutura)getApplication()).getJogo5();
		jogo6 = ((PassarEstrutura)getApplication()).getJogo6();

		bt_med = (Button)findViewById(R.id.bt_fx_med_fps);
		bt_def = (Button)findViewById(R.id.bt_fx_def_fps);
		bt_gk = (Button)findViewById(R.id.bt_fx_gk_fps);
		bt_atk = (Button)findViewById(R.id.bt_fx_atk_fps);
		bt_num_s = (Button)findViewById(R.id.bt_fix_fp_numj);
		bt_num_s2 = (Button)findViewById(R.id.bt_fix_fp_numj2);
		tv_label = (TextView)findViewById(R.id.fix_fp_label);
		
		// The second number button is reused as the Back button that checks the lineup and moves
		// on.
		bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
		bt_num_s2.setText("Back");
		
		tv_label.setText("SUBSTITUTIONS");
		eq_act= getTitulares();
		
		eq_ini = getEquipaInicial();
		
	
		// Three passes sort user18 by position string. Goalkeepers fall into no list here, because
		// the goalkeeper screen is Substit. A player with any other position string is not shown.
		for(int i=0; i<estrutura.user18.size(); i++){
			if(estrutura.user18.get(i).getPosicao().equals("DEF"))
				defs.add(estrutura.user18.get(i));
		}
		for(int i=0; i<estrutura.user18.size(); i++){
			if(estrutura.user18.get(i).getPosicao().equals("MED"))
				meds.add(estrutura.user18.get(i));
		}
		for(int i=0; i<estrutura.user18.size(); i++){
			if(estrutura.user18.get(i).getPosicao().equals("ATK"))
				atks.add(estrutura.user18.get(i));
		}
		
		// Highlights the active position button in orange, leaves the others white, and binds the
		// list for opc to the adapter.
		if(opc==1){
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_orange);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, defs, estrutura));
		}
		else if(opc==2){
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_orange);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, meds, estrutura));
		}
		else if(opc==3){
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_orange);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, atks, estrutura));
		}
	
		bt_med.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_num_s2.setOnClickListener(this);
		
		
		tv_numj =(TextView)findViewById(R.id.fix_gk_nump_fp);
		// numj is seeded from user11, not from eq_act, so the two counts can differ if those lists
		// start out different.
		numj = estrutura.user11.size();
		
		// For example, if eq_ini holds A to K and eq_act holds A to J plus L, only L finds no
		// equal and subs becomes 1. A player listed twice in eq_act is counted twice.
		for(int i = 0; i<eq_act.size();i++){
			int bandeira = 0; 
			for(int j =0; j<eq_ini.size(); j++){
				if(eq_act.get(i).equals(eq_ini.get(j))) bandeira = 1;
			}
			if(bandeira==0) {
				subs++;
			}
		}
		
		tv_numj.setText("SUBS: "+Integer.toString(subs));
		
		// The indicator turns green only for 0 to 3 substitutions with exactly 11 selected;
		// anything else shows red.
		if(subs<4 && subs>-1 && numj==11){
			bt_num_s.setBackgroundResource(R.drawable.bolaverde);
		}
		else{
			bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
		}
	}
	/**
	 * Checkbox handler. v must sit in a TableRow whose child at index 8 is the checkbox, and its
	 * tag must be an Integer row index into the list for opc. Clicks from any other view in the
	 * row fail the identity test and change nothing.
	 */
	public void cb_onClick_fp(View v){
		CheckBox cbxChild = (CheckBox)((TableRow)v.getParent()).getChildAt(8);
		Integer pos = (Integer) v.getTag(); 
		if (v == cbxChild){
        	if (cbxChild.isChecked()){
            	// Checking a box appends the row's player to both user11 and eq_act, so the saved
            	// lineup and the substitution count stay in step.
            	numj++;
            	
            	if(opc==1) estrutura.user11.add(defs.get(pos));
            	if(opc==2) estrutura.user11.add(meds.get(pos));
            	if(opc==3) estrutura.user11.add(atks.get(pos));
            	
            	if(opc==1) eq_act.add(defs.get(pos));
            	if(opc==2) eq_act.add(meds.get(pos));
            	if(opc==3) eq_act.add(atks.get(pos));
            
            	// Recounts from scratch, so a player who was taken off and is now put back counts
            	// as a starter again.
            	subs=0;
            	for(int i = 0; i<eq_act.size();i++){
        			int bandeira = 0; 
        			for(int j =0; j<eq_ini.size(); j++){
        				if(eq_act.get(i).equals(eq_ini.get(j))) bandeira = 1;
        			}
        			if(bandeira==0) subs++;
            	}
        		
            	if(subs<4 && subs>-1 && numj==11){
    				bt_num_s.setBackgroundResource(R.drawable.bolaverde);
    			}
    			else{
    				bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
    			}
        		tv_numj.setText("SUBS: "+Integer.toString(subs));
        	}
        	else {
        		// Unchecking removes entries equal to the row's player, first from user11 and then
        		// from eq_act, using equals and not identity.
        		numj--;
        		
        		for(int i=0; i<estrutura.user11.size(); i++){
        					if(opc==1){
        						if(defs.get(pos).equals(estrutura.user11.get(i))){
        							estrutura.user11.remove(i);
        						}
        					}
        					if(opc==2){
        						if(meds.get(pos).equals(estrutura.user11.get(i))){
        							estrutura.user11.remove(i);
        						}
        					}
        					if(opc==3){
        						if(atks.get(pos).equals(estrutura.user11.get(i))){
        							estrutura.user11.remove(i);
        						}
        					}
        				}
        		
        		for(int i=0; i<eq_act.size(); i++){
        					if(opc==1){
        						if(defs.get(pos).equals(eq_act.get(i))){
        							eq_act.remove(i);
        						}
        					}
        					if(opc==2){
        						if(meds.get(pos).equals(eq_act.get(i))){
        							eq_act.remove(i);
        						}
        					}
        					if(opc==3){
        						if(atks.get(pos).equals(eq_act.get(i))){
        							eq_act.remove(i);
        						}
        					}
        				}
        		// The same recount and indicator update as in the checked branch, run after
        		// removal so the display matches the shrunken list.
        		subs=0;
        		for(int i = 0; i<eq_act.size();i++){
        			int bandeira = 0; 
        			for(int j =0; j<eq_ini.size(); j++){
        				if(eq_act.get(i).equals(eq_ini.get(j))) bandeira = 1;
        			}
        			if(bandeira==0) subs++; 
        		}
        		tv_numj.setText("SUBS: "+Integer.toString(subs));
        		
        		if(subs<4 && subs>-1 && numj==11){
    				bt_num_s.setBackgroundResource(R.drawable.bolaverde);
    			}
    			else{
    				bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
    			}
        	}
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Swallows the hardware back key, so the screen can only be left through its buttons, and
	    // those buttons write the shared state back first.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	       return true;

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Goalkeeper tab: this goes to Substit without a "choice" extra. estrutura and the matches
		// are stored in the application object before startActivity, so the next screen sees the
		// edited lineup.
		if(v==bt_gk){
			Intent i = new Intent (this, Substit.class);
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			
			((PassarEstrutura)getApplication()).setSomeVariable(estrutura);
			
			if(!taca) ((PassarEstrutura)getApplication()).setJogos(jogo1,jogo2,jogo3,jogo4,jogo5,jogo6);
			else((PassarEstrutura)getApplication()).setJogo_taca(jogo1);
			
			startActivity(i);
			// finish keeps these screens from piling up on the back stack as the user switches
			// tabs.
			finish();
		}
		// Switching position restarts this activity with a new choice. The edits made so far
		// survive only through the application object, not through the intent.
		if(v==bt_med){
			Intent i = new Intent (this, Substit_fp.class);
			int junta=2;
			i.putExtra("choice",junta);
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			
			
			if(!taca) ((PassarEstrutura)getApplication()).setJogos(jogo1,jogo2,jogo3,jogo4,jogo5,jogo6);
			else((PassarEstrutura)getApplication()).setJogo_taca(jogo1);
			
			((PassarEstrutura)getApplication()).setSomeVariable(estrutura);
			
			startActivity(i);
			finish();
		}
		if(v==bt_atk){
			Intent i = new Intent (this, Substit_fp.class);
			int junta=3;
			i.putExtra("choice",junta);
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			
			if(!taca) ((PassarEstrutura)getApplication()).setJogos(jogo1,jogo2,jogo3,jogo4,jogo5,jogo6);
			else((PassarEstrutura)getApplication()).setJogo_taca(jogo1);
			
			((PassarEstrutura)getApplication()).setSomeVariable(estrutura);
			
			startActivity(i);
			finish();
		}
		if(v==bt_def){
			Intent i = new Intent (this, Substit_fp.class);
			int junta=1;
			i.putExtra("choice",junta);
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			
			if(!taca) ((PassarEstrutura)getApplication()).setJogos(jogo1,jogo2,jogo3,jogo4,jogo5,jogo6);
			else((PassarEstrutura)getApplication()).setJogo_taca(jogo1);

			((PassarEstrutura)getApplication()).setSomeVariable(estrutura);
			
			startActivity(i);
			finish();
		}
		// Checks run in a fixed order: exactly 11 players, then goalkeeper count, then
		// substitutions. With 11 players, two goalkeepers and 5 substitutions, only the
		// two-goalkeeper warning shows.
		if(v==bt_num_s2){ 
			if(numj==11){
				int ngk=0;
				// Counts goalkeepers in user11, which also holds any goalkeeper chosen on the
				// Substit screen.
				for(int m=0; m<estrutura.user11.size();m++){
					if(estrutura.user11.get(m).getPosicao().equals("GK")) ngk++;
				}
				if(ngk==0){
					showPopUp1();
				}
				else if(ngk>1){
					showPopUp2();
				}
				else if(subs>3){
					showPopUp3();
				}
				else{
					// On a valid lineup, state is written back and the flow moves to Intervalo,
					// carrying taca and prolog forward unchanged.
					Intent i = new Intent (this, Intervalo.class);
					((PassarEstrutura)getApplication()).setSomeVariable(estrutura);
					if(!taca) ((PassarEstrutura)getApplication()).setJogos(jogo1,jogo2,jogo3,jogo4,jogo5,jogo6);
					else((PassarEstrutura)getApplication()).setJogo_taca(jogo1);
					
					i.putExtra("taca", taca);
					i.putExtra("prolog", prolog);
					
					startActivity(i);
					finish();
				}
			}
			else{
				showPopUp4();
			}
		}
	}
	
	/**
	 * Warns that no goalkeeper is selected. The Close listener does nothing, and the AlertDialog
	 * button dismisses the dialog on its own.
	 */
	private void showPopUp1() { 
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("You have to select at least one Goalkeeper");
		helpBuilder.setPositiveButton("Close", 
				new DialogInterface.OnClickListener() { 
					@Override 
					public void onClick(DialogInterface dialog, int which) {
						} 
				});
		AlertDialog helpDialog = helpBuilder.create(); 
		helpDialog.show();
	}
	/**
	 * Warns about more than 3 substitutions. A null listener on the positive button still
	 * dismisses the dialog.
	 */
	private void showPopUp3() { 
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("You can't do more than 3 substitutions");
		helpBuilder.setPositiveButton("Close", null); 
		AlertDialog helpDialog = helpBuilder.create(); 
		helpDialog.show();
	}
	/**
	 * Shown whenever numj is not exactly 11, whether too few or too many players are selected.
	 */
	private void showPopUp4() { 
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("You have to select 11 players");
		helpBuilder.setPositiveButton("Close", 
				new DialogInterface.OnClickListener() { 
					@Override 
					public void onClick(DialogInterface dialog, int which) {
						} 
				}); 
		AlertDialog helpDialog = helpBuilder.create(); 
		helpDialog.show();
	}
	/**
	 * Shown when more than one goalkeeper is among the selected players.
	 */
	private void showPopUp2() { 
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("You only can play with one Goalkeeper");
		helpBuilder.setPositiveButton("Close", 
				new DialogInterface.OnClickListener() { 
					@Override 
					public void onClick(DialogInterface dialog, int which) {
						} 
					
				}); 
						AlertDialog helpDialog = helpBuilder.create(); 
						helpDialog.show(); 
	}
	
	/**
	 * Finds the current eleven of the user's team. It looks up the user's team through
	 * estrutura.db.getEquipa(id_eq_player) and takes the first of jogo1 to jogo6 where that team
	 * is home or away, then reads that side's tactic. If no match involves the team, it returns an
	 * empty list and subs stays 0. Later matches are reached only when earlier ones do not match.
	 */
	private ArrayList<Jogador> getTitulares(){
		
		ArrayList<Jogador> equipa = new ArrayList<Jogador>();
		
		// The home check is repeated inside the branch to choose between the home and the away
		// tactic of the same match.
		if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo1.getTactica_casa().getOnzeActual();
			}
			
			else{
				equipa = jogo1.getTactica_fora().getOnzeActual();
			}
		}
				
		else if(jogo2.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo2.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo2.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo2.getTactica_casa().getOnzeActual();
			}
			
			else{
				equipa = jogo2.getTactica_fora().getOnzeActual();
			}
		}
				
		else if(jogo3.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo3.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					
			if(jogo3.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo3.getTactica_casa().getOnzeActual();
			}
			else{
				equipa = jogo3.getTactica_fora().getOnzeActual();
			}
		}	
				
		else if(jogo4.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo4.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					
			if(jogo4.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo4.getTactica_casa().getOnzeActual();
			}
			else{
				equipa = jogo4.getTactica_fora().getOnzeActual();
			}
		}
						
		else if(jogo5.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo5.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
							
			if(jogo5.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo5.getTactica_casa().getOnzeActual();
			}
			else{
				equipa = jogo5.getTactica_fora().getOnzeActual();
			}
		}
							
		else if(jogo6.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo6.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
									
			if(jogo6.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo6.getTactica_casa().getOnzeActual();
			}
			else{
				equipa = jogo6.getTactica_fora().getOnzeActual();
			}
		}
		
		return equipa;
	}
	
	/**
	 * Mirrors getTitulares exactly, in the same match order and with the same side choice, but
	 * reads the starting eleven. Both lists therefore come from the same match and tactic, which
	 * the substitution count relies on.
	 */
	private ArrayList<Jogador> getEquipaInicial(){
		
		ArrayList<Jogador> equipa = new ArrayList<Jogador>();
		
		if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo1.getTactica_casa().getEquipaInicial();
			}
			
			else{
				equipa = jogo1.getTactica_fora().getEquipaInicial();
			}
		}
				
		else if(jogo2.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo2.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo2.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo2.getTactica_casa().getEquipaInicial();
			}
			
			else{
				equipa = jogo2.getTactica_fora().getEquipaInicial();
			}
		}
				
		else if(jogo3.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo3.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					
			if(jogo3.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo3.getTactica_casa().getEquipaInicial();
			}
			else{
				equipa = jogo3.getTactica_fora().getEquipaInicial();
			}
		}	
				
		else if(jogo4.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo4.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					
			if(jogo4.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo4.getTactica_casa().getEquipaInicial();
			}
			else{
				equipa = jogo4.getTactica_fora().getEquipaInicial();
			}
		}
						
		else if(jogo5.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo5.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
							
			if(jogo5.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo5.getTactica_casa().getEquipaInicial();
			}
			else{
				equipa = jogo5.getTactica_fora().getEquipaInicial();
			}
		}
							
		else if(jogo6.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo6.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
									
			if(jogo6.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo6.getTactica_casa().getEquipaInicial();
			}
			else{
				equipa = jogo6.getTactica_fora().getEquipaInicial();
			}
		}
		
		return equipa;
	}
		/**
		 * Saves the database tables and the estrutura data to fixed file names, with this activity
		 * as the Context. All saves share one try block, so the first IOException skips the rest,
		 * and the exception is only printed.
		 */
		public void gravar_shared() {

			try {

				estrutura.db.saveEquipas("salveiEquipas_shared.txt", Substit_fp.this);
				estrutura.db.saveTreinadores("salveiTreinadores_shared.txt", Substit_fp.this);
				estrutura.db.saveJogadores("salveiJogadores_shared.txt", Substit_fp.this);
				estrutura.db.saveEstadios("salveiEstadios_shared.txt", Substit_fp.this);
				estrutura.saveInformacoes(Substit_fp.this, "salveiInfo_shared.txt");
				estrutura.saveResultados(Substit_fp.this, "salveiResultados_shared.txt");
				estrutura.saveResultados_taca(Substit_fp.this, "salveiResultados_taca_shared.txt");
				estrutura.saveUser18(Substit_fp.this, "salveiUser18_shared.txt");
				estrutura.saveUser11(Substit_fp.this, "salveiUser11_shared.txt");

			} catch (IOException ex) {
				ex.printStackTrace();
				System.out.println("OOOOOOOOOOOOOOOH   sustit_fp");

			}
		}
}
