/*
 * Same goalkeeper row layout with a checkbox as the squad picker, but the tick marks membership of
 * the Estrutura's user11 list instead. The Jogador list is static and shared by every instance,
 * while the Estrutura is held per adapter. The position stored in the box's tag lets a click
 * handler map the box back to searchJogador.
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

public class MyCustomAdapterGk_s11 extends BaseAdapter {

	private static ArrayList<Jogador> searchJogador = new ArrayList();
	private LayoutInflater mInflater;
	/**
	 * Read on every getView call, so changes to user11 show once the rows are rebound.
	 */
	private Estrutura est;
	
	public MyCustomAdapterGk_s11(Context context, ArrayList<Jogador> results, Estrutura e) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gk_row_select, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.gk_name1_s);
			holder.txtpos = (TextView) convertView.findViewById(R.id.gk_pos1_s);
			holder.txthand = (TextView) convertView.findViewById(R.id.gk_hand_s);
			holder.txtconc = (TextView) convertView.findViewById(R.id.gk_conc_s);
			holder.txtfit = (TextView) convertView.findViewById(R.id.gk_fit_s);
			holder.txtgp = (TextView) convertView.findViewById(R.id.gk_gp_s);
			
			holder.ckb = (CheckBox) convertView.findViewById(R.id.cb_gk_s);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txthand.setText(Integer.toString(searchJogador.get(position).getHandling()));
		holder.txtconc.setText(Integer.toString(searchJogador.get(position).getConcentration()));
		holder.txtfit.setText(Integer.toString((int)searchJogador.get(position).getFitness()));
		holder.txtgp.setText(Integer.toString(searchJogador.get(position).getJogos_epoca()));
		holder.ckb.isClickable();
		holder.ckb.setTag(position);
		// Reset before the membership check because recycled rows carry the previous player's
		// state; without it, a ticked row could reappear ticked for someone not in user11.
		holder.ckb.setChecked(false);
		
		// Check the box if the player is already in the starting eleven
		for (int i=0 ; i<est.user11.size() ; i++){
			
			// A linear scan with equals, so the cost grows with the size of user11 on every row
			// bind.
			if (est.user11.get(i).equals(searchJogador.get(position))){
				holder.ckb.setChecked(true);
			}
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txthand;
		TextView txtconc;
		TextView txtfit;
		TextView txtgp;
		CheckBox ckb;
	}
}
