/*
 * Backs a list of player rows for a contract screen: each row shows a Jogador's name, position,
 * wage and value, with the wage and value formatted as whole numbers, plus a sell button. The list
 * view calls getCount and getView, and getView reuses rows through a ViewHolder kept in the row's
 * tag.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class MyCustomAdapterContract extends BaseAdapter {

	/**
	 * Static, so each new adapter replaces the list that every instance of this class reads; the
	 * caller's list is held by reference, not copied.
	 */
	private static ArrayList<Jogador> searchJogador = new ArrayList();
	private LayoutInflater mInflater;

	public MyCustomAdapterContract(Context context, ArrayList<Jogador> results) {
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
			convertView = mInflater.inflate(R.layout.player_ctc_row, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.c_name);
			holder.txtpos = (TextView) convertView.findViewById(R.id.c_pos);
			holder.txtwage = (TextView) convertView.findViewById(R.id.c_wage);
			holder.txtvalue = (TextView) convertView.findViewById(R.id.c_tvalue);
			holder.bt_sell = (Button) convertView.findViewById(R.id.bt_c_sell);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(searchJogador.get(position).getNome());
		holder.txtpos.setText(searchJogador.get(position).getPosicao());
		// Uses the default locale's integer format, so a value such as 1500000 shows with
		// grouping, for example 1,500,000 in an English locale.
		holder.txtwage.setText(NumberFormat.getIntegerInstance().format(searchJogador.get(position).getSalario()));
		holder.txtvalue.setText(NumberFormat.getIntegerInstance().format(searchJogador.get(position).getValor()));
		holder.bt_sell.isClickable();

		return convertView;
	}

	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txtwage;
		TextView txtvalue;
		Button bt_sell;
	}
}
