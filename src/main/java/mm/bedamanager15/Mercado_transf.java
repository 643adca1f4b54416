/*
 * A menu that opens the transfer market in one of two ways. It forwards the "id_player" extra it
 * received and closes itself, so the menu does not stay on the back stack.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Mercado_transf extends Activity implements View.OnClickListener{
	protected Button bt_attributes,bt_name;
	private int id_eq_player;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mercado_transf);

		bt_attributes = (Button) findViewById(R.id.merc_bt_1);
		bt_name = (Button) findViewById(R.id.merc_bt_2);
		bt_attributes.setOnClickListener(this);
		bt_name.setOnClickListener(this);
		
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when "id_player" is missing, and that 0 is forwarded unchanged.
		this.id_eq_player = extras.getInt("id_player");
	}
	@Override
	public void onClick(View v) {
		if(v==bt_attributes){
			Intent i = new Intent(this, TranfersMarket_field.class);
			i.putExtra("id_player", this.id_eq_player);
			startActivity(i);
			finish();
		}
		if(v==bt_name){
			Intent i = new Intent(this, Choose_mercado.class);
			i.putExtra("id_player", this.id_eq_player);
			startActivity(i);
			finish();
		}

	}
	/**
	 * Back is ignored, so leaving this menu means picking one of the two buttons.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    if (keyCode == KeyEvent.KEYCODE_BACK) { //BACK BUTTON
	        return true;  // Ignore that keypress  
	    }
	    return super.onKeyDown(keyCode, event);
	}

	

}
