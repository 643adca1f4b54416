/*
 * Runs the club hub screen of the management game. On creation it reads the current week, season,
 * club id and save slot from the info table, then loads the club row, the coach name, the count of
 * played cup matches and this week's league fixture, and paints the screen in the club's colours.
 * Each button that leaves the screen first closes the seven SQL handlers that onCreate opened. The
 * taca flag set in onCreate and the week number decide where advanceGame goes next. The save
 * button writes every table as pipe-separated text files into the slot chosen by gravacao and uses
 * saveFailed to pick between the success dialog and an error toast.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.NumberFormat;

/**
 * Registers itself as the click listener of all ten buttons, so onClick tells them apart by
 * comparing the clicked view with each button field by reference.
 */
public class main_game extends Activity implements OnClickListener {
	
	protected TextView tv, nome_eq, nome_trein,pos,div,semana,cash,prox_jogo,nome_estadio,TextView02,tv_main_play,tv_main_finances,TextView05,TextView03,TextView06,TextView07,TextView04,TextView08;
	protected Button bt_jogo,bt_finc,bt_play,bt_online,bt_transf,bt_save,bt_sched,bt_stdm,exit,bt_squad;
	/**
	 * Filled from the database in onCreate. id_casa and id_fora stay 0 when no league row for this
	 * week involves the club. gravacao selects the save slot from 0 to 4.
	 */
	private int id_eq_player,jornada,id_casa,id_fora,epoca,n_jogos_taca,gravacao,lotacaoEstadio;
	/**
	 * Stays null if nomeTreinador finds no coach row for the club id.
	 */
	String treinador_nome_user;
	/**
	 * Set by estadioAdversario together with lotacaoEstadio, and read only when the next-game
	 * texts are built.
	 */
	private String nomeEstadio;
	protected RelativeLayout fundo,ImageView_estadio,ImageView_money,ImageView_stats,ImageView_exit,ImageView_play,ImageView_squad,ImageView_schedule,ImageView_transfers,ImageView_online,rl;
	Equipa eq_user;
	SqlHandler_equipa sql_equipa;
	SqlHandler_resultado sql_camp;
	SqlHandler_jogador sql_jogador;
	SqlHandler_treinador sql_treinador;
	SqlHandler_resultado_taca sql_taca;
	SqlHandler_estadio sql_estadio;
	SqlHandler_info sql_info;
	private InterstitialAd interstitial;
	/**
	 * True only when onCreate matches the week and the count of played cup rows against one of its
	 * fixed pairs. advanceGame reads it to choose the cup or league fixture screen, and onCreate
	 * uses it to choose the next-game text.
	 */
	private boolean taca;
	/**
	 * Set by the gravar methods when a save helper throws.
	 */
	private boolean saveFailed;
	
	/**
	 * Log tag for the lifecycle callbacks near the end of the class.
	 */
	private String tag = "LifeCycleEvents_main"; // We'll use this constant to log
														// lifecycle events
	// Signing in state constants
    boolean mExplicitSignOut = false; // Are we trying to sign out
    boolean mInSignInFlow = false; // Are we signing in
	
	/**
	 * Order matters here: fillInfo runs first because jornada and id_eq_player feed every later
	 * query, and fillEquipa must run before the cup check and all colouring because both read
	 * eq_user.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        	// The listener shows the interstitial as soon as it loads, so the ad can appear over
        	// this screen at any point after creation.
        	interstitial=new InterstitialAd(main_game.this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            interstitial.loadAd(adRequestBuilder.build());
            interstitial.setAdListener(new AdListener() 
            {
            	@Override
                public void onAdLoaded() 
            	{
                    displayInterstitial();
                }
            });
       // The layout is set before any findViewById call. The database reads that follow do not
       // touch views.
       setContentView(R.layout.main_game1);
                
       taca=false;
       
       // sql_info is closed straight after fillInfo and is not queried again in this class. The
       // button paths still call close on it along with the other handlers.
       sql_info=new SqlHandler_info(this);
       fillInfo();
       sql_info.close();
       
       // jogo_campeonato uses the jornada and id_eq_player just set by fillInfo to find this
       // week's fixture for the club.
       sql_camp = new SqlHandler_resultado(this); 
       jogo_campeonato();
       
       sql_equipa = new SqlHandler_equipa(this); 
       fillEquipa();
       
       sql_treinador = new SqlHandler_treinador(this); 
       nomeTreinador();
       
       // n_jogosTaca counts cup rows with realizado = 1 into n_jogos_taca, which the cup check
       // below compares against fixed counts.
       sql_taca = new SqlHandler_resultado_taca(this); 
       n_jogosTaca();
    
       sql_jogador = new SqlHandler_jogador(this); 
       
       // Created before the fixture display because estadioAdversario queries it.
       sql_estadio = new SqlHandler_estadio(this); 
       
       // the next game is a cup game when the week and the number of cup games played match a cup round
       if(eq_user.isTaca()){
		   // Week 4 also needs eq_user.getRank() above 4, while the other weeks need only the
		   // exact count. For example, week 8 with 28 played cup rows sets taca, and week 8 with
		   // 27 leaves it false.
		   if(jornada==4 && n_jogos_taca == 0 && eq_user.getRank()>4){
			   taca = true;
		   }
		   if(jornada==8 && n_jogos_taca == 28){
			   taca = true;
		   }
		   if(jornada==10 && n_jogos_taca == 44){
			   taca = true;
		   }
		   if(jornada==14 && n_jogos_taca == 52){
			   taca = true;
		   }
		   if(jornada==18 && n_jogos_taca == 56){
			   taca = true;
		   }
		   if(jornada==22 && n_jogos_taca == 58){
			   taca = true;
		   }
       }
       		   
       // Views are looked up after the data reads, so the fields they display are already filled.
       rl = (RelativeLayout) findViewById(R.id.main_rl);
       nome_eq = (TextView) findViewById(R.id.main_nome_clube);
       nome_trein = (TextView) findViewById(R.id.main_nome_treinador);
       pos= (TextView) findViewById(R.id.main_posicao);
       div= (TextView) findViewById(R.id.main_divisao);
       semana= (TextView) findViewById(R.id.main_week);
       cash= (TextView) findViewById(R.id.main_dinheiro);
       prox_jogo= (TextView) findViewById(R.id.main_next_game);
       nome_estadio= (TextView) findViewById(R.id.main_next_stadium);
       fundo = (RelativeLayout) findViewById(R.id.relative_main_game2);
       ImageView_estadio = (RelativeLayout) findViewById(R.id.RL_estadio);
       ImageView_play = (RelativeLayout) findViewById(R.id.RL_play);
       ImageView_money = (RelativeLayout) findViewById(R.id.RL_money);
       ImageView_schedule  = (RelativeLayout) findViewById(R.id.RL_schedule);
       ImageView_squad  = (RelativeLayout) findViewById(R.id.RL_squad);
       ImageView_stats  = (RelativeLayout) findViewById(R.id.RL_stats);
       ImageView_exit  = (RelativeLayout) findViewById(R.id.RL_exit);
       ImageView_transfers  = (RelativeLayout) findViewById(R.id.RL_transfers);
       ImageView_online  = (RelativeLayout) findViewById(R.id.RL_online);
       TextView02 = (TextView) findViewById(R.id.TextView02);
       tv_main_play = (TextView) findViewById(R.id.tv_main_play);
       tv_main_finances = (TextView) findViewById(R.id.tv_main_finances);
       TextView05 = (TextView) findViewById(R.id.TextView05);
       TextView03 = (TextView) findViewById(R.id.TextView03);
       TextView06 = (TextView) findViewById(R.id.TextView06);
       TextView07 = (TextView) findViewById(R.id.TextView07);
       TextView04 = (TextView) findViewById(R.id.TextView04);
       TextView08 = (TextView) findViewById(R.id.TextView08);
       
       bt_jogo = (Button) findViewById(R.id.bt_main_play);
       bt_finc = (Button) findViewById(R.id.bt_main_finances);
       bt_stdm = (Button) findViewById(R.id.bt_main_stdm);
       bt_squad = (Button) findViewById(R.id.bt_main_squad);
       bt_play = (Button) findViewById(R.id.bt_main_stats);
       bt_transf = (Button) findViewById(R.id.bt_main_transfers);
       bt_sched = (Button) findViewById(R.id.bt_main_schedule);
       bt_save = (Button) findViewById(R.id.bt_main_save);
       exit= (Button) findViewById(R.id.bt_main_exit);
       bt_online = (Button) findViewById(R.id.bt_main_online);
       
       bt_finc.setOnClickListener(this);
       bt_stdm.setOnClickListener(this);
       bt_jogo.setOnClickListener(this);
       bt_play.setOnClickListener(this);
       bt_squad.setOnClickListener(this);
       bt_transf.setOnClickListener(this);
       bt_sched.setOnClickListener(this);
       bt_save.setOnClickListener(this);
       exit.setOnClickListener(this);
       bt_online.setOnClickListener(this);
       
       // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
       // club's stored secondary colour must be in a form it accepts, such as #RRGGBB. The same
       // value is parsed again for each view.
       nome_eq.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       nome_trein.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       nome_estadio.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       pos.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       div.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       semana.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       cash.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       prox_jogo.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       // The panel background takes the same secondary colour as the texts above.
       fundo.setBackgroundColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView02.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       tv_main_play.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       tv_main_finances.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView05.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView03.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView06.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView07.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView04.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       TextView08.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
       
       // Each of the nine labels gets a grey shadow with radius 1, offset one pixel right and one
       // pixel down.
       TextView02.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       tv_main_play.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       tv_main_finances.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView05.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView03.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView06.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView07.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView04.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));
       TextView08.setShadowLayer(1, 1, 1,  Color.parseColor("#606060"));

	   nome_eq.setText(eq_user.getNome());
       nome_trein.setText(treinador_nome_user);
	   // Places 1, 2 and 3 take st, nd and rd, and every other value takes th. For example, place
	   // 4 prints "4th Place " with a trailing space.
	   if(eq_user.getLugar()==1){
	   pos.setText(eq_user.getLugar()+"st Place ");
	   }
	   else if(eq_user.getLugar()==2){
	   pos.setText(eq_user.getLugar()+"nd Place ");
	   }
	   else if(eq_user.getLugar()==3){
	   pos.setText(eq_user.getLugar()+"rd Place ");
	   }
	   else{
		   pos.setText(eq_user.getLugar()+"th Place ");
	   }
	   // The division suffix follows the same rule: 1 gives "1st Division " and 5 gives "5th
	   // Division ".
	   if(eq_user.getDivisao()==1){
	   div.setText(eq_user.getDivisao()+"st Division ");
	   }
	   else if(eq_user.getDivisao()==2){
	   div.setText(eq_user.getDivisao()+"nd Division ");
	   }
	   else if(eq_user.getDivisao()==3){
		   div.setText(eq_user.getDivisao()+"rd Division ");
	   }
	   else{
		   div.setText(eq_user.getDivisao()+"th Division ");
	   }
	   semana.setText("Week "+jornada);
	   // getIntegerInstance groups digits by the device locale, so 1500000 may print as 1,500,000
	   // or 1.500.000.
	   cash.setText("Cash  "+NumberFormat.getIntegerInstance().format(eq_user.getEurosCaixa()));
	   // In a cup week the rival and stadium lines are replaced by a cup notice, and nome_estadio
	   // keeps its layout text.
	   if(!taca){
	     // Week 23 shows the end-of-season text instead of a fixture, which matches advanceGame
	     // sending week 23 to the season-end loader.
	     if(jornada!=23){
	      // The rival is whichever side of the fixture is not the player's club. The stadium query
	      // takes that team id as the estadios id.
	      if(id_casa==id_eq_player){
		    prox_jogo.setText("Next rival: "+findEquipaRival(id_fora));
		    estadioAdversario(id_fora);
		    
		    // If estadioAdversario found no row, nomeEstadio is still null and lotacaoEstadio is 0
		    // at this point, and string concatenation prints them as "null" and 0.
		    nome_estadio.setText("Where: "+nomeEstadio+" ("+lotacaoEstadio+")");
		
		  }
		  else{
		    prox_jogo.setText("Next rival: "+findEquipaRival(id_casa));
		    estadioAdversario(id_casa);
		    nome_estadio.setText("Where: "+nomeEstadio+" ("+lotacaoEstadio+")");
		
		  }
	    }
	    else{
		  prox_jogo.setText("End of season");
	    } 
	 }
	 else{
		 prox_jogo.setText("Next game is for CUP");
	 }
	   
	   /*BRANCO*/
	   if(id_eq_player==3 || id_eq_player==14 || id_eq_player==29 || id_eq_player==30 || id_eq_player==34 || id_eq_player==36
			   || id_eq_player==38 || id_eq_player==39 ||id_eq_player==44 ||id_eq_player==45 ||id_eq_player==46 || id_eq_player==48 || id_eq_player==51 || id_eq_player==53  
			   || id_eq_player==56){
		   // Each colour block tests id_eq_player against a fixed set of club ids and, on a match,
		   // sets the background of nine buttons and tints rl; bt_save keeps its layout background
		   // in every block. Ids 1 to 60 each appear in exactly one set, so exactly one block
		   // applies to them. Any other id keeps the layout defaults.
		   bt_finc.setBackgroundResource(R.drawable.bt_white);
		   bt_sched.setBackgroundResource(R.drawable.bt_white);
		   bt_jogo.setBackgroundResource(R.drawable.bt_white);
		   bt_stdm.setBackgroundResource(R.drawable.bt_white);
		   bt_transf.setBackgroundResource(R.drawable.bt_white);
		   bt_online.setBackgroundResource(R.drawable.bt_white);
		   bt_play.setBackgroundResource(R.drawable.bt_white);
		   exit.setBackgroundResource(R.drawable.bt_white);
		   bt_squad.setBackgroundResource(R.drawable.bt_white);
		   rl.setBackgroundColor(Color.WHITE);
	
	   }
	   
	   /*VERMELHO*/
	   if(id_eq_player==1 || id_eq_player==7 || id_eq_player==6 || id_eq_player==9 || id_eq_player==10 || id_eq_player==11 || id_eq_player==15
			   || id_eq_player==20 || id_eq_player==41 || id_eq_player==43 ||id_eq_player==55 || id_eq_player==58 || id_eq_player==60 || id_eq_player==28 
			   || id_eq_player==21 || id_eq_player==25 || id_eq_player==26){
		   bt_finc.setBackgroundResource(R.drawable.bt_red);
		   bt_sched.setBackgroundResource(R.drawable.bt_red);
		   bt_jogo.setBackgroundResource(R.drawable.bt_red);
		   bt_stdm.setBackgroundResource(R.drawable.bt_red);
		   bt_transf.setBackgroundResource(R.drawable.bt_red);
		   bt_online.setBackgroundResource(R.drawable.bt_red);
		   bt_play.setBackgroundResource(R.drawable.bt_red);
		   exit.setBackgroundResource(R.drawable.bt_red);
		   bt_squad.setBackgroundResource(R.drawable.bt_red);
		   rl.setBackgroundColor(Color.RED);

	   }
	   
	   /*AMARELO*/
	   if(id_eq_player==12){
		   bt_finc.setBackgroundResource(R.drawable.bt_yellow);
		   bt_stdm.setBackgroundResource(R.drawable.bt_yellow);
		   bt_squad.setBackgroundResource(R.drawable.bt_yellow);
		   bt_play.setBackgroundResource(R.drawable.bt_yellow);
		   bt_transf.setBackgroundResource(R.drawable.bt_yellow);
		   bt_sched.setBackgroundResource(R.drawable.bt_yellow);
		   exit.setBackgroundResource(R.drawable.bt_yellow);
		   bt_jogo.setBackgroundResource(R.drawable.bt_yellow);
		   bt_online.setBackgroundResource(R.drawable.bt_yellow);
		   rl.setBackgroundColor(Color.YELLOW);
	   }
	   
	   /*AZUL*/
	   if(id_eq_player==2 || id_eq_player==4 || id_eq_player==8 || id_eq_player==19 || id_eq_player==23 || id_eq_player==31 || id_eq_player==40
			   || id_eq_player==42 ||id_eq_player==47 ||id_eq_player==52){
		   bt_finc.setBackgroundResource(R.drawable.bt_blue);
		   bt_stdm.setBackgroundResource(R.drawable.bt_blue);
		   bt_squad.setBackgroundResource(R.drawable.bt_blue);
		   bt_play.setBackgroundResource(R.drawable.bt_blue);
		   bt_transf.setBackgroundResource(R.drawable.bt_blue);
		   bt_sched.setBackgroundResource(R.drawable.bt_blue);
		   exit.setBackgroundResource(R.drawable.bt_blue);
		   bt_jogo.setBackgroundResource(R.drawable.bt_blue);
		   bt_online.setBackgroundResource(R.drawable.bt_blue);
		   rl.setBackgroundColor(Color.BLUE);
	   }
	   
	   /*LARANJA*/
	   if(id_eq_player==49){
		   bt_finc.setBackgroundResource(R.drawable.bt_orange);
		   bt_stdm.setBackgroundResource(R.drawable.bt_orange);
		   bt_squad.setBackgroundResource(R.drawable.bt_orange);
		   bt_play.setBackgroundResource(R.drawable.bt_orange);
		   bt_transf.setBackgroundResource(R.drawable.bt_orange);
		   bt_sched.setBackgroundResource(R.drawable.bt_orange);
		   exit.setBackgroundResource(R.drawable.bt_orange);
		   bt_jogo.setBackgroundResource(R.drawable.bt_orange);
		   bt_online.setBackgroundResource(R.drawable.bt_orange);
		   rl.setBackgroundColor(Color.parseColor("#FF7F00"));
	   }
	   
	   /*PRETO*/
	   if(id_eq_player==13 || id_eq_player==22 || id_eq_player==37){
		   bt_finc.setBackgroundResource(R.drawable.bt_black);
		   bt_stdm.setBackgroundResource(R.drawable.bt_black);
		   bt_squad.setBackgroundResource(R.drawable.bt_black);
		   bt_play.setBackgroundResource(R.drawable.bt_black);
		   bt_transf.setBackgroundResource(R.drawable.bt_black);
		   bt_sched.setBackgroundResource(R.drawable.bt_black);
		   exit.setBackgroundResource(R.drawable.bt_black);
		   bt_jogo.setBackgroundResource(R.drawable.bt_black);
		   bt_online.setBackgroundResource(R.drawable.bt_black);
		   rl.setBackgroundColor(Color.BLACK);
	   }
	   
	   /*ROXO*/
	   if(id_eq_player==18 || id_eq_player==50){
		   bt_finc.setBackgroundResource(R.drawable.bt_purple);
		   bt_stdm.setBackgroundResource(R.drawable.bt_purple);
		   bt_squad.setBackgroundResource(R.drawable.bt_purple);
		   bt_play.setBackgroundResource(R.drawable.bt_purple);
		   bt_transf.setBackgroundResource(R.drawable.bt_purple);
		   bt_sched.setBackgroundResource(R.drawable.bt_purple);
		   exit.setBackgroundResource(R.drawable.bt_purple);
		   bt_jogo.setBackgroundResource(R.drawable.bt_purple);
		   bt_online.setBackgroundResource(R.drawable.bt_purple);
		   rl.setBackgroundColor(Color.parseColor("#7D26CD"));
	   }
	   
	   /* VERDE */
	   if(id_eq_player==27 || id_eq_player==32 || id_eq_player==35 || id_eq_player==54 || id_eq_player==59){
		   bt_finc.setBackgroundResource(R.drawable.bt_green);
		   bt_stdm.setBackgroundResource(R.drawable.bt_green);
		   bt_squad.setBackgroundResource(R.drawable.bt_green);
		   bt_play.setBackgroundResource(R.drawable.bt_green);
		   bt_transf.setBackgroundResource(R.drawable.bt_green);
		   bt_sched.setBackgroundResource(R.drawable.bt_green);
		   exit.setBackgroundResource(R.drawable.bt_green);
		   bt_jogo.setBackgroundResource(R.drawable.bt_green);
		   bt_online.setBackgroundResource(R.drawable.bt_green);
		   rl.setBackgroundColor(Color.GREEN);
	   }
	   
	   /* CELESTE */
	   if(id_eq_player==5 || id_eq_player==16 || id_eq_player==17 || id_eq_player==24 || id_eq_player==33 || id_eq_player==57){
		   bt_finc.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_stdm.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_squad.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_play.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_transf.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_sched.setBackgroundResource(R.drawable.bt_lightblue);
		   exit.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_jogo.setBackgroundResource(R.drawable.bt_lightblue);
		   bt_online.setBackgroundResource(R.drawable.bt_lightblue);
		   rl.setBackgroundColor(Color.parseColor("#64dced"));
	   }
	   
    }

    private void showPopUp2() 
    { 
	    // A one-button notice. The positive button needs no code because pressing an AlertDialog
	    // button dismisses the dialog.
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this); 
	    helpBuilder.setTitle("Sorry!"); 
	    helpBuilder.setMessage("Will be available soon"); 
	    helpBuilder.setPositiveButton("Close", 
	            new DialogInterface.OnClickListener() { 
	                public void onClick(DialogInterface dialog, int which) { 
	                    // Do nothing but close the dialog 
	                } 
	            }); 
	
	    AlertDialog helpDialog = helpBuilder.create(); 
	    helpDialog.show(); 
	
	}

    
    /**
     * Every branch that starts another screen closes all seven handlers first. The bt_jogo branch
     * leaves through advanceGame, and both it and the transfer branch finish this activity; the
     * other launches leave it on the back stack.
     */
    public void onClick(View v) {
		if(v==bt_online){
			Intent i = new Intent(this,Online.class);
        	// Each launched screen gets the club id under the extra key id_player, except
        	// statistics, which gets the division instead.
        	i.putExtra("id_player",id_eq_player);
        	sql_equipa.close();
			sql_camp.close();
			 sql_taca.close();
		     sql_jogador.close();
		     sql_treinador.close();
		     sql_estadio.close();
		     sql_info.close();
 			startActivity(i);
 			
 			
		}
       // This check is a fresh if rather than an else-if, so the online comparison above does not
       // stop the chain. Each click still matches at most one button because views are compared by
       // reference.
       if(v == bt_finc){
    	   Intent i = new Intent(this,finances.class);
       	 i.putExtra("id_player",id_eq_player);
       	sql_equipa.close();
		sql_camp.close();
		 sql_taca.close();
	     sql_jogador.close();
	     sql_treinador.close();
	     sql_estadio.close();
	     sql_info.close();
		startActivity(i);
       }

       else if(v==bt_stdm){
    	   Intent i = new Intent(this,stadium.class);
       	 i.putExtra("id_player",id_eq_player);
       	sql_equipa.close();
		sql_camp.close();
		 sql_taca.close();
	     sql_jogador.close();
	     sql_treinador.close();
	     sql_estadio.close();
	     sql_info.close();
		startActivity(i);
    	
       }
       else if(v==bt_jogo){
    		   sql_equipa.close();
    		   sql_camp.close();
    		   sql_taca.close();
    		   sql_jogador.close();
    		   sql_treinador.close();
    		   sql_estadio.close();
    		   sql_info.close();
    		   // advanceGame does not close the handlers itself, so this branch closes them before
    		   // calling it.
    		   advanceGame();
    	   }
    	   
      
       else if(v==bt_squad){
    	   Intent i = new Intent(this,Squad.class);
       	    i.putExtra("id_player",id_eq_player);
       	    sql_equipa.close();
			sql_camp.close();
			 sql_taca.close();
		     sql_jogador.close();
		     sql_treinador.close();
		     sql_estadio.close();
		     sql_info.close();
    		startActivity(i);
       }
      
       	
       if(v==bt_play){
    	   Intent i = new Intent(this,statistics.class);
    	  // The local div hides the TextView field of the same name inside this branch. It is read
    	  // from eq_user before the handlers are closed.
    	  int div = eq_user.getDivisao();
    	  sql_equipa.close();
			sql_camp.close();
			 sql_taca.close();
		     sql_jogador.close();
		     sql_treinador.close();
		     sql_estadio.close();
		     sql_info.close();

    	   i.putExtra("divisao", div);
		    		   startActivity(i);
       }
      
       
       if(v==bt_transf){
    	   Intent i = new Intent(this,Mercado_transf.class);
    	   i.putExtra("id_player", id_eq_player);
    	   sql_equipa.close();
			sql_camp.close();
			 sql_taca.close();
		     sql_jogador.close();
		     sql_treinador.close();
		     sql_estadio.close();
		     sql_info.close();
		   startActivity(i);	
			// Unlike the other launches, the transfer branch also finishes this activity after
			// starting the market screen.
			finish();
       }
       if(v==bt_sched){
	    	   Intent i = new Intent(this,Choose_schedule.class);
	    	   // The schedule screen gets choice 1, the club id and the current week.
	    	   int c=1;
	    	   i.putExtra("choice", c);
	    	   i.putExtra("id_player", id_eq_player);	
	    	   
	    	   i.putExtra("jornada", jornada);
			   sql_equipa.close();
			   sql_camp.close();
			   sql_taca.close();
			   sql_jogador.close();
			   sql_treinador.close();
			   sql_estadio.close();
			   sql_info.close();
							   
			   startActivity(i);	
				
	       }
	       
	       if(v==bt_save){
	    	   // Cleared before dispatch so that a failure from an earlier press cannot block the
	    	   // success dialog this time.
	    	   saveFailed = false;
	    	   // gravacao comes from the info row and picks which of the five gravar methods
	    	   // writes the files, so only one slot is written per press.
	    	   if(gravacao==0){
	    	   gravar();
			   }
			if(gravacao==1){
				gravar1();
			   }
			if(gravacao==2){
				gravar2();
			   }
			if(gravacao==3){
				gravar3();
			   }
			if(gravacao==4){
				gravar4();
			  }
			// saveFailed is set only in a gravar method's IOException catch, so the toast appears
			// when one of the seven writes threw that exception.
			if(!saveFailed){
				showPopUp1();
			}
			else{
				Toast.makeText(this, "Could not save the game", Toast.LENGTH_LONG).show();
			}
		}
		if(v==exit){
			  // The exit popup offers three choices: no closes it, main menu goes through
			  // gomainmenu, and yes ends the process through finishbtm.
			  LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
		      //the layout defined the PopupWindow
			  View layout = inflater.inflate(R.layout.popup_exit, null); 
			  // The popup is focusable and takes the full width. The separately inflated layout
			  // only serves as the parent argument of showAtLocation, and the popup shows its own
			  // inflated copy.
			  final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_exit,null,false),LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true); 
		         
		      popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0); 
		      popupWindow.setFocusable(true); 
		     
		     final TextView advise = (TextView) popupWindow.getContentView().findViewById(R.id.Tv2);
		      
		      final Button bt_yes = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_yes);
		      final Button bt_no = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_no);
		      final Button bt_mm = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_main_menu);
		      
		      advise.setText("Are you sure?");
		      
		      bt_no.setOnClickListener(new OnClickListener() 
		      {
					@Override
					public void onClick(View v) 
					{
						popupWindow.dismiss();
					}
				});
		      
		      bt_mm.setOnClickListener(new OnClickListener() 
		      {
					@Override
					public void onClick(View v) 
					{
						popupWindow.dismiss();
						gomainmenu();
					}
				});
		      
		      bt_yes.setOnClickListener(new OnClickListener() 
		      {
					@Override
					public void onClick(View v) 
					{
						popupWindow.dismiss();
						finishbtm();
					}
				});
		}
	   
	}
    
    /**
     * Shows the vote popup. Both of its buttons end in advanceGame, so the game moves on whether
     * or not the store page opens.
     */
    public void rate(){
    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
	      //the layout defined the PopupWindow
		  View layout = inflater.inflate(R.layout.vote, null); 
		  final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.vote,null,false),LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true); 
	         
	      popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0); 
	      popupWindow.setFocusable(true); 
	      
	      final Button bt_later = (Button) popupWindow.getContentView().findViewById(R.id.bt_vote_no);
	      final Button bt_rate = (Button) popupWindow.getContentView().findViewById(R.id.bt_vote_yes);
	      
	      bt_later.setOnClickListener(new OnClickListener() 
	      {
				@Override
				public void onClick(View v) 
				{
					popupWindow.dismiss();
					advanceGame();
				}
			});
	      
	      bt_rate.setOnClickListener(new OnClickListener() 
	      {
				@Override
				public void onClick(View v) 
				{
					popupWindow.dismiss();
					// A market: URI needs an installed app that handles it. If none does,
					// startActivity throws ActivityNotFoundException and a toast appears instead.
					Uri uri = Uri.parse("market://details?id=" + "mm.bedamanagercomp14");
			    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			    	try {
			    	    startActivity(goToMarket);
			    	} catch (ActivityNotFoundException e) {
			    	   Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG).show();
			    	}
			    	advanceGame();
				}
			});

    }

    /**
     * Chooses the next screen from jornada and taca and finishes this activity in each case, so
     * none of the three targets can go back to it. Week 23 is checked first and overrides taca.
     * The club id is passed as id_player.
     */
    public void advanceGame(){
    	if(jornada==23){
    		Intent i = new Intent(this,Loading_estrutura.class);
        	i.putExtra("id_player",id_eq_player);
        	
     			startActivity(i);
     			finish();
    	}
    	else{
    		  if(!taca){
    		  Intent i = new Intent(this,Start_Fixture.class);
              i.putExtra("id_player",id_eq_player);
              	
        	  startActivity(i);
           	  finish();
    		  }
    		  else{
    			  Intent i = new Intent(this,Start_fixture_taca.class);
			      i.putExtra("id_player",id_eq_player);
			              	
			      startActivity(i);
			      finish();
    		  }
    	  }
    }
    
    /**
     * Closes the handlers, opens BetheManagerActivity and finishes this screen so it is not left
     * on the back stack.
     */
    public void gomainmenu(){
    	Intent i = new Intent(this,BetheManagerActivity.class);
    	sql_equipa.close();
		sql_camp.close();
		 sql_taca.close();
	     sql_jogador.close();
	     sql_treinador.close();
	     sql_estadio.close();
	     sql_info.close();
    	startActivity(i);
    	finish();
    }
    
    /**
     * Slot 0 uses the plain file names and slots 1 to 4 add the slot digit. openFileOutput with
     * MODE_PRIVATE replaces an existing file. If a save throws, the files after it in
     * this order are not rewritten, so the slot keeps their older contents, and saveFailed is set.
     */
    public void gravar(){
	     try {
			// Only IOException is caught here; any other exception from a helper propagates out of
			// onClick.
			saveEquipas("salveiEquipas.txt",this);
			saveTreinadores("salveiTreinadores.txt",this);
			saveJogadores("salveiJogadores.txt",this);
			saveEstadios("salveiEstadios.txt",this);
			saveInformacoes(this,"salveiInfo.txt");
			saveResultados(this,"salveiResultados.txt");
			saveResultados_taca(this,"salveiResultados_taca.txt");
	     } catch (IOException e) {
			e.printStackTrace();
			
			System.out.println("GRAVAR0");
			saveFailed = true;
		}
    	
    	   }
    /**
     * Performs the same seven writes as gravar, with the digit 1 added to each base name. gravar2
     * to gravar4 follow the same pattern with 2 to 4, so the five slots never share a file.
     */
    public void gravar1(){
		
		 try {
			saveEquipas("salveiEquipas1.txt",this);
			saveTreinadores("salveiTreinadores1.txt",this);
			saveJogadores("salveiJogadores1.txt",this);
			saveEstadios("salveiEstadios1.txt",this);
			saveInformacoes(this,"salveiInfo1.txt");
			saveResultados(this,"salveiResultados1.txt");
			saveResultados_taca(this,"salveiResultados_taca1.txt");
		 
		 } catch (IOException e) {
			e.printStackTrace();
			
			System.out.println("GRAVAR1");
			saveFailed = true;
		}
    	
    	   }
    public void gravar2(){
		
		 try {
			saveEquipas("salveiEquipas2.txt",this);
			saveTreinadores("salveiTreinadores2.txt",this);
			saveJogadores("salveiJogadores2.txt",this);
			saveEstadios("salveiEstadios2.txt",this);
			saveInformacoes(this,"salveiInfo2.txt");
			saveResultados(this,"salveiResultados2.txt");
			saveResultados_taca(this,"salveiResultados_taca2.txt");
		 
		 } catch (IOException e) {
			e.printStackTrace();
			
			System.out.println("GRAVAR2");
			saveFailed = true;
		}
    	
    	   }
    public void gravar3(){
		
		 try {
			saveEquipas("salveiEquipas3.txt",this);
			saveTreinadores("salveiTreinadores3.txt",this);
			saveJogadores("salveiJogadores3.txt",this);
			saveEstadios("salveiEstadios3.txt",this);
			saveInformacoes(this,"salveiInfo3.txt");
			saveResultados(this,"salveiResultados3.txt");
			saveResultados_taca(this,"salveiResultados_taca3.txt");
		 
		 } catch (IOException e) {
			e.printStackTrace();
			
			System.out.println("OOh GRAVAR3");
			saveFailed = true;
		}
    	
    	   }
    public void gravar4(){
		
		 try {
			saveEquipas("salveiEquipas4.txt",this);
			saveTreinadores("salveiTreinadores4.txt",this);
			saveJogadores("salveiJogadores4.txt",this);
			saveEstadios("salveiEstadios4.txt",this);
			saveInformacoes(this,"salveiInfo4.txt");
			saveResultados(this,"salveiResultados4.txt");
			saveResultados_taca(this,"salveiResultados_taca4.txt");
		 
		 } catch (IOException e) {
			e.printStackTrace();
			
			System.out.println("OOh GRAVAR4");
			saveFailed = true;
		}
    	
    	   }
    
    /**
     * onClick shows this only when saveFailed is still false after the slot write.
     */
    private void showPopUp1() 
    { 
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this); 
	    helpBuilder.setTitle("Notification"); 
	    helpBuilder.setMessage("Game saved"); 
	    helpBuilder.setPositiveButton("Close", 
	            new DialogInterface.OnClickListener() { 
	                public void onClick(DialogInterface dialog, int which) { 
	                    // Do nothing but close the dialog 
	                } 
	            }); 
	
	    AlertDialog helpDialog = helpBuilder.create(); 
	    helpDialog.show(); 
	
	}
    

	/**
	 * System.exit(0) ends the process at once, so no later code of this activity runs. The
	 * handlers are therefore closed just before it.
	 */
	public void finishbtm(){
		sql_equipa.close();
		sql_camp.close();
		 sql_taca.close();
	     sql_jogador.close();
	     sql_treinador.close();
	     sql_estadio.close();
	     sql_info.close();
		 System.exit(0);
	}
	
	 /**
	  * Returns true for the back key without calling the superclass, which consumes it here. Every
	  * other key goes to the default handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 { 
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	        	return true;
	        }
	 
	 return super.onKeyDown(keyCode, event); 
	
	 } 
	 
	 
	    /**
	     * The lifecycle callbacks from here to onDestroy only call the superclass and log the
	     * event under tag.
	     */
	    @Override
	    public void onRestart() {
	        super.onRestart();  
	        Log.d(tag, "In the onRestart() event");
	    }
	
	    @Override
	    public void onResume() {
	        super.onResume();  
	        Log.d(tag, "In the onResume() event");
	    }
	     
	    @Override
	    public void onPause() {
	        super.onPause();  
	        Log.d(tag, "In the onPause() event");
	    }
	    
	    @Override
	    public void onStop() {
	        super.onStop(); 
	        Log.d(tag, "In the onStop() event");
	    }
	
	    @Override
	    public void onDestroy() {
	        super.onDestroy(); 
	        Log.d(tag, "In the onDestroy() event");
	    }
	    
	    /**
	     * Builds eq_user from the club's row. Columns 16 and 27 hold integers turned into
	     * booleans, where only 1 gives true. Columns 29 and 30 are not read, column 31 is applied
	     * afterwards with setLugar, and column 32 is the last constructor argument. If several
	     * rows matched, the last one would win. onCreate needs at least one row, because it uses
	     * eq_user right after this call.
	     */
	    public void fillEquipa(){
	    	String table = "equipas"; // Select table name.
		    String field = "id";//Select id field name.
	        int id_table = id_eq_player;
		    String query = "SELECT * FROM "+table+" WHERE "+field+" = "+id_table;
		               //The query String.
		    int coluna4;
		    int coluna5;
		    int coluna6;
		    int coluna7;
		    int coluna8;
		    int coluna9;
		    int coluna10;
		    int coluna11;
		    int coluna12;
		    int coluna13;
		    int coluna14;
		    int coluna15;
		    boolean coluna16;
		    int coluna17;
		    int coluna18;
		    int coluna19;
		    int coluna20;
		    int coluna21;
		    int coluna22;
		    int coluna23;
		    int coluna24;
		    int coluna25;
		    int coluna26;
		    boolean coluna27;
		    int coluna28;
		    int coluna32;
		    Cursor cursor = sql_equipa.selectQuery(query);//The Cursor.
		    while (cursor.moveToNext()) { 
	            int id = cursor.getInt(0);//First column of moveToNext table.
	            String nome = cursor.getString(1);//Second column.
	            String corPrimaria = cursor.getString(2);
	            String corSecundaria = cursor.getString(3);
	            coluna4 = cursor.getInt(4);
	            coluna5 = cursor.getInt(5);
	            coluna6 = cursor.getInt(6);
	            coluna7 = cursor.getInt(7);
	            coluna8 = cursor.getInt(8);
	            coluna9 = cursor.getInt(9);
	            coluna10 = cursor.getInt(10);
	            coluna11 = cursor.getInt(11);
	            coluna12 = cursor.getInt(12);
	            coluna13 = cursor.getInt(13);
	            coluna14 = cursor.getInt(14);
	            coluna15 = cursor.getInt(15);
	            if(cursor.getInt(16)==1){
	            	coluna16 = true;
	            }
	            else{
	            	coluna16 = false;
	            }
	            coluna17 = cursor.getInt(17);
	            coluna18 = cursor.getInt(18);
	            coluna19 = cursor.getInt(19);
	            coluna20 = cursor.getInt(20);
	            coluna21 = cursor.getInt(21);
	            coluna22 = cursor.getInt(22);
	            coluna23 = cursor.getInt(23);
	            coluna24 = cursor.getInt(24);
	            coluna25 = cursor.getInt(25);
	            coluna26 = cursor.getInt(26);
	            if(cursor.getInt(27)==1){
	            	coluna27 = true;
	            }
	            else{
	            	coluna27 = false;
	            }
	            coluna28 = cursor.getInt(28);
	            coluna32 = cursor.getInt(32);
	            
	            eq_user = new Equipa(id, nome, corPrimaria, corSecundaria, coluna4, coluna5, coluna6, coluna7, coluna8, coluna9, coluna10, coluna11, coluna12, coluna13, coluna14, coluna15, coluna16, coluna17, coluna18, coluna19, coluna20, coluna21, coluna22, coluna23, coluna24, coluna25, coluna26, coluna27, coluna28, coluna32);
	            eq_user.setLugar(cursor.getInt(31));
	        }
		        cursor.close();
	    }
	    
	    /**
	     * Returns the name of team id, or an empty string when no row matches. With duplicate ids,
	     * the last row's name is returned.
	     */
	    public String findEquipaRival(int id){
	    	String table2 = "equipas"; // Select table name.
	    	String field2 = "id";//Select id field name.
	        int id_table2 = id;
		    String query2 = "SELECT nome FROM "+table2+" WHERE "+field2+" = "+id_table2;
		               //The query String.
            String nome="";
		    Cursor cursor2 = sql_equipa.selectQuery(query2);//The Cursor.
		    while (cursor2.moveToNext()) {   
	            nome = cursor2.getString(0);//First column.
	        }
	    	cursor2.close();
	    	return nome;
	    }
	    
	    /**
	     * Stores the result in nomeEstadio and lotacaoEstadio instead of returning it. With no
	     * match, both keep their previous values.
	     */
	    public void estadioAdversario(int id){
	    	String table2 = "estadios"; // Select table name.
	    	String field2 = "id";//Select id field name.
	        int id_table2 = id;
		    String query2 = "SELECT nome, maximo FROM "+table2+" WHERE "+field2+" = "+id_table2;
		               //The query String.
            
		    Cursor cursor2 = sql_estadio.selectQuery(query2);//The Cursor.
		    while (cursor2.moveToNext()) {   
	            nomeEstadio = cursor2.getString(0);//First column.
	            lotacaoEstadio = cursor2.getInt(1);
	        }
	    	cursor2.close();

	    }
	    
	    /**
	     * Looks up the coach by the player's club id, so treinadores rows are read with the same
	     * id as equipas.
	     */
	    public void nomeTreinador(){
	    	String table = "treinadores"; // Select table name.
		    String field = "id";//Select id field name.
	        int id_table = id_eq_player;
		    String query = "SELECT nome FROM "+table+" WHERE "+field+" = "+id_table;
		               //The query String.
	        Cursor cursor = sql_treinador.selectQuery(query);//The Cursor.
		    while (cursor.moveToNext()) { 
	            treinador_nome_user = cursor.getString(0);//First column.

	        }
	        cursor.close();
	    }
	    
	    /**
	     * Reads the info table in column order into jornada, epoca, id_eq_player and gravacao. If
	     * there are several rows, the last one's values win; if there are none, all four stay 0.
	     */
	    public void fillInfo(){
	    	String query = "SELECT * FROM info";//The query String.
	        Cursor cursor = sql_info.selectQuery(query);//The Cursor.

	        while (cursor.moveToNext()) {    
	            jornada = cursor.getInt(0);//First column
	            epoca = cursor.getInt(1);
	            id_eq_player=cursor.getInt(2);
	            gravacao=cursor.getInt(3);
	        }    
	        cursor.close();
	    }

	    /**
	     * count(*) always returns exactly one row, so n_jogos_taca is always assigned, and it is 0
	     * when no cup row has realizado = 1.
	     */
	    public void n_jogosTaca(){
	    	String query = "SELECT count(*) FROM resultados_taca WHERE realizado = 1 ";//The query String.
	        Cursor cursor = sql_taca.selectQuery(query);//The Cursor.

	        while (cursor.moveToNext()) {    
	            n_jogos_taca = cursor.getInt(0);//First column
	        }    
	        cursor.close();
	    }

	    
	    /**
	     * Finds this week's league fixture with the player's club on either side. If more than one
	     * row matches, the last row's ids are kept.
	     */
	    public void jogo_campeonato(){
	    	String query = "SELECT id_casa, id_fora FROM resultados WHERE semana =  "+jornada+" and (id_casa = "+id_eq_player+" or id_fora = "+id_eq_player+")";//The query String.
	        Cursor cursor = sql_camp.selectQuery(query);//The Cursor.

	        while (cursor.moveToNext()) {    
	            id_casa = cursor.getInt(0);//First column
	            id_fora = cursor.getInt(1);
	        }  
		cursor.close();
	    }
	    
	    
	    
	    /**
	     * One line per stadium with ten pipe-separated fields. An IOException is printed and passed
	     * on to gravar.
	     */
	    public void saveEstadios(String filename,Context c) throws IOException{
	    	// The writer is closed in finally whether or not a write fails. The outer catch only
	    	// logs the failure and rethrows it.
	    	try{
	    		OutputStreamWriter out =
	                new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    		try {
		   	    	String query = "SELECT  * FROM estadios";
		   	        Cursor cursor = sql_estadio.selectQuery(query);
		   		   	        while (cursor.moveToNext()) {
		   	    	    	int coluna0 = cursor.getInt(0);//First column of moveToNext table.
		   	    	        String coluna1 = cursor.getString(1);
		   	    	        int coluna2 = cursor.getInt(2);
		   	    	        int coluna3 = cursor.getInt(3);
		   	    	        int coluna4 = cursor.getInt(4);
		   	    	     	int coluna5 = cursor.getInt(5);
		   	    	        int coluna6 = cursor.getInt(6);
		   	    	        int coluna7 = cursor.getInt(7);
		   	    	        int coluna8 = cursor.getInt(8);
		   	    	        int coluna9 = cursor.getInt(9);
		   	    	        
		   	    	        // Writes all ten columns in table order, with column 1 as the only
		   	    	        // string.
		   	    	        out.write(coluna0+"|"+coluna1+"|"+coluna2+"|"+coluna3+"|"+coluna4+"|"+coluna5+"|"+coluna6+"|"+coluna7+"|"+coluna8+"|"+coluna9+"\n");
		   	    	      
		   	    	    }
		   	    	cursor.close();
	    		} finally {
	   	    	out.close();
	    		}
		   	   
		   	    }
		    catch (IOException e) {
		        System.out.println("error on saveEstad");
		        throw e;
		    }
	    }
	    
	    
	    /**
	     * Writes 30 fields per club: columns 0 to 28, then 32. Columns 29 to 31 are not saved, so
	     * the place that fillEquipa takes from column 31 is not in this file.
	     */
	    public void saveEquipas(String filename,Context c) throws IOException{
	    	try {
		   	    	OutputStreamWriter out =
		                    new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
			   	    	String query = "SELECT  * FROM equipas";
			   	        Cursor cursor = sql_equipa.selectQuery(query);
			   	     
			   	        
			   	        while (cursor.moveToNext()) {    
			   	    	    	int coluna0 = cursor.getInt(0);//First column of moveToNext table.
			   	    	        String coluna1 = cursor.getString(1);
			   	    	        String coluna2 = cursor.getString(2);
			   	    	        String coluna3 = cursor.getString(3);
			   	    	        int coluna4 = cursor.getInt(4);
			   	    	     	int coluna5 = cursor.getInt(5);
			   	    	        int coluna6 = cursor.getInt(6);
			   	    	        int coluna7 = cursor.getInt(7);
			   	    	        int coluna8 = cursor.getInt(8);
			   	    	        int coluna9 = cursor.getInt(9);
			   	    	        int coluna10 = cursor.getInt(10);
			   	    	        int coluna11 = cursor.getInt(11);
			   	    	        int coluna12 = cursor.getInt(12);
			   	    	        int coluna13 = cursor.getInt(13);
			   	    	        int coluna14 = cursor.getInt(14);
			   	    	        int coluna15 = cursor.getInt(15);
			   	    	        boolean coluna16 = false;
			   	    	        if(cursor.getInt(16)==1){
			   	    	        	coluna16 = true;
			   	    	        }
			   	    	        int coluna17 = cursor.getInt(17);
			   	    	        int coluna18 = cursor.getInt(18);
			   	    	        int coluna19 = cursor.getInt(19);
			   	    	        int coluna20 = cursor.getInt(20);
			   	    	        int coluna21 = cursor.getInt(21);
			   	    	        int coluna22 = cursor.getInt(22);
			   	    	        int coluna23 = cursor.getInt(23);
			   	    	        int coluna24 = cursor.getInt(24);
			   	    	        int coluna25 = cursor.getInt(25);
			   	    	        int coluna26 = cursor.getInt(26);
			   	    	        boolean coluna27 = false;
			   	    	        if(cursor.getInt(27)==1){
			   	    	        	coluna27 = true;
			   	    	        }
			   	    	     	int coluna28 = cursor.getInt(28);
			   	    	     	int coluna32 = cursor.getInt(32);
			   	    	        
			   	    	        // Booleans are written as the words true and false, not as 1 and
			   	    	        // 0.
			   	    	        out.write(coluna0+"|"+coluna1+"|"+coluna2+"|"+coluna3+"|"+coluna4+"|"+coluna5+"|"+coluna6+"|"+coluna7+"|"+coluna8+"|"+coluna9+"|"+coluna10+"|"+coluna11+"|"+coluna12+"|"+coluna13+"|"+coluna14+"|"+coluna15+"|"+coluna16+"|"+coluna17+"|"+coluna18+"|"+coluna19+"|"+coluna20+"|"+coluna21+"|"+coluna22+"|"+coluna23+"|"+coluna24+"|"+coluna25+"|"+coluna26+"|"+coluna27+"|"+coluna28+"|"+coluna32+"\n");
			   	    	      
			   	    	    }
			   	    	cursor.close();
			   	    	out.close();
			   	}
			   	    catch (IOException e) {
			   	        System.out.println("error on saveEquipas");
			   	        throw e;
			   	    }
	    	
	    }
	    
	    /**
	     * The file is opened outside the try, so a failure to open it propagates to the gravar
	     * method. A failure while writing is printed and passed on. Column 10 is written after
	     * column 15, giving the order 0-9, 11-15, 10, 16, 17 (18 fields). A reader of this file must
	     * split it in that order.
	     */
	    public void saveJogadores(String filename,Context c) throws IOException{
	    	OutputStreamWriter out =
                    new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    	// A failure while writing closes the cursor in the inner finally and the writer in the
	    	// outer finally, after the catch has logged and rethrown it.
	    	try {
	   	    	String query = "SELECT  * FROM jogadores";
	   	        Cursor cursor = sql_jogador.selectQuery(query);
	   	        try {
	   	        while (cursor.moveToNext()) {    
	   	    	    	int coluna0 = cursor.getInt(0);//First column of moveToNext table.
	   	    	     	int coluna1 = cursor.getInt(1);
	   	    	        String coluna2 = cursor.getString(2);
	   	    	     	String coluna3 = cursor.getString(3);
	   	    	     	int coluna4 = cursor.getInt(4);
	   	    	     	int coluna5 = cursor.getInt(5);
	   	    	     	int coluna6 = cursor.getInt(6);
	   	    	     	int coluna7 = cursor.getInt(7);
	   	    	        int coluna8 = cursor.getInt(8);
	   	    	        int coluna9 = cursor.getInt(9);
	   	    	        int coluna11 = cursor.getInt(11);
	   	    	        int coluna12 = cursor.getInt(12);
	   	    	        int coluna13 = cursor.getInt(13);
	   	    	        int coluna14 = cursor.getInt(14);
	   	    	       // Column 15 is read as a double, so it is written with a decimal point; for
	   	    	       // example, a stored 3 becomes 3.0.
	   	    	       double coluna15 = cursor.getDouble(15);
	   	    	      int coluna10 = cursor.getInt(10);
	   	    	  int coluna16 = cursor.getInt(16);
	   	    	  int coluna17 = cursor.getInt(17);
	   	    	        
	   	    	        // After splitting on the pipe, column 15 sits at index 14 and column 10 at
	   	    	        // index 15, with 18 fields per line.
	   	    	        out.write(coluna0+"|"+coluna1+"|"+coluna2+"|"+coluna3+"|"+coluna4+"|"+coluna5+"|"+coluna6+"|"+coluna7+"|"+coluna8+"|"+coluna9+"|"+coluna11+"|"+coluna12+"|"+coluna13+"|"+coluna14+"|"+coluna15+"|"+coluna10+"|"+coluna16+"|"+coluna17+"\n");
	   	    	      
	   	    	    }
	    	} finally {
	    		cursor.close();
	    	}
	   	}
	   	    catch (IOException e) {
	   	        System.out.println("error on saveJogadores");
	   	        throw e;
	   	    }
	   	    finally {
	   	    	out.close();
	   	    }
	    	
	    }
	    
	    /**
	     * Field order is 1, 2, 0, then 3 to 13 (14 fields), so the id is the third field on each
	     * line. As in saveJogadores, a failure to open the file propagates and a failure while
	     * writing is printed and passed on.
	     */
	    public void saveTreinadores(String filename,Context c) throws IOException{
	    	OutputStreamWriter out =
                    new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    	
	    	try {
	   	    	String query = "SELECT  * FROM treinadores";
	   	        Cursor cursor = sql_treinador.selectQuery(query);
	   	        try {
	   		   	        while (cursor.moveToNext()) {
	   	    	    	// Columns 1 and 2 are read as strings and the rest as integers. Their read
	   	    	    	// order does not affect the file, which follows the write below.
	   	    	    	String coluna1 = cursor.getString(1);
	   	    	        String coluna2 = cursor.getString(2);
	   	    	        int coluna0 = cursor.getInt(0);
	   	    	     	int coluna3 = cursor.getInt(3);
	   	    	     	int coluna4 = cursor.getInt(4);
	   	    	        int coluna5 = cursor.getInt(5);
	   	    	        int coluna6 = cursor.getInt(6);
	   	    	        int coluna7 = cursor.getInt(7);
	   	    	        int coluna8 = cursor.getInt(8);
	   	    	        int coluna9 = cursor.getInt(9);
	   	    	        int coluna10 = cursor.getInt(10);
	   	    	        int coluna11 = cursor.getInt(11);
	   	    	        int coluna12 = cursor.getInt(12);
	   	    	        int coluna13 = cursor.getInt(13);
	   	    	        
	   	    	        out.write(coluna1+"|"+coluna2+"|"+coluna0+"|"+coluna3+"|"+coluna4+"|"+coluna5+"|"+coluna6+"|"+coluna7+"|"+coluna8+"|"+coluna9+"|"+coluna10+"|"+coluna11+"|"+coluna12+"|"+coluna13+"\n");
	   	    	      
	   	    	    }
	    	} finally {
	    		cursor.close();
	    	}
	   	}
	   	    catch (IOException e) {
	   	        System.out.println("error on saveTreinadores");
	   	        throw e;
	   	    }
	   	    finally {
	   	    	out.close();
	   	    }
	    	
	    	
	    }
	    
	    /**
	     * Writes the four values held in the fields rather than querying info again, in the order
	     * fillInfo read them. For example, week 5, season 1, club 12 and slot 2 give "5|1|12|2".
	     */
	    public void saveInformacoes(Context c,String filename) throws IOException{
	    	OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	        try {
				out.write(jornada+"|"+epoca+"|"+id_eq_player+"|"+gravacao+"\n");
	        } finally {
	            out.close();
	        }
	    }
	    
	    /**
	     * Writes only played league rows (realizado = 1), so unplayed fixtures are left out. Each
	     * line has columns 0, 1, 4, 5, 3, 6 to 8, then a literal true, and ends in "|true|" with a
	     * trailing pipe.
	     */
	    public void saveResultados(Context c,String filename) throws IOException{
	    	OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	        try {
	        	String query = "SELECT  * FROM resultados WHERE realizado = 1";
	   	        Cursor cursor = sql_camp.selectQuery(query);
	   		   	        while (cursor.moveToNext()) {
	   	    	    	out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+"|true|"+"\n");
	   	    	    }
	   	    	cursor.close();
	        } finally {
	            out.close();
	        }
	    }
	    
/**
 * Unlike saveResultados, this queries every cup row and uses column 2 to write true for 1 and
 * false for 0. A row with any other value in column 2 is skipped. The field order matches the
 * league file.
 */
public void saveResultados_taca(Context c,String filename) throws IOException{
	    	
	    	OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	        try {
	        	String query = "SELECT  * FROM resultados_taca";
	   	        Cursor cursor = sql_taca.selectQuery(query);
	   		   	        while (cursor.moveToNext()) {
	   		   	    	if(cursor.getInt(2)==1){
	   	    	    	out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+"|true|"+"\n");
	   		   	    	}
	   		   	    	if(cursor.getInt(2)==0){
		   	    	    	out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+"|false|"+"\n");
		   		   	    }
	   	    	    }
	   	    	cursor.close();
	        } finally {
	            out.close();
	        }
	    	
	    }
 
/**
 * Calls show only after the load has finished, as isLoaded reports.
 */
public void displayInterstitial() {
              
    	if (interstitial.isLoaded()) {
          interstitial.show();
         }

}
	/**
	 * A back press shows a MobileCore interstitial and finishes this activity only when the
	 * library's confirmation callback fires, whatever TYPE it reports.
	 */
	@Override
	public void onBackPressed(){
		MobileCore.showInterstitial(main_game.this, new CallbackResponse() {

			@Override
			public void onConfirmation(CallbackResponse.TYPE type) {
				finish();
			}
		});
	}
}
