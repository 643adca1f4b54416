/*
 * Shows a progress bar while the game state held by the application (an Estrutura from
 * PassarEstrutura) is written into the SQLite helpers, then opens main_game. A background task
 * counts from 1 to 101, sends each value to the bar and calls updateMin, which runs one step at
 * set counts: cup setup at 1, then players, stadiums, coaches, teams, info, league results and cup
 * results at 10, 61, 75, 81, 89, 91 and 95. When the count ends, stopAysnk clears the shared
 * Estrutura and starts main_game. tacaStuff either builds the cup calendar for a round or plays a
 * cup round without the player's team.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

public class Loading extends Activity {

	protected ProgressBar progress;
	protected TextView progress_info;
	private BackgroundAsyncTask primeira;
	/**
	 * Shared game state, read in onCreate and set to null in stopAysnk; every loading step reads
	 * it.
	 */
	private Estrutura e;

	/**
	 * The helpers are built when the activity object is constructed, each taking this activity as
	 * its context.
	 */
	MySQLiteHelper_jogador db_j = new MySQLiteHelper_jogador(this);
	MySQLiteHelper_estadio db_est = new MySQLiteHelper_estadio(this);
	MySQLiteHelper_treinador db_t = new MySQLiteHelper_treinador(this);
	MySQLiteHelper_equipa db_eq = new MySQLiteHelper_equipa(this);
	MySQLiteHelper_resultado db_res = new MySQLiteHelper_resultado(this);
	MySQLiteHelper_resultado_taca db_res_taca = new MySQLiteHelper_resultado_taca(this);
	MySQLiteHelper_info info = new MySQLiteHelper_info(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.loading);

		// The application must already hold an Estrutura when this activity starts, because
		// onCreate and every loading step dereference e.
		e =  ((PassarEstrutura) getApplication()).getSomeVariable();

		//debug
		for(Equipa eq: e.db.getEquipas().values()){
			// Prints each team's name and the result of calculate_indiceSolvencia to standard
			// output.
			System.out.println(
					eq.getNome()+" "+eq.calculate_indiceSolvencia()
					);
		}

		// Get reference of widgets from XML layout
		progress = (ProgressBar) findViewById(R.id.show_progressb);
		progress_info = (TextView) findViewById(R.id.show_progressb_text);


		// Initialize the progress bar
		progress.setProgress(0);
		// The loop publishes up to 101, one more than this maximum; ProgressBar clamps the final
		// value to 100.
		progress.setMax(100);

		// Asyntask
		primeira = new BackgroundAsyncTask(this, progress);

		// Commands to execute    
		primeira.execute();
	}

	/**
	 * doInBackground runs on a worker thread, so every updateMin step and database load runs off
	 * the UI thread, while onProgressUpdate and onPostExecute run on the UI thread.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {
		int myProgress;
		final Activity parent;
		private ProgressBar progress;

		public BackgroundAsyncTask(Activity parent, ProgressBar progress)
		{
			this.parent = parent;
			this.progress = progress;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Runs only after all 101 counts, so every loading step has been called before
			// main_game starts.
			stopAysnk();
		}

		@Override
		protected void onPreExecute() {

			myProgress = 0;

		}

		@Override
		protected void onProgressUpdate(Integer... values) {

			// Update the progress bar
			progress.setProgress(values[0]);

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// While myProgress is at most 100,
			// update the progress bar and run the loading step for that value
			while (myProgress <= 100) {

				// The counter is raised before it is published, so the values run from 1 to 101
				// and 0 is never sent.
				myProgress++;

				// Pass the value of myProgress to onProgressUpdate method
				publishProgress(myProgress);	

				// Runs in step with the counter: the bar shows a value while its step is running,
				// and the next value waits until the step returns.
				updateMin(myProgress);


			}

			return null;
		}

	}

	/**
	 * Each count matches at most one branch, and any other count does nothing. An IOException from
	 * a loader is printed and the count goes on, so later steps still run.
	 */
	public void updateMin(int progresso){
		try {

			if(progresso ==1){
				tacaStuff();

			}
			if(progresso ==10){
				db_j.loadJogadores(e.db.getJogadores());
			}
			if(progresso ==61){
				db_est.loadEstadios(e.db.getEstadios());
			}
			if(progresso ==75){
				db_t.loadTreinadores(e.db.getTreinadores());
			}
			if(progresso ==81){
				db_eq.loadEquipas(e.db.getEquipas());
			}
			if(progresso ==89){
				info.loadInfo(e.getJornada(), e.getEpoca(), e.id_eq_player, e.gravacao);	
			}
			if(progresso ==91){
				db_res.loadResultados(e.getResultados());
			}
			if(progresso ==95){
				db_res_taca.loadResultados_taca(e.getResultados_taca());
			}

		} catch (IOException etest) {
			etest.printStackTrace();
		}

	}

	public void tacaStuff(){

		//KICKSTART TACA

		boolean save = false;

		// save is true when the cup results list is already past the size expected for this round;
		// for example in round 5 with 30 results (more than 28), the calendar is not created
		// again.
		if(e.getResultados_taca().size()>0 && e.getJornada()==1)save = true;
		if(e.getResultados_taca().size()>28 && e.getJornada()==5)save = true;
		if(e.getResultados_taca().size()>44 && e.getJornada()==9)save = true;
		if(e.getResultados_taca().size()>52 && e.getJornada()==11)save = true;
		if(e.getResultados_taca().size()>56 && e.getJornada()==15)save = true;
		if(e.getResultados_taca().size()>58 && e.getJornada()==19)save = true;

		if(!save){

			//CALENDARIO TACA SEM USER NAS FASES REGULARES
			//create taca
			if(e.getJornada()==1)e.createCalendarioTaca(4);
			if(e.getJornada()==5)e.createCalendarioTaca(8);
			if(e.getJornada()==9)e.createCalendarioTaca(10);
			if(e.getJornada()==11)e.createCalendarioTaca(14);
			if(e.getJornada()==15)e.createCalendarioTaca(18);
			if(e.getJornada()==19)e.createCalendarioTaca(22);


			//EQUIPAS da 2 efase se o user estiver fora da Taça 
			if(e.getJornada() == 4){
				// In round 4 this plays the cup round when its first result is not played, the
				// user's team has a rank below 17 and isTaca is true; the block below handles
				// isTaca false.
				if(!e.getResultados_taca().get(0).isRealizado() &&e.db.getEquipa(e.id_eq_player).getRank()<17 && e.db.getEquipa(e.id_eq_player).isTaca() == true){
					try {
						e.avancarJornada_taca_NOTuser(e.getJornada());
					} catch (InterruptedException etest) {
						etest.printStackTrace();
					}
				}

			}

			//AVANCAR EQUIPAS SE NAO USER FIZER UM SIMULADOR DE PRIMEIRAS FASES E USER NAO ESTIVER NA TACA
			if(e.db.getEquipa(e.id_eq_player).isTaca() == false){

				if(e.getJornada() == 4){
					if(!e.getResultados_taca().get(0).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}
				}
				if(e.getJornada() == 8){
					// The checked indices 0, 28, 44, 52, 56 and 58 are the same sizes used for the
					// save test above.
					if(!e.getResultados_taca().get(28).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}

				}
				if(e.getJornada() == 10){
					if(!e.getResultados_taca().get(44).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}

				}
				if(e.getJornada() == 14){
					if(!e.getResultados_taca().get(52).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}

				}
				if(e.getJornada() == 18){
					if(!e.getResultados_taca().get(56).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}
				}
				if(e.getJornada() == 22){
					if(!e.getResultados_taca().get(58).isRealizado()){
						try {
							e.avancarJornada_taca_NOTuser(e.getJornada());
						} catch (InterruptedException etest) {
							etest.printStackTrace();
						}
					}

				}
			}
		}
	}

	public void stopAysnk() {

		((PassarEstrutura) getApplication()).setSomeVariable(null);

		Intent i = new Intent(this, main_game.class);

		e = null;

		startActivity(i);
		// finish() takes the loading screen off the back stack, so Back from main_game does not
		// return to it.
		finish();
	}
}
