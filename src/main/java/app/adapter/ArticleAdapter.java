/*
 * Feeds a list view one row per ArticleItem, showing only the item's getBiaoti text in the row's
 * name view. The constructor keeps the given list itself rather than a copy, and each row uses its
 * position as its id.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

import app.core.data.ArticleItem;
import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;

public class ArticleAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<ArticleItem> items;

    public ImageLoader imageLoader;

    public ArticleAdapter(Context context, ArrayList<ArticleItem> items, int mode){

        this.context = context;
        this.items = items;
        // The field is still null in a new instance, so every adapter takes its loader from the
        // ApplicationController instance here.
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
        // The id is just the position, so ids move when items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no recycled row, so item_article is inflated.
        // Otherwise the old row is reused and only its text is overwritten.
        if(convertView == null){
            LayoutInflater mInflater = LayoutInflater.from(this.context);
            convertView = mInflater.inflate(R.layout.item_article, null);
        }

        TextView name = convertView.findViewById(R.id.itemNameList);
        name.setText(items.get(position).getBiaoti());

        return convertView;
    }
}
