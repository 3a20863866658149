/*
 * LinearLayout with no behaviour of its own; the one- and two-argument constructors chain to the
 * three-argument one with null attributes and style 0.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TuiJView extends LinearLayout {

    public TuiJView(Context context) {
        this(context, null);
    }

    public TuiJView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuiJView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnSearchListener {
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
    }
}
