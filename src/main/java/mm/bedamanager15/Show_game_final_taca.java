/*
 * Shows the result of the user's cup match and settles its consequences before moving on. onCreate
 * takes the shared game structure and the user's match from the application object.
 * actualizarResultados then writes the score into the cup fixture list, moves cash, addM_manobra
 * values and cup flags between the two clubs, and advances the cup round. Only after that does
 * editView fill the scoreboard and the next-stage banner. The Next button stores the structure
 * back in the application and hands over to Loading, while the back key is swallowed so this
 * screen is left that way.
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

public class Show_game_final_taca extends Activity implements View.OnClickListener {

	/**
	 * Shared game state from PassarEstrutura; this screen changes it in place and writes the same
	 * reference back in onClick.
	 */
	private Estrutura e;	
	
	protected Button bt_next_weak;
	protected TextView club_casa, club_fora, casa_poss, fora_poss, casa_gc, fora_gc, casa_result, fora_result, next_stage;
	int div;
	/**
	 * The user's cup match as held by the application; its score and attendance feed both the
	 * fixture list and the scoreboard.
	 */
	private Jogo_user um;
	/**
	 * Read once in onCreate, before avancarJornada_taca_user runs, so the fixture search and the
	 * banner keep the round this match belongs to even if that call moves e on.
	 */
	int jornada;
	/**
	 * Set from the intent extra; when true, editView divides possession by 120 instead of 90.
	 */
	private boolean prolog;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_game_taca);
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		// getExtras() is null if the starting intent carried no extras, so callers must supply the
		// prolog boolean; a missing key on its own reads as false.
		prolog = this.getIntent().getExtras().getBoolean("prolog");
		
		bt_next_weak = (Button) findViewById(R.id.bt_final_game_taca_next);
		
		club_casa = (TextView) findViewById(R.id.final_game_taca_team_casa);
		club_fora = (TextView) findViewById(R.id.final_game_taca_team_fora);
		casa_poss = (TextView) findViewById(R.id.final_game_taca_team_casa_poss);
		fora_poss = (TextView) findViewById(R.id.final_game_taca_team_fora_poss);
		casa_gc = (TextView) findViewById(R.id.final_game_taca_team_casa_gc);
		fora_gc = (TextView) findViewById(R.id.final_game_taca_team_fora_gc);
		casa_result = (TextView) findViewById(R.id.final_game_taca_team_casa_res);
		fora_result = (TextView) findViewById(R.id.final_game_taca_team_fora_res);
		next_stage = (TextView) findViewById(R.id.final_game_taca_nxt_stage);
		
		bt_next_weak.setOnClickListener(this);
		
		div = 99; // nao interessa
		jornada = e.getJornada();
		
		
		//actualizar resultados
		try {
			// Runs before editView and before the button text is chosen, so both see the state
			// after the result is recorded and the round advanced. An InterruptedException is only
			// logged, and the screen is still shown.
			actualizarResultados();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
			System.out.println("erro no actualizar resultados  show_game_final_taca");
		}
		
		
		// editView runs only when the user's club, looked up by id_eq_player, is one side of this
		// match; otherwise the views keep their layout defaults. The index passed is 0 for home
		// and 1 for away.
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || um.getFora().equals(e.db.getEquipa(e.id_eq_player))){
			if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))){
				editView(um, 0);
			}
			else
				editView(um, 1);
		}
		
		// Reads e.getJornada() again instead of the cached jornada, so the label reflects the
		// round left after avancarJornada_taca_user.
		if(e.getJornada() == 23)
			bt_next_weak.setText("Next Season");
		else
			bt_next_weak.setText("Next");
	}	



	@Override
	public void onClick(View v) {
		// Puts e back into the application before starting Loading, so the next screen sees this
		// match's changes; finish() keeps this screen off the back stack.
		if (v == bt_next_weak) {
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			Intent i = new Intent(this, Loading.class);
			startActivity(i);
			finish();
		}
	}
	
	
	public void editView(Jogo_user hoje, int i){
		// Each club id from 1 to 60 appears in exactly one of the nine lists below, so exactly one
		// background is set per side; an id outside that range keeps the layout's background.
		if(hoje.getCasa().getId() == 1 || hoje.getCasa().getId() == 7 || hoje.getCasa().getId() == 6 || hoje.getCasa().getId() == 9 || hoje.getCasa().getId() == 10
				|| hoje.getCasa().getId() == 11 || hoje.getCasa().getId() == 15 || hoje.getCasa().getId() == 20 || hoje.getCasa().getId() == 41 || 
				hoje.getCasa().getId() == 43 || hoje.getCasa().getId() == 55 || hoje.getCasa().getId() == 58 || hoje.getCasa().getId() == 60 || hoje.getCasa().getId() == 28
				|| hoje.getCasa().getId() == 21 || hoje.getCasa().getId() == 25 || hoje.getCasa().getId() == 26)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_red);
		if(hoje.getCasa().getId() == 3 || hoje.getCasa().getId() == 14 || hoje.getCasa().getId() == 29 || hoje.getCasa().getId() == 30 || hoje.getCasa().getId() == 34 || 
				hoje.getCasa().getId() == 36 || hoje.getCasa().getId() == 38 || hoje.getCasa().getId() == 39 || 
				hoje.getCasa().getId() == 44 || hoje.getCasa().getId() == 45 || hoje.getCasa().getId() == 46 || hoje.getCasa().getId() == 48
				|| hoje.getCasa().getId() == 51 || hoje.getCasa().getId() == 53 || hoje.getCasa().getId() == 56)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_white);
		if(hoje.getCasa().getId() == 12)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_yellow);
		if(hoje.getCasa().getId() == 5 || hoje.getCasa().getId() == 16 || hoje.getCasa().getId() == 17 || hoje.getCasa().getId() == 24 || 
				hoje.getCasa().getId() == 33 || hoje.getCasa().getId() == 57)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_lightblue);
		if(hoje.getCasa().getId() == 2 || hoje.getCasa().getId() == 4 || hoje.getCasa().getId() == 8 || hoje.getCasa().getId() == 19 || hoje.getCasa().getId() == 23 
				|| hoje.getCasa().getId() == 31 || hoje.getCasa().getId() == 40 || hoje.getCasa().getId() == 42 || hoje.getCasa().getId() == 47
				|| hoje.getCasa().getId() == 52)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_blue);
		if(hoje.getCasa().getId() == 49)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_orange);
		if(hoje.getCasa().getId() == 13 || hoje.getCasa().getId() == 22 || hoje.getCasa().getId() == 37)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_black);
		if(hoje.getCasa().getId() == 18 || hoje.getCasa().getId() == 50)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_purple);
		if(hoje.getCasa().getId() == 27 || hoje.getCasa().getId() == 32 || hoje.getCasa().getId() == 35 || hoje.getCasa().getId() == 54 || hoje.getCasa().getId() == 59)
			club_casa.setBackgroundResource(R.drawable.rounded_corners_green);
		
		
		
		// Same id-to-colour table as for the home club, applied to club_fora.
		if(hoje.getFora().getId() == 1 || hoje.getFora().getId() == 7 || hoje.getFora().getId() == 6 || hoje.getFora().getId() == 9 || hoje.getFora().getId() == 10
				|| hoje.getFora().getId() == 11 || hoje.getFora().getId() == 15 || hoje.getFora().getId() == 20 || hoje.getFora().getId() == 41 || 
				hoje.getFora().getId() == 43 || hoje.getFora().getId() == 55 || hoje.getFora().getId() == 58 || hoje.getFora().getId() == 60 || hoje.getFora().getId() == 28
				|| hoje.getFora().getId() == 21 || hoje.getFora().getId() == 25 || hoje.getFora().getId() == 26)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_red);
		if(hoje.getFora().getId() == 3 || hoje.getFora().getId() == 14 || hoje.getFora().getId() == 29 || hoje.getFora().getId() == 30 || hoje.getFora().getId() == 34 || 
				hoje.getFora().getId() == 36 || hoje.getFora().getId() == 38 || hoje.getFora().getId() == 39 || 
				hoje.getFora().getId() == 44 || hoje.getFora().getId() == 45 || hoje.getFora().getId() == 46 || hoje.getFora().getId() == 48
				|| hoje.getFora().getId() == 51 || hoje.getFora().getId() == 53 || hoje.getFora().getId() == 56)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_white);
		if(hoje.getFora().getId() == 12)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_yellow);
		if(hoje.getFora().getId() == 5 || hoje.getFora().getId() == 16 || hoje.getFora().getId() == 17 || hoje.getFora().getId() == 24 || 
				hoje.getFora().getId() == 33 || hoje.getFora().getId() == 57)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_lightblue);
		if(hoje.getFora().getId() == 2 || hoje.getFora().getId() == 4 || hoje.getFora().getId() == 8 || hoje.getFora().getId() == 19 || hoje.getFora().getId() == 23 
				|| hoje.getFora().getId() == 31 || hoje.getFora().getId() == 40 || hoje.getFora().getId() == 42 || hoje.getFora().getId() == 47
				|| hoje.getFora().getId() == 52)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_blue);
		if(hoje.getFora().getId() == 49)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_orange);
		if(hoje.getFora().getId() == 13 || hoje.getFora().getId() == 22 || hoje.getFora().getId() == 37)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_black);
		if(hoje.getFora().getId() == 18 || hoje.getFora().getId() == 50)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_purple);
		if(hoje.getFora().getId() == 27 || hoje.getFora().getId() == 32 || hoje.getFora().getId() == 35 || hoje.getFora().getId() == 54 || hoje.getFora().getId() == 59)
			club_fora.setBackgroundResource(R.drawable.rounded_corners_green);
		
		
		
		club_casa.setText(hoje.getCasa().getNome());
		
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
		// getCorSecundaria must return a form such as #RRGGBB.
		club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
		
		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));
		
		int poss_casa, poss_fora;
		
		// Home possession is getPoss_casa as a share of 90, or of 120 when prolog is set,
		// truncated by the int cast; away takes the remainder, so the two add to 100. Example: 45
		// without prolog gives 45/90*100 = 50, so 50% and 50%; with prolog 45/120*100 = 37.5,
		// truncated to 37, so 37% and 63%.
		if(!prolog){
			poss_casa = (int) ((hoje.getPoss_casa() / 90.0) * 100.0);
			poss_fora = 100 - poss_casa;
		}
		else{
			poss_casa = (int) ((hoje.getPoss_casa() / 120.0) * 100.0);
			poss_fora = 100 - poss_casa;
		}
		
		casa_poss.setText(Integer.toString(poss_casa) + "%");
		fora_poss.setText(Integer.toString(poss_fora) + "%");
		
		// The gc views show getJogadas_casa and getJogadas_fora, not goals; the goals go to the
		// result views below.
		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));
		
		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));
		
		
		//mostrar tipo de jornada
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))){
			//verificar se a equipa passou ou chumbou
			if(um.getGolos_casa() < um.getGolos_fora()){
				// Only a strictly lower score counts as elimination here, so a level score takes
				// the green branch.
				next_stage.setText("ELIMINATED");
				next_stage.setBackgroundColor(Color.RED);
			}
			else{
				// The banner names the stage reached after the round just played: rounds 4, 8, 10,
				// 14, 18 and 22 map to Round 2, Round 3, quarter final, semi final, final and
				// champions. Any other round leaves the layout text unchanged but still turns the
				// banner green.
				if(jornada == 4)
					next_stage.setText("ROUND 2");
				else if(jornada == 8)
					next_stage.setText("ROUND 3");
				else if(jornada == 10)
					next_stage.setText("QUARTER FINAL");
				else if(jornada == 14)
					next_stage.setText("SEMI FINAL");
				else if(jornada == 18)
					next_stage.setText("FINAL");
				else if(jornada == 22)
					next_stage.setText("CHAMPIONS!!!");
				next_stage.setBackgroundColor(Color.GREEN);
			}
		}
		else if(um.getFora().equals(e.db.getEquipa(e.id_eq_player))){
			// Mirror of the home test, with the goals swapped.
			if(um.getGolos_fora() < um.getGolos_casa()){
				next_stage.setText("ELIMINATED");
				next_stage.setBackgroundColor(Color.RED);
			}
			else{
				// Same mapping for the away side; the 8 and 10 tests come in a different order,
				// but the values are distinct, so the outcome is the same.
				if(jornada == 4)
					next_stage.setText("ROUND 2");
				else if(jornada == 10)
					next_stage.setText("QUARTER FINAL");
				else if(jornada == 8)
					next_stage.setText("ROUND 3");
				else if(jornada == 14)
					next_stage.setText("SEMI FINAL");
				else if(jornada == 18)
					next_stage.setText("FINAL");
				else if(jornada == 22)
					next_stage.setText("CHAMPIONS!!!");
				next_stage.setBackgroundColor(Color.GREEN);
			}
		}
	}
	
	
	/*********************** ACTUALIZAR RESULTADOS ********************************************/

	public void actualizarResultados() throws InterruptedException{
		//actualiza resultado do jogo do user lateralmente
		um.actualizacoesFinais_taca();

		//actualiza nos resultados da taca o jogo do user desta jornada
		for (int i = 0; i < e.getResultados_taca().size(); i++) {
			// Only fixtures of the round cached in onCreate are considered.
			if (e.getResultados_taca().get(i).getSemana() == jornada) {
				// An entry matches when it is not yet played and either its home id equals this
				// match's home club or its away id equals this match's away club. Marking it
				// realizado stops a later pass over this list from settling it again.
				if (!e.getResultados_taca().get(i).isRealizado() && (um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id()
						|| um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id())) {

						e.getResultados_taca().get(i).setRealizado(true);
						e.getResultados_taca().get(i).setGolos_casa(um.getGolos_casa());
						e.getResultados_taca().get(i).setGolos_fora(um.getGolos_fora());
						e.getResultados_taca().get(i).setAssistencia(um.getAssistencia());

						// Each decisive branch gives assistencia*bilhete/2 to each club, added to
						// weekly and yearly bilheteira and to cash. For example, 10000 attendance
						// at 20 per ticket gives 100000 to each side. A level score matches
						// neither branch, so the entry is marked played but no money, addM_manobra
						// or setTaca change happens.
						if(um.getGolos_casa() > um.getGolos_fora()){
							//casa ganhou
							if(um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id()){
								//team fora perde taca, home ganha
								um.getFora().setTaca(false);
								// The winner's manager gains 2 on addM_manobra and the loser's
								// loses 2.
								um.getCasa().getManager().addM_manobra(2);
								um.getFora().getManager().addM_manobra(-2);

								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								
								
								// Jornada 22 pays the cup winner a trophy, 15000000 and a manager
								// taca.
								if(jornada == 22){
									//champions
									um.getCasa().add_tacas();
									um.getCasa().addEurosCaixa(15000000);
									um.getCasa().getManager().addTaca();
								}
							}
							else if(um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id()){
								um.getCasa().setTaca(false);
								um.getFora().getManager().addM_manobra(2);
								um.getCasa().getManager().addM_manobra(-2);

								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
							}
						}
						else if(um.getGolos_casa() < um.getGolos_fora()){
							//ganhou team fora
							if(um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id()){
								//home perde taca teamfora ganha
								um.getCasa().setTaca(false);
								um.getFora().getManager().addM_manobra(2);
								um.getCasa().getManager().addM_manobra(-2);

								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								// As in the home-win case above, round 22 gives the away winner a
								// cup, 15000000 in cash and a manager addTaca.
								if(jornada == 22){
									//champions
									um.getFora().add_tacas();
									um.getFora().addEurosCaixa(15000000);
									um.getFora().getManager().addTaca();
								}
							}
							else if(um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id()){
								um.getFora().setTaca(false);
								um.getCasa().getManager().addM_manobra(2);
								um.getFora().getManager().addM_manobra(-2);

								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2 + um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								if(jornada == 22){
									//champions
									um.getFora().add_tacas();
									um.getFora().addEurosCaixa(15000000);
									um.getFora().getManager().addTaca();
								}
							}
						}

				} // !realizado

			} // semana

		}
		
		// Called once after the loop, whether or not any entry matched, with the round cached in
		// onCreate; it runs after the fixture has been written.
		e.avancarJornada_taca_user(jornada);
	}
	
	// caso o utilizador carregue no botao back do telemovel, este nao sai da
	// janela.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the event, so the default back handling never runs; every other
		// key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

}
