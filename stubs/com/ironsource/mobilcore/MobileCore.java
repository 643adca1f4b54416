package com.ironsource.mobilcore;

import android.app.Activity;

/**
 * Stand-in for ironSource MobileCore (no ad service here): no ad is shown, and the callback is
 * answered at once so that the caller goes on.
 */
public class MobileCore {

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_READY);
	}
}
