package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play Games (no game service here). The leaderboard calls are reached only
 * when signed in, which never happens with the stand-in client.
 */
public class Games {

	public static final Object API = new Object();
	public static final Object SCOPE_GAMES = new Object();

	public static class Leaderboards {

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent();
		}
	}
}
