/*
 * Shows the starting players with two checkboxes per row, one marking the captain and one the
 * free-kick taker, next to their outfield attributes. Each box is ticked when the row's player id
 * matches the id held on the Estrutura's user for that role, so only one row ticks each box if ids
 * are unique. Positions are stored as the box tags for a click handler to resolve back to a player
 * through getItem, which returns a Jogador directly.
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

public class MyCustomAdapter_capt extends BaseAdapter {

	private static ArrayList<Jogador> searchJogador;
	private LayoutInflater mInflater;
	private Estrutura est;

	public MyCustomAdapter_capt(Context context, ArrayList<Jogador> results, Estrutura e) {
		searchJogador = results;
		mInflater = LayoutInflater.from(context);
		est = e;
	}

	public int getCount() {
		return searchJogador.size();
	}

	public Jogador getItem(int position) {
		return searchJogador.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fix_start_captain_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.field_name1_s);
			holder.txtpos = (TextView) convertView.findViewById(R.id.field_pos1_s);
			holder.txtdef = (TextView) convertView.findViewById(R.id.field_def1_s);
			holder.txtpass = (TextView) convertView.findViewById(R.id.field_pass1_s);
			holder.txtattk = (TextView) convertView.findViewById(R.id.field_att1_s);
			holder.txtskill = (TextView) convertView.findViewById(R.id.field_skill1_s);
			holder.txtCapt = (CheckBox) convertView.findViewById(R.id.cb_capt);
			holder.txtFK = (CheckBox) convertView.findViewById(R.id.cb_fk);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txtdef.setText(Integer.toString(searchJogador.get(position).getDefence()));
		holder.txtpass.setText(Integer.toString(searchJogador.get(position).getPassing()));
		holder.txtattk.setText(Integer.toString(searchJogador.get(position).getAttacking()));
		holder.txtskill.setText(Integer.toString(searchJogador.get(position).getSkill()));
		holder.txtCapt.isClickable();
		holder.txtCapt.setTag(position);
		// Both boxes are cleared before the id checks so a recycled row does not keep the ticks of
		// the player it showed earlier.
		holder.txtCapt.setChecked(false);
		
		holder.txtFK.isClickable();
		holder.txtFK.setTag(position);
		holder.txtFK.setChecked(false);

		// Ticks the captain box when this row's player id equals getId_capitao; for example a
		// captain id of 7 ticks only the row whose getIdj is 7.
		for (int i=0 ; i<getCount() ; i++) 
			if (est.user.getId_capitao() == searchJogador.get(position).getIdj())
				holder.txtCapt.setChecked(true);
		
		for (int i=0 ; i<getCount() ; i++){
			// Same rule for the free-kick box, compared against getId_freekicker.
			if (est.user.getId_freekicker() == searchJogador.get(position).getIdj())
			holder.txtFK.setChecked(true);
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
		CheckBox txtCapt;
		CheckBox txtFK;
	}

	
}
