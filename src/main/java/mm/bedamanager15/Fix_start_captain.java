/*
 * Lets the user pick a captain and a free kick taker from the starting eleven, then moves on to a
 * tactics screen. onCreate takes the shared Estrutura from the application object, loads its
 * tactics, copies the non-goalkeeper starters into players and shows them through
 * MyCustomAdapter_capt. The row handlers rb_onClick_cap and rb_onClick_fk write the chosen
 * player's id into e.user and call updateData, which refreshes the list and recounts how many
 * listed players match each id. The Next button goes on only when both counts are exactly 1; it
 * saves the tactics and hands e back to the application before starting the next screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Fix_start_captain extends Activity   implements View.OnClickListener{

	private Estrutura e;
	protected Button bt_capt_next;
	protected Button bt_help;
	protected ListView lv;
	
	MyCustomAdapter_capt adapter;
	/**
	 * Outfield starters shown in the list. The row positions carried in view tags index into this
	 * list, so its order must match what the adapter was given.
	 */
	protected ArrayList<Jogador> players = new ArrayList<Jogador>();
	/**
	 * These count how many listed players carry e.user's captain id and free kick id. A value of 1
	 * means the pick is a listed outfield starter; 0 means it is a goalkeeper or a player outside
	 * the eleven.
	 */
	private int num_capt = 0;
	private int num_fk = 0;
	private boolean taca;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_start_captain);
		
		e = ((PassarEstrutura)getApplication()).getSomeVariable();
        
        // A failed load is only logged, and the screen carries on with whatever tactics e already
        // holds.
        try { e.loadTactics(this);} 
		 catch (IOException e1) {
			System.out.println("nao ha tactics.txt");
			e1.printStackTrace();}
		
        // taca picks the next screen: false leads to Fix_Tactic and true leads to Fix_Tactic_taca.
        taca = getIntent().getExtras().getBoolean( "taca" );
        
		
		
		
		bt_capt_next = (Button) findViewById(R.id.bt_captain_next);
		bt_capt_next.setOnClickListener(this);
		
		bt_help = (Button) findViewById(R.id.bt_captain_help);
		bt_help.setOnClickListener(this);
		
		
		// Goalkeepers cannot be captain or free kick taker
		for (int i = 0; i < e.user11.size(); i++) {
			if (!e.user11.get(i).getPosicao().equals("GK")) {
				
				  players.add(e.user11.get(i));}
		}
		
		lv = (ListView)findViewById(R.id.ListViewfp_capt);
		adapter = new MyCustomAdapter_capt(this, players, e);
		  lv.setAdapter(adapter);
		  
		  // The counts are set here so Next works at once when e.user already holds valid picks.
		  // For example, a captain id found once among players gives num_capt 1.
		  for(int i = 0; i<players.size(); i++){
				if(players.get(i).getIdj() == e.user.getId_capitao())
						{num_capt++;}
				}
			
			for(int i = 0; i<players.size(); i++){
				if(players.get(i).getIdj() == e.user.getId_freekicker())
						{num_fk++;}
				}
			
		  
	}
	private void updateData() {
	    // runOnUiThread runs the refresh at once when called on the UI thread and queues it
	    // otherwise, so the checkboxes redraw from the new ids.
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            adapter.notifyDataSetChanged();
	        }
	    });
	    
	    // Both counts are reset before recounting so that repeated picks don't add up.
	    num_capt = 0; num_fk = 0;
	    
	    for(int i = 0; i<players.size(); i++){
			if(players.get(i).getIdj() == e.user.getId_capitao())
					{num_capt++;}
			}
		
		for(int i = 0; i<players.size(); i++){
			if(players.get(i).getIdj() == e.user.getId_freekicker())
					{num_fk++;}
			}
	}	
	
	public void onClick(View v) {
		if(v == bt_capt_next){
			// Both picks must match exactly one listed player. Otherwise the else branch shows the
			// help popup with the selection rule.
			if(num_capt == 1 && num_fk == 1){
				if(taca == false){
					Intent i = new Intent(Fix_start_captain.this,Fix_Tactic.class);
					
					// The tactics are written to the shared file and e is stored in the
					// application before the next activity starts. finish then closes this screen.
					gravar_shared();
					
					((PassarEstrutura)getApplication()).setSomeVariable(e);
					startActivity(i);
					finish();}
				else{
					Intent i = new Intent(Fix_start_captain.this,Fix_Tactic_taca.class);
					
					gravar_shared();
					
					((PassarEstrutura)getApplication()).setSomeVariable(e);
					startActivity(i);
					finish();
				}
					
				}
		else{
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

	         // This first inflation serves only as the anchor view for showAtLocation; the popup
	         // shows a second, separate inflation of the same layout.
	         View popupView = layoutInflater.inflate(R.layout.popup_help, null);
	        
	         final PopupWindow popupWindow = new PopupWindow(
	           layoutInflater.inflate(R.layout.popup_help, null, false),
	           LayoutParams.MATCH_PARENT,
	           LayoutParams.WRAP_CONTENT,true); 
	         popupWindow.showAtLocation(popupView, Gravity.LEFT,0,0);
	         
	         popupWindow.setFocusable(true);
	         
	         TextView helper = (TextView)popupWindow.getContentView().findViewById(R.id.Tv2);
	         
	         Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
	         
	         helper.setText("\n*Choose one Captain and one Free Kick taker.");
	         
	         
	         bt_skip.setOnClickListener(new Button.OnClickListener() 
	         {
	         public void onClick(View v) 
	            {
	             popupWindow.dismiss();
	            }});	
				}	 
			}
		
		if(v == bt_help){
			
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

	         View popupView = layoutInflater.inflate(R.layout.popup_help, null);
	        
	         final PopupWindow popupWindow = new PopupWindow(
	           layoutInflater.inflate(R.layout.popup_help, null, false),
	           LayoutParams.MATCH_PARENT,
	           LayoutParams.WRAP_CONTENT,true); 
	         popupWindow.showAtLocation(popupView, Gravity.LEFT,0,0);
	         
	         popupWindow.setFocusable(true);
	         
	         TextView helper = (TextView)popupWindow.getContentView().findViewById(R.id.Tv2);
	         
	         Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
	         
	         helper.setText("* Captain is DEF: Boost on his defence stat by 2x\n " +
	         		"* Captain is MED: Boost on his passing stat by 2x\n " +
	         		"* Captain is ATK: Boost on his atacking stat by 2x\n" +
	         		"\n* More Skill and Attack the free kicker have, more chances for a free kick goal\n");
	         
	         
	         bt_skip.setOnClickListener(new Button.OnClickListener() 
	         {
	         public void onClick(View v) 
	            {
	             popupWindow.dismiss();
	            }});	
			}	 
	}
	public void rb_onClick_cap(View v) {
	    // Acts only when the tapped view is the child at index 6 of its row. The tag is read as
	    // the row's index into players, so tag 2 makes players.get(2) the captain.
	    LinearLayout parent = (LinearLayout)v.getParent();
	    
		CheckBox cbxChild = (CheckBox)parent.getChildAt(6);
		
		 Integer pos = (Integer)v.getTag();
		
		if (v == cbxChild){
			
			e.user.setId_capitao(players.get(pos).getIdj());
			updateData();
			}
	}
	public void rb_onClick_fk(View v) {
	    // Works like rb_onClick_cap, but for the child at index 7, and it sets the free kick
	    // taker.
	    LinearLayout parent = (LinearLayout)v.getParent();
	    
		CheckBox cbxChild = (CheckBox)parent.getChildAt(7);
		
		 Integer pos = (Integer)v.getTag();
		
		if (v == cbxChild){
			
			e.user.setId_freekicker(players.get(pos).getIdj());
			updateData();
			}
	}
	
	public void gravar_shared(){
    	// An IOException is printed and swallowed, so navigation goes on even when the file was
    	// not written.
    	try { e.saveTactics(this,"salveiTactics_shared.txt");} 
		 catch (IOException xyz) {xyz.printStackTrace();System.out.println("OOOOOOOOOOOOOOOH");}
    }
}
