package mm.bedamanager15;

import java.util.ArrayList;

/**
 * Injured players and their recovery counts are two parallel lists. Entry i of object2 belongs to
 * player i of object, so both are set together and must have equal sizes.
 */
public class ConnectingActivities_lesoes {

	private static ArrayList<Jogador> object;
	private static ArrayList<Integer> object2;

    /*
    object ---> jogadores lesionados
    object2 ---> integer que significa os turnos ou jogos para recuperarem
     */
	
	public static void setObject (ArrayList<Jogador> obj, ArrayList<Integer> obj2) {
	     object = obj;
		 object2 = obj2;
	    }
	
	public static synchronized ArrayList<Jogador> getObject () {
	     return object;
	}
	
	public static synchronized ArrayList<Integer> getObject2 () {
	     return object2;
	}
}
