package telnotec.mmsixyinyue;

import android.content.Context;
import android.view.View;

// The privacy dialog of the splash: a quit dialog whose clicks go to a PrivacyClickListener.
public class HGHUXYinsiDialog extends HGHUQuitDialog {

    public interface PrivacyClickListener extends QuitClickListener {
    }

    public HGHUXYinsiDialog(Context context, int width, int height, View layout, int style, PrivacyClickListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
