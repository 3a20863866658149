/*
 * Fills each bound view field of FirstImplementionsActivity by finding its id in the source view,
 * failing when a view is absent or of the wrong type, and unbind sets those fields back to null.
 */
package telnotec.mmsixyinyue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telnotec.mmsixyinyue.widget.FakeBoldTextView;
import telnotec.mmsixyinyue.widget.FlowLayout;

public class FirstImplementionsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    public FirstImplementionsActivity target;

    /**
     * Each lookup passes its field name so a missing or mistyped view reports which field failed;
     * it runs on the UI thread.
     */
    @UiThread
    public FirstImplementionsActivity_ViewBinding(FirstImplementionsActivity target, View source) {
        this.target = target;

        target.firstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'firstContent'", LinearLayout.class);
        target.searchHeaderImage = Utils.findRequiredViewAsType(source, R.id.search_header_image, "field 'searchHeaderImage'", ImageView.class);
        target.searchHeaderTv = Utils.findRequiredViewAsType(source, R.id.search_header_tv, "field 'searchHeaderTv'", EditText.class);
        target.headerBackImage = Utils.findRequiredViewAsType(source, R.id.header_back_image, "field 'headerBackImage'", ImageView.class);
        target.headerCancelTv = Utils.findRequiredViewAsType(source, R.id.header_cancel_tv, "field 'headerCancelTv'", FakeBoldTextView.class);
        target.searchDeleteHistory = Utils.findRequiredViewAsType(source, R.id.search_delete_history, "field 'searchDeleteHistory'", ImageView.class);
        target.mSearchListLayout = Utils.findRequiredViewAsType(source, R.id.search_list_layout, "field 'mSearchListLayout'", LinearLayout.class);
        target.mSearchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'mSearchHistoryFl'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstImplementionsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.firstContent = null;
        target.searchHeaderImage = null;
        target.searchHeaderTv = null;
        target.headerBackImage = null;
        target.headerCancelTv = null;
        target.searchDeleteHistory = null;
        target.mSearchListLayout = null;
        target.mSearchHistoryFl = null;
    }
}
