/*
 * Models a stadium: its capacity, level, comfort and average attendance, plus counters for the
 * current season (spectators, home games, weekly and yearly maintenance). The maintenance cost is
 * worked out from attendance, level and capacity in calcularManutencao. Both constructors and
 * addNivel call it, but the capacity and attendance setters do not. Season counters grow through
 * addN_espectatores_epoca and addJogos_casa, and resetEstadio sets them back to zero.
 */
package mm.bedamanager15;

public class Estadio	{

	/**
	 * euros_manutencao is written only by calcularManutencao, so after setLotacao or
	 * setMediaAssistencia it keeps its old value until that method runs again.
	 */
	private int euros_manutencao, id_e;
	private String nome;
	private int lotacao_max, nivel, media_assistencia, n_espectatores_epoca, jogos_casa,manutencao_weak,manutencao_year,conforto;
	
	public Estadio(int id, String n, int max, int niv, int media,int conf)	{
		this.setId_e(id);
		this.nome = n;
		this.lotacao_max = max;
		this.nivel = niv;
		this.media_assistencia = media;
		this.n_espectatores_epoca = 0;
		this.jogos_casa = 0;
		this.manutencao_weak = 0;
		this.manutencao_year = 0;
		calcularManutencao();
		this.conforto = conf;
	}
	
	public Estadio(int id, String n, int max, int niv, int media, int n_espc_epoc, int j_casa, int man_weak, int man_year,int conf)
	{
		this.setId_e(id);
		this.nome = n;
		this.lotacao_max = max;
		this.nivel = niv;
		this.media_assistencia = media;
		this.conforto = conf;
        this.n_espectatores_epoca = n_espc_epoc;
		this.manutencao_weak = man_weak;
		this.manutencao_year =man_year;
		this.jogos_casa = j_casa;
		calcularManutencao();
	}
	
	public int getId_e() {
		return id_e;
	}

	public void setId_e(int id_e) {
		this.id_e = id_e;
	}
	
	public String getNome() {
		return nome;
	}

	public int getLotacao() {
		return lotacao_max;
	}

	public void setLotacao(int l) {
		this.lotacao_max = l;
	}

	public int getConforto() {
		return conforto;
	}

	public void setConforto(int conforto) {
		this.conforto = conforto;
	}

	public double getN_espectatores_epoca() {
		return n_espectatores_epoca;
	}
	/**
	 * Zeroes only the four season counters; capacity, level, comfort, attendance and the
	 * maintenance cost stay as they are.
	 */
	public void resetEstadio(){
		this.n_espectatores_epoca=0;
		this.jogos_casa = 0;
		this.manutencao_weak=0;
		this.manutencao_year=0;
	}
	public void addN_espectatores_epoca(int n) {
		this.n_espectatores_epoca += n ;
		
	}


	public double getMedia_espectadores_epoca() {
		// With no home games this returns 0 instead of dividing by zero; otherwise 90000
		// spectators over 4 games gives 22500.0.
		if(jogos_casa == 0) return 0;
		return ((double) this.n_espectatores_epoca/jogos_casa);
		
	}
	
	
	public int getJogos_casa() {
		return jogos_casa;
	}

	public void setJogos_casa(int jogos_casa) {
		this.jogos_casa = jogos_casa;
	}
	public void addJogos_casa() {
		this.jogos_casa += 1;
	}
	
	public int getManutencao() {
		return euros_manutencao;
	}

	public int getManutencao_weak() {
		return manutencao_weak;
	}

	public void setManutencao_weak(int manutencao_weak) {
		this.manutencao_weak = manutencao_weak;
	}

	public int getManutencao_year() {
		return manutencao_year;
	}

	public void setManutencao_year(int manutencao_year) {
		this.manutencao_year = manutencao_year;
	}

	public void calcularManutencao(){
		// integer division before widening to double
		double m = media_assistencia*nivel/700;
		double r = Math.random();
		// With attendance 20000 and level 3, m is 60000/700 = 85, so a capacity of 30000 gives
		// (int)(30000*85/84.0) = 30357.
		euros_manutencao= (int)(lotacao_max*m/84.0);
		// above the cap, cost is randomised between 1.5M and 1.75M
		if(euros_manutencao>1500000)
			euros_manutencao=(int)(1500000*(1+r/6));

	}
	
	public int getNivel() {
		return nivel;
	}


	public int getAumento_assentos() {
		// Capacity grows by 17.3%, rounded down: 30000 seats gives 5190 more, which
		// getAumento_euros prices at 5190*830 = 4307700.
		return (int)(this.lotacao_max*0.173);
	}
	
	public int getAumento_euros() {	
		return this.getAumento_assentos()*830;	
	}

	public void addNivel() {
		// Capacity grows before the maintenance is recomputed, and nivel only rises afterwards, so
		// the new cost uses the bigger capacity but the old level; at level 10 nothing changes.
		if(this.nivel < 10 )	{
			this.lotacao_max += this.getAumento_assentos();
			calcularManutencao();
			this.nivel++;
		}
	}	

	public int getMediaAssistencia() {
		return this.media_assistencia;
	}

	public void setMediaAssistencia(int a) {
		
		// Clamps the average to the capacity and raises it to at least 10000 unless capacity is
		// smaller: with capacity 8000, a request of 5000 stores 8000.
		if( a > this.lotacao_max)	{	
			this.media_assistencia=this.lotacao_max;
		}
		else	{
			if( a < 10000)
				this.media_assistencia=Math.min(10000, this.lotacao_max);
			else
				this.media_assistencia=a;			
		}
	}


	public void aumento_conforto()	{
		this.conforto++;
	}


	public int getCusto_upg_conforto() {
		// Any comfort level outside 1 to 4 leaves cost at -1.
		int cost=-1;
		if (this.conforto==1) cost = 1200000;
		else if (this.conforto==2) cost = 4000000;
		else if (this.conforto==3) cost = 4000000;
		else if (this.conforto==4) cost = 12000000;
		return cost;

	}
}
