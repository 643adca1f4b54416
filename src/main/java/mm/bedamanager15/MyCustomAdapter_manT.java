/*
 * Shows one row per Treinador object: a name and six integer counts read from its getters. getView
 * inflates club_trophies_row only when no recycled view is supplied, caches its seven text views
 * in a ViewHolder tag, then writes the current object's values into them.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_manT extends BaseAdapter {
	/**
	 * Static, so every instance shares it: constructing another adapter replaces the list that all
	 * existing ones read in getCount, getItem and getView.
	 */
	private static ArrayList<Treinador> searchTreinador;

	private LayoutInflater mInflater;

	public MyCustomAdapter_manT(Context context,
			ArrayList<Treinador> results) {
		searchTreinador = results;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return searchTreinador.size();
	}

	/**
	 * Returns the Treinador object itself, so a click handler can cast it back and reach all its
	 * fields.
	 */
	public Object getItem(int position) {
		return searchTreinador.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.club_trophies_row, null);
			holder = new ViewHolder();
			holder.txtman = (TextView) convertView.findViewById(R.id.club_trophies_row_team);
			holder.txtdiv1 = (TextView) convertView.findViewById(R.id.club_trophies_row_div1);
			holder.txtdiv2 = (TextView) convertView.findViewById(R.id.club_trophies_row_div2);
			holder.txtdiv3 = (TextView) convertView.findViewById(R.id.club_trophies_row_div3);
			holder.txtdiv4 = (TextView) convertView.findViewById(R.id.club_trophies_row_div4);
			holder.txtdiv5 = (TextView) convertView.findViewById(R.id.club_trophies_row_div5);
			holder.txtcup = (TextView) convertView.findViewById(R.id.club_trophies_row_cup);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Counts go through Integer.toString because setText given a bare int would treat it as a
		// string resource id.
		holder.txtman.setText(searchTreinador.get(position).getNome_manager());
		holder.txtdiv1.setText(Integer.toString(searchTreinador.get(position).getCampeonatos_1div()));
		holder.txtdiv2.setText(Integer.toString(searchTreinador.get(position).getCampeonatos_2div()));
		holder.txtdiv3.setText(Integer.toString(searchTreinador.get(position).getCampeonatos_3div()));
		holder.txtdiv4.setText(Integer.toString(searchTreinador.get(position).getCampeonatos_4div()));
		holder.txtdiv5.setText(Integer.toString(searchTreinador.get(position).getCampeonatos_5div()));
		holder.txtcup.setText(Integer.toString(searchTreinador.get(position).getTacas()));

		return convertView;
	}

	static class ViewHolder {
		TextView txtman;
		TextView txtdiv1;
		TextView txtdiv2;
		TextView txtdiv3;
		TextView txtdiv4;
		TextView txtdiv5;
		TextView txtcup;
	}
}
