/*
 * Lets the user pick goalkeepers for an 18-player squad and is the entry point of the
 * squad-selection flow. onCreate reads the shared Estrutura from the application object and the
 * "taca" flag, then lists the team's goalkeepers and shows how many players are already in
 * e.user18. cb_onClick adds or removes the ticked player in e.user18 and keeps a running count.
 * onClick either opens Fix_tatctics_fp for another position group or, at exactly 18 players with
 * at least one goalkeeper, trims e.user11 and opens Fix_start_eleven. Before each new screen
 * starts, e is written back through setSomeVariable, because that is how every screen shares one
 * squad.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Goalkeeper tab of the selection screens; it is finished whenever it navigates, so only one
 * selection screen stays alive.
 */
public class Fix_tactics extends Activity implements View.OnClickListener  {

    /**
     * bt_num_s is only a status light (red or green) and gets no listener; bt_num_s2 acts as NEXT
     * only while the count is 18.
     */
    protected Button bt_gk,bt_num_s,bt_num_s2,bt_atk,bt_def,bt_med;
    /**
     * Row positions in the adapter are indexes into this list, which is why cb_onClick can look up
     * a player from a row's tag.
     */
    protected ArrayList<Jogador> gks = new ArrayList<Jogador>();
    protected TextView tv_label,tv_numj;
    protected ListView lv;
    /**
     * Running count of e.user18, adjusted by one on each checkbox change instead of being re-read
     * from the list.
     */
    private int numj;
    private Estrutura e;
    /**
     * Never used here except to forward it unchanged to every screen this one opens.
     */
    private boolean taca;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_choose_gks);

        e = ((PassarEstrutura) getApplication()).getSomeVariable();
        // Needs the starting Intent to carry extras: getExtras() returns null when there are none,
        // and this line would then throw.
        taca = getIntent().getExtras().getBoolean("taca");

        bt_med = (Button) findViewById(R.id.bt_fx_med_s);
        bt_def = (Button) findViewById(R.id.bt_fx_def_s);
        bt_gk = (Button) findViewById(R.id.bt_fx_gk_s);
        bt_atk = (Button) findViewById(R.id.bt_fx_atk_s);
        bt_num_s = (Button) findViewById(R.id.bt_fix_gk_numj);
        bt_num_s2 = (Button) findViewById(R.id.bt_fix_gk_numj2);
        tv_numj = (TextView) findViewById(R.id.fix_gk_nump);
        tv_label = (TextView) findViewById(R.id.fix_gk_label);

        // The golden background marks the tab being shown, here the goalkeepers.
        bt_gk.setBackgroundResource(R.drawable.bt_golden);
        bt_def.setBackgroundResource(R.drawable.bt_white);
        bt_atk.setBackgroundResource(R.drawable.bt_white);
        bt_med.setBackgroundResource(R.drawable.bt_white);

        bt_med.setOnClickListener(this);
        bt_def.setOnClickListener(this);
        bt_gk.setOnClickListener(this);
        bt_atk.setOnClickListener(this);
        bt_num_s2.setOnClickListener(this);

        tv_label.setText("SELECT 18 PLAYERS");

        // Starts from the squad's real size, so players picked on the outfield screens count
        // toward the 18.
        numj = e.user18.size();

        tv_numj.setText("SELECTED: " + Integer.toString(numj));
        // Only exactly 18 enables NEXT: 17 or 19 both show the red light and a blank, transparent
        // button.
        if( numj == 18)
        {
            bt_num_s.setBackgroundResource(R.drawable.bolaverde);
            bt_num_s2.setBackgroundResource(R.drawable.chou_azul_porto);
            bt_num_s2.setText("NEXT");
        }
        else
        {
            bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
            bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
            bt_num_s2.setText("");
        }

        // Loaded after the count, from the user's own team (e.id_eq_player) in the database.
        gks = e.db.getEquipa(e.id_eq_player).getGk();

        ListView lv = (ListView) findViewById(R.id.ListViewgk_s);
        lv.setAdapter(new MyCustomAdapterGk_s(this,gks,e));


    }


    /**
     * Expects v to be a checkbox sitting at child index 6 of a TableRow, with its Integer tag
     * holding the row's index in gks.
     */
    public void cb_onClick(View v) {
        CheckBox cbxChild = (CheckBox) ((TableRow) v.getParent()).getChildAt(6);
        Integer pos = (Integer) v.getTag();

        // Guards against clicks on anything other than that row's checkbox.
        if (v == cbxChild) {
            if (cbxChild.isChecked()) {
                // Counts first, then adds: going from 17 to 18 turns the light green and shows
                // NEXT.
                numj ++;
                tv_numj.setText("SELECTED: " + Integer.toString(numj));
                e.user18.add(gks.get(pos));  //caso queira adicionar o jogador seleccionado

                if( numj == 18)
                {
                    bt_num_s.setBackgroundResource(R.drawable.bolaverde);
                    bt_num_s2.setBackgroundResource(R.drawable.chou_azul_porto);
                    bt_num_s2.setText("NEXT");
                }
                else
                {
                    bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
                    bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
                    bt_num_s2.setText("");
                }

            }
            else
            {
                // Unchecking lowers the count and then deletes every entry of e.user18 that equals
                // this goalkeeper.
                numj --;
                tv_numj.setText("SELECTED: " + Integer.toString(numj));

                if( numj == 18) {
                    bt_num_s.setBackgroundResource(R.drawable.bolaverde);
                    bt_num_s2.setBackgroundResource(R.drawable.chou_azul_porto);
                    bt_num_s2.setText("NEXT");
                }
                else
                {
                    bt_num_s.setBackgroundResource(R.drawable.bola_vermelha);
                    bt_num_s2.setBackgroundColor(Color.TRANSPARENT);
                    bt_num_s2.setText("");
                }
                for(int i=0;i<e.user18.size();i++)
                {
                    if(gks.get(pos).equals(e.user18.get(i)))
                    {
                        e.user18.remove(i);  //caso queira eliminar o jogador do 18 que já está seleccionado anteriormente
                    }

                }

            }
        }
    }


    /**
     * Tab buttons pass choice 1, 2 or 3 to Fix_tatctics_fp, which shows defenders, midfielders or
     * attackers.
     */
    public void onClick(View v) {

        if (v == bt_med) {
            Intent i = new Intent(Fix_tactics.this, Fix_tatctics_fp.class);
            int c = 2;
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
            i.putExtra("choice", c);
            i.putExtra("taca", taca);
            startActivity(i);
            // The activity finishes itself after starting the next one, so the back stack never
            // holds two selection screens.
            finish();
        }
        if (v == bt_def) {
            Intent i = new Intent(Fix_tactics.this, Fix_tatctics_fp.class);
            int c = 1;
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
            i.putExtra("choice", c);
            i.putExtra("taca", taca);

            startActivity(i);
            finish();
        }
        if (v == bt_atk) {
            Intent i = new Intent(Fix_tactics.this, Fix_tatctics_fp.class);
            int c = 3;
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
            i.putExtra("choice", c);
            i.putExtra("taca", taca);

            startActivity(i);
            finish();
        }
        // Clicks on NEXT while the count is not 18 fall through and do nothing.
        if (v == bt_num_s2 && numj==18) {
            int ngk=0;

            // Counts the players in the 18 whose posicao is "GK", including any picked earlier.
            for (int m = 0; m< e.user18.size();m++)
            {
                if(e.user18.get(m).getPosicao().equals("GK")) ngk++;

            }
            // With no goalkeeper a warning is shown and the user stays on this screen.
            if(ngk == 0)
            {
                showPopUp1();
                return;
            }
            else {

                // Keeps the starting-eleven players that are still in the 18, in user11 order:
                // with user11 A,B,C and B dropped from the 18, the result is A,C.
                ArrayList<Jogador> newUser11 = new ArrayList<Jogador>();
                //apagar os jogadores do user11 que não estão no user18

                for (int k = 0; k < e.user11.size(); k++) {
                    for (int l = 0; l < e.user18.size(); l++) {
                        if (e.user18.get(l).equals(e.user11.get(k))) {
                            newUser11.add(e.user18.get(l));
                        }
                    }
                }
                e.user11.clear();
                // e.user11 now points to the new list, so the later setSomeVariable passes the
                // trimmed eleven on.
                e.user11 = newUser11;
            }

                Intent i = new Intent(Fix_tactics.this, Fix_start_eleven.class);
                ((PassarEstrutura) Fix_tactics.this.getApplication()).setSomeVariable(e);
                i.putExtra("taca", taca);
                startActivity(i);

                finish();
            }
        }



    /**
     * Swallows the back key by returning true, so the user can leave only through the buttons on
     * this screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Modal warning with a single Close button; closing it only dismisses the dialog.
     */
    private void showPopUp1() {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("You have to select at least one Goalkeeper");
        helpBuilder.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing but close the dialog

                    }
                });

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
    }

}
