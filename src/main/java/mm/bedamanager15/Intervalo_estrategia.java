/*
 * Shows the half-time screen where the user changes their team's strategy and attitude, then hands
 * control back to Intervalo. onCreate reads the shared Estrutura and the game objects from the
 * PassarEstrutura application object. When taca is true it reads only the first game; otherwise it
 * reads six. Each click in one button group highlights the chosen button orange, turns the rest of
 * that group white, and writes the choice straight onto e.user. The back button stores the same
 * objects back on the application object before starting Intervalo. gravar_shared writes the
 * shared state to seven files.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class Intervalo_estrategia extends Activity  implements View.OnClickListener {

	/**
	 * Two groups, each with one choice at a time: five strategy buttons (bt_def, bt_normal, bt_ca,
	 * bt_atk, bt_poss) and three attitude buttons (bt_soft, bt_norm2, bt_agress); bt_back leaves
	 * the screen.
	 */
	protected Button bt_def, bt_normal, bt_ca, bt_atk, bt_poss;
	protected Button bt_soft, bt_agress, bt_norm2;
	protected Button bt_back;
	
	private Estrutura e;
	/**
	 * Holds the last strategy string chosen here; the value that counts is the copy stored on
	 * e.user.
	 */
	private String estrateg;
	/**
	 * Both come from the launching Intent; prolog is forwarded only on the taca path.
	 */
	private boolean taca, prolog;
	/**
	 * Filled in onCreate; dois to seis stay null when taca is true, and only um is stored back on
	 * that path.
	 */
	private Jogo_user um, dois, tres, quatro, cinco, seis;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalo_estrategia);

		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		
		// getBoolean returns false for a missing key, so an Intent without "taca" takes the
		// six-game path.
		taca = getIntent().getExtras().getBoolean("taca");
		prolog = getIntent().getExtras().getBoolean("prolog");
			
		um = ((PassarEstrutura) getApplication()).getJogo1();

		if(!taca)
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
		
		// The strings compared here must match exactly the ones onClick stores, or no strategy
		// button is set orange when the screen opens.
		if("Defending".equals(e.user.getEstrategia())){bt_def.setBackgroundResource(R.drawable.bt_orange);}
		if("Normal".equals(e.user.getEstrategia())){bt_normal.setBackgroundResource(R.drawable.bt_orange);}
		if("Counter_attack".equals(e.user.getEstrategia())){bt_ca.setBackgroundResource(R.drawable.bt_orange);}
		if("Posse".equals(e.user.getEstrategia())){bt_poss.setBackgroundResource(R.drawable.bt_orange);}
		if("Attack".equals(e.user.getEstrategia())){bt_atk.setBackgroundResource(R.drawable.bt_orange);}
		
		// Attitude is an int: 1 maps to bt_soft, 2 to bt_norm2 and 3 to bt_agress; any other value
		// highlights none of them.
		if(e.user.getAtitude() == 1){bt_soft.setBackgroundResource(R.drawable.bt_orange);}
		if(e.user.getAtitude() == 2){bt_norm2.setBackgroundResource(R.drawable.bt_orange);}
		if(e.user.getAtitude() == 3){bt_agress.setBackgroundResource(R.drawable.bt_orange);}
	}
	
	   public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	        // Returning true consumes the hardware back key, so bt_back is the only way out, and
	        // it is the step that stores the objects back before leaving.
	        if ((keyCode == KeyEvent.KEYCODE_BACK)) 
	        {
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	
	@Override
	public void onClick(View v) 
	{
		if(v==bt_back)
		{
			// The same objects fetched in onCreate are stored back before Intervalo starts. The
			// taca and prolog flags are passed on unchanged so both sides agree on one game or six.
			if(!taca)
			{
				Intent i = new Intent(this, Intervalo.class);
				
				((PassarEstrutura) getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) getApplication()).setSomeVariable(e);

				i.putExtra("taca", false);
				startActivity(i);			
				finish();     
			}
			else if(taca)
			{					
				Intent i = new Intent(this, Intervalo.class);
				
				((PassarEstrutura) getApplication()).setJogo_taca(um);
				((PassarEstrutura) getApplication()).setSomeVariable(e);

				i.putExtra("taca", true);
				i.putExtra("prolog", prolog);
				startActivity(i);			
				finish();    							
			}
		}
	
		 // Each strategy branch recolours all five strategy buttons so that exactly one stays
		 // orange. The change goes onto the shared e at once, so it is already in place when
		 // bt_back stores e.
		 if(v==bt_def )
			{
			 bt_def.setBackgroundResource(R.drawable.bt_orange); 
			 bt_normal.setBackgroundResource(R.drawable.bt_white);
			 bt_ca.setBackgroundResource(R.drawable.bt_white);
			 bt_poss.setBackgroundResource(R.drawable.bt_white);
			 bt_atk.setBackgroundResource(R.drawable.bt_white);
			 
			 estrateg = "Defending";
			 e.user.setEstrategia(estrateg);
			}
		
		 if(v==bt_ca )
			{
			 bt_def.setBackgroundResource(R.drawable.bt_white); 
			 bt_normal.setBackgroundResource(R.drawable.bt_white);
			 bt_ca.setBackgroundResource(R.drawable.bt_orange);
			 bt_poss.setBackgroundResource(R.drawable.bt_white);
			 bt_atk.setBackgroundResource(R.drawable.bt_white);
			 
			 estrateg = "Counter_attack";
			 e.user.setEstrategia(estrateg);
			}
		 
		 if(v==bt_normal )
			{
			 bt_def.setBackgroundResource(R.drawable.bt_white); 
			 bt_normal.setBackgroundResource(R.drawable.bt_orange);
			 bt_ca.setBackgroundResource(R.drawable.bt_white);
			 bt_poss.setBackgroundResource(R.drawable.bt_white);
			 bt_atk.setBackgroundResource(R.drawable.bt_white);
			 
			 estrateg = "Normal";
			 e.user.setEstrategia(estrateg);
			}
		 
		 if(v==bt_atk )
			{
			 bt_def.setBackgroundResource(R.drawable.bt_white); 
			 bt_normal.setBackgroundResource(R.drawable.bt_white);
			 bt_ca.setBackgroundResource(R.drawable.bt_white);
			 bt_poss.setBackgroundResource(R.drawable.bt_white);
			 bt_atk.setBackgroundResource(R.drawable.bt_orange);
			 
			 estrateg = "Attack";
			 e.user.setEstrategia(estrateg);
			}
		 
		 if(v==bt_poss )
			{
			 bt_def.setBackgroundResource(R.drawable.bt_white); 
			 bt_normal.setBackgroundResource(R.drawable.bt_white);
			 bt_ca.setBackgroundResource(R.drawable.bt_white);
			 bt_poss.setBackgroundResource(R.drawable.bt_orange);
			 bt_atk.setBackgroundResource(R.drawable.bt_white);
			 
			 estrateg = "Posse";
			 e.user.setEstrategia(estrateg);
			}
		 
		 // The attitude branches work the same way over the three attitude buttons, storing 1, 2
		 // or 3 with setAtitude.
		 if(v==bt_soft)
		 {
			 bt_soft.setBackgroundResource(R.drawable.bt_orange);
			 bt_norm2.setBackgroundResource(R.drawable.bt_white);
			 bt_agress.setBackgroundResource(R.drawable.bt_white);
			 e.user.setAtitude(1);
		 }
		 if(v==bt_norm2)
		 {
			 bt_norm2.setBackgroundResource(R.drawable.bt_orange);
			 bt_soft.setBackgroundResource(R.drawable.bt_white);
			 bt_agress.setBackgroundResource(R.drawable.bt_white);
			 e.user.setAtitude(2);
		 }
		 if(v==bt_agress)
		 {
			 bt_agress.setBackgroundResource(R.drawable.bt_orange);
			 bt_norm2.setBackgroundResource(R.drawable.bt_white);
			 bt_soft.setBackgroundResource(R.drawable.bt_white);
			 e.user.setAtitude(3);
		 }
	}
	
	/**
	 * Saves in a fixed order: teams, coaches, players, stadiums, info, league results, then cup
	 * results. The first IOException skips every save after it, so the files can end up out of
	 * step with one another.
	 */
	public void gravar_shared()
	{	
		 try
		 {	
			 e.db.saveEquipas("salveiEquipas_shared.txt", this);
			 e.db.saveTreinadores("salveiTreinadores_shared.txt", this);
			 e.db.saveJogadores("salveiJogadores_shared.txt", this);
			 e.db.saveEstadios("salveiEstadios_shared.txt", this);
			 e.saveInformacoes(this,"salveiInfo_shared.txt");
			 e.saveResultados(this,"salveiResultados_shared.txt");	
			 e.saveResultados_taca(this,"salveiResultados_taca_shared.txt");
		 } 
		 catch (IOException e) 
		 {
			 // Inside this catch, e names the IOException, not the Estrutura field.
			 e.printStackTrace();
			 System.out.println("OOOOOOOOOOOOOOOH");
		 }
	}
}
