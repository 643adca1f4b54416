/*
 * Shows line-up rows, one per Jogador, with name, position and six attributes: defence, passing,
 * attacking, skill, handling and concentration, each as a plain integer. getView inflates a row
 * only when none is offered for reuse, caching its text views in a ViewHolder stored as the row's
 * tag, then fills them from the player at that position.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapterLU extends BaseAdapter {

	/**
	 * Static and not initialised here, so getCount would throw until a constructor has run; a
	 * second adapter replaces the list for all instances.
	 */
	private static ArrayList<Jogador> searchJogador;
	private LayoutInflater mInflater;

	public MyCustomAdapterLU(Context context, ArrayList<Jogador> results) {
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
		// The id is just the position, so it changes whenever the list order changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.game_lineup_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.lu_name1);
			holder.txtpos = (TextView) convertView.findViewById(R.id.lu_pos1);
			holder.txtdef = (TextView) convertView.findViewById(R.id.lu_def1);
			holder.txtpass = (TextView) convertView.findViewById(R.id.lu_pass1);
			holder.txtattk = (TextView) convertView.findViewById(R.id.lu_att1);
			holder.txtskill = (TextView) convertView.findViewById(R.id.lu_skill1);
			holder.txthand = (TextView) convertView.findViewById(R.id.lu_hand);
			holder.txtconc = (TextView) convertView.findViewById(R.id.lu_conc);
			convertView.setTag(holder);
		} else {
			// The tag set on inflation is a ViewHolder, so this cast holds for rows this adapter
			// created.
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txtdef.setText(Integer.toString(searchJogador.get(position).getDefence()));
		holder.txtpass.setText(Integer.toString(searchJogador.get(position).getPassing()));
		holder.txtattk.setText(Integer.toString(searchJogador.get(position).getAttacking()));
		holder.txtskill.setText(Integer.toString(searchJogador.get(position).getSkill()));
		holder.txthand.setText(Integer.toString(searchJogador.get(position).getHandling()));
		holder.txtconc.setText(Integer.toString(searchJogador.get(position).getConcentration()));

		return convertView;
	}

	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txtdef;
		TextView txtpass;
		TextView txtattk;
		TextView txtskill;
		TextView txthand;
		TextView txtconc;
	}
	
}
