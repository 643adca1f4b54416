/*
 * Shows injury reports in a list, one line of text per injured Jogador. Each row pairs the player
 * at a position with the fitness loss at the same position in a parallel Integer list, and looks
 * up the player's team name through the database held by Estrutura. Rows are recycled through a
 * ViewHolder kept as the view tag.
 */
package mm.bedamanager15;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter_lesoes extends BaseAdapter{
	
	private static ArrayList<Jogador> searchJogador = new ArrayList<Jogador>();
	/**
	 * Must hold a value for each index of searchJogador, since getView reads both lists with the
	 * same position.
	 */
	private static ArrayList<Integer> searchfit = new ArrayList<Integer>();
	private LayoutInflater mInflater;
	/**
	 * Static, like the two lists, so the last constructor call sets it for every instance.
	 */
	private static Estrutura est;

	
	public MyCustomAdapter_lesoes(Context context, ArrayList<Jogador> results, ArrayList<Integer> fit, Estrutura e){
				
		
		searchJogador = results;
		searchfit = fit;
		est=e;
		mInflater = LayoutInflater.from(context);
		
	}

	public int getCount(){
		return searchJogador.size();
	}
	
	public Object getItem(int position){
		return searchJogador.get(position);
	}
	
	public long getItemId(int position){
		return position;
	}
	

	
	public View getView(int position, View convertView, ViewGroup parent){
			ViewHolder holder;

				
		if(convertView==null){
			
				convertView = mInflater.inflate(R.layout.show_lesoes_row, null);
				holder= new ViewHolder();
				
				holder.txtteam=(TextView) convertView.findViewById(R.id.showl_player);
				
				convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		// Queries the team by the player's team id on every bind. Example: a fitness loss of 5
		// gives a line ending "got an injury and lost 5 of fitness".
		holder.txtteam.setText(searchJogador.get(position).getNome() + " from "+ est.db.getEquipa(searchJogador.get(position).getId_equipa()).getNome()+" got an injury and lost "+ Integer.toString(searchfit.get(position)) + " of fitness");

		
		return convertView;
	}


	static class ViewHolder {
		
		TextView txtteam;


	}
	
	
	
}
