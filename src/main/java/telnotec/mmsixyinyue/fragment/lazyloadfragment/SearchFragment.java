/*
 * Search results page hosted by SearchActivity, built like PageFragment but with its adapter
 * defined inline. initView sets up the list and a ContentLoader whose callback fills songs.
 * lazyLoad triggers a refresh, onRefresh posts requestFirstPage after 500 ms, and onLoadMore
 * requests the next batch for searchActivity.categories[0]. Tapping a row's liulilu view opens
 * Tishiactivity or shares, depending on the stored permission; tapping the rest of the row starts
 * playback.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import base.app.model.ContentItem;
import base.app.util.ContentLoader;
import base.app.util.PlayQueue;
import base.app.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.MyDecoration;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.SearchActivity;
import telnotec.mmsixyinyue.Tishiactivity;
import telnotec.mmsixyinyue.utils.SpaceItemDecoration;

public class SearchFragment extends LazyloadFragment implements XRecyclerView.LoadingListener {

    public XRecyclerView recyclerView;
    public CommonAdapter<ContentItem> adapter;
    public List<ContentItem> songs = new ArrayList<>();
    public ImageLoader imageLoader;
    public ContentLoader songLoader;
    public Handler handler = new Handler();
    public TextView emptyView = null;
    /**
     * Set in onAttach from the same host as the base class's activity field. Every loader callback
     * and click handler goes through it, so the host must be a SearchActivity.
     */
    public SearchActivity searchActivity;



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
                // Content was hidden in onRefresh; it is shown again once results are in.
                searchActivity.setContentVisible(true);
                searchActivity.setProgressVisible(false);
                // Fewer than 10 first-page results, for example 4, means there are no more pages,
                // so the footer shows the finished text.
                if (newSongs.size() < 10 && emptyView != null) {
                    emptyView.setText("加载完成");
                }
            }

            @Override
            public void onLoadedMore(List<ContentItem> newSongs) {
                songs.addAll(newSongs);
                // An empty batch marks the end of the results.
                if (newSongs.size() == 0 && emptyView != null) {
                    emptyView.setText("加载完成");
                }
                adapter.notifyDataSetChanged();
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onError() {
                // Each reference is checked one by one, so a failed request still clears the
                // refresh indicator and restores content, skipping any reference that is null.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                if (recyclerView != null)
                    recyclerView.refreshComplete();
                if (searchActivity != null) {
                    searchActivity.setContentVisible(true);
                    searchActivity.setProgressVisible(false);
                }
            }
        });



        // The adapter's list is songs itself, so the loader callbacks only need to notify it after
        // changing the list.
        adapter = new CommonAdapter<ContentItem>(getActivity(), R.layout.item, songs) {
            @Override
            public void convert(ViewHolder holder, ContentItem song, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                // Positions at or past songs.size() are the footer and get no text or listeners.
                if (position<songs.size()) {//加载正常的项
                    holder.setText(R.id.teax, songs.get(position).getThreefenlei());
                    holder.setText(R.id.tvArtist, songs.get(position).getMiaoshu());
                    holder.setText(R.id.tvPlays, songs.get(position).getRenshu());
                    holder.setText(R.id.cipian, songs.get(position).getShijian());

                    // The liulilu view chooses between opening Tishiactivity and sharing; the row
                    // itself starts playback.
                    holder.itemView.findViewById(R.id.liulilu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击事件
                            if (getPermission()==0) {
                                // Permission 0, which is also the default when nothing is stored,
                                // opens Tishiactivity with the song's yinpin and threefenlei
                                // values. Any other value shares them instead.
                                Intent intent = new Intent(searchActivity, Tishiactivity.class);
                                intent.putExtra("yinpin", songs.get(position).getYinpin());
                                intent.putExtra("content", songs.get(position).getThreefenlei());
                                searchActivity.startActivity(intent);

                            }
                            else{
                                new ShareHelper(SearchFragment.this.getContext()).share(songs.get(position).getYinpin(),songs.get(position).getThreefenlei());
                            }

                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Playback is set up on a new thread. The queue is replaced with songs
                            // even when playService is null, in which case nothing plays.
                            new Thread() {
                                @Override
                                public void run() {
                                    PlayQueue.setQueue(songs);//这里把list传递给正在播放队列
                                    if (searchActivity.playService != null) {
                                        searchActivity.playService.play(position);
                                        searchActivity.playService.currentIndex = position;
                                    }

                                }
                            }.start();

                        }
                    });
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View type 1 is the footer from getItemViewType; building it through
                // FooterViewHolder also stores its text view in emptyView.
                if (viewType == 1) {
                    //尾布局
                    View view = View.inflate(getActivity(), R.layout.zuihoushouye, null);
                    ViewHolder viewHolder = new FooterViewHolder(getActivity(), view);
                    return viewHolder;
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }
            @Override
            public int getItemCount() {
                // One extra row is added for the footer: 5 songs give 6 rows, with the footer at
                // position 5.
                return songs.size() + 1;
            }

            // Reads the stored permission string from searchActivity's private preferences,
            // defaulting to "0" when it is absent. A stored value that is not an integer makes
            // parseInt throw.
            public int getPermission() {
                SharedPreferences sp = searchActivity.
                        getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
                String huoququanxian = sp.getString("huoququanxian", "0");
                int count = Integer.parseInt(huoququanxian);
                return count;
            }

            @Override
            public int getItemViewType(int position) {
                // Equivalent to position == songs.size(): with 5 songs, position 5 gives 6 == 6,
                // so it is the footer.
                if (position + 1 == songs.size() + 1) {
                    return 1;//1为尾布局
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    public void lazyLoad() {
        recyclerView.refresh();
    }

    public final void requestFirstPage() {
        // Offset "0" fetches the first page for searchActivity.categories[0]; results come back
        // through onRefreshed.
        songLoader.loadFirstPage("","",searchActivity.categories[0],"4","0");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after the base onAttach, so both fields point at the same host.
        searchActivity=(SearchActivity)getActivity();
    }
    @Override
    public void onLoadMore() {
        // Sends the current count as the offset, so 30 results held sends "30".
        songLoader.loadMore("","",searchActivity.categories[0],"4",Integer.toString(songs.size()));
    }

    @Override
    public void onRefresh() {
        // After the 500 ms delay, content is hidden and the first page is requested; onDestroyView
        // drops the post if the view is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchActivity.setContentVisible(false);
                requestFirstPage();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);//视图已销毁，取消未执行的刷新
        super.onDestroyView();
    }

    public class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(Context context, View itemView) {
            super(context,itemView);
            // Each footer built replaces emptyView, so it refers to the newest footer's text view.
            emptyView=itemView.findViewById(R.id.litludogecha);
        }
    }




}
