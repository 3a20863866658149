package telnotec.mmsixyinyue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

// A ListView that asks its callback for more when its last row comes into view, once until loadComplete().
public class AutoRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface RefreshCallBack {
        void onRefresh();
    }

    private RefreshCallBack callBack;
    private boolean loading;
    private int requestedAt;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // asks once for each length of the list: a page that brought nothing is not asked for again
        if (callBack != null && !loading && totalItemCount != requestedAt
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            requestedAt = totalItemCount;
            callBack.onRefresh();
        }
    }
}
