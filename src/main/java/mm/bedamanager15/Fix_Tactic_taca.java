/*
 * Shows the tactic screen before a cup match, using the same layout as the league screen. The
 * fixture is the first unplayed cup result involving the user's team; rival details, button
 * highlights and the eleven/bench split are set up in onCreate from the shared Estrutura. Clicks
 * write strategy and attitude into e.user and mark the choice with chou_laranja. Kick-off builds
 * the user's tactic, returns e to the application, saves tactics and starts Game_user with taca
 * set to true.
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

public class Fix_Tactic_taca extends Activity implements View.OnClickListener{
	
	protected Button bt_str_def, bt_str_ca, bt_str_norm, bt_str_poss, bt_str_off,bt_str_ko, bt_str_norm2, bt_str_soft, bt_str_hard;
	/**
	 * Players of e.user18 that also appear in e.user11, in user18 order, passed to setTacticaUser
	 * at kick-off.
	 */
	private ArrayList<Jogador> onze = new ArrayList<Jogador>(); 
	/**
	 * The remaining e.user18 players, used as the bench.
	 */
	private ArrayList<Jogador> subs = new ArrayList<Jogador>(); 
	/**
	 * Cup opponent, taken from e.db by the other team id of the chosen fixture.
	 */
	private Equipa rival;
	protected TextView tv_rival, tv_rival_man, tv_rival_star, tv_rival_gscored, tv_rival_gsof, tv_rival_ment;
	protected RelativeLayout RL_adversario;
	/**
	 * Last strategy string set by a button; e.user holds the value used at kick-off.
	 */
	private String estrateg;
	private Estrutura e;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_tactic);
		// Shared game state from the application object; kick-off stores it back there.
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();		
		// Strategy is reset to Normal on every entry, before tactics are loaded; attitude keeps
		// its previous value.
		e.user.setEstrategia("Normal");
		//<<ler o ficheiro tactics.txt para o player escolher>>
		try { 		
			// A load failure is only printed, and the screen opens with the values already in
			// e.user.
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
		
		// Initial highlights use bt_golden, while clicks below repaint with chou_laranja and
		// chou_branco.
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
		
		// The fixture comes from the cup results, not from the league calendar.
		jogo = e.getResultados_taca();

		int i;
		Resultados hoje = null;
		// Takes the first cup result not yet played in which the user's team is home or away; hoje
		// stays null if there is none.
		for (i = 0; i<jogo.size(); i++) {
			if (!jogo.get(i).isRealizado()) {
				if ((jogo.get(i).getEquipa_casa_id() ==e.id_eq_player) || (jogo.get(i).getEquipa_visitante_id() ==e.id_eq_player)) {
					hoje = jogo.get(i);
					break;
				}
			}
		}
		// The rival is the side of the fixture that is not the user's team.
		if (hoje.getEquipa_casa_id() == e.id_eq_player) {
			rival = e.db.getEquipa(hoje.getEquipa_visitante_id());
		}
		else rival = e.db.getEquipa(hoje.getEquipa_casa_id());
		
		tv_rival_man.setText(rival.getManager().getNome_manager());
		tv_rival_star.setText(rival.getBestPlayerNyOverall().getNome());
		// Goals per game still use the league round count from e.getJornada(), not the number of
		// cup rounds.
		if (e.getJornada() == 1) {
			tv_rival_gscored.setText("0 per game");
			tv_rival_gsof.setText("0 per game");
		}
		else {
			int gm = rival.getGolos_marcados(), gs = rival.getGolos_sofridos();
			// Truncates to two decimals: 5 goals after round 3 gives 5/2 = 2.5, times 100 = 250,
			// divided by 100 = 2.5, shown as "2.5 per game".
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
		// Color.parseColor throws IllegalArgumentException on a colour string it does not accept.
		tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria()));
		RL_adversario.setBackgroundColor(Color.parseColor(rival.getCorPrincipal()));
		
		// Sorts e.user11; the split below walks e.user18, so onze follows user18's order.
		e.SortPos_fieldplayers(e.user11);
		// numt and nums count how many players went to onze and to subs.
		int numt=0, nums = 0;
		// A squad entry is a starter if equals() matches any e.user11 entry; otherwise it goes to
		// the bench.
		for (i =0; i<e.user18.size(); i++) {
			int titular = 0;
			for (int j= 0; j<e.user11.size(); j++) {
				if (e.user18.get(i).equals(e.user11.get(j))) 
					titular = 1; 
			}		
			if (titular == 1) {
				onze.add(e.user18.get(i));
				numt++;
			}
			else {
				subs.add(e.user18.get(i));
				nums++;
			}
		}
	}
	
	/**
	 * Modal warning with a Close button that only dismisses it; shown on kick-off without a
	 * strategy or attitude.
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
	 * Consumes the back key so the screen is left only through kick-off.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	@Override
	public void onClick(View v) {
	
			// Kick-off is handled first: it is refused while the strategy is null or the attitude
			// is below 1.
			if (v == bt_str_ko) {
				if (e.user.getEstrategia() == null) 		this.showPopUp1();
				else if (e.user.getAtitude() < 1) 			this.showPopUp1();		
				else {
				// Builds the user's tactic from the team record, the split lists and the chosen
				// strategy and attitude, before e is stored and saved.
				e.user.setTacticaUser(e.db.getEquipa(e.id_eq_player), onze, subs, e.user.getEstrategia(), e.user.getAtitude());
				 Intent i = new Intent(this, Game_user.class);
				 ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				 gravar_shared();				 
				 // taca true marks the match started from this screen as a cup game for Game_user.
				 i.putExtra("taca", true);
	
				 startActivity(i);
				 finish();
			}
		}
			// Each strategy button marks itself chou_laranja and the other four chou_branco, then
			// stores its strategy string in e.user.
			if (v == bt_str_def) {
				bt_str_def.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg= "Defending";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_ca) {
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg= "Counter_attack";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_norm) {
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg = "Normal";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_off) {
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_laranja);
				estrateg = "Attack";
				e.user.setEstrategia(estrateg);}
			if (v == bt_str_poss) {
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg = "Posse";
				e.user.setEstrategia(estrateg);}
			// Attitude buttons form their own group: 1 soft, 2 normal, 3 hard.
			if (v == bt_str_soft) {
				bt_str_soft.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
				bt_str_hard.setBackgroundResource(R.drawable.chou_branco);
				e.user.setAtitude(1);}			
			if (v == bt_str_norm2) {
				bt_str_soft.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_hard.setBackgroundResource(R.drawable.chou_branco);
				e.user.setAtitude(2);}
			if (v == bt_str_hard) {
				bt_str_hard.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
				bt_str_soft.setBackgroundResource(R.drawable.chou_branco);
				e.user.setAtitude(3);}



					
	}
	
	/**
	 * Saves tactics via e.saveTactics to the same file name as the league screen; an IOException
	 * is printed and kick-off goes on.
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
