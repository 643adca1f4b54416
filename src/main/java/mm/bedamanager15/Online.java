package mm.bedamanager15;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.google.example.games.basegameutils.BaseGameUtils;

/**
 * Shows the player's score built from saved titles, cups and wins, submits it to a Play Games
 * leaderboard, and handles sign-in and sign-out.
 */
public class Online extends BaseGameActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Accumulated by fillScore from 0. Calling fillScore twice on one instance would double it.
	 */
	private int record = 0;
	private String LEADERBOARD_ID = "CgkI4sCOg7ETEAIQAQ";
	/**
	 * Request code sent with the leaderboard intent. Keep it distinct from the RC_ codes below.
	 */
	private int REQUEST_LEADERBOARD = 1007;
	protected Button bt, bt_vote;
	protected TextView tv;
	private int id_player;
	SqlHandler_treinador sql_treinador;

	// Client used to interact with Google APIs
	private GoogleApiClient mGoogleApiClient;

	// Are we currently resolving a connection failure?
	private boolean mResolvingConnectionFailure = false;

	// Has the user clicked the sign-in button?
	private boolean mSignInClicked = false;

	// Set to true to automatically start the sign in flow when the Activity
	// starts. Set to false to require the user to click the button in order
	// to sign in.
	private boolean mAutoStartSignInFlow = true;

	// request codes we use when invoking an external activity
	private static final int RC_RESOLVE = 5000;
	private static final int RC_UNUSED = 5001;
	private static final int RC_SIGN_IN = 9001;

	// tag for debug logging
	private static final String TAG = "Be the Manager 2015";

	boolean mExplicitSignOut = false;

	boolean mInSignInFlow = false; // set to true when you're in the middle of the
	// sign in flow


	protected void onStart() {	
		super.onStart();
		Log.d(TAG, "onStart(): connecting");
		// Connects on every start. onStop disconnects, so the client is only live while the
		// activity is visible.
		mGoogleApiClient.connect();
	}

	protected void onStop() {
		super.onStop();
		Log.d(TAG, "onStop(): disconnecting");
		// Disconnect only when connected. A client still connecting is left alone.
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online);

		Bundle extras = getIntent().getExtras();
		// The launching Intent must carry an int extra "id_player"; getExtras() returns null when
		// the Intent has no extras.
		id_player = extras.getInt("id_player");

		bt = (Button)findViewById(R.id.button1);
		bt_vote = (Button)findViewById(R.id.button_vote);
		tv= (TextView)findViewById(R.id.textView1);

		findViewById(R.id.button_sign_in).setOnClickListener(this);
		findViewById(R.id.button_sign_out).setOnClickListener(this);

		sql_treinador = new SqlHandler_treinador(this);
		// Must run after id_player is read and before the handler is closed on the next line.
		fillScore();
		sql_treinador.close();

		bt.setOnClickListener(this);

		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addApi(Games.API).addScope(Games.SCOPE_GAMES)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();

		// connect() returns before the connection completes. The toast only reports whether an
		// attempt is under way.
		mGoogleApiClient.connect();

		if (mGoogleApiClient.isConnecting()){
			Toast.makeText(Online.this,"Connecting" , Toast.LENGTH_LONG).show();
		}
		else{
			Toast.makeText(Online.this,"Connecting stoped" , Toast.LENGTH_LONG).show();
		}

		// When the client is not yet connected here, onConnected sets the vote button up later.
		if (mGoogleApiClient.isConnected()){
			onConnected(null);
		}


		tv.setText("Score: "+Integer.toString(record)+" points");
	}

	// Show the "sign in" button and explanation
	private void showSignInBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
	}

	// Show the "sign out" button and explanation
	private void showSignOutBar() {
		findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
		findViewById(R.id.sign_out_bar).setVisibility(View.VISIBLE);
	}

	// Called when we tried to sign in but failed
	public void onSignInFailed() {
		// Sign in has failed. 
		showSignInBar();
	}

	// Called when we successfully signed in
	public void onSignInSucceeded() {
		// Show sign-out button on main menu
		showSignOutBar();
	}

	public boolean isSignedIn() {
		return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
	}

	public void onClick(View v) {

		if(v==bt){
			System.out.println(mGoogleApiClient.isConnected());
			
			if (isSignedIn()) {
				// Submit first so the leaderboard opened next already includes the current score.
				Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID,record);

				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LEADERBOARD_ID), REQUEST_LEADERBOARD);

			}

			else{
				//Faz um popup a avisar que o jogador tem de fazer sign-in!
				LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
				final View layout = inflater.inflate(R.layout.popup_help,
						null); 
				final PopupWindow  popupWindow = new PopupWindow(
						inflater.inflate(R.layout.popup_help,null,false ),ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,true);
				popupWindow.showAtLocation(layout, Gravity.LEFT,0,0);
				popupWindow.setFocusable(true);

				final TextView helper = (TextView) popupWindow.getContentView().findViewById(R.id.Tv2);
				final Button bt_skip= (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);

				helper.setText("\n*You need to sign in with a Google+ account\n(red button above)");

				bt_skip.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						popupWindow.dismiss();

					}

				});
			}
		}
		if(v==bt_vote){
			String url ="market://details?id=mm.bedamanager15";  
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(i);
		}





		// Pressionar o botao de Sing-In
		if (v.getId() == R.id.button_sign_in) {
			// start the asynchronous sign in flow
			mInSignInFlow = true;
			beginUserInitiatedSignIn();
			// Reconnects after starting the user-initiated flow. mInSignInFlow is set before
			// either call.
			mGoogleApiClient.connect();
		}




		else if (v.getId() == R.id.button_sign_out) {
			// sign out.
			mExplicitSignOut = true;

			// user has previously signed in, so we must sign out
			signOut();

			// show sign-in button, hide the sign-out button
			showSignInBar();
			// Disconnect after signOut and after switching the bars, so the sign-in button is
			// visible again.
			mGoogleApiClient.disconnect();
			findViewById(R.id.button_sign_in).setVisibility(View.VISIBLE);
			findViewById(R.id.button_sign_out).setVisibility(View.GONE);
		}
	}

	boolean verifyPlaceholderIdsReplaced() {
		// Returns false while the package name is still in the sample namespace.
		if (getPackageName().startsWith("com.google.example.")) {
			Log.e(TAG,"*** Sample setup problem: " +
					"package name cannot be com.google.example.*. Use your own " +
					"package name.");
			return false;
		}

		return true;
	}




	public void fillScore(){
		// Points per matching row: 20 per first-division title, 15 second, 13 third, 10 fourth, 10
		// fifth, 20 per cup, 1 per win. Example: 1 first-division title, 2 cups and 30 wins give
		// 20 + 40 + 30 = 90. Every row with this id is summed, so ORDER BY does not change the
		// total.
		String selectQuery = "SELECT campeonatos1, campeonatos2, campeonatos3, campeonatos4, campeonatos5, n_tacas, n_vit FROM treinadores "+ "WHERE id = "+ id_player +" ORDER BY 2 desc";
		Cursor cursor = sql_treinador.selectQuery(selectQuery);
		while(cursor.moveToNext()) {
			// Adiciona ao recorde:
			record+= (20*cursor.getInt(0));
			record+= (15*cursor.getInt(1));
			record+= (13*cursor.getInt(2));
			record+= (10*cursor.getInt(3));
			record+= (10*cursor.getInt(4));
			record+= (20*cursor.getInt(5));
			record+= 1*cursor.getInt(6);
		}
		cursor.close();
	}


	@Override
	public void onConnectionSuspended(int cause) {
		// attempt to reconnect
		Log.d(TAG, "onConnectionSuspended(): attempting to connect");
		// A suspended connection is retried at once.
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The vote button gets a click listener only when the score exceeds 20.
		if(record >20){
			bt_vote.setOnClickListener(this);
			bt_vote.setBackgroundResource(R.drawable.rect_azul_porto);
			bt_vote.setText("Help us improve the game\nPlease Vote! :)");
		}
		else{
			bt_vote.setBackgroundColor(Color.TRANSPARENT);
			bt_vote.setText("");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
			if (resultCode == RESULT_OK) {
				mGoogleApiClient.connect();
			}
		}
	}

	public void onConnectionFailed(ConnectionResult cr) {
		// Attempt to resolve the connection failure
		if (!mResolvingConnectionFailure && (mSignInClicked || mAutoStartSignInFlow)) {
			mAutoStartSignInFlow = false;
			mSignInClicked = false;
			mResolvingConnectionFailure = true;
			if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, cr, RC_SIGN_IN, "error")) {
				// Resolution could not start, so clear the flag to let a later failure try again.
				mResolvingConnectionFailure = false;
			}
		}

	}



}
