/*
 * Runs the in-match substitution screen for the user's outfield players, for defenders,
 * midfielders or attackers as picked by the "choice" extra. It reads the shared Estrutura and the
 * six round matches from the application object, and finds the user's match to load its starting
 * and current elevens. Checkbox taps add or drop players in e.user11 and the current eleven, then
 * recount substitutions and recolour the status ball. On confirm it checks the selection, strips
 * substituted-off players from user18, and pushes the new eleven and strategy into the match
 * tactic. It then stores the state back in the application and opens the matching game screen.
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

public class Substit_fp_ingame extends Activity implements View.OnClickListener {

	/**
	 * Shared game state taken from the application in onCreate; every screen switch writes it back
	 * with setSomeVariable so the next activity sees these edits.
	 */
	private Estrutura e;
	/**
	 * Position list shown: 1 = defenders, 2 = midfielders, 3 = attackers. A missing "choice" extra
	 * reads as 0, so no list adapter is set.
	 */
	private int opc;
	/**
	 * Number of players currently selected, starting at e.user11.size(). It moves by one on each
	 * check or uncheck, and confirm accepts only 11.
	 */
	private int numj;
	/**
	 * Count of players in the current eleven who are not in the starting eleven, recomputed after
	 * every change.
	 */
	private int subs;
	/**
	 * Players of e.user18 whose position is exactly "DEF", "MED" or "ATK", in user18 order. A
	 * checkbox tag indexes into the list that matches opc.
	 */
	ArrayList<Jogador> defs = new ArrayList<Jogador>();
	ArrayList<Jogador> meds = new ArrayList<Jogador>();
	ArrayList<Jogador> atks = new ArrayList<Jogador>();
	protected Button bt_def;
	protected Button bt_gk;
	protected Button bt_med;
	protected Button bt_num_s;
	protected Button bt_num_s2;
	protected Button bt_atk;
	protected TextView tv_numj;
	protected TextView tv_label;
	private int minutes;
	/**
	 * Cup-match flag and the prolog flag; both are forwarded to the next screen and pick which
	 * game activity confirm opens.
	 */
	private boolean taca;
	private boolean prolog;
	/**
	 * The six matches of the round; getTitulares, getEquipaInicial and substituicoesfinais search
	 * them in this order for the user's team.
	 */
	private Jogo_user um;
	private Jogo_user dois;
	private Jogo_user tres;
	private Jogo_user quatro;
	private Jogo_user cinco;
	private Jogo_user seis;
	/**
	 * eq_ini is the side's starting eleven and eq_act its current eleven. Both are loaded in
	 * onCreate, and checkbox taps change only eq_act.
	 */
	ArrayList<Jogador> eq_ini = new ArrayList<Jogador>();
	ArrayList<Jogador> eq_act = new ArrayList<Jogador>();
	protected ListView lv;

	/**
	 * Loads the state, builds the position lists, shows the chosen one and sets the first
	 * substitution count and status colour.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_choose_fp);

		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();

		// The launching intent must carry extras, because getExtras() is dereferenced directly;
		// absent int and boolean keys read as 0 and false.
		opc = this.getIntent().getExtras().getInt("choice");
		minutes = this.getIntent().getExtras().getInt("minutes");
		taca = this.getIntent().getExtras().getBoolean("taca");
		prolog = this.getIntent().getExtras().getBoolean("prolog");
		subs = 0;

		// The matches must be read before getTitulares and getEquipaInicial run below, because
		// both search these fields.
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		dois = ((PassarEstrutura) this.getApplication()).getJogo2();
		tres = ((PassarEstrutura) this.getApplication()).getJogo3();
		quatro = ((PassarEstrutura) this.getApplication()).getJogo4();
		cinco = ((PassarEstrutura) this.getApplication()).getJogo5();
		seis = ((PassarEstrutura) this.getApplication()).getJogo6();

		bt_med = (Button) findViewById(R.id.bt_fx_med_fps);
		bt_def = (Button) findViewById(R.id.bt_fx_def_fps);
		bt_gk = (Button) findViewById(R.id.bt_fx_gk_fps);
		bt_atk = (Button) findViewById(R.id.bt_fx_atk_fps);
		bt_num_s = (Button) findViewById(R.id.bt_fix_fp_numj);
		bt_num_s2 = (Button) findViewById(R.id.bt_fix_fp_numj2);
		tv_label = (TextView) findViewById(R.id.fix_fp_label);
		// The second count button becomes the confirm button, labelled "Back"; onClick checks the
		// selection when it is pressed.
		bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
		bt_num_s2.setText("Back");
		tv_label.setText("SUBSTITUTIONS");

		eq_act = getTitulares();
		eq_ini = getEquipaInicial();

		// Three passes split user18 by exact position string, so a player with any other position,
		// such as "GK", lands in none of the lists.
		for (int j = 0; j < (e.user18.size()); j++) {
			if (e.user18.get(j).getPosicao().equals("DEF")) {
				defs.add(e.user18.get(j));
			}
		}

		for (int j = 0; j < (e.user18.size()); j++) {
			if (e.user18.get(j).getPosicao().equals("MED")) {
				meds.add(e.user18.get(j));
			}
		}

		for (int j = 0; j < (e.user18.size()); j++) {
			if (e.user18.get(j).getPosicao().equals("ATK")) {
				atks.add(e.user18.get(j));
			}
		}

		// Highlights the button for the chosen position in orange, sets the others white, and
		// binds that position's list to the ListView. Any other opc value leaves the list unbound.
		if (opc == 1) {
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_orange);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this,
					defs, e));
		}

		else if (opc == 2) {
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_orange);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this,
					meds, e));
		}

		else if (opc == 3) {

			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_orange);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this,
					atks, e));
		}

		bt_med.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_num_s2.setOnClickListener(this);
		tv_numj = (TextView) findViewById(R.id.fix_gk_nump_fp);
		// The selection count comes from e.user11, not eq_act, so the two must already hold the
		// same players when this screen opens.
		numj = e.user11.size();
		// Each current player with no equals() match in eq_ini counts as one substitution. For
		// example, starters A..K with A replaced by L leaves only L unmatched, so subs = 1.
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

		// Green means the selection is valid to confirm on count grounds: 0 to 3 substitutions and
		// exactly 11 players. Anything else shows red.
		if(subs<4 && subs>-1 && numj == 11)
		{
			bt_num_s.setBackgroundResource(R.drawable.bolaverde);
		}
		else
		{
			bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
		}

	}

	/**
	 * Handles a tap on a row's checkbox. The row is the view's TableRow parent, and the tag is the
	 * player's index in the list for the current opc.
	 */
	public void cb_onClick_fp(View v) {
		TableRow tableRow = (TableRow) v.getParent();
		// Get the CheckBox from the ninth column
		CheckBox cbxChild = (CheckBox) tableRow.getChildAt(8);
		// Get attached values from the CheckBox's tag.
		Integer pos = (Integer) v.getTag();
		// Acts only when the tapped view is the row's ninth child; a tap on any other child of the
		// row changes nothing.
		if (v == cbxChild)
			if (cbxChild.isChecked()) {
				// A check appends the player to both e.user11 and eq_act, so the two lists stay in
				// step with numj.
				numj += 1;
				if (opc == 1) {
					e.user11.add(defs.get(pos));
				}
				if (opc == 2) {
					e.user11.add(meds.get(pos));
				}
				if (opc == 3) {
					e.user11.add(atks.get(pos));
				}
				if (opc == 1) {
					eq_act.add(defs.get(pos));
				}
				if (opc == 2) {
					eq_act.add(meds.get(pos));
				}
				if (opc == 3) {
					eq_act.add(atks.get(pos));
				}
				// Recount from scratch against the starting eleven rather than adjusting by one,
				// since the added player may be a starter coming back. For example, re-checking a
				// starter leaves subs unchanged.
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
				if(subs<4 && subs>-1 && numj == 11)
				{
					bt_num_s.setBackgroundResource(R.drawable.bolaverde);
				}
				else
				{
					bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
				}
				tv_numj.setText("SUBS: " + Integer.toString(subs));
			} else {

				// An uncheck lowers the count and then removes the player from e.user11 and
				// eq_act, matching by equals().
				numj -= 1;
				// apagar posicao correspondente ao jogador desmarcado
				for (int i = 0; i < (e.user11.size()); i++) {

					// Only the test for the current opc can succeed, and it removes each entry of
					// e.user11 found equal to the unchecked player.
					if (opc == 1 && defs.get(pos).equals(e.user11.get(i))) {
						e.user11.remove(i);
					}
					if (opc == 2 && meds.get(pos).equals(e.user11.get(i))) {
						e.user11.remove(i);
					}
					if (opc == 3 && atks.get(pos).equals(e.user11.get(i))) {
						e.user11.remove(i);
					}

				}
				// Same removal in the current eleven, so the substitution count below no longer
				// includes the unchecked player.
				for (int i = 0; i < eq_act.size(); i++) {
					if (opc == 1 && defs.get(pos).equals(eq_act.get(i))) {
						eq_act.remove(i);
					}
					if (opc == 2 && meds.get(pos).equals(eq_act.get(i))) {
						eq_act.remove(i);
					}
					if (opc == 3 && atks.get(pos).equals(eq_act.get(i))) {
						eq_act.remove(i);
					}
				}
				// Same full recount and status update as for a check; unchecking a substitute
				// lowers subs by one.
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
				
				tv_numj.setText("SUBS: " + Integer.toString(subs));
				if(subs<4 && subs>-1 && numj == 11)
				{
					bt_num_s.setBackgroundResource(R.drawable.bolaverde);
				}
				else
				{
					bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
				}
			}

	}

	/**
	 * Key code 4 is the Android back key; returning true consumes it, so the player can leave only
	 * through the on-screen buttons.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == 4)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Routes button taps. The goalkeeper and position buttons reopen a selection screen and close
	 * this one, and the confirm button runs the checks and the handover to the game.
	 */
	@Override
	public void onClick(View v) {

		if (v == bt_gk) {
			Intent i = new Intent(this, Substit_gk_ingame.class);
			i.putExtra("taca", taca);
			i.putExtra("minutes", minutes);
			// The goalkeeper screen gets no "choice" extra. State and all six matches are written
			// back to the application before it starts, because the new activity reads them from
			// there.
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication())
			.setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		// Each position button relaunches this activity with its own choice (2 = midfield, 3 =
		// attack, 1 = defence). Selections survive the switch only through e.user11 and the match
		// tactics stored in the application.
		if (v == bt_med) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 2;
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes", minutes);
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication())
			.setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		if (v == bt_atk) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 3;
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes", minutes);
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication())
			.setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		if (v == bt_def) {
			Intent i = new Intent(this, Substit_fp_ingame.class);
			int c = 1;
			i.putExtra("choice", c);
			i.putExtra("taca", taca);
			i.putExtra("minutes", minutes);
			i.putExtra("prolog", prolog);
			((PassarEstrutura) this.getApplication())
			.setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			startActivity(i);
			finish();
		}
		
		// Confirm requires exactly 11 players, at most 3 substitutes, and exactly one goalkeeper,
		// before anything is written.
		if (v == bt_num_s2) {
			// Checks run in this order: 11 players, then exactly one goalkeeper in e.user11, then
			// no more than 3 substitutions. Only the first failure is shown.
			if (numj == 11) {
				int ngk = 0;

				// Goalkeepers are counted over the whole of e.user11, so one chosen earlier on the
				// goalkeeper screen counts here.
				for (int m = 0; m < (e.user11.size()); m++) {
					if (e.user11.get(m).getPosicao().equals("GK")) {
						ngk += 1;
					}
				}
				if (ngk == 0) {
					showPopUp1();
				} else if (ngk > 1) {
					showPopUp2();

				} else if (subs > 3) {
					// More than 3 players in the current eleven are not starters.
					showPopUp3();
				} else
				{
					// NAO TACA
					if(!taca)
					{
						// League match: before minute 45 it returns to Show_game, otherwise to
						// Show_game2. The two minute tests cover every value, so exactly one runs.
						if(minutes<45)
						{
							// Each exit first drops substituted-off players from user18, then
							// commits eq_act and the strategy to the match tactic, and only then
							// publishes state and leaves.
							deleteUser18();
							substituicoesfinais();
							Intent i = new Intent(this, Show_game.class);
							((PassarEstrutura) this.getApplication())
							.setSomeVariable(e);
							((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
							i.putExtra("minutes", minutes);
							startActivity(i);
							finish();
						}
						if(minutes>=45)
						{
							deleteUser18();
							substituicoesfinais();
							Intent i = new Intent(this, Show_game2.class);
							((PassarEstrutura) this.getApplication())
							.setSomeVariable(e);
							((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
							i.putExtra("minutes", minutes);
							startActivity(i);
							finish();
						}
					}
					// Cup match: the prolog flag picks Show_game_tacaProlog whatever the minute;
					// otherwise minute 45 splits Show_game_taca from Show_game_taca2.
					if(taca)
					{
						if(prolog)
						{
							deleteUser18();
							substituicoesfinais();	
							Intent i = new Intent(this, Show_game_tacaProlog.class);
							((PassarEstrutura) this.getApplication())
							.setSomeVariable(e);
							((PassarEstrutura) this.getApplication()).setJogo_taca(um);
							// Cup exits publish only the first match, through setJogo_taca, rather
							// than all six through setJogos.
							i.putExtra("minutes", minutes);
							startActivity(i);
							finish();
						}
						else
						{
							if(minutes<45)
							{
								deleteUser18();
								substituicoesfinais();
								Intent i = new Intent(this, Show_game_taca.class);
								((PassarEstrutura) this.getApplication())
								.setSomeVariable(e);
								((PassarEstrutura) this.getApplication()).setJogo_taca(um);
								i.putExtra("minutes", minutes);
								startActivity(i);
								finish();
							}
							if(minutes>=45)
							{
								deleteUser18();
								substituicoesfinais();
								Intent i = new Intent(this, Show_game_taca2.class);
								((PassarEstrutura) this.getApplication())
								.setSomeVariable(e);
								((PassarEstrutura) this.getApplication()).setJogo_taca(um);
								i.putExtra("minutes", minutes);
								startActivity(i);
								finish();
							}
						}
					}
				}
			} else {
				// Fewer or more than 11 players selected.
				showPopUp4();
			}
		}
	}

	/**
	 * Warning shown when the confirmed eleven has no goalkeeper; the Close button only dismisses
	 * it.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You have to select at least one Goalkeeper");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing but close the dialog
			}
		});

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	/**
	 * Warning shown when confirm is pressed without exactly 11 selected players.
	 */
	private void showPopUp4() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You have to select 11 players");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing but close the dialog
			}
		});

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Warning shown when the confirmed eleven has more than one goalkeeper.
	 */
	private void showPopUp2() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You only can play with one Goalkeeper");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing but close the dialog
			}
		});

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Shown when the confirmed 11 need more than 3 substitutions.
	 */
	private void showPopUp3() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You can't do more than 3 substitutions");
		// A null listener still lets the Close button dismiss the dialog.
		helpBuilder.setPositiveButton("Close", null);
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Returns the current eleven of the user's side in the first match, in order um to seis, whose
	 * home or away team equals the user's team. It returns the home tactic's list when the user is
	 * home, otherwise the away one.
	 */
	private ArrayList<Jogador> getTitulares() {
		ArrayList<Jogador> titulares = new ArrayList<Jogador>();

		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = um.getTactica_casa().getOnzeActual();
			} else {
				titulares = um.getTactica_fora().getOnzeActual();
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = dois.getTactica_casa().getOnzeActual();
			} else {
				titulares = dois.getTactica_fora().getOnzeActual();
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = tres.getTactica_casa().getOnzeActual();
			} else {
				titulares = tres.getTactica_fora().getOnzeActual();
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = quatro.getTactica_casa().getOnzeActual();
			} else {
				titulares = quatro.getTactica_fora().getOnzeActual();
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = cinco.getTactica_casa().getOnzeActual();
			} else {
				titulares = cinco.getTactica_fora().getOnzeActual();
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				titulares = seis.getTactica_casa().getOnzeActual();
			} else {
				titulares = seis.getTactica_fora().getOnzeActual();
			}
		}
		// When no match involves the user's team, this returns the new empty list, so the current
		// eleven starts empty.
		return titulares;
	}

	/**
	 * Same search as getTitulares, returning the starting eleven from the user's side tactic, or
	 * an empty list when no match has the user's team.
	 */
	private ArrayList<Jogador> getEquipaInicial() {
		ArrayList<Jogador> equipaInicial = new ArrayList<Jogador>();

		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = um.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = um.getTactica_fora().getEquipaInicial();
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = dois.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = dois.getTactica_fora().getEquipaInicial();
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = tres.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = tres.getTactica_fora().getEquipaInicial();
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = quatro.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = quatro.getTactica_fora().getEquipaInicial();
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = cinco.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = cinco.getTactica_fora().getEquipaInicial();
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				equipaInicial = seis.getTactica_casa().getEquipaInicial();
			} else {
				equipaInicial = seis.getTactica_fora().getEquipaInicial();
			}
		}
		return equipaInicial;
	}
	
	/**
	 * Finds the user's match with the same search and applies the new eleven to that side's
	 * tactic. It then refreshes the match's indicators and copies the user's chosen strategy into
	 * the tactic; with no matching match it does nothing.
	 */
	public void substituicoesfinais() {
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				// The new eleven goes into the tactic before refreshIndicadores runs, and the
				// strategy is set last.
				um.getTactica_casa().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				um.getTactica_fora().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| dois.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				dois.getTactica_casa().substituir_utilizados(eq_act);
				dois.refreshIndicadores();
				dois.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				dois.getTactica_fora().substituir_utilizados(eq_act);
				dois.refreshIndicadores();
				dois.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| tres.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				tres.getTactica_casa().substituir_utilizados(eq_act);
				tres.refreshIndicadores();
				tres.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				tres.getTactica_fora().substituir_utilizados(eq_act);
				tres.refreshIndicadores();
				tres.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				quatro.getTactica_casa().substituir_utilizados(eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				quatro.getTactica_fora().substituir_utilizados(eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				cinco.getTactica_casa().substituir_utilizados(eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				cinco.getTactica_fora().substituir_utilizados(eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		} else if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| seis.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				seis.getTactica_casa().substituir_utilizados(eq_act);
				seis.refreshIndicadores();
				seis.getTactica_casa().setEstrategia(e.user.getEstrategia());
			} else {
				seis.getTactica_fora().substituir_utilizados(eq_act);
				seis.refreshIndicadores();
				seis.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
	}
	
	/**
	 * Removes from user18 every starter who is no longer in the current eleven, so substituted-off
	 * players cannot be picked again. Players who came on stay in the squad.
	 */
	public void deleteUser18() {
		for (int i = 0; i < (e.user18.size()); i++) {
			int sair = 0;
			int sair2 = 0;
			for (int j = 0; j < (eq_ini.size()); j++) {
				// A player is removed only if found in eq_ini with no equals() match in eq_act.
				// For example, with starter A replaced by L, A is removed while L and unused
				// players stay.
				if (e.user18.get(i).equals(eq_ini.get(j))) {
					for (int k = 0; k < (eq_act.size()); k++) {
						if (e.user18.get(i).equals(eq_act.get(k))) {
							sair = 1;
						}
					}
					if (sair == 1 || sair2 == 1) {
					} else {
						e.user18.remove(i);
						// Removing shifts later entries down, so the outer scan restarts: i
						// becomes -1 and the loop increment brings it back to 0. It ends once a
						// full pass removes nothing.
						i = -1;
						sair = 0;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Writes the database's teams, coaches, players and stadiums, plus the Estrutura's info,
	 * results, cup results, user18 and user11, to files with a "_shared" suffix. The first
	 * IOException stops the remaining saves.
	 */
	public void gravar_shared() {
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt", this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt", this);
			e.db.saveJogadores("salveiJogadores_shared.txt", this);
			e.db.saveEstadios("salveiEstadios_shared.txt", this);
			e.saveInformacoes(this, "salveiInfo_shared.txt");
			e.saveResultados(this, "salveiResultados_shared.txt");
			e.saveResultados_taca(this, "salveiResultados_taca_shared.txt");
			e.saveUser18(this, "salveiUser18_shared.txt");
			e.saveUser11(this, "salveiUser11_shared.txt");
		} catch (IOException e) {

			// Inside the catch, e names the caught IOException, which hides the Estrutura field.
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}
}
