/*
 * Presents one player on the transfer market and lets the user's club buy him. onCreate reads
 * three ids from the launching Intent and loads the player into j. It loads the selling club into
 * eq, whose name and colours style the screen, and the buying club into eq_player, then fills the
 * views. The asking price comes from valorJog, which re-reads the selling club's average overall
 * on each call and scales the player's stored value. Confirming with enough cash and a squad count
 * other than 25 runs transferir_jogador's SQL updates and opens main_game. Both database handlers
 * are closed when the screen is left by confirming or by BACK.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Launched with extras id_j, id_e and id_player; it is its own click listener, so the confirm
 * button is routed to onClick below.
 */
public class Player_buy_tmarket extends Activity implements View.OnClickListener {
    /**
     * Ids from the Intent extras: id_jog is the player, id_eq the selling club and id_eq_player
     * the buying club. overall_eq holds the selling club's average overall and is refreshed by
     * fillStatsEquipas on each price calculation.
     */
    private int id_jog, id_eq, id_eq_player, overall_eq;
	/**
	 * The player on sale, built by fillPlayer; it stays null if no row matches id_jog, and the
	 * reads of j later in onCreate would then throw.
	 */
	private Jogador j;

	/**
	 * eq is the selling club (row id_eq) and eq_player the buying club (row id_eq_player). Both
	 * are loaded once in onCreate and never reloaded, so the cash check in onClick uses the
	 * balance read at creation.
	 */
	private Equipa eq, eq_player;
	
	protected TextView club, p_name, position, wage,
		cash_label, PAt_label, wage_label, min_label, cash;
	
	/**
	 * Opened in onCreate; closed in onClick after a transfer or in onKeyDown on BACK.
	 */
	SqlHandler_jogador sql_jogador;
	SqlHandler_equipa sql_equipa;
	/**
	 * The *_label views only receive a colour, while the p_ views below receive the player's
	 * attribute numbers.
	 */
	protected TextView hand_label;
    protected TextView conc_label;
    protected TextView def_label;
    protected TextView pas_label;
    protected TextView atk_label;
    protected TextView skl_label;
    protected TextView p_hand;
    protected TextView p_conc;
    protected TextView p_def;
    protected TextView p_pas;
    protected TextView p_atk;
    protected TextView p_skl;
    protected RelativeLayout fundo;
    protected RelativeLayout fundo2;
	protected Button bt_yes;
	protected TextView min_value;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_buy_transfer_market);
		Bundle extras = getIntent().getExtras();
		id_jog = extras.getInt("id_j");
		id_eq = extras.getInt("id_e");
		id_eq_player = extras.getInt("id_player");
		
		/* ---------------- DB connections ---------------- */
        sql_jogador = new SqlHandler_jogador(this);
        // fillPlayer must run after sql_jogador exists because it queries through it, and
        // fillEquipa likewise after sql_equipa. Both must finish before the view binding below,
        // which dereferences j, eq and eq_player.
        fillPlayer();
        sql_equipa = new SqlHandler_equipa(this);
        fillEquipa();

		fundo = (RelativeLayout) findViewById(R.id.transf_player_fundo);
		fundo2 = (RelativeLayout) findViewById(R.id.transf_player_fundoSecundario);
		
		club = (TextView) findViewById(R.id.transf_player_club); 
        p_name = (TextView) findViewById(R.id.transf_player_name);
        position = (TextView) findViewById(R.id.transf_player_pos);
        wage = (TextView) findViewById(R.id.transf_player_wage);
        min_value = (TextView) findViewById(R.id.transf_player_minValue);
        cash = (TextView) findViewById(R.id.transf_player_cash_num);
        p_hand = (TextView) findViewById(R.id.transf_player_LabelHand);
        p_conc = (TextView) findViewById(R.id.transf_player_LabelConc);
        p_def = (TextView) findViewById(R.id.transf_player_LabelDef); 
        p_pas = (TextView) findViewById(R.id.transf_player_LabelPass); 
        p_atk = (TextView) findViewById(R.id.transf_player_LabelAtk); 
        p_skl = (TextView) findViewById(R.id.transf_player_LabelSkill); 
        hand_label = (TextView) findViewById(R.id.transf_player_hand);
        conc_label = (TextView) findViewById(R.id.transf_player_conc);
        def_label = (TextView) findViewById(R.id.transf_player_def);
        pas_label = (TextView) findViewById(R.id.transf_player_pass);
        atk_label = (TextView) findViewById(R.id.transf_player_atk);
        skl_label = (TextView) findViewById(R.id.transf_player_skill);
        PAt_label = (TextView) findViewById(R.id.transf_player_row_attributes);
        wage_label = (TextView) findViewById(R.id.transf_player_wage_label);
        min_label = (TextView) findViewById(R.id.transf_player_min_label);
        cash_label = (TextView) findViewById(R.id.transf_player_cash_label);
        bt_yes = (Button) findViewById(R.id.bt_transfer_yes);
        
        bt_yes.setOnClickListener(this);
		
		// fundos
		fundo.setBackgroundColor(Color.parseColor(eq.getCorPrincipal()));
		// Color.parseColor throws IllegalArgumentException for a string it can't parse, so the
		// club's colour columns must hold strings in a format it accepts.
		fundo2.setBackgroundColor(Color.parseColor(eq.getCorSecundaria()));
		
		// nomes e constants
		club.setText(eq.getNome());
		club.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		p_name.setText(j.getNome());
		p_name.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		position.setText(j.getPosicao());
		position.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		wage.setText(NumberFormat.getIntegerInstance().format(j.getSalario()));
		wage.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		// Shows the same formula onClick later checks and charges, because all of them call
		// valorJog.
		min_value.setText(NumberFormat.getIntegerInstance().format(valorJog()));
		min_value.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		// The cash shown is the buying club's, although the rest of the screen uses the selling
		// club's name and colours.
		cash.setText(NumberFormat.getIntegerInstance().format(eq_player.getEurosCaixa()));
		cash.setTextColor(Color.parseColor(eq.getCorSecundaria()));
        p_hand.setText(Integer.toString(j.getHandling()));
        p_hand.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        p_conc.setText(Integer.toString(j.getConcentration()));
        p_conc.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        p_def.setText(Integer.toString(j.getDefence()));
        p_def.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        p_pas.setText(Integer.toString(j.getPassing()));
        p_pas.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        p_atk.setText(Integer.toString(j.getAttacking()));
        p_atk.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        p_skl.setText(Integer.toString(j.getSkill()));
        p_skl.setTextColor(Color.parseColor(eq.getCorPrincipal()));

        hand_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        conc_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        def_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        pas_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        atk_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        skl_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        PAt_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
        min_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
        cash_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
        wage_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
	} 
	
	@Override
	public void onClick(View v) {
		// Only the confirm button is wired to this listener.
		if(v == bt_yes) {
			// The cash check runs first, so a club short of money sees the cash warning even when
			// its squad is also at 25.
			if(eq_player.getEurosCaixa() < valorJog())
				showPopUp1();
			else {
				// Blocks the purchase only when the squad count is exactly 25.
				if(eq_player.getNumJogadores() == 25)
					showPopUp4();
				else {
					// Passes the field j, the buyer id and the selling club. valorJog is evaluated
					// again here, which re-runs the average query.
					transferir_jogador(j, id_eq_player, eq, valorJog());
					
					// main_game receives only the buyer id, under the same key this screen read it
					// from.
					Intent intent = new Intent(this, main_game.class);
					intent.putExtra("id_player", id_eq_player);
					// The handlers are closed before main_game starts and this activity finishes,
					// since nothing here uses them after the transfer.
					sql_jogador.close();
					sql_equipa.close();
				    startActivity(intent);
				    finish();
				}
			}
		}
	}
	
	/*
	 * Tecla BACK: fecha as ligações à BD e termina a actividade
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
	    // BACK closes both handlers and finishes the activity, and returning false reports the key
	    // as not consumed. Other keys go to the default handling.
	    if(keyCode==KeyEvent.KEYCODE_BACK) {
	    	sql_jogador.close();
	    	sql_equipa.close();
	    	finish();
	    	return false;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The price is (indiceO + indiceM + 0.18) times the player's stored value, truncated to int.
	 * indiceM grows as the selling club's average overall falls relative to the player's overall,
	 * and indiceO grows with the player's own overall. The multiplier ranges from 2.18 (1.00 +
	 * 1.00 + 0.18) to 2.76 (1.31 + 1.27 + 0.18).
	 */
	private int valorJog() {
		double overall = j.getOverall();
		int value = j.getValor();
		double indiceO, indiceM;
		
		// Refreshes overall_eq before the ratio tests. If the query returns no row, overall_eq
		// keeps its last value, 0 at first, which gives a ratio of 0 and lands in the 1.27 band
		// when the player's overall is positive.
		fillStatsEquipas();
		
		// The first two branches both give 1.00, so any ratio above 1.0 gets 1.00. A ratio of
		// exactly 1.0 falls in the 1.15 band, exactly 0.75 in the 1.22 band and exactly 0.5 in the
		// 1.27 band.
		if(overall_eq/j.getOverall() >= 2.0)
			indiceM = 1.00;
		else if(overall_eq/j.getOverall() > 1.0 && overall_eq/j.getOverall() < 2.0)
			indiceM = 1.00;
		else if(overall_eq/j.getOverall() <= 1.0 && overall_eq/j.getOverall() > 0.75)
			indiceM = 1.15;
		else if(overall_eq/j.getOverall() <= 0.75 && overall_eq/j.getOverall() > 0.5)
			indiceM = 1.22;
		else
			indiceM = 1.27;
		
		// Each boundary belongs to the upper band: 80 gives 1.31, 70 gives 1.28, 60 gives 1.25 and
		// 50 gives 1.15. Anything under 50 gives 1.00.
		if(overall >= 80)
			indiceO = 1.31;
		else if(overall >= 70 && overall < 80)
			indiceO = 1.28;
		else if(overall >= 60 && overall < 70)
			indiceO = 1.25;
		else if(overall >= 50 && overall < 60)
			indiceO = 1.15;
		else
			indiceO = 1.00;

		// Example: an overall of 72 (indiceO 1.28) and a ratio of 0.9 (indiceM 1.15) give a
		// multiplier of 2.61. With a stored value of 100000 the price is close to 261000, and the
		// cast drops any fractional part.
		return (int) ((indiceO+indiceM+0.18)*value);
	}
	
	public void fillStatsEquipas() {
		// Averages overall over the selling club's players. Grouping by the filtered id_eq yields
		// at most one row, and the id is concatenated straight into the SQL text.
		String query = "SELECT id_eq, avg(overall) FROM jogadores WHERE id_eq = "+id_eq+" Group by id_eq";
        Cursor cursor = sql_jogador.selectQuery(query);
        while (cursor.moveToNext()) {
            // getInt truncates the average, so for example 67.8 becomes 67.
            overall_eq = cursor.getInt(1);
        }
    	cursor.close();
    }
	
	/**
	 * Shows the not-enough-cash warning. The Close button's listener does nothing, so pressing it
	 * just dismisses the dialog.
	 */
	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("CAN´T BUY!\n" +
								"You don't have enough cash"); 
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int which) { 
				// Do nothing but close the dialog 
			} 
		});

		// Remember, create doesn't show the dialog 
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	/**
	 * Same dialog shape as showPopUp1, shown when the buying club's squad count is 25.
	 */
	private void showPopUp4() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!"); 
		helpBuilder.setMessage("CAN´T BUY!\n" +
				"You can't have more than 25 players"); 
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
		// Do nothing but close the dialog 
		} 
		});

		// Remember, create doesn't show the dialog 
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	/**
	 * Loads the jogadores row for id_jog, reading columns 0 to 17 by position into the Jogador
	 * constructor, so it depends on the table's column order. If several rows matched, the last
	 * one would win; if none match, j is left unchanged.
	 */
	public void fillPlayer() {
        String query = "SELECT * FROM jogadores WHERE id_jog = "+id_jog;
        Cursor cursor = sql_jogador.selectQuery(query);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            int id_j = cursor.getInt(1);
            String name = cursor.getString(2);
            String posicao = cursor.getString(3);
            int handling = cursor.getInt(4);
            int concentration = cursor.getInt(5);
            int defence = cursor.getInt(6);
            int passing = cursor.getInt(7);
            int attacking = cursor.getInt(8);
            int skill = cursor.getInt(9);
            int playTime = cursor.getInt(10);
            int lesoes = cursor.getInt(11);
            int motivacao = cursor.getInt(12);
            int suspensoes = cursor.getInt(13);
            double golos = cursor.getDouble(14);
            double mop = cursor.getDouble(15);
            int valor = cursor.getInt(16);
            int salario = cursor.getInt(17);
            
            j = new Jogador(id, id_j, name, posicao, handling, concentration, defence,
                    passing, attacking, skill, playTime, lesoes, motivacao, suspensoes,
                    golos, mop, valor, salario);
        }
        cursor.close();
    }
	
	// preencher todos os dados da equipa
    public void fillEquipa() {
        /** ------------------------ Team data ----------------------------- **/
        // team 1
        String query = "SELECT * FROM equipas WHERE id = " + id_eq;
        // Each of the two blocks reads one equipas row by position. Columns 29 to 31 are skipped
        // and column 32 is read as the league id, so the table's column order must match these
        // indices. Columns 16 and 27 hold integers that become booleans only when they equal 1.
        Cursor cursor = sql_equipa.selectQuery(query);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            
            String name = cursor.getString(1);
            
            String corPrim = cursor.getString(2);
            String corSec = cursor.getString(3);
            
            int finances = cursor.getInt(4);
            int att = cursor.getInt(5);
            int total_pts = cursor.getInt(6);
            int ev = cursor.getInt(7);
            int ed = cursor.getInt(8);
            int derr = cursor.getInt(9);
            int gm = cursor.getInt(10);
            int gs = cursor.getInt(11);
            int josc = cursor.getInt(12);
            int vitorias = cursor.getInt(13);
            int derrotas = cursor.getInt(14);
            int pontos = cursor.getInt(15);
            
            boolean resul_jornadas = (cursor.getInt(16) == 1);
            
            int transf_in = cursor.getInt(17);
            int transf_out = cursor.getInt(18);
            int premios = cursor.getInt(19);
            int salarios = cursor.getInt(20);
            int ev_casa = cursor.getInt(21);
            int ed_casa = cursor.getInt(22);
            int derr_casa = cursor.getInt(23);
            int ev_fora = cursor.getInt(24);
            int ed_fora = cursor.getInt(25);
            int derr_fora = cursor.getInt(26);
            
            boolean treino_campo = (cursor.getInt(27) == 1);
            int tipo_treino = cursor.getInt(28);
            
            int id_liga = cursor.getInt(32);
            
             // build the Team object from the DB row
            eq = new Equipa(id, name, corPrim, corSec, finances, att, total_pts, 
            		ev, ed, derr, gm, gs, josc, vitorias, derrotas, pontos,
            		resul_jornadas, transf_in, transf_out, premios, salarios,
            		ev_casa, ed_casa, derr_casa, ev_fora, ed_fora, derr_fora, treino_campo, tipo_treino, id_liga);
        }
        // The first cursor is closed before the buyer's query runs. The second block repeats the
        // same mapping for id_eq_player into eq_player.
        cursor.close();
        
        // team 2
        String query2 = "SELECT * FROM equipas WHERE id = " + id_eq_player;
        Cursor cursor2 = sql_equipa.selectQuery(query2);
        while (cursor2.moveToNext()) {
            int id = cursor2.getInt(0);
            
            String name = cursor2.getString(1);
            
            String corPrim = cursor2.getString(2);
            String corSec = cursor2.getString(3);
            
            int finances = cursor2.getInt(4);
            int att = cursor2.getInt(5);
            int total_pts = cursor2.getInt(6);
            int ev = cursor2.getInt(7);
            int ed = cursor2.getInt(8);
            int derr = cursor2.getInt(9);
            int gm = cursor2.getInt(10);
            int gs = cursor2.getInt(11);
            int josc = cursor2.getInt(12);
            int vitorias = cursor2.getInt(13);
            int derrotas = cursor2.getInt(14);
            int pontos = cursor2.getInt(15);
            
            boolean resul_jornadas = (cursor2.getInt(16) == 1);
            
            int transf_in = cursor2.getInt(17);
            int transf_out = cursor2.getInt(18);
            int premios = cursor2.getInt(19);
            int salarios = cursor2.getInt(20);
            int ev_casa = cursor2.getInt(21);
            int ed_casa = cursor2.getInt(22);
            int derr_casa = cursor2.getInt(23);
            int ev_fora = cursor2.getInt(24);
            int ed_fora = cursor2.getInt(25);
            int derr_fora = cursor2.getInt(26);
            
            boolean treino_campo = (cursor2.getInt(27) == 1);
            int tipo_treino = cursor2.getInt(28);
            
            int id_liga = cursor2.getInt(32);
            
             // build the Team object from the DB row
            eq_player = new Equipa(id, name, corPrim, corSec, finances, att, total_pts, 
            		ev, ed, derr, gm, gs, josc, vitorias, derrotas, pontos,
            		resul_jornadas, transf_in, transf_out, premios, salarios,
            		ev_casa, ed_casa, derr_casa, ev_fora, ed_fora, derr_fora, treino_campo, tipo_treino, id_liga);
        }
        cursor2.close();
    }
    
    /**
     * Moves player j to club idEquipa and settles the fee between idEquipa (the buyer) and equipa
     * (the seller) through five separate UPDATE statements, then sets the player's local club id.
     * The parameter j shadows the field of the same name, and onClick passes the field itself.
     * Example with valor 261000: the buyer's transf_in rises and its caixa falls by 261000, while
     * the seller's transf_out and caixa both rise by 261000.
     */
    public void transferir_jogador(Jogador j, int idEquipa, Equipa equipa, int valor) {
    	// Atualiza o id da equipa do jogador na BD
    	String query = "UPDATE jogadores SET id_eq = " + idEquipa + " WHERE id_jog = " + j.getIdj();
	    // Reassigns the player's club first; the remaining four statements adjust the two clubs'
	    // transfer totals and cash.
	    sql_jogador.executeQuery(query);
	    
	    // Atualiza o valor de transferencias para entrada na BD (comprador)
	    String query2 = "UPDATE equipas SET transf_in = (transf_in + " + valor + ") WHERE id = " + idEquipa;
	    sql_equipa.executeQuery(query2);
	    
	    // Atualiza o valor de transferencias para saida na BD (vendedor)
	    String query3 = "UPDATE equipas SET transf_out = (transf_out + " + valor + ") WHERE id = " + equipa.getId();
	    sql_equipa.executeQuery(query3);
	    
	    // Atualiza o valor da conta do comprador
	    String query4 = "UPDATE equipas SET caixa = (caixa - " + valor + ") WHERE id = " + idEquipa;
	    sql_equipa.executeQuery(query4);
	    
	    // Atualiza o valor da conta do vendedor
	    String query5 = "UPDATE equipas SET caixa = (caixa + " + valor + ") WHERE id = " + equipa.getId();
	    sql_equipa.executeQuery(query5);
	    
	    // Atualiza o objecto local do jogador
	    j.setId_equipa(idEquipa);
    }
    
    /**
     * Returns true only if Integer.parseInt accepts the string. Anything it rejects, including
     * null or a number outside the int range, makes it return false.
     */
    public boolean checkIfNumber(String in) {

		try {
			Integer.parseInt(in);
			return true;
		} catch (NumberFormatException ex) {

		}
		return false;
	}
}
