/*
 * Works with a save file in the app's private storage. The constructor has the given Estrutura
 * load its user data, loadInformacaoes_shared reads a club id from the file, and
 * isSaveExiste_shared reports whether the file exists. The estrutura and load_db fields are set
 * only through their setters, since the constructor does not store e.
 */
package mm.bedamanager15;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SharedData {
	
	private Estrutura estrutura;
	private Load_db load_db;

	public SharedData(Context c, Estrutura e){
		// An IOException from either load is printed and swallowed; if loadUser18 throws,
		// loadUser11 is skipped.
		try {
			e.loadUser18(c);
			e.loadUser11(c);
		} catch (IOException de) {
			de.printStackTrace();
		}
	}
	
	public Estrutura getEstrutura() {
		return estrutura;
	}
	
	public void setE(Estrutura e) {
		this.estrutura = e;
	}
		
	public Load_db getLoad_db() {
		return load_db;
	}
		
	public void setLoad_db(Load_db ld){
		this.load_db = ld;
	}
	
	//Lê o ficheiro que guarda a informação:
	public int loadInformacaoes_shared(Context c){ 		
		// Stays -1 when the file is missing or empty.
		int id_player = -1; 
		
		//Leitura do ficheiro:
		try {
			InputStream instream = c.openFileInput("salveiInfo_shared.txt");
			if (instream != null){
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader bufferedreader = new BufferedReader(inputreader);
				String line;
								    
				try { 
						while (( line = bufferedreader.readLine()) != null){
							// split takes a regex, so the pipe is escaped. Each line needs at
							// least three fields with an integer third, parse errors are not
							// caught here, and only the last line's value is kept.
							String[] a = line.split ("\\|");
							id_player = Integer.parseInt(a[2]);
						}									
				} 
				catch (IOException j) { 
						j.printStackTrace(); }
			}
			try {
				instream.close(); 
				} 
				catch (IOException i) {
				System.out.println("txt_info_nao_fechado");
				i.printStackTrace();
					}	    
		}
		catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)"); }
			
		return id_player;
	}
	
	//Verifica se o ficheiro existe:
	public boolean isSaveExiste_shared(Context c){
		// Opening the file is the whole test: only a FileNotFoundException turns this to false.
		boolean existe = true;
		
		//Leitura do ficheiro:
		try {
			InputStream instream = c.openFileInput("salveiInfo_shared.txt");
										    
										    
			//Fecha
			try {
				instream.close(); 
			} 
			catch (IOException i) {
				System.out.println("txt_info_nao_fechado");
				i.printStackTrace();
			}
		}
			catch (FileNotFoundException e) {
				System.out.println("file not found(Estrutura_info)");
				// Ficheiro nao encontrado
				existe = false;
			}
			return existe;	
	}
}
