/*
 * Shows a ranked stadium attendance table for one of five divisions, chosen by the "division" int
 * extra. onCreate first calls fillDivisoesID to collect the ids of teams in that division from
 * equipas, then fillEstadios, which reads the estadios rows with those ids into three
 * index-aligned lists. Both handlers are closed before any view is bound. The first twelve rows
 * fill the name and average labels. A division button relaunches this same activity with a new
 * extra and finishes the current one, so each instance fills its lists exactly once.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Attendances extends Activity implements View.OnClickListener
{
	/**
	 * The button whose number equals div gets the orange background and the other four get white,
	 * marking the division on screen.
	 */
	protected Button bt_div1, bt_div2, bt_div3, bt_div4, bt_div5;
	/**
	 * Receive stadium names in query order, so stad1 holds the row with the largest season total.
	 */
	protected TextView stad1, stad2, stad3, stad4, stad5, stad6, stad7, stad8, stad9, stad10, stad11, stad12;
	/**
	 * Each med label shows the average for the stadium in the matching stad label: n_espec divided
	 * by jogos_casa at the same index.
	 */
	protected TextView med1, med2, med3, med4, med5, med6, med7, med8, med9, med10, med11, med12;
	/**
	 * Must be 1 to 5. Any other value matches no branch in the fill methods, leaves every list
	 * empty, and makes the first nomes.get call throw IndexOutOfBoundsException.
	 */
	protected int div;
	SqlHandler_estadio sql_estadio;
	SqlHandler_equipa sql_equipa;
	/**
	 * n_espec, jogos_casa and nomes are parallel: index i of each describes the same estadios row,
	 * because fillEstadios appends to all three in one loop step.
	 */
	private ArrayList<Integer> n_espec = new ArrayList<Integer>();
	private ArrayList<Integer> jogos_casa = new ArrayList<Integer>();
	/**
	 * Team ids of the selected division, in cursor order. fillEstadios reads only the first
	 * twelve.
	 */
	private ArrayList<Integer> id_divisoes = new ArrayList<Integer>();
	private ArrayList<String> nomes = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendances);
		// Bundle.getInt returns 0 when the key is missing, and 0 matches no division branch.
		Bundle extras = getIntent().getExtras();
		div = extras.getInt("division");
		sql_estadio = new SqlHandler_estadio(Attendances.this);
		sql_equipa = new SqlHandler_equipa(Attendances.this);
		// Order matters: fillEstadios builds its IN list from id_divisoes, so it must run after
		// fillDivisoesID. Both need the handlers still open.
		fillDivisoesID();
		fillEstadios();
		// The cursors were already read into the lists and closed, so the handlers are no longer
		// needed once both fills return.
		sql_estadio.close();
		sql_equipa.close();
		bt_div1 = (Button) findViewById(R.id.bt_attendances_div1);
		bt_div2 = (Button) findViewById(R.id.bt_attendances_div2);
		bt_div3 = (Button) findViewById(R.id.bt_attendances_div3);
		bt_div4 = (Button) findViewById(R.id.bt_attendances_div4);
		bt_div5 = (Button) findViewById(R.id.bt_attendances_div5);
		stad1 = (TextView) findViewById(R.id.attendances_sta1);
		stad2 = (TextView) findViewById(R.id.attendances_sta2);
		stad3 = (TextView) findViewById(R.id.attendances_sta3);
		stad4 = (TextView) findViewById(R.id.attendances_sta4);
		stad5 = (TextView) findViewById(R.id.attendances_sta5);
		stad6 = (TextView) findViewById(R.id.attendances_sta6);
		stad7 = (TextView) findViewById(R.id.attendances_sta7);
		stad8 = (TextView) findViewById(R.id.attendances_sta8);
		stad9 = (TextView) findViewById(R.id.attendances_sta9);
		stad10 = (TextView) findViewById(R.id.attendances_sta10);
		stad11 = (TextView) findViewById(R.id.attendances_sta11);
		stad12 = (TextView) findViewById(R.id.attendances_sta12);
		med1 = (TextView) findViewById(R.id.attendances_med1);
		med2 = (TextView) findViewById(R.id.attendances_med2);
		med3 = (TextView) findViewById(R.id.attendances_med3);
		med4 = (TextView) findViewById(R.id.attendances_med4);
		med5 = (TextView) findViewById(R.id.attendances_med5);
		med6 = (TextView) findViewById(R.id.attendances_med6);
		med7 = (TextView) findViewById(R.id.attendances_med7);
		med8 = (TextView) findViewById(R.id.attendances_med8);
		med9 = (TextView) findViewById(R.id.attendances_med9);
		med10 = (TextView) findViewById(R.id.attendances_med10);
		med11 = (TextView) findViewById(R.id.attendances_med11);
		med12 = (TextView) findViewById(R.id.attendances_med12);
		// All five buttons share onClick, which tells them apart by reference.
		bt_div1.setOnClickListener(this);
		bt_div2.setOnClickListener(this);
		bt_div3.setOnClickListener(this);
		bt_div4.setOnClickListener(this);
		bt_div5.setOnClickListener(this);

		// Exactly one branch runs for div in 1 to 5. A value outside that range leaves the buttons
		// with their layout backgrounds.
		if (div == 1)
		{
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_orange);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
		}

		if (div == 2)
		{
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_orange);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
		}

		if (div == 3)
		{
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_orange);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
		}

		if (div == 4)
		{
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_orange);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
		}

		if (div == 5)
		{
			bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
			bt_div5.setBackgroundResource(R.drawable.rounded_corners_orange);
		}

		// At least twelve rows are required: fewer makes get throw, and rows past the twelfth are
		// never shown.
		stad1.setText(nomes.get(0));
		stad2.setText(nomes.get(1));
		stad3.setText(nomes.get(2));
		stad4.setText(nomes.get(3));
		stad5.setText(nomes.get(4));
		stad6.setText(nomes.get(5));
		stad7.setText(nomes.get(6));
		stad8.setText(nomes.get(7));
		stad9.setText(nomes.get(8));
		stad10.setText(nomes.get(9));
		stad11.setText(nomes.get(10));
		stad12.setText(nomes.get(11));

		// Integer division truncates, e.g. 25,001 spectators over 2 home games gives 12,500. A
		// zero home-game count shows 0 instead of throwing ArithmeticException. NumberFormat's
		// integer instance adds the locale's grouping separators. Rows are ranked by season total,
		// not by average, so this column need not be descending.
		if (jogos_casa.get(0) == 0)
			med1.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med1.setText(NumberFormat.getIntegerInstance().format(n_espec.get(0) / jogos_casa.get(0)));
		if (jogos_casa.get(1) == 0)
			med2.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med2.setText(NumberFormat.getIntegerInstance().format(n_espec.get(1) / jogos_casa.get(1)));
		if (jogos_casa.get(2) == 0)
			med3.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med3.setText(NumberFormat.getIntegerInstance().format(n_espec.get(2) / jogos_casa.get(2)));
		if (jogos_casa.get(3) == 0)
			med4.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med4.setText(NumberFormat.getIntegerInstance().format(n_espec.get(3) / jogos_casa.get(3)));
		if (jogos_casa.get(4) == 0)
			med5.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med5.setText(NumberFormat.getIntegerInstance().format(n_espec.get(4) / jogos_casa.get(4)));
		if (jogos_casa.get(5) == 0)
			med6.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med6.setText(NumberFormat.getIntegerInstance().format(n_espec.get(5) / jogos_casa.get(5)));
		if (jogos_casa.get(6) == 0)
			med7.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med7.setText(NumberFormat.getIntegerInstance().format(n_espec.get(6) / jogos_casa.get(6)));
		if (jogos_casa.get(7) == 0)
			med8.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med8.setText(NumberFormat.getIntegerInstance().format(n_espec.get(7) / jogos_casa.get(7)));
		if (jogos_casa.get(8) == 0)
			med9.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med9.setText(NumberFormat.getIntegerInstance().format(n_espec.get(8) / jogos_casa.get(8)));
		if (jogos_casa.get(9) == 0)
			med10.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med10.setText(NumberFormat.getIntegerInstance().format(n_espec.get(9) / jogos_casa.get(9)));
		if (jogos_casa.get(10) == 0)
			med11.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med11.setText(NumberFormat.getIntegerInstance().format(n_espec.get(10) / jogos_casa.get(10)));
		if (jogos_casa.get(11) == 0)
			med12.setText(NumberFormat.getIntegerInstance().format(0));
		else
			med12.setText(NumberFormat.getIntegerInstance().format(n_espec.get(11) / jogos_casa.get(11)));
	}

	@Override
	public void onClick(View v)
	{
		// Each branch writes the chosen division into a fresh Intent for this same class, starts
		// it, and finishes the current instance so the back stack does not grow. Pressing the
		// already selected division still reloads the screen.
		if (v == bt_div1)
		{
			Intent i = new Intent(Attendances.this, Attendances.class);
			div = 1;
			i.putExtra("division", div);
			startActivity(i);
			finish();
		}
		if (v == bt_div2)
		{
			Intent i = new Intent(Attendances.this, Attendances.class);
			div = 2;
			i.putExtra("division", div);
			startActivity(i);
			finish();
		}
		if (v == bt_div3)
		{
			Intent i = new Intent(Attendances.this, Attendances.class);
			div = 3;
			i.putExtra("division", div);
			startActivity(i);
			finish();
		}
		if (v == bt_div4)
		{
			Intent i = new Intent(Attendances.this, Attendances.class);
			div = 4;
			i.putExtra("division", div);
			startActivity(i);
			finish();
		}
		if (v == bt_div5)
		{
			Intent i = new Intent(Attendances.this, Attendances.class);
			div = 5;
			i.putExtra("division", div);
			startActivity(i);
			finish();
		}
	}

	/**
	 * The five branches build the same query and differ only in the div guard. The result depends
	 * on id_divisoes, which fillDivisoesID already limited to the division. "order by 2 desc"
	 * sorts on the second selected column, n_espec_epoc, from largest to smallest.
	 */
	public void fillEstadios()
	{
		String query;

		Cursor cursor;

		if (div == 1)
		{
			// The IN list is built by concatenating the first twelve ids from id_divisoes. It
			// needs at least twelve entries or get throws, and ids past the twelfth are left out.
			// These team ids are compared with estadios.id.
			query = "select nome, n_espec_epoc, jogos_casa from estadios where id in (" + String.valueOf(id_divisoes.get(0)) + ", " + String.valueOf(id_divisoes.get(1)) + ", " + String.valueOf(id_divisoes.get(2)) + ", " + String.valueOf(id_divisoes.get(3)) + ", " + String.valueOf(id_divisoes.get(4)) + ", " + String.valueOf(id_divisoes.get(5)) + ", " + String.valueOf(id_divisoes.get(6)) + ", " + String.valueOf(id_divisoes.get(7)) + ", " + String.valueOf(id_divisoes.get(8)) + ", " + String.valueOf(id_divisoes.get(9)) + ", " + String.valueOf(id_divisoes.get(10)) + ", " + String.valueOf(id_divisoes.get(11)) + ") order by 2 desc";
			cursor = sql_estadio.selectQuery(query);
			// The three adds happen together in each step, so the lists keep the same length and
			// stay aligned. They are never cleared, so calling this method twice would append a
			// second copy of the rows.
			while (cursor.moveToNext())
			{
				nomes.add(cursor.getString(0));
				n_espec.add(cursor.getInt(1));
				jogos_casa.add(cursor.getInt(2));
			}
			// The cursor is closed here, before onCreate closes sql_estadio.
			cursor.close();
		}

		if (div == 2)
		{
			query = "select nome, n_espec_epoc, jogos_casa from estadios where id in (" + String.valueOf(id_divisoes.get(0)) + ", " + String.valueOf(id_divisoes.get(1)) + ", " + String.valueOf(id_divisoes.get(2)) + ", " + String.valueOf(id_divisoes.get(3)) + ", " + String.valueOf(id_divisoes.get(4)) + ", " + String.valueOf(id_divisoes.get(5)) + ", " + String.valueOf(id_divisoes.get(6)) + ", " + String.valueOf(id_divisoes.get(7)) + ", " + String.valueOf(id_divisoes.get(8)) + ", " + String.valueOf(id_divisoes.get(9)) + ", " + String.valueOf(id_divisoes.get(10)) + ", " + String.valueOf(id_divisoes.get(11)) + ") order by 2 desc";
			cursor = sql_estadio.selectQuery(query);
			while (cursor.moveToNext())
			{
				nomes.add(cursor.getString(0));
				n_espec.add(cursor.getInt(1));
				jogos_casa.add(cursor.getInt(2));
			}
			cursor.close();
		}

		if (div == 3)
		{
			query = "select nome, n_espec_epoc, jogos_casa from estadios where id in (" + String.valueOf(id_divisoes.get(0)) + ", " + String.valueOf(id_divisoes.get(1)) + ", " + String.valueOf(id_divisoes.get(2)) + ", " + String.valueOf(id_divisoes.get(3)) + ", " + String.valueOf(id_divisoes.get(4)) + ", " + String.valueOf(id_divisoes.get(5)) + ", " + String.valueOf(id_divisoes.get(6)) + ", " + String.valueOf(id_divisoes.get(7)) + ", " + String.valueOf(id_divisoes.get(8)) + ", " + String.valueOf(id_divisoes.get(9)) + ", " + String.valueOf(id_divisoes.get(10)) + ", " + String.valueOf(id_divisoes.get(11)) + ") order by 2 desc";
			cursor = sql_estadio.selectQuery(query);
			while (cursor.moveToNext())
			{
				nomes.add(cursor.getString(0));
				n_espec.add(cursor.getInt(1));
				jogos_casa.add(cursor.getInt(2));
			}
			cursor.close();
		}

		if (div == 4)
		{
			query = "select nome, n_espec_epoc, jogos_casa from estadios where id in (" + String.valueOf(id_divisoes.get(0)) + ", " + String.valueOf(id_divisoes.get(1)) + ", " + String.valueOf(id_divisoes.get(2)) + ", " + String.valueOf(id_divisoes.get(3)) + ", " + String.valueOf(id_divisoes.get(4)) + ", " + String.valueOf(id_divisoes.get(5)) + ", " + String.valueOf(id_divisoes.get(6)) + ", " + String.valueOf(id_divisoes.get(7)) + ", " + String.valueOf(id_divisoes.get(8)) + ", " + String.valueOf(id_divisoes.get(9)) + ", " + String.valueOf(id_divisoes.get(10)) + ", " + String.valueOf(id_divisoes.get(11)) + ") order by 2 desc";
			cursor = sql_estadio.selectQuery(query);
			while (cursor.moveToNext())
			{
				nomes.add(cursor.getString(0));
				n_espec.add(cursor.getInt(1));
				jogos_casa.add(cursor.getInt(2));
			}
			cursor.close();
		}

		if (div == 5)
		{
			query = "select nome, n_espec_epoc, jogos_casa from estadios where id in (" + String.valueOf(id_divisoes.get(0)) + ", " + String.valueOf(id_divisoes.get(1)) + ", " + String.valueOf(id_divisoes.get(2)) + ", " + String.valueOf(id_divisoes.get(3)) + ", " + String.valueOf(id_divisoes.get(4)) + ", " + String.valueOf(id_divisoes.get(5)) + ", " + String.valueOf(id_divisoes.get(6)) + ", " + String.valueOf(id_divisoes.get(7)) + ", " + String.valueOf(id_divisoes.get(8)) + ", " + String.valueOf(id_divisoes.get(9)) + ", " + String.valueOf(id_divisoes.get(10)) + ", " + String.valueOf(id_divisoes.get(11)) + ") order by 2 desc";
			cursor = sql_estadio.selectQuery(query);
			while (cursor.moveToNext())
			{
				nomes.add(cursor.getString(0));
				n_espec.add(cursor.getInt(1));
				jogos_casa.add(cursor.getInt(2));
			}
			cursor.close();
		}
	}

	/**
	 * Selects the ids of teams whose divisao equals div. The query has no ORDER BY, so the ids
	 * come in whatever order the database returns, and that order only decides which twelve reach
	 * fillEstadios. fillEstadios then re-sorts them by attendance.
	 */
	public void fillDivisoesID()
	{
		String query;

		Cursor cursor;
		if (div == 1)
		{
			query = "select id from equipas where divisao = 1";
			cursor = sql_equipa.selectQuery(query);
			// Appends every matching id. An empty result leaves id_divisoes empty, and
			// fillEstadios then throws on its first get.
			while (cursor.moveToNext())
				id_divisoes.add(cursor.getInt(0));
			cursor.close();
		}

		if (div == 2)
		{
			query = "select id from equipas where divisao = 2";
			cursor = sql_equipa.selectQuery(query);
			while (cursor.moveToNext())
				id_divisoes.add(cursor.getInt(0));
			cursor.close();
		}

		if (div == 3)
		{
			query = "select id from equipas where divisao = 3";
			cursor = sql_equipa.selectQuery(query);
			while (cursor.moveToNext())
				id_divisoes.add(cursor.getInt(0));
			cursor.close();
		}

		if (div == 4)
		{
			query = "select id from equipas where divisao = 4";
			cursor = sql_equipa.selectQuery(query);
			while (cursor.moveToNext())
				id_divisoes.add(cursor.getInt(0));
			cursor.close();
		}

		if (div == 5)
		{
			query = "select id from equipas where divisao = 5";
			cursor = sql_equipa.selectQuery(query);
			while (cursor.moveToNext())
				id_divisoes.add(cursor.getInt(0));
			cursor.close();
		}
	}
}
