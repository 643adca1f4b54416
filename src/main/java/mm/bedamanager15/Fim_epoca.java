/*
 * End-of-season screen that lists, for each of the five divisions, the team names read from fixed
 * positions of the neighbouring division lists in the shared Estrutura. onCreate binds the sixteen
 * text views and the skip button, then fills the text views. The skip button opens Winning_teams
 * and closes this screen. The back key is swallowed, so skip is the only way to leave.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Fim_epoca extends Activity implements View.OnClickListener {

	private Estrutura e;
	/**
	 * divisaoN_k holds a name shown under division N. The labels for division 1 come from division
	 * 2's list, the labels for division 5 come from division 4's list, and the middle divisions
	 * draw on both neighbours.
	 */
	protected TextView divisao1_1, divisao1_2, divisao2_1, divisao2_2, divisao2_3, divisao2_4, divisao3_1, divisao3_2, divisao3_3, divisao3_4,
						divisao4_1, divisao4_2, divisao4_3,divisao4_4,divisao5_1,divisao5_2;
	protected Button bt_skip;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fim_epoca);

       
        e = ((PassarEstrutura)Fim_epoca.this.getApplication()).getSomeVariable();
       
        divisao1_1 = (TextView) findViewById(R.id.fim_epoca_1div_1);
        divisao1_2 = (TextView) findViewById(R.id.fim_epoca_1div_2);
        divisao2_1 = (TextView) findViewById(R.id.fim_epoca_2div_1);
        divisao2_2 = (TextView) findViewById(R.id.fim_epoca_2div_2);
        divisao2_3 = (TextView) findViewById(R.id.fim_epoca_2div_3);
        divisao2_4 = (TextView) findViewById(R.id.fim_epoca_2div_4);
        divisao3_1 = (TextView) findViewById(R.id.fim_epoca_3div_1);
        divisao3_2 = (TextView) findViewById(R.id.fim_epoca_3div_2);
        divisao3_3 = (TextView) findViewById(R.id.fim_epoca_3div_3);
        divisao3_4 = (TextView) findViewById(R.id.fim_epoca_3div_4);
        divisao4_1 = (TextView) findViewById(R.id.fim_epoca_4div_1);
        divisao4_2 = (TextView) findViewById(R.id.fim_epoca_4div_2);
        divisao4_3 = (TextView) findViewById(R.id.fim_epoca_4div_3); 
        divisao4_4 = (TextView) findViewById(R.id.fim_epoca_4div_4);
        divisao5_1 = (TextView) findViewById(R.id.fim_epoca_5div_1);
        divisao5_2 = (TextView) findViewById(R.id.fim_epoca_5div_2);
        bt_skip = (Button) findViewById(R.id.fim_epoca_bt_skip);
    	
        this.bt_skip.setOnClickListener(this);
        
        // Group N shows indices 0 and 1 of division N+1's list and indices 10 and 11 of division
        // N-1's list. So the lists for divisions 1 to 4 need at least 12 entries and division 5's
        // list at least 2, or get throws IndexOutOfBoundsException.
        this.divisao1_1.setText(this.e.db.getDivisao_2().get(0).getNome());
        this.divisao1_2.setText(this.e.db.getDivisao_2().get(1).getNome());
        this.divisao2_1.setText(this.e.db.getDivisao_1().get(10).getNome());
        this.divisao2_2.setText(this.e.db.getDivisao_1().get(11).getNome());
        this.divisao2_3.setText(this.e.db.getDivisao_3().get(0).getNome());
        this.divisao2_4.setText(this.e.db.getDivisao_3().get(1).getNome());
        this.divisao3_1.setText(this.e.db.getDivisao_2().get(10).getNome());
        this.divisao3_2.setText(this.e.db.getDivisao_2().get(11).getNome());
        this.divisao3_3.setText(this.e.db.getDivisao_4().get(0).getNome());
        this.divisao3_4.setText(this.e.db.getDivisao_4().get(1).getNome());
        this.divisao4_1.setText(this.e.db.getDivisao_3().get(10).getNome());
        this.divisao4_2.setText(this.e.db.getDivisao_3().get(11).getNome());
        this.divisao4_3.setText(this.e.db.getDivisao_5().get(0).getNome());
        this.divisao4_4.setText(this.e.db.getDivisao_5().get(1).getNome());
        this.divisao5_1.setText(this.e.db.getDivisao_4().get(10).getNome());
        this.divisao5_2.setText(this.e.db.getDivisao_4().get(11).getNome());
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // The back press is used up, so the season summary cannot be left without pressing skip.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		if (v == this.bt_skip) {
			// The next step is Winning_teams; finish takes this screen off the back stack.
			Intent i = new Intent(Fim_epoca.this, Winning_teams.class);
			Fim_epoca.this.startActivity(i);
			Fim_epoca.this.finish();
		}
	}
}
