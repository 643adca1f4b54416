/*
 * Shows the pre-match screen for this week's league game of the coach's team. onCreate reads the
 * week and the coach's team id from the info table, finds that team's fixture in resultados, then
 * loads both teams from equipas. These three loads must run in this order because each query uses
 * fields set by the one before. The views then get names, colours, table places and, after week
 * 11, the score of the earlier meeting with the sides reversed. The continue button closes the
 * remaining handlers and opens Loading_estrutura.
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

public class Start_Fixture extends Activity implements View.OnClickListener{

	
	/**
	 * Set by jogo_campeonato from the fixture row; if no row matches they stay 0.
	 */
	private int id_casa;
	private int id_fora;
	/**
	 * Team id from column 2 of the info row; it selects which fixture of the week is shown.
	 */
	private int id_eq_player;
	private Equipa eq_casa;
	private Equipa eq_fora;
	/**
	 * Taken from the home team after fillEquipa; jogo_campeonato_anterior uses it to limit the
	 * earlier-match query to one division.
	 */
	private int div;
	private int semana;
	/**
	 * Goals of the earlier meeting; they stay 0 when no matching row exists.
	 */
	private int golos_casa_ant;
	private int golos_fora_ant;
	
	/**
	 * sql_resultado and sql_equipa stay open from onCreate until the continue click closes them,
	 * while sql_info is closed right after its single query.
	 */
	SqlHandler_resultado sql_resultado;
	SqlHandler_equipa sql_equipa;
	SqlHandler_info sql_info;
	
	
	protected Button bt_cont;
	protected TextView casa, fora, casa_pos, fora_pos, sem, sem_ant, eq1, eq2, r1, r2;

	 public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.fixture_apresentation);
	   

		sql_info = new SqlHandler_info(this);
		
		fillInfo();

		sql_info.close();
		
	   // jogo_campeonato depends on semana and id_eq_player, so fillInfo must already have run.
	   sql_resultado = new SqlHandler_resultado(this);
	   jogo_campeonato();
	   
	   sql_equipa = new SqlHandler_equipa(this);
	   // Needs id_casa and id_fora from jogo_campeonato; eq_casa and eq_fora are null until this
	   // runs, and every line below dereferences them.
	   fillEquipa();
	   
	   casa = (TextView) findViewById(R.id.fix_ap_home);
	   fora = (TextView) findViewById(R.id.fix_ap_away);
	   casa_pos = (TextView) findViewById(R.id.fix_ap_home_pos);
	   fora_pos = (TextView) findViewById(R.id.fix_ap_away_pos);
	   bt_cont = (Button) findViewById(R.id.bt_fix_ap_continue);
	   sem = (TextView) findViewById(R.id.fix_ap_week);
	   sem_ant = (TextView) findViewById(R.id.fix_ap_anterior);
	   eq1 = (TextView) findViewById(R.id.fix_ap_casa1);
	   eq2 = (TextView) findViewById(R.id.fix_ap_fora1);
	   r1 = (TextView) findViewById(R.id.fix_ap_casa_result1);
	   r2 = (TextView) findViewById(R.id.fix_ap_fora_result1);
	   
	   // div must be set here, before jogo_campeonato_anterior reads it further down.
	   div = eq_casa.getDivisao(); 
	   bt_cont.setOnClickListener(this);
	   
	   
	   	// classificação atual casa
	   	if(eq_casa.getLugar() ==1)
		{
			casa_pos.setText(eq_casa.getLugar()+ "st place");
		}

		if(eq_casa.getLugar() ==2)
		{
			casa_pos.setText(eq_casa.getLugar()+"nd place");
		}

		if(eq_casa.getLugar() ==3)
		{
			casa_pos.setText(eq_casa.getLugar()+"rd place");
		}

		if(eq_casa.getLugar() >3)
		{
			casa_pos.setText(eq_casa.getLugar()+"th place");
		}
		// classificação atual fora
		   	if(eq_fora.getLugar() ==1)
			{
			   	fora_pos.setText(eq_fora.getLugar()+ "st place");
			}

			if(eq_fora.getLugar() ==2)
			{
				fora_pos.setText(eq_fora.getLugar()+"nd place");
			}

			if(eq_fora.getLugar() ==3)
			{
				fora_pos.setText(eq_fora.getLugar()+"rd place");
			}

			if(eq_fora.getLugar() >3)
			{
				fora_pos.setText(eq_fora.getLugar()+"th place");
			}
	   
	   sem.setText("WEEK "+semana);
	   
	   // Weeks above 11 also show the earlier meeting. For semana 15 the label reads "Last Match
	   // (Week 4)". In that earlier match the current away team was at home, so eq1 and r1 hold
	   // that team and its home goals, while eq2 and r2 hold the current home team.
	   if(semana > 11){ // em que semana rever o jogo anterior
		   
		   jogo_campeonato_anterior(); // vai buscar o resultado do jogo anterior
		   sem_ant.setText("Last Match (Week "+(semana-11)+")");
		   sem_ant.setBackgroundResource(R.drawable.fundo_branco);   
	   
		   	eq2.setText(eq_casa.getNome());
		   	eq2.setBackgroundColor(Color.parseColor(eq_casa.getCorPrincipal()));
		   	eq2.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
		   	
		   	eq1.setText(eq_fora.getNome());
		   	eq1.setBackgroundColor(Color.parseColor(eq_fora.getCorPrincipal()));
		   	eq1.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));
		   	
		   	r1.setText(Integer.toString(golos_casa_ant));
		   	r1.setBackgroundResource(R.drawable.fundo_branco);
		   	r2.setText(Integer.toString(golos_fora_ant));
		   	r2.setBackgroundResource(R.drawable.fundo_branco);
	   }
	   
	   
		// The name view's background drawable is chosen by team id. The ifs are independent, so if
		// an id were in two lists the later block would win. An id in none of the lists keeps the
		// layout's background.
		if(eq_casa.getId() ==3 || eq_casa.getId() ==14 || eq_casa.getId() ==29 || eq_casa.getId() ==30 || eq_casa.getId() ==34 || eq_casa.getId() ==36 || eq_casa.getId() ==38 || eq_casa.getId() ==39 || eq_casa.getId() ==44 || eq_casa.getId() ==45 || eq_casa.getId() ==46 || eq_casa.getId() ==48 || eq_casa.getId() ==51 || eq_casa.getId() ==53 || eq_casa.getId() ==56 )
		{
			casa.setBackgroundResource(R.drawable.chou_branco);
		}

		if(eq_casa.getId() ==1 || eq_casa.getId() ==7 || eq_casa.getId() ==6 || eq_casa.getId() ==9 || eq_casa.getId() ==10 || eq_casa.getId() ==11 || eq_casa.getId() ==15 || eq_casa.getId() ==20 || eq_casa.getId() ==41 || eq_casa.getId() ==43 || eq_casa.getId() ==55 || eq_casa.getId() ==58 || eq_casa.getId() ==60 || eq_casa.getId() ==28 ||eq_casa.getId() ==21 || eq_casa.getId() ==25 || eq_casa.getId() ==26)
		{
			casa.setBackgroundResource(R.drawable.chou_vermelho);
		}

		if(eq_casa.getId() ==12)
		{
			casa.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if(eq_casa.getId() ==5 || eq_casa.getId() ==16 || eq_casa.getId() ==17 || eq_casa.getId() ==24 || eq_casa.getId() ==33 || eq_casa.getId() ==57)
		{
			casa.setBackgroundResource(R.drawable.chou_azul_claro);
		}    

		if(eq_casa.getId() ==2 || eq_casa.getId() ==4 || eq_casa.getId() ==8 || eq_casa.getId() ==19 || eq_casa.getId() ==23|| eq_casa.getId() ==31 || eq_casa.getId() ==40 || eq_casa.getId() ==42 || eq_casa.getId() ==47 || eq_casa.getId() ==52 )
		{
			casa.setBackgroundResource(R.drawable.chou_azul_porto);
		}

		if(eq_casa.getId() ==49)
		{
			casa.setBackgroundResource(R.drawable.chou_laranja);
		}

		if(eq_casa.getId() ==18 || eq_casa.getId() ==50)
		{
			casa.setBackgroundResource(R.drawable.chou_roxo);
		}

		if(eq_casa.getId() ==13 || eq_casa.getId() ==22 || eq_casa.getId() ==37)
		{
			casa.setBackgroundResource(R.drawable.choupreto);
		}

		if(eq_casa.getId() ==27 || eq_casa.getId() ==32 || eq_casa.getId() ==35 || eq_casa.getId() ==54 || eq_casa.getId() ==59)
		{
			casa.setBackgroundResource(R.drawable.chou_verde);
		}
		
		// Same id-to-drawable mapping as above, applied to the away team's view.
		if(eq_fora.getId() ==3 || eq_fora.getId() ==14 || eq_fora.getId() ==29 || eq_fora.getId() ==30 || eq_fora.getId() ==34 || eq_fora.getId() ==36 || eq_fora.getId() ==38 || eq_fora.getId() ==39 || eq_fora.getId() ==44 || eq_fora.getId() ==45 || eq_fora.getId() ==46 || eq_fora.getId() ==48 || eq_fora.getId() ==51 || eq_fora.getId() ==53 || eq_fora.getId() ==56 )
		{
			fora.setBackgroundResource(R.drawable.chou_branco);
		}

		if(eq_fora.getId() ==1 || eq_fora.getId() ==7 || eq_fora.getId() ==6 || eq_fora.getId() ==9 || eq_fora.getId() ==10 || eq_fora.getId() ==11 || eq_fora.getId() ==15 || eq_fora.getId() ==20 || eq_fora.getId() ==41 || eq_fora.getId() ==43 || eq_fora.getId() ==55 || eq_fora.getId() ==58 || eq_fora.getId() ==60 || eq_fora.getId() ==28 || eq_fora.getId() ==21 || eq_fora.getId() ==25 || eq_fora.getId() ==26)
		{
			fora.setBackgroundResource(R.drawable.chou_vermelho);
		}

		if(eq_fora.getId() ==12)
		{
			fora.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if(eq_fora.getId() ==5 || eq_fora.getId() ==16 || eq_fora.getId() ==17 || eq_fora.getId() ==24 || eq_fora.getId() ==33 || eq_fora.getId() ==57)
		{
			fora.setBackgroundResource(R.drawable.chou_azul_claro);
		}    

		if(eq_fora.getId() ==2 || eq_fora.getId() ==4 || eq_fora.getId() ==8 || eq_fora.getId() ==19 || eq_fora.getId() ==23 || eq_fora.getId() ==31 || eq_fora.getId() ==40 || eq_fora.getId() ==42 || eq_fora.getId() ==47 || eq_fora.getId() ==52 )
		{
			fora.setBackgroundResource(R.drawable.chou_azul_porto);
		}

		if(eq_fora.getId() ==49)
		{
			fora.setBackgroundResource(R.drawable.chou_laranja);
		}

		if(eq_fora.getId() ==18 || eq_fora.getId() ==50)
		{
			fora.setBackgroundResource(R.drawable.chou_roxo);
		}

		if(eq_fora.getId() ==13 || eq_fora.getId() ==22 || eq_fora.getId() ==37)
		{
			fora.setBackgroundResource(R.drawable.choupreto);
		}

		if(eq_fora.getId() ==27 || eq_fora.getId() ==32 || eq_fora.getId() ==35 || eq_fora.getId() ==54 || eq_fora.getId() ==59)
		{
			fora.setBackgroundResource(R.drawable.chou_verde);
		}
	   
	   	// Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
	   	// parsed.
	   	casa.setText(eq_casa.getNome());
	   	casa.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
	   	
	   	fora.setText(eq_fora.getNome());
	   	fora.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));
   }
	 
	 /**
	  * The back key is consumed, so the user can only leave through the continue button; other
	  * keys get the default handling.
	  */
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				return true;
			} 
			return super.onKeyDown(keyCode, event);
		}


	@Override
	public void onClick(View v) {
		
		// Both handlers are closed before the next screen starts. finish removes this screen, so
		// it is not returned to. The extra "taca" is passed as false.
		if(v== bt_cont)
		{
			Intent i = new Intent(this,Loading_estrutura.class);
			sql_resultado.close();
			sql_equipa.close();
			i.putExtra("taca", false);
			startActivity(i);
			finish();
		}		
		
	}

	/**
	 * Reads every row of info and keeps the last one. An empty table leaves semana and
	 * id_eq_player at 0, so no fixture is found later.
	 */
	public void fillInfo() {
		
		String query = "SELECT * FROM info";
	    Cursor cursor =  sql_info.selectQuery(query);
		
		while(cursor.moveToNext())
		{
			semana = cursor.getInt(0);
			id_eq_player = cursor.getInt(2); // id eq treinador
		}
		cursor.close();
	}
	
	/**
	 * Picks the row for the current week in which the coach's team plays on either side. If
	 * several rows match, the last one wins.
	 */
	public void jogo_campeonato()
	{
		String query = "SELECT id_casa, id_fora FROM resultados WHERE semana =  "+semana+" and (id_casa = "+id_eq_player+" or id_fora = "+id_eq_player+")";
		Cursor cursor = sql_resultado.selectQuery(query);
		
		while(cursor.moveToNext())
		{
			id_casa = cursor.getInt(0);
			id_fora = cursor.getInt(1);
		}
		cursor.close();
	}
	
	/**
	 * Builds each Equipa from columns 0–28 and 32 and sets the place from column 31; columns 29
	 * and 30 are not read. The same column mapping is repeated for the away team. A missing id
	 * leaves the matching field null.
	 */
	public void fillEquipa() {

		String query = "SELECT * FROM equipas WHERE id = "+id_casa;
		Cursor cursor = sql_equipa.selectQuery(query);
		
		while(cursor.moveToNext())
		{
			int id =  cursor.getInt(0);
			String nome=  cursor.getString(1);
			String corPrincipal=  cursor.getString(2);
			String corSecundaria=  cursor.getString(3);
			int v_ataque_lat_es=   cursor.getInt(4);
			int v_ataque_lat_cs=   cursor.getInt(5); 
			int v_ataque_lat_ds=   cursor.getInt(6);
			
			int v_def_lat_es =   cursor.getInt(7);
			int v_def_lat_cs =   cursor.getInt(8);
			int v_def_lat_ds =   cursor.getInt(9);
			
			int v_ataque_central_es =   cursor.getInt(10);
			int v_ataque_central_cs =   cursor.getInt(11);
			int v_ataque_central_ds =   cursor.getInt(12);
			
			int v_def_central_es =   cursor.getInt(13);
			int v_def_central_cs =   cursor.getInt(14);
			int v_def_central_ds =   cursor.getInt(15);
			
			// Flags are stored as integers: only 1 counts as true.
			boolean bola_parada =   (cursor.getInt(16) == 1);
			
			int v_medio_cc = cursor.getInt(17); 
			int v_medio_cd= cursor.getInt(18);
			int v_medio_ce =   cursor.getInt(19);
			
			int lat_dir =   cursor.getInt(20);
			int lat_esq =   cursor.getInt(21);
			
			int marcacao =   cursor.getInt(22);
			int soltura =   cursor.getInt(23);
            int cruzamento=   cursor.getInt(24);
			
			int cb_dir =   cursor.getInt(25);
			int cb_esq =   cursor.getInt(26);
            
			boolean equilibrio_volante=   (cursor.getInt(27) == 1);
			int total=   cursor.getInt(28); 
			int polivalencia=    cursor.getInt(32); 
			
			eq_casa = new Equipa(id,nome,corPrincipal,corSecundaria,v_ataque_lat_es,v_ataque_lat_cs,v_ataque_lat_ds,
					v_def_lat_es,v_def_lat_cs,v_def_lat_ds,v_ataque_central_es,v_ataque_central_cs,v_ataque_central_ds,
					v_def_central_es,v_def_central_cs,v_def_central_ds,bola_parada,v_medio_cc,v_medio_cd,v_medio_ce,
					lat_dir, lat_esq,marcacao,soltura,cruzamento,cb_dir, cb_esq,equilibrio_volante,total,polivalencia);
			// The table place is not a constructor argument, so it is set afterwards.
			eq_casa.setLugar(cursor.getInt(31));	
		}
	    cursor.close();
		
		String query2 = "SELECT * FROM equipas WHERE id = "+id_fora;
		Cursor cursor2 = sql_equipa.selectQuery(query2);
		
		while(cursor2.moveToNext())
		{
			int id =  cursor2.getInt(0);
			String nome=  cursor2.getString(1);
			String corPrincipal=  cursor2.getString(2);
			String corSecundaria=  cursor2.getString(3);
			int v_ataque_lat_es=  cursor2.getInt(4);
			int v_ataque_lat_cs=  cursor2.getInt(5); 
			int v_ataque_lat_ds=  cursor2.getInt(6);
			
			int v_def_lat_es =  cursor2.getInt(7);
			int v_def_lat_cs =  cursor2.getInt(8);
			int v_def_lat_ds =  cursor2.getInt(9);
			
			int v_ataque_central_es =  cursor2.getInt(10);
			int v_ataque_central_cs =  cursor2.getInt(11);
			int v_ataque_central_ds =  cursor2.getInt(12);
			
			int v_def_central_es =  cursor2.getInt(13);
			int v_def_central_cs =  cursor2.getInt(14);
			int v_def_central_ds =  cursor2.getInt(15);
			
			boolean bola_parada =  (cursor2.getInt(16) == 1);
			
			int v_medio_cc=  cursor2.getInt(17); 
			int v_medio_cd=  cursor2.getInt(18);
			int v_medio_ce =  cursor2.getInt(19);
			
			int lat_dir =  cursor2.getInt(20);
			int lat_esq =  cursor2.getInt(21);
			
			int marcacao =  cursor2.getInt(22);
			int soltura =  cursor2.getInt(23);
            int cruzamento =  cursor2.getInt(24);
			
			int cb_dir =  cursor2.getInt(25);
			int cb_esq =  cursor2.getInt(26);
           
			boolean equilibrio_volante=  (cursor2.getInt(27) == 1);
			int total =  cursor2.getInt(28); 
			int polivalencia =  cursor2.getInt(32);
			
			eq_fora = new Equipa(id,nome,corPrincipal,corSecundaria,v_ataque_lat_es,v_ataque_lat_cs, v_ataque_lat_ds,
								v_def_lat_es,v_def_lat_cs, v_def_lat_ds,v_ataque_central_es,v_ataque_central_cs, v_ataque_central_ds,v_def_central_es,v_def_central_cs, v_def_central_ds,bola_parada,v_medio_cc, v_medio_cd, v_medio_ce,lat_dir, lat_esq,marcacao,soltura, cruzamento, cb_dir,  cb_esq, equilibrio_volante, total,polivalencia);
			eq_fora.setLugar(cursor2.getInt(31));	
		}
	    cursor2.close();
		
	}
	
	/**
	 * Searches weeks 1–11 in the same division for the match with home and away reversed. If
	 * several rows match, the last one wins.
	 */
	public void jogo_campeonato_anterior()
	{
		String query = "SELECT golos_casa, golos_fora FROM resultados WHERE semana <=11 and divisao = "+div+" and (id_casa = "+id_fora+" and id_fora = "+id_casa+")";
		Cursor cursor = sql_resultado.selectQuery(query);
		
		while(cursor.moveToNext())
		{
			golos_casa_ant = cursor.getInt(0);
			golos_fora_ant = cursor.getInt(1);
		}
		cursor.close();
	}
}
