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
			 buffreader = new BufferedReader(new InputStreamReader(c.getAssets().open("treinadores.txt"),"ISO-8859-1"));
			String line;
			String[] splitarray;
			try {
				while((line = buffreader.readLine()) != null){
					// split takes a regex, so the pipe must be escaped. Otherwise every character
					// would become its own field.
					splitarray=line.split("\\|");
					// Only rows whose first field equals the chosen team id are kept. Each kept
					// row must have at least 18 fields, and the numeric ones must parse. Otherwise
					// an unchecked exception escapes this method.
					if(Integer.parseInt(splitarray[0])== id_equipa){
						int id = Integer.parseInt(splitarray[0]);
						int id_jog = Integer.parseInt(splitarray[1]);
						String n = splitarray[2];
						String pos = splitarray[3];
						int h = Integer.parseInt(splitarray[4]);
						int con = Integer.parseInt(splitarray[5]);
						int d = Integer.parseInt(splitarray[6]);
						int p = Integer.parseInt(splitarray[7]);
						int a = Integer.parseInt(splitarray[8]);
						int s = Integer.parseInt(splitarray[9]);
						int z = Integer.parseInt(splitarray[10]);
						int x = Integer.parseInt(splitarray[11]);
						int b = Integer.parseInt(splitarray[12]);
						int y = Integer.parseInt(splitarray[13]);
						double d1 = Double.parseDouble(splitarray[14]);
						double d2 = Double.parseDouble(splitarray[15]);
						int o = Integer.parseInt(splitarray[16]);
						int w = Integer.parseInt(splitarray[17]);
						Jogador j = new Jogador(id,id_jog,n,pos,h,con,d,p,a,s,z,x,b,y,d1,d2,o,w);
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
