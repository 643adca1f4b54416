/*
 * Outfield page of the starting lineup picker: depending on the choice extra, it lists the
 * defenders, midfielders or attackers from e.user18 and lets the user tick them into e.user11. All
 * three position lists are built on each start, but only the one matching opc backs the list and
 * is indexed by checkbox tags. Tab buttons store e in the application and either restart this
 * activity with another choice or return to Fix_start_eleven for goalkeepers, so e.user11 gathers
 * picks across pages. When numj is 11, NEXT checks for exactly one goalkeeper, saves the squad and
 * the eleven, and starts Fix_start_captain.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

public class Fix_start_eleven_fp extends Activity implements View.OnClickListener{

	private Estrutura e;
	protected ListView lv;
	protected Button bt_med;
	protected Button bt_gk;
	protected Button bt_atk;
	protected Button bt_def;
	protected Button bt_num_s;
	protected Button bt_num_s2;
	protected TextView tv_numj;
	protected TextView tv_label;
	ArrayList<Jogador> defs = new ArrayList<Jogador>();
	ArrayList<Jogador> meds = new ArrayList<Jogador>();
	ArrayList<Jogador> atks = new ArrayList<Jogador>();
	/**
	 * Position page being shown, read from the choice extra. It selects which list both the
	 * adapter and cb_onClick_fp use.
	 */
	private int opc;
	/**
	 * Selected count. It starts from e.user11.size(), so picks made on other pages count toward
	 * the 11.
	 */
	private int numj;
	private boolean taca;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_choose_fp);
		
		e = ((PassarEstrutura)getApplication()).getSomeVariable();
		// 1 = defenders, 2 = midfielders, 3 = attackers
		opc = getIntent().getExtras().getInt("choice");
	
		taca = getIntent().getExtras().getBoolean( "taca" );
		
		bt_med = (Button) findViewById(R.id.bt_fx_med_fps);
		bt_def = (Button) findViewById(R.id.bt_fx_def_fps);
		bt_gk = (Button) findViewById(R.id.bt_fx_gk_fps);
		bt_atk = (Button) findViewById(R.id.bt_fx_atk_fps);
		bt_num_s = (Button) findViewById(R.id.bt_fix_fp_numj);
		bt_num_s2 = (Button) findViewById(R.id.bt_fix_fp_numj2);
		
		
		tv_label = (TextView) findViewById(R.id.fix_fp_label);
      
		
		tv_label.setText("SELECT YOUR STARTING LINEUP");
		
		// Each list keeps the e.user18 order for its position, which is the order the adapter
		// shows and the order the row tags refer to.
		for(int j = 0; j<e.user18.size(); j++){
			if(e.user18.get(j).getPosicao().equals("DEF")){
				defs.add(e.user18.get(j));
				}
			}
		for(int j = 0; j<e.user18.size(); j++){
			if(e.user18.get(j).getPosicao().equals("MED")){
				meds.add(e.user18.get(j));
				}}
		for(int j = 0; j<e.user18.size(); j++){
			if(e.user18.get(j).getPosicao().equals("ATK")){
				atks.add(e.user18.get(j));
				}}
			
		// Highlights the active tab and sets the adapter. An opc outside 1 to 3 leaves the list
		// without an adapter.
		if(opc == 1){ 
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_golden);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			
	    	ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, defs, e));
		}
		else if(opc == 2){ 
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_golden);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, meds, e));
		}
		else if(opc == 3){ 
			bt_gk.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_golden);
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_med.setBackgroundResource(R.drawable.bt_white);
			ListView lv = (ListView)findViewById(R.id.ListViewfp_s);
			lv.setAdapter(new MyCustomAdapter_fp_s11(this, atks, e));
		}
		
		
		bt_med.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_num_s2.setOnClickListener(this);
		
		tv_numj = (TextView) findViewById(R.id.fix_gk_nump_fp);

		// The count comes from the shared eleven. For example, one goalkeeper and four defenders
		// picked earlier show SELECTED: 5 on arrival.
		numj = e.user11.size();
		tv_numj.setText("SELECTED: " + Integer.toString(numj));
		
		if(numj == 11){ 
				bt_num_s.setBackgroundResource(R.drawable.bolaverde);
				bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
				bt_num_s2.setText("NEXT");
						}
		else {
				bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
				bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
				bt_num_s2.setText("");
			}
		
	}
	
	/**
	 * Acts only on the child at index 8 of the TableRow. The tag is the row index into the list
	 * chosen by opc, so opc 2 with tag 3 adds or removes meds.get(3).
	 */
	public void cb_onClick_fp(View v) {
	    
		TableRow parent =   (TableRow)v.getParent();
		
		
		CheckBox cbxChild = (CheckBox) parent.getChildAt(8);
		
		 Integer pos = (Integer)v.getTag();
		
		if (v == cbxChild){
			 
			 
		
			
			 // The count and the button look are updated first, and then the player is added to
			 // e.user11 from the list matching opc.
			 if(cbxChild.isChecked()){
				 numj++;
				 tv_numj.setText("SELECTED: " + Integer.toString(numj));
				 
				 if(numj == 11){ 
					 bt_num_s.setBackgroundResource(R.drawable.bolaverde);
					 bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
					 bt_num_s2.setText("NEXT");
							 }
					 else {
								 bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
								 bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
								 bt_num_s2.setText("");
								 }
				 
				 if(opc == 1){ 
					 e.user11.add(defs.get(pos));}
				 if(opc == 2){ 
					 e.user11.add(meds.get(pos));}
				 if(opc == 3){ 
					 e.user11.add(atks.get(pos));}
				 }
			 
			 else{
				 numj--;
					tv_numj.setText("SELECTED: " + Integer.toString(numj));
					if(numj == 11){ 
							bt_num_s.setBackgroundResource(R.drawable.bolaverde);
							bt_num_s2.setBackgroundResource(R.drawable.bt_golden);
							bt_num_s2.setText("NEXT");
									}
					else {
								bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
								bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
								bt_num_s2.setText("");
							}
				 
				 // opc is checked again for each entry, so only the current page's list is
				 // compared. Matching uses equals against every entry of the eleven.
				 for (int i = 0; i < e.user11.size(); i++) {
					if(opc == 1 && defs.get(pos).equals(e.user11.get(i))){ 
						 e.user11.remove(i);}
					if(opc == 2 && meds.get(pos).equals(e.user11.get(i))){ 
						 e.user11.remove(i);}
					if(opc == 3 && atks.get(pos).equals(e.user11.get(i))){ 
						 e.user11.remove(i);}
					}
			 }
		 }		
	}
	@Override
	public void onClick(View v) {
		// The goalkeeper tab returns to Fix_start_eleven, which reads no choice extra.
		if(v == bt_gk){
			Intent i = new Intent(Fix_start_eleven_fp.this,Fix_start_eleven.class);
			
			((PassarEstrutura)getApplication()).setSomeVariable(e);
			// The local lists are cleared before leaving; e, already stored in the application,
			// keeps the picks.
			defs.clear(); meds.clear(); atks.clear();
			i.putExtra("taca", taca);
			startActivity(i);
			finish();}
		if(v == bt_med){
			// Switching tabs restarts this same activity with a new choice, so the lists and numj
			// are rebuilt from e.
			Intent i = new Intent(Fix_start_eleven_fp.this,Fix_start_eleven_fp.class);
			int c = 2;
			i.putExtra("choice", c);
			((PassarEstrutura)getApplication()).setSomeVariable(e);
			defs.clear(); meds.clear(); atks.clear();
			i.putExtra("taca", taca);
			startActivity(i);
			finish();}
		if(v == bt_atk){
			Intent i = new Intent(Fix_start_eleven_fp.this,Fix_start_eleven_fp.class);
			int c = 3;
			i.putExtra("choice", c);
			((PassarEstrutura)getApplication()).setSomeVariable(e);
			defs.clear(); meds.clear(); atks.clear();
			i.putExtra("taca", taca);
			startActivity(i);
			
			finish();}
		if(v == bt_def){
			Intent i = new Intent(Fix_start_eleven_fp.this,Fix_start_eleven_fp.class);
			int c = 1;
			i.putExtra("choice", c);
			((PassarEstrutura)getApplication()).setSomeVariable(e);
			defs.clear(); meds.clear(); atks.clear();
			i.putExtra("taca", taca);
			startActivity(i);
			finish();}
		
		
		// Same gate as the goalkeeper page: exactly 11 must be selected and exactly one of them
		// must be a GK.
		if(v == bt_num_s2 && numj == 11){
			
			// Exactly one goalkeeper is required in the lineup
			int ngk = 0;
			for (int m = 0; m < e.user11.size(); m++) {
				if(e.user11.get(m).getPosicao().equals("GK")){  ngk++;}
				}
			
			if(ngk == 0){showPopUp1();}
			else if(ngk > 1){showPopUp2();}
				else{
					// Unlike the tab buttons, this route starts the captain screen without calling
					// finish, so this page stays on the back stack.
					Intent i = new Intent(Fix_start_eleven_fp.this,Fix_start_captain.class);
					((PassarEstrutura)getApplication()).setSomeVariable(e);
					
					i.putExtra("taca", taca);
					
					// The squad and eleven files are written before the next screen starts; an
					// IOException is printed and ignored.
					gravar_shared();
					startActivity(i);}
			}
		
	}
	
	/**
	 * Consuming the back key means the buttons are the only way to move between pages. Other keys
	 * fall through to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is blocked on this screen
		if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        return true;
	    }
	    else
	    {
	        return super.onKeyDown(keyCode, event);
	    }
	    
	}
	
	/**
	 * Warnings for zero goalkeepers and for several. Close has an empty listener, so the dialog is
	 * only dismissed.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		  helpBuilder.setTitle("Warning!");
		  helpBuilder.setMessage("You have to select at least one Goalkeeper");
		  helpBuilder.setPositiveButton("Close",
		      new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        }
		      });
		  AlertDialog helpDialog = helpBuilder.create();
		  helpDialog.show();
	      
	}
	private void showPopUp2() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		  helpBuilder.setTitle("Warning!");
		  helpBuilder.setMessage("You only can play with one Goalkeeper");
		  helpBuilder.setPositiveButton("Close",
		      new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        }
		      });
		  AlertDialog helpDialog = helpBuilder.create();
		  helpDialog.show();
	      
	}
	public void gravar_shared(){
    	try { e.saveUser18(this,"salveiUser18_shared.txt");
    	      e.saveUser11(this,"salveiUser11_shared.txt");
    	    } 
		 catch (IOException xyz) {xyz.printStackTrace();System.out.println("OOOOOOOOOOOOOOOH");}
	}

}
