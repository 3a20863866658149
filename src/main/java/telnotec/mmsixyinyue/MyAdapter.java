package telnotec.mmsixyinyue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

// Pages of images: one NetworkImageView for the "images" URL of each map.
public class MyAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList pages;

    public MyAdapter(Context context, ArrayList pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NetworkImageView image = new NetworkImageView(context);
        image.setImageUrl((String) ((HashMap) pages.get(position)).get("images"),
                ApplicationController.getInstance().getImageLoader());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
