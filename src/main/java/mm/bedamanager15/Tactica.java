/*
 * Builds and holds one team's match setup: starting eleven, current eleven, bench, a strategy
 * string, an attitude level, captain and free-kick taker. For computer teams, the constructor
 * picks these at random, weighted by the manager's type: strategy, then goalkeeper and formation,
 * then captain and free-kick taker from the current eleven, then attitude. For a user team,
 * setTacticaUser loads a chosen lineup instead. During a match, substituir swaps players in the
 * current eleven and records them as used. The getEstrategia_* and getProbPosicaoGolo methods turn
 * the strategy into numeric multipliers and position draws.
 */
package mm.bedamanager15;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Tactica {

	
	private Equipa equipa;
	/**
	 * Lineup as first picked; after the lineup is built it stays fixed while onzeActual changes
	 * through substitutions.
	 */
	private ArrayList<Jogador> onzeInicial;
	private ArrayList<Jogador> onzeActual;
	private ArrayList<Jogador> suplentes;
	/**
	 * Every player who has taken the field; substituir uses it so a player is brought on only
	 * once.
	 */
	private ArrayList <Jogador> jogadores_utilizados;
	/**
	 * Levels 1, 2 and 3 are used; getEstrategia_Posse scales possession down for 1 and up for 3.
	 */
	private int atitude;
	private String estrategia;
	private int substituicoes;
	/**
	 * Holds a getIdj value, not a list index; the same applies to id_freekicker.
	 */
	private int id_capitao;
	private int id_freekicker;
	private boolean captain;
	private boolean freekicker;
	
	/**
	 * Leaves substituicoes and atitude at 0; only the lists, including jogadores_utilizados, are
	 * created for later use by setTacticaUser.
	 */
	public Tactica () {
		
		this.equipa = null;
		onzeInicial = new ArrayList<Jogador>();
		onzeActual = new ArrayList<Jogador>();
		suplentes = new ArrayList<Jogador>();
		this.estrategia = null;
		this.setJogadores_utilizados(new ArrayList<Jogador> ());
		setCaptain (false);
		setFreekicker(false);
	}

	/**
	 * The order matters: the strategy reads the manager from equipa, and captain and free-kick
	 * taker read indices 0 to 10 of onzeActual. So the lineup must exist with at least 11 players
	 * first. Any i other than 0 or 1 leaves estrategia null.
	 */
	public Tactica (Equipa a, int i) {
		
		
		setEquipa(a);
		onzeInicial = new ArrayList<Jogador>();
		onzeActual = new ArrayList<Jogador>();
		suplentes = new ArrayList<Jogador>();
		this.setSubstituicoes(3);
		this.setJogadores_utilizados(new ArrayList<Jogador> ());
		
		if (i == 0) setEstrategia_casa();
		else if (i == 1) setEstrategia_fora();
		
		
		
		setOnzeInicialCPU();
		setCapitaoCPU();
		setFreekickerCPU();
		setAtitudeCPU();
		
		
		// The starting eleven count as used from kickoff, so substituir will not treat them as new
		// entrants.
		for (int l = 0; l < 11; l++) {
			
		jogadores_utilizados.add(onzeActual.get(l));}
		
		
	}

	/**
	 * tit must hold at least 11 players. Both elevens are rebuilt from it with goalkeepers first.
	 * suplentes takes the caller's list by reference, so later changes to sub show here.
	 */
	public void setTacticaUser (Equipa a, ArrayList <Jogador> tit, ArrayList <Jogador> sub, String estrat, int at) {
		
		setEquipa(a);
		ordenarOnze_user_Inicial(tit);
		ordenarOnze_user(tit);
		suplentes = sub;
		this.setSubstituicoes(3);
		jogadores_utilizados.clear();
		for (int l = 0; l < 11; l++) {
			
		jogadores_utilizados.add(onzeInicial.get(l));}
		
		
		estrategia = estrat;
		atitude = at;
		
		
		
	}
	/**
	 * Rebuilds onzeActual from tit in two passes: first every "GK", then everyone else in their
	 * original order. For example, [DEF, GK, ATK] becomes [GK, DEF, ATK]. onzeActual is cleared
	 * after a = tit, so tit must be a different list from onzeActual.
	 */
	public void ordenarOnze_user (ArrayList <Jogador> tit) {
		ArrayList <Jogador> a = new ArrayList <Jogador>();
		int i;
		for (i = 0; i < onzeActual.size(); i++) {a.add(onzeActual.get(i));}
		
		a = tit;
		onzeActual.clear();
		for (i = 0; i < a.size(); i++) {
			if (a.get(i).getPosicao().equals("GK")) {
				onzeActual.add(a.get(i));
		}
		}
		for (i = 0; i< a.size(); i++) {
			if (!a.get(i).getPosicao().equals("GK")) {
				onzeActual.add(a.get(i));
		}
				
	}
		}
	/**
	 * Same goalkeeper-first reordering as ordenarOnze_user, applied to onzeInicial.
	 */
	public void ordenarOnze_user_Inicial (ArrayList <Jogador> tit) {
		ArrayList <Jogador> a = new ArrayList <Jogador>();
		int i;
		for (i = 0; i < onzeInicial.size(); i++) {a.add(onzeInicial.get(i));}
		
		a = tit;
		onzeInicial.clear();
		for (i = 0; i < a.size(); i++) {
			if (a.get(i).getPosicao().equals("GK")) {
				onzeInicial.add(a.get(i));
		}
		}
		for (i = 0; i< a.size(); i++) {
			if (!a.get(i).getPosicao().equals("GK")) {
				onzeInicial.add(a.get(i));
		}
				
	}
		}
	
	/**
	 * Counts by exact position string in the current eleven, so the result changes after
	 * substitutions. The two methods below do the same for "MED" and "ATK".
	 */
	public int getnDefs () {
		int n = 0;
		for (int j = 0; j < this.onzeActual.size(); j++) {
			if (this.onzeActual.get(j).getPosicao().equals("DEF")) n++;
			}
		return n;
	}
	public int getnAMeds () {
		int n = 0;
		for (int j = 0; j < this.onzeActual.size(); j++) {
			if (this.onzeActual.get(j).getPosicao().equals("MED")) n++;
			}
		return n;
	}
	public int getnATKs () {
		int n = 0;
		for (int j = 0; j < this.onzeActual.size(); j++) {
			if (this.onzeActual.get(j).getPosicao().equals("ATK")) n++;
			}
		return n;
	}
	/**
	 * Adds each player of novoOnze not already recorded, compared with equals. Players already on
	 * the list are not added again.
	 */
	public void substituir_utilizados (ArrayList <Jogador> novoOnze) {
		
		for(int i = 0; i < novoOnze.size(); i++) {
			
			int bandeira = 0;
			
			for (int j = 0; j < jogadores_utilizados.size(); j++) {
				
				if (jogadores_utilizados.get(j).equals(novoOnze.get(i))) bandeira = 1;
			}
			
			if (bandeira == 0) jogadores_utilizados.add(novoOnze.get(i));
		}
	}
		
	/**
	 * The first pass collects players in novoOnze not yet used, in their order. The second pass
	 * overwrites each current player absent from novoOnze with the next of those newcomers. Each
	 * outgoing player therefore needs an unused replacement, or jogTrocar.get(k) runs out of
	 * elements.
	 */
	public void substituir (ArrayList <Jogador> novoOnze) {
		ArrayList <Jogador> jogTrocar = new ArrayList <Jogador> ();
		int k = 0;
		ArrayList <Jogador> tit = new ArrayList <Jogador>();
		for(int i = 0; i < novoOnze.size(); i++) {
			
			int bandeira = 0;
			
			for (int j = 0; j < jogadores_utilizados.size(); j++) {
				
				if (jogadores_utilizados.get(j).equals(novoOnze.get(i))) bandeira = 1;
			}
			
			if (bandeira == 0) {jogadores_utilizados.add(novoOnze.get(i));
			jogTrocar.add(novoOnze.get(i));}

		}
		for (int i = 0; i < onzeActual.size(); i++) {
			
			int bandeira = 0;
			
			for (int j = 0; j < novoOnze.size(); j++) {
				
				if (onzeActual.get(i).equals(novoOnze.get(j))) bandeira = 1;
			}
			
			if (bandeira == 0) {
				onzeActual.set(i, jogTrocar.get(k));
				k++;
				i = 0;
				}

			}
		// A copy is passed because ordenarOnze_user clears onzeActual before reading its argument.
		for (int i = 0; i < onzeActual.size(); i++) {
			tit.add(onzeActual.get(i));	
		}
		this.ordenarOnze_user(tit);
		tit.clear();
		jogTrocar.clear();
	

			}

	public ArrayList<Jogador> getOnzeInicial() {
		return onzeInicial;
	}
	public ArrayList<Jogador> getOnzeActual() {
		return onzeActual;
	}

	public Jogador getJogadorOnze (int i) {
		return onzeActual.get(i);
	}
	
	public ArrayList<Jogador> getSuplentes() {
		return suplentes;
	}


	/**
	 * The goalkeeper is placed first, so the formation fills slots 1 to 10. Chances: "defensivo"
	 * gives 4-5-1 33%, 5-4-1 23% and 4-4-2 44%. "normal" gives 4-5-1 33%, 4-4-2 43% and 4-3-3 24%.
	 * Any other type gives 4-4-2 33%, 3-5-2 23% and 4-3-3 44%.
	 */
	public void setOnzeInicialCPU () {  

		//Guarda GK
		setGkCPU ();
		
		//Formacoes: 451, 541, 442, 433, 352
		double b = Math.random()	;
		
		if (this.equipa.getManager().getTipo().equals("defensivo")){
			if (b < 0.33)
				formacao (4,5,1);
			else if (b > 0.77)
				formacao (5,4,1);
			else formacao (4,4,2);
		} 
		else if (this.equipa.getManager().getTipo().equals("normal")){
			if (b < 0.33)
				formacao (4,5,1);
			else if (b > 0.57)
				formacao (4,4,2);
			else formacao (4,3,3);
		}
		else {
			if (b < 0.33)
				formacao (4,4,2);
			else if (b > 0.77)
				formacao (3,5,2);
			else formacao (4,3,3);

		}		
	}

	/**
	 * Picks the player with the highest defence, passing or attacking stat, depending on the
	 * manager type. Since the stat must be strictly greater than the best so far, the first of
	 * tied players wins. Stats must also beat the starting value of 1, or idj stays at 1.
	 */
	public void setCapitaoCPU () {
		int best_stat = 1;
		int idj = 1;

		if (this.equipa.getManager().getTipo().equals("defensivo")){
			for(int i = 0; i < 11; i++){
				if (this.onzeActual.get(i).getDefence() > best_stat){
					best_stat = this.onzeActual.get(i).getDefence();
					idj = this.onzeActual.get(i).getIdj();
				}
			}
		} else if (this.equipa.getManager().getTipo().equals("normal")){
			for(int i = 0; i < 11; i++){
				if (this.onzeActual.get(i).getPassing() > best_stat){
					best_stat = this.onzeActual.get(i).getPassing();
					idj = this.onzeActual.get(i).getIdj();
				}
			}
		} else {
			for(int i = 0; i < 11; i++){
				if (this.onzeActual.get(i).getAttacking() > best_stat){
					best_stat = this.onzeActual.get(i).getAttacking();
					idj = this.onzeActual.get(i).getIdj();
				}
			}
		}

		this.setId_capitao(idj);
	}

	/**
	 * Uses attacking plus skill. For example, 12+15=27 beats 20+5=25. The first player reaching
	 * the highest sum is kept.
	 */
	public void setFreekickerCPU () {
		int best_stat = 1;
		int idj = 1;
		int skill;

		for(int i = 0; i < 11; i++){
			skill = this.onzeActual.get(i).getSkill();
			if (this.onzeActual.get(i).getAttacking() + skill > best_stat){
				best_stat = this.onzeActual.get(i).getSkill() + this.onzeActual.get(i).getAttacking();
				idj = this.onzeActual.get(i).getIdj();
			}
		}
		System.out.println(idj + " " + this.equipa.getNome());
		this.setId_freekicker(idj);
	}

	/**
	 * "defensivo" gives 2 with 33%, 3 with 23% and 1 with 44%. "normal" gives 3 with 33%, 2 with
	 * 43% and 1 with 24%. Other types give 1 with 33%, 3 with 23% and 2 with 44%.
	 */
	public void setAtitudeCPU () {  
		
		double b = Math.random();

		if (this.equipa.getManager().getTipo().equals("defensivo")){
			if (b < 0.33)
				{this.atitude = 2;}
			else if (b > 0.77)
				{this.atitude = 3;}
			else 
				{this.atitude = 1;}
		} 
		else if (this.equipa.getManager().getTipo().equals("normal")){
			if (b < 0.33)
				{this.atitude = 3;}
			else if (b > 0.57)
				{this.atitude = 2;}
			else 
				{this.atitude = 1;}
		}
		else {
			if (b < 0.33)
				this.atitude = 1;
			else if (b > 0.77)
				this.atitude = 3;
			else 
				this.atitude = 2;
		}		
	}

	public ArrayList<Jogador> getJogadores_utilizados() {
		return jogadores_utilizados;
	}
	public void setJogadores_utilizados(ArrayList<Jogador> jogadores_utilizados) {
		this.jogadores_utilizados = jogadores_utilizados;
	}
	public void addJogadorUtilizado(Jogador a) {
		this.jogadores_utilizados.add(a);
	}
	
	/**
	 * Walks the roster in the order left by sortOverall_real. The first d defenders, m midfielders
	 * and a attackers start. Later outfield players fill one shared bench of up to 6. Goalkeepers
	 * are skipped because setGkCPU handles them. The method appends to the lists, so the counts
	 * assume they held only the goalkeeper entries.
	 */
	public void formacao(int d, int m, int a) {
		
		int def = 0, med = 0, atk = 0, sup = 0;
		
		equipa.sortOverall_real();
		for (int i = 0; i < equipa.getNumJogadores() ; i++) {
			
			if (equipa.getJogador(i).getPosicao().equals("DEF")) {
				if (def < d) {
					def++;
					onzeInicial.add(equipa.getJogador(i));
					onzeActual.add(equipa.getJogador(i));
					}
				else if (sup < 6) {	
					sup++;
					suplentes.add(equipa.getJogador(i));}
				}
			
			else if (equipa.getJogador(i).getPosicao().equals( "MED")) {
				if (med < m) {
					med++;
					onzeInicial.add(equipa.getJogador(i));
					onzeActual.add(equipa.getJogador(i));
				}
				else if (sup < 6) {	
					sup++;
					suplentes.add(equipa.getJogador(i));}}
			
				
			else if (equipa.getJogador(i).getPosicao().equals("ATK")) {
				if (atk < a) {
					atk++;
					onzeInicial.add(equipa.getJogador(i));
					onzeActual.add(equipa.getJogador(i));
				}
			else if (sup < 6) {	
				sup++;
				suplentes.add(equipa.getJogador(i));}}}
		
	}
	
	/**
	 * Requires at least two goalkeepers: the best starts and the second goes to the bench.
	 */
	public void setGkCPU () {
		
		ArrayList <Jogador> a = new ArrayList <Jogador> ();

		for (Jogador j :equipa.getJogadores())

		if (j.getPosicao().equals("GK")) 
			a.add(j);

		Comparator<Jogador> r= Collections.reverseOrder(new Comparator<Jogador>() {

	        
			@Override
			public int compare(Jogador o1, Jogador o2) {

				Jogador c1 = o1;

				Jogador c2 = o2;

				// Overalls are cut to int before subtracting, so 7.9 and 7.1 compare equal.
				// reverseOrder then sorts the highest first.
				return (int)c1.getOverall_real() - (int)c2.getOverall_real();

			}
		});

		Collections.sort(a, r);

		onzeInicial.add(a.get(0));
		onzeActual.add(a.get(0));
		suplentes.add(a.get(1));


	}

	/**
	 * "defensivo" gives Defending 33%, Normal 33% and Counter_attack 34%. "normal" gives Normal
	 * 50%, Attack 20% and Posse 30%. Other types give Normal 20%, Attack 60% and Posse 20%.
	 */
	public void setEstrategia_casa() {
		
		double a = Math.random();
		if (this.equipa.getManager().getTipo().equals("defensivo")){

			if (a < 0.33) setEstrategia("Defending");
			else if (a > 0.66) setEstrategia("Counter_attack");
			else setEstrategia("Normal");
		}	
		else if (this.equipa.getManager().getTipo().equals("normal")){

			if (a < 0.5) setEstrategia("Normal");
			else if (a > 0.7) setEstrategia("Posse");
			else setEstrategia("Attack");
		}
		else {

			if (a < 0.2) setEstrategia("Normal");
			else if (a > 0.8) setEstrategia("Posse");
			else setEstrategia("Attack");
		}
		
		}

	/**
	 * Away odds. "defensivo" splits 50/50 between Defending and Counter_attack. "normal" gives
	 * Normal 50%, Defending 20% and Posse 30%. Other types give Normal 30%, Attack 40% and Posse
	 * 30%.
	 */
	public void setEstrategia_fora() {
		
		double a = Math.random();
		if (this.equipa.getManager().getTipo().equals("defensivo")){

			if (a < 0.5) setEstrategia("Defending");

			else setEstrategia("Counter_attack");
		}
		else if (this.equipa.getManager().getTipo().equals("normal")){

			if (a < 0.5) setEstrategia("Normal");
			else if (a > 0.7) setEstrategia("Posse");
			else setEstrategia("Defending");

		}
		else {

			if (a < 0.3) setEstrategia("Normal");
			else if (a > 0.7) setEstrategia("Posse");
			else setEstrategia("Attack");
		}
		
	}
	
	public ArrayList<Jogador> getEquipaInicial() {
		
		return onzeInicial;
	}
	
	
	/**
	 * Uses the same odds as setEstrategia_casa, but is keyed by the given type string and returns
	 * the result without storing it.
	 */
	public String setEstrategiaCPU (String e) {
		
		String strategy;
		double a = Math.random();
		if (e.equals("defensivo")){ //0.33 > Defending; 0.33 < *Norm* < 0.66; 0.66 > Counter_attack

			if (a < 0.33) strategy = "Defending";
			else if (a > 0.66) strategy = "Counter_attack";
			else strategy = "Normal";
		}
		else if (e.equals("normal")){ //0.5 > Normal; 0.5 < *A* < 0.7; 0.7 > Posse
			
			if (a < 0.5) strategy = "Normal";
			else if (a > 0.7) strategy = "Posse";
			else strategy = "Attack";
		}
		else { //0.2 > Normal; 0.2 < *A* < 0.8; 0.8 > Posse

			if (a < 0.2) strategy = "Normal";
			else if (a > 0.8) strategy = "Posse";
			else strategy = "Attack";
		}
		return strategy;
	}
	
	
	
	public Tactica (String e) {
		
		estrategia = e;
		
	}
	
	public String getEstrategia() {
		
		return estrategia;
	}
	/**
	 * Maps stored names to display labels. "Defending" and "Normal" pass through unchanged.
	 */
	public String getNomeEstrategia() {
		String s = estrategia;
		if ("Counter_attack".equals(estrategia)) {s = "Counter-Attack";}
		if ("Posse".equals(estrategia)) {s = "Possession";}
		if ("Attack".equals(estrategia)) {s = "Offensive";}
		
		return s;
	}
	public void setEstrategia(String e) {
		
		estrategia = e;
	}
	/**
	 * Any string not listed, including "Posse", gets the final value 0.85. A null estrategia
	 * throws here and in the two methods below.
	 */
	public double getEstrategia_ataque() {
		//Defending; Counter_attack; Normal; Attack; Posse
		return (estrategia.equals("Defending")) ? 0.6 : 
			(estrategia.equals("Counter_attack")) ? 1.1 :
				(estrategia.equals("Normal")) ? 1 : (estrategia.equals("Attack")) ? 1.4 : 0.85;
	}
	
	public double getEstrategia_defesa() {
		
		return estrategia.equals("Defending") ? 1.7 : 
			(estrategia.equals("Counter_attack")) ? 1.25 :
				(estrategia.equals("Normal")) ? 1 : (estrategia.equals("Attack")) ? 0.65 : 0.8;
	
	}
	
	/**
	 * The attitude factor multiplies the strategy value. For example, Attack with attitude 3 gives
	 * 1.12*1.06=1.1872, and Posse with attitude 1 gives 1.25*0.94=1.175.
	 */
	public double getEstrategia_Posse() {

		double atit = 1;
		if (this.atitude == 1) {atit = 0.94 ;} else if (this.atitude==3) {atit=1.06;} 
		
		return estrategia.equals("Defending") ? 0.75 * atit : 
			(estrategia.equals("Counter_attack")) ? 0.75 * atit :
				(estrategia.equals("Normal")) ? 1 * atit : (estrategia.equals("Attack")) ? 1.12 * atit : 1.25 * atit;
	}
		
	public Equipa getEquipa() {
		return equipa;
	}

	public void setEquipa(Equipa equipa) {
		this.equipa = equipa;
	}


	public int getSubstituicoes() {
		return this.substituicoes;
	}

	public void setSubstituicoes(int substituicoes) {
		this.substituicoes = substituicoes;
	}

	/**
	 * Draws a position from strategy-specific odds. Defending and Counter_attack give DEF 25%, MED
	 * 25% and ATK 50%. Normal gives 22%, 30% and 48%. Attack gives 20%, 33% and 47%. Anything else
	 * gives 27%, 33% and 40%.
	 */
	public String getProbPosicaoGolo() {

		double prob = Math.random();

		return estrategia.equals("Defending") ? (prob < 0.25) ? "DEF" : (prob > 0.75) ? "MED" : "ATK" : 
			(estrategia.equals("Counter_attack")) ? (prob < 0.25) ? "DEF" : (prob > 0.75) ? "MED" : "ATK" :
				(estrategia.equals("Normal")) ? (prob < 0.22) ? "DEF" : (prob > 0.7) ? "MED" : "ATK" :
					(estrategia.equals("Attack")) ? (prob < 0.2) ? "DEF" : (prob > 0.67) ? "MED" : "ATK" : 
						(prob < 0.27) ? "DEF" : (prob > 0.67) ? "MED" : "ATK";
	}


	
	
	public int getAtitude() {
		return atitude;
	}

	public void setAtitude(int atitude) {
		this.atitude = atitude;
	}

	public int getId_capitao() {
		return id_capitao;
	}


	public void setId_capitao(int id_capitao) {
		this.id_capitao = id_capitao;
	}
	
	public int getId_freekicker() {
		return id_freekicker;
	}

	/**
	 * Converts the stored getIdj value back to a position in the current eleven. If no player
	 * matches, it returns 1.
	 */
	public int getIndex_freekick() {
		int i_return = 1;
		for (int i = 0; i < 11; i++){
			if (this.onzeActual.get(i).getIdj() == this.id_freekicker)
				i_return = i;
		}
		return i_return;
	}

	public void setId_freekicker(int id_freekicker) {
		this.id_freekicker = id_freekicker;
	}

	public boolean isCaptain() {
		return captain;
	}

	public void setCaptain(boolean captain) {
		this.captain = captain;
	}
	
	public boolean isFreekicker() {
		return freekicker;
	}

	public void setFreekicker(boolean freekicker) {
		this.freekicker = freekicker;
	}
}
