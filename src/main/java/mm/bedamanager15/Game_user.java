/*
 * Shows the opponent's line-up before the user's next match, and on skip builds that round's
 * matches and hands them to the match screen. onCreate takes the shared Estrutura from the
 * application object and finds today's game: for the league, the user's fixture for the current
 * jornada; for the cup, the first unplayed tie that involves the user. It then sets e.rival to a
 * Tactica for the opponent and lists the opponent's starting eleven. onClick relies on e.rival
 * having been set in onCreate, stores the match objects back in the application, starts Show_game
 * or Show_game_taca at minute 0, and finishes this screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Game_user extends Activity implements View.OnClickListener{
	
	private Button bt_skip;
	private boolean taca;
	protected TextView tv_rival;
	private Resultados hoje;
	private Equipa rival;
	private int id_eq_player;
	private Estrutura e;
	
	protected LinearLayout LL_fundo;

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.game_lineup);
	        
	        // The Estrutura instance is shared through the application, so changes made here, such
	        // as e.rival, are seen by the next activity.
	        e= ((PassarEstrutura)this.getApplication()).getSomeVariable();
	        this.id_eq_player=e.id_eq_player;
	        
	        // The starting Intent must carry extras, since getExtras() returning null would make
	        // this line throw; the "taca" flag picks the cup path over the league path.
	        this.taca = getIntent().getExtras().getBoolean("taca");  
	        
	        tv_rival=(TextView) findViewById(R.id.game_lu_team);
	        bt_skip = (Button) findViewById(R.id.bt_lu_skip);
	        LL_fundo = (LinearLayout) findViewById(R.id.RL_game_lu);
	        bt_skip.setOnClickListener(this);
	        
	        
	        
	        if (!this.taca){
		        ArrayList<Resultados> jogo = new ArrayList<Resultados>();
		        jogo=e.getFixtures(id_eq_player);
		        // The loop takes the first fixture whose week equals the current jornada. If none
		        // matches, hoje stays null and the home check below throws.
		        for (int i = 0;i<jogo.size(); i++){
					if (jogo.get(i).getSemana()==e.getJornada()){
						this.hoje=jogo.get(i); //Jogo hoje
						break;
					}
				}
		        if (hoje.getEquipa_casa_id() == id_eq_player ){ //Verify if i play in home
		        	rival = e.db.getEquipa(hoje.getEquipa_visitante_id()); //Get the opponent
		        	// The second Tactica argument is 1 when the user plays at home and 0 when
		        	// away, so the opponent's side is the reverse of the user's.
		        	e.rival= new Tactica (rival,1);
		        	
		        }else{
		        	rival = e.db.getEquipa(hoje.getEquipa_casa_id()); //Get the opponent
		        	e.rival= new Tactica (rival,0);
		        	
		        }
	        }else {
	        	ArrayList<Resultados> jogo = new ArrayList<Resultados>();
		        jogo=e.getResultados_taca();
		        for (int i = 0;i<jogo.size(); i++){
					// A cup tie is chosen only if it is unplayed and has the user's team as home
					// or away side; the first such tie in list order wins.
					if (jogo.get(i).isRealizado()==false){
						if (jogo.get(i).getEquipa_casa_id() == id_eq_player || jogo.get(i).getEquipa_visitante_id() == id_eq_player){
							this.hoje=jogo.get(i);
							break;}
					}
				}
		        
		        if (hoje.getEquipa_casa_id() == id_eq_player ){ //Verify if i play in home
		        	rival = e.db.getEquipa(hoje.getEquipa_visitante_id()); //Get the opponent
		        	e.rival= new Tactica (rival,1);
		        	
		        }else{
		        	rival = e.db.getEquipa(hoje.getEquipa_casa_id()); //Get the opponent
		        	e.rival= new Tactica (rival,0);
		        	
		        }
	        	
	        }
	        tv_rival.setText(rival.getNome());
	        // Both team colours must be strings that Color.parseColor accepts, such as "#RRGGBB",
	        // or an IllegalArgumentException is thrown.
	        tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria())); //COR
	        LL_fundo.setBackgroundColor(Color.parseColor(rival.getCorPrincipal()));
	        
	    	// The four passes group the eleven starters as GK, then DEF, MED and ATK, keeping
	    	// squad order within each group. For example, 1 GK, 4 DEF, 4 MED and 2 ATK give a list
	    	// of 11 in that order. A player with any other position string is left out.
	    	ArrayList<Jogador> r = new ArrayList<Jogador>();
			for (int i=0;i<11;i++){
				if (e.rival.getJogadorOnze(i).getPosicao().equals("GK")){
					r.add(e.rival.getJogadorOnze(i));
				}
			}
			for (int i=0;i<11;i++){
				if (e.rival.getJogadorOnze(i).getPosicao().equals("DEF")){
					r.add(e.rival.getJogadorOnze(i));
				}
			}
			for (int i=0;i<11;i++){
				if (e.rival.getJogadorOnze(i).getPosicao().equals("MED")){
					r.add(e.rival.getJogadorOnze(i));
				}
			}
			for (int i=0;i<11;i++){
				if (e.rival.getJogadorOnze(i).getPosicao().equals("ATK")){
					r.add(e.rival.getJogadorOnze(i));
				}
			}
			ListView lv1 = (ListView) findViewById(R.id.ListViewLUP);
			lv1.setAdapter(new MyCustomAdapterLU(this,r));
	 }


	 
	 /**
	  * Swallowing the back key means the screen can be left only through the skip button.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	        if(keyCode == KeyEvent.KEYCODE_BACK) //Do not allow use it by the back button
	        {
	                return true;
	        }       
	        return super.onKeyDown(keyCode, event);
	 }

	 
	 @Override
	    public void onClick(View v) {  
	        if(v == bt_skip){
	        	if (this.taca==false){
	        		 // Sized for six matches: every result of this jornada in the user's division
	        		 // goes in slot k. A seventh match would overflow the array, and fewer than
	        		 // six leave null entries that are passed to setJogos.
	        		 Jogo_user[] j =new Jogo_user[6];
	                 int div=e.db.getEquipa(e.id_eq_player).getDivisao();
	                 int k=0;
	                 for (int i=0;i<e.getResultados().size();i++){ //Calcular resultados dos restantes jogos
	                 	if (e.getResultados().get(i).getSemana()==e.getJornada() && e.getResultados().get(i).getDivisao()==div){                 		                 		
	                 		// Only the user's own match gets tactics: e.user and e.rival in home
	                 		// and away order. Matches between other teams are built without
	                 		// tactics.
	                 		if (e.getResultados().get(i).getEquipa_casa_id()==e.id_eq_player){
	                 			j[k]= new Jogo_user (e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div,e.user,e.rival);
	                 		}
	                 		else if(e.getResultados().get(i).getEquipa_visitante_id()==e.id_eq_player){
	                 			j[k]= new Jogo_user (e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div,e.rival,e.user);
	                 		}else{
		                 		j[k]= new Jogo_user (e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div);
	                 		}
		                 	k++;
	                 	}	                 	
	                 }
	                 Intent i = new Intent(this, Show_game.class);
	                 ((PassarEstrutura)this.getApplication()).setSomeVariable(e);
	                 ((PassarEstrutura)this.getApplication()).setJogos(j[0],j[1],j[2],j[3],j[4],j[5]);
	                 // Passing minute 0 makes the next screen start the match from kick-off.
	                 i.putExtra("minutes", 0);
	                 this.startActivity(i);
	                 this.finish();
	                 return;
	        	}
	        	else if(this.taca==true){
	        		// The cup match gets 99 in the division argument. If no unplayed tie involves
	        		// the user, user stays null when handed to setJogo_taca. Two separate ifs are
	        		// used, so a tie with the user on both sides would take the second form.
	        		Jogo_user user = null;
		        	for (int i = 0; i<e.getResultados_taca().size();i++){
						if (!e.getResultados_taca().get(i).isRealizado()){
							if (e.getResultados_taca().get(i).getEquipa_casa_id()==e.id_eq_player){		
								user= new Jogo_user (e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_visitante_id()),e.getJornada(),99,e.user,e.rival);
							}
							if(e.getResultados_taca().get(i).getEquipa_visitante_id()==e.id_eq_player){
								user= new Jogo_user (e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_visitante_id()),e.getJornada(),99,e.rival,e.user);
							}
						}
		            }
					Intent itt = new Intent(this, Show_game_taca.class);
		            ((PassarEstrutura)this.getApplication()).setSomeVariable(e);
		            ((PassarEstrutura)this.getApplication()).setJogo_taca(user);
		            itt.putExtra("minutes", 0);
		            this.startActivity(itt);
		            this.finish();
		            return;        		        		
	        	}
	        }
	}
	 
	 

	 
	/**
	 * Writes teams, coaches, players, stadiums, general info, league results and cup results to
	 * files with the "_shared" suffix. All seven saves share one try, so an IOException skips
	 * every save after the one that failed.
	 */
	public void gravar_shared(){ //Gravar shared
	    	try {
		    	this.e.db.saveEquipas("salveiEquipas_shared.txt", Game_user.this);
				this.e.db.saveTreinadores("salveiTreinadores_shared.txt", Game_user.this);
				this.e.db.saveJogadores("salveiJogadores_shared.txt", Game_user.this);
				this.e.db.saveEstadios("salveiEstadios_shared.txt", Game_user.this);			
				this.e.saveInformacoes(Game_user.this, "salveiInfo_shared.txt");
				this.e.saveResultados(Game_user.this, "salveiResultados_shared.txt");
				this.e.saveResultados_taca(Game_user.this, "salveiResultados_taca_shared.txt");
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("OOOOOOOOOOOOOOOH");

			}
	}
}
