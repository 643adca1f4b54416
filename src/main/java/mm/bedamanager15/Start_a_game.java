/*
 * Collects the manager's name and the starting dataset, then builds a new game. The spinner
 * chooses which player data to load. The OK button checks the name and loads a Load_db and
 * Estrutura. It then puts the name on the first coach and the save slot from the "gravac" extra on
 * the Estrutura. The Estrutura goes to the application object, and ng_choose_team opens with
 * division 3.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.IOException;

public class Start_a_game extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{

	private Load_db db;
	private Estrutura e;
	String txt;
	protected Button bt_ok;
	protected Spinner spinner_db;
	private int pos=0; 
	/**
	 * Spinner labels: position 0 runs loadNew_Game and position 1 runs loadNew_Game_Feb.
	 */
	private String[] state = {" 2014 - September ", " 2015 - February "};
	/**
	 * Read from the "gravac" extra, so the starting intent must carry extras. It is later passed
	 * to Estrutura.setGravacao.
	 */
	int grav;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insert_manager);
		
		spinner_db = (Spinner)findViewById(R.id.spinner_db); 
		ArrayAdapter<String>adapter_state = new ArrayAdapter<String>(this,  
				android.R.layout.simple_spinner_item,state);  
				adapter_state  
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
				spinner_db.setAdapter(adapter_state);
				spinner_db.setOnItemSelectedListener(this);
		
		bt_ok = (Button) findViewById(R.id.bt_OK);
		bt_ok.setOnClickListener(this);
		grav = getIntent().getExtras().getInt("gravac");	
	}

	@Override
	public void onClick(View v) 
	{
		if(v== bt_ok) // preencheu o nome de treinador
		{
			EditText et = (EditText)findViewById(R.id.Your_name);
			
			txt = et.getText().toString();
			// Splits on any line-break style, so "a\nb" gives two parts and is rejected.
			String[] lines = txt.split("\r\n|\r|\n");
			
			// An empty name is replaced by "The new Mister" instead of being rejected.
			if(txt == null || txt.length() == 0)
			{
				txt = "The new Mister";
				advance(txt);
			}
			else if (lines.length > 1) // não permite enter
			{
				showPopUp5();
			}
			else if(txt.contains("\n"))
			{
				et.setText("");
				showPopUp5();
			}
			else if(txt.contains("|"))
			{
				et.setText("");
				showPopUp5();
			}
			else if(txt.contains("//"))
			{
				et.setText("");
				showPopUp5();
			}
			else
			{ 		
				advance(txt);			
			}
		}
	}
	
	/**
	 * An IOException is only printed. The loading then goes on with loadPlanteis and
	 * OrdenarClassificacao on whatever data was read.
	 */
	public void loadNew_Game()
	{	
		db = new Load_db();
		
		try 
		{
			db.loadEquipas(this);
		    db.loadEstadio(this);
		    db.loadTreinador(this);
		    db.loadJogadores(this);
		    
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	    db.loadPlanteis();
	    db.OrdenarClassificacao();
	    	    
		e = new Estrutura(1,1,db);
	}
	
	/**
	 * Same sequence as loadNew_Game except that players come from loadJogadores_feb.
	 */
	public void loadNew_Game_Feb()
	{	
		db = new Load_db();
		
		try 
		{
			db.loadEquipas(this);
		    db.loadEstadio(this);
		    db.loadTreinador(this);
		    db.loadJogadores_feb(this);
		    
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	    db.loadPlanteis();
	    db.OrdenarClassificacao();
	    	    
		e = new Estrutura(1,1,db);
	}
	
	private void showPopUp5() 
	{

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Invalid Name (don't use Enter, '|' or '//' key)");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// Do nothing, but close the dialog
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();

	}
	
	/**
	 * The spinner position is read at this moment. The load must fill db and e before the first
	 * coach is renamed and the save slot is set.
	 */
	public void advance(String txt)
	{
		int div = 3;
		pos = spinner_db.getSelectedItemPosition();
				
		if(pos == 0)
		{
			loadNew_Game();
		}
		if(pos == 1)
		{
			loadNew_Game_Feb();
		}
		
		db.getTreinadores().get(0).setNome_manager(txt);
		
		e.setGravacao(grav);
		
		Intent i = new Intent(this,ng_choose_team.class);   
        i.putExtra("division", div);
        ((PassarEstrutura)getApplication()).setSomeVariable(e);
       	startActivity(i);
       	finish();
	}
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

	  if ((keyCode == KeyEvent.KEYCODE_BACK)) {

	   return true;
	  } 

	  return super.onKeyDown(keyCode, event);

	 }

	/**
	 * Re-applies the chosen position only; advance reads the spinner again itself.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		spinner_db.setSelection(position); 
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
