package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A cup tie from main_game, with extra time and penalties, and the rounds around it.
 */
@RunWith(RobolectricTestRunner.class)
public class TacaTest {

	private final PassarEstrutura app = (PassarEstrutura) RuntimeEnvironment.getApplication();
	/** The game state Continue handed to Loading, which Loading then moves on. */
	private Estrutura continuado;

	/**
	 * main_game in week 4 with the round-1 tie still to play. Weeks 1-3 are skipped through the
	 * program's own save and Continue, which is much cheaper than three league weeks: the new game
	 * (its Loading draws round 1 at week 1) is saved by main_game's Save, the slot's info file is
	 * written again by Estrutura's own saver with week 4, and Continue loads the slot.
	 */
	private main_game semanaDaTaca(int divisao, int clube) throws Exception {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, divisao, clube);
		Estrutura e = app.getSomeVariable();
		main_game m = Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);
		assertEquals(28, e.getResultados_taca().size());
		return gravarEContinuar(m, e, 4);
	}

	/** main_game's Save, the info of the slot written again for week semana, then Continue. */
	private main_game gravarEContinuar(main_game m, Estrutura e, int semana) throws Exception {
		Ecras.tocar(m, R.id.bt_main_save);
		e.setJornada(semana);
		e.saveInformacoes(app, "salveiInfo2.txt");
		BetheManagerActivity inicio = Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
		Ecras.tocar(inicio, R.id.bt_continue_game);
		Saves saves = Ecras.seguinte(inicio, Saves.class);
		Ecras.tocar(saves, R.id.bt_save2);
		continuado = app.getSomeVariable();
		return Ecras.esperar(Ecras.seguinte(saves, Loading.class), main_game.class);
	}

	/** From main_game in a cup week to the first half of the user's tie; returns Show_game_taca. */
	private Show_game_taca ateAoJogo(main_game m, boolean fora) throws Exception {
		assertEquals("Next game is for CUP", texto(m, R.id.main_next_game));
		Ecras.tocar(m, R.id.bt_main_play);
		Start_fixture_taca inicio = Ecras.seguinte(m, Start_fixture_taca.class);
		assertEquals("ROUND 1", texto(inicio, R.id.fix_ap_week));
		Ecras.tocar(inicio, R.id.bt_fix_ap_continue);
		Fix_tactics escolha = Ecras.esperar(Ecras.seguinte(inicio, Loading_estrutura.class), Fix_tactics.class);
		if (fora) {
			// The draw is random; the user's tie is turned round in the game state so that the
			// user plays away.
			Estrutura e = app.getSomeVariable();
			Resultados r = jogoDoUser(e);
			if (r.getEquipa_casa_id() == e.id_eq_player) {
				r.setEquipa_casa_id(r.getEquipa_visitante_id());
				r.setEquipa_visitante(e.id_eq_player);
			}
		}
		Fix_Tactic_taca tactica = Ecras.escalar(escolha, Fix_Tactic_taca.class);
		Ecras.tocar(tactica, R.id.bt_strat_norm);
		Ecras.tocar(tactica, R.id.bt_strat_normal);
		Ecras.tocar(tactica, R.id.bt_strat_kickoff);
		Game_user onze = Ecras.seguinte(tactica, Game_user.class);
		Ecras.tocar(onze, R.id.bt_lu_skip);
		return Ecras.seguinte(onze, Show_game_taca.class);
	}

	/**
	 * Starts the match screen that from started, as Ecras.seguinte does, but leaves it resumed and
	 * not yet drawn. Host quirk: drawing (ActivityController.visible) idles the main looper, and
	 * the screen's clock runs on a background thread against Robolectric's clock, so that idle can
	 * play the whole period before the test has a say.
	 */
	private static <T extends Activity> T jogo(Activity from, Class<T> ecra) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(ecra.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ecra, intent).create().start().postCreate(null).resume().get();
	}

	/**
	 * Runs a match screen's clock up to the given minute, one main-looper task at a time, and
	 * stops before the task that ends the period (the screens read the score only there). The
	 * progress bar shows the minute each update published (the minute text shows the background
	 * counter, which is ahead).
	 */
	private static void ateAoMinuto(Activity jogo, int minuto) throws InterruptedException {
		ProgressBar relogio = (ProgressBar) jogo.findViewById(R.id.show_progressb);
		ShadowLooper principal = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 20000 && relogio.getProgress() != minuto; i++) {
			if (principal.isIdle()) Thread.sleep(2);
			else principal.runOneTask();
		}
		assertEquals(minuto, relogio.getProgress());
		assertNull(shadowOf(jogo).peekNextStartedActivity());
	}

	private static String texto(Activity ecra, int id) {
		return ((TextView) ecra.findViewById(id)).getText().toString();
	}

	/** The user's side of the tie: goals for the user and for the rival. */
	private void marcador(int user, int rival) {
		Jogo_user j = app.getJogo1();
		Estrutura e = app.getSomeVariable();
		if (j.getCasa().getId() == e.id_eq_player) {
			j.setGolos_casa(user);
			j.setGolos_fora(rival);
		} else {
			j.setGolos_casa(rival);
			j.setGolos_fora(user);
		}
	}

	/** The user's tie of the current round. */
	private static Resultados jogoDoUser(Estrutura e) {
		for (Resultados r : e.getResultados_taca()) {
			if (r.getSemana() == e.getJornada() && (r.getEquipa_casa_id() == e.id_eq_player || r.getEquipa_visitante_id() == e.id_eq_player))
				return r;
		}
		return null;
	}

	/** From the first half of the user's tie to the second half, through the half-time screen. */
	private Show_game_taca2 segundaParte(Show_game_taca primeira) throws Exception {
		Intervalo intervalo = Ecras.esperar(primeira, Intervalo.class);
		assertEquals("HALF-TIME", texto(intervalo, R.id.int_titulo));
		Ecras.tocar(intervalo, R.id.bt_int_ko);
		return jogo(intervalo, Show_game_taca2.class);
	}

	/** Scores are random: the level score of these tests is set in the game the screens read. */
	private Estrutura empateAos90(Show_game_taca2 segunda) throws Exception {
		ateAoMinuto(segunda, 90);
		marcador(1, 1);
		return app.getSomeVariable();
	}

	@Test
	public void vitoriaEm90Minutos_rondaJogada_eRonda2SorteadaNaSemana5ComOUser() throws Exception {
		Show_game_taca2 segunda = segundaParte(ateAoJogo(semanaDaTaca(R.id.bt_choose_team_div3, R.id.bt_ng_team5), false));
		ateAoMinuto(segunda, 90);
		// The winner is set in the game the screens read, before the 90th minute ends.
		marcador(2, 1);
		Estrutura e = app.getSomeVariable();
		Resultados r = jogoDoUser(e);
		int rival = r.getEquipa_casa_id() == e.id_eq_player ? r.getEquipa_visitante_id() : r.getEquipa_casa_id();

		Show_game_final_taca fim = Ecras.esperar(segunda, Show_game_final_taca.class);
		assertEquals("ROUND 2", texto(fim, R.id.final_game_taca_nxt_stage));
		assertTrue(r.isRealizado());
		assertEquals(r.getEquipa_casa_id() == e.id_eq_player ? "2-1" : "1-2", r.getGolos_casa() + "-" + r.getGolos_fora());
		assertTrue(e.db.getEquipa(e.id_eq_player).isTaca());
		assertFalse(e.db.getEquipa(rival).isTaca());
		// the round's other 27 ties are played and each loser leaves the cup
		int naTaca = 0;
		for (Resultados t : e.getResultados_taca()) {
			assertTrue(t.isRealizado());
			assertTrue(e.db.getEquipa(t.getEquipa_casa_id()).isTaca() != e.db.getEquipa(t.getEquipa_visitante_id()).isTaca());
		}
		for (Equipa eq : e.db.getEquipas().values())
			if (eq.isTaca()) naTaca++;
		assertEquals(32, naTaca);

		Ecras.tocar(fim, R.id.bt_final_game_taca_next);
		main_game m = Ecras.esperar(Ecras.seguinte(fim, Loading.class), main_game.class);
		assertEquals("Week 4", texto(m, R.id.main_week));
		assertTrue(texto(m, R.id.main_next_game).startsWith("Next rival: "));

		// Loading of week 5 draws round 2 (week 8) among the 32 clubs still in the cup.
		m = gravarEContinuar(m, e, 5);
		Estrutura e5 = continuado;
		assertEquals("Week 5", texto(m, R.id.main_week));
		assertEquals(44, e5.getResultados_taca().size());
		HashSet<Integer> sorteados = new HashSet<Integer>();
		for (Resultados t : e5.getResultados_taca().subList(28, 44)) {
			assertEquals(8, t.getSemana());
			assertFalse(t.isRealizado());
			sorteados.add(t.getEquipa_casa_id());
			sorteados.add(t.getEquipa_visitante_id());
		}
		assertEquals(32, sorteados.size());
		assertTrue(sorteados.contains(e.id_eq_player));
		assertFalse(sorteados.contains(rival));
	}

	@Test
	public void derrotaEm90Minutos_userForaDoSorteio_eRonda2JogadaSemEle() throws Exception {
		Show_game_taca2 segunda = segundaParte(ateAoJogo(semanaDaTaca(R.id.bt_choose_team_div3, R.id.bt_ng_team5), false));
		ateAoMinuto(segunda, 90);
		marcador(0, 1);
		Estrutura e = app.getSomeVariable();

		Show_game_final_taca fim = Ecras.esperar(segunda, Show_game_final_taca.class);
		assertEquals("ELIMINATED", texto(fim, R.id.final_game_taca_nxt_stage));
		assertFalse(e.db.getEquipa(e.id_eq_player).isTaca());
		Ecras.tocar(fim, R.id.bt_final_game_taca_next);
		main_game m = Ecras.esperar(Ecras.seguinte(fim, Loading.class), main_game.class);

		m = gravarEContinuar(m, e, 5);
		Estrutura e5 = continuado;
		assertEquals(44, e5.getResultados_taca().size());
		for (Resultados t : e5.getResultados_taca().subList(28, 44)) {
			assertTrue(t.getEquipa_casa_id() != e.id_eq_player && t.getEquipa_visitante_id() != e.id_eq_player);
		}

		// In week 8, with the user out, Loading plays round 2 and main_game offers the league match.
		m = gravarEContinuar(m, e5, 8);
		Estrutura e8 = continuado;
		assertEquals("Week 8", texto(m, R.id.main_week));
		assertTrue(texto(m, R.id.main_next_game).startsWith("Next rival: "));
		int naTaca = 0;
		for (Resultados t : e8.getResultados_taca())
			assertTrue(t.isRealizado());
		for (Equipa eq : e8.db.getEquipas().values())
			if (eq.isTaca()) naTaca++;
		assertEquals(16, naTaca);
	}

	@Test
	public void empateAos90_prolongamentoPelaMentalidadeDoIntervalo() throws Exception {
		// Club 13 (division 2, first button), away: IntervaloProlog colours it black.
		Show_game_taca2 segunda = segundaParte(ateAoJogo(semanaDaTaca(R.id.bt_choose_team_div2, R.id.bt_ng_team1), true));
		Estrutura e = empateAos90(segunda);
		assertEquals(13, e.id_eq_player);

		IntervaloProlog pausa = Ecras.esperar(segunda, IntervaloProlog.class);
		assertEquals("EXTRA-TIME", texto(pausa, R.id.int_titulo));
		assertEquals("1", texto(pausa, R.id.int_casa_result));
		assertEquals("1", texto(pausa, R.id.int_fora_result));
		TextView fora = (TextView) pausa.findViewById(R.id.int_fora_club);
		assertEquals(e.db.getEquipa(13).getNome(), fora.getText().toString());
		assertNotNull(fora.getBackground());
		assertEquals(R.drawable.rounded_corners_black, shadowOf(fora.getBackground()).getCreatedFromResId());

		Ecras.tocar(pausa, R.id.bt_int_ment);
		Intervalo_estrategia mentalidade = Ecras.seguinte(pausa, Intervalo_estrategia.class);
		Ecras.tocar(mentalidade, R.id.bt_ment_atk);
		Ecras.tocar(mentalidade, R.id.bt_ment_back);
		Intervalo intervalo = Ecras.seguinte(mentalidade, Intervalo.class);
		Ecras.tocar(intervalo, R.id.bt_int_ko);
		// extra time, not the second half again
		Show_game_tacaProlog prolongamento = jogo(intervalo, Show_game_tacaProlog.class);
		assertEquals("Attack", app.getJogo1().getTactica_fora().getEstrategia());
		ateAoMinuto(prolongamento, 30);
		marcador(2, 1);

		Show_game_final_taca fim = Ecras.esperar(prolongamento, Show_game_final_taca.class);
		assertTrue(fim.getIntent().getBooleanExtra("prolog", false));
		assertEquals("ROUND 2", texto(fim, R.id.final_game_taca_nxt_stage));
		Resultados r = jogoDoUser(e);
		assertTrue(r.isRealizado());
		assertEquals("1-2", r.getGolos_casa() + "-" + r.getGolos_fora());
		assertFalse(e.db.getEquipa(r.getEquipa_casa_id()).isTaca());
		assertTrue(e.db.getEquipa(13).isTaca());
	}

	@Test
	public void empateNoProlongamento_decididoNosPenaltis() throws Exception {
		Show_game_taca2 segunda = segundaParte(ateAoJogo(semanaDaTaca(R.id.bt_choose_team_div3, R.id.bt_ng_team5), false));
		Estrutura e = empateAos90(segunda);
		IntervaloProlog pausa = Ecras.esperar(segunda, IntervaloProlog.class);
		Ecras.tocar(pausa, R.id.bt_int_ko);
		assertTrue(shadowOf(pausa).peekNextStartedActivity().hasExtra("minutes"));
		Show_game_tacaProlog prolongamento = jogo(pausa, Show_game_tacaProlog.class);
		ateAoMinuto(prolongamento, 30);
		marcador(1, 1);

		Show_game_tacaPen penaltis = Ecras.esperar(prolongamento, Show_game_tacaPen.class);
		baterPenaltis(penaltis);
		Resultados r = jogoDoUser(e);
		assertTrue(r.isRealizado());
		assertEquals("1-1", r.getGolos_casa() + "-" + r.getGolos_fora());
		// one of the two goes on, the other leaves the cup
		assertTrue(e.db.getEquipa(r.getEquipa_casa_id()).isTaca() != e.db.getEquipa(r.getEquipa_visitante_id()).isTaca());
		for (Resultados t : e.getResultados_taca())
			assertTrue(t.isRealizado());

		main_game m = Ecras.esperar(Ecras.seguinte(penaltis, Loading.class), main_game.class);
		assertEquals("Week 4", texto(m, R.id.main_week));
		assertTrue(texto(m, R.id.main_next_game).startsWith("Next rival: "));
	}

	/**
	 * The cup final (week 22) of a new game's state, as the match screens hand it on: club 2 at
	 * home, the user's club away, the game at the score given. Built with Estrutura's own draw on
	 * the two clubs left in the cup; reaching week 22 through the screens would take a season.
	 */
	private Jogo_user finalDaTaca(int divisao, int clube, int golosCasa, int golosFora) {
		// the new game's Loading is not run
		assertNotNull(shadowOf(Ecras.escolherClube(R.id.bt_save2, "Ana", 0, divisao, clube)).getNextStartedActivity());
		Estrutura e = app.getSomeVariable();
		for (Equipa eq : e.db.getEquipas().values())
			eq.setTaca(eq.getId() == 2 || eq.getId() == e.id_eq_player);
		e.setJornada(22);
		e.createCalendarioTaca(22);
		Resultados r = jogoDoUser(e);
		r.setEquipa_casa_id(2);
		r.setEquipa_visitante(e.id_eq_player);
		Jogo_user j = new Jogo_user(e.db.getEquipa(2), e.db.getEquipa(e.id_eq_player), 22, 99);
		j.setGolos_casa(golosCasa);
		j.setGolos_fora(golosFora);
		app.setJogo_taca(j);
		return j;
	}

	@Test
	public void finalGanhaFora_trofeuEPremio_eVencedorDaDivisao5NoFimDaEpoca() throws Exception {
		Jogo_user j = finalDaTaca(R.id.bt_choose_team_div5, R.id.bt_ng_team1, 0, 1);
		Estrutura e = app.getSomeVariable();
		Equipa user = e.db.getEquipa(e.id_eq_player);
		assertEquals(5, user.getDivisao());
		int caixa = user.getEurosCaixa(), tacas = user.getManager().getTacas();

		Show_game_final_taca fim = Robolectric.buildActivity(Show_game_final_taca.class,
				new Intent(app, Show_game_final_taca.class).putExtra("taca", true)).setup().get();
		assertEquals("CHAMPIONS!!!", texto(fim, R.id.final_game_taca_nxt_stage));
		assertEquals(1, user.getTacas());
		assertEquals(tacas + 1, user.getManager().getTacas());
		assertEquals(caixa + 15000000 + j.getAssistencia() * j.getBilhete() / 2, user.getEurosCaixa());
		assertFalse(e.db.getEquipa(2).isTaca());

		Winning_teams epoca = Robolectric.buildActivity(Winning_teams.class).setup().get();
		assertEquals(user.getNome(), texto(epoca, R.id.winning_teams_cup_first));
	}

	@Test
	public void finalGanhaForaNosPenaltis_trofeuEPremio_eUmSoFim() throws Exception {
		Jogo_user j = finalDaTaca(R.id.bt_choose_team_div3, R.id.bt_ng_team5, 1, 1);
		Estrutura e = app.getSomeVariable();
		Equipa user = e.db.getEquipa(e.id_eq_player);
		int caixa = user.getEurosCaixa();
		// Kicks are random: they are set through the players the screen reads. Both keepers
		// (first of each eleven) have concentration 500; the home side's first taker (the last of
		// its eleven) and every away taker have skill 1000 and score, the other home takers have
		// skill 0 and miss. 1-1 after two kicks, 1-3 after seven: the away side wins.
		for (Jogador casa : j.getTactica_casa().getOnzeActual()) {
			casa.setSkill(0);
			casa.setConcentration(500);
		}
		j.getTactica_casa().getJogadorOnze(10).setSkill(1000);
		for (Jogador fora : j.getTactica_fora().getOnzeActual()) {
			fora.setSkill(1000);
			fora.setConcentration(500);
		}

		Show_game_tacaPen penaltis = Robolectric.buildActivity(Show_game_tacaPen.class, new Intent(app, Show_game_tacaPen.class)).setup().get();
		baterPenaltis(penaltis);
		assertEquals("1", texto(penaltis, R.id.show_pen_casa_result));
		assertEquals("3", texto(penaltis, R.id.show_pen_fora_result));
		// the shoot-out ends once: one Loading
		assertEquals(Loading.class.getName(), shadowOf(penaltis).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(penaltis).getNextStartedActivity());
		assertEquals("1-1", jogoDoUser(e).getGolos_casa() + "-" + jogoDoUser(e).getGolos_fora());
		assertEquals(1, user.getTacas());
		assertEquals(caixa + 10000000 + j.getAssistencia() * j.getBilhete() / 2, user.getEurosCaixa());
		assertFalse(e.db.getEquipa(2).isTaca());
		assertTrue(user.isTaca());
	}

	@Test
	public void penaltis_casaADoisGolosNaoAcabaEnquantoOForaPodeEmpatar() throws Exception {
		Jogo_user j = finalDaTaca(R.id.bt_choose_team_div3, R.id.bt_ng_team5, 1, 1);
		Equipa user = app.getSomeVariable().db.getEquipa(app.getSomeVariable().id_eq_player);
		// As above: the home side's first three takers score and the rest miss, the away side's
		// first two miss and the rest score. 3-0 after five kicks and 3-1 after seven, with the
		// away side still to kick; 3-3 after ten, and 3-4 in sudden death.
		for (Jogador casa : j.getTactica_casa().getOnzeActual()) {
			casa.setSkill(0);
			casa.setConcentration(500);
		}
		for (int k = 8; k <= 10; k++) j.getTactica_casa().getJogadorOnze(k).setSkill(1000);
		for (Jogador fora : j.getTactica_fora().getOnzeActual()) {
			fora.setSkill(1000);
			fora.setConcentration(500);
		}
		j.getTactica_fora().getJogadorOnze(9).setSkill(0);
		j.getTactica_fora().getJogadorOnze(8).setSkill(0);

		Show_game_tacaPen penaltis = Robolectric.buildActivity(Show_game_tacaPen.class, new Intent(app, Show_game_tacaPen.class)).setup().get();
		baterPenaltis(penaltis);
		assertEquals("3", texto(penaltis, R.id.show_pen_casa_result));
		assertEquals("4", texto(penaltis, R.id.show_pen_fora_result));
		assertEquals(1, user.getTacas());
		assertFalse(app.getSomeVariable().db.getEquipa(2).isTaca());
	}

	/** Taps Next for each kick, letting each kick's animation end, until the shoot-out ends. */
	private static void baterPenaltis(Show_game_tacaPen penaltis) throws InterruptedException {
		Button proximo = (Button) penaltis.findViewById(R.id.bt_show_pen_next);
		for (int k = 0; k < 60 && shadowOf(penaltis).peekNextStartedActivity() == null; k++) {
			Ecras.tocar(penaltis, R.id.bt_show_pen_next);
			for (int i = 0; i < 6000 && !proximo.getText().toString().equals("Next"); i++) {
				Thread.sleep(2);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
}
