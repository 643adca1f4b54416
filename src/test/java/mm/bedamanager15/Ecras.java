package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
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
		return esperar(seguinte(escolha, Loading.class), main_game.class);
	}
}
