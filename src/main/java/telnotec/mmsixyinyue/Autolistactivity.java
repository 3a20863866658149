/*
 * Shows a paged article list filled either from a local FavoriteStore or by network request,
 * chosen each time by the numeric "cur_search" analytics value (2 means local). Both paths append
 * to the items list and pass its current size with the next request, so each load-more callback
 * continues from the rows already shown. Network replies go through the handler to showResponse,
 * which parses and appends them. Tapping a row either opens a detail screen for result, after
 * which the list reloads from the start, or starts playback.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Intent;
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

import shared.core.FavoriteStore;
import shared.core.PlaybackManager;
import app.core.data.ArticleItem;
import app.core.data.ArticleRequest;
import app.core.util.Analytics;
import app.core.util.DataRepository;

import java.util.ArrayList;
import java.util.List;

public class Autolistactivity extends Activity implements AdapterView.OnItemClickListener{

    public AutoRefreshListView listView;
    /**
     * items holds every row shown and is the list the adapter reads; results holds only the latest
     * page and is replaced by each load, so only items keeps rows between pages.
     */
    public List<ArticleItem> items,results = new ArrayList<ArticleItem>();

    public ArticleListAdapter adapter;
    public ProgressBar progressBar;
    public String category;
    /**
     * Brings network replies from the request listeners back to the thread that created this
     * activity, where the views can be updated; only what == 1 is handled and its obj is the reply
     * string.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Object res=msg.obj;
            if(msg.what==1){
                showResponse(res.toString());
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autolist);
        listView=findViewById(R.id.listView);
        progressBar=findViewById(R.id.progressbar);
        // Must exist before the first load, because both load paths append to it and read its
        // size.
        items=new ArrayList<ArticleItem>();
        adapter=new ArticleListAdapter();
        listView.setAdapter(adapter);

        // Analytics.get("cur_search") must hold an integer string, otherwise parseInt throws here.
        if (Integer.parseInt(Analytics.get("cur_search"))==2){//本地
            loadFromDatabase();
        } else {
            requestNetwork();

        }

        listView.setOnItemClickListener(this);
        // cur_search is read again on every load-more, so a change in that value between pages
        // switches the source of the following page.
        listView.setCallBack(new AutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefresh() {//加载更多
                Log.e("HHHHHHH", "加载数据啦");
                if (Integer.parseInt(Analytics.get("cur_search"))==2){
                    loadFromDatabase();
                }else {
                    requestNetwork();
                }
            }
        });

    }

    //加载网络
    public final void requestNetwork() {
        // The count of rows already shown is passed to fetch, e.g. 10 after one page of 10, so
        // each call continues from the current list length.
        int num=(items==null?0:items.size());
        Intent intent = getIntent();
        String neirong=intent.getStringExtra("neirong");
        category=intent.getStringExtra("fenlei");
        // A search text extra takes priority; otherwise mode 3 requests by the "fenlei" extra and
        // any other mode by the stored "cur_nianji" value, each in a different argument slot of
        // fetch.
        if(neirong!=null){
            ArticleRequest.fetch(this, new ArticleRequest.ResponseListener() {
                @Override
                public void onResponse(String res) {
                    Log.d("sublistActivity", "onResponse: "+res);
                    // The listener only posts the raw reply, leaving the adapter and view updates
                    // in showResponse to run through the handler.
                    Message msg=Message.obtain();
                    msg.what=1;
                    msg.obj=res;
                    handler.sendMessage(msg);
                }
            },"",neirong,"",num,false);
        }else {
            if(Integer.parseInt(Analytics.get("cur_search"))==3){
                ArticleRequest.fetch(this, new ArticleRequest.ResponseListener() {
                    @Override
                    public void onResponse(String res) {
                        Log.d("sublistActivity", "onResponse: "+res);
                        Message msg=Message.obtain();
                        msg.what=1;
                        msg.obj=res;
                        handler.sendMessage(msg);
                    }
                },"","",category,num,false);
            }else {
                ArticleRequest.fetch(this, new ArticleRequest.ResponseListener() {
                    @Override
                    public void onResponse(String res) {
                        Log.d("sublistActivity", "onResponse: "+res);
                        Message msg=Message.obtain();
                        msg.what=1;
                        msg.obj=res;
                        handler.sendMessage(msg);
                    }
                },"", Analytics.get("cur_nianji"),"",num,false);
            }
        }
    }

    //加载本地
    public final void loadFromDatabase() {
        // The local page starts at the current item count and asks fs.query for rows = 10, e.g.
        // starting at 10 on the second load.
        int page=(items==null?0:items.size());
        FavoriteStore fs = new FavoriteStore(getApplicationContext());
        // Clearing empties the previous page's list before results is pointed at the new one; rows
        // already copied into items stay.
        results.clear();
        int rows=10;
        results = fs.query(page, rows);

        for(int i=0;i<results.size();i++){
            items.add(results.get(i));
        }
        adapter.notifyDataSetChanged();
        // loadComplete and hiding the progress bar end the loading state for the first load and
        // for later pages alike.
        listView.loadComplete();
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void showResponse(String res) {
        results.clear();
        // Parsed rows are appended after earlier pages rather than replacing them.
        results = DataRepository.parseArticles(res);
        for(int i=0;i<results.size();i++){
            items.add(results.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }


    /**
     * Runs whenever a started activity returns, whatever the request code; clearing items first
     * makes the reload start from 0, so the first page is read afresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //父Activity重写该方法,接收数据
        super.onActivityResult(requestCode, resultCode, data);

        items.clear();
        loadFromDatabase();
    }
    /**
     * Reads items directly, so notifyDataSetChanged must follow every change to that list.
     */
    public class ArticleListAdapter extends BaseAdapter {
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            convertView=LayoutInflater.from(Autolistactivity.this).inflate(R.layout.item_autolist, null);


            TextView biaoti = convertView.findViewById(R.id.topic2);
            TextView tt_jianjie = convertView.findViewById(R.id.fenlei2);
            TextView zishu = convertView.findViewById(R.id.zishu2);
            TextView tt_wenzhang = convertView.findViewById(R.id.wenzhang2);
            TextView tt_nianji = convertView.findViewById(R.id.nianji2);

            biaoti.setText(items.get(position).getBiaoti());
            tt_jianjie.setText(items.get(position).getFenlei());
            zishu.setText(items.get(position).getZishu());

            tt_wenzhang.setText(items.get(position).getZuowen());
            tt_nianji.setText(items.get(position).getNianji());
            return convertView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // In local mode (2) the item goes to Zwcontentactivity with request code 1, and its return
        // triggers onActivityResult's reload; otherwise the item is handed to PlaybackManager to
        // play.
        if (items != null) {
            if (Integer.parseInt(Analytics.get("cur_search"))==2){
                Intent intent=new Intent(this, Zwcontentactivity.class);
                intent.putExtra("zuowen",items.get(position));
                startActivityForResult(intent, 1);//监听
            }else{
                PlaybackManager.play(this, items.get(position));
            }
        }
    }
}
