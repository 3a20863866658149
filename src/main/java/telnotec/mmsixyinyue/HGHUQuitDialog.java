package telnotec.mmsixyinyue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

// Dialog showing a given layout; a click on any clickable view of it goes to the listener.
public class HGHUQuitDialog extends Dialog {

    public interface QuitClickListener {
        void onClick(View v);
    }

    public HGHUQuitDialog(Context context, int width, int height, View layout, int style, final QuitClickListener listener) {
        super(context, style);
        setContentView(layout);
        if (width > 0 && height > 0) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width;
            params.height = height;
            getWindow().setAttributes(params);
        }
        handClicks(layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    private static void handClicks(View view, View.OnClickListener clickListener) {
        if (view.isClickable()) {
            view.setOnClickListener(clickListener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                handClicks(group.getChildAt(i), clickListener);
            }
        }
    }
}
