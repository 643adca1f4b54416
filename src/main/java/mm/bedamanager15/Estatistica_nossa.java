/*
 * Season summary screen for the player's team. onCreate takes the shared Estrutura from the
 * application, looks up every view in the layout, and fills them with the team's name, division,
 * league position, goals for and against, average home attendance, cash and its three top scorers.
 * The team name gets the club's secondary colour as text colour and a background drawable picked
 * from the team id. The skip button moves on to Fim_epoca and closes this screen. The back key is
 * swallowed, so skip is the only way forward.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;

public class Estatistica_nossa extends Activity implements View.OnClickListener {

	private Estrutura e;
	protected TextView equipa, posicao, gs, gc, assistencia, financas, m1, m2, m3,divisao,m1_name,m2_name,m3_name;
	protected Button skip;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.estatistica_nossa);

        

    	// Every value on this screen comes from the Estrutura kept by the application object, cast
    	// to PassarEstrutura.
    	e = ((PassarEstrutura)Estatistica_nossa.this.getApplication()).getSomeVariable();
       
    	this.equipa = (TextView) findViewById(R.id.est_nossa_team);
    	
    	this.divisao = (TextView) findViewById(R.id.est_nossa_lb_div);
    	this.posicao = (TextView) findViewById(R.id.est_nossa_lb_pos);
    	this.gs = (TextView) findViewById(R.id.est_nossa_lb_gs);
    	this.gc = (TextView) findViewById(R.id.est_nossa_lb_gc);
    	this.assistencia = (TextView) findViewById(R.id.est_nossa_lb_at);
    	this.financas = (TextView) findViewById(R.id.est_nossa_lb_fin);
    	this.m1_name = (TextView) findViewById(R.id.est_nossa_tb_lb_name1);
    	this.m1 = (TextView) findViewById(R.id.est_nossa_tb_lb_1);
    	this.m2_name = (TextView) findViewById(R.id.est_nossa_tb_lb_name2);
    	this.m2 = (TextView) findViewById(R.id.est_nossa_tb_lb_2);
    	this.m3_name = (TextView) findViewById(R.id.est_nossa_tb_lb_name3);
    	this.m3 = (TextView) findViewById(R.id.est_nossa_tb_lb_3);
    	this.skip = (Button) findViewById(R.id.est_nossa_bt_skip);
    	
  
    	this.equipa.setText(e.db.getEquipa(e.getId_player()).getNome());
    	// Color.parseColor throws IllegalArgumentException if the stored secondary colour is not a
    	// colour string it can parse.
    	this.equipa.setTextColor(Color.parseColor(e.db.getEquipa(e.getId_player()).getCorSecundaria() ));
    	
    	this.divisao.setText(" Division " + Integer.toString(e.db.getEquipa(e.getId_player()).getDivisao()));
    	this.posicao.setText(" " + Integer.toString(e.db.getEquipa(e.getId_player()).getLugar()));
    	this.gs.setText(" " + Integer.toString(e.db.getEquipa(e.getId_player()).getGolos_marcados()));
    	this.gc.setText(" " + Integer.toString(e.db.getEquipa(e.getId_player()).getGolos_sofridos()));
    	// The average is cut to an int before formatting with the locale's grouping, so 22500.75
    	// shows as 22,500 in an English locale.
    	this.assistencia.setText(" " + NumberFormat.getIntegerInstance().format((int)e.db.getEquipa(e.id_eq_player).getEstadio().getMedia_espectadores_epoca()));
    	
    	this.financas.setText(" " + NumberFormat.getIntegerInstance().format(e.db.getEquipa(e.getId_player()).getEurosCaixa()));
    	
    	// Indices 0 to 2 of getSortGolos_myTeam fill the three scorer rows; the list must hold at
    	// least three players, or get throws IndexOutOfBoundsException.
    	this.m1_name.setText(" " + e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(0).getNome());
    	this.m1.setText(" " + Integer.toString( e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(0).getGolos_epoca()));
    	
    	this.m2_name.setText(" " + e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(1).getNome());
    	this.m2.setText(" " + Integer.toString( e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(1).getGolos_epoca()));
    	
    	this.m3_name.setText(" " + e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(2).getNome());
    	this.m3.setText(" " + Integer.toString(e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(2).getGolos_epoca()));
  
    	
    	this.skip.setOnClickListener(this);
    	
    	// The id checks are separate ifs, and each id from 1 to 60 appears in exactly one group,
    	// so exactly one drawable is set for those ids. If an id were added to two groups, the
    	// later check would win. Ids outside 1 to 60 keep the layout's own background.
    	if(e.id_eq_player == 3 || e.id_eq_player == 14 || 
    			e.id_eq_player == 29 || e.id_eq_player == 30 || e.id_eq_player == 34 || e.id_eq_player == 36 || e.id_eq_player == 38 || 
    			e.id_eq_player == 39 || e.id_eq_player == 44 || e.id_eq_player == 45 || e.id_eq_player == 46 || 
    			e.id_eq_player == 48 || e.id_eq_player == 51 || e.id_eq_player == 53 || e.id_eq_player == 56){
    		equipa.setBackgroundResource(R.drawable.chou_branco);}

        	if(e.id_eq_player == 1 ||  e.id_eq_player == 7 || e.id_eq_player == 6 || 
        			e.id_eq_player == 9 || e.id_eq_player == 10 || e.id_eq_player == 11 || 
        			e.id_eq_player == 15 || e.id_eq_player == 20 || 
        			e.id_eq_player == 41 || e.id_eq_player == 43 || e.id_eq_player == 55 || 
        			e.id_eq_player == 58 || e.id_eq_player == 60 ||
        			e.id_eq_player == 28 ||
        			e.id_eq_player == 21 || e.id_eq_player == 25 || e.id_eq_player == 26 ){
        		equipa.setBackgroundResource(R.drawable.chou_vermelho); }

        	if(e.id_eq_player == 12){
        		equipa.setBackgroundResource(R.drawable.chou_amarelo); }

        	//e3 todos azuis claro
        	if( e.id_eq_player == 5 || e.id_eq_player == 16 || e.id_eq_player == 17 ||
        			e.id_eq_player == 24 || e.id_eq_player == 33 || e.id_eq_player == 57) {
        		equipa.setBackgroundResource(R.drawable.chou_azul_claro); }

        	//e5 todos azuis porto
        	if(e.id_eq_player == 2 || e.id_eq_player == 4 || 
        			e.id_eq_player == 8 || e.id_eq_player == 19 || e.id_eq_player == 23 ||
        			e.id_eq_player == 31 || e.id_eq_player == 40 || e.id_eq_player == 42 ||
        			e.id_eq_player == 47 || e.id_eq_player == 52){
        		equipa.setBackgroundResource(R.drawable.chou_azul_porto); }

        	if(e.id_eq_player == 49){
        		equipa.setBackgroundResource(R.drawable.chou_laranja); }

        	if(e.id_eq_player == 13 || e.id_eq_player == 22 || e.id_eq_player == 37){
        		equipa.setBackgroundResource(R.drawable.choupreto); }
        	
        	if(e.id_eq_player == 50 || e.id_eq_player == 18){
        		equipa.setBackgroundResource(R.drawable.chou_roxo); }
        	
        	if(e.id_eq_player == 27 || e.id_eq_player == 32 || e.id_eq_player==35 ||
        			e.id_eq_player ==  54 || e.id_eq_player== 59){
        		equipa.setBackgroundResource(R.drawable.chou_verde); }
        	 
        	
    }

	public void onClick(View v) {
		if (v == this.skip) {
			// Finishing after starting Fim_epoca takes this screen off the back stack, so it
			// cannot be returned to.
			Intent i = new Intent(Estatistica_nossa.this, Fim_epoca.class);
			Estatistica_nossa.this.startActivity(i);
			Estatistica_nossa.this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Returning true uses up the back press without closing the activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
