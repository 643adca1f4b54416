/*
 * Shows goalkeeper rows from a list of Jogador, with name, position, handling, concentration and
 * fitness as plain integers. Rows are recycled through a ViewHolder held in each row view's tag,
 * so views are looked up once per inflated row.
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

public class MyCustomAdapterGk extends BaseAdapter {

	/**
	 * Static: constructing another adapter of this class swaps the list for all existing instances
	 * too.
	 */
	private static ArrayList<Jogador> searchJogador = new ArrayList();
	private LayoutInflater mInflater;

	public MyCustomAdapterGk(Context context, ArrayList<Jogador> results) {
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
			convertView = mInflater.inflate(R.layout.gk_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.gk_name1);
			holder.txtpos = (TextView) convertView.findViewById(R.id.gk_pos1);
			holder.txthand = (TextView) convertView.findViewById(R.id.gk_hand);
			holder.txtconc = (TextView) convertView.findViewById(R.id.gk_conc);
			holder.txtfit = (TextView) convertView.findViewById(R.id.gk_fit);
			// The fitness colour is set only when a row is first inflated; recycled rows keep it,
			// and it is not reset per player.
			holder.txtfit.setBackgroundColor(Color.parseColor("#66FFCC"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		holder.txthand.setText(Integer.toString(searchJogador.get(position).getHandling()));
		holder.txtconc.setText(Integer.toString(searchJogador.get(position).getConcentration()));
		// Fitness is cast to int, so any fractional part is dropped: 87.9 shows as 87.
		holder.txtfit.setText(Integer.toString((int)searchJogador.get(position).getFitness()));
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txthand;
		TextView txtconc;
		TextView txtfit;
	}
	
}
