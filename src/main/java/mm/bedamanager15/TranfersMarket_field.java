/*
 * Lets the user search other teams' players, excluding goalkeepers, whose defence, passing,
 * attacking and skill all exceed minimums set on four seek bars, and then start a purchase from
 * the result list. Dragging a bar updates its label at once, but the minimum the search uses is
 * stored only when the drag is released. A search fills five index-aligned lists (team id, player
 * id, name, position, salary) that back the list adapter. Tapping a row's buy button finds that
 * player's team and position in those lists, counts both squads in the database, and either opens
 * the negotiation screen or shows a warning.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class TranfersMarket_field extends Activity implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	
	protected TextView def,atk,pass,skill,result;
	protected Button bt_gk,bt_fp,bt_back,bt_search;
	SqlHandler_jogador sql_jogador;
	private ListView lv1;
	protected SeekBar seek_def,seek_pass,seek_atk,seek_skill;
	/**
	 * Minimum stat values used by the search. They start at 0 and change only in
	 * onStopTrackingTouch, so a search with all bars at 0 still requires each stat to be at least
	 * 1.
	 */
	private int def_num=0, atk_num=0, pass_num=0, skill_num=0, result_num=0;
	/**
	 * id_eq_player is the user's team id from the launching intent. id_equipa and id_jogador hold
	 * the selling team and the player chosen in the list, and both are passed to the negotiation
	 * screen.
	 */
	private int id_eq_player,id_equipa,id_jogador;
	/**
	 * Squad counts filled by numPositions: the selling team's count for each position and its
	 * total, plus the total of the user's team.
	 */
	private int ngk,ndef,nmed,natk,ntotal,ntotal_mine;
	private String pos_jogador;
	private ArrayList<String> clubs = new ArrayList<String>();
	private ArrayList<String> nomes2 = new ArrayList<String>();
	/**
	 * These lists are parallel: index i in each one describes the same search result, so they are
	 * cleared and filled together.
	 */
	private ArrayList<Integer> id_e2 = new ArrayList<Integer>(),
			id_j2 = new ArrayList<Integer>(),salarios2 = new ArrayList<Integer>();
	private ArrayList<String> posicoes2 = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.transfer_market_field);

		// recolher os dados
		Bundle extras = getIntent().getExtras();
		// The id passed here is the user's team. Every exit path (back, goalkeeper screen,
		// negotiation) sends it on under the same key.
		id_eq_player = extras.getInt("id_player");
		sql_jogador=new SqlHandler_jogador(this);
		
		// chamar os botoes
		bt_gk = (Button) findViewById(R.id.transf_gk_fp);
		bt_fp = (Button) findViewById(R.id.transf_fieldP_fp);
		bt_search = (Button) findViewById(R.id.transf_search_fp);
		bt_back = (Button) findViewById(R.id.transf_exit_fp);

		// chamar o topo
		seek_def = (SeekBar) findViewById(R.id.transf_seek_def_fp);
		seek_pass = (SeekBar) findViewById(R.id.transf_seek_pass_fp);
		seek_atk = (SeekBar) findViewById(R.id.transf_seek_atk_fp);
		seek_skill = (SeekBar) findViewById(R.id.transf_seek_skill_fp);
		def = (TextView) findViewById(R.id.transf_def_fp);
		pass = (TextView) findViewById(R.id.transf_pass_fp);
		atk = (TextView) findViewById(R.id.transf_atk_fp);
		skill = (TextView) findViewById(R.id.transf_skill_fp);
		result = (TextView) findViewById(R.id.transf_results_fp);

		// obriga para qdo se mexe a botao
		bt_back.setOnClickListener(this);
		bt_search.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_fp.setOnClickListener(this);
		seek_def.setOnSeekBarChangeListener(this);
		seek_atk.setOnSeekBarChangeListener(this);
		seek_pass.setOnSeekBarChangeListener(this);
		seek_skill.setOnSeekBarChangeListener(this);
	
		atk.setText(Integer.toString(atk_num));
		skill.setText(Integer.toString(skill_num));
		def.setText(Integer.toString(def_num));
		pass.setText(Integer.toString(pass_num));
		
		lv1=(ListView)findViewById(R.id.transf_ListView_fp);
		// The list starts empty. The adapter gets the same list objects that later searches
		// refill.
		lv1.setAdapter(new MyCustomAdapterContract_transf(this,clubs,
				id_e2,
				id_j2,
				nomes2,
				posicoes2,
				salarios2));
	}

	/**
	 * Back and goalkeeper both leave this screen; each clears the result lists and closes the
	 * database handler before finish.
	 */
	public void onClick(View v) {
		Intent i;

		// voltar atras
		if (v == bt_back) {
			// build the intent to output to screen
			i = new Intent(this, main_game.class);
			i.putExtra("id_player", id_eq_player);
			startActivity(i);

			//limpar todos os arrays
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();
			
			sql_jogador.close();
			finish();
		}

		// ir para os transfers GK
		if (v == bt_gk) {
			// build the intent to output to screen
			i = new Intent(this, TransferMarket.class);
			i.putExtra("id_player", id_eq_player);
			// limpar todos os arrays
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();

			startActivity(i);
			sql_jogador.close();
			finish();
		}

		// pesquisa
		if (v == bt_search) {
			//limpar arrays
			nomes2.clear();
			id_e2.clear();
			id_j2.clear();
			salarios2.clear();
			posicoes2.clear();

			//jogadores
			FP_search(id_eq_player,def_num,pass_num,atk_num,skill_num);
			fillClubs();
			// atualizar listview
			lv1.setAdapter(new MyCustomAdapterContract_transf(this,
					clubs,
					id_e2,
					id_j2,
					nomes2,
					posicoes2,
					salarios2));

			// The count comes from the name list. One result gives "1 Result"; zero or more than
			// one give the plural form.
			result_num=nomes2.size();

			if (result_num==1){
				result.setText(Integer.toString(result_num) + " Result");
			} else{
				result.setText(Integer.toString(result_num) + " Results");
			}

		}

	}
	//previne vlta atras
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The hardware back key is consumed and does nothing, so this screen can only be left
			// through its own buttons.
			if (keyCode == KeyEvent.KEYCODE_BACK)
				return true;
			return super.onKeyDown(keyCode, event);
		}
	//atualizar valores
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar == seek_def) {
			def.setText("" + progress);

		}
		if (seekBar == seek_atk) {
			atk.setText("" + progress);

		}
		if (seekBar == seek_skill) {
			skill.setText("" + progress);
		}
		if (seekBar == seek_pass) {
			pass.setText("" + progress);
		}

	}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		/**
		 * Copies the released bar's position into its minimum field. A search started while a bar
		 * is still being dragged uses that bar's previous value.
		 */
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// criar um inteiro para cada valor definido
			if (seekBar == seek_def) {
				def_num = seekBar.getProgress();
			}
			if (seekBar == seek_atk) {
				atk_num = seekBar.getProgress();
			}
			if (seekBar == seek_pass) {
				pass_num = seekBar.getProgress();
			}
			if (seekBar == seek_skill) {
				skill_num = seekBar.getProgress();
			}

		}

		/**
		 * Bound to the buy button inside each row. The row is a TableRow whose fifth child (index
		 * 4) is that button, and only a click on it starts a purchase attempt.
		 */
		public void onClicklv(View v) {
			// pega no botao do listveiw
			int pos;
			Button btnChild = (Button) ((TableRow) v.getParent()).getChildAt(4);
			// pega na posicao que foi carregada
			pos = lv1.getPositionForView(v);
			
			if (v == btnChild) {
				// The adapter item at the clicked position is cast to Integer and taken as the
				// player id. equipa_do_jogador then finds the selling team and position from the
				// search lists.
				id_jogador = (Integer) lv1.getAdapter().getItem(pos);
				equipa_do_jogador(id_jogador);
				
				// condicoesTransf returns 0 when no rule is broken. Otherwise it is called again
				// to get the error code for the warning, which reruns all the count queries.
				if (condicoesTransf()==0){
					goNegociate();
				} else {
					abortTransf_txt(condicoesTransf());
				}
			}
		}
		
		/**
		 * Shows a one-button warning naming the broken squad rule for codes 1 to 5. The Close
		 * button only dismisses the dialog.
		 */
		public void abortTransf_txt(int errorCode){
			if (errorCode==1){
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
				helpBuilder.setPositiveButton("Close",
				        new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                        // Do nothing but close the dialog
				                }
				        });
				
				AlertDialog helpDialog = helpBuilder.create();
				helpDialog.show();
			}else if 
			(errorCode==2){
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  5 defenders");
				helpBuilder.setPositiveButton("Close",
				        new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                        // Do nothing but close the dialog
				                }
				        });
				
				AlertDialog helpDialog = helpBuilder.create();
				helpDialog.show();
			} else if 
			(errorCode==3){
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  5 midfielders");
				helpBuilder.setPositiveButton("Close",
				        new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                        // Do nothing but close the dialog
				                }
				        });
				
				AlertDialog helpDialog = helpBuilder.create();
				helpDialog.show();
			} else if 
			(errorCode==4){
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder.setMessage("CAN´T BUY!\nThe player's team has a minimum of  3 forwards");
				helpBuilder.setPositiveButton("Close",
				        new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                        // Do nothing but close the dialog
				                }
				        });
				
				AlertDialog helpDialog = helpBuilder.create();
				helpDialog.show();
			} else if 
			(errorCode==5){
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
				helpBuilder.setPositiveButton("Close",
				        new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int which) {
				                        // Do nothing but close the dialog
				                }
				        });
				
				AlertDialog helpDialog = helpBuilder.create();
				helpDialog.show();
			}
			}
		
		/**
		 * Opens the negotiation screen with the user's team, the chosen player and the selling
		 * team. The database handler is closed first, while this activity itself is not finished.
		 */
		public void goNegociate(){
			
			Intent i = new Intent(this,Player_buy_tmarket.class);
			i.putExtra("id_player", id_eq_player);
			i.putExtra("id_j", id_jogador);
			i.putExtra("id_e", id_equipa);
			sql_jogador.close();
			startActivity(i);
		}
		
		/**
		 * Linear search of the player-id list; the matching index gives the team and position from
		 * the parallel lists. If the id is absent, id_equipa and pos_jogador keep their earlier
		 * values.
		 */
		public void equipa_do_jogador(int id){
			for (int i = 0; i < id_j2.size(); i++) {
				if (id==id_j2.get(i)){
					id_equipa=id_e2.get(i);
					pos_jogador=posicoes2.get(i);
					break;
				}
			}
		}
		
		/**
		 * Checks run in a fixed order and the first match wins, so a selling team of 18 players
		 * reports code 1 even when a position rule would also fail. Position rules trigger only on
		 * an exact count. For example, a team of 20 with exactly 5 defenders selling a DEF gives
		 * 2, while the same team with 6 defenders falls through to the user's limit, where 25 or
		 * more players gives 5.
		 */
		public int condicoesTransf(){
			int idError=0;
			numPositions();
			if (ntotal<19){
				idError= 1;
			} else if (pos_jogador.equals("DEF") && ndef==5){
				idError= 2;
			} else if (pos_jogador.equals("MED") && nmed==5){
				idError= 3;
			}else if (pos_jogador.equals("ATK")&& natk==3){
				idError= 4;
			}else if (pos_jogador.equals("GK")&& ngk==2){
				idError= 6;
			}else if (ntotal_mine>=25){
				idError= 5;
			}
			return idError;
		}
		
		/**
		 * Runs five count queries. Each returns a single row, so each loop just stores that count.
		 * ntotal sums only the four listed positions of the selling team, while ntotal_mine counts
		 * every row of the user's team regardless of position.
		 */
		public void numPositions(){
			//GKs
			String query="SELECT count(id_jog) FROM jogadores WHERE id_eq = "
					+id_equipa+" and posicao = 'GK' ";
			Cursor cursor = sql_jogador.selectQuery(query);
			while(cursor.moveToNext()){
				ngk=cursor.getInt(0);
			}
			cursor.close();
			//defesas
			String query2="SELECT count(id_jog) FROM jogadores WHERE id_eq = "
					+id_equipa+" and posicao = 'DEF' ";
			Cursor cursor2 = sql_jogador.selectQuery(query2);
			while(cursor2.moveToNext()){
				ndef=cursor2.getInt(0);
			}
			cursor2.close();
			//medios
			String query3="SELECT count(id_jog) FROM jogadores WHERE id_eq = "
					+id_equipa+" and posicao = 'MED' ";
			Cursor cursor3 = sql_jogador.selectQuery(query3);
			while(cursor3.moveToNext()){
				nmed=cursor3.getInt(0);
			}
			cursor3.close();
			//atacantes
			String query4="SELECT count(id_jog) FROM jogadores WHERE id_eq = "
					+id_equipa+" and posicao = 'ATK' ";
			Cursor cursor4 = sql_jogador.selectQuery(query4);
			while(cursor4.moveToNext()){
				natk=cursor4.getInt(0);
			}
			cursor4.close();
			ntotal=ngk+ndef+nmed+natk;

			//TOTAL MEU
			String query5 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
					+id_eq_player;
			Cursor cursor5 = sql_jogador.selectQuery(query5);

			while (cursor5.moveToNext()) {
				ntotal_mine=cursor5.getInt(0);
			}
			cursor5.close();
		}
		
		/**
		 * Appends one entry per matching row to each of the five lists, in cursor order. The
		 * user's team is excluded by comparing id_eq with id_eq_player. Each stat must be strictly
		 * greater than its minimum; for example, def 50 keeps a defence of 51 but not one of 50.
		 */
		public void FP_search(
				int id_user, //equipa do user
				int def, //defesa
				int pass, //passe
				int atk, // ataque
				int skill// skill 
				){
			//procurar jogadores
			String query = "SELECT id_eq, id_jog, nome, posicao, salario "+
					"FROM jogadores "+
					"WHERE id_eq <> "+id_eq_player+" AND posicao not like 'GK' AND defence > "+def+" AND passing > "+pass+" AND attacking > "+atk+" AND skill > "+skill+"";
			Cursor cursor = sql_jogador.selectQuery(query);//pedir 
			while (cursor.moveToNext()) {
				id_e2.add(cursor.getInt(0));//equipa
				id_j2.add(cursor.getInt(1));// id jogador
				nomes2.add(cursor.getString(2));//nome jogador
				posicoes2.add(cursor.getString(3));//posicao jogador
				salarios2.add(cursor.getInt(4));//salario jogador
			}
			cursor.close();
		}
		
		/**
		 * Appends 60 club names in a fixed order to the list that the adapter receives alongside
		 * the search results.
		 */
		public void fillClubs(){
		//adicionar clubes ao array
		clubs.add("Bayern München");
		clubs.add("FC Barcelona");
		clubs.add("Real Madrid CF");
		clubs.add("Chelsea FC");
		clubs.add("Manchester City");
		clubs.add("Manchester United");
		clubs.add("Arsenal FC");
		clubs.add("Paris SG");
		clubs.add("AS Roma");
		clubs.add("Atlético de Madrid");
		clubs.add("Liverpool FC");
		clubs.add("Borussia Dortmund");
		clubs.add("Juventus FC");
		clubs.add("Tottenham Hotspur");
		clubs.add("AC Milan");
		clubs.add("SS Lazio");
		clubs.add("FC Zenit");
		clubs.add("ACF Fiorentina");
		clubs.add("FC Porto");
		clubs.add("SL Benfica");
		clubs.add("Spartak Moscow");
		clubs.add("Bayer Leverkusen");
		clubs.add("Internazionale FC");
		clubs.add("SSC Napoli");
		clubs.add("Southampton FC");
		clubs.add("Galatasaray SK");
		clubs.add("VfL Wolfsburg");
		clubs.add("Lille OSC");
		clubs.add("Valencia CF");
		clubs.add("VfB Stuttgart");
		clubs.add("Everton FC");
		clubs.add("AS Saint-Étienne");
		clubs.add("Fenerbahce SK");
		clubs.add("FC Dynamo Kyiv");
		clubs.add("Sporting CP");
		clubs.add("Mönchengladbach");
		clubs.add("Newcastle United");
		clubs.add("Besiktas JK");
		clubs.add("Sevilla FC");
		clubs.add("FC Schalke 04");
		clubs.add("Feyenoord");
		clubs.add("CSKA Moskva");
		clubs.add("Athletic Bilbao");
		clubs.add("Ol. Marseille");
		clubs.add("Ol. Lyonnais");
		clubs.add("Ajax FC");
		clubs.add("FC Basel");
		clubs.add("FC RB Salzburg");
		clubs.add("Shakhtar Donetsk");
		clubs.add("RSC Anderlecht");
		clubs.add("AS Mónaco");
		clubs.add("Dinamo Zagreb");
		clubs.add("Olympiacos FC");
		clubs.add("Panathinaikos");
		clubs.add("PSV Eindhoven");
		clubs.add("FK Partizan");
		clubs.add("Trabzonspor");
		clubs.add("FK Crvena Zvezda");
		clubs.add("Celtic FC");
		clubs.add("Steaua Bucuresti");
		}
		
		
}
