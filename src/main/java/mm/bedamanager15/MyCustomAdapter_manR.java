/*
 * Backs a list view with one row per name, pairing each name with the integer at the same index in
 * a parallel list. getView inflates man_records_row only when the list offers no recycled view,
 * caches its two text views in a ViewHolder stored as the view's tag, then fills both for the
 * requested position.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_manR extends BaseAdapter {
	/**
	 * Per-instance, so each adapter keeps the lists it was constructed with.
	 */
	private ArrayList<String> searchTreinador = new ArrayList<String>();
	private ArrayList<Integer> searchStats = new ArrayList<Integer>();

	private LayoutInflater mInflater;
	private int choice;


	/**
	 * Stores the caller's lists by reference. The stats list must be at least as long as the names
	 * list, because getCount counts only names.
	 */
	public MyCustomAdapter_manR(Context context,ArrayList<String> results, ArrayList<Integer> results2, int choice1) {
		choice = choice1;
		searchTreinador = results;
		searchStats = results2;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return searchTreinador.size();
	}

	public Object getItem(int position) {
		return searchTreinador.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.man_records_row, null);
			holder = new ViewHolder();
			holder.txtman = (TextView) convertView.findViewById(R.id.man_records_row_manager);
			holder.txtpreenche = (TextView) convertView.findViewById(R.id.man_records_row_preenche);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtman.setText(searchTreinador.get(position));

		// Choices 1 to 4 all write the integer. Any other choice leaves the second text view as
		// the layout or a reused row last set it.
		if(choice == 1){
			holder.txtpreenche.setText(Integer.toString(searchStats.get(position)));
		}
		if(choice == 2){
			holder.txtpreenche.setText(Integer.toString(searchStats.get(position)));
		}
		if(choice == 3){
			holder.txtpreenche.setText(Integer.toString(searchStats.get(position)));
		}
		if(choice == 4){
			holder.txtpreenche.setText(Integer.toString(searchStats.get(position)));
		}

		return convertView;
	}

	static class ViewHolder {
		TextView txtman;
		TextView txtpreenche;
	}
}
