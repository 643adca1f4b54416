/*
 * Runs the goalkeeper tab of the in-match substitution screen: goalkeepers from the squad list
 * user18 are shown with checkboxes, and ticking or unticking one adds or removes that player in
 * user11 and in the current line-up eq_act. The line-up and starting eleven come from the tactic
 * of whichever side of the loaded games is the user's team, and the substitution count is how many
 * current players are absent from the starting eleven. The defender, midfield and attack buttons
 * store the shared Estrutura and games on the application object and open Substit_fp_ingame. Back
 * validates the choice, writes it into the match tactic, prunes replaced starters from user18 and
 * resumes the matching game screen.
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

public class Substit_gk_ingame extends Activity implements View.OnClickListener {

	private Estrutura e;
	protected ListView lv;
	protected Button bt_med;
	protected Button bt_def;
	protected Button bt_gk;
	protected Button bt_atk;
	protected Button bt_num_s;
	protected Button bt_num_s2;
	protected TextView tv_numj;
	/**
	 * Goalkeepers picked out of user18 in onCreate and handed to the list adapter; a checkbox tag
	 * is used as an index into this list, so its order must match the rows.
	 */
	protected ArrayList<Jogador> gks = new ArrayList<Jogador>();
	/**
	 * Starting eleven of the user's side, read from the match tactic; it is the reference for
	 * counting substitutions and for pruning user18.
	 */
	protected ArrayList<Jogador> eq_ini = new ArrayList<Jogador>();
	/**
	 * Current line-up of the user's side; ticked goalkeepers are added to it and unticked ones
	 * removed, and substituicoesfinais writes it back into the tactic.
	 */
	protected ArrayList<Jogador> eq_act = new ArrayList<Jogador>();
	/**
	 * True for a cup match: then only um is loaded, dois to seis stay null, and Back leads to the
	 * cup game screens.
	 */
	private boolean taca;
	/**
	 * Read only on the cup path, where true sends Back to Show_game_tacaProlog whatever the
	 * minute; it is also forwarded to the outfield tabs.
	 */
	private boolean prolog;
	private TextView label;
	/**
	 * Games of the round taken from the application object; the user's game is found by comparing
	 * each game's home and away team with the user's team.
	 */
	private Jogo_user um;
	private Jogo_user dois;
	private Jogo_user tres;
	private Jogo_user quatro;
	private Jogo_user cinco;
	private Jogo_user seis;
	/**
	 * Players in the current line-up who were not in the starting eleven; Back accepts only 0 to
	 * 3.
	 */
	private int subs;
	/**
	 * Match minute from the intent; below 45 Back opens Show_game or Show_game_taca, from 45 on
	 * Show_game2 or Show_game_taca2.
	 */
	private int minutes;	
	/**
	 * Size of user11, kept in step with each tick; Back proceeds only when it is exactly 11.
	 */
	private int numj;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_choose_gks);

		// minutes, taca and prolog are forwarded unchanged to every screen opened from here.
		minutes = getIntent().getExtras().getInt("minutes");
		taca = getIntent().getExtras().getBoolean("taca");
		prolog = getIntent().getExtras().getBoolean("prolog");
		this.e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		subs = 0;

		// In cup mode only um is fetched; the other five games remain null.
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		if (taca == false){
		dois = ((PassarEstrutura) this.getApplication()).getJogo2();
		tres = ((PassarEstrutura) this.getApplication()).getJogo3();
		quatro = ((PassarEstrutura) this.getApplication()).getJogo4();
		cinco = ((PassarEstrutura) this.getApplication()).getJogo5();
		seis = ((PassarEstrutura) this.getApplication()).getJogo6();
		}

		bt_med = (Button) findViewById(R.id.bt_fx_med_s);
		bt_def = (Button) findViewById(R.id.bt_fx_def_s);
		bt_gk = (Button) findViewById(R.id.bt_fx_gk_s);
		bt_atk = (Button) findViewById(R.id.bt_fx_atk_s);
		bt_num_s = (Button) findViewById(R.id.bt_fix_gk_numj);
		bt_num_s2 = (Button) findViewById(R.id.bt_fix_gk_numj2);
		tv_numj = (TextView) findViewById(R.id.fix_gk_nump);
		label = (TextView) findViewById(R.id.fix_gk_label);


		// Orange marks the goalkeeper tab as the one shown; the other position tabs are white.
		bt_gk.setBackgroundResource(R.drawable.bt_orange);
		bt_def.setBackgroundResource(R.drawable.bt_white);
		bt_atk.setBackgroundResource(R.drawable.bt_white);
		bt_med.setBackgroundResource(R.drawable.bt_white);
		bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
		// The second counter button doubles as Back, the only way out besides the position tabs,
		// since onKeyDown swallows the hardware back key; bt_num_s gets no listener and only
		// serves as the green or red indicator.
		bt_num_s2.setText("Back");

		bt_med.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_num_s2.setOnClickListener(this);

		// Both lists are looked up through um to seis, so the games must be loaded before this
		// point.
		eq_act = getTitulares();
		eq_ini = getEquipaInicial();
		label.setText("SUBSTITUTIONS");
		// Only players whose position string equals "GK" exactly are listed on this tab.
		for (int i = 0; i < e.user18.size(); i++) {
			if (e.user18.get(i).getPosicao().equals("GK")) {
				gks.add(e.user18.get(i));
			}
		}

		numj = e.user11.size();
		
		// Each current player not found in the starting eleven counts once; with starters A to K
		// and L playing instead of C, L is not in eq_ini and subs becomes 1.
		for (int i = 0; i < eq_act.size(); i++) {
			int bandeira = 0;
			for (int j = 0; j < eq_ini.size(); j++) {
				if (eq_act.get(i).equals(eq_ini.get(j))) {
					bandeira = 1;
				}
			}
			if (bandeira == 0) {
				subs++;
			}
		}

		tv_numj.setText("SUBS: " + Integer.toString(subs));
		// Green only for 0 to 3 substitutions with exactly 11 selected; the same test is repeated
		// after every tick.
		if (subs < 4 && subs > -1 && numj == 11) {
			bt_num_s.setBackgroundResource(R.drawable.bolaverde);
		} else {
			bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
		}

		ListView lv = (ListView) findViewById(R.id.ListViewgk_s);
		MyCustomAdapterGk_s11 adapter = new MyCustomAdapterGk_s11(this, gks, e);
		lv.setAdapter(adapter);

	}

	/**
	 * The clicked view must sit in a TableRow whose child 6 is the checkbox, and its tag must be
	 * an Integer index into gks. Ticking adds the goalkeeper to user11 and eq_act; unticking
	 * removes matching entries from both; either way numj, subs, the counter text and the
	 * indicator colour are refreshed.
	 */
	public void cb_onClick(View v) {

		CheckBox cbxChild = (CheckBox) ((TableRow) v.getParent())
				.getChildAt(6);

		Integer pos = (Integer) v.getTag();

		// The v == cbxChild test means a click from any other view in the row changes nothing.
		if ((v == cbxChild) && (cbxChild.isChecked() == true)) {
			numj++;
			e.user11.add(gks.get(pos));
			eq_act.add(gks.get(pos));

			// subs is recounted from scratch instead of incremented, because a ticked goalkeeper
			// who was a starter adds no substitution: re-ticking the original keeper finds him in
			// eq_ini and leaves the count unchanged.
			subs = 0;

			for (int i = 0; i < e.user11.size(); i++) {
				int bandeira = 0;
				for (int j = 0; j < eq_ini.size(); j++) {
					if (eq_act.get(i).equals(eq_ini.get(j))) {
						bandeira = 1;
					}
				}
				if (bandeira == 0) {
					subs++;
				}

			}

			tv_numj.setText("SUBS: " + Integer.toString(subs));
			if (subs < 4 && subs > -1 && numj == 11) {
				bt_num_s.setBackgroundResource(R.drawable.bolaverde);
			} else {
				bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
			}

		} else {
			if ((v == cbxChild) && (cbxChild.isChecked() == false)) {
				// Unticking mirrors ticking: numj goes down and equal entries are dropped from
				// both user11 and eq_act before the recount.
				numj--;
				for (int i = 0; i < e.user11.size(); i++) {
					if (gks.get(pos).equals(e.user11.get(i))) {
						e.user11.remove(i);
					}
				}
				for (int i = 0; i < eq_act.size(); i++) {
					if (gks.get(pos).equals(eq_act.get(i))) {
						eq_act.remove(i);
					}
				}
				// Recount after removal; taking off a substitute goalkeeper lowers subs, taking
				// off the starting one does not.
				subs = 0;
				for (int i = 0; i < eq_act.size(); i++) {
					int bandeira = 0;
					for (int j = 0; j < eq_ini.size(); j++) {
						if (eq_act.get(i).equals(eq_ini.get(j))) {
							bandeira = 1;
						}
					}
					if (bandeira == 0) {
						subs++;
					}

				}
				if (subs < 4 && subs > -1 && numj == 11) {
					bt_num_s.setBackgroundResource(R.drawable.bolaverde);
				} else {
					bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
				}
				tv_numj.setText("SUBS: " + Integer.toString(subs));
			}
		}
	}

	/**
	 * Returning true for the back key consumes it, so the screen is left only through its buttons,
	 * which store e and the games before switching.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {	
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



	/**
	 * Position tabs open Substit_fp_ingame with choice 1 for defenders, 2 for midfield and 3 for
	 * attack, first storing e and the six games on the application object so the next screen sees
	 * the pending selections; finish() closes this screen so it is not on the back stack.
	 */
	public void onClick(View v) {

		if (v == bt_med) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 2;
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres,
					quatro, cinco, seis);
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes",minutes);
			i.putExtra("prolog", prolog);
			startActivity(i);
			finish();
		}

		if (v == bt_def) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 1;
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes",minutes);
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres,
					quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		if (v == bt_atk) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 3;
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes",minutes);
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres,
					quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		// Checks run in order: eleven players, then exactly one goalkeeper, then 0 to 3
		// substitutions; the first failing check shows its warning and nothing is applied.
		if (v == bt_num_s2) {
			if (numj == 11) {
				// Goalkeepers are counted over the whole current line-up, not only this tab's
				// list.
				int ngk = 0;
				for (int m = 0; m < eq_act.size(); m++) {
					if (eq_act.get(m).getPosicao().equals("GK")) {
						ngk++;
					}
				}

				if (ngk == 0) {
					this.showPopUp1();
				} else if (ngk > 1) {
					this.showPopUp2();
				} else if (subs > 3 || subs < 0) {
					this.showPopUp3();
				} else {
					// League path: apply the line-up, drop replaced starters from user18,
					// republish e and all six games, then open Show_game before minute 45 or
					// Show_game2 from 45; the two ifs are exclusive, so exactly one screen starts.
					if (taca == false) {
						if (minutes < 45){
							substituicoesfinais();
							this.deleteUser18();
							Intent i = new Intent(this,
									Show_game.class);
							((PassarEstrutura) this.getApplication())
									.setSomeVariable(e);
							((PassarEstrutura) this.getApplication()).setJogos(um,
									dois, tres, quatro, cinco, seis);
								i.putExtra("minutes", minutes);
								
							startActivity(i);
							finish();
						}
						if (minutes >=45){
							substituicoesfinais();
							this.deleteUser18();
							Intent i = new Intent(this,
									Show_game2.class);
							((PassarEstrutura) this.getApplication())
									.setSomeVariable(e);
							((PassarEstrutura) this.getApplication()).setJogos(um,
									dois, tres, quatro, cinco, seis);
								i.putExtra("minutes", minutes);
								
							startActivity(i);
							finish();
						}
						}
					// Cup path stores only um back, through setJogo_taca; with prolog set it opens
					// Show_game_tacaProlog, otherwise the same minute-45 split picks
					// Show_game_taca or Show_game_taca2.
					if (taca == true) {
						if(prolog){
							this.substituicoesfinais();
							this.deleteUser18();
							Intent i = new Intent(this,
									Show_game_tacaProlog.class);
							((PassarEstrutura) this.getApplication())
									.setSomeVariable(e);
							((PassarEstrutura) this.getApplication())
									.setJogo_taca(um);
							i.putExtra("minutes",minutes);
							startActivity(i);
							finish();
						}else{
						if (minutes < 45){
							this.substituicoesfinais();
							this.deleteUser18();
							Intent i = new Intent(this,
									Show_game_taca.class);
							((PassarEstrutura) this.getApplication())
									.setSomeVariable(e);
							((PassarEstrutura) this.getApplication())
									.setJogo_taca(um);
							i.putExtra("minutes",minutes);
							startActivity(i);
							finish();
						}	if(minutes>=45){
							this.substituicoesfinais();
							this.deleteUser18();
							Intent i = new Intent(this,
									Show_game_taca2.class);
							((PassarEstrutura) this.getApplication())
									.setSomeVariable(e);
							((PassarEstrutura) this.getApplication())
									.setJogo_taca(um);
							i.putExtra("minutes",minutes);
							startActivity(i);
							finish();
						}
					}
					}
				}
			} else {
				this.showPopUp4();
			}
		}
	}

	/**
	 * Finds the first of um to seis whose home or away team equals the user's team from e.db, then
	 * on that side's tactic replaces the used players with eq_act, refreshes the game's indicators
	 * and copies the user's strategy. Games are tried in order, so dois is consulted only when um
	 * does not match; if none matches, nothing changes.
	 */
	public void substituicoesfinais() {
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			// Home is tested first, so the home tactic is chosen whenever the user's team is the
			// home side.
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
					um.getTactica_casa().substituir_utilizados(this.eq_act);
					um.refreshIndicadores();
					um.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				um.getTactica_fora().substituir_utilizados(this.eq_act);
				um.refreshIndicadores();
				um.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				dois.getTactica_casa().substituir_utilizados(this.eq_act);
				dois.refreshIndicadores();
				dois.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {

				dois.getTactica_fora().substituir_utilizados(this.eq_act);
				dois.refreshIndicadores();
				dois.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				tres.getTactica_casa().substituir_utilizados(this.eq_act);
				tres.refreshIndicadores();
				tres.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				tres.getTactica_fora().substituir_utilizados(this.eq_act);
				tres.refreshIndicadores();
				tres.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				quatro.getTactica_casa().substituir_utilizados(this.eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {

				quatro.getTactica_fora().substituir_utilizados(this.eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				cinco.getTactica_casa().substituir_utilizados(this.eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {

				cinco.getTactica_fora().substituir_utilizados(this.eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				seis.getTactica_casa().substituir_utilizados(this.eq_act);
				seis.refreshIndicadores();
				seis.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {

				seis.getTactica_fora().substituir_utilizados(this.eq_act);
				seis.refreshIndicadores();
				seis.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
	}

	/**
	 * Shown when the current line-up has no goalkeeper; Close only dismisses the dialog and the
	 * user stays on this screen.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You have to select one Goalkeeper");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	

	/**
	 * Shown when numj is not 11, before any other check.
	 */
	private void showPopUp4() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You have to select 11 players");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Shown when the current line-up holds more than one goalkeeper.
	 */
	private void showPopUp2() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You only can play with one Goalkeeper");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Shown when subs falls outside 0 to 3.
	 */
	private void showPopUp3() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You can't do more than 3 substitutions");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Same game search as substituicoesfinais, returning the user's side's getOnzeActual(); when
	 * no game matches it returns a new empty list.
	 */
	private ArrayList<Jogador> getTitulares() {
		ArrayList<Jogador> a = new ArrayList<Jogador>();

		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = um.getTactica_casa().getOnzeActual();
			} else {
				a = um.getTactica_fora().getOnzeActual();
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = dois.getTactica_casa().getOnzeActual();
			} else {

				a = dois.getTactica_fora().getOnzeActual();
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = tres.getTactica_casa().getOnzeActual();
			} else {

				a = tres.getTactica_fora().getOnzeActual();
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = quatro.getTactica_casa().getOnzeActual();
			} else {

				a = quatro.getTactica_fora().getOnzeActual();
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = cinco.getTactica_casa().getOnzeActual();
			} else {

				a = cinco.getTactica_fora().getOnzeActual();
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = seis.getTactica_casa().getOnzeActual();
			} else {

				a = seis.getTactica_fora().getOnzeActual();
			}
		}

		return a;
	}

	/**
	 * Same search returning getEquipaInicial(); if no game matches the list is empty and every
	 * current player would count as a substitution.
	 */
	private ArrayList<Jogador> getEquipaInicial() {
		ArrayList<Jogador> a = new ArrayList<Jogador>();

		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = um.getTactica_casa().getEquipaInicial();
			} else {
				a = um.getTactica_fora().getEquipaInicial();
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = dois.getTactica_casa().getEquipaInicial();
			} else {

				a = dois.getTactica_fora().getEquipaInicial();
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = tres.getTactica_casa().getEquipaInicial();
			} else {

				a = tres.getTactica_fora().getEquipaInicial();
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = quatro.getTactica_casa().getEquipaInicial();
			} else {

				a = quatro.getTactica_fora().getEquipaInicial();
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = cinco.getTactica_casa().getEquipaInicial();
			} else {

				a = cinco.getTactica_fora().getEquipaInicial();
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {

				a = seis.getTactica_casa().getEquipaInicial();
			} else {

				a = seis.getTactica_fora().getEquipaInicial();
			}
		}

		return a;
	}
	/**
	 * Removes from user18 every player who was in the starting eleven but is no longer in eq_act.
	 * Example: user18 [A,B,C], starters A and B, line-up A and C: B is removed, the scan restarts,
	 * and A and C stay.
	 */
	public void deleteUser18(){
		
		
		for(int i = 0; i < e.user18.size(); i++){
			int sair = 0;
			int sair2 = 0;
			for(int j= 0; j < eq_ini.size(); j++){
				if(e.user18.get(i).equals(eq_ini.get(j))){
					for(int k = 0; k < eq_act.size(); k++){
						if(e.user18.get(i).equals(eq_act.get(k))){
							// A starter still found in the current line-up is flagged and kept in
							// user18.
							sair = 1;
						}
					}
					if(sair == 1 || sair2 == 1){
					}else{
						e.user18.remove(i);
						// Removal shifts later indices, so i is reset to -1 and the inner loop
						// broken; the outer i++ restarts the scan at 0.
						i = -1;
						sair = 0;
						break;
						
						
					}
				}
			}
		}
		}

	/**
	 * Writes the database tables and the Estrutura state (info, league and cup results, user18,
	 * user11) to fixed "_shared" files through this context; an IOException is printed, skips the
	 * saves after the failing one, and nothing is shown to the user.
	 */
	public void gravar_shared() {
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt",this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt",this);
			e.db.saveJogadores("salveiJogadores_shared.txt",this);
			e.db.saveEstadios("salveiEstadios_shared.txt",this);

			e.saveInformacoes(this, "salveiInfo_shared.txt");
			e.saveResultados(this, "salveiResultados_shared.txt");
			e.saveResultados_taca(this, "salveiResultados_taca_shared.txt");
			e.saveUser18(this, "salveiUser18_shared.txt");
			e.saveUser11(this, "salveiUser11_shared.txt");
		} catch (IOException ex) {
			ex.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}

	}
}
