package mm.bedamanager15;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The game state handed between screens: the db, the round, the season, the user's club, save
 * slot and tactics, the league calendar and the cup calendar. The league calendar is rebuilt from
 * the division lists of db, so the same clubs in the same divisions always give the same fixtures.
 */
public class Estrutura {

	public Load_db db;
	public int id_eq_player;
	public int gravacao;
	public Tactica user;
	public Tactica rival;
	public ArrayList<Jogador> user11;
	public ArrayList<Jogador> user18;

	private int jornada;
	private int epoca;
	private ArrayList<Resultados> resultados;
	private ArrayList<Resultados> resultados_taca;

	public Estrutura(int jornada, int epoca, Load_db db) {
		this.db = db;
		this.jornada = jornada;
		this.epoca = epoca;
		id_eq_player = 0;
		gravacao = 0;
		user = new Tactica();
		rival = null;
		user11 = new ArrayList<Jogador>();
		user18 = new ArrayList<Jogador>();
		resultados = new ArrayList<Resultados>();
		resultados_taca = new ArrayList<Resultados>();
		criarCalendario(epoca);
	}

	public int getJornada() {
		return jornada;
	}

	public void setJornada(int jornada) {
		this.jornada = jornada;
	}

	public int getEpoca() {
		return epoca;
	}

	public void setEpoca(int epoca) {
		this.epoca = epoca;
	}

	// passa a epoca seguinte; novaEpoca nao mexe no numero da epoca
	public void addEpoca() {
		epoca++;
	}

	public int getId_player() {
		return id_eq_player;
	}

	public void setId_player(int id) {
		id_eq_player = id;
	}

	public void setGravacao(int g) {
		gravacao = g;
	}

	public ArrayList<Resultados> getResultados() {
		return resultados;
	}

	public ArrayList<Resultados> getResultados_taca() {
		return resultados_taca;
	}

	/**
	 * The club's league fixtures in week order (the same objects as in the calendar).
	 */
	public ArrayList<Resultados> getFixtures(int id) {
		ArrayList<Resultados> jogos = new ArrayList<Resultados>();
		for (int i = 0; i < resultados.size(); i++) {
			if (resultados.get(i).getEquipa_casa_id() == id || resultados.get(i).getEquipa_visitante_id() == id)
				jogos.add(resultados.get(i));
		}
		return jogos;
	}

	public void SortPos_fieldplayers(ArrayList<Jogador> jog) {
		db.SortPos_fieldplayers(jog);
	}

	private ArrayList<Equipa> divisao(int d) {
		if (d == 1) return db.getDivisao_1();
		if (d == 2) return db.getDivisao_2();
		if (d == 3) return db.getDivisao_3();
		if (d == 4) return db.getDivisao_4();
		return db.getDivisao_5();
	}

	/**
	 * Double round robin for each division of 12, paired on a copy of the division sorted by club
	 * id (circle method, club of index 0 fixed), so the table order never changes it. Weeks 12-22
	 * repeat weeks 1-11 with the venues swapped. Stored week by week: week 1 divisions 1-5, then
	 * week 2, and so on.
	 */
	private void criarCalendario(int temporada) {
		int[][][] pares = new int[6][11][12];
		for (int d = 1; d <= 5; d++) {
			ArrayList<Equipa> lista = new ArrayList<Equipa>(divisao(d));
			Collections.sort(lista, new Comparator<Equipa>() {
				@Override
				public int compare(Equipa c1, Equipa c2) {
					return c1.getId() - c2.getId();
				}
			});
			int[] p = new int[12];
			for (int i = 0; i < 12; i++) p[i] = lista.get(i).getId();
			for (int r = 0; r < 11; r++) {
				for (int k = 0; k < 6; k++) {
					boolean casa = (k == 0) ? (r % 2 == 0) : (k % 2 == 1);
					pares[d][r][2 * k] = casa ? p[k] : p[11 - k];
					pares[d][r][2 * k + 1] = casa ? p[11 - k] : p[k];
				}
				int ultimo = p[11];
				for (int i = 11; i > 1; i--) p[i] = p[i - 1];
				p[1] = ultimo;
			}
		}
		resultados.clear();
		for (int semana = 1; semana <= 22; semana++) {
			for (int d = 1; d <= 5; d++) {
				for (int k = 0; k < 6; k++) {
					int casa = pares[d][(semana - 1) % 11][2 * k];
					int fora = pares[d][(semana - 1) % 11][2 * k + 1];
					if (semana > 11)
						resultados.add(new Resultados(fora, casa, temporada, d, semana));
					else
						resultados.add(new Resultados(casa, fora, temporada, d, semana));
				}
			}
		}
	}

	/**
	 * Plays the current week of division div, one thread per Jogo, and settles it as
	 * Show_game_final.actualizarResultados settles the user's division (that logic lives only in
	 * the activity, so it is repeated here in short). Jogo.run already booked goals, attendance
	 * and the players. The week is not changed.
	 */
	public void avancarJornada(int div) throws InterruptedException {
		ArrayList<Resultados> res = new ArrayList<Resultados>();
		ArrayList<Jogo> jogos = new ArrayList<Jogo>();
		ArrayList<Thread> threads = new ArrayList<Thread>();
		int i;
		for (i = 0; i < resultados.size(); i++) {
			Resultados r = resultados.get(i);
			if (r.getSemana() == jornada && r.getDivisao() == div && !r.isRealizado()) {
				res.add(r);
				jogos.add(new Jogo(db.getEquipa(r.getEquipa_casa_id()), db.getEquipa(r.getEquipa_visitante_id()), jornada, div));
			}
		}
		for (i = 0; i < jogos.size(); i++) {
			threads.add(new Thread(jogos.get(i)));
			threads.get(i).start();
		}
		for (i = 0; i < threads.size(); i++) threads.get(i).join();

		for (i = 0; i < jogos.size(); i++) {
			Jogo j = jogos.get(i);
			Equipa casa = j.getCasa(), fora = j.getFora();
			res.get(i).setRealizado(true);
			res.get(i).setGolos_casa(j.getGolos_casa());
			res.get(i).setGolos_fora(j.getGolos_fora());
			res.get(i).setAssistencia(j.getAssistencia());

			if (j.getGolos_casa() > j.getGolos_fora()) {
				casa.addVitoria();
				casa.addPontos(3);
				casa.getManager().addM_manobra(1);
				casa.getManager().addN_vitorias();
				fora.addDerrota();
			} else if (j.getGolos_casa() < j.getGolos_fora()) {
				casa.addDerrota();
				casa.getManager().addM_manobra(-3);
				fora.getManager().addM_manobra(3);
				fora.getManager().addN_vitorias();
				fora.addVitoria();
				fora.addPontos(3);
			} else {
				casa.getManager().addM_manobra(-1);
				casa.addEmpate();
				casa.addPontos(1);
				fora.addEmpate();
				fora.addPontos(1);
			}

			// casa: merchadising, bilheteira, direitos tv, manutencao, salarios
			int merc = casa.calculate_merchadising();
			casa.setMerchadising_weak(merc);
			casa.setMerchadising_year(casa.getMerchadising_year() + merc);
			casa.setBilheteira_weak(j.getAssistencia() * j.getBilhete());
			casa.setBilheteira_year(casa.getBilheteira_year() + casa.getBilheteira_weak());
			casa.setDireitos_tv_weak(casa.getDireitos_tv());
			casa.setDireitos_tv_year(casa.getDireitos_tv_year() + casa.getDireitos_tv());
			casa.getEstadio().setManutencao_weak(casa.getEstadio().getManutencao());
			casa.getEstadio().setManutencao_year(casa.getEstadio().getManutencao_year() + casa.getEstadio().getManutencao());
			casa.setSalarios_weak(casa.getSalarios());
			casa.setSalarios_year(casa.getSalarios_year() + casa.getSalarios());
			casa.addEurosCaixa(-casa.getSalarios() + j.getAssistencia() * j.getBilhete() + merc
					+ casa.getDireitos_tv() - casa.getEstadio().getManutencao());

			// media de assistencia: so muda quando ganha a equipa de fora (depois do merc da casa,
			// antes do merc de fora, como no Show_game_final)
			if (j.getGolos_casa() < j.getGolos_fora()) {
				casa.getEstadio().setMediaAssistencia((int) (casa.getEstadio().getMediaAssistencia() * 0.95));
				fora.getEstadio().setMediaAssistencia((int) (fora.getEstadio().getMediaAssistencia() * 1.05));
			}

			// fora: merchadising, manutencao, salarios
			merc = fora.calculate_merchadising();
			fora.setMerchadising_weak(merc);
			fora.setMerchadising_year(fora.getMerchadising_year() + merc);
			fora.setDireitos_tv_weak(0);
			fora.getEstadio().setManutencao_weak(fora.getEstadio().getManutencao());
			fora.getEstadio().setManutencao_year(fora.getEstadio().getManutencao_year() + fora.getEstadio().getManutencao());
			fora.setSalarios_weak(fora.getSalarios());
			fora.setSalarios_year(fora.getSalarios_year() + fora.getSalarios());
			fora.setBilheteira_weak(0);
			fora.addEurosCaixa(-fora.getSalarios() + merc - fora.getEstadio().getManutencao());
		}
	}

	/**
	 * Appends one cup round drawn at random: week 4 takes every club but those ranked 1 to 4
	 * (28 ties), later rounds the clubs still in the cup (16, 8, 4, 2, 1).
	 */
	public void createCalendarioTaca(int jornada) {
		ArrayList<Equipa> equipas = new ArrayList<Equipa>();
		for (Equipa eq : db.getEquipas().values()) {
			if (eq.isTaca() && !(jornada == 4 && eq.getRank() <= 4))
				equipas.add(eq);
		}
		Collections.shuffle(equipas);
		for (int i = 0; i + 1 < equipas.size(); i += 2)
			resultados_taca.add(new Resultados(equipas.get(i).getId(), equipas.get(i + 1).getId(), epoca, 99, jornada));
	}

	/**
	 * Plays the round's cup ties still unplayed (after the user's own tie). The week is not
	 * changed.
	 */
	public void avancarJornada_taca_user(int jornada) throws InterruptedException {
		jogarTaca(jornada);
	}

	/**
	 * Plays the round for the other clubs; does nothing while the user's club still has an
	 * unplayed tie in it.
	 */
	public void avancarJornada_taca_NOTuser(int jornada) throws InterruptedException {
		for (int i = 0; i < resultados_taca.size(); i++) {
			Resultados r = resultados_taca.get(i);
			if (r.getSemana() == jornada && !r.isRealizado()
					&& (r.getEquipa_casa_id() == id_eq_player || r.getEquipa_visitante_id() == id_eq_player))
				return;
		}
		jogarTaca(jornada);
	}

	/**
	 * 90 minutes of Jogo.runGame, 30 more if level, then a shoot-out. Cup goals stay out of the
	 * league totals. Settled as the user's tie in Show_game_final_taca: the loser leaves the cup,
	 * coaches +2/-2, half the gate to each club, trophy and 15000000 to the final's winner.
	 */
	private void jogarTaca(int jornada) {
		for (int i = 0; i < resultados_taca.size(); i++) {
			Resultados r = resultados_taca.get(i);
			if (r.getSemana() != jornada || r.isRealizado())
				continue;
			Equipa casa = db.getEquipa(r.getEquipa_casa_id()), fora = db.getEquipa(r.getEquipa_visitante_id());
			Jogo j = new Jogo(casa, fora, jornada, 99);
			int m;
			for (m = 0; m < 90; m++) j.runGame();
			if (j.getGolos_casa() == j.getGolos_fora())
				for (m = 0; m < 30; m++) j.runGame();
			boolean ganhaCasa = j.getGolos_casa() > j.getGolos_fora();
			if (j.getGolos_casa() == j.getGolos_fora()) {
				int pen_casa = 0, pen_fora = 0;
				for (m = 0; m < 5 || pen_casa == pen_fora; m++) {
					if (Math.random() < 0.74) pen_casa++;
					if (Math.random() < 0.74) pen_fora++;
				}
				ganhaCasa = pen_casa > pen_fora;
			}
			r.setRealizado(true);
			r.setGolos_casa(j.getGolos_casa());
			r.setGolos_fora(j.getGolos_fora());
			r.setAssistencia(j.getAssistencia());

			Equipa vencedor = ganhaCasa ? casa : fora, vencido = ganhaCasa ? fora : casa;
			vencido.setTaca(false);
			vencedor.getManager().addM_manobra(2);
			vencido.getManager().addM_manobra(-2);
			int bilheteira = j.getAssistencia() * j.getBilhete() / 2;
			casa.setBilheteira_weak(bilheteira + casa.getBilheteira_weak());
			casa.setBilheteira_year(bilheteira + casa.getBilheteira_year());
			fora.setBilheteira_weak(bilheteira + fora.getBilheteira_weak());
			fora.setBilheteira_year(bilheteira + fora.getBilheteira_year());
			casa.addEurosCaixa(bilheteira);
			fora.addEurosCaixa(bilheteira);
			if (jornada == 22) {
				vencedor.add_tacas();
				vencedor.addEurosCaixa(15000000);
				vencedor.getManager().addTaca();
			}
		}
	}

	/**
	 * Golden boot: the club of each top scorer of the season gets 5000000. Must run before
	 * novaEpoca resets the season goals.
	 */
	public void Bota_de_Ouro() {
		int n = db.N_melhoresMarcadores();
		for (int i = 1; i <= n; i++)
			db.getEquipa(db.melhorMarcador(i)).addEurosCaixa(5000000);
	}

	/**
	 * Closes the season: titles, two up and two down as Fim_epoca shows them, resets of clubs,
	 * players and stadiums, new division lists, an empty cup and the new calendar. Promoted clubs
	 * get lugar +10 and relegated ones lugar -10 before resetEquipa, so the 60 ranks stay
	 * distinct. The season number is left to addEpoca.
	 */
	public void novaEpoca() {
		db.getDivisao_1().get(0).addCampeonato_1div();
		db.getDivisao_1().get(0).getManager().addCampeonato_1div();
		db.getDivisao_2().get(0).addCampeonato_2div();
		db.getDivisao_2().get(0).getManager().addCampeonato_2div();
		db.getDivisao_3().get(0).addCampeonato_3div();
		db.getDivisao_3().get(0).getManager().addCampeonato_3div();
		db.getDivisao_4().get(0).addCampeonato_4div();
		db.getDivisao_4().get(0).getManager().addCampeonato_4div();
		db.getDivisao_5().get(0).addCampeonato_5div();
		db.getDivisao_5().get(0).getManager().addCampeonato_5div();

		for (int d = 1; d <= 5; d++) {
			for (int i = 0; i < divisao(d).size(); i++) {
				Equipa eq = divisao(d).get(i);
				int nova = d;
				if (d > 1 && i < 2) {
					eq.setLugar(eq.getLugar() + 10);
					nova = d - 1;
				} else if (d < 5 && i > 9) {
					eq.setLugar(eq.getLugar() - 10);
					nova = d + 1;
				}
				eq.resetEquipa(nova);
				eq.getManager().setDivisao(nova);
				eq.getEstadio().resetEstadio();
			}
		}
		for (Jogador j : db.getJogadores().values())
			j.resetJogador();

		for (int d = 1; d <= 5; d++) divisao(d).clear();
		for (Equipa eq : db.getEquipas().values())
			divisao(eq.getDivisao()).add(eq);
		db.OrdenarClassificacao();

		resultados_taca.clear();
		criarCalendario(epoca + 1);
	}

	/*********************** GRAVAR / CARREGAR ********************************************/

	public void saveInformacoes(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			out.write(jornada + "|" + epoca + "|" + id_eq_player + "|" + gravacao + "\n");
		} finally {
			out.close();
		}
	}

	// so os jogos realizados, como main_game.saveResultados
	public void saveResultados(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < resultados.size(); i++) {
				if (resultados.get(i).isRealizado())
					out.write(linhaResultado(resultados.get(i)));
			}
		} finally {
			out.close();
		}
	}

	// todos os jogos da taca, realizados ou nao
	public void saveResultados_taca(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < resultados_taca.size(); i++)
				out.write(linhaResultado(resultados_taca.get(i)));
		} finally {
			out.close();
		}
	}

	private String linhaResultado(Resultados r) {
		return r.getEquipa_casa_id() + "|" + r.getEquipa_visitante_id() + "|" + r.getTemporada() + "|"
				+ r.getDivisao() + "|" + r.getSemana() + "|" + r.getGolos_casa() + "|" + r.getGolos_fora() + "|"
				+ r.getAssistencia() + "|" + r.isRealizado() + "|" + "\n";
	}

	public void loadInformacaoes(Context c) {
		lerInformacoes(c, "salveiInfo.txt");
	}

	public void loadInformacaoes1(Context c) {
		lerInformacoes(c, "salveiInfo1.txt");
	}

	public void loadInformacaoes2(Context c) {
		lerInformacoes(c, "salveiInfo2.txt");
	}

	public void loadInformacaoes3(Context c) {
		lerInformacoes(c, "salveiInfo3.txt");
	}

	public void loadInformacaoes4(Context c) {
		lerInformacoes(c, "salveiInfo4.txt");
	}

	public void loadResultados_continue(Context c) {
		lerResultados(c, "salveiResultados.txt", false);
	}

	public void loadResultados_continue1(Context c) {
		lerResultados(c, "salveiResultados1.txt", false);
	}

	public void loadResultados_continue2(Context c) {
		lerResultados(c, "salveiResultados2.txt", false);
	}

	public void loadResultados_continue3(Context c) {
		lerResultados(c, "salveiResultados3.txt", false);
	}

	public void loadResultados_continue4(Context c) {
		lerResultados(c, "salveiResultados4.txt", false);
	}

	public void loadResultados_continue_taca(Context c) {
		lerResultados(c, "salveiResultados_taca.txt", true);
	}

	public void loadResultados_continue_taca1(Context c) {
		lerResultados(c, "salveiResultados_taca1.txt", true);
	}

	public void loadResultados_continue_taca2(Context c) {
		lerResultados(c, "salveiResultados_taca2.txt", true);
	}

	public void loadResultados_continue_taca3(Context c) {
		lerResultados(c, "salveiResultados_taca3.txt", true);
	}

	public void loadResultados_continue_taca4(Context c) {
		lerResultados(c, "salveiResultados_taca4.txt", true);
	}

	// jornada|epoca|id|gravacao; a ultima linha vale
	private void lerInformacoes(Context c, String ficheiro) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(c.openFileInput(ficheiro)));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] p = line.split("\\|");
				jornada = Integer.parseInt(p[0]);
				epoca = Integer.parseInt(p[1]);
				id_eq_player = Integer.parseInt(p[2]);
				gravacao = Integer.parseInt(p[3]);
			}
			reader.close();
		} catch (FileNotFoundException e) {
			System.out.println("file not found(" + ficheiro + ")");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cup rows are appended in file order. League rows that were played are copied onto the
	 * calendar fixture of the same week and home club, as Loading_estrutura does.
	 */
	private void lerResultados(Context c, String ficheiro, boolean taca) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(c.openFileInput(ficheiro)));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] p = line.split("\\|");
				Resultados r = new Resultados(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
						Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]), Integer.parseInt(p[6]),
						Integer.parseInt(p[7]), Boolean.parseBoolean(p[8]));
				if (taca) {
					resultados_taca.add(r);
				} else if (r.isRealizado()) {
					for (int i = 0; i < resultados.size(); i++) {
						if (resultados.get(i).getSemana() == r.getSemana() && resultados.get(i).getEquipa_casa_id() == r.getEquipa_casa_id()) {
							resultados.get(i).setRealizado(true);
							resultados.get(i).setGolos_casa(r.getGolos_casa());
							resultados.get(i).setGolos_fora(r.getGolos_fora());
							resultados.get(i).setAssistencia(r.getAssistencia());
						}
					}
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			System.out.println("file not found(" + ficheiro + ")");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// estrategia|atitude|id_capitao|id_freekicker
	public void saveTactics(Context c, String filename) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			out.write(user.getEstrategia() + "|" + user.getAtitude() + "|" + user.getId_capitao() + "|" + user.getId_freekicker() + "\n");
		} finally {
			out.close();
		}
	}

	// sem ficheiro lanca FileNotFoundException e nada muda; uma estrategia nunca escolhida ("null") nao substitui a actual
	public void loadTactics(Context c) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(c.openFileInput("salveiTactics_shared.txt")));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] p = line.split("\\|");
				if (!p[0].equals("null"))
					user.setEstrategia(p[0]);
				user.setAtitude(Integer.parseInt(p[1]));
				user.setId_capitao(Integer.parseInt(p[2]));
				user.setId_freekicker(Integer.parseInt(p[3]));
			}
		} finally {
			reader.close();
		}
	}

	// um idj por linha
	public void saveUser18(Context c, String filename) throws IOException {
		gravarJogadores(c, filename, user18);
	}

	public void saveUser11(Context c, String filename) throws IOException {
		gravarJogadores(c, filename, user11);
	}

	public void loadUser18(Context c) throws IOException {
		lerJogadores(c, "salveiUser18_shared.txt", user18);
	}

	public void loadUser11(Context c) throws IOException {
		lerJogadores(c, "salveiUser11_shared.txt", user11);
	}

	private void gravarJogadores(Context c, String filename, ArrayList<Jogador> lista) throws IOException {
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < lista.size(); i++)
				out.write(lista.get(i).getIdj() + "\n");
		} finally {
			out.close();
		}
	}

	/**
	 * Puts back the user's club's own Jogador objects for the stored ids; ids no longer in that
	 * club are skipped. A missing file leaves the list as it was.
	 */
	private void lerJogadores(Context c, String ficheiro, ArrayList<Jogador> lista) throws IOException {
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(c.openFileInput(ficheiro)));
		} catch (FileNotFoundException e) {
			System.out.println("file not found(" + ficheiro + ")");
			return;
		}
		try {
			ArrayList<Jogador> plantel = db.getEquipa(id_eq_player).getJogadores();
			lista.clear();
			String line;
			while ((line = reader.readLine()) != null) {
				int idj = Integer.parseInt(line);
				for (int i = 0; i < plantel.size(); i++) {
					if (plantel.get(i).getIdj() == idj)
						lista.add(plantel.get(i));
				}
			}
		} finally {
			reader.close();
		}
	}
}
