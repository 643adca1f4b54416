/*
 * Lists one team's goalkeepers. onCreate reads the team id from the "id_player" extra, loads the
 * team's GK rows into gks while the handler is open, closes it and binds the list. The squad and
 * contract buttons switch to Squad or Squad_contracts, pass the team id on and finish this screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Squad_gk extends Activity implements OnClickListener{

    protected Button bt_gk;
    protected Button bt_fp;
    protected Button bt_contract;
    int id_eq_player;
    SqlHandler_jogador sql_jogador;
    private ArrayList<Jogador> gks = new ArrayList<Jogador>();

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.goalkeepers);

        id_eq_player = getIntent().getExtras().getInt("id_player");

        sql_jogador = new SqlHandler_jogador(this);
        fillPlayersList();
        sql_jogador.close();

        bt_fp = (Button)findViewById(R.id.bt_gk_fAtt);
        bt_gk = (Button)findViewById(R.id.bt_gk_gkatt);
        bt_contract = (Button)findViewById(R.id.bt_gk_ctc);

        bt_fp.setOnClickListener((OnClickListener) this);
        bt_gk.setOnClickListener((OnClickListener) this);
        bt_contract.setOnClickListener((OnClickListener) this);

        ListView lv1 = (ListView)findViewById(R.id.ListViewgk);
        lv1.setAdapter(new MyCustomAdapterGk(this,gks));
    }

        /**
         * bt_gk is registered here too, but no branch matches it, so tapping this screen's own
         * button does nothing.
         */
        public void onClick(View v) {
            if(v == bt_fp){
                Intent i = new Intent(this, Squad.class);
                i.putExtra("id_player", id_eq_player);
                gks.clear();
                startActivity(i);
                finish();
            }
            if(v == bt_contract){
                Intent i = new Intent(this, Squad_contracts.class);
                i.putExtra("id_player", id_eq_player);
                gks.clear();
                startActivity(i);
                finish();
            }
    }

    public void fillPlayersList(){
        // Only rows with position 'GK' for this team are loaded, in the order the database returns
        // them.
        String query = "SELECT * FROM jogadores WHERE id_eq = " + id_eq_player + " and posicao = 'GK' ";

        Cursor cursor = sql_jogador.selectQuery(query);
        while (cursor.moveToNext()){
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
            // Only the first ten columns are read here, using the shorter Jogador constructor,
            // unlike the 18-column load in Squad_contracts.
            Jogador j = new Jogador(id,id_j,n,pos,h,c,d,p,a,s);
            gks.add(j);
        }
        cursor.close();
    }
}
