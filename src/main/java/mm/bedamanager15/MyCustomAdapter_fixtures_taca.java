/*
 * Fills cup fixture rows in a list view from a list of Resultados, using the cup_shecule_row
 * layout. For each fixture it looks up the home and away team by id minus one in three parallel
 * lists of names, primary colours and secondary colours, then shows the score only when the match
 * is marked as played. A ViewHolder stored as the row's tag keeps the four TextViews so recycled
 * rows skip the lookups.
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

//-----------------------------ADAPTER------------------///////****************************************************
public class MyCustomAdapter_fixtures_taca extends BaseAdapter{

/**
 * Static, so these lists are shared by all instances and the latest constructor call sets them for
 * every adapter of this class.
 */
private static ArrayList<String> nome_equipas = new ArrayList<String>();
private static ArrayList<String> cor_p_equipas = new ArrayList<String>();
private static ArrayList<String> cor_s_equipas = new ArrayList<String>();
private static ArrayList<Boolean> taca = new ArrayList<Boolean>();

private ArrayList<Resultados> searchFixtures = new ArrayList<Resultados>();
private LayoutInflater mInflater;

/**
 * Keeps references to the given lists rather than copies, so later changes to them show up on the
 * next bind.
 */
public MyCustomAdapter_fixtures_taca(Context context, ArrayList<Resultados> results, ArrayList<String> nome_eq, ArrayList<String> cor_p, ArrayList<String> cor_s,ArrayList<Boolean> t) {
	searchFixtures = results;
	mInflater = LayoutInflater.from(context);
	nome_equipas = nome_eq;
	cor_p_equipas = cor_p;
	cor_s_equipas = cor_s;
	taca = t;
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

public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	
	
	
	// A fresh row is inflated and its views cached only when the list view hands over nothing to
	// recycle.
	if (convertView == null) {
		convertView = mInflater.inflate(R.layout.cup_shecule_row, null);
						
		holder = new ViewHolder();
		holder.txtcasa1 = (TextView) convertView.findViewById(R.id.sch_t_casa1);
		holder.txtfora1 = (TextView) convertView.findViewById(R.id.sch_t_fora1);
		holder.txtresCasa1 = (TextView) convertView.findViewById(R.id.sch_casa_t_result1);
		holder.txtresFora1 = (TextView) convertView.findViewById(R.id.sch_fora_t_result1);
		
		
		convertView.setTag(holder);
		
		
	}
	
	else {
		holder = (ViewHolder) convertView.getTag();
	}
		// Team ids start at 1 while the lists start at 0, so id 1 reads index 0; an id of 0 or
		// above the list size throws IndexOutOfBoundsException.
		holder.txtcasa1.setText(nome_equipas.get(searchFixtures.get(position).getEquipa_casa_id()-1));
		holder.txtfora1.setText(nome_equipas.get(searchFixtures.get(position).getEquipa_visitante_id()-1));
		
		// Color.parseColor throws IllegalArgumentException if a stored colour string can't be
		// parsed.
		holder.txtcasa1.setBackgroundColor(Color.parseColor(cor_p_equipas.get(searchFixtures.get(position).getEquipa_casa_id()-1)));
		holder.txtfora1.setBackgroundColor(Color.parseColor(cor_p_equipas.get(searchFixtures.get(position).getEquipa_visitante_id()-1)));
		
		holder.txtcasa1.setTextColor(Color.parseColor(cor_s_equipas.get(searchFixtures.get(position).getEquipa_casa_id()-1)));
		holder.txtfora1.setTextColor(Color.parseColor(cor_s_equipas.get(searchFixtures.get(position).getEquipa_visitante_id()-1)));
		
		// Both score cells are written in both branches, so a recycled row can't show an old
		// result for an unplayed match.
		if(!searchFixtures.get(position).isRealizado()){
			holder.txtresCasa1.setText(" ");
			holder.txtresFora1.setText(" ");
			
		}else{
			holder.txtresCasa1.setText(Integer.toString(searchFixtures.get(position).getGolos_casa()));
			holder.txtresFora1.setText(Integer.toString(searchFixtures.get(position).getGolos_fora()));	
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
