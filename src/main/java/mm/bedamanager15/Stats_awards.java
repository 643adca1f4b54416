/*
 * Shows the awards statistics screen by inflating its layout, without loading any data.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.os.Bundle;

public class Stats_awards extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats_award);
	}
	
}
