/*
 * Runs the goalkeeper step of an in-match substitution screen. It lists the goalkeepers from the
 * user's 18-man squad, and ticking or clearing a checkbox adds that keeper to, or removes him
 * from, both estrutura.user11 and the current eleven. After each change it recounts substitutions
 * as the players in the current eleven who are absent from the starting eleven, and turns an
 * indicator green or red. The position buttons hand control to Substit_fp with a choice code. The
 * Back button checks the lineup and then moves on to Intervalo. State travels through the
 * PassarEstrutura application object, which is read in onCreate and written back before each
 * screen switch.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Substit extends Activity implements View.OnClickListener{
	
	protected Button bt_atk,bt_def,bt_gk,bt_med,bt_num_s,bt_num_s2;
	protected TextView tv_numj;
	protected ListView lv;
	/**
	 * numj tracks how many players are in estrutura.user11, and subs holds the last computed
	 * substitution count.
	 */
	private int numj, subs;
	private TextView label;
	/**
	 * Goalkeepers filtered from estrutura.user18; a row's tag indexes into this list.
	 */
	protected ArrayList<Jogador> gks= new ArrayList<Jogador>();
	/**
	 * Starting eleven of the user's side in the current match, used as the reference when counting
	 * substitutions.
	 */
	protected ArrayList<Jogador> eq_ini=new ArrayList<Jogador>();
	/**
	 * Current eleven of the user's side, which the checkbox handler edits alongside
	 * estrutura.user11.
	 */
	protected ArrayList<Jogador> eq_act=new ArrayList<Jogador>();
	private Estrutura estrutura;
	/**
	 * Games of the round read from the application object; in cup mode only jogo1 is loaded and
	 * the rest stay null.
	 */
	private Jogo_user jogo1,dois,tres,quatro,cinco,seis;
	/**
	 * Cup and prolog flags are read from the launching intent and forwarded unchanged to every
	 * screen started here.
	 */
	private boolean taca;
	private boolean prolog;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.fix_choose_gks);
	    // getExtras() returns null when the intent carries no extras, so the launching screen must
	    // always supply these booleans.
	    taca=getIntent().getExtras().getBoolean("taca");
	    prolog=getIntent().getExtras().getBoolean("prolog");
	    subs=0;
	    estrutura = ((PassarEstrutura) getApplication()).getSomeVariable();
	    jogo1=((PassarEstrutura) getApplication()).getJogo1();
	    // Outside the cup all six games are loaded, so getTitulares and getEquipaInicial can
	    // search each of them for the user's team.
	    if (!taca){
	    	dois=((PassarEstrutura) getApplication()).getJogo2();
	    	tres=((PassarEstrutura) getApplication()).getJogo3();
			quatro=((PassarEstrutura) getApplication()).getJogo4();
			cinco=((PassarEstrutura) getApplication()).getJogo5();
			seis=((PassarEstrutura) getApplication()).getJogo6();
	    }
	    bt_med=(Button) findViewById(R.id.bt_fx_med_s);
	    bt_def=(Button) findViewById(R.id.bt_fx_def_s);
	    bt_gk=(Button) findViewById(R.id.bt_fx_gk_s);
	    bt_atk=(Button) findViewById(R.id.bt_fx_atk_s);
	    bt_num_s=(Button) findViewById(R.id.bt_fix_gk_numj);
	    bt_num_s2=(Button) findViewById(R.id.bt_fix_gk_numj2);
	    tv_numj=(TextView) findViewById(R.id.fix_gk_nump);
	    label=(TextView) findViewById(R.id.fix_gk_label);
	    // The goalkeeper tab is highlighted orange because this screen is that tab; the other
	    // positions stay white.
	    bt_gk.setBackgroundResource(R.drawable.bt_orange);
	    bt_def.setBackgroundResource(R.drawable.bt_white);
	    bt_atk.setBackgroundResource(R.drawable.bt_white);
	    bt_med.setBackgroundResource(R.drawable.bt_white);
	    bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
	    bt_num_s2.setText("Back");

	    bt_med.setOnClickListener(this);
	    bt_def.setOnClickListener(this);
	    bt_gk.setOnClickListener(this);
	    bt_atk.setOnClickListener(this);
	    bt_num_s2.setOnClickListener(this);
	    
	    // Both lists must be loaded before the substitution count below can be computed.
	    eq_act = getTitulares();
	    eq_ini=getEquipaInicial();
	    label.setText("SUBSTITUTIONS");
	
	    // Only players whose position string equals "GK" are offered, so this list never shows
	    // outfield players.
	    for(int i=0;i<estrutura.user18.size();i++){
	    	if(estrutura.user18.get(i).getPosicao().equals("GK")){
	    		gks.add(estrutura.user18.get(i));
	    	}
	    }
	    
	    numj=estrutura.user11.size();
	    
	    
	    //substituições
	    for(int i=0;i<eq_act.size();i++){
	    	boolean bandeira=false;
			for(int j=0;j<eq_ini.size();j++){
				if(eq_act.get(i).equals(eq_ini.get(j))){
					bandeira=true;
				}
			}
			if(!bandeira)
				subs++;
	    }
	    
	    tv_numj.setText("SUBS: "+Integer.toString(subs));
	    // Green means exactly 11 selected and 0 to 3 substitutions; e.g. 11 players with 2
	    // newcomers is green, while 12 players or 4 newcomers is red.
	    if(subs<4 && subs>-1 && numj==11){
	    	 bt_num_s.setBackgroundResource(R.drawable.bolaverde);
	        
	    }else{
	     	 bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
	    }
	 
	    
	 	ListView lv = (ListView) findViewById(R.id.ListViewgk_s);

	 	// The adapter receives the goalkeeper list and estrutura, and its rows route checkbox
	 	// clicks to cb_onClick.
	 	MyCustomAdapterGk_s11 adapter1=new MyCustomAdapterGk_s11(this, gks,estrutura);
	 	lv.setAdapter(adapter1);
	    
	}
	
	/**
	 * Handles a click on a row checkbox; checked adds the keeper, unchecked removes him, and
	 * either way the count and indicator are refreshed.
	 */
	public void cb_onClick(View v) {

	    // The checkbox is taken as the seventh child (index 6) of the clicked view's TableRow, and
	    // the work runs only when the clicked view is that checkbox.
	    CheckBox cbxChild=(CheckBox)((TableRow)v.getParent()).getChildAt(6); // THIS IS THE CHECKBOX OBJECT
	    // The tag holds the row index into gks; a missing tag would give null and fail when
	    // unboxed in gks.get.
	    Integer pos = (Integer)v.getTag();
	    if (v == cbxChild) {
	        if(cbxChild.isChecked()){
	            numj++;
	            // The keeper is appended to both lists, so a keeper added this way is counted as a
	            // substitution unless he was in the starting eleven.
	            estrutura.user11.add(gks.get(pos));
	            eq_act.add(gks.get(pos));
	            
	            subs=0;
	    	    
	    	    //substituições
	    	    for(int i=0;i<eq_act.size();i++){
	    	    	boolean bandeira=false;
	    			for(int j=0;j<eq_ini.size();j++){
	    				if(eq_act.get(i).equals(eq_ini.get(j))){
	    					bandeira=true;
	    				}
	    			}
	    			if(!bandeira)
	    				subs++;
	    	    }
	    	    
	    	    tv_numj.setText("SUBS: "+Integer.toString(subs));
	    	    if(subs<4 && subs>-1 && numj==11){
	    	    	 bt_num_s.setBackgroundResource(R.drawable.bolaverde);
	    	        
	    	    }else{
	    	     	 bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
	    	    }
	            
	        }else{
	        	 numj--;
	        	 // Every entry equal to this keeper is removed from user11, and the same is done
	        	 // to eq_act below.
	        	 for(int i=0; i<estrutura.user11.size();i++){
	        		 if(gks.get(pos).equals(estrutura.user11.get(i))){
	        			 estrutura.user11.remove(i);
	        		 }
	        	 }
	        
	        	 	for(int i=0; i<eq_act.size();i++){
		        		 if(gks.get(pos).equals(eq_act.get(i))){
		        			 eq_act.remove(i);
		        		 }
		        	 }
	    		    subs=0;
	        	
	        		//substituições
		    		for(int i=0;i<estrutura.user11.size();i++){
		    			boolean bandeira=false;
		    			for(int j=0;j<eq_ini.size();j++){
		    				if(estrutura.user11.get(i).equals(eq_ini.get(j))){
		    					bandeira=true;
		    				}
		    			}
		    			if(!bandeira)
		    				subs++;
		    	    }
	    	    
		    	    if(subs<4 && subs>-1 && numj==11){
		    	    	 bt_num_s.setBackgroundResource(R.drawable.bolaverde);
		    	        
		    	    }else{
		    	     	 bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
		    	    }
		    	    
		    	    tv_numj.setText("SUBS: "+Integer.toString(subs));
	        }
	    } 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Returning true swallows the hardware back key, so this screen can be left only through
	    // its own buttons.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        
	    	return true;
	    } 

	    return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		// Choice codes sent to Substit_fp are 2 for midfield, 1 for defence and 3 for attack. Each
		// branch stores estrutura and the games in the application object, then finishes this
		// activity.
		if(v==bt_med){
	    	 Intent i = new Intent(this,Substit_fp.class);
		     int c=2;
		     
		     ((PassarEstrutura) getApplication()).setSomeVariable(estrutura);
		     ((PassarEstrutura) getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
		     i.putExtra("choice", c);
		     
		     i.putExtra("taca", taca);
			 i.putExtra("prolog",prolog);
			 
		     startActivity(i);
		     finish(); 
		     
		 }
		if(v==bt_def){
	    	 Intent i = new Intent(this,Substit_fp.class);
		     int c=1;
		     
		     i.putExtra("choice", c);
			 
		     i.putExtra("taca", taca);
			 i.putExtra("prolog",prolog);
		     
		     ((PassarEstrutura) getApplication()).setSomeVariable(estrutura);
		     ((PassarEstrutura) getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
		     startActivity(i);
		     finish();  
	     
		 }
		if(v==bt_atk){	
	    	 Intent i = new Intent(this,Substit_fp.class);
		     int c=3;
		     
		     i.putExtra("choice", c);
			 
		     i.putExtra("taca", taca);
			 i.putExtra("prolog",prolog);
		     
		     ((PassarEstrutura) getApplication()).setSomeVariable(estrutura);
		     ((PassarEstrutura) getApplication()).setJogos(jogo1,dois,tres,quatro,cinco,seis);
		     startActivity(i);
		     finish();
	     
		 }
		// Checks are made in this order: 11 players, then at least one keeper, then no more than
		// one, then 0 to 3 substitutions. E.g. 11 players with two keepers shows showPopUp2,
		// whatever the substitution count.
		if(v==bt_num_s2){
			if(numj==11){
				int ngk=0;
				// Counts keepers in the whole eleven, not just those in gks, so a keeper kept from
				// the start also counts.
				for (int m=0;m<estrutura.user11.size();m++){
					if(estrutura.user11.get(m).getPosicao().equals("GK"))
						ngk++;
				}
				if(ngk==0)
					showPopUp1();
				else
					if(ngk>1)
						showPopUp2();
					else if(subs>3 || subs<0)
						showPopUp3();
					else
					{
						Intent i = new Intent(this,Intervalo.class);
						
						((PassarEstrutura) getApplication()).setSomeVariable(estrutura);
						// In the cup only jogo1 was loaded, so it is stored through setJogo_taca
						// instead of writing six games back.
						if(!taca){
							((PassarEstrutura) getApplication()).setJogos(jogo1, dois, tres, quatro, cinco, seis);
						}
						else
							((PassarEstrutura) getApplication()).setJogo_taca(jogo1);
						
						i.putExtra("taca", taca);
						i.putExtra("prolog",prolog);
						
						
						startActivity(i);
						finish();
					}
		    }else
		    	showPopUp4();
			
		}
		
	}

	
	/**
	 * Shown by Back when the eleven holds no goalkeeper; its only button dismisses the dialog.
	 */
	private void showPopUp1() {
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
	    helpBuilder.setTitle("Warning!");
	    helpBuilder.setMessage("You have to select one Goalkeeper");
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
	 * Shown by Back when the selection is not exactly 11 players, before any keeper or
	 * substitution check.
	 */
	private void showPopUp4() {
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
	    helpBuilder.setTitle("Warning!");
	    helpBuilder.setMessage("You have to select 11 players");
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
	 * Shown by Back when the eleven holds more than one goalkeeper.
	 */
	private void showPopUp2() {
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
	    helpBuilder.setTitle("Warning!");
	    helpBuilder.setMessage("You only can play with one Goalkeeper");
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
	 * Shown by Back when the count is outside 0 to 3; the dialog only closes and leaves the
	 * selection as is.
	 */
	private void showPopUp3() {
	    AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
	    helpBuilder.setTitle("Warning!");
	    helpBuilder.setMessage("You can't do more than 3 substitutions");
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
	 * Finds the first game, in order jogo1 then dois to seis, whose home or away team equals the
	 * user's team from the database. It returns that side's current eleven, or an empty list when
	 * no game matches.
	 */
	private ArrayList<Jogador> getTitulares(){
		ArrayList<Jogador> a = new ArrayList<Jogador>();
		// The user's team is looked up again in every comparison, and the home side is tested
		// first, so the away tactic is used only when the home team differs.
		if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
				jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				a=jogo1.getTactica_casa().getOnzeActual();
			else
				a=jogo1.getTactica_fora().getOnzeActual();
		}else{
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
					dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
					a=dois.getTactica_casa().getOnzeActual();
				else
					a=dois.getTactica_fora().getOnzeActual();
			else
			{
				if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
						tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
					if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
						a=tres.getTactica_casa().getOnzeActual();
					else
						a=tres.getTactica_fora().getOnzeActual();
				else
				{
					if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
							quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
						if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
							a=quatro.getTactica_casa().getOnzeActual();
						else
							a=quatro.getTactica_fora().getOnzeActual();
					else
					{
						if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
								cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
							if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
								a=cinco.getTactica_casa().getOnzeActual();
							else
								a=cinco.getTactica_fora().getOnzeActual();
						else
						{
							if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
									seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
								if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
									a=seis.getTactica_casa().getOnzeActual();
								else
									a=seis.getTactica_fora().getOnzeActual();
						}
					}
				}
			}
			
		}
		
		return a;
	}
	/**
	 * Mirrors getTitulares with the same game order and home-first rule, but returns the side's
	 * starting eleven; an empty result makes every current player count as a substitution.
	 */
	private ArrayList<Jogador> getEquipaInicial(){
		ArrayList<Jogador> a = new ArrayList<Jogador>();
		if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
				jogo1.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player))){
			if(jogo1.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				a=jogo1.getTactica_casa().getEquipaInicial();
			else
				a=jogo1.getTactica_fora().getEquipaInicial();
		}else{
			if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
					dois.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
				if(dois.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
					a=dois.getTactica_casa().getEquipaInicial();
				else
					a=dois.getTactica_fora().getEquipaInicial();
			else
			{
				if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
						tres.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
					if(tres.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
						a=tres.getTactica_casa().getEquipaInicial();
					else
						a=tres.getTactica_fora().getEquipaInicial();
				else
				{
					if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
							quatro.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
						if(quatro.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
							a=quatro.getTactica_casa().getEquipaInicial();
						else
							a=quatro.getTactica_fora().getEquipaInicial();
					else
					{
						if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
								cinco.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
							if(cinco.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
								a=cinco.getTactica_casa().getEquipaInicial();
							else
								a=cinco.getTactica_fora().getEquipaInicial();
						else
						{
							if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player))||
									seis.getFora().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
								if(seis.getCasa().equals(estrutura.db.getEquipa(estrutura.id_eq_player)))
									a=seis.getTactica_casa().getEquipaInicial();
								else
									a=seis.getTactica_fora().getEquipaInicial();
						}
					}
				}
			}
			
		}
		
		return a;	
	}
	
	/**
	 * Writes the database tables and estrutura's info, results, cup results and squad lists to
	 * files with a _shared suffix, in this order.
	 */
	public void gravar_shared(){
		
		// One try covers every save, so an IOException from any step skips all the later writes
		// and is only printed.
		try{
			estrutura.db.saveEquipas("salveiEquipas_shared.txt",this);
			estrutura.db.saveTreinadores("salveiTreinadores_shared.txt",this);
			estrutura.db.saveJogadores("salveiJogadores_shared.txt",this);
			estrutura.db.saveEstadios("salveiEstadios_shared.txt",this);
			
			estrutura.saveInformacoes(this,"salveiInfo_shared.txt");
			estrutura.saveResultados(this,"salveiResultados_shared.txt");
			estrutura.saveResultados_taca(this,"salveiResultados_taca_shared.txt");
			estrutura.saveUser18(this,"salveiUser18_shared.txt");
			estrutura.saveUser11(this,"salveiUser11_shared.txt");
		}catch(IOException e){
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}

	
}
