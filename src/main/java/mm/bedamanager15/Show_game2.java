/*
 * Runs a live view of six simultaneous matches, starting from a minute passed in the intent and
 * going on to 90. onCreate takes the shared Estrutura and the six Jogo_user games from the
 * PassarEstrutura application object. It fills in team names, colours, scores and attendance, then
 * starts BackgroundAsyncTask. The task ticks one match minute about every 0.76 s on a worker
 * thread, and onProgressUpdate hands each minute to updateMin on the UI thread, which advances
 * every game with runGame and redraws scores and scorers. The substitution and tactic buttons only
 * set flags that the loop polls; when the task ends, stopAysnk stores the games back and opens the
 * substitution, tactic or final screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

public class Show_game2 extends Activity implements View.OnClickListener{
	
	protected TextView ocasioes_casa, ocasioes_fora, tv_pb_minutes,
	team1_casa,team1_fora,
	team2_casa,team2_fora,
	team3_casa,team3_fora,
	team4_casa,team4_fora,
	team5_casa,team5_fora,
	team6_casa,team6_fora,
	result1_casa,result1_fora,
	result2_casa,result2_fora,
	result3_casa,result3_fora,
	result4_casa,result4_fora,
	result5_casa,result5_fora,
	result6_casa,result6_fora,
	estadio1,estadio2,estadio3,estadio4,estadio5,estadio6,
	marcador1,marcador2,marcador3, marcador4, marcador5, marcador6; 
	
	protected ProgressBar progress, progress_poss;
	/**
	 * minutes is the clock the task resumes from and the divisor for possession. fake_minutes
	 * starts equal to it and advances with it, but it is not forced to 90 when a button stops the
	 * loop, so it keeps the minute actually reached.
	 */
	int minutes, fake_minutes, div;
	BackgroundAsyncTask primeira;
	private Jogo_user um, dois, tres, quatro, cinco,seis;
	/**
	 * id_jogo_player is the index in j of the game that includes the player's team, chosen once in
	 * onCreate and used for possession and chances.
	 */
	private int id_jogo_player, id_player;
	/**
	 * onClick sets these on the UI thread and doInBackground reads them on the worker thread
	 * between minutes; stopAysnk reads them again to choose the next screen.
	 */
	protected boolean stop_subs, stop_strat; 
	protected Button bt_subs, bt_strat;
	private Estrutura e;
	int  jornada;
	/**
	 * Holds the same six game objects as um to seis, so runGame on j also changes what those
	 * fields point to, and setJogos with either set passes the same objects.
	 */
	Jogo_user j[] = new Jogo_user[6];
	

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_game);
		// The Estrutura travels through the application object rather than the intent; the
		// player's team id is taken from it.
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		id_player = e.id_eq_player;
		div = e.db.getEquipa(e.id_eq_player).getDivisao();
		jornada = e.getJornada();
		
		// The match resumes from this minute rather than from 0, and fake_minutes starts from the
		// same value.
		minutes = getIntent().getExtras().getInt("minutes");
		fake_minutes = minutes;
		
		stop_subs = false;
		stop_strat = false;
		
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		dois = ((PassarEstrutura) this.getApplication()).getJogo2();
		tres = ((PassarEstrutura) this.getApplication()).getJogo3();
		quatro = ((PassarEstrutura) this.getApplication()).getJogo4();
		cinco = ((PassarEstrutura) this.getApplication()).getJogo5();
		seis = ((PassarEstrutura) this.getApplication()).getJogo6();
		
		progress_poss = (ProgressBar) findViewById(R.id.show_progressb_poss);
		bt_subs = (Button) findViewById(R.id.bt_showgame_subs);
		bt_strat = (Button) findViewById(R.id.bt_showgame_strat);
		bt_subs.setOnClickListener(this);
		bt_strat.setOnClickListener(this);
		
		progress = (ProgressBar) findViewById(R.id.show_progressb);
		tv_pb_minutes = (TextView) findViewById(R.id.show_progressb_num);
		
		team1_casa = (TextView) findViewById(R.id.show_casa1);
		team2_casa = (TextView) findViewById(R.id.show_casa2);
		team3_casa = (TextView) findViewById(R.id.show_casa3);
		team4_casa = (TextView) findViewById(R.id.show_casa4);
		team5_casa = (TextView) findViewById(R.id.show_casa5);
		team6_casa = (TextView) findViewById(R.id.show_casa6);
		team1_fora = (TextView) findViewById(R.id.show_fora1);
		team2_fora = (TextView) findViewById(R.id.show_fora2);
		team3_fora = (TextView) findViewById(R.id.show_fora3);
		team4_fora = (TextView) findViewById(R.id.show_fora4);
		team5_fora = (TextView) findViewById(R.id.show_fora5);
		team6_fora = (TextView) findViewById(R.id.show_fora6);
		
		result1_casa = (TextView) findViewById(R.id.show_casa_result1);
		result2_casa = (TextView) findViewById(R.id.show_casa_result2);
		result3_casa = (TextView) findViewById(R.id.show_casa_result3);
		result4_casa = (TextView) findViewById(R.id.show_casa_result4);
		result5_casa = (TextView) findViewById(R.id.show_casa_result5);
		result6_casa = (TextView) findViewById(R.id.show_casa_result6);
		
		result1_fora = (TextView) findViewById(R.id.show_fora_result1);
		result2_fora = (TextView) findViewById(R.id.show_fora_result2);
		result3_fora = (TextView) findViewById(R.id.show_fora_result3);
		result4_fora = (TextView) findViewById(R.id.show_fora_result4);
		result5_fora = (TextView) findViewById(R.id.show_fora_result5);
		result6_fora = (TextView) findViewById(R.id.show_fora_result6);
		
		estadio1 = (TextView) findViewById(R.id.show_estadio1);
		estadio2 = (TextView) findViewById(R.id.show_estadio2);
		estadio3 = (TextView) findViewById(R.id.show_estadio3);
		estadio4 = (TextView) findViewById(R.id.show_estadio4);
		estadio5 = (TextView) findViewById(R.id.show_estadio5);
		estadio6 = (TextView) findViewById(R.id.show_estadio6);

		marcador1 = (TextView) findViewById(R.id.show_marcador1);
		marcador2 = (TextView) findViewById(R.id.show_marcador2);
		marcador3 = (TextView) findViewById(R.id.show_marcador3);
		marcador4 = (TextView) findViewById(R.id.show_marcador4);
		marcador5 = (TextView) findViewById(R.id.show_marcador5);
		marcador6 = (TextView) findViewById(R.id.show_marcador6);
		
		ocasioes_casa = (TextView) findViewById(R.id.TV_dang_home_num);		
		ocasioes_fora = (TextView) findViewById(R.id.TV_dang_away_num);
	
	
		// The array lets the player's game be found by index and every game be handled by position
		// in the display rows 1 to 6.
		j[0] = um;	j[1] = dois; j[2] = tres; j[3] = quatro; j[4] = cinco; j[5] = seis;
	
		// Descobrir qual o jogo do player //
		for (int i = 0; i < j.length; i++){
			// Either side's team id may match; the first game found wins, and if none matches
			// id_jogo_player keeps its default 0.
			if (j[i].getCasa().getId() == id_player || j[i].getFora().getId() == id_player){
				id_jogo_player = i;
				break;
			}
		}

		progress.setProgress(minutes);
		// The bar runs from 0 to 90, one step per match minute.
		progress.setMax(90);

		progress_poss.setMax(100);
		// Home possession scaled to a percentage of elapsed minutes with integer division, for
		// example 27 at minute 45 gives 2700 / 45 = 60.
		progress_poss.setProgress(j[id_jogo_player].getPoss_casa()*100/minutes);
		
		
		// Chance counts are shown only for the player's own game, not for the other five.
		ocasioes_casa.setText(Integer.toString(j[id_jogo_player].getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(j[id_jogo_player].getJogadas_fora()));
	
		team1_casa.setText(j[0].getCasa().getNome());
		team1_fora.setText(j[0].getFora().getNome());
		team2_casa.setText(j[1].getCasa().getNome());
		team2_fora.setText(j[1].getFora().getNome());
		team3_casa.setText(j[2].getCasa().getNome());
		team3_fora.setText(j[2].getFora().getNome());
		team4_casa.setText(j[3].getCasa().getNome());
		team4_fora.setText(j[3].getFora().getNome());
		team5_casa.setText(j[4].getCasa().getNome());
		team5_fora.setText(j[4].getFora().getNome());
		team6_casa.setText(j[5].getCasa().getNome());
		team6_fora.setText(j[5].getFora().getNome());

		result1_casa.setText(Integer.toString(j[0].getGolos_casa()));
		result1_fora.setText(Integer.toString(j[0].getGolos_fora()));
		result2_casa.setText(Integer.toString(j[1].getGolos_casa()));
		result2_fora.setText(Integer.toString(j[1].getGolos_fora()));
		result3_casa.setText(Integer.toString(j[2].getGolos_casa()));
		result3_fora.setText(Integer.toString(j[2].getGolos_fora()));
		result4_casa.setText(Integer.toString(j[3].getGolos_casa()));
		result4_fora.setText(Integer.toString(j[3].getGolos_fora()));
		result5_casa.setText(Integer.toString(j[4].getGolos_casa()));
		result5_fora.setText(Integer.toString(j[4].getGolos_fora()));
		result6_casa.setText(Integer.toString(j[5].getGolos_casa()));
		result6_fora.setText(Integer.toString(j[5].getGolos_fora()));
		
		// Attendance is written once here and is not refreshed by updateMin.
		estadio1.setText("Attend: " + Integer.toString( j[0].getAssistencia()));
		estadio2.setText("Attend: " + Integer.toString(j[1].getAssistencia()));
		estadio3.setText("Attend: " + Integer.toString(j[2].getAssistencia()));
		estadio4.setText("Attend: " + Integer.toString(j[3].getAssistencia()));
		estadio5.setText("Attend: " + Integer.toString(j[4].getAssistencia()));
		estadio6.setText("Attend: " + Integer.toString(j[5].getAssistencia()));
		
		// Each team label uses its main colour as background and its secondary colour as text;
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
		// would abort onCreate.
		team1_casa.setBackgroundColor(Color.parseColor(j[0].getCasa().getCorPrincipal()));
		team1_casa.setTextColor(Color.parseColor(j[0].getCasa().getCorSecundaria()));
		
		team2_casa.setBackgroundColor(Color.parseColor(j[1].getCasa().getCorPrincipal()));
		team2_casa.setTextColor(Color.parseColor(j[1].getCasa().getCorSecundaria()));
		team3_casa.setBackgroundColor(Color.parseColor(j[2].getCasa().getCorPrincipal()));
		team3_casa.setTextColor(Color.parseColor(j[2].getCasa().getCorSecundaria()));
		team4_casa.setBackgroundColor(Color.parseColor(j[3].getCasa().getCorPrincipal()));
		team4_casa.setTextColor(Color.parseColor(j[3].getCasa().getCorSecundaria()));
		team5_casa.setBackgroundColor(Color.parseColor(j[4].getCasa().getCorPrincipal()));
		team5_casa.setTextColor(Color.parseColor(j[4].getCasa().getCorSecundaria()));
		team6_casa.setBackgroundColor(Color.parseColor(j[5].getCasa().getCorPrincipal()));
		team6_casa.setTextColor(Color.parseColor(j[5].getCasa().getCorSecundaria()));
		
		team1_fora.setBackgroundColor(Color.parseColor(j[0].getFora().getCorPrincipal()));
		team1_fora.setTextColor(Color.parseColor(j[0].getFora().getCorSecundaria()));
		
		team2_fora.setBackgroundColor(Color.parseColor(j[1].getFora().getCorPrincipal()));
		team2_fora.setTextColor(Color.parseColor(j[1].getFora().getCorSecundaria()));
		team3_fora.setBackgroundColor(Color.parseColor(j[2].getFora().getCorPrincipal()));
		team3_fora.setTextColor(Color.parseColor(j[2].getFora().getCorSecundaria()));
		team4_fora.setBackgroundColor(Color.parseColor(j[3].getFora().getCorPrincipal()));
		team4_fora.setTextColor(Color.parseColor(j[3].getFora().getCorSecundaria()));
		team5_fora.setBackgroundColor(Color.parseColor(j[4].getFora().getCorPrincipal()));
		team5_fora.setTextColor(Color.parseColor(j[4].getFora().getCorSecundaria()));
		team6_fora.setBackgroundColor(Color.parseColor(j[5].getFora().getCorPrincipal()));
		team6_fora.setTextColor(Color.parseColor(j[5].getFora().getCorSecundaria()));
	
		result1_casa.setBackgroundColor(Color.WHITE);
		result2_casa.setBackgroundColor(Color.WHITE);
		result4_casa.setBackgroundColor(Color.WHITE);
		result5_casa.setBackgroundColor(Color.WHITE);
		result6_casa.setBackgroundColor(Color.WHITE);
		result1_fora.setBackgroundColor(Color.WHITE);
		result2_fora.setBackgroundColor(Color.WHITE);
		result4_fora.setBackgroundColor(Color.WHITE);
		result5_fora.setBackgroundColor(Color.WHITE);
		result6_fora.setBackgroundColor(Color.WHITE);
		result3_casa.setBackgroundColor(Color.WHITE);
		result3_fora.setBackgroundColor(Color.WHITE);

		// The task is started last, once every view that it and updateMin touch has been found and
		// filled.
		primeira = new BackgroundAsyncTask(this, progress, progress_poss);
		primeira.execute();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Swallowing the back key keeps the user on this screen while the match runs, so leaving
	    // happens only through stopAysnk.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Called from onPostExecute on the UI thread after the loop has ended, either at minute 90 or
	 * early because a button set a flag.
	 */
	public void stopAysnk(){
			// Vê se está atento
			if (stop_subs){ 
				Intent in = new Intent(this, Substit_gk_ingame.class);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e); // Estrutura
				((PassarEstrutura) this.getApplication()).setJogos(j[0],j[1],j[2],j[3],j[4],j[5]); // Jogos
				// fake_minutes carries the minute reached, while taca and prolog are both passed
				// as false.
				in.putExtra("minutes", fake_minutes); in.putExtra("taca", false); in.putExtra("prolog", false);
				// finish() drops this screen so the next one replaces it rather than stacking on
				// top.
				startActivity(in); this.finish();
			}
			else if(stop_strat){
				Intent in = new Intent(this, Choose_tactic_in_game.class);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e); // Estrutura
				((PassarEstrutura) this.getApplication()).setJogos(j[0],j[1],j[2],j[3],j[4],j[5]); // Jogos
				in.putExtra("minutes", fake_minutes); in.putExtra("taca", false); in.putExtra("prolog", false);
				startActivity(in); this.finish();
			}
			else{
				((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			
				Intent i = new Intent(this, Show_game_final.class);
				
				startActivity(i);
				this.finish();
		// Final da Jornada
		}
	
	}
	
	/**
	 * Called once per published minute from onProgressUpdate, so i is the new match minute.
	 */
	public void updateMin(int i){
		tv_pb_minutes.setText(Integer.toString(i) + " min.");
	
		// Every game advances one step before any score is read, so the labels below show the
		// state after this minute.
		j[0].runGame();j[1].runGame();j[2].runGame();j[3].runGame();j[4].runGame();j[5].runGame();
	
		
		result1_casa.setText(Integer.toString(j[0].getGolos_casa()));
		result1_fora.setText(Integer.toString(j[0].getGolos_fora()));
		result2_casa.setText(Integer.toString(j[1].getGolos_casa()));
		result2_fora.setText(Integer.toString(j[1].getGolos_fora()));
		result3_casa.setText(Integer.toString(j[2].getGolos_casa()));
		result3_fora.setText(Integer.toString(j[2].getGolos_fora()));
		result4_casa.setText(Integer.toString(j[3].getGolos_casa()));
		result4_fora.setText(Integer.toString(j[3].getGolos_fora()));
		result5_casa.setText(Integer.toString(j[4].getGolos_casa()));
		result5_fora.setText(Integer.toString(j[4].getGolos_fora()));
		result6_casa.setText(Integer.toString(j[5].getGolos_casa()));
		result6_fora.setText(Integer.toString(j[5].getGolos_fora()));
		
		// Only the player's game has its chance counts refreshed.
		ocasioes_casa.setText(Integer.toString(j[id_jogo_player].getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(j[id_jogo_player].getJogadas_fora()));
		
		// getGolo reports a goal from the step just run; only then is the scorer line rewritten,
		// so each line shows just the latest goal, for example "67' " followed by the scorer's
		// name.
		if (j[0].getGolo()){
			if (j[0].getGolo_freekick()){
				// A set-piece goal is labelled FK with probability 0.3 and PEN otherwise; this
				// draw is made here at display time and is not read from the game.
				if (Math.random() < 0.3){
					marcador1.setText(Integer.toString(i) + "' " + j[0].getLastMarcador().getNome() + " (FK)");
				}
				else marcador1.setText(Integer.toString(i) + "' " + j[0].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador1.setText(Integer.toString(i) + "' " + j[0].getLastMarcador().getNome());
		}
		if (j[1].getGolo()){
			if (j[1].getGolo_freekick()){
				if (Math.random() < 0.3){
					marcador2.setText(Integer.toString(i) + "' " + j[1].getLastMarcador().getNome() + " (FK)");
				}
				else marcador2.setText(Integer.toString(i) + "' " + j[1].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador2.setText(Integer.toString(i) + "' " + j[1].getLastMarcador().getNome());
		}
		
		if (j[2].getGolo()){
			if (j[2].getGolo_freekick()){
				if (Math.random() < 0.3){
					marcador3.setText(Integer.toString(i) + "' " + j[2].getLastMarcador().getNome() + " (FK)");
				}
				else marcador3.setText(Integer.toString(i) + "' " + j[2].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador3.setText(Integer.toString(i) + "' " + j[2].getLastMarcador().getNome());
		}
		
		if (j[3].getGolo()){
			if (j[3].getGolo_freekick()){
				if (Math.random() < 0.3){
					marcador4.setText(Integer.toString(i) + "' " + j[3].getLastMarcador().getNome() + " (FK)");
				}
				else marcador4.setText(Integer.toString(i) + "' " + j[3].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador4.setText(Integer.toString(i) + "' " + j[3].getLastMarcador().getNome());
		}
		
		if (j[4].getGolo()){
			if (j[4].getGolo_freekick()){
				if (Math.random() < 0.3){
					marcador5.setText(Integer.toString(i) + "' " + j[4].getLastMarcador().getNome() + " (FK)");
				}
				else marcador5.setText(Integer.toString(i) + "' " + j[4].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador5.setText(Integer.toString(i) + "' " + j[4].getLastMarcador().getNome());
		}
		
		if (j[5].getGolo()){
			if (j[5].getGolo_freekick()){
				if (Math.random() < 0.3){
					marcador6.setText(Integer.toString(i) + "' " + j[5].getLastMarcador().getNome() + " (FK)");
				}
				else marcador6.setText(Integer.toString(i) + "' " + j[5].getLastMarcador().getNome() + " (PEN)");
			}
			else marcador6.setText(Integer.toString(i) + "' " + j[5].getLastMarcador().getNome());
		}
	
	
	}
	
	@Override
	public void onClick(View v) {
		
		// Only a flag is set; the worker notices it at the start of its next pass, so up to about
		// 0.76 s may pass before the loop stops.
		if (v == bt_subs) stop_subs = true;
		else if (v == bt_strat) stop_strat = true;

	}

	/**
	 * Takes no input, publishes the current minute as Integer and returns nothing; it reads and
	 * writes the outer activity's fields directly.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void>{
		
		final Activity parent;
		private ProgressBar progress, progress_poss;
		/**
		 * myProgress is the minute the loop counts up to 90 and publishes to the progress bar.
		 */
		int myProgress;

		public BackgroundAsyncTask(Activity parent, ProgressBar progress, ProgressBar progress_poss) {
			this.parent = parent;
			this.progress = progress;
			this.progress_poss = progress_poss;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground returns, so stopAysnk can start
			// activities and touch views.
			stopAysnk();

		}
		
		@Override
		protected void onPreExecute(){
			// Set on the UI thread before doInBackground starts, so the loop resumes from the
			// starting minute.
			myProgress = minutes;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
		
			// Resuming exactly at minute 45 adds a 1.5 s pause before the clock restarts.
			if(myProgress==45 ){
				android.os.SystemClock.sleep(1500);
			}
				// Advances one minute per pass until 90. Starting at 90 or above skips the loop
				// and goes straight to the final pause.
				while (myProgress<90) {
				
				if (stop_subs || stop_strat){
					// minutes is forced to 90 and no further minute is published, while
					// fake_minutes is left at the minute reached.
					minutes=90;
					break;
				}
					
					// All three counters move together, so on a normal run minutes and
					// fake_minutes stay equal to myProgress.
					myProgress +=1;
					fake_minutes +=1;
					minutes +=1;
					this.publishProgress(myProgress);
					// The two sleeps add up to about 760 ms per match minute, so 90 minutes from
					// kickoff take roughly 68 s plus the final pause.
					android.os.SystemClock.sleep(750);
					android.os.SystemClock.sleep(10);
					}
			
				// The 5.5 s pause keeps the final scores on screen before stopAysnk leaves the
				// activity. It runs here, off the UI thread, which 5 s of blocking make unresponsive.
				android.os.SystemClock.sleep(5500);
				// The final pause also runs after an early stop from a button, delaying the next
				// screen by 5.5 s; returning then triggers onPostExecute.
				return null;

		}

		@Override
		protected void onProgressUpdate(Integer ...values) {
			
			// The bar shows the published minute, not the shared minutes field.
			progress.setProgress(values[0]);
			updateMin(values[0]);
			// Recomputed after updateMin so the possession bar reflects the step just run, using
			// the same percentage formula as onCreate.
			progress_poss.setProgress(j[id_jogo_player].getPoss_casa()*100/minutes);
		}


		
	}

	/**
	 * Writes teams, coaches, players, stadiums, info, and league and cup results to seven files,
	 * passing this activity as the Context. All calls share one try, so an IOException from any
	 * save prints a trace and skips the saves after it.
	 */
	public void gravar_shared (){
		try {
		this.e.db.saveEquipas(new String("salveiEquipas_shared.txt"), this);
		this.e.db.saveTreinadores(new String("salveiTreinadores_shared.txt"), this);
		this.e.db.saveJogadores(new String("salveiJogadores_shared.txt"), this);
		this.e.db.saveEstadios(new String("salveiEstadios_shared.txt"), this);
		this.e.saveInformacoes(this, new String("salveiInfo_shared.txt"));
		this.e.saveResultados(this, new String("salveiResultados_shared.txt"));
		this.e.saveResultados_taca(this, new String("salveiResultados_taca_shared.txt"));
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}
	
}
