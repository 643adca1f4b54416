/*
 * Backs a list of buy rows built from parallel lists passed in by the caller: index i of the name,
 * position, wage, team-id and player-id lists all describe the same player. getCount uses the name
 * list's size, so every other list must be at least that long, and the club list must cover each
 * team id. getItem hands back the player id rather than a row object.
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

public class MyCustomAdapterContract_transf extends BaseAdapter {

	private ArrayList<String> clubs = new ArrayList();
	private ArrayList<String> nomes = new ArrayList();
	private ArrayList<String> posicoes = new ArrayList();
	private ArrayList<Integer> salarios = new ArrayList();
	private ArrayList<Integer> id_eqs = new ArrayList();
	private ArrayList<Integer> id_jogs = new ArrayList();
	private LayoutInflater mInflater;

	public MyCustomAdapterContract_transf(Context context, ArrayList<String> c, ArrayList<Integer> id_e, ArrayList<Integer> id_j, ArrayList<String> n, ArrayList<String> pos, ArrayList<Integer> sal) {
		clubs = c;
		nomes = n;
		id_jogs = id_j;
		id_eqs = id_e;
		nomes = n;
		salarios = sal;
		posicoes = pos;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return nomes.size();
	}

	public Object getItem(int position) {
		return id_jogs.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflates the buy variant of the row; its button is looked up under the same id that
			// the sell layout uses.
			convertView = mInflater.inflate(R.layout.player_ctc_row_buy, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.c_name);
			holder.txtpos = (TextView) convertView.findViewById(R.id.c_pos);
			holder.txtwage = (TextView) convertView.findViewById(R.id.c_wage);
			holder.txtvalue = (TextView) convertView.findViewById(R.id.c_tvalue);
			holder.bt_buy = (Button) convertView.findViewById(R.id.bt_c_sell);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtName.setText(nomes.get(position));
		holder.txtpos.setText(posicoes.get(position));
		holder.txtwage.setText(NumberFormat.getIntegerInstance().format(salarios.get(position)));
		// Team ids are treated as 1-based: an id of 3 shows clubs.get(2), and an id of 0 would ask
		// for index -1 and throw. The value column here shows the club name.
		holder.txtvalue.setText(clubs.get(id_eqs.get(position)-1));
		holder.bt_buy.isClickable();

		return convertView;
	}

	static class ViewHolder {
		TextView txtName;
		TextView txtpos;
		TextView txtwage;
		TextView txtvalue;
		Button bt_buy;
	}
}
