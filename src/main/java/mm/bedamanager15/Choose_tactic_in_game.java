/*
 * Lets the player change the team's strategy and attitude in the middle of a match, then return to
 * the right match screen. onCreate reads the minute, cup flag and prolog flag from the intent
 * extras. It then fetches the shared Estrutura and the match objects from the application object,
 * which is cast to PassarEstrutura, and highlights the settings already stored on e.user. Each
 * click writes its choice straight into e.user. Back hands the same references to the application
 * object and starts a match screen chosen by the minute and the cup flags.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class Choose_tactic_in_game extends Activity implements View.OnClickListener {
	
	/**
	 * Holds the last strategy string chosen; it is only a staging value for the setEstrategia call
	 * that follows each assignment.
	 */
	private String estrateg;
	/**
	 * um is always loaded; dois to seis are loaded only outside cup mode and stay null when taca
	 * is true.
	 */
	private Jogo_user um, dois, tres, quatro, cinco, seis;
	/**
	 * The current match minute; back compares it with 45 to pick a first-half or second-half match
	 * screen.
	 */
	private int minutes;
	/**
	 * taca selects the single cup match flow over the six-game flow; prolog is consulted only in
	 * the cup flow before minute 45.
	 */
	private boolean taca, prolog;
	
	/**
	 * Shared game state; every click mutates e.user in place, and the same reference is handed
	 * back to the application object on exit.
	 */
	private Estrutura e;
	
	// Buttons
	protected Button bt_back, bt_def, bt_ca, bt_norm2, bt_poss, bt_atk, bt_normal, bt_soft,
						bt_agress;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalo_estrategia);
		
		// getExtras() must be non-null, so callers have to start this screen with extras; a
		// missing minutes key reads as 0 and leads to the first-half screens.
		minutes = getIntent().getExtras().getInt("minutes");
		taca = getIntent().getExtras().getBoolean("taca");
		prolog = getIntent().getExtras().getBoolean("prolog");
		
		
		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		um = ((PassarEstrutura) getApplication()).getJogo1();
		
		// In cup mode only one match is in play, so only Jogo1 is fetched.
		if(taca==false)
		{
			dois = ((PassarEstrutura) getApplication()).getJogo2();
			tres = ((PassarEstrutura) getApplication()).getJogo3();
			quatro = ((PassarEstrutura) getApplication()).getJogo4();
			cinco = ((PassarEstrutura) getApplication()).getJogo5();
			seis = ((PassarEstrutura) getApplication()).getJogo6();
		}
		
		bt_back = (Button) findViewById(R.id.bt_ment_back);
		bt_poss = (Button) findViewById(R.id.bt_ment_poss);
		bt_def = (Button) findViewById(R.id.bt_ment_def);
		bt_normal = (Button) findViewById(R.id.bt_ment_norm);
		bt_ca = (Button) findViewById(R.id.bt_ment_ca);
		bt_atk = (Button) findViewById(R.id.bt_ment_atk);
		
		bt_soft = (Button) findViewById(R.id.bt_strat_soft);
		bt_norm2 = (Button) findViewById(R.id.bt_strat_normal);
		bt_agress = (Button) findViewById(R.id.bt_strat_hard);
		
		bt_back.setOnClickListener(this);
		bt_poss.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_normal.setOnClickListener(this);
		bt_ca.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		
		bt_soft.setOnClickListener(this);
		bt_norm2.setOnClickListener(this);
		bt_agress.setOnClickListener(this);
		
		// The strings compared here must match those written in onClick exactly; an unrecognised
		// strategy leaves every button with its layout background.
		if("Defending".equals(e.user.getEstrategia()))
			bt_def.setBackgroundResource(R.drawable.bt_orange);
		if("Normal".equals(e.user.getEstrategia()))
			bt_normal.setBackgroundResource(R.drawable.bt_orange);
		if("Counter_attack".equals(e.user.getEstrategia()))
			bt_ca.setBackgroundResource(R.drawable.bt_orange);
		if("Posse".equals(e.user.getEstrategia()))
			bt_poss.setBackgroundResource(R.drawable.bt_orange);
		if("Attack".equals(e.user.getEstrategia()))
			bt_atk.setBackgroundResource(R.drawable.bt_orange);
		
		// Attitude codes 1, 2 and 3 map to the soft, normal and aggressive buttons; any other
		// value highlights none of them.
		if(e.user.getAtitude() == 1)
			bt_soft.setBackgroundResource(R.drawable.bt_orange);
		if(e.user.getAtitude() == 2)
			bt_norm2.setBackgroundResource(R.drawable.bt_orange);
		if(e.user.getAtitude() == 3)
			bt_agress.setBackgroundResource(R.drawable.bt_orange);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed by returning true, so the only way out is bt_back,
		// which stores the match state before leaving.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		
		// The two back branches exclude each other: minute 30 takes this one to a first-half
		// screen, while minute 45 or later takes the branch below.
		if(v==bt_back && minutes < 45)
		{
			Intent i;
			// In league mode all six matches go back to the application object so the match screen
			// can resume every one of them.
			if(taca==false){
				i = new Intent(this, Show_game.class);
				((PassarEstrutura) getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				
				i.putExtra("taca", taca);
				i.putExtra("minutes", minutes);
				i.putExtra("prolog", prolog);
				
				startActivity(i);
				finish();
			}
			else if(taca==true){
				// The prolog screen is started with only the minutes extra, without taca or
				// prolog.
				if(prolog){
					i = new Intent(this, Show_game_tacaProlog.class);
					((PassarEstrutura) getApplication()).setJogo_taca(um);
					((PassarEstrutura) getApplication()).setSomeVariable(e);
					
					i.putExtra("minutes", minutes);
					startActivity(i);
					finish();
					
				}
				else{
					i = new Intent(this, Show_game_taca.class);
					((PassarEstrutura) getApplication()).setJogo_taca(um);
					((PassarEstrutura) getApplication()).setSomeVariable(e);
					
					i.putExtra("taca", taca);
					i.putExtra("minutes", minutes);
					i.putExtra("prolog", prolog);
					
					startActivity(i);
					finish();
				}
			}
		}
		if(v==bt_back && minutes >= 45)
		{
			Intent i;
			if(taca==false){
				// From minute 45 on, league mode resumes on Show_game2 instead of Show_game.
				i = new Intent(this, Show_game2.class);
				((PassarEstrutura) getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				
				i.putExtra("taca", taca);
				i.putExtra("minutes", minutes);
				i.putExtra("prolog", prolog);
				
				startActivity(i);
				finish();
			}
			else if(taca==true){
				// After minute 45 the cup flow ignores prolog and always goes to Show_game_taca2.
				i = new Intent(this, Show_game_taca2.class);
				((PassarEstrutura) getApplication()).setJogo_taca(um);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				
				i.putExtra("taca", taca);
				i.putExtra("minutes", minutes);
				i.putExtra("prolog", prolog);
				
				startActivity(i);
				finish();
			}
		
		}
		// The five strategy buttons form one exclusive group: the pressed one turns orange, the
		// other four turn white, and the matching string is stored on e.user.
		if(v==bt_def){
			bt_def.setBackgroundResource(R.drawable.bt_orange);
			bt_normal.setBackgroundResource(R.drawable.bt_white);
			bt_ca.setBackgroundResource(R.drawable.bt_white);
			bt_poss.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			
			estrateg="Defending";
			
			e.user.setEstrategia(estrateg);
		}
		
		if(v==bt_ca){
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_normal.setBackgroundResource(R.drawable.bt_white);
			bt_ca.setBackgroundResource(R.drawable.bt_orange);
			bt_poss.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			
			estrateg="Counter_attack";
			
			e.user.setEstrategia(estrateg);
			
		}
		
		if(v==bt_normal){
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_normal.setBackgroundResource(R.drawable.bt_orange);
			bt_ca.setBackgroundResource(R.drawable.bt_white);
			bt_poss.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			
			estrateg="Normal";
			
			e.user.setEstrategia(estrateg);
		}
		
		if(v==bt_atk){
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_normal.setBackgroundResource(R.drawable.bt_white);
			bt_ca.setBackgroundResource(R.drawable.bt_white);
			bt_poss.setBackgroundResource(R.drawable.bt_white);
			bt_atk.setBackgroundResource(R.drawable.bt_orange);
			
			estrateg="Attack";
			
			e.user.setEstrategia(estrateg);
			
		}
		
		if(v==bt_poss){
			bt_def.setBackgroundResource(R.drawable.bt_white);
			bt_normal.setBackgroundResource(R.drawable.bt_white);
			bt_ca.setBackgroundResource(R.drawable.bt_white);
			bt_poss.setBackgroundResource(R.drawable.bt_orange);
			bt_atk.setBackgroundResource(R.drawable.bt_white);
			
			estrateg="Posse";
			
			e.user.setEstrategia(estrateg);
		}
		// The attitude buttons are a separate exclusive group, so choosing an attitude leaves the
		// strategy highlight untouched; the codes written here are the ones onCreate checks.
		if(v==bt_soft){
			bt_soft.setBackgroundResource(R.drawable.bt_orange);
			bt_norm2.setBackgroundResource(R.drawable.bt_white);
			bt_agress.setBackgroundResource(R.drawable.bt_white);
			
			e.user.setAtitude(1);
		}
		if(v==bt_norm2){
			bt_norm2.setBackgroundResource(R.drawable.bt_orange);
			bt_soft.setBackgroundResource(R.drawable.bt_white);
			bt_agress.setBackgroundResource(R.drawable.bt_white);
			
			e.user.setAtitude(2);
		}
		if(v==bt_agress){
			bt_agress.setBackgroundResource(R.drawable.bt_orange);
			bt_norm2.setBackgroundResource(R.drawable.bt_white);
			bt_soft.setBackgroundResource(R.drawable.bt_white);
			
			e.user.setAtitude(3);
		}
		
	}
	
	/**
	 * Writes teams, managers, players, stadiums, info and both result sets to seven files with a
	 * _shared suffix. All the calls share one try block, so the first IOException skips every save
	 * after it.
	 */
	public void gravar_shared(){
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt",this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt",this);
			e.db.saveJogadores("salveiJogadores_shared.txt",this);
			e.db.saveEstadios("salveiEstadios_shared.txt",this);
			e.saveInformacoes(this,"salveiInfo_shared.txt");
			e.saveResultados(this,"salveiResultados_shared.txt");
			e.saveResultados_taca(this,"salveiResultados_taca_shared.txt");
			
		} catch (IOException e) {

			// Here e is the caught IOException, which shadows the Estrutura field; the error is
			// printed and swallowed, so the caller gets no signal.
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");

		}

	}

}
