/*
 * Drives the transfer market screens of a fresh game as club 29 and checks what they show against
 * SQL queries on the player and team tables. Each test enters through mercado, which goes from
 * main_game through Mercado_transf to one of the two market screens. arrastar sets a filter bar by
 * touch, and numero and caixa read back one number from the database. The tests cover three cases:
 * an attribute search whose cheapest hit is bought after backing out once, a goalkeeper search
 * that must list exactly the matching ids, and a name search whose priciest hit is refused for
 * lack of cash.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The transfer market (Mercado_transf, TranfersMarket_field, TransferMarket,
 * Choose_mercado) and buying (Player_buy_tmarket). The club is Valencia CF (id 29, division 3),
 * with 22 players and 4,200,000 in cash.
 */
@RunWith(RobolectricTestRunner.class)
public class MercadoTest {

	/**
	 * Club of the game mercado starts; every query leaves it out so that only other clubs' players
	 * count.
	 */
	private static final int CLUBE = 29;
	/**
	 * Starting cash, checked on the offer screen and again in the team table after a refused buy.
	 */
	private static final int CAIXA = 4200000;

	/** A new game, main_game [Transfers] -> Mercado_transf, then one of its two buttons. */
	private static <T extends Activity> T mercado(int botao, Class<T> ecra) throws InterruptedException {
		// Slot bt_save2, coach Ana, data set 0, then division 3 and its fifth team button, which
		// gives club 29.
		main_game jogo = Ecras.novoJogo(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		Ecras.tocar(jogo, R.id.bt_main_transfers);
		Mercado_transf escolha = Ecras.seguinte(jogo, Mercado_transf.class);
		// merc_bt_1 leads to TranfersMarket_field and merc_bt_2 to Choose_mercado, so the class
		// passed must match the button.
		Ecras.tocar(escolha, botao);
		return Ecras.seguinte(escolha, ecra);
	}

	/** Puts a finger on a bar at a fraction of its track and lifts it; returns the value set. */
	private static int arrastar(SeekBar barra, double fracao) {
		// Maps the fraction onto the track between the paddings; with left and right padding 10
		// and width 220, fraction 0.5 gives x = 10 + 0.5 * 200 = 110.
		float x = (float) (barra.getPaddingLeft() + fracao * (barra.getWidth() - barra.getPaddingLeft() - barra.getPaddingRight()));
		float y = barra.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		barra.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event at the same point ends the touch, so the progress read next is the value
		// the tap settled on.
		barra.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		return barra.getProgress();
	}

	/** The first column of the first row a query on the players gives. */
	private static int numero(Activity ecra, String consulta) {
		// Opens a new SqlHandler_jogador on each call.
		return Ecras.numero(new SqlHandler_jogador(ecra), consulta);
	}

	private static int caixa(Activity ecra) {
		return Ecras.numero(new SqlHandler_equipa(ecra), "SELECT caixa FROM equipas WHERE id = " + CLUBE);
	}

	private static String texto(Activity ecra, int id) {
		return ((TextView) ecra.findViewById(id)).getText().toString();
	}

	@Test
	public void porAtributos_compraDepoisDeVoltarEPesquisarOutraVez() throws Exception {
		TranfersMarket_field mercado = mercado(R.id.merc_bt_1, TranfersMarket_field.class);
		// At half the track the defence bar must be above zero, or the filter below would not
		// narrow anything.
		int defesa = arrastar((SeekBar) mercado.findViewById(R.id.transf_seek_def_fp), 0.5);
		assertTrue(defesa > 0);
		assertEquals(Integer.toString(defesa), texto(mercado, R.id.transf_def_fp));
		// Mirrors the screen's search: other clubs, outfield players, defence above the bar and
		// the other three attributes above zero.
		String filtro = " FROM jogadores WHERE id_eq <> " + CLUBE + " AND posicao <> 'GK' AND defence > " + defesa
				+ " AND passing > 0 AND attacking > 0 AND skill > 0";
		int encontrados = numero(mercado, "SELECT count(*)" + filtro);
		// The cheapest of them: the price asked is at most 2.76 times the value.
		Cursor c = new SqlHandler_jogador(mercado).selectQuery("SELECT id_jog, nome" + filtro + " ORDER BY valor LIMIT 1");
		c.moveToFirst();
		int barato = c.getInt(0);
		String nome = c.getString(1);
		c.close();

		// The count shown must match the SQL count taken before the search.
		Ecras.tocar(mercado, R.id.transf_search_fp);
		assertEquals(encontrados + " Results", texto(mercado, R.id.transf_results_fp));
		ListView lista = (ListView) mercado.findViewById(R.id.transf_ListView_fp);
		// Taps the buy button inside the cheapest player's row, found by his id.
		Ecras.tocarLinha(lista, Ecras.linha(lista, barato), R.id.bt_c_sell);
		Player_buy_tmarket compra = Ecras.seguinte(mercado, Player_buy_tmarket.class);
		assertEquals(nome, texto(compra, R.id.transf_player_name));
		// The offer screen shows the club's cash with the default locale's grouping.
		assertEquals(NumberFormat.getIntegerInstance().format(CAIXA), texto(compra, R.id.transf_player_cash_num));

		// Back from the offer, to the market screen still open below, and a second search.
		compra.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back only finishes the offer screen; the market screen and its list stay usable.
		assertTrue(compra.isFinishing());
		// The repeated search must give the same count and the same row again.
		Ecras.tocar(mercado, R.id.transf_search_fp);
		assertEquals(encontrados + " Results", texto(mercado, R.id.transf_results_fp));
		Ecras.tocarLinha(lista, Ecras.linha(lista, barato), R.id.bt_c_sell);
		compra = Ecras.seguinte(mercado, Player_buy_tmarket.class);
		assertEquals(nome, texto(compra, R.id.transf_player_name));
		// The price is parsed back from its grouped text so that the later cash check uses the
		// shown figure.
		int preco = NumberFormat.getIntegerInstance().parse(texto(compra, R.id.transf_player_minValue)).intValue();

		Ecras.tocar(compra, R.id.bt_transfer_yes);
		main_game jogo = Ecras.seguinte(compra, main_game.class);
		// After yes the player belongs to club 29, and the squad grows from 22 to 23.
		assertEquals(CLUBE, numero(jogo, "SELECT id_eq FROM jogadores WHERE id_jog = " + barato));
		assertEquals(23, numero(jogo, "SELECT count(*) FROM jogadores WHERE id_eq = " + CLUBE));
		// Cash drops by the shown price; the label has two spaces after Cash.
		assertEquals("Cash  " + NumberFormat.getIntegerInstance().format(CAIXA - preco), texto(jogo, R.id.main_dinheiro));
	}

	@Test
	public void porAtributos_guardaRedes() throws Exception {
		TranfersMarket_field campo = mercado(R.id.merc_bt_1, TranfersMarket_field.class);
		// The goalkeeper button on the field screen opens a separate TransferMarket screen.
		Ecras.tocar(campo, R.id.transf_gk_fp);
		TransferMarket mercado = Ecras.seguinte(campo, TransferMarket.class);
		int maos = arrastar((SeekBar) mercado.findViewById(R.id.transf_seek_hand), 0.6);
		assertEquals(Integer.toString(maos), texto(mercado, R.id.transf_hand));

		Ecras.tocar(mercado, R.id.transf_search);
		// The goalkeepers of the other clubs whose handling passes the bar, and only them.
		Cursor c = new SqlHandler_jogador(mercado).selectQuery("SELECT id_jog FROM jogadores WHERE id_eq <> " + CLUBE
				+ " AND posicao = 'GK' AND handling > " + maos + " AND concentration > 0");
		List<Integer> esperados = new ArrayList<Integer>();
		while (c.moveToNext()) esperados.add(c.getInt(0));
		c.close();
		// At least one keeper must match, so the list comparison below is not true of two empty
		// lists.
		assertTrue(esperados.size() > 0);
		// This screen writes "results" in lower case, unlike the field screen's "Results".
		assertEquals(esperados.size() + " results", texto(mercado, R.id.transf_results));
		ListView lista = (ListView) mercado.findViewById(R.id.transf_ListView);
		List<Integer> listados = new ArrayList<Integer>();
		// The adapter's items are the player ids as Integer.
		for (int i = 0; i < lista.getAdapter().getCount(); i++) listados.add((Integer) lista.getAdapter().getItem(i));
		// Both lists are sorted because the screen's order need not follow the query's.
		Collections.sort(esperados);
		Collections.sort(listados);
		assertEquals(esperados, listados);
	}

	@Test
	public void porNome_semDinheiroACompraERecusada() throws Exception {
		Choose_mercado mercado = mercado(R.id.merc_bt_2, Choose_mercado.class);
		// The most valuable player of the whole table is taken, so the club's cash cannot cover
		// him.
		Cursor c = new SqlHandler_jogador(mercado).selectQuery("SELECT id_jog, nome, id_eq FROM jogadores ORDER BY valor DESC LIMIT 1");
		c.moveToFirst();
		int caro = c.getInt(0);
		String nome = c.getString(1);
		int vendedor = c.getInt(2);
		c.close();
		// He must belong to another club, or the buy would not be a transfer.
		assertNotEquals(CLUBE, vendedor);
		ListView lista = (ListView) mercado.findViewById(R.id.choose_merc_ListView);

		// part of the name, typed in capitals, finds him too
		((EditText) mercado.findViewById(R.id.Your_offer)).setText(nome.substring(1).toUpperCase());
		Ecras.tocar(mercado, R.id.bt_OK);
		// The row lookup by id is the check that the partial name listed him.
		Ecras.linha(lista, caro);

		((EditText) mercado.findViewById(R.id.Your_offer)).setText(nome);
		Ecras.tocar(mercado, R.id.bt_OK);
		int n = lista.getAdapter().getCount();
		// One hit gives "1 Result", any other count "n Results".
		assertEquals(n + (n == 1 ? " Result" : " Results"), texto(mercado, R.id.choose_merc_result));
		Ecras.tocarLinha(lista, Ecras.linha(lista, caro), R.id.bt_c_sell);
		Player_buy_tmarket compra = Ecras.seguinte(mercado, Player_buy_tmarket.class);
		assertEquals(nome, texto(compra, R.id.transf_player_name));

		Ecras.tocar(compra, R.id.bt_transfer_yes);
		AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(aviso.isShowing());
		assertEquals("CAN´T BUY!\nYou don't have enough cash", ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
		// A refused buy starts no activity, and the player's club and the cash stay as they were.
		assertNull(shadowOf(compra).getNextStartedActivity());
		assertEquals(vendedor, numero(compra, "SELECT id_eq FROM jogadores WHERE id_jog = " + caro));
		assertEquals(CAIXA, caixa(compra));
	}
}
