/*
 * Shows the pre-match tactic screen for a league round. It finds the user's fixture for the
 * current round and fills a panel with the rival's manager, best player, goals per game, style and
 * colours. The user then picks one of five strategies and one of three attitudes, and each click
 * writes straight into e.user on the shared Estrutura, so the buttons only mirror that state.
 * Kick-off builds the user's tactic from the starting eleven and bench split in onCreate, hands e
 * back to the application, saves tactics to a file and starts Game_user with taca set to false.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Fix_Tactic extends Activity implements View.OnClickListener{
	
	protected Button bt_str_def, bt_str_ca, bt_str_norm, bt_str_poss, bt_str_off,bt_str_ko, bt_str_norm2, bt_str_soft, bt_str_hard;
	/**
	 * Players of e.user18 that also appear in e.user11, in user18 order; filled at the end of
	 * onCreate and passed to setTacticaUser at kick-off.
	 */
	private ArrayList<Jogador> onze = new ArrayList<Jogador>(); 
	/**
	 * The remaining e.user18 players, in the same order, used as the bench.
	 */
	private ArrayList<Jogador> subs = new ArrayList<Jogador>(); 
	/**
	 * Opponent read from e.db using whichever team id of hoje is not the user's.
	 */
	private Equipa rival;
	protected TextView tv_rival, tv_rival_man, tv_rival_star, tv_rival_gscored, tv_rival_gsof, tv_rival_ment;
	protected RelativeLayout RL_adversario;
	/**
	 * Last strategy string set by a button; e.user holds the value actually used at kick-off.
	 */
	private String estrateg;
	private Estrutura e;
	/**
	 * The user's fixture whose week equals e.getJornada(), chosen in onCreate.
	 */
	private Resultados hoje;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_tactic);
		// Takes the shared game state from the application object; kick-off stores it back there
		// before leaving.
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();		
		// Strategy is reset to Normal on every entry, before tactics are loaded; attitude is not
		// reset here.
		e.user.setEstrategia("Normal");
		//<<ler o ficheiro tactics.txt para o player escolher>>
		try { 		
			// A missing or unreadable tactics file is only printed, and the screen still opens
			// with whatever e.user already holds.
			e.loadTactics(this); 
		} catch (IOException ex) { System.out.println("nao ha tactics.txt"); ex.printStackTrace(); }
		
		tv_rival = (TextView) findViewById(R.id.cho_team); tv_rival_man = (TextView) findViewById(R.id.cho_man_team); tv_rival_ment = (TextView) findViewById(R.id.cho_man_style); tv_rival_star = (TextView) findViewById(R.id.cho_star);
		tv_rival_gscored = (TextView) findViewById(R.id.cho_man_gscored); tv_rival_gsof = (TextView) findViewById(R.id.cho_man_gconceded);
		RL_adversario = (RelativeLayout) findViewById(R.id.RL_chose_t);		
		
		bt_str_def = (Button) findViewById(R.id.bt_strat_def); bt_str_ca = (Button) findViewById(R.id.bt_strat_ca);bt_str_norm = (Button) findViewById(R.id.bt_strat_norm);bt_str_poss = (Button) findViewById(R.id.bt_strat_poss);
		bt_str_off = (Button) findViewById(R.id.bt_strat_atk);bt_str_ko = (Button) findViewById(R.id.bt_strat_kickoff);bt_str_norm2 = (Button) findViewById(R.id.bt_strat_normal);
		bt_str_soft = (Button) findViewById(R.id.bt_strat_soft); bt_str_hard = (Button) findViewById(R.id.bt_strat_hard);
		
		bt_str_def.setOnClickListener(this); bt_str_ca.setOnClickListener(this); bt_str_poss.setOnClickListener(this); bt_str_norm.setOnClickListener(this); bt_str_off.setOnClickListener(this);
		bt_str_ko.setOnClickListener(this); bt_str_norm2.setOnClickListener(this); bt_str_soft.setOnClickListener(this); bt_str_hard.setOnClickListener(this);
		
		// Highlights the buttons matching the current strategy and attitude; with an attitude
		// below 1 no attitude button is gold and kick-off shows the warning until one is picked.
		if (e.user.getEstrategia().equals("Defending")) 	bt_str_def.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getEstrategia().equals("Normal")) 		bt_str_norm.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getEstrategia().equals("Counter_attack")) bt_str_ca.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getEstrategia().equals("Posse")) 		 bt_str_poss.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getEstrategia().equals("Attack")) 		 bt_str_off.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getAtitude() == 1)						 bt_str_soft.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getAtitude() == 2)						 bt_str_norm2.setBackgroundResource(R.drawable.bt_golden);
		if (e.user.getAtitude() == 3)						 bt_str_hard.setBackgroundResource(R.drawable.bt_golden);
		//escolher o rival
		ArrayList<Resultados> jogo = new ArrayList<Resultados>();
		
		// Keeps the first fixture of the user's team whose week equals the current round.
		jogo = e.getFixtures(e.id_eq_player);
		for (int i = 0; i<jogo.size(); i++) {
			if (jogo.get(i).getSemana() ==e.getJornada()) {
				hoje = jogo.get(i); 
				break;
			}
		}
		
		// The rival is the side of hoje that is not the user's team.
		if (hoje.getEquipa_casa_id() == e.id_eq_player) {
			rival = e.db.getEquipa(hoje.getEquipa_visitante_id());
		}
		else rival = e.db.getEquipa(hoje.getEquipa_casa_id());
		
		tv_rival_man.setText(rival.getManager().getNome_manager());
		tv_rival_star.setText(rival.getBestPlayerNyOverall().getNome());
		// In round 1 no games have been played, so 0 is shown instead of dividing by jornada minus
		// 1, which would be zero.
		if (e.getJornada() == 1) {
			tv_rival_gscored.setText("0 per game");
			tv_rival_gsof.setText("0 per game");
		}
		else {
			// Season totals are divided by rounds played and truncated to two decimals: 7 goals
			// after round 4 gives 7/3 = 2.333, times 100 = 233.33, cast to 233, divided by 100 =
			// 2.33.
			int gm = rival.getGolos_marcados(), gs = rival.getGolos_sofridos();
			double golosm = ((double)gm/(double)(e.getJornada()-1));
			golosm = ((int)(golosm * 100))/100.0;
			double goloss = ((double)gs/(double)(e.getJornada()-1));
			goloss = ((int)(goloss * 100))/100.0;
			tv_rival_gscored.setText(Float.toString((float)golosm) + " per game");
			tv_rival_gsof.setText(Float.toString((float)goloss) + " per game");
		}
		// A manager type other than these three leaves the style text as the layout set it.
		if (rival.getManager().getTipo().equals("normal")) 			tv_rival_ment.setText("Balanced");
		else if (rival.getManager().getTipo().equals("atacante")) 	tv_rival_ment.setText("Attacking");
		else if (rival.getManager().getTipo().equals("defensivo")) 	tv_rival_ment.setText("Defensive");
		tv_rival.setText(rival.getNome());
		// Both team colours are strings handed to Color.parseColor, which throws
		// IllegalArgumentException on a format it does not accept.
		tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria()));
		RL_adversario.setBackgroundColor(Color.parseColor(rival.getCorPrincipal()));
		
		// Sorts e.user11 with SortPos_fieldplayers; the split below walks e.user18, so onze
		// follows user18's order rather than the sorted one.
		e.SortPos_fieldplayers(e.user11);
		// Each squad entry goes to onze if equals() matches any e.user11 entry, otherwise to subs;
		// a player in user11 but absent from user18 ends up in neither list.
		for (int i =0; i<e.user18.size(); i++) {
			int titular = 0;
			for (int j= 0; j<e.user11.size(); j++) {
				if (e.user18.get(i).equals(e.user11.get(j))) 
					titular = 1; 
			}		
			if (titular == 1) onze.add(e.user18.get(i));
			else subs.add(e.user18.get(i));
		}
	}
	
	/**
	 * Modal warning whose single Close button only dismisses it; shown when kick-off is pressed
	 * without a strategy or attitude.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Please choose a tactic before kick-off");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing but close the dialog
					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	/**
	 * Consumes the back key so this screen can only be left through kick-off; other keys get the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	/**
	 * Each handler repaints its own group so exactly one button shows bt_golden, then stores the
	 * choice in e.user; strategy and attitude are separate groups, so one of each stays
	 * highlighted.
	 */
	@Override
	public void onClick(View v) {
	
			if (v == bt_str_def) {
				bt_str_def.setBackgroundResource(R.drawable.bt_golden);
				bt_str_norm.setBackgroundResource(R.drawable.bt_white);
				bt_str_ca.setBackgroundResource(R.drawable.bt_white);
				bt_str_poss.setBackgroundResource(R.drawable.bt_white);
				bt_str_off.setBackgroundResource(R.drawable.bt_white);
				estrateg= "Defending";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_ca) {
				bt_str_def.setBackgroundResource(R.drawable.bt_white);
				bt_str_norm.setBackgroundResource(R.drawable.bt_white);
				bt_str_ca.setBackgroundResource(R.drawable.bt_golden);
				bt_str_poss.setBackgroundResource(R.drawable.bt_white);
				bt_str_off.setBackgroundResource(R.drawable.bt_white);
				estrateg= "Counter_attack";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_norm) {
				bt_str_def.setBackgroundResource(R.drawable.bt_white);
				bt_str_norm.setBackgroundResource(R.drawable.bt_golden);
				bt_str_ca.setBackgroundResource(R.drawable.bt_white);
				bt_str_poss.setBackgroundResource(R.drawable.bt_white);
				bt_str_off.setBackgroundResource(R.drawable.bt_white);
				estrateg = "Normal";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_off) {
				bt_str_def.setBackgroundResource(R.drawable.bt_white);
				bt_str_norm.setBackgroundResource(R.drawable.bt_white);
				bt_str_ca.setBackgroundResource(R.drawable.bt_white);
				bt_str_poss.setBackgroundResource(R.drawable.bt_white);
				bt_str_off.setBackgroundResource(R.drawable.bt_golden);
				estrateg = "Attack";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_poss) {
				bt_str_def.setBackgroundResource(R.drawable.bt_white);
				bt_str_norm.setBackgroundResource(R.drawable.bt_white);
				bt_str_ca.setBackgroundResource(R.drawable.bt_white);
				bt_str_poss.setBackgroundResource(R.drawable.bt_golden);
				bt_str_off.setBackgroundResource(R.drawable.bt_white);
				estrateg = "Posse";
				e.user.setEstrategia(estrateg);}
			// Attitude is stored as a number, 1 soft, 2 normal, 3 hard, matching the highlight
			// checks in onCreate.
			if (v == bt_str_soft) {
				bt_str_soft.setBackgroundResource(R.drawable.bt_golden);
				bt_str_norm2.setBackgroundResource(R.drawable.bt_white);
				bt_str_hard.setBackgroundResource(R.drawable.bt_white);
				e.user.setAtitude(1);}			
			if (v == bt_str_norm2) {
				bt_str_soft.setBackgroundResource(R.drawable.bt_white);
				bt_str_norm2.setBackgroundResource(R.drawable.bt_golden);
				bt_str_hard.setBackgroundResource(R.drawable.bt_white);
				e.user.setAtitude(2);}
			if (v == bt_str_hard) {
				bt_str_hard.setBackgroundResource(R.drawable.bt_golden);
				bt_str_norm2.setBackgroundResource(R.drawable.bt_white);
				bt_str_soft.setBackgroundResource(R.drawable.bt_white);
				e.user.setAtitude(3);}

			// Kick-off is refused while the strategy is null or the attitude is below 1.
			if (v == bt_str_ko) {
				if (e.user.getEstrategia() == null) 		this.showPopUp1();
				else if (e.user.getAtitude() < 1) 			this.showPopUp1();		
				else {
				// Builds the user's tactic from the team record, the eleven and bench split in
				// onCreate and the chosen strategy and attitude, before e is stored back on the
				// application and saved.
				e.user.setTacticaUser(e.db.getEquipa(e.id_eq_player), onze, subs, e.user.getEstrategia(), e.user.getAtitude());
				 Intent i = new Intent(this, Game_user.class);
				 ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				 gravar_shared();
				 // The taca extra is false here; the cup version of this screen sends true.
				 i.putExtra("taca", false);
				 startActivity(i);
				 // finish removes this screen, so the back stack does not return to it after the
				 // match starts.
				 finish();
			}
		}

					
	}
	
	/**
	 * Writes tactics through e.saveTactics to the named file; an IOException is only printed and
	 * kick-off continues.
	 */
	public void gravar_shared () {
		try {
			e.saveTactics(this, "salveiTactics_shared.txt");  
		} catch (IOException e1) {
			e1.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}

}
