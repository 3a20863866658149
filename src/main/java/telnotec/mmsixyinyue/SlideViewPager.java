/*
 * Compound view that inflates view_slide_viewpager around a ViewPager that advances by itself.
 * Attaching to a window creates a Handler and posts AutoSlideTask. That task moves one page
 * forward, highlights the matching dot and reposts itself every TIMELING milliseconds; detaching
 * removes the pending task, ending the loop.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class SlideViewPager extends LinearLayout {
    /**图片轮播*/
    public ViewPager viewPager;
    /**小圆点的图标*/
    public List<TextView> dots;
    /**图片资源的数组*/
    public List<NetworkImageView> images;
    public OnSlideListener listener;
    /**
     * 自动轮播的时间间隔
     */
    private final static int TIMELING = 3000;
    public Handler handler;
    public View rootView;
    /**
     * One shared instance, so removeCallbacks in onDetachedFromWindow matches what was posted.
     */
    public AutoSlideTask slideTask = new AutoSlideTask();
    public ImageLoader imageLoader;

    public SlideViewPager(Context context) {
        this(context, null);
    }


    /**
     * Only the dot at position gets dot_focused and every other one gets dot_normal; with dots
     * null nothing happens.
     */
    public void selectDot(int position){
        if (dots!=null){
            for (int i=0;i<dots.size();i++){
                if (position==i){
                    dots.get(i).setBackgroundResource(R.drawable.dot_focused);
                }else{
                    dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }

    }



    public SlideViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public class AutoSlideTask implements Runnable {
        @Override
        public void run() {
            // 当前所在的图片位置加一（就跳到下一张图片）
            int currentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentItem + 1);
            // Modulo wraps the dot index: with 4 images and the pager on page 3, the pager is sent
            // to 4 and dot 0 is lit.
            selectDot((currentItem + 1) % images.size());
            if (handler != null) {
                // 每隔3秒发送消息
                handler.postDelayed(this, TIMELING);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted at once, so the first advance happens on attach rather than after 3 seconds.
        handler = new Handler();
        handler.post(slideTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(slideTask);
    }

    public void setOnSlideListener(OnSlideListener listener){
        this.listener =listener;
    }


    public SlideViewPager(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = View.inflate(context, R.layout.view_slide_viewpager, this);
        viewPager = rootView.findViewById(R.id.ados_viewpager);//广告容器
        // The field has no initializer, so here it is always null and the loader from
        // ApplicationController is taken.
        if(imageLoader == null){
            imageLoader = ApplicationController.getInstance().getImageLoader();
        }
    }

    public interface OnSlideListener{
    }


}
