/*
 * Shows a list of article titles that grows by appending batches. loadData asks
 * ArticleRequest.fetch for entries after those already held, and the raw response is posted
 * through handler with what 1. On the main thread, showData parses it, appends it to items and
 * refreshes the adapter and list. The list's refresh callback calls loadData again, so each
 * refresh adds the next batch.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.data.ArticleItem;
import app.core.data.ArticleRequest;
import app.core.util.Analytics;
import app.core.util.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class ShouChangActivity extends Activity implements View.OnClickListener {

	public AutoRefreshListView listView;
	public ProgressBar progressBar;

	public List<ArticleItem> items;
	public FavoriteAdapter adapter;
	public ArrayList<ArticleItem> dataList = new ArrayList<ArticleItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mylike);
		listView = findViewById(R.id.listView);
		progressBar = findViewById(R.id.progressBar);
		items = new ArrayList<ArticleItem>();
		// The first load is issued before the adapter exists; this works because the response
		// reaches showData only through a queued message, which is handled after onCreate returns.
		loadData();
		adapter = new FavoriteAdapter();
		listView.setAdapter(adapter);
		listView.setCallBack(new AutoRefreshListView.RefreshCallBack() {
			@Override
			public void onRefresh() {
				Log.e("HHHHHHH", "加载数据啦");
				loadData();
			}
		});

		ItemClickListener itemListener = new ItemClickListener();
		listView.setOnItemClickListener(itemListener);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	public class FavoriteAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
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
			// A fresh row is inflated on every call without reusing convertView, showing the
			// item's getBiaoti text.
			View view = LayoutInflater.from(ShouChangActivity.this).inflate(R.layout.item_mylike_bf, null);
			TextView tvActivity = view.findViewById(R.id.tvnodisplyBf);
			tvActivity.setText(items.get(position).getBiaoti());

			return view;
		}

	}

	public class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
	}

	/**
	 * Created on the main thread, it runs showData on that thread's looper whichever thread
	 * delivered the response; only what 1 is handled.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Object obj = msg.obj;
			switch (msg.what) {
			case 1:
				showData(obj.toString());
			}
		}
	};

	/**
	 * The offset sent is the number of items already loaded, not a page number: with 20 items
	 * held, the next request passes 20.
	 */
	public final void loadData() {
		int page = 0;
		if (items != null) {
			page = items.size();
		}
		ArticleRequest.fetch(this, new ArticleRequest.ResponseListener() {
			@Override
			public void onResponse(String response) {
				Log.d("sublistActivity", "onResponse: " + response);
				Message message = Message.obtain();
				message.what = 1;
				message.obj = response;
				handler.sendMessage(message);
			}

		}, "", Analytics.get("cur_nianji"), "", page, false);
	}

	/**
	 * Appends rather than replaces. It then notifies the adapter before telling the list the load
	 * finished and swapping the progress bar for the list.
	 */
	public final void showData(String response) {
		dataList.clear();
		dataList = (ArrayList<ArticleItem>) DataRepository.parseArticles(response);
		for (int i = 0; i < dataList.size(); i++) {
			items.add(dataList.get(i));
		}
		adapter.notifyDataSetChanged();
		listView.loadComplete();
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
}
