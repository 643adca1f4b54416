/*
 * Simulates one football match between a home side (Casa) and an away side (Fora), one play per
 * runGame call. A constructor stores both teams, gets or builds each side's tactics, fixes
 * attendance and ticket price, and caches team totals of defence, passing, skill and attack from
 * each starting eleven. Each runGame call picks who has the ball from the cached passing and skill
 * totals. Danger_posse then decides whether the play is dangerous, and marcadorGolo picks a scorer
 * and rolls for an open-play or free-kick goal, updating score and scorer. Equipa_posseBola reads
 * only the cached totals, so refreshIndicadores must run after any tactic change. After the last
 * play, actualizacoesFinais (league) or actualizacoesFinais_taca (cup) applies season stats,
 * moral, injuries and fitness recovery.
 */
package mm.bedamanager15;

import java.util.ArrayList;

public class Jogo_user {

	/**
	 * Home team; its stadium alone sets attendance, ticket price and the home advantage factor.
	 */
	private Equipa Casa;
	private Equipa Fora;
	/**
	 * Ticket price set once by CalcularBilhete; stays 0 when no branch there assigns it.
	 */
	private int bilhete;
	
	/**
	 * True only when the goal of the latest play came from a free kick; runGame clears it at the
	 * start of every play.
	 */
	private boolean golo_freekick;
	private int golos_casa;
	private int golos_fora;
	/**
	 * Counts of dangerous plays per side, incremented in runGame before the goal roll.
	 */
	private int jogadas_casa;
	private int jogadas_fora;
	/**
	 * Home possession count; runGame keeps no matching counter for the away side.
	 */
	private int poss_casa;
	/**
	 * Parallel lists: the injured player and the fitness lost, truncated to int, at the same
	 * index. Filled only when userj is true.
	 */
	private ArrayList<Jogador> lesoes=new ArrayList<Jogador>();
	private ArrayList<Integer> lesoes_num=new ArrayList<Integer>();
	
	/**
	 * Scorer of the most recent goal; runGame does not clear it on plays without a goal, so check
	 * golo before using it.
	 */
	private Jogador lastMarcador;
	private Tactica tactica_casa;
	private Tactica tactica_fora;
	/**
	 * League round; in cup games (divisao 99) it also selects the round's attendance multiplier
	 * and ticket price.
	 */
	private int jornada;
	/**
	 * Computed once in the constructor and never recalculated, so it stays fixed for the whole
	 * game.
	 */
	private int assistencia;
	private boolean golo;
	/**
	 * True only through the second constructor; controls whether injuries are recorded in lesoes.
	 */
	private boolean userj;
	private int divisao;
	
	/**
	 * Cached totals. The plain ones sum all eleven, while the _DEF, _MED and _ATK ones sum only
	 * players in that position. A captain in the matching position adds a third of his value
	 * again.
	 */
	private double soma_defence_casa ; private double soma_defence_fora;
	private double soma_defence_casa_DEF; private double soma_defence_fora_DEF;
	private double soma_passing_casa; private double soma_passing_fora;
	private double soma_passing_casa_MED; private double soma_passing_fora_MED;
	private double soma_skill_casa; private double soma_skill_fora;
	private double soma_attack_casa; private double soma_attack_fora;
	private double soma_attack_casa_ATK; private double soma_attack_fora_ATK;
	
	/**
	 * 0 after home possession, 1 after an away dangerous play. Defaults to 0 in the first
	 * constructor.
	 */
	private int lastPoss;
	
	
	/**
	 * Home and away must be stored before calculoAssistencia and CalcularBilhete, which read
	 * Casa's stadium. jornada and divisao must be set before both calls, since both read them.
	 */
	public Jogo_user(Equipa c, Equipa f, int j, int div) //jogo com táticas geradas automaticamente
	{
		this.setCasa(c);
		this.setFora(f);
		this.setGolos_casa(0);
		this.setGolos_fora(0);
		lastMarcador=null;
		// Tactics are built here from the teams; the second constructor receives them ready-made.
		tactica_casa = new Tactica(Casa,0);
		tactica_fora = new Tactica(Fora,1);
		jornada = j;
		divisao=div;
		assistencia = this.calculoAssistencia();
		golo=false;
		this.setGolo_freekick(false);
		// With userj false, injuries in this game still cost fitness but are not listed in lesoes.
		userj=false;
		this.CalcularBilhete(divisao);
		
		// The cached totals need the tactics assigned above; computing them earlier would
		// dereference null tactics.
		soma_defence_casa = somaDefence(tactica_casa);
		soma_defence_fora = somaDefence(tactica_fora);
		soma_defence_casa_DEF=somaDefence_DEF(tactica_casa);
		soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);
		soma_passing_casa = somaPassing(tactica_casa);
		soma_passing_fora = somaPassing(tactica_fora);
		soma_passing_casa_MED =somaPassing_MED(tactica_casa);
		soma_passing_fora_MED = somaPassing_MED(tactica_fora);
		soma_skill_casa=somaSkill(tactica_casa);
		soma_skill_fora = somaSkill(tactica_fora);
		soma_attack_casa = somaAttack(tactica_casa);
		soma_attack_fora = somaAttack(tactica_fora);
		soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
		soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);
	}
	
	
	/**
	 * Same setup as the first constructor, but the caller supplies both tactics and the game is
	 * marked as the user's.
	 */
	public Jogo_user(Equipa c, Equipa f, int j, int div,Tactica casa, Tactica fora) //jogo com táticas pré-inicializadas
	{
		this.setCasa(c);
		this.setFora(f);
		this.setGolos_casa(0);
		this.setGolos_fora(0);
		lastPoss=0;
		lastMarcador=null;
		tactica_casa = casa;
		tactica_fora = fora;
		jornada = j;
		divisao=div;
		assistencia = this.calculoAssistencia();
		golo=false;
		this.setGolo_freekick(false);
		userj=true;
		this.CalcularBilhete(divisao);
		
		soma_defence_casa = somaDefence(tactica_casa);
		soma_defence_fora = somaDefence(tactica_fora);
		soma_defence_casa_DEF=somaDefence_DEF(tactica_casa);
		soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);
		soma_passing_casa = somaPassing(tactica_casa);
		soma_passing_fora = somaPassing(tactica_fora);
		soma_passing_casa_MED =somaPassing_MED(tactica_casa);
		soma_passing_fora_MED = somaPassing_MED(tactica_fora);
		soma_skill_casa=somaSkill(tactica_casa);
		soma_skill_fora = somaSkill(tactica_fora);
		soma_attack_casa = somaAttack(tactica_casa);
		soma_attack_fora = somaAttack(tactica_fora);
		soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
		soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);
	}
	
	/**
	 * Equipa_posseBola reads these cached fields, so skipping this after a substitution or tactic
	 * change leaves possession based on the old eleven.
	 */
	public void refreshIndicadores() //recalcula os indicadores das equipas (ataque, passe, etc.) a partir das táticas actuais
	{
		soma_defence_casa = somaDefence(tactica_casa);
		soma_defence_fora = somaDefence(tactica_fora);
		soma_defence_casa_DEF=somaDefence_DEF(tactica_casa);
		soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);
		soma_passing_casa = somaPassing(tactica_casa);
		soma_passing_fora = somaPassing(tactica_fora);
		soma_passing_casa_MED =somaPassing_MED(tactica_casa);
		soma_passing_fora_MED = somaPassing_MED(tactica_fora);
		soma_skill_casa=somaSkill(tactica_casa);
		soma_skill_fora = somaSkill(tactica_fora);
		soma_attack_casa = somaAttack(tactica_casa);
		soma_attack_fora = somaAttack(tactica_fora);
		soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
		soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);
	}
	
	/**
	 * Returns the live list, so callers see later additions and any changes they make reach this
	 * game.
	 */
	public ArrayList<Jogador> getLesoes()
	{
		return lesoes;
	}
	
	public ArrayList<Integer> getLesoes_num()
	{
		return lesoes_num;
	}
	
	public boolean getUser()
	{
		return userj;
	}
	
	public boolean getGolo()
	{
		return golo;
	}
	
	public boolean getGolo_freekick()
	{
		return golo_freekick;
	}
	
	public void setGolo(boolean i)
	{
		golo=i;
	}


	public Equipa getCasa() {
		return Casa;
	}


	public void setCasa(Equipa c) {
		Casa = c;
	}


	public Equipa getFora() {
		return Fora;
	}


	public void setFora(Equipa f) {
		Fora = f;
	}
	
	public Jogador getLastMarcador()
	{
		return lastMarcador;
	}
	
	public void setLastMarcador(Jogador j)
	{
		lastMarcador=j;
	}
	
	public int getJornada()
	{
		return jornada;
	}
	
	public int getDivisao()
	{
		return divisao;
	}
	
	public void setDivisao(int divisao)
	{
		this.divisao=divisao;
	}
	
	public void setJornada(int jornada) {
		this.jornada = jornada;
	}


	public int getGolos_casa() {
		return golos_casa;
	}


	public void setGolos_casa(int golos_casa) {
		this.golos_casa = golos_casa;
	}


	public int getGolos_fora() {
		return golos_fora;
	}


	public void setGolos_fora(int golos_fora) {
		this.golos_fora = golos_fora;
	}


	public Tactica getTactica_casa() {
		return tactica_casa;
	}
	
	public Tactica getTactica_fora() {
		return tactica_fora;
	}
	
	public void setTactica_fora(Tactica tactica_fora) {
		this.tactica_fora = tactica_fora;
	}
	
	/**
	 * Sums real defence of the "DEF" players in slots 0 to 10, so the tactic must hold at least
	 * eleven players. A DEF captain adds a third of his defence again. Example: DEFs of 60, 70 and
	 * captain 90 give 220 + 30 = 250.
	 */
	public double somaDefence_DEF(Tactica a)
	{
		int id_capt = a.getId_capitao();
		double soma_defence_DEF=0;
		for(int i=0; i<11; i++)
		{
			if(a.getJogadorOnze(i).getPosicao().equals("DEF"))
			{
				soma_defence_DEF+=a.getJogadorOnze(i).getDefence_real();
				if(a.getJogadorOnze(i).getIdj()==id_capt)
				{
					soma_defence_DEF+=(a.getJogadorOnze(i).getDefence_real())/3;
				}
			}
		}
		return soma_defence_DEF;
	}
	
	/**
	 * Sums real defence of all eleven, including slot 0, which Golo reads as the goalkeeper; only
	 * a DEF captain gets the extra third.
	 */
	public double somaDefence(Tactica a)
	{
		double soma_defence = 0;
		int id_capt = a.getId_capitao();
		for(int i=0; i<11; i++)
		{
			soma_defence +=a.getJogadorOnze(i).getDefence_real();
			//para além disto, o capitão tem uma bonificação se a sua posição for DEF
			if(a.getJogadorOnze(i).getIdj()==id_capt && a.getJogadorOnze(i).getPosicao().equals("DEF"))
			{
				soma_defence += (a.getJogadorOnze(i).getDefence_real())/3;
			}
		}
		return soma_defence;
	}
	
	/**
	 * Like somaDefence_DEF but for passing of "MED" players; the captain bonus applies only when
	 * he is a MED.
	 */
	public double somaPassing_MED(Tactica a)
	{
		double soma_passing_MED=0;
		int id_capt = a.getId_capitao();
		for(int i=0; i<11; i++)
		{
			if(a.getJogadorOnze(i).getPosicao().equals("MED"))
			{
				soma_passing_MED +=a.getJogadorOnze(i).getPassing_real();
			
			if(a.getJogadorOnze(i).getIdj()==id_capt)
			{
				soma_passing_MED +=((a.getJogadorOnze(i).getPassing_real())/3);
			}
			}
		}
		return soma_passing_MED;
	}
	
	/**
	 * Passing of all eleven, plus a third of the captain's passing when he plays MED.
	 */
	public double somaPassing(Tactica a)
	{
		double soma_passing = 0;
		int id_capt = a.getId_capitao();
		for(int i=0; i<11; i++)
		{
			soma_passing +=a.getJogadorOnze(i).getPassing_real();
			//para além disto, o capitão tem uma bonificação se a sua posição for MED
			if(a.getJogadorOnze(i).getIdj()==id_capt && a.getJogadorOnze(i).getPosicao().equals("MED"))
			{
				soma_passing += (a.getJogadorOnze(i).getPassing_real())/3;
			}
		}
		return soma_passing;
	}
	
	/**
	 * Skill of all eleven with no captain bonus, unlike the other totals.
	 */
	public double somaSkill(Tactica a)
	{
		double soma_skill = 0;
		for(int i=0; i<11; i++)
		{
			soma_skill +=a.getJogadorOnze(i).getSkill_real();
		}
		return soma_skill;
	}
	
	/**
	 * Attack of all eleven, plus a third of the captain's attack when he plays ATK.
	 */
	public double somaAttack(Tactica a)
	{
		double soma_attack=0;
		int id_capt = a.getId_capitao();
		for(int i=0; i<11; i++)
		{
			soma_attack +=a.getJogadorOnze(i).getAtacking_real();
			//para além disto, o capitão tem uma bonificação se a sua posição for ATK
			if(a.getJogadorOnze(i).getIdj()==id_capt && a.getJogadorOnze(i).getPosicao().equals("ATK"))
			{
				soma_attack +=(a.getJogadorOnze(i).getAtacking_real())/3;
			}
		}
		return soma_attack;
	}
	
	/**
	 * Attack of "ATK" players only, with the captain's extra third when he is one of them.
	 */
	public double somaAttack_ATK(Tactica a)
	{
		double soma_attack=0;
		int id_capt = a.getId_capitao();
		for(int i=0; i<11; i++)
		{
			if(a.getJogadorOnze(i).getPosicao().equals("ATK"))
			{
				soma_attack +=a.getJogadorOnze(i).getAtacking_real();
			
			if(a.getJogadorOnze(i).getIdj()==id_capt)
			{
				soma_attack +=(a.getJogadorOnze(i).getAtacking_real())/3;
			}
			}
		}
		return soma_attack;
	}
	
	public double getSoma_attack_casa_ATK() {
		return soma_attack_casa_ATK;
	}

	public void setSoma_attack_casa_ATK(double soma_attack_casa_ATK) {
		this.soma_attack_casa_ATK = soma_attack_casa_ATK;
	}

	public double getSoma_attack_fora_ATK() {
		return soma_attack_fora_ATK;
	}

	public void setSoma_attack_fora_ATK(double soma_attack_fora_ATK) {
		this.soma_attack_fora_ATK = soma_attack_fora_ATK;
	}
	
	public int getJogadas_casa() {
		return jogadas_casa;
	}

	public void setJogadas_casa(int jogadas_casa) {
		this.jogadas_casa = jogadas_casa;
	}

	public int getJogadas_fora() {
		return jogadas_fora;
	}

	public void setJogadas_fora(int jogadas_fora) {
		this.jogadas_fora = jogadas_fora;
	}

	public int getPoss_casa() {
		return poss_casa;
	}

	public void setPoss_casa(int poss_casa) {
		this.poss_casa = poss_casa;
	}
	
	/**
	 * League games scale the stadium's average attendance by a random factor and a round-dependent
	 * multiplier. Cup games (divisao 99) scale it by the cup round and the away side's division.
	 * The result is capped at stadium capacity.
	 */
	public int calculoAssistencia() //calculo da assistencia no jogo
	{
		int max_assist = this.Casa.getEstadio().getLotacao();
		int assist_calc=0;
		
		// Divisions other than 99 take the league path; rounds 3 to 11 with a home division
		// outside 1 to 5 match no branch and leave 0.
		if(this.divisao!=99) //jogos de campeonato (divisão 99 é a taça)
		{
		
		// Math.random()/5+1 lies in [1, 1.2). Example: average 20000 in round 1 gives 20000 × 1.5
		// × 1.1 = 33000, which a 30000 capacity then cuts to 30000.
		if(jornada<=2)
		{
			assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.5*(Math.random()/5+1));
		}
		else if(jornada>2 && jornada<=11 && Casa.getDivisao()==1)
		{
			// Rounds 3 to 11 use the sum of both teams' ranks; lower sums draw more fans. The
			// thresholds rise by 24 per division (5, 29, 53, 77, 101).
			if((Casa.getRank()+Fora.getRank())<=5)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>5 && (Casa.getRank()+Fora.getRank())<=10)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>10 && (Casa.getRank()+Fora.getRank())<=15)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		else if(jornada>2 && jornada<=11 && Casa.getDivisao()==2)
		{
			if((Casa.getRank()+Fora.getRank())<=29)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>29 && (Casa.getRank()+Fora.getRank())<=34)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>34 && (Casa.getRank()+Fora.getRank())<=39)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		else if(jornada>2 && jornada<=11 && Casa.getDivisao()==3)
		{
			if((Casa.getRank()+Fora.getRank())<=53)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>53 && (Casa.getRank()+Fora.getRank())<=58)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>58 && (Casa.getRank()+Fora.getRank())<=63)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		else if(jornada>2 && jornada<=11 && Casa.getDivisao()==4)
		{
			if((Casa.getRank()+Fora.getRank())<=77)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>77 && (Casa.getRank()+Fora.getRank())<=82)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>82 && (Casa.getRank()+Fora.getRank())<=87)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		else if(jornada>2 && jornada<=11 && Casa.getDivisao()==5)
		{
			if((Casa.getRank()+Fora.getRank())<=101)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>101 && (Casa.getRank()+Fora.getRank())<=106)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+1));
			}
			else if((Casa.getRank()+Fora.getRank())>106 && (Casa.getRank()+Fora.getRank())<=111)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		else if(jornada>11)
		{
			if((Casa.getLugar()+Fora.getLugar())<=5)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.5*(Math.random()/5+1));
			}
			else if((Casa.getLugar()+Fora.getLugar())>5 && (Casa.getLugar()+Fora.getLugar())<=10)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1.2*(Math.random()/5+1));
			}
			else if((Casa.getLugar()+Fora.getLugar())>10 && (Casa.getLugar()+Fora.getLugar())<=15)
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*(Math.random()/5+0.95));
			}
			else
			{
				assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*0.9*(Math.random()/5+0.9));
			}
		}
		}
		else if(this.divisao==99) //assistencia nas eliminatórias da Beda Cup
		{
			// Cup base is the average times [1, 1.2); the round checks below multiply it, and
			// rounds not listed keep the base.
			assist_calc=(int) (this.Casa.getEstadio().getMediaAssistencia()*1*(Math.random()/5+1));
			// Round 4: an away side from division 1 adds 15%, division 2 leaves it unchanged,
			// division 3 cuts 20%, and any other cuts 30%.
			if(jornada==4)
			{
				if(Fora.getDivisao()==1)
				{
					assist_calc=(int) (1.15*assist_calc);
				}
				else if(Fora.getDivisao()==2)
				{
					
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (0.8*assist_calc);
				}
				else //equipa de divisão 4 ou 5
				{
					assist_calc=(int) (0.7*assist_calc);
				}
			}
			else if(jornada==8)
			{
				if(Fora.getDivisao()==1)
				{
					assist_calc=(int) (1.25*assist_calc);
				}
				else if(Fora.getDivisao()==2)
				{
					assist_calc=(int) (1.1*assist_calc);
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (0.9*assist_calc);
				}
				else //equipa de divisão 4 ou 5
				{
					assist_calc=(int) (0.85*assist_calc);
				}
			}
			else if (jornada==14)
			{
				if(Fora.getDivisao()==1)
				{
					assist_calc=(int) (1.35*assist_calc);
				}
				else if(Fora.getDivisao()==2)
				{
					assist_calc=(int) (1.15*assist_calc);
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (1.08*assist_calc);
				}
			}
			else if (jornada==10)
			{
				if(Fora.getDivisao()==1)
				{
					assist_calc=(int) (1.45*assist_calc);
				}
				else if(Fora.getDivisao()==2)
				{
					assist_calc=(int) (1.35*assist_calc);
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (1.28*assist_calc);
				}
				else //equipa de divisão 4 ou 5
				{
					assist_calc=(int) (1.2*assist_calc);
				}
			}
			else if(jornada==18)
			{
				if(Fora.getDivisao()==1)
				{
					assist_calc=(int) (1.55*assist_calc);
				}
				else if(Fora.getDivisao()==2)
				{
					assist_calc=(int) (1.45*assist_calc);
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (1.4*assist_calc);
				}
				else //equipa de divisão 4 ou 5
				{
					assist_calc=(int) (1.35*assist_calc);
				}
			}
			else if (jornada==22)
			{
				// Division 1 doubles exactly with int arithmetic; the other factors truncate
				// through the cast.
				if(Fora.getDivisao()==1)
				{
					assist_calc=2*assist_calc;
				}
				else if(Fora.getDivisao()==2)
				{
					assist_calc=(int) (1.85*assist_calc);
				}
				else if(Fora.getDivisao()==3)
				{
					assist_calc=(int) (1.75*assist_calc);
				}
				else
				{
					assist_calc=(int) (1.65*assist_calc);
				}
			}
			
		}
		
		// Returns the computed attendance when it fits, otherwise the capacity.
		if(assist_calc<=max_assist) //numero de espetadores não pode exceder a capacidade do estádio
		{
			max_assist=assist_calc;
		}
		return max_assist;
	}
	
	public int getAssistencia()
	{
		return assistencia;
	}
	
	public int getBilhete()
	{
		return bilhete;
	}

	/**
	 * Sets the league price by division, or the cup price by round when div is 99. The home
	 * stadium's comfort level then adjusts league prices only: 1 gives −4, 2 gives −2, 4 gives +1,
	 * 5 gives +4, and other levels no change. Example: division 2 at comfort 5 costs 55 + 4 = 59.
	 */
	public void CalcularBilhete(int div)
	{
		if(div==1)
		{
			bilhete=80; //preço bilhete numa partida
		}
		else if(div==2)
		{
			bilhete=55;
		}
		else if(div==3)
		{
			bilhete=35;
		}
		else if(div==4)
		{
			bilhete=25;
		}
		else if(div==5)
		{
			bilhete=25;
		}
		else if (div==99) //taça
		{
			if(jornada==4)
			{
				bilhete=20;
			}
			else if(jornada ==8)
			{
				bilhete=40;
			}
			else if(jornada==10)
			{
				bilhete=60;
			}
			else if(jornada==14)
			{
				bilhete=80;
			}
			else if(jornada==18)
			{
				bilhete=120;
			}
			else if(jornada==22)
			{
				bilhete=200;
			}
		}
			
			if(this.Casa.getEstadio().getConforto()==1 && div!=99)
			{
				bilhete=bilhete-4;
			}
			if(this.Casa.getEstadio().getConforto()==2 && div!=99)
			{
				bilhete=bilhete-2;
			}
			if(this.Casa.getEstadio().getConforto()==4 && div!=99)
			{
				bilhete=bilhete+1;
			}
			if(this.Casa.getEstadio().getConforto()==5 && div!=99)
			{
				bilhete=bilhete+4;
			}
	}

	
	/**
	 * Home-only multiplier in Equipa_posseBola, stepping up with attendance. Example: 35000 gives
	 * 1.2, 70000 gives 1.25, and above 80000 gives 1.275.
	 */
	public double factorCasa()
	{
		return assistencia<30000 ? 1.1:
			(assistencia>=30000 && assistencia<=40000 ? 1.2:
			(assistencia>=40001 && assistencia<=60000 ? 1.225:
			(assistencia>=60001 && assistencia<=80000 ? 1.25 : 1.275)));
	}


	/**
	 * Weighted draw between the sides. Attitude 1 scales a side by 0.90, attitude 3 by 1.10, and
	 * anything else by 1. Only the home side gets factorCasa. Example: qualities of 660 and 540
	 * make total 1200, so home wins possession with chance 660/1200 = 0.55.
	 */
	public Equipa Equipa_posseBola() //devolve a equipa que fica com a posse de bola
	{
		double fact_casa_atit=1;
		double fact_fora_atit=1;
		
		if(tactica_casa.getAtitude()==1)
		{
			fact_casa_atit=0.90;
		}
		if(tactica_casa.getAtitude()==3)
		{
			fact_casa_atit=1.10;
		}

		if(tactica_fora.getAtitude()==1)
		{
			fact_fora_atit=0.90;
		}
		if(tactica_fora.getAtitude()==3)
		{
			fact_fora_atit=1.10;
		}
		
		double QualidadePosse_Casa = ((2*soma_passing_casa) + (4*soma_passing_casa_MED) + soma_skill_casa) * this.factorCasa() * fact_casa_atit * tactica_casa.getEstrategia_Posse();
		double QualidadePosse_Fora = ((2*soma_passing_fora) + (4*soma_passing_fora_MED) + soma_skill_fora) * fact_fora_atit * tactica_fora.getEstrategia_Posse();
		double total_posse = QualidadePosse_Casa + QualidadePosse_Fora;
		// Returns the team reference itself; runGame relies on comparing it to Casa with ==.
		return (Math.random()*total_posse < QualidadePosse_Casa ? Casa : Fora);
	}

	
	/**
	 * ta's attack A = (skill × ATK attack + attack × MED passing) / 1.5 × attack strategy. Against
	 * tb's defence D = (defence + 5 × DEF defence) × defence × defence strategy, the chance is A /
	 * (D + A), so equal values give 0.5. Totals are recomputed from the tactics here, not read
	 * from the cache.
	 */
	public Boolean Danger_posse(Tactica ta, Tactica tb, int i)
	{ 
		double attack = (((somaSkill(ta)*somaAttack_ATK(ta)/1.5) + ((somaAttack(ta)*somaPassing_MED(ta)/1.5))) *ta.getEstrategia_ataque())/
				((((somaDefence(tb)+(somaDefence_DEF(tb)*5))*somaDefence(tb)*tb.getEstrategia_defesa())
						+ (((somaSkill(ta)*somaAttack_ATK(ta)/1.5) + ((somaAttack(ta)*somaPassing_MED(ta)/1.5)))* ta.getEstrategia_ataque())));
		
		
		// i is ta's goal lead. The cuts stack, so a lead of 3 or 4 halves the chance, 5 to 7
		// divides it by 3, and 8 or more divides it by 6. Example: 0.5 at a five-goal lead becomes
		// about 0.167.
		if(i>2) //se a equipa estiver a ganhar por mais de 2 golos
		{
			attack=attack/2;
		}
		
		if(i>4) //se a equipa estiver a ganhar por mais de 4 golos
		{
			attack=(attack/1.5);
		}
		
		if(i>7) //se a equipa estiver a ganhar por mais de 7 golos
		{
			attack=(attack/2);
		}
		return (Math.random() < attack ? true: false);
	}
	
	/**
	 * With S = 5 × attack + 1.8 × skill of the chosen shooter, the chance is S / (S + 6.5 ×
	 * handling + 2.5 × concentration of tb's slot-0 player + 2 × tb's DEF defence total).
	 */
	public boolean Golo(Tactica ta, Tactica tb, int index)
	{
		double prob = Math.random();
		double prob_marcar = ((5*ta.getJogadorOnze(index).getAtacking_real() + 1.8*ta.getJogadorOnze(index).getSkill_real())/(
				5*ta.getJogadorOnze(index).getAtacking_real() + 1.8*ta.getJogadorOnze(index).getSkill_real() + 
				6.5*tb.getJogadorOnze(0).getHandling_real()+ 2.5*tb.getJogadorOnze(0).getConcentration_real()+
				2*somaDefence_DEF(tb)));
		return (prob < prob_marcar ? true : false);
	}
	
	/**
	 * Succeeds with exactly the given probability, normally the value from freekick.
	 */
	public boolean Golo_freekick(double prob_calculada)
	{
		double prob = Math.random();
		return (prob < prob_calculada ? true : false);
	}
	
	/**
	 * Among ta's players in the position from getProbPosicaoGolo, each draws a random number and
	 * the highest wins, giving an even pick. With no such player the index stays 0. The play is
	 * then open play 80% of the time (Golo) and a free kick otherwise. The method returns the
	 * index on a goal, or −1.
	 */
	public int marcadorGolo(Tactica ta, Tactica tb, double fk) { //quem marca o golo
		double max=0;
		int index=0;
		
		double tipo_golo=Math.random();
		
		String pos = ta.getProbPosicaoGolo();

		if(pos.equals("ATK"))
		{
			for(int i=0; i<11; i++)
				{
					if(ta.getJogadorOnze(i).getPosicao().equals("ATK"))
					{
						double prob=Math.random();
						if(prob>max)
						{
							max=prob;
							index=i;
						}
					}
				}
		}
		else if(pos.equals("MED"))
		{
			for(int i=0; i<11; i++)
				{
					if(ta.getJogadorOnze(i).getPosicao().equals("MED"))
					{
						double prob=Math.random();
						if(prob>max)
						{
							max=prob;
							index=i;
						}
					}
				}
		}
		else if(pos.equals("DEF"))
		{
			for(int i=0; i<11; i++)
				{
					if(ta.getJogadorOnze(i).getPosicao().equals("DEF"))
					{
						double prob=Math.random();
						if(prob>max)
						{
							max=prob;
							index=i;
						}
					}
				}
		}
		else
		{
			index=-1;
		}
		
		// On a free-kick goal the returned index is still the open-play pick; runGame swaps in the
		// free-kick taker through golo_freekick.
		if(tipo_golo<0.8)
		{
			if(Golo(ta,tb,index)==true)
			{
				this.setGolo_freekick(false);
			}
			else
			{
				index=-1;
			}
		}
		else
		{	
			if(Golo_freekick(fk)==true)
			{
				this.setGolo_freekick(true);
			}
			else
			{
				index=-1;
			}
		}
			
		return index;
	}

	/**
	 * Three bands: 67% give 2.55 to 5.1, 9% give 20.1 to 40.2, and the other 24% give 7.75 to
	 * 15.5, since (random/2 + 0.5) lies in [0.5, 1).
	 */
	public double calcGravidadeLesao() //irá retornar o factor de fitness a retirar por lesão de jogador
	{
		
		double prob = Math.random();
		
		double fit;
		if(prob<0.67)
		{
			fit=(Math.random()/2+0.5)*5.1;
		}
		else if(prob>0.91)
		{
			fit=(Math.random()/2+0.5)*40.2;
		}
		else
		{
			fit=(Math.random()/2+0.5)*15.5;
		}
		return fit;
	}

	
	/**
	 * Severity is drawn every time but applied only with a 3% chance; goalkeepers lose double.
	 * Example: 6.3 for a GK becomes 12.6 fitness lost, recorded as 12.
	 */
	public void calcularLesao_jogador(Jogador a) //inserir a lesão do jogador se houver lesão
	{
		double prob=Math.random();
		double lesao = calcGravidadeLesao();
		
		if(a.getPosicao().equals("GK"))
		{
			lesao*=2; //as lesões dos gk são mais graves
		}
		
		if(prob>0.97) //probabilidade de um jogador lesionar-se num jogo
		{
			a.addFitness(-lesao);
			if(userj) //só regista as lesões em jogos do user
			{
				this.lesoes.add(a);
				this.lesoes_num.add((int) lesao);
			}
		}
	}
	
	/**
	 * Only players in getJogadores_utilizados get game counts, injury rolls and moral. A draw
	 * changes no moral, and away players' moral changes only when they win. Injury loss is applied
	 * before the recovery below.
	 */
	public void actualizacoesFinais() //actualiza assistências, golos, jogos, moral, lesões e fitness no fim do jogo
	{
		Casa.getEstadio().addN_espectatores_epoca(assistencia);
		Casa.getEstadio().addJogos_casa();
		Casa.addGolos_marcados(golos_casa);
		Casa.addGolos_sofridos(golos_fora);
		Fora.addGolos_marcados(golos_fora);
		Fora.addGolos_sofridos(golos_casa);
		
		int z;
		
		for(z=0;z<tactica_casa.getJogadores_utilizados().size();z++){
			tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();
			calcularLesao_jogador(tactica_casa.getJogadores_utilizados().get(z));
			if(golos_fora>golos_casa)
			{
				tactica_casa.getJogadores_utilizados().get(z).addMoralDerrota(golos_fora - golos_casa);
			}
			if(golos_casa>golos_fora)
			{
				tactica_casa.getJogadores_utilizados().get(z).addMoralVitoria((golos_casa-golos_fora),0);
			}
		}
		
		for(z=0;z<tactica_fora.getJogadores_utilizados().size();z++){
			tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
			calcularLesao_jogador(tactica_fora.getJogadores_utilizados().get(z));
			if(golos_casa<golos_fora)
			{
				tactica_fora.getJogadores_utilizados().get(z).addMoralVitoria(golos_fora-golos_casa,1);
			}
		}
		
		//recuperação de fitness de todos os jogadores dos dois plantéis
		for(z=0;z<Casa.getNumJogadores();z++)
		{
			Casa.getJogador(z).addFitness(4.6);
			Casa.getJogador(z).calculate_real_atributes();
		}
		for(z=0;z<Fora.getNumJogadores();z++)
		{
			Fora.getJogador(z).addFitness(4.6);
			Fora.getJogador(z).calculate_real_atributes();
		}
		
	}
	
	/**
	 * Cup version: same game counts, moral and recovery, but no stadium or goal totals and no
	 * injury rolls.
	 */
	public void actualizacoesFinais_taca() //actualiza jogos, moral e fitness dos jogadores no fim de um jogo da taça
	{
		int z;
		
		for(z=0;z<tactica_casa.getJogadores_utilizados().size();z++){
			tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();
			if(golos_fora>golos_casa)
			{
				tactica_casa.getJogadores_utilizados().get(z).addMoralDerrota(golos_fora - golos_casa);
			}
			if(golos_casa>golos_fora)
			{
				tactica_casa.getJogadores_utilizados().get(z).addMoralVitoria((golos_casa-golos_fora),0);
			}
		}
		
		for(z=0;z<tactica_fora.getJogadores_utilizados().size();z++){
			tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
			if(golos_casa<golos_fora)
			{
				tactica_fora.getJogadores_utilizados().get(z).addMoralVitoria(golos_fora-golos_casa,1);
			}
		}
		
		//recuperação de fitness de todos os jogadores dos dois plantéis
		for(z=0;z<Casa.getNumJogadores();z++)
		{
			Casa.getJogador(z).addFitness(4.6);
			Casa.getJogador(z).calculate_real_atributes();
		}
		for(z=0;z<Fora.getNumJogadores();z++)
		{
			Fora.getJogador(z).addFitness(4.6);
			Fora.getJogador(z).calculate_real_atributes();
		}
		
	}
	
	/**
	 * i selects the shooting side: 0 is home and 1 is away; any other value returns 0. Players
	 * from slot 1 onward are searched for the free-kick taker, scored as 0.15 × attack + 0.35 ×
	 * skill, and scaled by the opponent's attitude. Example: attack 80 and skill 70 give 36.5,
	 * which against attitude 2 becomes 0.219.
	 */
	public double freekick(int i) //calculando a danger expression dos freekickers
	{
		double atk_skl=0;
		double danger=0;
		int idj_f;
		int z;
		
		if(i==0) //equipa casa
		{
		idj_f=tactica_casa.getId_freekicker();
		
		for(z=1;z<tactica_casa.getOnzeActual().size();z++)
		{
			if(tactica_casa.getJogadorOnze(z).getIdj()==idj_f)
				atk_skl=tactica_casa.getJogadorOnze(z).getAtacking_real()*0.15 + tactica_casa.getJogadorOnze(z).getSkill_real()*0.35;
		}
		
		// If the taker is not found or the opponent's attitude is not 1 to 3, danger stays 0 and
		// free kicks never score.
		if(tactica_fora.getAtitude()==3)
		{
			danger=atk_skl*0.008;
		}
		else if (tactica_fora.getAtitude()==2)
		{
			danger=atk_skl*0.006;
		}
		else if (tactica_fora.getAtitude()==1)
		{
			danger=atk_skl*0.004;
		}
		}
		if(i==1) //equipa fora
		{
			idj_f=tactica_fora.getId_freekicker();
			
			for(z=1;z<tactica_fora.getOnzeActual().size();z++)
			{
				if(tactica_fora.getJogadorOnze(z).getIdj()==idj_f)
					atk_skl=tactica_fora.getJogadorOnze(z).getAtacking_real()*0.15 + tactica_fora.getJogadorOnze(z).getSkill_real()*0.35;
			}
			
			if(tactica_casa.getAtitude()==3)
			{
				danger=atk_skl*0.008;
			}
			else if (tactica_casa.getAtitude()==2)
			{
				danger=atk_skl*0.006;
			}
			else if (tactica_casa.getAtitude()==1)
			{
				danger=atk_skl*0.004;
			}			
		}
			
		return danger;
	}


	
	
	public boolean isGolo_freekick() {
		return golo_freekick;
	}


	public void setGolo_freekick(boolean golo_freekick) {
		this.golo_freekick = golo_freekick;
	}
	
	public int getLastPosse()
	{
		return lastPoss;
	}
	
	public void setLastPosse(int i)
	{
		lastPoss=i;
	}

	/**
	 * Plays one possession. The free-kick chance is computed before marcadorGolo on every
	 * dangerous play. Fitness drains for both sides whether or not a goal came.
	 */
	public void runGame()
	{
		int index;
		// Callers read golo and golo_freekick after each call, so both must describe only this
		// play.
		golo=false; //elimina o golo da jogada anterior
		golo_freekick=false;
		
		if(this.Equipa_posseBola() == Casa)
		{
			this.setLastPosse(0);
			
			this.poss_casa++;
			// The lead passed is home goals minus away goals, so Danger_posse damps a side that is
			// well ahead.
			if(this.Danger_posse(tactica_casa, tactica_fora, golos_casa-golos_fora) == true) //true=jogada de perigo
			{
				this.jogadas_casa++;
				index=this.marcadorGolo(tactica_casa, tactica_fora, this.freekick(0));
				if(index!=-1) //quer dizer que existe golo
				{
					
					// For free-kick goals the credited scorer is the tactic's free-kick index, not
					// the player marcadorGolo returned.
					if(this.golo_freekick)
					{
						golos_casa++;
						index=tactica_casa.getIndex_freekick();
						tactica_casa.getJogadorOnze(index).addGolo();
						tactica_casa.getJogadorOnze(index).addGoloTotal();
						tactica_casa.getJogadorOnze(index).addMoralGolo();
						lastMarcador=tactica_casa.getJogadorOnze(index);
						golo=true;	
					}
					else
					{
						golos_casa++;
						tactica_casa.getJogadorOnze(index).addGolo();
						tactica_casa.getJogadorOnze(index).addGoloTotal();
						tactica_casa.getJogadorOnze(index).addMoralGolo();
						lastMarcador=tactica_casa.getJogadorOnze(index);
						golo=true;	
					}
				}	
			}			
		}
		else
		{
			// Unlike the home branch, lastPosse and the away counters change only on a dangerous
			// play, not on every away possession.
			if(this.Danger_posse(tactica_fora, tactica_casa, golos_fora-golos_casa) == true)
			{
				this.jogadas_fora++;
				this.setLastPosse(1);
				index=this.marcadorGolo(tactica_fora, tactica_casa, this.freekick(1));
				if(index!=-1) //quer dizer que existe golo
				{
					if(this.golo_freekick)
					{
						golos_fora++;
						index=tactica_fora.getIndex_freekick();
						tactica_fora.getJogadorOnze(index).addGolo();
						tactica_fora.getJogadorOnze(index).addGoloTotal();
						tactica_fora.getJogadorOnze(index).addMoralGolo();
						lastMarcador=tactica_fora.getJogadorOnze(index);
						golo=true;
					}
					else
					{
						golos_fora++;
						tactica_fora.getJogadorOnze(index).addGolo();
						tactica_fora.getJogadorOnze(index).addGoloTotal();
						tactica_fora.getJogadorOnze(index).addMoralGolo();
						lastMarcador=tactica_fora.getJogadorOnze(index);
						golo=true;
					}
				}			
			}
		}
		
		int z;
		
		// Outfield players (slot 1 onward) lose 0.05, 0.07 or 0.09 fitness per play for attitude
		// 1, 2 or 3. Example: 100 plays at attitude 3 cost each one 9 points.
		for (z=1; z<tactica_casa.getOnzeActual().size(); z++) //subtrair o fitness a cada jogador de campo conforme a atitude (1;2;3)
		{
			if(tactica_casa.getAtitude()==1)
				tactica_casa.getJogadorOnze(z).addFitness(-0.05);
			if(tactica_casa.getAtitude()==2)
				tactica_casa.getJogadorOnze(z).addFitness(-0.07);
			if(tactica_casa.getAtitude()==3)
				tactica_casa.getJogadorOnze(z).addFitness(-0.09);
		}
		
		for (z=1; z<tactica_fora.getOnzeActual().size(); z++) //subtrair o fitness a cada jogador de campo conforme a atitude (1;2;3)
		{
			if(tactica_fora.getAtitude()==1)
				tactica_fora.getJogadorOnze(z).addFitness(-0.05);
			if(tactica_fora.getAtitude()==2)
				tactica_fora.getJogadorOnze(z).addFitness(-0.07);
			if(tactica_fora.getAtitude()==3)
				tactica_fora.getJogadorOnze(z).addFitness(-0.09);
		}
		
	}
	
}
