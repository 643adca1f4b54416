/*
 * Simulates one football match between a home team (Casa) and an away team (Fora) minute by
 * minute, then applies the result to teams, players and stadium. A constructor fixes both lineups,
 * computes attendance and ticket price from matchday and division, and caches attribute sums of
 * each eleven for the possession roll. Each simulated minute rolls which side has the ball,
 * whether that possession becomes danger, who shoots and whether the shot beats the defence, then
 * drains fitness by attitude. run() repeats this 90 times and ends with actualizacoesFinais(),
 * which must come once, after the last minute.
 */
package mm.bedamanager15;

/**
 * Runnable so a whole match can be played through run(); runGame() performs one minute of the same
 * step without the final updates.
 */
public class Jogo implements Runnable {

	private Equipa Casa;
	private Equipa Fora;

	/**
	 * Ticket price set by CalcularBilhete; for division 99 on matchdays outside the listed ones it
	 * keeps its prior value, which is 0 on a new object.
	 */
	private int bilhete;

	/**
	 * Goal counters start at 0 in both constructors and are raised only by the minute step in
	 * run() or runGame().
	 */
	private int golos_casa;
	private int golos_fora;

	/**
	 * Only stored and returned here; no simulation step reads it.
	 */
	private Tactica tactica_user;
	private Tactica tactica_casa;
	private Tactica tactica_fora;
	private int jornada;
	private int assistencia;
	private int divisao;

	/**
	 * Attribute sums of each eleven, computed once in the constructor. Only the passing and skill
	 * sums feed Equipa_posseBola; Danger_posse and Golo recompute their sums from the current
	 * tactics on every call, and setTactica_fora does not refresh these fields.
	 */
	private double soma_defence_casa;
	private double soma_defence_fora;
	private double soma_defence_casa_DEF;
	private double soma_defence_fora_DEF;
	private double soma_passing_casa;
	private double soma_passing_fora;
	private double soma_passing_casa_MED;
	private double soma_passing_fora_MED;
	private double soma_skill_casa;
	private double soma_skill_fora;

	private double soma_attack_casa;
	private double soma_attack_fora;
	private double soma_attack_casa_ATK;
	private double soma_attack_fora_ATK;

	/**
	 * Builds default tactics for each side, with 0 for home and 1 for away. Order matters: Casa
	 * and Fora, then jornada and divisao, must be set before calculoAssistencia and
	 * CalcularBilhete, since both read them; the sums come last because they read the tactics.
	 */
	public Jogo(Equipa c, Equipa f, int j, int div) {
		setCasa(c);
		setFora(f);
		setGolos_casa(0);
		setGolos_fora(0);
		tactica_casa = new Tactica(Casa, 0);
		tactica_fora = new Tactica(Fora, 1);
		jornada = j;
		divisao = div;
		assistencia = calculoAssistencia();
		CalcularBilhete(divisao);

		soma_defence_casa = somaDefence(tactica_casa);
		soma_defence_fora = somaDefence(tactica_fora);

		soma_defence_casa_DEF = somaDefence_DEF(tactica_casa);
		soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);

		soma_passing_casa = somaPassing(tactica_casa);
		soma_passing_fora = somaPassing(tactica_fora);

		soma_passing_casa_MED = somaPassing_MED(tactica_casa);
		soma_passing_fora_MED = somaPassing_MED(tactica_fora);

		soma_skill_casa = somaSkill(tactica_casa);
		soma_skill_fora = somaSkill(tactica_fora);

		soma_attack_casa = somaAttack(tactica_casa);
		soma_attack_fora = somaAttack(tactica_fora);

		soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
		soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);

	}

	/**
	 * Same as the first constructor but uses tactics built by the caller, so each must already
	 * hold players in slots 0 to 10 and a captain id before the sums below are taken.
	 */
	public Jogo(Equipa c, Equipa f, int j, int div, Tactica casa, Tactica fora) {
		setCasa(c);
		setFora(f);
		setGolos_casa(0);
		setGolos_fora(0);
		tactica_casa = casa;
		tactica_fora = fora;
		jornada = j;
		divisao = div;
		assistencia = calculoAssistencia();
		CalcularBilhete(divisao);

		soma_defence_casa = somaDefence(tactica_casa);
		soma_defence_fora = somaDefence(tactica_fora);

		soma_defence_casa_DEF = somaDefence_DEF(tactica_casa);
		soma_defence_fora_DEF = somaDefence_DEF(tactica_fora);

		soma_passing_casa = somaPassing(tactica_casa);
		soma_passing_fora = somaPassing(tactica_fora);

		soma_passing_casa_MED = somaPassing_MED(tactica_casa);
		soma_passing_fora_MED = somaPassing_MED(tactica_fora);

		soma_skill_casa = somaSkill(tactica_casa);
		soma_skill_fora = somaSkill(tactica_fora);

		soma_attack_casa = somaAttack(tactica_casa);
		soma_attack_fora = somaAttack(tactica_fora);

		soma_attack_casa_ATK = somaAttack_ATK(tactica_casa);
		soma_attack_fora_ATK = somaAttack_ATK(tactica_fora);

	}

	public Equipa getCasa() {
		return Casa;
	}

	public void setCasa(Equipa c) {
		this.Casa = c;
	}

	public Equipa getFora() {
		return Fora;
	}

	public void setFora(Equipa f) {
		this.Fora = f;
	}

	public int getJornada() {
		return jornada;
	}

	public int getDivisao() {
		return divisao;
	}

	public void setDivisao(int divisao) {
		this.divisao = divisao;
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

	public Tactica getTactica_user() {
		return tactica_user;
	}

	public void setTactica_user(Tactica tactica_user) {
		this.tactica_user = tactica_user;
	}

	/**
	 * Sums defence_real over DEF players only; the captain, if among them, counts one and a half
	 * times. Example: DEFs with 10, 12 and 8, the 12 being captain, give 10 + 18 + 8 = 36. Reads
	 * fixed slots 0 to 10.
	 */
	public double somaDefence_DEF(Tactica tactica) {
		int id_capt = tactica.getId_capitao();
		double soma_defence_DEF = 0;

		for (int i = 0; i < 11; i++) {
			if (tactica.getJogadorOnze(i).getPosicao().equals("DEF")) {
				soma_defence_DEF += tactica.getJogadorOnze(i).getDefence_real();
				if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
					soma_defence_DEF += tactica.getJogadorOnze(i)
							.getDefence_real() / 2;
				}
			}
		}

		return soma_defence_DEF;
	}

	/**
	 * Sums defence over the whole eleven; the captain's extra half is added only when he plays
	 * DEF, so a captain in another position counts once.
	 */
	public double somaDefence(Tactica tactica) {
		double soma_defence = 0;
		int id_capt = tactica.getId_capitao();
		for (int i = 0; i < 11; i++) {
			soma_defence += tactica.getJogadorOnze(i).getDefence_real();
			if (tactica.getJogadorOnze(i).getIdj() == id_capt
					&& tactica.getJogadorOnze(i).getPosicao().equals("DEF")) {
				soma_defence += tactica.getJogadorOnze(i).getDefence_real() / 2;
			}
		}
		return soma_defence;
	}

	/**
	 * Sums passing over MED players only, with the captain's passing counted one and a half times
	 * if he is one of them.
	 */
	public double somaPassing_MED(Tactica tactica) {
		double soma_passing_MED = 0;
		int id_capt = tactica.getId_capitao();
		for (int i = 0; i < 11; i++) {
			if (tactica.getJogadorOnze(i).getPosicao().equals("MED")) {
				soma_passing_MED += tactica.getJogadorOnze(i).getPassing_real();
				if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
					soma_passing_MED += tactica.getJogadorOnze(i)
							.getPassing_real() / 2;
				}
			}
		}

		return soma_passing_MED;
	}

	/**
	 * Sums passing over the whole eleven, adding the captain's extra half only when he plays MED.
	 */
	public double somaPassing(Tactica tactica) {
		double soma_passing = 0;

		int id_capt = tactica.getId_capitao();
		for (int i = 0; i < 11; i++) {
			soma_passing += tactica.getJogadorOnze(i).getPassing_real();
			if (tactica.getJogadorOnze(i).getIdj() == id_capt
					&& tactica.getJogadorOnze(i).getPosicao().equals("MED")) {
				soma_passing += tactica.getJogadorOnze(i).getPassing_real() / 2;
			}
		}
		return soma_passing;
	}

	/**
	 * Plain skill total of slots 0 to 10, with no captain bonus.
	 */
	public double somaSkill(Tactica tactica) {
		double soma_skill = 0;

		for (int i = 0; i < 11; i++) {
			soma_skill += tactica.getJogadorOnze(i).getSkill_real();
		}

		return soma_skill;
	}

	/**
	 * Sums attacking over the whole eleven, adding the captain's extra half only when he plays
	 * ATK.
	 */
	public double somaAttack(Tactica tactica) {
		double soma_attack = 0;
		int id_capt = tactica.getId_capitao();
		for (int i = 0; i < 11; i++) {
			soma_attack += tactica.getJogadorOnze(i).getAtacking_real();
			if (tactica.getJogadorOnze(i).getIdj() == id_capt
					&& tactica.getJogadorOnze(i).getPosicao().equals("ATK")) {
				soma_attack += tactica.getJogadorOnze(i).getAtacking_real() / 2;
			}

		}
		return soma_attack;
	}

	/**
	 * Sums attacking over ATK players only, with the captain counted one and a half times if he is
	 * one of them.
	 */
	public double somaAttack_ATK(Tactica tactica) {
		double soma_attack = 0;
		int id_capt = tactica.getId_capitao();
		for (int i = 0; i < 11; i++) {
			if (tactica.getJogadorOnze(i).getPosicao().equals("ATK")) {
				soma_attack += tactica.getJogadorOnze(i).getAtacking_real();
				if (tactica.getJogadorOnze(i).getIdj() == id_capt) {
					soma_attack += tactica.getJogadorOnze(i).getAtacking_real() / 2;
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

	/**
	 * Draws a random attendance from the stadium's average and caps it at capacity. Each branch
	 * multiplies the average by a weight and by Math.random()/5 + base, a factor in [base, base +
	 * 0.2). Example: average 20000 on matchday 1 gives 20000 * 1.5 * [1, 1.2), so 30000 to 35999,
	 * and with capacity 32000 the result becomes 32000.
	 */
	public int calculoAssistencia() {
		int max_assist = Casa.getEstadio().getLotacao();
		int assist_calc = 0;

		if (divisao != 99) {

			// The first two matchdays get the 1.5 weight whatever the ranks.
			if (jornada <= 2) {
				assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
						* 1.5 * (Math.random() / 5 + 1));
			} else if (jornada > 2 && jornada <= 11
					&& Casa.getDivisao() == 1) {
				// Matchdays 3 to 11 choose a band by the sum of both teams' ranks; each division's
				// thresholds sit 24 above the previous one (5, 29, 53, 77, 101). The branch is
				// picked by Casa.getDivisao(), not the divisao field, and if that is not 1 to 5 no
				// band applies and attendance stays 0.
				if (Casa.getRank() + Fora.getRank() <= 5) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 5
						&& Casa.getRank() + Fora.getRank() <= 10) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 10
						&& Casa.getRank() + Fora.getRank() <= 15) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}

			} else if (jornada > 2 && jornada <= 11 && Casa.getDivisao() == 2) {
				if (Casa.getRank() + Fora.getRank() <= 29) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 29
						&& Casa.getRank() + Fora.getRank() <= 34) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 34
						&& Casa.getRank() + Fora.getRank() <= 39) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}

			} else if (jornada > 2 && jornada <= 11
					&& Casa.getDivisao() == 3) {
				if (Casa.getRank() + Fora.getRank() <= 53) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 53
						&& Casa.getRank() + Fora.getRank() <= 58) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 58
						&& Casa.getRank() + Fora.getRank() <= 63) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}
			} else if (jornada > 2 && jornada <= 11
					&& Casa.getDivisao() == 4) {
				if (Casa.getRank() + Fora.getRank() <= 77) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 77
						&& Casa.getRank() + Fora.getRank() <= 82) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 82
						&& Casa.getRank() + Fora.getRank() <= 87) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}
			} else if (jornada > 2 && jornada <= 11
					&& Casa.getDivisao() == 5) {
				if (Casa.getRank() + Fora.getRank() <= 101) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 101
						&& Casa.getRank() + Fora.getRank() <= 106) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 1));
				} else if (Casa.getRank() + Fora.getRank() > 106
						&& Casa.getRank() + Fora.getRank() <= 111) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}
			} else if (jornada > 11) {
				// From matchday 12 on, league places replace ranks, with one set of bands for
				// every division; places 2 and 3 sum to 5 and get the 1.5 weight.
				if (Casa.getLugar() + Fora.getLugar() <= 5) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.5 * (Math.random() / 5 + 1));
				} else if (Casa.getLugar() + Fora.getLugar() > 5
						&& Casa.getLugar() + Fora.getLugar() <= 10) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 1.2 * (Math.random() / 5 + 1));
				} else if (Casa.getLugar() + Fora.getLugar() > 10
						&& Casa.getLugar() + Fora.getLugar() <= 15) {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* (Math.random() / 5 + 0.95));
				} else {
					assist_calc = (int) (Casa.getEstadio().getMediaAssistencia()
							* 0.9 * (Math.random() / 5 + 0.9));
				}
			}

		} else if (divisao == 99) {
			// Division 99 starts from the average with no weight, then scales it by the away
			// team's division on matchdays 4, 8, 10, 14, 18 and 22; any other matchday keeps the
			// base. Example: base 10000 on matchday 10 against a division 3 side gives 12800. On
			// matchday 4 a division 2 visitor leaves the base unchanged.
			assist_calc = (int) (Casa.getEstadio().getMediaAssistencia() * 1
					* (Math.random() / 5 + 1));

			if (jornada == 4) {
				if (Fora.getDivisao() == 1) {
					assist_calc = (int) (assist_calc * 1.15);
				} else if (Fora.getDivisao() == 2) {
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 0.8);
				} else {
					assist_calc = (int) (assist_calc * 0.7);
				}
			}

			else if (jornada == 8) {
				if (Fora.getDivisao() == 1) {
					assist_calc = (int) (assist_calc * 1.25);
				} else if (Fora.getDivisao() == 2) {
					assist_calc = (int) (assist_calc * 1.1);
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 0.9);
				} else {
					assist_calc = (int) (assist_calc * 0.85);
				}
			}

			else if (jornada == 14) {

				// On matchday 14 a visitor from division 4 or lower gets no multiplier.
				if (Fora.getDivisao() == 1) {
					assist_calc = (int) (assist_calc * 1.35);
				} else if (Fora.getDivisao() == 2) {
					assist_calc = (int) (assist_calc * 1.15);
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 1.08);
				}
			}

			else if (jornada == 10) {
				if (Fora.getDivisao() == 1) {
					assist_calc = (int) (assist_calc * 1.45);
				} else if (Fora.getDivisao() == 2) {
					assist_calc = (int) (assist_calc * 1.35);
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 1.28);
				} else {
					assist_calc = (int) (assist_calc * 1.2);
				}
			}

			else if (jornada == 18) {

				if (Fora.getDivisao() == 1) {
					assist_calc = (int) (assist_calc * 1.55);
				} else if (Fora.getDivisao() == 2) {
					assist_calc = (int) (assist_calc * 1.45);
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 1.4);
				} else {
					assist_calc = (int) (assist_calc * 1.35);
				}

			}

			else if (jornada == 22) {

				if (Fora.getDivisao() == 1) {
					assist_calc = (assist_calc * 2);
				} else if (Fora.getDivisao() == 2) {
					assist_calc = (int) (assist_calc * 1.55);
				} else if (Fora.getDivisao() == 3) {
					assist_calc = (int) (assist_calc * 1.75);
				} else {
					assist_calc = (int) (assist_calc * 1.55);
				}
			}

		}

		// Keeps the smaller of the drawn value and capacity.
		if (assist_calc <= max_assist)
			max_assist = assist_calc;

		return max_assist;
	}

	public int getAssistencia() {
		return assistencia;
	}

	public int getBilhete() {
		return bilhete;
	}

	/**
	 * Sets the price from the division, then outside division 99 shifts it by stadium comfort: 1
	 * gives -4, 2 gives -2, 4 gives +1, 5 gives +4, and any other value leaves it. Example:
	 * division 2 with comfort 5 costs 55 + 4 = 59.
	 */
	public void CalcularBilhete(int div) {

		if (div == 1) {
			this.bilhete = 80;
		} else if (div == 2) {
			this.bilhete = 55;
		} else if (div == 3) {
			this.bilhete = 35;
		} else if (div == 4) {
			this.bilhete = 25;
		} else if (div == 5) {
			this.bilhete = 25;
		} else if (div == 99) {
			// Division 99 prices depend only on the matchday and rise from 20 to 200.
			if (jornada == 4) {
				bilhete = 20;
			} else if (jornada == 8) {
				bilhete = 40;
			} else if (jornada == 10) {
				bilhete = 60;
			} else if (jornada == 14) {
				bilhete = 80;
			} else if (jornada == 18) {
				bilhete = 120;
			} else if (jornada == 22) {
				bilhete = 200;
			}
		}

			// These checks are separate ifs, but comfort has one value, so at most one applies.
			if (Casa.getEstadio().getConforto() == 1 && div != 99) {
				this.bilhete = this.bilhete - 4;
			} if (Casa.getEstadio().getConforto() == 2 && div != 99) {
				this.bilhete = this.bilhete - 2;
			} if (Casa.getEstadio().getConforto() == 4 && div != 99) { 
				this.bilhete = this.bilhete + 1;
			} if (Casa.getEstadio().getConforto() == 5 && div != 99) {
				this.bilhete = this.bilhete + 4;
			}

	}

	/**
	 * Home advantage multiplier from attendance: under 30000 gives 1.15, up to 40000 gives 1.20,
	 * up to 60000 gives 1.225, up to 80000 gives 1.25, and anything above gives 1.275. Example:
	 * 35000 gives 1.20.
	 */
	public double factorCasa() {
		return this.assistencia < 30000 ? 1.15
				:
				this.assistencia >= 30000 && assistencia <= 40000 ? 1.20
						:
						this.assistencia >= 40001 && assistencia <= 60000 ? 1.225
								:
								this.assistencia >= 60001 && assistencia <= 80000 ? 1.25
										:
										1.275;
	}

	/**
	 * Picks the side in possession with probability proportional to possession quality: passing *
	 * 2 + midfield passing * 4 + skill, times the tactic's possession strategy, with factorCasa
	 * applied to the home side only. Example: qualities 300 and 200 give the home side the ball
	 * 60% of the time. Uses the sums cached at construction.
	 */
	public Equipa Equipa_posseBola() {

		double QualidadePosse_Casa = (this.soma_passing_casa * 2
				+ this.soma_passing_casa_MED * 4 + this.soma_skill_casa)
				* this.factorCasa() * this.tactica_casa.getEstrategia_Posse();
		double QualidadePosse_Fora = (this.soma_passing_fora * 2
				+ this.soma_passing_fora_MED * 4 + this.soma_skill_fora)
				* this.tactica_fora.getEstrategia_Posse();

		double total_posse = QualidadePosse_Casa + QualidadePosse_Fora;


		return (((Math.random() * total_posse) < QualidadePosse_Casa) ? Casa
				: Fora);
	}

	/**
	 * Decides whether possession by ta turns into danger against tb. The attack term A = (skill *
	 * ATK attack / 1.5 + attack * MED passing / 1.5) * ta's attack strategy is set against D =
	 * (defence + 5 * DEF defence) * defence * tb's defence strategy, giving A / (A + D). Example:
	 * A 100 and D 300 give 0.25.
	 */
	public Boolean Danger_posse(Tactica ta, Tactica tb, int i) {

		double attack = ((this.somaSkill(ta) * this.somaAttack_ATK(ta) / 1.50 + this
				.somaAttack(ta) * this.somaPassing_MED(ta) / 1.50)
				* ta.getEstrategia_ataque() / ((this.somaDefence(tb) + this
				.somaDefence_DEF(tb) * 5)
				* this.somaDefence(tb) * tb.getEstrategia_defesa() + (this
				.somaSkill(ta) * this.somaAttack_ATK(ta) / 1.50 + this
				.somaAttack(ta) * this.somaPassing_MED(ta) / 1.50)
				* ta.getEstrategia_ataque()));


		// i is ta's goal lead. A lead above 2 halves the chance and a lead above 4 divides it
		// again by 1.5, a third overall; from 0.25, lead 3 gives 0.125 and lead 5 about 0.083.
		if (i > 2) {
			attack = attack / 2;
		}

		if (i > 4) {
			attack = attack / 1.5;
		}

		return ((Math.random() < attack) ? true : false);
	}

	/**
	 * Scores the shot of ta's player in slot index against slot 0 of tb, whose handling and
	 * concentration are used, plus tb's DEF defence sum. Example: attacking 10 and skill 10 give
	 * 68; handling 10, concentration 10 and DEF sum 20 give 65 + 25 + 40 = 130, so the chance is
	 * 68 / 198, about 0.34.
	 */
	public boolean Golo(Tactica ta, Tactica tb, int index) {
		double prob = Math.random();
		double prob_marcar = ((5 * ta.getJogadorOnze(index).getAtacking_real() + 1.8 * ta
				.getJogadorOnze(index).getSkill_real()) / (5 * ta
				.getJogadorOnze(index).getAtacking_real() + 1.8 * ta
				.getJogadorOnze(index).getSkill_real() + 6.5 * tb
				.getJogadorOnze(0).getHandling_real() + 2.5 * tb
				.getJogadorOnze(0).getConcentration_real() + 2.0 * this
				.somaDefence_DEF(tb)));
		return (prob < prob_marcar);
	}
	
	/**
	 * Succeeds with probability prob_calculada, such as the value returned by freekick().
	 */
	public boolean Golo_freeckick(double prob_calculada) {
		double prob = Math.random(); 
		
		
		return (prob < prob_calculada);
	}

	/**
	 * Chooses the scorer among ta's players in the position given by getProbPosicaoGolo by drawing
	 * a random number for each and keeping the highest, so each eligible player is equally likely.
	 * If no player holds that position, index stays 0. The shot then goes through Golo, and -1
	 * means no goal.
	 */
	public int marcadorGolo(Tactica ta, Tactica tb) {
		double max = 0;
		int index = 0;
		String pos = ta.getProbPosicaoGolo();
		if (pos.equals("ATK")) {
			for (int i = 0; i < 11; i++) {
				if (ta.getJogadorOnze(i).getPosicao().equals("ATK")) {

					double prob = Math.random();

					if (prob > max) {
						index = i;
						max = prob;
					}
				}
			}
		} else if (pos.equals("MED")) {
			for (int i = 0; i < 11; i++) {
				if (ta.getJogadorOnze(i).getPosicao().equals("MED")) {

					double prob = Math.random();

					if (prob > max) {
						index = i;
						max = prob;
					}
				}
			}
		}

		else if (pos.equals("DEF")) {
			for (int i = 0; i < 11; i++) {
				if (ta.getJogadorOnze(i).getPosicao().equals("DEF")) {

					double prob = Math.random();

					if (prob > max) {
						index = i;
						max = prob;
					}
				}
			}
		} else {
			index = -1;
		}

		if (!Golo(ta, tb, index)) {
			index = -1;
		}

		return index;
	}

	/**
	 * Draws a fitness loss in one of three bands: 67% in [2.55, 5.1), 9% in [20.1, 40.2) and the
	 * remaining 24% in [7.75, 15.5).
	 */
	public double calcGravidadeLesao() {

		double fit;
		double prob = Math.random();
		if (prob < 0.67) {
			fit = (5.1 * (Math.random() / 2 + 0.5));
		} else if (prob > 0.91) {
			fit = (40.2 * (Math.random() / 2 + 0.5));
		} else {
			fit = (15.5 * (Math.random() / 2 + 0.5));
		}
		return fit;
	}

	/**
	 * Injures the player with a 3% chance by subtracting the drawn severity from fitness; the
	 * severity is drawn before the roll and discarded when no injury happens.
	 */
	public void calcularLesao_jogador(Jogador jogador) {
		double prob = Math.random();

		double lesao = calcGravidadeLesao();
		if (prob > 0.97) {
			jogador.addFitness(-lesao);
		}

	}

	/**
	 * Applies the finished result: stadium attendance and home-game count, goals for and against
	 * on both teams, then for each player used by either side one more game, an injury roll and
	 * morale. Losing home players get addMoralDerrota with the margin; winners get addMoralVitoria
	 * with the margin and 0 for home or 1 for away. The away loop has no defeat case, and a draw
	 * changes no morale.
	 */
	public void actualizacoesFinais() {

		int z;
		Casa.getEstadio().addN_espectatores_epoca(assistencia);
		Casa.getEstadio().addJogos_casa();


		Casa.addGolos_marcados(golos_casa);
		Casa.addGolos_sofridos(golos_fora);

		Fora.addGolos_marcados(golos_fora);
		Fora.addGolos_sofridos(golos_casa);

		for (z = 0; z < tactica_casa.getJogadores_utilizados().size(); z++) {
			tactica_casa.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_casa.getJogadores_utilizados().get(z).addJogosTotal();

			calcularLesao_jogador(tactica_casa.getJogadores_utilizados()
					.get(z));

			if (golos_fora > golos_casa) {

				tactica_casa.getJogadores_utilizados().get(z)
						.addMoralDerrota(golos_fora - golos_casa);

			}

			if (golos_casa > golos_fora) {
				tactica_casa.getJogadores_utilizados().get(z)
						.addMoralVitoria(golos_casa - golos_fora, 0);
			}

		}

		for (z = 0; z < tactica_fora.getJogadores_utilizados().size(); z++) {
			tactica_fora.getJogadores_utilizados().get(z).addJogoEpoca();
			tactica_fora.getJogadores_utilizados().get(z).addJogosTotal();
			calcularLesao_jogador(tactica_fora.getJogadores_utilizados()
					.get(z));

			if (golos_casa < golos_fora) {
				tactica_fora.getJogadores_utilizados().get(z)
						.addMoralVitoria(golos_fora - golos_casa, 1);
			}

		}

		
		// Every squad player of both teams, used or not, regains 4.6 fitness and has real
		// attributes recomputed, so this must follow all fitness changes of the match, injuries
		// included.
		for(z=0;z<Casa.getNumJogadores(); z++){
			Casa.getJogador(z).addFitness(4.6);
			Casa.getJogador(z).calculate_real_atributes();
			
		}
		
		for(z=0;z<Fora.getNumJogadores(); z++){
			Fora.getJogador(z).addFitness(4.6);
			Fora.getJogador(z).calculate_real_atributes();
		}
		
		

	}

	/**
	 * Plays one minute: the same possession, danger and scorer chain as one pass of run's loop,
	 * then attitude-based fitness loss. It does not call actualizacoesFinais, so a caller stepping
	 * minutes must call that once at the end.
	 */
	public void runGame() {

		int index;
		if (Equipa_posseBola() == Casa) {
			// The lead passed is that of the side in possession, so a trailing side keeps its full
			// chance.
			if (Danger_posse(tactica_casa, tactica_fora, golos_casa
					- golos_fora)) {
				index = marcadorGolo(tactica_casa, tactica_fora);
				if (index != -1) {
					golos_casa++;
					// index is a slot in the current eleven, so goal, total and morale go to the
					// player in that slot.
					tactica_casa.getJogadorOnze(index).addGolo();
					tactica_casa.getJogadorOnze(index).addGoloTotal();
					tactica_casa.getJogadorOnze(index).addMoralGolo();
				}
			}
		}

		else {
			if (Danger_posse(tactica_fora, tactica_casa,
					golos_fora - golos_casa)) {
				index = marcadorGolo(tactica_fora, tactica_casa);
				if (index != -1) {
					golos_fora++;
					tactica_fora.getJogadorOnze(index).addGolo();
					tactica_fora.getJogadorOnze(index).addGoloTotal();
					tactica_fora.getJogadorOnze(index).addMoralGolo();
				}
			}
		}

		int z;

		// Slot 0 is skipped and loses no fitness; attitude 1, 2 or 3 costs every other player
		// 0.05, 0.07 or 0.09 per minute, so 90 minutes at attitude 3 take 8.1, and any other
		// attitude costs nothing.
		for (z = 1; z < tactica_casa.getOnzeActual().size(); z++) {

			if (tactica_casa.getAtitude() == 1) {
				tactica_casa.getJogadorOnze(z).addFitness(-0.05);
			}
			if (tactica_casa.getAtitude() == 2) {
				tactica_casa.getJogadorOnze(z).addFitness(-0.07);
			}
			if (tactica_casa.getAtitude() == 3) {
				tactica_casa.getJogadorOnze(z).addFitness(-0.09);
			}
		}

		for (z = 1; z < tactica_fora.getOnzeActual().size(); z++) {

			if (tactica_fora.getAtitude() == 1) {
				tactica_fora.getJogadorOnze(z).addFitness(-0.05);
			}
			if (tactica_fora.getAtitude() == 2) {
				tactica_fora.getJogadorOnze(z).addFitness(-0.07);
			}
			if (tactica_fora.getAtitude() == 3) {
				tactica_fora.getJogadorOnze(z).addFitness(-0.09);
			}
		}

	}
	
	
	/**
	 * Returns the chance that a free kick by side i scores, with 0 for the home kicker and 1 for
	 * the away one. The kicker is found by id among slots 1 onward and rated as attacking * 0.15 +
	 * skill * 0.35 from base, not real, attributes; if no id matches, the rating stays 1. The
	 * defending side's attitude scales it by 0.8, 0.6 or 0.4, any other attitude gives 0, and the
	 * result is divided by 100. Example: attacking 80 and skill 60 give 33; attitude 2 gives 19.8,
	 * so 0.198.
	 */
	public double freekick(int i) {
		double atk_skl = 1;
		int idj_f;
		double danger=0;
		int z;

		if (i == 0) {

			idj_f = tactica_casa.getId_freekicker();

			for (z = 1; z < tactica_casa.getOnzeActual().size(); z++) {
				if (tactica_casa.getJogadorOnze(z).getIdj() == idj_f) {

					atk_skl = (tactica_casa.getJogadorOnze(z).getAttacking()
							* 0.15 + tactica_casa.getJogadorOnze(z).getSkill() * 0.35);

				}
			}
			
			
			if (tactica_fora.getAtitude() == 3) {
				danger= atk_skl * 0.8;
				
			}else if(tactica_fora.getAtitude() == 2){
				
				danger=atk_skl*0.6;
				
			}else if(tactica_fora.getAtitude() == 1){
				
				danger=atk_skl*0.4;
			}
			
		}
		
		// Any i other than 0 or 1 leaves danger at 0.
		if(i==1){
			
			idj_f = tactica_fora.getId_freekicker();

			for (z = 1; z < tactica_fora.getOnzeActual().size(); z++) {
				if (tactica_fora.getJogadorOnze(z).getIdj() == idj_f) {

					atk_skl = (tactica_fora.getJogadorOnze(z).getAttacking()
							* 0.15 + tactica_fora.getJogadorOnze(z).getSkill() * 0.35);

				}
			}
			
			
			if (tactica_casa.getAtitude() == 3) {
				danger= atk_skl * 0.8;
				
			}else if(tactica_casa.getAtitude() == 2){
				
				danger=atk_skl*0.6;
				
			}else if(tactica_casa.getAtitude() == 1){
				
				danger=atk_skl*0.4;
			}
		}
		
		return danger/100;
		
	}


	/**
	 * Runs 90 minutes, i from 1 to 90, each the same step as runGame, then applies
	 * actualizacoesFinais once. Each goal changes the lead used by Danger_posse from the next
	 * minute on.
	 */
	@Override
	public void run() {

		int i, z, index;

		for (i = 1; i < 91; i++) {

			if (Equipa_posseBola() == Casa) {
				if (Danger_posse(tactica_casa, tactica_fora, golos_casa
						- golos_fora)) {
					index = marcadorGolo(tactica_casa, tactica_fora);

					if (index != -1) {
						golos_casa++;

						tactica_casa.getJogadorOnze(index).addGolo();
						tactica_casa.getJogadorOnze(index).addGoloTotal();
						tactica_casa.getJogadorOnze(index).addMoralGolo();

					}
				}
			}

			else {
				if (Danger_posse(tactica_fora, tactica_casa, golos_fora
						- golos_casa)) {
					index = marcadorGolo(tactica_fora, tactica_casa);
					if (index != -1) {
						golos_fora++;
						tactica_fora.getJogadorOnze(index).addGolo();
						tactica_fora.getJogadorOnze(index).addGoloTotal();
						tactica_fora.getJogadorOnze(index).addMoralGolo();

					}

				}
			}

			// These checks are else-if, unlike runGame, with the same effect since attitude holds
			// one value.
			for (z = 1; z < tactica_casa.getOnzeActual().size(); z++) {

				if (tactica_casa.getAtitude() == 1) {
					tactica_casa.getJogadorOnze(z).addFitness(-0.05);
				} else if (tactica_casa.getAtitude() == 2) {
					tactica_casa.getJogadorOnze(z).addFitness(-0.07);
				} else if (tactica_casa.getAtitude() == 3) {
					tactica_casa.getJogadorOnze(z).addFitness(-0.09);
				}
			}

			for (z = 1; z < tactica_fora.getOnzeActual().size(); z++) {


				if (tactica_fora.getAtitude() == 1) {
					tactica_fora.getJogadorOnze(z).addFitness(-0.05);
				} else if (tactica_fora.getAtitude() == 2) {
					tactica_fora.getJogadorOnze(z).addFitness(-0.07);
				} else if (tactica_fora.getAtitude() == 3) {
					tactica_fora.getJogadorOnze(z).addFitness(-0.09);
				}
			}
		}


		// Runs after the last minute, so goals and fitness drain are final before recovery,
		// injuries and morale are applied.
		actualizacoesFinais();

	}
}
