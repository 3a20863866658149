/*
 * A LinearLayout subclass whose constructors all chain to the three-argument form and whose
 * measuring is LinearLayout's own, so it lays out children just like its parent class.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

//自定义的LinearLayout控件
public class FenleiGridView extends LinearLayout {

    /**
     * The one- and two-argument forms allow creation from code and inflation from XML.
     */
    public FenleiGridView(Context context) {
        this(context,null);
    }
    public FenleiGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FenleiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置监听器（空实现）
     */
    public void setOnGridLayoutListener(GridLayoutListener l){}

    public interface GridLayoutListener {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
