/*
 * Shows one team's income and expense figures on a single read-only screen. onCreate reads the
 * id_player extra, then fillEstadio and fillEquipa each query their table for the row whose id
 * equals it and keep the last matching row in the estadio and equipa fields. Only after both
 * fields are set does onCreate look up its views, write each number through
 * NumberFormat.getIntegerInstance, and paint backgrounds and club colours. Nothing on this screen
 * writes to the database.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class finances extends Activity {
	
	/**
	 * Root layout whose background takes the team's main colour at the end of onCreate.
	 */
	protected RelativeLayout fundo = null;
	
	
	/**
	 * Weekly and yearly value fields come in pairs, one pair for each income or expense line; each
	 * is filled once in onCreate and not changed afterwards.
	 */
	protected TextView tv_weak = null;
	protected TextView tv_year = null;
	protected TextView merc_weak = null;
	protected TextView merc_year = null;
	protected TextView ticket_weak = null;
	protected TextView ticket_year = null;
	protected TextView maint_weak = null;
	protected TextView maint_year = null;
	protected TextView wages_weak = null;
	protected TextView wages_year = null;
	protected TextView actual_wages = null;
	protected TextView transf_in = null;
	protected TextView transf_out = null;
	protected TextView cash = null;
	protected TextView txt_fundo = null;
	protected TextView wages_label = null;
	protected TextView maint_label = null;
	
	/**
	 * Set by fillEquipa and fillEstadio. If a query returns no row the field stays null, and
	 * onCreate then throws a NullPointerException on the first getter it calls.
	 */
	private Equipa equipa = null;
	private Estadio estadio = null;
	private int id_player;
	/**
	 * Read from column 29 of the same equipas row as equipa but kept outside the Equipa object,
	 * and shown in the actual_wages field; stays 0 when no row matches.
	 */
	private int salarios;
	
	SqlHandler_equipa sql_equipa = null;
	SqlHandler_estadio sql_estadio = null;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finances);
        
        // Needs an extras bundle on the intent; if the bundle has no id_player key, Bundle.getInt
        // returns 0 and the queries look for the row with id 0.
        id_player = this.getIntent().getExtras().getInt("id_player");
        // Each handler must exist before its fill method runs, because the fill method queries
        // through it and uses the id_player read just above.
        sql_estadio = new SqlHandler_estadio(this);
        fillEstadio();
        sql_equipa = new SqlHandler_equipa(this);
        fillEquipa();
        
        tv_weak = (TextView) findViewById(R.id.finances_tv_Weaknum);
        tv_year = (TextView) findViewById(R.id.finances_tv_Yearnum);
        merc_weak = (TextView) findViewById(R.id.finances_merc_Weaknum);
        merc_year = (TextView) findViewById(R.id.finances_merc_Yearnum);
        ticket_weak = (TextView) findViewById(R.id.finances_ticket_Weaknum);
        ticket_year = (TextView) findViewById(R.id.finances_ticket_Yearnum);
        maint_weak = (TextView) findViewById(R.id.finances_main_Weaknum);
        maint_year = (TextView) findViewById(R.id.finances_main_Yearnum);
        wages_weak = (TextView) findViewById(R.id.finances_wages_Weaknum);
        wages_year = (TextView) findViewById(R.id.finances_wages_Yearnum);
        actual_wages = (TextView) findViewById(R.id.finances_actualwages_num);
        transf_in = (TextView) findViewById(R.id.finances_transf_num);
        transf_out = (TextView) findViewById(R.id.finances_transf2_num);
        cash = (TextView) findViewById(R.id.finances_cash_num);
        txt_fundo = (TextView) findViewById(R.id.finances_tv_finances);
        fundo = (RelativeLayout) findViewById(R.id.finances_RL_finances);
		wages_label = (TextView) findViewById(R.id.finances_wages_label);
		maint_label = (TextView) findViewById(R.id.finances_main_label);

        // getIntegerInstance groups digits by the default locale and rounds to a whole number, so
        // 1234567 appears as 1,234,567 in an English locale.
        tv_weak.setText(NumberFormat.getIntegerInstance().format(equipa.getDireitos_tv_weak()));
        tv_year.setText(NumberFormat.getIntegerInstance().format(equipa.getDireitos_tv_year()));
        merc_weak.setText(NumberFormat.getIntegerInstance().format(equipa.getMerchadising_weak()));
        merc_year.setText(NumberFormat.getIntegerInstance().format(equipa.getMerchadising_year()));
        ticket_weak.setText(NumberFormat.getIntegerInstance().format(equipa.getBilheteira_weak()));
        ticket_year.setText(NumberFormat.getIntegerInstance().format(equipa.getBilheteira_year()));
        // Maintenance figures come from the stadium row; every other figure comes from the team
        // row.
        maint_weak.setText(NumberFormat.getIntegerInstance().format(estadio.getManutencao_weak()));
        maint_year.setText(NumberFormat.getIntegerInstance().format(estadio.getManutencao_year()));
        wages_weak.setText(NumberFormat.getIntegerInstance().format(equipa.getSalarios_weak()));
        wages_year.setText(NumberFormat.getIntegerInstance().format(equipa.getSalarios_year()));
        actual_wages.setText(NumberFormat.getIntegerInstance().format(salarios));
        transf_in.setText(NumberFormat.getIntegerInstance().format(equipa.getTransfers_in()));
        transf_out.setText(NumberFormat.getIntegerInstance().format(equipa.getTransfers_out()));
        cash.setText(NumberFormat.getIntegerInstance().format(equipa.getEurosCaixa()));
        
        //text fields backgrounds
        
        tv_weak.setBackgroundColor(Color.WHITE);
        tv_year.setBackgroundColor(Color.WHITE);
        merc_weak.setBackgroundColor(Color.WHITE);
        merc_year.setBackgroundColor(Color.WHITE);
        ticket_weak.setBackgroundColor(Color.WHITE);
        ticket_year.setBackgroundColor(Color.WHITE);
        maint_weak.setBackgroundColor(Color.WHITE);
        maint_year.setBackgroundColor(Color.WHITE);
        wages_weak.setBackgroundColor(Color.WHITE);
        wages_year.setBackgroundColor(Color.WHITE);
        actual_wages.setBackgroundColor(Color.WHITE);
        transf_in.setBackgroundColor(Color.WHITE);
        transf_out.setBackgroundColor(Color.WHITE);
        cash.setBackgroundColor(Color.WHITE);
        // The value fields are white, while the wages and maintenance labels get a red background.
        wages_label.setBackgroundColor(Color.RED);
        maint_label.setBackgroundColor(Color.RED);
        
        
        
        //club colors
        txt_fundo.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
		// Both colour strings must be in a form Color.parseColor accepts, such as #RRGGBB;
		// otherwise it throws IllegalArgumentException and the screen fails to open.
		fundo.setBackgroundColor(Color.parseColor(equipa.getCorPrincipal()));
	}
	
	/**
	 * Builds the full Equipa from one equipas row. Columns 0 to 28 map in order, and column 32
	 * becomes the last constructor argument. Columns 29 to 31 are not passed, and column 29 goes
	 * to salarios instead. When several rows match, each pass overwrites equipa and salarios, so
	 * the last row wins.
	 */
	public void fillEquipa(){
		Equipa equipa_info;
		int id;
		String nome_equipa;
		String nome_curto;
		String path;
		int caixa;
		int tv_weak;
		int tv_year;
		int bilheteira_weak;
		int bilheteira_year;
		int merchadising_weak;
		int merchadising_year;
		int salarios_weak;
		int salarios_year;
		int media_balneario;
		int expectativa;
		int campo15;
		boolean bool_vencedor;
		int vitorias;
		int empates;
		int derrotas;
		int taca_substituto;
		int players_transf_fora;
		int players_transf_dentro;
		int trocas_permitidas;
		int transf_fora;
		int transf_dentro;
		int n10_player0;
		boolean bool_coluna27;
		int salarios_inicio;
		int campo32;
		
		String query = "SELECT * FROM equipas WHERE id = "+id_player;
		Cursor cursor = sql_equipa.selectQuery(query);
		
		while (cursor.moveToNext()) {
			id = cursor.getInt(0);
			nome_equipa = cursor.getString(1);
			nome_curto = cursor.getString(2);
			path = cursor.getString(3);
			caixa = cursor.getInt(4);
			tv_weak = cursor.getInt(5);
			tv_year = cursor.getInt(6);
			bilheteira_weak = cursor.getInt(7);
			bilheteira_year = cursor.getInt(8);
			merchadising_weak = cursor.getInt(9);
			merchadising_year = cursor.getInt(10);
			salarios_weak = cursor.getInt(11);
			salarios_year = cursor.getInt(12);
			media_balneario = cursor.getInt(13);
			expectativa = cursor.getInt(14);
			campo15 = cursor.getInt(15);
			bool_vencedor = false;
			// The flag is stored as an integer. Only the value 1 counts as true, so 0, 2 or -1 all
			// give false.
			if(cursor.getInt(16) == 1){
				bool_vencedor = true;
			}
			vitorias = cursor.getInt(17);
			empates = cursor.getInt(18);
			derrotas = cursor.getInt(19);
			taca_substituto = cursor.getInt(20);
			players_transf_fora = cursor.getInt(21);
			players_transf_dentro = cursor.getInt(22);
			trocas_permitidas = cursor.getInt(23);
			transf_fora = cursor.getInt(24);
			transf_dentro = cursor.getInt(25);
			n10_player0 = cursor.getInt(26);
			bool_coluna27 = false;
			// Same rule as above: only 1 sets the flag.
			if(cursor.getInt(27) == 1){
				bool_coluna27 = true;
			}
			salarios_inicio = cursor.getInt(28);
			campo32 = cursor.getInt(32);
			
			
			equipa_info = new Equipa(id, nome_equipa, nome_curto, path, caixa, tv_weak , tv_year,
					bilheteira_weak, bilheteira_year, merchadising_weak, merchadising_year,
					salarios_weak, salarios_year, media_balneario, expectativa, campo15,
					bool_vencedor, vitorias, empates, derrotas, taca_substituto,
					players_transf_fora, players_transf_dentro, trocas_permitidas,
					transf_fora, transf_dentro, n10_player0, bool_coluna27, salarios_inicio, campo32);
			equipa = equipa_info;
			salarios = cursor.getInt(29);
		}
		// Reached on zero rows as well, so the cursor is released whether or not a team was found.
		cursor.close();
	}
	
	/**
	 * Reads the estadios row with the same id as the team and passes columns 0 to 9 in order to
	 * the Estadio constructor. With no row, estadio stays null; with several, the last one wins.
	 */
	public void fillEstadio(){
		int id;
		String nomeEstadio;
		int assentos;
		int upg_assentos;
		int custo_manut;
		int custo_upg_estadio;
		int nivel_estadio;
		int media;
		int jogador_destaque;
		int manut_ano;
		
		Estadio estadio_info;
		
		String query = "SELECT * FROM estadios WHERE id = "+id_player;
		Cursor cursor = sql_estadio.selectQuery(query);
		
		while (cursor.moveToNext()) {
			id = cursor.getInt(0);
			nomeEstadio = cursor.getString(1);
			assentos = cursor.getInt(2);
			upg_assentos = cursor.getInt(3);
			custo_manut = cursor.getInt(4);
			custo_upg_estadio = cursor.getInt(5);
			nivel_estadio = cursor.getInt(6);
			media = cursor.getInt(7);
			jogador_destaque = cursor.getInt(8);
			manut_ano = cursor.getInt(9);
			
			estadio_info = new Estadio(id, nomeEstadio, assentos, upg_assentos, custo_manut, custo_upg_estadio, nivel_estadio, media, jogador_destaque, manut_ano);
			estadio = estadio_info;
		}
		cursor.close();
	}
}
