package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: walks from screen to screen as a user does, starting each screen from the Intent
 * that the previous one started.
 */
public class Ecras {

	/** Takes the Intent that from started, checks its screen and starts that screen. */
	public static <T extends Activity> T seguinte(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started after " + from.getClass().getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps a button of the screen. */
	public static void tocar(Activity screen, int id) {
		((Button) screen.findViewById(id)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls a list to a row and taps the view id inside that row (e.g. a row's Sell/Buy button). */
	public static void tocarLinha(ListView lista, int linha, int id) {
		lista.setSelection(linha);
		shadowOf(Looper.getMainLooper()).idle();
		lista.getChildAt(linha - lista.getFirstVisiblePosition()).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row of a list of found players whose player has this id. */
	public static int linha(ListView lista, int idJogador) {
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			if ((Integer) lista.getAdapter().getItem(i) == idJogador) return i;
		}
		throw new AssertionError("player " + idJogador + " not listed");
	}

	/** Lets a screen's AsyncTask run to its end and returns the screen it then starts. */
	public static <T extends Activity> T esperar(Activity loading, Class<T> screen) throws InterruptedException {
		for (int i = 0; i < 6000 && shadowOf(loading).peekNextStartedActivity() == null; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return seguinte(loading, screen);
	}

	/**
	 * A new game from the start screen: slot button, coach's name, data set (0 September, 1
	 * February), division button and club button of ng_choose_team; ends on main_game.
	 */
	public static main_game novoJogo(int slot, String nome, int dados, int divisao, int clube) throws InterruptedException {
		return esperar(seguinte(escolherClube(slot, nome, dados, divisao, clube), Loading.class), main_game.class);
	}

	/**
	 * novoJogo up to the club button: ng_choose_team has put the game state in the Application
	 * (PassarEstrutura) and asked for Loading, which has not run yet.
	 */
	public static ng_choose_team escolherClube(int slot, String nome, int dados, int divisao, int clube) {
		BetheManagerActivity inicio = Robolectric.buildActivity(BetheManagerActivity.class).setup().get();
		tocar(inicio, R.id.bt_new_game);
		Saves_ng saves = seguinte(inicio, Saves_ng.class);
		tocar(saves, slot);
		// Robolectric's spinner calls its listener on every setSelection, even an unchanged one, and
		// Start_a_game's listener calls setSelection: on a device that settles, here it never ends.
		// The listener only selects again what is selected, so it is taken off before the screen shows.
		ActivityController<Start_a_game> controlo = Robolectric.buildActivity(Start_a_game.class, shadowOf(saves).getNextStartedActivity()).create();
		Start_a_game start = controlo.get();
		Spinner dadosSpinner = (Spinner) start.findViewById(R.id.spinner_db);
		dadosSpinner.setOnItemSelectedListener(null);
		controlo.start().resume().visible();
		((EditText) start.findViewById(R.id.Your_name)).setText(nome);
		dadosSpinner.setSelection(dados);
		tocar(start, R.id.bt_OK);
		ng_choose_team escolha = seguinte(start, ng_choose_team.class);
		if (divisao != R.id.bt_choose_team_div3) {
			tocar(escolha, divisao);
			escolha = seguinte(escolha, ng_choose_team.class);
		}
		tocar(escolha, clube);
		return escolha;
	}

	/**
	 * The pre-match screens from Fix_tactics as a user taps them: 2 goalkeepers and 16 outfield
	 * players (up to 6 defenders, up to 6 midfielders, the rest attackers) for the 18, a 1-4-4-2
	 * eleven, the first listed player as captain and free-kick taker; returns the tactic screen
	 * that Fix_start_captain starts (Fix_Tactic, or Fix_Tactic_taca for a cup tie).
	 */
	public static <T extends Activity> T escalar(Fix_tactics gks, Class<T> tactica) {
		Estrutura e = ((PassarEstrutura) gks.getApplication()).getSomeVariable();
		int def = 0, med = 0;
		for (Jogador j : e.db.getEquipa(e.id_eq_player).getJogadores()) {
			if (j.getPosicao().equals("DEF")) def++;
			if (j.getPosicao().equals("MED")) med++;
		}
		def = Math.min(def, 6);
		med = Math.min(med, 6);
		marcar(gks, R.id.ListViewgk_s, R.id.cb_gk_s, 2);
		tocar(gks, R.id.bt_fx_def_s);
		Fix_tatctics_fp fp = seguinte(gks, Fix_tatctics_fp.class);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, def);
		tocar(fp, R.id.bt_fx_med_fps);
		fp = seguinte(fp, Fix_tatctics_fp.class);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, med);
		tocar(fp, R.id.bt_fx_atk_fps);
		fp = seguinte(fp, Fix_tatctics_fp.class);
		marcar(fp, R.id.ListViewfp_s, R.id.cb_fp_s, 16 - def - med);
		assertEquals(18, e.user18.size());
		tocar(fp, R.id.bt_fix_fp_numj2);

		Fix_start_eleven gk = seguinte(fp, Fix_start_eleven.class);
		marcar(gk, R.id.ListViewgk_s, R.id.cb_gk_s, 1);
		tocar(gk, R.id.bt_fx_def_s);
		Fix_start_eleven_fp onze = seguinte(gk, Fix_start_eleven_fp.class);
		marcar(onze, R.id.ListViewfp_s, R.id.cb_fp_s, 4);
		tocar(onze, R.id.bt_fx_med_fps);
		onze = seguinte(onze, Fix_start_eleven_fp.class);
		marcar(onze, R.id.ListViewfp_s, R.id.cb_fp_s, 4);
		tocar(onze, R.id.bt_fx_atk_fps);
		onze = seguinte(onze, Fix_start_eleven_fp.class);
		marcar(onze, R.id.ListViewfp_s, R.id.cb_fp_s, 2);
		assertEquals(11, e.user11.size());
		tocar(onze, R.id.bt_fix_fp_numj2);

		Fix_start_captain capitao = seguinte(onze, Fix_start_captain.class);
		marcar(capitao, R.id.ListViewfp_capt, R.id.cb_capt, 1);
		marcar(capitao, R.id.ListViewfp_capt, R.id.cb_fk, 1);
		tocar(capitao, R.id.bt_captain_next);
		return seguinte(capitao, tactica);
	}

	/** Taps the box of the first n rows of a list (rows made by the list's own adapter). */
	private static void marcar(Activity ecra, int lista, int caixa, int n) {
		ListView lv = (ListView) ecra.findViewById(lista);
		for (int i = 0; i < n; i++)
			lv.getAdapter().getView(i, null, lv).findViewById(caixa).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first column of the first row a query gives; the handler is closed after. */
	public static int numero(SqlHandler sql, String consulta) {
		Cursor c = sql.selectQuery(consulta);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		sql.close();
		return n;
	}
}
