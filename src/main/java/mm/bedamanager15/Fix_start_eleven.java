/*
 * Goalkeeper page of the starting lineup picker: it lists the goalkeepers from e.user18, lets the
 * user tick them into e.user11 and keeps the number of selected players in numj. The DEF, MED and
 * ATK buttons hand e back to the application and open Fix_start_eleven_fp with choice 1, 3 or 2 as
 * wired below, while the goalkeeper tab stays here. Once numj reaches 11, NEXT checks that the
 * eleven holds exactly one goalkeeper, saves user18 and user11 to shared files and opens
 * Fix_start_captain. The taca flag is passed along on every route.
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

public class Fix_start_eleven extends Activity implements View.OnClickListener{

	
	private Estrutura e;
	protected ListView lv;
	protected TextView tv_numj;
	protected Button bt_med;
	protected Button bt_gk;
	protected Button bt_atk;
	protected Button bt_def;
	protected Button bt_num_s;
	protected Button bt_num_s2;
	
	private TextView label;
	protected ArrayList<Jogador> gks = new ArrayList<Jogador>();
	/**
	 * Number of players in e.user11. It starts from the list's size and moves by one on each
	 * checkbox change; the NEXT button is shown only while it equals 11.
	 */
	private int numj;
	/**
	 * Flag read from the incoming intent and passed on unchanged to every screen this one opens.
	 */
	private boolean taca;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_choose_gks);
		
		
		e = ((PassarEstrutura)getApplication()).getSomeVariable();
		
		taca = getIntent().getExtras().getBoolean( "taca" );
		
		
		bt_med = (Button) findViewById(R.id.bt_fx_med_s);
		bt_def = (Button) findViewById(R.id.bt_fx_def_s);
		bt_gk = (Button) findViewById(R.id.bt_fx_gk_s);
		bt_atk = (Button) findViewById(R.id.bt_fx_atk_s);
		bt_num_s = (Button) findViewById(R.id.bt_fix_gk_numj);
		bt_num_s2 = (Button) findViewById(R.id.bt_fix_gk_numj2);
		tv_numj = (TextView) findViewById(R.id.fix_gk_nump);
		label = (TextView) findViewById(R.id.fix_gk_label);
		
		

		// The golden background marks the goalkeeper tab as the active one.
		bt_gk.setBackgroundResource(R.drawable.bt_golden);
		bt_def.setBackgroundResource(R.drawable.bt_white);
		bt_atk.setBackgroundResource(R.drawable.bt_white);
		bt_med.setBackgroundResource(R.drawable.bt_white);
		
		
		bt_med.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_num_s2.setOnClickListener(this);
		
		
		
		label.setText("SELECT YOUR STARTING LINEUP");
		
		// Only players whose position is GK go into gks, which backs the adapter and gives the
		// positions that cb_onClick reads from tags.
		for(int i = 0; i<e.user18.size(); i++){
			if(e.user18.get(i).getPosicao().equals("GK")){
				gks.add(e.user18.get(i));
				}
			}
		
		numj = e.user11.size();
		tv_numj.setText("SELECTED: " + Integer.toString(numj));
		
		// At 11 the ball turns green and the blank transparent button becomes a golden NEXT. At
		// any other count it stays blank.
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
		ListView lv = (ListView)findViewById(R.id.ListViewgk_s);
		lv.setAdapter(new MyCustomAdapterGk_s11(this, gks, e));
	}
	
	
	
	/**
	 * Handles a tap on a row checkbox and acts only when the view is the child at index 6 of its
	 * TableRow; the tag gives the index into gks. Checking adds that goalkeeper to e.user11 and
	 * unchecking removes the entries equal to it. For example, with numj at 10, a check makes 11
	 * and reveals NEXT.
	 */
	public void cb_onClick(View v) {
	    
		TableRow parent =   (TableRow)v.getParent();
		
		
		CheckBox cbxChild = (CheckBox)parent.getChildAt(6);
		
		 Integer pos = (Integer)v.getTag();
		
		if (v == cbxChild){
			 
			 
		
			
			 if(cbxChild.isChecked()){
				 numj++;
				 tv_numj.setText("SELECTED: " + Integer.toString(numj));
				 e.user11.add(gks.get(pos));
				 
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
				 // Removal matches by equals rather than by position, because e.user11 also holds
				 // players picked on the other position pages.
				 for (int i = 0; i < e.user11.size(); i++) {
					if(gks.get(pos).equals(e.user11.get(i))){ 
						 e.user11.remove(i);}
					}
			 }
		 }		
	}
	public void onClick(View v) {
		if(v == bt_med){
			// Each tab switch first stores e in the application, so the page it opens reads the
			// same lineup, and then finishes this one.
			Intent i = new Intent(Fix_start_eleven.this,Fix_start_eleven_fp.class);
			int c = 2;
			((PassarEstrutura)getApplication()).setSomeVariable(e);
			i.putExtra("choice", c);
			gks.clear();
			i.putExtra("taca", taca);
			startActivity(i);
			finish();}
			if(v == bt_def){
				
				Intent i = new Intent(Fix_start_eleven.this,Fix_start_eleven_fp.class);
				int c = 1;
				((PassarEstrutura)getApplication()).setSomeVariable(e);
				i.putExtra("choice", c);
				gks.clear();
				i.putExtra("taca", taca);
				startActivity(i);
				finish();}
			if(v == bt_atk){
				
				Intent i = new Intent(Fix_start_eleven.this,Fix_start_eleven_fp.class);
				int c = 3;
				((PassarEstrutura)getApplication()).setSomeVariable(e);
				i.putExtra("choice", c);
				gks.clear();
				i.putExtra("taca", taca);
				startActivity(i);
				finish();}
			
			// NEXT reacts only when exactly 11 are selected; a tap at any other count does
			// nothing.
			if(v == bt_num_s2 && numj == 11){
				
				// Exactly one goalkeeper is required in the lineup
				int ngk = 0;
				for (int m = 0; m < e.user11.size(); m++) {
					if(e.user11.get(m).getPosicao().equals("GK")){  ngk++;}
					}
				
				// Having no goalkeeper and having more than one get different warnings, and only
				// exactly one lets the flow continue.
				if(ngk == 0){showPopUp1();}
				else if(ngk > 1){showPopUp2();}
					else{
						Intent i = new Intent(Fix_start_eleven.this,Fix_start_captain.class);
						
						
						// The squad and the eleven are saved before the captain screen opens; a
						// failed save is only logged.
						gravar_shared();
						
						i.putExtra("taca", taca);
						((PassarEstrutura)getApplication()).setSomeVariable(e);
						startActivity(i);
						finish();
						}
				}
	}
	
	/**
	 * Returning true marks the back key as handled, so its default action never runs. Other keys
	 * go to the superclass.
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
	 * Warning dialogs whose Close button has an empty listener, so pressing it only dismisses the
	 * dialog.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		  helpBuilder.setTitle("Warning!");
		  helpBuilder.setMessage("You have to select one Goalkeeper");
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
    	      e.saveUser11(this,"salveiUser11_shared.txt");} 
		 catch (IOException xyz) {xyz.printStackTrace();System.out.println("OOOOOOOOOOOOOOOH");}
	}
}
