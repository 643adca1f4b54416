/*
 * Builds a fresh game from the bundled data files, lists its teams with their colours, and on a
 * row tap hands the built structure to the player screen through the application object, passing
 * the chosen team's 1-based id. The on-screen back button returns to the main menu, while the
 * hardware back key is swallowed.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;

public class EditDB_chooseTeam extends Activity implements View.OnClickListener {
	private ArrayList<String> nome_clubes = new ArrayList<String>();
	private ArrayList<String> cor_p_clubes = new ArrayList<String>();
	private ArrayList<String> cor_s_clubes = new ArrayList<String>();
	protected ListView listaEquipas;
	protected Button bt_back;
	protected Button bt_team;
	private Estrutura estrutura;
	private Load_db db;
	/**
	 * Zero-based position of the last tapped row; refreshListview sends it as pos+1.
	 */
	int pos = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.editdb_chooseteam);
	    
	    // loadNew_Game must run first because fillArrays reads estrutura, which is null until
	    // built there.
	    loadNew_Game();
	    fillArrays();
	    
	    listaEquipas =(ListView) findViewById(R.id.ListViewEditTeams);
	    bt_back =(Button) findViewById(R.id.bt_editdb_back);
	    
	    bt_back.setOnClickListener(this);  
	    
	    listaEquipas.setAdapter(new MyCustomAdapter_team(this,nome_clubes,cor_p_clubes,cor_s_clubes));	    
	}
		
	public void fillArrays(){
		// Teams are fetched by 1-based id, so list position i shows team i+1; with 3 teams, ids 1,
		// 2 and 3 fill positions 0, 1 and 2.
		for(int i=0; i<estrutura.db.getEquipas().size();i++ ){
			nome_clubes.add(estrutura.db.getEquipa(i+1).getNome());
			cor_p_clubes.add(estrutura.db.getEquipa(i+1).getCorPrincipal());
			cor_s_clubes.add(estrutura.db.getEquipa(i+1).getCorSecundaria());
		}
	}
	
	public void onClicklv(View v) {	
	    // Only a click on the first child of the row's RelativeLayout opens the player screen;
	    // other views just update pos.
	    Button btnChild = (Button) ((RelativeLayout) v.getParent()).getChildAt(0);       
	    pos = listaEquipas.getPositionForView(v);
	    if (v == btnChild) {
	    	refreshListview();
	    	}
	}

	@Override
	public void onClick(View v) {
		if (v == bt_back){
			Intent i = new Intent (this, BetheManagerActivity.class);
			estrutura = null;
			db = null;
			startActivity(i);
			finish();
		}
	}
	
	public void refreshListview(){
		Intent i = new Intent (this, EditDB_choosePlayer.class);
		i.putExtra("id", pos+1);
		((PassarEstrutura) this.getApplication()).setSomeVariable(estrutura);
		startActivity(i);
		finish();
	}
	
	public void loadNew_Game(){
		db = new Load_db();
		// If a load throws, the exception is printed and the remaining loads in this block are
		// skipped, but squad building, table sorting and Estrutura creation still run on whatever
		// was loaded.
		try {
			db.loadEquipas(this);
			db.loadEstadio(this);
			db.loadTreinador(this);
			db.loadJogadores(this);		
		} catch (IOException e) {
			e.printStackTrace();
		}
		db.loadPlanteis();
		db.OrdenarClassificacao();
		estrutura = new Estrutura(1,1,db);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
            // Returning true consumes the back key, so it neither finishes the activity nor
            // reaches the superclass.
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:       
            	return true;       	
            }    
           return super.onKeyDown(keyCode, event);  
    }
	
}
