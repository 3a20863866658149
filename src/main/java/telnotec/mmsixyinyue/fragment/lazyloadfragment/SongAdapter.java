/*
 * Adapter for PageFragment's list that reads rows straight from fragment.songs and adds one footer
 * row after them. Each bound row gets an ItemClickListener on its liulilu view and a
 * HolderClickListener on the row, both given this adapter and the position. getPermission lets
 * those listeners read the stored permission.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import base.app.model.ContentItem;

import java.util.List;

import telnotec.mmsixyinyue.R;

public class SongAdapter extends CommonAdapter<ContentItem> {
    /**
     * Counts and binding read fragment.songs, not the datas passed to the base class.
     */
    public final PageFragment fragment;

    public SongAdapter(PageFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment=fragment;
    }
    @Override
    public void convert(ViewHolder holder, ContentItem o, int i) {


    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer position, equal to songs.size(), falls outside this check and is left
        // unbound.
        if (position<fragment.songs.size()) {//加载正常的项
            holder.setText(R.id.teax, fragment.songs.get(position).getThreefenlei());
            holder.setText(R.id.tvArtist, fragment.songs.get(position).getMiaoshu());
            holder.setText(R.id.tvPlays, fragment.songs.get(position).getRenshu());
            holder.setText(R.id.cipian, fragment.songs.get(position).getShijian());
            holder.itemView.findViewById(R.id.liulilu).setOnClickListener(new ItemClickListener(this, position));
            holder.itemView.setOnClickListener(new HolderClickListener(this, position));
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            //尾布局
            View view = View.inflate(fragment.getActivity(), R.layout.zuihoushouye, null);
            // FooterViewHolder is an inner class of PageFragment, so it is built on the fragment
            // instance and sets that fragment's emptyView.
            ViewHolder viewHolder = fragment.new FooterViewHolder(fragment.getActivity(), view);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
    @Override
    public int getItemCount() {
        // For example, 8 songs give 9 rows, the ninth being the footer at position 8.
        return fragment.songs.size() + 1;
    }




    @Override
    public int getItemViewType(int position) {
        if (position== fragment.songs.size()) {
            return 1;//1为尾布局
        } else {
            return super.getItemViewType(position);
        }
    }
    public int getPermission() {
        SharedPreferences sp = fragment.activity.
                getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        String huoququanxian = sp.getString("huoququanxian", "0");
        // Defaults to "0" when nothing is stored; a stored value that is not an integer makes
        // parseInt throw.
        int count = Integer.parseInt(huoququanxian);
        return count;
    }
}
