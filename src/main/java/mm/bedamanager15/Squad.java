/*
 * Lists the outfield players of the team given by the "id_player" extra and links to the
 * goalkeeper and contract views of the same squad. onCreate opens the player database handler,
 * reads defenders, midfielders and attackers into Jogador objects through fillPlayersList, closes
 * the handler, and hands the list to a custom adapter. The goalkeeper and contract buttons pass
 * the same team id onward and finish this screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Squad extends Activity implements View.OnClickListener{
	protected Button bt_fp;
	protected Button bt_gk;
	protected Button bt_contract;
	int id_eq_player;
	SqlHandler_jogador sql_jogador;
	/**
	 * Filled only by fillPlayersList and used as the list view's data.
	 */
	private ArrayList<Jogador> fp = new ArrayList<Jogador>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fieldplayers);

		id_eq_player = this.getIntent().getExtras().getInt("id_player");
		sql_jogador = new SqlHandler_jogador(this);
		fillPlayersList();
		// Closed only after fillPlayersList has copied every row into Jogador objects and closed
		// its cursor.
		sql_jogador.close();

		bt_fp = (Button) findViewById(R.id.bt_fp_fAtt);
		bt_gk = (Button) findViewById(R.id.bt_fp_gkatt);
		bt_contract = (Button) findViewById(R.id.bt_fp_ctc);
		bt_fp.setOnClickListener(this);
		bt_gk.setOnClickListener(this);
		bt_contract.setOnClickListener(this);

		ListView lv1 = (ListView) findViewById(R.id.ListViewfp);
		lv1.setAdapter(new MyCustomAdapter(this, fp));

	}

	public void onClick(View v) {
		if (v == bt_gk){
			Intent i = new Intent(this, Squad_gk.class);
			// Emptied before leaving, since finish() follows and the list is not shown again.
			fp.clear();
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			finish();
		}

		if (v == bt_contract){
			Intent i = new Intent(this, Squad_contracts.class);
			fp.clear();
			i.putExtra("id_player", id_eq_player);
			startActivity(i);
			finish();
		}
	}


	public void fillPlayersList() {
		// Three selections joined with UNION ALL, one per position DEF, MED and ATK; rows with any
		// other posicao are not selected.
		String query = "SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'DEF' "
				+ "UNION ALL "
				+ "SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'MED' "
				+ "UNION ALL "
				+ "SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'ATK'";
		Cursor cursor = sql_jogador.selectQuery(query);
		while (cursor.moveToNext())
		{
			int id = cursor.getInt(0);
			int id_j = cursor.getInt(1);
			String nome = cursor.getString(2);
			String pos = cursor.getString(3);
			// Columns 4 to 9 are passed to the Jogador constructor in table order.
			int attr4 = cursor.getInt(4);
			int attr5 = cursor.getInt(5);
			int attr6 = cursor.getInt(6);
			int attr7 = cursor.getInt(7);
			int attr8 = cursor.getInt(8);
			int attr9 = cursor.getInt(9);
			Jogador jogador = new Jogador(id, id_j, nome, pos, attr4, attr5, attr6, attr7, attr8, attr9);
			jogador.setFitness(cursor.getDouble(10));
			jogador.setGolos_epoca(cursor.getInt(11));
			// Column 12 is skipped; games played come from column 13.
			jogador.setJogos_epoca(cursor.getInt(13));
			fp.add(jogador);
		}
		cursor.close();
	}
}
