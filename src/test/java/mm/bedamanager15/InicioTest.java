/*
 * Opens the start activity under Robolectric and taps each of its buttons, checking the label and
 * the screen, browser page or popup each one leads to. Next screens are followed through the
 * started intents with the Ecras helpers, and popups are read from the latest dialog. The Continue
 * test runs with no saved files at all, while the empty-slot test first creates an empty slot-1
 * info file, so the slot screens of both Continue and New game are checked on it. The database
 * editor, which no button opens, is started directly.
 */
package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen and the screens and popups its buttons open.
 */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	private BetheManagerActivity abrir() {
		// setup() takes the activity through create, start and resume, so its buttons have their
		// listeners.
		return Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
	}

	private static String mensagem() {
		// Reads the newest dialog, asserts it is on screen and returns its message text; it fails
		// with a cast error if that dialog is not an AlertDialog.
		AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		return ((TextView) popup.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void launcherAbreEcraInicialComCincoBotoes() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher intent must resolve to BetheManagerActivity, so that is the screen the app
		// opens with.
		assertEquals(BetheManagerActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0).activityInfo.name);

		BetheManagerActivity inicio = abrir();
		// Parallel arrays: the button at ids[i] must show textos[i].
		int[] ids = {R.id.bt_new_game, R.id.bt_continue_game, R.id.bt_market, R.id.bt_edit_db, R.id.bt_facebook};
		String[] textos = {"New game", "Continue", "Contact us", "Edit database", "Facebook"};
		for (int i = 0; i < ids.length; i++) {
			Button b = (Button) inicio.findViewById(ids[i]);
			assertEquals(textos[i], b.getText().toString());
			assertEquals(View.VISIBLE, b.getVisibility());
			assertTrue(b.hasOnClickListeners());
		}

		// the external page opens in a browser
		Ecras.tocar(inicio, R.id.bt_facebook);
		Intent pagina = shadowOf(inicio).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pagina.getAction());
		// Only the scheme of the page's address is checked.
		assertEquals("http", pagina.getData().getScheme());
	}

	@Test
	public void continuarSemJogoGuardado_avisaEFicaNoInicio() {
		BetheManagerActivity inicio = abrir();
		Ecras.tocar(inicio, R.id.bt_continue_game);

		// A fresh Robolectric sandbox holds no save files, so Continue only shows this warning.
		assertEquals("You didn't save any game", mensagem());
		assertNull(shadowOf(inicio).getNextStartedActivity());
		// The start screen neither starts another screen nor finishes.
		assertFalse(inicio.isFinishing());
	}

	@Test
	public void ficheiroDoSlotVazio_ContinueENewGameMostramEmptySlot() throws Exception {
		// an info file that exists but holds no line, as an interrupted save leaves it
		RuntimeEnvironment.getApplication().openFileOutput("salveiInfo1.txt", 0).close();
		BetheManagerActivity inicio = abrir();
		Ecras.tocar(inicio, R.id.bt_continue_game);
		Saves continuar = Ecras.seguinte(inicio, Saves.class);
		// Button 1 of the slot screen shows "Empty slot" for an info file with no line, both on
		// the Continue path and on the New game path below.
		assertEquals("Empty slot", ((Button) continuar.findViewById(R.id.bt_save_1)).getText().toString());

		inicio = abrir();
		Ecras.tocar(inicio, R.id.bt_new_game);
		Saves_ng novo = Ecras.seguinte(inicio, Saves_ng.class);
		assertEquals("Empty slot", ((Button) novo.findViewById(R.id.bt_save_1)).getText().toString());
	}

	@Test
	public void contacteNos_abreContactUs_eBackVoltaAoInicio() {
		BetheManagerActivity inicio = abrir();
		Ecras.tocar(inicio, R.id.bt_market);
		ContactUs contacto = Ecras.seguinte(inicio, ContactUs.class);
		assertEquals("Back", ((Button) contacto.findViewById(R.id.bt_contact)).getText().toString());

		// Back starts the start screen again and finishes the contact screen, rather than only
		// returning to it.
		Ecras.tocar(contacto, R.id.bt_contact);
		BetheManagerActivity volta = Ecras.seguinte(contacto, BetheManagerActivity.class);
		assertTrue(contacto.isFinishing());
		assertEquals("New game", ((Button) volta.findViewById(R.id.bt_new_game)).getText().toString());
	}

	@Test
	public void editarBaseDeDados_mostraEmBreve() {
		BetheManagerActivity inicio = abrir();
		Ecras.tocar(inicio, R.id.bt_edit_db);

		// The editor button shows a popup and starts no screen.
		assertEquals("Will be available soon", mensagem());
		assertNull(shadowOf(inicio).getNextStartedActivity());
	}

	@Test
	public void editorDaBaseDeDados_abreOsJogadoresDoClubeTocado() {
		// no button starts the editor yet, so it is opened as the code would open it
		EditDB_chooseTeam equipas = Robolectric.buildActivity(EditDB_chooseTeam.class).setup().get();
		// Taps the team button in list row 4, which is club id 5 as the check below shows.
		Ecras.tocarLinha((ListView) equipas.findViewById(R.id.ListViewEditTeams), 4, R.id.bt_row_team);
		EditDB_choosePlayer jogadores = Ecras.seguinte(equipas, EditDB_choosePlayer.class);
		assertTrue(jogadores.players.size() >= 18);
		// The game's own Load_db, reached through the application, to compare names with the
		// editor's players.
		Load_db jogo = ((PassarEstrutura) jogadores.getApplication()).getSomeVariable().db;
		for (Jogador j : jogadores.players) {
			assertEquals(5, j.getId_equipa());
			// The editor's player with idj has the same name as the game database's player found
			// under idj - 1.
			assertEquals(jogo.getJogadores().get(j.getIdj() - 1).getNome(), j.getNome());
		}
	}
}
