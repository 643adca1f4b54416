/*
 * Holds six Jogo_user references in static fields so one activity can store a set of matches and
 * another can read them back. setObject replaces all six at once, and each getter returns one of
 * them, or null until the first set.
 */
package mm.bedamanager15;

public class ConnectingActivities_jogos {

	/*
	 Esta classe é utilizada para passar dados entre activities.
	 */

	private static Jogo_user j1;
	private static Jogo_user j2;
	private static Jogo_user j3;
	private static Jogo_user j4;
	private static Jogo_user j5;
	private static Jogo_user j6;
	
	/**
	 * The arguments map in order to j1 to j6; getObject returns j1 and getObject2 to getObject6
	 * return the rest.
	 */
	public static void setObject (Jogo_user jog1, Jogo_user jog2, Jogo_user jog3, Jogo_user jog4, Jogo_user jog5,Jogo_user jog6) {
	     j1 = jog1;
	     j2 = jog2;
	     j3 = jog3;
		 j4 = jog4;
		 j5 = jog5;
		 j6 = jog6;
	    }
	
	public static synchronized Jogo_user getObject () {
	     return j1;
	}
	
	public static synchronized Jogo_user getObject2 () {
	     return j2;
	}
	
	public static synchronized Jogo_user getObject3 () {
	     return j3;
	}
	
	public static synchronized Jogo_user getObject4 () {
	     return j4;
	}
	
	public static synchronized Jogo_user getObject5 () {
	     return j5;
	}
	
	public static synchronized Jogo_user getObject6 () {
	     return j6;
	}

}
