package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import base.app.model.ContentItem;
import base.app.util.PlayQueue;
import core.music.SongStore;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.R;

// The songs kept on this device (SongStore's record); a tap queues them and plays that one.
public class BendStoreFragment extends LazyloadFragment {
    public XRecyclerView recyclerView;
    public List<ContentItem> songs = new ArrayList<>();

    public List<ContentItem> loadSongs() {
        SongStore store = new SongStore(getActivity());
        try {
            return store.getRecorded();
        } finally {
            store.close();
        }
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.meog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CommonAdapter<ContentItem>(getActivity(), R.layout.item, songs) {
            @Override
            public void convert(ViewHolder holder, ContentItem song, final int position) {
                holder.setText(R.id.teax, song.getContent());
                holder.setText(R.id.tvArtist, song.getThreefenlei());
                holder.setText(R.id.cipian, song.getShijian());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayQueue.setQueue(songs);
                        if (activity.playService != null) {
                            activity.playService.play(position);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void lazyLoad() {
        songs.clear();
        songs.addAll(loadSongs());
        recyclerView.getAdapter().notifyDataSetChanged();
        activity.setContentVisible(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }
}
