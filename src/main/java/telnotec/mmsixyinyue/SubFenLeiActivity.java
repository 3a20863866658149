/*
 * Shows pictures of one category from "qimeng_tupian.json" in a ViewPager with a zoom-out page
 * transformer, above a horizontal strip of 15 selectable items. onCreate first runs initViewPager,
 * then initScrollView. initViewPager picks records by the "position" intent extra (default 0) and
 * wraps each image URL in a map for MyAdapter.
 */
package telnotec.mmsixyinyue;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MediaRecord;
import app.core.util.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubFenLeiActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public DataRepository dataLoader;
    public List<MediaRecord> items = new ArrayList<MediaRecord>();
    public CenterShowHorizontalScrollView scrollView;
    /**
     * Raw list of maps, each holding one record's image URL under "images", handed to MyAdapter.
     */
    public ArrayList pages = new ArrayList();
    public RelativeLayout rootLayout;


    /**
     * 初始化HorizontalScrollView
     */
    public final void initScrollView() {
        scrollView = findViewById(R.id.scrollView);
        LinearLayout linearLayout = scrollView.getLinear();
        // Clears the strip first, so calling this again does not duplicate items.
        linearLayout.removeAllViews();
        for (int i = 0; i < 15; i++) {
            //实例化布局
            View item = View.inflate(this, R.layout.scrollitem, null);
            TextView tv = item.findViewById(R.id.tv_item);
            ImageView img=item.findViewById(R.id.bg_image);
            scrollView.addItem(item, i);
            // An item inflated with no parent has no layout params, so they are read only after
            // addItem has placed it in the strip, and the margins are set on them then.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            //剧中子view间距状态
            params.leftMargin = 10;
            params.rightMargin = 10;

            tv.setText("小说");
            // Only the item at index 3 shows its background image.
            if (i==3){
                img.setVisibility(View.VISIBLE);
            }
            //添加点击事件监听
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //选中的效果
                    scrollView.selectItem(view);
                }
            });
        }
    }
    public final void initViewPager() {
        viewPager = findViewById(R.id.view_pager1);
        rootLayout=findViewById(R.id.linear3);//布局
        Intent intent = getIntent();
        int position=intent.getIntExtra("position",0);
        dataLoader = new DataRepository();
        items = dataLoader.loadRecords("qimeng_tupian.json",position);
        for (int i = 0; i < items.size(); i++) {
            HashMap page = new HashMap();
            String url=items.get(i).getImages();
            page.put("images",url);
            pages.add(page);
        }
        //给ViewPager设置适配器
        MyAdapter adapter = new MyAdapter(this,pages);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(5);
        //设置有多少个页面被缓存
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        //设置当前Item显示在中间
        viewPager.setCurrentItem(1);
        // 给根布局设置触摸监听，让个触摸事件传递给ViewPager
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将触摸事件传递给ViewPager
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_images);
        initViewPager();//初始化ViewPager的数据
        initScrollView();
    }
}
