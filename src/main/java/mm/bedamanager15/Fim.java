/*
 * Only forwards: it shows the fim layout, starts Fim_epoca and finishes itself at once.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Fim extends Activity{
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fim);
        
    	Intent i = new Intent(Fim.this, Fim_epoca.class);
		Fim.this.startActivity(i);
		Fim.this.finish();

    }


    
}
