/*
 * Runs an interactive penalty shoot-out for a match and then records its outcome in the taca
 * results. onCreate takes the shared season structure and the current match from the application
 * object, colours the scoreboard and names the first kicker and the player facing him. Each press
 * of Next calls penaltie, which draws one kick, marks it on the strip of indicators and starts a
 * BackgroundAsyncTask that keeps the button disabled while it runs. That task's stopAysnk advances
 * the kick counters, checks whether the shoot-out is decided and names the next pair. Once it is
 * decided, actualizarResultados writes the result and gate money into the structure and penFinish
 * passes the structure on to Loading.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * Kicks alternate by the parity of num_pen, odd for home and even for away, and each kicker and
 * defending player is taken by position from that side's current eleven, which needs at least
 * eleven entries.
 */
public class Show_game_tacaPen extends Activity implements View.OnClickListener{
	private Jogo_user um;
	private Estrutura e;
	/**
	 * Grows when num_pen becomes even, so it is n on the home side's nth kick but n+1 on the away
	 * side's nth kick: num_pen 1 is round 1, num_pen 2 and 3 are round 2, num_pen 4 and 5 are
	 * round 3.
	 */
	private int round;
	private int num_pen;
	private int pen_casa;
	private int pen_fora;
	private int jornada;
	private ArrayList<Jogador> jogadores_casa;
	private ArrayList<Jogador> jogadores_fora;
	protected TextView show_pen;
	protected TextView casa1;
	protected TextView fora1;
	protected TextView casa_result;
	protected TextView fora_result;
	protected TextView round_num;
	protected TextView jog_casa;
	protected TextView jog_fora;
	protected ViewFlipper vf;
	protected Button bt_next; 
	/**
	 * pen1 to pen5 mark the home side's kicks in order, while pen10 down to pen6 mark the away
	 * side's kicks in reverse order.
	 */
	protected TextView pen1;
	protected TextView pen2;
	protected TextView pen3;
	protected TextView pen4;
	protected TextView pen5;
	protected TextView pen6;
	protected TextView pen7;
	protected TextView pen8;
	protected TextView pen9;
	protected TextView pen10;
	BackgroundAsyncTask primeira;

	/**
	 * With round 1 and num_pen 1 the first kick is the home player at index 10 against the away
	 * player at index 0.
	 */
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.show_penalties);
	    // Both objects live in the application, so the changes made on this screen reach later
	    // screens without going through the Intent.
	    this.e = ((PassarEstrutura) getApplication()).getSomeVariable();
	    this.um = ((PassarEstrutura) getApplication()).getJogo1();
	    this.jornada = e.getJornada();
	    this.jogadores_casa = um.getTactica_casa().getOnzeActual();
	    this.jogadores_fora = um.getTactica_fora().getOnzeActual();
	    this.round = 1;
	    this.num_pen = 1;
	    this.pen_casa = 0;
	    this.pen_fora = 0;
	    round_num = (TextView) findViewById(R.id.show_pen_round_num);
	    jog_casa = (TextView) findViewById(R.id.show_pen_jog1);
	    jog_fora = (TextView) findViewById(R.id.show_pen_jog2);
	    casa1 = (TextView) findViewById(R.id.show_pen_casa1);
	    casa_result =  (TextView) findViewById(R.id.show_pen_casa_result);
	    fora1 = (TextView) findViewById(R.id.show_pen_fora1);
	    fora_result =  (TextView) findViewById(R.id.show_pen_fora_result);
	    pen1 = (TextView) findViewById(R.id.show_pen_1);
	    pen2 = (TextView) findViewById(R.id.show_pen_2);
	    pen3 = (TextView) findViewById(R.id.show_pen_3);
	    pen4 = (TextView) findViewById(R.id.show_pen_4);
	    pen5 = (TextView) findViewById(R.id.show_pen_5);
	    pen6 = (TextView) findViewById(R.id.show_pen_6);
	    pen7 = (TextView) findViewById(R.id.show_pen_7);
	    pen8 = (TextView) findViewById(R.id.show_pen_8);
	    pen9 = (TextView) findViewById(R.id.show_pen_9);
	    pen10 = (TextView) findViewById(R.id.show_pen_10);
	    show_pen =  (TextView) findViewById(R.id.show_pen_goal01);
	    vf = (ViewFlipper) findViewById(R.id.ViewFlipper01); 
	    bt_next = (Button) findViewById(R.id.bt_show_pen_next);
	    bt_next.setOnClickListener(this); 
	    show_pen.setBackgroundColor(Color.TRANSPARENT);
	    show_pen.setText(" ");
	    // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
	    // which would stop this screen from opening.
	    casa1.setBackgroundColor(Color.parseColor(um.getCasa().getCorPrincipal()));
	    casa1.setTextColor(Color.parseColor(um.getCasa().getCorSecundaria()));
	    fora1.setBackgroundColor(Color.parseColor(um.getFora().getCorPrincipal()));
	    fora1.setTextColor(Color.parseColor(um.getFora().getCorSecundaria()));
	    jog_casa.setBackgroundColor(Color.parseColor(um.getCasa().getCorPrincipal()));
	    jog_casa.setTextColor(Color.parseColor(um.getCasa().getCorSecundaria()));
	    casa1.setText(um.getCasa().getNome());
	    fora1.setText(um.getFora().getNome());
	    jog_fora.setBackgroundColor(Color.parseColor(um.getFora().getCorPrincipal()));
	    jog_fora.setTextColor(Color.parseColor(um.getFora().getCorSecundaria()));
		round_num.setText(Integer.toString(round));
		casa_result.setText(Integer.toString(pen_casa));
		fora_result.setText(Integer.toString(pen_fora));
		// Same choice as refresh_page: on a home kick the home player at 11-r shoots against the
		// away player at index 0, and on an away kick it is the other way round.
		if(num_pen %2 !=0){
			int r=round;
			// Folding r into 1..11 keeps the index 11-r within 0..10 in sudden death, so the order
			// of kickers starts over: round 12 gives r 1 and index 10 again.
			while(r > 11)
				r-=11;
	    	this.jog_casa.setText(jogadores_casa.get(11-r).getNome());
	    	this.jog_fora.setText(jogadores_fora.get(0).getNome());

		}
		else{
			int r=round;
			while(r > 11)
				r-=11;
			this.jog_casa.setText(jogadores_casa.get(0).getNome());
			this.jog_fora.setText(jogadores_fora.get(11-r).getNome());
		}
	}
	
	/**
	 * Names the pair for the current counters; with num_pen 2 and round 2 the away player at index
	 * 9 shoots against the home player at index 0.
	 */
	public void refresh_page(){
		if(num_pen %2 !=0){
			int r=round;
			while(r > 11)
				r-=11;
	    	this.jog_casa.setText(jogadores_casa.get(11-r).getNome());
	    	this.jog_fora.setText(jogadores_fora.get(0).getNome());

		}
		else{
			int r=round;
			while(r > 11)
				r-=11;
			this.jog_casa.setText(jogadores_casa.get(0).getNome());
			this.jog_fora.setText(jogadores_fora.get(11-r).getNome());
		}
	}
	
	/**
	 * Draws one kick, adds it to the kicking side's score, marks its indicator and starts the
	 * animation; the counters are left for stopAysnk to advance.
	 */
	public void penaltie(){
		int r=round;
		double prob_golo=0.74;
		boolean golo=false;
		while(r > 11)
			r-=11;
		if(num_pen % 2 ==0){
			// The chance falls with the defender's concentration over 500 and rises with the
			// kicker's skill over 500: concentration 50 and skill 80 give 0.74 - 0.1 + 0.16 =
			// 0.80.
			prob_golo = prob_golo - jogadores_casa.get(0).getConcentration()/500.0 + jogadores_fora.get(11-r).getSkill()/500.0;
		}
		else{
			prob_golo = prob_golo - jogadores_fora.get(0).getConcentration()/500.0 + jogadores_casa.get(11-r).getSkill()/500.0;
		}
		double rand = Math.random();
		// Math.random returns a value in [0, 1), so a chance of 1 or more always scores and a
		// chance of 0 or less never does.
		if(rand < prob_golo){
			golo = true;
			if(num_pen%2 !=0)
				this.pen_casa += 1;
			else
				this.pen_fora += 1;
		}
		// The indicator is picked by round, so only home kicks in rounds 1 to 5 and away kicks in
		// rounds 2 to 6 are drawn; later sudden-death kicks change the score but mark nothing.
		if(golo){
			if(num_pen %2 != 0){
				if(round == 1)
					pen1.setBackgroundResource(R.drawable.certo);
				if(round == 2)
					pen2.setBackgroundResource(R.drawable.certo);
				if(round == 3)
					pen3.setBackgroundResource(R.drawable.certo);
				if(round == 4)
					pen4.setBackgroundResource(R.drawable.certo);
				if(round == 5)
					pen5.setBackgroundResource(R.drawable.certo);
			}
			else{
				if(round == 2)
					pen10.setBackgroundResource(R.drawable.certo);
				if(round == 3)
					pen9.setBackgroundResource(R.drawable.certo);
				if(round == 4)
					pen8.setBackgroundResource(R.drawable.certo);
				if(round == 5)
					pen7.setBackgroundResource(R.drawable.certo);
				if(round == 6)
					pen6.setBackgroundResource(R.drawable.certo);
			}
			 primeira = new BackgroundAsyncTask(this, true);
			 primeira.execute();
		}
		else{
			if(num_pen %2 != 0){
				if(round == 1)
					pen1.setBackgroundResource(R.drawable.errado);
				if(round == 2)
					pen2.setBackgroundResource(R.drawable.errado);
				if(round == 3)
					pen3.setBackgroundResource(R.drawable.errado);
				if(round == 4)
					pen4.setBackgroundResource(R.drawable.errado);
				if(round == 5)
					pen5.setBackgroundResource(R.drawable.errado);
			}
			else{
				if(round == 2)
					pen10.setBackgroundResource(R.drawable.errado);
				if(round == 3)
					pen9.setBackgroundResource(R.drawable.errado);
				if(round == 4)
					pen8.setBackgroundResource(R.drawable.errado);
				if(round == 5)
					pen7.setBackgroundResource(R.drawable.errado);
				if(round == 6)
					pen6.setBackgroundResource(R.drawable.errado);
			}
			 primeira = new BackgroundAsyncTask(this, false);
			 primeira.execute();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks cannot start a second kick during the animation, because onPreExecute makes the
		// button unclickable until stopAysnk restores it.
		if(v == bt_next){
			penaltie();
		}
		
	}
	
	public void penFinish(){
		Intent i = new Intent(this, Loading.class);
	    ((PassarEstrutura) getApplication()).setSomeVariable(e);
	    // actualizarResultados has to run before this, since the structure stored just above is
	    // the one later screens read.
	    startActivity(i);
		finish();
	}
	
	/**
	 * Lets the match run its own final updates, marks this week's open fixture for the pair as
	 * played with the match goals and attendance, shares the gate money, clears the loser's taca
	 * flag and finally advances the taca week.
	 */
	public void actualizarResultados() throws InterruptedException{
		this.um.actualizacoesFinais_taca();
		//actualizar o resultado
		for(int i=0;i< e.getResultados_taca().size();i++){
			if(e.getResultados_taca().get(i).getSemana()==jornada && e.getResultados_taca().get(i).isRealizado() == false){
				if(um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id() || um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id()){
						e.getResultados_taca().get(i).setRealizado(true);
						e.getResultados_taca().get(i).setGolos_casa(um.getGolos_casa());
						e.getResultados_taca().get(i).setGolos_fora(um.getGolos_fora());
						e.getResultados_taca().get(i).setAssistencia(um.getAssistencia());
						// The winner comes from penalties alone; the shoot-out only ends on
						// unequal scores, so an equal score never reaches this point.
						if(pen_casa > pen_fora){
							// Home win with the home club matched: the away club's taca flag is
							// cleared and the home manager gets addM_manobra(2).
							if(um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id()){
								um.getFora().setTaca(false);
								um.getCasa().getManager().addM_manobra(2);
								// Each club receives attendance times ticket price divided by two,
								// added to weekly and yearly receipts and to cash; 20000
								// spectators at 10 give 100000 to each side.
								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);

								// In week 22 the winner also gets add_tacas, 10000000 added to its
								// cash and addTaca on its manager.
								if(this.jornada == 22){
									um.getCasa().add_tacas();
									um.getCasa().addEurosCaixa(10000000);
									um.getCasa().getManager().addTaca();
								}
							}
							else if(um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id()){
								um.getCasa().setTaca(false);
								um.getFora().getManager().addM_manobra(2);
								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
							}	
						}
						else if(pen_casa < pen_fora){
							// Away win with the home club matched: the home club's taca flag is
							// cleared and the away manager gets addM_manobra(2).
							if(um.getCasa().getId() == e.getResultados_taca().get(i).getEquipa_casa_id()){
								um.getCasa().setTaca(false);
								um.getFora().getManager().addM_manobra(2);
								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_year());
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								if(this.jornada == 22){
									um.getFora().add_tacas();
									um.getFora().addEurosCaixa(10000000);
									um.getFora().getManager().addTaca();
								}
							}
							else if(um.getFora().getId() == e.getResultados_taca().get(i).getEquipa_visitante_id()){
								um.getFora().setTaca(false);
								um.getCasa().getManager().addM_manobra(2);
								um.getCasa().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_weak());
								um.getCasa().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getCasa().getBilheteira_year());
								um.getFora().setBilheteira_weak(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_weak());
								um.getFora().setBilheteira_year(um.getAssistencia()*um.getBilhete()/2+um.getFora().getBilheteira_year());
								if(this.jornada == 22){
									um.getFora().add_tacas();
									um.getFora().addEurosCaixa(10000000);
									um.getFora().getManager().addTaca();
								}
								um.getCasa().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
								um.getFora().addEurosCaixa(um.getAssistencia()*um.getBilhete()/2);
							}
						}
						
				}
			}
		}
		// Runs after the loop, so the taca week moves on once per call whether or not a fixture
		// matched.
		e.avancarJornada_taca_user(jornada);
	}
	
	/**
	 * onPreExecute disables Next and shows the banner, doInBackground ticks 14 times 210 ms apart
	 * (about 2.9 seconds), onProgressUpdate flips the ViewFlipper on each tick, and onPostExecute
	 * hands over to stopAysnk.
	 */
	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void>{
	    final Activity parent; 
	    int nLoops;
	    boolean golo;

	    public BackgroundAsyncTask(Activity parent, boolean g) 
	    {
	        super();
	        this.parent = parent;
	        this.golo = g;
	    }

	    @Override
	    protected void onPostExecute(Void result) 
	    {
	    	// onPostExecute runs on the UI thread, so this 100 ms pause holds the screen before it
	    	// resets.
	    	SystemClock.sleep(100);
	        stopAysnk();
	    }

	    @Override
	    protected void onPreExecute() 
	    {
	    	bt_next.setClickable(false);
	    	bt_next.setBackgroundResource(R.drawable.chou_cinza);
	    	bt_next.setText("Wait...");
	    	if(this.golo == true){
	    		show_pen.setBackgroundResource(R.drawable.fundo_verde);
	    	    show_pen.setText("GOALLLLLL!!!");
	    	}
	    	else{
	    		show_pen.setBackgroundResource(R.drawable.fundo_vermelho);
	    	    show_pen.setText("HE MISSES!");
	    	}
	        this.nLoops = 0;
	    }

	    @Override
	    protected Void doInBackground(Void... values) 
	    {  
	        while(this.nLoops<14) 
	        {
	            this.nLoops++;
	            publishProgress(this.nLoops);
	            SystemClock.sleep(210); 
	        }
	        return null;
	    }

	    @Override
	    protected void onProgressUpdate(final Integer... values) 
	    {  
	        // only a goal is animated
	        if(this.golo)
	        	vf.showNext(); 
	    }  

	    public void stopAysnk() 
	    {
	    	vf.setDisplayedChild(0); 
		    show_pen.setBackgroundColor(Color.TRANSPARENT);
		    show_pen.setText(" ");
	    	bt_next.setBackgroundResource(R.drawable.chou_branco);
	    	bt_next.setText("Next");
			bt_next.setClickable(true);
			// Set before the counters move, so it shows the pair number of the next kick: after
			// the first home kick round becomes 2 but 1 is shown, matching the away side's first
			// kick.
			round_num.setText(Integer.toString(round));
			casa_result.setText(Integer.toString(pen_casa));
			fora_result.setText(Integer.toString(pen_fora));
			// After the home kick at num_pen 3 it becomes 4 and round goes from 2 to 3; after the
			// away kick at num_pen 4 it becomes 5 and round stays 3.
			num_pen += 1;
			if(num_pen %2 == 0)
				round += 1;
		    // An odd num_pen past round 5 means both sides have taken the same number of kicks,
		    // five or more each, so any unequal score ends it; num_pen 11 follows the away side's
		    // fifth kick.
		    if(round > 5 && pen_casa != pen_fora && num_pen %2 !=0){
				 try {
					actualizarResultados();
					penFinish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	    	 }
		    // round is 5 while num_pen is 8 or 9. Rounds 4 and 3 cover num_pen 6..7 and 4..5 in
		    // the same way. After a home kick (num_pen even) the away side has one kick more to
		    // come, so a home lead then needs one goal more to end it. The checks below are one
		    // chain, so the shoot-out ends only once.
		    if(round<=5 &&round == 5){
		    	// At num_pen 8, home 4 against away 1 ends it, since the away side's two remaining
		    	// kicks reach at most 3.
		    	if(pen_fora - pen_casa >= 2 || pen_casa - pen_fora >= (num_pen %2 == 0 ? 3 : 2)){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    else if(round ==4){
		    	// At num_pen 6, home 3 against away 0 does not end it, as the away side's three
		    	// remaining kicks could still level at 3.
		    	if(pen_fora - pen_casa >= 3 || pen_casa - pen_fora >= (num_pen %2 == 0 ? 4 : 3)){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    else if(round ==3){
		    	if(Math.abs(pen_casa - pen_fora)>=4){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    // num_pen 10 follows the home side's 5th kick and ends the shoot-out when the away side
		    // leads. num_pen 8 and 6 fall in rounds 5 and 4, whose checks above come first in the
		    // chain, so the two branches after this one are never reached.
		    else if(num_pen ==10){
		    	if(pen_fora > pen_casa){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    else if(num_pen ==8){
		    	if(pen_fora > pen_casa+1){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    else if(num_pen ==6){
		    	if(pen_fora > pen_casa+2){
		    		 try {
						 actualizarResultados();
						 penFinish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		    	}
		    }
		    refresh_page();
	    }
	}
}
