/*
 * Shows a searchable grid of article entries, where each cell gets an image value from an item's
 * content and a label from its category. On view creation the search bar and input are wired to a
 * SearchHelper, and refreshList either reuses items this fragment instance already holds or
 * fetches them with ArticleRequest. A fetched response is posted as message 1 to the handler, and
 * showResults parses it, rebuilds the adapter and swaps the progress bar for the grid. Tapping a
 * cell opens gridviewactivity with that item's category, so items must stay in the same order as
 * the grid rows.
 */
package telnotec.mmsixyinyue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.SearchHelper;
import app.adapter.ImageTextAdapter;
import app.core.data.ArticleItem;
import app.core.data.ArticleRequest;
import app.core.util.Analytics;
import app.core.util.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.gridviewactivity;

public class QimengTabFragment extends Fragment {

    public ProgressBar progressBar;
    public TextView statusText;
    public ImageTextAdapter adapter;
    public GridView gridView;
    /**
     * Survives view recreation for the same fragment instance, which lets refreshList skip a
     * second fetch.
     */
    public List<ArticleItem> items = new ArrayList<> ();
    public ImageView searchBar;
    public EditText searchInput;
    public SearchHelper searchController;
    /**
     * Created with no looper argument, so it runs messages on the looper of the thread that
     * constructs the fragment; the request callback posts here rather than updating views itself.
     * Only what == 1 is handled and other codes are dropped.
     */
    public Handler handler = new Handler () {
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case 1:
                    showResults(obj.toString());
                    break;
            }
        }
    };

    public QimengTabFragment() {
    }

    public final void refreshList() {
        Analytics.record("cur_search", "4");
        // A non-empty list means an earlier load produced items, so the grid is rebuilt from them
        // with no request. An empty list, including one parsed from a response with no entries,
        // triggers a new fetch on every call.
        if (items.size() > 0) {
            ArrayList<HashMap> data = new ArrayList<HashMap> ();
            for (int f = 0; f < items.size(); f++) {
                // Same map shape as showResults builds, so both paths feed the adapter identical
                // rows.
                HashMap<String, String> item = new HashMap<String, String> ();
                item.put("images", items.get(f).getContent());
                item.put("fenlei", items.get(f).getFenlei());
                data.add(item);
            }
            adapter = new ImageTextAdapter(getActivity(), data);
            gridView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            // The listener does not touch views; it hands the raw response to handler as message
            // 1, which calls showResults.
            ArticleRequest.fetch(getActivity(), new ArticleRequest.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    Message m = Message.obtain();
                    m.what = 1;
                    m.obj = response;
                    handler.sendMessage(m);
                }
            }, "", "", "", 0, false
            );
        }

    }

    public final void showResults(String response) {
        items.clear();
        ArrayList<HashMap> data = new ArrayList<HashMap> ();
        // Replaces the list object rather than filling it, so the click handler reads whatever
        // list the parser returns.
        items = DataRepository.parseArticles(response);
        for (int f = 0; f < items.size(); f++) {
            HashMap<String, String> item = new HashMap<String, String> ();
            item.put("images", items.get(f).getContent());
            item.put("fenlei", items.get(f).getFenlei());
            data.add(item);
        }
        adapter = new ImageTextAdapter(getActivity(), data);
        gridView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_search_movie, container, false);
        ApplicationController.getInstance().initImageCache();
        ApplicationController.getInstance().initListCache();
        progressBar = rootView.findViewById(R.id.progressbar);
        gridView = rootView.findViewById(R.id.gridview);
        statusText = rootView.findViewById(R.id.status);
        searchBar = rootView.findViewById(R.id.search_bar);
        searchInput = rootView.findViewById(R.id.searchinput);

        // The helper gets the bar, input and status views and serves as both the click listener
        // and the editor-action listener set below.
        searchController = new SearchHelper(getActivity(), searchBar, searchInput, statusText, "话题");
        searchBar.setOnClickListener(searchController);
        searchInput.setOnEditorActionListener(searchController);

        refreshList();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(getActivity(), gridviewactivity.class);
                // position indexes items directly, which holds because both adapter paths build
                // rows in list order.
                mIntent.putExtra("fenleitext", items.get(position).getFenlei());
                startActivity(mIntent);
            }
        });


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView in the fragment lifecycle, so searchController is already
        // set here.
        searchController.refresh();
    }
}
