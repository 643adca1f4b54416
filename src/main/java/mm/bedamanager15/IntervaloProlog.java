/*
 * Shows the extra-time break screen of a cup match that the player's club is in, and lets the
 * player resume play, make substitutions or change mentality. onCreate takes the shared game state
 * and the match from the application object, loads the user side's current and starting elevens,
 * and fills the scoreboard through editView. Each button first writes the database and results to
 * the "_shared" files, hands the match and state back to the application object, starts the next
 * screen and finishes this one. PLAY also trims the user18 list and commits the current eleven and
 * strategy to the user's tactic.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class IntervaloProlog extends Activity implements View.OnClickListener{

	protected Button bt_ko;
	protected Button bt_subs;
	protected Button bt_ment;
	protected TextView casa_result;
	protected TextView fora_result;
	protected TextView club_casa;
	protected TextView club_fora;
	protected TextView casa_poss;
	protected TextView fora_poss;
	protected TextView casa_gc;
	protected TextView fora_gc;
	protected TextView casa_ment;
	protected TextView fora_ment;
	protected TextView casa_tact;
	protected TextView fora_tact;
	protected TextView titulo;
	/**
	 * Current eleven of the user's side, filled in onCreate. editView counts its positions for the
	 * user's formation, and deleteUser18 and substituicoesfinais both use it.
	 */
	protected ArrayList<Jogador> eq_act=new ArrayList<Jogador>();
	/**
	 * Eleven that started the match for the user's side. deleteUser18 compares it with eq_act to
	 * find who has been taken off.
	 */
	protected ArrayList<Jogador> eq_ini=new ArrayList<Jogador>();
	
	/**
	 * Game state shared between screens through the application object. Its db resolves the
	 * player's club through id_eq_player, and it is stored back before this screen is left.
	 */
	private Estrutura estrutura;
	/**
	 * Match in progress. It is read with getJogo1 but stored back with setJogo_taca when a button
	 * leaves this screen.
	 */
	private Jogo_user jogo;


	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.intervalo);

		// Both casts require the application class to be PassarEstrutura, or a ClassCastException
		// is thrown.
		estrutura = ((PassarEstrutura) this.getApplication()).getSomeVariable(); 
		jogo = ((PassarEstrutura) this.getApplication()).getJogo1(); 

		bt_ko = (Button) findViewById(R.id.bt_int_ko);

		bt_subs = (Button) findViewById(R.id.bt_int_subst);
		bt_ment = (Button) findViewById(R.id.bt_int_ment);

		casa_result = (TextView) findViewById(R.id.int_casa_result);
		fora_result = (TextView) findViewById(R.id.int_fora_result);
		club_casa = (TextView) findViewById(R.id.int_casa_club);
		club_fora = (TextView) findViewById(R.id.int_fora_club);
		casa_poss = (TextView) findViewById(R.id.int_casa_possession);
		fora_poss = (TextView) findViewById(R.id.int_fora_possession);
		casa_gc = (TextView) findViewById(R.id.int_casa_GoalChances);
		fora_gc = (TextView) findViewById(R.id.int_fora_GoalChances);
		casa_ment = (TextView) findViewById(R.id.int_casa_Mentality);
		fora_ment = (TextView) findViewById(R.id.int_fora_Mentality);
		casa_tact = (TextView) findViewById(R.id.int_casa_Tactic);
		fora_tact = (TextView) findViewById(R.id.int_fora_Tactic);
		titulo = (TextView) findViewById(R.id.int_titulo);



		// Title and button label are set in code, replacing whatever text the layout holds.
		titulo.setText("EXTRA-TIME");

		bt_ko.setText("PLAY");

		bt_ko.setOnClickListener(this);
		bt_subs.setOnClickListener(this);
		bt_ment.setOnClickListener(this);

		// The elevens must be loaded before editView, because it counts positions in eq_act. Both
		// stay empty lists when the player's club plays neither side.
		eq_act=getTitulares();
		eq_ini=getEquipaInicial();
		// The user's club is found by comparing each side with db.getEquipa(id_eq_player). If
		// neither side matches, the scoreboard keeps the layout's contents. The second argument is
		// 0 for home and 1 for away.
		if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				editView(jogo, 0);

			}
			else{ editView(jogo, 1);}
		}
	}

	public void editView(Jogo_user hoje, int lado){

		//COR DE FUNDO
		if (hoje.getCasa().getId()==1 ||hoje.getCasa().getId()==7 || hoje.getCasa().getId()==6 || hoje.getCasa().getId()==9 ||hoje.getCasa().getId()==10 || hoje.getCasa().getId()==11 || hoje.getCasa().getId()==15 || hoje.getCasa().getId()==20 || hoje.getCasa().getId()==41 || hoje.getCasa().getId()==43 || hoje.getCasa().getId()==55 || hoje.getCasa().getId()==58 || hoje.getCasa().getId()==60 || hoje.getCasa().getId()==28 || hoje.getCasa().getId()==21 || hoje.getCasa().getId()==25 ||hoje.getCasa().getId()==26 )
			club_casa.setBackgroundResource(R.drawable.rounded_corners_red);

		// Together with the red group above, the nine colour groups cover ids 1 to 60, each id in
		// exactly one group. Any other id keeps the layout's background.
		if (hoje.getCasa().getId()==3 || hoje.getCasa().getId()==14 || hoje.getCasa().getId()==29 || hoje.getCasa().getId()==30 || hoje.getCasa().getId()==34 || hoje.getCasa().getId()==36 || hoje.getCasa().getId()==38 || hoje.getCasa().getId()==39 || hoje.getCasa().getId()==44 || hoje.getCasa().getId()==45 || hoje.getCasa().getId()==46 || hoje.getCasa().getId()==48 || hoje.getCasa().getId()==51 || hoje.getCasa().getId()==53 || hoje.getCasa().getId()==56)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_white);

		if (hoje.getCasa().getId()==12)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_yellow);

		if (hoje.getCasa().getId()==5 || hoje.getCasa().getId()==16 || hoje.getCasa().getId()==17 || hoje.getCasa().getId()==24|| hoje.getCasa().getId()==33 || hoje.getCasa().getId()==57)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_lightblue);

		if (hoje.getCasa().getId()==2 || hoje.getCasa().getId()==4 || hoje.getCasa().getId()==8 || hoje.getCasa().getId()==19 || hoje.getCasa().getId()==23 || hoje.getCasa().getId()==31 || hoje.getCasa().getId()==40 || hoje.getCasa().getId()==42 || hoje.getCasa().getId()==47 || hoje.getCasa().getId()==52)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_blue);

		if (hoje.getCasa().getId()==49)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_orange);

		if (hoje.getCasa().getId()==13 || hoje.getCasa().getId()==22 || hoje.getCasa().getId()==37)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_black);

		if (hoje.getCasa().getId()==18 || hoje.getCasa().getId()==50)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_purple);

		if (hoje.getCasa().getId()==27 || hoje.getCasa().getId()==32 || hoje.getCasa().getId()==35 || hoje.getCasa().getId()==54 || hoje.getCasa().getId()==59)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_green);




		//-------------------------FORA---------------------

		if (hoje.getFora().getId()==1 ||hoje.getFora().getId()==7 || hoje.getFora().getId()==6 || hoje.getFora().getId()==9 ||hoje.getFora().getId()==10 || hoje.getFora().getId()==11 || hoje.getFora().getId()==15 || hoje.getFora().getId()==20 || hoje.getFora().getId()==41 || hoje.getFora().getId()==43 || hoje.getFora().getId()==55 || hoje.getFora().getId()==58 || hoje.getFora().getId()==60 || hoje.getFora().getId()==28 || hoje.getFora().getId()==21 || hoje.getFora().getId()==25 ||hoje.getFora().getId()==26 )
			club_fora.setBackgroundResource(R.drawable.rounded_corners_red);

		// Same id-to-colour groups as for the home side, applied to the away label.
		if (hoje.getFora().getId()==3 || hoje.getFora().getId()==14 || hoje.getFora().getId()==29 || hoje.getFora().getId()==30 || hoje.getFora().getId()==34 || hoje.getFora().getId()==36 || hoje.getFora().getId()==38 || hoje.getFora().getId()==39 || hoje.getFora().getId()==44 || hoje.getFora().getId()==45 || hoje.getFora().getId()==46 || hoje.getFora().getId()==48 || hoje.getFora().getId()==51 || hoje.getFora().getId()==53 || hoje.getFora().getId()==56)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_white);

		if (hoje.getFora().getId()==12)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_yellow);

		if (hoje.getFora().getId()==5 || hoje.getFora().getId()==16 || hoje.getFora().getId()==17 || hoje.getFora().getId()==24|| hoje.getFora().getId()==33 || hoje.getFora().getId()==57)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_lightblue);

		if (hoje.getFora().getId()==2 || hoje.getFora().getId()==4 || hoje.getFora().getId()==8 || hoje.getFora().getId()==19 || hoje.getFora().getId()==23 || hoje.getFora().getId()==31 || hoje.getFora().getId()==40 || hoje.getFora().getId()==42 || hoje.getFora().getId()==47 || hoje.getFora().getId()==52)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_blue);

		if (hoje.getFora().getId()==49)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_orange);

		if (hoje.getFora().getId()==13 || hoje.getFora().getId()==22 || hoje.getFora().getId()==37)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_black);

		if (hoje.getFora().getId()==18 || hoje.getFora().getId()==50)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_purple);

		if (hoje.getFora().getId()==27 || hoje.getFora().getId()==32 || hoje.getFora().getId()==35 || hoje.getFora().getId()==54 || hoje.getFora().getId()==59)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_green);


		//---------------------MARCADORES-----------------------

		club_casa.setText(hoje.getCasa().getNome());
		// Color.parseColor throws IllegalArgumentException if the club's secondary colour string
		// is not in a format it accepts, such as "#RRGGBB".
		club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));


		// Possession is held as a count out of 90 and turned into a percentage by truncation. For
		// example, 54 gives 60.0, so 60% home and 40% away; 50 gives 55.55, so 55% home and 45%
		// away. The away share is the remainder, so the two figures add to 100.
		int poss_casa=(int) (((double)hoje.getPoss_casa()/(double)90)*100);
		int poss_fora=100 - poss_casa;

		int ndef=0, nmed=0, natk=0;		

		// Only DEF, MED and ATK are counted, so any other position, such as a goalkeeper, adds to
		// no group. With 4 DEF, 4 MED and 2 ATK on the pitch, the user's side shows "4 - 4 - 2".
		for (int j=0; j<eq_act.size(); j++){
			if (eq_act.get(j).getPosicao().equals("DEF")){ndef++;}
			if (eq_act.get(j).getPosicao().equals("MED")){nmed++;}
			if (eq_act.get(j).getPosicao().equals("ATK")){natk++;}
		}

		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));
		casa_poss.setText(Integer.toString(poss_casa) + "%");
		fora_poss.setText(Integer.toString(poss_fora) + "%");
		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));
		casa_ment.setText(hoje.getTactica_casa().getNomeEstrategia());
		fora_ment.setText(hoje.getTactica_fora().getNomeEstrategia());

		// Only the user's side uses the live count from eq_act. The opponent's line comes from the
		// counts stored in its tactic.
		if (hoje.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			casa_tact.setText(Integer.toString(ndef) + " - " + Integer.toString(nmed) + " - " + Integer.toString(natk));
			fora_tact.setText(Integer.toString(hoje.getTactica_fora().getnDefs()) + " - " + Integer.toString(hoje.getTactica_fora().getnAMeds()) + " - " + Integer.toString(hoje.getTactica_fora().getnATKs()));
		}
		else{
			fora_tact.setText(Integer.toString(ndef) + " - " + Integer.toString(nmed) + " - " + Integer.toString(natk));
			casa_tact.setText(Integer.toString(hoje.getTactica_casa().getnDefs()) + " - " + Integer.toString(hoje.getTactica_casa().getnAMeds()) + " - " + Integer.toString(hoje.getTactica_casa().getnATKs()));
		}
	}

	/**
	 * Writes the user's current eleven into their side's tactic, recalculates the match
	 * indicators, then copies the user's chosen strategy into that tactic. Does nothing when the
	 * player's club plays neither side.
	 */
	public void substituicoesfinais(){

		if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					jogo.getTactica_casa().substituir_utilizados(eq_act);
					jogo.refreshIndicadores();
					jogo.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());
			}
			else{
					jogo.getTactica_fora().substituir_utilizados(eq_act);
					jogo.refreshIndicadores();
					jogo.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}
		}
	}


	/**
	 * Every branch saves, stores the match and state in the application object, starts its screen
	 * and calls finish, so this screen is not kept behind the next one.
	 */
	public void onClick(View v) {

		if (v == this.bt_ko) {

			// The squad list is trimmed and the tactic updated before the match is handed to the
			// application object, so the next screen receives the committed lineup.
			deleteUser18();
			substituicoesfinais();

			int minutes=0;

			Intent myIntent = new Intent(this, Show_game_tacaProlog.class);
			gravar_shared();
			((PassarEstrutura) this.getApplication()).setJogo_taca(jogo);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);

			// The next screen gets 0 as its "minutes" extra.
			myIntent.putExtra("minutes", minutes);

			startActivity(myIntent);
			finish();

		}

		else if (v == this.bt_subs) {

			// Substitutions and mentality both send the same two boolean extras, set to true, and
			// neither branch changes the tactic here.
			Intent myIntent = new Intent(this, Substit.class);
			gravar_shared();
			((PassarEstrutura) this.getApplication()).setJogo_taca(jogo);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
			myIntent.putExtra("taca", true);
			myIntent.putExtra("prolog", true);

			startActivity(myIntent);
			finish();

		}

		else if (v == this.bt_ment) {

			Intent myIntent = new Intent(this, Intervalo_estrategia.class);
			gravar_shared();
			((PassarEstrutura) this.getApplication()).setJogo_taca(jogo);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
			myIntent.putExtra("taca", true);
			myIntent.putExtra("prolog", true);

			startActivity(myIntent);
			finish();

		}
	}

	/**
	 * Returns the starting eleven from the user side's tactic, or a new empty list when the
	 * player's club plays neither side.
	 */
	private ArrayList<Jogador> getEquipaInicial() {

		ArrayList<Jogador> equipa = new ArrayList<Jogador>();

		if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo.getTactica_casa().getEquipaInicial();				
			}
			else{
				equipa = jogo.getTactica_fora().getEquipaInicial();
			}
		}
		return equipa;
	}


	/**
	 * Uses the same side choice as getEquipaInicial, but returns the tactic's current eleven
	 * instead of the starting one.
	 */
	private ArrayList<Jogador> getTitulares() {
		ArrayList<Jogador> equipa = new ArrayList<Jogador>();

		if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || jogo.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if (jogo.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo.getTactica_casa().getOnzeActual();

			}
			else{
				equipa = jogo.getTactica_fora().getOnzeActual();
			}
		}
		return equipa;
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed by returning true, so the break can only be left through the
		// three buttons. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// Removes from user18 the starting players who are no longer on the pitch
	public void deleteUser18(){

		// Removes each user18 entry that is in eq_ini but not in eq_act. After a removal, i is set
		// to -1 so the loop's i++ restarts the scan at 0, since removing shifts later entries
		// down. Example: user18 [A,B,C], eq_ini has A and B, eq_act has A and a substitute S. B is
		// removed and the scan restarts; A stays because it is in eq_act, and C stays because it
		// is not in eq_ini. The result is [A,C].
		for(int i=0; i<estrutura.user18.size(); i++){
			int sair=0;
			int sair2=0;
			for (int j=0; j<eq_ini.size(); j++){

				if (estrutura.user18.get(i).equals(eq_ini.get(j))){

					// sair becomes 1 when this user18 player is still in the current eleven. It is
					// declared fresh for each i, so it never carries over to the next entry.
					for (int k=0; k<eq_act.size(); k++){
						if (estrutura.user18.get(i).equals(eq_act.get(k))){sair=1;}
					}

					if (sair!=1 && sair2!=1){
						estrutura.user18.remove(i);
						i=-1; sair=0;
						break;
					}

				}
			}
		}
	}

	/**
	 * Writes the seven data files under fixed "_shared" names, passing this Activity as context.
	 * An IOException from any save skips the saves after it and prints a trace. The caller still
	 * goes on to start the next screen.
	 */
	public void gravar_shared(){

		try {
			estrutura.db.saveEquipas("salveiEquipas_shared.txt", this);
			estrutura.db.saveTreinadores("salveiTreinadores_shared.txt", this);
			estrutura.db.saveJogadores("salveiJogadores_shared.txt", this);
			estrutura.db.saveEstadios("salveiEstadios_shared.txt", this);
			estrutura.saveInformacoes(this, "salveiInfo_shared.txt");
			estrutura.saveResultados(this, "salveiResultados_shared.txt");
			estrutura.saveResultados_taca(this, "salveiResultados_taca_shared.txt");

		} catch (IOException ex) {
			ex.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}

}
