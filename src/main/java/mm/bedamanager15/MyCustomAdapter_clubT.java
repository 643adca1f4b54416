/*
 * Shows a trophy table with one row per Equipa: the team name, counts of league titles for
 * divisions one to five, and a cup count. Rows are inflated once and reused through a ViewHolder
 * stored in the row's tag, and each bind reads the team at that position from the list given to
 * the constructor.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_clubT extends BaseAdapter {

	/**
	 * Unlike the player adapters this list is per instance, and it is the caller's list itself, so
	 * changes made to it show after the list view rebinds.
	 */
	private ArrayList<Equipa> searchJogador = new ArrayList();
	private LayoutInflater mInflater;
	
	public MyCustomAdapter_clubT(Context context, ArrayList<Equipa> results) {
		searchJogador = results;
		mInflater = LayoutInflater.from(context);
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so layout parameters on the row's root are not applied from
			// the list.
			convertView = mInflater.inflate(R.layout.club_trophies_row, null);
			holder = new ViewHolder();
			holder.txtteam = (TextView) convertView.findViewById(R.id.club_trophies_row_team);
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
		
		holder.txtteam.setText(searchJogador.get(position).getNome());
		// Counts are shown through Integer.toString, with no grouping, so 12 titles reads as 12.
		holder.txtdiv1.setText(Integer.toString(searchJogador.get(position).getCampeonatos_1div()));
		holder.txtdiv2.setText(Integer.toString(searchJogador.get(position).getCampeonatos_2div()));
		holder.txtdiv3.setText(Integer.toString(searchJogador.get(position).getCampeonatos_3div()));
		holder.txtdiv4.setText(Integer.toString(searchJogador.get(position).getCampeonatos_4div()));
		holder.txtdiv5.setText(Integer.toString(searchJogador.get(position).getCampeonatos_5div()));
		holder.txtcup.setText(Integer.toString(searchJogador.get(position).getTacas()));

		return convertView;
	}
	
	static class ViewHolder {
		TextView txtteam;
		TextView txtdiv1;
		TextView txtdiv2;
		TextView txtdiv3;
		TextView txtdiv4;
		TextView txtdiv5;
		TextView txtcup;
	}
}
