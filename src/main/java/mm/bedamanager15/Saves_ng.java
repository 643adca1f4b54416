/*
 * Builds a screen of five savegame slots and lets the player pick one. In onCreate, each button is
 * labelled by checking whether that slot's info file exists in app-private storage. If it does,
 * the team id is read from the file's last line and mapped to a club name through a fixed list.
 * Slot 0 uses salveiInfo.txt and slots 1 to 4 use salveiInfoN.txt. A tap starts Start_a_game with
 * the slot number under the extra "gravac" and closes this screen. The lifecycle overrides only
 * write log lines.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Saves_ng extends Activity implements View.OnClickListener {
	/**
	 * Log tag used by every lifecycle override below.
	 */
	private String tag = "LifeCycleEvents2";
	/**
	 * Slot buttons 0 to 4; onClick tells them apart by object identity, so each field must hold
	 * the view found for its own slot.
	 */
	protected Button save0, save1, save2, save3, save4;
	private TextView tv;
	/**
	 * Club names, where list position is the team id minus one; filled by fillClubs during
	 * onCreate.
	 */
	private ArrayList<String> clubs = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saves);
		save0 = (Button) findViewById(R.id.bt_save0);
		save1 = (Button) findViewById(R.id.bt_save_1);
		save2 = (Button) findViewById(R.id.bt_save2);
		save3 = (Button) findViewById(R.id.bt_save3);
		save4 = (Button) findViewById(R.id.bt_save4);
		tv = (TextView) findViewById(R.id.save_titulo);
		tv.setText("Select savegame slot");
		// Must run before any findEquipa call below, or clubs is empty and the lookup throws
		// IndexOutOfBoundsException.
		this.fillClubs();
		// This activity is the single listener for all five buttons.
		save0.setOnClickListener(this);
		save1.setOnClickListener(this);
		save2.setOnClickListener(this);
		save3.setOnClickListener(this);
		save4.setOnClickListener(this);
		// A missing file, or one that exists but holds no team id (-1), shows "Empty slot" instead
		// of reaching findEquipa.
		if(this.isSaveExiste0(this)==true){
			// The slot file is opened twice, once by isSaveExiste0 to test existence and again
			// here to read it.
			int id_eq = loadInformacaoes0(this);
			String nome_eq0 = (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
			save0.setText(nome_eq0);
		}
		else{
			String nome_vazio = "Empty slot";
			save0.setText(nome_vazio);
			}
		
		if(this.isSaveExiste1(this)==true){
			int id_eq = loadInformacaoes1(this);
			String nome_eq0 = (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
			save1.setText(nome_eq0);
		}
		else{
			String nome_vazio = "Empty slot";
			save1.setText(nome_vazio);
			}
		
		if(this.isSaveExiste2(this)==true){
			int id_eq = loadInformacaoes2(this);
			String nome_eq0 = (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
			save2.setText(nome_eq0);
		}
		else{
			String nome_vazio = "Empty slot";
			save2.setText(nome_vazio);
			}
		
		if(this.isSaveExiste3(this)==true){
			int id_eq = loadInformacaoes3(this);
			String nome_eq0 = (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
			save3.setText(nome_eq0);
		}
		else{
			String nome_vazio = "Empty slot";
			save3.setText(nome_vazio);
			}
		
		if(this.isSaveExiste4(this)==true){
			int id_eq = loadInformacaoes4(this);
			String nome_eq0 = (id_eq == -1) ? "Empty slot" : findEquipa(id_eq);
			save4.setText(nome_eq0);
		}
		else{
			String nome_vazio = "Empty slot";
			save4.setText(nome_vazio);
			}
	}
	
	/**
	 * É passado o id_user do jogador do jogo guardado e é devolvido a string do nome do clube.
	 * @param id_e 
	 * @return retorna nome do clube
	 */
	
	public String findEquipa(int id_e){
		
		// Ids are 1-based. Id 1 gives index 0, "Bayern München", and id 60 gives index 59, "Steaua
		// București". Id 0, -1 or anything above 60 throws IndexOutOfBoundsException, so the
		// callers in onCreate screen out -1 first.
		return clubs.get(id_e-1);
		
	}
	
		/**
		 * Preenche o ArrayList clubs com o nome dos clubes oficiais
		 */
	
	public void fillClubs() {
		// The order of these 60 adds defines the id-to-name mapping, so inserting or reordering
		// entries relabels existing saves. Calling this again appends duplicates after index 59,
		// which leaves ids 1 to 60 unchanged.
		clubs.add("Bayern München");
		clubs.add("FC Barcelona");
		clubs.add("Real Madrid CF");
		clubs.add("Chelsea FC");
		clubs.add("Manchester City");
		clubs.add("Manchester United");
		clubs.add("Arsenal FC");
		clubs.add("Paris Saint-Germain");
		clubs.add("AS Roma");
		clubs.add("Atlético de Madrid");
		clubs.add("Liverpool FC");
		clubs.add("Borussia Dortmund");
		clubs.add("Juventus FC");
		clubs.add("Tottenham Hotspur");
		clubs.add("AC Milan");
		clubs.add("SS Lazio");
		clubs.add("FC Zenit");
		clubs.add("ACF Fiorentina");
		clubs.add("FC Porto");
		clubs.add("SL Benfica");
		clubs.add("Spartak Moscow");
		clubs.add("Bayer Leverkusen");
		clubs.add("Internazionale FC");
		clubs.add("SSC Napoli");
		clubs.add("Southampton FC");
		clubs.add("Galatasaray SK");
		clubs.add("VfL Wolfsburg");
		clubs.add("Lille OSC");
		clubs.add("Valencia CF");
		clubs.add("VfB Stuttgart");
		clubs.add("Everton FC");
		clubs.add("AS Saint-Étienne");
		clubs.add("Fenerbahce SK");
		clubs.add("FC Dynamo Kyiv");
		clubs.add("Sporting CP");
		clubs.add("Mönchengladbach");
		clubs.add("Newcastle United");
		clubs.add("Besiktas JK");
		clubs.add("Sevilla FC");
		clubs.add("FC Schalke 04");
		clubs.add("Feyenoord");
		clubs.add("CSKA Moskva");
		clubs.add("Athletic Bilbao");
		clubs.add("Ol. de Marseille");
		clubs.add("Ol. Lyonnais");
		clubs.add("Ajax FC");
		clubs.add("FC Basel");
		clubs.add("FC Red Bull Salzburg");
		clubs.add("Shakhtar Donetsk");
		clubs.add("RSC Anderlecht");
		clubs.add("AS Mónaco");
		clubs.add("Dinamo Zagreb");
		clubs.add("Olympiacos FC");
		clubs.add("Panathinaikos");
		clubs.add("PSV Eindhoven");
		clubs.add("FK Partizan");
		clubs.add("Trabzonspor");
		clubs.add("FK Crvena Zvezda");
		clubs.add("Celtic FC");
		clubs.add("Steaua București");
	}
	
		/**
		 * Carrega o id_user do gravamento 0.
		 * @return retorna o id_user do jogador.
		 */
	
	public int loadInformacaoes0(Context c) {
		String line="";
		String[] splits;
		// Stays -1 when the file is missing or has no lines, which onCreate shows as "Empty slot".
		int id_user=-1;
		InputStream instream;
		try {
			instream = c.openFileInput("salveiInfo.txt");
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try {
					// Each line overwrites id_user, so the last line's value is returned. For
					// "x|y|7", splits[2] is "7" and the result is 7. A line with fewer than three
					// fields throws ArrayIndexOutOfBoundsException, and a non-numeric third field
					// throws NumberFormatException; neither is caught in this method.
					while ((line = buffreader.readLine()) != null) {
						splits=null;
						// String.split takes a regular expression, so the pipe must be escaped to
						// split on a literal '|'.
						splits=line.split("\\|");
						id_user=Integer.parseInt(splits[2]);
					}
					} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				// Runs whether or not reading failed. Closing the underlying stream also releases
				// the readers wrapped around it.
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			// Opening failed, so nothing was read and -1 is returned.
			System.out.println("file not found(Estrutura_info)");
		}
		return id_user;
	}
	
		/**
		 * Carrega o id_user do gravamento 1.
		 * @return retorna o id_user do jogador.
		 */
	
	public int loadInformacaoes1(Context c) {
		String line="";
		String[] splits;
		int id_user=-1;
		InputStream instream;
		try {
			// Same steps as loadInformacaoes0, applied to slot 1's file.
			instream = c.openFileInput("salveiInfo1.txt");
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try {
					while ((line = buffreader.readLine()) != null) {
						splits=null;
						splits=line.split("\\|");
						id_user=Integer.parseInt(splits[2]);
					}
					} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
		}
		return id_user;
	}
	
		/**
		 * Carrega o id_user do gravamento 2.
		 * @return retorna o id_user do jogador.
		 */
	
	public int loadInformacaoes2(Context c) {
		String line="";
		String[] splits;
		int id_user=-1;
		InputStream instream;
		try {
			// Same steps as loadInformacaoes0, applied to slot 2's file.
			instream = c.openFileInput("salveiInfo2.txt");
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try {
					while ((line = buffreader.readLine()) != null) {
						splits=null;
						splits=line.split("\\|");
						id_user=Integer.parseInt(splits[2]);
					}
					} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
		}
		return id_user;
	}
	
		/**
		 * Carrega o id_user do gravamento 3.
		 * @return retorna o id_user do jogador.
		 */
	
	public int loadInformacaoes3(Context c) {
		String line="";
		String[] splits;
		int id_user=-1;
		InputStream instream;
		try {
			// Same steps as loadInformacaoes0, applied to slot 3's file.
			instream = c.openFileInput("salveiInfo3.txt");
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try {
					while ((line = buffreader.readLine()) != null) {
						splits=null;
						splits=line.split("\\|");
						id_user=Integer.parseInt(splits[2]);
					}
					} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close(); 
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(SALVEI INFO3)");
		}
		return id_user;
	}
	
		/**
		 * Carrega o id_user do gravamento 4.
		 * @return retorna o id_user do jogador.
		 */
	
	public int loadInformacaoes4(Context c) {
		String line="";
		String[] splits;
		int id_user=-1;
		InputStream instream;
		try {
			// Same steps as loadInformacaoes0, applied to slot 4's file.
			instream = c.openFileInput("salveiInfo4.txt");
			if (instream != null) {
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try {
					while ((line = buffreader.readLine()) != null) {
						splits=null;
						splits=line.split("\\|");
						id_user=Integer.parseInt(splits[2]);
					}
					} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close(); 
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(SALVEI INFO4)");
		}
		return id_user;
	}
	
		/**
		 * Se o gravamento 0 já foi criado é retornado true em caso contrário retorna false.
		 * @param c
		 * @return boolean true se o File esta criado
		 */
	
	public boolean isSaveExiste0(Context c) {
		InputStream instream;
		boolean ficheiro=false;
		try {
			// Existence is tested by opening the file; only FileNotFoundException yields false. A
			// file that opens but fails to close still counts as present.
			instream = c.openFileInput("salveiInfo.txt");
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			// Reached only when openFileInput succeeded, regardless of the close outcome.
			ficheiro=true;
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
			ficheiro=false;
		}
		return ficheiro;
	}
	
		/**
		 * Se o gravamento 1 já foi criado é retornado true em caso contrário retorna false.
		 * @param c
		 * @return boolean true se o File esta criado
		 */
	
	public boolean isSaveExiste1(Context c) {
		InputStream instream;
		boolean ficheiro=false;
		try {
			// Same check as isSaveExiste0 for slot 1's file.
			instream = c.openFileInput("salveiInfo1.txt");
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			ficheiro=true;
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
			ficheiro=false;
		}
		return ficheiro;
	}
	
		/**
		 * Se o gravamento 2 já foi criado é retornado true em caso contrário retorna false.
		 * @param c
		 * @return boolean true se o File esta criado
		 */
	
	public boolean isSaveExiste2(Context c) {
		InputStream instream;
		boolean ficheiro=false;
		try {
			// Same check as isSaveExiste0 for slot 2's file.
			instream = c.openFileInput("salveiInfo2.txt");
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			ficheiro=true;
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
			ficheiro=false;
		}
		return ficheiro;
	}
	
		/**
		 * Se o gravamento 3 já foi criado é retornado true em caso contrário retorna false.
		 * @param c
		 * @return boolean true se o File esta criado
		 */
	
	public boolean isSaveExiste3(Context c) {
		InputStream instream;
		boolean ficheiro=false;
		try {
			// Same check as isSaveExiste0 for slot 3's file.
			instream = c.openFileInput("salveiInfo3.txt");
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			ficheiro=true;
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
			ficheiro=false;
		}
		return ficheiro;
	}
	
		/**
		 * Se o gravamento 4 já foi criado é retornado true em caso contrário retorna false.
		 * @param c
		 * @return boolean true se o File esta criado
		 */
	
	public boolean isSaveExiste4(Context c) {
		InputStream instream;
		boolean ficheiro=false;
		try {
			// Same check as isSaveExiste0 for slot 4's file.
			instream = c.openFileInput("salveiInfo4.txt");
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_info_nao_fechado");
				e.printStackTrace();
			}
			ficheiro=true;
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(Estrutura_info)");
			ficheiro=false;
		}
		return ficheiro;
	}
	
	@Override
	public void onClick(View v) {
		// The ifs are independent, but the buttons are distinct objects, so at most one branch
		// runs per click.
		if (v == save0) {
			int grav=0;
			Intent i= new Intent(this,Start_a_game.class);
			// "gravac" carries the slot number 0 to 4, matching the file each slot's loader reads.
			i.putExtra("gravac", grav);
			startActivity(i);
			// Removing this activity from the back stack means Back from the game screen does not
			// return to the slot picker.
			finish();
		}
		// Same launch as slot 0, with slot number 1.
		if (v == save1) {
			Intent i= new Intent(this,Start_a_game.class);
			int grav=1;
			i.putExtra("gravac", grav);
			startActivity(i);
			finish();
		}
		// Same launch as slot 0, with slot number 2.
		if (v == save2) {
			Intent i= new Intent(this,Start_a_game.class);
			int grav=2;
			i.putExtra("gravac", grav);
			startActivity(i);
			finish();
		}
		// Same launch as slot 0, with slot number 3.
		if (v == save3) {
			Intent i= new Intent(this,Start_a_game.class);
			int grav=3;
			i.putExtra("gravac", grav);
			startActivity(i);
			finish();
		}
		// Same launch as slot 0, with slot number 4.
		if (v == save4) {
			Intent i= new Intent(this,Start_a_game.class);
			int grav=4;
			i.putExtra("gravac", grav);
			startActivity(i);
			finish();
		}
	}
	
	@Override
	public void onStart() {
	super.onStart();
	// Each lifecycle override calls the superclass first, as Activity requires, then logs which
	// event fired under the shared tag.
	Log.d(tag, "In the onStart() event");
	}
	@Override
	public void onRestart() {
	super.onRestart();
	Log.d(tag, "In the onRestart() event");
	}
	@Override
	public void onResume() {
	super.onResume();
	Log.d(tag, "In the onResume() event");
	}
	@Override
	public void onPause() {
	super.onPause();
	Log.d(tag, "In the onPause() event");
	}
	@Override
	public void onStop() {
	super.onStop();
	Log.d(tag, "In the onStop() event");
	}
	@Override
	public void onDestroy() {
	super.onDestroy();
	Log.d(tag, "In the onDestroy() event");
	}
	
	
}
