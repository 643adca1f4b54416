/*
 * Shows twelve team buttons for one of five divisions and lets the user pick the team to play
 * with. onCreate reads the division number from the launching Intent. It paints the buttons with
 * the names and colors of teams (div - 1) * 12 + 1 through div * 12, taken from the shared
 * Estrutura held by the PassarEstrutura application, and it highlights the chosen division button.
 * Tapping a division button saves the shared data through gravar_shared and restarts this screen
 * with the new division. Tapping a team button hands that team to the Treinadores entry at key 0,
 * swaps that entry with the team's own key, records the team id with setId_player and opens
 * Loading. The back key is swallowed, so the user can leave only through these buttons.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

/**
 * Registers itself as the click listener for all seventeen buttons: five division buttons and
 * twelve team slots. onClick therefore tells the buttons apart by comparing the tapped view
 * against the fields by reference.
 */
public class ng_choose_team extends Activity implements View.OnClickListener {

    /**
     * Shared game data taken from the application object. On this screen its db supplies teams by
     * id 1 to 60 and the integer-keyed Treinadores collection that onClick reorders with put and
     * remove.
     */
    private Estrutura e;
    /**
     * bt_t1 to bt_t12 are the team slots, and the team each one shows depends on div. bt_div1 to
     * bt_div5 switch the division. onClick reads these fields to identify the tapped view, so they
     * must stay assigned after onCreate.
     */
    protected Button bt_t1, bt_t2, bt_t3, bt_t4, bt_t5, bt_t6, bt_t7, bt_t8, bt_t9, bt_t10, bt_t11, bt_t12, bt_div1,
            bt_div2, bt_div3, bt_div4, bt_div5;
    /**
     * Division on show, 1 to 5, read from the "division" extra. Any other value leaves the team
     * buttons as the layout defines them, leaves every division button with its layout background,
     * and makes team taps do nothing. onClick changes it only just before it restarts the screen.
     */
    protected int div;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the Estrutura object the application holds. The cast needs the application class
        // to be PassarEstrutura; otherwise Java throws ClassCastException here.
        e = ((PassarEstrutura) getApplication()).getSomeVariable();
        // The layout must be set before the findViewById calls below, or each lookup returns null
        // and the later setters throw.
        setContentView(R.layout.choose_team);
        // getExtras() returns null when the Intent carries no extras, and this line would then
        // throw. A bundle without the "division" key makes getInt return 0, which matches none of
        // the division blocks.
        div = getIntent().getExtras().getInt("division");
        // Division selector buttons. Their backgrounds are set at the end of onCreate once div is
        // known.
        bt_div1 = (Button) findViewById(R.id.bt_choose_team_div1);
        bt_div2 = (Button) findViewById(R.id.bt_choose_team_div2);
        bt_div3 = (Button) findViewById(R.id.bt_choose_team_div3);
        bt_div4 = (Button) findViewById(R.id.bt_choose_team_div4);
        bt_div5 = (Button) findViewById(R.id.bt_choose_team_div5);

        // Team slot buttons, filled below from twelve consecutive team ids.
        bt_t1 = (Button) findViewById(R.id.bt_ng_team1);
        bt_t2 = (Button) findViewById(R.id.bt_ng_team2);
        bt_t3 = (Button) findViewById(R.id.bt_ng_team3);
        bt_t4 = (Button) findViewById(R.id.bt_ng_team4);
        bt_t5 = (Button) findViewById(R.id.bt_ng_team5);
        bt_t6 = (Button) findViewById(R.id.bt_ng_team6);
        bt_t7 = (Button) findViewById(R.id.bt_ng_team7);
        bt_t8 = (Button) findViewById(R.id.bt_ng_team8);
        bt_t9 = (Button) findViewById(R.id.bt_ng_team9);
        bt_t10 = (Button) findViewById(R.id.bt_ng_team10);
        bt_t11 = (Button) findViewById(R.id.bt_ng_team11);
        bt_t12 = (Button) findViewById(R.id.bt_ng_team12);
        // Division 1 maps slots 1 to 12 onto team ids 1 to 12. Each slot gets the team's main
        // color as background, its second color as text color and its name as label.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would stop onCreate partway.
        if (div == 1) {
            // getEquipa is called three times per slot, once for each property, and all three
            // calls use the same id.
            bt_t1.setBackgroundColor(Color.parseColor(e.db.getEquipa(1).getCorPrincipal()));
            bt_t1.setTextColor(Color.parseColor(e.db.getEquipa(1).getCorSecundaria()));
            bt_t1.setText(e.db.getEquipa(1).getNome());

            bt_t2.setBackgroundColor(Color.parseColor(e.db.getEquipa(2).getCorPrincipal()));
            bt_t2.setTextColor(Color.parseColor(e.db.getEquipa(2).getCorSecundaria()));
            bt_t2.setText(e.db.getEquipa(2).getNome());

            bt_t3.setBackgroundColor(Color.parseColor(e.db.getEquipa(3).getCorPrincipal()));
            bt_t3.setTextColor(Color.parseColor(e.db.getEquipa(3).getCorSecundaria()));
            bt_t3.setText(e.db.getEquipa(3).getNome());

            bt_t4.setBackgroundColor(Color.parseColor(e.db.getEquipa(4).getCorPrincipal()));
            bt_t4.setTextColor(Color.parseColor(e.db.getEquipa(4).getCorSecundaria()));
            bt_t4.setText(e.db.getEquipa(4).getNome());

            bt_t5.setBackgroundColor(Color.parseColor(e.db.getEquipa(5).getCorPrincipal()));
            bt_t5.setTextColor(Color.parseColor(e.db.getEquipa(5).getCorSecundaria()));
            bt_t5.setText(e.db.getEquipa(5).getNome());

            bt_t6.setBackgroundColor(Color.parseColor(e.db.getEquipa(6).getCorPrincipal()));
            bt_t6.setTextColor(Color.parseColor(e.db.getEquipa(6).getCorSecundaria()));
            bt_t6.setText(e.db.getEquipa(6).getNome());

            bt_t7.setBackgroundColor(Color.parseColor(e.db.getEquipa(7).getCorPrincipal()));
            bt_t7.setTextColor(Color.parseColor(e.db.getEquipa(7).getCorSecundaria()));
            bt_t7.setText(e.db.getEquipa(7).getNome());

            bt_t8.setBackgroundColor(Color.parseColor(e.db.getEquipa(8).getCorPrincipal()));
            bt_t8.setTextColor(Color.parseColor(e.db.getEquipa(8).getCorSecundaria()));
            bt_t8.setText(e.db.getEquipa(8).getNome());

            bt_t9.setBackgroundColor(Color.parseColor(e.db.getEquipa(9).getCorPrincipal()));
            bt_t9.setTextColor(Color.parseColor(e.db.getEquipa(9).getCorSecundaria()));
            bt_t9.setText(e.db.getEquipa(9).getNome());

            bt_t10.setBackgroundColor(Color.parseColor(e.db.getEquipa(10).getCorPrincipal()));
            bt_t10.setTextColor(Color.parseColor(e.db.getEquipa(10).getCorSecundaria()));
            bt_t10.setText(e.db.getEquipa(10).getNome());

            bt_t11.setBackgroundColor(Color.parseColor(e.db.getEquipa(11).getCorPrincipal()));
            bt_t11.setTextColor(Color.parseColor(e.db.getEquipa(11).getCorSecundaria()));
            bt_t11.setText(e.db.getEquipa(11).getNome());

            bt_t12.setBackgroundColor(Color.parseColor(e.db.getEquipa(12).getCorPrincipal()));
            bt_t12.setTextColor(Color.parseColor(e.db.getEquipa(12).getCorSecundaria()));
            // Slot 12 of division 1 is team 12, the last id the div == 1 part of onClick can
            // assign.
            bt_t12.setText(e.db.getEquipa(12).getNome());
        }
        // Division 2: slot k shows team 12 + k, so bt_t1 is team 13 and bt_t12 is team 24. The
        // five division tests are separate ifs rather than an else-if chain, but div holds one
        // value, so at most one block runs.
        if (div == 2) {
            // Team 13 is the first id of division 2, which is (2 - 1) * 12 + 1.
            bt_t1.setBackgroundColor(Color.parseColor(e.db.getEquipa(13).getCorPrincipal()));
            bt_t1.setTextColor(Color.parseColor(e.db.getEquipa(13).getCorSecundaria()));
            bt_t1.setText(e.db.getEquipa(13).getNome());

            bt_t2.setBackgroundColor(Color.parseColor(e.db.getEquipa(14).getCorPrincipal()));
            bt_t2.setTextColor(Color.parseColor(e.db.getEquipa(14).getCorSecundaria()));
            bt_t2.setText(e.db.getEquipa(14).getNome());

            bt_t3.setBackgroundColor(Color.parseColor(e.db.getEquipa(15).getCorPrincipal()));
            bt_t3.setTextColor(Color.parseColor(e.db.getEquipa(15).getCorSecundaria()));
            bt_t3.setText(e.db.getEquipa(15).getNome());

            bt_t4.setBackgroundColor(Color.parseColor(e.db.getEquipa(16).getCorPrincipal()));
            bt_t4.setTextColor(Color.parseColor(e.db.getEquipa(16).getCorSecundaria()));
            bt_t4.setText(e.db.getEquipa(16).getNome());

            bt_t5.setBackgroundColor(Color.parseColor(e.db.getEquipa(17).getCorPrincipal()));
            bt_t5.setTextColor(Color.parseColor(e.db.getEquipa(17).getCorSecundaria()));
            bt_t5.setText(e.db.getEquipa(17).getNome());

            bt_t6.setBackgroundColor(Color.parseColor(e.db.getEquipa(18).getCorPrincipal()));
            bt_t6.setTextColor(Color.parseColor(e.db.getEquipa(18).getCorSecundaria()));
            bt_t6.setText(e.db.getEquipa(18).getNome());

            bt_t7.setBackgroundColor(Color.parseColor(e.db.getEquipa(19).getCorPrincipal()));
            bt_t7.setTextColor(Color.parseColor(e.db.getEquipa(19).getCorSecundaria()));
            bt_t7.setText(e.db.getEquipa(19).getNome());

            bt_t8.setBackgroundColor(Color.parseColor(e.db.getEquipa(20).getCorPrincipal()));
            bt_t8.setTextColor(Color.parseColor(e.db.getEquipa(20).getCorSecundaria()));
            bt_t8.setText(e.db.getEquipa(20).getNome());

            bt_t9.setBackgroundColor(Color.parseColor(e.db.getEquipa(21).getCorPrincipal()));
            bt_t9.setTextColor(Color.parseColor(e.db.getEquipa(21).getCorSecundaria()));
            bt_t9.setText(e.db.getEquipa(21).getNome());

            bt_t10.setBackgroundColor(Color.parseColor(e.db.getEquipa(22).getCorPrincipal()));
            bt_t10.setTextColor(Color.parseColor(e.db.getEquipa(22).getCorSecundaria()));
            bt_t10.setText(e.db.getEquipa(22).getNome());

            bt_t11.setBackgroundColor(Color.parseColor(e.db.getEquipa(23).getCorPrincipal()));
            bt_t11.setTextColor(Color.parseColor(e.db.getEquipa(23).getCorSecundaria()));
            bt_t11.setText(e.db.getEquipa(23).getNome());

            bt_t12.setBackgroundColor(Color.parseColor(e.db.getEquipa(24).getCorPrincipal()));
            bt_t12.setTextColor(Color.parseColor(e.db.getEquipa(24).getCorSecundaria()));
            bt_t12.setText(e.db.getEquipa(24).getNome());
        }
        // Division 3: slot k shows team 24 + k, which covers ids 25 to 36. For example, bt_t6 is
        // team 30.
        if (div == 3) {
            bt_t1.setBackgroundColor(Color.parseColor(e.db.getEquipa(25).getCorPrincipal()));
            bt_t1.setTextColor(Color.parseColor(e.db.getEquipa(25).getCorSecundaria()));
            bt_t1.setText(e.db.getEquipa(25).getNome());

            bt_t2.setBackgroundColor(Color.parseColor(e.db.getEquipa(26).getCorPrincipal()));
            bt_t2.setTextColor(Color.parseColor(e.db.getEquipa(26).getCorSecundaria()));
            bt_t2.setText(e.db.getEquipa(26).getNome());

            bt_t3.setBackgroundColor(Color.parseColor(e.db.getEquipa(27).getCorPrincipal()));
            bt_t3.setTextColor(Color.parseColor(e.db.getEquipa(27).getCorSecundaria()));
            bt_t3.setText(e.db.getEquipa(27).getNome());

            bt_t4.setBackgroundColor(Color.parseColor(e.db.getEquipa(28).getCorPrincipal()));
            bt_t4.setTextColor(Color.parseColor(e.db.getEquipa(28).getCorSecundaria()));
            bt_t4.setText(e.db.getEquipa(28).getNome());

            bt_t5.setBackgroundColor(Color.parseColor(e.db.getEquipa(29).getCorPrincipal()));
            bt_t5.setTextColor(Color.parseColor(e.db.getEquipa(29).getCorSecundaria()));
            bt_t5.setText(e.db.getEquipa(29).getNome());

            bt_t6.setBackgroundColor(Color.parseColor(e.db.getEquipa(30).getCorPrincipal()));
            bt_t6.setTextColor(Color.parseColor(e.db.getEquipa(30).getCorSecundaria()));
            bt_t6.setText(e.db.getEquipa(30).getNome());

            bt_t7.setBackgroundColor(Color.parseColor(e.db.getEquipa(31).getCorPrincipal()));
            bt_t7.setTextColor(Color.parseColor(e.db.getEquipa(31).getCorSecundaria()));
            bt_t7.setText(e.db.getEquipa(31).getNome());

            bt_t8.setBackgroundColor(Color.parseColor(e.db.getEquipa(32).getCorPrincipal()));
            bt_t8.setTextColor(Color.parseColor(e.db.getEquipa(32).getCorSecundaria()));
            bt_t8.setText(e.db.getEquipa(32).getNome());

            bt_t9.setBackgroundColor(Color.parseColor(e.db.getEquipa(33).getCorPrincipal()));
            bt_t9.setTextColor(Color.parseColor(e.db.getEquipa(33).getCorSecundaria()));
            bt_t9.setText(e.db.getEquipa(33).getNome());

            bt_t10.setBackgroundColor(Color.parseColor(e.db.getEquipa(34).getCorPrincipal()));
            bt_t10.setTextColor(Color.parseColor(e.db.getEquipa(34).getCorSecundaria()));
            bt_t10.setText(e.db.getEquipa(34).getNome());

            bt_t11.setBackgroundColor(Color.parseColor(e.db.getEquipa(35).getCorPrincipal()));
            bt_t11.setTextColor(Color.parseColor(e.db.getEquipa(35).getCorSecundaria()));
            bt_t11.setText(e.db.getEquipa(35).getNome());

            bt_t12.setBackgroundColor(Color.parseColor(e.db.getEquipa(36).getCorPrincipal()));
            bt_t12.setTextColor(Color.parseColor(e.db.getEquipa(36).getCorSecundaria()));
            bt_t12.setText(e.db.getEquipa(36).getNome());
        }
        // Division 4: slot k shows team 36 + k, which covers ids 37 to 48. For example, bt_t10 is
        // team 46.
        if (div == 4) {
            bt_t1.setBackgroundColor(Color.parseColor(e.db.getEquipa(37).getCorPrincipal()));
            bt_t1.setTextColor(Color.parseColor(e.db.getEquipa(37).getCorSecundaria()));
            bt_t1.setText(e.db.getEquipa(37).getNome());

            bt_t2.setBackgroundColor(Color.parseColor(e.db.getEquipa(38).getCorPrincipal()));
            bt_t2.setTextColor(Color.parseColor(e.db.getEquipa(38).getCorSecundaria()));
            bt_t2.setText(e.db.getEquipa(38).getNome());

            bt_t3.setBackgroundColor(Color.parseColor(e.db.getEquipa(39).getCorPrincipal()));
            bt_t3.setTextColor(Color.parseColor(e.db.getEquipa(39).getCorSecundaria()));
            bt_t3.setText(e.db.getEquipa(39).getNome());

            bt_t4.setBackgroundColor(Color.parseColor(e.db.getEquipa(40).getCorPrincipal()));
            bt_t4.setTextColor(Color.parseColor(e.db.getEquipa(40).getCorSecundaria()));
            bt_t4.setText(e.db.getEquipa(40).getNome());

            bt_t5.setBackgroundColor(Color.parseColor(e.db.getEquipa(41).getCorPrincipal()));
            bt_t5.setTextColor(Color.parseColor(e.db.getEquipa(41).getCorSecundaria()));
            bt_t5.setText(e.db.getEquipa(41).getNome());

            bt_t6.setBackgroundColor(Color.parseColor(e.db.getEquipa(42).getCorPrincipal()));
            bt_t6.setTextColor(Color.parseColor(e.db.getEquipa(42).getCorSecundaria()));
            bt_t6.setText(e.db.getEquipa(42).getNome());

            bt_t7.setBackgroundColor(Color.parseColor(e.db.getEquipa(43).getCorPrincipal()));
            bt_t7.setTextColor(Color.parseColor(e.db.getEquipa(43).getCorSecundaria()));
            bt_t7.setText(e.db.getEquipa(43).getNome());

            bt_t8.setBackgroundColor(Color.parseColor(e.db.getEquipa(44).getCorPrincipal()));
            bt_t8.setTextColor(Color.parseColor(e.db.getEquipa(44).getCorSecundaria()));
            bt_t8.setText(e.db.getEquipa(44).getNome());

            bt_t9.setBackgroundColor(Color.parseColor(e.db.getEquipa(45).getCorPrincipal()));
            bt_t9.setTextColor(Color.parseColor(e.db.getEquipa(45).getCorSecundaria()));
            bt_t9.setText(e.db.getEquipa(45).getNome());

            bt_t10.setBackgroundColor(Color.parseColor(e.db.getEquipa(46).getCorPrincipal()));
            bt_t10.setTextColor(Color.parseColor(e.db.getEquipa(46).getCorSecundaria()));
            bt_t10.setText(e.db.getEquipa(46).getNome());

            bt_t11.setBackgroundColor(Color.parseColor(e.db.getEquipa(47).getCorPrincipal()));
            bt_t11.setTextColor(Color.parseColor(e.db.getEquipa(47).getCorSecundaria()));
            bt_t11.setText(e.db.getEquipa(47).getNome());

            bt_t12.setBackgroundColor(Color.parseColor(e.db.getEquipa(48).getCorPrincipal()));
            bt_t12.setTextColor(Color.parseColor(e.db.getEquipa(48).getCorSecundaria()));
            bt_t12.setText(e.db.getEquipa(48).getNome());
        }
        // Division 5: slot k shows team 48 + k, which covers ids 49 to 60. Id 60 is the highest
        // team id this screen reads.
        if (div == 5) {
            bt_t1.setBackgroundColor(Color.parseColor(e.db.getEquipa(49).getCorPrincipal()));
            bt_t1.setTextColor(Color.parseColor(e.db.getEquipa(49).getCorSecundaria()));
            bt_t1.setText(e.db.getEquipa(49).getNome());

            bt_t2.setBackgroundColor(Color.parseColor(e.db.getEquipa(50).getCorPrincipal()));
            bt_t2.setTextColor(Color.parseColor(e.db.getEquipa(50).getCorSecundaria()));
            bt_t2.setText(e.db.getEquipa(50).getNome());

            bt_t3.setBackgroundColor(Color.parseColor(e.db.getEquipa(51).getCorPrincipal()));
            bt_t3.setTextColor(Color.parseColor(e.db.getEquipa(51).getCorSecundaria()));
            bt_t3.setText(e.db.getEquipa(51).getNome());

            bt_t4.setBackgroundColor(Color.parseColor(e.db.getEquipa(52).getCorPrincipal()));
            bt_t4.setTextColor(Color.parseColor(e.db.getEquipa(52).getCorSecundaria()));
            bt_t4.setText(e.db.getEquipa(52).getNome());

            bt_t5.setBackgroundColor(Color.parseColor(e.db.getEquipa(53).getCorPrincipal()));
            bt_t5.setTextColor(Color.parseColor(e.db.getEquipa(53).getCorSecundaria()));
            bt_t5.setText(e.db.getEquipa(53).getNome());

            bt_t6.setBackgroundColor(Color.parseColor(e.db.getEquipa(54).getCorPrincipal()));
            bt_t6.setTextColor(Color.parseColor(e.db.getEquipa(54).getCorSecundaria()));
            bt_t6.setText(e.db.getEquipa(54).getNome());

            bt_t7.setBackgroundColor(Color.parseColor(e.db.getEquipa(55).getCorPrincipal()));
            bt_t7.setTextColor(Color.parseColor(e.db.getEquipa(55).getCorSecundaria()));
            bt_t7.setText(e.db.getEquipa(55).getNome());

            bt_t8.setBackgroundColor(Color.parseColor(e.db.getEquipa(56).getCorPrincipal()));
            bt_t8.setTextColor(Color.parseColor(e.db.getEquipa(56).getCorSecundaria()));
            bt_t8.setText(e.db.getEquipa(56).getNome());

            bt_t9.setBackgroundColor(Color.parseColor(e.db.getEquipa(57).getCorPrincipal()));
            bt_t9.setTextColor(Color.parseColor(e.db.getEquipa(57).getCorSecundaria()));
            bt_t9.setText(e.db.getEquipa(57).getNome());

            bt_t10.setBackgroundColor(Color.parseColor(e.db.getEquipa(58).getCorPrincipal()));
            bt_t10.setTextColor(Color.parseColor(e.db.getEquipa(58).getCorSecundaria()));
            bt_t10.setText(e.db.getEquipa(58).getNome());

            bt_t11.setBackgroundColor(Color.parseColor(e.db.getEquipa(59).getCorPrincipal()));
            bt_t11.setTextColor(Color.parseColor(e.db.getEquipa(59).getCorSecundaria()));
            bt_t11.setText(e.db.getEquipa(59).getNome());

            // Last slot of the last division, team 60 = (5 - 1) * 12 + 12.
            bt_t12.setBackgroundColor(Color.parseColor(e.db.getEquipa(60).getCorPrincipal()));
            bt_t12.setTextColor(Color.parseColor(e.db.getEquipa(60).getCorSecundaria()));
            bt_t12.setText(e.db.getEquipa(60).getNome());
        }

        // All seventeen buttons share this activity as listener. Team buttons are registered even
        // when div matched no block above; their taps then pass through onClick's div tests
        // without effect.
        bt_div1.setOnClickListener(this);
        bt_div2.setOnClickListener(this);
        bt_div3.setOnClickListener(this);
        bt_div4.setOnClickListener(this);
        bt_div5.setOnClickListener(this);

        // The team slots are registered the same way as the division buttons. Which team a tap
        // selects is worked out in onClick from div, not stored on the button.
        bt_t1.setOnClickListener(this);
        bt_t2.setOnClickListener(this);
        bt_t3.setOnClickListener(this);
        bt_t4.setOnClickListener(this);
        bt_t5.setOnClickListener(this);
        bt_t6.setOnClickListener(this);
        bt_t7.setOnClickListener(this);
        bt_t8.setOnClickListener(this);
        bt_t9.setOnClickListener(this);
        bt_t10.setOnClickListener(this);
        bt_t11.setOnClickListener(this);
        bt_t12.setOnClickListener(this);
        // Division 1 is highlighted with the golden drawable and the other four buttons are set to
        // white. Every block below sets all five buttons, so the current division is the only
        // golden one.
        if (div == 1) {
            bt_div1.setBackgroundResource(R.drawable.rounded_corners_golden);
            bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
        }
        // Division 2 highlighted; buttons 1, 3, 4 and 5 are set to white.
        if (div == 2) {
            bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div2.setBackgroundResource(R.drawable.rounded_corners_golden);
            bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
        }
        // Division 3 highlighted; buttons 1, 2, 4 and 5 are set to white.
        if (div == 3) {
            bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div3.setBackgroundResource(R.drawable.rounded_corners_golden);
            bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
        }
        // Division 4 highlighted; the others are set to white.
        if (div == 4) {
            bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div4.setBackgroundResource(R.drawable.rounded_corners_golden);
            bt_div5.setBackgroundResource(R.drawable.rounded_corners_white);
        }
        // Division 5 highlighted; buttons 1 to 4 are set to white.
        if (div == 5) {
            bt_div1.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div2.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div3.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div4.setBackgroundResource(R.drawable.rounded_corners_white);
            bt_div5.setBackgroundResource(R.drawable.rounded_corners_golden);
        }
    }

    /**
     * Handles both kinds of button. A division button saves data and restarts the screen. A team
     * button is resolved through div to a team id computed as (div - 1) * 12 + slot; for example,
     * div 3 with bt_t5 gives 24 + 5 = 29. Every branch that acts ends with finish(), so any
     * effective tap closes this screen.
     */
    @Override
    public void onClick(View v) {

        // Division switch. gravar_shared writes the current data to the _shared files before the
        // new instance starts. Then div is set and passed as the "division" extra that the new
        // instance's onCreate reads.
        if (v == bt_div1) {

            // Targets this same class. The finish() below closes the old instance, so it does not
            // stay beneath the new one.
            Intent i = new Intent(this, ng_choose_team.class);
            gravar_shared();
            // div also changes on this instance. Because v is a division button, none of the team
            // checks further down match, and nothing else happens after finish().
            div = 1;
            i.putExtra("division", div);
            startActivity(i);

            finish();
        }
        // Same sequence for division 2, with the save done before div changes.
        if (v == bt_div2) {

            Intent i = new Intent(this, ng_choose_team.class);
            gravar_shared();
            div = 2;
            i.putExtra("division", div);
            startActivity(i);

            finish();
        }
        // Same sequence for division 3. Tapping the button of the division already on show still
        // saves and restarts the screen.
        if (v == bt_div3) {

            Intent i = new Intent(this, ng_choose_team.class);
            gravar_shared();
            div = 3;
            i.putExtra("division", div);
            startActivity(i);

            finish();
        }
        // Same sequence for division 4.
        if (v == bt_div4) {

            Intent i = new Intent(this, ng_choose_team.class);
            gravar_shared();
            div = 4;
            i.putExtra("division", div);
            startActivity(i);

            finish();
        }
        // Same sequence for division 5, the highest division this screen offers.
        if (v == bt_div5) {

            Intent i = new Intent(this, ng_choose_team.class);
            gravar_shared();
            div = 5;
            i.putExtra("division", div);
            startActivity(i);

            finish();
        }
        // Team selection for division 1, where slot k is team k. The slot tests form an else-if
        // chain, so one click runs at most one branch.
        if (div == 1) {
            // Slot 1 in division 1 is team 1. The steps below set flags on two Treinadores
            // entries, swap their keys, link the team to its new manager, record the player's team
            // and move on to Loading.
            if (v == bt_t1) {
                // Sets team 1's public CPU field to false.
                e.db.getEquipa(1).CPU = false;
                // The entry at key 1 is deactivated and, below, given team id 0. This entry ends
                // up at key 0.
                e.db.getTreinadores().get(1).setActivo(false);
                // The entry at key 0 takes the team: division 1, active, team id 1. It ends up at
                // key 1.
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(1).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(1);

                // Swaps keys 0 and 1 through temporary keys 70 and 71: the entry from key 1 is
                // parked at 70 and the one from key 0 at 71. Whatever keys 70 and 71 held before
                // is overwritten and then removed, so those keys must not hold entries that are
                // needed.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(1));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                // After these two removals only the temporary keys hold the pair.
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(1);
                // Key 0 now holds the deactivated entry and key 1 the entry that took team 1.
                // Traced: before, {0: A, 1: B}; after, {0: B, 1: A}.
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(1, e.db.getTreinadores().get(71));
                // Team 1 is linked to the entry now at key 1, the one set up for team 1 above.
                // This must come after the swap, because before it key 1 held the deactivated
                // entry.
                e.db.getEquipas().get(1).addManager(e.db.getTreinadores().get(1));
                // Drops the temporaries; the swapped pair stays at keys 0 and 1.
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 1 as the player's team id in Estrutura.
                e.setId_player(1);
                // Sets M_manobra to 25 on whatever getManager returns for team 1, reached through
                // the team rather than through a key. The next line sets 15 on the entry now at
                // key 0.
                e.db.getEquipa(1).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                // The entry at key 1 gets addN_clubes, and the entry at key 0 has N_clubes reset
                // to 0.
                e.db.getTreinadores().get(1).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                // Stores e back on the application before Loading starts, so any later reader of
                // the application's value gets this updated object. finish() then closes this
                // screen.
                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t2) {
                // Slot 2 in division 1 is team 2. Team 2 stops being CPU, the entry at key 2 is
                // deactivated with team id 0, and the entry at key 0 becomes active in division 1
                // with team id 2.
                e.db.getEquipa(2).CPU = false;
                e.db.getTreinadores().get(2).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(2).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(2);

                // Swap through 70 and 71: {0: A, 2: B} becomes {0: B, 2: A}. Team 2 then receives
                // A through addManager, and the temporaries are removed.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(2));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(2);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(2, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(2).addManager(e.db.getTreinadores().get(2));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 2. Team 2's manager gets M_manobra 25 and the entry at
                // key 0 gets 15.
                e.setId_player(2);
                e.db.getEquipa(2).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(2).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t3) {
                // Slot 3 in division 1 is team 3. The key-0 entry takes team 3 in division 1, and
                // the key-3 entry is deactivated with team id 0.
                e.db.getEquipa(3).CPU = false;
                e.db.getTreinadores().get(3).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(3).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(3);

                // Keys 0 and 3 exchange entries, so the one set up for team 3 sits at key 3 when
                // addManager reads it.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(3));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(3);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(3, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(3).addManager(e.db.getTreinadores().get(3));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Team 3 becomes the player's team id, and the entry at key 3 gets addN_clubes
                // after the M_manobra values are set.
                e.setId_player(3);
                e.db.getEquipa(3).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(3).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t4) {
                // Slot 4 in division 1 is team 4. Team id 4 goes to the key-0 entry, and team id 0
                // goes to the key-4 entry.
                e.db.getEquipa(4).CPU = false;
                e.db.getTreinadores().get(4).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(4).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(4);

                // Swap for team 4: the temporaries 70 and 71 carry the key-4 and key-0 entries
                // across before being removed.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(4));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(4);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(4, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(4).addManager(e.db.getTreinadores().get(4));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(4); team 4's manager then gets 25 and key 0 gets 15.
                e.setId_player(4);
                e.db.getEquipa(4).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(4).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t5) {
                // Slot 5 in division 1 is team 5, following the same steps with key 5 in place of
                // key 1.
                e.db.getEquipa(5).CPU = false;
                e.db.getTreinadores().get(5).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(5).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(5);

                // {0: A, 5: B} becomes {0: B, 5: A}, where A is the entry just given team 5 and
                // division 1.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(5));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(5);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(5, e.db.getTreinadores().get(71));
                // Team 5 is linked to the entry at key 5 only after the swap has placed the right
                // one there.
                e.db.getEquipas().get(5).addManager(e.db.getTreinadores().get(5));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                e.setId_player(5);
                e.db.getEquipa(5).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(5).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t6) {
                // Slot 6 in division 1 is team 6. Team 6 stops being CPU, and the entries at keys
                // 0 and 6 trade team ids 6 and 0.
                e.db.getEquipa(6).CPU = false;
                e.db.getTreinadores().get(6).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(6).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(6);

                // Keys 0 and 6 are exchanged through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(6));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(6);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(6, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(6).addManager(e.db.getTreinadores().get(6));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 6 for the player. The N_clubes updates below then touch key 6
                // (addN_clubes) and key 0 (reset to 0).
                e.setId_player(6);
                e.db.getEquipa(6).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(6).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t7) {
                // Slot 7 in division 1 is team 7; the key-0 entry is made active in division 1
                // with team id 7.
                e.db.getEquipa(7).CPU = false;
                e.db.getTreinadores().get(7).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(7).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(7);

                // Swap for team 7: the entry from key 7 ends at key 0, and the key-0 entry ends at
                // key 7.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(7));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(7);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(7, e.db.getTreinadores().get(71));
                // addManager links team 7 to the entry at key 7 after the swap.
                e.db.getEquipas().get(7).addManager(e.db.getTreinadores().get(7));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                e.setId_player(7);
                e.db.getEquipa(7).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(7).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t8) {
                // Slot 8 in division 1 is team 8, with key 8 as the team's own key in the swap.
                e.db.getEquipa(8).CPU = false;
                e.db.getTreinadores().get(8).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(8).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(8);

                // {0: A, 8: B} becomes {0: B, 8: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(8));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(8);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(8, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(8).addManager(e.db.getTreinadores().get(8));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 8; team 8's manager gets 25 and key 0 gets 15.
                e.setId_player(8);
                e.db.getEquipa(8).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(8).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t9) {
                // Slot 9 in division 1 is team 9. The key-9 entry is deactivated with team id 0;
                // the key-0 entry gets division 1 and team id 9.
                e.db.getEquipa(9).CPU = false;
                e.db.getTreinadores().get(9).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(9).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(9);

                // Keys 0 and 9 swap through the temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(9));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(9);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(9, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(9).addManager(e.db.getTreinadores().get(9));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 9 as the player's team id.
                e.setId_player(9);
                e.db.getEquipa(9).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(9).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t10) {
                // Slot 10 in division 1 is team 10, following the same steps with key 10.
                e.db.getEquipa(10).CPU = false;
                e.db.getTreinadores().get(10).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(10).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(10);

                // Swap for team 10: the entry set up for team 10 lands at key 10, and the
                // deactivated one lands at key 0.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(10));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(10);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(10, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(10).addManager(e.db.getTreinadores().get(10));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(10); the N_clubes updates then touch keys 10 and 0.
                e.setId_player(10);
                e.db.getEquipa(10).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(10).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t11) {
                // Slot 11 in division 1 is team 11; the key-0 entry takes team 11 and the key-11
                // entry gets team id 0.
                e.db.getEquipa(11).CPU = false;
                e.db.getTreinadores().get(11).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(11).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(11);

                // Keys 0 and 11 exchange entries through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(11));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(11);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(11, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(11).addManager(e.db.getTreinadores().get(11));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 11; its manager gets M_manobra 25.
                e.setId_player(11);
                e.db.getEquipa(11).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(11).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t12) {
                // Slot 12 in division 1 is team 12, the last of this division, with key 12 swapped
                // against key 0.
                e.db.getEquipa(12).CPU = false;
                e.db.getTreinadores().get(12).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(1);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(12).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(12);

                // {0: A, 12: B} becomes {0: B, 12: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(12));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(12);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(12, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(12).addManager(e.db.getTreinadores().get(12));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 12 as the player's team id.
                e.setId_player(12);
                e.db.getEquipa(12).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(12).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
        }
        // Team selection for division 2: slot k is team 12 + k, and the key-0 entry is given
        // division 2.
        if (div == 2) {
            // Slot 1 in division 2 is team 13. Team 13 stops being CPU, the key-13 entry is
            // deactivated with team id 0, and the key-0 entry becomes active with division 2 and
            // team id 13.
            if (v == bt_t1) {
                e.db.getEquipa(13).CPU = false;
                e.db.getTreinadores().get(13).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(13).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(13);

                // Swap for team 13: {0: A, 13: B} becomes {0: B, 13: A}, with 70 and 71 as
                // temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(13));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(13);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(13, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(13).addManager(e.db.getTreinadores().get(13));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 13; team 13's manager gets 25 and key 0 gets 15.
                e.setId_player(13);
                e.db.getEquipa(13).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(13).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t2) {
                // Slot 2 in division 2 is team 14 = 12 + 2. The key-0 entry takes team 14.
                e.db.getEquipa(14).CPU = false;
                e.db.getTreinadores().get(14).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(14).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(14);

                // Keys 0 and 14 exchange entries, so addManager below links team 14 to the one
                // just set up.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(14));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(14);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(14, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(14).addManager(e.db.getTreinadores().get(14));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 14; the key-14 entry then gets addN_clubes.
                e.setId_player(14);
                e.db.getEquipa(14).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(14).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t3) {
                // Slot 3 in division 2 is team 15, with key 15 as the team's own key.
                e.db.getEquipa(15).CPU = false;
                e.db.getTreinadores().get(15).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(15).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(15);

                // Swap for team 15 through the temporaries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(15));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(15);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(15, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(15).addManager(e.db.getTreinadores().get(15));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(15).
                e.setId_player(15);
                e.db.getEquipa(15).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(15).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t4) {
                // Slot 4 in division 2 is team 16. The key-16 entry gets team id 0 and the key-0
                // entry gets team id 16.
                e.db.getEquipa(16).CPU = false;
                e.db.getTreinadores().get(16).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(16).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(16);

                // {0: A, 16: B} becomes {0: B, 16: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(16));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(16);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(16, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(16).addManager(e.db.getTreinadores().get(16));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 16 as the player's team id.
                e.setId_player(16);
                e.db.getEquipa(16).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(16).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t5) {
                // Slot 5 in division 2 is team 17; the key-0 entry is made active in division 2.
                e.db.getEquipa(17).CPU = false;
                e.db.getTreinadores().get(17).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(17).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(17);

                // Keys 0 and 17 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(17));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(17);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(17, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(17).addManager(e.db.getTreinadores().get(17));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 17; its manager then gets 25, and key 0 gets 15.
                e.setId_player(17);
                e.db.getEquipa(17).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(17).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t6) {
                // Slot 6 in division 2 is team 18 = 12 + 6.
                e.db.getEquipa(18).CPU = false;
                e.db.getTreinadores().get(18).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(18).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(18);

                // Swap for team 18: the deactivated entry ends at key 0.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(18));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(18);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(18, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(18).addManager(e.db.getTreinadores().get(18));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(18); then addN_clubes on key 18 and a reset of key 0's N_clubes to
                // 0.
                e.setId_player(18);
                e.db.getEquipa(18).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(18).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t7) {
                // Slot 7 in division 2 is team 19. The key-0 and key-19 entries trade team ids 19
                // and 0.
                e.db.getEquipa(19).CPU = false;
                e.db.getTreinadores().get(19).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(19).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(19);

                // {0: A, 19: B} becomes {0: B, 19: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(19));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(19);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(19, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(19).addManager(e.db.getTreinadores().get(19));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 19 as the player's team id.
                e.setId_player(19);
                e.db.getEquipa(19).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(19).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t8) {
                // Slot 8 in division 2 is team 20, with key 20 swapped against key 0.
                e.db.getEquipa(20).CPU = false;
                e.db.getTreinadores().get(20).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(20).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(20);

                // Keys 0 and 20 exchange entries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(20));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(20);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(20, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(20).addManager(e.db.getTreinadores().get(20));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 20.
                e.setId_player(20);
                e.db.getEquipa(20).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(20).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t9) {
                // Slot 9 in division 2 is team 21; the key-0 entry takes team 21 in division 2.
                e.db.getEquipa(21).CPU = false;
                e.db.getTreinadores().get(21).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(21).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(21);

                // Swap for team 21 through the temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(21));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(21);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(21, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(21).addManager(e.db.getTreinadores().get(21));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 21; its manager gets M_manobra 25.
                e.setId_player(21);
                e.db.getEquipa(21).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(21).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t10) {
                // Slot 10 in division 2 is team 22 = 12 + 10.
                e.db.getEquipa(22).CPU = false;
                e.db.getTreinadores().get(22).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(22).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(22);

                // {0: A, 22: B} becomes {0: B, 22: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(22));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(22);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(22, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(22).addManager(e.db.getTreinadores().get(22));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(22).
                e.setId_player(22);
                e.db.getEquipa(22).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(22).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t11) {
                // Slot 11 in division 2 is team 23. The key-23 entry is deactivated; the key-0
                // entry takes the team.
                e.db.getEquipa(23).CPU = false;
                e.db.getTreinadores().get(23).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(23).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(23);

                // Keys 0 and 23 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(23));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(23);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(23, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(23).addManager(e.db.getTreinadores().get(23));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 23 as the player's team id.
                e.setId_player(23);
                e.db.getEquipa(23).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(23).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t12) {
                // Slot 12 in division 2 is team 24, the last id of this division.
                e.db.getEquipa(24).CPU = false;
                e.db.getTreinadores().get(24).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(2);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(24).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(24);

                // Swap for team 24: the entry set up for team 24 lands at key 24.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(24));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(24);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(24, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(24).addManager(e.db.getTreinadores().get(24));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 24 for the player.
                e.setId_player(24);
                e.db.getEquipa(24).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(24).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
        }
        // Team selection for division 3: slot k is team 24 + k, and the key-0 entry is given
        // division 3.
        if (div == 3) {
            // Slot 1 in division 3 is team 25. Team 25 stops being CPU, and the key-0 entry takes
            // team id 25 with division 3 while the key-25 entry gets team id 0.
            if (v == bt_t1) {
                e.db.getEquipa(25).CPU = false;
                e.db.getTreinadores().get(25).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(25).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(25);

                // {0: A, 25: B} becomes {0: B, 25: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(25));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(25);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(25, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(25).addManager(e.db.getTreinadores().get(25));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 25; team 25's manager gets M_manobra 25 and key 0 gets
                // 15.
                e.setId_player(25);
                e.db.getEquipa(25).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(25).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t2) {
                // Slot 2 in division 3 is team 26 = 24 + 2.
                e.db.getEquipa(26).CPU = false;
                e.db.getTreinadores().get(26).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(26).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(26);

                // Keys 0 and 26 exchange entries through the temporaries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(26));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(26);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(26, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(26).addManager(e.db.getTreinadores().get(26));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 26 as the player's team id.
                e.setId_player(26);
                e.db.getEquipa(26).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(26).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t3) {
                // Slot 3 in division 3 is team 27, with key 27 as the team's own key.
                e.db.getEquipa(27).CPU = false;
                e.db.getTreinadores().get(27).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(27).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(27);

                // Swap for team 27.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(27));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(27);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(27, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(27).addManager(e.db.getTreinadores().get(27));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(27); then the N_clubes updates on keys 27 and 0.
                e.setId_player(27);
                e.db.getEquipa(27).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(27).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t4) {
                // Slot 4 in division 3 is team 28; the key-0 entry is made active in division 3.
                e.db.getEquipa(28).CPU = false;
                e.db.getTreinadores().get(28).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(28).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(28);

                // {0: A, 28: B} becomes {0: B, 28: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(28));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(28);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(28, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(28).addManager(e.db.getTreinadores().get(28));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 28.
                e.setId_player(28);
                e.db.getEquipa(28).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(28).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t5) {
                // Slot 5 in division 3 is team 29, the example from onClick's own comment: 24 + 5.
                e.db.getEquipa(29).CPU = false;
                e.db.getTreinadores().get(29).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(29).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(29);

                // Keys 0 and 29 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(29));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(29);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(29, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(29).addManager(e.db.getTreinadores().get(29));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 29.
                e.setId_player(29);
                e.db.getEquipa(29).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(29).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t6) {
                // Slot 6 in division 3 is team 30. The key-30 entry is deactivated with team id 0.
                e.db.getEquipa(30).CPU = false;
                e.db.getTreinadores().get(30).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(30).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(30);

                // Swap for team 30.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(30));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(30);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(30, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(30).addManager(e.db.getTreinadores().get(30));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 30.
                e.setId_player(30);
                e.db.getEquipa(30).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(30).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t7) {
                // Slot 7 in division 3 is team 31; the key-0 entry takes team 31.
                e.db.getEquipa(31).CPU = false;
                e.db.getTreinadores().get(31).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(31).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(31);

                // {0: A, 31: B} becomes {0: B, 31: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(31));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(31);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(31, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(31).addManager(e.db.getTreinadores().get(31));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(31).
                e.setId_player(31);
                e.db.getEquipa(31).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(31).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t8) {
                // Slot 8 in division 3 is team 32 = 24 + 8.
                e.db.getEquipa(32).CPU = false;
                e.db.getTreinadores().get(32).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(32).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(32);

                // Keys 0 and 32 exchange entries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(32));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(32);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(32, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(32).addManager(e.db.getTreinadores().get(32));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 32 as the player's team id.
                e.setId_player(32);
                e.db.getEquipa(32).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(32).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t9) {
                // Slot 9 in division 3 is team 33, with key 33 as the team's own key.
                e.db.getEquipa(33).CPU = false;
                e.db.getTreinadores().get(33).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(33).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(33);

                // Swap for team 33 through the temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(33));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(33);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(33, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(33).addManager(e.db.getTreinadores().get(33));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 33.
                e.setId_player(33);
                e.db.getEquipa(33).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(33).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t10) {
                // Slot 10 in division 3 is team 34; the key-0 entry gets division 3 and team id
                // 34.
                e.db.getEquipa(34).CPU = false;
                e.db.getTreinadores().get(34).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(34).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(34);

                // {0: A, 34: B} becomes {0: B, 34: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(34));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(34);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(34, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(34).addManager(e.db.getTreinadores().get(34));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(34).
                e.setId_player(34);
                e.db.getEquipa(34).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(34).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t11) {
                // Slot 11 in division 3 is team 35.
                e.db.getEquipa(35).CPU = false;
                e.db.getTreinadores().get(35).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(35).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(35);

                // Keys 0 and 35 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(35));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(35);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(35, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(35).addManager(e.db.getTreinadores().get(35));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 35 as the player's team id.
                e.setId_player(35);
                e.db.getEquipa(35).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(35).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t12) {
                // Slot 12 in division 3 is team 36, the last id of this division.
                e.db.getEquipa(36).CPU = false;
                e.db.getTreinadores().get(36).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(3);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(36).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(36);

                // Swap for team 36: the key-0 entry moves to key 36 and the key-36 entry moves to
                // key 0.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(36));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(36);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(36, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(36).addManager(e.db.getTreinadores().get(36));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 36 for the player.
                e.setId_player(36);
                e.db.getEquipa(36).getManager().setM_manobra(26);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(36).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
        }
        // Team selection for division 4: slot k is team 36 + k, and the key-0 entry is given
        // division 4.
        if (div == 4) {
            // Slot 1 in division 4 is team 37. Team 37 stops being CPU; the entries at keys 0 and
            // 37 trade team ids 37 and 0.
            if (v == bt_t1) {
                e.db.getEquipa(37).CPU = false;
                e.db.getTreinadores().get(37).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(37).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(37);

                // {0: A, 37: B} becomes {0: B, 37: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(37));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(37);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(37, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(37).addManager(e.db.getTreinadores().get(37));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 37; team 37's manager gets 25 and key 0 gets 15.
                e.setId_player(37);
                e.db.getEquipa(37).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(37).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t2) {
                // Slot 2 in division 4 is team 38 = 36 + 2.
                e.db.getEquipa(38).CPU = false;
                e.db.getTreinadores().get(38).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(38).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(38);

                // Keys 0 and 38 exchange entries through the temporaries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(38));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(38);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(38, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(38).addManager(e.db.getTreinadores().get(38));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 38; addN_clubes and the reset to 0 follow directly.
                e.setId_player(38);
                e.db.getEquipa(38).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);
                e.db.getTreinadores().get(38).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t3) {
                // Slot 3 in division 4 is team 39, with key 39 as the team's own key.
                e.db.getEquipa(39).CPU = false;
                e.db.getTreinadores().get(39).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(39).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(39);

                // Swap for team 39.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(39));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(39);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(39, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(39).addManager(e.db.getTreinadores().get(39));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(39).
                e.setId_player(39);
                e.db.getEquipa(39).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(39).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t4) {
                // Slot 4 in division 4 is team 40; the key-0 entry is made active in division 4.
                e.db.getEquipa(40).CPU = false;
                e.db.getTreinadores().get(40).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(40).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(40);

                // {0: A, 40: B} becomes {0: B, 40: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(40));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(40);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(40, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(40).addManager(e.db.getTreinadores().get(40));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 40 as the player's team id.
                e.setId_player(40);
                e.db.getEquipa(40).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(40).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t5) {
                // Slot 5 in division 4 is team 41.
                e.db.getEquipa(41).CPU = false;
                e.db.getTreinadores().get(41).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(41).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(41);

                // Keys 0 and 41 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(41));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(41);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(41, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(41).addManager(e.db.getTreinadores().get(41));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 41.
                e.setId_player(41);
                e.db.getEquipa(41).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(41).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t6) {
                // Slot 6 in division 4 is team 42 = 36 + 6. The key-42 entry gets team id 0.
                e.db.getEquipa(42).CPU = false;
                e.db.getTreinadores().get(42).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(42).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(42);

                // Swap for team 42.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(42));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(42);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(42, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(42).addManager(e.db.getTreinadores().get(42));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(42).
                e.setId_player(42);
                e.db.getEquipa(42).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(42).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t7) {
                // Slot 7 in division 4 is team 43; the key-0 entry takes team 43.
                e.db.getEquipa(43).CPU = false;
                e.db.getTreinadores().get(43).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(43).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(43);

                // {0: A, 43: B} becomes {0: B, 43: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(43));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(43);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(43, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(43).addManager(e.db.getTreinadores().get(43));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 43.
                e.setId_player(43);
                e.db.getEquipa(43).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(43).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t8) {
                // Slot 8 in division 4 is team 44.
                e.db.getEquipa(44).CPU = false;
                e.db.getTreinadores().get(44).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(44).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(44);

                // Keys 0 and 44 exchange entries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(44));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(44);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(44, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(44).addManager(e.db.getTreinadores().get(44));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 44.
                e.setId_player(44);
                e.db.getEquipa(44).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(44).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t9) {
                // Slot 9 in division 4 is team 45, with key 45 as the team's own key.
                e.db.getEquipa(45).CPU = false;
                e.db.getTreinadores().get(45).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(45).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(45);

                // Swap for team 45 through the temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(45));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(45);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(45, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(45).addManager(e.db.getTreinadores().get(45));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 45.
                e.setId_player(45);
                e.db.getEquipa(45).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(45).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t10) {
                // Slot 10 in division 4 is team 46 = 36 + 10.
                e.db.getEquipa(46).CPU = false;
                e.db.getTreinadores().get(46).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(46).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(46);

                // {0: A, 46: B} becomes {0: B, 46: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(46));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(46);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(46, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(46).addManager(e.db.getTreinadores().get(46));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(46).
                e.setId_player(46);
                e.db.getEquipa(46).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(46).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t11) {
                // Slot 11 in division 4 is team 47; the key-0 entry gets division 4 and team id
                // 47.
                e.db.getEquipa(47).CPU = false;
                e.db.getTreinadores().get(47).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(47).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(47);

                // Keys 0 and 47 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(47));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(47);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(47, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(47).addManager(e.db.getTreinadores().get(47));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 47 as the player's team id.
                e.setId_player(47);
                e.db.getEquipa(47).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(47).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t12) {
                // Slot 12 in division 4 is team 48, the last id of this division.
                e.db.getEquipa(48).CPU = false;
                e.db.getTreinadores().get(48).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(4);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(48).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(48);

                // Swap for team 48: the entry set up for team 48 lands at key 48.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(48));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(48);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(48, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(48).addManager(e.db.getTreinadores().get(48));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 48 for the player.
                e.setId_player(48);
                e.db.getEquipa(48).getManager().setM_manobra(26);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(48).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
        }
        // Team selection for division 5: slot k is team 48 + k, and the key-0 entry is given
        // division 5.
        if (div == 5) {
            // Slot 1 in division 5 is team 49. Team 49 stops being CPU; the key-0 entry takes team
            // 49 in division 5, and the key-49 entry gets team id 0.
            if (v == bt_t1) {
                e.db.getEquipa(49).CPU = false;
                e.db.getTreinadores().get(49).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(49).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(49);

                // {0: A, 49: B} becomes {0: B, 49: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(49));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(49);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(49, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(49).addManager(e.db.getTreinadores().get(49));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 49; team 49's manager gets 25 and key 0 gets 15.
                e.setId_player(49);
                e.db.getEquipa(49).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(49).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t2) {
                // Slot 2 in division 5 is team 50 = 48 + 2.
                e.db.getEquipa(50).CPU = false;
                e.db.getTreinadores().get(50).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(50).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(50);

                // Keys 0 and 50 exchange entries through the temporaries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(50));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(50);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(50, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(50).addManager(e.db.getTreinadores().get(50));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 50.
                e.setId_player(50);
                e.db.getEquipa(50).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(50).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t3) {
                // Slot 3 in division 5 is team 51, with key 51 as the team's own key.
                e.db.getEquipa(51).CPU = false;
                e.db.getTreinadores().get(51).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(51).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(51);

                // Swap for team 51.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(51));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(51);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(51, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(51).addManager(e.db.getTreinadores().get(51));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(51).
                e.setId_player(51);
                e.db.getEquipa(51).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(51).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t4) {
                // Slot 4 in division 5 is team 52; the key-0 entry is made active in division 5.
                e.db.getEquipa(52).CPU = false;
                e.db.getTreinadores().get(52).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(52).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(52);

                // {0: A, 52: B} becomes {0: B, 52: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(52));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(52);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(52, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(52).addManager(e.db.getTreinadores().get(52));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 52 as the player's team id.
                e.setId_player(52);
                e.db.getEquipa(52).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(52).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t5) {
                // Slot 5 in division 5 is team 53.
                e.db.getEquipa(53).CPU = false;
                e.db.getTreinadores().get(53).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(53).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(53);

                // Keys 0 and 53 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(53));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(53);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(53, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(53).addManager(e.db.getTreinadores().get(53));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 53.
                e.setId_player(53);
                e.db.getEquipa(53).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(53).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t6) {
                // Slot 6 in division 5 is team 54 = 48 + 6.
                e.db.getEquipa(54).CPU = false;
                e.db.getTreinadores().get(54).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(54).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(54);

                // Swap for team 54.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(54));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(54);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(54, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(54).addManager(e.db.getTreinadores().get(54));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(54).
                e.setId_player(54);
                e.db.getEquipa(54).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(54).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t7) {
                // Slot 7 in division 5 is team 55; the key-55 entry is deactivated.
                e.db.getEquipa(55).CPU = false;
                e.db.getTreinadores().get(55).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(55).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(55);

                // {0: A, 55: B} becomes {0: B, 55: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(55));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(55);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(55, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(55).addManager(e.db.getTreinadores().get(55));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 55.
                e.setId_player(55);
                e.db.getEquipa(55).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(55).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t8) {
                // Slot 8 in division 5 is team 56.
                e.db.getEquipa(56).CPU = false;
                e.db.getTreinadores().get(56).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(56).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(56);

                // Keys 0 and 56 exchange entries.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(56));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(56);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(56, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(56).addManager(e.db.getTreinadores().get(56));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Player's team id becomes 56.
                e.setId_player(56);
                e.db.getEquipa(56).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(56).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t9) {
                // Slot 9 in division 5 is team 57, with key 57 as the team's own key.
                e.db.getEquipa(57).CPU = false;
                e.db.getTreinadores().get(57).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(57).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(57);

                // Swap for team 57 through the temporary keys.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(57));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(57);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(57, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(57).addManager(e.db.getTreinadores().get(57));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 57.
                e.setId_player(57);
                e.db.getEquipa(57).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(57).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t10) {
                // Slot 10 in division 5 is team 58 = 48 + 10.
                e.db.getEquipa(58).CPU = false;
                e.db.getTreinadores().get(58).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(58).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(58);

                // {0: A, 58: B} becomes {0: B, 58: A}.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(58));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(58);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(58, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(58).addManager(e.db.getTreinadores().get(58));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // setId_player(58).
                e.setId_player(58);
                e.db.getEquipa(58).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(58).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t11) {
                // Slot 11 in division 5 is team 59; the key-0 entry gets division 5 and team id
                // 59.
                e.db.getEquipa(59).CPU = false;
                e.db.getTreinadores().get(59).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(59).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(59);

                // Keys 0 and 59 swap through 70 and 71.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(59));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(59);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(59, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(59).addManager(e.db.getTreinadores().get(59));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 59 as the player's team id.
                e.setId_player(59);
                e.db.getEquipa(59).getManager().setM_manobra(25);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(59).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                startActivity(i);

                finish();
            }
            else if (v == bt_t12) {
                // Slot 12 in division 5 is team 60, the highest team id this screen handles.
                e.db.getEquipa(60).CPU = false;
                e.db.getTreinadores().get(60).setActivo(false);
                e.db.getTreinadores().get(0).setDivisao(5);
                e.db.getTreinadores().get(0).setActivo(true);
                e.db.getTreinadores().get(60).setId_equipa(0);
                e.db.getTreinadores().get(0).setId_equipa(60);

                // Swap for team 60: the entry set up for team 60 lands at key 60, and the
                // deactivated one at key 0.
                e.db.getTreinadores().put(70, e.db.getTreinadores().get(60));
                e.db.getTreinadores().put(71, e.db.getTreinadores().get(0));
                e.db.getTreinadores().remove(0);
                e.db.getTreinadores().remove(60);
                e.db.getTreinadores().put(0, e.db.getTreinadores().get(70));
                e.db.getTreinadores().put(60, e.db.getTreinadores().get(71));
                e.db.getEquipas().get(60).addManager(e.db.getTreinadores().get(60));
                e.db.getTreinadores().remove(70);
                e.db.getTreinadores().remove(71);
                // Records team 60 for the player.
                e.setId_player(60);
                e.db.getEquipa(60).getManager().setM_manobra(26);
                e.db.getTreinadores().get(0).setM_manobra(15);

                e.db.getTreinadores().get(60).addN_clubes();
                e.db.getTreinadores().get(0).setN_clubes(0);

                Intent i = new Intent(this, Loading.class);
                ((PassarEstrutura) getApplication()).setSomeVariable(e);
                // As in every team branch, Loading starts only after the Treinadores keys are
                // settled and e has been stored back on the application.
                startActivity(i);

                finish();
            }
        }

    }

    /**
     * Calls seven save methods in order, each with a file name ending in _shared and this activity
     * as context. In the shown code it runs only before a division switch, so the restarted screen
     * begins after the writes.
     */
    public void gravar_shared() {
        // One try covers all seven writes, so an IOException from one skips the ones after it. The
        // method still returns normally, and the division switch goes ahead.
        try {
            // The four db saves come first and take the file name before the context.
            e.db.saveEquipas("salveiEquipas_shared.txt", ng_choose_team.this);

            e.db.saveTreinadores("salveiTreinadores_shared.txt", ng_choose_team.this);

            e.db.saveJogadores("salveiJogadores_shared.txt", ng_choose_team.this);

            e.db.saveEstadios("salveiEstadios_shared.txt", ng_choose_team.this);

            // The three Estrutura saves take the context first and the file name second, the
            // reverse of the db saves above.
            e.saveInformacoes(ng_choose_team.this, "salveiInfo_shared.txt");

            e.saveResultados(ng_choose_team.this, "salveiResultados_shared.txt");
            e.saveResultados_taca(ng_choose_team.this, "salveiResultados_taca_shared.txt");
        } catch (IOException e) {
            // Inside this catch, e names the IOException and shadows the Estrutura field.
            e.printStackTrace();
            // Marker line on standard output that identifies this method as the source of the
            // failure.
            System.out.println("ng_choose_team_shared_error");
        }
    }

    /**
     * Consumes the back key by returning true, so pressing it neither finishes nor leaves this
     * screen. Every other key goes to Activity's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
