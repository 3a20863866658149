package telnotec.mmsixyinyue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.adapter.ArticleAdapter;
import app.core.data.ArticleItem;
import app.core.data.ArticleRequest;
import app.core.util.DataRepository;
import shared.core.PlaybackManager;

import java.util.ArrayList;

// The essays of the category in extra "fenleitext", in a grid; a tap opens one.
public class gridviewactivity extends Activity {
    public GridView gridView;
    public ArrayList<ArticleItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);
        gridView = findViewById(R.id.gridview);
        final ArticleAdapter adapter = new ArticleAdapter(this, items, 0);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlaybackManager.play(gridviewactivity.this, items.get(position));
            }
        });
        ArticleRequest.fetch(this, new ArticleRequest.ResponseListener() {
            @Override
            public void onResponse(String response) {
                items.addAll(DataRepository.parseArticles(response));
                adapter.notifyDataSetChanged();
            }
        }, "", "", getIntent().getStringExtra("fenleitext"), 0, false);
    }
}
