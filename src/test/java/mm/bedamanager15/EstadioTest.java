package mm.bedamanager15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;

/**
 * Stadium upgrades and their refusals, and the finances screen, opened from main_game of a new game.
 * The expected figures come from the club and stadium objects the new game built.
 */
@RunWith(RobolectricTestRunner.class)
public class EstadioTest {

	private Equipa clube;

	/** A new game at the club of a division and slot; keeps the club object of the game. */
	private main_game novoJogo(int divisao, int slot, int id) throws InterruptedException {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, divisao, slot);
		Estrutura e = ((PassarEstrutura) RuntimeEnvironment.getApplication()).getSomeVariable();
		assertEquals(id, e.id_eq_player);
		clube = e.db.getEquipa(id);
		return Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);
	}

	@Test
	public void melhorarLotacaoEConforto() throws InterruptedException {
		// club 3: level 9, comfort 3, enough cash for every upgrade
		main_game jogo = novoJogo(R.id.bt_choose_team_div1, R.id.bt_ng_team3, 3);
		Estadio est = clube.getEstadio();
		int lotacao = est.getLotacao(), aumento = est.getAumento_assentos(), custo = est.getAumento_euros(), caixa = clube.getEurosCaixa();
		Ecras.tocar(jogo, R.id.bt_main_stdm);
		stadium estadio = Ecras.seguinte(jogo, stadium.class);
		assertEquals("Seats: " + n(lotacao), texto(estadio, R.id.stadium_seats));
		assertEquals("+" + n(aumento), texto(estadio, R.id.statium_label_seats_num));
		assertEquals(n(custo), texto(estadio, R.id.statium_cost_num));
		assertEquals("Comfort: 3 out of 5 Stars", texto(estadio, R.id.stadium_confort));
		assertEquals(n(4000000), texto(estadio, R.id.statium_cost_num2));
		assertEquals("Cash: " + n(caixa), texto(estadio, R.id.stadium_cash));

		// the box must be ticked first
		Ecras.tocar(estadio, R.id.bt_stadium_confirm);
		assertEquals("If you want to upgrade you must click on check first", mensagem());
		assertNull(shadowOf(estadio).getNextStartedActivity());

		// level 10: more seats, paid from cash, then the top
		((CheckBox) estadio.findViewById(R.id.stadium_checkbox)).setChecked(true);
		Ecras.tocar(estadio, R.id.bt_stadium_confirm);
		estadio = Ecras.seguinte(estadio, stadium.class);
		assertEquals("Seats: " + n(lotacao + aumento), texto(estadio, R.id.stadium_seats));
		assertEquals("Cash: " + n(caixa - custo), texto(estadio, R.id.stadium_cash));
		assertEquals("Fully upgrated", texto(estadio, R.id.statium_cost_num));
		((CheckBox) estadio.findViewById(R.id.stadium_checkbox)).setChecked(true);
		Ecras.tocar(estadio, R.id.bt_stadium_confirm);
		assertEquals("Not possible to upgrade more", mensagem());

		// comfort 4 (4,000,000) and 5 (12,000,000), then the top
		for (int estrelas = 4; estrelas <= 5; estrelas++) {
			((CheckBox) estadio.findViewById(R.id.stadium_checkbox2)).setChecked(true);
			Ecras.tocar(estadio, R.id.bt_stadium_confirm2);
			estadio = Ecras.seguinte(estadio, stadium.class);
			assertEquals("Comfort: " + estrelas + " out of 5 Stars", texto(estadio, R.id.stadium_confort));
		}
		assertEquals("Cash: " + n(caixa - custo - 16000000), texto(estadio, R.id.stadium_cash));
		assertEquals("Fully upgrated", texto(estadio, R.id.statium_cost_num2));
		Ecras.tocar(estadio, R.id.bt_stadium_confirm2);
		assertEquals("Not possible to upgrade more", mensagem());

		// the upgrades are this week's and this year's stadium costs (man_weak, man_year)
		Ecras.tocar(jogo, R.id.bt_main_finances);
		finances financas = Ecras.seguinte(jogo, finances.class);
		assertEquals(n(custo + 16000000), texto(financas, R.id.finances_main_Weaknum));
		assertEquals(n(custo + 16000000), texto(financas, R.id.finances_main_Yearnum));
		assertEquals(n(caixa - custo - 16000000), texto(financas, R.id.finances_cash_num));
	}

	@Test
	public void semDinheiroNaoMelhora() throws InterruptedException {
		// club 51: 1,000,000 in cash, below both upgrade costs, ticked or not
		main_game jogo = novoJogo(R.id.bt_choose_team_div5, R.id.bt_ng_team3, 51);
		int caixa = clube.getEurosCaixa();
		Ecras.tocar(jogo, R.id.bt_main_stdm);
		stadium estadio = Ecras.seguinte(jogo, stadium.class);
		Ecras.tocar(estadio, R.id.bt_stadium_confirm);
		assertEquals("You don't have the enough money to upgrade", mensagem());
		((CheckBox) estadio.findViewById(R.id.stadium_checkbox2)).setChecked(true);
		Ecras.tocar(estadio, R.id.bt_stadium_confirm2);
		assertEquals("You don't have the enough money to upgrade", mensagem());
		assertNull(shadowOf(estadio).getNextStartedActivity());
		assertEquals("Cash: " + n(caixa), texto(estadio, R.id.stadium_cash));
	}

	@Test
	public void financas() throws InterruptedException {
		ng_choose_team escolha = Ecras.escolherClube(R.id.bt_save2, "Ana", 0, R.id.bt_choose_team_div3, R.id.bt_ng_team5);
		Estrutura e = ((PassarEstrutura) RuntimeEnvironment.getApplication()).getSomeVariable();
		// Weeks 1 and 2 played through the game's Estrutura, as Show_game_final advances every
		// division after the user's match and moves the week on; Loading then writes the game.
		for (int semana = 1; semana <= 2; semana++) {
			for (int d = 1; d <= 5; d++) e.avancarJornada(d);
			e.setJornada(semana + 1);
		}
		Equipa c = e.db.getEquipa(e.id_eq_player);
		main_game jogo = Ecras.esperar(Ecras.seguinte(escolha, Loading.class), main_game.class);
		Ecras.tocar(jogo, R.id.bt_main_finances);
		finances f = Ecras.seguinte(jogo, finances.class);
		assertEquals(n(c.getDireitos_tv_weak()), texto(f, R.id.finances_tv_Weaknum));
		assertEquals(n(c.getDireitos_tv_year()), texto(f, R.id.finances_tv_Yearnum));
		assertEquals(n(c.getMerchadising_weak()), texto(f, R.id.finances_merc_Weaknum));
		assertEquals(n(c.getMerchadising_year()), texto(f, R.id.finances_merc_Yearnum));
		assertEquals(n(c.getBilheteira_weak()), texto(f, R.id.finances_ticket_Weaknum));
		assertEquals(n(c.getBilheteira_year()), texto(f, R.id.finances_ticket_Yearnum));
		assertEquals(n(c.getEstadio().getManutencao_weak()), texto(f, R.id.finances_main_Weaknum));
		assertEquals(n(c.getEstadio().getManutencao_year()), texto(f, R.id.finances_main_Yearnum));
		assertEquals(n(c.getSalarios_weak()), texto(f, R.id.finances_wages_Weaknum));
		assertEquals(n(c.getSalarios_year()), texto(f, R.id.finances_wages_Yearnum));
		assertEquals(n(c.getEurosCaixa()), texto(f, R.id.finances_cash_num));
		// two weeks: this year's wages are twice this week's
		assertEquals(n(2 * c.getSalarios_weak()), texto(f, R.id.finances_wages_Yearnum));
	}

	private static String n(int valor) {
		return NumberFormat.getIntegerInstance().format(valor);
	}

	private static String texto(Activity ecra, int id) {
		return ((TextView) ecra.findViewById(id)).getText().toString();
	}

	private static String mensagem() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
