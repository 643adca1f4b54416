/*
 * Shows the player's cup fixture for the current week, before the cup match is loaded. onCreate
 * reads the week and the player's team from the info table. It then finds that week's cup tie
 * involving that team, and loads both teams from the equipas table, in that order, because each
 * query uses fields the previous step set. Next it labels the round, picks each side's background
 * drawable from its team id, and writes the names in each team's secondary colour. The Continue
 * button closes the open database handlers and hands over to Loading_estrutura, flagged as a cup
 * match.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Start_fixture_taca extends Activity implements View.OnClickListener{

	/**
	 * Home and away team ids of the player's cup tie, set by jogo_taca; both stay 0 if no row
	 * matches.
	 */
	private int id_casa,id_fora;
	/**
	 * Current week and the player's team id, taken from the info table by fillInfo and used to
	 * build the fixture query.
	 */
	private int semana,id_eq_player;
	/**
	 * Team objects built by fillEquipa; each stays null when its id has no row in equipas, yet
	 * onCreate reads both unconditionally, so both rows must exist.
	 */
	private Equipa eq_casa,eq_fora;
	protected Button bt_cont;
	protected TextView r1,r2,sem_ant,casa,fora,sem,eq1,eq2,casa_pos,fora_pos;
	
	/**
	 * The result and team handlers stay open after onCreate and are closed in onClick; the info
	 * handler is closed as soon as fillInfo returns.
	 */
	SqlHandler_resultado_taca sql_resultado_taca; 
	SqlHandler_info sql_info;
	SqlHandler_equipa sql_equipa;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fixture_apresentation);

		sql_info = new SqlHandler_info(this);
		
		// Must run first, because jogo_taca builds its query from semana and id_eq_player, which
		// fillInfo sets.
		fillInfo();
		
		sql_info.close();	
		
	    sql_resultado_taca = new SqlHandler_resultado_taca (this);
	    
		jogo_taca();
		
		sql_equipa = new SqlHandler_equipa (this);
		
		// Needs id_casa and id_fora from jogo_taca, so it must come after it.
		fillEquipa();
		
		casa = (TextView)findViewById(R.id.fix_ap_home);
		fora = (TextView)findViewById(R.id.fix_ap_away);
		casa_pos = (TextView)findViewById(R.id.fix_ap_home_pos);
		fora_pos = (TextView)findViewById(R.id.fix_ap_away_pos);
		bt_cont = (Button)findViewById(R.id.bt_fix_ap_continue);
		sem = (TextView)findViewById(R.id.fix_ap_week);
		sem_ant = (TextView)findViewById(R.id.fix_ap_anterior);
		eq1 = (TextView)findViewById(R.id.fix_ap_casa1);
		eq2 = (TextView)findViewById(R.id.fix_ap_fora1);
		r1 = (TextView)findViewById(R.id.fix_ap_casa_result1);
		r2 = (TextView)findViewById(R.id.fix_ap_fora_result1);
		
		bt_cont.setOnClickListener(this);
		
		// Only weeks 4, 8, 10, 14, 18 and 22 get a round label; any other week leaves the week
		// view with the layout's text.
		if(semana == 4)
			sem.setText("ROUND 1");
		else if(semana == 8)
			sem.setText("ROUND 2");
		else if(semana == 10)
			sem.setText("ROUND 3");
		else if(semana == 14)
			sem.setText("QUARTER FINAL");
		else if(semana == 18)
			sem.setText("SEMI FINAL");
		else if(semana == 22)
			sem.setText("FINAL");
		
		/*mete clube usado*/
		
        if (eq_casa.getId()==3 || eq_casa.getId()==14 || eq_casa.getId()==29 || eq_casa.getId()==30 || eq_casa.getId()==34 || eq_casa.getId()==36 || eq_casa.getId()==38|| eq_casa.getId()==39 || eq_casa.getId()==44|| eq_casa.getId()==45 || eq_casa.getId()==46 || eq_casa.getId()==48 || eq_casa.getId()==51 || eq_casa.getId()==53|| eq_casa.getId()==56) 
        	casa.setBackgroundResource(R.drawable.chou_branco);
        // Each team-id test is a separate if, not else-if, so an id in more than one list would
        // end with the last matching drawable, and an id in no list keeps the layout's background.
        // Example: id 12 is in neither the white list nor the red list, so it takes the yellow
        // drawable at the next check, and no later list contains it.
        if (eq_casa.getId()==1 || eq_casa.getId()==7 || eq_casa.getId()==6 || eq_casa.getId()==9 || eq_casa.getId()==10 || eq_casa.getId()==11 || eq_casa.getId()==15 || eq_casa.getId()==20 || eq_casa.getId()==41 || eq_casa.getId()==43|| eq_casa.getId()==55 || eq_casa.getId()==58 || eq_casa.getId()==60|| eq_casa.getId()==28 || eq_casa.getId()==21 || eq_casa.getId()==25 || eq_casa.getId()==26) 
        	casa.setBackgroundResource(R.drawable.chou_vermelho);
        if (eq_casa.getId()==12)	
        	casa.setBackgroundResource(R.drawable.chou_amarelo);
        if (eq_casa.getId()==5 || eq_casa.getId()==16 || eq_casa.getId()==17|| eq_casa.getId()==24 || eq_casa.getId()==33 || eq_casa.getId()==57) 
        	casa.setBackgroundResource(R.drawable.chou_azul_claro);
        if (eq_casa.getId()==2 || eq_casa.getId()==4 || eq_casa.getId()==8 || eq_casa.getId()==19 || eq_casa.getId()==23|| eq_casa.getId()==31 || eq_casa.getId()==40 || eq_casa.getId()==42 || eq_casa.getId()==47|| eq_casa.getId()==52) 
        	casa.setBackgroundResource(R.drawable.chou_azul_porto);
        if (eq_casa.getId()==49)
        	casa.setBackgroundResource(R.drawable.chou_laranja);
        if (eq_casa.getId()==18 || eq_casa.getId()==50)
        	casa.setBackgroundResource(R.drawable.chou_roxo);
        if (eq_casa.getId()==13 || eq_casa.getId()==22 || eq_casa.getId()==37)
        	casa.setBackgroundResource(R.drawable.choupreto);
        if (eq_casa.getId()==27 || eq_casa.getId()==32 || eq_casa.getId()==35 || eq_casa.getId()==54 || eq_casa.getId()==59)
        	casa.setBackgroundResource(R.drawable.chou_verde);		
        
        // The same id-to-drawable tests as for the home view, applied to the away team's view.
        if (eq_fora.getId()==3 || eq_fora.getId()==14 || eq_fora.getId()==29 || eq_fora.getId()==30 || eq_fora.getId()==34 || eq_fora.getId()==36 || eq_fora.getId()==38|| eq_fora.getId()==39 || eq_fora.getId()==44|| eq_fora.getId()==45 || eq_fora.getId()==46 || eq_fora.getId()==48 || eq_fora.getId()==51 || eq_fora.getId()==53|| eq_fora.getId()==56) 
        	fora.setBackgroundResource(R.drawable.chou_branco);
        if (eq_fora.getId()==1 || eq_fora.getId()==7 || eq_fora.getId()==6 || eq_fora.getId()==9 || eq_fora.getId()==10 || eq_fora.getId()==11 || eq_fora.getId()==15 || eq_fora.getId()==20 || eq_fora.getId()==41 || eq_fora.getId()==43|| eq_fora.getId()==55 || eq_fora.getId()==58 || eq_fora.getId()==60|| eq_fora.getId()==28 || eq_fora.getId()==21 || eq_fora.getId()==25 || eq_fora.getId()==26) 
        	fora.setBackgroundResource(R.drawable.chou_vermelho);
        if (eq_fora.getId()==12)	
        	fora.setBackgroundResource(R.drawable.chou_amarelo);
        if (eq_fora.getId()==5 || eq_fora.getId()==16 || eq_fora.getId()==17|| eq_fora.getId()==24 || eq_fora.getId()==33 || eq_fora.getId()==57) 
        	fora.setBackgroundResource(R.drawable.chou_azul_claro);
        if (eq_fora.getId()==2 || eq_fora.getId()==4 || eq_fora.getId()==8 || eq_fora.getId()==19 || eq_fora.getId()==23|| eq_fora.getId()==31 || eq_fora.getId()==40 || eq_fora.getId()==42 || eq_fora.getId()==47|| eq_fora.getId()==52) 
        	fora.setBackgroundResource(R.drawable.chou_azul_porto);
        if (eq_fora.getId()==49)
        	fora.setBackgroundResource(R.drawable.chou_laranja);
        if (eq_fora.getId()==18 || eq_fora.getId()==50)
        	fora.setBackgroundResource(R.drawable.chou_roxo);
        if (eq_fora.getId()==13 || eq_fora.getId()==22 || eq_fora.getId()==37)
        	fora.setBackgroundResource(R.drawable.choupreto);
        if (eq_fora.getId()==27 || eq_fora.getId()==32 || eq_fora.getId()==35 || eq_fora.getId()==54 || eq_fora.getId()==59)
        	fora.setBackgroundResource(R.drawable.chou_verde);  
        
		casa.setText(eq_casa.getNome());
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
		// stored secondary colour must be in a form it accepts, such as #RRGGBB.
		casa.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
		fora.setText(eq_fora.getNome());
		fora.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));
		
	}
	
	/*retirar a funçao do back button*/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, which keeps the player on this screen until
		// Continue is pressed; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onClick(View v) 
	{
		if(v == bt_cont)
		{
			Intent i = new Intent(this,Loading_estrutura.class);
			
			// The handlers are closed here because onCreate left them open, and in this class this
			// is the only place they are released.
			sql_resultado_taca.close();
			sql_equipa.close();
			
			// The taca extra marks the next load as a cup match, and finish removes this screen so
			// it is not returned to.
			i.putExtra("taca", true);
			startActivity(i);
			finish();
		}
	}
	
	public void fillInfo()
	{
		String query = "SELECT * FROM info";
		
		Cursor cursor = sql_info.selectQuery(query); 

		// Every row is read and the last one wins; with an empty table, semana and id_eq_player
		// keep 0. Column 0 is the week and column 2 is the player's team id.
		while (cursor.moveToNext())
		{
			semana = cursor.getInt(0);
			id_eq_player = cursor.getInt(2);
		}
		cursor.close();
	}
	
	public void jogo_taca()
	{
		// Matches the week's tie where the player's team plays at home or away; if several rows
		// match, the ids from the last row are kept.
		String query = "SELECT id_casa, id_fora FROM resultados_taca WHERE semana =  " + semana + " and (id_casa = " + id_eq_player + " or id_fora = " + id_eq_player + ")" ;
		
		Cursor cursor = sql_resultado_taca.selectQuery(query); 
		
		while (cursor.moveToNext())
		{
			id_casa = cursor.getInt(0);
			id_fora = cursor.getInt(1);
		}
		cursor.close();
	}
	
	public void fillEquipa()
	{
		// Team rows are read by column position: columns 0 to 28 go to the constructor, 29 and 30
		// are skipped, 31 is applied afterwards through setLugar, and 32 is the constructor's last
		// argument.
		String query_casa = "SELECT * FROM equipas WHERE id = " + id_casa;
		
		Cursor cursor_casa = sql_equipa.selectQuery(query_casa); 
		
		while (cursor_casa.moveToNext())
		{
			int id = cursor_casa.getInt(0);
			String nome = cursor_casa.getString(1);
			String nomeCurto = cursor_casa.getString(2);
			String cor = cursor_casa.getString(3);
			int linear = cursor_casa.getInt(4);
			int a_center = cursor_casa.getInt(5);
			int center_foward = cursor_casa.getInt(6);
			int center = cursor_casa.getInt(7);
			int center_back = cursor_casa.getInt(8);
			int full_back = cursor_casa.getInt(9);
			int atk = cursor_casa.getInt(10);
			int prep_atk = cursor_casa.getInt(11);
			int defesa = cursor_casa.getInt(12);
			int deslocamento = cursor_casa.getInt(13);
			int alinhamento = cursor_casa.getInt(14);
			int def_entrada = cursor_casa.getInt(15);
			// Integer flag columns become true only when exactly 1; any other value, such as 0 or
			// 2, gives false.
			boolean pro = cursor_casa.getInt(16) == 1; 
			int woj = cursor_casa.getInt(17);
			int tack = cursor_casa.getInt(18);
			int sacar_ponta = cursor_casa.getInt(19);
			int garrafao = cursor_casa.getInt(20);
			int atk_bloqueio = cursor_casa.getInt(21);
			int def_bloqueio = cursor_casa.getInt(22);
			int passe = cursor_casa.getInt(23);
			int line_prod = cursor_casa.getInt(24);
			int liderança = cursor_casa.getInt(25);
			int recepcao = cursor_casa.getInt(26);
			boolean imp = cursor_casa.getInt(27) == 1; 
			int def_maul = cursor_casa.getInt(28);	
			int lugar = cursor_casa.getInt(31);
			int max = cursor_casa.getInt(32);
	
			eq_casa = new Equipa(id,nome,nomeCurto,cor,linear,a_center,center_foward,center,center_back,full_back,
					atk,prep_atk,defesa,deslocamento,alinhamento,def_entrada,pro,woj,tack,sacar_ponta,garrafao,atk_bloqueio,def_bloqueio,
					passe,line_prod,liderança,recepcao,imp,def_maul, max);
			
			eq_casa.setLugar(lugar);
		}
		cursor_casa.close();
		
		// Same column mapping as for the home team, applied to the away id.
		String query_fora = "SELECT * FROM equipas WHERE id = " + id_fora;
		
		Cursor cursor_fora = sql_equipa.selectQuery(query_fora); 
		
		while (cursor_fora.moveToNext())
		{
			int id = cursor_fora.getInt(0);
			String nome = cursor_fora.getString(1);
			String nomeCurto = cursor_fora.getString(2);
			String cor = cursor_fora.getString(3);
			int linear = cursor_fora.getInt(4);
			int a_center = cursor_fora.getInt(5);
			int center_foward = cursor_fora.getInt(6);
			int center = cursor_fora.getInt(7);
			int center_back = cursor_fora.getInt(8);
			int full_back = cursor_fora.getInt(9);
			int atk = cursor_fora.getInt(10);
			int prep_atk = cursor_fora.getInt(11);
			int defesa = cursor_fora.getInt(12);
			int deslocamento = cursor_fora.getInt(13);
			int alinhamento = cursor_fora.getInt(14);
			int def_entrada = cursor_fora.getInt(15);
			boolean pro = cursor_fora.getInt(16) == 1; 
			int woj = cursor_fora.getInt(17);
			int tack = cursor_fora.getInt(18);
			int sacar_ponta = cursor_fora.getInt(19);
			int garrafao = cursor_fora.getInt(20);
			int atk_bloqueio = cursor_fora.getInt(21);
			int def_bloqueio = cursor_fora.getInt(22);
			int passe = cursor_fora.getInt(23);
			int line_prod = cursor_fora.getInt(24);
			int liderança = cursor_fora.getInt(25);
			int recepcao = cursor_fora.getInt(26);
			boolean imp = cursor_fora.getInt(27) == 1; 
			int def_maul = cursor_fora.getInt(28);
			int lugar = cursor_fora.getInt(31);
			int max = cursor_fora.getInt(32);
	
			eq_fora = new Equipa(id,nome,nomeCurto,cor,linear,a_center,center_foward,center,center_back,full_back,
					atk,prep_atk,defesa,deslocamento,alinhamento,def_entrada,pro,woj,tack,sacar_ponta,garrafao,atk_bloqueio,def_bloqueio,
					passe,line_prod,liderança,recepcao,imp,def_maul, max);
			
			eq_fora.setLugar(lugar);
		}
		cursor_fora.close();
	}
}
