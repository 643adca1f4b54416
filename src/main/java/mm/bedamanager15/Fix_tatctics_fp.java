/*
 * Lets the user pick outfield players for the same 18-player squad, showing one position group at
 * a time as chosen by the "choice" extra: 1 defenders, 2 midfielders, 3 attackers. onCreate splits
 * the team's sorted field players into defs, meds and atks by posicao, shows the chosen group and
 * reads the current squad size from the shared Estrutura. cb_onClick_fp adds or removes a player
 * of the shown group in e.user18 and updates the count. onClick restarts this activity with
 * another group, returns to the goalkeeper screen, or at exactly 18 players with a goalkeeper
 * prunes e.user11 in place and opens Fix_start_eleven. e is handed back to the application object
 * before each screen change.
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
 * Outfield tab counterpart of Fix_tactics, with the same counter, NEXT rules and back-key
 * blocking.
 */
public class Fix_tatctics_fp  extends Activity implements View.OnClickListener  {

    protected Button bt_gk, bt_num_s,bt_num_s2,bt_atk,bt_def,bt_med;
    protected ArrayList<Jogador> fps = new ArrayList<Jogador>();
    /**
     * Filled in onCreate from fps; the index in the list being shown is the row tag cb_onClick_fp
     * receives.
     */
    ArrayList<Jogador> defs = new ArrayList<Jogador>();
    ArrayList<Jogador> meds = new ArrayList<Jogador>();
    ArrayList<Jogador> atks = new ArrayList<Jogador>();
    protected TextView tv_label,tv_numj;
    protected ListView lv;
    /**
     * opc picks the group that is shown and the list a row tag indexes into; numj is the running
     * size of e.user18.
     */
    private int opc,numj;
    private Estrutura e;
    private boolean taca;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_choose_fp);

        e = ((PassarEstrutura) getApplication()).getSomeVariable();
        // getInt gives 0 when "choice" is missing, and then none of the branches below sets an
        // adapter.
        opc = getIntent().getExtras().getInt("choice");
        taca = getIntent().getExtras().getBoolean("taca");

        bt_med = (Button) findViewById(R.id.bt_fx_med_fps);
        bt_def = (Button) findViewById(R.id.bt_fx_def_fps);
        bt_gk = (Button) findViewById(R.id.bt_fx_gk_fps);
        bt_atk = (Button) findViewById(R.id.bt_fx_atk_fps);
        bt_num_s = (Button) findViewById(R.id.bt_fix_fp_numj);
        bt_num_s2 = (Button) findViewById(R.id.bt_fix_fp_numj2);
        tv_label = (TextView) findViewById(R.id.fix_fp_label);



        // The team's field players, already sorted by position, from the user's own team.
        fps = e.db.getEquipa(e.id_eq_player).getSortPos_fieldplayers();
        tv_label.setText("SELECT 18 PLAYERS");

        // Three passes filter by posicao; a player whose posicao is none of "DEF", "MED" or "ATK"
        // lands in no group.
        for(int j=0;j<fps.size();j++)
        {
            if(fps.get(j).getPosicao().equals("DEF"))defs.add( fps.get(j));
        }
        for(int j=0;j<fps.size();j++)
        {
            if(fps.get(j).getPosicao().equals("MED"))meds.add( fps.get(j));
        }
        for(int j=0;j<fps.size();j++)
        {
            if(fps.get(j).getPosicao().equals("ATK"))atks.add(fps.get(j));
        }

        // Each branch lights the tab for its group and binds that group's list to the ListView.
        if(opc == 1)
        {
            bt_gk.setBackgroundResource(R.drawable.bt_white);
            bt_def.setBackgroundResource(R.drawable.bt_golden);
            bt_atk.setBackgroundResource(R.drawable.bt_white);
            bt_med.setBackgroundResource(R.drawable.bt_white);
            ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
            lv.setAdapter(new MyCustomAdapter_fp_s(this,defs,e));

        }
        else if(opc == 2)
        {
            bt_gk.setBackgroundResource(R.drawable.bt_white);
            bt_med.setBackgroundResource(R.drawable.bt_golden);
            bt_atk.setBackgroundResource(R.drawable.bt_white);
            bt_def.setBackgroundResource(R.drawable.bt_white);
            ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
            lv.setAdapter(new MyCustomAdapter_fp_s(this,meds,e));
        }
        else if(opc == 3)
        {
            bt_gk.setBackgroundResource(R.drawable.bt_white);
            bt_atk.setBackgroundResource(R.drawable.bt_golden);
            bt_def.setBackgroundResource(R.drawable.bt_white);
            bt_med.setBackgroundResource(R.drawable.bt_white);
            ListView lv = (ListView) findViewById(R.id.ListViewfp_s);
            lv.setAdapter(new MyCustomAdapter_fp_s(this,atks,e));
        }

        bt_med.setOnClickListener(this);
        bt_def.setOnClickListener(this);
        bt_gk.setOnClickListener(this);
        bt_atk.setOnClickListener(this);
        bt_num_s2.setOnClickListener(this);

        // Looked up here, after the list is built, and needed before the counter text below is
        // set.
        tv_numj = (TextView) findViewById(R.id.fix_gk_nump_fp);
        // Starting from the real squad size keeps the count in line with choices made on the other
        // tabs.
        numj = e.user18.size();

        tv_numj.setText("SELECTED: " + Integer.toString(numj));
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

    /**
     * Expects v to be the checkbox at child index 8 of a TableRow; its Integer tag indexes into
     * defs, meds or atks depending on opc.
     */
    public void cb_onClick_fp(View v) {
        CheckBox cbxChild = (CheckBox) ((TableRow) v.getParent()).getChildAt(8);
        Integer pos = (Integer) v.getTag();


        if (v == cbxChild) {
            if (cbxChild.isChecked()) {
                // The count rises before the player is added, so the light and NEXT already show
                // the new total.
                numj ++;
                tv_numj.setText("SELECTED: " + Integer.toString(numj));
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
                // Exactly one of these adds runs for opc 1 to 3: with opc 2 and tag 4, meds.get(4)
                // joins the 18.
                if(opc == 1) e.user18.add(defs.get(pos));  //caso queira adicionar o jogador seleccionado
                if(opc == 2) e.user18.add(meds.get(pos));  //caso queira adicionar o jogador seleccionado
                if(opc == 3) e.user18.add(atks.get(pos));  //caso queira adicionar o jogador seleccionado

            }
            else
            {
                // Unchecking lowers the count and removes this player's matching entries from
                // e.user18.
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
                // Only the list for the current opc is compared, since the tag is an index into
                // that list alone.
                for(int i=0;i<e.user18.size();i++)
                {
                    if(opc == 1)
                    {
                        if(defs.get(pos).equals(e.user18.get(i)))
                        {
                            e.user18.remove(i);  //caso queira eliminar o jogador do 18 que já está seleccionado anteriormente
                        }
                    }
                    if(opc == 2)
                    {
                        if(meds.get(pos).equals(e.user18.get(i)))
                        {
                            e.user18.remove(i);  //caso queira eliminar o jogador do 18 que já está seleccionado anteriormente
                        }
                    }
                    if(opc == 3)
                    {
                        if(atks.get(pos).equals(e.user18.get(i)))
                        {
                            e.user18.remove(i);  //caso queira eliminar o jogador do 18 que já está seleccionado anteriormente
                        }
                    }

                }

            }
        }
    }


    /**
     * Every path that leaves stores e first; the group lists are cleared because the next instance
     * builds its own.
     */
    public void onClick(View v) {

        // Goes back to the goalkeeper screen, which needs no choice extra.
        if (v ==bt_gk) {
            Intent i = new Intent(Fix_tatctics_fp.this, Fix_tactics.class);
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);

            defs.clear();meds.clear();atks.clear();

            i.putExtra("taca", taca);
            startActivity(i);
            finish();
        }
        if (v ==bt_med) {
            // Starts a new instance of this same activity with choice 2 and finishes the current
            // one, so the tab switch rebuilds the list.
            Intent i = new Intent(Fix_tatctics_fp.this, Fix_tatctics_fp.class);
            int c = 2;
            i.putExtra("choice", c);

            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);

            defs.clear();meds.clear();atks.clear();

            i.putExtra("taca", taca);
            startActivity(i);
            finish();
        }
        if (v == bt_atk) {
            Intent i = new Intent(Fix_tatctics_fp.this, Fix_tatctics_fp.class);
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
            int c = 3;
            i.putExtra("choice", c);

            defs.clear();meds.clear();atks.clear();

            i.putExtra("taca", taca);
            startActivity(i);
            finish();
        }
        if (v == bt_def) {
            Intent i = new Intent(Fix_tatctics_fp.this, Fix_tatctics_fp.class);
            ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
            int c = 1;
            i.putExtra("choice", c);

            defs.clear();meds.clear();atks.clear();

            i.putExtra("taca", taca);
            startActivity(i);
            finish();
        }

        // Acts only at exactly 18 selected; any other count ignores the click.
        if (v == bt_num_s2 && numj==18) {

            //verificar se há guarda-redes
            int ngk=0;
            // Counts goalkeepers across the whole 18, including those picked on the goalkeeper
            // screen.
            for (int m = 0; m< e.user18.size();m++)
            {
                if(e.user18.get(m).getPosicao().equals("GK")) ngk++;

            }
            // Without a goalkeeper only the warning appears; the else branch below is what
            // navigates.
            if(ngk == 0)
            {
                showPopUp1();
            }
            else{
            //se existir apagar os jogadores do user11 que não estão no user18
            for (int k = 0; k < e.user11.size(); k++) {
                // bandeira becomes 1 when user11[k] is found in the 18.
                int bandeira=0;
                for (int l = 0; l < e.user18.size(); l++) {
                    if (e.user18.get(l).equals(e.user11.get(k))) {
                        bandeira=1;
                    }
                }
                // After a removal, k is set to -1 so the loop's k++ restarts at 0: with user11
                // A,B,C and B missing, B goes at k=1, then A and C are scanned again and kept.
                if(bandeira==0){e.user11.remove(k);k=-1;}
            }
                // The pruned e.user11 is passed on through the application object to the
                // starting-eleven screen.
                Intent i = new Intent(Fix_tatctics_fp.this, Fix_start_eleven.class);
                ((PassarEstrutura) Fix_tatctics_fp.this.getApplication()).setSomeVariable(e);
                defs.clear();meds.clear();atks.clear();

                i.putExtra("taca", taca);
                startActivity(i);
                finish();}
        }
    }

    /**
     * Returning true for the back key keeps the user on this screen until a button is used.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same goalkeeper warning as Fix_tactics; Close only dismisses it.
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
