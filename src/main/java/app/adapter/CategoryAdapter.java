/*
 * Shows a list of category maps as one text row each, labelled with the map's "fenlei" value. Rows
 * are inflated from item_category only when no recycled view is offered. The backing list is read
 * on every call, so edits to it appear the next time rows are drawn.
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
import java.util.HashMap;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;

public class CategoryAdapter extends BaseAdapter {

    public Context context;
    /**
     * These are raw HashMaps, but getView reads them as String-to-String. A non-string value under
     * "fenlei" therefore fails with a ClassCastException when it is bound.
     */
    public ArrayList<HashMap> items;

    public ImageLoader imageLoader;

    public CategoryAdapter(Context context, ArrayList<HashMap> items){

        this.context = context;
        this.items = items;

        // The field starts null, so the loader is always fetched from ApplicationController at
        // construction.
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
            convertView = mInflater.inflate(R.layout.item_category, null);
        }

        TextView categoryname = convertView.findViewById(R.id.mtext);

        HashMap<String, String> item = items.get(position);
        // A missing "fenlei" key yields null, which the TextView shows as empty text.
        categoryname.setText(item.get("fenlei"));


        return convertView;
    }
}
