package com.ironsource.mobilcore;

/**
 * Stand-in for ironSource MobileCore's ad callback (no ad service here).
 */
public interface CallbackResponse {

	enum TYPE { INTERSTITIAL_NOT_READY }

	void onConfirmation(TYPE type);
}
