/*
 * Runs an automatic sale of one player from a club. It loads the player, the selling club and
 * every other club from the database, builds per-club squad and finance figures, then lets
 * eligible computer clubs bid and records the best bid. onCreate drives a fixed sequence: the
 * player, team and stadium handlers fill the shared HashMaps before the auction reads them. The
 * auction must run before the three handlers are closed, because a winning bid writes the transfer
 * back. Each bid combines a strength ratio, a solvency estimate and a cash ratio with random
 * factors, and the screen is coloured with the seller's colours.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.HashMap;

public class Player_sell extends Activity implements View.OnClickListener {

	protected TextView equipa, jogador, posicao, def, atk, concent,
	 wage,min_value,sale_value,team_winner, pass, skill, hand,player_attributes
	 ,def_label,atk_label,concent_label,pass_label,skill_label,hand_label,wage_label
	 ,min_value_label,sale_inf_label,team_winner_label,sale_value_label;
	
	protected Button skip;
	protected RelativeLayout fundo_princ,fundo_sec1,fundo_sec2,fundo_sec3;
	/**
	 * Database id of the player on sale, read from the id_j extra and matched against the id_jog
	 * column.
	 */
	protected int id_jog;
	/**
	 * Id of the selling club, read from the id_player extra and matched against the id column of
	 * equipas.
	 */
	int id_eq_player;
	/**
	 * Selling club, set by fillEquipa; its two colours style every view, so it must be loaded
	 * before the views are coloured.
	 */
	private Equipa eq;
	/**
	 * Player on sale, set by fillPlayer; transferir_jogador changes its team id to the buyer,
	 * which lets onCreate look up the winner's name.
	 */
	private Jogador soldPlayer;
	SqlHandler_equipa sql_equipa;
	SqlHandler_jogador sql_jogador;
	SqlHandler_estadio sql_estadio;
	/**
	 * Result of leilaoJogador: the winning bid, or -1 when no club bid above the player's value.
	 */
	private int valor=0;
	/**
	 * Every club except the seller, keyed by club id; it is both the list of possible bidders and
	 * the lookup for the winner's name.
	 */
	private HashMap<Integer,Equipa> equipas = new HashMap<Integer, Equipa>();
	/**
	 * Average player overall per team id, from fillStatsEquipas; compared with the player's
	 * overall to pick the strength factor of a bid.
	 */
	private HashMap<Integer,Double> overalls = new HashMap<Integer, Double>();
	/**
	 * Summed player wages per team id, subtracted in the solvency estimate.
	 */
	private HashMap<Integer,Integer> salarios = new HashMap<Integer, Integer>();
	/**
	 * Summed player values per team id, the base of the TV rights figure.
	 */
	private HashMap<Integer,Integer> valor_equipas = new HashMap<Integer, Integer>();
	/**
	 * Player count per team id; a club already holding 25 or more players does not bid.
	 */
	private HashMap<Integer,Integer> num_jogadores = new HashMap<Integer, Integer>();
	/**
	 * Stadium upkeep from statsEstadio, stored by stadium id but read with club ids, so stadiums
	 * are matched to clubs by equal ids.
	 */
	private HashMap<Integer,Integer> manutencoes = new HashMap<Integer, Integer>();
	/**
	 * The stadium media column per stadium id, used as ticket volume in the solvency estimate and
	 * in merchandising.
	 */
	private HashMap<Integer,Integer> media_a = new HashMap<Integer, Integer>();
	/**
	 * Sum of the four highest skills per team, from melhores5Skills; cubed in the merchandising
	 * estimate.
	 */
	private HashMap<Integer,Integer> somaSkills = new HashMap<Integer, Integer>();
	int melhoresSkill;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_sell);
		
		// Both extras are required; the extra stored under id_player is used as the selling club's
		// id, not as a player id.
		id_jog = getIntent().getExtras().getInt("id_j");
	 	id_eq_player = getIntent().getExtras().getInt("id_player");
	 	
	 	sql_jogador = new SqlHandler_jogador(this);
		 fillPlayer();
		 
		 // Must run before any solvency estimate, because calculate_merchadising reads somaSkills
		 // for every bidder.
		 melhores5Skills();
		 sql_equipa=  new SqlHandler_equipa(this);
		 fillEquipa();
		 fillEquipasArray();
		 // Fills the squad value, wage, overall and head-count maps that the auction and the
		 // finance helpers read.
		 fillStatsEquipas();
		 
		 sql_estadio=  new SqlHandler_estadio(this);
		 statsEstadio();

		fundo_princ = (RelativeLayout) findViewById(R.id.player_sell_fundo);
		fundo_sec1 = (RelativeLayout) findViewById(R.id.player_sell_fundoSecundario);
		fundo_sec2 = (RelativeLayout) findViewById(R.id.player_sell_fundoSecundario3);
		fundo_sec3 = (RelativeLayout) findViewById(R.id.player_sell_fundoSecundario2);
		
		equipa = (TextView) findViewById(R.id.player_sell_club);
		jogador = (TextView) findViewById(R.id.player_sell_name);
		posicao = (TextView) findViewById(R.id.player_sell_pos);
		def = (TextView) findViewById(R.id.player_sell_LabelDef);
		atk = (TextView) findViewById(R.id.player_sell_LabelAtk);
		concent = (TextView) findViewById(R.id.player_sell_LabelHand);
		pass = (TextView) findViewById(R.id.player_sell_LabelPass);
		skill = (TextView) findViewById(R.id.player_sell_LabelSkill);
		hand = (TextView) findViewById(R.id.player_sell_LabelConc);
		wage = (TextView) findViewById(R.id.player_sell_wage);
		min_value = (TextView) findViewById(R.id.player_sell_minValue);
		team_winner = (TextView) findViewById(R.id.player_sell_team_Win);
		sale_value= (TextView) findViewById(R.id.player_sell_saleValue);
		skip =(Button) findViewById(R.id.bt_player_sell_offer);
		player_attributes=(TextView) findViewById(R.id.player_sell_row_attributes);
		def_label = (TextView) findViewById(R.id.player_sell_def);
		atk_label= (TextView) findViewById(R.id.player_sell_atk);
		concent_label= (TextView) findViewById(R.id.player_sell_hand);
		pass_label= (TextView) findViewById(R.id.player_sell_pass);
		skill_label= (TextView) findViewById(R.id.player_sell_skill);
		hand_label= (TextView) findViewById(R.id.player_sell_conc);
		wage_label= (TextView) findViewById(R.id.player_sell_wageLabel);
		min_value_label= (TextView) findViewById(R.id.player_sell_min_value_label);
		sale_inf_label= (TextView) findViewById(R.id.player_sell_saleInf);
		team_winner_label= (TextView) findViewById(R.id.player_sell_team_winLabel);
		sale_value_label= (TextView) findViewById(R.id.player_sell_teamWin_label);
		
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
		// stored colours must be in a form it accepts.
		fundo_princ.setBackgroundColor(Color.parseColor(eq.getCorPrincipal()));
		fundo_sec1.setBackgroundColor(Color.parseColor(eq.getCorSecundaria()));
		fundo_sec2.setBackgroundColor(Color.parseColor(eq.getCorPrincipal()));
		fundo_sec3.setBackgroundColor(Color.parseColor(eq.getCorSecundaria()));
		
		
		 equipa.setText(eq.getNome());
		 jogador.setText(soldPlayer.getNome());
		 posicao.setText(soldPlayer.getPosicao());
		 
		 def.setText(Integer.toString(soldPlayer.getDefence()));
		 atk.setText(Integer.toString(soldPlayer.getAttacking()));
		 concent.setText(Integer.toString(soldPlayer.getConcentration()));
		 pass.setText(Integer.toString(soldPlayer.getPassing()));
		 skill.setText(Integer.toString(soldPlayer.getSkill()));
		 hand.setText(Integer.toString(soldPlayer.getHandling()));
		 
		 
		 wage.setText(NumberFormat.getIntegerInstance().format(soldPlayer.getSalario()));
		 min_value.setText(NumberFormat.getIntegerInstance().format(soldPlayer.getValor()));
		 // Runs the auction and, on a sale, writes the transfer to the database; this is why the
		 // handlers are closed only afterwards.
		 valor= leilaoJogador(soldPlayer,eq);
		 
		 sql_equipa.close();
		 sql_jogador.close();
		 sql_estadio.close();
		 
		 equipa.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 jogador.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 posicao.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 player_attributes.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 
		 def.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 atk.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 concent.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 pass.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 skill.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 hand.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 wage.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 min_value.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 def_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 atk_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 concent_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 pass_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 skill_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 hand_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 wage_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 min_value_label.setTextColor(Color.parseColor(eq.getCorSecundaria()));
		 
		 
		 
		 sale_inf_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
		 team_winner_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
		 team_winner.setTextColor(Color.parseColor(eq.getCorPrincipal()));
		 sale_value.setTextColor(Color.parseColor(eq.getCorPrincipal()));
		 sale_value_label.setTextColor(Color.parseColor(eq.getCorPrincipal()));
		 
		 // -1 is the auction's "no buyer" marker; any other value is a bid that beat the player's
		 // value.
		 if (valor==-1){
			 team_winner.setText("None");
			 sale_value.setText("No offers");
		 }
		 
		 if(valor!=-1){
			 // After a sale, soldPlayer's team id holds the buyer's id, which is always a key of
			 // equipas, because bidders come only from that map.
			 team_winner.setText(equipas.get(soldPlayer.getId_equipa()).getNome());
			 sale_value.setText(NumberFormat.getIntegerInstance().format(valor));
		 }
		 
		    skip.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Moves on to the contracts screen for the same club, passing the club id on under the
		// same key it arrived with.
		if (v == skip) {

			Intent i = new Intent(this, Squad_contracts.class);
			i.putExtra("id_player", id_eq_player);
			equipas.clear();
			valor_equipas.clear();
			salarios.clear();
			somaSkills.clear();
			media_a.clear();
			num_jogadores.clear();
			manutencoes.clear();
			overalls.clear();
			startActivity(i);
			// Closes this screen after the next one starts, so the back button does not return to
			// the finished sale.
			finish();
		}
	}
	
	/**
	 * Loads the player whose id_jog equals id_jog; column positions follow the jogadores table,
	 * with 10 the overall and 17 the value that serves as the minimum bid.
	 */
	public void fillPlayer() {

		String query = "SELECT * FROM jogadores WHERE id_jog = " + id_jog;

		Cursor cursor = sql_jogador.selectQuery(query);

		while (cursor.moveToNext()) {

			int id = cursor.getInt(0);
			int id_j = cursor.getInt(1);

			String name = cursor.getString(2);
			String position = cursor.getString(3);

			int handling = cursor.getInt(4);
			int concentration = cursor.getInt(5);
			int defence = cursor.getInt(6);
			int passing = cursor.getInt(7);
			int attacking = cursor.getInt(8);
			int skill = cursor.getInt(9);
			
			
			
			double overall = cursor.getDouble(10);
			int goalsScored = cursor.getInt(11);
			int goalsConceded = cursor.getInt(12);
			int yellowCards = cursor.getInt(13);
			int redCards = cursor.getInt(14);

			double media = cursor.getDouble(15);
			int salario = cursor.getInt(16);
			int valor = cursor.getInt(17);

			soldPlayer = new Jogador(id,id_j, name, position, handling, concentration, defence,
					passing, attacking,skill, goalsScored, goalsConceded, yellowCards,
					redCards, media,overall, salario,valor);
		}

		cursor.close();

	}
	
	/**
	 * Builds the selling club from its row; if several rows match, the last one wins.
	 */
	public void fillEquipa() {

		String query = "SELECT * FROM equipas WHERE id = " + id_eq_player;

		Cursor cursor = sql_equipa.selectQuery(query);

		while (cursor.moveToNext()) {

			int id = cursor.getInt(0);

			String nome = cursor.getString(1);
			String corPrincipal = cursor.getString(2);
			String corSecundaria = cursor.getString(3);

			int divisao = cursor.getInt(4);
			int rank = cursor.getInt(5);
			int eurosCaixa = cursor.getInt(6);
			int transfIn = cursor.getInt(7);
			int transfOut = cursor.getInt(8);
			int vitorias = cursor.getInt(9);
			int empates = cursor.getInt(10);
			int derrotas = cursor.getInt(11);
			int golosMarcados = cursor.getInt(12);
			int golosSofridos = cursor.getInt(13);
			int pontos = cursor.getInt(14);
			int valorEquipa = cursor.getInt(15);

			// Only a stored 1 means a computer-controlled club; any other value reads as false.
			boolean cpu;
			if (cursor.getInt(16) == 1) {
				cpu = true;
			}
			else {
				cpu = false;
			}

			int idEstadio = cursor.getInt(17);
			int capacidade = cursor.getInt(18);
			int idTreinador = cursor.getInt(19);
			int nivelTreino = cursor.getInt(20);
			int nivelJuventude = cursor.getInt(21);
			int nivelMedico = cursor.getInt(22);
			int nivelScouting = cursor.getInt(23);
			int nivelCaixa = cursor.getInt(24);
			int nivelPublicidade = cursor.getInt(25);
			int nivelExtra = cursor.getInt(26);
			boolean ativo;
			if (cursor.getInt(27) == 1) {
				ativo = true;
			}
			else {
				ativo = false;
			}
			int tipo = cursor.getInt(28);
			// Columns 29 to 31 are not read; the last season comes from column 32.
			int ultimaEpoca = cursor.getInt(32);

			eq = new Equipa(id, nome, corPrincipal, corSecundaria, divisao, rank,
					eurosCaixa, transfIn, transfOut, vitorias, empates,
					derrotas, golosMarcados, golosSofridos, pontos,
					valorEquipa, cpu, idEstadio, capacidade, idTreinador,
					nivelTreino, nivelJuventude, nivelMedico, nivelScouting,
					nivelCaixa, nivelPublicidade, nivelExtra, ativo, tipo, ultimaEpoca);

		}

		cursor.close();

	}
	
	/**
	 * Same row-to-Equipa mapping as fillEquipa, applied to every club but the seller and stored by
	 * id.
	 */
	public void fillEquipasArray() {

		String query = "SELECT * FROM equipas WHERE id not in (" + id_eq_player + ")";

		Cursor cursor = sql_equipa.selectQuery(query);
		Equipa eqs;

		while (cursor.moveToNext()) {

			int id = cursor.getInt(0);

			String nome = cursor.getString(1);
			String corPrincipal = cursor.getString(2);
			String corSecundaria = cursor.getString(3);

			int divisao = cursor.getInt(4);
			int rank = cursor.getInt(5);
			int eurosCaixa = cursor.getInt(6);
			int transfIn = cursor.getInt(7);
			int transfOut = cursor.getInt(8);
			int vitorias = cursor.getInt(9);
			int empates = cursor.getInt(10);
			int derrotas = cursor.getInt(11);
			int golosMarcados = cursor.getInt(12);
			int golosSofridos = cursor.getInt(13);
			int pontos = cursor.getInt(14);
			int valorEquipa = cursor.getInt(15);

			boolean cpu;
			if (cursor.getInt(16) == 1) {
				cpu = true;
			}
			else {
				cpu = false;
			}

			int idEstadio = cursor.getInt(17);
			int capacidade = cursor.getInt(18);
			int idTreinador = cursor.getInt(19);
			int nivelTreino = cursor.getInt(20);
			int nivelJuventude = cursor.getInt(21);
			int nivelMedico = cursor.getInt(22);
			int nivelScouting = cursor.getInt(23);
			int nivelCaixa = cursor.getInt(24);
			int nivelPublicidade = cursor.getInt(25);
			int nivelExtra = cursor.getInt(26);
			boolean ativo;
			if (cursor.getInt(27) == 1) {
				ativo = true;
			}
			else {
				ativo = false;
			}
			int tipo = cursor.getInt(28);
			int ultimaEpoca = cursor.getInt(32);

			eqs = new Equipa(id, nome, corPrincipal, corSecundaria, divisao, rank,
					eurosCaixa, transfIn, transfOut, vitorias, empates,
					derrotas, golosMarcados, golosSofridos, pontos,
					valorEquipa, cpu, idEstadio, capacidade, idTreinador,
					nivelTreino, nivelJuventude, nivelMedico, nivelScouting,
					nivelCaixa, nivelPublicidade, nivelExtra, ativo, tipo, ultimaEpoca);
			equipas.put(id, eqs);
		}

		cursor.close();

	}
	
	
	/**
	 * Auction: each eligible club computes one bid, and the highest bid that exceeds the player's
	 * value wins and is written through transferir_jogador.
	 */
	public int leilaoJogador(Jogador j,Equipa v){
		// Starting at the player's value means a bid must be strictly higher to count; the lowest
		// possible multiplier, 1 × 0.60 × 0.87 × 0.75 ≈ 0.39, shows that many bids fall short.
		int oferta_max=j.getValor();
		int oferta;
		int id_max=-1;
		double indiceM,indiceC,indice,indiceS;
		double overall_eq;
		
		for(Equipa e:equipas.values()){
			indice = calculate_indiceSolvencia(e);
			
			// A club bids only if it is computer-run, is not the seller, keeps 80% of its cash
			// above the player's value and has fewer than 25 players.
			if (e.CPU && e.getId()!=v.getId() && (int) (0.8*e.getEurosCaixa())>j.getValor() && num_jogadores.get(e.getId())<25){
				overall_eq=overalls.get(e.getId());
			
			// Strength factor from team overall divided by player overall. For example, 60 / 50 =
			// 1.2 gives 0.85, while 20 / 50 = 0.4 gives 1.45 to 1.65; clubs weak next to the
			// player bid more.
			if(overall_eq/j.getOverall()>=2)
				indiceM= 0.75;	
			
			else if(overall_eq/j.getOverall()>1 && overall_eq/j.getOverall()<2)
				indiceM= 0.85;
				
			else if(overall_eq/j.getOverall()<=1 && overall_eq/j.getOverall()>0.75)
				indiceM=1.05;
			
			
			else if(overall_eq/j.getOverall()<=0.75 && overall_eq/j.getOverall()>0.5)
				indiceM=1.3;
				
			else
				indiceM=1.45+(Math.random()*0.2);
			
			// Random solvency factor; a higher solvency estimate raises its ceiling, from below
			// 0.2 when the estimate is 0 or less up to about 0.74 when it is above 0.2.
			if(indice>0.2)
				indiceS=Math.random()/1.35;
			
			else if(indice<=0.2 && indice>0.1)
				indiceS=Math.random()/1.65;
				
			else if(indice<=0.1 && indice>0.05)
				indiceS=Math.random()/2;
				
			else if(indice<=0.05 && indice>0)
				indiceS=Math.random()/2.5;
				
			else
				indiceS=Math.random()/5;
				
				
			// Cash over value uses integer division, so 3.5M / 1M = 3 and lands in the 1.1 bucket;
			// cash below the value gives 0 and the 0.87 factor.
			if (e.getEurosCaixa()/j.getValor()>=6)
				indiceC=1.15+Math.random()/6;
				
			else if(e.getEurosCaixa()/j.getValor()>=5 && e.getEurosCaixa()/j.getValor()<6)
				indiceC=1.15;
				
			else if(e.getEurosCaixa()/j.getValor()>=4 && e.getEurosCaixa()/j.getValor()<5)
				indiceC= 1.13;
				
			else if(e.getEurosCaixa()/j.getValor()>=3 && e.getEurosCaixa()/j.getValor()<4)
				indiceC=1.1;
				
			else if(e.getEurosCaixa()/j.getValor()<3 && e.getEurosCaixa()/j.getValor()>=2)
				indiceC=1.05;
				
			else if (e.getEurosCaixa()/j.getValor()<2 && e.getEurosCaixa()/j.getValor()>=1)
				indiceC= 0.95;
				
			else
				indiceC=0.87;
				
				// Example: a value of 1,000,000 with indiceS 0.2, indiceC 1.1 and indiceM 1.05
				// gives 1,000,000 × 1.2 × 0.8 × 1.1 × 1.05 = 1,108,800.
				oferta=(int)(j.getValor() * ((1+indiceS) * (0.60+indiceS) * indiceC*indiceM));
				// A bid never exceeds 80% of the bidder's cash; with 3.5M cash the cap is 2.8M.
				if(oferta> (int) (0.8*e.getEurosCaixa()))
					oferta= (int) (0.8*e.getEurosCaixa());
				
				// Strictly greater, so on equal bids the club met first in HashMap iteration order
				// keeps the lead.
				if(oferta>oferta_max){
					oferta_max=oferta;
					id_max=e.getId();
					
				}					
				}
				}
		
		if (id_max!=-1)
			transferir_jogador(j,id_max,v,oferta_max);
		else
			oferta_max=-1;
		
			return oferta_max;
				
			
		}
	
	
	/**
	 * Applies a sale: moves the player to club c, books the price in both clubs' transfer totals
	 * and moves the cash from buyer to seller.
	 */
	public void transferir_jogador(Jogador j,int c,Equipa v,int valor){
		String query = "UPDATE jogadores SET id_eq = "  + c + " WHERE id_jog = " + j.getIdj();
		sql_jogador.executeQuery(query);
		
		String query2 = "UPDATE equipas SET transf_in = (transf_in + "  + valor +") WHERE id = " + c ;
		sql_equipa.executeQuery(query2);
		
		String query3 = "UPDATE equipas SET transf_out = (transf_out + "  + valor +") WHERE id = " + v.getId() ;
		sql_equipa.executeQuery(query3);
		
		// The buyer's cash drops by the full price; the 80% cap in the auction keeps this above
		// zero for the bidder.
		String query4 = "UPDATE equipas SET caixa = (caixa - " + valor + ") WHERE id = "  + c;
		sql_equipa.executeQuery(query4);
		
		String query5 = "UPDATE equipas SET caixa = (caixa + " + valor + ") WHERE id = "  + v.getId();
		sql_equipa.executeQuery(query5);
		
		
		// Keeps the in-memory player in step with the database so onCreate can name the new club.
		soldPlayer.setId_equipa(c);
	}
	
	
	/**
	 * Solvency estimate: yearly income (merchandising, tickets, TV) minus stadium upkeep and
	 * wages, scaled down by 20,000,000.
	 */
	public double calculate_indiceSolvencia(Equipa e) {
		int direitos_tv = CalcularDireitos_tv(e);
		double bilhete;

		// Ticket price by division; any division other than 1 to 3 uses the lowest price.
		if (e.getDivisao() == 1)
			bilhete = 40;
		else if (e.getDivisao() == 2)
			bilhete = 27.5;
		else if (e.getDivisao() == 3)
			bilhete = 17.5;
		else
			bilhete = 12.5;

		// Example: 2,000,000 merchandising + 10,000 × 40 tickets + 1,000,000 TV − 300,000 upkeep −
		// 1,100,000 wages = 2,000,000, which gives 0.1 and the random / 2 factor in the auction.
		return (calculate_merchadising(e)
				+ media_a.get(e.getId()) * bilhete
				+ direitos_tv - manutencoes.get(e.getId()) - salarios.get(e.getId())) / 20000000;
	}
	
	
	/**
	 * TV rights: squad value × 0.47 divided by 80 times a demand factor chosen by division and
	 * rank; a larger factor gives less money.
	 */
	public int CalcularDireitos_tv(Equipa e) {

		int rank = e.getRank();
		double indice_procura;

		if (e.getDivisao() == 1) {
			if (rank < 4)
				indice_procura = 1.7;

			else if (rank > 3 && rank < 7)
				indice_procura = 0.85;

			else
				indice_procura = 1.1;
		}

		else if (e.getDivisao() == 2) {
			if (rank < 16)
				indice_procura = 1.35;

			else if (rank > 15 && rank < 19)
				indice_procura = 1.5;

			else
				indice_procura = 1.55;
		}

		else if (e.getDivisao() == 3) {
			if (rank < 28)
				indice_procura = 2.0;

			else if (rank > 27 && rank < 31)
				indice_procura = 2.2;

			else
				indice_procura = 2.35;
		}

		else
			indice_procura = 2.7;

		// Example: a squad worth 100,000,000 in division 1, rank 2, gives 47,000,000 / (80 × 1.7 =
		// 136) ≈ 345,588.
		int direitos_tv = (int) (valor_equipas.get(e.getId()) * 0.47 / (80 * indice_procura));

		return direitos_tv;
	}
	
	/**
	 * Merchandising grows with the cube of the team's top-four skill sum, scaled by a random 0.9
	 * to 1.1 and a demand factor, plus five times the stadium media.
	 */
	public int calculate_merchadising(Equipa e) {

		double soma = 0.0;
		double indice_procura;

		if (e.getDivisao() == 1) {

			if (e.getRank() < 4)
				indice_procura = 1.5;

			else if (e.getRank() > 3 && e.getRank() < 7)
				indice_procura = 1.75;

			else
				indice_procura = 1.9;
		}

		else if (e.getDivisao() == 2) {

			if (e.getRank() < 16)
				indice_procura = 2.15;

			else if (e.getRank() > 15 && e.getRank() < 19)
				indice_procura = 2.25;

			else
				indice_procura = 2.35;
		}

		else if (e.getDivisao() == 3) {

			if (e.getRank() < 28)
				indice_procura = 2.5;

			else if (e.getRank() > 27 && e.getRank() < 31)
				indice_procura = 2.8;

			else
				indice_procura = 2.9;
		}

		else
			indice_procura = 3.0;

		soma = soma + somaSkills.get(e.getId());
		// Example: a skill sum of 80 and a factor of 1.0 in division 1, rank 2, gives 512,000 /
		// (18 × 1.5 = 27) ≈ 18,963; adding 10,000 × 5 gives 68,963.
		soma = ((Math.random() / 5) + 0.9) * soma * soma * soma / (18 * indice_procura);

		return (int) (soma + media_a.get(e.getId()) * 5);
	}
	
	/**
	 * Sums, per team, the four highest skills above 10, relying on rows sorted by team and then by
	 * skill descending; the sums go into somaSkills.
	 */
	public int melhores5Skills(){
		int soma=0;
		// Starts at team 1; if the first row belongs to another team, a zero sum is stored under 1
		// at the first change.
		int id_eq_anterior=1;
		
		
		String query = "SELECT id_eq, skill FROM jogadores WHERE skill > 10 ORDER BY id_eq, skill desc";
		Cursor cursor = sql_jogador.selectQuery(query);
		
		int num_jogadores_eq=0;
		while(cursor.moveToNext()){

			// A new team id closes the previous group: its sum is stored and the counters reset.
			if (id_eq_anterior!=cursor.getInt(0)){
				somaSkills.put(id_eq_anterior, soma);
				num_jogadores_eq=0;
				soma=0;
				id_eq_anterior=cursor.getInt(0);
			}
			
			// Only the first four rows of each team are added, and sorting makes them its best
			// four.
			if(num_jogadores_eq<4)
				soma=soma+cursor.getInt(1);
			
			num_jogadores_eq++;
			
			// The last group never meets a team change, so team 60 is stored when its fourth
			// player is counted; it gets no entry if it has fewer than four qualifying players.
			if ((num_jogadores_eq==4) && (cursor.getInt(0)==60)){
				somaSkills.put(cursor.getInt(0), soma);
			}
				
			
		}
		cursor.close();
	return soma+72;
	}
	
	/**
	 * One grouped query gives, per team id, squad value, wage bill, average overall and player
	 * count.
	 */
	public void fillStatsEquipas()
	{

		String query = "SELECT id_eq, sum(valor), sum(salario), avg(overall), count(id_jog) FROM jogadores Group by id_eq";
		Cursor cursor = sql_jogador.selectQuery(query);

		while(cursor.moveToNext()){
			valor_equipas.put(cursor.getInt(0), (cursor.getInt(1)));
			salarios.put(cursor.getInt(0), (cursor.getInt(2)));
			overalls.put(cursor.getInt(0),(cursor.getDouble(3)));
			num_jogadores.put(cursor.getInt(0),(cursor.getInt(4)));
		}
		cursor.close();
		
		}
	
	/**
	 * Per stadium: upkeep from media, level and capacity, plus the raw media value.
	 */
	public void statsEstadio(){
	
		String query = "SELECT id, media, nivel, maximo FROM estadios";
		Cursor cursor = sql_estadio.selectQuery(query);
		
		double m;
		int euros;
		
		while(cursor.moveToNext()){
			// The product is divided as integers, so the fraction is dropped before the cast. For
			// example, media 10,000 and level 3 give 30,000 / 700 = 42, and a maximum of 20,000
			// then gives 20,000 × 42 / 80 = 10,500 upkeep.
			m= (double) (cursor.getInt(1)*cursor.getInt(2)/700);
			euros = (int) (cursor.getInt(3)*m/80);	
			manutencoes.put(cursor.getInt(0),euros);
			media_a.put(cursor.getInt(0),cursor.getInt(1));
			}
		cursor.close();
		}
	
	

	
	
}
