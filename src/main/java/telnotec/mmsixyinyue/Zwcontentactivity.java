package telnotec.mmsixyinyue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.data.ArticleItem;
import shared.core.FavoriteStore;

// An essay (extra "zuowen"): its title and text, and a toggle that keeps it among the favourites.
public class Zwcontentactivity extends Activity {
    public ArticleItem item;
    public FavoriteStore store;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zwcontent);
        item = (ArticleItem) getIntent().getSerializableExtra("zuowen");
        store = new FavoriteStore(this);
        ((TextView) findViewById(R.id.zw_title)).setText(item.getBiaoti());
        ((TextView) findViewById(R.id.zw_text)).setText(item.getZuowen());
        CheckBox favorite = findViewById(R.id.zw_favorite);
        favorite.setChecked(store.contains(item));
        favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    store.add(item);
                } else {
                    store.remove(item);
                }
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    protected void onDestroy() {
        store.close();
        super.onDestroy();
    }
}
