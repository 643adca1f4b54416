/*
 * Plays a user's league week through the real activities under Robolectric, from main_game through
 * squad choice, tactics, both halves and the post-match screens back to main_game, and checks the
 * screens and the SQLite tables the week wrote. After the new game, screen AsyncTasks are held in
 * tarefas, and correr runs them on the main thread before following the next started intent, so
 * each half advances only when a test asks. tocarAoMinuto hooks Robolectric's clock to tap a
 * button at a chosen match minute, marcar ticks list rows and recusado checks a refused confirm.
 * Game state passes between screens through the PassarEstrutura application and is read back as
 * Estrutura and as the six Jogo_user matches.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.function.IntSupplier;

/**
 * A league week from main_game back to main_game: the pre-match screens, the two halves,
 * half-time and in-play changes, the other divisions, injuries, coach moves and bids.
 */
@RunWith(RobolectricTestRunner.class)
public class JornadaTest {

	/**
	 * Host quirk: under Robolectric SystemClock.sleep only moves the clock, so a screen's AsyncTask
	 * would play a whole half at once on a pool thread. After the new game its background part is
	 * held here and run on the main thread when the test lets the screen go on (correr);
	 * Robolectric drops the override after each test.
	 */
	private final ArrayList<Runnable> tarefas = new ArrayList<Runnable>();

	@Test
	public void jogaUmaSemanaDoMainGameAoMainGame() throws Exception {
		main_game main = novoJogo();
		// The money and next-rival labels before the week, so the test can check below that both
		// change.
		String caixa = texto(main, R.id.main_dinheiro), rival = texto(main, R.id.main_next_game);
		assertEquals("Week 1", texto(main, R.id.main_week));

		Show_game primeira = aoPontapeDeSaida(aoPlantel(main));
		// Running the held first-half task ends the half and leads to the half-time screen.
		Intervalo intervalo = correr(primeira, Intervalo.class);
		Ecras.tocar(intervalo, R.id.bt_int_ko);
		Show_game2 segunda = Ecras.seguinte(intervalo, Show_game2.class);
		while (!tarefas.isEmpty()) tarefas.remove(0).run();
		// the pause after the final whistle is not spent on the UI thread, where 5 s bring an ANR
		long apito = SystemClock.uptimeMillis();
		Show_game_final fim = correr(segunda, Show_game_final.class);
		// Measured on Robolectric's clock, which the paused match tasks move forward.
		assertTrue(SystemClock.uptimeMillis() - apito < 5000);
		Estrutura e = ((PassarEstrutura) fim.getApplication()).getSomeVariable();
		// The week counter has moved on to 2 by the time the final score is shown.
		assertEquals(2, e.getJornada());
		int golosCasa = numero(fim, R.id.final_game_team_casa_res), golosFora = numero(fim, R.id.final_game_team_fora_res);
		// The user's league place is read from the home or away field, depending on which side the
		// user's club plays.
		int lugar = numero(fim, e.db.getEquipa(e.id_eq_player).getNome().equals(texto(fim, R.id.final_game_team_casa))
				? R.id.final_game_team_casa_lug : R.id.final_game_team_fora_lug);

		main_game depois = aoMainGame(fim);
		assertEquals("Week 2", texto(depois, R.id.main_week));
		assertEquals(lugar, numero(depois, R.id.main_posicao));
		// Match income and costs change the cash, and the next rival is now week 2's opponent.
		assertFalse(caixa.equals(texto(depois, R.id.main_dinheiro)));
		assertFalse(rival.equals(texto(depois, R.id.main_next_game)));

		SqlHandler_resultado resultados = new SqlHandler_resultado(depois);
		SqlHandler_equipa equipas = new SqlHandler_equipa(depois);
		int id = e.id_eq_player;
		// The user's week-1 match was written to SQLite with the shown score and realizado = 1.
		Cursor c = resultados.selectQuery("SELECT golos_casa, golos_fora, realizado FROM resultados WHERE semana = 1 AND (id_casa = " + id + " OR id_fora = " + id + ")");
		assertTrue(c.moveToNext());
		assertEquals(golosCasa, c.getInt(0));
		assertEquals(golosFora, c.getInt(1));
		assertEquals(1, c.getInt(2));
		c.close();
		c = resultados.selectQuery("SELECT id_casa, id_fora FROM resultados WHERE semana = 2 AND (id_casa = " + id + " OR id_fora = " + id + ")");
		assertTrue(c.moveToNext());
		// The opponent is whichever of the two ids is not the user's.
		int proximo = c.getInt(0) == id ? c.getInt(1) : c.getInt(0);
		c.close();
		assertEquals("Next rival: " + e.db.getEquipa(proximo).getNome(), texto(depois, R.id.main_next_game));
		for (int divisao = 1; divisao <= 5; divisao++) {
			c = resultados.selectQuery("SELECT count(*) FROM resultados WHERE semana = 1 AND realizado = 1 AND divisao = " + divisao);
			c.moveToNext();
			assertEquals("played in division " + divisao, 6, c.getInt(0));
			c.close();
			c = equipas.selectQuery("SELECT sum(vitorias + empates + derrotas) FROM equipas WHERE divisao = " + divisao);
			c.moveToNext();
			// Six matches give each of the 12 clubs one game, so wins, draws and defeats add up to
			// 12 in every division.
			assertEquals("table of division " + divisao, 12, c.getInt(0));
			c.close();
		}
		// Nothing beyond week 1 may be marked as played.
		c = resultados.selectQuery("SELECT count(*) FROM resultados WHERE semana > 1 AND realizado = 1");
		c.moveToNext();
		assertEquals(0, c.getInt(0));
		c.close();
		resultados.close();
		equipas.close();
	}

	@Test
	public void conforto_melhoradoNoEstadio_eOPrecoDoJogoEmCasaDaLiga() throws Exception {
		// club 38 (division 4, comfort 1) plays at home in week 1
		main_game main = novoJogo(R.id.bt_choose_team_div4, R.id.bt_ng_team2);
		// Opens the stadium screen, ticks the second checkbox and confirms, after which the screen
		// restarts.
		Ecras.tocar(main, R.id.bt_main_stdm);
		stadium estadio = Ecras.seguinte(main, stadium.class);
		((CheckBox) estadio.findViewById(R.id.stadium_checkbox2)).setChecked(true);
		Ecras.tocar(estadio, R.id.bt_stadium_confirm2);
		estadio = Ecras.seguinte(estadio, stadium.class);
		// Comfort rises from 1 to 2 stars.
		assertEquals("Comfort: 2 out of 5 Stars", texto(estadio, R.id.stadium_confort));
		// The league ticket price shown after the upgrade, digits only.
		int preco = numero(estadio, R.id.stadium_league_ticket_price);

		Intervalo intervalo = correr(aoPontapeDeSaida(aoPlantel(main)), Intervalo.class);
		Ecras.tocar(intervalo, R.id.bt_int_ko);
		Show_game_final fim = correr(Ecras.seguinte(intervalo, Show_game2.class), Show_game_final.class);
		Estrutura e = ((PassarEstrutura) fim.getApplication()).getSomeVariable();
		Resultados jogo = e.getFixtures(38).get(0);
		// Club 38 is at home in week 1, so it takes the gate.
		assertEquals(38, jogo.getEquipa_casa_id());
		main_game depois = aoMainGame(fim);
		Ecras.tocar(depois, R.id.bt_main_finances);
		finances financas = Ecras.seguinte(depois, finances.class);
		// The week's ticket income is attendance × the price shown after the upgrade.
		assertEquals(jogo.getAssistencia() * preco, numero(financas, R.id.finances_ticket_Weaknum));
	}

	@Test
	public void noIntervaloSubstituicaoEMentalidadeVoltamAoIntervalo() throws Exception {
		Intervalo intervalo = correr(aoPontapeDeSaida(aoPlantel(novoJogo())), Intervalo.class);
		Estrutura e = ((PassarEstrutura) intervalo.getApplication()).getSomeVariable();
		Ecras.tocar(intervalo, R.id.bt_int_subst);
		Substit gk = Ecras.seguinte(intervalo, Substit.class);
		Ecras.tocar(gk, R.id.bt_fx_def_s);
		Substit_fp defesas = Ecras.seguinte(gk, Substit_fp.class);
		// Rows 0 and 4 of the defenders' list: the player going off and the one coming on.
		Jogador sai = jogador(defesas, 0), entra = jogador(defesas, 4);
		marcar(defesas, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 4);
		// Two ticked rows count as one substitution.
		assertEquals("SUBS: 1", texto(defesas, R.id.fix_gk_nump_fp));
		Ecras.tocar(defesas, R.id.bt_fix_fp_numj2);
		intervalo = Ecras.seguinte(defesas, Intervalo.class);

		Ecras.tocar(intervalo, R.id.bt_int_ment);
		Intervalo_estrategia mentalidade = Ecras.seguinte(intervalo, Intervalo_estrategia.class);
		Ecras.tocar(mentalidade, R.id.bt_ment_poss);
		Ecras.tocar(mentalidade, R.id.bt_strat_hard);
		Ecras.tocar(mentalidade, R.id.bt_ment_back);
		intervalo = Ecras.seguinte(mentalidade, Intervalo.class);
		// The mentality label on the user's side of the half-time screen shows the new choice.
		assertEquals("Possession", texto(intervalo, jogoDoUtilizador(intervalo).getCasa().getId() == e.id_eq_player ? R.id.int_casa_Mentality : R.id.int_fora_Mentality));

		Ecras.tocar(intervalo, R.id.bt_int_ko);
		Show_game2 segunda = Ecras.seguinte(intervalo, Show_game2.class);
		// The second half starts at minute 45.
		assertEquals(45, segunda.getIntent().getIntExtra("minutes", -1));
		Jogo_user jogo = jogoDoUtilizador(segunda);
		Tactica utilizador = jogo.getCasa().getId() == e.id_eq_player ? jogo.getTactica_casa() : jogo.getTactica_fora();
		assertTrue(utilizador.getOnzeActual().contains(entra));
		assertFalse(utilizador.getOnzeActual().contains(sai));
		assertFalse(e.user18.contains(sai));
		// The screen shows Possession while the tactic stores "Posse", and the hard strategy
		// stores attitude 3.
		assertEquals("Posse", utilizador.getEstrategia());
		assertEquals(3, utilizador.getAtitude());
		// Plays out the second half so the held tasks are used up.
		correr(segunda, Show_game_final.class);
	}

	@Test
	public void duranteOJogoSubstituicaoEEstrategiaVoltamAoMinutoEmQueSairam() throws Exception {
		final Show_game primeira = aoPontapeDeSaida(aoPlantel(novoJogo()));
		Estrutura e = ((PassarEstrutura) primeira.getApplication()).getSomeVariable();
		// Taps Substitutions once the first half reaches minute 20.
		tocarAoMinuto(() -> primeira.fake_minutes, 20, primeira.findViewById(R.id.bt_showgame_subs));
		Substit_gk_ingame gk = correr(primeira, Substit_gk_ingame.class);
		// The substitution screen gets the minute at which it was opened.
		assertEquals(20, gk.getIntent().getIntExtra("minutes", -1));
		Ecras.tocar(gk, R.id.bt_fx_def_s);
		Substit_fp_ingame defesas = Ecras.seguinte(gk, Substit_fp_ingame.class);
		Jogador sai = jogador(defesas, 1), entra = jogador(defesas, 5);
		marcar(defesas, R.id.ListViewfp_s, R.id.cb_fp_s, 1, 5);
		Ecras.tocar(defesas, R.id.bt_fix_fp_numj2);
		final Show_game retoma = Ecras.seguinte(defesas, Show_game.class);
		assertEquals(20, retoma.getIntent().getIntExtra("minutes", -1));
		// The first half resumes at minute 20, both in the intent and on the progress bar.
		assertEquals(20, ((ProgressBar) retoma.findViewById(R.id.show_progressb)).getProgress());
		assertTrue(e.user.getOnzeActual().contains(entra));
		assertFalse(e.user.getOnzeActual().contains(sai));

		Intervalo intervalo = correr(retoma, Intervalo.class);
		// The resumed half runs on to minute 45.
		assertEquals(45, retoma.fake_minutes);
		Ecras.tocar(intervalo, R.id.bt_int_ko);
		final Show_game2 segunda = Ecras.seguinte(intervalo, Show_game2.class);
		// Taps Strategy at minute 60 of the second half.
		tocarAoMinuto(() -> segunda.fake_minutes, 60, segunda.findViewById(R.id.bt_showgame_strat));
		Choose_tactic_in_game estrategia = correr(segunda, Choose_tactic_in_game.class);
		assertEquals(60, estrategia.getIntent().getIntExtra("minutes", -1));
		Ecras.tocar(estrategia, R.id.bt_ment_ca);
		Ecras.tocar(estrategia, R.id.bt_ment_back);
		Show_game2 retoma2 = Ecras.seguinte(estrategia, Show_game2.class);
		assertEquals(60, retoma2.getIntent().getIntExtra("minutes", -1));
		assertEquals(60, ((ProgressBar) retoma2.findViewById(R.id.show_progressb)).getProgress());
		// Counter attack is stored in the user's tactic while the match goes on.
		assertEquals("Counter_attack", e.user.getEstrategia());
		correr(retoma2, Show_game_final.class);
		// The resumed second half runs to minute 90.
		assertEquals(90, retoma2.fake_minutes);
	}

	@Test
	public void duranteOJogoNaoPassaDeTresSubstituicoes() throws Exception {
		final Show_game primeira = aoPontapeDeSaida(aoPlantel(novoJogo()));
		tocarAoMinuto(() -> primeira.fake_minutes, 20, primeira.findViewById(R.id.bt_showgame_subs));
		Substit_gk_ingame gk = correr(primeira, Substit_gk_ingame.class);
		// Four changes during the match are refused in the same way as at half-time.
		quatroSubstituicoes(gk, Substit_fp_ingame.class);
	}

	@Test
	public void osDezoitoPedemUmGuardaRedesEOOnzeSoUmECapitaoEMarcadorDeLivres() throws Exception {
		Fix_tactics gk = aoPlantel(novoJogo());
		Ecras.tocar(gk, R.id.bt_fx_def_s);
		Fix_tatctics_fp fp = Ecras.seguinte(gk, Fix_tatctics_fp.class);
		// Eight defenders, six midfielders and four attackers make 18 outfield players and no
		// goalkeeper, which the confirm refuses.
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 2, 3, 4, 5, 6, 7);
		Ecras.tocar(fp, R.id.bt_fx_med_fps);
		fp = Ecras.seguinte(fp, Fix_tatctics_fp.class);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 2, 3, 4, 5);
		Ecras.tocar(fp, R.id.bt_fx_atk_fps);
		fp = Ecras.seguinte(fp, Fix_tatctics_fp.class);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 2, 3);
		assertEquals("SELECTED: 18", texto(fp, R.id.fix_gk_nump_fp));
		recusado(fp, R.id.bt_fix_fp_numj2, "You have to select at least one Goalkeeper");
		// Clicking ticked rows again unticks them: two attackers come off, and the two goalkeepers
		// ticked next bring the squad back to 18.
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 2, 3);
		Ecras.tocar(fp, R.id.bt_fx_gk_fps);
		gk = Ecras.seguinte(fp, Fix_tactics.class);
		marcar(gk, R.id.ListViewgk_s, R.id.cb_gk_s, 0, 1);
		Ecras.tocar(gk, R.id.bt_fix_gk_numj2);

		Fix_start_eleven onze = Ecras.seguinte(gk, Fix_start_eleven.class);
		marcar(onze, R.id.ListViewgk_s, R.id.cb_gk_s, 0, 1);
		Ecras.tocar(onze, R.id.bt_fx_def_s);
		Fix_start_eleven_fp onzeFp = Ecras.seguinte(onze, Fix_start_eleven_fp.class);
		// Two goalkeepers, four defenders and five midfielders make 11, refused for having two
		// goalkeepers.
		marcar(onzeFp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 2, 3);
		Ecras.tocar(onzeFp, R.id.bt_fx_med_fps);
		onzeFp = Ecras.seguinte(onzeFp, Fix_start_eleven_fp.class);
		marcar(onzeFp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 2, 3, 4);
		assertEquals("SELECTED: 11", texto(onzeFp, R.id.fix_gk_nump_fp));
		recusado(onzeFp, R.id.bt_fix_fp_numj2, "You only can play with one Goalkeeper");
		Ecras.tocar(onzeFp, R.id.bt_fx_gk_fps);
		onze = Ecras.seguinte(onzeFp, Fix_start_eleven.class);
		// Unticking goalkeeper 1 leaves 10, and attacker 0 makes 11 with one goalkeeper.
		marcar(onze, R.id.ListViewgk_s, R.id.cb_gk_s, 1);
		Ecras.tocar(onze, R.id.bt_fx_atk_s);
		onzeFp = Ecras.seguinte(onze, Fix_start_eleven_fp.class);
		marcar(onzeFp, R.id.ListViewfp_s, R.id.cb_fp_s, 0);
		Ecras.tocar(onzeFp, R.id.bt_fix_fp_numj2);

		Fix_start_captain capitao = Ecras.seguinte(onzeFp, Fix_start_captain.class);
		Ecras.tocar(capitao, R.id.bt_captain_next);
		// Next with no captain and no free-kick taker starts nothing.
		assertNull(shadowOf(capitao).peekNextStartedActivity());
		marcar(capitao, R.id.ListViewfp_capt, R.id.cb_capt, 0);
		marcar(capitao, R.id.ListViewfp_capt, R.id.cb_fk, 0);
		Ecras.tocar(capitao, R.id.bt_captain_next);
		Ecras.seguinte(capitao, Fix_Tactic.class);
	}

	@Test
	public void noIntervaloNaoPassaDeTresSubstituicoes() throws Exception {
		Intervalo intervalo = correr(aoPontapeDeSaida(aoPlantel(novoJogo())), Intervalo.class);
		Ecras.tocar(intervalo, R.id.bt_int_subst);
		Substit gk = Ecras.seguinte(intervalo, Substit.class);
		// Four changes on the outfield page are refused; the goalkeeper page's confirm below
		// refuses them too.
		Substit_fp fp = quatroSubstituicoes(gk, Substit_fp.class);
		Ecras.tocar(fp, R.id.bt_fx_gk_fps);
		gk = Ecras.seguinte(fp, Substit.class);
		recusado(gk, R.id.bt_fix_gk_numj2, "You can't do more than 3 substitutions");
		Ecras.tocar(gk, R.id.bt_fx_med_s);
		fp = Ecras.seguinte(gk, Substit_fp.class);
		// Unticks midfield rows 5 and 1, so of the midfield pair only rows 0 and 4 remain: 2
		// defender changes + 1 midfield change = 3.
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 5, 1);
		Ecras.tocar(fp, R.id.bt_fx_gk_fps);
		gk = Ecras.seguinte(fp, Substit.class);
		assertEquals("SUBS: 3", texto(gk, R.id.fix_gk_nump));
		Ecras.tocar(gk, R.id.bt_fix_gk_numj2);
		Ecras.seguinte(gk, Intervalo.class);
	}

	private main_game novoJogo() throws Exception {
		// Division 3, the club behind button bt_ng_team5.
		return novoJogo(R.id.bt_choose_team_div3, R.id.bt_ng_team5);
	}

	private main_game novoJogo(int divisao, int clube) throws Exception {
		// During the new game, tasks run at once so main_game is ready on return; after it, tasks
		// are held in tarefas until a test lets them run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main_game main = Ecras.novoJogo(R.id.bt_save2, "Ana", 0, divisao, clube);
		ShadowPausedAsyncTask.overrideExecutor(tarefas::add);
		return main;
	}

	/** main_game [Play] → Start_Fixture → Loading_estrutura → the goalkeeper page of the 18. */
	private Fix_tactics aoPlantel(main_game main) {
		Ecras.tocar(main, R.id.bt_main_play);
		Start_Fixture jogo = Ecras.seguinte(main, Start_Fixture.class);
		// The fixture screen shows week 1.
		assertEquals("WEEK 1", texto(jogo, R.id.fix_ap_week));
		Ecras.tocar(jogo, R.id.bt_fix_ap_continue);
		return correr(Ecras.seguinte(jogo, Loading_estrutura.class), Fix_tactics.class);
	}

	/** From the 18 to the first half: Ecras.escalar, then strategy, attitude, kick-off and the rival's line-up. */
	private Show_game aoPontapeDeSaida(Fix_tactics plantel) {
		Fix_Tactic tactica = Ecras.escalar(plantel, Fix_Tactic.class);
		Ecras.tocar(tactica, R.id.bt_strat_atk);
		Ecras.tocar(tactica, R.id.bt_strat_normal);
		Ecras.tocar(tactica, R.id.bt_strat_kickoff);
		Game_user rival = Ecras.seguinte(tactica, Game_user.class);
		Ecras.tocar(rival, R.id.bt_lu_skip);
		Show_game jogo = Ecras.seguinte(rival, Show_game.class);
		// The first half starts at minute 0.
		assertEquals(0, jogo.getIntent().getIntExtra("minutes", -1));
		return jogo;
	}

	/** From Show_game_final through injuries, coach moves and bids, as the code routes, to main_game. */
	private main_game aoMainGame(Activity ecra) {
		// Walks the post-match screens until main_game; how many screens there are depends on the
		// week's injuries, coach moves and bids.
		while (!(ecra instanceof main_game)) {
			Intent proximo = shadowOf(ecra).peekNextStartedActivity();
			// Loading moves on only after its task has run.
			if (ecra instanceof Loading) ecra = correr(ecra, main_game.class);
			else if (proximo == null) {
				if (ecra instanceof Show_game_final) Ecras.tocar(ecra, R.id.bt_final_game_next);
				else if (ecra instanceof ShowLesoes) {
					// The injuries screen is shown only with at least one injured player in its
					// list.
					assertTrue(((ListView) ecra.findViewById(R.id.ListViewinj)).getAdapter().getCount() > 0);
					Ecras.tocar(ecra, R.id.bt_lesoes);
				}
				else if (ecra instanceof ManagersDance || ecra instanceof ManagersProp_refusal) Ecras.tocar(ecra, R.id.bt_danca_skip);
				else if (ecra instanceof ManagerProposta) Ecras.tocar(ecra, R.id.bt_prop_no);
				else if (ecra instanceof Players_buy) {
					Ecras.tocar(ecra, R.id.bt_offer_no);
					((Button) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_popup_skip)).performClick();
					shadowOf(Looper.getMainLooper()).idle();
				}
				else throw new AssertionError("nothing to tap on " + ecra.getClass().getSimpleName());
			}
			else ecra = Ecras.seguinte(ecra, classe(proximo));
		}
		return (main_game) ecra;
	}

	/** Runs the screen's held AsyncTask on the main thread, lets the looper deliver it, and starts the next screen. */
	private <T extends Activity> T correr(Activity ecra, Class<T> seguinte) {
		while (!tarefas.isEmpty()) tarefas.remove(0).run();
		// Idling the main looper delivers the results the tasks posted, which start the next
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		return Ecras.seguinte(ecra, seguinte);
	}

	/**
	 * Host quirk (see tarefas): there is no real pause between two minutes to tap in, so the tap is
	 * made from Robolectric's clock, in the sleep after the match has reached the given minute.
	 */
	private static void tocarAoMinuto(final IntSupplier minuto, final int alvo, final View botao) throws Exception {
		Class<?> ouvinte = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock$Listener");
		// Ensures the tap happens once, even though the clock goes on advancing.
		final boolean[] tocado = {false};
		// The proxy answers every Listener call with null; only onClockAdvanced at the target
		// minute clicks the button.
		Object relogio = Proxy.newProxyInstance(ouvinte.getClassLoader(), new Class<?>[] {ouvinte}, (p, m, a) -> {
			if (m.getName().equals("onClockAdvanced") && !tocado[0] && minuto.getAsInt() == alvo) {
				tocado[0] = true;
				botao.performClick();
			}
			return null;
		});
		Method juntar = ShadowPausedSystemClock.class.getDeclaredMethod("addListener", ouvinte);
		juntar.setAccessible(true);
		// addListener is reached through reflection and called on null, as a static method.
		juntar.invoke(null, relogio);
	}

	/**
	 * From the goalkeeper page of a substitution screen: two changes among the defenders and two
	 * among the midfielders; the outfield page's own confirm refuses the four.
	 */
	private static <T extends Activity> T quatroSubstituicoes(Activity gk, Class<T> ecra) {
		Ecras.tocar(gk, R.id.bt_fx_def_s);
		T fp = Ecras.seguinte(gk, ecra);
		// Ticks rows 0, 1, 4 and 5, two changes on each page, so four in all.
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 4, 5);
		Ecras.tocar(fp, R.id.bt_fx_med_fps);
		fp = Ecras.seguinte(fp, ecra);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 0, 1, 4, 5);
		assertEquals("SUBS: 4", texto(fp, R.id.fix_gk_nump_fp));
		recusado(fp, R.id.bt_fix_fp_numj2, "You can't do more than 3 substitutions");
		return fp;
	}

	/** Taps the button and checks that the screen stays, with the code's warning. */
	private static void recusado(Activity ecra, int botao, String aviso) {
		Ecras.tocar(ecra, botao);
		assertNull(shadowOf(ecra).peekNextStartedActivity());
		// Reads the message of the newest alert dialog.
		assertEquals(aviso, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static void marcar(Activity ecra, int lista, int caixa, int... linhas) {
		ListView lv = (ListView) ecra.findViewById(lista);
		// Builds each row afresh with the adapter's getView and clicks its checkbox, so the click
		// goes through the listener the adapter sets on that row.
		for (int linha : linhas) lv.getAdapter().getView(linha, null, lv).findViewById(caixa).performClick();
		// Lets posted work, such as the count label update, run before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user's match among the six the code hands on through the Application. */
	private static Jogo_user jogoDoUtilizador(Activity ecra) {
		PassarEstrutura app = (PassarEstrutura) ecra.getApplication();
		// The user's club id, used to find the match that includes it.
		int id = app.getSomeVariable().id_eq_player;
		for (Jogo_user j : new Jogo_user[] {app.getJogo1(), app.getJogo2(), app.getJogo3(), app.getJogo4(), app.getJogo5(), app.getJogo6()})
			if (j.getCasa().getId() == id || j.getFora().getId() == id) return j;
		throw new AssertionError("the user's match is not among the six");
	}

	private static Jogador jogador(Activity ecra, int linha) {
		// The player behind a row of the outfield list, read from the adapter rather than from the
		// row's view.
		return (Jogador) ((ListView) ecra.findViewById(R.id.ListViewfp_s)).getAdapter().getItem(linha);
	}

	private static Class<? extends Activity> classe(Intent intent) {
		try {
			// Turns the started intent's component into its Activity class; an unknown class fails
			// the test.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static String texto(Activity ecra, int id) {
		return ((TextView) ecra.findViewById(id)).getText().toString();
	}

	private static int numero(Activity ecra, int id) {
		// Keeps digits only, so "Week 2" gives 2 and "SUBS: 3" gives 3; a minus sign is dropped,
		// and text with no digit throws NumberFormatException.
		return Integer.parseInt(texto(ecra, id).replaceAll("\\D", ""));
	}
}
