/*
 * Holds one fixture between a home team and a visiting team, both by id, with its season, division
 * and week. It also holds the outcome: goals for each side, the assistencia value and whether the
 * match has been played. The five-argument constructor makes an unplayed fixture with -1 in the
 * score fields, while the nine-argument one restores a full record.
 */
package mm.bedamanager15;

public class Resultados {
	private int id_equipa_casa, id_equipa_visitante;
	private int semana,temporada,divisao;
	private int golos_casa,golos_fora,assistencia;
	private boolean realizado;
	
	/**
	 * Arguments come as home, visitor, season, division, week, which differs from the field order,
	 * so callers must not swap temp and sem.
	 */
	public Resultados(int id_eq_a, int id_eq_b, int temp, int div, int sem, int golos_c, int golos_f, int assist, boolean r) {
		id_equipa_casa=id_eq_a;
		id_equipa_visitante=id_eq_b;
		setSemana(sem);
		setTemporada(temp);
		setDivisao(div);
		setGolos_casa(golos_c);
		setGolos_fora(golos_f);
		setAssistencia(assist);
		setRealizado(r);
	}
	
	/**
	 * Unplayed fixture: the goals and assistencia stay at -1 and realizado stays false until the
	 * setters fill them in.
	 */
	public Resultados(int id_eq_a, int id_eq_b, int temp, int div, int sem) {
		id_equipa_casa=id_eq_a;
		id_equipa_visitante=id_eq_b;
		setSemana(sem);
		setTemporada(temp);
		setDivisao(div);
		setGolos_casa(-1);
		setGolos_fora(-1);
		setAssistencia(-1);
		setRealizado(false);
	}

	public int getSemana() {
		return semana;
	}

	public void setSemana(int semana) {
		this.semana = semana;
	}

	public int getDivisao() {
		return divisao;
	}

	public void setDivisao(int divisao) {
		this.divisao = divisao;
	}

	public int getTemporada() {
		return temporada;
	}

	public void setTemporada(int temporada) {
		this.temporada = temporada;
	}

	public boolean isRealizado() {
		return realizado;
	}

	public void setRealizado(boolean realizado) {
		this.realizado = realizado;
	}

	public int getEquipa_casa_id() {
		return id_equipa_casa;
	}

	public void setEquipa_casa_id(int equipa_casa) {
		this.id_equipa_casa = equipa_casa;
	}

	public int getEquipa_visitante_id() {
		return id_equipa_visitante;
	}

	/**
	 * This is the only team setter whose name lacks the _id suffix its getter has.
	 */
	public void setEquipa_visitante(int equipa_visitante) {
		this.id_equipa_visitante = equipa_visitante;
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

	public int getAssistencia() {
		return assistencia;
	}

	public void setAssistencia(int assistencia) {
		this.assistencia = assistencia;
	}
}
