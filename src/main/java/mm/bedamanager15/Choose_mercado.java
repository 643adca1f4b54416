/*
 * Transfer-market search: it lists players of other teams whose names contain the typed text and
 * checks whether a chosen player may be bought. onCreate reads the user's team id from the intent
 * and loads every other team's players into five parallel lists. The OK button filters those
 * lists, matching both the stored name and its accent-stripped form, into a second set of lists
 * that the adapter shows. Tapping a row's buy button looks up the player's team and position,
 * counts squads in the database, and then either starts negotiation in Player_buy_tmarket or
 * explains the refusal. The database handler is closed before leaving by the back button or into
 * negotiation.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class Choose_mercado extends Activity implements OnClickListener {
	
	protected TextView result;
	protected Button bt_ok;
	private Button bt_back;
	private ListView list;
	/**
	 * Opened in onCreate; closed in onClick for bt_back and in goNegociate.
	 */
	SqlHandler_jogador sql_jogador;
	
	private String txt, txt1;
	/**
	 * id_eq_player is the user's team from the "id_player" extra; id_jogador and id_equipa
	 * describe the last tapped player, and ntotal through natk hold the counts from numPositions.
	 */
	private int result_num=0, id_eq_player, id_jogador, id_equipa, ntotal, ntotal_mine, ngk, ndef, nmed, natk;
	private String pos_jogador;
	
	/**
	 * Parallel lists filled by fillStats: index k in each list describes the same player, drawn
	 * from every team except the user's.
	 */
	private ArrayList<String> nomes = new ArrayList<String>();
	private ArrayList<Integer> id_e = new ArrayList<Integer>();
	private ArrayList<Integer> id_j = new ArrayList<Integer>();
	private ArrayList<Integer> salarios = new ArrayList<Integer>();
	private ArrayList<String> posicoes = new ArrayList<String>();
	
	/**
	 * The filtered subset shown in the list, kept in the same parallel order; cleared and refilled
	 * on each search.
	 */
	private ArrayList<String> nomes2 = new ArrayList<String>();
	private ArrayList<Integer> id_e2 = new ArrayList<Integer>();
	private ArrayList<Integer> id_j2 = new ArrayList<Integer>();
	private ArrayList<Integer> salarios2 = new ArrayList<Integer>();
	private ArrayList<String> posicoes2 = new ArrayList<String>();
	
	private ArrayList<String> clubs = new ArrayList<String>();
	
	/**
	 * Replacement table for removeAccents: the character at index p here replaces the character at
	 * index p of UNICODE, so both strings must keep the same length and order.
	 */
	private static final String PLAIN_ASCII = "AaEeIiOoUu"
		       +"AaEeIiOoUuYy"+"AaEeIiOoUuYy"+"AaOoNn"+"AaEeIiOoUuYy"+"AaCcOoUu";

   private static final String UNICODE = "\u00C0\u00E0\u00C8\u00E8\u00CC\u00EC\u00D2\u00F2\u00D9\u00F9"
		   +"\u00C1\u00E1\u00C9\u00E9\u00CD\u00ED\u00D3\u00F3\u00DA\u00FA\u00DD\u00FD"
		   +"\u00C2\u00E2\u00CA\u00EA\u00CE\u00EE\u00D4\u00F4\u00DB\u00FB\u0176\u0177"
		   +"\u00C3\u00E3\u00D5\u00F5\u00D1\u00F1"
		   +"\u00C4\u00E4\u00CB\u00EB\u00CF\u00EF\u00D6\u00F6\u00DC\u00FC\u0178\u00FF"
		   +"\u00C5\u00E5\u00C7\u00E7"
		   +"\u0150\u0151\u0170\u0171";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_mercado);
        
        // getExtras() must hold an "id_player" entry; fillStats below uses this id to exclude the
        // user's team, so it must be read first.
        id_eq_player = getIntent().getExtras().getInt("id_player");
        
        sql_jogador = new SqlHandler_jogador(this);
        fillStats();
        bt_ok = (Button) findViewById(R.id.bt_OK);
        bt_back = (Button) findViewById(R.id.choose_merc_exit);
        result = (TextView) findViewById(R.id.choose_merc_result);
        bt_ok.setOnClickListener(this);
        bt_back.setOnClickListener(this);
        
        list = (ListView) findViewById(R.id.choose_merc_ListView);
    	// The filtered lists are still empty at this point, so the list starts blank until the
    	// first search.
    	list.setAdapter(new MyCustomAdapterContract_transf(this, clubs, id_e2, id_j2, nomes2, posicoes2, salarios2));
		
    }
    
    @Override
    public void onClick(View v) {
        if(v==bt_ok){
        	EditText et = (EditText)findViewById(R.id.Your_offer);
			txt = et.getText().toString();
			
			// All five lists are cleared together so they stay index-aligned for the refill below.
			nomes2.clear(); id_e2.clear(); id_j2.clear(); salarios2.clear(); posicoes2.clear();
			
			// The input is meant to be a single line. More than one line clears the field and
			// shows a warning, but the loop below still searches with the text already held in
			// txt.
			String[] lines = txt.split("\r\n|\r|\n");
			if(lines.length>1){
				et.setText("");
				showPopUp5();
			}
			else if(txt.contains("\n")){
				et.setText("");
				showPopUp5();
			}
			
			for(int i=0; i<nomes.size(); i++){
				txt1 = removeAccents(nomes.get(i));
				
				// Case-insensitive substring match on the stored name. An empty query is contained
				// in every name, so every loaded player is listed.
				if(txt.equalsIgnoreCase(nomes.get(i)) || nomes.get(i).contains(txt) || nomes.get(i).toLowerCase().contains(txt.toLowerCase())){
					nomes2.add(nomes.get(i));
					id_e2.add(id_e.get(i));
					id_j2.add(id_j.get(i));
					salarios2.add(salarios.get(i));
					posicoes2.add(posicoes.get(i));
				}
				
				else if(txt.equalsIgnoreCase(txt1) || txt1.contains(txt) || txt1.toLowerCase().contains(txt.toLowerCase())){
					// Second chance against the accent-stripped name, so a plain-letter query can
					// find an accented name; because of the else, a name matched above is never
					// added twice.
					nomes2.add(nomes.get(i));
					id_e2.add(id_e.get(i));
					id_j2.add(id_j.get(i));
					salarios2.add(salarios.get(i));
					posicoes2.add(posicoes.get(i));
				}
			}
			
			// fillClubs appends its names to clubs each time it runs, and the adapter receives
			// clubs alongside the filtered lists.
			fillClubs();
			list.setAdapter(new MyCustomAdapterContract_transf(this, clubs, id_e2, id_j2, nomes2, posicoes2, salarios2));
			
			// Example: one match shows "1 Result"; zero or three matches show "0 Results" or "3
			// Results".
			result_num=nomes2.size();
			  if(result_num==1){
				  result.setText(Integer.toString(result_num)+" Result");
			  }
			  else{
				  result.setText(Integer.toString(result_num)+" Results");
			  }
		}
        if(v==bt_back){
        	// The handler is closed before returning to main_game, which receives the same team id
        	// so the game resumes for that team.
        	sql_jogador.close();
			Intent i = new Intent(this, main_game.class);
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			finish();
        }
    }
    
    // Maps each accented letter in UNICODE to the letter at the same index in PLAIN_ASCII
    public static String removeAccents(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean found = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters up to '~' are never looked up and are copied unchanged. Anything above
            // that goes through UNICODE.indexOf, and characters not in the table are copied as
            // they are.
            int pos = c <= '~' ? -1 : UNICODE.indexOf(c);
            if (pos > -1) {
                found = true;
                sb.append(PLAIN_ASCII.charAt(pos));
            } else {
                sb.append(c);
            }
        }
        // When nothing was replaced, the original String is returned rather than the builder's
        // copy, so an all-ASCII name comes back as the same instance.
        return found ? sb.toString() : text;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{    
		// Back is consumed, so this screen is left only through bt_back or by starting
		// negotiation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;  
		}
		return super.onKeyDown(keyCode, event);
	}
		
	private void showPopUp5( ) {
		Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Invalid Name");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) { }
		});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}
	
	public void onClicklv(View v) {
		// Acts only when the clicked view is the fifth child (index 4) of its enclosing TableRow.
		Button btnChild = (Button) ((TableRow) v.getParent()).getChildAt(4); 
		int pos = list.getPositionForView(v); 

		if (v == btnChild) {
			// The adapter's item at this row is cast to Integer and used as the player id.
			id_jogador = (Integer) list.getAdapter().getItem(pos);
			equipa_do_jogador(id_jogador);
			
			if(condicoesTransf()==0){
				goNegociate();
			}
			else{
				// On the refusal path, condicoesTransf runs its database counts a second time to
				// choose the message.
				abortTransf_txt(condicoesTransf());
			}
		}
	}
	
	/**
	 * Maps each refusal code from condicoesTransf to its dialog; 0 or any other code shows
	 * nothing.
	 */
	public void abortTransf_txt(int i){
		if(i==6){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 2 goalkeepers");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if(i==1){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if(i==2){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of 5 defenders");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if(i==3){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of 5 midfielders");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if(i==4){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of 3 forwards");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		else if(i==5){
			Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { }
			});
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}	
	}
	
	/**
	 * Requires equipa_do_jogador to have set id_equipa and pos_jogador first. The checks run in
	 * order and the first one that holds wins: the seller has fewer than 19 players (1); the
	 * player is DEF with exactly 5 DEF (2), MED with 5 MED (3), ATK with 3 ATK (4) or GK with 2 GK
	 * (6); or the user already has 25 or more players (5). A result of 0 lets the transfer go
	 * ahead. Example: a seller with 20 players including 5 DEF refuses a DEF with code 2.
	 */
	public int condicoesTransf(){
		int idError=0;
		numPositions();
		
		 if(ntotal<19){
			 idError=1;
		 }
		 else if(pos_jogador.equals("DEF") && ndef==5){
			 idError=2;
		 }
		 else if(pos_jogador.equals("MED") && nmed==5){
			 idError=3;
		 }
		 else if(pos_jogador.equals("ATK") && natk==3){
			 idError=4;
		 }
		 else if(pos_jogador.equals("GK") && ngk==2){
			 idError=6;
		 }
		 else if(ntotal_mine>=25){
			 idError=5;
		 }
		
		 return idError;
	}
	
	/**
	 * Passes the user's team, the player and the seller to the negotiation screen. The database
	 * handler is closed first, and this activity is not finished.
	 */
	public void goNegociate() {
		Intent i = new Intent(this, Player_buy_tmarket.class);
		i.putExtra("id_player", id_eq_player);
		i.putExtra("id_j", id_jogador);
		i.putExtra("id_e", id_equipa);
		sql_jogador.close();
		startActivity(i);
	}
	
	public void fillStats(){
		// id_eq_player is an int, so the concatenated query can only contain a number.
		String query = "SELECT id_eq, id_jog, nome, posicao, salario FROM jogadores WHERE id_eq <> "+id_eq_player;
		Cursor cursor = sql_jogador.selectQuery(query);
		
		// Appends one row per player, in cursor order, to all five parallel lists at once.
		while(cursor.moveToNext()){
			id_e.add(cursor.getInt(0));
			id_j.add(cursor.getInt(1));
			nomes.add(cursor.getString(2));
			posicoes.add(cursor.getString(3));
			salarios.add(cursor.getInt(4));
		}
		cursor.close();
	}
	
	public void equipa_do_jogador(int i) {
		// Linear search of id_j for the player id. The first match sets id_equipa and pos_jogador;
		// if nothing matches, both keep their previous values.
		for(int k=0; k<id_j.size(); k++){
			if(i==id_j.get(k)){
				id_equipa = id_e.get(k);
				pos_jogador = posicoes.get(k);
				break;
			}
		}
	}

public void numPositions(){
		
		// Each COUNT query returns a single row, so each while loop reads exactly one value. The
		// first four queries count the seller's players by position, and the last counts every row
		// of the user's team.
		String query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'GK' ";
		Cursor cursor = sql_jogador.selectQuery(query);
		while(cursor.moveToNext()){
			ngk = cursor.getInt(0);
		}
		cursor.close();
		
		String query2 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'DEF' ";
		Cursor cursor2 = sql_jogador.selectQuery(query2);
		while(cursor2.moveToNext()){
			ndef = cursor2.getInt(0);
		}
		cursor2.close();
		
		String query3 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'MED' ";
		Cursor cursor3 = sql_jogador.selectQuery(query3);
		while(cursor3.moveToNext()){
			nmed = cursor3.getInt(0);
		}
		cursor3.close();
		
		String query4 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_equipa+" and posicao = 'ATK' ";
		Cursor cursor4 = sql_jogador.selectQuery(query4);
		while(cursor4.moveToNext()){
			natk = cursor4.getInt(0);
		}
		cursor4.close();
		
		// Only the four named positions are summed. Example: 2 GK, 6 DEF, 7 MED and 4 ATK give 19,
		// which passes the under-19 check.
		ntotal = ngk+ndef+nmed+natk;
		
		String query5 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "+id_eq_player;
		Cursor cursor5 = sql_jogador.selectQuery(query5);
		while(cursor5.moveToNext()){
			ntotal_mine = cursor5.getInt(0);
		}
		cursor5.close();
	}
	/**
	 * Appends 60 club names in a fixed order; the trailing numbers restart at 1 after the 24th and
	 * the 48th entries.
	 */
	public void fillClubs(){
		clubs.add("Bayern München"); //1
		clubs.add("FC Barcelona"); //2
		clubs.add("Real Madrid CF"); //3
		clubs.add("Chelsea FC"); //4
		clubs.add("Manchester City"); //5
		clubs.add("Manchester United"); //6
		clubs.add("Arsenal FC"); //7
		clubs.add("Paris SG"); //8
		clubs.add("AS Roma"); //9
		clubs.add("Atlético de Madrid"); //10
		clubs.add("Liverpool FC"); //11
		clubs.add("Borussia Dortmund"); //12
		clubs.add("Juventus FC"); //13
		clubs.add("Tottenham Hotspur"); //14
		clubs.add("AC Milan"); //15
		clubs.add("SS Lazio"); //16
		clubs.add("FC Zenit"); //17
		clubs.add("ACF Fiorentina"); //18
		clubs.add("FC Porto"); //19
		clubs.add("SL Benfica"); //20
		clubs.add("Spartak Moscow"); //21
		clubs.add("Bayer Leverkusen"); //22
		clubs.add("Internazionale FC"); //23
		clubs.add("SSC Napoli"); //24
		clubs.add("Southampton FC"); //1
		clubs.add("Galatasaray SK"); //2
		clubs.add("VfL Wolfsburg"); //3
		clubs.add("Lille OSC"); //4
		clubs.add("Valencia CF"); //5
		clubs.add("VfB Stuttgart"); //6
		clubs.add("Everton FC"); //7
		clubs.add("AS Saint-Étienne"); //8
		clubs.add("Fenerbahce SK"); //9
		clubs.add("FC Dynamo Kyiv"); //10
		clubs.add("Sporting CP"); //11
		clubs.add("Mönchengladbach"); //12
		clubs.add("Newcastle United"); //13
		clubs.add("Besiktas JK"); //14
		clubs.add("Sevilla FC"); //15
		clubs.add("FC Schalke 04"); //16
		clubs.add("Feyenoord"); //17
		clubs.add("CSKA Moskva"); //18
		clubs.add("Athletic Bilbao"); //19
		clubs.add("Ol. Marseille"); //20
		clubs.add("Ol. Lyonnais"); //21
		clubs.add("Ajax FC"); //22
		clubs.add("FC Basel"); //23
		clubs.add("FC RB Salzburg"); //24
		clubs.add("Shakhtar Donetsk"); //1
		clubs.add("RSC Anderlecht"); //2
		clubs.add("AS Mónaco"); //3
		clubs.add("Dinamo Zagreb"); //4
		clubs.add("Olympiacos FC"); //5
		clubs.add("Panathinaikos"); //6
		clubs.add("PSV Eindhoven"); //7
		clubs.add("FK Partizan"); //8
		clubs.add("Trabzonspor"); //9
		clubs.add("FK Crvena Zvezda"); //10
		clubs.add("Celtic FC"); //11
		clubs.add("Steaua Bucuresti"); //12
	}
}
