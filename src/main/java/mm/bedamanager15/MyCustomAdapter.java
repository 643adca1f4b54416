/*
 * Binds a list of Jogador objects to field_players_row rows, one row per player. Each row shows
 * the name, position, four ratings, fitness, and games and goals this season. getView inflates a
 * row only when the ListView offers no recycled one. It keeps the row's TextViews in a ViewHolder
 * stored as the tag, so recycled rows are refilled without new lookups.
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

public class MyCustomAdapter extends BaseAdapter {
	
	
	private ArrayList<Jogador> searchJogador = new ArrayList<Jogador>();


	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list itself, not a copy, so the field's initial empty list is discarded
	 * and getCount follows the caller's list; a null list makes getCount throw
	 * NullPointerException.
	 */
	public MyCustomAdapter(Context context, ArrayList<Jogador> results) {
		searchJogador = results;
		
		mInflater = LayoutInflater.from(context);

		
	}

	public int getCount() {
		return searchJogador.size();
	}

	public Object getItem(int position) {
		return searchJogador.get(position);
	}

	/**
	 * The position doubles as the id, so ids are not stable when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
			
		ViewHolder holder;

		if (convertView == null) {
			// Because the parent is null, the row root's layout parameters are not resolved
			// against the list.
			convertView = mInflater.inflate(R.layout.field_players_row, null);
			
			holder = new ViewHolder();
	
			holder.txtName = (TextView) convertView.findViewById(R.id.field_name1);
			holder.txtpos = (TextView) convertView.findViewById(R.id.field_pos1);
			holder.txtdef = (TextView) convertView.findViewById(R.id.field_def1);
			holder.txtpass = (TextView) convertView.findViewById(R.id.field_pass1);
			holder.txtattk = (TextView) convertView.findViewById(R.id.field_att1);
			holder.txtskill = (TextView) convertView.findViewById(R.id.field_skill1);
			holder.txtfit = (TextView) convertView.findViewById(R.id.field_fit1);
			holder.txtg = (TextView) convertView.findViewById(R.id.field_Ng1);
			holder.txtgs = (TextView) convertView.findViewById(R.id.field_goals1);
			
			
			
			
			convertView.setTag(holder);
	
			} 
		else {
		
				holder = (ViewHolder) convertView.getTag();
			}
		
		

		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txtdef.setText(Integer.toString(searchJogador.get(position).getDefence()));
		holder.txtpass.setText(Integer.toString(searchJogador.get(position).getPassing()));
		holder.txtattk.setText(Integer.toString(searchJogador.get(position).getAttacking()));
		holder.txtskill.setText(Integer.toString(searchJogador.get(position).getSkill()));
		// If getFitness returns a fractional value, the cast truncates it toward zero, so 87.9
		// shows as 87.
		holder.txtfit.setText(Integer.toString((int)searchJogador.get(position).getFitness()));
		holder.txtg.setText(Integer.toString(searchJogador.get(position).getJogos_epoca()));
		holder.txtgs.setText(Integer.toString(searchJogador.get(position).getGolos_epoca()));
		
		// The colours are set on every bind, not only when a row is inflated, so recycled rows get
		// them too.
		holder.txtfit.setBackgroundColor(Color.parseColor("#66FFCC"));
		holder.txtg.setBackgroundColor(Color.parseColor("#FF9999"));
		holder.txtgs.setBackgroundColor(Color.parseColor("#FF9999"));
		

		return convertView;
	}

	/**
	 * Caches the nine TextViews of one row; stored in the row's tag, it lets findViewById run only
	 * once per inflated row.
	 */
	static class ViewHolder {
		
		TextView txtName;
		TextView txtpos;
		TextView txtdef;
		TextView txtpass;
		TextView txtattk;
		TextView txtskill;
		TextView txtfit;
		TextView txtg;
		TextView txtgs;
		
	}

}
