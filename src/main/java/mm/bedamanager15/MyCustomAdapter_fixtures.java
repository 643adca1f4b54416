/*
 * Feeds league fixtures to an Android list view, one row per Resultados entry. Each row shows the
 * home and away team names, painted with the team's primary colour as background and its secondary
 * colour as text, and the score once the match has been played. Team names and colours come from
 * three parallel string lists indexed by team id minus one. Rows are recycled through a ViewHolder
 * kept as the view's tag.
 */
package mm.bedamanager15;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_fixtures extends BaseAdapter {

	/**
	 * These three lists are static, so all instances share them and each new adapter replaces them
	 * for any adapter still showing rows.
	 */
	private static ArrayList<String> nome_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_p_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_s_equipas = new ArrayList<String>();
	private ArrayList<Resultados> searchFixtures = new ArrayList<Resultados>();
	private LayoutInflater mInflater;

	/**
	 * The three team lists must line up by index and hold an entry for every team id used in
	 * results; a team with id n needs at least n entries in each.
	 */
	public MyCustomAdapter_fixtures(Context context,
			ArrayList<Resultados> results, ArrayList<String> nome_eq,
			ArrayList<String> cor_p, ArrayList<String> cor_s) {

		mInflater = LayoutInflater.from(context);
		searchFixtures = results;
		nome_equipas = nome_eq;
		cor_p_equipas = cor_p;
		cor_s_equipas = cor_s;

	}

	public int getCount() {
		return searchFixtures.size();
	}

	public Object getItem(int position) {
		return searchFixtures.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates fixture_row only when there is no view to reuse; otherwise it takes the cached
	 * holder from the tag, so the four TextViews are looked up once per row view rather than on
	 * every bind.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fixture_row, null);

			holder = new ViewHolder();
			holder.txtcasa1 = (TextView) convertView
					.findViewById(R.id.fix_casa1);
			holder.txtfora1 = (TextView) convertView
					.findViewById(R.id.fix_fora1);
			holder.txtresCasa1 = (TextView) convertView
					.findViewById(R.id.fix_casa_result1);
			holder.txtresFora1 = (TextView) convertView
					.findViewById(R.id.fix_fora_result1);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// team ids are 1-based, the lists are 0-based
		holder.txtcasa1
				.setText(nome_equipas.get(searchFixtures.get(position)
						.getEquipa_casa_id() - 1));
		holder.txtfora1.setText(nome_equipas.get(searchFixtures.get(position)
				.getEquipa_visitante_id() - 1));

		// Color.parseColor throws IllegalArgumentException on a colour string it can't parse.
		// Example: a home team with id 3 reads index 2 of cor_p_equipas for the background and
		// index 2 of cor_s_equipas for the text.
		holder.txtcasa1.setBackgroundColor(Color.parseColor(
				cor_p_equipas.get(searchFixtures.get(position)
						.getEquipa_casa_id() - 1)));
		holder.txtfora1.setBackgroundColor(Color.parseColor(
				cor_p_equipas.get(searchFixtures.get(position)
						.getEquipa_visitante_id() - 1)));

		holder.txtcasa1.setTextColor(Color.parseColor(cor_s_equipas
				.get(searchFixtures.get(position).getEquipa_casa_id() - 1)));
		holder.txtfora1.setTextColor(Color.parseColor(cor_s_equipas
				.get(searchFixtures.get(position).getEquipa_visitante_id() - 1)));

		// Both branches write both score cells, so a recycled row never keeps the previous
		// fixture's score; unplayed matches get a single space.
		if (!searchFixtures.get(position).isRealizado()) {
			holder.txtresCasa1.setText(" ");
			holder.txtresFora1.setText(" ");

		} else {
			holder.txtresCasa1.setText(Integer.toString(searchFixtures.get(
					position).getGolos_casa()));
			holder.txtresFora1.setText(Integer.toString(searchFixtures.get(
					position).getGolos_fora()));

		}

		return convertView;
	}

	static class ViewHolder {

		TextView txtcasa1;
		TextView txtresCasa1;
		TextView txtfora1;
		TextView txtresFora1;

	}

}
