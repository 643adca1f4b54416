/*
 * Shows a league table, one row per Equipa in the order given, with place, name, games played,
 * wins, draws, losses, goals for, goals against and points. Row colour depends only on the
 * position: place 1, place 2 when division is above 1, places 11 and 12, and the rest each get
 * their own look. getItemViewType tells the list view which of four row kinds a position is, so a
 * recycled row is handed only to a position of the same kind and keeps the right colours without
 * re-colouring on bind.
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

public class MyCustomAdapter_league extends BaseAdapter {

	private ArrayList<Equipa> searchEquipa;
	private LayoutInflater mInflater;
	/**
	 * Division number; only values above 1 give place 2 the green look.
	 */
	private int div;
	/**
	 * Shown as games played on every row, since the table has one shared value and not a count per
	 * team.
	 */
	private int jogos_realizados;

	public MyCustomAdapter_league(Context context, ArrayList<Equipa> results, int division, int jornada) {
		searchEquipa = results;
		div = division;
		jogos_realizados = jornada;
		mInflater = LayoutInflater.from(context);

	}

	public int getCount() {
		return searchEquipa.size();
	}

	public Object getItem(int position) {
		return searchEquipa.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * One view type per row look, so a recycled row always keeps the colours of its own place.
	 */
	public int getViewTypeCount() {
		// getItemViewType returns 0 to 3, and the list view needs this count to cover every value
		// it can return.
		return 4;
	}

	/**
	 * Example: with div 2, position 1 is type 1; with div 1, it falls to type 3 and is drawn as a
	 * plain row. Positions 10 and 11 are type 2 in any division.
	 */
	public int getItemViewType(int position) {
		if(position==0){
			return 0;
		}else if(position==1 && div>1){
			return 1;
		}else if(position==11 || position==10){
			return 2;
		}
		return 3;
	}

	/**
	 * Picks the layout and colours only when inflating a new row; a reused row already has the
	 * colours of its type, so the bind below sets just the text.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			// green rows for the top places, red rows for places 11 and 12
			if(position==0){
				// Position 0 uses the green layout as inflated and sets no background colour in
				// code.
				convertView = mInflater.inflate(R.layout.league_pos_row_green, null);
				
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView.findViewById(R.id.league_rowg_pos);
				holder.txtteam = (TextView) convertView.findViewById(R.id.league_rowg_team);
				holder.txtp = (TextView) convertView.findViewById(R.id.league_rowg_P);
				holder.txtwins= (TextView) convertView.findViewById(R.id.league_rowg_wins);
				holder.txtdraws = (TextView) convertView.findViewById(R.id.league_rowg_draws);
				holder.txtloses = (TextView) convertView.findViewById(R.id.league_rowg_loses);
				holder.txtgs = (TextView) convertView.findViewById(R.id.league_rowg_gs);
				holder.txtga = (TextView) convertView.findViewById(R.id.league_rowg_ga);
				holder.txtpoints = (TextView) convertView.findViewById(R.id.league_rowg_pts);
				
				
			}else if(position==1 && div>1){
				// Same layout as position 0 but with each cell set to Color.GREEN; being type 1
				// rather than 0, it is never swapped with the first row.
				convertView = mInflater.inflate(R.layout.league_pos_row_green, null);
				
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView.findViewById(R.id.league_rowg_pos);
				holder.txtteam = (TextView) convertView.findViewById(R.id.league_rowg_team);
				holder.txtp = (TextView) convertView.findViewById(R.id.league_rowg_P);
				holder.txtwins= (TextView) convertView.findViewById(R.id.league_rowg_wins);
				holder.txtdraws = (TextView) convertView.findViewById(R.id.league_rowg_draws);
				holder.txtloses = (TextView) convertView.findViewById(R.id.league_rowg_loses);
				holder.txtgs = (TextView) convertView.findViewById(R.id.league_rowg_gs);
				holder.txtga = (TextView) convertView.findViewById(R.id.league_rowg_ga);
				holder.txtpoints = (TextView) convertView.findViewById(R.id.league_rowg_pts);
				
				
				
				holder.txtpos.setBackgroundColor(Color.GREEN);
				holder.txtteam.setBackgroundColor(Color.GREEN);
				holder.txtp.setBackgroundColor(Color.GREEN);
				holder.txtwins.setBackgroundColor(Color.GREEN);
				holder.txtdraws.setBackgroundColor(Color.GREEN);
				holder.txtloses.setBackgroundColor(Color.GREEN);
				holder.txtgs.setBackgroundColor(Color.GREEN);
				holder.txtga.setBackgroundColor(Color.GREEN);
				holder.txtpoints.setBackgroundColor(Color.GREEN);
				
			}else if(position==11 || position==10){
				// Positions 10 and 11 use the red layout and set each cell to Color.RED.
				convertView = mInflater.inflate(R.layout.league_pos_row_red, null);
				
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView.findViewById(R.id.league_rowred_pos);
				holder.txtteam = (TextView) convertView.findViewById(R.id.league_rowred_team);
				holder.txtp = (TextView) convertView.findViewById(R.id.league_rowred_P);
				holder.txtwins= (TextView) convertView.findViewById(R.id.league_rowred_wins);
				holder.txtdraws = (TextView) convertView.findViewById(R.id.league_rowred_draws);
				holder.txtloses = (TextView) convertView.findViewById(R.id.league_rowred_loses);
				holder.txtgs = (TextView) convertView.findViewById(R.id.league_rowred_gs);
				holder.txtga = (TextView) convertView.findViewById(R.id.league_rowred_ga);
				holder.txtpoints = (TextView) convertView.findViewById(R.id.league_rowred_pts);
				
				holder.txtpos.setBackgroundColor(Color.RED);
				holder.txtteam.setBackgroundColor(Color.RED);
				holder.txtp.setBackgroundColor(Color.RED);
				holder.txtwins.setBackgroundColor(Color.RED);
				holder.txtdraws.setBackgroundColor(Color.RED);
				holder.txtloses.setBackgroundColor(Color.RED);
				holder.txtgs.setBackgroundColor(Color.RED);
				holder.txtga.setBackgroundColor(Color.RED);
				holder.txtpoints.setBackgroundColor(Color.RED);
			
			}else{
				// Every other row uses the plain layout with white cells, which covers position 1
				// when div is 1.
				convertView = mInflater.inflate(R.layout.league_pos_row, null);
				
				holder = new ViewHolder();
				holder.txtpos = (TextView) convertView.findViewById(R.id.league_row_pos);
				holder.txtteam = (TextView) convertView.findViewById(R.id.league_row_team);
				holder.txtp = (TextView) convertView.findViewById(R.id.league_row_P);
				holder.txtwins= (TextView) convertView.findViewById(R.id.league_row_wins);
				holder.txtdraws = (TextView) convertView.findViewById(R.id.league_row_draws);
				holder.txtloses = (TextView) convertView.findViewById(R.id.league_row_loses);
				holder.txtgs = (TextView) convertView.findViewById(R.id.league_row_gs);
				holder.txtga = (TextView) convertView.findViewById(R.id.league_row_ga);
				holder.txtpoints = (TextView) convertView.findViewById(R.id.league_row_pts);
				
				holder.txtpos.setBackgroundColor(Color.WHITE);
				holder.txtteam.setBackgroundColor(Color.WHITE);
				holder.txtp.setBackgroundColor(Color.WHITE);
				holder.txtwins.setBackgroundColor(Color.WHITE);
				holder.txtdraws.setBackgroundColor(Color.WHITE);
				holder.txtloses.setBackgroundColor(Color.WHITE);
				holder.txtgs.setBackgroundColor(Color.WHITE);
				holder.txtga.setBackgroundColor(Color.WHITE);
				holder.txtpoints.setBackgroundColor(Color.WHITE);
				
			}
			
			// The holder goes into the tag so later binds of this row skip the findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		// Place is the 0-based position plus one, so position 0 shows 1 and position 10 shows 11;
		// the table order itself must come sorted from the caller.
		holder.txtpos.setText(Integer.toString(position + 1));
		holder.txtteam.setText(searchEquipa.get(position).getNome());
		holder.txtp.setText(Integer.toString(jogos_realizados));
		holder.txtwins.setText(Integer.toString(searchEquipa.get(position).getVitorias()));
		holder.txtdraws.setText(Integer.toString(searchEquipa.get(position).getEmpates()));
		holder.txtloses.setText(Integer.toString(searchEquipa.get(position).getDerrotas()));
		holder.txtgs.setText(Integer.toString(searchEquipa.get(position).getGolos_marcados()));
		holder.txtga.setText(Integer.toString(searchEquipa.get(position).getGolos_sofridos()));
		holder.txtpoints.setText(Integer.toString(searchEquipa.get(position).getPontos()));

		return convertView;
	}

	static class ViewHolder {

		TextView txtpos;
		TextView txtteam;
		TextView txtp;
		TextView txtwins;
		TextView txtdraws;
		TextView txtloses;
		TextView txtgs;
		TextView txtga;
		TextView txtpoints;
	}

}
