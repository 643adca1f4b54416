/*
 * Shows one team's squad as a list grouped into goalkeepers, defenders, midfielders and forwards,
 * and lets the user sell a player through a confirmation popup. onCreate reads the team id from
 * the intent, loads the team's rows into players while the database handler is open, closes the
 * handler and then binds the list. A row's sell button calls onClicklv. Its yes button runs
 * condicoesTransf, which calls numPositions to refresh the shared position counters and returns an
 * error code. On code 0 the chosen player id goes to refreshListview; otherwise abortTransf_txt
 * shows the reason. The other two screen buttons switch to the goalkeeper and squad screens.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class Squad_contracts extends Activity implements OnClickListener{

    protected Button bt_fp;
    protected Button bt_contract;
    protected Button bt_gk;
    protected ListView lv1;
    /**
     * Position counters written by numPositions and read by condicoesTransf; ntotal is the sum of
     * the four.
     */
    int id_eq_player,ngk,ndef,nmed,natk,ntotal;
    /**
     * Id of the player picked for sale; stays -1 until a sale passes condicoesTransf, then is sent
     * to Player_sell.
     */
    private int id_jogador=-1;
    SqlHandler_jogador sql_jogador;
    protected ArrayList<Jogador> players = new ArrayList<Jogador>();

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.squad_contracts);

        // The caller must supply the team id under "id_player"; every query in this screen filters
        // on it.
        id_eq_player = getIntent().getExtras().getInt("id_player");

        sql_jogador = new SqlHandler_jogador(this);
        // players must be filled before the adapter is created below, because the adapter receives
        // this list.
        fillPlayersList();
        sql_jogador.close();

        bt_fp = (Button)findViewById(R.id.bt_ct_fAtt);
        bt_gk = (Button)findViewById(R.id.bt_ct_gkatt);
        bt_contract = (Button)findViewById(R.id.bt_ct_ctc);

        bt_fp.setOnClickListener((OnClickListener) this);
        bt_gk.setOnClickListener((OnClickListener) this);
        bt_contract.setOnClickListener((OnClickListener) this);

        lv1 = (ListView)findViewById(R.id.ListViewctr);
        lv1.setAdapter(new MyCustomAdapterContract(this,players));
    }

    /**
     * Handles a click inside a list row; only a click on the row's child at index 4, the sell
     * button, opens the popup, and getPositionForView maps the clicked view back to that player's
     * index in the adapter.
     */
    public void onClicklv(View v){
        TableRow row = (TableRow) v.getParent(); // getting the row
        final Button btnChild = (Button) row.getChildAt(4);
        final int pos = lv1.getPositionForView(v);
        if(v == btnChild) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_sell, null);
            View popupWindow_view = inflater.inflate(R.layout.popup_sell, null, false);
            // Focusable popup as wide as the parent and only as tall as its content, shown
            // centred.
            final PopupWindow popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

            popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
            popupWindow.setFocusable(true);

            final TextView player = (TextView) popupWindow.getContentView().findViewById(R.id.Tv2);
            final Button bt_yes = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_yes);
            final Button bt_no = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_no);
            final Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);

            final Jogador j = (Jogador) lv1.getAdapter().getItem(pos);

            // The skip button is made invisible while the question is asked; abortTransf_txt makes
            // it visible again as the way to close a refusal.
            bt_skip.setBackgroundResource(0);
            bt_skip.setTextColor(Color.TRANSPARENT);

            player.setText("Sell " + j.getNome() + "?");

            bt_no.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            bt_skip.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            bt_yes.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                        // Code 0 means every squad rule passes: the id is stored, the popup closes
                        // and refreshListview leaves for Player_sell. Any other code turns the
                        // same popup into a refusal message.
                        if( condicoesTransf(j) == 0) {
                            id_jogador = j.getIdj();
                            popupWindow.dismiss();
                            refreshListview();
                        }
                        else{
                            abortTransf_txt(condicoesTransf(j),player, bt_yes, bt_no, bt_skip);
                        }
                }
            });
        }
    }
    /**
     * Turns the open popup into a refusal: yes and no are hidden and made unclickable, skip is
     * shown and left as the only clickable button, and the text names the rule for code i from 1
     * to 5. Any other value of i changes nothing.
     */
    public void abortTransf_txt(int i,TextView tv,Button bt,Button btn,Button btSkip){
        if (i == 1){
            bt.setBackgroundResource(0);
            bt.setTextColor(Color.TRANSPARENT);
            btn.setBackgroundResource(0);
            btn.setTextColor(Color.TRANSPARENT);
            btSkip.setBackgroundResource(R.drawable.bt_white);
            btSkip.setTextColor(Color.BLACK);
            bt.setClickable(false);
            btn.setClickable(false);
            btSkip.setClickable(true);
            tv.setText("CAN´T SELL!\nYour team must have a minimum of 18 players");
        }
        else if (i == 2){
            bt.setBackgroundResource(0);
            bt.setTextColor(Color.TRANSPARENT);
            btn.setBackgroundResource(0);
            btn.setTextColor(Color.TRANSPARENT);
            btSkip.setBackgroundResource(R.drawable.bt_white);
            btSkip.setTextColor(Color.BLACK);
            bt.setClickable(false);
            btn.setClickable(false);
            btSkip.setClickable(true);
            tv.setText("CAN´T SELL!\nYour team must have a minimum of 2 goalkeepers");
        }
        else if (i == 3){
            bt.setBackgroundResource(0);
            bt.setTextColor(Color.TRANSPARENT);
            btn.setBackgroundResource(0);
            btn.setTextColor(Color.TRANSPARENT);
            btSkip.setBackgroundResource(R.drawable.bt_white);
            btSkip.setTextColor(Color.BLACK);
            bt.setClickable(false);
            btn.setClickable(false);
            btSkip.setClickable(true);
            tv.setText("CAN´T SELL!\nYour team must have a minimum of 5 defenders");
        }
        else if (i == 4){
            bt.setBackgroundResource(0);
            bt.setTextColor(Color.TRANSPARENT);
            btn.setBackgroundResource(0);
            btn.setTextColor(Color.TRANSPARENT);
            btSkip.setBackgroundResource(R.drawable.bt_white);
            btSkip.setTextColor(Color.BLACK);
            bt.setClickable(false);
            btn.setClickable(false);
            btSkip.setClickable(true);
            tv.setText("CAN´T SELL!\nYour team must have a minimum of 5 midfielders");
        }
        else if (i == 5){
            bt.setBackgroundResource(0);
            bt.setTextColor(Color.TRANSPARENT);
            btn.setBackgroundResource(0);
            btn.setTextColor(Color.TRANSPARENT);
            btSkip.setBackgroundResource(R.drawable.bt_white);
            btSkip.setTextColor(Color.BLACK);
            bt.setClickable(false);
            btn.setClickable(false);
            btSkip.setClickable(true);
            tv.setText("CAN´T SELL!\nYour team must have a minimum of 3 forwards");
        }
    }

    /**
     * Returns 0 if the sale is allowed, 1 if the squad is too small, or 2 to 5 if the player's
     * position is at its floor. For example, with 19 players of whom 2 are goalkeepers, selling a
     * GK gives 2, while selling a DEF when ndef is 6 gives 0.
     */
    public int condicoesTransf(Jogador j){
        int idError = 0;
        numPositions();
        // The squad-size check comes first. A total of 18 gives 1 whatever the player's position.
        if (ntotal<19){
            idError = 1;
        }
        else {
            if (j.getPosicao().equals("GK") && ngk == 2) {
                idError = 2;
            } else if (j.getPosicao().equals("DEF") && ndef == 5) {
                idError = 3;
            } else if (j.getPosicao().equals("MED") && nmed == 5) {
                idError = 4;
            } else if (j.getPosicao().equals("ATK") && natk == 3) {
                idError = 5;
            }
        }
        return idError;
    }
    /**
     * Runs four COUNT queries for the team, one per position code, each storing its result in its
     * own field. A COUNT query returns a single row, so each loop assigns once. Players whose
     * position is none of the four codes are not included in ntotal.
     */
    public void numPositions(){
        String query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = " + id_eq_player  + " and posicao = 'GK' ";
        Cursor cursor = sql_jogador.selectQuery(query);
        while (cursor.moveToNext()){
            ngk = cursor.getInt(0);
        }
        cursor.close();

        String query2 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = " + id_eq_player  + " and posicao = 'DEF' ";
        Cursor cursor2 = sql_jogador.selectQuery(query2);
        while (cursor2.moveToNext()){
            ndef = cursor2.getInt(0);
        }
        cursor2.close();

        String query3 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = " + id_eq_player  + " and posicao = 'MED' ";
        Cursor cursor3 = sql_jogador.selectQuery(query3);
        while (cursor3.moveToNext()){
            nmed = cursor3.getInt(0);
        }
        cursor3.close();

        String query4 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = " + id_eq_player  + " and posicao = 'ATK' ";
        Cursor cursor4 = sql_jogador.selectQuery(query4);
        while (cursor4.moveToNext()){
            natk = cursor4.getInt(0);
        }
        cursor4.close();
        ntotal = ndef+ngk+nmed+natk;
    }

    /**
     * Opens Player_sell with the chosen player id and the team id, closes the handler and finishes
     * this screen so it is not left on the back stack.
     */
    public void refreshListview(){
        Intent i = new Intent(this, Player_sell.class);
        sql_jogador.close();
        i.putExtra("id_j",id_jogador);
        i.putExtra("id_player", id_eq_player);
        startActivity(i);
        finish();
    }

    /**
     * bt_fp opens Squad and bt_gk opens Squad_gk, each carrying the team id and finishing this
     * screen. bt_contract is registered as well, but no branch matches it, so clicking it does
     * nothing.
     */
    public void onClick(View v) {
        if(v == bt_fp){
            Intent i = new Intent(this, Squad.class);
            players.clear();
            i.putExtra("id_player", id_eq_player);
            startActivity(i);
            finish();
        }
        if(v == bt_gk){
            Intent i = new Intent(this, Squad_gk.class);
            i.putExtra("id_player", id_eq_player);
            players.clear();
            startActivity(i);
            finish();
        }
    }

    public void fillPlayersList(){
        // The four per-position selects are chained with UNION ALL so the rows come grouped as GK,
        // DEF, MED, ATK. Rows with any other position code are not loaded.
        String query = "SELECT * FROM jogadores WHERE id_eq = " + id_eq_player  + " and posicao = 'GK' " +
                "UNION ALL SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'DEF' " +
                "UNION ALL SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'MED' " +
                "UNION ALL SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'ATK'";

        Cursor cursor = sql_jogador.selectQuery(query);
        while (cursor.moveToNext()){
            // Columns are read by index 0 to 17, so the column order of jogadores must match the
            // argument order of the Jogador constructor.
            int id = cursor.getInt(0);
            int id_j = cursor.getInt(1);
            String n = cursor.getString(2);
            String pos = cursor.getString(3);
            int h = cursor.getInt(4);
            int c = cursor.getInt(5);
            int d = cursor.getInt(6);
            int p = cursor.getInt(7);
            int a = cursor.getInt(8);
            int s = cursor.getInt(9);
            int s2 = cursor.getInt(10);
            int s3 = cursor.getInt(11);
            int s4 = cursor.getInt(12);
            int s5 = cursor.getInt(13);
            double s6 = cursor.getDouble(14);
            double s7 = cursor.getDouble(15);
            int s8 = cursor.getInt(16);
            int s9 = cursor.getInt(17);

            Jogador j = new Jogador(id,id_j,n,pos,h,c,d,p,a,s,s2,s3,s4,s5,s6,s7,s8,s9);
            players.add(j);
        }
        cursor.close();
    }
}
