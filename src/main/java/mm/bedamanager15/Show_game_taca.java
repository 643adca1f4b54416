/*
 * Plays out the user's cup match live up to half time, one simulated minute about every 750 ms.
 * onCreate takes the shared match and game state from the application object, fills the third of
 * six fixture rows with that match, and starts a background task that counts from the incoming
 * minute toward 45. Each counted minute is published to the UI thread, where updateMin advances
 * the match and redraws score, chances and scorer. A press on the substitution or tactics button
 * sets a flag that the task checks between minutes. When the task ends, stopAysnk hands the match
 * back to the application and opens the substitution, tactics or half-time screen.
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

public class Show_game_taca extends Activity implements View.OnClickListener{

	/**
	 * The match being simulated, taken from the application and written back there before leaving,
	 * so the next screen continues with the same object.
	 */
	private Jogo_user um;
	BackgroundAsyncTask primeira;
	protected Button bt_subs, bt_strat;
	/**
	 * Set on the UI thread by the buttons and read by the background loop once per tick, so a
	 * press takes effect at the next minute at the latest.
	 */
	protected boolean stop_subs, stop_strat;
	protected TextView team1_casa, team2_casa, team3_casa, team4_casa, team5_casa, team6_casa,
					team1_fora, team2_fora, team3_fora, team4_fora, team5_fora, team6_fora,
					estadio1, estadio2, estadio3, estadio4, estadio5, estadio6,
					result1_casa, result2_casa, result3_casa, result4_casa, result5_casa, result6_casa,
					result1_fora, result2_fora, result3_fora, result4_fora, result5_fora, result6_fora,
					marcador1, marcador2, marcador3, marcador4, marcador5, marcador6,
					ocasioes_casa, ocasioes_fora;
	protected TextView tv_pb_minutes;
	protected ProgressBar progress, progress_poss;
	/**
	 * minutes is the match clock. fake_minutes counts up with it but is not forced to 45 when a
	 * button ends the half early, so it keeps the minute actually reached, and that is the value
	 * passed to the substitution and tactics screens.
	 */
	int minutes, fake_minutes, div;
	int jornada;
	private Estrutura e;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_game);
		
		// The caller supplies the starting minute, so the half can resume after a substitution or
		// tactic change; 0 means kickoff.
		minutes = getIntent().getExtras().getInt("minutes");
		fake_minutes = minutes;
		stop_subs = stop_strat = false;
		
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		div = e.db.getEquipa(e.id_eq_player).getDivisao();
		jornada = e.getJornada();
		
		
		bt_subs = (Button) findViewById (R.id.bt_showgame_subs);
		bt_strat = (Button) findViewById (R.id.bt_showgame_strat);
		
		bt_subs.setOnClickListener(this);
		bt_strat.setOnClickListener(this);
		
		progress_poss = (ProgressBar) findViewById(R.id.show_progressb_poss);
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

		// The bar covers the full 90 minutes, so this first half fills it up to the midpoint.
		progress.setProgress(minutes);
		progress.setMax(90);
		progress_poss.setMax(100);
		// Home possession as a percentage of elapsed minutes: getPoss_casa of 12 after 20 minutes
		// gives 12*100/20 = 60. At minute 0 the division would fail, so the bar starts at 50.
		if (minutes!=0) progress_poss.setProgress(um.getPoss_casa()*100/minutes); else progress_poss.setProgress(50);

		ocasioes_casa.setText(Integer.toString(um.getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(um.getJogadas_fora()));


		// Only row 3 shows the user's match; the other five rows are left empty.
		team3_casa.setText(um.getCasa().getNome());	
		team3_fora.setText(um.getFora().getNome());
		result3_casa.setText(Integer.toString(um.getGolos_casa()));
		result3_fora.setText(Integer.toString(um.getGolos_fora()));
		estadio3.setText("Attend: " + Integer.toString(um.getAssistencia()));

		
		
		// A colour int of 0x000000 has zero alpha, so these backgrounds are transparent. The match
		// row gets team colours parsed from the teams' colour strings, and the score cells get
		// opaque white (0xffffffff).
		team1_casa.setBackgroundColor(0x000000);
		team2_casa.setBackgroundColor(0x000000);
		team3_casa.setBackgroundColor(Color.parseColor(um.getCasa().getCorPrincipal()));
		team3_casa.setTextColor(Color.parseColor(um.getCasa().getCorSecundaria()));
		team4_casa.setBackgroundColor(0x000000);
		team5_casa.setBackgroundColor(0x000000);
		team6_casa.setBackgroundColor(0x000000);
		result1_casa.setBackgroundColor(0x000000);
		result2_casa.setBackgroundColor(0x000000);
		result4_casa.setBackgroundColor(0x000000);
		result5_casa.setBackgroundColor(0x000000);
		result6_casa.setBackgroundColor(0x000000);
		result1_fora.setBackgroundColor(0x000000);
		result2_fora.setBackgroundColor(0x000000);
		result4_fora.setBackgroundColor(0x000000);
		result5_fora.setBackgroundColor(0x000000);
		result6_fora.setBackgroundColor(0x000000);
		team1_fora.setBackgroundColor(0x000000);
		team2_fora.setBackgroundColor(0x000000);
		team3_fora.setBackgroundColor(Color.parseColor(um.getFora().getCorPrincipal()));
		team3_fora.setTextColor(Color.parseColor(um.getFora().getCorSecundaria()));
		team4_fora.setBackgroundColor(0x000000);
		team5_fora.setBackgroundColor(0x000000);
		team6_fora.setBackgroundColor(0x000000);
		result3_casa.setBackgroundColor(0xffffffff);
		result3_fora.setBackgroundColor(0xffffffff);
		
		// The task is an inner class, so it reads and changes this activity's minutes and stop
		// flags directly.
		primeira = new BackgroundAsyncTask (this,progress,progress_poss);
		primeira.execute();		

	}

	/**
	 * Only records the request; the switch to the other screen happens after the background loop
	 * stops and onPostExecute runs.
	 */
	public void onClick(View v) {
		if (v == bt_subs) {
			stop_subs = true;
		} else if (v == bt_strat)
			stop_strat = true;
			
	}

	/**
	 * Consuming the back key keeps the user from leaving in the middle of the half.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		else return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Runs on the UI thread from onProgressUpdate and calls runGame once per published minute, so
	 * the match state advances in step with the clock; the views are then redrawn from um.
	 */
	public void updateMin(int i){
		
		tv_pb_minutes.setText(Integer.toString(i) + " min.");
		um.runGame();
		ocasioes_casa.setText(Integer.toString(um.getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(um.getJogadas_fora()));
		result3_casa.setText(Integer.toString(um.getGolos_casa()));
		result3_fora.setText(Integer.toString(um.getGolos_fora()));
		
		
		// The scorer line changes only on a minute where getGolo is true, so it always shows the
		// latest goal. A goal flagged as a free kick is labelled FK with 30% chance and PEN
		// otherwise; for example, a random value of 0.12 gives "(FK)".
		if (um.getGolo()){
			if (um.getGolo_freekick()){
				if (Math.random()<0.3)
					marcador3.setText(Integer.toString(i) + "' " + um.getLastMarcador().getNome() + " (FK)");
				else
					marcador3.setText(Integer.toString(i) + "' " + um.getLastMarcador().getNome() + " (PEN)");
			}
			else {
				marcador3.setText(Integer.toString(i) + "' " + um.getLastMarcador().getNome());
				}
			}
	}
	
	/**
	 * Called from onPostExecute. If both flags are set, substitutions win. Each branch first
	 * writes e and um back into the application, so the next activity reads the same objects, then
	 * calls finish so this screen cannot be returned to. The half-time path sends no minute extra.
	 */
	public void stopAysnk(){
		if (stop_subs){
			Intent in = new Intent(Show_game_taca.this,Substit_gk_ingame.class);
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogo_taca(um);
			in.putExtra("minutes", fake_minutes);
			in.putExtra("taca", true);
			in.putExtra("prolog", false);
			startActivity(in);
			finish();
		}
		else if (stop_strat){
			Intent in = new Intent(Show_game_taca.this,Choose_tactic_in_game.class);
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			((PassarEstrutura) this.getApplication()).setJogo_taca(um);
			
			in.putExtra("minutes", fake_minutes);
			in.putExtra("taca", true);
			in.putExtra("prolog", false);

			startActivity(in);
			finish();
		}
		else {
			
		
		Intent i = new Intent(Show_game_taca.this, Intervalo.class);
		((PassarEstrutura) this.getApplication()).setSomeVariable(e);
		((PassarEstrutura) this.getApplication()).setJogo_taca(um);
		i.putExtra("taca", true);
		i.putExtra("prolog", false);
		startActivity(i);
		finish();
		}
	}

public class BackgroundAsyncTask extends AsyncTask<Void,Integer,Void>{
	int myProgress;
	final Activity parent;
	private ProgressBar progress, progress_poss;
	
	public BackgroundAsyncTask(Activity parent, ProgressBar progress, ProgressBar progress_poss){
		this.parent = parent;
		this.progress=progress;
		this.progress_poss = progress_poss;
	}

	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute runs on the UI thread, so this holds the final first-half screen for four
		// seconds before switching.
		SystemClock.sleep(4000);
		stopAysnk();
	}

	@Override
	protected void onPreExecute() {
		// Copies the starting minute on the UI thread before the background work begins.
		myProgress = minutes;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// short pause before the match starts from minute 0
		if (myProgress == 0) SystemClock.sleep(550);
		
		// One tick per 750 ms until minute 45. For example, a start at 30 gives 15 ticks,
		// publishing 31 through 45.
		while (myProgress<45){
			// A button press jumps the clock to 45 and ends the loop early, while myProgress and
			// fake_minutes keep the minute that was reached.
			if (stop_subs || stop_strat){
				minutes = 45;
				break;
			}
			else {
			myProgress++;
			minutes++;
			fake_minutes++;
			// Delivered to onProgressUpdate on the UI thread, where all view and match updates
			// happen; this thread only counts and sleeps.
			publishProgress(myProgress);
			SystemClock.sleep(750);
			}	
		}
		return null;
	}
	
	@Override
	protected void onProgressUpdate(Integer...values){
		progress.setProgress(values[0].intValue());
		updateMin(values[0].intValue());
		// The published minute was already incremented before publishing, so it is at least 1 here.
		progress_poss.setProgress(um.getPoss_casa()*100/values[0].intValue());
	}
}

}
