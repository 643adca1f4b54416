/*
 * Runs after the user turns down an offer. It passes the offering club to dancaAfterRefuse so the
 * post goes to someone else, then reports the result in the same two-line layout that
 * ManagersDance uses. The ids read back from getId_in and getId_out drive the same two message
 * cases, and the skip button continues to Players_buy.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ManagersProp_refusal extends Activity implements View.OnClickListener {
	private Estrutura e;
	private int promov;
	private int despedido;
	protected TextView danca1, danca2;
	protected Button bt_skip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.managers_dance);
		e = ((PassarEstrutura) getApplication()).getSomeVariable();

		Bundle extras = getIntent().getExtras();

		// Holds the offering club's id only until dancaAfterRefuse runs; after that, getId_out
		// replaces it.
		this.despedido = extras.getInt("novo");

		this.bt_skip = (Button) findViewById(R.id.bt_danca_skip);
		this.danca1 = (TextView) findViewById(R.id.danca1);
		this.danca2 = (TextView) findViewById(R.id.danca2);
		
		bt_skip.setOnClickListener(this);
		
		e.db.dancaAfterRefuse(this.despedido);

		this.promov = e.db.getId_in();
		this.despedido = e.db.getId_out();

		// With promov -1 both lines keep the layout's text; with despedido 0 the second line
		// leaves out the "(ex ...)" club name.
		if ((this.promov != -1) && (this.despedido != 0)) {
			danca1.setText(e.db.getTreinadores().get(this.despedido).getNome_manager() + ", "
					+ e.db.getEquipa(this.promov).getNome() + " manager, was fired!");
			danca2.setText(e.db.getTreinadores().get(this.promov).getNome_manager()
					+ " (ex " + e.db.getEquipa(this.despedido).getNome() + ")" + " takes charge.");
		}
		if ((this.promov != -1) && (this.despedido == 0)) { //PROMOVE MAS DESPEDIDO FOI_DESEMPREGADO
			danca1.setText(e.db.getTreinadores().get(this.despedido).getNome_manager() + ", "
					+ e.db.getEquipa(this.promov).getNome() + " manager, was fired!");
			danca2.setText(e.db.getTreinadores().get(this.promov).getNome_manager()
					+" takes charge.");
			
		}

	}

	/**
	 * Back is ignored, so this screen can only be left through skip.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if(this.bt_skip==v){
			Intent i = new Intent(this, Players_buy.class);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}
		
	}

}
