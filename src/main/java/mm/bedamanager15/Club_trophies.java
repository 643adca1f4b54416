/*
 * Shows a trophy ranking of either clubs or managers, picked by the "op" extra: 1 lists teams and
 * 2 lists managers. Each branch opens its SQLite handler and calls a fill method that runs an
 * ordered SELECT and builds one model object per row into a list. The branch then closes the
 * handler and hands the list to a custom list adapter. Any other op value leaves the title, legend
 * and list as the layout defines them.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Club_trophies extends Activity {
	
	protected TextView titulo, leg;
	/**
	 * Copied from the "op" extra; only the values 1 and 2 trigger any loading.
	 */
	protected int op1;
	/**
	 * The fill methods append rows to these lists, which start empty, so calling a fill method
	 * twice would list every row twice.
	 */
	private ArrayList<Equipa> equipas = new ArrayList<Equipa>();
	private ArrayList<Treinador> treinadores = new ArrayList<Treinador>();
	
	SqlHandler_equipa sql_equipa;
	SqlHandler_treinador sql_treinador;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_trophies);
		
		// getInt returns 0 when the key is absent, which matches neither branch and leaves the
		// list empty.
		op1 = getIntent().getExtras().getInt("op");
		
		titulo= (TextView)findViewById(R.id.club_trophies_titulo);
		leg= (TextView)findViewById(R.id.club_trohpies_team);
		
		// sql_equipa must be assigned before fillEquipas runs because the method reads the field,
		// and the handler is closed only after the cursor has been consumed.
		if(op1==1){
			// ABRIR base de dados equipas
			sql_equipa = new SqlHandler_equipa(this);
			
			// Coloca as equipas da DB no Arraylist
			fillEquipas();
			// Fecha base de dados
			sql_equipa.close();
			
			titulo.setText("CLUB TROPHIES");
			leg.setText("Team");
			
			ListView lv1 = (ListView) findViewById(R.id.ListViewclubT);
			lv1.setAdapter(new MyCustomAdapter_clubT(this, equipas));
		}
		
		if(op1==2){
			// ABRIR base de dados treinadores
			sql_treinador = new SqlHandler_treinador(this);

			// Coloca os treinadores da DB no Arraylist
			fillTreinadores();
			// Fecha base de dados
			sql_treinador.close();
			
			titulo.setText("Manager's Trophies");
			leg.setText("Manager");
			
			ListView lv1 = (ListView) findViewById(R.id.ListViewclubT);
			lv1.setAdapter(new MyCustomAdapter_manT(this, treinadores));
		}
	}
	
	/**
	 * The rows arrive ranked by campeonatos1, with n_tacas and then campeonatos2 to campeonatos5
	 * breaking ties. For example, two teams with equal campeonatos1 are ordered by their n_tacas,
	 * the higher one first.
	 */
	public void fillEquipas(){
		int id;
		String n, n2, n3;
		int i2, i3, i4, i5, temp3, i7, i8, i9, i10, i11, i12, i13;
		boolean i14,i25;
		int i15, i16, i17, i18, i19, i20, i21, i22, i23, i24, rg, budget;
		
		// Executar string de Query
		String query = "SELECT * FROM equipas ORDER BY campeonatos1 desc, n_tacas desc, campeonatos2 desc, campeonatos3 desc,campeonatos4 desc, campeonatos5 desc";
		// Guarda resultados da query
		Cursor cursor = sql_equipa.selectQuery(query);
		
		// Values are read by column position from SELECT *, so any change to the table's column
		// order shifts every value passed to Equipa.
		while(cursor.moveToNext()) {
				id = cursor.getInt(0);
				n = cursor.getString(1);
				n2 = cursor.getString(2);
				n3 = cursor.getString(3);
				i2 = cursor.getInt(4);
				i3 = cursor.getInt(5);
				i4 = cursor.getInt(6);
				i5 = cursor.getInt(7);
				temp3 = cursor.getInt(8);
				i7 = cursor.getInt(9);
				i8 = cursor.getInt(10);
				i9 = cursor.getInt(11);
				i10 = cursor.getInt(12);
				i11 = cursor.getInt(13);
				i12 = cursor.getInt(14);
				i13 = cursor.getInt(15);
				// Only a stored 1 becomes true; 0 or any other integer becomes false.
				if(cursor.getInt(16)==1)
					i14=true;
				else
					i14=false;
				i15 = cursor.getInt(17);
				i16 = cursor.getInt(18);
				i17 = cursor.getInt(19);
				i18 = cursor.getInt(20);
				i19 = cursor.getInt(21);
				i20 = cursor.getInt(22);
				i21 = cursor.getInt(23);
				i22 = cursor.getInt(24);
				i23 = cursor.getInt(25);
				i24 = cursor.getInt(26);
				if(cursor.getInt(27)==1)
					i25 = true;
				else
					i25 = false;
				rg = cursor.getInt(28);
				// Budget comes from column 32; columns 29 to 31 are not read.
				budget = cursor.getInt(32);
				
				Equipa eqs = new Equipa(id, n, n2, n3, i2, i3, i4, i5, temp3,
						i7, i8, i9, i10, i11, i12, i13, i14, i15, i16, i17, i18,
						i19, i20, i21, i22, i23, i24, i25, rg, budget);
				
				equipas.add(eqs);
		}
		// fecha cursor
		cursor.close();
	}
	
	/**
	 * Same pattern as fillEquipas for the treinadores table, using the same trophy ordering and
	 * reading columns 0 to 13 by position.
	 */
	public void fillTreinadores(){
		String name, n2;
		int id;
		int campeonatos, n_tacas,supercopa,supertacas,champ5leagues,champions;
		int club_trophies,disp_jogadores,finances,inspiracao;
		int ataque;

		// Executar string de Query
		String query = "SELECT * FROM treinadores ORDER BY campeonatos1 desc, n_tacas desc, campeonatos2 desc, campeonatos3 desc, campeonatos4 desc, campeonatos5 desc";
		// Guarda resultados da query
		Cursor cursor = sql_treinador.selectQuery(query);
		
		while(cursor.moveToNext()) {
				name = cursor.getString(1);
				n2 = cursor.getString(2);
				id = cursor.getInt(0);
				
				campeonatos = cursor.getInt(3);
				n_tacas = cursor.getInt(4);
				supercopa = cursor.getInt(5);
				supertacas = cursor.getInt(6);
				champ5leagues = cursor.getInt(7);
				champions = cursor.getInt(8);
				
				
				club_trophies = cursor.getInt(9);
				disp_jogadores = cursor.getInt(10);
				finances = cursor.getInt(11);
				inspiracao = cursor.getInt(12);
				
				ataque = cursor.getInt(13);
                
				// The constructor takes name, n2 and then id, which is a different order from the
				// columns id, name, n2.
				Treinador e = new Treinador(name,n2,id,campeonatos,n_tacas,supercopa,supertacas,champ5leagues,champions,club_trophies,disp_jogadores,finances,inspiracao,ataque);

			
				treinadores.add(e);
		}
		// fecha cursor
		cursor.close();
		
	}
}
