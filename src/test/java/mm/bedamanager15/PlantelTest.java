/*
 * These tests start a new game and walk it to the squad screens under Robolectric, then check the
 * lists against the game's database and the sell flow. The contracts screen is reached from
 * main_game through Squad. vender opens a row's sell popup. recusa confirms it and expects the
 * popup to stay open with a refusal. venda repeats confirm and auction until the row count drops
 * by one. Each test builds its own game, and the only shared state is the club id constant.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.NumberFormat;

/**
 * The squad screens, the contracts and selling a player (Squad, Squad_gk,
 * Squad_contracts, Player_sell). The club is Valencia CF (id 29, division 3): 3 goalkeepers,
 * 8 defenders, 6 midfielders and 5 forwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantelTest {

	/**
	 * Every SQL check filters on this id, so it must be the club that novoJogo's division and team
	 * buttons pick.
	 */
	private static final int CLUBE = 29;

	private static main_game novoJogo() throws InterruptedException {
		return Ecras.novoJogo(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
	}

	/** main_game [Squad] -> Squad, then its Contracts tab. */
	private static Squad_contracts contratos(main_game jogo) {
		Ecras.tocar(jogo, R.id.bt_main_squad);
		Squad squad = Ecras.seguinte(jogo, Squad.class);
		Ecras.tocar(squad, R.id.bt_fp_ctc);
		return Ecras.seguinte(squad, Squad_contracts.class);
	}

	private static ListView lista(Squad_contracts contratos) {
		return (ListView) contratos.findViewById(R.id.ListViewctr);
	}


	/** The row (of the rows from..to) whose player is worth least: the one most clubs can buy. */
	private static int maisBarato(ListView lista, int de, int ate) {
		// Linear scan over the inclusive range de..ate; strict < keeps the earlier row on ties,
		// e.g. values 5, 3, 3 in rows 0..2 give row 1.
		int melhor = de;
		for (int i = de; i <= ate; i++) {
			if (((Jogador) lista.getAdapter().getItem(i)).getValor() < ((Jogador) lista.getAdapter().getItem(melhor)).getValor()) melhor = i;
		}
		return melhor;
	}

	/** Taps Sell on a row and returns the popup it opens. */
	private static PopupWindow vender(ListView lista, int linha) {
		Ecras.tocarLinha(lista, linha, R.id.bt_c_sell);
		// The popup is taken as the application's most recently shown one, so the tap on Sell must
		// have opened a new popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return popup;
	}

	/** Sell, then Yes on the popup: a refused sale keeps the popup open with the reason. */
	private static PopupWindow recusa(ListView lista, int linha) {
		PopupWindow popup = vender(lista, linha);
		popup.getContentView().findViewById(R.id.bt_pp_yes).performClick();
		// Work posted by the Yes click only runs when the main looper idles, so the popup's state
		// is read after that.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(popup.isShowing());
		return popup;
	}

	private static String texto(PopupWindow popup) {
		return ((TextView) popup.getContentView().findViewById(R.id.Tv2)).getText().toString();
	}

	/**
	 * Sell, Yes, the auction on Player_sell and its button back to the contracts. An auction with
	 * no bid leaves the player in the squad: then the player is put up again.
	 */
	private static Squad_contracts venda(Squad_contracts contratos, int linha) {
		// Success is judged by the count dropping by exactly one from this value, not by which row
		// left.
		int antes = lista(contratos).getAdapter().getCount();
		// Capped at five rounds so a run of auctions without a bid fails the test instead of
		// looping forever; contratos is replaced each round, so the list is looked up again every
		// time.
		for (int vez = 0; vez < 5; vez++) {
			PopupWindow popup = vender(lista(contratos), linha);
			popup.getContentView().findViewById(R.id.bt_pp_yes).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Player_sell leilao = Ecras.seguinte(contratos, Player_sell.class);
			Ecras.tocar(leilao, R.id.bt_player_sell_offer);
			contratos = Ecras.seguinte(leilao, Squad_contracts.class);
			if (lista(contratos).getAdapter().getCount() == antes - 1) return contratos;
		}
		throw new AssertionError("no club bid in five auctions");
	}

	@Test
	public void plantel_camposGuardaRedesEContratosComValoresESalarios() throws Exception {
		main_game jogo = novoJogo();
		Ecras.tocar(jogo, R.id.bt_main_squad);
		Squad squad = Ecras.seguinte(jogo, Squad.class);
		ListView campo = (ListView) squad.findViewById(R.id.ListViewfp);
		// 22 players minus the 3 goalkeepers shown on the other screen.
		assertEquals(19, campo.getAdapter().getCount());
		for (int i = 0; i < 19; i++) assertNotEquals("GK", ((Jogador) campo.getAdapter().getItem(i)).getPosicao());

		Ecras.tocar(squad, R.id.bt_fp_gkatt);
		Squad_gk gks = Ecras.seguinte(squad, Squad_gk.class);
		ListView guardaRedes = (ListView) gks.findViewById(R.id.ListViewgk);
		assertEquals(3, guardaRedes.getAdapter().getCount());
		// Reads the first row view as laid out, so the list must already have been drawn.
		View primeiro = guardaRedes.getChildAt(0);
		assertEquals("GK", ((TextView) primeiro.findViewById(R.id.gk_pos1)).getText().toString());

		Ecras.tocar(gks, R.id.bt_gk_ctc);
		Squad_contracts contratos = Ecras.seguinte(gks, Squad_contracts.class);
		ListView lista = lista(contratos);
		assertEquals(22, lista.getAdapter().getCount());
		// Each row shows the wage and the value the club's player has in the database.
		View linha = lista.getChildAt(0);
		Jogador j = (Jogador) lista.getAdapter().getItem(0);
		assertEquals(j.getNome(), ((TextView) linha.findViewById(R.id.c_name)).getText().toString());
		Cursor c = new SqlHandler_jogador(contratos).selectQuery("SELECT salario, valor FROM jogadores WHERE id_eq = " + CLUBE + " AND id_jog = " + j.getIdj());
		assertTrue(c.moveToFirst());
		// Both texts are compared with the default-locale integer format, grouping separators
		// included.
		assertEquals(NumberFormat.getIntegerInstance().format(c.getInt(0)), ((TextView) linha.findViewById(R.id.c_wage)).getText().toString());
		assertEquals(NumberFormat.getIntegerInstance().format(c.getInt(1)), ((TextView) linha.findViewById(R.id.c_tvalue)).getText().toString());
		c.close();
	}

	@Test
	public void vender_leilaoLevaOJogadorEPagaAoClube() throws Exception {
		Squad_contracts contratos = contratos(novoJogo());
		ListView lista = lista(contratos);
		// Rows 0..2 hold the three goalkeepers; the cheapest is sold so that a bid is most likely.
		int linha = maisBarato(lista, 0, 2);
		Jogador j = (Jogador) lista.getAdapter().getItem(linha);
		int caixa = Ecras.numero(new SqlHandler_equipa(contratos), "SELECT caixa FROM equipas WHERE id = " + CLUBE);

		PopupWindow popup = vender(lista, linha);
		assertEquals("Sell " + j.getNome() + "?", texto(popup));
		popup.getContentView().findViewById(R.id.bt_pp_yes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.isShowing());

		Player_sell leilao = Ecras.seguinte(contratos, Player_sell.class);
		assertEquals(j.getNome(), ((TextView) leilao.findViewById(R.id.player_sell_name)).getText().toString());
		// After the sale the player's row in the database points at the buying club.
		int comprador = Ecras.numero(new SqlHandler_jogador(contratos), "SELECT id_eq FROM jogadores WHERE id_jog = " + j.getIdj());
		assertNotEquals(CLUBE, comprador);
		Cursor c = new SqlHandler_equipa(contratos).selectQuery("SELECT nome FROM equipas WHERE id = " + comprador);
		c.moveToFirst();
		assertEquals(c.getString(0), ((TextView) leilao.findViewById(R.id.player_sell_team_Win)).getText().toString());
		c.close();
		// The shown sale value is parsed back with the same integer format used to print it.
		int valor = NumberFormat.getIntegerInstance().parse(((TextView) leilao.findViewById(R.id.player_sell_saleValue)).getText().toString()).intValue();
		assertTrue(valor > j.getValor());
		// The club's cash must rise by exactly the sale value.
		assertEquals(caixa + valor, Ecras.numero(new SqlHandler_equipa(contratos), "SELECT caixa FROM equipas WHERE id = " + CLUBE));

		Ecras.tocar(leilao, R.id.bt_player_sell_offer);
		Squad_contracts depois = Ecras.seguinte(leilao, Squad_contracts.class);
		ListView restantes = lista(depois);
		assertEquals(21, restantes.getAdapter().getCount());
		for (int i = 0; i < 21; i++) assertNotEquals(j.getIdj(), ((Jogador) restantes.getAdapter().getItem(i)).getIdj());
	}

	@Test
	public void vender_recusaAbaixoDoMinimoDaPosicaoEDoPlantel() throws Exception {
		Squad_contracts contratos = contratos(novoJogo());
		// One keeper sold leaves two in rows 0 and 1, so the defenders move to rows 2..9.
		contratos = venda(contratos, maisBarato(lista(contratos), 0, 2));

		// Two goalkeepers left: the popup turns into the refusal, only its OK button works.
		PopupWindow popup = recusa(lista(contratos), 0);
		assertEquals("CAN´T SELL!\nYour team must have a minimum of 2 goalkeepers", texto(popup));
		assertFalse(popup.getContentView().findViewById(R.id.bt_pp_yes).isClickable());
		popup.getContentView().findViewById(R.id.bt_pp_skip).performClick();
		assertFalse(popup.isShowing());
		// No activity started, so the refused sale goes no further than closing the popup.
		assertNull(shadowOf(contratos).getNextStartedActivity());

		// Rows 2..9 are the 8 defenders: three sales leave 18 players, and no one more may go.
		for (int n = 0; n < 3; n++) contratos = venda(contratos, maisBarato(lista(contratos), 2, 9 - n));
		assertEquals(18, lista(contratos).getAdapter().getCount());
		// Row 17 is the last of the 18 rows left.
		popup = recusa(lista(contratos), 17);
		assertEquals("CAN´T SELL!\nYour team must have a minimum of 18 players", texto(popup));
		// The database still holds 18 players, so the refusal changed nothing stored.
		assertEquals(18, Ecras.numero(new SqlHandler_jogador(contratos), "SELECT count(*) FROM jogadores WHERE id_eq = " + CLUBE));
	}
}
