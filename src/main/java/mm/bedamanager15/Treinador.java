/*
 * Holds one manager's data: name, type, team id, active flag, m_manobra, title counts per
 * division, tacas, and counts of clubs, promotions, dismissals and wins. One constructor starts a
 * fresh career with zero counts; the other restores all counts from its arguments. The add methods
 * increment by one, except addM_manobra, which adds with a ceiling of 50; the setters overwrite
 * with no checks.
 */
package mm.bedamanager15;

public class Treinador {

	private String nome_manager;
	private String tipo;
	private int id_equipa;
	private int divisao;
	private boolean activo;
	private int m_manobra;
	private int campeonatos_1div;
	private int campeonatos_2div;
	private int campeonatos_3div;
	private int campeonatos_4div;
	private int campeonatos_5div;
	private int tacas;
	private int n_clubes;
	private int n_promovido;
	private int n_despedido;
	private int n_vitorias;
	
	/**
	 * activo starts false even when a team id is given. Team id 0 gives m_manobra 15 and n_clubes
	 * 0; any other id gives 22 and 1.
	 */
	public Treinador(String n, String t, int id){
		setNome_manager(n);
		setTipo(t);
		setId_equipa(id);
		this.activo=false;
		if(id==0){
			this.m_manobra=15;
			this.n_clubes=0;
		}
		else{
			this.m_manobra=22;
			this.n_clubes=1;
		}
		// divisao is not a constructor argument; both constructors start it at 0, and only
		// setDivisao changes it.
		this.setDivisao(0);
		this.campeonatos_1div=0;
		this.campeonatos_2div=0;
		this.campeonatos_3div=0;
		this.campeonatos_4div=0;
		this.campeonatos_5div=0;
		this.tacas=0;
		this.n_promovido=0;
		this.n_despedido=0;
		this.n_vitorias=0;
	}
	
	/**
	 * Every counter comes from the arguments; activo is derived from the team id and is true for
	 * any id other than 0.
	 */
	public Treinador(String n, String t, int id, int camp_div1, int camp_div2, int camp_div3, 
					  int camp_div4, int camp_div5,int tacas,int m_mab, int n_clu, int n_prom, 
					  int n_desp, int n_vit){
		setNome_manager(n);
		setTipo(t);
		setId_equipa(id);
		if(id==0) 
			this.activo=false;
		else this.activo=true;
		this.m_manobra=m_mab;
		this.setDivisao(0);
		this.campeonatos_1div=camp_div1;
		this.campeonatos_2div=camp_div2;
		this.campeonatos_3div=camp_div3;
		this.campeonatos_4div=camp_div4;
		this.campeonatos_5div=camp_div5;
		this.tacas=tacas;
		this.n_clubes=n_clu;
		this.n_promovido=n_prom;
		this.n_despedido=n_desp;
		this.n_vitorias=n_vit;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNome_manager() {
		return nome_manager;
	}

	public void setNome_manager(String nome_manager) {
		this.nome_manager = nome_manager;
	}

	public int getId_equipa() {
		return id_equipa;
	}

	public void setId_equipa(int id_equipa) {
		this.id_equipa = id_equipa;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public int getM_manobra() {
		return m_manobra;
	}

	/**
	 * No ceiling is applied here, unlike addM_manobra.
	 */
	public void setM_manobra(int m_manobra) {
			this.m_manobra = m_manobra;
	}
	
	/**
	 * The sum is capped at 50: from 45, adding 10 gives 50 and adding 3 gives 48. There is no
	 * lower bound, so a negative m can bring it below zero.
	 */
	public void addM_manobra(int m) {
		if(m_manobra+m > 50)
			this.m_manobra = 50;
		else this.m_manobra += m;
	}
	
	public int getCampeonatos_1div() {
		return campeonatos_1div;
	}

	public void setCampeonatos_1div(int campeonatos_1div) {
		this.campeonatos_1div = campeonatos_1div;
	}
	
	public void addCampeonato_1div() {
		this.campeonatos_1div++;
	}

	public int getCampeonatos_2div() {
		return campeonatos_2div;
	}

	public void setCampeonatos_2div(int campeonatos_2div) {
		this.campeonatos_2div = campeonatos_2div;
	}

	public void addCampeonato_2div() {
		this.campeonatos_2div++;
	}
	
	public int getCampeonatos_3div() {
		return campeonatos_3div;
	}
	
	public int getCampeonatos_4div() {
		return campeonatos_4div;
	}

	public void setCampeonatos_3div(int campeonatos_3div) {
		this.campeonatos_3div = campeonatos_3div;
	}
	
	
	public void setCampeonatos_4div(int div) {
		this.campeonatos_4div = div;
	}

	public void addCampeonato_3div() {
		this.campeonatos_3div++;
	}
	
	public void addCampeonato_4div() {
		this.campeonatos_4div++;
	}

	public int getCampeonatos_5div() {
		return campeonatos_5div;
	}

	public void setCampeonatos_5div(int campeonatos_5div) {
		this.campeonatos_5div = campeonatos_5div;
	}
	
	public void addCampeonato_5div() {
		this.campeonatos_5div++;
	}

	public int getTacas() {
		return tacas;
	}

	public void setTacas(int tacas) {
		this.tacas = tacas;
	}
	
	public void addTaca() {
		this.tacas++;
	}

	public int getN_clubes() {
		return n_clubes;
	}

	public void setN_clubes(int n_clubes) {
		this.n_clubes = n_clubes;
	}
	
	public void addN_clubes() {
		this.n_clubes++;
	}

	public int getN_promovido() {
		return n_promovido;
	}

	public void setN_promovido(int n_promovido) {
		this.n_promovido = n_promovido;
	}
	
	public void addN_promovido() {
		this.n_promovido++;
	}

	public int getN_despedido() {
		return n_despedido;
	}

	public void setN_despedido(int n_despedido) {
		this.n_despedido = n_despedido;
	}
	
	public void addN_despedido() {
		this.n_despedido++;
	}

	public int getN_vitorias() {
		return n_vitorias;
	}

	public void addN_vitorias() {
		this.n_vitorias++;
	}
	
	public void setN_vitorias(int n_vitorias) {
		this.n_vitorias = n_vitorias;
	}

	public int getDivisao() {
		return divisao;
	}

	public void setDivisao(int divisao) {
		this.divisao = divisao;
	}
	
};
