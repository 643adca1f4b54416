/*
 * Holds the game state in memory and moves it to and from pipe-delimited text. The state is maps
 * of Equipa, Estadio, Treinador and Jogador objects plus five divisao lists. Loaders read either
 * bundled assets (as ISO-8859-1) or app-private files named with _shared, a digit 1–4 or no
 * suffix, and the save methods write the same column layouts back. The usual order is to load all
 * four maps, then call loadPlanteis, which attaches players, coaches and stadiums to each Equipa
 * and files each Equipa into a divisao list. Auctions, coach swaps and standings then change those
 * same shared objects.
 */
package mm.bedamanager15;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Load_db {

	/**
	 * Keyed by each line's column 0. getEquipa, transfers and the coach swaps all use that key as
	 * the team id.
	 */
	private HashMap<Integer, Equipa> equipas;
	/**
	 * Keyed by column 0. loadPlanteis attaches an Estadio to the Equipa whose id equals its
	 * getId_e, so stadium ids must follow team ids.
	 */
	private HashMap<Integer, Estadio> estadios;
	/**
	 * Keyed by getId_equipa (column 2), not by any coach id, so at most one Treinador per team id
	 * survives a load. The swap methods move entries between keys so that each key stays equal to
	 * its coach's team id, and they use key 0 for the coach they deactivate.
	 */
	private HashMap<Integer, Treinador> treinadores;
	/**
	 * Keyed 0..n-1 in file order rather than by any player id. That is what lets saveJogadores
	 * walk get(0) through get(size-1).
	 */
	private HashMap<Integer, Jogador> jogadores;

	/**
	 * Filled only by loadPlanteis and never cleared anywhere in this class. The lists hold the
	 * same Equipa objects as equipas, and several methods here sort them in place.
	 */
	private ArrayList<Equipa> divisao_1;
	private ArrayList<Equipa> divisao_2;
	private ArrayList<Equipa> divisao_3;
	private ArrayList<Equipa> divisao_4;
	/**
	 * Also receives every Equipa whose getDivisao is not 1, 2, 3 or 4.
	 */
	private ArrayList<Equipa> divisao_5;

	/**
	 * id_out holds id_novo_man, the candidate chosen by the last dancaTreinadores or
	 * dancaAfterRefuse call. It is 0 for the inactive coach and -1 when no candidate was chosen.
	 */
	private int id_out;
	/**
	 * id_in holds the team whose coach was dismissed in that same call, or -1 together with
	 * id_out.
	 */
	private int id_in;

	/**
	 * Only creates empty collections; nothing is read until a load method runs, so the getters
	 * return empty maps and lists before that.
	 */
	public Load_db() {
		equipas = new HashMap<Integer, Equipa>();
		estadios = new HashMap<Integer, Estadio>();
		treinadores = new HashMap<Integer, Treinador>();
		jogadores = new HashMap<Integer, Jogador>();
		divisao_1 = new ArrayList<Equipa>();
		divisao_2 = new ArrayList<Equipa>();
		// Goes through the setter, which only stores the reference, so the effect is the same as a
		// direct assignment.
		setDivisao_3(new ArrayList<Equipa>());
		divisao_4 = new ArrayList<Equipa>();
		divisao_5 = new ArrayList<Equipa>();

	}

	/**
	 * Returns the live map, not a copy, so changes a caller makes are seen by every method here
	 * and by the save methods.
	 */
	public HashMap<Integer, Equipa> getEquipas() {
		return equipas;
	}

	public HashMap<Integer, Jogador> getJogadores() {
		return jogadores;
	}

	public HashMap<Integer, Estadio> getEstadios() {
		return estadios;
	}

	public HashMap<Integer, Treinador> getTreinadores() {
		return treinadores;
	}

	/**
	 * The divisao getters follow the same live-reference rule: sorts done in this class reorder
	 * the lists callers already hold.
	 */
	public ArrayList<Equipa> getDivisao_1() {
		return divisao_1;
	}

	public ArrayList<Equipa> getDivisao_2() {
		return divisao_2;
	}

	public ArrayList<Equipa> getDivisao_3() {
		return divisao_3;
	}

	public ArrayList<Equipa> getDivisao_4() {
		return divisao_4;
	}

	public ArrayList<Equipa> getDivisao_5() {
		return divisao_5;
	}

	/**
	 * Replaces the list outright; loadPlanteis and the sorts then work on whatever list was passed
	 * in.
	 */
	public void setDivisao_3(ArrayList<Equipa> divisao_3) {
		this.divisao_3 = divisao_3;
	}

	public void setDivisao_4(ArrayList<Equipa> divisao_4) {
		this.divisao_4 = divisao_4;
	}

	public void setDivisao_5(ArrayList<Equipa> divisao_5) {
		this.divisao_5 = divisao_5;
	}

	/**
	 * Rebuilds equipas from salveiEquipas_shared.txt, which uses the 30-column layout saveEquipas
	 * writes. A line that fails to parse throws out of the method and leaves only the teams read
	 * before it. Unlike the numbered variants, the stream is closed in a finally block.
	 */
	public void load_equipas_shared(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			// Context.openFileInput opens a file in the app's private storage and throws
			// FileNotFoundException when the file is absent; the outer catch turns that into a
			// console message and leaves the map empty.
			InputStream instream = c.openFileInput("salveiEquipas_shared.txt");

			try {
			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				// No charset is given, so the platform default is used, the same one the
				// OutputStreamWriter in saveEquipas uses. That keeps names round-tripping; the
				// asset loaders read ISO-8859-1 instead.
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						// split takes a regex, so the pipe must be escaped; an unescaped "|" would
						// split between every character. split also drops trailing empty fields,
						// so an empty last column shortens the array and index 29 throws
						// ArrayIndexOutOfBoundsException.
						String[] splitarray = line.split("\\|");

						// Columns follow saveEquipas: the id, three text columns, then integers.
						// Column 16 (where CPU is written) and column 27 (where isTaca is written)
						// go through Boolean.parseBoolean, which gives true only for "true" in any
						// case. A non-numeric integer column throws NumberFormatException, which
						// nothing here catches.
						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						// A repeated id in column 0 replaces the earlier Equipa, so the map holds
						// one entry per distinct id.
						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					// A read error ends the loop but keeps the teams already put.
					e.printStackTrace();
				}
			}
			} finally {
			try {
				// Sits in the finally, so this close also runs when parsing throws.
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas_shered)");
		}

	}

	/**
	 * Same parse as load_equipas_shared, reading salveiEquipas1.txt; here close is a plain
	 * statement after the loop instead of a finally.
	 */
	public void load_equipas_continue1(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			InputStream instream = c.openFileInput("salveiEquipas1.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas)");
		}

	}

	/**
	 * Same as load_equipas_continue1, reading salveiEquipas2.txt.
	 */
	public void load_equipas_continue2(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			InputStream instream = c.openFileInput("salveiEquipas2.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas)");
		}

	}

	/**
	 * Same as load_equipas_continue1, reading salveiEquipas3.txt.
	 */
	public void load_equipas_continue3(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			InputStream instream = c.openFileInput("salveiEquipas3.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas)");
		}

	}

	/**
	 * Same as load_equipas_continue1, reading salveiEquipas4.txt.
	 */
	public void load_equipas_continue4(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			InputStream instream = c.openFileInput("salveiEquipas4.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas)");
		}

	}

	/**
	 * Rebuilds estadios from salveiEstadios_shared.txt in the 10-column layout saveEstadios
	 * writes: id, name, then eight integers. The map is cleared first, so a missing file leaves it
	 * empty.
	 */
	public void load_estadios_shared(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c
					.openFileInput("salveiEstadios_shared.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						// The same escaped-pipe split as the team loaders; every column except
						// index 1 must be a plain integer.
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						// Keyed by column 0, the value loadPlanteis compares against Equipa ids.
						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios_shared)");
		}

	}

	/**
	 * Same as load_estadios_shared, reading salveiEstadios1.txt.
	 */
	public void load_estadios_continue1(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c.openFileInput("salveiEstadios1.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios)");
		}

	}

	/**
	 * Same as load_estadios_shared, reading salveiEstadios2.txt.
	 */
	public void load_estadios_continue2(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c.openFileInput("salveiEstadios2.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios)");
		}

	}

	/**
	 * Same as load_estadios_shared, reading salveiEstadios3.txt.
	 */
	public void load_estadios_continue3(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c.openFileInput("salveiEstadios3.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios)");
		}

	}

	/**
	 * Same as load_estadios_shared, reading salveiEstadios4.txt.
	 */
	public void load_estadios_continue4(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c.openFileInput("salveiEstadios4.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios)");
		}

	}

	/**
	 * Rebuilds treinadores from salveiTreinadores_shared.txt in the 14-column layout
	 * saveTreinadores writes: two text columns, then twelve integers.
	 */
	public void load_treinadores_shared(Context c) {

		treinadores.clear();
		try {
			InputStream instream = c
					.openFileInput("salveiTreinadores_shared.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						// Column 2 feeds both the constructor and the map key. A line whose column
						// 2 is 7 lands at key 7, and a later line with 7 replaces it.
						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						// Column 2 is the value saveTreinadores writes from getId_equipa, so after
						// a load each key equals its coach's team id; dancaTreinadores relies on
						// that.
						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Same as load_treinadores_shared, reading salveiTreinadores1.txt.
	 */
	public void load_treinadores_continue1(Context c) {

		treinadores.clear();
		try {
			InputStream instream = c.openFileInput("salveiTreinadores1.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Same as load_treinadores_shared, reading salveiTreinadores2.txt.
	 */
	public void load_treinadores_continue2(Context c) {

		treinadores.clear();
		try {
			InputStream instream = c.openFileInput("salveiTreinadores2.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Same as load_treinadores_shared, reading salveiTreinadores3.txt.
	 */
	public void load_treinadores_continue3(Context c) {

		treinadores.clear();
		try {
			InputStream instream = c.openFileInput("salveiTreinadores3.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Same as load_treinadores_shared, reading salveiTreinadores4.txt.
	 */
	public void load_treinadores_continue4(Context c) {

		treinadores.clear();
		try {
			InputStream instream = c.openFileInput("salveiTreinadores4.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Rebuilds jogadores from salveiJogadores_shared.txt in the 18-column layout saveJogadores
	 * writes. Keys are 0, 1, 2… in line order, so they stay contiguous whatever ids the file
	 * holds.
	 */
	public void load_jogadores_shared(Context c) {

		jogadores.clear();
		// A running map key, independent of both id columns in the file.
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
			InputStream instream = c.openFileInput("salveiJogadores_shared.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						// Column 0 is what saveJogadores writes from getId_equipa, which
						// loadPlanteis compares with Equipa ids; column 1 is written from getIdj.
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
						// Columns 14 and 15 are the only doubles, where saveJogadores writes
						// getMoral and getFitness. Double.parseDouble reads the text Java produced
						// for them, such as "0.75".
						double d1 = Double.parseDouble(splitarray[14]);
						double d2 = Double.parseDouble(splitarray[15]);
						int o = Integer.parseInt(splitarray[16]);
						int w = Integer.parseInt(splitarray[17]);

						Jogador j = new Jogador(id, id_jog, n, pos, h, con, d,
								p, a, s, z, x, b, y, d1, d2, o, w);

						// Example: a three-line file yields keys 0, 1 and 2. A line that fails to
						// parse ends the load with the earlier keys kept.
						jogadores.put(chave_id, j);
						chave_id++;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog_shared)");
		}

	}

	/**
	 * Same as load_jogadores_shared, reading salveiJogadores1.txt.
	 */
	public void load_jogadores_continue1(Context c) {

		jogadores.clear();
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
		InputStream instream = c.openFileInput("salveiJogadores1.txt");

		if (instream != null) {
			// prepare the file for reading
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			String line;

			try {
				while ((line = buffreader.readLine()) != null) {
				String[] splitarray = line.split("\\|");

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

				Jogador j = new Jogador(id, id_jog, n, pos, h, con, d, p, a, s,
							z, x, b, y, d1, d2,o,w);

				jogadores.put(chave_id, j);
				chave_id++;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			instream.close();
		} catch (IOException e) {
			System.out.println("txt_jog_nao_fechado");
			e.printStackTrace();
		}
		} catch (FileNotFoundException e1) {
		System.out.println("file not found(jog)");
		}

	}

	/**
	 * Same as load_jogadores_shared, reading salveiJogadores2.txt.
	 */
	public void load_jogadores_continue2(Context c) {

		jogadores.clear();
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
			InputStream instream = c.openFileInput("salveiJogadores2.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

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

						Jogador j = new Jogador(id, id_jog, n, pos, h, con, d,
								p, a, s, z, x, b, y, d1, d2, o, w);

						jogadores.put(chave_id, j);
						chave_id++;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog)");
		}

	}

	/**
	 * Reads the starting teams from the bundled asset equipas.txt, whose 12 columns are the id,
	 * three text columns and eight integers, using the shorter Equipa constructor. Unlike the slot
	 * loaders, a missing asset or a bad line throws to the caller.
	 */
	public void loadEquipas(final Context c) throws IOException {

		// abrir o ficheiro txt das equipas
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				c.getAssets().open("equipas.txt"), "ISO-8859-1"));

		// Cleared only after the asset has opened, so a missing asset leaves the previous teams in
		// place.
		equipas.clear();

		// Loops until readLine returns null at end of file.
		for (;;) {
			String strRead = reader.readLine();
			if (strRead == null)
				break;

			String[] splitarray = strRead.split("\\|");

			Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
					splitarray[1], splitarray[2], splitarray[3],
					Integer.parseInt(splitarray[4]),
					Integer.parseInt(splitarray[5]),
					Integer.parseInt(splitarray[6]),
					Integer.parseInt(splitarray[7]),
					Integer.parseInt(splitarray[8]),
					Integer.parseInt(splitarray[9]),
					Integer.parseInt(splitarray[10]),
					Integer.parseInt(splitarray[11]));

			// Keyed by column 0, like the slot loaders, so the slot files and the asset share one
			// id scheme.
			equipas.put(Integer.parseInt(splitarray[0]), e);
		}
		reader.close();
	}

	/**
	 * Same parse as load_equipas_continue1, reading salveiEquipas.txt, the file with no slot
	 * suffix.
	 */
	public void load_equipas_continue(Context c) {

		// le lista de equipas do ficheiro txt
		equipas.clear();

		try {
			InputStream instream = c.openFileInput("salveiEquipas.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Equipa e = new Equipa(Integer.parseInt(splitarray[0]),
								splitarray[1], splitarray[2], splitarray[3],
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]),
								Integer.parseInt(splitarray[14]),
								Integer.parseInt(splitarray[15]),
								Boolean.parseBoolean(splitarray[16]),
								Integer.parseInt(splitarray[17]),
								Integer.parseInt(splitarray[18]),
								Integer.parseInt(splitarray[19]),
								Integer.parseInt(splitarray[20]),
								Integer.parseInt(splitarray[21]),
								Integer.parseInt(splitarray[22]),
								Integer.parseInt(splitarray[23]),
								Integer.parseInt(splitarray[24]),
								Integer.parseInt(splitarray[25]),
								Integer.parseInt(splitarray[26]),
								Boolean.parseBoolean(splitarray[27]),
								Integer.parseInt(splitarray[28]),
								Integer.parseInt(splitarray[29]));

						equipas.put(Integer.parseInt(splitarray[0]), e);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_equipas_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(equipas)");
		}

	}

	/**
	 * Walks ids 1..size, so team ids must run from 1 with no gaps. MODE_PRIVATE replaces
	 * the file. Open and write errors are printed, not thrown.
	 */
	public void saveEquipas(String filename, Context c) throws IOException {

		// guarda o array de equipas no ficheiro txt indicado

		try {
			// Opened inside the try, so an open failure is printed along with write errors.
			OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(
					filename, Context.MODE_PRIVATE));

			// With keys 1..n, HashMap.get returns the teams in id order, so the file lists them by
			// ascending id whatever the map's iteration order.
			for (int i = 1; i <= equipas.size(); i++) {
				// Fields are joined with '|' and nothing is escaped, so the getNome,
				// getCorPrincipal and getCorSecundaria values must not contain '|' or every later
				// column shifts on reload. The CPU and isTaca booleans concatenate as
				// "true"/"false", which Boolean.parseBoolean reads back.
				out.write(equipas.get(i).getId() + "|" + equipas.get(i).getNome()
						+ "|" + equipas.get(i).getCorPrincipal() + "|"
						+ equipas.get(i).getCorSecundaria() + "|"
						+ equipas.get(i).getRank() + "|"
						+ equipas.get(i).getEurosCaixa() + "|"
						+ equipas.get(i).getPontos() + "|"
						+ equipas.get(i).getGolos_marcados() + "|"
						+ equipas.get(i).getGolos_sofridos() + "|"
						+ equipas.get(i).getVitorias() + "|"
						+ equipas.get(i).getEmpates() + "|"
						+ equipas.get(i).getDerrotas() + "|"
						+ equipas.get(i).getCampeonatos_1div() + "|"
						+ equipas.get(i).getCampeonatos_2div() + "|"
						+ equipas.get(i).getCampeonatos_3div() + "|"
						+ equipas.get(i).getCampeonatos_4div() + "|"
						+ equipas.get(i).CPU + "|"
						+ equipas.get(i).getMerchadising_weak() + "|"
						+ equipas.get(i).getMerchadising_year() + "|"
						+ equipas.get(i).getDireitos_tv_weak() + "|"
						+ equipas.get(i).getDireitos_tv_year() + "|"
						+ equipas.get(i).getBilheteira_weak() + "|"
						+ equipas.get(i).getBilheteira_year() + "|"
						+ equipas.get(i).getTransfers_in() + "|"
						+ equipas.get(i).getTransfers_out() + "|"
						+ equipas.get(i).getSalarios_weak() + "|"
						+ equipas.get(i).getSalarios_year() + "|"
						+ equipas.get(i).isTaca() + "|" + equipas.get(i).getTacas() + "|"
						+ equipas.get(i).getCampeonatos_5div() + "\n");
			}
			// Closing flushes the writer; without it the file can be left empty or cut short.
			out.close();
		} catch (IOException e) {
			System.out.println("error on saveEquipas");
		}

	}

	/**
	 * Reads the bundled estadios.txt, whose 6 columns are the id, a name and four integers, into
	 * the shorter Estadio constructor. The map is cleared only after the asset opens.
	 */
	public void loadEstadio(final Context s) throws IOException {

		// abrir o ficheiro txt dos estadios
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				s.getAssets().open("estadios.txt"), "ISO-8859-1"));

		// Clearing here rather than before the open keeps the old stadiums if the asset is
		// missing.
		estadios.clear();

		for (;;) {
			String strRead = reader.readLine();
			if (strRead == null)
				break;

			String[] splitarray = strRead.split("\\|");

			// Keyed below by column 0, the same id the slot files use.
			Estadio st = new Estadio(Integer.parseInt(splitarray[0]),
					splitarray[1], Integer.parseInt(splitarray[2]),
					Integer.parseInt(splitarray[3]),
					Integer.parseInt(splitarray[4]),
					Integer.parseInt(splitarray[5]));

			estadios.put(Integer.parseInt(splitarray[0]), st);
		}
		reader.close();
	}

	/**
	 * Writes estadios in the 10-column layout the stadium loaders parse, walking keys 1..size. A
	 * missing key makes get(i) null and the write throws NullPointerException, which the
	 * IOException catch does not handle. openFileOutput sits outside the try, so a failure to open
	 * reaches the caller.
	 */
	public void saveEstadios(String filename, Context c) throws IOException {

		// guarda o array de estadios no ficheiro txt indicado

		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(
				filename, Context.MODE_PRIVATE));

		try {
			for (int i = 1; i <= estadios.size(); i++) {
				// The int cast on getN_espectatores_epoca truncates any fraction, so column 5
				// parses with Integer.parseInt on reload.
				out.write(estadios.get(i).getId_e() + "|"
						+ estadios.get(i).getNome() + "|"
						+ estadios.get(i).getLotacao() + "|"
						+ estadios.get(i).getNivel() + "|"
						+ estadios.get(i).getMediaAssistencia() + "|"
						+ (int) estadios.get(i).getN_espectatores_epoca() + "|"
						+ estadios.get(i).getJogos_casa() + "|"
						+ estadios.get(i).getManutencao_weak() + "|"
						+ estadios.get(i).getManutencao_year() + "|"
						+ estadios.get(i).getConforto() + "\n");
			}
			out.close();
		} catch (IOException e) {
			System.out.println("error on saveEstad");
		}

	}

	/**
	 * Same parse as load_estadios_continue1, reading salveiEstadios.txt.
	 */
	public void load_estadios_continue(Context c) {

		// le lista de estadios do ficheiro txt
		estadios.clear();

		try {
			InputStream instream = c.openFileInput("salveiEstadios.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Estadio st = new Estadio(
								Integer.parseInt(splitarray[0]), splitarray[1],
								Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]));

						estadios.put(Integer.parseInt(splitarray[0]), st);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_estadios_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(estadios)");
		}

	}

	/**
	 * Reads the bundled treinadores.txt, whose 3 columns are two text fields and the team id, into
	 * the 3-argument Treinador constructor. The map is cleared only after the asset opens.
	 */
	public void loadTreinador(final Context c) throws IOException {

		// abrir o ficheiro txt dos treinadores
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				c.getAssets().open("treinadores.txt"), "ISO-8859-1"));

		treinadores.clear();

		for (;;) {
			String strRead = reader.readLine();
			if (strRead == null)
				break;

			String[] splitarray = strRead.split("\\|");

			Treinador coach = new Treinador(splitarray[0], splitarray[1],
					Integer.parseInt(splitarray[2]));

			// Keyed by the team id, which sets up the key == getId_equipa rule the swap methods
			// keep.
			treinadores.put(Integer.parseInt(splitarray[2]), coach);
		}
		reader.close();
	}

	/**
	 * Same parse as load_treinadores_continue1, reading salveiTreinadores.txt.
	 */
	public void load_treinadores_continue(Context c) {

		// le lista de treinadores do ficheiro txt
		treinadores.clear();

		try {
			InputStream instream = c.openFileInput("salveiTreinadores.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

						Treinador coach = new Treinador(splitarray[0],
								splitarray[1], Integer.parseInt(splitarray[2]),
								Integer.parseInt(splitarray[3]),
								Integer.parseInt(splitarray[4]),
								Integer.parseInt(splitarray[5]),
								Integer.parseInt(splitarray[6]),
								Integer.parseInt(splitarray[7]),
								Integer.parseInt(splitarray[8]),
								Integer.parseInt(splitarray[9]),
								Integer.parseInt(splitarray[10]),
								Integer.parseInt(splitarray[11]),
								Integer.parseInt(splitarray[12]),
								Integer.parseInt(splitarray[13]));

						treinadores.put(Integer.parseInt(splitarray[2]), coach);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_treinadores_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(trein)");
		}

	}

	/**
	 * Walks keys 0..size-1, so the map must hold exactly those keys, for instance one coach at 0
	 * and teams numbered 1..size-1. A gap makes get(i) null and the write throws
	 * NullPointerException. openFileOutput outside the try passes FileNotFoundException to the
	 * caller.
	 */
	public void saveTreinadores(String filename, Context c) throws IOException {

		// guarda o array de treinadores no ficheiro txt indicado

		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(
				filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < treinadores.size(); i++) {
				// Column 2 is written from getId_equipa and becomes the map key again when the
				// coach loaders read it.
				out.write(treinadores.get(i).getNome_manager() + "|"
						+ treinadores.get(i).getTipo() + "|"
						+ treinadores.get(i).getId_equipa() + "|"
						+ treinadores.get(i).getCampeonatos_1div() + "|"
						+ treinadores.get(i).getCampeonatos_2div() + "|"
						+ treinadores.get(i).getCampeonatos_3div() + "|"
						+ treinadores.get(i).getCampeonatos_4div() + "|"
						+ treinadores.get(i).getCampeonatos_5div() + "|"
						+ treinadores.get(i).getTacas() + "|"
						+ treinadores.get(i).getM_manobra() + "|"
						+ treinadores.get(i).getN_clubes() + "|"
						+ treinadores.get(i).getN_promovido() + "|"
						+ treinadores.get(i).getN_despedido() + "|"
						+ treinadores.get(i).getN_vitorias() + "\n");
			}
			out.close();
		} catch (IOException e) {
			System.out.println("error on saveTreinadores");
		}

	}

	/**
	 * Same parse as load_jogadores_shared, reading salveiJogadores.txt.
	 */
	public void load_jogadores_continue(Context c) {

		jogadores.clear();
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
			InputStream instream = c.openFileInput("salveiJogadores.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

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

						Jogador j = new Jogador(id, id_jog, n, pos, h, con, d,
								p, a, s, z, x, b, y, d1, d2, o, w);

						jogadores.put(chave_id, j);
						chave_id++;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog)");
		}

	}

	/**
	 * Same parse as load_jogadores_shared, reading salveiJogadores3.txt.
	 */
	public void load_jogadores_continue3(Context c) {

		jogadores.clear();
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
			InputStream instream = c.openFileInput("salveiJogadores3.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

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

						Jogador j = new Jogador(id, id_jog, n, pos, h, con, d,
								p, a, s, z, x, b, y, d1, d2, o, w);

						jogadores.put(chave_id, j);
						chave_id++;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog)");
		}

	}

	/**
	 * Same parse as load_jogadores_shared, reading salveiJogadores4.txt.
	 */
	public void load_jogadores_continue4(Context c) {

		jogadores.clear();
		int chave_id = 0;

		// le lista de jogadores do ficheiro txt
		try {
			InputStream instream = c.openFileInput("salveiJogadores4.txt");

			if (instream != null) {
				// prepare the file for reading
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);

				String line;

				try {
					while ((line = buffreader.readLine()) != null) {
						String[] splitarray = line.split("\\|");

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

						Jogador j = new Jogador(id, id_jog, n, pos, h, con, d,
								p, a, s, z, x, b, y, d1, d2, o, w);

						jogadores.put(chave_id, j);
						chave_id++;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				instream.close();
			} catch (IOException e) {
				System.out.println("txt_jog_nao_fechado");
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("file not found(jog)");
		}

	}

	/**
	 * Walks keys 0..size-1, which every player loader produces, and writes the 18 columns in the
	 * order the loaders parse, with the doubles at 14 and 15. openFileOutput outside the try
	 * passes FileNotFoundException to the caller.
	 */
	public void saveJogadores(String filename, Context c) throws IOException {

		// guarda o array de jogadores no ficheiro txt indicado

		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(
				filename, Context.MODE_PRIVATE));
		try {
			for (int i = 0; i < jogadores.size(); i++) {
				// Column 0 is the current team id, so transfers made through transferir_jogador
				// persist through this file.
				out.write(jogadores.get(i).getId_equipa() + "|"
						+ jogadores.get(i).getIdj() + "|"
						+ jogadores.get(i).getNome() + "|"
						+ jogadores.get(i).getPosicao() + "|"
						+ jogadores.get(i).getHandling() + "|"
						+ jogadores.get(i).getConcentration() + "|"
						+ jogadores.get(i).getDefence() + "|"
						+ jogadores.get(i).getPassing() + "|"
						+ jogadores.get(i).getAttacking() + "|"
						+ jogadores.get(i).getSkill() + "|"
						+ jogadores.get(i).getGolos_epoca() + "|"
						+ jogadores.get(i).getGolos_total() + "|"
						+ jogadores.get(i).getJogos_epoca() + "|"
						+ jogadores.get(i).getJogos_total() + "|"
						+ jogadores.get(i).getMoral() + "|"
						+ jogadores.get(i).getFitness() + "|"
						+ jogadores.get(i).getSalario() + "|"
						+ jogadores.get(i).getValor() + "\n");
			}
			out.close();
		} catch (IOException e) {
			System.out.println("error on saveJogadores");
		}

	}

	/**
	 * Reads the bundled jogadores.txt, whose 9 columns are the team id, name, position and six
	 * integers. Keys run from 0 and getIdj values from 1, so right after this load every player's
	 * idj is its key plus one. The map is cleared only after the asset opens.
	 */
	public void loadJogadores(final Context ct) throws IOException {

		// carrega os jogadores para o array de jogadores jogadores.txt
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				ct.getAssets().open("jogadores.txt"), "ISO-8859-1"));

		jogadores.clear();
		int chave_id = 0;
		// Numbering restarts at 1 on every call, so idj values are unique only within one load.
		int id_jog = 1;

		for (;;) {
			String strRead = reader.readLine();
			if (strRead == null)
				break;

			String[] splitarray = strRead.split("\\|");

			int id = Integer.parseInt(splitarray[0]);
			String n = splitarray[1];
			String pos = splitarray[2];
			int h = Integer.parseInt(splitarray[3]);
			int c = Integer.parseInt(splitarray[4]);
			int d = Integer.parseInt(splitarray[5]);
			int p = Integer.parseInt(splitarray[6]);
			int a = Integer.parseInt(splitarray[7]);
			int s = Integer.parseInt(splitarray[8]);

			// Uses the short Jogador constructor; the season and career fields saveJogadores
			// writes are not supplied here.
			Jogador j = new Jogador(id, id_jog, n, pos, h, c, d, p, a, s);

			jogadores.put(chave_id, j);
			chave_id++;
			id_jog++;
		}
		reader.close();
	}

	/**
	 * Same parse as loadJogadores but reading jogadores_feb.txt; it replaces whatever players
	 * loadJogadores put.
	 */
	public void loadJogadores_feb(final Context ct) throws IOException {

		// carrega os jogadores para o array de jogadores jogadores_feb.txt
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				ct.getAssets().open("jogadores_feb.txt"), "ISO-8859-1"));

		jogadores.clear();
		int chave_id = 0;
		int id_jog = 1;

		for (;;) {
			String strRead = reader.readLine();
			if (strRead == null)
				break;

			String[] splitarray = strRead.split("\\|");

			int id = Integer.parseInt(splitarray[0]);
			String n = splitarray[1];
			String pos = splitarray[2];
			int h = Integer.parseInt(splitarray[3]);
			int c = Integer.parseInt(splitarray[4]);
			int d = Integer.parseInt(splitarray[5]);
			int p = Integer.parseInt(splitarray[6]);
			int a = Integer.parseInt(splitarray[7]);
			int s = Integer.parseInt(splitarray[8]);

			Jogador j = new Jogador(id, id_jog, n, pos, h, c, d, p, a, s);

			jogadores.put(chave_id, j);
			chave_id++;
			id_jog++;
		}
		reader.close();
	}

	/**
	 * For each Equipa, scans every player, coach and stadium and attaches those whose team id
	 * matches, then appends the team to a divisao list by getDivisao. This is the only method here
	 * that attaches them, so call it once after all four maps are loaded. The divisao lists are
	 * not cleared here, so a second call lists every team twice. The cost is teams × (players +
	 * coaches + stadiums) comparisons.
	 */
	public void loadPlanteis() {

		// carrega os planteis para cada equipa das equipas 1div a 5div
		// +estadios+treinadores

		for (Equipa e : equipas.values()) {

			/// jogadores
			for (Jogador j : jogadores.values()) {
				// Passing getNumJogadores() as the index appends j after the current squad.
				if (j.getId_equipa() == e.getId()) {
					e.addJogador(e.getNumJogadores(), j);
				}
			}

			/// treinadores
			for (Treinador t : treinadores.values()) {
				if (t.getId_equipa() == e.getId()) {
					// A matched coach also takes the team's division and is marked active. A coach
					// whose team id matches no Equipa, such as one at key 0 when no team has id 0,
					// keeps its previous state.
					e.addManager(t);
					t.setDivisao(e.getDivisao());
					t.setActivo(true);
				}
			}

			/// estadios
			for (Estadio s : estadios.values()) {
				// Matching is getId_e against the team id, so each stadium id must equal its
				// team's id.
				if (s.getId_e() == e.getId()) {
					e.addEstadio(s);
				}
			}

			/// divisoes
			if (e.getDivisao() == 1) {
				divisao_1.add(e);
			} else if (e.getDivisao() == 2) {
				divisao_2.add(e);
			} else if (e.getDivisao() == 3) {
				divisao_3.add(e);
			} else if (e.getDivisao() == 4) {
				divisao_4.add(e);
			} else {
				// Every value other than 1–4, including 0 or 6, lands here. Teams are appended in
				// HashMap iteration order, which the map does not promise to keep by id.
				divisao_5.add(e);
			}

		}

	}

	/**
	 * Sorts one divisao list in place by ascending getRank; any div other than 1–4 sorts
	 * divisao_5. The comparator subtracts ranks, which assumes ranks small enough not to overflow
	 * an int.
	 */
	public void ordenarDivisao_rank(int div) {

		// The raw Comparator casts both arguments, so the lists must contain only Equipa objects
		// or sorting throws ClassCastException.
		Comparator<Equipa> r = new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getRank() - c2.getRank();

			}
		};

		if (div == 1) {
			Collections.sort(divisao_1, r);
		} else if (div == 2) {
			Collections.sort(divisao_2, r);
		} else if (div == 3) {
			Collections.sort(divisao_3, r);
		} else if (div == 4) {
			Collections.sort(divisao_4, r);
		} else {
			Collections.sort(divisao_5, r);
		}

	}

	/**
	 * Returns null for an id not in equipas; leilaoJogador_user passes the result straight to
	 * transferir_jogador.
	 */
	public Equipa getEquipa(int id) {

		// obtem a equipa com o id pedido

		return equipas.get(id);
	}

	/**
	 * Moves j from v to c for valor. c receives the player and adds valor to transfers_in, v
	 * removes the player and adds valor to transfers_out, c.addEurosCaixa gets -valor and
	 * v.addEurosCaixa gets valor. Example: valor 500 raises c's transfers_in and v's transfers_out
	 * by 500 each.
	 */
	public void transferir_jogador(Jogador j, Equipa c, Equipa v, int valor) {

		// o jogador j muda da equipa v para c pelo valor indicado

		c.addJogador(c.getNumJogadores(), j);
		c.setTransfers_in(c.getTransfers_in() + valor);
		v.removeJogador(j);
		c.addEurosCaixa(-valor);
		v.addEurosCaixa(valor);
		v.setTransfers_out(v.getTransfers_out() + valor);
		// Updating the player's team id keeps the column saveJogadores writes, and the matching in
		// loadPlanteis, in step with the move.
		j.setId_equipa(c.getId());

	}

	/**
	 * Every eligible CPU team computes one randomised offer, and the strictly highest offer above
	 * j.getValor() wins and triggers transferir_jogador. Returns the winning offer, or -1 when no
	 * offer beat the value and nothing moved. Equal offers go to the team met first in the equipas
	 * iteration order.
	 */
	public int leilaoJogador(Jogador j, Equipa v) {

		// jogador j esta a leilao vindo da equipa v

		int id_max = -1;
		// Starting at the player's value means an offer equal to the value does not win.
		int oferta_max = j.getValor();
		int oferta = 0;

		for (Equipa e : equipas.values()) {

			// calculate_indiceSolvencia is evaluated once per team and only selects the indiceS
			// band below.
			double indice = e.calculate_indiceSolvencia();
			// indiceS is uniform in [0, 1/k), where k is 1.75 above 0.20, 1.85 in (0.10, 0.20],
			// 2.2 in (0.05, 0.10], 2.4 in (0, 0.05] and 2.8 at or below 0. A higher index
			// therefore allows larger draws; the top band can reach about 0.571.
			double indiceS;
			// indiceC is banded on getEurosCaixa()/getValor(). Both are ints, so the quotient
			// truncates: cash 5999 with value 1000 gives 5 and 1.14, while 6000 gives 6 and 1.15
			// plus a random amount under 0.2.
			double indiceC;
			// indiceM is banded on getMediaOverall()/getOverall(): at least 2 gives 0.85, between
			// 1 and 2 gives 0.95, (0.75, 1] gives 1.0, (0.5, 0.75] gives 1.20, and anything lower
			// a random 1.35–1.55. A lower ratio therefore gives a larger multiplier.
			double indiceM;

			// Skips non-CPU teams, the seller, squads of 25 or more, and teams where 80% of cash,
			// truncated, does not exceed the value. Example: value 1000 needs cash of at least
			// 1252, since (int)(0.8 × 1251) is 1000. With a positive value, passing this filter
			// makes the cash quotient at least 1, so indiceC's 0.85 band applies only to negative
			// values. A value of 0 makes that integer division throw ArithmeticException for any
			// team that passes.
			if (!e.CPU || e.getId() == v.getId()
					|| (int) (0.8 * e.getEurosCaixa()) <= j.getValor()
					|| e.getNumJogadores() >= 25)
				continue;

			// calculo de indicador de media da equipa em relacao ao overall do
			// jog

			if (e.getMediaOverall() / j.getOverall() >= 2) {
				indiceM = 0.85;
			} else if (e.getMediaOverall() / j.getOverall() > 1
					&& e.getMediaOverall() / j.getOverall() < 2) {
				indiceM = 0.95;
			} else if (e.getMediaOverall() / j.getOverall() <= 1
					&& e.getMediaOverall() / j.getOverall() > 0.75) {
				indiceM = 1.0;
			} else if (e.getMediaOverall() / j.getOverall() <= 0.75
					&& e.getMediaOverall() / j.getOverall() > 0.5) {
				indiceM = 1.20;
			} else {
				indiceM = 1.35 + Math.random() * 0.2;
			}

			// calculo do indice de solvencia da equipa

			if (indice > 0.20) {
				indiceS = Math.random() / 1.75;
			} else if (indice > 0.10 && indice <= 0.20) {
				indiceS = Math.random() / 1.85;
			} else if (indice > 0.05 && indice <= 0.10) {
				indiceS = Math.random() / 2.2;
			} else if (indice > 0.00 && indice <= 0.05) {
				indiceS = Math.random() / 2.4;
			} else {
				indiceS = Math.random() / 2.8;
			}

			// calculo do indice de caixa da equipa
			if (e.getEurosCaixa() / j.getValor() >= 6) {
				indiceC = 1.15 + Math.random() / 5;
			} else if (e.getEurosCaixa() / j.getValor() >= 5
					&& e.getEurosCaixa() / j.getValor() < 6) {
				indiceC = 1.14;
			} else if (e.getEurosCaixa() / j.getValor() >= 4
					&& e.getEurosCaixa() / j.getValor() < 5) {
				indiceC = 1.10;
			} else if (e.getEurosCaixa() / j.getValor() >= 3
					&& e.getEurosCaixa() / j.getValor() < 4) {
				indiceC = 1.05;
			} else if (e.getEurosCaixa() / j.getValor() < 3
					&& e.getEurosCaixa() / j.getValor() >= 2) {
				indiceC = 1.00;
			} else if (e.getEurosCaixa() / j.getValor() < 2
					&& e.getEurosCaixa() / j.getValor() >= 1) {
				indiceC = 0.95;
			} else
				indiceC = 0.85;

			// calculo da oferta final da equipa e respetivo valor de transf

			oferta = (int) (j.getValor() * ((1 + indiceS) * (0.6 + indiceS)
					* indiceC * indiceM * 0.85));

			// The offer above is value × (1+S)(0.6+S) × C × M × 0.85, truncated, then capped here
			// at 80% of cash. Example: value 1000 and cash 4500 (quotient 4, C 1.10), with S 0.5
			// and M 1.20, give 1.5 × 1.1 × 1.10 × 1.20 × 0.85 ≈ 1.851. That is an offer of 1851,
			// under the 3600 cap. With C and M both 1, S must exceed about 0.3 for the offer to
			// beat the value.
			if (oferta > (int) (0.80 * e.getEurosCaixa())) {
				oferta = (int) (0.8 * e.getEurosCaixa());
			}

			// Strict > keeps the first team met on ties and keeps oferta_max above the starting
			// value.
			if (oferta > oferta_max) {

				oferta_max = oferta;
				id_max = e.getId();

			}

		}

		// Only a team that beat the value was recorded, so the transfer goes to the highest bidder
		// at its own offer.
		if (id_max != -1) {
			// transferir jogador para a equipa selecionada
			Equipa c = getEquipa(id_max);
			transferir_jogador(j, c, v, oferta_max);
		} else {
			oferta_max = -1;
		}

		return oferta_max;
	}

	/**
	 * Uses the same offer rules, but oferta_user for team user_id starts as the leading bid, so a
	 * CPU team must offer strictly more to win. A transfer always happens, either to the best CPU
	 * bidder or to user_id at oferta_user, and the winning amount is returned. user_id must be a
	 * key of equipas.
	 */
	public int leilaoJogador_user(Jogador j, Equipa v, int oferta_user,
			int user_id) {

		int id_max = user_id;
		int oferta_max = oferta_user;
		int oferta = 0;

		for (Equipa e : equipas.values()) {

			double indice = e.calculate_indiceSolvencia();
			double indiceS;
			double indiceC;
			double indiceM;

			// The same filter as leilaoJogador, with the same 80%-of-cash threshold and the same
			// zero-value division edge below.
			if (!e.CPU || e.getId() == v.getId()
					|| (int) (0.8 * e.getEurosCaixa()) <= j.getValor()
					|| e.getNumJogadores() >= 25)
				continue;

			// calculo de indicador de media da equipa em relacao ao overall do
			// jog

			if (e.getMediaOverall() / j.getOverall() >= 2) {
				indiceM = 0.85;
			} else if (e.getMediaOverall() / j.getOverall() > 1
					&& e.getMediaOverall() / j.getOverall() < 2) {
				indiceM = 0.95;
			} else if (e.getMediaOverall() / j.getOverall() <= 1
					&& e.getMediaOverall() / j.getOverall() > 0.75) {
				indiceM = 1.0;
			} else if (e.getMediaOverall() / j.getOverall() <= 0.75
					&& e.getMediaOverall() / j.getOverall() > 0.5) {
				indiceM = 1.20;
			} else {
				indiceM = 1.35 + Math.random() * 0.2;
			}

			// calculo do indice de solvencia da equipa

			if (indice > 0.20) {
				indiceS = Math.random() / 1.75;
			} else if (indice > 0.10 && indice <= 0.20) {
				indiceS = Math.random() / 1.85;
			} else if (indice > 0.05 && indice <= 0.10) {
				indiceS = Math.random() / 2.2;
			} else if (indice > 0.00 && indice <= 0.05) {
				indiceS = Math.random() / 2.4;
			} else {
				indiceS = Math.random() / 2.8;
			}

			// calculo do indice de caixa da equipa
			if (e.getEurosCaixa() / j.getValor() >= 6) {
				indiceC = 1.15 + Math.random() * 0.2;
			} else if (e.getEurosCaixa() / j.getValor() >= 5
					&& e.getEurosCaixa() / j.getValor() < 6) {
				indiceC = 1.14;
			} else if (e.getEurosCaixa() / j.getValor() >= 4
					&& e.getEurosCaixa() / j.getValor() < 5) {
				indiceC = 1.10;
			} else if (e.getEurosCaixa() / j.getValor() >= 3
					&& e.getEurosCaixa() / j.getValor() < 4) {
				indiceC = 1.05;
			} else if (e.getEurosCaixa() / j.getValor() < 3
					&& e.getEurosCaixa() / j.getValor() >= 2) {
				indiceC = 1.00;
			} else if (e.getEurosCaixa() / j.getValor() < 2
					&& e.getEurosCaixa() / j.getValor() >= 1) {
				indiceC = 0.95;
			} else
				indiceC = 0.85;

			// calculo da oferta final da equipa e respetivo valor de transf

			oferta = (int) (j.getValor() * ((1 + indiceS) * (0.6 + indiceS)
					* (0.85 * indiceC * indiceM)));

			// The offer above is the same product as in leilaoJogador with the factors regrouped,
			// capped at 80% of cash.
			if (oferta > (int) (0.80 * e.getEurosCaixa())) {
				oferta = (int) (0.8 * e.getEurosCaixa());
			}

			// Competes against oferta_user rather than the player's value, so a CPU offer below
			// the value can still win when oferta_user is lower.
			if (oferta > oferta_max) {

				oferta_max = oferta;
				id_max = e.getId();
			}

		}
		// transferir jogador para a equipa selecionada
		Equipa c = getEquipa(id_max);
		// Runs even when no CPU team beat oferta_user, which then moves the player to user_id at
		// that price.
		transferir_jogador(j, c, v, oferta_max);

		return oferta_max;
	}

	/**
	 * Picks the player Equipa a puts up for sale, only from positions over their floor: more than
	 * 2 GK, more than 5 DEF, more than 5 MED, more than 3 ATK. With positive cash the pick is
	 * random among those players; with cash at or below zero it is the first such player in
	 * a.sortValor_jogador() order. The player is returned via a.getJogador_IDJ(id_max).
	 */
	public Jogador jogadorTransferir(Equipa a) {

		// equipa a analisa o jogador de cada posicao com mais valor para
		// transferir

		double max = 0.0;
		double probj = 0.0;
		int id_max = -1;
		// def holds the team's cash; only its sign is tested.
		int def = a.getEurosCaixa();

		ArrayList<Jogador> array = new ArrayList<Jogador>();
		// Only the branch for cash at or below zero reads this list.
		array = a.sortValor_jogador();

		// calcula a prob de transferencia de cada jogador da equipa
		int GK = a.getN_GK();
		int DEF = a.getN_DEF();
		int MED = a.getN_MED();
		int ATK = a.getN_ATK();

		if (def > 0) {

			for (int j1 = 0; j1 < a.getJogadores().size(); j1++) {

				// Reset on each pass so an ineligible player scores 0 and can never beat max,
				// which starts at 0.0.
				probj = 0.0;

				if (a.getJogadores().get(j1).getPosicao().equals("GK")
						&& GK > 2) {
					// Example: 3 GK and 5 DEF make each GK a candidate with a fresh uniform draw
					// and no DEF a candidate; the highest draw is kept. With no candidate, id_max
					// stays -1.
					probj = Math.random();
				} else if (a.getJogadores().get(j1).getPosicao().equals("MED")
						&& MED > 5) {
					probj = Math.random();
				} else if (a.getJogadores().get(j1).getPosicao().equals("DEF")
						&& DEF > 5) {
					probj = Math.random();
				} else if (a.getJogadores().get(j1).getPosicao().equals("ATK")
						&& ATK > 3) {
					probj = Math.random();
				}

				if (probj > max) {
					max = probj;
					id_max = a.getJogadores().get(j1).getIdj();

				}
			}
		}

		else if (def <= 0) {

			// The probj == 0.0 test ends the loop right after the first eligible player, since
			// id_max is set on every pass including that one. If nobody is eligible the loop runs
			// to the end and id_max is the last entry's idj; an empty list leaves it at -1.
			for (int j1 = 0; j1 < array.size() && probj == 0.0; j1++) {

				if (array.get(j1).getPosicao().equals("GK") && GK > 2) {
					probj = 1;
				} else if (array.get(j1).getPosicao().equals("MED") && MED > 5) {
					probj = 1;
				} else if (array.get(j1).getPosicao().equals("DEF") && DEF > 5) {
					probj = 1;
				} else if (array.get(j1).getPosicao().equals("ATK") && ATK > 3) {
					probj = 1;
				} else
					probj = 0.0;

				id_max = array.get(j1).getIdj();

			}
		}

		// retornar o jogador com maior probabilidade de transferencia
		return a.getJogador_IDJ(id_max);

	}

	/**
	 * Gives each CPU team one chance per call to sell a player through jogadorTransferir and
	 * leilaoJogador. The chance grows with squad size, falls as calculate_indiceSolvencia rises,
	 * is forced for squads over 18 with negative cash, and is zero for 18 or fewer. Auctions
	 * change squads and cash but do not add or remove equipas entries, so iterating its values
	 * during them is allowed.
	 */
	public void transferencias() {

		double probMath;
		double prob = 0.0;

		for (Equipa e : equipas.values()) {

			if (!e.CPU)
				continue;

			// The threshold is drawn in [0, 0.263), that is 1/3.8; a sale happens when prob
			// exceeds it, so prob 1 always sells.
			probMath = Math.random() / 3.8 ;

			if (e.getNumJogadores() == 19) {
				prob = 0.015;

			} else if (e.getNumJogadores() == 20) {
				prob = 0.04;

			} else if (e.getNumJogadores() == 21) {
				prob = 0.06;
			} else if (e.getNumJogadores() == 22) {
				prob = 0.08;
			} else if (e.getNumJogadores() == 23) {
				prob = 0.1;
			} else if (e.getNumJogadores() >= 24) {
				prob = 0.15;
			}

			// Example: 22 players and solvency 0.1 give 0.08 − 0.1/3.1 ≈ 0.0477, so a sale happens
			// on about 18% of calls. Solvency above 0.465 pushes even the 0.15 of a 24-player
			// squad to zero or below.
			prob -= e.calculate_indiceSolvencia() / 3.1;

			// These overrides come after the subtraction, so squads of 18 or fewer never sell and
			// squads of 19 or more with negative cash always do, whatever the solvency. prob is
			// not reset between teams, but every squad size ends with an assignment, here or in
			// the size bands above.
			if (e.getEurosCaixa() < 0 && e.getNumJogadores() > 18) {
				prob = 1;

			} else if (e.getNumJogadores() <= 18) {
				prob = 0.0;
			}

			// leilaoJogador may return -1 and leave the player where he is; the result is not used
			// here.
			if (prob > probMath) {
				// jog na lista de transf
				Jogador j_negociar = jogadorTransferir(e);
				leilaoJogador(j_negociar, e);
			}

		}

	}

	/**
	 * Selects players the same way as transferencias with slightly different odds: the threshold
	 * is in [0, 1/3), squads of 24 or more start at 0.13, and solvency is divided by 3. Chosen
	 * players are only collected, not auctioned, so nothing changes hands, and each CPU team
	 * contributes at most one player per call.
	 */
	public ArrayList<Jogador> transf_array() {

		// lista dos jogadores que as equipas CPU colocam a venda

		ArrayList<Jogador> a = new ArrayList<>();
		double probMath;
		double prob = 0.0;

		for (Equipa e : equipas.values()) {

			double indiceS;

			if (!e.CPU)
				continue;

			// A wider threshold range than transferencias' 1/3.8, so the same prob lists a player
			// slightly less often here.
			probMath = Math.random() / 3;

			indiceS = e.calculate_indiceSolvencia();

			if (e.getNumJogadores() == 19) {
				prob = 0.015;

			} else if (e.getNumJogadores() == 20) {
				prob = 0.04;

			} else if (e.getNumJogadores() == 21) {
				prob = 0.06;
			} else if (e.getNumJogadores() == 22) {
				prob = 0.08;
			} else if (e.getNumJogadores() == 23) {
				prob = 0.1;
			} else if (e.getNumJogadores() >= 24) {
				prob = 0.13;
			}

			// Example: 20 players and solvency 0.03 give 0.04 − 0.01 = 0.03, listed when the draw
			// is below 0.03, about 9% of calls.
			prob -= indiceS / 3;

			if (e.getEurosCaixa() < 0 && e.getNumJogadores() > 18) {
				prob = 1;

			} else if (e.getNumJogadores() <= 18) {
				prob = 0.0;
			}

			// The picked player is appended in the equipas iteration order; a team may add a
			// player whose position has no surplus only through the fallback in jogadorTransferir.
			if (prob > probMath) {
				Jogador j_negociar = jogadorTransferir(e);
				a.add(j_negociar);
			}

		}

		return a;

	}

	/**
	 * Walks coaches by key 0..size-1 and, for one with negative getM_manobra, looks for a
	 * replacement. The replacement is an inactive coach when the dismissed coach's team is
	 * CPU-run, or else an active coach of a similar, lower-ranked team in lista. A match swaps the
	 * two coaches' teams and map keys, updates their counters, records the pair in id_in/id_out
	 * and stops. Every key 0..size-1 must exist, since each get(i) is dereferenced.
	 */
	public void dancaTreinadores() {

		boolean troca = false;
		int id_despedido;
		int id_novo_man = -1;
		int eq_rank;
		int div_eq_despedido;
		boolean cpu_promovido = true;
		boolean cpu_despedido = true;

		// lista de treinadores ordenada por manobra

		ArrayList<Treinador> lista = new ArrayList<>();
		// lista is sorted by manobra, highest first, so the search prefers the highest-manobra
		// candidate. The dismissed coach is in lista too, but fails the rank test because his own
		// team's rank is not greater than eq_rank.
		lista = listaTreinadores_manobra();

		for (int i = 0; i < treinadores.size(); i++) {

			if (treinadores.get(i).getM_manobra() < 0) {

				id_despedido = treinadores.get(i).getId_equipa();
				div_eq_despedido = treinadores.get(i).getDivisao();
				// The team is found through the coach's getId_equipa, which equals the coach's key
				// after a load.
				eq_rank = equipas.get(id_despedido).getRank();
				cpu_despedido = equipas.get(id_despedido).CPU;

				// id_novo_man is declared outside the outer loop and not reset per coach, so once
				// set, this search does not run again for later coaches in the same call.
				for (int j = 0; j < lista.size() && id_novo_man == -1; j++) {

					if (!lista.get(j).isActivo() && cpu_despedido == true) {

						// 0 stands for the inactive coach, and the swap below reads and writes key
						// 0 of treinadores for him.
						id_novo_man = 0;

					} else if (lista.get(j).isActivo() && lista.get(j).getDivisao() >= div_eq_despedido
							&& equipas.get(lista.get(j).getId_equipa())
									.getRank() > eq_rank
							&& equipas.get(lista.get(j).getId_equipa())
									.getRank() <= eq_rank + 14
							&& equipas
									.get(lista.get(j).getId_equipa())
									.getValor_equipa() < (int) (1.05 * equipas.get(
									treinadores.get(i).getId_equipa())
									.getValor_equipa())) {

						// A candidate must be active, coach a division numbered the same or
						// higher, coach a team ranked 1 to 14 places below the dismissed team, and
						// have a team value under 105% of that team's. Example: rank 10 and value
						// 1,000,000 admit teams ranked 11–24 worth under 1,050,000.
						id_novo_man = lista.get(j).getId_equipa();
						cpu_promovido = equipas.get(id_novo_man).CPU;
					}

				}

				if (id_novo_man != -1 && cpu_promovido == true
						&& cpu_despedido == true) {

					// troca de equipas do manager despedido e promovido

					treinadores.get(id_despedido).setId_equipa(id_novo_man);
					// Each coach first takes the other's team id, so after the key swap below each
					// key again equals its coach's getId_equipa.
					treinadores.get(id_novo_man).setId_equipa(id_despedido);

					// troca das chaves dos dois managers no mapa
					treinadores.put(999, treinadores.get(id_despedido));
					treinadores.put(1000, treinadores.get(id_novo_man));
					treinadores.remove(id_novo_man);
					treinadores.remove(id_despedido);
					treinadores.put(id_novo_man, treinadores.get(999));
					treinadores.put(id_despedido, treinadores.get(1000));

					// Skipped for 0 because the dismissed coach goes to the inactive slot and
					// joins no team.
					if (id_novo_man != 0) {

						treinadores.get(id_despedido).addN_clubes();
						treinadores.get(id_novo_man).addN_clubes();

						equipas.get(id_novo_man).addManager(
								treinadores.get(id_novo_man));
					}

					// The dismissed coach's old team always gets the incoming coach through
					// addManager.
					equipas.get(id_despedido).addManager(
							treinadores.get(id_despedido));
					treinadores.remove(999);
					treinadores.remove(1000);

					// In the inactive case the dismissed coach, now at key 0, is marked inactive,
					// and only the incoming coach's club count rises.
					if (id_novo_man == 0) {

						treinadores.get(0).setActivo(false);
						treinadores.get(id_despedido).addN_clubes();
					}

					// atualizar estatisticas dos managers
					treinadores.get(id_despedido).setActivo(true);
					// From here key id_despedido is the incoming coach and key id_novo_man the
					// dismissed one. The promotion count and manobra 25 go to the first, the
					// dismissal count and manobra 15 to the second. Both values are non-negative,
					// so neither coach qualifies on the next call until manobra falls below 0
					// again.
					treinadores.get(id_despedido).addN_promovido();
					treinadores.get(id_novo_man).addN_despedido();

					treinadores.get(id_despedido).setM_manobra(25);
					treinadores.get(id_novo_man).setM_manobra(15);

					// id_in is the team that gained a coach; id_out is the key where the dismissed
					// coach landed, 0 for the inactive slot.
					id_in = id_despedido;
					id_out = id_novo_man;

					troca = true;
					// break ends the scan after one swap, so each call makes at most one.
					break;

				} else if (id_novo_man != -1 && cpu_promovido == true
						&& cpu_despedido == false) {

					// troca de equipas do manager despedido e promovido

					treinadores.get(id_despedido).setId_equipa(id_novo_man);
					// This branch handles a non-CPU team losing its coach and a CPU-run candidate.
					// It does the same key exchange plus a swap of CPU flags. The inactive pick
					// needs a CPU-run team, so id_novo_man here is a team id and no key-0 step
					// follows.
					treinadores.get(id_novo_man).setId_equipa(id_despedido);

					// troca das chaves dos dois managers no mapa
					treinadores.put(999, treinadores.get(id_despedido));
					treinadores.put(1000, treinadores.get(id_novo_man));
					treinadores.remove(id_novo_man);
					treinadores.remove(id_despedido);
					treinadores.put(id_novo_man, treinadores.get(999));
					treinadores.put(id_despedido, treinadores.get(1000));

					if (id_novo_man != 0) {

						treinadores.get(id_despedido).addN_clubes();
						treinadores.get(id_novo_man).addN_clubes();

						equipas.get(id_novo_man).addManager(
								treinadores.get(id_novo_man));
					}

					equipas.get(id_despedido).addManager(
							treinadores.get(id_despedido));
					treinadores.remove(999);
					treinadores.remove(1000);

					// atualizar estatisticas dos managers
					treinadores.get(id_despedido).setActivo(true);
					treinadores.get(id_despedido).addN_promovido();
					treinadores.get(id_novo_man).addN_despedido();

					treinadores.get(id_despedido).setM_manobra(25);
					treinadores.get(id_novo_man).setM_manobra(15);

					// The flags follow the dismissed coach: his new team stops being CPU-run and
					// the team he left becomes CPU-run.
					equipas.get(id_novo_man).CPU = false;
					equipas.get(id_despedido).CPU = true;

					id_in = id_despedido;
					id_out = id_novo_man;

					troca = true;
					break;
				} else if (id_novo_man != -1 && cpu_promovido == false
						&& cpu_despedido == true) {

					// When the candidate's team is not CPU-run, nothing is exchanged and only the
					// pair is recorded. dancaAfterRefuse can repeat the search for that team and
					// accepts only CPU-run candidates.
					id_in = id_despedido;
					id_out = id_novo_man;

					troca = true;
					break;
				}

			}

		}

		// -1 in both fields marks a call where no pair was chosen.
		if (troca == false) {
			id_in = -1;
			id_out = -1;
		}

	}

	/**
	 * Repeats the search for the single team id_desp. Rank and division come from the team rather
	 * than its coach, and only CPU-run candidate teams are accepted, so every match leads to the
	 * same exchange as dancaTreinadores' CPU-to-CPU branch. An inactive coach is accepted here
	 * whatever the team's CPU flag.
	 */
	public void dancaAfterRefuse(int id_desp) {

		boolean troca = false;
		int id_despedido = id_desp;
		int id_novo_man = -1;
		int eq_rank;
		int div_eq_despedido;

		// id_desp must be a key of equipas, or these lookups throw NullPointerException.
		eq_rank = equipas.get(id_desp).getRank();
		div_eq_despedido = equipas.get(id_desp).getDivisao();

		// lista de treinadores ordenada por manobra

		ArrayList<Treinador> lista = new ArrayList<>();
		lista = listaTreinadores_manobra();

		// Stops at the first match in descending-manobra order; the for has no braces, so its body
		// is the if/else-if chain below.
		for (int j = 0; j < lista.size() && id_novo_man == -1; j++)

			if (!lista.get(j).isActivo()) {

				id_novo_man = 0;

			} else if (equipas.get(lista.get(j).getId_equipa()).CPU
					&& lista.get(j).getDivisao() >= div_eq_despedido
					&& equipas.get(lista.get(j).getId_equipa()).getRank() > eq_rank
					&& equipas.get(lista.get(j).getId_equipa()).getRank() <= eq_rank + 14
					&& equipas.get(lista.get(j).getId_equipa()).getValor_equipa() < (int) (1.05 * equipas
							.get(treinadores.get(id_desp).getId_equipa())
							.getValor_equipa())) {

				// The value bound reads treinadores.get(id_desp).getId_equipa(), which is id_desp
				// while keys equal team ids, so the same 105% rule as in dancaTreinadores applies.
				id_novo_man = lista.get(j).getId_equipa();
			}

		// Same exchange through scratch keys 999 and 1000 as in dancaTreinadores, with 0 again
		// meaning the inactive slot.
		if (id_novo_man != -1) {

			// troca de equipas do manager despedido e promovido

			treinadores.get(id_despedido).setId_equipa(id_novo_man);
			treinadores.get(id_novo_man).setId_equipa(id_despedido);

			// troca das chaves dos dois managers no mapa
			treinadores.put(999, treinadores.get(id_despedido));
			treinadores.put(1000, treinadores.get(id_novo_man));
			treinadores.remove(id_novo_man);
			treinadores.remove(id_despedido);
			treinadores.put(id_novo_man, treinadores.get(999));
			treinadores.put(id_despedido, treinadores.get(1000));

			if (id_novo_man != 0) {

				treinadores.get(id_despedido).addN_clubes();
				treinadores.get(id_novo_man).addN_clubes();

				equipas.get(id_novo_man).addManager(
						treinadores.get(id_novo_man));
			}

			equipas.get(id_despedido).addManager(treinadores.get(id_despedido));
			treinadores.remove(999);
			treinadores.remove(1000);

			if (id_novo_man == 0) {

				treinadores.get(0).setActivo(false);
				treinadores.get(id_despedido).addN_clubes();
			}

			// atualizar estatisticas dos managers
			treinadores.get(id_despedido).setActivo(true);
			treinadores.get(id_despedido).addN_promovido();
			treinadores.get(id_novo_man).addN_despedido();

			treinadores.get(id_despedido).setM_manobra(25);
			treinadores.get(id_novo_man).setM_manobra(15);

			id_in = id_despedido;
			id_out = id_novo_man;

			troca = true;
		}

		if (troca == false) {
			id_in = -1;
			id_out = -1;
		}

	}

	public void Treinadores_Manobra() {
		// ordena os treinadores por manobra manager

		List<Treinador> Mmanobra = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getM_manobra() - c2.getM_manobra();

					}
				});
		Collections.sort(Mmanobra, r);
		return;

	}

	/**
	 * Returns a fresh list of every coach, highest getM_manobra first; reverseOrder flips the
	 * ascending subtraction comparator. Collections.sort is stable, so equal manobra keep the
	 * map's iteration order.
	 */
	public ArrayList<Treinador> listaTreinadores_manobra() {
		// ordena os treinadores por manobra manager

		List<Treinador> Mmanobra = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getM_manobra() - c2.getM_manobra();

					}
				});
		Collections.sort(Mmanobra, r);
		// The cast holds because the list was created as an ArrayList just above.
		return (ArrayList<Treinador>) Mmanobra;

	}

	public void Marcadores() {
		// ordena os jogadores por golos na epoca

		List<Jogador> MMarcador = new ArrayList<Jogador>(jogadores.values());
		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_epoca() - c2.getGolos_epoca();

					}
				});
		Collections.sort(MMarcador, r);
		return;

	}

	/**
	 * Returns the team id of the i-th player by getGolos_epoca, counting from 1, so i = 1 gives
	 * the top scorer's team. An i below 1 or above the player count throws
	 * IndexOutOfBoundsException.
	 */
	public int melhorMarcador(int i) {

		// ordena os jogadores por golos para definicao do melhor marcador

		ArrayList<Jogador> MMarcador = new ArrayList<Jogador>(
				jogadores.values());
		Comparator<Jogador> r3 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_epoca() - c2.getGolos_epoca();

					}
				});

		Collections.sort(MMarcador, r3);
		// Players level on goals keep the map's iteration order, so ties go to whichever the
		// HashMap yields first.
		return MMarcador.get(i - 1).getId_equipa();
	}

	/**
	 * Lists players outside team id_user whose position is exactly "GK" and whose handling and
	 * concentration reach hand and conc; both minimums are inclusive.
	 */
	public ArrayList<Jogador> getGK_search(int id_user, int hand, int conc) {

		// pesquisa guarda-redes de outras equipas com os minimos pedidos

		ArrayList<Jogador> Gk_search = new ArrayList<Jogador>();
		for (Jogador j : jogadores.values()) {

			// Position comparison is exact and case-sensitive, so "gk" is not treated as a
			// goalkeeper.
			if (j.getId_equipa() == id_user || !j.getPosicao().equals("GK")
					|| j.getHandling() < hand
					|| j.getConcentration() < conc) {
				continue;
			} else {
				Gk_search.add(j);
			}

		}

		return Gk_search;
	}

	/**
	 * Runs the same search for positions "ATK", "DEF" and "MED" with four inclusive minimums, then
	 * orders the result through SortPos_fieldplayers.
	 */
	public ArrayList<Jogador> getFP_search(int id_user, int def, int pass,
			int atk, int skill) {

		// pesquisa jogadores de campo de outras equipas com os minimos pedidos

		ArrayList<Jogador> Fp_search = new ArrayList<Jogador>();
		for (Jogador j : jogadores.values()) {

			if (j.getId_equipa() == id_user
					|| (!j.getPosicao().equals("ATK")
							&& !j.getPosicao().equals("DEF") && !j.getPosicao()
								.equals("MED"))) {
				continue;

			} else {
				// Every one of the four attributes must reach its minimum; failing any one drops
				// the player.
				if (j.getDefence() >= def && j.getPassing() >= pass
						&& j.getAttacking() >= atk && j.getSkill() >= skill)

					Fp_search.add(j);
			}

		}

		// Sorts the result list in place before it is returned.
		SortPos_fieldplayers(Fp_search);

		return Fp_search;
	}

	/**
	 * Sorts the given list in place, highest getNumPosicao first; the sort is stable, so players
	 * with equal values keep their input order.
	 */
	public void SortPos_fieldplayers(ArrayList<Jogador> jog) {

		// ordenar jogadores de campo por posicao

		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getNumPosicao() - c2.getNumPosicao();

					}
				});

		Collections.sort(jog, r);
		return;

	}

	public ArrayList<Jogador> getMarcadores() {

		// ordenar lista de marcadores

		ArrayList<Jogador> MMarcador = new ArrayList<Jogador>(
				jogadores.values());
		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_epoca() - c2.getGolos_epoca();

					}
				});

		Comparator<Jogador> r2 = new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Jogador c1 = (Jogador) o1;
				Jogador c2 = (Jogador) o2;

				// se golos epoca igual --> menos jogos epoca em primeiro
				return c1.getGolos_epoca() == c2.getGolos_epoca() ? c1
						.getJogos_epoca() - c2.getJogos_epoca() : 0;

			}
		};

		// The first pass orders the new list by getGolos_epoca, highest first; the map itself is
		// not reordered.
		Collections.sort(MMarcador, r);
		Collections.sort(MMarcador, r2);

		return MMarcador;

	}

	/**
	 * Returns a fresh list, highest getGolos_total first; ties keep the map's iteration order.
	 */
	public ArrayList<Jogador> getMarcadores_total() {

		// ordenar lista de marcadores total

		ArrayList<Jogador> MMarcador = new ArrayList<Jogador>(
				jogadores.values());
		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_total() - c2.getGolos_total();

					}
				});
		Collections.sort(MMarcador, r);
		return MMarcador;

	}

	/**
	 * Counts the players tied for the most season goals by walking the descending list while
	 * neighbours match. Example: goals 12, 12, 12, 9 give 3.
	 */
	public int N_melhoresMarcadores() {

		// calcular melhores marcadores da epoca

		int i = 0;
		int n_jog = 1;

		List<Jogador> MMarcador = new ArrayList<Jogador>(jogadores.values());
		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_epoca() - c2.getGolos_epoca();

					}
				});
		Collections.sort(MMarcador, r);

		// An empty or one-player map returns 1, since n_jog starts at 1 and the loop needs at
		// least two entries.
		while (i + 1 < MMarcador.size()
				&& MMarcador.get(i).getGolos_epoca() == MMarcador.get(i + 1)
						.getGolos_epoca()) {
			i++;
			n_jog++;
		}
		// retorna o numero de melhores marcadores
		return n_jog;

	}

	/**
	 * Prints the top 10 by getGolos_total to standard output.
	 */
	public void MarcadoresTotal() {
		// mostra os 10 melhores marcadores de sempre

		List<Jogador> MMarcador = new ArrayList<Jogador>(jogadores.values());
		Comparator<Jogador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Jogador c1 = (Jogador) o1;
						Jogador c2 = (Jogador) o2;

						return c1.getGolos_total() - c2.getGolos_total();

					}
				});
		Collections.sort(MMarcador, r);

		// The bound is fixed at 10, so fewer than ten players throw IndexOutOfBoundsException.
		for (int i = 0; i < 10; i++) {
			System.out.println((i + 1) + ": " + MMarcador.get(i).getNome()
					+ ": " + MMarcador.get(i).getGolos_total());

		}
	}

	/**
	 * Prints stadiums by getMedia_espectadores_epoca, highest first, one line per team. estadios
	 * must hold at least as many entries as equipas, and each getId_e must be a team id, or the
	 * lookups below fail.
	 */
	public void Assistencias() {
		// asistencias

		List<Estadio> MAssist = new ArrayList<Estadio>(estadios.values());
		Comparator<Estadio> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Estadio c1 = (Estadio) o1;
						Estadio c2 = (Estadio) o2;

						// The int cast truncates the difference, so averages less than 1 apart
						// compare equal and keep their map order.
						return (int) (c1.getMedia_espectadores_epoca() - c2
								.getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);

		// The loop runs to equipas.size(), not estadios.size(), which is where the size rule above
		// comes from.
		for (int i = 0; i < equipas.size(); i++) {
			System.out.println((i + 1) + ": " + MAssist.get(i).getNome() + ": "
					+ (int) MAssist.get(i).getMedia_espectadores_epoca() + " ("
					+ getEquipa(MAssist.get(i).getId_e()).getNome() + ")"
					+ "  media_espectadores_oficial: "
					+ MAssist.get(i).getMediaAssistencia());
		}

	}

	public ArrayList<Equipa> getPalmaresEquipas() {

		ArrayList<Equipa> campeonatos = new ArrayList<Equipa>(equipas.values());

		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return c1.getCampeonatos_1div()
								- c2.getCampeonatos_1div();

					}
				});

		Comparator<Equipa> rt = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div() ? c1
						.getTacas() - c2.getTacas() : 0;
			}
		});

		Comparator<Equipa> r2 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getTacas() == c2.getTacas() ? c1
						.getCampeonatos_2div() - c2.getCampeonatos_2div() : 0;

			}

		});
		Comparator<Equipa> r3 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getTacas() == c2.getTacas()
						&& c1.getCampeonatos_2div() == c2.getCampeonatos_2div() ? c1
						.getCampeonatos_3div() - c2.getCampeonatos_3div() : 0;

			}

		});
		Comparator<Equipa> r5 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getTacas() == c2.getTacas()
						&& c1.getCampeonatos_2div() == c2.getCampeonatos_2div()
						&& c1.getCampeonatos_3div() == c2.getCampeonatos_3div() ? c1
						.getCampeonatos_4div() - c2.getCampeonatos_4div() : 0;

			}

		});

		Comparator<Equipa> r4 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getTacas() == c2.getTacas()
						&& c1.getCampeonatos_2div() == c2.getCampeonatos_2div()
						&& c1.getCampeonatos_3div() == c2.getCampeonatos_3div()
						&& c1.getCampeonatos_4div() == c2.getCampeonatos_4div() ? c1
						.getVitorias() - c2.getVitorias() : 0;

			}

		});

		Collections.sort(campeonatos, r);
		Collections.sort(campeonatos, rt);
		Collections.sort(campeonatos, r2);
		Collections.sort(campeonatos, r3);
		Collections.sort(campeonatos, r5);
		Collections.sort(campeonatos, r4);

		return campeonatos;

	}

	public ArrayList<Treinador> getPalmaresTreinadores() {

		ArrayList<Treinador> campeonatos = new ArrayList<Treinador>(
				treinadores.values());

		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div()
								- c2.getCampeonatos_1div();

					}
				});

		Comparator<Treinador> rt = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div() ? c1.getTacas()
								- c2.getTacas() : 0;
					}
				});

		Comparator<Treinador> r2 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas() ? c1
								.getCampeonatos_2div()
								- c2.getCampeonatos_2div() : 0;

					}

				});
		Comparator<Treinador> r3 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div() ? c1
								.getCampeonatos_3div()
								- c2.getCampeonatos_3div() : 0;

					}

				});
		Comparator<Treinador> r5 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div()
								&& c1.getCampeonatos_3div() == c2
										.getCampeonatos_3div() ? c1
								.getCampeonatos_4div() - c2.getCampeonatos_4div() : 0;

					}

				});

		Comparator<Treinador> r4 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div()
								&& c1.getCampeonatos_3div() == c2
										.getCampeonatos_3div() ? c1
								.getN_vitorias() - c2.getN_vitorias() : 0;

					}

				});

		Collections.sort(campeonatos, r);
		Collections.sort(campeonatos, rt);
		Collections.sort(campeonatos, r2);
		Collections.sort(campeonatos, r3);
		Collections.sort(campeonatos, r5);
		Collections.sort(campeonatos, r4);

		return campeonatos;

	}

	public void palmaresEquipas() {
		// ordena as equipas por palmares

		List<Equipa> campeonatos = new ArrayList<Equipa>(equipas.values());

		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return c1.getCampeonatos_1div()
								- c2.getCampeonatos_1div();

					}
				});

		Comparator<Equipa> rt = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div() ? c1
						.getTacas() - c2.getTacas() : 0;
			}
		});

		Comparator<Equipa> r2 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getTacas() == c2.getTacas() ? c1
						.getCampeonatos_2div() - c2.getCampeonatos_2div() : 0;

			}

		});
		Comparator<Equipa> r3 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getCampeonatos_2div() == c2.getCampeonatos_2div()
						&& c1.getTacas() == c2.getTacas() ? c1
						.getCampeonatos_3div() - c2.getCampeonatos_3div() : 0;

			}

		});
		Comparator<Equipa> r4 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getCampeonatos_1div() == c2.getCampeonatos_1div()
						&& c1.getCampeonatos_2div() == c2.getCampeonatos_2div()
						&& c1.getTacas() == c2.getTacas()
						&& c1.getCampeonatos_3div() == c2.getCampeonatos_3div() ? c1
						.getCampeonatos_4div() - c2.getCampeonatos_4div() : 0;

			}

		});

		Collections.sort(campeonatos, r);
		Collections.sort(campeonatos, rt);
		Collections.sort(campeonatos, r2);
		Collections.sort(campeonatos, r3);
		Collections.sort(campeonatos, r4);

	}

	/**
	 * Returns a fresh list of all coaches, most getN_despedido first; ties keep the map's order.
	 */
	public ArrayList<Treinador> getTreinadoresSort_demotions() {
		// ordena os treinadores por despedimentos

		ArrayList<Treinador> campeonatos = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getN_despedido() - c2.getN_despedido();

					}
				});
		Collections.sort(campeonatos, r);
		return campeonatos;

	}

	/**
	 * Returns a fresh list of all coaches, most getN_vitorias first; ties keep the map's order.
	 */
	public ArrayList<Treinador> getTreinadoresSort_wins() {
		// ordena os treinadores por wins

		ArrayList<Treinador> campeonatos = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getN_vitorias() - c2.getN_vitorias();

					}
				});
		Collections.sort(campeonatos, r);
		return campeonatos;

	}

	/**
	 * Returns a fresh list of all coaches, most getN_clubes first; ties keep the map's order.
	 */
	public ArrayList<Treinador> getTreinadoresSort_nTeams() {
		// ordena os treinadores por numero de clubes

		ArrayList<Treinador> campeonatos = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getN_clubes() - c2.getN_clubes();

					}
				});
		Collections.sort(campeonatos, r);
		return campeonatos;

	}

	/**
	 * Returns a fresh list of all coaches, most getN_promovido first; ties keep the map's order.
	 */
	public ArrayList<Treinador> getTreinadoresSort_promotions() {
		// ordena os treinadores por promocoes

		ArrayList<Treinador> campeonatos = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getN_promovido() - c2.getN_promovido();

					}
				});
		Collections.sort(campeonatos, r);
		return campeonatos;

	}

	public void palmaresTreinadores() {
		// ordena os treinadores por palmares

		List<Treinador> Mmanobra = new ArrayList<Treinador>(
				treinadores.values());
		Comparator<Treinador> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div()
								- c2.getCampeonatos_1div();

					}
				});

		Comparator<Treinador> rt = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div() ? c1.getTacas()
								- c2.getTacas() : 0;
					}
				});

		Comparator<Treinador> r2 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas() ? c1
								.getCampeonatos_2div()
								- c2.getCampeonatos_2div() : 0;

					}

				});
		Comparator<Treinador> r3 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div() ? c1
								.getCampeonatos_3div()
								- c2.getCampeonatos_3div() : 0;

					}

				});
		Comparator<Treinador> r5 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_1div() == c2
								.getCampeonatos_1div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div()
								&& c1.getCampeonatos_3div() == c2
										.getCampeonatos_3div() ? c1
								.getN_vitorias() - c2.getN_vitorias() : 0;

					}

				});

		Comparator<Treinador> r4 = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Treinador c1 = (Treinador) o1;
						Treinador c2 = (Treinador) o2;

						return c1.getCampeonatos_3div() == c2
								.getCampeonatos_3div()
								&& c1.getTacas() == c2.getTacas()
								&& c1.getCampeonatos_1div() == c2
										.getCampeonatos_1div()
								&& c1.getCampeonatos_2div() == c2
										.getCampeonatos_2div() ? c1
								.getCampeonatos_4div()
								- c2.getCampeonatos_4div() : 0;

					}

				});

		Collections.sort(Mmanobra, r);
		Collections.sort(Mmanobra, rt);
		Collections.sort(Mmanobra, r2);
		Collections.sort(Mmanobra, r3);
		Collections.sort(Mmanobra, r4);
		Collections.sort(Mmanobra, r5);

		return;

	}

	public void Rankings() {

		List<Equipa> ranks = new ArrayList<Equipa>(equipas.values());

		Comparator<Equipa> r = new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getRank() - c2.getRank();

			}
		};

		Collections.sort(ranks, r);
		return;

	}

	/**
	 * Sorts all five divisao lists in place, first by getPontos with the highest first, then
	 * stores each team's position with setLugar. The setLugar loop indexes all five lists with
	 * divisao_1's size, so every other list must hold at least that many teams or it throws
	 * IndexOutOfBoundsException.
	 */
	public void OrdenarClassificacao() {
		// ordena as divisoes por pontos, diferenca de golos e golos marcados

		Comparator<Equipa> r = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getPontos() - c2.getPontos();

			}
		});

		Comparator<Equipa> r2 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getPontos() == c2.getPontos() ? c1.getGolos_marcados()
						- c1.getGolos_sofridos() - c2.getGolos_marcados()
						+ c2.getGolos_sofridos() : 0;

			}
		});

		Comparator<Equipa> r3 = Collections.reverseOrder(new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				Equipa c1 = (Equipa) o1;
				Equipa c2 = (Equipa) o2;

				return c1.getPontos() == c2.getPontos()
						&& c1.getGolos_marcados() - c1.getGolos_sofridos() == c2
								.getGolos_marcados() - c2.getGolos_sofridos() ? c1
						.getGolos_marcados() - c2.getGolos_marcados() : 0;

			}

		});

		Collections.sort(divisao_1, r);
		Collections.sort(divisao_1, r2);
		Collections.sort(divisao_1, r3);
		Collections.sort(divisao_2, r);
		Collections.sort(divisao_2, r2);
		Collections.sort(divisao_2, r3);
		Collections.sort(divisao_3, r);
		Collections.sort(divisao_3, r2);
		Collections.sort(divisao_3, r3);
		Collections.sort(divisao_4, r);
		Collections.sort(divisao_4, r2);
		Collections.sort(divisao_4, r3);
		Collections.sort(divisao_5, r);
		Collections.sort(divisao_5, r2);
		Collections.sort(divisao_5, r3);

		// Example: the team at index 0 of each list gets place 1. getEquipa finds each team by id,
		// which is the same object as the list entry when loadPlanteis filled the lists.
		for (int i = 0; i < divisao_1.size(); i++) {
			getEquipa(divisao_1.get(i).getId()).setLugar(i + 1);
			getEquipa(divisao_2.get(i).getId()).setLugar(i + 1);
			getEquipa(divisao_3.get(i).getId()).setLugar(i + 1);
			getEquipa(divisao_4.get(i).getId()).setLugar(i + 1);
			getEquipa(divisao_5.get(i).getId()).setLugar(i + 1);
		}

		return;

	}

	/**
	 * MAssist is divisao_1 itself, not a copy, so this sort reorders the shared list. The order
	 * OrdenarClassificacao left is lost until it runs again. Teams go by their stadium's
	 * getMedia_espectadores_epoca, highest first, and the int cast makes averages less than 1
	 * apart compare equal.
	 */
	public ArrayList<Equipa> getAssistencias_div1() {
		// ordena as equipas div1 por assistencia medias

		ArrayList<Equipa> MAssist = divisao_1;
		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return (int) (c1.getEstadio()
								.getMedia_espectadores_epoca() - c2
								.getEstadio().getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);
		return MAssist;

	}

	/**
	 * Same as getAssistencias_div1 for divisao_2, also reordering the shared list.
	 */
	public ArrayList<Equipa> getAssistencias_div2() {
		// ordena as equipas div2 por assistencia medias

		ArrayList<Equipa> MAssist = divisao_2;
		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return (int) (c1.getEstadio()
								.getMedia_espectadores_epoca() - c2
								.getEstadio().getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);
		return MAssist;

	}

	/**
	 * Same as getAssistencias_div1 for divisao_3, also reordering the shared list.
	 */
	public ArrayList<Equipa> getAssistencias_div3() {
		// ordena as equipas div3 por assistencia medias

		ArrayList<Equipa> MAssist = divisao_3;
		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return (int) (c1.getEstadio()
								.getMedia_espectadores_epoca() - c2
								.getEstadio().getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);
		return MAssist;

	}

	/**
	 * Same as getAssistencias_div1 for divisao_4, also reordering the shared list.
	 */
	public ArrayList<Equipa> getAssistencias_div4() {
		// ordena as equipas div4 por assistencia medias

		ArrayList<Equipa> MAssist = divisao_4;
		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return (int) (c1.getEstadio()
								.getMedia_espectadores_epoca() - c2
								.getEstadio().getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);
		return MAssist;

	}

	/**
	 * Same as getAssistencias_div1 for divisao_5, also reordering the shared list.
	 */
	public ArrayList<Equipa> getAssistencias_div5() {
		// ordena as equipas div5 por assistencia medias

		ArrayList<Equipa> MAssist = divisao_5;
		Comparator<Equipa> r = Collections
				.reverseOrder(new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Equipa c1 = (Equipa) o1;
						Equipa c2 = (Equipa) o2;

						return (int) (c1.getEstadio()
								.getMedia_espectadores_epoca() - c2
								.getEstadio().getMedia_espectadores_epoca());

					}
				});
		Collections.sort(MAssist, r);
		return MAssist;

	}

	/**
	 * The candidate key from the last coach search, 0 for the inactive slot, or -1 when none was
	 * chosen.
	 */
	public int getId_out() {
		return id_out;
	}

	/**
	 * Overwrites the stored value; the next dancaTreinadores or dancaAfterRefuse call overwrites
	 * it again.
	 */
	public void setId_out(int id_despedido) {
		this.id_out = id_despedido;
	}

	/**
	 * The team whose coach was dismissed in the last coach search, or -1.
	 */
	public int getId_in() {
		return id_in;
	}

	/**
	 * Overwrites the stored value until the next coach search sets it again.
	 */
	public void setId_in(int id_promovido) {
		this.id_in = id_promovido;
	}

}
