/*
 * Lists players for choosing the squad of 18, one row per Jogador with name, position, defence,
 * passing, attacking, skill, fitness, games this season and a checkbox. The tick is worked out on
 * every bind by searching est.user18, not kept in the row, so recycled rows show the right state.
 * A ViewHolder stored as the row tag caches the nine child views.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_fp_s extends BaseAdapter {

	/**
	 * Static, so the player list is shared by every instance and replaced by each new adapter.
	 */
	private static ArrayList<Jogador> searchJogador = new ArrayList<Jogador>();
	private LayoutInflater mInflater;
	private Estrutura est;

	public MyCustomAdapter_fp_s(Context context,
			ArrayList<Jogador> results, Estrutura e) {

		searchJogador = results;
		mInflater = LayoutInflater.from(context);
		est = e;

	}

	public int getCount() {
		return searchJogador.size();
	}

	public Object getItem(int position) {
		return searchJogador.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when given one; only new rows inflate field_players_row_select and look
	 * up their views.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.field_players_row_select, null);
			holder = new ViewHolder();

			holder.txtName = (TextView) convertView
					.findViewById(R.id.field_name1_s);
			holder.txtpos = (TextView) convertView
					.findViewById(R.id.field_pos1_s);
			holder.txtdef = (TextView) convertView
					.findViewById(R.id.field_def1_s);
			holder.txtpass = (TextView) convertView
					.findViewById(R.id.field_pass1_s);
			holder.txtattk = (TextView) convertView
					.findViewById(R.id.field_att1_s);
			holder.txtskill = (TextView) convertView
					.findViewById(R.id.field_skill1_s);
			holder.txtfit = (TextView) convertView
					.findViewById(R.id.field_fit1_s);
			holder.txtg = (TextView) convertView
					.findViewById(R.id.field_Ng1_s);
			holder.cbfp = (CheckBox) convertView
					.findViewById(R.id.cb_fp_s);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Prints the row position to standard output on each bind.
		System.out.println(position);

		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txtdef.setText(Integer.toString(searchJogador.get(position).getDefence()));
		holder.txtpass.setText(Integer.toString(searchJogador.get(position).getPassing()));
		holder.txtattk.setText(Integer.toString(searchJogador.get(position).getAttacking()));
		holder.txtskill.setText(Integer.toString(searchJogador.get(position).getSkill()));
		// The cast to int drops any fractional part of the fitness value before it is shown.
		holder.txtfit.setText(Integer.toString((int) searchJogador.get(position).getFitness()));
		holder.txtg.setText(Integer.toString(searchJogador.get(position).getJogos_epoca()));
		
		
		holder.cbfp.isClickable();
		// Stores the row position on the checkbox, so the position can be read back from the
		// checkbox alone.
		holder.cbfp.setTag(position);
		
		// Reset first because a recycled row may still be ticked for another player; without it
		// wrong players would look selected.
		holder.cbfp.setChecked(false);

		// tick the player if he is already in the user's squad of 18
		for(int i=0; i<est.user18.size(); i++){
			if(est.user18.get(i).equals(searchJogador.get(position))){
				holder.cbfp.setChecked(true);
			}
		}
		
		return convertView;
	}

	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txtdef;
		TextView txtpass;
		TextView txtattk;
		TextView txtskill;
		TextView txtfit;
		TextView txtg;
		CheckBox cbfp;

	}

}
