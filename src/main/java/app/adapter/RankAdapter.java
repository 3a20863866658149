/*
 * Lists ranked items titled by "titles", in one of two modes fixed at construction. Mode 0 shows a
 * numbered marker with a cycling background and hides the poster and download icon. Any other mode
 * hides the marker and shows the "images" poster. The rank number comes from the position, not
 * from the data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;

public class RankAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<HashMap> items;
	/**
	 * Five backgrounds, but getView's formula only picks from indices 1 through 4.
	 */
	public int[] backgrounds = {R.drawable.rank_bg1, R.drawable.rank_bg4, R.drawable.rank_bg3, R.drawable.rank_bg5, R.drawable.rank_bg2};
	/**
	 * The mode never changes after construction, so every row gets the same visibility choices. A
	 * recycled row therefore never needs its views made visible again.
	 */
	public int mode;
	public ImageLoader imageLoader;
	
	public RankAdapter(Context context, ArrayList<HashMap> items, int mode){
		
		this.context = context;
		this.items = items;
		this.mode = mode;
		if(imageLoader == null){
			imageLoader = ApplicationController.getInstance().getImageLoader();
		}
		
	}
	
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.item_rank, null);
		}
		
		NetworkImageView poster = convertView.findViewById(R.id.itemImageNetworkList);
		TextView name = convertView.findViewById(R.id.itemNameList);
		ImageView download = convertView.findViewById(R.id.Gengduo);
		TextView marker = convertView.findViewById(R.id.shuzView);
		
		
		if(mode == 0){
			
			
			// The rank is one-based, so position 0 reads "1". The background pick below maps
			// positions 0, 1, 2, 3 to indices 1, 2, 3, 4, and position 4 back to 1, since 4 % 4 is
			// 0.
			marker.setText(String.valueOf(position + 1));

			// cycle through the rank backgrounds by row, from index 1
			marker.setBackgroundResource(backgrounds[1 + position % (backgrounds.length - 1)]);
			download.setVisibility(View.GONE);
			poster.setVisibility(View.GONE);
		}
		else{
			marker.setVisibility(View.GONE);

		}
		
		HashMap<String, String> item = items.get(position);
		String url = item.get("images");
		// The URL is loaded even in mode 0, where the poster is hidden.
		poster.setImageUrl(url, imageLoader);

		// A missing "titles" key leaves the name empty.
		name.setText(item.get("titles"));


		return convertView;
	}
}
