package mm.bedamanager15;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A club has one name on every screen, the one main_game gives it from the data: the
 * Continue and New game slot lists, a transfer-market row and the top scorers name it by its id
 * from their own lists.
 */
@RunWith(RobolectricTestRunner.class)
public class NomesTest {

	@Test
	public void cadaClubeTemOMesmoNomeEmTodosOsEcras() throws Exception {
		// club 19 (division 2) in the second slot, club 29 (division 3) in the third, each saved
		main_game jogo19 = Ecras.novoJogo(R.id.bt_save_1, "Rui", 0, R.id.bt_choose_team_div2, R.id.bt_ng_team7);
		String nome19 = texto(jogo19, R.id.main_nome_clube);
		Ecras.tocar(jogo19, R.id.bt_main_save);
		main_game jogo29 = Ecras.novoJogo(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		String nome29 = texto(jogo29, R.id.main_nome_clube);
		Ecras.tocar(jogo29, R.id.bt_main_save);

		BetheManagerActivity inicio = Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
		Ecras.tocar(inicio, R.id.bt_new_game);
		Saves_ng novo = Ecras.seguinte(inicio, Saves_ng.class);
		assertEquals(nome19, texto(novo, R.id.bt_save_1));
		assertEquals(nome29, texto(novo, R.id.bt_save2));
		Ecras.tocar(inicio, R.id.bt_continue_game);
		Saves continuar = Ecras.seguinte(inicio, Saves.class);
		assertEquals(nome19, texto(continuar, R.id.bt_save_1));
		assertEquals(nome29, texto(continuar, R.id.bt_save2));

		// a scorer of each club heads the season's top scorers
		SqlHandler_jogador jogadores = new SqlHandler_jogador(jogo29);
		jogadores.executeQuery("UPDATE jogadores SET golos_epoca = 9 WHERE id_jog = (SELECT min(id_jog) FROM jogadores WHERE id_eq = 19)");
		jogadores.executeQuery("UPDATE jogadores SET golos_epoca = 8 WHERE id_jog = (SELECT min(id_jog) FROM jogadores WHERE id_eq = 29)");
		jogadores.close();
		Ecras.tocar(jogo29, R.id.bt_main_stats);
		statistics stats = Ecras.seguinte(jogo29, statistics.class);
		Ecras.tocar(stats, R.id.bt_stats_gs);
		Stats_goals_scores marcadores = Ecras.seguinte(stats, Stats_goals_scores.class);
		assertEquals(nome19 + ")", texto(marcadores, R.id.stats_topgoalsscoreres_name1).split(" \\(")[1]);
		assertEquals(nome29 + ")", texto(marcadores, R.id.stats_topgoalsscoreres_name2).split(" \\(")[1]);

		// each game's transfer market lists a player of the other club under that club's name
		assertEquals(nome19, clubeNoMercado(jogo29, 19));
		Ecras.tocar(continuar, R.id.bt_save_1);
		jogo19 = Ecras.esperar(Ecras.seguinte(continuar, Loading.class), main_game.class);
		assertEquals(nome19, texto(jogo19, R.id.main_nome_clube));
		assertEquals(nome29, clubeNoMercado(jogo19, 29));
	}

	/** main_game [Transfers] -> by name: searches a player of the club; the club his row names. */
	private static String clubeNoMercado(main_game jogo, int clube) {
		SqlHandler_jogador jogadores = new SqlHandler_jogador(jogo);
		Cursor c = jogadores.selectQuery("SELECT id_jog, nome FROM jogadores WHERE id_eq = " + clube);
		c.moveToFirst();
		int id = c.getInt(0);
		String nome = c.getString(1);
		c.close();
		jogadores.close();

		Ecras.tocar(jogo, R.id.bt_main_transfers);
		Mercado_transf escolha = Ecras.seguinte(jogo, Mercado_transf.class);
		Ecras.tocar(escolha, R.id.merc_bt_2);
		Choose_mercado mercado = Ecras.seguinte(escolha, Choose_mercado.class);
		((EditText) mercado.findViewById(R.id.Your_offer)).setText(nome);
		Ecras.tocar(mercado, R.id.bt_OK);
		ListView lista = (ListView) mercado.findViewById(R.id.choose_merc_ListView);
		return texto(lista.getAdapter().getView(Ecras.linha(lista, id), null, lista).findViewById(R.id.c_tvalue));
	}

	private static String texto(Activity ecra, int id) {
		return texto(ecra.findViewById(id));
	}

	private static String texto(android.view.View v) {
		return ((TextView) v).getText().toString();
	}
}
