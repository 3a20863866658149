/*
 * Row click handler that keeps its adapter and bound position, then hands itself to a new
 * PlayThread so playback is started off the UI thread.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.view.View;

public class HolderClickListener implements View.OnClickListener {
    public final SongAdapter songAdapter;
    public final int position;

    public HolderClickListener(SongAdapter songAdapter, int position) {

        this.songAdapter=songAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        new PlayThread(this).start();

    }
}
