package telnotec.mmsixyinyue.ryryclyview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// A RecyclerView holder that inflates its own layout; subclasses show an item in bind.
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int layoutId, ViewGroup parent, int itemType) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void bind(T data, int position) {
    }
}
