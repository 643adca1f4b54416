/*
 * Builds a fresh game database the way a new game does and drives Estrutura directly, without any
 * screen, to check the league calendar, one division's week, the cup rounds, the season change and
 * saving to and loading from slot files. Each test makes its own Load_db through novoDb, so
 * points, ranks and money start from the loaded data, and Robolectric gives every test fresh app
 * files. The only thing the tests share is the application context used for assets and files. The
 * calendar checks rely on a fixed layout: results are stored week by week, thirty per week, six
 * per division in division order.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the game state rests on: league calendar, a league week, the cup, the season
 * roll-over and the save slots.
 */
@RunWith(RobolectricTestRunner.class)
public class EstruturaTest {

	/**
	 * Robolectric's application context, used both to read the game data and to write and read the
	 * save files.
	 */
	private final Context c = RuntimeEnvironment.getApplication();

	// as Start_a_game.loadNew_Game builds it
	private Load_db novoDb() throws IOException {
		Load_db db = new Load_db();
		db.loadEquipas(c);
		db.loadEstadio(c);
		db.loadTreinador(c);
		db.loadJogadores(c);
		db.loadPlanteis();
		// Puts the division lists into table order; the week test calls it again after play and
		// then asserts points never rise down division 3.
		db.OrdenarClassificacao();
		return db;
	}

	/**
	 * Maps 1 to 4 to their division lists; any other value, not only 5, falls through to division
	 * 5.
	 */
	private static ArrayList<Equipa> divisao(Load_db db, int d) {
		return d == 1 ? db.getDivisao_1() : d == 2 ? db.getDivisao_2() : d == 3 ? db.getDivisao_3()
				: d == 4 ? db.getDivisao_4() : db.getDivisao_5();
	}

	/**
	 * Identifies a fixture by week, division and the two club ids, for example "3:2:14-19" for
	 * week 3, division 2, club 14 at home to club 19; scores are left out so a played and an
	 * unplayed copy compare equal.
	 */
	private static String chave(Resultados r) {
		return r.getSemana() + ":" + r.getDivisao() + ":" + r.getEquipa_casa_id() + "-" + r.getEquipa_visitante_id();
	}

	@Test
	public void calendario_cadaClubeUmaVezPorSemana_espelho_independenteDaTabela() throws IOException {
		Load_db db = novoDb();
		Estrutura e = new Estrutura(1, 1, db);
		ArrayList<Resultados> res = e.getResultados();

		// 660 is 22 weeks × 5 divisions × 6 matches, since each division's 12 clubs make 6
		// pairings a week; the cup list stays empty until createCalendarioTaca is called.
		assertEquals(660, res.size());
		assertEquals(0, e.getResultados_taca().size());
		HashSet<String> pares = new HashSet<String>();
		for (int i = 0; i < res.size(); i++) {
			Resultados r = res.get(i);
			// week by week: week 1 divisions 1-5, then week 2...
			assertEquals(i / 30 + 1, r.getSemana());
			// Worked example: i = 47 gives week 47 / 30 + 1 = 2 and division 47 % 30 / 6 + 1 = 17
			// / 6 + 1 = 3.
			assertEquals(i % 30 / 6 + 1, r.getDivisao());
			assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_casa_id()).getDivisao());
			assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_visitante_id()).getDivisao());
			// Each ordered home-away pair occurs once in the season, so no club hosts the same
			// opponent twice.
			assertTrue(pares.add(r.getEquipa_casa_id() + "-" + r.getEquipa_visitante_id()));
			if (r.getSemana() > 11) {
				// Weeks 12 to 22 mirror weeks 1 to 11 with home and away swapped; 330 is 11 weeks
				// × 30 matches, so i = 335 (week 12, division 1) is checked against i = 5.
				Resultados ida = res.get(i - 330);
				assertEquals(ida.getEquipa_casa_id(), r.getEquipa_visitante_id());
				assertEquals(ida.getEquipa_visitante_id(), r.getEquipa_casa_id());
			}
		}
		for (int s = 0; s < 22; s++) {
			for (int d = 0; d < 5; d++) {
				HashSet<Integer> clubes = new HashSet<Integer>();
				for (int k = 0; k < 6; k++) {
					clubes.add(res.get(s * 30 + d * 6 + k).getEquipa_casa_id());
					clubes.add(res.get(s * 30 + d * 6 + k).getEquipa_visitante_id());
				}
				// Six matches over 12 different clubs means no club plays twice in one week of its
				// division.
				assertEquals(12, clubes.size());
			}
		}
		// 22 fixtures per club: each of the 11 rivals is met once at home and once away.
		for (Equipa eq : db.getEquipas().values())
			assertEquals(22, e.getFixtures(eq.getId()).size());

		// the same clubs in a different table order give the same calendar
		for (int d = 1; d <= 5; d++) Collections.reverse(divisao(db, d));
		// The calendar is built again after every division table was reversed and must match the
		// first one key by key, so the draw depends on the clubs and not on their table order.
		ArrayList<Resultados> outro = new Estrutura(1, 1, db).getResultados();
		for (int i = 0; i < res.size(); i++)
			assertEquals(chave(res.get(i)), chave(outro.get(i)));
	}

	@Test
	public void jornadaDeOutraDivisao_seisResultados_pontosETabela() throws Exception {
		Load_db db = novoDb();
		Estrutura e = new Estrutura(1, 1, db);
		// The user's club is in division 1, so none of the division 3 matches played below is the
		// user's.
		e.setId_player(db.getDivisao_1().get(0).getId());

		// Plays only division 3's round for the current week; no other division and no week
		// counter move.
		e.avancarJornada(3);

		int jogados = 0;
		for (Resultados r : e.getResultados()) {
			if (!r.isRealizado()) continue;
			jogados++;
			assertEquals(1, r.getSemana());
			assertEquals(3, r.getDivisao());
			Equipa casa = db.getEquipa(r.getEquipa_casa_id()), fora = db.getEquipa(r.getEquipa_visitante_id());
			// This is the first round played, so each club's season goal total equals its goals in
			// this one match.
			assertEquals(r.getGolos_casa(), casa.getGolos_marcados());
			assertEquals(r.getGolos_fora(), fora.getGolos_marcados());
			int gc = r.getGolos_casa(), gf = r.getGolos_fora();
			// Three points for a win, one for a draw, none for a defeat, checked from both sides.
			assertEquals(gc > gf ? 3 : gc == gf ? 1 : 0, casa.getPontos());
			assertEquals(gf > gc ? 3 : gc == gf ? 1 : 0, fora.getPontos());
			assertEquals(gc > gf ? 1 : 0, casa.getVitorias());
			assertEquals(gc > gf ? 1 : 0, fora.getDerrotas());
			// coaches' standing as Show_game_final moves it (start 22)
			assertEquals(gc > gf ? 23 : gc == gf ? 21 : 19, casa.getManager().getM_manobra());
			// The away coach moves from 22 to 25 on a win and stays at 22 on a draw or a defeat,
			// unlike the home coach.
			assertEquals(gf > gc ? 25 : 22, fora.getManager().getM_manobra());
			assertEquals(casa.getSalarios(), casa.getSalarios_weak());
			// The away club takes no gate in a league match. In the next check, index 0 of the
			// table is never used because comfort runs 1 to 5. For example 1000 spectators at a
			// comfort-5 stadium give 1000 × (35 + 4) = 39000, and at comfort 1 they give 1000 × 31
			// = 31000.
			assertEquals(0, fora.getBilheteira_weak());
			// the league ticket of division 3 (35) moves with the home stadium's comfort 1 to 5
			assertEquals(r.getAssistencia() * (35 + new int[] {0, -4, -2, 0, 1, 4}[casa.getEstadio().getConforto()]), casa.getBilheteira_weak());
		}
		// One full round of a division is exactly six matches, all in week 1.
		assertEquals(6, jogados);
		// avancarJornada does not advance the week counter itself.
		assertEquals(1, e.getJornada());

		db.OrdenarClassificacao();
		for (int i = 1; i < 12; i++)
			assertTrue(db.getDivisao_3().get(i - 1).getPontos() >= db.getDivisao_3().get(i).getPontos());
		// A division whose round was not played keeps every club on zero points.
		for (Equipa eq : db.getDivisao_2()) assertEquals(0, eq.getPontos());
	}

	@Test
	public void taca_sorteios_isentos_umVencidoPorEliminatoria() throws Exception {
		Load_db db = novoDb();
		Estrutura e = new Estrutura(4, 1, db);
		Equipa user = null;
		// Rank 10 puts the user's club among the ranks above 4 that are drawn in round 1; the loop
		// keeps the last club with that rank.
		for (Equipa eq : db.getEquipas().values()) if (eq.getRank() == 10) user = eq;
		e.setId_player(user.getId());

		e.createCalendarioTaca(4);
		// Of the 60 clubs, ranks 1 to 4 get a bye, so 56 clubs meet in 28 ties, all in week 4 and
		// tagged with division 99.
		assertEquals(28, e.getResultados_taca().size());
		HashSet<Integer> clubes = new HashSet<Integer>();
		for (Resultados r : e.getResultados_taca()) {
			assertEquals(4, r.getSemana());
			assertEquals(99, r.getDivisao());
			clubes.add(r.getEquipa_casa_id());
			clubes.add(r.getEquipa_visitante_id());
		}
		assertEquals(56, clubes.size());
		for (Equipa eq : db.getEquipas().values())
			assertEquals(eq.getRank() > 4, clubes.contains(eq.getId()));

		// while the user's tie is unplayed the round waits (Loading calls this for ranks < 17)
		e.avancarJornada_taca_NOTuser(4);
		for (Resultados r : e.getResultados_taca()) assertFalse(r.isRealizado());

		// Rows of one round each: its week, where its ties start in the cup list, how many ties it
		// has, and how many clubs still hold the cup flag afterwards. Example: round 1 leaves 28
		// winners plus 4 byes = 32 clubs, then 16, 8, 4, 2 and 1. The start indices are running
		// sums 0, 28, 44, 52, 56, 58.
		int[] semanas = {4, 8, 10, 14, 18, 22};
		int[] inicio = {0, 28, 44, 52, 56, 58};
		int[] jogos = {28, 16, 8, 4, 2, 1};
		int[] ficamNaTaca = {32, 16, 8, 4, 2, 1};
		for (int k = 0; k < semanas.length; k++) {
			// Round 1 was drawn above, so only the later rounds are drawn here.
			if (k > 0) e.createCalendarioTaca(semanas[k]);
			assertEquals(inicio[k] + jogos[k], e.getResultados_taca().size());
			e.avancarJornada_taca_user(semanas[k]);
			int ficam = 0;
			for (Equipa eq : db.getEquipas().values()) if (eq.isTaca()) ficam++;
			for (int i = inicio[k]; i < e.getResultados_taca().size(); i++) {
				Resultados r = e.getResultados_taca().get(i);
				assertTrue(r.isRealizado());
				// After a tie exactly one of its two clubs keeps the cup flag.
				assertNotEquals(db.getEquipa(r.getEquipa_casa_id()).isTaca(), db.getEquipa(r.getEquipa_visitante_id()).isTaca());
				// round 1's ticket is 20 whatever the comfort; each club gets half the gate
				if (k == 0) assertEquals(r.getAssistencia() * 20 / 2, db.getEquipa(r.getEquipa_casa_id()).getBilheteira_weak());
			}
			// Counts every club's flag, so byes and clubs knocked out earlier are included.
			assertEquals(ficamNaTaca[k], ficam);
		}
		// 28 + 16 + 8 + 4 + 2 + 1 = 59 ties across the six rounds.
		assertEquals(59, e.getResultados_taca().size());
		assertEquals(4, e.getJornada());
		for (Equipa eq : db.getEquipas().values()) {
			// Only the final's winner keeps the flag, and that club alone is credited with one
			// cup.
			assertEquals(eq.isTaca() ? 1 : 0, eq.getTacas());
			// cup goals stay out of the league totals
			assertEquals(0, eq.getGolos_marcados());
		}
	}

	@Test
	public void novaEpoca_doisSobemDoisDescem_ranksDistintos_calendarioNovo_tacaVazia() throws Exception {
		Load_db db = novoDb();
		Estrutura e = new Estrutura(1, 1, db);
		// A cup draw is made before the season so the test can see novaEpoca empty it.
		e.createCalendarioTaca(4);
		for (int j = 1; j <= 22; j++) {
			e.setJornada(j);
			for (int d = 1; d <= 5; d++) e.avancarJornada(d);
			// Tables are re-sorted after each week, as happens between weeks in play, so the final
			// order is the real standing.
			db.OrdenarClassificacao();
		}
		e.setJornada(23);
		ArrayList<ArrayList<Equipa>> antes = new ArrayList<ArrayList<Equipa>>();
		// Copies of the final tables, taken before novaEpoca moves clubs between the division
		// lists.
		for (int d = 1; d <= 5; d++) antes.add(new ArrayList<Equipa>(divisao(db, d)));
		Equipa campeao = db.getDivisao_1().get(0);

		e.Bota_de_Ouro();
		e.novaEpoca();

		assertEquals(1, campeao.getCampeonatos_1div());
		assertEquals(1, campeao.getManager().getCampeonatos_1div());
		HashSet<Integer> ranks = new HashSet<Integer>();
		for (int d = 1; d <= 5; d++) {
			assertEquals(12, divisao(db, d).size());
			for (int i = 0; i < 12; i++) {
				Equipa eq = antes.get(d - 1).get(i);
				// Worked cases: division 3 index 1 goes up to 2, division 3 index 10 goes down to
				// 4, division 1 index 0 stays in 1, division 5 index 11 stays in 5; the top two of
				// divisions 2 to 5 go up and the bottom two of divisions 1 to 4 go down.
				int nova = d > 1 && i < 2 ? d - 1 : d < 5 && i > 9 ? d + 1 : d;
				assertEquals(nova, eq.getDivisao());
				assertTrue(divisao(db, nova).contains(eq));
				assertEquals(nova, eq.getManager().getDivisao());
				// Ranks follow the new division: division 1 holds 1 to 12 and division 2 holds 13
				// to 24; together with the distinctness check, the 60 clubs get the ranks 1 to 60.
				assertTrue(eq.getRank() > 12 * (nova - 1) && eq.getRank() <= 12 * nova);
				assertTrue(ranks.add(eq.getRank()));
				assertEquals(0, eq.getPontos());
				// Every club is back in the cup and starts on zero points.
				assertTrue(eq.isTaca());
			}
		}
		assertEquals(0, e.getResultados_taca().size());
		// A complete new calendar, all unplayed and built on the new divisions.
		assertEquals(660, e.getResultados().size());
		for (Resultados r : e.getResultados()) {
			assertFalse(r.isRealizado());
			assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_casa_id()).getDivisao());
			assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_visitante_id()).getDivisao());
		}
		for (Jogador j : db.getJogadores().values()) assertEquals(0, j.getGolos_epoca());
		assertEquals(1, e.getEpoca());
		// the next cup draw again leaves exactly four clubs out
		e.createCalendarioTaca(4);
		// With ranks 1 to 60 handed out again, ranks 1 to 4 get the byes and the other 56 clubs
		// make 28 ties once more.
		assertEquals(28, e.getResultados_taca().size());
	}

	@Test
	public void gravarNumSlot_eLerDeVolta() throws Exception {
		Load_db db = novoDb();
		Estrutura e = new Estrutura(1, 1, db);
		Equipa user = db.getDivisao_2().get(5);
		e.setId_player(user.getId());
		// Slot 2, so the loaders ending in 2 read these files back.
		e.setGravacao(2);
		// Week 1 is played in all five divisions before saving, so the first stored result is a
		// played match.
		for (int d = 1; d <= 5; d++) e.avancarJornada(d);
		e.setJornada(2);
		e.setEpoca(3);
		e.createCalendarioTaca(4);
		e.avancarJornada_taca_user(4);
		// The user's first 18 players are saved as the match squad.
		for (int i = 0; i < 18; i++) e.user18.add(user.getJogadores().get(i));

		e.saveInformacoes(c, "salveiInfo2.txt");
		e.saveResultados(c, "salveiResultados2.txt");
		e.saveResultados_taca(c, "salveiResultados_taca2.txt");
		// Unlike the other three files, the squad file name carries no slot digit.
		e.saveUser18(c, "salveiUser18_shared.txt");
		BufferedReader in = new BufferedReader(new InputStreamReader(c.openFileInput("salveiResultados2.txt")));
		// The first stored result is one pipe-separated line with a pipe after every field,
		// including a final "true" for the played flag.
		assertTrue(in.readLine().matches("\\d+\\|\\d+\\|1\\|1\\|1\\|\\d+\\|\\d+\\|\\d+\\|true\\|"));
		in.close();

		Jogador vendido = user.getJogadores().get(0);
		// A player leaves the club before the saved squad is read back, to check how a missing
		// player is handled.
		user.removeJogador(vendido);
		// A fresh structure on the same database, so only the files can give it the saved state.
		Estrutura lida = new Estrutura(1, 1, db);
		lida.loadInformacaoes2(c);
		lida.loadResultados_continue2(c);
		lida.loadResultados_continue_taca2(c);
		lida.loadUser18(c);

		assertEquals(2, lida.getJornada());
		assertEquals(3, lida.getEpoca());
		assertEquals(user.getId(), lida.id_eq_player);
		assertEquals(2, lida.gravacao);
		// All 660 results come back with their played flag, goals and attendance.
		for (int i = 0; i < 660; i++) {
			Resultados a = e.getResultados().get(i), b = lida.getResultados().get(i);
			assertEquals(a.isRealizado(), b.isRealizado());
			assertEquals(a.getGolos_casa(), b.getGolos_casa());
			assertEquals(a.getAssistencia(), b.getAssistencia());
		}
		assertEquals(28, lida.getResultados_taca().size());
		for (int i = 0; i < 28; i++) {
			assertEquals(chave(e.getResultados_taca().get(i)), chave(lida.getResultados_taca().get(i)));
			assertEquals(e.getResultados_taca().get(i).isRealizado(), lida.getResultados_taca().get(i).isRealizado());
		}
		// the club's own player objects come back; the one sold is skipped
		assertEquals(17, lida.user18.size());
		// assertSame checks identity: the loaded squad holds the club's own objects, shifted by
		// one because the sold player was at index 0.
		for (int i = 0; i < 17; i++) assertSame(e.user18.get(i + 1), lida.user18.get(i));

		// slot 0 has no digit; a missing file leaves the state as it was
		e.saveInformacoes(c, "salveiInfo.txt");
		Estrutura zero = new Estrutura(1, 1, db);
		// Slot 0's info file has no digit in its name and still gives back the user's club.
		zero.loadInformacaoes(c);
		assertEquals(user.getId(), zero.id_eq_player);
		// Slot 3 was never written in this test, so these loads leave jornada at 2 from slot 0 and
		// the cup list empty.
		zero.loadInformacaoes3(c);
		zero.loadResultados_continue3(c);
		zero.loadResultados_continue_taca3(c);
		assertEquals(2, zero.getJornada());
		assertEquals(0, zero.getResultados_taca().size());
	}
}
