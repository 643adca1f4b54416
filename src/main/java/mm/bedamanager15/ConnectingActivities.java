/*
 * Passes one object between activities through a static field, where the last value set wins.
 */
package mm.bedamanager15;

public class ConnectingActivities {

	private static Object object;
	
	public static void setObject (Object obj) {
	     object = obj;
	    }
	
	public static synchronized Object getObject () {
	     return object;
	}
}
