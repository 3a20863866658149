/*
 * A horizontal scroll view wrapping one horizontal LinearLayout, into which items are added with
 * their position stored as a tag. Selecting an item shows the hs_icon marker in that item alone
 * and smoothly scrolls so the item sits in the middle of the view.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

//横向滚动视图，选中的item会滚动到中间显示
public class CenterShowHorizontalScrollView extends HorizontalScrollView {

    //这个还是得用线性布局LinearLayout

    public LinearLayout container;
    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container is the single child a HorizontalScrollView allows; every item goes into
        // it.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, ll);

    }
    public void addItem(View view, int position){
        // The tag is later read back as a child index, so items must be added in order starting at
        // position 0.
        view.setTag(R.id.tag_p, position);
        container.addView(view);/*添加一个view，但是要立马给这个view添加一个tag他一标记区别不同的控件*/

    }

    /**
     * 选择具体某个item
     */
    public void selectItem(View linear) {
        // Views without the tag are ignored.
        if (linear.getTag(R.id.tag_p) != null) {
            int position = (Integer) linear.getTag(R.id.tag_p);
            View view = container.getChildAt(position);  //得到当前点击View
            int width = view.getWidth();
            // Example: a child at left 300 with width 100 in a 400-wide view scrolls to 300 - (200
            // - 50) = 150, putting the child's centre at 350, the middle of the visible 150 to
            // 550; both widths are 0 before layout.
            int scrollWidth = getWidth();
            // Every child must contain an R.id.hs_icon view, or findViewById returns null here.
            for (int i = 0; i < container.getChildCount(); i++) {  //遍历所有子View
                if (i == position) {
                    //选中的item显示标记图标
                    container.getChildAt(i).findViewById(R.id.hs_icon).setVisibility(VISIBLE);
                } else {
                    //其余item隐藏标记图标
                    container.getChildAt(i).findViewById(R.id.hs_icon).setVisibility(GONE);
                }
            }
            /**
             * 滚动到使选中的view居中的位置:
             * 指定view左侧长度 - 半个控件宽度 + 指定view宽度/2
             */
            smoothScrollTo(view.getLeft() - (scrollWidth / 2 - width / 2), 0);
        }
    }

    public LinearLayout getLinear(){
        return container;
    }
}
