package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Stand-in for the Play Games sample's base activity (no sign-in service here): a sign-in the
 * user starts fails at once and is reported through onSignInFailed().
 */
public abstract class BaseGameActivity extends Activity {

	public abstract void onSignInFailed();

	public void beginUserInitiatedSignIn() {
		onSignInFailed();
	}

	public void signOut() {
	}
}
