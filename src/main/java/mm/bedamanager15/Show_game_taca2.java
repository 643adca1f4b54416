/*
 * Plays out the rest of a match on screen, minute by minute, using only the third of six result
 * rows. onCreate reads the starting minute from the intent, takes the shared match object and game
 * structure from the application object, fills row three and starts a background task. That task
 * advances one minute every 750 ms up to 90. Each minute is published to the UI thread, where
 * updateMin runs one simulation step and refreshes the score, the chances and the scorer line. The
 * substitution and tactics buttons only set flags that end the loop. After a four-second pause,
 * stopAysnk stores the match back in the application and opens the next screen.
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

public class Show_game_taca2 extends Activity implements View.OnClickListener{
	
	 /**
	  * The match being simulated. It is advanced only on the UI thread through updateMin, and each
	  * branch of stopAysnk writes it back to the application.
	  */
	 private Jogo_user um;



	private Estrutura estrutura;
	
	int div,jornada;

	 
	 protected ProgressBar progress_poss,progress;
	 protected TextView tv_pb_minutes;
	 protected TextView team1_casa,team2_casa,team3_casa,team4_casa,team5_casa,team6_casa;
	 protected TextView result1_casa,result2_casa,result3_casa,result4_casa,result5_casa,result6_casa;
	 protected TextView team1_fora,team2_fora,team3_fora,team4_fora,team5_fora,team6_fora;
	 protected TextView result1_fora,result2_fora,result3_fora,result4_fora,result5_fora,result6_fora;
	 protected TextView estadio1,estadio2,estadio3,estadio4,estadio5,estadio6;
	 protected TextView marcador1,marcador2,marcador3,marcador4,marcador5,marcador6;
	 protected TextView ocasioes_casa,ocasioes_fora;
	 protected Button bt_subs,bt_strat;
	 /**
	  * Set by onClick on the UI thread and polled by doInBackground on each loop pass. stopAysnk
	  * checks stop_subs before stop_strat.
	  */
	 protected boolean stop_subs;
	 protected boolean stop_strat;
	 /**
	  * Current match minute, also the divisor for the possession percentage, so it must be nonzero
	  * whenever possession is computed. doInBackground forces it to 90 when a button stops the
	  * match.
	  */
	 int minutes;
	 /**
	  * Advances with every simulated minute but is not forced to 90 on a stop, so it holds the
	  * minute actually reached and is sent to the next screen.
	  */
	 int fake_minutes;
	 BackgroundAsyncTask primeira;
	 
	
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_game);
		
		Bundle extras = getIntent().getExtras();
		// getInt yields 0 when the extra is absent, and that would make the possession division
		// below throw ArithmeticException.
		minutes = extras.getInt("minutes");
		fake_minutes = minutes;
		stop_subs=false;
		stop_strat=false;
		
		um = ((PassarEstrutura) this.getApplication()).getJogo1();			
		estrutura=((PassarEstrutura) this.getApplication()).getSomeVariable();
		div=estrutura.db.getEquipa(estrutura.id_eq_player).getDivisao();
    	jornada=estrutura.getJornada();
    	
		bt_subs = (Button) findViewById(R.id.bt_showgame_subs);
		bt_strat = (Button) findViewById(R.id.bt_showgame_strat);
		bt_subs.setOnClickListener(this);
		bt_strat.setOnClickListener(this);
		
		progress_poss = (ProgressBar) findViewById(R.id.show_progressb_poss);
		progress = (ProgressBar) findViewById(R.id.show_progressb);
		tv_pb_minutes = (TextView) findViewById(R.id.show_progressb_num);

		
		team1_casa =(TextView) findViewById(R.id.show_casa1);
		team2_casa =(TextView) findViewById(R.id.show_casa2);
		team3_casa =(TextView) findViewById(R.id.show_casa3);
		team4_casa =(TextView) findViewById(R.id.show_casa4);
		team5_casa =(TextView) findViewById(R.id.show_casa5);
		team6_casa =(TextView) findViewById(R.id.show_casa6);
		
		team1_fora =(TextView) findViewById(R.id.show_fora1);
		team2_fora =(TextView) findViewById(R.id.show_fora2);
		team3_fora =(TextView) findViewById(R.id.show_fora3);
		team4_fora =(TextView) findViewById(R.id.show_fora4);
		team5_fora =(TextView) findViewById(R.id.show_fora5);
		team6_fora =(TextView) findViewById(R.id.show_fora6);
		
		result1_casa =(TextView) findViewById(R.id.show_casa_result1);
		result2_casa =(TextView) findViewById(R.id.show_casa_result2);
		result3_casa =(TextView) findViewById(R.id.show_casa_result3);
		result4_casa =(TextView) findViewById(R.id.show_casa_result4);
		result5_casa =(TextView) findViewById(R.id.show_casa_result5);
		result6_casa =(TextView) findViewById(R.id.show_casa_result6);
		
		result1_fora =(TextView) findViewById(R.id.show_fora_result1);
		result2_fora =(TextView) findViewById(R.id.show_fora_result2);
		result3_fora =(TextView) findViewById(R.id.show_fora_result3);
		result4_fora =(TextView) findViewById(R.id.show_fora_result4);
		result5_fora =(TextView) findViewById(R.id.show_fora_result5);
		result6_fora =(TextView) findViewById(R.id.show_fora_result6);
		
		estadio1= (TextView)findViewById(R.id.show_estadio1);
		estadio2= (TextView)findViewById(R.id.show_estadio2);
		estadio3= (TextView)findViewById(R.id.show_estadio3);
		estadio4= (TextView)findViewById(R.id.show_estadio4);
		estadio5= (TextView)findViewById(R.id.show_estadio5);
		estadio6= (TextView)findViewById(R.id.show_estadio6);
		
		marcador1= (TextView)findViewById(R.id.show_marcador1);
		marcador2= (TextView)findViewById(R.id.show_marcador2);
		marcador3= (TextView)findViewById(R.id.show_marcador3);
		marcador4= (TextView)findViewById(R.id.show_marcador4);
		marcador5= (TextView)findViewById(R.id.show_marcador5);
		marcador6= (TextView)findViewById(R.id.show_marcador6);
		
		ocasioes_casa= (TextView)findViewById(R.id.TV_dang_home_num);
		ocasioes_fora= (TextView)findViewById(R.id.TV_dang_away_num);
		
		progress.setProgress(minutes);
		progress.setMax(90);
		
		progress_poss.setMax(100);
		// Integer percentage of possession: with getPoss_casa() at 27 and minutes at 45, the bar
		// shows 27*100/45 = 60.
		progress_poss.setProgress(um.getPoss_casa()*100/minutes);

		ocasioes_casa.setText(Integer.toString(um.getJogadas_casa()));
		ocasioes_fora.setText(Integer.toString(um.getJogadas_fora()));

		// Only row three shows the live match; the other rows are cleared to a transparent
		// background below.
		team3_casa.setText(um.getCasa().getNome());
		team3_fora.setText(um.getFora().getNome());
		result3_casa.setText(Integer.toString(um.getGolos_casa()));
		result3_fora.setText(Integer.toString(um.getGolos_fora()));
		estadio3.setText("Attend: "+Integer.toString(um.getAssistencia()));

		team1_casa.setBackgroundColor(Color.TRANSPARENT);
		team2_casa.setBackgroundColor(Color.TRANSPARENT);
		// Color.parseColor throws IllegalArgumentException if the team's colour string is not a
		// recognised colour.
		team3_casa.setBackgroundColor(Color.parseColor(um.getCasa().getCorPrincipal()));
		team3_casa.setTextColor(Color.parseColor(um.getCasa().getCorSecundaria()));
		team4_casa.setBackgroundColor(Color.TRANSPARENT);
		team5_casa.setBackgroundColor(Color.TRANSPARENT);
		team6_casa.setBackgroundColor(Color.TRANSPARENT);
		result1_casa.setBackgroundColor(Color.TRANSPARENT);
		result2_casa.setBackgroundColor(Color.TRANSPARENT);
		result4_casa.setBackgroundColor(Color.TRANSPARENT);
		result5_casa.setBackgroundColor(Color.TRANSPARENT);
		result6_casa.setBackgroundColor(Color.TRANSPARENT);
		result1_fora.setBackgroundColor(Color.TRANSPARENT);
		result2_fora.setBackgroundColor(Color.TRANSPARENT);
		result4_fora.setBackgroundColor(Color.TRANSPARENT);
		result5_fora.setBackgroundColor(Color.TRANSPARENT);
		result6_fora.setBackgroundColor(Color.TRANSPARENT);
		team1_fora.setBackgroundColor(Color.TRANSPARENT);
		team2_fora.setBackgroundColor(Color.TRANSPARENT);
		team3_fora.setBackgroundColor(Color.parseColor(um.getFora().getCorPrincipal()));
		team3_fora.setTextColor(Color.parseColor(um.getFora().getCorSecundaria()));
		team4_fora.setBackgroundColor(Color.TRANSPARENT);
		team5_fora.setBackgroundColor(Color.TRANSPARENT);
		team6_fora.setBackgroundColor(Color.TRANSPARENT);

		result3_casa.setBackgroundColor(Color.WHITE);
		result3_fora.setBackgroundColor(Color.WHITE);
		
		// The inner task reads and writes this activity's minutes, fake_minutes and stop flags
		// directly.
		primeira = new BackgroundAsyncTask (this, progress,progress_poss);
		primeira.execute();

		
	}
	
	@Override
	public void onClick(View v)
	{
		// Leaving is not immediate: the loop sees the flag on its next pass, and then
		// onPostExecute still waits four seconds.
		if (v==bt_subs){
			stop_subs=true;
		}
	
		else if(v==bt_strat){
			stop_strat=true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	// the back key is swallowed while the match is running
	    	return true;
	    }
	


	  return super.onKeyDown(keyCode, event);
	 }

	



	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {
		
		/**
		 * The task's own minute counter, seeded from minutes in onPreExecute and passed to the UI
		 * as each published value.
		 */
		int myProgress;
		private ProgressBar progress_poss,progress;
		final Activity parent;
		
	    public BackgroundAsyncTask (final Activity parent, ProgressBar progress,ProgressBar progress_poss)
		{
	    	this.parent=parent;
	    	this.progress=progress;
	    	this.progress_poss=progress_poss;
		}
	    
	    @Override
        protected void onPostExecute(Void result) {
			// Runs on the UI thread, so the final state stays on screen and the activity does not
			// respond for four seconds before stopAysnk picks the next screen.
			SystemClock.sleep(4000);
			stopAysnk();
        		
		}
	    

	    @Override
    	protected void onPreExecute() {
	    	// onPreExecute runs on the UI thread before doInBackground, so the count resumes from
	    	// the minute read in onCreate.
	    	myProgress=minutes;

    	
		}

    	@Override
    	protected Void doInBackground(Void... params) {
    		// Resuming at exactly minute 45 adds a 550 ms pause before the first tick.
    		if(myProgress==45)
    			SystemClock.sleep(550);
    		// Starting at 60 gives 30 ticks that publish 61 to 90, about 22.5 seconds at 750 ms
    		// each.
    		while (myProgress < 90) {
    			if(stop_subs==true||stop_strat==true){
    				minutes=90;
    				break;}

    			else{
    				myProgress++;
    				fake_minutes=fake_minutes+1;
    				minutes=minutes+1;
    				// publishProgress hands the minute to onProgressUpdate on the UI thread, so
    				// runGame and every view update run there, not on this worker thread.
    				publishProgress(myProgress);
    				SystemClock.sleep(750);
    			}

    		}
    		return null;
    	}
    	
    	@Override
    	protected void onProgressUpdate(Integer... values) {
    		progress.setProgress(values[0]);
    		updateMin(values[0]);
    		// Uses minutes after the worker's increment, so the divisor is the minute just
    		// reached.
    		progress_poss.setProgress(um.getPoss_casa()*100/minutes);
    		
    	}
    	
    
    

    }
	
	/**
	 * Each call runs one simulation step through runGame, so it must be called exactly once per
	 * displayed minute; any extra call advances the match.
	 */
	public void updateMin(int myProgress2){
		
		tv_pb_minutes.setText(Integer.toString(myProgress2)+" min.");

			um.runGame();
		
			ocasioes_casa.setText(Integer.toString(um.getJogadas_casa()));
			ocasioes_fora.setText(Integer.toString(um.getJogadas_fora()));
			
			result3_casa.setText(Integer.toString(um.getGolos_casa()));
			result3_fora.setText(Integer.toString(um.getGolos_fora()));
			
			// The scorer line is rewritten only on steps that produced a goal, so it always shows
			// the latest scorer.
			if(um.getGolo()){
				if(um.getGolo_freekick()){
					// Each goal flagged as a free-kick goal is labelled at random: FK with
					// probability 0.3, otherwise PEN.
					if(Math.random()<0.3)
						marcador3.setText(Integer.toString(myProgress2)+"' "+um.getLastMarcador().getNome()+" (FK)");
					else
						marcador3.setText(Integer.toString(myProgress2)+"' "+um.getLastMarcador().getNome()+" (PEN)");
					
				}
				else{
					marcador3.setText(Integer.toString(myProgress2)+"' "+um.getLastMarcador().getNome());}
			}
			
	}
	/**
	 * Chooses the next screen in this order: substitutions, then tactics, then a decided score,
	 * then a level score. Each branch first stores estrutura and um in the application, and each
	 * calls finish() so this screen is removed.
	 */
	public void stopAysnk(){
				if(stop_subs ==true){
					Intent intent = new Intent(this, Substit_gk_ingame.class);

					((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);

					// The substitution and tactics screens get the reached minute, taca set to
					// true and prolog set to false, so they can resume the match from there.
					intent.putExtra("minutes", fake_minutes);
					intent.putExtra("taca", true);
					intent.putExtra("prolog", false);


					startActivity(intent);
					finish();			
				}

				else if(stop_strat ==true){
					Intent intent = new Intent(this, Choose_tactic_in_game.class);

					((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);

					intent.putExtra("minutes", fake_minutes);
					intent.putExtra("taca", true);
					intent.putExtra("prolog", false);


					startActivity(intent);
					finish();			
				}

				else if(um.getGolos_casa()!=um.getGolos_fora()){
					Intent intent = new Intent(this, Show_game_final_taca.class);

					((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);
					intent.putExtra("taca",true);

					startActivity(intent);
					finish();
				}
				else{					
					// A level score goes to IntervaloProlog with no extras.
					Intent intent = new Intent(this, IntervaloProlog.class);
					((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);

					startActivity(intent);
					finish();	
				}

	}
	/**
	 * Writes teams, coaches, players, stadiums, info, results and cup results to seven files.
	 * Because all seven saves sit in one try, an IOException skips every save after the one that
	 * failed.
	 */
	public void gravar_shared(){
		try{
			estrutura.db.saveEquipas("salveiEquipas_shared.txt", Show_game_taca2.this);
			estrutura.db.saveTreinadores("salveiTreinadores_shared.txt", Show_game_taca2.this);
			estrutura.db.saveJogadores("salveiJogadores_shared.txt", Show_game_taca2.this);
			 estrutura.db.saveEstadios("salveiEstadios_shared.txt", Show_game_taca2.this);
			 estrutura.saveInformacoes(Show_game_taca2.this , "salveiInfo_shared.txt");
			 estrutura.saveResultados(Show_game_taca2.this, "salveiResultados_shared.txt");
			 estrutura.saveResultados_taca(Show_game_taca2.this, "salveiResultados_taca_shared.txt");
			

		}catch (IOException ex) {
			// The failure is only printed; no caller is told, and the activity carries on.
			ex.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}
}
