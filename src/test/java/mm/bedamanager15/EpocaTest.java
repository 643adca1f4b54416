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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * End of season (week 23 to season 2, week 1) and the coach moves after a week (ManagersDance,
 * ManagerProposta, ManagersProp_refusal).
 */
@RunWith(RobolectricTestRunner.class)
public class EpocaTest {

	private final PassarEstrutura app = (PassarEstrutura) RuntimeEnvironment.getApplication();

	private static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ArrayList<Equipa> divisao(Load_db db, int d) {
		return d == 1 ? db.getDivisao_1() : d == 2 ? db.getDivisao_2() : d == 3 ? db.getDivisao_3()
				: d == 4 ? db.getDivisao_4() : db.getDivisao_5();
	}

	private static ListAdapter lista(Activity a, int id) {
		return ((ListView) a.findViewById(id)).getAdapter();
	}

	/**
	 * Players_buy: every listed player is passed (No, then the popup's button) until the screen
	 * starts Loading, which ends on main_game.
	 */
	private main_game leiloesAteMainGame(Players_buy p) throws InterruptedException {
		while (shadowOf(p).peekNextStartedActivity() == null) {
			Ecras.tocar(p, R.id.bt_offer_no);
			PopupWindow janela = shadowOf(app).getLatestPopupWindow();
			janela.getContentView().findViewById(R.id.bt_popup_skip).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return Ecras.esperar(Ecras.seguinte(p, Loading.class), main_game.class);
	}

	/**
	 * The season from week 1 to 23 through the program's own Estrutura, on the game state that
	 * ng_choose_team hands to Loading (playing 22 weeks through the match screens would take far
	 * too long): each week the cup round is drawn and played when Loading and the cup screens
	 * would do it (createCalendarioTaca, avancarJornada_taca_user), every division plays its week
	 * as Show_game_final does (avancarJornada, OrdenarClassificacao, setJornada), then week 23.
	 * No coach moves happen here (ManagersDance is the other tests' job), so none ends the season
	 * with m_manobra below 0, which dancaTreinadores would sack.
	 */
	private static void jogarEpoca(Estrutura e) throws InterruptedException {
		int[] sorteio = {1, 5, 9, 11, 15, 19}, ronda = {4, 8, 10, 14, 18, 22};
		for (int w = 1; w <= 22; w++) {
			for (int k = 0; k < 6; k++) {
				if (w == sorteio[k]) e.createCalendarioTaca(ronda[k]);
				if (w == ronda[k]) e.avancarJornada_taca_user(w);
			}
			for (int d = 1; d <= 5; d++) e.avancarJornada(d);
			e.db.OrdenarClassificacao();
			e.setJornada(w + 1);
		}
		for (Treinador t : e.db.getTreinadores().values())
			if (t.getM_manobra() < 0) t.setM_manobra(0);
	}

	@Test
	public void semana23_ateEpoca2Semana1_subidasDescidasCalendarioTacaTitulos() throws Exception {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save3, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		Estrutura e = app.getSomeVariable();
		int user = e.id_eq_player;
		jogarEpoca(e);
		main_game m = Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);
		assertEquals("Week 23", texto(m, R.id.main_week));

		Ecras.tocar(m, R.id.bt_main_play);
		Estatistica_nossa nossa = Ecras.esperar(Ecras.seguinte(m, Loading_estrutura.class), Estatistica_nossa.class);
		e = app.getSomeVariable();
		assertEquals(23, e.getJornada());
		assertEquals(e.db.getEquipa(user).getNome(), texto(nossa, R.id.est_nossa_team));

		// Fim_epoca: two up and two down between each pair of divisions
		Ecras.tocar(nossa, R.id.est_nossa_bt_skip);
		Fim_epoca fim = Ecras.seguinte(nossa, Fim_epoca.class);
		ArrayList<HashSet<String>> esperado = new ArrayList<HashSet<String>>();
		esperado.add(null);
		for (int d = 1; d <= 5; d++) {
			HashSet<String> clubes = new HashSet<String>();
			for (int i = 0; i < 12; i++)
				if (!(d > 1 && i < 2) && !(d < 5 && i > 9)) clubes.add(divisao(e.db, d).get(i).getNome());
			esperado.add(clubes);
		}
		int[][] sobem = {{R.id.fim_epoca_1div_1, R.id.fim_epoca_1div_2}, {R.id.fim_epoca_2div_3, R.id.fim_epoca_2div_4},
				{R.id.fim_epoca_3div_3, R.id.fim_epoca_3div_4}, {R.id.fim_epoca_4div_3, R.id.fim_epoca_4div_4}};
		int[][] descem = {{R.id.fim_epoca_2div_1, R.id.fim_epoca_2div_2}, {R.id.fim_epoca_3div_1, R.id.fim_epoca_3div_2},
				{R.id.fim_epoca_4div_1, R.id.fim_epoca_4div_2}, {R.id.fim_epoca_5div_1, R.id.fim_epoca_5div_2}};
		for (int d = 1; d <= 4; d++) {
			for (int k = 0; k < 2; k++) {
				String sobe = texto(fim, sobem[d - 1][k]), desce = texto(fim, descem[d - 1][k]);
				assertEquals(divisao(e.db, d + 1).get(k).getNome(), sobe);
				assertEquals(divisao(e.db, d).get(10 + k).getNome(), desce);
				assertTrue(esperado.get(d).add(sobe));
				assertTrue(esperado.get(d + 1).add(desce));
			}
		}
		int divUser = 0;
		for (int d = 1; d <= 5; d++)
			if (esperado.get(d).contains(e.db.getEquipa(user).getNome())) divUser = d;

		// Winning_teams: the champions and their titles before Next season
		Ecras.tocar(fim, R.id.fim_epoca_bt_skip);
		Winning_teams vencedores = Ecras.seguinte(fim, Winning_teams.class);
		assertEquals(e.db.getDivisao_1().get(0).getNome(), texto(vencedores, R.id.winning_teams_div1_first));
		assertEquals(e.db.getDivisao_5().get(0).getNome(), texto(vencedores, R.id.winning_teams_div5_first));
		Equipa[] campeao = new Equipa[6];
		int[] titulos = new int[6], titulosTreinador = new int[6];
		for (int d = 1; d <= 5; d++) {
			campeao[d] = divisao(e.db, d).get(0);
			titulos[d] = campeoes(campeao[d], d);
			titulosTreinador[d] = campeoes(campeao[d].getManager(), d);
		}

		Ecras.tocar(vencedores, R.id.bt_winning_teams_skip);
		// no coach is sacked: ManagersDance goes straight on to Players_buy
		ManagersDance danca = Ecras.seguinte(vencedores, ManagersDance.class);
		e = app.getSomeVariable();
		assertEquals(2, e.getEpoca());
		assertEquals(1, e.getJornada());
		Players_buy compras = Ecras.seguinte(danca, Players_buy.class);
		main_game m2 = leiloesAteMainGame(compras);

		// season 2, week 1, the user's club in its new division, next rival from the new calendar
		assertEquals("Week 1", texto(m2, R.id.main_week));
		assertTrue(texto(m2, R.id.main_divisao).startsWith(divUser + ""));
		Resultados primeiro = e.getFixtures(user).get(0);
		assertEquals(1, primeiro.getSemana());
		assertEquals(2, primeiro.getTemporada());
		int rival = primeiro.getEquipa_casa_id() == user ? primeiro.getEquipa_visitante_id() : primeiro.getEquipa_casa_id();
		assertEquals(divUser, e.db.getEquipa(rival).getDivisao());
		assertEquals("Next rival: " + e.db.getEquipa(rival).getNome(), texto(m2, R.id.main_next_game));
		SqlHandler_info info = new SqlHandler_info(m2);
		Cursor c = info.selectQuery("SELECT * FROM info");
		assertTrue(c.moveToLast());
		assertEquals(1, c.getInt(0));
		assertEquals(2, c.getInt(1));
		c.close();
		info.close();

		// League: each division holds the clubs Fim_epoca said
		Ecras.tocar(m2, R.id.bt_main_stats);
		statistics stats = Ecras.seguinte(m2, statistics.class);
		Ecras.tocar(stats, R.id.bt_stats_league);
		League liga = Ecras.seguinte(stats, League.class);
		int[] botoes = {R.id.bt_league_div1, R.id.bt_league_div2, R.id.bt_league_div3, R.id.bt_league_div4, R.id.bt_league_div5};
		for (int d = 1; d <= 5; d++) {
			Ecras.tocar(liga, botoes[d - 1]);
			liga = Ecras.seguinte(liga, League.class);
			ListAdapter tabela = lista(liga, R.id.ListViewLeague);
			HashSet<String> clubes = new HashSet<String>();
			for (int i = 0; i < tabela.getCount(); i++) {
				Equipa eq = (Equipa) tabela.getItem(i);
				clubes.add(eq.getNome());
				assertEquals(0, eq.getPontos());
			}
			assertEquals("division " + d, esperado.get(d), clubes);
		}

		// trophy screens: one more title for each champion and its coach
		Ecras.tocar(stats, R.id.bt_stats_cTroph);
		ListAdapter clubes = lista(Ecras.seguinte(stats, Club_trophies.class), R.id.ListViewclubT);
		Ecras.tocar(stats, R.id.bt_stats_manTroph);
		ListAdapter treinadores = lista(Ecras.seguinte(stats, Club_trophies.class), R.id.ListViewclubT);
		for (int d = 1; d <= 5; d++) {
			assertEquals(titulos[d] + 1, campeoes(linha(clubes, campeao[d].getNome(), false), d));
			assertEquals(titulosTreinador[d] + 1, campeoes(linha(treinadores, campeao[d].getManager().getNome_manager(), true), d));
		}

		// the new cup: round 1 drawn again, 28 ties, none played (last season had 28 played there)
		Ecras.tocar(m2, R.id.bt_main_schedule);
		Choose_schedule calendario = Ecras.seguinte(m2, Choose_schedule.class);
		Ecras.tocar(calendario, R.id.bt_choose_cup);
		ListAdapter taca = lista(Ecras.seguinte(calendario, Cup_shedule.class), R.id.ListViewsch_taca);
		assertEquals(28, taca.getCount());
		for (int i = 0; i < 28; i++) {
			Resultados r = (Resultados) taca.getItem(i);
			assertFalse(r.isRealizado());
		}
	}

	/**
	 * A new game up to the club button; the Loading that ng_choose_team asked for is left out, so
	 * the game state is still in the Application for the coach moves.
	 */
	private Estrutura novoJogoSemLoading(int divisao, int clube) {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, divisao, clube);
		assertEquals(Loading.class.getName(), shadowOf(escolha).getNextStartedActivity().getComponent().getClassName());
		return app.getSomeVariable();
	}

	/** ManagersDance started as Show_game_final starts it: the game state in the Application, no extras. */
	private ManagersDance danca(Estrutura e) {
		app.setSomeVariable(e);
		return Robolectric.buildActivity(ManagersDance.class, new Intent(app, ManagersDance.class)).setup().get();
	}

	/**
	 * The user's club sacks him (his m_manobra below 0, the rule dancaTreinadores applies): the
	 * screen says so, he takes over the club whose coach replaced him, no job offer screen.
	 */
	@Test
	public void userDespedido_mensagem_novoClube_semProposta() throws Exception {
		Estrutura e = novoJogoSemLoading(R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		int antigo = e.id_eq_player;
		Treinador ana = e.db.getEquipa(antigo).getManager();
		ana.setM_manobra(-1);

		ManagersDance d = danca(e);
		assertNull(shadowOf(d).peekNextStartedActivity());
		int novo = e.id_eq_player;
		Treinador substituto = e.db.getTreinadores().get(antigo);
		assertTrue(novo != antigo);
		assertEquals("Ana, " + e.db.getEquipa(antigo).getNome() + " manager, was fired!", texto(d, R.id.danca1));
		assertEquals(substituto.getNome_manager() + " (ex " + e.db.getEquipa(novo).getNome() + ") takes charge.", texto(d, R.id.danca2));
		assertEquals(novo, ana.getId_equipa());
		assertEquals(antigo, substituto.getId_equipa());
		assertFalse(e.db.getEquipa(novo).CPU);
		assertTrue(e.db.getEquipa(antigo).CPU);

		Ecras.tocar(d, R.id.bt_danca_skip);
		main_game m = leiloesAteMainGame(Ecras.seguinte(d, Players_buy.class));
		assertEquals(e.db.getEquipa(novo).getNome(), texto(m, R.id.main_nome_clube));
		assertEquals("Ana", texto(m, R.id.main_nome_treinador));
	}

	/**
	 * With no active coach that fits, dancaTreinadores used to reach the idle coach (club 0) and
	 * throw; now nobody takes the user's place and he keeps his club. Bottom club of division 5.
	 */
	@Test
	public void userDespedidoSemSubstituto_ficaNoClube() throws Exception {
		Estrutura e = novoJogoSemLoading(R.id.bt_choose_team_div5, R.id.bt_ng_team12);
		int clube = e.id_eq_player;
		e.db.getEquipa(clube).getManager().setM_manobra(-1);

		ManagersDance d = danca(e);
		Ecras.seguinte(d, Players_buy.class);
		assertEquals(clube, e.id_eq_player);
		assertEquals("Ana", e.db.getTreinadores().get(clube).getNome_manager());
	}

	/** A CPU club sacks its coach and takes another CPU club's: the screen names both. */
	@Test
	public void clubeCpuDespede_outroTreinadorAssume_ecraDiz() throws Exception {
		Estrutura e = novoJogoSemLoading(R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		int user = e.id_eq_player;
		Equipa lider = e.db.getDivisao_1().get(0);
		Treinador despedido = lider.getManager();
		despedido.setM_manobra(-1);

		ManagersDance d = danca(e);
		assertNull(shadowOf(d).peekNextStartedActivity());
		Treinador novo = e.db.getTreinadores().get(lider.getId());
		int outro = despedido.getId_equipa();
		assertTrue(outro != lider.getId() && outro != 0 && outro != user);
		assertEquals(despedido.getNome_manager() + ", " + lider.getNome() + " manager, was fired!", texto(d, R.id.danca1));
		assertEquals(novo.getNome_manager() + " (ex " + e.db.getEquipa(outro).getNome() + ") takes charge.", texto(d, R.id.danca2));
		assertEquals(user, e.id_eq_player);
		Ecras.tocar(d, R.id.bt_danca_skip);
		Ecras.seguinte(d, Players_buy.class);
	}

	/**
	 * The last club of division 2 sacks its coach. The best-rated coach that fits (division, rank
	 * within 14 places, club worth under 105% of it) is the user's: ng_choose_team gives him 25,
	 * the others have 22. Player values are random at the start, so the club is one worth far
	 * more than the user's (division 2 against division 3). ManagerProposta offers him the club.
	 */
	private ManagerProposta proposta(Estrutura e, Equipa clube) {
		clube.getManager().setM_manobra(-1);
		ManagersDance d = danca(e);
		ManagerProposta p = Ecras.seguinte(d, ManagerProposta.class);
		assertEquals(e.db.getEquipa(e.id_eq_player).getNome(), texto(p, R.id.prop_team_ant));
		assertEquals(clube.getNome(), texto(p, R.id.prop_team_nova));
		return p;
	}

	@Test
	public void propostaAceite_userMudaDeClube() throws Exception {
		Estrutura e = novoJogoSemLoading(R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		int antigo = e.id_eq_player;
		Equipa clube = e.db.getDivisao_2().get(11);
		Treinador despedido = clube.getManager();
		ManagerProposta p = proposta(e, clube);

		Ecras.tocar(p, R.id.bt_prop_yes);
		assertEquals(clube.getId(), e.id_eq_player);
		assertEquals("Ana", e.db.getTreinadores().get(clube.getId()).getNome_manager());
		assertEquals(despedido, e.db.getTreinadores().get(antigo));
		assertFalse(clube.CPU);
		assertTrue(e.db.getEquipa(antigo).CPU);
		main_game m = leiloesAteMainGame(Ecras.seguinte(p, Players_buy.class));
		assertEquals(clube.getNome(), texto(m, R.id.main_nome_clube));
		assertEquals("Ana", texto(m, R.id.main_nome_treinador));
	}

	@Test
	public void propostaRecusada_clubeProcuraOutro_userFica() throws Exception {
		Estrutura e = novoJogoSemLoading(R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		int user = e.id_eq_player;
		Equipa clube = e.db.getDivisao_2().get(11);
		Treinador despedido = clube.getManager();
		ManagerProposta p = proposta(e, clube);

		Ecras.tocar(p, R.id.bt_prop_no);
		ManagersProp_refusal r = Ecras.seguinte(p, ManagersProp_refusal.class);
		Treinador novo = e.db.getTreinadores().get(clube.getId());
		int outro = despedido.getId_equipa();
		assertTrue(novo != despedido && outro != clube.getId() && outro != user);
		assertEquals(despedido.getNome_manager() + ", " + clube.getNome() + " manager, was fired!", texto(r, R.id.danca1));
		assertEquals(novo.getNome_manager() + " (ex " + e.db.getEquipa(outro).getNome() + ") takes charge.", texto(r, R.id.danca2));
		assertEquals(user, e.id_eq_player);
		assertTrue(clube.CPU);

		Ecras.tocar(r, R.id.bt_danca_skip);
		main_game m = leiloesAteMainGame(Ecras.seguinte(r, Players_buy.class));
		assertEquals(e.db.getEquipa(user).getNome(), texto(m, R.id.main_nome_clube));
		assertEquals("Ana", texto(m, R.id.main_nome_treinador));
	}

	private static Object linha(ListAdapter a, String nome, boolean treinador) {
		for (int i = 0; i < a.getCount(); i++) {
			Object o = a.getItem(i);
			if (nome.equals(treinador ? ((Treinador) o).getNome_manager() : ((Equipa) o).getNome())) return o;
		}
		throw new AssertionError(nome + " not on the trophy screen");
	}

	private static int campeoes(Object o, int d) {
		if (o instanceof Treinador) {
			Treinador t = (Treinador) o;
			return d == 1 ? t.getCampeonatos_1div() : d == 2 ? t.getCampeonatos_2div() : d == 3 ? t.getCampeonatos_3div()
					: d == 4 ? t.getCampeonatos_4div() : t.getCampeonatos_5div();
		}
		Equipa q = (Equipa) o;
		return d == 1 ? q.getCampeonatos_1div() : d == 2 ? q.getCampeonatos_2div() : d == 3 ? q.getCampeonatos_3div()
				: d == 4 ? q.getCampeonatos_4div() : q.getCampeonatos_5div();
	}
}
