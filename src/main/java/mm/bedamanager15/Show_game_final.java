/*
 * Shows the final scoreboard of the player's match for the round, then settles the whole round
 * before the player can move on. onCreate takes the shared Estrutura and six Jogo_user fixtures
 * from the PassarEstrutura application object. actualizarResultados books scores, points, manager
 * counters, attendance averages and weekly finances for the player's division. The scoreboard is
 * then filled through editView, the other four divisions are advanced, the tables are re-sorted
 * and the round counter goes up by one. Next writes estrutura, plus any injury lists, back to the
 * application object and starts the following screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activity that is also its own click listener; only the Next button is registered with it, so
 * onClick checks the clicked view against that button alone.
 */
public class Show_game_final extends Activity implements View.OnClickListener {
	/**
	 * Next button; its label is set only at the very end of onCreate, after every division has
	 * been settled, and its click is the only way this screen moves on.
	 */
	protected Button bt_next_weak;
	/**
	 * Scoreboard views for the home (casa) and away (fora) side: team name, possession percent,
	 * getJogadas count, goals and table place. editView fills all of them from one Jogo_user.
	 */
	protected TextView club_casa, club_fora, casa_poss,
			fora_poss, casa_gc, fora_gc, casa_result, fora_result, casa_pos, fora_pos;
	/**
	 * Shared game state taken from the application object. Its db holds the five division lists
	 * and its result list is changed in place here, then handed back to the application on Next.
	 */
	private Estrutura estrutura;
	/**
	 * The six fixtures of the player's division for this round, as the application stored them;
	 * onCreate checks each against the player's team to pick the one to draw.
	 */
	private Jogo_user um, dois, tres, quatro, cinco, seis;

	/**
	 * Injured players reported by the fixture flagged as the user's; onClick chooses the next
	 * screen by whether this list has any entries.
	 */
	private ArrayList<Jogador> lesoes;
	/**
	 * Integer list kept beside lesoes and always taken from the same fixture, so the two are
	 * handed to ShowLesoes as a pair.
	 */
	private ArrayList<Integer> lesoes_n;
		
	/**
	 * Indexed copy of um..seis so actualizarResultados can loop over the fixtures; the slots must
	 * be filled before that method runs, since it reads all six.
	 */
	Jogo_user[] jogos = new Jogo_user[6];
		
	/**
	 * div is the division of the player's team and picks both which results are settled here and
	 * which divisions are advanced afterwards; jornada is the round as it stood on entry and keeps
	 * that value after setJornada moves the counter on.
	 */
	int div, jornada;

	/**
	 * Runs the whole end-of-round sequence once, in a fixed order: settle the player's division,
	 * sort, draw the scoreboard, advance the other divisions, sort again, then increment the
	 * round. Moving the increment earlier would make actualizarResultados look for results of the
	 * wrong week.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_game);
		// Every shared object comes from the PassarEstrutura application; the cast throws
		// ClassCastException if the running Application is of another class.
		estrutura = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		// getJogo1 to getJogo6 return the six fixtures of the player's division; they are copied
		// into jogos further down before any settlement reads them.
		um=((PassarEstrutura) this.getApplication()).getJogo1();
		dois=((PassarEstrutura) this.getApplication()).getJogo2();
		tres=((PassarEstrutura) this.getApplication()).getJogo3();
		quatro=((PassarEstrutura) this.getApplication()).getJogo4();
		cinco=((PassarEstrutura) this.getApplication()).getJogo5();
		seis=((PassarEstrutura) this.getApplication()).getJogo6();

		bt_next_weak = (Button) findViewById(R.id.bt_final_game_next);
		
		club_casa = (TextView) 
				findViewById(R.id.final_game_team_casa);
		club_fora = (TextView) 
				findViewById(R.id.final_game_team_fora);
		casa_poss = (TextView) 
				findViewById(R.id.final_game_team_casa_poss);
		fora_poss = (TextView)
				findViewById(R.id.final_game_team_fora_poss);
		casa_gc = (TextView) 
				findViewById(R.id.final_game_team_casa_gc);
		fora_gc = (TextView) 
				findViewById(R.id.final_game_team_fora_gc);
		casa_result = (TextView) 
				findViewById(R.id.final_game_team_casa_res);
		fora_result = (TextView) 
				findViewById(R.id.final_game_team_fora_res);
		casa_pos = (TextView) findViewById(R.id.final_game_team_casa_lug);
		fora_pos = (TextView) findViewById(R.id.final_game_team_fora_lug);

		// Registering the listener before the round is settled is harmless, because onCreate runs
		// on the UI thread and no click can be delivered until it returns.
		bt_next_weak.setOnClickListener(this);
		
		// The array order follows um to seis; actualizarResultados loops over indexes 0 to 5 and
		// needs every slot set.
		jogos[0]=um;
		jogos[1]=dois;
		jogos[2]=tres;
		jogos[3]=quatro;
		jogos[4]=cinco;
		jogos[5]=seis;
		
		// The division is read from the player's team before any result is applied; only the
		// values 1 to 5 select a branch, both in actualizarResultados and in the advancing block
		// below.
		div=estrutura.db.getEquipa(estrutura.id_eq_player).getDivisao();
		// Captured before setJornada at the end; for example, entering in round 7 settles the
		// results whose getSemana is 7 and the counter then becomes 8.
		jornada=estrutura.getJornada();
		
		// Must run first: it sets lesoes for onClick and books this round's points, so the sort on
		// the next line sees them.
		actualizarResultados();
		// First sort, placed between settling the player's division and drawing the scoreboard, so
		// the getLugar values editView reads come after this call and before the other divisions
		// are advanced.
		estrutura.db.OrdenarClassificacao();

		// The fixture to draw is found by equality with the player's team. The first three
		// fixtures form an if/else chain, so at most one of them is drawn and the search stops at
		// the first hit. editView gets 0 when the player is at home and 1 when away.
		if(um.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || um.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
		if(um.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
			editView(um, 0);
			else{
				editView(um, 1);
			}
		}
		else{
			// Reached only when the first fixture does not involve the player's team.
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
				if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
					editView(dois, 0);
					else{
						editView(dois, 1);
					}
				}
			else{
				// Tested only when neither of the first two fixtures matched; if the third does
				// not match either, nothing has been drawn yet and the independent checks below
				// decide.
				if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
					if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
						editView(tres, 0);
						else{
							editView(tres, 1);
						}
					}
			}
		}
		
		// The last three fixtures are checked outside the else chain, so a hit here calls editView
		// again and its values replace whatever was drawn above, because every call rewrites all
		// scoreboard views.
		if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				editView(quatro, 0);
				else{
					editView(quatro, 1);
				}
			}
		
		// Same independent check for the fifth fixture; a later hit would again overwrite the
		// scoreboard.
		if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				editView(cinco, 0);
				else{
					editView(cinco, 1);
				}
			}
		
		// Last candidate; if none of the six fixtures contains the player's team, the views keep
		// their layout defaults.
		if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)) || seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				editView(seis, 0);
				else{
					editView(seis, 1);
				}
			}
		
		// Each division other than the player's is advanced with one avancarJornada call per
		// division number; for div 1 that is 2, 3, 4 and 5. A div outside 1 to 5 advances nothing.
		if(div==1){
			try {
			// If a call throws InterruptedException, the calls after it in this try block are
			// skipped and the trace is only printed; the second sort and the round increment below
			// still run.
			estrutura.avancarJornada(2);
			estrutura.avancarJornada(3);
			estrutura.avancarJornada(4);
			estrutura.avancarJornada(5);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		else{
			// Player in division 2: divisions 1, 3, 4 and 5 are advanced, leaving division 2 to
			// the results already settled by actualizarResultados.
			if(div==2){
				try {
				estrutura.avancarJornada(1);
				estrutura.avancarJornada(3);
				estrutura.avancarJornada(4);
				estrutura.avancarJornada(5);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			else{
				// Player in division 3: divisions 1, 2, 4 and 5 are advanced.
				if(div==3){
					try {
					estrutura.avancarJornada(1);
					estrutura.avancarJornada(2);
					estrutura.avancarJornada(4);
					estrutura.avancarJornada(5);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				else{
					// Player in division 4: divisions 1, 2, 3 and 5 are advanced.
					if(div==4){
						try {
						estrutura.avancarJornada(1);
						estrutura.avancarJornada(2);
						estrutura.avancarJornada(3);
						estrutura.avancarJornada(5);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
					else{
						// Player in division 5: divisions 1 to 4 are advanced; the last else-if,
						// so any other div value skips advancing entirely.
						if(div==5){
							try {
							estrutura.avancarJornada(1);
							estrutura.avancarJornada(2);
							estrutura.avancarJornada(3);
							estrutura.avancarJornada(4);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
						}
					}
				}
			}
		}
		
		// Second sort, after the other divisions have played, so every table in db is ordered when
		// the next screen reads it.
		estrutura.db.OrdenarClassificacao();
		// Uses the copy taken on entry, so the counter moves exactly one step, for example from 7
		// to 8, however the round was settled.
		estrutura.setJornada(jornada+1);
		// The label is set only once every division has been settled and sorted.
		bt_next_weak.setText("Next");
	
		
	}

	/**
	 * Leaves this screen after storing estrutura back in the application; finish() drops this
	 * activity from the back stack, so Back from the next screen does not return to this
	 * scoreboard.
	 */
	@Override
	public void onClick(View v) {
		if (v == bt_next_weak){
			// Injuries from the user's fixture send the player to ShowLesoes with both lists; with
			// none, the flow goes straight to ManagersDance. lesoes has to have been set by
			// actualizarResultados for this check.
			if(lesoes.size()>0){
				// Injury route: estrutura and the injury pair are both stored in the application
				// before the next activity starts.
				Intent i=new Intent(this,ShowLesoes.class);
				((PassarEstrutura) Show_game_final.this.getApplication())
				.setSomeVariable(estrutura);
				((PassarEstrutura) Show_game_final.this.getApplication())
				.setLesoes(lesoes, lesoes_n);
				// The application fields are written before startActivity so the next activity can
				// read them when it is created.
				startActivity(i);			
				finish();		
			}
			else{
				((PassarEstrutura) Show_game_final.this.getApplication())
				.setSomeVariable(estrutura);	
				// No injuries: only estrutura is stored, and the next screen is ManagersDance.
				Intent i=new Intent(this,ManagersDance.class);
				startActivity(i);			
				finish();
			}

		
			
		}
		
	}

	/**
	 * Fills the scoreboard from one fixture: backgrounds chosen by team id, names in each team's
	 * getCorSecundaria colour, possession, getJogadas counts, goals and table places. Every call
	 * rewrites each view, so the last call made in onCreate decides what shows.
	 */
	public void editView(Jogo_user hoje, int i) {
		// relativo ao nome da casa
		if (hoje.getCasa().getId() == 1 || hoje.getCasa().getId() == 7
				|| hoje.getCasa().getId() == 6 || hoje.getCasa().getId() == 9
				|| hoje.getCasa().getId() == 10 || hoje.getCasa().getId() == 11
				|| hoje.getCasa().getId() == 15 || hoje.getCasa().getId() == 20
				|| hoje.getCasa().getId() == 41 || hoje.getCasa().getId() == 43
				|| hoje.getCasa().getId() == 55 || hoje.getCasa().getId() == 58
				|| hoje.getCasa().getId() == 60 || hoje.getCasa().getId() == 28
				|| hoje.getCasa().getId() == 21 || hoje.getCasa().getId() == 25
				|| hoje.getCasa().getId() == 26)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_red);
		// The id groups are separate ifs, not else-ifs, so an id in several groups ends with the
		// drawable of the last group that lists it, and an id listed in none keeps the background
		// already on the view.
		if (hoje.getCasa().getId() == 3 || hoje.getCasa().getId() == 14
				|| hoje.getCasa().getId() == 29 || hoje.getCasa().getId() == 30
				|| hoje.getCasa().getId() == 34 || hoje.getCasa().getId() == 36
				|| hoje.getCasa().getId() == 38 || hoje.getCasa().getId() == 39
				|| hoje.getCasa().getId() == 44 || hoje.getCasa().getId() == 45
				|| hoje.getCasa().getId() == 46 || hoje.getCasa().getId() == 48
				|| hoje.getCasa().getId() == 51 || hoje.getCasa().getId() == 53
				|| hoje.getCasa().getId() == 56)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_white);
		// Only id 12 maps to the yellow drawable; a new id needs adding to exactly one group on
		// both the home and away side to get a colour.
		if (hoje.getCasa().getId() == 12)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_yellow);
		// Light-blue group for the home side; the same ids appear in the away light-blue group
		// further down.
		if (hoje.getCasa().getId() == 5 || hoje.getCasa().getId() == 16
				|| hoje.getCasa().getId() == 17 || hoje.getCasa().getId() == 24
				|| hoje.getCasa().getId() == 33 || hoje.getCasa().getId() == 57)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_lightblue);
		// Blue group; teams 2, 4, 8, 19, 23, 31, 40, 42, 47 and 52 share this drawable.
		if (hoje.getCasa().getId() == 2 || hoje.getCasa().getId() == 4
				|| hoje.getCasa().getId() == 8 || hoje.getCasa().getId() == 19
				|| hoje.getCasa().getId() == 23 || hoje.getCasa().getId() == 31
				|| hoje.getCasa().getId() == 40 || hoje.getCasa().getId() == 42
				|| hoje.getCasa().getId() == 47 || hoje.getCasa().getId() == 52)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_blue);
		// Single-id group for the orange drawable, mirrored on the away side.
		if (hoje.getCasa().getId() == 49)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_orange);
		// Black group of three ids, mirrored on the away side.
		if (hoje.getCasa().getId() == 13 || hoje.getCasa().getId() == 22
				|| hoje.getCasa().getId() == 37)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_black);
		// Purple group of two ids, mirrored on the away side.
		if (hoje.getCasa().getId() == 18 || hoje.getCasa().getId() == 50)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_purple);
		// Green group; this is the last home check, so it would win over any earlier group that
		// also listed one of these ids.
		if (hoje.getCasa().getId() == 27 || hoje.getCasa().getId() == 32
				|| hoje.getCasa().getId() == 35 || hoje.getCasa().getId() == 54
				|| hoje.getCasa().getId() == 59)
			this.club_casa
					.setBackgroundResource(R.drawable.rounded_corners_green);

		// relativo ao nome da fora
		if (hoje.getFora().getId() == 1 || hoje.getFora().getId() == 7
				|| hoje.getFora().getId() == 6 || hoje.getFora().getId() == 9
				|| hoje.getFora().getId() == 10 || hoje.getFora().getId() == 11
				|| hoje.getFora().getId() == 15 || hoje.getFora().getId() == 20
				|| hoje.getFora().getId() == 41 || hoje.getFora().getId() == 43
				|| hoje.getFora().getId() == 55 || hoje.getFora().getId() == 58
				|| hoje.getFora().getId() == 60 || hoje.getFora().getId() == 28
				|| hoje.getFora().getId() == 21 || hoje.getFora().getId() == 25
				|| hoje.getFora().getId() == 26)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_red);

		// The away checks repeat the home id groups one for one, so a team shows the same
		// background whether it plays at home or away.
		if (hoje.getFora().getId() == 3 || hoje.getFora().getId() == 14
				|| hoje.getFora().getId() == 29 || hoje.getFora().getId() == 30
				|| hoje.getFora().getId() == 34 || hoje.getFora().getId() == 36
				|| hoje.getFora().getId() == 38 || hoje.getFora().getId() == 39
				|| hoje.getFora().getId() == 44 || hoje.getFora().getId() == 45
				|| hoje.getFora().getId() == 46 || hoje.getFora().getId() == 48
				|| hoje.getFora().getId() == 51 || hoje.getFora().getId() == 53
				|| hoje.getFora().getId() == 56)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_white);
		// Away counterpart of the single yellow id.
		if (hoje.getFora().getId() == 12)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_yellow);
		// Away light-blue group, same ids as the home one.
		if (hoje.getFora().getId() == 5 || hoje.getFora().getId() == 16
				|| hoje.getFora().getId() == 17 || hoje.getFora().getId() == 24
				|| hoje.getFora().getId() == 33 || hoje.getFora().getId() == 57)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_lightblue);
		// Away blue group, same ids as the home one.
		if (hoje.getFora().getId() == 2 || hoje.getFora().getId() == 4
				|| hoje.getFora().getId() == 8 || hoje.getFora().getId() == 19
				|| hoje.getFora().getId() == 23 || hoje.getFora().getId() == 31
				|| hoje.getFora().getId() == 40 || hoje.getFora().getId() == 42
				|| hoje.getFora().getId() == 47 || hoje.getFora().getId() == 52)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_blue);
		// Away orange id.
		if (hoje.getFora().getId() == 49)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_orange);
		// Away black group.
		if (hoje.getFora().getId() == 13 || hoje.getFora().getId() == 22
				|| hoje.getFora().getId() == 37)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_black);
		// Away purple group.
		if (hoje.getFora().getId() == 18 || hoje.getFora().getId() == 50)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_purple);
		// Away green group, last check for the away background.
		if (hoje.getFora().getId() == 27 || hoje.getFora().getId() == 32
				|| hoje.getFora().getId() == 35 || hoje.getFora().getId() == 54
				|| hoje.getFora().getId() == 59)
			this.club_fora
					.setBackgroundResource(R.drawable.rounded_corners_green);

		// Names come from the club objects of the fixture, so they match what db holds.
		this.club_casa.setText(hoje.getCasa().getNome());
		// Color.parseColor throws IllegalArgumentException for a string it cannot read, so
		// getCorSecundaria has to return a form such as #RRGGBB or a colour name the platform
		// accepts.
		this.club_casa.setTextColor(Color.parseColor(hoje.getCasa()
				.getCorSecundaria()));
		// Away name, set the same way as the home one.
		this.club_fora.setText(hoje.getFora().getNome());
		// Away text colour, with the same parsing rule as the home side.
		this.club_fora.setTextColor(Color.parseColor(hoje.getFora()
				.getCorSecundaria()));

		// getPoss_casa is scaled out of 90 to a percent and truncated by the int cast; for example
		// 60 gives 66.66, shown as 66, and 45 gives exactly 50.
		int poss_casa = (int) ((hoje.getPoss_casa() / 90.0) * 100);
		// The away share is the remainder, so the two figures always add to 100 even after
		// truncation: 66 at home leaves 34 away.
		int poss_fora = 100 - poss_casa;
		// String.valueOf on a String returns its text as is, so the label is just the number
		// followed by a percent sign, such as 66%.
		this.casa_poss.setText(String.valueOf(Integer.toString(poss_casa))
				+ "%");
		// Away percent label, built the same way.
		this.fora_poss.setText(String.valueOf(Integer.toString(poss_fora))
				+ "%");

		// getJogadas counts for each side, shown as plain integers.
		this.casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		// Away getJogadas count.
		this.fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));

		// Final goals as the fixture reports them after actualizacoesFinais.
		this.casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		// Away goals.
		this.fora_result.setText(Integer.toString(hoje.getGolos_fora()));

		// Table place from getLugar with the fixed suffix appended to every value, read after the
		// first sort in onCreate.
		this.casa_pos.setText(String.valueOf(Integer.toString(hoje.getCasa()
				.getLugar())) + "th");
		// Away place, built the same way.
		this.fora_pos.setText(String.valueOf(Integer.toString(hoje.getFora()
				.getLugar())) + "th");

	}
	
	/**
	 * Settles the player's division for this round. It lets every fixture finish, takes the injury
	 * lists from the user's fixture, then for each stored result of this week and division finds
	 * the fixture with the same home id, copies score and crowd into the result, and books points,
	 * manager counters, attendance averages and weekly and yearly finances for both clubs.
	 */
	public void actualizarResultados() {
		
		// actualizacoesFinais runs on all six fixtures before anything below reads goals,
		// attendance or injuries from them.
		jogos[0].actualizacoesFinais();
		jogos[1].actualizacoesFinais();
		jogos[2].actualizacoesFinais();
		jogos[3].actualizacoesFinais();
		jogos[4].actualizacoesFinais();
		jogos[5].actualizacoesFinais();
		
			// The six checks are independent, so if several fixtures report getUser true the last
			// one supplies the lists; if none does, lesoes and lesoes_n keep their earlier value.
			if(jogos[0].getUser()){
				lesoes=jogos[0].getLesoes();
				lesoes_n=jogos[0].getLesoes_num();
			}
			
			if(jogos[1].getUser()){
				lesoes=jogos[1].getLesoes();
				lesoes_n=jogos[1].getLesoes_num();
			}

			if(jogos[2].getUser()){
				lesoes=jogos[2].getLesoes();
				lesoes_n=jogos[2].getLesoes_num();
			}
			
			if(jogos[3].getUser()){
				lesoes=jogos[3].getLesoes();
				lesoes_n=jogos[3].getLesoes_num();
			}
			
			if(jogos[4].getUser()){
				lesoes=jogos[4].getLesoes();
				lesoes_n=jogos[4].getLesoes_num();
			}
			
			if(jogos[5].getUser()){
				lesoes=jogos[5].getLesoes();
				lesoes_n=jogos[5].getLesoes_num();
			}

			// Walks every stored result but only acts on those with the current week and the
			// player's division; results of other weeks or divisions stay untouched.
			for (int i = 0; i < estrutura.getResultados().size(); i++) {
			if ((estrutura.getResultados().get(i).getSemana() == jornada)
					&& (estrutura.getResultados().get(i).getDivisao() == div)){
				
					// Matches a result to the fixture whose home team id equals its home id; each
					// fixture then writes into that result and updates its two clubs.
					for (int y = 0; y < 6; y++) {
						if (jogos[y].getCasa().getId() == estrutura.getResultados()
								.get(i).getEquipa_casa_id()) {
							// The result is marked played and receives the score and crowd of the
							// simulated fixture, overwriting any earlier values.
							estrutura.getResultados().get(i).setRealizado(true);
							estrutura.getResultados().get(i).setGolos_casa(jogos[y].getGolos_casa());
							estrutura.getResultados().get(i).setGolos_fora(jogos[y].getGolos_fora());
							estrutura.getResultados().get(i).setAssistencia(jogos[y].getAssistencia());

							// The ledger is picked by the home team's division, and the visitor is
							// looked up in that same list, so it is updated only if it belongs to
							// it. The five division blocks are separate ifs, but one team has one
							// division, so at most one runs per fixture.
							if (jogos[y].getCasa().getDivisao() == 5) {

								// Home win. The three outcome branches are tested in order
								// greater, smaller, equal, so exactly one runs for any score.
								if (jogos[y].getGolos_casa() > jogos[y].getGolos_fora()) {

									// Scans the whole division list; each club is compared with
									// the home id first and the visitor id second, so a club is
									// never booked both ways for one result.
									for (int l = 0; l < estrutura.db
											.getDivisao_5().size(); l++) {

										if (estrutura.db.getDivisao_5().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// Home winner: one win, 3 points, +1 on the manager's
											// getM_manobra and one more manager win.
											estrutura.db.getDivisao_5().get(l)
													.addVitoria();

											estrutura.db.getDivisao_5().get(l)
													.addPontos(3);
											estrutura.db.getDivisao_5().get(l).getManager().addM_manobra(1);
											estrutura.db.getDivisao_5().get(l).getManager().addN_vitorias();
											// merchadising
											int merc = estrutura.db
													.getDivisao_5().get(l)
													.calculate_merchadising();
											// Weekly merchandising is the freshly computed figure
											// and the yearly total adds it; here it is computed
											// after the win and points have been added.
											estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_5()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// The yearly ticket total adds getBilheteira_weak, so
											// the weekly value must be set first; swapping the two
											// would add last week's takings. For example 12000
											// spectators at a bilhete of 10 give 120000 for the
											// week.
											estrutura.db
													.getDivisao_5()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_5().get(l).getBilheteira_year()+
													estrutura.db.getDivisao_5().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_5().get(l).getDireitos_tv());
											// The host takes its full getDireitos_tv each week,
											// and the yearly total grows by the same amount.
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_year(estrutura.db.getDivisao_5().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_5().get(l).getDireitos_tv());
												// manutenção estadio
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
													// Stadium maintenance is charged every week whatever
													// the result: weekly is a copy of getManutencao and
													// yearly grows by it.
													estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
												//salarios
													estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
													// Salaries are booked the same way. The cash change
													// that follows is tickets plus merchandising plus TV
													// minus salaries minus maintenance: 120000 + 20000 +
													// 30000 - 50000 - 5000 = +115000.
													estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
															estrutura.db.getDivisao_5().get(l).getSalarios());
											// euros
											estrutura.db
													.getDivisao_5()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_5()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_5().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Losing visitor gets only a defeat: no points, no
											// manager change and no change to its average
											// attendance.
											estrutura.db.getDivisao_5().get(l)
													.addDerrota();

											// merchadising
											int merc = estrutura.db
													.getDivisao_5().get(l)
													.calculate_merchadising();
											// The visitor's merchandising is computed after its
											// defeat has been recorded.
											estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
											// The visitor pays its own maintenance and salaries
											// like the host, but its weekly TV and ticket fields
											// are set to 0 and its yearly TV and ticket totals do
											// not grow.
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
											// Visitor cash is merchandising minus salaries minus
											// maintenance, for example 20000 - 50000 - 5000 =
											// -35000; it is negative whenever the two costs exceed
											// merchandising.
											estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
													estrutura.db.getDivisao_5().get(l).getSalarios());	
								// bilheteira
											estrutura.db
											.getDivisao_5()
											.get(l)
											.setBilheteira_weak(0);
											// The visitor's ticket weekly field is zeroed just
											// before its cash is booked.
											estrutura.db
													.getDivisao_5()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_5()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
										
									}

								} else if (jogos[y].getGolos_casa() < jogos[y]
										.getGolos_fora()) {

									// Home loss: the host keeps its full home income, but its
									// average attendance drops by 5 percent and its manager loses
									// 3 on getM_manobra.
									for (int l = 0; l < estrutura.db
											.getDivisao_5().size(); l++) {

										if (estrutura.db.getDivisao_5().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// merchadising
											int merc = estrutura.db
													.getDivisao_5().get(l)
													.calculate_merchadising();
											// Merchandising is computed here before addDerrota
											// runs further down, the reverse of the winning
											// branches, where the result is booked first.
											estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
											// saldo bilheteira
											estrutura.db
													.getDivisao_5()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Same ordering rule as in the home win: weekly
											// tickets first, then the yearly total adds them.
											estrutura.db
													.getDivisao_5()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_5().get(l).getBilheteira_year()+
													estrutura.db.getDivisao_5().get(l).getBilheteira_weak());
											// direitos TV
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_weak(estrutura.db.getDivisao_5().get(l).getDireitos_tv());
											// The host still receives its full TV rights even
											// though it lost.
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_year(estrutura.db.getDivisao_5().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_5().get(l).getDireitos_tv());
									// manutençäo estadio
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
											// Maintenance is booked as in every other branch.
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
											// After salaries, average attendance is cut to 95
											// percent and truncated to an int: 8000 becomes 7600,
											// 333 becomes 316 from 316.35.
											estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
													estrutura.db.getDivisao_5().get(l).getSalarios());	
											// media de assistencia
											estrutura.db.getDivisao_5().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_5().get(l).getEstadio().getMediaAssistencia()*0.95));
											// The defeat is counted after the attendance cut; a
											// home loss adds no points.
											estrutura.db.getDivisao_5().get(l).addDerrota();

											// -3 on getM_manobra for losing at home, three times
											// the +1 a home win gives; the cash booked after this
											// uses the full home formula.
											estrutura.db.getDivisao_5().get(l).getManager().addM_manobra(-3);
											
											
											// euros
											estrutura.db
													.getDivisao_5()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_5()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

											
										} else if (estrutura.db
												.getDivisao_5().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Away winner: manager +3 and a win count, a win and 3
											// points, and the club's own stadium average
											// attendance rises by 5 percent.
											estrutura.db.getDivisao_5().get(l).getManager().addM_manobra(3);
											estrutura.db.getDivisao_5().get(l).getManager().addN_vitorias();
											estrutura.db.getDivisao_5().get(l).addVitoria();

											estrutura.db.getDivisao_5().get(l).addPontos(3);
											
											// Truncated after the rise: 8000 becomes 8400, 333
											// becomes 349 from 349.65.
											estrutura.db.getDivisao_5().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_5().get(l).getEstadio().getMediaAssistencia()*1.05));

											// merchadising
											int merc = estrutura.db
													.getDivisao_5().get(l)
													.calculate_merchadising();
											// Merchandising for the away winner is computed after
											// its win and points are booked.
											estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_5().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
											// Even as winner, the visitor pays its own stadium
											// maintenance this week.
											estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
											// Salaries weekly and yearly, as for every club in the
											// round.
											estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
													estrutura.db.getDivisao_5().get(l).getSalarios());	
									// bilheteira
											estrutura.db
											.getDivisao_5()
											.get(l)
											.setBilheteira_weak(0);
											// The away winner's cash ignores the result:
											// merchadising minus salaries minus maintenance, the
											// same formula as a losing visitor.
											estrutura.db
													.getDivisao_5()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_5()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_5()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}
									
								} else if(jogos[y].getGolos_casa() == jogos[y]
										.getGolos_fora()){

									// Draw: both clubs get one draw and one point; only the host's
									// manager loses 1 on getM_manobra, and neither average
									// attendance changes.
									for(int l=0; l<estrutura.db.getDivisao_5().size();l++){
								
									if(estrutura.db.getDivisao_5().get(l).getId() == estrutura
											.getResultados().get(i)
											.getEquipa_casa_id()){
										
										// -1 on getM_manobra for a home draw; the visiting manager
										// gets no change.
										estrutura.db.getDivisao_5().get(l).getManager().addM_manobra(-1);
										estrutura.db.getDivisao_5().get(l).addEmpate();
										estrutura.db.getDivisao_5().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_5().get(l).calculate_merchadising();
										// Host merchandising is computed after the draw and point
										// are booked.
										estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
										estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
										//saldo bileteira
										estrutura.db.getDivisao_5().get(l).setBilheteira_weak(jogos[y].getAssistencia()*jogos[y].getBilhete());
										// Yearly tickets accumulate the weekly figure set on the
										// line before, for example 3000 × 8 = 24000.
										estrutura.db
										.getDivisao_5()
										.get(l)
										.setBilheteira_year(estrutura.db.getDivisao_5().get(l).getBilheteira_year()+
										estrutura.db.getDivisao_5().get(l).getBilheteira_weak());
										// direitos tv
										estrutura.db
										.getDivisao_5().get(l).setDireitos_tv_weak(
												estrutura.db.getDivisao_5().get(l).getDireitos_tv());
								// TV rights go only to the host, as in the other outcomes.
								estrutura.db
										.getDivisao_5().get(l).setDireitos_tv_year(estrutura.db.getDivisao_5().get(l).getDireitos_tv_year()+
												estrutura.db.getDivisao_5().get(l).getDireitos_tv());
								// manutençäo estadio
								estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
								// Maintenance is booked weekly and yearly.
								estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
								// Host cash with the example figures: 24000 + merc 5000 + TV 10000
								// - salaries 20000 - maintenance 2000 = +17000.
								estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
										estrutura.db.getDivisao_5().get(l).getSalarios());	
								// euros
										estrutura.db.getDivisao_5().get(l).addEurosCaixa((-estrutura.db.getDivisao_5().get(l).getSalarios())+
												(jogos[y].getAssistencia()*jogos[y].getBilhete())+merc+estrutura.db.getDivisao_5().get(l).getDireitos_tv()-
												estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
										
									}else if(estrutura.db.getDivisao_5().get(l).getId() == estrutura
										.getResultados().get(i).getEquipa_visitante_id()){
									
										// Visitor in a draw: one draw and one point, with no
										// manager change.
										estrutura.db.getDivisao_5().get(l).addEmpate();
										estrutura.db.getDivisao_5().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_5().get(l).calculate_merchadising();
										// Visitor merchandising is computed after its draw is
										// booked.
										estrutura.db.getDivisao_5().get(l).setMerchadising_weak(merc);
										estrutura.db.getDivisao_5().get(l).setMerchadising_year(estrutura.db.getDivisao_5().get(l).getMerchadising_year()+merc);
										// direitos tv
										estrutura.db
										.getDivisao_5().get(l).setDireitos_tv_weak(0);
								// manutençäo estadio
								estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
								// The visitor pays maintenance like the host.
								estrutura.db.getDivisao_5().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_5().get(l).setSalarios_weak(estrutura.db.getDivisao_5().get(l).getSalarios());
								// Salaries, then tickets zeroed, then cash as merchandising minus
								// salaries minus maintenance: 5000 - 20000 - 2000 = -17000.
								estrutura.db.getDivisao_5().get(l).setSalarios_year(estrutura.db.getDivisao_5().get(l).getSalarios_year()+
										estrutura.db.getDivisao_5().get(l).getSalarios());	
								// bilheteira
								estrutura.db.getDivisao_5().get(l).setBilheteira_weak(0);
										//euros
										estrutura.db.getDivisao_5().get(l).addEurosCaixa((-estrutura.db.getDivisao_5().get(l).getSalarios())+
												merc-estrutura.db.getDivisao_5().get(l).getEstadio().getManutencao());
										
									}
								
								}
								
								}
							}
							
							// Division 4 applies the same outcome rules to getDivisao_4: the host
							// is found by home id and the visitor by visitor id in this one list.
							if (jogos[y].getCasa().getDivisao() == 4) {

								// Home win in division 4.
								if (jogos[y].getGolos_casa() > jogos[y].getGolos_fora()) {

									// Full scan of division 4; a visitor that is not in this list
									// receives no update.
									for (int l = 0; l < estrutura.db
											.getDivisao_4().size(); l++) {

										if (estrutura.db.getDivisao_4().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// Winning host: a win, 3 points, manager +1 and one
											// more manager win, as in every division.
											estrutura.db.getDivisao_4().get(l)
													.addVitoria();

											estrutura.db.getDivisao_4().get(l)
													.addPontos(3);
											estrutura.db.getDivisao_4().get(l).getManager().addM_manobra(1);
											estrutura.db.getDivisao_4().get(l).getManager().addN_vitorias();
											// merchadising
											int merc = estrutura.db
													.getDivisao_4().get(l)
													.calculate_merchadising();
											// Merchandising computed after the win, weekly set and
											// yearly accumulated.
											estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_4()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets add the weekly figure just set, for
											// example 6000 × 12 = 72000.
											estrutura.db
											.getDivisao_4()
											.get(l)
											.setBilheteira_year(estrutura.db.getDivisao_4().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_4().get(l).getBilheteira_weak());
											// direitos TV
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_4().get(l).getDireitos_tv());
											// Full TV rights to the host, yearly accumulated.
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_year(estrutura.db.getDivisao_4().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_4().get(l).getDireitos_tv());
												// manutençäo estadio
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
													// Maintenance is booked whatever the result.
													estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
												// salario	
													estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
													// Salaries booked, then host cash: 72000 + merc 9000
													// + TV 15000 - 40000 - 3000 = +53000.
													estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
															estrutura.db.getDivisao_4().get(l).getSalarios());
											// euros
											estrutura.db
													.getDivisao_4()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_4()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_4().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Losing visitor in division 4: a defeat only, with no
											// points, manager change or attendance change.
											estrutura.db.getDivisao_4().get(l)
													.addDerrota();

											// merchadising
											int merc = estrutura.db
													.getDivisao_4().get(l)
													.calculate_merchadising();
											// Visitor merchandising computed after its defeat.
											estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
											// Visitor pays maintenance; its TV weekly was just set
											// to 0 and its yearly TV does not grow.
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
											// Salaries as for any club; the tickets weekly is
											// zeroed next.
											estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
													estrutura.db.getDivisao_4().get(l).getSalarios());	
								// bilheteira
											estrutura.db
											.getDivisao_4()
											.get(l)
											.setBilheteira_weak(0);
											// Visitor cash: 9000 - 40000 - 3000 = -34000 in the
											// running example.
											estrutura.db
													.getDivisao_4()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_4()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}

								} else if (jogos[y].getGolos_casa() < jogos[y]
										.getGolos_fora()) {

									// Home loss in division 4.
									for (int l = 0; l < estrutura.db
											.getDivisao_4().size(); l++) {

										// Host found by home id; it keeps its home income.
										if (estrutura.db.getDivisao_4().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// merchadising
											int merc = estrutura.db
													.getDivisao_4().get(l)
													.calculate_merchadising();
											// Merchandising taken before the defeat is booked
											// further down.
											estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// saldo bilheteira
											estrutura.db
													.getDivisao_4()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets accumulate the weekly figure just
											// set.
											estrutura.db
											.getDivisao_4()
											.get(l)
											.setBilheteira_year(estrutura.db.getDivisao_4().get(l).getBilheteira_year()+
													estrutura.db.getDivisao_4().get(l).getBilheteira_weak());
											// direitos TV
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_weak(estrutura.db.getDivisao_4().get(l).getDireitos_tv());
											// The host still gets its TV rights despite the loss.
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_year(estrutura.db.getDivisao_4().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_4().get(l).getDireitos_tv());
									// manutençäo estadio
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
											// Maintenance booked.
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
											// Salaries booked, then the host's average attendance
											// is cut to 95 percent and truncated: 5000 becomes
											// 4750.
											estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
													estrutura.db.getDivisao_4().get(l).getSalarios());	
											// media de assistencia
											estrutura.db.getDivisao_4().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_4().get(l).getEstadio().getMediaAssistencia()*0.95));
											// Defeat counted after the attendance cut; no points.
											estrutura.db.getDivisao_4().get(l).addDerrota();
											
											// manager
											estrutura.db.getDivisao_4().get(l).getManager().addM_manobra(-3);
											
											// euros
											estrutura.db
													.getDivisao_4()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_4()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_4().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// manager
											estrutura.db.getDivisao_4().get(l).getManager().addM_manobra(3);
											// Away winner in division 4: manager +3, a win for
											// manager and club, then 3 points.
											estrutura.db.getDivisao_4().get(l).getManager().addN_vitorias();
											// Club win booked.
											estrutura.db.getDivisao_4().get(l).addVitoria();

											// Three points for the away win.
											estrutura.db.getDivisao_4().get(l).addPontos(3);
											
											// The away winner's own average attendance rises by 5
											// percent: 5000 becomes 5250.
											estrutura.db.getDivisao_4().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_4().get(l).getEstadio().getMediaAssistencia()*1.05));

											// merchadising
											int merc = estrutura.db
													.getDivisao_4().get(l)
													.calculate_merchadising();
											// Merchandising computed after the away win is booked.
											estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates the weekly figure.
											estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_4().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
											// The visitor pays its own maintenance.
											estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
											// Salaries weekly and yearly.
											estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
													estrutura.db.getDivisao_4().get(l).getSalarios());	
									// bilheteira
											estrutura.db
											.getDivisao_4()
											.get(l)
											.setBilheteira_weak(0);
											// Away winner's cash: merchandising minus salaries
											// minus maintenance, unaffected by winning.
											estrutura.db
													.getDivisao_4()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_4()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_4()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}
									
								} else if(jogos[y].getGolos_casa() == jogos[y]
										.getGolos_fora()){

									// Draw in division 4.
									for(int l=0; l<estrutura.db.getDivisao_4().size();l++){
								
									// Host of a draw: manager -1, one draw, one point.
									if(estrutura.db.getDivisao_4().get(l).getId() == estrutura
											.getResultados().get(i)
											.getEquipa_casa_id()){
										
										// manager
										estrutura.db.getDivisao_4().get(l).getManager().addM_manobra(-1);
										// Draw booked.
										estrutura.db.getDivisao_4().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_4().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_4().get(l).calculate_merchadising();
										// Merchandising computed after the draw.
										estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
										//bilhetes
										estrutura.db.getDivisao_4().get(l).setBilheteira_weak(jogos[y].getAssistencia()*jogos[y].getBilhete());
										// Yearly tickets add the weekly figure just set.
										estrutura.db
										.getDivisao_4()
										.get(l)
										.setBilheteira_year(estrutura.db.getDivisao_4().get(l).getBilheteira_year()+
												estrutura.db.getDivisao_4().get(l).getBilheteira_weak());
										// direitos tv
										estrutura.db
										.getDivisao_4().get(l).setDireitos_tv_weak(
												estrutura.db.getDivisao_4().get(l).getDireitos_tv());
								// TV rights yearly, host only.
								estrutura.db
										.getDivisao_4().get(l).setDireitos_tv_year(estrutura.db.getDivisao_4().get(l).getDireitos_tv_year()+
												estrutura.db.getDivisao_4().get(l).getDireitos_tv());
								// manutençäo estadio
								estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
								// Maintenance yearly.
								estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
								// Salaries yearly, then full home cash formula.
								estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
										estrutura.db.getDivisao_4().get(l).getSalarios());	
								// euros
										estrutura.db.getDivisao_4().get(l).addEurosCaixa((-estrutura.db.getDivisao_4().get(l).getSalarios())+
												(jogos[y].getAssistencia()*jogos[y].getBilhete())+merc+estrutura.db.getDivisao_4().get(l).getDireitos_tv()-
												estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
										
									}else if(estrutura.db.getDivisao_4().get(l).getId() == estrutura
										.getResultados().get(i).getEquipa_visitante_id()){
									
										// Visitor in a draw: one draw, one point, no manager
										// change.
										estrutura.db.getDivisao_4().get(l).addEmpate();
										// One point for the visitor.
										estrutura.db.getDivisao_4().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_4().get(l).calculate_merchadising();
										// Merchandising computed after the draw.
										estrutura.db.getDivisao_4().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_4().get(l).setMerchadising_year(estrutura.db.getDivisao_4().get(l).getMerchadising_year()+merc);
										// direitos tv
										estrutura.db
										.getDivisao_4().get(l).setDireitos_tv_weak(0);
								// manutençäo estadio
								estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
								// Visitor maintenance yearly.
								estrutura.db.getDivisao_4().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_4().get(l).setSalarios_weak(estrutura.db.getDivisao_4().get(l).getSalarios());
								// Salaries yearly, then tickets zeroed and cash booked as
								// merchandising minus salaries minus maintenance.
								estrutura.db.getDivisao_4().get(l).setSalarios_year(estrutura.db.getDivisao_4().get(l).getSalarios_year()+
										estrutura.db.getDivisao_4().get(l).getSalarios());	
								// bilhetera
								estrutura.db.getDivisao_4().get(l).setBilheteira_weak(0);
										//euros
										estrutura.db.getDivisao_4().get(l).addEurosCaixa((-estrutura.db.getDivisao_4().get(l).getSalarios())+
												merc-estrutura.db.getDivisao_4().get(l).getEstadio().getManutencao());
										
									}
								
								}
								
								}
							}

							// Division 3 uses the same outcome rules on getDivisao_3.
							if (jogos[y].getCasa().getDivisao() == 3) {

								// Home win in division 3.
								if (jogos[y].getGolos_casa() > jogos[y].getGolos_fora()) {

									// Full scan; each club is compared with the home id first and
									// the visitor id second.
									for (int l = 0; l < estrutura.db
											.getDivisao_3().size(); l++) {

										// Host found by home id.
										if (estrutura.db.getDivisao_3().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// Win booked first.
											estrutura.db.getDivisao_3().get(l)
													.addVitoria();

											// Three points.
											estrutura.db.getDivisao_3().get(l)
													.addPontos(3);
											// Manager +1 for a home win.
											estrutura.db.getDivisao_3().get(l).getManager().addM_manobra(1);
											// Manager win counter.
											estrutura.db.getDivisao_3().get(l).getManager().addN_vitorias();
											// merchadising
											int merc = estrutura.db
													.getDivisao_3().get(l)
													.calculate_merchadising();
											// Merchandising computed after the win.
											estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_3()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets add the weekly figure set just above,
											// for example 4000 × 15 = 60000.
											estrutura.db
													.getDivisao_3()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_3().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_3().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_3().get(l).getDireitos_tv());
											// TV rights, host only.
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_year(estrutura.db.getDivisao_3().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_3().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
												// salario								
													estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
													// Salaries yearly, then host cash: 60000 + merc 7000
													// + TV 12000 - 30000 - 2500 = +46500.
													estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
															estrutura.db.getDivisao_3().get(l).getSalarios());	
											// euros
											estrutura.db
													.getDivisao_3()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_3()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_3().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Losing visitor: a defeat only.
											estrutura.db.getDivisao_3().get(l)
													.addDerrota();

											// merchadising
											int merc = estrutura.db
													.getDivisao_3().get(l)
													.calculate_merchadising();
											// Visitor merchandising after the defeat.
											estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
													estrutura.db.getDivisao_3().get(l).getSalarios());	
								// bilheteira
											estrutura.db
											.getDivisao_3()
											.get(l)
											.setBilheteira_weak(0);
											// Visitor cash: 7000 - 30000 - 2500 = -25500.
											estrutura.db
													.getDivisao_3()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_3()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}

								} else if (jogos[y].getGolos_casa() < jogos[y]
										.getGolos_fora()) {

									// Home loss in division 3.
									for (int l = 0; l < estrutura.db
											.getDivisao_3().size(); l++) {

										// Host found by home id; full home income is still booked.
										if (estrutura.db.getDivisao_3().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// merchadising
											int merc = estrutura.db
													.getDivisao_3().get(l)
													.calculate_merchadising();

											// Merchandising computed before the defeat is booked
											// further down.
											estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db.getDivisao_3().get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets accumulate the weekly figure.
											estrutura.db
													.getDivisao_3()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_3().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_3().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_3().get(l).getDireitos_tv());
											// TV rights yearly.
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_year(estrutura.db.getDivisao_3().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_3().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
												// salario								
													estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
													// Salaries yearly, then the host's average
													// attendance is cut to 95 percent: 4000 becomes
													// 3800.
													estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
															estrutura.db.getDivisao_3().get(l).getSalarios());	
											// media de assistencia
											estrutura.db.getDivisao_3().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_3().get(l).getEstadio().getMediaAssistencia()*0.95));
											// Defeat booked after the cut.
											estrutura.db.getDivisao_3().get(l).addDerrota();
											
											// manager
											estrutura.db.getDivisao_3().get(l).getManager().addM_manobra(-3);
											
											// euros
											estrutura.db
													.getDivisao_3()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_3()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
											
										} else if (estrutura.db
												.getDivisao_3().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// manager
											estrutura.db.getDivisao_3().get(l).getManager().addM_manobra(3);
											// Away winner in division 3: manager +3 and a win for
											// manager and club.
											estrutura.db.getDivisao_3().get(l).getManager().addN_vitorias();
											// Club win.
											estrutura.db.getDivisao_3().get(l).addVitoria();

											// Three points.
											estrutura.db.getDivisao_3().get(l).addPontos(3);
											
											// The visitor's own average attendance rises 5
											// percent: 4000 becomes 4200.
											estrutura.db.getDivisao_3().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_3().get(l).getEstadio().getMediaAssistencia()*1.05));

											// merchadising
											int merc = estrutura.db
													.getDivisao_3().get(l)
													.calculate_merchadising();
											// Merchandising after the away win.
											estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_3().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
													estrutura.db.getDivisao_3().get(l).getSalarios());	
									// bilheteira
											estrutura.db
											.getDivisao_3()
											.get(l)
											.setBilheteira_weak(0);
											// Away winner's cash uses the visitor formula with no
											// ticket or TV income.
											estrutura.db
													.getDivisao_3()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_3()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_3()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
											
										}
										
									}
									
								} else if(jogos[y].getGolos_casa() == jogos[y]
										.getGolos_fora()){

									// Draw in division 3.
									for(int l=0; l<estrutura.db.getDivisao_3().size();l++){
								
									// Host of a draw.
									if(estrutura.db.getDivisao_3().get(l).getId() == estrutura
											.getResultados().get(i)
											.getEquipa_casa_id()){
										
										// manager
										estrutura.db.getDivisao_3().get(l).getManager().addM_manobra(-1);
										// Draw booked.
										estrutura.db.getDivisao_3().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_3().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_3().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);
										//bilhetes
										estrutura.db.getDivisao_3().get(l).setBilheteira_weak(jogos[y].getAssistencia()*jogos[y].getBilhete());
										// Yearly tickets add the weekly figure just set.
										estrutura.db
										.getDivisao_3()
										.get(l)
										.setBilheteira_year(estrutura.db.getDivisao_3().get(l).getBilheteira_year()+
												estrutura.db.getDivisao_3().get(l).getBilheteira_weak());
										// direitos tv
										estrutura.db
										.getDivisao_3().get(l).setDireitos_tv_weak(
												estrutura.db.getDivisao_3().get(l).getDireitos_tv());
								// TV rights yearly.
								estrutura.db
										.getDivisao_3().get(l).setDireitos_tv_year(estrutura.db.getDivisao_3().get(l).getDireitos_tv_year()+
												estrutura.db.getDivisao_3().get(l).getDireitos_tv());
								// manutençäo estadio
								estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
								// Maintenance yearly.
								estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
								// Salaries yearly, then the full home cash formula.
								estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
										estrutura.db.getDivisao_3().get(l).getSalarios());	
								// euros
										estrutura.db.getDivisao_3().get(l).addEurosCaixa((-estrutura.db.getDivisao_3().get(l).getSalarios())+
												(jogos[y].getAssistencia()*jogos[y].getBilhete())+merc+estrutura.db.getDivisao_3().get(l).getDireitos_tv()-
												estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
										
									}else if(estrutura.db.getDivisao_3().get(l).getId() == estrutura
										.getResultados().get(i).getEquipa_visitante_id()){
									
										// Visitor in a draw: one draw, one point.
										estrutura.db.getDivisao_3().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_3().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_3().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_3().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_3().get(l).setMerchadising_year(estrutura.db.getDivisao_3().get(l).getMerchadising_year()+merc);

										// direitos tv
										estrutura.db
										.getDivisao_3().get(l).setDireitos_tv_weak(0);
								// manutençäo estadio
								estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
								// Visitor maintenance yearly.
								estrutura.db.getDivisao_3().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_3().get(l).setSalarios_weak(estrutura.db.getDivisao_3().get(l).getSalarios());
								// Salaries yearly, then tickets zeroed and visitor cash.
								estrutura.db.getDivisao_3().get(l).setSalarios_year(estrutura.db.getDivisao_3().get(l).getSalarios_year()+
										estrutura.db.getDivisao_3().get(l).getSalarios());	
								// bilheteira
								estrutura.db.getDivisao_3().get(l).setBilheteira_weak(0);
										//euros
										estrutura.db.getDivisao_3().get(l).addEurosCaixa((-estrutura.db.getDivisao_3().get(l).getSalarios())+
												merc-estrutura.db.getDivisao_3().get(l).getEstadio().getManutencao());
										
									}
								
								}
								
								}
							}
							
							// Division 2 uses the same outcome rules on getDivisao_2.
							if (jogos[y].getCasa().getDivisao() == 2) {

								// Home win in division 2.
								if (jogos[y].getGolos_casa() > jogos[y].getGolos_fora()) {

									// Full scan of division 2.
									for (int l = 0; l < estrutura.db
											.getDivisao_2().size(); l++) {

										// Host found by home id.
										if (estrutura.db.getDivisao_2().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// Win booked.
											estrutura.db.getDivisao_2().get(l)
													.addVitoria();

											// Three points.
											estrutura.db.getDivisao_2().get(l)
													.addPontos(3);
											// Manager +1.
											estrutura.db.getDivisao_2().get(l).getManager().addM_manobra(1);
											// Manager win counter.
											estrutura.db.getDivisao_2().get(l).getManager().addN_vitorias();
										
											// merchadising
											int merc = estrutura.db
													.getDivisao_2().get(l)
													.calculate_merchadising();
											// Merchandising after the win.
											estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_2()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets add the weekly figure, for example
											// 15000 × 20 = 300000.
											estrutura.db
													.getDivisao_2()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_2().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_2().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_2().get(l).getDireitos_tv());
											// TV rights yearly.
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_year(estrutura.db.getDivisao_2().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_2().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
												// salario								
													estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
													// Salaries yearly, then host cash: 300000 + merc
													// 40000 + TV 60000 - 150000 - 10000 = +240000.
													estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
															estrutura.db.getDivisao_2().get(l).getSalarios());	
											// euros
											estrutura.db
													.getDivisao_2()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_2()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_2().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Losing visitor: a defeat only.
											estrutura.db.getDivisao_2().get(l)
													.addDerrota();

											// merchadising
											int merc = estrutura.db
													.getDivisao_2().get(l)
													.calculate_merchadising();
											// Visitor merchandising after the defeat.
											estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
													estrutura.db.getDivisao_2().get(l).getSalarios());	
								// bilheteira
											estrutura.db
											.getDivisao_2()
											.get(l)
											.setBilheteira_weak(0);
											// Visitor cash: 40000 - 150000 - 10000 = -120000.
											estrutura.db
													.getDivisao_2()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_2()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}

								} else if (jogos[y].getGolos_casa() < jogos[y]
										.getGolos_fora()) {

									// Home loss in division 2.
									for (int l = 0; l < estrutura.db
											.getDivisao_2().size(); l++) {

										// Host found by home id.
										if (estrutura.db.getDivisao_2().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// merchadising
											int merc = estrutura.db
													.getDivisao_2().get(l)
													.calculate_merchadising();

											// Merchandising computed before the defeat.
											estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db.getDivisao_2().get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets accumulate.
											estrutura.db
													.getDivisao_2()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_2().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_2().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_2().get(l).getDireitos_tv());
											// TV rights yearly.
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_year(estrutura.db.getDivisao_2().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_2().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
												// salario								
													estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
													// Salaries yearly, then attendance cut to 95
													// percent: 15000 becomes 14250.
													estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
															estrutura.db.getDivisao_2().get(l).getSalarios());	
											// media de assistencia
											estrutura.db.getDivisao_2().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_2().get(l).getEstadio().getMediaAssistencia()*0.95));
											// Defeat booked after the cut.
											estrutura.db.getDivisao_2().get(l).addDerrota();
											
											// manager
											estrutura.db.getDivisao_2().get(l).getManager().addM_manobra(-3);
											
											// euros
											estrutura.db
													.getDivisao_2()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_2()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
											
										} else if (estrutura.db
												.getDivisao_2().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// manager
											estrutura.db.getDivisao_2().get(l).getManager().addM_manobra(3);
											// Away winner's manager win counter, after the +3.
											estrutura.db.getDivisao_2().get(l).getManager().addN_vitorias();
											// Club win.
											estrutura.db.getDivisao_2().get(l).addVitoria();

											// Three points.
											estrutura.db.getDivisao_2().get(l).addPontos(3);
											
											// Visitor's average attendance up 5 percent: 15000
											// becomes 15750.
											estrutura.db.getDivisao_2().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_2().get(l).getEstadio().getMediaAssistencia()*1.05));

											// merchadising
											int merc = estrutura.db
													.getDivisao_2().get(l)
													.calculate_merchadising();
											// Merchandising after the away win.
											estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_2().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
													estrutura.db.getDivisao_2().get(l).getSalarios());
									// bilheteira
											estrutura.db
											.getDivisao_2()
											.get(l)
											.setBilheteira_weak(0);
											// Away winner's cash with the visitor formula.
											estrutura.db
													.getDivisao_2()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_2()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_2()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
											
										}
									
									}
									
								} else if(jogos[y].getGolos_casa() == jogos[y]
										.getGolos_fora()){

									// Draw in division 2.
									for(int l=0; l<estrutura.db.getDivisao_2().size();l++){
								
									// Host of a draw.
									if(estrutura.db.getDivisao_2().get(l).getId() == estrutura
											.getResultados().get(i)
											.getEquipa_casa_id()){
										
										// manager
										estrutura.db.getDivisao_2().get(l).getManager().addM_manobra(-1);
										// Draw booked.
										estrutura.db.getDivisao_2().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_2().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_2().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
										//bilhetes
										estrutura.db.getDivisao_2().get(l).setBilheteira_weak(jogos[y].getAssistencia()*jogos[y].getBilhete());
										// Yearly tickets accumulate.
										estrutura.db
										.getDivisao_2()
										.get(l)
										.setBilheteira_year(estrutura.db.getDivisao_2().get(l).getBilheteira_year()+
												estrutura.db.getDivisao_2().get(l).getBilheteira_weak());
										// direitos tv
										estrutura.db
										.getDivisao_2().get(l).setDireitos_tv_weak(
												estrutura.db.getDivisao_2().get(l).getDireitos_tv());
								// TV rights yearly.
								estrutura.db
										.getDivisao_2().get(l).setDireitos_tv_year(estrutura.db.getDivisao_2().get(l).getDireitos_tv_year()+
												estrutura.db.getDivisao_2().get(l).getDireitos_tv());
								// manutençäo estadio
								estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
								// Maintenance yearly.
								estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
								// Salaries yearly, then home cash.
								estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
										estrutura.db.getDivisao_2().get(l).getSalarios());	
								// euros
										estrutura.db.getDivisao_2().get(l).addEurosCaixa((-estrutura.db.getDivisao_2().get(l).getSalarios())+
												(jogos[y].getAssistencia()*jogos[y].getBilhete())+merc+estrutura.db.getDivisao_2().get(l).getDireitos_tv()-
												estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
										
									}else if(estrutura.db.getDivisao_2().get(l).getId() == estrutura
										.getResultados().get(i).getEquipa_visitante_id()){
									
										// Visitor in a draw.
										estrutura.db.getDivisao_2().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_2().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_2().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_2().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_2().get(l).setMerchadising_year(estrutura.db.getDivisao_2().get(l).getMerchadising_year()+merc);
										// direitos tv
										estrutura.db
										.getDivisao_2().get(l).setDireitos_tv_weak(0);
								// manutençäo estadio
								estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
								// Visitor maintenance yearly.
								estrutura.db.getDivisao_2().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_2().get(l).setSalarios_weak(estrutura.db.getDivisao_2().get(l).getSalarios());
								// Salaries yearly, then tickets zeroed and visitor cash.
								estrutura.db.getDivisao_2().get(l).setSalarios_year(estrutura.db.getDivisao_2().get(l).getSalarios_year()+
										estrutura.db.getDivisao_2().get(l).getSalarios());	
								// bilhetera
								estrutura.db.getDivisao_2().get(l).setBilheteira_weak(0);
										//euros
										estrutura.db.getDivisao_2().get(l).addEurosCaixa((-estrutura.db.getDivisao_2().get(l).getSalarios())+
												merc-estrutura.db.getDivisao_2().get(l).getEstadio().getManutencao());
										
									}
								
								}
								
								}
							}

							// Division 1 uses the same outcome rules on getDivisao_1; it is the
							// last division block in the loop.
							if (jogos[y].getCasa().getDivisao() == 1) {

								// Home win in division 1.
								if (jogos[y].getGolos_casa() > jogos[y].getGolos_fora()) {

									// Full scan of division 1.
									for (int l = 0; l < estrutura.db
											.getDivisao_1().size(); l++) {

										// Host found by home id.
										if (estrutura.db.getDivisao_1().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// Win booked.
											estrutura.db.getDivisao_1().get(l)
													.addVitoria();

											// Three points.
											estrutura.db.getDivisao_1().get(l)
													.addPontos(3);
											// Manager +1.
											estrutura.db.getDivisao_1().get(l).getManager().addM_manobra(1);
											// Manager win counter.
											estrutura.db.getDivisao_1().get(l).getManager().addN_vitorias();
											// merchadising
											int merc = estrutura.db
													.getDivisao_1().get(l)
													.calculate_merchadising();
											// Merchandising after the win.
											estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_1()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets add the weekly figure, for example
											// 30000 × 25 = 750000.
											estrutura.db
													.getDivisao_1()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_1().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_1().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_1().get(l).getDireitos_tv());
											// TV rights yearly.
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_year(estrutura.db.getDivisao_1().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_1().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
												// salario								
													estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
													// Salaries yearly, then host cash: 750000 + merc
													// 90000 + TV 120000 - 400000 - 25000 = +535000.
													estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
															estrutura.db.getDivisao_1().get(l).getSalarios());	
											// euros
											estrutura.db
													.getDivisao_1()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_1()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_1().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// Losing visitor: a defeat only.
											estrutura.db.getDivisao_1().get(l)
													.addDerrota();

											// merchadising
											int merc = estrutura.db
													.getDivisao_1().get(l)
													.calculate_merchadising();
											// Merchandising after the defeat.
											estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
													estrutura.db.getDivisao_1().get(l).getSalarios());		
								// bilheteira
											estrutura.db
											.getDivisao_1()
											.get(l)
											.setBilheteira_weak(0);
											// Visitor cash: 90000 - 400000 - 25000 = -335000.
											estrutura.db
													.getDivisao_1()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_1()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}

								} else if (jogos[y].getGolos_casa() < jogos[y]
										.getGolos_fora()) {

									// Home loss in division 1.
									for (int l = 0; l < estrutura.db
											.getDivisao_1().size(); l++) {

										// Host found by home id.
										if (estrutura.db.getDivisao_1().get(l)
												.getId() == estrutura
												.getResultados().get(i)
												.getEquipa_casa_id()) {

											// merchadising
											int merc = estrutura.db
													.getDivisao_1().get(l)
													.calculate_merchadising();
											// Merchandising before the defeat.
											estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											// saldo da bilheteira
											estrutura.db
													.getDivisao_1()
													.get(l)
													.setBilheteira_weak(jogos[y]
															.getAssistencia()
															* jogos[y]
																	.getBilhete());
											// Yearly tickets accumulate.
											estrutura.db
													.getDivisao_1()
													.get(l)
													.setBilheteira_year(estrutura.db.getDivisao_1().get(l).getBilheteira_year()+
											estrutura.db.getDivisao_1().get(l).getBilheteira_weak());
											
													// direitos TV
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_weak(
															estrutura.db.getDivisao_1().get(l).getDireitos_tv());
											// TV rights yearly.
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_year(estrutura.db.getDivisao_1().get(l).getDireitos_tv_year()+
															estrutura.db.getDivisao_1().get(l).getDireitos_tv());
												// manutençäo estadio
													estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
															estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
													// Maintenance yearly.
													estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
															estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
												// salario	
													estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
													// Salaries yearly, then attendance cut to 95
													// percent: 30000 becomes 28500.
													estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
															estrutura.db.getDivisao_1().get(l).getSalarios());	
											// media de assistencia
											estrutura.db.getDivisao_1().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_1().get(l).getEstadio().getMediaAssistencia()*0.95));
											// Defeat booked after the cut.
											estrutura.db.getDivisao_1().get(l).addDerrota();
											
											// manager
											estrutura.db.getDivisao_1().get(l).getManager().addM_manobra(-3);
											
											// euros
											estrutura.db
													.getDivisao_1()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_1()
																	.get(l)
																	.getSalarios())
																	+ (jogos[y]
																			.getAssistencia() * jogos[y]
																			.getBilhete())
																	+ merc
																	+ estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getDireitos_tv()
																	- estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getEstadio()
																			.getManutencao());

										} else if (estrutura.db
												.getDivisao_1().get(l).getId() == estrutura
												.getResultados().get(i)
												.getEquipa_visitante_id()) {

											// manager
											estrutura.db.getDivisao_1().get(l).getManager().addM_manobra(3);
											// Away winner's manager win counter, after the +3.
											estrutura.db.getDivisao_1().get(l).getManager().addN_vitorias();
											// Club win.
											estrutura.db.getDivisao_1().get(l).addVitoria();

											// Three points.
											estrutura.db.getDivisao_1().get(l).addPontos(3);
											
											// Visitor attendance up 5 percent: 30000 becomes
											// 31500.
											estrutura.db.getDivisao_1().get(l).getEstadio().setMediaAssistencia((int)(estrutura.db.getDivisao_1().get(l).getEstadio().getMediaAssistencia()*1.05));

											// merchadising
											int merc = estrutura.db
													.getDivisao_1().get(l)
													.calculate_merchadising();
											// Merchandising after the away win.
											estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											// Yearly merchandising accumulates.
											estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											// direitos TV
											estrutura.db
													.getDivisao_1().get(l).setDireitos_tv_weak(0);
									// manutençäo estadio
											estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
													estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
											// Visitor maintenance yearly.
											estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
													estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
									// salario								
											estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
											// Salaries yearly.
											estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
													estrutura.db.getDivisao_1().get(l).getSalarios());	
								// bilheteira
											estrutura.db
											.getDivisao_1()
											.get(l)
											.setBilheteira_weak(0);
											// Away winner's cash with the visitor formula.
											estrutura.db
													.getDivisao_1()
													.get(l)
													.addEurosCaixa(
															(-estrutura.db
																	.getDivisao_1()
																	.get(l)
																	.getSalarios())
																	+ merc
																	- estrutura.db
																			.getDivisao_1()
																			.get(l)
																			.getEstadio()
																			.getManutencao());
										}
										
									}
									
								} else if(jogos[y].getGolos_casa() == jogos[y]
										.getGolos_fora()){

									// Draw in division 1.
									for(int l=0; l<estrutura.db.getDivisao_1().size();l++){
								
									// Host of a draw.
									if(estrutura.db.getDivisao_1().get(l).getId() == estrutura
											.getResultados().get(i)
											.getEquipa_casa_id()){
										
										// manager
										estrutura.db.getDivisao_1().get(l).getManager().addM_manobra(-1);
										// Draw booked.
										estrutura.db.getDivisao_1().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_1().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_1().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
										//bilhetes
										estrutura.db.getDivisao_1().get(l).setBilheteira_weak(jogos[y].getAssistencia()*jogos[y].getBilhete());
										// Yearly tickets accumulate.
										estrutura.db
										.getDivisao_1()
										.get(l)
										.setBilheteira_year(estrutura.db.getDivisao_1().get(l).getBilheteira_year()+
												estrutura.db.getDivisao_1().get(l).getBilheteira_weak());
										// direitos tv
										estrutura.db
										.getDivisao_1().get(l).setDireitos_tv_weak(
												estrutura.db.getDivisao_1().get(l).getDireitos_tv());
								// TV rights yearly.
								estrutura.db
										.getDivisao_1().get(l).setDireitos_tv_year(estrutura.db.getDivisao_1().get(l).getDireitos_tv_year()+
												estrutura.db.getDivisao_1().get(l).getDireitos_tv());
								// manutençäo estadio
								estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
								// Maintenance yearly.
								estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
								// Salaries yearly, then home cash.
								estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
										estrutura.db.getDivisao_1().get(l).getSalarios());	
								// euros
										estrutura.db.getDivisao_1().get(l).addEurosCaixa((-estrutura.db.getDivisao_1().get(l).getSalarios())+
												(jogos[y].getAssistencia()*jogos[y].getBilhete())+merc+estrutura.db.getDivisao_1().get(l).getDireitos_tv()-
												estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
										
									}else if(estrutura.db.getDivisao_1().get(l).getId() == estrutura
										.getResultados().get(i).getEquipa_visitante_id()){
									
										// Visitor in a draw.
										estrutura.db.getDivisao_1().get(l).addEmpate();
										// One point.
										estrutura.db.getDivisao_1().get(l).addPontos(1);
										
										//merchadising
										int merc = estrutura.db.getDivisao_1().get(l).calculate_merchadising();
										// Merchandising after the draw.
										estrutura.db.getDivisao_1().get(l).setMerchadising_weak(merc);
										// Yearly merchandising accumulates.
										estrutura.db.getDivisao_1().get(l).setMerchadising_year(estrutura.db.getDivisao_1().get(l).getMerchadising_year()+merc);
										// direitos tv
										estrutura.db
										.getDivisao_1().get(l).setDireitos_tv_weak(0);
								// manutençäo estadio
								estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(
										estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
								// Visitor maintenance yearly.
								estrutura.db.getDivisao_1().get(l).getEstadio().setManutencao_year(estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+
										estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
								// salario								
								estrutura.db.getDivisao_1().get(l).setSalarios_weak(estrutura.db.getDivisao_1().get(l).getSalarios());
								// Salaries yearly, then tickets zeroed and visitor cash.
								estrutura.db.getDivisao_1().get(l).setSalarios_year(estrutura.db.getDivisao_1().get(l).getSalarios_year()+
										estrutura.db.getDivisao_1().get(l).getSalarios());	
								// bilheteira
								estrutura.db.getDivisao_1().get(l).setBilheteira_weak(0);
										//euros
										estrutura.db.getDivisao_1().get(l).addEurosCaixa((-estrutura.db.getDivisao_1().get(l).getSalarios())+
												merc-estrutura.db.getDivisao_1().get(l).getEstadio().getManutencao());
										
									}
								
								}
								
								}
							}

						}
					}

				}
			}
	}

	// the back key is swallowed on this screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks Back as handled, so the default finish is skipped; every other key
		// goes to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
	}

	/**
	 * Releases the layout tree when the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Starts from the root layout so every background drawable and child view is reached.
		unbindDrawables(findViewById(R.id.final_game_main));
		// System.gc only requests a collection; the runtime may ignore it.
		System.gc();
	}

	// releases drawable callbacks and child views so the layout can be collected
	private void unbindDrawables(View view) {
		// Clearing the callback detaches the drawable from this view.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Children are unbound before removeAllViews; removing them first would make getChildCount
		// 0 and skip them.
		if (view instanceof ViewGroup) {
			// Depth-first recursion over every child.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
}
