/*
 * Shows the half-time summary of the user's match and lets the user start the second half, make
 * substitutions or change mentality. onCreate takes the shared Estrutura and the round's Jogo_user
 * objects from the PassarEstrutura application object. It loads only jogo1 when taca is set, and
 * games two to six as well otherwise. It then finds the game whose home or away team equals the
 * user's team, captures that side's current and initial line-ups, and fills the score, possession,
 * chances, mentality and formation views through editView. Each button writes the games back into
 * the application object, starts the next activity and finishes this one; the intents carry only
 * the taca and prolog flags or a starting minute.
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

/**
 * Activity that is its own click listener; onClick tells the three buttons apart by reference
 * comparison, so every button registered here must have a matching branch there.
 */
public class Intervalo extends Activity implements View.OnClickListener {

	/**
	 * Kickoff, substitution and mentality buttons, bound in onCreate and compared by identity in
	 * onClick.
	 */
	protected Button bt_ko;
	protected Button bt_subs;
	protected Button bt_ment;
	
	/**
	 * Paired home (casa) and away (fora) labels filled by editView; casa_tact and fora_tact show a
	 * formation as DEF - MED - ATK counts.
	 */
	protected TextView club_casa;
	protected TextView club_fora;
	protected TextView casa_result;
	protected TextView fora_result;
	protected TextView casa_poss;
	protected TextView fora_poss;
	protected TextView casa_gc;
	protected TextView fora_gc;
	protected TextView casa_ment;
	protected TextView fora_ment;
	protected TextView casa_tact;
	protected TextView fora_tact;
	
	/**
	 * Shared game state read from the application in onCreate and written back to it in onClick
	 * before each switch of activity.
	 */
	private Estrutura estrutura;
	
	/**
	 * Current eleven of the user's side, as returned by the tactic's getOnzeActual; onCreate
	 * always replaces this initial list, and the replacement is empty when no loaded game involves
	 * the user's team.
	 */
	protected ArrayList<Jogador> eq_act = new ArrayList<Jogador>();
	/**
	 * Initial line-up of the user's side from getEquipaInicial; together with eq_act it lets
	 * deleteUser18 find starters missing from the current eleven.
	 */
	protected ArrayList<Jogador> eq_ini = new ArrayList<Jogador>();
	
	/**
	 * Read from the "taca" extra; when true only jogo1 is loaded, and it selects which application
	 * getters and setters are used and which second-half screen follows.
	 */
	private boolean taca;
	/**
	 * Read from the "prolog" extra and passed on to the substitution and mentality screens; at
	 * kickoff it matters only in cup mode, where it picks Show_game_tacaProlog at minute 0 over
	 * Show_game_taca2 at minute 45.
	 */
	private boolean prolog;
	
	
	/**
	 * Order matters here: the extras and games must be loaded before getTitulares and
	 * getEquipaInicial run, since both search the game fields for the user's team. The views must
	 * be bound before editView writes to them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalo);
		// getExtras() must be non-null, so the launching intent has to carry extras; a missing key
		// reads as false through getBoolean.
		taca = this.getIntent().getExtras().getBoolean("taca");
		prolog = this.getIntent().getExtras().getBoolean("prolog");
		
		// The application object is the hand-off point between activities; onClick uses the
		// matching setters on the same object.
		estrutura = ((PassarEstrutura)this.getApplication()).getSomeVariable();
		jogo1 = ((PassarEstrutura)this.getApplication()).getJogo1();
		// In cup mode the fields dois to seis stay null, so each lookup below needs the user's
		// team to be found in jogo1 first.
		if(!taca){
		  dois = ((PassarEstrutura)this.getApplication()).getJogo2();
		  tres = ((PassarEstrutura)this.getApplication()).getJogo3();
		  quatro = ((PassarEstrutura)this.getApplication()).getJogo4();
		  cinco = ((PassarEstrutura)this.getApplication()).getJogo5();
		  seis = ((PassarEstrutura)this.getApplication()).getJogo6();
        }
		
		
		
		
		bt_ko = (Button)findViewById(R.id.bt_int_ko);
		bt_subs = (Button)findViewById(R.id.bt_int_subst);
		bt_ment = (Button)findViewById(R.id.bt_int_ment);
	
		club_casa = (TextView)findViewById(R.id.int_casa_club);
		club_fora = (TextView)findViewById(R.id.int_fora_club);
		casa_result = (TextView)findViewById(R.id.int_casa_result);
		fora_result = (TextView)findViewById(R.id.int_fora_result);
		casa_poss = (TextView)findViewById(R.id.int_casa_possession);
		fora_poss = (TextView)findViewById(R.id.int_fora_possession);
		casa_gc = (TextView)findViewById(R.id.int_casa_GoalChances);
		fora_gc = (TextView)findViewById(R.id.int_fora_GoalChances);
		casa_ment = (TextView)findViewById(R.id.int_casa_Mentality);
		fora_ment = (TextView)findViewById(R.id.int_fora_Mentality);
		casa_tact = (TextView)findViewById(R.id.int_casa_Tactic);
		fora_tact = (TextView)findViewById(R.id.int_fora_Tactic);

        // eq_act must be filled before editView runs, because editView counts positions in it.
        eq_act = getTitulares();
        eq_ini = getEquipaInicial();
		


// The user's team is compared with equals against the Equipa that the database returns for
// estrutura.id_eq_player; the second argument of editView is 0 for home and 1 for away.
if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(jogo1,0);}
		else{editView(jogo1,1);}}
		
		// Outside cup mode, games two and three form an else-if pair, while games four, five and
		// six are tested independently, so editView runs once for each of those checks that
		// matches.
		if(!taca){
		if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(dois,0);}
		else{editView(dois,1);}
		}
		else if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(tres,0);}
		else{editView(tres,1);}
		
		}
		
		if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(quatro,0);}
		else{editView(quatro,1);}
		
		}
		if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(cinco,0);}
		else{editView(cinco,1);}
		
		}
		if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			editView(seis,0);}
		else{editView(seis,1);}
		
		}
		}
		
		// All three buttons are routed to this activity's onClick.
		bt_ko.setOnClickListener(this);
		bt_subs.setOnClickListener(this);
		bt_ment.setOnClickListener(this);
	}
	
	/**
	 * Games of the current round as supplied by the application; only jogo1 is loaded in cup mode.
	 */
	private Jogo_user jogo1;
	private Jogo_user dois;
	private Jogo_user tres;
	private Jogo_user quatro;
	private Jogo_user cinco;
	private Jogo_user seis;
	
	/**
	 * Fills the half-time panel for one game: club colours and names, score, possession, chance
	 * counts, mentality names and formations. The user's side shows a formation counted from
	 * eq_act, and the opponent shows the counts configured in its tactic.
	 */
	public void editView(Jogo_user hoje, int i){
		
		// background colour of each club name, chosen by team id
		if(hoje.getCasa().getId() == 1||hoje.getCasa().getId() == 7||hoje.getCasa().getId() == 6
		||hoje.getCasa().getId() == 9||hoje.getCasa().getId() == 10||hoje.getCasa().getId() == 11
		||hoje.getCasa().getId() == 15||hoje.getCasa().getId() == 20||hoje.getCasa().getId() == 41
		||hoje.getCasa().getId() == 43||hoje.getCasa().getId() == 55||hoje.getCasa().getId() == 58
		||hoje.getCasa().getId() == 60||hoje.getCasa().getId() == 28||hoje.getCasa().getId() == 21
		||hoje.getCasa().getId() == 25||hoje.getCasa().getId() == 26)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_red);
		// Ids 1 to 60 each appear in exactly one of these lists, so at most one background is set
		// per label; any other id keeps the background from the layout.
		if(hoje.getCasa().getId() == 3||hoje.getCasa().getId() == 14||hoje.getCasa().getId() == 29
		||hoje.getCasa().getId() == 30||hoje.getCasa().getId() == 34||hoje.getCasa().getId() == 36
		||hoje.getCasa().getId() == 38||hoje.getCasa().getId() == 39||hoje.getCasa().getId() == 44
		||hoje.getCasa().getId() == 45||hoje.getCasa().getId() == 46||hoje.getCasa().getId() == 48
		||hoje.getCasa().getId() == 51||hoje.getCasa().getId() == 53||hoje.getCasa().getId() == 56)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_white);	
		if(hoje.getCasa().getId() == 12)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_yellow);	
		if(hoje.getCasa().getId() == 5||hoje.getCasa().getId() == 16||hoje.getCasa().getId() == 17
		||hoje.getCasa().getId() == 24||hoje.getCasa().getId() == 33||hoje.getCasa().getId() == 57)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_lightblue);	
		if(hoje.getCasa().getId() == 2||hoje.getCasa().getId() == 4||hoje.getCasa().getId() == 8
		||hoje.getCasa().getId() == 19||hoje.getCasa().getId() == 23||hoje.getCasa().getId() == 31
		||hoje.getCasa().getId() == 40||hoje.getCasa().getId() == 42||hoje.getCasa().getId() == 47
		||hoje.getCasa().getId() == 52)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_blue);	
		if(hoje.getCasa().getId() == 49)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_orange);	
		if(hoje.getCasa().getId() == 13||hoje.getCasa().getId() == 22||hoje.getCasa().getId() == 37)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_black);	
		if(hoje.getCasa().getId() == 18||hoje.getCasa().getId() == 50)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_purple);	
		if(hoje.getCasa().getId() == 27||hoje.getCasa().getId() == 32||hoje.getCasa().getId() == 35
		||hoje.getCasa().getId() == 54||hoje.getCasa().getId() == 59)
		club_casa.setBackgroundResource(R.drawable.rounded_corners_green);

		
		// The same id-to-colour lists as for the home side, applied to the away label.
		if(hoje.getFora().getId() == 1||hoje.getFora().getId() == 7||hoje.getFora().getId() == 6
		||hoje.getFora().getId() == 9||hoje.getFora().getId() == 10||hoje.getFora().getId() == 11
		||hoje.getFora().getId() == 15||hoje.getFora().getId() == 20||hoje.getFora().getId() == 41
		||hoje.getFora().getId() == 43||hoje.getFora().getId() == 55||hoje.getFora().getId() == 58
		||hoje.getFora().getId() == 60||hoje.getFora().getId() == 28||hoje.getFora().getId() == 21
		||hoje.getFora().getId() == 25||hoje.getFora().getId() == 26)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_red);
		if(hoje.getFora().getId() == 3||hoje.getFora().getId() == 14||hoje.getFora().getId() == 29
		||hoje.getFora().getId() == 30||hoje.getFora().getId() == 34||hoje.getFora().getId() == 36
		||hoje.getFora().getId() == 38||hoje.getFora().getId() == 39||hoje.getFora().getId() == 44
		||hoje.getFora().getId() == 45||hoje.getFora().getId() == 46||hoje.getFora().getId() == 48
		||hoje.getFora().getId() == 51||hoje.getFora().getId() == 53||hoje.getFora().getId() == 56)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_white);	
		if(hoje.getFora().getId() == 12)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_yellow);	
		if(hoje.getFora().getId() == 5||hoje.getFora().getId() == 16||hoje.getFora().getId() == 17
		||hoje.getFora().getId() == 24||hoje.getFora().getId() == 33||hoje.getFora().getId() == 57)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_lightblue);	
		if(hoje.getFora().getId() == 2||hoje.getFora().getId() == 4||hoje.getFora().getId() == 8
		||hoje.getFora().getId() == 19||hoje.getFora().getId() == 23||hoje.getFora().getId() == 31
		||hoje.getFora().getId() == 40||hoje.getFora().getId() == 42||hoje.getFora().getId() == 47
		||hoje.getFora().getId() == 52)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_blue);	
		if(hoje.getFora().getId() == 49)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_orange);	
		if(hoje.getFora().getId() == 13||hoje.getFora().getId() == 22||hoje.getFora().getId() == 37)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_black);	
		if(hoje.getFora().getId() == 18||hoje.getFora().getId() == 50)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_purple);	
		if(hoje.getFora().getId() == 27||hoje.getFora().getId() == 32||hoje.getFora().getId() == 35
		||hoje.getFora().getId() == 54||hoje.getFora().getId() == 59)
		club_fora.setBackgroundResource(R.drawable.rounded_corners_green);
		
		
		
		
		club_casa.setText(hoje.getCasa().getNome());
		// Color.parseColor throws IllegalArgumentException when getCorSecundaria is not a colour
		// string it accepts, such as "#RRGGBB".
		club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
		
		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));
		
		// Home possession is getPoss_casa as a share of 45, truncated by the int cast. For
		// example, 27 gives 60 percent, and 20 gives 44 because 44.4 is cut down.
		int poss_casa = (int) (((double)(hoje.getPoss_casa()) / 45) * 100);
		// The away share is the complement, so the two figures always add up to 100 even after
		// truncation; with a home value of 44 the away side shows 56.
		int poss_fora = 100 - poss_casa;
		// These counts always come from eq_act, the user's current eleven, whichever game is
		// shown; a player whose position is not exactly "DEF", "MED" or "ATK" is not counted.
		int ndef = 0, nmed = 0, natk = 0;
		for(int j=0; j<eq_act.size(); j++){
			if(eq_act.get(j).getPosicao().equals("DEF")) ndef++; 
			if(eq_act.get(j).getPosicao().equals("MED")) nmed++; 
			if(eq_act.get(j).getPosicao().equals("ATK")) natk++; 
		}
		
		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));
		
		casa_poss.setText(Integer.toString(poss_casa) + "%");
		fora_poss.setText(Integer.toString(poss_fora) + "%");
		
		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));
		
		// Mentality labels are each side's strategy name taken from its tactic.
		casa_ment.setText(hoje.getTactica_casa().getNomeEstrategia());
		fora_ment.setText(hoje.getTactica_fora().getNomeEstrategia());
		
		// Whether the user is at home decides which label gets the counted formation; with 4 DEF,
		// 4 MED and 2 ATK in eq_act it reads "4 - 4 - 2".
		if(hoje.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		casa_tact.setText(Integer.toString(ndef) + " - " + Integer.toString(nmed) + " - " + Integer.toString(natk));
		// The opponent's label uses its tactic's getnDefs, getnAMeds and getnATKs rather than
		// counting players.
		fora_tact.setText(Integer.toString(hoje.getTactica_fora().getnDefs()) + " - " + Integer.toString(hoje.getTactica_fora().getnAMeds()) + " - " + Integer.toString(hoje.getTactica_fora().getnATKs()));
		}
		else{
		   fora_tact.setText(Integer.toString(ndef) + " - " + Integer.toString(nmed) + " - " + Integer.toString(natk));
		   casa_tact.setText(Integer.toString(hoje.getTactica_casa().getnDefs()) + " - " + Integer.toString(hoje.getTactica_casa().getnAMeds()) + " - " + Integer.toString(hoje.getTactica_casa().getnATKs()));
			
		}
	}
	
	/**
	 * Applies the user's half-time choices to the first game, in jogo1 to seis order, that
	 * involves the user's team. That side's tactic takes eq_act through substituir_utilizados, the
	 * game's indicators are refreshed, and then the side's strategy is set to the user's. Only one
	 * game is changed, and nothing happens when no game matches.
	 */
	public void substituicoesfinais(){
		
		if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        // The same three steps run in the same order in every branch and on both sides; a
		        // change to one branch should be made to all of them.
		        jogo1.getTactica_casa().substituir_utilizados(eq_act);
		        jogo1.refreshIndicadores();
		        jogo1.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{jogo1.getTactica_fora().substituir_utilizados(eq_act);
		        jogo1.refreshIndicadores();
		        jogo1.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
		
		else if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        dois.getTactica_casa().substituir_utilizados(eq_act);
		        dois.refreshIndicadores();
		        dois.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{dois.getTactica_fora().substituir_utilizados(eq_act);
		        dois.refreshIndicadores();
		        dois.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
		
		else if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        tres.getTactica_casa().substituir_utilizados(eq_act);
		        tres.refreshIndicadores();
		        tres.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{tres.getTactica_fora().substituir_utilizados(eq_act);
		        tres.refreshIndicadores();
		        tres.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
			
		else if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        quatro.getTactica_casa().substituir_utilizados(eq_act);
		        quatro.refreshIndicadores();
		        quatro.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{quatro.getTactica_fora().substituir_utilizados(eq_act);
		        quatro.refreshIndicadores();
		        quatro.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
		
		else if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        cinco.getTactica_casa().substituir_utilizados(eq_act);
		        cinco.refreshIndicadores();
		        cinco.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{cinco.getTactica_fora().substituir_utilizados(eq_act);
		        cinco.refreshIndicadores();
		        cinco.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
		
		else if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){	
			if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		        seis.getTactica_casa().substituir_utilizados(eq_act);
		        seis.refreshIndicadores();
		        seis.getTactica_casa().setEstrategia(estrutura.user.getEstrategia());}
		   else{seis.getTactica_fora().substituir_utilizados(eq_act);
		        seis.refreshIndicadores();
		        seis.getTactica_fora().setEstrategia(estrutura.user.getEstrategia());
			}}
		
	}
	
	
	
	/**
	 * Each branch stores state in the application and finishes this activity, so the next screen
	 * gets the games from the application and not from this instance.
	 */
	@Override
	public void onClick(View v) {
		if(v == bt_ko){
			// deleteUser18 runs before substituicoesfinais and compares user18 with eq_ini and
			// eq_act as they were captured in onCreate.
			deleteUser18();
			substituicoesfinais();
			// The second half resumes at minute 45 for league games and non-prolog cup games.
			int minutes = 45;
			
			
		   if(!taca){
			// League mode hands all six games back, so the second-half screen receives the whole
			// round.
			Intent i = new Intent(this,Show_game2.class);
			((PassarEstrutura)this.getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
			((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);
			i.putExtra("minutes", minutes);
		    startActivity(i);
		    finish();
		   }
		   else if(taca){
			    // With prolog set, the cup game continues in Show_game_tacaProlog starting from
			    // minute 0, and only the cup game is written back in this branch.
			    if(!prolog){
			    Intent i = new Intent(this,Show_game_taca2.class);
			    ((PassarEstrutura)this.getApplication()).setJogo_taca(jogo1);
			    ((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);
			    i.putExtra("minutes", 45);
		        startActivity(i);
		        finish();
			    }
			    else {Intent i = new Intent(this,Show_game_tacaProlog.class);
		        ((PassarEstrutura)this.getApplication()).setJogo_taca(jogo1);
		        i.putExtra("minutes", 0);
		        startActivity(i);
		        finish();}
			   }
		}
		// The substitution screen receives both flags as extras and the games and Estrutura
		// through the application object.
		if(v == bt_subs){
		Intent i = new Intent(this,Substit.class); 
		if(!taca){
		((PassarEstrutura)this.getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
		((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);}
		else{
		((PassarEstrutura)this.getApplication()).setJogo_taca(jogo1);
		((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);	
		}
		
		i.putExtra("taca",taca);
	    i.putExtra("prolog",prolog);
		startActivity(i);
		finish();
		}
		
		// The mentality screen uses the same hand-off as the substitution screen.
		if(v == bt_ment){
		Intent i = new Intent(this, Intervalo_estrategia.class);
		if(!taca){
			((PassarEstrutura)this.getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
		((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);}
		else{
			((PassarEstrutura)this.getApplication()).setJogo_taca(jogo1);
			((PassarEstrutura)this.getApplication()).setSomeVariable(estrutura);	
			}
		
			i.putExtra("taca",taca);
		    i.putExtra("prolog",prolog);
		    startActivity(i);
		    finish();
		}	
	   }
	/**
	 * Returns the initial line-up of the user's side in the first game, in jogo1 to seis order,
	 * where the user's team plays. It returns a fresh empty list when no game matches, and in cup
	 * mode it relies on jogo1 matching.
	 */
	private ArrayList<Jogador> getEquipaInicial(){
		ArrayList<Jogador> equipa = new ArrayList<Jogador>();
		
		
if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo1.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = jogo1.getTactica_fora().getEquipaInicial();}
	   }
		
		else if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = dois.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = dois.getTactica_fora().getEquipaInicial();}
		}
		else if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = tres.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = tres.getTactica_fora().getEquipaInicial();}
		}
		else if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = quatro.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = quatro.getTactica_fora().getEquipaInicial();}
		}
		else if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = cinco.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = cinco.getTactica_fora().getEquipaInicial();}
		}
		else if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = seis.getTactica_casa().getEquipaInicial();
		}
		 else{equipa = seis.getTactica_fora().getEquipaInicial();}
		}
		
		return equipa;		
	}
	
/**
 * Same search as getEquipaInicial, but it returns the side's current eleven through getOnzeActual;
 * onCreate stores the result in eq_act.
 */
private ArrayList<Jogador> getTitulares(){
	ArrayList<Jogador> equipa = new ArrayList<Jogador>();
		
if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = jogo1.getTactica_casa().getOnzeActual();
		}
		 else{equipa = jogo1.getTactica_fora().getOnzeActual();}
	   }
		
		else if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = dois.getTactica_casa().getOnzeActual();
		}
		 else{equipa = dois.getTactica_fora().getOnzeActual();}
		}
		else if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = tres.getTactica_casa().getOnzeActual();
		}
		 else{equipa = tres.getTactica_fora().getOnzeActual();}
		}
		else if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = quatro.getTactica_casa().getOnzeActual();
		}
		 else{equipa = quatro.getTactica_fora().getOnzeActual();}
		}
		else if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = cinco.getTactica_casa().getOnzeActual();
		}
		 else{equipa = cinco.getTactica_fora().getOnzeActual();}
		}
		else if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		
			if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				equipa = seis.getTactica_casa().getOnzeActual();
		}
		 else{equipa = seis.getTactica_fora().getOnzeActual();}
		}
		
	
return equipa;		
  }
	/**
	 * Consumes the back key, so the half-time screen can only be left through its buttons, which
	 * are the paths that write state back to the application; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	return true;
	    }

	    // Every key other than back is passed to the Activity's own handling.
	    return super.onKeyDown(keyCode, event);
	}

	// removes from user18 the starters who are no longer in the current eleven
	public void deleteUser18(){
		// Worked case: with user18 [A, B, C], eq_ini [A, B] and eq_act [B, X], A is removed,
		// leaving [B, C]; the restarted scan keeps B, which is still playing, and C, which was not
		// a starter.
		for(int i = 0; i < estrutura.user18.size(); i++){
			// sair becomes 1 once the current user18 entry is also found in eq_act.
			int sair = 0, sair2 = 0;
			// Only entries that equal some eq_ini element reach the eq_act check; every other
			// entry hits continue and stays in user18.
			for(int j = 0; j < eq_ini.size(); j++){
				if(estrutura.user18.get(i).equals(eq_ini.get(j))){
					for(int k = 0; k< eq_act.size(); k++){
						if(estrutura.user18.get(i).equals(eq_act.get(k))){
							sair = 1;
						}	
					}
				}else continue;
				
				// A starter who is still in the current eleven is kept, and the scan moves on to
				// the next eq_ini element.
				if(sair == 1 || sair2 == 1) continue;
				// Removal shifts the later entries down by one, so the loop indexes would no
				// longer line up with the list.
				estrutura.user18.remove(i);
				// Setting i to -1 and then breaking makes the outer i++ restart the scan at index
				// 0 on the shortened list; a duplicated starter is therefore removed on each pass
				// until none is left.
				i = -1;
				sair = 0;
				break;
			}
		}
	}
	
	/**
	 * Writes teams, coaches, players, stadiums, info, league results and cup results to files with
	 * a "_shared" suffix, in that order.
	 */
	public void gravar_shared(){
		// All seven saves share one try block, so an IOException from any of them skips the saves
		// after it.
		try {
		       	estrutura.db.saveEquipas("salveiEquipas_shared.txt", Intervalo.this);
		       	estrutura.db.saveTreinadores("salveiTreinadores_shared.txt", Intervalo.this);
		        estrutura.db.saveJogadores("salveiJogadores_shared.txt", Intervalo.this);
		       	estrutura.db.saveEstadios("salveiEstadios_shared.txt", Intervalo.this);
		       	estrutura.saveInformacoes(Intervalo.this,"salveiInfo_shared.txt");
		       	estrutura.saveResultados(Intervalo.this,"salveiResultados_shared.txt");
		       	estrutura.saveResultados_taca(Intervalo.this,"salveiResultados_taca_shared.txt");
		    } catch (IOException e) {
		    	// The failure is only printed; the caller is not told that the saves stopped
		    	// early.
		    	e.printStackTrace();
		    	System.out.println("OOOOOOOOOOOOOOOH");
		       }
	}
}
