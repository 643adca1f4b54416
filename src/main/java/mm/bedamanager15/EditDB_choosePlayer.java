package mm.bedamanager15;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the players of the team chosen in EditDB_chooseTeam. The team id arrives in the "id"
 * extra, and the Estrutura arrives through the application object.
 */
public class EditDB_choosePlayer extends Activity {
	protected ListView lv1;
	protected ArrayList<Jogador> players = new ArrayList<Jogador>();
	private int id_equipa;
	private Estrutura estrutura;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.editdb_chooseplayer);
	    
	    Bundle extras = getIntent().getExtras();
	    estrutura = ((PassarEstrutura) getApplication()).getSomeVariable();
	    id_equipa = extras.getInt("id");
	    System.out.println(id_equipa);
	    try {
			load_jogadores(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void load_jogadores(Context c) throws IOException{
		// Cleared so that calling the load again does not duplicate players.
		players.clear();
		BufferedReader buffreader = null;
		try {
			 buffreader = new BufferedReader(new InputStreamReader(c.getAssets().open("jogadores.txt"),"ISO-8859-1"));
			String line;
			String[] splitarray;
			// Player ids run from 1 over every line of the file, as Load_db.loadJogadores hands
			// them out to the game that EditDB_chooseTeam loads.
			int id_jog = 0;
			try {
				while((line = buffreader.readLine()) != null){
					// split takes a regex, so the pipe must be escaped. Otherwise every character
					// would become its own field.
					splitarray=line.split("\\|");
					id_jog++;
					// Only rows whose first field equals the chosen team id are kept. Each row is
					// an asset player line of 9 fields: team id, name, position and 6 integers.
					if(Integer.parseInt(splitarray[0])== id_equipa){
						int id = Integer.parseInt(splitarray[0]);
						String n = splitarray[1];
						String pos = splitarray[2];
						int h = Integer.parseInt(splitarray[3]);
						int con = Integer.parseInt(splitarray[4]);
						int d = Integer.parseInt(splitarray[5]);
						int p = Integer.parseInt(splitarray[6]);
						int a = Integer.parseInt(splitarray[7]);
						int s = Integer.parseInt(splitarray[8]);
						Jogador j = new Jogador(id,id_jog,n,pos,h,con,d,p,a,s);
						players.add(j);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The reader is closed even when reading stopped on an IOException, because that
			// exception is caught above.
			try {
				buffreader.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog)");
		}
	}
	
	
}
