package telnotec.mmsixyinyue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Draws a thin divider line under each item of a list.
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public MyDecoration() {
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + 1, paint);
        }
    }
}
