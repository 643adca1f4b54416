/*
 * Lists five saved-game slots, shows the team name stored in each one, and resumes the chosen
 * game. onCreate fills the club list first and then labels each button; labelling pairs an
 * existence check on the slot's file with a read of the team id, which findEquipa turns into a
 * name. A click on a filled slot runs that slot's loaders on a new Load_db and builds an Estrutura
 * from it. It hands that Estrutura to the application object, starts Loading and finishes this
 * activity. An empty slot only raises a warning dialog.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Saves extends Activity implements View.OnClickListener{
		
	/**
	 * Team names where a team id of n sits at index n-1; filled once by fillClubs in onCreate and
	 * cleared just before a slot is resumed.
	 */
	private ArrayList<String> clubs = new ArrayList<String>();

	/**
	 * Slot buttons in file order: save0 goes with salveiInfo.txt and saveN with salveiInfoN.txt
	 * for N from 1 to 4.
	 */
	protected Button save0,save1,save2,save3,save4;
	/**
	 * Stays null until onClick loads a slot; it is then handed to the application object for the
	 * activities that follow.
	 */
	private Estrutura estrutura;
	
	/**
	 * Log tag shared by every lifecycle callback below, so their messages can be filtered
	 * together.
	 */
	private String tag = "LifeCycleEvents";

	
	@Override	
	
	public void onCreate(Bundle savedInstanceState) {
	
	 super.onCreate(savedInstanceState);
     setContentView(R.layout.saves);
        
     save0 = (Button)findViewById(R.id.bt_save0);
     save1 = (Button)findViewById(R.id.bt_save_1);
     save2 = (Button)findViewById(R.id.bt_save2);
     save3 = (Button)findViewById(R.id.bt_save3);
     save4 = (Button)findViewById(R.id.bt_save4);
     
     // Must run before the slot labels are set, because findEquipa reads this list.
     fillClubs();
     
     // All five buttons share this activity as their listener; onClick compares the view against
     // each field to find the slot.
     save0.setOnClickListener(this);
     save1.setOnClickListener(this);
     save2.setOnClickListener(this);
     save3.setOnClickListener(this);
     save4.setOnClickListener(this);
     
     
     // Each slot shows the saved team's name, or "Empty slot" when its file is missing or holds no team id.
     if(isSaveExiste0(this)){
    	 // The file can exist yet hold no line, and then -1 comes back and the slot still reads as
    	 // empty.
    	 int id_eq = loadInformacaoes0(this);
    	 String nome_eq0= (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
    	 save0.setText(nome_eq0);
    }
     else{save0.setText("Empty slot");}
     
     
     // Slots 1 to 4 repeat the slot 0 steps, each with its own existence check and reader.
     if(isSaveExiste1(this)){
    	 int id_eq = loadInformacaoes1(this);
    	 String nome_eq1= (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
    	 save1.setText(nome_eq1);
    }
     else{save1.setText("Empty slot");}
     
     
     if(isSaveExiste2(this)){
    	 int id_eq = loadInformacaoes2(this);
    	 String nome_eq2= (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
    	 save2.setText(nome_eq2);
    }
     else{save2.setText("Empty slot");}
     
     
     if(isSaveExiste3(this)){
    	 int id_eq = loadInformacaoes3(this);
    	 String nome_eq3= (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
    	 save3.setText(nome_eq3);
    }
     else{save3.setText("Empty slot");}
     
     
     if(isSaveExiste4(this)){
    	 int id_eq = loadInformacaoes4(this);
    	 String nome_eq4= (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
    	 save4.setText(nome_eq4);
    }
     else{save4.setText("Empty slot");}
	}
	
	
	/**
	 * Indices are given in rising order from 0 to 59, so each add appends, and one call on an
	 * empty list leaves 60 names.
	 */
	public void fillClubs(){
    	clubs.add(0,"Bayern München");
    	clubs.add(1,"FC Barcelona");
    	clubs.add(2,"Real Madrid CF");
    	clubs.add(3,"Chelsea FC");
    	clubs.add(4,"Manchester City");
    	clubs.add(5,"Manchester United");
    	clubs.add(6,"Arsenal FC");
    	clubs.add(7,"Paris SG");
    	clubs.add(8,"AS Roma");
    	clubs.add(9,"Atlético de Madrid");
    	clubs.add(10,"Liverpool FC");
    	clubs.add(11,"Borussia Dortmund");
    	clubs.add(12,"Juventus FC");
    	clubs.add(13,"Tottenham Hotspur");
    	clubs.add(14,"AC Milan");
    	clubs.add(15,"SS Lazio");
		clubs.add(16,"FC Zenit");
		clubs.add(17,"ACF Fiorentina");
		clubs.add(18,"FC Porto");
		clubs.add(19,"SL Benfica");
		clubs.add(20,"Spartak Moscow");
		clubs.add(21,"Bayer Leverkusen");
		clubs.add(22,"Internazionale FC");
		clubs.add(23,"SSC Napoli");
		clubs.add(24,"Southampton FC");
		clubs.add(25,"Galatasaray SK");
		clubs.add(26,"VfL Wolfsburg");
		clubs.add(27,"Lille OSC");
		clubs.add(28,"Valencia CF");
		clubs.add(29,"VfB Stuttgart");
		clubs.add(30,"Everton FC");
		clubs.add(31,"AS Saint-Étienne");
		clubs.add(32,"Fenerbahce SK");
		clubs.add(33,"FC Dynamo Kyiv");
		clubs.add(34,"Sporting CP");
		clubs.add(35,"Mönchengladbach");
		clubs.add(36,"Newcastle United");
		clubs.add(37,"Besiktas JK");
		clubs.add(38,"Sevilla FC");
		clubs.add(39,"FC Schalke 04");
		clubs.add(40,"Feyenoord");
		clubs.add(41,"CSKA Moskva");
		clubs.add(42,"Athletic Bilbao");
		clubs.add(43,"Ol. Marseille");
		clubs.add(44,"Ol. Lyonnais");
		clubs.add(45,"Ajax FC");
		clubs.add(46,"FC Basel");
		clubs.add(47,"FC Red Bull Salzburg");
		clubs.add(48,"Shakhtar Donetsk");
		clubs.add(49,"RSC Anderlecht");
		clubs.add(50,"AS Mónaco");
		clubs.add(51,"Dinamo Zagreb");
		clubs.add(52,"Olympiacos FC");
		clubs.add(53,"Panathinaikos");
		clubs.add(54,"PSV Eindhoven");
		clubs.add(55,"FK Partizan");
		clubs.add(56,"Trabzonspor");
		clubs.add(57,"FK Crvena Zvezda");
		clubs.add(58,"Celtic FC");
		clubs.add(59,"Steaua Bucuresti");
	}
	
	/**
	 * Team ids start at 1, so id 1 reads index 0 and id 60 reads index 59; ArrayList.get throws
	 * IndexOutOfBoundsException for any id outside 1 to 60.
	 */
	public String findEquipa(int id_e) {
	
		return clubs.get(id_e - 1);
	}
	
	
	/**
	 * Reads salveiInfo.txt line by line and keeps the third pipe-separated field of the last line
	 * as an int. For example, a single line "a|b|7" yields 7, which findEquipa maps to index 6. A
	 * missing file or a file with no lines leaves -1. Each line must hold at least three fields
	 * with an integer in the third, because parse and index errors are not caught here.
	 */
	public int loadInformacaoes0(Context context) {
		 
	     int id_user = -1;
	     
	     try {
	       InputStream instream = context.openFileInput("salveiInfo.txt");
	  
	       if (instream != null) {
	         InputStreamReader inputreader = 
	           new InputStreamReader(instream);
	         BufferedReader buffreader = 
	           new BufferedReader(inputreader);
	         String line;

	         try {
	           while (( line = buffreader.readLine()) != null) {
	            
	        	  // String.split takes a regex, so the pipe is escaped. A bare "|" would match the
	        	  // empty string and split the line into single characters.
	        	  id_user= (Integer.parseInt(line.split("\\|")[2]));
	        
	           }
	         } catch (IOException e) {
	           e.printStackTrace();
	         }
	       }
	          
	       // Closing happens after the read loop; a failure to close is only printed, and the id
	       // already read is still returned.
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   // A missing file leaves id_user at -1, which onCreate shows as an empty slot.
	    	   System.out.println("file not found(Estrutura_info)");
	       }
	   
	     
	    return id_user;
	  }
	
	/**
	 * Same as loadInformacaoes0 but for salveiInfo1.txt.
	 */
	public int loadInformacaoes1(Context context) {
		 
	     int id_user = -1;
	     
	     try {
	       InputStream instream = context.openFileInput("salveiInfo1.txt");
	  
	       if (instream != null) {
	         InputStreamReader inputreader = 
	           new InputStreamReader(instream);
	         BufferedReader buffreader = 
	           new BufferedReader(inputreader);
	         String line;

	         try {
	           while (( line = buffreader.readLine()) != null) {
	            
	        	  id_user= (Integer.parseInt(line.split("\\|")[2]));
	        
	           }
	         } catch (IOException e) {
	           e.printStackTrace();
	         }
	       }
	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	       }
	   
	     
	    return id_user;
	  }

	/**
	 * Same as loadInformacaoes0 but for salveiInfo2.txt.
	 */
	public int loadInformacaoes2(Context context) {
		 
	     int id_user = -1;
	     
	     try {
	       InputStream instream = context.openFileInput("salveiInfo2.txt");
	  
	       if (instream != null) {
	         InputStreamReader inputreader = 
	           new InputStreamReader(instream);
	         BufferedReader buffreader = 
	           new BufferedReader(inputreader);
	         String line;

	         try {
	           while (( line = buffreader.readLine()) != null) {
	            
	        	  id_user= (Integer.parseInt(line.split("\\|")[2]));
	        
	           }
	         } catch (IOException e) {
	           e.printStackTrace();
	         }
	       }
	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	       }
	   
	     
	    return id_user;
	  }
	
	/**
	 * Same as loadInformacaoes0 but for salveiInfo3.txt.
	 */
	public int loadInformacaoes3(Context context) {
		 
	     int id_user = -1;
	     
	     try {
	       InputStream instream = context.openFileInput("salveiInfo3.txt");
	  
	       if (instream != null) {
	         InputStreamReader inputreader = 
	           new InputStreamReader(instream);
	         BufferedReader buffreader = 
	           new BufferedReader(inputreader);
	         String line;

	         try {
	           while (( line = buffreader.readLine()) != null) {
	            
	        	  id_user= (Integer.parseInt(line.split("\\|")[2]));
	        
	           }
	         } catch (IOException e) {
	           e.printStackTrace();
	         }
	       }
	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	       }
	   
	     
	    return id_user;
	  }
	
	/**
	 * Same as loadInformacaoes0 but for salveiInfo4.txt.
	 */
	public int loadInformacaoes4(Context context) {
		 
	     int id_user = -1;
	     
	     try {
	       InputStream instream = context.openFileInput("salveiInfo4.txt");
	  
	       if (instream != null) {
	         InputStreamReader inputreader = 
	           new InputStreamReader(instream);
	         BufferedReader buffreader = 
	           new BufferedReader(inputreader);
	         String line;

	         try {
	           while (( line = buffreader.readLine()) != null) {
	            
	        	  id_user= (Integer.parseInt(line.split("\\|")[2]));
	        
	           }
	         } catch (IOException e) {
	           e.printStackTrace();
	         }
	       }
	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	       }
	   
	     
	    return id_user;
	  }
	
	/**
	 * Counts the slot as present whenever salveiInfo.txt can be opened, even if it is empty; the
	 * stream is closed right away because only its existence matters.
	 */
	public boolean isSaveExiste0(Context context) {
		 
	   boolean is= false;
	     try {
	       InputStream instream = context.openFileInput("salveiInfo.txt");
	  	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       is = true;
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	    	   is = false;
	       }
	  	    return is;
	  }

	
	/**
	 * Existence check for salveiInfo1.txt, with the same rules as isSaveExiste0.
	 */
	public boolean isSaveExiste1(Context context) {
		 
	   boolean is= false;
	     try {
	       InputStream instream = context.openFileInput("salveiInfo1.txt");
	  	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       is = true;
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	    	   is = false;
	       }
	  	    return is;
	  }
	
	/**
	 * Existence check for salveiInfo2.txt, with the same rules as isSaveExiste0.
	 */
	public boolean isSaveExiste2(Context context) {
		 
	   boolean is= false;
	     try {
	       InputStream instream = context.openFileInput("salveiInfo2.txt");
	  	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       is = true;
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	    	   is = false;
	       }
	  	    return is;
	  }
	
	/**
	 * Existence check for salveiInfo3.txt, with the same rules as isSaveExiste0.
	 */
	public boolean isSaveExiste3(Context context) {
		 
	   boolean is= false;
	     try {
	       InputStream instream = context.openFileInput("salveiInfo3.txt");
	  	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       is = true;
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	    	   is = false;
	       }
	  	    return is;
	  }
	
	/**
	 * Existence check for salveiInfo4.txt, with the same rules as isSaveExiste0.
	 */
	public boolean isSaveExiste4(Context context) {
		 
	   boolean is= false;
	     try {
	       InputStream instream = context.openFileInput("salveiInfo4.txt");
	  	          
	       try {
	         instream.close();
	       }
	       catch (IOException e) {
	    	   System.out.println("txt_info_nao_fechado");
	         e.printStackTrace();
	       }
	       is = true;
	       }
	       catch (java.io.FileNotFoundException e) {
	    	   System.out.println("file not found(Estrutura_info)");
	    	   is = false;
	       }
	  	    return is;
	  }

	/**
	 * The check is repeated at click time, not taken from the labels set in onCreate. Only the
	 * file's existence is tested, so a slot labelled empty because its file has no lines still
	 * goes on to load.
	 */
	public void onClick(View v) {
		
		
		
		if (v == save0){
			 if(isSaveExiste0(this))
			 {
				 	// The slot's four loaders fill db first; then loadPlanteis and
				 	// OrdenarClassificacao run, and only after that is db passed into the
				 	// Estrutura constructor.
				 	Load_db db = new Load_db();
					db.load_equipas_continue(this);
					db.load_treinadores_continue(this);
					db.load_estadios_continue(this);
					db.load_jogadores_continue(this);
					db.loadPlanteis();
					db.OrdenarClassificacao();
					// The Estrutura is built over the filled db before its own slot-specific
					// information and result loaders run.
					estrutura = new Estrutura(1,1,db);
					estrutura.loadInformacaoes(this);
					estrutura.loadResultados_continue(this);
					estrutura.loadResultados_continue_taca(this);
					
					// In this branch Loading is started before the Estrutura is stored in the
					// application object; slots 1 to 4 store it first.
					Intent i = new Intent(Saves.this,Loading.class);
					startActivity(i);
					
					((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
					
					// The club list belongs to this activity and is no longer needed once a slot
					// is resumed.
					clubs.clear();
					// Each branch passes its own slot number, 0 to 4, matching the button that was
					// pressed.
					estrutura.setGravacao(0);
					
					// Finishing takes this screen off the back stack, so going back from Loading
					// does not return here.
					finish();
			 }
			 else showPopUp();
		}
		
		// Slot 1 follows the slot 0 steps using the loaders with suffix 1.
		if (v == save1){
			if(isSaveExiste1(this))
			{
				Load_db db = new Load_db();
				db.load_equipas_continue1(this);
				db.load_treinadores_continue1(this);
				db.load_estadios_continue1(this);
				db.load_jogadores_continue1(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				estrutura = new Estrutura(1,1,db);
				estrutura.loadInformacaoes1(this);
				estrutura.loadResultados_continue1(this);
				estrutura.loadResultados_continue_taca1(this);
				Intent i = new Intent(Saves.this,Loading.class);
				
				((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
				
				startActivity(i);
				
				clubs.clear();
				estrutura.setGravacao(1);
				finish();
			}
			else showPopUp();
		}
		
		// Slot 2 follows the slot 0 steps using the loaders with suffix 2.
		if (v == save2){
			if(isSaveExiste2(this))
			{
				Load_db db = new Load_db();
				db.load_equipas_continue2(this);
				db.load_treinadores_continue2(this);
				db.load_estadios_continue2(this);
				db.load_jogadores_continue2(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				estrutura = new Estrutura(1,1,db);
				estrutura.loadInformacaoes2(this);
				estrutura.loadResultados_continue2(this);
				estrutura.loadResultados_continue_taca2(this);
				Intent i = new Intent(Saves.this,Loading.class);
			
				((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
				
				startActivity(i);
				
				clubs.clear();
				estrutura.setGravacao(2);
				finish();
			}
			else showPopUp();
		}
		
		// Slot 3 follows the slot 0 steps using the loaders with suffix 3.
		if (v == save3){
			if(isSaveExiste3(this))
			{
				Load_db db = new Load_db();
				db.load_equipas_continue3(this);
				db.load_treinadores_continue3(this);
				db.load_estadios_continue3(this);
				db.load_jogadores_continue3(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				estrutura = new Estrutura(1,1,db);
				estrutura.loadInformacaoes3(this);
				estrutura.loadResultados_continue3(this);
				estrutura.loadResultados_continue_taca3(this);
				Intent i = new Intent(Saves.this,Loading.class);
			
				((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
				
				startActivity(i);
				
				clubs.clear();
				estrutura.setGravacao(3);
				finish();
			}
			else
				showPopUp();
		}
		
		
		// Slot 4 uses the loaders with suffix 4 and calls setGravacao before starting Loading.
		if (v == save4){
			if(isSaveExiste4(this))
			{
				Load_db db = new Load_db();
				db.load_equipas_continue4(this);
				db.load_treinadores_continue4(this);
				db.load_estadios_continue4(this);
				db.load_jogadores_continue4(this);
				db.loadPlanteis();
				db.OrdenarClassificacao();
				estrutura = new Estrutura(1,1,db);
				estrutura.loadInformacaoes4(this);
				estrutura.loadResultados_continue4(this);
				estrutura.loadResultados_continue_taca4(this);
				Intent i = new Intent(Saves.this,Loading.class);
				
				((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
				
				// The club list is cleared and the slot number set before Loading is started,
				// unlike the earlier branches.
				clubs.clear();
				estrutura.setGravacao(4);
				startActivity(i);
				finish();
			}
			else showPopUp();
		}
		
	}
	/**
	 * Shown when the chosen slot's file does not exist. The Close listener has an empty body
	 * because AlertDialog dismisses itself when one of its buttons is pressed.
	 */
	private void showPopUp() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Empty slot");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
		});

		 // Create the dialog and show it
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
		}
	
	/**
	 * The back key is consumed by returning true, so it does nothing on this screen; every other
	 * key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	 	{
	 		if(keyCode==KeyEvent.KEYCODE_BACK)
			{
	 			return true;
			}
	 		return super.onKeyDown(keyCode, event);
	 	}
	
	
	/**
	 * Each lifecycle callback calls its super method first and then only logs under tag.
	 */
	public void onStart() {
	      super.onStart();
	      // The activity is about to become visible.
	      Log.d(tag,"In the onStart() event");
	   }

	   public void onRestart() {
	      super.onRestart();
	      Log.d(tag,"In the onRestart() event");
	   }

	   public void onResume() {
	      super.onResume();
	      // The activity has become visible (it is now "resumed").
	      Log.d(tag,"In the onResume() event");
	   }

	   public void onPause() {
	      super.onPause();
	      // Another activity is taking focus (this activity is about to be "paused").
	      Log.d(tag,"In the onPause() event");
	   }

	   public void onStop() {
	      super.onStop();
	      // The activity is no longer visible (it is now "stopped")
	      Log.d(tag,"In the onStop() event");
	   }

	   public void onDestroy() {
	      super.onDestroy();
	      // The activity is about to be destroyed.
	      Log.d(tag,"In the onDestroy() event");

	   }
}
