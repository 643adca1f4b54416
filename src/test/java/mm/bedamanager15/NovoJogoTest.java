/*
 * Checks starting a new game on both data sets, the coach name rules, saving to the chosen slot,
 * continuing a saved game and the exit menu. dados rebuilds the chosen data set with Load_db, so
 * main_game's texts (ecraPrincipal) and the SQLite tables (verificaTabelas) can be compared with
 * it. Saving writes seven salvei* files, with the slot number in their names, to the app's private
 * storage; verificaSlot3 reads them back line by line. The exit test uses the private texto and
 * tocar overloads that read and click views inside a PopupWindow's content.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new game on both data sets, the coach's name rules, saving to the chosen slot,
 * continuing a saved game and leaving to the start screen. The new game also checks the game
 * data in the SQLite tables Loading wrote, read with the program's SqlHandler_*.
 */
@RunWith(RobolectricTestRunner.class)
public class NovoJogoTest {

	/**
	 * Application context used for the saved files and for Load_db.
	 */
	private final Context c = RuntimeEnvironment.getApplication();

	/**
	 * Base names of the saved files; a save appends the slot number and ".txt".
	 */
	private static final String[] FICHEIROS = {"salveiEquipas", "salveiTreinadores", "salveiJogadores",
			"salveiEstadios", "salveiInfo", "salveiResultados", "salveiResultados_taca"};

	private static String texto(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// the popup AlertDialog on top
	private static String mensagem() {
		// Returns the message of the latest dialog, which must still be showing.
		AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		return ((TextView) popup.findViewById(android.R.id.message)).getText().toString();
	}

	// the data set as Start_a_game.loadNew_Game / loadNew_Game_Feb builds it
	private Load_db dados(int fevereiro) throws IOException {
		// Loads in the same order as a new game, and picks the player file by data set, so the
		// derived squads and table match what the screens show.
		Load_db db = new Load_db();
		db.loadEquipas(c);
		db.loadEstadio(c);
		db.loadTreinador(c);
		if (fevereiro == 0) db.loadJogadores(c);
		else db.loadJogadores_feb(c);
		db.loadPlanteis();
		db.OrdenarClassificacao();
		return db;
	}

	private static String ordinal(int n) {
		// Suffix as the place text uses it; 1 gives "1st", 3 gives "3rd", 5 gives "5th".
		return n + (n == 1 ? "st" : n == 2 ? "nd" : n == 3 ? "rd" : "th");
	}

	private static ArrayList<String> linhas(Context c, String ficheiro) throws IOException {
		ArrayList<String> l = new ArrayList<String>();
		// openFileInput reads from the app's private files directory, where the save writes.
		BufferedReader r = new BufferedReader(new InputStreamReader(c.openFileInput(ficheiro)));
		for (String s = r.readLine(); s != null; s = r.readLine()) l.add(s);
		r.close();
		return l;
	}

	/** main_game's texts: club, coach, place, division, week, cash, next rival, stadium. */
	private static String[] ecraPrincipal(main_game jogo) {
		// The order of these ids fixes the array layout; index 5 is the cash text that the
		// continue test replaces.
		int[] ids = {R.id.main_nome_clube, R.id.main_nome_treinador, R.id.main_posicao, R.id.main_divisao,
				R.id.main_week, R.id.main_dinheiro, R.id.main_next_game, R.id.main_next_stadium};
		String[] t = new String[ids.length];
		for (int i = 0; i < ids.length; i++) t[i] = texto(jogo, ids[i]);
		return t;
	}

	/**
	 * The tables Loading wrote: 60 clubs in five divisions of 12, each with one coach, one
	 * stadium and a squad from which every CPU formation (4-5-1, 5-4-1, 4-4-2, 4-3-3, 3-5-2, a
	 * keeper and a reserve keeper) can be picked; the players are those of the chosen data set.
	 */
	private void verificaTabelas(Context ctx, Load_db db, String treinadorUser, int idUser) {
		SqlHandler_equipa eq = new SqlHandler_equipa(ctx);
		// Each group gives the division, its row count and its distinct ids, so a duplicate id
		// inside a division shows as a lower third column.
		Cursor cur = eq.selectQuery("SELECT divisao, count(*), count(DISTINCT id) FROM equipas GROUP BY divisao");
		int divisoes = 0;
		while (cur.moveToNext()) {
			divisoes++;
			// The divisions must come back numbered 1 to 5 in order, with none missing.
			assertEquals(divisoes, cur.getInt(0));
			assertEquals(12, cur.getInt(1));
			assertEquals(12, cur.getInt(2));
		}
		cur.close();
		assertEquals(5, divisoes);
		HashSet<Integer> ids = new HashSet<Integer>();
		cur = eq.selectQuery("SELECT id FROM equipas");
		while (cur.moveToNext()) ids.add(cur.getInt(0));
		cur.close();
		eq.close();
		// Five divisions of 12 rows, with ids 1 to 60 all present, means the ids are exactly 1 to
		// 60.
		for (int id = 1; id <= 60; id++) assertTrue(ids.contains(id));

		SqlHandler_treinador tr = new SqlHandler_treinador(ctx);
		cur = tr.selectQuery("SELECT id, nome FROM treinadores");
		HashSet<Integer> comTreinador = new HashSet<Integer>();
		while (cur.moveToNext()) {
			// add returns false on a repeated club id, so a club with two coaches fails here.
			assertTrue("two coaches for club " + cur.getInt(0), comTreinador.add(cur.getInt(0)));
			if (cur.getInt(0) == idUser) assertEquals(treinadorUser, cur.getString(1));
		}
		cur.close();
		tr.close();
		assertEquals(61, comTreinador.size()); // 60 clubs and the free coach (id 0)
		// Every club id has a coach; the extra one is id 0.
		assertTrue(comTreinador.containsAll(ids));

		SqlHandler_estadio es = new SqlHandler_estadio(ctx);
		cur = es.selectQuery("SELECT DISTINCT id FROM estadios");
		HashSet<Integer> comEstadio = new HashSet<Integer>();
		while (cur.moveToNext()) comEstadio.add(cur.getInt(0));
		cur.close();
		es.close();
		// The stadium ids must be exactly the club ids.
		assertEquals(ids, comEstadio);

		SqlHandler_jogador jo = new SqlHandler_jogador(ctx);
		HashMap<String, Integer> n = new HashMap<String, Integer>();
		cur = jo.selectQuery("SELECT id_eq, posicao, count(*) FROM jogadores GROUP BY id_eq, posicao");
		while (cur.moveToNext()) n.put(cur.getInt(0) + cur.getString(1), cur.getInt(2));
		cur.close();
		ArrayList<String> plantel = new ArrayList<String>();
		cur = jo.selectQuery("SELECT id_eq, nome FROM jogadores");
		while (cur.moveToNext()) plantel.add(cur.getInt(0) + "|" + cur.getString(1));
		cur.close();
		jo.close();
		String[] pos = {"GK", "DEF", "MED", "ATK"};
		// Two keepers for keeper and reserve, five defenders for 5-4-1, five midfielders for 4-5-1
		// and 3-5-2, three forwards for 4-3-3.
		int[] minimo = {2, 5, 5, 3};
		for (int id : ids) {
			for (int p = 0; p < pos.length; p++) {
				Integer k = n.get(id + pos[p]);
				// A null count means the club has no player in that position at all.
				assertTrue("club " + id + " " + pos[p] + ": " + k, k != null && k >= minimo[p]);
			}
		}
		ArrayList<String> ficheiro = new ArrayList<String>();
		for (Jogador j : db.getJogadores().values()) ficheiro.add(j.getId_equipa() + "|" + j.getNome());
		Collections.sort(plantel);
		Collections.sort(ficheiro);
		// Sorting both lists of "club|name" compares them as multisets, so a duplicated or missing
		// player fails the check.
		assertTrue("the players in the table are not the chosen data set's", ficheiro.equals(plantel));
	}

	@Test
	public void novoJogo_setembroEFevereiro_mainGameMostraOClube_tabelasCom60Clubes() throws Exception {
		// Runs once with data set 0 and once with data set 1 (February).
		for (int fev = 0; fev <= 1; fev++) {
			// division 3, fifth club: club 29
			main_game jogo = Ecras.novoJogo(R.id.bt_save2, "Ana", fev, R.id.bt_choose_team_div3, R.id.bt_ng_team5);

			Load_db db = dados(fev);
			Equipa clube = db.getEquipa(29);
			Resultados primeiro = new Estrutura(1, 1, db).getFixtures(29).get(0);
			// The rival is whichever side of the first fixture is not club 29.
			int rival = primeiro.getEquipa_casa_id() == 29 ? primeiro.getEquipa_visitante_id() : primeiro.getEquipa_casa_id();
			Estadio estadio = db.getEstadios().get(rival);
			// The trailing spaces in the place and division texts are part of what the screen
			// shows.
			String[] esperado = {clube.getNome(), "Ana", ordinal(clube.getLugar()) + " Place ", "3rd Division ", "Week 1",
					"Cash  " + NumberFormat.getIntegerInstance().format(clube.getEurosCaixa()),
					"Next rival: " + db.getEquipa(rival).getNome(),
					"Where: " + estadio.getNome() + " (" + estadio.getLotacao() + ")"};
			String[] mostrado = ecraPrincipal(jogo);
			for (int i = 0; i < esperado.length; i++) assertEquals("data set " + fev, esperado[i], mostrado[i]);

			// The table check runs on the game just started, with Ana as club 29's coach.
			verificaTabelas(jogo, db, "Ana", 29);
		}
	}

	// Saves_ng -> Start_a_game, with the spinner quirk handled as in Ecras.novoJogo
	private Start_a_game nomeDoTreinador() {
		BetheManagerActivity inicio = Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
		Ecras.tocar(inicio, R.id.bt_new_game);
		Saves_ng saves = Ecras.seguinte(inicio, Saves_ng.class);
		Ecras.tocar(saves, R.id.bt_save0);
		// Built from the intent Saves_ng started and only created, so that the spinner's listener
		// is removed before start and resume run.
		ActivityController<Start_a_game> controlo = Robolectric.buildActivity(Start_a_game.class, shadowOf(saves).getNextStartedActivity()).create();
		((Spinner) controlo.get().findViewById(R.id.spinner_db)).setOnItemSelectedListener(null);
		return controlo.start().resume().visible().get();
	}

	@Test
	public void nomeComBarraDuasBarrasOuLinha_avisa_nomeVazioComecaComoTheNewMister() throws Exception {
		// Each name holds one of the three forbidden things: a bar, a double slash or a line
		// break.
		for (String nome : new String[] {"Ana|Rui", "Ana//Rui", "Ana\nRui"}) {
			Start_a_game start = nomeDoTreinador();
			((EditText) start.findViewById(R.id.Your_name)).setText(nome);
			Ecras.tocar(start, R.id.bt_OK);

			assertEquals("Invalid Name (don't use Enter, '|' or '//' key)", mensagem());
			// The name is the assertion's message; no next activity may be started and the screen
			// stays open.
			assertNull(nome, shadowOf(start).getNextStartedActivity());
			assertFalse(start.isFinishing());
		}

		// An empty name still starts the game, with the default coach name.
		main_game jogo = Ecras.novoJogo(R.id.bt_save0, "", 0, R.id.bt_choose_team_div1, R.id.bt_ng_team1);
		assertEquals("The new Mister", texto(jogo, R.id.main_nome_treinador));
		// switching to division 1 wrote the teams' shared copy, and it reads back whole
		Load_db partilhado = new Load_db();
		// The shared copy of the teams must read back all 60 clubs.
		partilhado.load_equipas_shared(c);
		assertEquals(60, partilhado.getEquipas().size());
	}

	@Test
	public void guardar_escreveOSlotEscolhido_tambemDepoisDeUmSubEcra() throws Exception {
		// the fourth slot button hands on gravac 3: main_game names its files salvei*3.txt
		main_game jogo = Ecras.novoJogo(R.id.bt_save3, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);

		Ecras.tocar(jogo, R.id.bt_main_save);
		assertEquals("Game saved", mensagem());
		verificaSlot3();

		// finances reads with the SqlHandlers; main_game closed its own before starting it
		for (String f : FICHEIROS) assertTrue(c.deleteFile(f + "3.txt"));
		Ecras.tocar(jogo, R.id.bt_main_finances);
		finances financas = Ecras.seguinte(jogo, finances.class);
		// Finances must show the same cash as main_game, without the label's prefix.
		assertEquals(texto(jogo, R.id.main_dinheiro), "Cash  " + texto(financas, R.id.finances_cash_num));
		financas.onBackPressed();
		assertTrue(financas.isFinishing());

		Ecras.tocar(jogo, R.id.bt_main_save);
		verificaSlot3();
	}

	private void verificaSlot3() throws IOException {
		// The single info line holds week, season, club and slot: week 1, season 1, club 29, slot
		// 3.
		assertEquals("[1|1|29|3]", linhas(c, "salveiInfo3.txt").toString());
		ArrayList<String> equipas = linhas(c, "salveiEquipas3.txt");
		assertEquals(60, equipas.size());
		// Each team line splits into 30 fields on the bar.
		for (String l : equipas) assertEquals(l, 30, l.split("\\|").length);
		ArrayList<String> treinadores = linhas(c, "salveiTreinadores3.txt");
		assertEquals(61, treinadores.size());
		String treinador29 = null; // name|style|club|...
		// A coach line has the name at field 0 and the club at field 2.
		for (String l : treinadores) if (l.split("\\|")[2].equals("29")) treinador29 = l.split("\\|")[0];
		assertEquals("Ana", treinador29);
		assertEquals(60, linhas(c, "salveiEstadios3.txt").size());
		// At least 18 players per club over 60 clubs.
		assertTrue(linhas(c, "salveiJogadores3.txt").size() >= 60 * 18);
		assertEquals(0, linhas(c, "salveiResultados3.txt").size()); // nothing played yet
		assertFalse(linhas(c, "salveiResultados_taca3.txt").isEmpty()); // the first cup round is drawn
		// no other slot written
		for (String slot : new String[] {"", "1", "2", "4"})
			assertFalse(new File(c.getFilesDir(), "salveiInfo" + slot + ".txt").exists());
	}

	@Test
	public void continuar_listaOsSlots_eAbreOJogoGuardado() throws Exception {
		// division 2, seventh club: club 19, in the second slot (gravac 1: salvei*1.txt)
		main_game jogo = Ecras.novoJogo(R.id.bt_save_1, "Rui", 1, R.id.bt_choose_team_div2, R.id.bt_ng_team7);
		// Captured before the cash change; only the cash entry is replaced below.
		String[] esperado = ecraPrincipal(jogo);
		// the club's cash changes before saving, as a sale does (Player_sell), so the saved cash
		// differs from the data set's
		SqlHandler_equipa eq = new SqlHandler_equipa(jogo);
		eq.executeQuery("UPDATE equipas SET caixa = caixa + 123456 WHERE id = 19");
		eq.close();
		// The expected cash is data set 1's figure for club 19 plus the added 123456.
		esperado[5] = "Cash  " + NumberFormat.getIntegerInstance().format(dados(1).getEquipa(19).getEurosCaixa() + 123456);
		Ecras.tocar(jogo, R.id.bt_main_save);

		BetheManagerActivity inicio = Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
		Ecras.tocar(inicio, R.id.bt_continue_game);
		Saves saves = Ecras.seguinte(inicio, Saves.class);
		int[] slots = {R.id.bt_save0, R.id.bt_save_1, R.id.bt_save2, R.id.bt_save3, R.id.bt_save4};
		// Only slot 1 was saved in this test, so every other slot reads "Empty slot".
		for (int s : slots) {
			if (s == R.id.bt_save_1) assertNotEquals("Empty slot", texto(saves, s));
			else assertEquals("Empty slot", texto(saves, s));
		}

		Ecras.tocar(saves, R.id.bt_save_1);
		// Loading must finish and open main_game with the saved game.
		main_game continuado = Ecras.esperar(Ecras.seguinte(saves, Loading.class), main_game.class);
		assertArrayEquals(esperado, ecraPrincipal(continuado));
		// week, season, club and slot: the next Save writes the same slot again
		SqlHandler_info info = new SqlHandler_info(continuado);
		Cursor cur = info.selectQuery("SELECT * FROM info");
		// The last info row is the one the loaded game uses.
		assertTrue(cur.moveToLast());
		assertEquals("1 1 19 1", cur.getInt(0) + " " + cur.getInt(1) + " " + cur.getInt(2) + " " + cur.getInt(3));
		cur.close();
		info.close();
	}

	@Test
	public void sair_popupNaoFica_menuPrincipalVoltaAoInicio() throws Exception {
		// Slot 4 keeps this game apart from the other tests' slots.
		main_game jogo = Ecras.novoJogo(R.id.bt_save4, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);

		Ecras.tocar(jogo, R.id.bt_main_exit);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals("Are you sure?", texto(popup, R.id.Tv2));
		// No closes the popup, and the game stays open with nothing started.
		tocar(popup, R.id.bt_pp_no);
		assertFalse(popup.isShowing());
		assertNull(shadowOf(jogo).getNextStartedActivity());

		Ecras.tocar(jogo, R.id.bt_main_exit);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Main menu closes the popup, finishes main_game and starts the start screen.
		tocar(popup, R.id.bt_pp_main_menu);
		assertFalse(popup.isShowing());
		BetheManagerActivity inicio = Ecras.seguinte(jogo, BetheManagerActivity.class);
		assertTrue(jogo.isFinishing());
		assertEquals("New game", texto(inicio, R.id.bt_new_game));
	}

	private static String texto(PopupWindow p, int id) {
		return ((TextView) p.getContentView().findViewById(id)).getText().toString();
	}

	private static void tocar(PopupWindow p, int id) {
		((Button) p.getContentView().findViewById(id)).performClick();
		// Idles the main looper so that work posted by the click runs before the asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
