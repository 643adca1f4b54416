/*
 * Models one player. Each player keeps raw int attributes plus "_real" doubles, which are the raw
 * values scaled by moral and fitness. The short constructor builds a new player: it fixes moral at
 * random, computes overall from the raw attributes, and computes market value and salary from
 * tier-scaled copies of those attributes, weighted by position. The long constructor restores a
 * saved player without randomness. The moral, fitness and counter methods change state after
 * matches, but the "_real" values change only when calculate_real_atributes runs again.
 */
package mm.bedamanager15;

public class Jogador 
{
	private int id_jog, id_equipa, amarelos, vermelhos, suspenso;
	private String nome, posicao;
	private int handling, concentration, defence, passing, attacking, skill;
	/**
	 * Each is moral × raw attribute × fitness / 100; which of them gets updated depends on the
	 * position.
	 */
	private double handling_real, concentration_real, defence_real, passing_real, atacking_real, skill_real;
	/**
	 * Moral has no bounds and can drift outside its starting range. Fitness is clamped to 0–100
	 * only by addFitness.
	 */
	private double moral, fitness;
	private int valor, salario, golos_epoca,golos_total, jogos_epoca, jogos_total;
	private double overall, overall_real;
	
	/**
	 * The setters run before any scaling, so the fields keep the raw values. The tier scaling
	 * below changes only the local parameters, and those feed valor and salario alone.
	 */
	public Jogador(int ide, int idj, String n, String pos, int h, int c, int d, int p, int a, int s)
	{
		this.id_equipa = ide;
		this.id_jog = idj;
		this.nome = n;
		this.setPosicao(pos);
		this.setHandling(h);
		this.setConcentration(c);
		this.setDefence(d);
		this.setAttacking(a);
		this.setPassing(p);
		this.setSkill(s);
		this.setFitness(100.);
		this.setGolos_epoca(0);
		this.setGolos_total(0);
		jogos_epoca=0;
		jogos_total=0;
		// Math.random() is in [0,1), so a new player's moral is in [0.9, 1.1).
		this.setMoral(0.9+(Math.random()/5));
		
		// pos must be "GK", "DEF", "MED" or "ATK". Any other string leaves overall, valor and
		// salario at 0, and a null pos throws NullPointerException at equals.
		if(pos.equals("GK"))
		{
			// Weighted mean of the raw attributes, e.g. h=80, c=60 gives (200+60)/3.5 ≈ 74.29.
			overall = (2.5*h + c)/3.5;
			
			// Tier scaling, with the int cast truncating: below 40 ×0.65, 40–59 ×0.8, 60–77
			// unchanged, 78–87 ×1.2 here (×1.1 for outfield players), above 87 ×1.4. For example,
			// 50 becomes 40 and 90 becomes 126.
			if(h<40)
				h = (int)((double)h*0.65);
			else if (h>87)
				h = (int)((double)h*1.4);
			else if(h>39 && h<60)
				h = (int)((double)h*0.8);
			else if(h>77 && h<88)
				h = (int)((double)h*1.2);
			
			if(c<40)
				c = (int)((double)c*0.65);
			else if (c>87)
				c = (int)((double)c*1.4);
			else if(c>39 && c<60)
				c = (int)((double)c*0.8);
			else if(c>77 && c<88)
				c = (int)((double)c*1.2);
					
			 // Cubic in the scaled values, so top tiers dominate. For h=80→96 and c=60: (25·884736
			 // + 10·216000)/3.8 ≈ 6,389,052, then a random factor of 1 to about 1.167 is applied.
			 valor =(int)( (25*h*h*h+10*c*c*c) * (1+Math.random()/6.)/3.8);
			 salario = (int)((1+Math.random()/6.)*(0.32*h*h*h + 0.12*c*c*c)/4.);	 
		}
		else if(pos.equals("DEF"))
		{
			// Every operand is an int, so the division truncates before the result is stored. For
			// p=70, a=50, s=60, d=80 the sum is 1340/18 = 74, not 74.44.
			overall = (p*3+a+s*2+d*12)/18;
			
			if(d<40)
				d = (int)((double)d*0.65);
			else if (d>87)
				d = (int)((double)d*1.4);
			else if(d>39 && d<60)
				d = (int)((double)d*0.8);
			else if(d>77 && d<88)
				d = (int)((double)d*1.1);
			
			if(p<40)
				p = (int)((double)p*0.65);
			else if (p>87)
				p = (int)((double)p*1.4);
			else if(p>39 && p<60)
				p = (int)((double)p*0.8);
			else if(p>77 && p<88)
				p = (int)((double)p*1.1);
			
			if(a<40)
				a = (int)((double)a*0.65);
			else if (a>87)
				a = (int)((double)a*1.4);
			else if(a>39 && a<60)
				a = (int)((double)a*0.8);
			else if(a>77 && a<88)
				a = (int)((double)a*1.1);
			
			if(s<40)
				s = (int)((double)s*0.65);
			else if (s>87)
				s = (int)((double)s*1.4);
			else if(s>39 && s<60)
				s = (int)((double)s*0.8);
			else if(s>77 && s<88)
				s = (int)((double)s*1.1);
					
			 // Outfield valor and salario use a random factor in [0.9, 1.1), with per-position
			 // weights on each attribute's cube.
			 valor =(int)((a*60*a*a + p*80*p*p + s*60*s*s + d*160*d*d) * (0.9+(Math.random()/5.))/18.);
			 salario = (int)((0.9+(Math.random()/5.))*(0.2*a*a*a + 0.25*p*p*p + 0.25*s*s*s + 0.6*d*d*d)/4);	 			 			 
		}
		else if(pos.equals("MED"))
		{
			// Uses doubles, so unlike the DEF and ATK overalls it keeps the fraction; the weights
			// sum to 4.1, which makes it a weighted mean.
			overall = ((double)a+1.5*p+0.6*s+(double)d)/4.1;
			
			if(d<40)
				d = (int)((double)d*0.65);
			else if (d>87)
				d = (int)((double)d*1.4);
			else if(d>39 && d<60)
				d = (int)((double)d*0.8);
			else if(d>77 && d<88)
				d = (int)((double)d*1.1);
			
			if(p<40)
				p = (int)((double)p*0.65);
			else if (p>87)
				p = (int)((double)p*1.4);
			else if(p>39 && p<60)
				p = (int)((double)p*0.8);
			else if(p>77 && p<88)
				p = (int)((double)p*1.1);
			
			if(a<40)
				a = (int)((double)a*0.65);
			else if (a>87)
				a = (int)((double)a*1.4);
			else if(a>39 && a<60)
				a = (int)((double)a*0.8);
			else if(a>77 && a<88)
				a = (int)((double)a*1.1);
			
			if(s<40)
				s = (int)((double)s*0.65);
			else if (s>87)
				s = (int)((double)s*1.4);
			else if(s>39 && s<60)
				s = (int)((double)s*0.8);
			else if(s>77 && s<88)
				s = (int)((double)s*1.1);
					
			 valor =(int)((a*110*a*a + p*200*p*p + s*100*s*s + d*70*d*d) * (0.9+(Math.random()/5.))/18.);
			 salario = (int)((0.9+(Math.random()/5.))*(0.3*a*a*a + 0.55*p*p*p + 0.3*s*s*s + 0.06*d*d*d)/4.);	
		}			
		else if(pos.equals("ATK"))
		{
			// Integer division again: a=80, p=60, s=70, d=30 gives (1600+180+420+30)/30 = 2230/30
			// = 74.
			overall = (a*20+p*3+s*6+d)/30;
			
			if(d<40)
				d = (int)((double)d*0.65);
			else if (d>87)
				d = (int)((double)d*1.4);
			else if(d>39 && d<60)
				d = (int)((double)d*0.8);
			else if(d>77 && d<88)
				d = (int)((double)d*1.1);
			
			if(p<40)
				p = (int)((double)p*0.65);
			else if (p>87)
				p = (int)((double)p*1.4);
			else if(p>39 && p<60)
				p = (int)((double)p*0.8);
			else if(p>77 && p<88)
				p = (int)((double)p*1.1);
			
			if(a<40)
				a = (int)((double)a*0.65);
			else if (a>87)
				a = (int)((double)a*1.4);
			else if(a>39 && a<60)
				a = (int)((double)a*0.8);
			else if(a>77 && a<88)
				a = (int)((double)a*1.1);
			
			if(s<40)
				s = (int)((double)s*0.65);
			else if (s>87)
				s = (int)((double)s*1.4);
			else if(s>39 && s<60)
				s = (int)((double)s*0.8);
			else if(s>77 && s<88)
				s = (int)((double)s*1.1);
	
			 valor =(int)((a*270*a*a + p*80*p*p + s*160*s*s + d*10*d*d) * (0.9+(Math.random()/5.))/18.);
			 salario = (int)((0.9+(Math.random()/5.))*(0.7*a*a*a + 0.14*p*p*p + 0.3*s*s*s + 0.02*d*d*d)/4.);	
			 // The 2000 salary floor applies only to attackers.
			 if(salario < 2000)
				 salario = 2000;
		}
		// Reads the raw fields, so the "_real" values come from unscaled attributes.
		this.calculate_real_atributes();
	}

	/**
	 * Restores a saved player. Value, salary, moral and fitness are taken as given, and overall is
	 * recomputed with the same formulas as the other constructor. Yellows, reds and suspension are
	 * not passed in and start at 0.
	 */
	public Jogador(int ide, int idj, String n, String pos, int h, int c, int d, int p, int a, int s, int ge, int gt, int je, int jt, double m, double fit, int sal, int v)
	{
		this.id_equipa = ide;
		this.id_jog = idj;
		this.nome = n;
		this.setPosicao(pos);
		this.setHandling(h);
		this.setConcentration(c);
		this.setDefence(d);
		this.setAttacking(a);
		this.setPassing(p);
		this.setSkill(s);
		this.setFitness(fit);
		this.setGolos_epoca(ge);
		this.setGolos_total(gt);
		this.setJogos_epoca(je);
		this.setJogos_total(jt);
		this.setMoral(m);
		this.setSalario(sal);
		this.setValor(v);	
			
		if(pos.equals("GK"))
		{
			overall = (2.5*h + c)/3.5;
		}
		else if(pos.equals("DEF"))
		{
			overall = (p*3+a+s*2+d*12)/18;
		}
		else if(pos.equals("MED"))
		{
			overall = ((double)a+1.5*p+0.6*s+(double)d)/4.1;
		}			
		else if(pos.equals("ATK"))
		{
			overall = (a*20+p*3+s*6+d)/30;
		}
			this.calculate_real_atributes();	
	}

	public int getIdj() {
		return id_jog;
	}

	public void setIdj(int idj) {
		this.id_jog = idj;
	}

	public String getNome(){return nome;}

	public int getId_equipa() {
		return id_equipa;
	}

	public void setId_equipa(int id_equipa) {
		this.id_equipa = id_equipa;
	}

	public String getPosicao() {
		return posicao;
	}

	public void setPosicao(String p) {
		this.posicao = p;
	}
	
	/**
	 * Maps GK to 3, DEF to 2 and MED to 1; ATK and any other string give 0.
	 */
	public int getNumPosicao()
	{
		if(posicao.equals("GK"))return 3;
		if(posicao.equals("DEF"))return 2;
		if(posicao.equals("MED"))return 1;
		else return 0;
	}
	
	public int getHandling() {
		return handling;
	}

	public void setHandling(int h) {
		this.handling = h;
	}

	public double getHandling_real() {
		return handling_real;
	}

	public void setHandling_real(double h) {
		this.handling_real = h;
	}

	public int getConcentration() {
		return concentration;
	}

	public void setConcentration(int c) {
		this.concentration = c;
	}

	public double getConcentration_real() {
		return concentration_real;
	}

	public void setConcentration_real(double concentration_real) {
		this.concentration_real = concentration_real;
	}

	public int getDefence() {
		return defence;
	}

	public void setDefence(int d) {
		this.defence = d;
	}

	public double getDefence_real() {
		return defence_real;
	}

	public void setDefence_real(double defence_real) {
		this.defence_real = defence_real;
	}

	public int getPassing() {
		return passing;
	}

	public void setPassing(int p) {
		this.passing = p;
	}

	public double getPassing_real() {
		return passing_real;
	}

	public void setPassing_real(double passing_real) {
		this.passing_real = passing_real;
	}

	public int getAttacking() {
		return attacking;
	}

	public void setAttacking(int a) {
		this.attacking = a;
	}

	public double getAtacking_real() {
		return atacking_real;
	}

	public void setAtacking_real(double atacking_real) {
		this.atacking_real = atacking_real;
	}

	public int getSkill() {
		return skill;
	}

	public void setSkill(int s) {
		this.skill = s;
	}

	public double getSkill_real() {
		return skill_real;
	}

	public void setSkill_real(double skill_real) {
		this.skill_real = skill_real;
	}

	public double getMoral() {
		return moral;
	}

	public void setMoral(double m) {
		this.moral = m;
	}
	/**
	 * No clamping, so repeated calls can push moral below 0 or above any limit.
	 */
	public void addMoral(double m) {
		this.moral = moral + m;
	}
	/**
	 * A goal raises moral by 0.04 for DEF, 0.02 for MED and 0.01 for ATK, and leaves GK unchanged.
	 */
	public void addMoralGolo()
	{
		if(posicao.equals("DEF")){addMoral(0.04);}
		else if(posicao.equals("MED")){addMoral(0.02);}
		else if(posicao.equals("ATK")){addMoral(0.01);}
	}
	/**
	 * Fewer than 3 goals conceded costs 0.01, 3 to 5 costs 0.015, and more than 5 costs 0.03.
	 */
	public void addMoralDerrota(int golos_s)
	{
		if(golos_s < 3){addMoral(-0.01);}	
		else if(golos_s > 5){addMoral(-0.03);}
		else{addMoral(-0.015);}
	}
	/**
	 * With i==1, more than 4 goals scored gives +0.01 and otherwise +0.005. With i==0, more than 4
	 * gives +0.03, fewer than 3 gives +0.01, and 3 or 4 gives +0.017. Any other i changes nothing.
	 */
	public void addMoralVitoria(int golos_m, int i)
	{
		if(i==1)
		{
			if(golos_m > 4){addMoral(0.01);}	
			else{addMoral(0.005);}
		}
		else if(i==0)
		{
			if(golos_m > 4){addMoral(0.03);}	
			else if(golos_m < 3){addMoral(0.01);}
			else{addMoral(0.017);}
		}
	}

	public double getFitness() {
		return fitness;
	}

	/**
	 * Clamps the sum: for example, 95+10 becomes 100 and 3−5 becomes 0.
	 */
	public void addFitness(double f) 
	{
		if(this.fitness + f >100)
			this.fitness =100.;
		else if(this.fitness + f <0)
			this.fitness = 0.;
		else
			this.fitness = this.fitness + f;
	}
	/**
	 * Not clamped, unlike addFitness.
	 */
	public void setFitness(double f) 
	{
		this.fitness = f;
	}
	
	public int getValor() {
		return valor;
	}

	public void setValor(int v) {
		this.valor = v;
	}

	public double getOverall() {
		return overall;
	}

	public double getOverall_real() {
		return overall_real;
	}

	public void setOverall_real(double overall_real) {
		this.overall_real = overall_real;
	}

	public int getSalario() {
		return salario;
	}

	public void setSalario(int s) {
		this.salario = s;
	}

	public int getAmarelos() {
		return amarelos;
	}

	public void setAmarelos(int amarelos) {
		this.amarelos = amarelos;
	}

	public int getVermelhos() {
		return vermelhos;
	}

	public void setVermelhos(int vermelhos) {
		this.vermelhos = vermelhos;
	}

	public int getSuspenso() {
		return suspenso;
	}

	public void setSuspenso(int suspenso) {
		this.suspenso = suspenso;
	}

	public int getGolos_epoca() {
		return golos_epoca;
	}

	public void setGolos_epoca(int g) {
		this.golos_epoca = g;
	}

	public int getGolos_total() {
		return golos_total;
	}

	public void setGolos_total(int golos_total) {
		this.golos_total = golos_total;
	}
	/**
	 * Season goals (addGolo) and career goals (addGoloTotal) are separate counters, so a goal must
	 * be added to each.
	 */
	public void addGoloTotal() {
		this.golos_total ++;
	}	

	public int getJogos_epoca() {
		return jogos_epoca;
	}
	public void addJogoEpoca() {
		this.jogos_epoca ++;
	}	

	public void setJogos_epoca(int jogos_epoca) {
		this.jogos_epoca = jogos_epoca;
	}

	public int getJogos_total() {
		return jogos_total;
	}

	public void setJogos_total(int jogos_total) {
		this.jogos_total = jogos_total;
	}
	public void addJogosTotal() {
		this.jogos_total ++;
	}	
	
	public void addGolo()
	{
		this.golos_epoca = golos_epoca + 1;
	}

	public void atributos()
	{
		System.out.println(nome + "   fitness:" +(int) this.fitness + "   moral:" + this.moral +"   OVR_R:" + this.overall_real + "   JEpoca:" + this.jogos_epoca + "  golosTotal: " + this.golos_total + "  salario: " + this.salario + "  valor: " + this.valor); 
	}
	
	//calcula os atributos reais de accordo com o fitness
	public void calculate_real_atributes()
	{
		// GK updates only handling, concentration and overall; outfield players update the other
		// four and overall. For example, moral 1.0, fitness 80 and defence 70 give defence_real
		// 56.
		if(this.posicao.equals("GK"))
		{
			handling_real = (moral*handling*fitness)/100;
			concentration_real = (moral*concentration*fitness)/100;
			overall_real = (overall*moral*fitness)/100;
		}
		else
		{
			defence_real = (moral*defence*fitness)/100;
			passing_real = (moral*passing*fitness)/100;
			atacking_real = (moral*attacking*fitness)/100;
			skill_real = (moral*skill*fitness)/100;
			overall_real = (overall*moral*fitness)/100;
		}
	}

	/**
	 * Clears the season counters but keeps the career totals. Moral is set to exactly 1.0 rather
	 * than a random value, and the "_real" values are refreshed to match.
	 */
	public void resetJogador()
	{
		this.setJogos_epoca(0);
		this.setGolos_epoca(0);
		this.setMoral(1.0);
		this.setFitness(100.0);
		calculate_real_atributes();
	}
}
