/*
 * Builds the home tab as a vertical list of sections from items loaded by ContentLoader. When the
 * loader reports a refresh, onRefreshed stores the items, collects the distinct getFenye values as
 * categories and installs ContentAdapter, which shows one section per category. Section 0 is a
 * horizontal RowHolder strip and every later section is a three-column GridHolder; each section
 * gets its items from filterItemsByType using its position as the type and draws them as square
 * ImageHolder tiles sized from the screen width. The horizontal strip carries its scroll distance
 * in scrollOffset across detach and rebind.
 */
package telnotec.mmsixyinyue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import app.core.data.ArticleItem;
import base.app.model.ContentItem;
import base.app.util.ContentLoader;
import app.core.util.DataRepository;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.ryryclyview.BaseHolder;

public class RyHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "zhangsan";
    public RecyclerView recyclerView;
    public View rootView;

    public List<ContentItem> allItems = new ArrayList<ContentItem>();
    /**
     * Overwritten by each filterItemsByType call, so it holds only the latest section's items;
     * holders keep their own reference to the list that call returned.
     */
    public List<ContentItem> filteredItems = new ArrayList<>();
    /**
     * Only its size is read by the adapter; the strings do not decide which items a section shows.
     */
    public List<String> categories = new ArrayList<String>();
    public ContentLoader dataLoader;

    /**
     * Read whenever an ImageHolder is created, so measureScreen must run first; onCreateView calls
     * it before any adapter exists.
     */
    public int screenWidth;

    public ImageLoader imageLoader;
    /**
     * Shared by the fragment's row holders: resetScroll saves the strip's scroll distance here and
     * the next first scroll event replays it.
     */
    public int scrollOffset = 0;
    public List<ArticleItem> searchResults = new ArrayList<ArticleItem>();

    public RyHomeTabFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.joyful_layout, container, false);
        if (imageLoader == null)
            imageLoader = ApplicationController.getInstance().getImageLoader();
        measureScreen();
        initData();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void measureScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }


    /**
     * A linear scan returning a new list of the items whose getFenye equals type, in input order;
     * for example fenye values 2,0,2 with type 2 give the first and third items. An empty input,
     * or a type no item has, gives an empty list.
     */
    public final List<ContentItem> filterItemsByType(List<ContentItem> data, int type) {
        filteredItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFenye() == type) {
                filteredItems.add(data.get(i));
            }
        }
        return filteredItems;
    }

    public final void loadCategories() {

        // Each onRefreshed replaces all state and rebuilds the adapter; onError and onLoadedMore
        // leave the current sections as they are.
        dataLoader.setLoadCallback(new ContentLoader.LoadCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onRefreshed(List<ContentItem> result) {

                allItems.clear();
                allItems.addAll(result);
                categories.clear();
                for (int i = 0; i < allItems.size(); i++) {
                    // Example: fenye values 3,1,3,2 give "3","1","3","2", which the next step
                    // reduces to "3","1","2", so three sections are shown.
                    categories.add(Integer.toString(allItems.get(i).getFenye())); // 有重复项
                }
                removeDuplicates(categories);

                // Runs only after categories is final, because the adapter's getItemCount reads
                // its size.
                setupRecyclerView();
            }

            @Override
            public void onLoadedMore(List<ContentItem> data) {


            }
        });

    }

    /**
     * Drops repeats in place while keeping each value at its first position, using a
     * LinkedHashSet, and returns the same list object; for example "a","b","a" becomes "a","b".
     */
    public static List<String> removeDuplicates(List<String> articles) {
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(articles);
        articles.clear();
        articles.addAll(set);
        return articles;
    }

    public final void initData() {

        dataLoader = new ContentLoader(getActivity());
        dataLoader.loadFirstPage("首页", "", "", "1", "0");
        loadCategories();


    }

    /**
     * Sets a fresh layout manager and adapter on every refresh instead of notifying an existing
     * adapter.
     */
    public final void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler_view_ok);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ContentAdapter());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public final void applyResults(String response) {
        searchResults.clear();
        searchResults = DataRepository.parseArticles(response);
    }

    public class ContentAdapter extends RecyclerView.Adapter<BaseHolder> {
        @Override
        public void onBindViewHolder(BaseHolder holder, int position) {
            if (holder instanceof RowHolder) {

                // position serves both as the section index and as the fenye value matched, so
                // section n shows the items with getFenye() == n.
                holder.bind(filterItemsByType(allItems, position), position);
            } else if (holder instanceof GridHolder) {

                holder.bind(filterItemsByType(allItems, position), position);
            }
        }

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType yields only these two types, so the null default is not reached;
            // both inflate the same layout and differ only in the layout manager set in bind.
            switch (viewType) {
                case RowHolder.ITEM_TYPE:
                    return new RowHolder(R.layout.recycler_main_hebu, parent, viewType);
                case GridHolder.ITEM_TYPE:
                    return new GridHolder(R.layout.recycler_main_hebu, parent, viewType);
                default:
                    return null;

            }
        }

        @Override
        public void onViewAttachedToWindow(BaseHolder holder) {
            Log.i(TAG, "onViewAttachedToWindow:" + holder.getClass().toString());
        }

        @Override
        public void onViewDetachedFromWindow(BaseHolder holder) {
            Log.i(TAG, "onViewDetachedFromWindow:" + holder.getClass().toString());
            // Saving the offset on detach lets a rebound strip scroll back to where it was.
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).resetScroll();
            }
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public int getItemViewType(int position) { // 返回不同的int值，用于区分holder用

            if (position == 0) {
                return RowHolder.ITEM_TYPE;

            }
            return GridHolder.ITEM_TYPE;

        }
    }

    public class RowHolder extends BaseHolder<List<ContentItem>> {

        public List<ContentItem> items;
        public static final int ITEM_TYPE = 1000;
        public RecyclerView recyclerView;
        public int scrollX;
        /**
         * False until the first scroll event after creation or resetScroll; it limits the replay
         * to once, since the scrollBy inside onScrolled fires onScrolled again.
         */
        public boolean scrolling = false;

        public RowHolder(int layoutId, ViewGroup parent, int itemType) {
            super(layoutId, parent, itemType);
            recyclerView = itemView.findViewById(R.id.list);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    if (!scrolling) {
                        scrolling = true;
                        // Replays the saved distance once, and its own dx is then added to scrollX
                        // like any other scroll; for example a scrollOffset of 300 moves the strip
                        // up to 300 px, and scrollX counts from there.
                        recyclerView.scrollBy(scrollOffset, 0);
                    }
                    scrollX += dx;
                }
            });
        }

        @Override
        public void bind(List<ContentItem> data, int position) {
            items = data;
            // Creates a new layout manager and adapter per bind; RowAdapter reads items, so items
            // must be set before this line.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new RowAdapter());
        }

        public void resetScroll() {
            // Moves the accumulated distance into the fragment-wide field and re-arms the replay
            // for the next bind.
            scrollOffset = scrollX;
            scrolling = false;
            scrollX = 0;
        }

        public class RowAdapter extends RecyclerView.Adapter<BaseHolder> {
            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                holder.bind(items.get(position), position);
            }

            @Override
            public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageHolder(R.layout.recycler_main_hebv, parent, viewType);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }

    public class GridHolder extends BaseHolder<List<ContentItem>> {
        public static final int ITEM_TYPE = 1002;
        public List<ContentItem> items;
        public RecyclerView recyclerView;

        public GridHolder(int layoutId, ViewGroup parent, int itemType) {
            super(layoutId, parent, itemType);
            recyclerView = itemView.findViewById(R.id.list);
        }

        @Override
        public void bind(List<ContentItem> data, int position) {
            super.bind(data, position);
            items = data;
            // Three columns match the screenWidth / 3 tile size, so a full row spans the screen
            // width.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new GridAdapter());
        }

        public class GridAdapter extends RecyclerView.Adapter<BaseHolder> {

            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                holder.bind(items.get(position), position);
            }

            @Override
            public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageHolder(R.layout.recycler_main_hebv, parent, viewType);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }

    public class ImageHolder extends BaseHolder<ContentItem> {
        public NetworkImageView image;

        public ImageHolder(int layoutId, ViewGroup parent, int itemType) {
            super(layoutId, parent, itemType);
            image = itemView.findViewById(R.id.img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // Square tiles one third of the screen width wide; at 1080 px wide each tile is 360 by
            // 360.
            params.width = screenWidth / 3;
            params.height = screenWidth / 3;
            image.setLayoutParams(params);
        }

        @Override
        public void bind(ContentItem data, int position) {
            // The URL is loaded through the shared Volley ImageLoader fetched in onCreateView.
            image.setImageUrl(data.getTupian(), imageLoader);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the tile's position within its own section, not within the whole list.
                    Toast.makeText(getActivity(), "position:" + position, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
