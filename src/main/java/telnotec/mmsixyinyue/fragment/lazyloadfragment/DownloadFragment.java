package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import base.app.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.DownloadlistActivity;

// The .mp3 files found in the Music folder, listed and played like the songs kept on this device.
public class DownloadFragment extends BendStoreFragment {
    @Override
    public List<ContentItem> loadSongs() {
        return new ArrayList<>(DownloadlistActivity.downloadedList);
    }
}
