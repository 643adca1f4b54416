/*
 * Shows the player's stadium and lets them pay for two upgrades: capacity level, up to 10, and
 * comfort, up to 5. onCreate loads the stadium, the team and the current round through
 * fillEstadio, fillEquipa and fillInfo, then fills the views, taking the cup and league ticket
 * prices from fixed tables. onClick checks the matching checkbox and the cash, then calls
 * upgradeNivel or upgradeComfort to write new values with UPDATE statements. It then restarts this
 * activity so every figure is reloaded from the database. Refusals appear as dialogs, and help
 * appears as a popup.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class stadium extends Activity implements View.OnClickListener{
	
	protected TextView tv = null;
	protected RelativeLayout fundo = null;
	protected TextView cap = null;
	protected TextView avg = null;
	protected TextView main = null;
	protected TextView price = null;
	protected TextView price_cup = null;
	protected TextView cost = null;
	protected TextView cash = null;
	protected TextView seats = null;
	/**
	 * Must be ticked before conf performs a level upgrade; ckb2 plays the same role for conf2 and
	 * comfort.
	 */
	protected CheckBox ckb = null;
	protected Button conf = null;
	protected CheckBox ckb2 = null;
	protected Button conf2 = null;
	protected TextView cost2 = null;
	protected TextView confort = null;
	
	protected Button help = null;
	
	/**
	 * Loaded once in onCreate and read unchanged by the upgrade methods, so their arithmetic
	 * starts from the values as they stood when the screen opened.
	 */
	private Equipa equipa = null;
	private Estadio estadio = null;
	private int id_player;
	/**
	 * Current round read from the info table; it stays 0 if that table is empty, which falls into
	 * the cheapest cup price tier.
	 */
	private int jornada;
	
	SqlHandler_equipa sql_equipa = null;
	SqlHandler_estadio sql_estadio = null;
	SqlHandler_info sql_info = null;
	
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium);

        
        // Needs an extras bundle; a missing id_player key makes getInt return 0, so every query
        // then targets id 0.
        id_player = this.getIntent().getExtras().getInt("id_player");
        // Handlers are created before their fill methods, which query through them using
        // id_player.
        sql_estadio = new SqlHandler_estadio(this);
        fillEstadio();
        sql_equipa = new SqlHandler_equipa(this);
        fillEquipa();
        sql_info = new SqlHandler_info(this);
        fillInfo();
        
        tv = (TextView) findViewById(R.id.statium_tv_chourico);
        fundo = (RelativeLayout) findViewById(R.id.stadium_rl);
        cap = (TextView) findViewById(R.id.stadium_seats);
		avg = (TextView) findViewById(R.id.statium_media_num);
		main = (TextView) findViewById(R.id.stadium_manut);
		price = (TextView) findViewById(R.id.stadium_league_ticket_price); 
		price_cup = (TextView) findViewById(R.id.stadium_cup_ticket_price);
		cost = (TextView) findViewById(R.id.statium_cost_num);
		cash = (TextView) findViewById(R.id.stadium_cash);
		seats = (TextView) findViewById(R.id.statium_label_seats_num);
		ckb = (CheckBox) findViewById(R.id.stadium_checkbox);
		conf = (Button) findViewById(R.id.bt_stadium_confirm);
		ckb2 = (CheckBox) findViewById(R.id.stadium_checkbox2);
		conf2 = (Button) findViewById(R.id.bt_stadium_confirm2);
		cost2 = (TextView) findViewById(R.id.statium_cost_num2);
		confort = (TextView) findViewById(R.id.stadium_confort);
		
		
		help = (Button) findViewById(R.id.bt_stadium_help);
		
		
        // Capacity is formatted with locale grouping, for example 12000 shows as 12,000 in an
        // English locale.
        cap.setText("Seats: "+NumberFormat.getIntegerInstance().format(estadio.getLotacao()));
        cap.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
		avg.setText(NumberFormat.getIntegerInstance().format(estadio.getMedia_espectadores_epoca()));
		main.setText("Maintenance Cost: "+NumberFormat.getIntegerInstance().format(estadio.getManutencao()));
		
        main.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
		
		
		
		// The text of price_cup is chosen below from the round tiers.
		price_cup.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
		
		//backgrounds brancos
		avg.setBackgroundColor(Color.WHITE);
		cost.setBackgroundColor(Color.WHITE);
		seats.setBackgroundColor(Color.WHITE);
		cost2.setBackgroundColor(Color.WHITE);
		
		
		// This activity handles both confirm buttons and the help button itself, and onClick tells
		// them apart by comparing the view.
		conf.setOnClickListener(this);
		conf2.setOnClickListener(this);
		
		help.setOnClickListener(this);
		
		// Tiers: rounds up to 4 cost 20, 5 to 8 cost 40, 9 to 10 cost 60, 11 to 14 cost 80, 15 to
		// 18 cost 120, and anything above 18 costs 200. For example, round 9 fails the first two
		// tests and shows 60. Each lower-bound test repeats what the earlier branches already
		// ruled out.
		if(jornada <= 4){
			price_cup.setText("Next Cup's game ticket price: 20");
		} else if (jornada > 4 && jornada <= 8){
			price_cup.setText("Next Cup's game ticket price: 40");
		} else if (jornada > 8 && jornada <= 10){
			price_cup.setText("Next Cup's game ticket price: 60");
		} else if (jornada > 10 && jornada <= 14){
			price_cup.setText("Next Cup's game ticket price: 80");
		} else if (jornada > 14 && jornada <= 18){
			price_cup.setText("Next Cup's game ticket price: 120");
		} else {
			price_cup.setText("Next Cup's game ticket price: 200");
		}
        
        
        //stadium upgrate
        if(estadio.getNivel() < 10){
        	// Below level 10 the seats and price of the next step are shown. The cash line is set
        	// the same way in both branches.
        	seats.setText("+"+NumberFormat.getIntegerInstance().format(estadio.getAumento_assentos()));
        	cost.setText(NumberFormat.getIntegerInstance().format(estadio.getAumento_euros()));
        	cash.setText("Cash: "+NumberFormat.getIntegerInstance().format(equipa.getEurosCaixa()));
            cash.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        } else {
        	// At level 10 or higher, text takes the place of both numbers.
        	seats.setText("Fully upgrated");
        	cost.setText("Fully upgrated");
        	cash.setText("Cash: "+NumberFormat.getIntegerInstance().format(equipa.getEurosCaixa()));
            cash.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        }
        
        //stadium comfort upgrate
        if(estadio.getConforto() < 5){
        	// Below comfort 5, the price of the next comfort step is shown.
        	cost2.setText(NumberFormat.getIntegerInstance().format(estadio.getCusto_upg_conforto()));
        } else {
        	cost2.setText("Fully upgrated");
        }
        
        // The league price depends on division and comfort. Divisions 5 and 4 share 21, 23, 25 and
        // 26 for comfort 1 to 4; any other comfort value gets 29. Division 3 uses 31 to 39,
        // division 2 uses 51 to 59, and every other division number uses 76 to 84. For example,
        // division 3 at comfort 2 shows 33. The steps +2, +2, +1, +3 match the help popup text.
        if(equipa.getDivisao() == 5){
        	int apoio = estadio.getConforto();
        	int apoio2;
        	if(apoio == 1){
        		apoio2 = 21;
        	} else if(apoio == 2){
        		apoio2 = 23;
        	} else if(apoio == 3){
        		apoio2 = 25;
        	} else if(apoio == 4){
        		apoio2 = 26;
        	} else {
        		apoio2 = 29;
        	}
        	price.setText("League's ticket price: "+NumberFormat.getIntegerInstance().format(apoio2));
        	price.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        } else if(equipa.getDivisao() == 4){
        	int apoio = estadio.getConforto();
        	int apoio2;
        	if(apoio == 1){
        		apoio2 = 21;
        	} else if(apoio == 2){
        		apoio2 = 23;
        	} else if(apoio == 3){
        		apoio2 = 25;
        	} else if(apoio == 4){
        		apoio2 = 26;
        	} else {
        		apoio2 = 29;
        	}
        	price.setText("League's ticket price: "+NumberFormat.getIntegerInstance().format(apoio2));
        	price.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        } else if(equipa.getDivisao() == 3){
        	int apoio = estadio.getConforto();
        	int apoio2;
        	if(apoio == 1){
        		apoio2 = 31;
        	} else if(apoio == 2){
        		apoio2 = 33;
        	} else if(apoio == 3){
        		apoio2 = 35;
        	} else if(apoio == 4){
        		apoio2 = 36;
        	} else {
        		apoio2 = 39;
        	}
        	price.setText("League's ticket price: "+NumberFormat.getIntegerInstance().format(apoio2));
        	price.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        } else if(equipa.getDivisao() == 2){
        	int apoio = estadio.getConforto();
        	int apoio2;
        	if(apoio == 1){
        		apoio2 = 51;
        	} else if(apoio == 2){
        		apoio2 = 53;
        	} else if(apoio == 3){
        		apoio2 = 55;
        	} else if(apoio == 4){
        		apoio2 = 56;
        	} else {
        		apoio2 = 59;
        	}
        	price.setText("League's ticket price: "+NumberFormat.getIntegerInstance().format(apoio2));
        	price.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        } else {
        	int apoio = estadio.getConforto();
        	int apoio2;
        	if(apoio == 1){
        		apoio2 = 76;
        	} else if(apoio == 2){
        		apoio2 = 78;
        	} else if(apoio == 3){
        		apoio2 = 80;
        	} else if(apoio == 4){
        		apoio2 = 81;
        	} else {
        		apoio2 = 84;
        	}
        	price.setText("League's ticket price: "+NumberFormat.getIntegerInstance().format(apoio2));
        	price.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        }
        
        // The button labels follow the same limits as onClick: level below 10, comfort 4 or less.
        if(estadio.getNivel() < 10){
        	conf.setText("Upgrade");
        }else{
        	conf.setText("Maximum");
        }
        
        if(estadio.getConforto() <= 4){
        	conf2.setText("Upgrade");
        }else{
        	conf2.setText("Maximum");
        }
        
        // Comfort is shown as a whole number, for example "Comfort: 3 out of 5 Stars".
        confort.setText("Comfort: "+NumberFormat.getIntegerInstance().format(estadio.getConforto()) + " out of 5 Stars");
        confort.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        //club colors
		fundo.setBackgroundColor(Color.parseColor(equipa.getCorPrincipal()));
		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
        
        
        tv.setText(estadio.getNome());


	}
	
	/**
	 * Each upgrade goes ahead only when the limit is not yet reached, its checkbox is ticked and
	 * cash is strictly above the price. Cash equal to the price falls through to the
	 * not-enough-money dialog: 50,000 in cash against a 50,000 upgrade is refused.
	 */
	public void onClick(View v) {
        if (v == conf) {
        	if( estadio.getNivel() < 10 && ckb.isChecked() == true && equipa.getEurosCaixa() > estadio.getAumento_euros()){
        		// upgradeNivel must run before the fields are nulled, because it reads them.
        		// Afterwards the handlers are closed and a new stadium activity with the same
        		// id_player replaces this one. The new level, capacity and cash are therefore read
        		// back from the database rather than changed in memory.
        		upgradeNivel();
        		sql_equipa.close();
        		sql_estadio.close();
        		sql_info.close();
        		estadio = null;
        		equipa = null;
        	 	Intent i = new Intent(this, stadium.class);
        	 	i.putExtra("id_player", id_player);
        	 	startActivity(i);
        	 	finish();
        	}else if( estadio.getNivel() < 10 && ckb.isChecked() == false && equipa.getEurosCaixa() > estadio.getAumento_euros()){
        		showPopUp2();
        	}else if( estadio.getNivel() == 10){
        		showPopUp1();
        	} else {
        		showPopUp3();
        	}
        } if (v == conf2 ){
        	// Same sequence as the level branch, with comfort capped at 5 and the comfort price
        	// used instead.
        	if( estadio.getConforto() < 5 && ckb2.isChecked() == true && equipa.getEurosCaixa() > estadio.getCusto_upg_conforto()){
        		upgradeComfort();
        		sql_equipa.close();
        		sql_estadio.close();
        		sql_info.close();
        		estadio = null;
        		equipa = null;
        	 	Intent i = new Intent(this, stadium.class);
        	 	i.putExtra("id_player", id_player);
        	 	startActivity(i);
        	 	finish();
        	}else if(estadio.getConforto() < 5 && ckb2.isChecked() == false && equipa.getEurosCaixa() > estadio.getCusto_upg_conforto()){
        		showPopUp2();
        	}else if( estadio.getConforto() == 5){
        		showPopUp1();
        	}else{
        		showPopUp3();
        	}
        }
        if( v == help){
        	   // popup_help is inflated twice. One copy serves only as the view passed to
        	   // showAtLocation; the other becomes the popup content, whose Tv2 and bt_pp_skip
        	   // views are set up below.
        	   LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        	   
               View layout = inflater.inflate(R.layout.popup_help, null);
               // Full width and wrapped height. The last argument makes the popup focusable so it
               // receives input while shown.
               PopupWindow popupWindow = new PopupWindow(
         		      inflater.inflate(R.layout.popup_help, null, false),
         		      LayoutParams.FILL_PARENT, 
         		      LayoutParams.WRAP_CONTENT, 
         		      true);
         		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
         		
         		popupWindow.setFocusable(true);
         		
         		TextView help = (TextView) popupWindow.getContentView().findViewById(R.id.Tv2);
         		Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
         		
         		help.setText("* upgrade to lvl 2 comfort: + 2 ticket price\n" +
         				"* upgrade to lvl 3 comfort: + 2 ticket price\n" +
         				"* upgrade to lvl 4 comfort: + 1 ticket price\n" +
         				"* upgrade to lvl 5 comfort: + 3 ticket price\n\n" +
         				"The comfort don't add any cost to maintenance, more seats do\n ");
         		
         		// The skip button is the popup's close control; dismissing it leaves the activity
         		// as it was.
         		bt_skip.setOnClickListener(new View.OnClickListener() {
	               @Override
	               public void onClick(View v) {
	                   popupWindow.dismiss();
	               }
         		});
        }
	}
	
	/**
	 * Reached from the final else of either upgrade branch, which covers cash not above the price.
	 */
	private void showPopUp3() {
		
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You don't have the enough money to upgrade");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Do nothing but close the dialog
					}
				});


			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		
		return;
	}
	
	/**
	 * Shown when the level is exactly 10 or the comfort is exactly 5.
	 */
	private void showPopUp1() {
		
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Not possible to upgrade more");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Do nothing but close the dialog
					}
				});


			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		
		return;
	}
	
	/**
	 * Shown when an upgrade is within its limit and affordable but its checkbox is unticked.
	 */
	private void showPopUp2() {
		
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("If you want to upgrade you must click on check first");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Do nothing but close the dialog
					}
				});


			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		
		return;
	}
	
	/**
	 * Reads the estadios row with the team's id and passes columns 0 to 9 in order to the Estadio
	 * constructor. With no row, estadio stays null and onCreate fails on its first getter; with
	 * several rows, the last one wins.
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
	
	/**
	 * Reads only columns 0 to 11 of the team row and uses the twelve-argument Equipa constructor,
	 * so this screen's Equipa receives fewer values than the one built on the finances screen. The
	 * last matching row wins.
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
			
			
			equipa_info = new Equipa(id, nome_equipa, nome_curto, path, caixa, tv_weak , tv_year,
					bilheteira_weak, bilheteira_year, merchadising_weak, merchadising_year,
					salarios_weak);
			equipa = equipa_info;
		}
		cursor.close();
	}
	
	/**
	 * Selects jornada from every info row and keeps the last one read; with no rows, jornada keeps
	 * its default of 0.
	 */
	public void fillInfo(){
		String query = "SELECT jornada FROM info";
		Cursor cursor = sql_info.selectQuery(query);
		
        while (cursor.moveToNext()) {
        	jornada = cursor.getInt(0);
        }
        cursor.close();
	}
	
	/**
	 * Issues four estadios updates and one equipas update, all computed from the objects loaded in
	 * onCreate. Example: level 3, 10,000 seats, a 2,000-seat step costing 50,000 and cash of
	 * 120,000 give level 4, a maximum of 12,000 and cash of 70,000. Yearly and weekly maintenance
	 * each rise by 50,000.
	 */
	public void upgradeNivel(){
		//upgrade nivel
		String query_nivel = "UPDATE estadios SET nivel = "+(estadio.getNivel()+1)+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_nivel);
        
        //upgrade max capacidade
    	String query_cap = "UPDATE estadios SET maximo = "+(estadio.getAumento_assentos()+estadio.getLotacao())+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_cap);
        
        //custos manutenção
        int custo_manut_ano;
        int custo_manut_semana;
        
        // Yearly and weekly maintenance each grow by the same amount, the full upgrade price.
        custo_manut_ano = estadio.getManutencao_year()+estadio.getAumento_euros();
        custo_manut_semana = estadio.getManutencao_weak()+estadio.getAumento_euros();
        
        String query_manut_year = "UPDATE estadios SET man_year = "+custo_manut_ano+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_manut_year);
        String query_manut_weak = "UPDATE estadios SET man_weak = "+custo_manut_semana+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_manut_weak);

        
        //equipa caixa
        int caixa = equipa.getEurosCaixa();
        // onClick calls this only when cash is strictly above the price, so the stored cash stays
        // above zero.
        int total_subtracted = caixa - estadio.getAumento_euros(); 
        String query_equipa = "UPDATE equipas SET caixa = "+total_subtracted+" WHERE id = "+id_player;
        sql_equipa.executeQuery(query_equipa);
	}
	
	/**
	 * Follows the same steps as upgradeNivel for comfort. It raises comfort by one, adds the
	 * comfort price to yearly and weekly maintenance and subtracts it from cash; seating capacity
	 * is not touched. For example, comfort 2 with a 30,000 price and cash of 100,000 becomes
	 * comfort 3 with cash of 70,000.
	 */
	public void upgradeComfort(){
		//upgrade general comfort
		String query_nivel = "UPDATE estadios SET comfort = "+(estadio.getConforto()+1)+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_nivel);

        //custos manutenção
        int custo_manut_ano;
        int custo_manut_semana;
        
        custo_manut_ano = estadio.getManutencao_year()+estadio.getCusto_upg_conforto();
        custo_manut_semana = estadio.getManutencao_weak()+estadio.getCusto_upg_conforto();
        
        String query_manut_year = "UPDATE estadios SET man_year = "+custo_manut_ano+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_manut_year);
        String query_manut_weak = "UPDATE estadios SET man_weak = "+custo_manut_semana+" WHERE id = "+id_player;
        sql_estadio.executeQuery(query_manut_weak);

        
        //equipa caixa
        int caixa = equipa.getEurosCaixa();
        int total_subtracted = caixa - estadio.getCusto_upg_conforto(); 
        String query_equipa = "UPDATE equipas SET caixa = "+total_subtracted+" WHERE id = "+id_player;
        sql_equipa.executeQuery(query_equipa);
	}
}
