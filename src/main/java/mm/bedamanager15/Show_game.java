/*
 * Plays the first half of the current round live, showing six matches side by side and advancing
 * them one minute at a time up to minute 45. onCreate reads the shared game state and the six
 * Jogo_user matches from the PassarEstrutura application object, fills in the screen, and starts
 * BackgroundAsyncTask. That task counts minutes on a worker thread. Each published minute runs
 * through updateMin on the main thread, which steps every match and refreshes scores and scorers.
 * When the half ends, or the user asks for substitutions or tactics, stopAysnk writes the state
 * back to the application object and opens the next screen.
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

/**
 * Holds the activity's widgets plus the match state shared between the UI thread and the
 * background counter. The flags and minute counters are read and written from both threads without
 * locking.
 */
public class Show_game extends Activity implements View.OnClickListener {
	
	protected Button bt_subs, bt_strat;
	protected TextView team1_casa, team2_casa, team3_casa, team4_casa, team5_casa, team6_casa;
	protected TextView team1_fora, team2_fora, team3_fora, team4_fora, team5_fora, team6_fora;
	protected TextView result1_casa, result2_casa, result3_casa, result4_casa, result5_casa, result6_casa;
	protected TextView result1_fora, result2_fora, result3_fora, result4_fora, result5_fora, result6_fora;
	protected ProgressBar progress, progress_poss;
	protected  TextView estadio1, estadio2, estadio3, estadio4, estadio5, estadio6;
	protected  TextView marcador1, marcador2, marcador3, marcador4, marcador5, marcador6;
	protected TextView ocasioes_casa, ocasioes_fora;
	protected TextView tv_pb_minutes;
	/**
	 * Shared game state taken from the application object. It is handed back unchanged by
	 * reference in stopAysnk so the next screen sees the same instance.
	 */
	private Estrutura e;
	/**
	 * Set by the substitutions button and polled once per simulated minute by the background loop,
	 * so the half stops at most one tick (about 750 ms) after the press.
	 */
	protected boolean stop_subs;
	protected boolean stop_strat;
	/**
	 * The single counter task started at the end of onCreate.
	 */
	BackgroundAsyncTask primeira;
	/**
	 * Team id of the user's club, compared against each match's home and away team ids to locate
	 * the user's own game.
	 */
	private int id_player;
	/**
	 * Index into j of the match involving the user's team. It stays at the int default 0 if no
	 * match contains that team.
	 */
	private int id_jogo_player;


	private Jogo_user um;
	private Jogo_user dois;
	private Jogo_user tres;
	private Jogo_user quatro;
	private Jogo_user cinco;
	private Jogo_user seis;
	/**
	 * Same six matches as um..seis, held in an array so they can be indexed and stepped uniformly.
	 * Index order matches the on-screen rows 1..6.
	 */
	Jogo_user j[] = new Jogo_user[6];
	/**
	 * Current match minute. It starts from the "minutes" extra and is used as the possession
	 * divisor. It is forced to 45 when the user interrupts the half.
	 */
	int minutes;
	/**
	 * Minute actually reached. Unlike minutes, it is not jumped to 45 on interruption, so the
	 * substitution and tactic screens receive the true minute to resume from.
	 */
	int fake_minutes;
	int div;
	int jornada;
	
	@Override
	   public void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.show_game);
	       e = ((PassarEstrutura) getApplication()).getSomeVariable();
	       id_player = e.id_eq_player;
	       // The extra is required: getExtras() must be non-null. A value of 0 means a fresh
	       // kick-off, and a value such as 30 resumes a half that was interrupted at minute 30.
	       minutes = getIntent().getExtras().getInt("minutes");
	       fake_minutes = minutes;
	       stop_subs = false;
	       stop_strat = false;
	       um = ((PassarEstrutura) getApplication()).getJogo1();
	       dois = ((PassarEstrutura) getApplication()).getJogo2();
	       tres = ((PassarEstrutura) getApplication()).getJogo3();
	       quatro = ((PassarEstrutura) getApplication()).getJogo4();
	       cinco = ((PassarEstrutura) getApplication()).getJogo5();
	       seis = ((PassarEstrutura) getApplication()).getJogo6();
	       div = e.db.getEquipa(e.id_eq_player).getDivisao();
	       jornada = e.getJornada();
	       
	       bt_subs =  (Button) findViewById(R.id.bt_showgame_subs);
	       bt_strat = (Button) findViewById(R.id.bt_showgame_strat);
	       
	       
	       bt_subs.setOnClickListener(this);
	       bt_strat.setOnClickListener(this);
	       
	       progress = (ProgressBar) findViewById(R.id.show_progressb);
	       progress_poss = (ProgressBar) findViewById(R.id.show_progressb_poss);
	       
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
	       result1_casa = (TextView) findViewById(R.id.show_casa_result1);;
	       result2_casa = (TextView) findViewById(R.id.show_casa_result2);;
	       result3_casa = (TextView) findViewById(R.id.show_casa_result3);;
	       result4_casa = (TextView) findViewById(R.id.show_casa_result4);;
	       result5_casa = (TextView) findViewById(R.id.show_casa_result5);;
	       result6_casa = (TextView) findViewById(R.id.show_casa_result6);;
	       result1_fora = (TextView) findViewById(R.id.show_fora_result1);;
	       result2_fora = (TextView) findViewById(R.id.show_fora_result2);;
	       result3_fora = (TextView) findViewById(R.id.show_fora_result3);;
	       result4_fora = (TextView) findViewById(R.id.show_fora_result4);;
	       result5_fora = (TextView) findViewById(R.id.show_fora_result5);;
	       result6_fora = (TextView) findViewById(R.id.show_fora_result6);;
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
	       
	       j[0] = um;
	       j[1] = dois;
	       j[2] = tres;
	       j[3] = quatro;
	       j[4] = cinco;
	       j[5] = seis;
	       
	       // find the game in which the player's team takes part
	       for ( int i = 0 ; i < j.length ; ++i ){
	    	   if ( j[i].getCasa().getId() == id_player || j[i].getFora().getId() == id_player ){
	    		   id_jogo_player = i;
	    		   break;
	    	   }
	       }
	       
	       
	       // The bar spans a full 90 minutes, so this screen only ever fills it to the halfway
	       // mark.
	       progress.setProgress(minutes);
		   progress.setMax(90);
		   
		   progress_poss.setMax(100);
		   
		   // Home possession share as a percentage, using integer division: 12 possession minutes
		   // out of 20 gives 12*100/20 = 60. At minute 0 there is nothing to divide by, so an even
		   // 50 is shown.
		   if ( minutes != 0 ) progress_poss.setProgress( ( j[id_jogo_player].getPoss_casa() ) * 100 / minutes );
		   else progress_poss.setProgress(50);
		   
		   // Chance counts are shown only for the user's own match, not for the other five.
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
	       
	       // Attendance figures are set once here and never refreshed during the half.
	       estadio1.setText("Attend: "+Integer.toString(j[0].getAssistencia()));
	       estadio2.setText("Attend: "+Integer.toString(j[1].getAssistencia()));
	       estadio3.setText("Attend: "+Integer.toString(j[2].getAssistencia()));
	       estadio4.setText("Attend: "+Integer.toString(j[3].getAssistencia()));
	       estadio5.setText("Attend: "+Integer.toString(j[4].getAssistencia()));
	       estadio6.setText("Attend: "+Integer.toString(j[5].getAssistencia()));
	       
	       // Team colours come from the team record as strings passed to Color.parseColor. The
	       // primary colour fills the background and the secondary colour is used for the text.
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
	       
	       
	       // Starting the counter last ensures every view and j entry is ready before the first
	       // onProgressUpdate can touch them.
	       primeira = new BackgroundAsyncTask(Show_game.this, progress, progress_poss);
		   primeira.execute(new Void[0]);
		   
		   
	}
	   
	 

	/**
	 * Only raises a flag. The background loop notices it on its next tick, and stopAysnk then
	 * chooses the destination screen.
	 */
	@Override
	public void onClick(View v) {
		if ( v == bt_subs ){
			
			stop_subs = true;
			
			
		} else if ( v == bt_strat ){
			stop_strat = true;
			
		}
	}
		
		@Override
	   public boolean onKeyDown(int iKeyCode, KeyEvent event)
	   {
			
	        // Consuming the back key keeps the user on this screen until the half ends or a button
	        // hands control to another activity.
	        if (iKeyCode == KeyEvent.KEYCODE_BACK) {
	        	return true;
	        }
	        else {
	            return super.onKeyDown(iKeyCode, event);
	        }
	        
	   }
	
		/**
		 * Runs on the main thread once per simulated minute with i being the new minute. It must
		 * be called exactly once per minute because each runGame call advances every match by one
		 * step.
		 */
		public void updateMin(final int i){
			
			tv_pb_minutes.setText(Integer.toString(i) + " min.");
			// All six matches advance together, so every score on screen stays at the same minute.
			j[0].runGame();
			j[1].runGame();
			j[2].runGame();
			j[3].runGame();
			j[4].runGame();
			j[5].runGame();
			// Scores are redrawn for every match every minute, whether or not a goal was scored.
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
		    
		    // Refreshes the chance counters of the user's match only, matching what onCreate
		    // showed.
		    ocasioes_casa.setText(Integer.toString(j[id_jogo_player].getJogadas_casa()));
		    ocasioes_fora.setText(Integer.toString(j[id_jogo_player].getJogadas_fora()));
		    
		    
		    // When a match reports a goal this minute, its scorer label is overwritten, so only
		    // the latest scorer is visible. Output looks like "23' Name", and a set-piece goal
		    // gets a suffix.
		    if( j[0].getGolo() ) {
		    		   if ( j[0].getGolo_freekick()  ) {
		    			   // A set-piece goal is randomly labelled: about 30% of the time as a
		    			   // free kick "(FK)", otherwise as a penalty "(PEN)". The label is drawn
		    			   // independently for each goal.
		    			   if ( Math.random() < 0.3 ) {
		    				   
		    				   	   marcador1.setText(Integer.toString(i)+"' "+j[0].getLastMarcador().getNome()+" (FK)");
		    				   
		    			   }else {
		    				   marcador1.setText(Integer.toString(i)+"' "+j[0].getLastMarcador().getNome()+" (PEN)");
		    			   }
		    		   }
		    		   
		    		   else{
		    			   marcador1.setText(Integer.toString(i)+"' "+j[0].getLastMarcador().getNome());
		    		   }
		    	   
		       }
		       
		       // Same labelling rule as the first match, applied to row 2.
		       if ( j[1].getGolo() ){
		    	   if ( j[1].getGolo_freekick()  ) {
		    		   
		    		   if ( Math.random() < 0.3 ) {
		    			   
		    				   marcador2.setText(Integer.toString(i)+"' "+j[1].getLastMarcador().getNome()+" (FK)");
		    				   
		    		   }else {
		    			   	   marcador2.setText(Integer.toString(i)+"' "+j[1].getLastMarcador().getNome()+" (PEN)");
		    		   }
		    	   }
		    	   
		    	   else{
		    		   marcador2.setText(Integer.toString(i)+"' "+j[1].getLastMarcador().getNome());
		    	   }
		    	   
		    	   
		       }
		       
		       // Same labelling rule, applied to row 3.
		       if( j[2].getGolo() ) {    	   
			    		
		    		   	
			    		   if ( j[2].getGolo_freekick()  ) {
			    			   
			    			   if ( Math.random() < 0.3 ){
			    				   	   marcador3.setText(Integer.toString(i)+"' "+j[2].getLastMarcador().getNome()+" (FK)");
			    			   }
			    			   else{
			    				   	marcador3.setText(Integer.toString(i)+"' "+j[2].getLastMarcador().getNome()+" (PEN)");  
			    			   }
			    		   }
			    		   
			    		   else{
			    			   marcador3.setText(Integer.toString(i)+"' "+j[2].getLastMarcador().getNome());
			    		   }
			    	   
			       }
		       
		       // Same labelling rule, applied to row 4.
		       if( j[3].getGolo() ) {    	   
		    	   		   	
		    		   if ( j[3].getGolo_freekick()  ) {
		    			   if ( Math.random() < 0.3 ){
		    				   	marcador4.setText(Integer.toString(i)+"' "+j[3].getLastMarcador().getNome()+" (FK)");
		    				   
		    			   } else {
		    				   marcador4.setText(Integer.toString(i)+"' "+j[3].getLastMarcador().getNome()+" (PEN)");
		    			   }
		    		   }
		    		   
		    		   else{
		    			   marcador4.setText(Integer.toString(i)+"' "+j[3].getLastMarcador().getNome());
		    		   }
		    	   
		       }
		       
		       // Same labelling rule, applied to row 5.
		       if( j[4].getGolo() ) {    	   
		    	   		   	
		    		   if ( j[4].getGolo_freekick()  ) {
		    			   if ( Math.random() < 0.3 ) {
		    				   marcador5.setText(Integer.toString(i)+"' "+j[4].getLastMarcador().getNome()+" (FK)");
		    				   
		    			   }
		    			   else{
		    				  marcador5.setText(Integer.toString(i)+"' "+j[4].getLastMarcador().getNome()+" (PEN)");
		    			   }
		    		   } else
		    		   {
		    			   marcador5.setText(Integer.toString(i)+"' "+j[4].getLastMarcador().getNome());
		    		   }
		    	   
		       }
		       
		       // Same labelling rule, applied to row 6. Here the branches are written without
		       // braces.
		       if( j[5].getGolo() ) {    	   
		    	   		   	
		    		   if ( j[5].getGolo_freekick()  ) {
		    			   if ( Math.random() < 0.3 )
		    				   marcador6.setText(Integer.toString(i)+"' "+j[5].getLastMarcador().getNome()+" (FK)");
		    			   else
		    				   marcador6.setText(Integer.toString(i)+"' "+j[5].getLastMarcador().getNome()+" (PEN)");
		    		   }
		    		   
		    		   else {
		    			   marcador6.setText(Integer.toString(i)+"' "+j[5].getLastMarcador().getNome());
		    		   }
		    	   
		       }
		       
		       
		       
		       
		}
		
		/**
		 * Called from onPostExecute once the counter has stopped. It first stores e and all six
		 * matches back into the application object so the next activity picks up the live state,
		 * then finishes this one.
		 */
		public void stopAysnk(){
			// Substitutions take priority: if both flags were set before the loop noticed, the
			// tactics screen is skipped.
			if ( stop_subs ){
				Intent in = new Intent(Show_game.this, Substit_gk_ingame.class);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				((PassarEstrutura) getApplication()).setJogos(j[0], j[1], j[2], j[3], j[4], j[5]);
				// fake_minutes is passed, not minutes, so the in-game screen learns the real
				// minute the half was paused at. The taca and prolog extras are both false on this
				// path.
				in.putExtra("minutes", fake_minutes);
				in.putExtra("taca", false);
				in.putExtra("prolog", false);
				startActivity(in);
				finish();
			} else if ( stop_strat  ){
				Intent in = new Intent(Show_game.this, Choose_tactic_in_game.class);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				((PassarEstrutura) getApplication()).setJogos(j[0], j[1], j[2], j[3], j[4], j[5]);
				in.putExtra("minutes", fake_minutes);
				in.putExtra("taca", false);
				in.putExtra("prolog", false);
				startActivity(in);
				finish();
			} else {
				// Neither button was pressed, so the half ran to 45 and the interval screen opens.
				// No minute is passed because the half is known to be complete.
				Intent i = new Intent(Show_game.this, Intervalo.class);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				((PassarEstrutura) getApplication()).setJogos(j[0], j[1], j[2], j[3], j[4], j[5]);
				i.putExtra("taca", false);
				i.putExtra("prolog", false);
				startActivity(i);
				finish();
			}
		}
	
	/**
	 * Drives the match clock. It ticks on a worker thread and hands each new minute to the main
	 * thread through publishProgress. It reads and writes the outer activity's minutes,
	 * fake_minutes and stop flags directly.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {

        int myProgress;
        /**
         * Kept from the constructor, but the task calls the outer activity's methods directly
         * rather than going through this reference.
         */
        final Activity parent;
        private ProgressBar progress,progress_poss;
        

        public BackgroundAsyncTask(Activity activity, ProgressBar pb, ProgressBar pb2) {
            parent = activity;
            progress = pb;
            progress_poss = pb2;
          
        }

        @Override
        protected void onPostExecute(Void result) {
        	// Runs on the main thread and holds it for four seconds, so the final score stays
        	// visible before stopAysnk switches screens.
        	SystemClock.sleep(4000);
        	 stopAysnk();
        }

        @Override
        protected void onPreExecute() {
            // Begins counting from the activity's current minute, so a resumed half continues
            // where it stopped.
            myProgress = minutes;
        }

        @Override
        protected Void doInBackground(Void... params) {
        	
        	// Adds a short pause only at kick-off before the first minute ticks.
        	if ( myProgress == 0){
        		SystemClock.sleep(550);
        	}
            // Each pass is one simulated minute. Starting from 30, for example, gives 15 passes,
            // about 11 seconds of real time. If the starting minute is already 45 or more, no
            // minutes are played and onPostExecute follows at once.
            while (myProgress < 45) {
            	// Checked before advancing, so a pressed button ends the half without playing
            	// another minute.
            	if ( stop_subs || stop_strat ){
            		// Moves the shared clock to the half-time mark, while fake_minutes keeps the
            		// minute actually reached.
            		minutes = 45;
            		
            		break;
            	}
                // All three counters move in step: the loop's own counter, the possession divisor
                // and the minute handed to other screens.
                myProgress++;
                minutes++;
                fake_minutes++;
                // Hands the new minute to onProgressUpdate on the main thread, which in turn runs
                // updateMin and steps the matches.
                publishProgress((Integer)myProgress);
                // Sets the pace of the live view at roughly 0.75 seconds per match minute.
                SystemClock.sleep(750);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the minute just published, which moves the 0–90 progress bar.
            progress.setProgress(values[0]);
            // The matches are stepped before the possession bar is recomputed, so the bar reflects
            // this minute's play.
            updateMin(values[0]);
            // Same percentage rule as onCreate. minutes is at least 1 here because the loop
            // increments it before every publish, so the division cannot be by zero.
            progress_poss.setProgress( ( j[id_jogo_player].getPoss_casa() ) * 100 / minutes );
        }
    }
	

}
