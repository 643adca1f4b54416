package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Online screen as main_game starts it: the score from the coach's saved record, and what the
 * leaderboard and sign-in buttons do with the stand-ins, where nobody is ever signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	@Test
	public void pontuacaoEQuadroSemSessao() throws InterruptedException {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		// The user's coach record set through Treinador, as the end of a season and the matches
		// do, before Loading writes it: a 1st-division title, a 3rd-division title, a cup and
		// three wins give 20 + 13 + 20 + 3 points.
		Estrutura e = ((PassarEstrutura) RuntimeEnvironment.getApplication()).getSomeVariable();
		Treinador treinador = e.db.getEquipa(e.id_eq_player).getManager();
		treinador.addCampeonato_1div();
		treinador.addCampeonato_3div();
		treinador.addTaca();
		for (int i = 0; i < 3; i++) treinador.addN_vitorias();
		main_game jogo = Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);

		Ecras.tocar(jogo, R.id.bt_main_online);
		Online online = Ecras.seguinte(jogo, Online.class);
		assertEquals("Score: 56 points", ((TextView) online.findViewById(R.id.textView1)).getText().toString());

		// leaderboard without signing in: the sign-in popup, no leaderboard
		Ecras.tocar(online, R.id.button1);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals("\n*You need to sign in with a Google+ account\n(red button above)",
				((TextView) popup.getContentView().findViewById(R.id.Tv2)).getText().toString());
		popup.getContentView().findViewById(R.id.bt_pp_skip).performClick();
		assertFalse(popup.isShowing());

		// sign-in through the stand-in fails: the sign-in bar stays, the leaderboard still asks for it
		Ecras.tocar(online, R.id.button_sign_in);
		assertEquals(View.VISIBLE, online.findViewById(R.id.sign_in_bar).getVisibility());
		assertEquals(View.GONE, online.findViewById(R.id.sign_out_bar).getVisibility());
		Ecras.tocar(online, R.id.button1);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertNull(shadowOf(online).getNextStartedActivity());
	}
}
