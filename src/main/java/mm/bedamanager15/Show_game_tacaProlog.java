/*
 * Runs the live display of one cup match over a 30-minute period, continuing from the minute
 * passed in the "minutes" extra, with the match object and shared game state taken from the
 * application. onCreate fills row 3 of the results board with the match, then starts
 * BackgroundAsyncTask, which ticks one minute about every 750 ms. Each tick calls updateMin on the
 * UI thread, which advances the match and refreshes score and scorer. When the loop ends,
 * stopAysnk hands the match back to the application and opens substitutions, tactics, penalties or
 * the final screen.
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

public class Show_game_tacaProlog extends Activity implements View.OnClickListener {
	protected Button bt_subs;
	protected Button bt_strat;
	protected ProgressBar progress_poss;
	protected ProgressBar progress;
	/**
	 * Six rows of views make up the board; in this file only row 3 is given match text and
	 * colours.
	 */
	protected TextView team1_casa, team2_casa, team3_casa, team4_casa, team5_casa, team6_casa;
	protected TextView team1_fora, team2_fora, team3_fora, team4_fora, team5_fora, team6_fora;
	protected TextView result1_casa, result2_casa, result3_casa, result4_casa, result5_casa, result6_casa;
	protected TextView result1_fora, result2_fora, result3_fora, result4_fora, result5_fora, result6_fora;
	protected TextView estadio1, estadio2, estadio3, estadio4, estadio5, estadio6;
	protected TextView marcador1, marcador2, marcador3, marcador4, marcador5, marcador6;
	protected TextView tv_pb_minutes;
	protected TextView ocasioes_casa, ocasioes_fora;
	/**
	 * minutes is the loop limit check and is forced to 30 when the user interrupts, while
	 * fake_minutes keeps the minute actually reached so it can be passed to the next screen.
	 */
	int minutes, fake_minutes;
	int div, jornada;
	/**
	 * Set on the UI thread by the buttons and read by the background loop, which stops at its next
	 * tick when either is true.
	 */
	protected boolean stop_subs, stop_strat;
	BackgroundAsyncTask primeira;
	private Jogo_user um;
	private Estrutura e;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_game);
		Bundle extras = getIntent().getExtras();
		// Minute within the 30-minute period to resume from, 0 on a fresh start; it also seeds the
		// task's counter.
		minutes = extras.getInt("minutes");
		fake_minutes = minutes;
		stop_subs = false;
		stop_strat = false;
		um = ((PassarEstrutura)this.getApplication()).getJogo1();
		e = ((PassarEstrutura)this.getApplication()).getSomeVariable();
		div = e.db.getEquipa(e.id_eq_player).getDivisao();
		jornada = e.getJornada();

		bt_subs = (Button) findViewById(R.id.bt_showgame_subs);
		bt_strat= (Button) findViewById(R.id.bt_showgame_strat);
		bt_subs.setOnClickListener(this);
		bt_strat.setOnClickListener(this);
		progress_poss = (ProgressBar) findViewById(R.id.show_progressb_poss);
		progress= (ProgressBar) findViewById(R.id.show_progressb);
		tv_pb_minutes = (TextView) findViewById(R.id.show_progressb_num);
		team1_casa= (TextView) findViewById(R.id.show_casa1);
		team2_casa= (TextView) findViewById(R.id.show_casa2);
		team3_casa= (TextView) findViewById(R.id.show_casa3);
		team4_casa= (TextView) findViewById(R.id.show_casa4);
		team5_casa= (TextView) findViewById(R.id.show_casa5);
		team6_casa= (TextView) findViewById(R.id.show_casa6);
		team1_fora= (TextView) findViewById(R.id.show_fora1);
		team2_fora= (TextView) findViewById(R.id.show_fora2);
		team3_fora= (TextView) findViewById(R.id.show_fora3);
		team4_fora= (TextView) findViewById(R.id.show_fora4);
		team5_fora= (TextView) findViewById(R.id.show_fora5);
		team6_fora= (TextView) findViewById(R.id.show_fora6);
		result1_casa= (TextView) findViewById(R.id.show_casa_result1);
		result2_casa= (TextView) findViewById(R.id.show_casa_result2);
		result3_casa= (TextView) findViewById(R.id.show_casa_result3);
		result4_casa= (TextView) findViewById(R.id.show_casa_result4);
		result5_casa= (TextView) findViewById(R.id.show_casa_result5);
		result6_casa= (TextView) findViewById(R.id.show_casa_result6);
		result1_fora= (TextView) findViewById(R.id.show_fora_result1);
		result2_fora= (TextView) findViewById(R.id.show_fora_result2);
		result3_fora= (TextView) findViewById(R.id.show_fora_result3);
		result4_fora= (TextView) findViewById(R.id.show_fora_result4);
		result5_fora= (TextView) findViewById(R.id.show_fora_result5);
		result6_fora= (TextView) findViewById(R.id.show_fora_result6);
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

		team1_casa.setBackgroundColor(Color.TRANSPARENT);
		team2_casa.setBackgroundColor(Color.TRANSPARENT);
		
		team4_casa.setBackgroundColor(Color.TRANSPARENT);
		team5_casa.setBackgroundColor(Color.TRANSPARENT);
		team6_casa.setBackgroundColor(Color.TRANSPARENT);
		result1_casa.setBackgroundColor(Color.TRANSPARENT);
		result2_casa.setBackgroundColor(Color.TRANSPARENT);
		result3_casa.setBackgroundColor(Color.WHITE);//TEAM PLAYING
		result4_casa.setBackgroundColor(Color.TRANSPARENT);
		result5_casa.setBackgroundColor(Color.TRANSPARENT);
		result6_casa.setBackgroundColor(Color.TRANSPARENT);
		result1_fora.setBackgroundColor(Color.TRANSPARENT);
		result2_fora.setBackgroundColor(Color.TRANSPARENT);
		result3_fora.setBackgroundColor(Color.WHITE);//TEAM PLAYING
		result4_fora.setBackgroundColor(Color.TRANSPARENT);
		result5_fora.setBackgroundColor(Color.TRANSPARENT);
		result6_fora.setBackgroundColor(Color.TRANSPARENT);
		
		team1_fora.setBackgroundColor(Color.TRANSPARENT);
		team2_fora.setBackgroundColor(Color.TRANSPARENT);
		team4_fora.setBackgroundColor(Color.TRANSPARENT);
		team5_fora.setBackgroundColor(Color.TRANSPARENT);
		team6_fora.setBackgroundColor(Color.TRANSPARENT);

		progress.setProgress(minutes);
		progress.setMax(30);

		progress_poss.setMax(100);
		if(minutes!=0){
			// Possession share counts the 90 regular minutes plus the minutes played so far; with
			// getPoss_casa() at 66 and minutes at 10, 6600/100 shows 66.
			progress_poss.setProgress((um.getPoss_casa()*100)/(minutes+90));
		} else {
			// At the start of the period the bar shows an even 50 instead of the computed share.
			progress_poss.setProgress(50);
		}

		ocasioes_casa.setText(Integer.toString(um.getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(um.getJogadas_fora()));

		team3_casa.setText(um.getCasa().getNome());
		team3_fora.setText(um.getFora().getNome());
		result3_casa.setText(Integer.toString(um.getGolos_casa()));
		result3_fora.setText(Integer.toString(um.getGolos_fora()));
		estadio3.setText("Attend: "+Integer.toString(um.getAssistencia()));

		// Color.parseColor throws IllegalArgumentException if a team colour string is not a colour
		// it can parse.
		team3_casa.setBackgroundColor(Color.parseColor(um.getCasa().getCorPrincipal()));
		team3_casa.setTextColor(Color.parseColor(um.getCasa().getCorSecundaria()));
		team3_fora.setBackgroundColor(Color.parseColor(um.getFora().getCorPrincipal()));
		team3_fora.setTextColor(Color.parseColor(um.getFora().getCorSecundaria()));


		// Started last so every view the task and updateMin touch is already bound.
		primeira = new BackgroundAsyncTask(this, progress);
		primeira.execute();
	}

	/**
	 * Only raises a flag; the match keeps running until the background loop checks the flags on
	 * its next tick.
	 */
	public void onClick(View v) {
		if (v == bt_subs){
			this.stop_subs = true;
		}else if (v == bt_strat){
			this.stop_strat = true;
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallows the back key so the match screen cannot be left mid-game; all other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}


	/**
	 * Clock for the period: the counter runs from the resume minute up to 30, one step per
	 * published minute.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {
		int myProgress;
		final Activity parent;
		private ProgressBar progress;

		public BackgroundAsyncTask(Activity main, ProgressBar prog)    
		{        
			parent = main;
			progress=prog; 
		}

		protected void onPostExecute(Void result) { 
			// Blocks the UI thread for one second before the handoff to the next screen.
			SystemClock.sleep(1000);
			stopAysnk();

		}

		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the counter starts from the minute
			// the screen was opened with.
			myProgress = minutes;
		}

		protected Void doInBackground(Void... params) {

			// The extra 550 ms pause happens only on a fresh start, not when resuming after
			// substitutions or tactics.
			if(myProgress==0){SystemClock.sleep(550);}

			while(myProgress<30)
			{
				// Forcing minutes to 30 ends the period for this screen while fake_minutes keeps
				// the real minute; starting at 12 and pressing a button gives minutes 30 and
				// fake_minutes 12.
				if(stop_subs || stop_strat){ minutes=30;break;}

				myProgress++;
				minutes++;
				fake_minutes++;
				// publishProgress delivers the value to onProgressUpdate on the UI thread, so the
				// match simulation itself runs there, one step per tick.
				publishProgress(myProgress);
				SystemClock.sleep(750);   
			}   
			return null;
		}

		protected void onProgressUpdate(Integer... values) {
			// The bar's maximum is 30, so a full bar means the period is over.
			progress.setProgress(values[0]);
			// Uses the published value, not the task's own counter.
			updateMin(values[0]);
		}
	}


	/**
	 * Called once per published minute; the order matters because the score labels read the match
	 * after runGame has advanced it.
	 */
	public void updateMin(int i){
		tv_pb_minutes.setText(Integer.toString(i) + " min." );
		um.runGame();
		result3_casa.setText(Integer.toString(um.getGolos_casa()));
		result3_fora.setText(Integer.toString(um.getGolos_fora()));

		if(um.getGolo()){//se houve golo
			if(um.getGolo_freekick()){//se foi livre
				// A goal flagged as free kick is labelled "(FK)" with a 30% chance and "(PEN)"
				// otherwise.
				if(Math.random() < 0.30){
					marcador3.setText(Integer.toString(i)+"' "+ um.getLastMarcador().getNome()+" (FK)");
				}else{
					marcador3.setText(Integer.toString(i)+"' "+ um.getLastMarcador().getNome()+" (PEN)");
				}
			}else{
				// Each goal overwrites the scorer line, so only the latest scorer is shown.
				marcador3.setText(Integer.toString(i)+"' "+ um.getLastMarcador().getNome());}
		}
	}

	/**
	 * Chooses the next screen; the match and game state are stored back in the application first
	 * so that screen can pick them up.
	 */
	public void stopAysnk(){
		// Substitutions win if both buttons were pressed before the loop checked the flags.
		if(stop_subs == true){
			Intent in = new Intent(this, Substit_gk_ingame.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			((PassarEstrutura)this.getApplication()).setJogo_taca(um);
			// The real minute reached is passed so the returning screen resumes from there.
			in.putExtra("minutes", fake_minutes);
			in.putExtra("taca", true);
			in.putExtra("prolog", true);
			startActivity(in);
			finish();
		}else if(stop_strat == true){
			Intent in = new Intent(this, Choose_tactic_in_game.class);
			((PassarEstrutura)this.getApplication()).setJogo_taca(um);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			in.putExtra("minutes", fake_minutes);
			in.putExtra("taca", true);
			in.putExtra("prolog", true);
			startActivity(in);
			finish();
		}else if(um.getGolos_casa()  ==  um.getGolos_fora()){
			Intent i = new Intent(this, Show_game_tacaPen.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			((PassarEstrutura)this.getApplication()).setJogo_taca(um);
			startActivity(i);
			finish();
		}else if(um.getGolos_casa() != um.getGolos_fora()){
			Intent i = new Intent(this, Show_game_final_taca.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			((PassarEstrutura)this.getApplication()).setJogo_taca(um);
			i.putExtra("prolog", true);
			startActivity(i);
			finish();
		}


	}
}
