/*
 * Main menu screen that routes each of five buttons to another screen or to a dialog. onCreate
 * wires every button to the single onClick, which tells them apart by comparing view identity.
 * Continuing a game is allowed only when at least one of five save-info files exists in
 * app-private storage; otherwise a dialog says there is nothing to load. Starting or continuing a
 * game finishes this activity, while the contact and external-page buttons keep it underneath. The
 * Back key is swallowed, and onDestroy detaches drawables from the view tree.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BetheManagerActivity extends Activity implements OnClickListener {
	
	protected Button new_game, contact, continue_game, edit_db;
	private Button facebook;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// These ids must exist in R.layout.main, loaded by setContentView just above; looking them
		// up before that call would return null.
		new_game = (Button) findViewById(R.id.bt_new_game);
		contact = (Button) findViewById(R.id.bt_market);
		continue_game = (Button) findViewById(R.id.bt_continue_game);
		edit_db = (Button) findViewById(R.id.bt_edit_db);
		facebook =(Button) findViewById(R.id.bt_facebook);
		
		new_game.setOnClickListener(this);
		contact.setOnClickListener(this);
		continue_game.setOnClickListener(this);
		facebook.setOnClickListener(this);
		edit_db.setOnClickListener(this);
	}
	
	/**
	 * Both pop-ups use an empty Close handler, so the button press only dismisses the dialog.
	 */
	private void showPopUp1( ) {
		Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Sorry!");
		helpBuilder.setMessage("You didn't save any game");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) { }
		});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	private void showPopUp2( ) {
		Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Sorry!");
		helpBuilder.setMessage("Will be available soon");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) { }
		});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	@Override
	public void onClick(View v) {
		Intent i;
		
		// v is a single view, so only one branch can match; the mix of else-if and plain if chains
		// does not change which one runs.
		if(v==contact){
			i = new Intent(this, ContactUs.class);
			startActivity(i);
		}
		else if(v==new_game){
			i = new Intent(this, Saves_ng.class); 
			startActivity(i);
			// finish removes the menu from the back stack, so leaving the next screen does not
			// return here.
			finish();
		}
		if (v == continue_game) {
			// Each check probes one slot's file, from salveiInfo.txt to salveiInfo4.txt; any
			// single existing file is enough to open Saves.
			if(!isSaveExiste(this) && !isSaveExiste1(this) && !isSaveExiste2(this) && !isSaveExiste3(this) && !isSaveExiste4(this)){
				showPopUp1();
			}
				else{
					i=new Intent(this, Saves.class); 
					startActivity(i);
					finish();
				}
    		}
		if(v == facebook){
			// Hands the URL to whatever app handles ACTION_VIEW; the menu is not finished and
			// stays below it.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.example/pages/app-page"));
					startActivity(intent);
		}
		if(v==edit_db){
			showPopUp2();
		}
	}
	
	/**
	 * Tests for existence by opening the file with openFileInput. FileNotFoundException means no
	 * save and returns false, while a failure to close the opened stream is only logged and still
	 * counts as true. The four numbered variants below do the same for salveiInfo1.txt through
	 * salveiInfo4.txt.
	 */
	public boolean isSaveExiste(Context context) {
		InputStream ins = null;
		try
		{
			ins = context.openFileInput("salveiInfo.txt");
		}

		catch (FileNotFoundException e1)
		{
			System.out.println("file not found(Estrutura_info)");
			return false;
		}
		try {
			ins.close();
		} catch (IOException e)
		{
			System.out.println("txt_info_nao_fechado");
			e.printStackTrace();
		}
		return true;
	}
	public boolean isSaveExiste1(Context context) {
		InputStream ins = null;
		try
		{
			ins = context.openFileInput("salveiInfo1.txt");
		}

		catch (FileNotFoundException e1)
		{
			System.out.println("file not found(Estrutura_info)");
			return false;
		}
		try {
			ins.close();
		} catch (IOException e)
		{
			System.out.println("txt_info_nao_fechado");
			e.printStackTrace();
		}
		return true;
	}
	public boolean isSaveExiste2(Context context) {
		InputStream ins = null;
		try
		{
			ins = context.openFileInput("salveiInfo2.txt");
		}

		catch (FileNotFoundException e1)
		{
			System.out.println("file not found(Estrutura_info)");
			return false;
		}
		try {
			ins.close();
		} catch (IOException e)
		{
			System.out.println("txt_info_nao_fechado");
			e.printStackTrace();
		}
		return true;
	}
	public boolean isSaveExiste3(Context context) {
		InputStream ins = null;
		try
		{
			ins = context.openFileInput("salveiInfo3.txt");
		}

		catch (FileNotFoundException e1)
		{
			System.out.println("file not found(Estrutura_info)");
			return false;
		}
		try {
			ins.close();
		} catch (IOException e)
		{
			System.out.println("txt_info_nao_fechado");
			e.printStackTrace();
		}
		return true;
	}
	public boolean isSaveExiste4(Context context) {
		InputStream ins = null;
		try
		{
			ins = context.openFileInput("salveiInfo4.txt");
		}

		catch (FileNotFoundException e1)
		{
			System.out.println("file not found(Estrutura_info)");
			return false;
		}
		try {
			ins.close();
		} catch (IOException e)
		{
			System.out.println("txt_info_nao_fechado");
			e.printStackTrace();
		}
		return true;
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{    
		// Returning true consumes Back, so the menu can be left only through its buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;  
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // R.id.main_widget is taken as the root of the layout; clearing drawable callbacks and
        // removing children lets the destroyed view tree be released.
        unbindDrawables(findViewById(R.id.main_widget));
        System.gc();
    }

    private void unbindDrawables(View view) {
        // A background drawable holds its view as its callback; setting null breaks that link
        // before the method recurses into the children.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
	
}
