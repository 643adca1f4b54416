/*
 * Loads a saved game from several SQLite tables into a Load_db and an Estrutura while a progress
 * bar fills, then hands the Estrutura to the next screen. onCreate opens one SqlHandler per table
 * and starts BackgroundAsyncTask. Its doInBackground counts from 1 to 101 and calls updateMin at
 * each count, which runs each loader at a fixed count, so those counts set the order of steps. The
 * Estrutura is built from the db only after players, stadiums, coaches and teams are in, and info
 * and results are written into it later. When the task ends, stopAysnk stores the Estrutura in the
 * application object, closes every handler and starts either Estatistica_nossa or Fix_tactics.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class Loading_estrutura extends Activity {

	/**
	 * One handler per table; all seven are opened in onCreate and closed together in stopAysnk
	 * before the screen is left.
	 */
	SqlHandler_equipa sql_equipa;
	SqlHandler_resultado sql_resultado;
	SqlHandler_resultado_taca sql_resultado_taca;
	SqlHandler_jogador sql_jogadores;
	SqlHandler_treinador sql_treinador; 
	SqlHandler_estadio sql_estadio;
	SqlHandler_info sql_info;

	private Load_db db;
	private Estrutura estrutura;
	private SharedData data;

	protected TextView progress_info;
	protected ProgressBar progress;
	/**
	 * Round number taken from the info table by loadInfo; it stays 0 if that table has no rows,
	 * and the value 23 sends the game to the statistics screen.
	 */
	private int jornada;
	/**
	 * Cup flag from the launching intent, passed on unchanged to Fix_tactics.
	 */
	private boolean taca;
	private BackgroundAsyncTask primeira;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);

		// The launching intent must carry extras; a missing "taca" key reads as false.
		taca = getIntent().getExtras().getBoolean("taca");

		sql_equipa = new SqlHandler_equipa(this);
		sql_resultado = new SqlHandler_resultado(this);
		sql_resultado_taca = new SqlHandler_resultado_taca(this);
		sql_jogadores = new SqlHandler_jogador(this);
		sql_treinador = new SqlHandler_treinador(this);
		sql_estadio = new SqlHandler_estadio(this);
		sql_info = new SqlHandler_info(this);
		db = new Load_db();

		progress=(ProgressBar)findViewById(R.id.show_progressb);
		progress_info=(TextView)findViewById(R.id.show_progressb_text);

		progress_info.setText("Preparing match...");

		// The bar runs from 0 to 100; the task publishes counts 1 to 101, and ProgressBar clamps a
		// value above its max.
		progress.setProgress(0);
		progress.setMax(100);

		primeira = new BackgroundAsyncTask(Loading_estrutura.this, progress);
		// Loading runs off the UI thread; the screen moves on only from onPostExecute.
		primeira.execute();
	}



	// Loads each part of the saved game when the progress reaches its step
	public void updateMin(int minuto){

		// Runs on the worker thread once per count from 1 to 101. Players load at 3, stadiums at
		// 51, coaches at 55, and teams at 61, where the Estrutura is also built. Info, league
		// results and cup results follow at 85, 91 and 95 because they write into that Estrutura,
		// which is still null before 61. Counts that match no branch do nothing.
		if(minuto==3){
			loadAllJogadores();	
		}
		if(minuto==51){
			loadAllEstadios();
		}
		if(minuto==55){
			loadAllTreinadores();
		}
		if(minuto==61){
			loadAllEquipas();

			// loadPlanteis and OrdenarClassificacao work on the players and teams just loaded, and
			// the Estrutura is built from the db only after both.
			db.loadPlanteis();
			db.OrdenarClassificacao();

			estrutura = new Estrutura(1, 1, db);

		}
		if(minuto==85){
			loadInfo();

		}
		if(minuto==91){
			loadAllResultados();

		}
		if(minuto==95){
			loadAllResultados_taca();
		}
	}



	/**
	 * Called from onPostExecute on the UI thread after every loader has run. Round 23 opens
	 * Estatistica_nossa with no cup extra; any other round opens Fix_tactics with the cup flag
	 * copied into the intent and also builds SharedData from the Estrutura. Every branch publishes
	 * the Estrutura through the application object, which must be a PassarEstrutura, then closes
	 * all seven handlers before starting the next screen and finishing this one.
	 */
	public void stopAysnk(){

		if(jornada==23){
			Intent i = new Intent(this, Estatistica_nossa.class);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
			sql_equipa.close();
			sql_resultado.close();
			sql_resultado_taca.close();
			sql_jogadores.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(i);
			finish();
		}
		else if(taca==false){

			Intent i = new Intent(this, Fix_tactics.class);
			data = new SharedData(Loading_estrutura.this, estrutura);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
			i.putExtra("taca", false);
			sql_equipa.close();
			sql_resultado.close();
			sql_resultado_taca.close();
			sql_jogadores.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(i);
			finish();
		}
		else if(taca==true){

			Intent i = new Intent(this, Fix_tactics.class);
			data = new SharedData(Loading_estrutura.this, estrutura);
			((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
			i.putExtra("taca", true);
			sql_equipa.close();
			sql_resultado.close();
			sql_resultado_taca.close();
			sql_jogadores.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(i);
			finish();
		}
	}



	/**
	 * Sets round, season, player id and gravacao from columns 0 to 3; each row overwrites the one
	 * before, so the last row wins, and jornada keeps its column 0 for stopAysnk.
	 */
	public void loadInfo(){
		String query = "SELECT * FROM info";

		Cursor cursor = sql_info.selectQuery(query);
		while(cursor.moveToNext()){
			estrutura.setJornada(cursor.getInt(0));
			estrutura.setEpoca(cursor.getInt(1));
			estrutura.setId_player(cursor.getInt(2));
			estrutura.setGravacao(cursor.getInt(3));
			jornada=cursor.getInt(0);
		}
		cursor.close();
	}

	/**
	 * Players are stored under a counter n from 0, in the order of the second column (read as id),
	 * not under chave_id; for example the third row returned goes under key 2.
	 */
	public void loadAllJogadores(){
		String query = "SELECT  * FROM jogadores ORDER BY 2";
		int n=0;

		Cursor cursor = sql_jogadores.selectQuery(query);
		while(cursor.moveToNext())
		{
			int chave_id = cursor.getInt(0);
			int id=cursor.getInt(1);
			String n_carga=cursor.getString(2);		
			String position=cursor.getString(3);	
			int h=cursor.getInt(4);
			int c=cursor.getInt(5);
			int d=cursor.getInt(6);
			int p=cursor.getInt(7);
			int a=cursor.getInt(8);
			int s=cursor.getInt(9);
			double f=cursor.getDouble(10);
			int ge=cursor.getInt(11);
			int gt=cursor.getInt(12);
			int j=cursor.getInt(13);
			int jt=cursor.getInt(14);
			double m=cursor.getDouble(15);
			int sal=cursor.getInt(16);
			int v=cursor.getInt(17);
			// The constructor takes m (column 15) before f (column 10), the reverse of the order
			// they are read in.
			Jogador jogador_load = new Jogador (chave_id, id, n_carga, position, h, c, d, p, a, s, ge, gt, j, jt, m, f, sal, v);
			db.getJogadores().put(n, jogador_load);

			n++;
		}

		cursor.close();	
		// Debug output of how many players are now held.
		System.out.println(db.getJogadores().size());
	}

	/**
	 * Stadiums are keyed by column 0, in ascending order of that column.
	 */
	public void loadAllEstadios(){
		String query = "SELECT  * FROM estadios ORDER BY 1";

		Cursor cursor = sql_estadio.selectQuery(query);
		while(cursor.moveToNext())
		{
			int id=cursor.getInt(0);
			String n=cursor.getString(1);		
			int h=cursor.getInt(2);
			int c=cursor.getInt(3);
			int d=cursor.getInt(4);
			int p=cursor.getInt(5);
			int a=cursor.getInt(6);
			int b=cursor.getInt(7);
			int c1=cursor.getInt(8);
			int d2=cursor.getInt(9);
			Estadio estadio_load = new Estadio (id, n, h, c, d, p, a, b, c1, d2);
			db.getEstadios().put(id, estadio_load);
		}
		cursor.close();	
	}

	public void loadAllTreinadores(){
		String query = "SELECT  * FROM treinadores ORDER BY 1";

		Cursor cursor = sql_treinador.selectQuery(query);
		while(cursor.moveToNext())
		{
			int i=cursor.getInt(0);
			String n1=cursor.getString(1);		
			String n2=cursor.getString(2);	
			int p=cursor.getInt(3);
			int g=cursor.getInt(4);
			int h=cursor.getInt(5);
			int c=cursor.getInt(6);
			int d=cursor.getInt(7);
			int a=cursor.getInt(8);
			int s=cursor.getInt(9);
			int nc=cursor.getInt(11);
			int np=cursor.getInt(12);
			int nd=cursor.getInt(13);
			// Built straight from the cursor: the strings of columns 1 and 2 come first, then
			// column 0, then columns 3 to 13 in order, including column 10, which has no local
			// variable; the entry is stored under column 0.
			Treinador treinador_load = new Treinador (cursor.getString(1), cursor.getString(2), cursor.getInt(0), 
					cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(9), 
					cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13));
			db.getTreinadores().put(cursor.getInt(0), treinador_load);
		}
		cursor.close();	

	}

	public void loadAllEquipas(){
		String query = "SELECT  * FROM equipas ORDER BY 1";

		Cursor cursor = sql_equipa.selectQuery(query);
		while(cursor.moveToNext())
		{
			// Columns 16 and 27 hold flags stored as integers; only 1 reads as true, so 0 or any
			// other value gives false.
			boolean coluna16, coluna27;
			int id=cursor.getInt(0);
			String n1=cursor.getString(1);		
			String n2=cursor.getString(2);	
			String n3=cursor.getString(3);
			int coluna4=cursor.getInt(4);
			int coluna5=cursor.getInt(5);
			int coluna6=cursor.getInt(6);
			int coluna7=cursor.getInt(7);
			int coluna8=cursor.getInt(8);
			int coluna9=cursor.getInt(9);
			int coluna10=cursor.getInt(10);
			int coluna11=cursor.getInt(11);
			int coluna12=cursor.getInt(12);
			int coluna13=cursor.getInt(13);
			int coluna14=cursor.getInt(14);
			int coluna15=cursor.getInt(15);
			if(cursor.getInt(16)==1){
				coluna16=true;
			}
			else{
				coluna16=false;	
			}
			int coluna17=cursor.getInt(17);	
			int coluna18=cursor.getInt(18);
			int coluna19=cursor.getInt(19);
			int coluna20=cursor.getInt(20);
			int coluna21=cursor.getInt(21);
			int coluna22=cursor.getInt(22);
			int coluna23=cursor.getInt(23);
			int coluna24=cursor.getInt(24);
			int coluna25=cursor.getInt(25);
			int coluna26=cursor.getInt(26);
			if(cursor.getInt(27)==1){
				coluna27=true;
			}
			else{
				coluna27=false;	
			}
			int coluna28=cursor.getInt(28);
			// Column 32 is passed as the last argument and columns 29 to 31 are not read, so the
			// table must have at least 33 columns.
			int coluna31=cursor.getInt(32);
			Equipa equipa_load = new Equipa (id, n1, n2, n3, coluna4, coluna5, coluna6, coluna7, coluna8, coluna9, coluna10, coluna11,
					coluna12, coluna13, coluna14, coluna15, coluna16, coluna17, coluna18, coluna19, coluna20, coluna21, coluna22, 
					coluna23, coluna24, coluna25, coluna26, coluna27, coluna28, coluna31);
			db.getEquipas().put(cursor.getInt(0), equipa_load);
		}
		cursor.close();
	}

	/**
	 * Reads every saved league row into a list, then merges only the played ones into the fixtures
	 * the Estrutura generated; needs the Estrutura built at count 61.
	 */
	public void loadAllResultados(){
		ArrayList<Resultados> resultados_load = new ArrayList<Resultados>();		
		String query = "SELECT  * FROM resultados";

		Cursor cursor = sql_resultado.selectQuery(query);
		while(cursor.moveToNext())
		{
			boolean realizado;
			int semana=cursor.getInt(0);
			int jogo=cursor.getInt(1);		
			if(cursor.getInt(2)==1){
				realizado=true;
			}
			else{
				realizado=false;
			}
			int casa=cursor.getInt(3);	
			int fora=cursor.getInt(4);
			int tipo=cursor.getInt(5);
			int golos_c=cursor.getInt(6);
			int golos_f=cursor.getInt(7);
			int assist=cursor.getInt(8);


			// Argument order is week, game, away id, type, home id, then home goals, away goals,
			// assistencia and the played flag.
			Resultados resultados_load2 = new Resultados(semana, jogo, fora, tipo, casa, golos_c, golos_f, assist, realizado);

			resultados_load.add(resultados_load2);
		}
		cursor.close();

		// Copies the saved scores of played matches into the generated fixtures
		for(int i=0 ; i<resultados_load.size() ; i++){
			// For each saved row, every fixture of the same week whose home id matches takes the
			// played flag, both goal counts and the assistencia value, while unplayed saved rows
			// change nothing. For example, a saved week-5 row with home id 3, played 2-1, marks
			// the week-5 fixture with home id 3 as played with 2 and 1 goals. The work grows with
			// saved rows times fixtures.
			for(int j=0 ; j<estrutura.getResultados().size() ; j++){
				if(resultados_load.get(i).getSemana()==estrutura.getResultados().get(j).getSemana())
					if(resultados_load.get(i).isRealizado()==true){
						if(resultados_load.get(i).getEquipa_casa_id()==estrutura.getResultados().get(j).getEquipa_casa_id()){
							estrutura.getResultados().get(j).setRealizado(true);
							estrutura.getResultados().get(j).setGolos_casa(resultados_load.get(i).getGolos_casa());
							estrutura.getResultados().get(j).setGolos_fora(resultados_load.get(i).getGolos_fora());
							estrutura.getResultados().get(j).setAssistencia(resultados_load.get(i).getAssistencia());
						}
					}	
			}	
		}
	}

	/**
	 * Unlike the league loader, cup rows are appended whole to the Estrutura's cup list in table
	 * order, with no matching.
	 */
	public void loadAllResultados_taca(){
		String query = "SELECT  * FROM resultados_taca";

		Cursor cursor = sql_resultado_taca.selectQuery(query);
		while(cursor.moveToNext())
		{
			boolean realizado;
			int semana=cursor.getInt(0);
			int jogo=cursor.getInt(1);		
			if(cursor.getInt(2)==1){
				realizado=true;
			}
			else{
				realizado=false;
			}
			int casa=cursor.getInt(3);	
			int fora=cursor.getInt(4);
			int tipo=cursor.getInt(5);
			int golos_c=cursor.getInt(6);
			int golos_f=cursor.getInt(7);
			int assist=cursor.getInt(8);


			Resultados resultados_load2 = new Resultados(semana, jogo, fora, tipo, casa, golos_c, golos_f, assist, realizado);
			estrutura.getResultados_taca().add(resultados_load2);
		}
		cursor.close();
	}




	/**
	 * Drives the load: each published count moves the bar on the UI thread, while updateMin runs
	 * the matching loader on the worker thread.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void>{

		/**
		 * Counter shared by onPreExecute and doInBackground, reset to 0 before each run.
		 */
		int myProgress;
		final Activity parent;
		private ProgressBar progress;



		public BackgroundAsyncTask(Activity parent, ProgressBar progress) {

			this.parent = parent;
			this.progress = progress;

		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once doInBackground has returned, so every loader has finished
			// before stopAysnk reads jornada and the Estrutura.
			stopAysnk();
		}

		@Override
		protected void onPreExecute() {
			myProgress = 0;

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			progress.setProgress(values[0]);

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			long start_time = System.currentTimeMillis();

			// The counter is incremented before use, so the body runs 101 times and publishes
			// counts 1 to 101.
			while (myProgress <= 100) {
				myProgress++;
				publishProgress(myProgress);
				updateMin(myProgress);
			}

			// Elapsed load time in milliseconds, printed for debugging.
			long end_time = System.currentTimeMillis();
			long difference = end_time-start_time;

			System.out.println(difference);

			return null;
		}  

	}



}
