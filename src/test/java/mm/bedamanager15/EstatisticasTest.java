package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The statistics screens and the league and cup schedules, opened from main_game after four weeks.
 * The expected figures come from the game state (Estrutura) that Loading wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class EstatisticasTest {

	private Estrutura e;

	/**
	 * A new game at club 29 (3rd division) at week 5, through the game's own Estrutura, before
	 * Loading writes it: the cup draw of week 4 (Loading makes it at week 1), the cup round played
	 * before week 4's league games (main_game's order), and after each week every division advanced
	 * and the week moved on (Show_game_final). The club and its coach get a 3rd-division title as
	 * Estrutura.novaEpoca gives it. Loading then writes the game and draws the cup round of week 8.
	 */
	private main_game semana5() throws InterruptedException {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		e = ((PassarEstrutura) RuntimeEnvironment.getApplication()).getSomeVariable();
		e.createCalendarioTaca(4);
		for (int semana = 1; semana <= 4; semana++) {
			if (semana == 4) e.avancarJornada_taca_user(4);
			for (int d = 1; d <= 5; d++) e.avancarJornada(d);
			e.setJornada(semana + 1);
		}
		e.db.getEquipa(29).addCampeonato_3div();
		e.db.getEquipa(29).getManager().addCampeonato_3div();
		return Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);
	}

	@Test
	public void estatisticas() throws InterruptedException {
		main_game jogo = semana5();
		Ecras.tocar(jogo, R.id.bt_main_stats);
		statistics stats = Ecras.seguinte(jogo, statistics.class);

		// League: each division's twelve clubs after four games, by points
		Ecras.tocar(stats, R.id.bt_stats_league);
		League liga = Ecras.seguinte(stats, League.class);
		int[] tabs = {R.id.bt_league_div1, R.id.bt_league_div2, R.id.bt_league_div3, R.id.bt_league_div4, R.id.bt_league_div5};
		for (int d = 1; d <= 5; d++) {
			Ecras.tocar(liga, tabs[d - 1]);
			liga = Ecras.seguinte(liga, League.class);
			List<List<String>> tabela = linhas(liga, R.id.ListViewLeague);
			assertEquals(12, tabela.size());
			int anterior = Integer.MAX_VALUE;
			for (List<String> linha : tabela) {
				Equipa c = clube(linha.get(1));
				assertEquals(d, c.getDivisao());
				assertEquals("4", linha.get(2));
				assertEquals(String.valueOf(c.getPontos()), linha.get(8));
				assertTrue(c.getPontos() <= anterior);
				anterior = c.getPontos();
			}
		}

		// top scorers of the season, then of all time
		Ecras.tocar(stats, R.id.bt_stats_gs);
		Stats_goals_scores golos = Ecras.seguinte(stats, Stats_goals_scores.class);
		assertEquals(melhores(false), golos(golos));
		Ecras.tocar(golos, R.id.stats_topgoalscoreres_all);
		assertEquals(melhores(true), golos(Ecras.seguinte(golos, Stats_goals_scores.class)));

		// club and coach trophies: the title puts club 29 and its coach first
		Ecras.tocar(stats, R.id.bt_stats_cTroph);
		List<List<String>> trofeus = linhas(Ecras.seguinte(stats, Club_trophies.class), R.id.ListViewclubT);
		assertEquals(60, trofeus.size());
		assertEquals("Valencia CF", trofeus.get(0).get(0));
		assertTrue(trofeus.get(0).contains("1"));
		Ecras.tocar(stats, R.id.bt_stats_manTroph);
		trofeus = linhas(Ecras.seguinte(stats, Club_trophies.class), R.id.ListViewclubT);
		assertEquals(e.db.getTreinadores().size(), trofeus.size());
		assertEquals("Ana", trofeus.get(0).get(0));
		assertTrue(trofeus.get(0).contains("1"));

		// coach records: teams, promotions, dismissals, wins (most wins first)
		Ecras.tocar(stats, R.id.bt_stats_manRec);
		Man_records recordes = Ecras.seguinte(stats, Man_records.class);
		for (int tab : new int[] {R.id.man_records_prom, R.id.man_records_dem, R.id.man_records_wins}) {
			assertEquals(e.db.getTreinadores().size(), linhas(recordes, R.id.ListViewmanRecords).size());
			Ecras.tocar(recordes, tab);
			recordes = Ecras.seguinte(recordes, Man_records.class);
		}
		int vitorias = 0;
		for (Treinador t : e.db.getTreinadores().values()) vitorias = Math.max(vitorias, t.getN_vitorias());
		assertEquals(String.valueOf(vitorias), linhas(recordes, R.id.ListViewmanRecords).get(0).get(1));

		// attendances: the stadiums of each division
		Ecras.tocar(stats, R.id.bt_stats_attendances);
		Attendances publico = Ecras.seguinte(stats, Attendances.class);
		tabs = new int[] {R.id.bt_attendances_div1, R.id.bt_attendances_div2, R.id.bt_attendances_div3, R.id.bt_attendances_div4, R.id.bt_attendances_div5};
		for (int d = 1; d <= 5; d++) {
			Ecras.tocar(publico, tabs[d - 1]);
			publico = Ecras.seguinte(publico, Attendances.class);
			List<String> ecra = textos(publico.getWindow().getDecorView(), new ArrayList<String>());
			for (Equipa c : e.db.getEquipas().values()) {
				assertEquals(c.getDivisao() == d, ecra.contains(c.getEstadio().getNome()));
			}
		}

		Ecras.tocar(stats, R.id.bt_stats_awards);
		Ecras.seguinte(stats, Stats_awards.class);
	}

	@Test
	public void calendarios() throws InterruptedException {
		main_game jogo = semana5();
		Ecras.tocar(jogo, R.id.bt_main_schedule);
		Choose_schedule escolha = Ecras.seguinte(jogo, Choose_schedule.class);

		// own fixtures: 22 weeks, results of the four played
		Ecras.tocar(escolha, R.id.bt_choose_league);
		Schedule liga = Ecras.seguinte(escolha, Schedule.class);
		List<List<String>> linhas = linhas(liga, R.id.ListViewsch);
		List<Resultados> meus = e.getFixtures(29);
		assertEquals(22, linhas.size());
		for (int i = 0; i < 22; i++) assertEquals(jogo(meus.get(i)), linhas.get(i));

		// each division: its six games of every week, with results up to week 4
		int[] tabs = {R.id.bt_sch_div1, R.id.bt_sch_div2, R.id.bt_sch_div3, R.id.bt_sch_div4, R.id.bt_sch_div5};
		for (int d = 1; d <= 5; d++) {
			Ecras.tocar(liga, tabs[d - 1]);
			liga = Ecras.seguinte(liga, Schedule.class);
			linhas = linhas(liga, R.id.ListViewsch);
			for (int semana : new int[] {4, 5}) {
				List<String> esperada = new ArrayList<String>(Arrays.asList("WEEK " + semana));
				for (Resultados r : e.getResultados())
					if (r.getSemana() == semana && r.getDivisao() == d) esperada.addAll(jogo(r));
				assertEquals(esperada, linhas.get(semana - 1));
			}
		}

		// the cup opens on the round of week 8 (drawn, not played); round 1 has the results
		Ecras.tocar(escolha, R.id.bt_choose_cup);
		Cup_shedule taca = Ecras.seguinte(escolha, Cup_shedule.class);
		assertEquals(taca(8), linhas(taca, R.id.ListViewsch_taca));
		Ecras.tocar(taca, R.id.bt_sch_taca_1);
		assertEquals(taca(4), linhas(taca, R.id.ListViewsch_taca));
	}

	private Equipa clube(String nome) {
		for (Equipa c : e.db.getEquipas().values()) if (c.getNome().equals(nome)) return c;
		throw new AssertionError("no club " + nome);
	}

	/** A game as the schedule rows show it: home, goals, goals, away; blanks until played. */
	private List<String> jogo(Resultados r) {
		String casa = r.isRealizado() ? String.valueOf(r.getGolos_casa()) : " ";
		String fora = r.isRealizado() ? String.valueOf(r.getGolos_fora()) : " ";
		return Arrays.asList(e.db.getEquipa(r.getEquipa_casa_id()).getNome(), casa, fora, e.db.getEquipa(r.getEquipa_visitante_id()).getNome());
	}

	private List<List<String>> taca(int semana) {
		List<List<String>> ronda = new ArrayList<List<String>>();
		for (Resultados r : e.getResultados_taca()) if (r.getSemana() == semana) ronda.add(jogo(r));
		assertTrue(ronda.size() > 0);
		return ronda;
	}

	/** The ten highest season (or all-time) goal counts of all players. */
	private List<String> melhores(boolean total) {
		List<Integer> todos = new ArrayList<Integer>();
		for (Jogador j : e.db.getJogadores().values()) todos.add(total ? j.getGolos_total() : j.getGolos_epoca());
		Collections.sort(todos, Collections.reverseOrder());
		List<String> dez = new ArrayList<String>();
		for (int i = 0; i < 10; i++) dez.add(String.valueOf(todos.get(i)));
		return dez;
	}

	private static List<String> golos(Stats_goals_scores ecra) {
		int[] ids = {R.id.stats_topgoalsscoreres_goals1, R.id.stats_topgoalsscoreres_goals2, R.id.stats_topgoalsscoreres_goals3,
				R.id.stats_topgoalsscoreres_goals4, R.id.stats_topgoalsscoreres_goals5, R.id.stats_topgoalsscoreres_goals6,
				R.id.stats_topgoalsscoreres_goals7, R.id.stats_topgoalsscoreres_goals8, R.id.stats_topgoalsscoreres_goals9,
				R.id.stats_topgoalsscoreres_goals10};
		List<String> dez = new ArrayList<String>();
		for (int id : ids) dez.add(((TextView) ecra.findViewById(id)).getText().toString());
		return dez;
	}

	/** The texts of every row of a list, as its adapter draws them. */
	private static List<List<String>> linhas(Activity ecra, int id) {
		ListView lista = (ListView) ecra.findViewById(id);
		List<List<String>> linhas = new ArrayList<List<String>>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++)
			linhas.add(textos(lista.getAdapter().getView(i, null, lista), new ArrayList<String>()));
		return linhas;
	}

	private static List<String> textos(View v, List<String> textos) {
		if (v instanceof TextView) textos.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textos(((ViewGroup) v).getChildAt(i), textos);
		return textos;
	}
}
