/*
 * Shows one button per team name, coloured from two lists at the same index as the name. getView
 * inflates team_row only when no recycled view is given and keeps the button in a ViewHolder tag.
 * The three lists are static, so every instance uses the latest adapter's lists.
 */
package mm.bedamanager15;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class MyCustomAdapter_team extends BaseAdapter{
	private static ArrayList<String> nome_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_p_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_s_equipas = new ArrayList<String>();
	
	private LayoutInflater mInflater;
	
	public MyCustomAdapter_team(Context context, ArrayList<String> nome_eq, ArrayList<String> cor_p, ArrayList<String> cor_s) {
		mInflater = LayoutInflater.from(context);
		nome_equipas = nome_eq;
		cor_p_equipas = cor_p;
		cor_s_equipas = cor_s;		
	}
	public int getCount() {
		return nome_equipas.size();
	}
	public Object getItem(int position) {
		return nome_equipas.get(position);
	}

	/**
	 * Returns 0 for every row, so a click listener's id argument is 0 for each team and only the
	 * position identifies the team chosen.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.team_row, null);
			holder = new ViewHolder();
			holder.txtteam = (Button) convertView.findViewById(R.id.bt_row_team);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtteam.setText(nome_equipas.get(position));
		
		// Both colour lists must be at least as long as the names list, since getCount uses only
		// its size. Each entry must be a string that Color.parseColor accepts.
		holder.txtteam.setBackgroundColor(Color.parseColor(cor_p_equipas.get(position)));
		holder.txtteam.setTextColor(Color.parseColor(cor_s_equipas.get(position)));
		holder.txtteam.isClickable();
		
		return convertView;
	}
	static class ViewHolder {
		Button txtteam;
	}
}
