/*
 * Shows a pull-to-refresh, paged list of content items for the category held by the host
 * threelistActivity, and starts playback when a row is tapped. A ContentLoader fetches the pages,
 * and its callback replaces or extends the shared items list before telling the adapter, which
 * always shows one extra footer row after the items. A pull-down waits 500 ms, hides the host's
 * content and asks for the first page. A pull-up asks for the next page, using the current item
 * count as the offset. Tapping a row hands the list to PlayQueue, plays that index through the
 * host's service and records the items in a SongStore.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import core.music.SongStore;
import base.app.model.ContentItem;
import base.app.util.PlayQueue;
import base.app.util.ContentLoader;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.MyDecoration;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.threelistActivity;
import telnotec.mmsixyinyue.utils.SpaceItemDecoration;

public class ThreeFragment extends LazyloadFragment implements XRecyclerView.LoadingListener {


    public ContentLoader loader;
    public CommonAdapter<ContentItem> adapter;
    public XRecyclerView recyclerView;
    /**
     * The adapter and the load callback share this list, and it is cleared and refilled rather
     * than replaced, so the adapter built over it keeps seeing current data.
     */
    public List<ContentItem> items = new ArrayList<>();
    public ImageLoader imageLoader;
    public threelistActivity listActivity;
    /**
     * Set only when the footer row's holder is created, so it stays null until the footer has been
     * built once; the load-more callback checks for that.
     */
    public TextView footerText = null;
    public SongStore store;



    /**
     * Used only for the delayed refresh, so onDestroyView can drop every pending post at once.
     */
    public Handler handler = new Handler();
    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.v_recyclerview);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new MyDecoration());//这句就是添加我们自定义的分隔线

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (imageLoader == null) {
            imageLoader = ApplicationController.getInstance().getImageLoader();
        }
        loader = new ContentLoader(getActivity());
        loader.setLoadCallback(new ContentLoader.LoadCallback() {
            // Ends a pull-down: the new first page replaces the list, the refresh indicator stops,
            // and the host shows again the content that onRefresh hid.
            @Override
            public void onRefreshed(List<ContentItem> list) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();

                recyclerView.refreshComplete();
                listActivity.setContentVisible(true);
                listActivity.setProgressVisible(false);
            }

            @Override
            public void onLoadedMore(List<ContentItem> list) {

                items.addAll(list);
                // An empty page means nothing more came back, so the footer text changes to say
                // loading is finished.
                if (list.size() == 0) {

                    if (footerText != null)
                        footerText.setText("加载完成");
                }

                adapter.notifyDataSetChanged();
                recyclerView.loadMoreComplete();
            }

            // Keeps the current list, but still stops the refresh indicator and restores the
            // host's content view, null-checking each reference first.
            @Override
            public void onError() {
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                if (recyclerView != null)
                    recyclerView.refreshComplete();

                if (listActivity != null) {
                    listActivity.setContentVisible(true);
                    listActivity.setProgressVisible(false);
                }
            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Real rows use the item layout; convert is left empty because onBindViewHolder is
        // overridden and does the binding itself.
        adapter = new CommonAdapter<ContentItem>(getActivity(), R.layout.read_onlyzhuijvlist, items) {

            @Override
            public int getItemViewType(int position) {
                // Position items.size() is the extra row that getItemCount adds; with 10 items,
                // position 10 gets view type 1 and becomes the footer.
                if (position == items.size()) {
                    return 1;
                }

                return super.getItemViewType(position);
            }


            //多加一个（判断如果是在尾部是添加底部的“没有更多了”）
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {

                    // Building the footer's holder also stores its text view in footerText.
                    View inflate = View.inflate(getActivity(), R.layout.threereadlist_footer, null);

                    FooterViewHolder holder = new FooterViewHolder(getActivity(), inflate);
                    return holder;
                } else {

                    return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            public void convert(ViewHolder holder, ContentItem bean, int position) {

            }

            @Override

            public void onBindViewHolder(ViewHolder holder, final int position) {


                // Skips the footer position, which has no item and is left unbound.
                if (position < items.size()) {

                    holder.setText(R.id.mm_mcontent, items.get(position).getContent());
                    holder.setText(R.id.mm_mshijian, items.get(position).getThreeshijian());


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The queue receives this fragment's list, then the service, if it is
                            // bound, plays the tapped index.
                            PlayQueue.setQueue(items);
                            if (listActivity.playService != null) {

                                listActivity.playService.play(position);
                            }


                            //通过setPosition进行初始位置的设定
                            items.get(position).setPosition(Integer.toString(position));

                            // The tapped item is tagged with its index as a string and with the
                            // host's picture and category before it is stored, so the exists check
                            // below tests the category just set.
                            items.get(position).setTupian(listActivity.picture);
                            items.get(position).setThreefenlei(listActivity.category);
                            // The store is emptied first, then the tapped item is inserted unless
                            // a matching category and content pair exists, and finally every item
                            // is passed to record in list order.
                            store.clear();

                            if (!store.exists(items.get(position).getThreefenlei(), items.get(position).getContent())) {
                                store.insert(items.get(position));
                            }


                            for (int i = 0; i < items.size(); i++) {
                                store.record(items.get(i));

                            }
                            if (listActivity.playService != null) {
                                listActivity.playService.currentIndex = position;
                            }
                        }
                    });

                }

            }



            @Override
            public int getItemCount() {

                // One more than the item count to make room for the footer; an empty list still
                // shows the footer alone.
                return items.size() + 1;
            }
        };

        recyclerView.setAdapter(this.adapter);

        /***
         *
         * 设置上拉下拉的属性
         */
        recyclerView.setPullRefreshEnabled(true);   //允许下拉

        //设置监听的回调
        recyclerView.setLoadingListener(this);


    }


    @Override
    public int getLayoutId() {
        return R.layout.listactivitycenter;
    }

    @Override
    public void lazyLoad() {

        // Starts the first load through the loading listener, so the same delayed onRefresh logic
        // runs as for a manual pull.
        recyclerView.refresh();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // The host must be a threelistActivity or the cast throws; the store is created here so it
        // exists before any row is tapped.
        listActivity = (threelistActivity) getActivity();
        store = new SongStore(getActivity());
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of items already held, so 20 loaded items ask for offset "20";
        // results arrive in onLoadedMore.
        loader.loadMore("", "", listActivity.category, "3", Integer.toString(items.size()));

    }

    public final void reloadData() {
        // Always asks from offset "0"; the result arrives in onRefreshed, which replaces the list.
        loader.loadFirstPage("", "", listActivity.category, "3", "0");

    }

    public class FooterViewHolder extends ViewHolder {

        public FooterViewHolder(Context context, View itemView) {
            super(context, itemView);
            footerText = itemView.findViewById(R.id.footer_text);
        }
    }


    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The content is hidden before the request, and onRefreshed or onError makes it
                // visible again.
                listActivity.setContentVisible(false);
                reloadData();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);//视图已销毁，取消未执行的刷新
        super.onDestroyView();
    }
}
