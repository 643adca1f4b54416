/*
 * Renders a season fixture list as a fixed 22 rows, each showing a week of six matches with team
 * names in their club colours and, once played, both scores. The constructor stores a flat list of
 * results plus three lists indexed by team id minus one: names, background colours and text
 * colours. getView maps the row position to the first of six consecutive results, looks up each
 * home and away team in the three lists, and fills a ViewHolder that caches the row's 25 text
 * views so recycled rows skip findViewById. All four lists are held in static fields, so every
 * instance shares them.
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

public class MyCustomAdapter_schedule extends BaseAdapter {
	/**
	 * Flat list of results, read six at a time per row. The first Resultados of each group carries
	 * the played flag that getView applies to the whole week.
	 */
	private static ArrayList<Resultados> searchJornada = new ArrayList<Resultados>();
	private static ArrayList<String> nome_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_p_equipas = new ArrayList<String>();
	private static ArrayList<String> cor_s_equipas = new ArrayList<String>();

	private LayoutInflater mInflater;

	public MyCustomAdapter_schedule(Context context,
			ArrayList<Resultados> results, ArrayList<String> nome_eq,
			ArrayList<String> cor_p, ArrayList<String> cor_s) {

		// Assigns references, not copies. The static fields are overwritten, so every instance
		// displays the newest adapter's data.
		searchJornada = results;
		nome_equipas = nome_eq;
		cor_p_equipas = cor_p;
		cor_s_equipas = cor_s;

		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// Fixed at 22 whatever the list size, so searchJornada needs at least 132 results. The
		// last row, position 21, reads indices 126 to 131, and a shorter list throws
		// IndexOutOfBoundsException when that row is drawn.
		return 22;
	}

	public Object getItem(int position) {
		return searchJornada.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated and its 25 views looked up only when the list supplies no recycled
		// view; otherwise the holder stored in the tag returns the same views.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.schedule_row, null);
			holder = new ViewHolder();
			holder.txtJornada = (TextView) convertView
					.findViewById(R.id.sch_epoca);
			holder.txtcasa1 = (TextView) convertView.findViewById(R.id.sch_casa1);
			holder.txtcasa2 = (TextView) convertView.findViewById(R.id.sch_casa2);
			holder.txtcasa3 = (TextView) convertView.findViewById(R.id.sch_casa3);
			holder.txtcasa4 = (TextView) convertView.findViewById(R.id.sch_casa4);
			holder.txtcasa5 = (TextView) convertView.findViewById(R.id.sch_casa5);
			holder.txtcasa6 = (TextView) convertView.findViewById(R.id.sch_casa6);
			
			holder.txtfora1 = (TextView) convertView.findViewById(R.id.sch_fora1);
			holder.txtfora2 = (TextView) convertView.findViewById(R.id.sch_fora2);
			holder.txtfora3 = (TextView) convertView.findViewById(R.id.sch_fora3);
			holder.txtfora4 = (TextView) convertView.findViewById(R.id.sch_fora4);
			holder.txtfora5 = (TextView) convertView.findViewById(R.id.sch_fora5);
			holder.txtfora6 = (TextView) convertView.findViewById(R.id.sch_fora6);
			
			holder.txtresCasa1 = (TextView) convertView.findViewById(R.id.sch_casa_result1);
			holder.txtresCasa2 = (TextView) convertView.findViewById(R.id.sch_casa_result2);
			holder.txtresCasa3 = (TextView) convertView.findViewById(R.id.sch_casa_result3);
			holder.txtresCasa4 = (TextView) convertView.findViewById(R.id.sch_casa_result4);
			holder.txtresCasa5 = (TextView) convertView.findViewById(R.id.sch_casa_result5);
			holder.txtresCasa6 = (TextView) convertView.findViewById(R.id.sch_casa_result6);
			
			holder.txtresFora1 = (TextView) convertView.findViewById(R.id.sch_fora_result1);
			holder.txtresFora2 = (TextView) convertView.findViewById(R.id.sch_fora_result2);
			holder.txtresFora3 = (TextView) convertView.findViewById(R.id.sch_fora_result3);
			holder.txtresFora4 = (TextView) convertView.findViewById(R.id.sch_fora_result4);
			holder.txtresFora5 = (TextView) convertView.findViewById(R.id.sch_fora_result5);
			holder.txtresFora6 = (TextView) convertView.findViewById(R.id.sch_fora_result6);
			
			
			
			// Storing the holder on the view is what lets the else branch below recover it when
			// the row is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// each week holds six consecutive matches
		int cont = (6 * position);
		
		// Weeks are shown 1-based: position 0 is labelled WEEK 1 and position 21 is labelled WEEK
		// 22.
		holder.txtJornada.setText("WEEK "+Integer.toString(position+1));

		// Team ids start at 1 while the lists start at 0, so id 3 reads nome_equipas,
		// cor_p_equipas and cor_s_equipas at index 2. An id of 0 or one above the list size
		// throws. Color.parseColor throws IllegalArgumentException for any string that is neither
		// a #RRGGBB or #AARRGGBB value nor a colour name it knows.
		holder.txtcasa1.setText(nome_equipas.get((searchJornada.get(cont).getEquipa_casa_id() - 1)));
		// The background comes from the primary colour list and the text colour from the secondary
		// list, both looked up with the same home id as the name.
		holder.txtcasa1.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont).getEquipa_casa_id() - 1))));
		holder.txtcasa1.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont).getEquipa_casa_id() - 1))));
		
		holder.txtcasa2.setText(nome_equipas.get((searchJornada.get(cont+1).getEquipa_casa_id() - 1)));
		holder.txtcasa2.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+1).getEquipa_casa_id() - 1))));
		holder.txtcasa2.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+1).getEquipa_casa_id() - 1))));
		
		holder.txtcasa3.setText(nome_equipas.get((searchJornada.get(cont+2).getEquipa_casa_id() - 1)));
		holder.txtcasa3.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+2).getEquipa_casa_id() - 1))));
		holder.txtcasa3.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+2).getEquipa_casa_id() - 1))));
		
		holder.txtcasa4.setText(nome_equipas.get((searchJornada.get(cont+3).getEquipa_casa_id() - 1)));
		holder.txtcasa4.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+3).getEquipa_casa_id() - 1))));
		holder.txtcasa4.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+3).getEquipa_casa_id() - 1))));
		
		holder.txtcasa5.setText(nome_equipas.get((searchJornada.get(cont+4).getEquipa_casa_id() - 1)));
		holder.txtcasa5.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+4).getEquipa_casa_id() - 1))));
		holder.txtcasa5.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+4).getEquipa_casa_id() - 1))));
		
		holder.txtcasa6.setText(nome_equipas.get((searchJornada.get(cont+5).getEquipa_casa_id() - 1)));
		holder.txtcasa6.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+5).getEquipa_casa_id() - 1))));
		holder.txtcasa6.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+5).getEquipa_casa_id() - 1))));
		
		
		
		// Away teams use the same three lookups with getEquipa_visitante_id, so a match's two
		// sides share the same index k in the casa and fora columns.
		holder.txtfora1.setText(nome_equipas.get((searchJornada.get(cont).getEquipa_visitante_id() - 1)));
		holder.txtfora1.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont).getEquipa_visitante_id() - 1))));
		holder.txtfora1.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont).getEquipa_visitante_id() - 1))));
		
		holder.txtfora2.setText(nome_equipas.get((searchJornada.get(cont+1).getEquipa_visitante_id() - 1)));
		holder.txtfora2.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+1).getEquipa_visitante_id() - 1))));
		holder.txtfora2.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+1).getEquipa_visitante_id() - 1))));
		
		holder.txtfora3.setText(nome_equipas.get((searchJornada.get(cont+2).getEquipa_visitante_id() - 1)));
		holder.txtfora3.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+2).getEquipa_visitante_id() - 1))));
		holder.txtfora3.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+2).getEquipa_visitante_id() - 1))));
		
		holder.txtfora4.setText(nome_equipas.get((searchJornada.get(cont+3).getEquipa_visitante_id() - 1)));
		holder.txtfora4.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+3).getEquipa_visitante_id() - 1))));
		holder.txtfora4.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+3).getEquipa_visitante_id() - 1))));
		
		holder.txtfora5.setText(nome_equipas.get((searchJornada.get(cont+4).getEquipa_visitante_id() - 1)));
		holder.txtfora5.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+4).getEquipa_visitante_id() - 1))));
		holder.txtfora5.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+4).getEquipa_visitante_id() - 1))));
		
		holder.txtfora6.setText(nome_equipas.get((searchJornada.get(cont+5).getEquipa_visitante_id() - 1)));
		holder.txtfora6.setBackgroundColor(Color.parseColor(cor_p_equipas.get((searchJornada.get(cont+5).getEquipa_visitante_id() - 1))));
		holder.txtfora6.setTextColor(Color.parseColor(cor_s_equipas.get((searchJornada.get(cont+5).getEquipa_visitante_id() - 1))));
		
		// Only the first match of the week is checked, so all six score pairs are shown or hidden
		// together. A single space is written rather than skipping the views, which clears any
		// scores left on a recycled row.
		if(!searchJornada.get(cont).isRealizado()){
			holder.txtresCasa1.setText(" ");
			holder.txtresCasa2.setText(" ");
			holder.txtresCasa3.setText(" ");
			holder.txtresCasa4.setText(" ");
			holder.txtresCasa5.setText(" ");
			holder.txtresCasa6.setText(" ");
			
			holder.txtresFora1.setText(" ");
			holder.txtresFora2.setText(" ");
			holder.txtresFora3.setText(" ");
			holder.txtresFora4.setText(" ");
			holder.txtresFora5.setText(" ");
			holder.txtresFora6.setText(" ");
		}
		else{
			// Goal counts go through Integer.toString, since an int passed to setText is taken as
			// a resource id. Match cont+k fills column k+1.
			holder.txtresCasa1.setText(Integer.toString(searchJornada.get(cont).getGolos_casa()));
			holder.txtresCasa2.setText(Integer.toString(searchJornada.get(cont+1).getGolos_casa()));
			holder.txtresCasa3.setText(Integer.toString(searchJornada.get(cont+2).getGolos_casa()));
			holder.txtresCasa4.setText(Integer.toString(searchJornada.get(cont+3).getGolos_casa()));
			holder.txtresCasa5.setText(Integer.toString(searchJornada.get(cont+4).getGolos_casa()));
			holder.txtresCasa6.setText(Integer.toString(searchJornada.get(cont+5).getGolos_casa()));
			
			holder.txtresFora1.setText(Integer.toString(searchJornada.get(cont).getGolos_fora()));
			holder.txtresFora2.setText(Integer.toString(searchJornada.get(cont+1).getGolos_fora()));
			holder.txtresFora3.setText(Integer.toString(searchJornada.get(cont+2).getGolos_fora()));
			holder.txtresFora4.setText(Integer.toString(searchJornada.get(cont+3).getGolos_fora()));
			holder.txtresFora5.setText(Integer.toString(searchJornada.get(cont+4).getGolos_fora()));
			holder.txtresFora6.setText(Integer.toString(searchJornada.get(cont+5).getGolos_fora()));
		}
		
		return convertView;
	}

	/**
	 * Holds the row's views in four groups of six, where index k in each group belongs to the same
	 * match: home name, away name, home score, away score.
	 */
	static class ViewHolder {
		TextView txtJornada;
		TextView txtcasa1;
		TextView txtcasa2;
		TextView txtcasa3;
		TextView txtcasa4;
		TextView txtcasa5;
		TextView txtcasa6;
		
		TextView txtfora1;
		TextView txtfora2;
		TextView txtfora3;
		TextView txtfora4;
		TextView txtfora5;
		TextView txtfora6;
		
		TextView txtresCasa1;
		TextView txtresCasa2;
		TextView txtresCasa3;
		TextView txtresCasa4;
		TextView txtresCasa5;
		TextView txtresCasa6;
		
		TextView txtresFora1;
		TextView txtresFora2;
		TextView txtresFora3;
		TextView txtresFora4;
		TextView txtresFora5;
		TextView txtresFora6;
	}
}
