package mm.bedamanager15;

import android.app.Application;
import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * An Application subclass, so one instance lives for the whole process and carries state between
 * activities. Its fields are lost when the process is killed.
 */
public class PassarEstrutura extends Application{

	private Estrutura est;
	private Jogo_user j1;
	private Jogo_user j2;
	private Jogo_user j3;
	private Jogo_user j4;
	private Jogo_user j5;
	private Jogo_user j6;
	private ArrayList<Jogador> les;
	private ArrayList<Integer> les2;

	/**
	 * Returns the stored reference itself, so changes made through it are seen by every other
	 * reader.
	 */
	public Estrutura getSomeVariable() {
		return this.est;
	}
	public Jogo_user getJogo1() {
		return j1;
	}
	public Jogo_user getJogo2() {
		return j2;
	}
	public Jogo_user getJogo3() {
		return j3;
	}
	public Jogo_user getJogo4() {
		return j4;
	}
	public Jogo_user getJogo5() {
		return j5;
	}
	public Jogo_user getJogo6() {
		return j6;
	}
	public ArrayList<Jogador> getLesao() {
		return les;
	}
	public ArrayList<Integer> getLesao2() {
		return les2;
	}
	/**
	 * Overwrites all six slots. Passing null clears a slot.
	 */
	public void setJogos(Jogo_user jog1, Jogo_user jog2, Jogo_user jog3,
						 Jogo_user jog4, Jogo_user jog5, Jogo_user jog6) {
		this.j1 = jog1;
		this.j2 = jog2;
		this.j3 = jog3;
		this.j4 = jog4;
		this.j5 = jog5;
		this.j6 = jog6;
	}
	/**
	 * Cup variant: only j1 is kept, so getJogo2 through getJogo6 return null afterwards.
	 */
	public void setJogo_taca(Jogo_user jog){
		j1=jog;
		j2=null;
		j3=null;
		j4=null;
		j5=null;
		j6=null;
	}
	/**
	 * Both lists are kept exactly as passed. Callers that modify them later change what getLesao
	 * and getLesao2 return.
	 */
	public void setLesoes(ArrayList<Jogador> lesao, ArrayList<Integer> lesao2) {
		this.les = lesao;
		this.les2 = lesao2;
	}
	public void setSomeVariable(Estrutura est) {
		this.est = est;
	}

	
	// Called when the application is starting, before any other application objects have been created.
	// Overriding this method is totally optional!
	@Override
	public void onCreate() {
		super.onCreate();
	}

	// This method is for use in emulated process environments. It will never be called on a production Android
	// device, where processes are removed by simply killing them; no user code (including this callback) is executed when
	// this happens.
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	// Called by the system when the device configuration changes while your component is running.
	// Overriding this method is totally optional!
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// This is called when the overall system is running low on memory,
	// and would like actively running processes to tighten their belts.
	// Overriding this method is totally optional!
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}



}
