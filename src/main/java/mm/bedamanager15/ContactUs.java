/*
 * Shows the contact screen, whose only button returns to BetheManagerActivity.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ContactUs extends Activity implements View.OnClickListener{
	
	// Buttons
	protected Button bt_back;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		
		bt_back = (Button) findViewById(R.id.bt_contact);
		 
		// SETS BUTTONS
		bt_back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {

		// Trocar de activity
		if (v == bt_back) {
			// Calling finish after startActivity removes this screen from the back stack, so
			// pressing back on the main screen does not return here.
			Intent i = new Intent(this, BetheManagerActivity.class);
			startActivity(i);
			finish();
		}
	}
}
