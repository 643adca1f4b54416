/*
 * Runs one round of manager moves through e.db.dancaTreinadores and reports it, reading back two
 * club ids. promov is the club whose manager is replaced, and desp is the club the replacement
 * came from. Depending on whether the user's club is one of them, onCreate writes the two message
 * lines, moves the user to desp, skips straight to Players_buy when nothing moved, or hands the
 * choice to ManagerProposta. The skip button leads to Players_buy, and onDestroy releases the
 * layout's drawables.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ManagersDance extends Activity implements View.OnClickListener {
	private Estrutura e;
	private int promov;
	private int desp;
	protected TextView danca1, danca2;
	protected Button bt_skip;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.managers_dance);
		e = ((PassarEstrutura) getApplication()).getSomeVariable();

		this.bt_skip = (Button) findViewById(R.id.bt_danca_skip);
		this.danca1 = (TextView) findViewById(R.id.danca1);
		this.danca2 = (TextView) findViewById(R.id.danca2);
		
		bt_skip.setOnClickListener(this);
		
		e.db.dancaTreinadores();

		this.promov = e.db.getId_in();
		this.desp = e.db.getId_out();
		
		// Text-only case: the user's club is not involved, so only the two message lines change.
		if ((e.id_eq_player != this.promov) && (e.id_eq_player != this.desp)) { // DEFAULT


			// promov -1 means no move this round, and neither line is written.
			if ((this.promov != -1) && (this.desp != 0)) {
				danca1.setText(e.db.getTreinadores().get(this.desp).getNome_manager() + ", "
						+ e.db.getEquipa(this.promov).getNome() + " manager, was fired!");
				danca2.setText(e.db.getTreinadores().get(this.promov).getNome_manager()
						+ " (ex " + e.db.getEquipa(this.desp).getNome() + ")" + " takes charge.");
			}
			// desp 0 is still looked up as a manager key, but the second line leaves out the "(ex
			// ...)" club name.
			if ((this.promov != -1) && (this.desp == 0)) { //PROMOVE MAS DESPEDIDO FOI_DESEMPREGADO
				danca1.setText(e.db.getTreinadores().get(this.desp).getNome_manager() + ", "
						+ e.db.getEquipa(this.promov).getNome() + " manager, was fired!");
				danca2.setText(e.db.getTreinadores().get(this.promov).getNome_manager()
						+" takes charge.");
				
			}
			
		}
		
		// PLAYER QUER (DESPEDIDO)
		int id_antes = e.id_eq_player;
		// The user's club is the one replacing its manager: after the same messages, the user is
		// moved to club desp and the user11 and user18 lists are emptied.
		if ((e.id_eq_player == this.promov)) {
			if ((this.promov != -1) && (this.desp != 0)) {
				danca1.setText(e.db.getTreinadores().get(this.desp).getNome_manager() + ", "
						+ e.db.getEquipa(this.promov).getNome() + " manager, was fired!");
				danca2.setText(e.db.getTreinadores().get(this.promov).getNome_manager()
						+ " (ex " + e.db.getEquipa(this.desp).getNome() + ")" + " takes charge.");
			}
			e.setId_player(this.desp);
			e.user11.clear();
			e.user18.clear();
		}

		// Both ids at -1 means nothing moved, so this screen closes at once and Players_buy opens.
		if ((this.promov == -1) && (this.desp == -1)) {
			Intent i = new Intent(this, Players_buy.class);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}

		// If the player's club (before any move above) is the one losing its manager, the move is
		// offered in ManagerProposta (antigo=desp, novo=promov) instead of being shown here.
		if (id_antes == this.desp) {
			Intent i = new Intent(this, ManagerProposta.class);
			i.putExtra("novo", this.promov);
			i.putExtra("antigo", this.desp);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}
		

	}



	/**
	 * Back is swallowed, so this screen is left only through the skip button or one of the
	 * automatic redirects.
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

	/*
	 * PARA NAO DAR BUG NA MEMORIA
	 */
	// COM ISTO LIBERTA AS IMAGENS E LIMPA TODA A INFO
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Walks the view tree from the root view danca_main after super.onDestroy has run.
		unbindDrawables(findViewById(R.id.danca_main));
		System.gc();
	}

	/**
	 * Works depth first: it clears each background drawable's callback, recurses into the
	 * children, then detaches them from their parent, so the drawables no longer reference the
	 * views.
	 */
	private void unbindDrawables(View view) {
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
