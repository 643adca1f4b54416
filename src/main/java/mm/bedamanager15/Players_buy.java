/*
 * Walks the user through the players up for transfer, one screen per player, using the list that
 * the shared game structure's database returns. Each screen is painted in the colours of the
 * player's current team and shows a sampled demand rating. The user either passes, which lets the
 * database run an auction among CPU teams, or makes a confirmed offer that goes to the database's
 * user auction. Both paths end in a result popup whose button calls advance. advance moves numj to
 * the next player or, after the last one, stores the structure back in the application and opens
 * Loading; the back key cannot leave the screen.
 */
package mm.bedamanager15;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Players_buy extends Activity implements View.OnClickListener{

	//ArrayList dos jogadores disponíveis para compra
	private ArrayList<Jogador> lista=new ArrayList<Jogador>();

	//Elementos do layout
	protected RelativeLayout fundo, fundo2, fundo_demand;
	protected TextView club, p_name, position, wage, min_value, cash, p_hand, p_conc, p_def, p_pas, p_atk, p_skl, hand_label, conc_label, def_label, pas_label, atk_label, skl_label, PAt_label, wage_label, min_label, cash_label, demand_label;
	/**
	 * numj indexes lista for the player on screen and is changed only by advance; oferta holds the
	 * user's last parsed bid.
	 */
	private int numj,oferta;
	protected EditText et_oferta;
	protected Button bt_yes, bt_no;
	protected CheckBox cbx;
	private String txtoferta;


	/**
	 * Game state shared through the application object; it is read in onCreate and stored again
	 * before each switch to Loading.
	 */
	private Estrutura e;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_inf);

		//Utilizada para guardar dados entre Activities.
		e = ((PassarEstrutura)this.getApplication()).getSomeVariable();
		// The transfer list is fetched once here and not refetched, so numj walks a fixed list by
		// position.
		lista=e.db.transf_array();

		// An empty list skips the screen: no views are bound and the activity goes straight to
		// Loading.
		if (lista.size()!=0) {
			numj=0;
			oferta=0;
			fundo=(RelativeLayout)findViewById(R.id.player_inf_fundo);
			fundo2=(RelativeLayout)findViewById(R.id.player_inf_fundoSecundario);
			fundo_demand=(RelativeLayout)findViewById(R.id.player_demand_image);
			club=(TextView) findViewById(R.id.player_inf_club);
			p_name=(TextView) findViewById(R.id.player_inf_name);
			position=(TextView) findViewById(R.id.player_inf_pos);
			wage=(TextView) findViewById(R.id.player_inf_wage);
			min_value=(TextView) findViewById(R.id.player_inf_minValue);
			cash=(TextView)findViewById(R.id.player_inf_cash_num);
			p_hand=(TextView) findViewById(R.id.player_inf_LabelHand);
			p_conc=(TextView) findViewById(R.id.player_inf_LabelConc);
			p_def=(TextView) findViewById(R.id.player_inf_LabelDef);
			p_pas=(TextView) findViewById(R.id.player_inf_LabelPass);
			p_atk=(TextView) findViewById(R.id.player_inf_LabelAtk);
			p_skl=(TextView) findViewById(R.id.player_inf_LabelSkill);
			hand_label=(TextView) findViewById(R.id.player_inf_hand);
			conc_label=(TextView) findViewById(R.id.player_inf_conc);
			def_label=(TextView) findViewById(R.id.player_inf_def);
			pas_label=(TextView) findViewById(R.id.player_inf_pass);
			atk_label=(TextView) findViewById(R.id.player_inf_atk);
			skl_label=(TextView) findViewById(R.id.player_inf_skill);
			PAt_label=(TextView) findViewById(R.id.player_inf_row_attributes);
			wage_label=(TextView) findViewById(R.id.player_inf_wage_label);
			min_label=(TextView) findViewById(R.id.player_inf_min_label);
			cash_label=(TextView) findViewById(R.id.player_inf_cash_label);
			demand_label=(TextView)findViewById(R.id.player_demand_txt);
			et_oferta=(EditText)findViewById(R.id.Player_inf_editText);
			cbx=(CheckBox) findViewById(R.id.player_inf_checkbox);

			bt_yes=(Button)findViewById(R.id.bt_offer_yes);
			bt_no=(Button)findViewById(R.id.bt_offer_no);

			bt_yes.setOnClickListener(this);
			bt_no.setOnClickListener(this);

			// Every view must be bound before this call, since refreshLayout writes to each of
			// them.
			refreshLayout();
		}
		else {
			Intent i = new Intent(this, Loading.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		if (v==bt_no) {
			// Passing on the player lets the database auction him. A result of -1 means no team
			// bid; any other value is the price the buyer paid, shown below.
			int valor=e.db.leilaoJogador(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()));

			LayoutInflater inflater = (LayoutInflater) 
					getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_sell_player, null);
			final PopupWindow popupWindow = new PopupWindow(
					inflater.inflate(R.layout.popup_sell_player, null, false),
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT,
					true);

			popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

			popupWindow.setFocusable(true);

			TextView advise = (TextView) popupWindow.getContentView()
					.findViewById(R.id.popupsel_info);

			Button bt_back = (Button) popupWindow.getContentView().findViewById(
					R.id.bt_popup_skip);

			if (valor!=-1) {
				advise.setText(lista.get(numj).getNome()+" is a new player of "+e.db.getEquipa(lista.get(numj).getId_equipa()).getNome()+"!\n"+
						"The buyer had to spend "+NumberFormat.getIntegerInstance().format(valor)+".");
			}
			else advise.setText(lista.get(numj).getNome()+" didn't had any offer"+".");

			// The next player appears only when this button is pressed, so numj stays on the
			// current player while the popup is open.
			bt_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					advance();
				}
			});
		}

		if (v==bt_yes) {
			txtoferta=et_oferta.getText().toString();

			// The checkbox acts as a confirmation: while it is unchecked nothing is parsed and
			// only a warning is shown.
			if (cbx.isChecked()) {
				if (checkIfNumber(txtoferta)) {
					// checkIfNumber has already confirmed that the text parses as an int, so
					// valueOf cannot throw here.
					oferta=Integer.valueOf(txtoferta);

					// The checks run in this order and only the first failing one is reported:
					// cash, then the player's value, then the 999,999,999 ceiling, then a full
					// 25-player squad. For example, with 500,000 in cash and a player valued at
					// 600,000, an offer of 700,000 is rejected for cash before the value check is
					// reached.
					if (oferta>e.db.getEquipa(e.id_eq_player).getEurosCaixa()) {
						showPopUp1();
					}
					else if (oferta<lista.get(numj).getValor()) showPopUp2();
					else if (oferta>999999999) showPopUp3();
					else if (e.db.getEquipa(e.id_eq_player).getNumJogadores()==25) showPopUp4();
					else {
						// The user's bid and team id go to the database auction, and the returned
						// amount is printed as what the buyer spent.
						int valor=e.db.leilaoJogador_user(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()),oferta,e.id_eq_player);
						LayoutInflater inflater = (LayoutInflater) 
								getSystemService(LAYOUT_INFLATER_SERVICE);
						View layout = inflater.inflate(R.layout.popup_sell_player, null);
						final PopupWindow popupWindow = new PopupWindow(
								inflater.inflate(R.layout.popup_sell_player, null, false),
								LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT,
								true);

						popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

						popupWindow.setFocusable(true);

						TextView advise = (TextView) popupWindow.getContentView()
								.findViewById(R.id.popupsel_info);

						Button bt_back = (Button) popupWindow.getContentView().findViewById(
								R.id.bt_popup_skip);
						// The club name is read through the player's team id after the auction
						// call returns.
						advise.setText(lista.get(numj).getNome()+" is a new player of "+e.db.getEquipa(lista.get(numj).getId_equipa()).getNome()+"!\n"+
								"The buyer had to spend "+NumberFormat.getIntegerInstance().format(valor)+".");
						bt_back.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								popupWindow.dismiss();
								advance();
							}
						});
					}
				}
				else {
					// Text that is not numeric or lies outside the int range clears the field
					// before the warning appears.
					et_oferta.setText("");
					showPopUp5();
				}
			}
			else {
				showPopUp0();
			}
		}
	}

	/**
	 * Called only from the result popups' buttons. When numj reaches lista.size() the list is
	 * finished and control passes to Loading; otherwise the next player is painted.
	 */
	private void advance() {
		numj++;
		if (numj!=lista.size()) {

			refreshLayout();
		}
		else {
			Intent i = new Intent(this, Loading.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Simulates CPU bids to estimate demand. The best bid starts at the player's value, so only a
	 * higher bid counts, and -1 is returned if no eligible team beats it. A team is eligible if it
	 * is CPU-controlled, is not the owner v, has fewer than 25 players, and 80% of its cash
	 * exceeds the value. Each bid is the value times (1+p)(0.6+p)·iv·im, capped at 80% of cash.
	 */
	public int leilaoJogador(Jogador j, Equipa v) {
		int oferta_max=j.getValor();
		int id_max=-1;
		double indice,indice_value,indice_plantel,indice_media_v;
		for(Equipa eq:e.db.getEquipas().values()) {
			indice=eq.calculate_indiceSolvencia();
			if (eq.CPU==true && eq.getId()!=v.getId() && (int)(0.8*eq.getEurosCaixa())>j.getValor() && eq.getNumJogadores()<25) {
				// im falls as the team's average overall grows relative to the player's overall.
				// At twice or more it is 0.75, above 1 it is 0.85, above 0.75 it is 1.05, above
				// 0.5 it is 1.3, and otherwise a random value from 1.45 to 1.65.
				if (eq.getMediaOverall()/j.getOverall()>=2) indice_media_v=0.75;

				else if (eq.getMediaOverall()/j.getOverall()>1 && eq.getMediaOverall()/j.getOverall()<2) indice_media_v=0.85;

				else if (eq.getMediaOverall()/j.getOverall()<=1 && eq.getMediaOverall()/j.getOverall()>0.75) indice_media_v=1.05;

				else if (eq.getMediaOverall()/j.getOverall()<=0.75 && eq.getMediaOverall()/j.getOverall()>0.5) indice_media_v=1.3;

				else indice_media_v=1.45+(Math.random()*0.2);

				// p is random, and a higher solvency index gives a higher ceiling: below 1/1.35
				// when the index is above 0.2, down to below 0.2 when the index is zero or less.
				if (indice>0.2) indice_plantel=Math.random()/1.35;

				else if (indice<=0.2 && indice>0.1) indice_plantel=Math.random()/1.65;

				else if (indice<=0.1 && indice>0.05) indice_plantel=Math.random()/2;

				else if (indice<=0.05 && indice>0) indice_plantel=Math.random()/2.5;

				else indice_plantel=Math.random()/5;

				// iv rises with how many times the team's cash covers the value. It runs from 0.87
				// when cash covers the value less than once up to 1.15 at five times, plus up to
				// 1/6 more at six times or above.
				if (eq.getEurosCaixa()/j.getValor()>=6) indice_value=1.15+(Math.random()/6);

				else if (eq.getEurosCaixa()/j.getValor()>=5 && eq.getEurosCaixa()/j.getValor()<6) indice_value=1.15;

				else if (eq.getEurosCaixa()/j.getValor()>=4 && eq.getEurosCaixa()/j.getValor()<5) indice_value=1.13;

				else if (eq.getEurosCaixa()/j.getValor()>=3 && eq.getEurosCaixa()/j.getValor()<4) indice_value=1.10;

				else if (eq.getEurosCaixa()/j.getValor()<3 && eq.getEurosCaixa()/j.getValor()>=2) indice_value=1.05;

				else if (eq.getEurosCaixa()/j.getValor()<2 && eq.getEurosCaixa()/j.getValor()>=1) indice_value=0.95;

				else indice_value=0.87;

				// Example: value 100,000, p 0.3, iv 1.10 and im 1.05 give 1.3 × 0.9 × 1.10 × 1.05
				// ≈ 1.351, a bid of 135,135 before the cash cap. With p at 0 the multiplier is
				// only 0.6·iv·im, so a low p can leave the bid below the value.
				int oferta=(int)(j.getValor()*((1+indice_plantel)*(0.6+indice_plantel)*indice_value*indice_media_v));

				if (oferta>(int)(0.8*eq.getEurosCaixa()))
					oferta=(int)(0.8*eq.getEurosCaixa());

				// The comparison is strict, so a team that only matches the current best does not
				// replace it; ties keep the earlier team.
				if (oferta>oferta_max) {
					oferta_max=oferta;
					id_max=eq.getId();
				}
			}
		}

		// The starting value of oferta_max is not a real bid, so it becomes -1 when no team beat
		// it.
		if (id_max==-1) oferta_max=-1;
		return oferta_max;
	}

	/**
	 * Each showPopUpN shows one fixed warning whose Close button has an empty handler. Pressing it
	 * closes the dialog and changes nothing else.
	 */
	private void showPopUp0() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("To make your offer please confirm in the checkbox");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	private void showPopUp1() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You don't have enough cash");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	private void showPopUp2() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Your offer is not high enough");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	private void showPopUp3() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		// The lower bound shown is the player's value, the same threshold that showPopUp2 is shown
		// for.
		helpBuilder.setMessage("Your offer must be between "+NumberFormat.getIntegerInstance().format(lista.get(numj).getValor())+" and 999,999,999");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	private void showPopUp4() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("You can't have more than 25 players");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	private void showPopUp5() {
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Invalid number");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
			}
		});

		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
	}

	/**
	 * Returns true only if Integer.parseInt accepts the text. An empty string, decimals and
	 * numbers outside the int range give false, while a leading minus sign is accepted.
	 */
	public boolean checkIfNumber(String in) {

		boolean numeric = true;

		try {
			Integer.parseInt(in);

		} catch (NumberFormatException e) {
			numeric = false;
		}

		return numeric;
	}

	/**
	 * Returning true consumes the back key, so the user cannot leave before the list ends; other
	 * keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) return true;    	

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Repaints every view for lista.get(numj) using the colours of the player's team. The primary
	 * colour goes to fundo and to the attribute values and labels; the secondary colour goes to
	 * fundo2 and to the club, name, money and demand texts. Color.parseColor throws on a colour
	 * string it cannot read. The checkbox and offer field are reset so that a confirmation never
	 * carries over to the next player.
	 */
	public void refreshLayout() {
		fundo.setBackgroundColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		fundo2.setBackgroundColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		club.setText(e.db.getEquipa(lista.get(numj).getId_equipa()).getNome());
		club.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		p_name.setText(lista.get(numj).getNome());
		p_name.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		position.setText(lista.get(numj).getPosicao());
		position.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		wage.setText(NumberFormat.getIntegerInstance().format(lista.get(numj).getSalario()));
		wage.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		min_value.setText(NumberFormat.getIntegerInstance().format(lista.get(numj).getValor()));
		min_value.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		// The cash shown belongs to the user's team; only its text colour comes from the player's
		// team.
		cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(e.id_eq_player).getEurosCaixa()));
		cash.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		p_hand.setText(Integer.toString(lista.get(numj).getHandling()));
		p_hand.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		p_conc.setText(Integer.toString(lista.get(numj).getConcentration()));
		p_conc.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		p_def.setText(Integer.toString(lista.get(numj).getDefence()));
		p_def.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		p_pas.setText(Integer.toString(lista.get(numj).getPassing()));
		p_pas.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		p_atk.setText(Integer.toString(lista.get(numj).getAttacking()));
		p_atk.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		p_skl.setText(Integer.toString(lista.get(numj).getSkill()));
		p_skl.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		hand_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		conc_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		def_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		pas_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		atk_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		skl_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		PAt_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		min_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		cash_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		wage_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		demand_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		cbx.setChecked(false);
		et_oferta.setText("");

		// This is one random sample from leilaoJogador, not the auction that actually runs when
		// the user passes, so the rating can differ from the final result.
		int valor=leilaoJogador(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()));

		// The demand band depends on the multiple of the value: above 2.75 is very high, above 1.9
		// high, above 1.5 normal, above 1.25 low, and anything else is very low, including -1 for
		// no bidder. For a value of 100,000, a sample of 200,000 beats 190,000 but not 275,000, so
		// it reads High demand.
		if (valor>(int)(lista.get(numj).getValor()*2.75)) {
			fundo_demand.setBackgroundResource(R.drawable.bola_vermelha);
			demand_label.setText("Very high demand");
		}
		else {
			if (valor>(int)(lista.get(numj).getValor()*1.9) && valor<=(int)(lista.get(numj).getValor()*2.75)) {
				fundo_demand.setBackgroundResource(R.drawable.bolalaranja);
				demand_label.setText("High demand");
			}
			else {
				if (valor>(int)(lista.get(numj).getValor()*1.5) && valor<=(int)(lista.get(numj).getValor()*1.9)) {
					fundo_demand.setBackgroundResource(R.drawable.bolaamarela);
					demand_label.setText("Normal demand");
				}
				else {
					if (valor>(int)(lista.get(numj).getValor()*1.25) && valor<=(int)(lista.get(numj).getValor()*1.5)) {
						fundo_demand.setBackgroundResource(R.drawable.bola_branca);
						demand_label.setText("Low demand");
					}
					else {
						fundo_demand.setBackgroundResource(R.drawable.bolaverde);
						demand_label.setText("Very low demand");
					}
				}
			}
		}
	}
}
