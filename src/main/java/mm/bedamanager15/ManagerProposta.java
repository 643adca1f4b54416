/*
 * Shows a job offer that would move the user's manager from one club to another, with the two
 * clubs side by side. The club ids arrive as the "antigo" and "novo" extras, and each club's name,
 * division, position, squad value and cash are read from the shared Estrutura held by the
 * Application. onCreate fills and colours the two columns. onClick then either hands the refusal
 * to ManagersProp_refusal or, on acceptance, swaps the two managers between the clubs, makes the
 * new club the user's and moves on to Players_buy. Estrutura is written back to the Application
 * before each next activity starts, because that activity reads it from there.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;

public class ManagerProposta extends Activity implements View.OnClickListener{
	/**
	 * Game state shared between activities through PassarEstrutura; every club and manager lookup
	 * in this class goes through its db field.
	 */
	private Estrutura e;
	private TextView team_ant,team_nova,team_ant_div,team_nova_div,
	team_ant_pos,team_nova_pos,team_ant_valor,team_nova_valor,team_ant_cash,team_nova_cash;
	/**
	 * antigo_id is the club the user's manager would leave and novo_id the club offering the job;
	 * both also serve as keys into the manager map.
	 */
	private int antigo_id, novo_id;
	private Button bt_yes,bt_no;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.manager_proposal);
		// This must run before any e.db call below, since it brings back the state the previous
		// activity stored.
		e = ((PassarEstrutura) getApplication()).getSomeVariable();

		Bundle extras = getIntent().getExtras();

		// Bundle.getInt yields 0 when a key is absent, so a missing extra is read as club 0.
		this.antigo_id = extras.getInt("antigo");
		this.novo_id = extras.getInt("novo");

		team_ant = (TextView) findViewById(R.id.prop_team_ant);
		team_nova = (TextView) findViewById(R.id.prop_team_nova);
		team_ant_div = (TextView) findViewById(R.id.prop_team_ant_div);
		team_nova_div = (TextView) findViewById(R.id.prop_team_nova_div);
		team_ant_pos = (TextView) findViewById(R.id.prop_team_ant_lug);
		team_nova_pos = (TextView) findViewById(R.id.prop_team_nova_lug);
		team_ant_valor = (TextView) findViewById(R.id.prop_team_ant_valor);
		team_nova_valor = (TextView) findViewById(R.id.prop_team_nova_valor);
		team_ant_cash = (TextView) findViewById(R.id.prop_team_ant_cash);
		team_nova_cash = (TextView) findViewById(R.id.prop_team_nova_cash);

		bt_yes = (Button) findViewById(R.id.bt_prop_yes);
		bt_no = (Button) findViewById(R.id.bt_prop_no);

		bt_yes.setOnClickListener(this);
		bt_no.setOnClickListener(this);
		
		// Color.parseColor throws IllegalArgumentException if a club's secondary colour string is
		// not a colour it recognises, and the screen would then fail to open.
		team_ant.setTextColor(Color.parseColor(e.db.getEquipa(antigo_id).getCorSecundaria()));
		team_nova.setTextColor(Color.parseColor(e.db.getEquipa(novo_id).getCorSecundaria()));

		team_ant.setText(e.db.getEquipa(antigo_id).getNome());
		team_nova.setText(e.db.getEquipa(novo_id).getNome());

		team_ant_div.setText(Integer.toString(e.db.getEquipa(antigo_id).getDivisao()));
		team_nova_div.setText(Integer.toString(e.db.getEquipa(novo_id).getDivisao()));

		team_ant_pos.setText(Integer.toString(e.db.getEquipa(antigo_id).getLugar()));
		team_nova_pos.setText(Integer.toString(e.db.getEquipa(novo_id).getLugar()));

		// getIntegerInstance groups digits by the device locale, so 1500000 shows as 1,500,000 in
		// an English locale.
		team_ant_valor.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(antigo_id).getValor_equipa()));
		team_nova_valor.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(novo_id).getValor_equipa()));

		team_ant_cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(antigo_id).getEurosCaixa()));
		team_nova_cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(novo_id).getEurosCaixa()));
		
		//CARTAS BRANCAS
		if((this.antigo_id==3) || (this.antigo_id==14) || (this.antigo_id==29) || (this.antigo_id==30)
				||(this.antigo_id==34)||(this.antigo_id==36)||(this.antigo_id==38)||(this.antigo_id==39)||
				(this.antigo_id==44)||(this.antigo_id==45)||(this.antigo_id==46)||(this.antigo_id==48)||
				(this.antigo_id==51)||(this.antigo_id==53)||(this.antigo_id==56)){
				// The nine id lists in this chain are disjoint and together cover ids 1 to 60, so
				// each label gets at most one background; ids outside that range, such as 0, keep
				// the layout's default.
				team_ant.setBackgroundResource(R.drawable.chou_branco); //BRANCO
			  }
		if((this.antigo_id==1) || (this.antigo_id==7) || (this.antigo_id==6) || (this.antigo_id==9) || (this.antigo_id==10)
				|| (this.antigo_id==11)||(this.antigo_id==15)||(this.antigo_id==20)||(this.antigo_id==41)||(this.antigo_id==43)||
				(this.antigo_id==55)||(this.antigo_id==58)||(this.antigo_id==60)||(this.antigo_id==28)||(this.antigo_id==21)
				||(this.antigo_id==25)||(this.antigo_id==26)){
				team_ant.setBackgroundResource(R.drawable.chou_vermelho); //CHOU_VERMELHO
		   }
		if((this.antigo_id==12)){
				team_ant.setBackgroundResource(R.drawable.chou_amarelo); //CHOU_AMARELO
		  }
		if((this.antigo_id==5) || (this.antigo_id==16) || (this.antigo_id==17) || (this.antigo_id==24) || (this.antigo_id==33)
				|| (this.antigo_id==57)){
				team_ant.setBackgroundResource(R.drawable.chou_azul_claro); //CHOU_AZUL
		  }
		if((this.antigo_id==2) || (this.antigo_id==4)|| (this.antigo_id==8) || (this.antigo_id==19)|| (this.antigo_id==23)||
				(this.antigo_id==31) || (this.antigo_id==40) || (this.antigo_id==42) || (this.antigo_id==47) || (this.antigo_id==52)){
				team_ant.setBackgroundResource(R.drawable.chou_azul_porto); //CHOU_AZUL_PORTO
		  }
		if((this.antigo_id==49)){
				team_ant.setBackgroundResource(R.drawable.chou_laranja); //CHOU_LARANJA
		  }
		if((this.antigo_id==13) || (this.antigo_id==22) || (this.antigo_id==37)){
				team_ant.setBackgroundResource(R.drawable.choupreto);    //CHOU_PRETO
		  }
		if((this.antigo_id==18)||(this.antigo_id==50)){
				team_ant.setBackgroundResource(R.drawable.chou_roxo);  //CHOU_ROXO
		  }
		if((this.antigo_id==27) || (this.antigo_id==32) || (this.antigo_id==35) || (this.antigo_id==54) || (this.antigo_id==59)){
				team_ant.setBackgroundResource(R.drawable.chou_verde); //CHOU_VERDE
		  }
		//CARTAS BRANCAS
		if((this.novo_id==3) || (this.novo_id==14) || (this.novo_id==29) || (this.novo_id==30)
				||(this.novo_id==34)||(this.novo_id==36)||(this.novo_id==38)||(this.novo_id==39)||
				(this.novo_id==44)||(this.novo_id==45)||(this.novo_id==46)||(this.novo_id==48)||
				(this.novo_id==51)||(this.novo_id==53)||(this.novo_id==56)){
				// The same id-to-background lists are repeated for the new club's label, so any
				// change to the table above needs the same change here.
				team_nova.setBackgroundResource(R.drawable.chou_branco); //BRANCO
			  }
		if((this.novo_id==1) || (this.novo_id==7) || (this.novo_id==6) || (this.novo_id==9) || (this.novo_id==10)
				|| (this.novo_id==11)||(this.novo_id==15)||(this.novo_id==20)||(this.novo_id==41)||(this.novo_id==43)||
				(this.novo_id==55)||(this.novo_id==58)||(this.novo_id==60)||(this.novo_id==28)||(this.novo_id==21)
				||(this.novo_id==25)||(this.novo_id==26)){
				team_nova.setBackgroundResource(R.drawable.chou_vermelho); //CHOU_VERMELHO
		   }
		if((this.novo_id==12)){
				team_nova.setBackgroundResource(R.drawable.chou_amarelo); //CHOU_AMARELO
		  }
		if((this.novo_id==5) || (this.novo_id==16) || (this.novo_id==17) || (this.novo_id==24) || (this.novo_id==33)
				|| (this.novo_id==57)){
				team_nova.setBackgroundResource(R.drawable.chou_azul_claro); //CHOU_AZUL
		  }
		if((this.novo_id==2) || (this.novo_id==4)|| (this.novo_id==8) || (this.novo_id==19)|| (this.novo_id==23)||
				(this.novo_id==31) || (this.novo_id==40) || (this.novo_id==42) || (this.novo_id==47) || (this.novo_id==52)){
				team_nova.setBackgroundResource(R.drawable.chou_azul_porto); //CHOU_AZUL_PORTO
		  }
		if((this.novo_id==49)){
				team_nova.setBackgroundResource(R.drawable.chou_laranja); //CHOU_LARANJA
		  }
		if((this.novo_id==13) || (this.novo_id==22) || (this.novo_id==37)){
				team_nova.setBackgroundResource(R.drawable.choupreto);    //CHOU_PRETO
		  }
		if((this.novo_id==18)||(this.novo_id==50)){
				team_nova.setBackgroundResource(R.drawable.chou_roxo);  //CHOU_ROXO
		  }
		if((this.novo_id==27) || (this.novo_id==32) || (this.novo_id==35) || (this.novo_id==54) || (this.novo_id==59)){
				team_nova.setBackgroundResource(R.drawable.chou_verde); //CHOU_VERDE
		  }
		
	}

	/**
	 * Swallows the back key so the offer can only be left through one of the two buttons; other
	 * keys keep their default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;  
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// On refusal only the offering club's id is passed on, as "novo"; ManagersProp_refusal
		// hands it to dancaAfterRefuse.
		if(v == this.bt_no){
			Intent i = new Intent(this, ManagersProp_refusal.class);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			i.putExtra("novo", this.novo_id);
			startActivity(i);
			finish();
		}
		if(v == this.bt_yes){
			// Swaps the two managers. Each first gets the other club's id, then keys 999 and 1000
			// hold both objects while the real keys are removed, and the managers are put back
			// under swapped keys. With antigo 5 and novo 12, the manager at key 5 ends under key
			// 12 with team id 12, and the reverse, so map key and team id still agree. Keys 999
			// and 1000 must not hold real managers, because they are overwritten and then removed.
			e.db.getTreinadores().get(this.novo_id).setId_equipa(this.antigo_id);
			e.db.getTreinadores().get(this.antigo_id).setId_equipa(this.novo_id);
			
			e.db.getTreinadores().put(999, e.db.getTreinadores().get(this.novo_id));
			e.db.getTreinadores().put(1000, e.db.getTreinadores().get(this.antigo_id));
			
			e.db.getTreinadores().remove(this.antigo_id);
			e.db.getTreinadores().remove(this.novo_id);
			
			e.db.getTreinadores().put(this.antigo_id, e.db.getTreinadores().get(999));
			e.db.getTreinadores().put(this.novo_id,e.db.getTreinadores().get(1000));
			
			// For club 0 this block is skipped: neither manager's club count grows and club 0 gets
			// no manager entry, while the new club below always gets one.
			if(this.antigo_id!=0){
			e.db.getTreinadores().get(this.novo_id).addN_clubes();
			e.db.getTreinadores().get(this.antigo_id).addN_clubes();
			
			e.db.getEquipas().get(this.antigo_id).addManager(e.db.getTreinadores().get(this.antigo_id));
			}
			
			e.db.getEquipas().get(this.novo_id).addManager(e.db.getTreinadores().get(this.novo_id));
			
			e.db.getTreinadores().remove(999);
			e.db.getTreinadores().remove(1000);
			
			// After the swap, key novo_id holds the manager who came from the old club; he is
			// marked active and promoted with M_manobra 25. Key antigo_id holds the other manager,
			// who is counted as dismissed with M_manobra 15.
			e.db.getTreinadores().get(this.novo_id).setActivo(true);
			
			e.db.getTreinadores().get(this.novo_id).addN_promovido();
			e.db.getTreinadores().get(this.antigo_id).addN_despedido();
			
			e.db.getTreinadores().get(this.novo_id).setM_manobra(25);
			e.db.getTreinadores().get(this.antigo_id).setM_manobra(15);
			
			// The CPU flags give the old club to the computer and the new club to the user, and
			// setId_player points the game at the new club.
			e.db.getEquipas().get(this.antigo_id).CPU=true;
			e.db.getEquipas().get(this.novo_id).CPU=false;

			
			e.setId_player(this.novo_id);
			// user11 and user18 are emptied whenever the user's club changes, as ManagersDance
			// also does.
			e.user11.clear();
			e.user18.clear();
			
			Intent i = new Intent(this, Players_buy.class);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}
		
	}
	
}
