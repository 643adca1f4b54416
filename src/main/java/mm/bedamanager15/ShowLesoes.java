/*
 * Shows a list built from a Jogador list, an Integer list and the shared Estrutura, all taken from
 * the application object, with one button that goes on to ManagersDance.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class ShowLesoes extends Activity implements View.OnClickListener{
	
	private Estrutura estrutura;
	private ArrayList<Jogador> lesoes = new ArrayList<Jogador>();
	private ArrayList<Integer> lesoesnum = new ArrayList<Integer>(); 
	
	protected Button bt_les;
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_lesoes);
						
		// The application object must be a PassarEstrutura, or these casts throw.
		estrutura = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		lesoes = ((PassarEstrutura) this.getApplication()).getLesao();
		lesoesnum = ((PassarEstrutura) this.getApplication()).getLesao2();
		
		bt_les = (Button) findViewById(R.id.bt_lesoes);
		bt_les.setOnClickListener(this);
		
		//ListView:
		ListView lv = (ListView) findViewById(R.id.ListViewinj);
		lv.setAdapter(new MyCustomAdapter_lesoes(this, lesoes , lesoesnum, estrutura));
		
	}
	
	//Faz com que não se consiga sair da aplicacao com o botao back:
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){

		    // Returning true consumes the back key, so the default finish never runs; other keys
		    // get the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		        return true;
		    }

		    return super.onKeyDown(keyCode, event);
		}
	
	@Override
	public void onClick(View v) {
		if (v == bt_les){
			Intent intent = new Intent(ShowLesoes.this, ManagersDance.class);
			// Both lists are emptied before leaving, and finish keeps this screen off the back
			// stack.
			lesoes.clear();
			lesoesnum.clear();
			startActivity(intent);
			finish();                   
		    }
	}
}
