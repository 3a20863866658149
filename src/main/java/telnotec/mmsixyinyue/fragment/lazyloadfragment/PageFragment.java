/*
 * Pager page that lists content items for the host SecFlActivity's current title, with
 * pull-to-refresh and load-more. initView wires the list, the ContentLoader callback and a
 * SongAdapter that reads this fragment's songs. lazyLoad starts a refresh, onRefresh posts
 * requestFirstPage after 500 ms, and onLoadMore asks for items after those already held. Loader
 * callbacks replace or extend songs and then notify the adapter.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import base.app.model.ContentItem;
import base.app.util.ContentLoader;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.MyDecoration;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.SecFlActivity;
import telnotec.mmsixyinyue.utils.SpaceItemDecoration;

public class PageFragment extends LazyloadFragment implements XRecyclerView.LoadingListener {
    public XRecyclerView recyclerView;
    public CommonAdapter<ContentItem> adapter;
    public ImageLoader imageLoader;
    /**
     * SongAdapter and PlayThread read this list through the fragment; the loader callbacks replace
     * or append to it.
     */
    public List<ContentItem> songs = new ArrayList<>();
    public ContentLoader songLoader;
    public Handler handler = new Handler();
    /**
     * Stays null until the adapter builds the footer row, which is why the callbacks check it
     * before setting the finished text.
     */
    public TextView emptyView = null;

    public class FooterViewHolder extends ViewHolder {

        public FooterViewHolder(Context context, View itemView) {
            super(context,itemView);
            emptyView=itemView.findViewById(R.id.litludogecha);
        }
    }

    @Override
    public void onLoadMore() {
        SecFlActivity secFlActivity= (SecFlActivity) activity;
        // The offset is the count already loaded, so 20 items held sends "20". The host must be a
        // SecFlActivity, and the title comes from the pager's current page.
        songLoader.loadMore("",secFlActivity.titles[secFlActivity.viewPager.getCurrentItem()],"","2",Integer.toString(songs.size()));
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.meog);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 30);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addItemDecoration(new MyDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (imageLoader == null) {
            imageLoader = ApplicationController.getInstance().getImageLoader();
        }
        songLoader = new ContentLoader(getActivity());
        songLoader.setLoadCallback(new ContentLoader.LoadCallback() {
            @Override
            public void onRefreshed(List<ContentItem> newSongs) {
                songs.clear();
                songs.addAll(newSongs);
                adapter.notifyDataSetChanged();
                recyclerView.refreshComplete();
                activity.setContentVisible(true);
                activity.setProgressVisible(false);
                // A first page under 10 items, for example 7, is taken as the whole result and
                // marks the footer finished.
                if(newSongs.size()<10 && emptyView!=null){
                    emptyView.setText("加载完成");
                }
            }

            @Override
            public void onLoadedMore(List<ContentItem> moreSongs) {
                songs.addAll(moreSongs);
                // An empty batch means there is nothing more to load.
                if(moreSongs.size()==0 && emptyView!=null){
                    emptyView.setText("加载完成");
                }
                adapter.notifyDataSetChanged();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onError() {
                // Each reference is checked before use, so a failed request still clears the
                // refresh indicator and shows the content again.
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                if (recyclerView != null)
                    recyclerView.refreshComplete();

                if (activity != null) {
                    activity.setContentVisible(true);
                    activity.setProgressVisible(false);
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter gets this fragment so it can read songs and build FooterViewHolder, an inner
        // class that needs a fragment instance.
        adapter = new SongAdapter(this,getActivity(), R.layout.item, songs);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void lazyLoad() {
        // Starts the list's own refresh, which reaches onRefresh through the listener set in
        // initView.
        recyclerView.refresh();
    }

    public final void requestFirstPage() {
        SecFlActivity secFlActivity=(SecFlActivity) activity;
        // Offset "0" asks for the first page; the result arrives in onRefreshed, which replaces
        // songs.
        songLoader.loadFirstPage("",secFlActivity.titles[secFlActivity.viewPager.getCurrentItem()],"","2","0");
    }

    @Override
    public void onRefresh() {
        // Content stays hidden from this point until onRefreshed or onError shows it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.setContentVisible(false);
                requestFirstPage();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);//视图已销毁，取消未执行的刷新
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

}
