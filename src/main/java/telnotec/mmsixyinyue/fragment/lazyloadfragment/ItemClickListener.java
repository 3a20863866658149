/*
 * Handles taps on a row's liulilu control. It reads the stored permission through the adapter,
 * then either opens Tishiactivity with the song's yinpin and threefenlei values or shares those
 * same two values through ShareHelper.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.content.Intent;
import android.view.View;

import base.app.util.ShareHelper;

import telnotec.mmsixyinyue.Tishiactivity;

public class ItemClickListener implements View.OnClickListener {
    public final SongAdapter songAdapter;
    public final int position;

    public ItemClickListener(SongAdapter songAdapter, int position) {
        this.songAdapter=songAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // Only a stored value of 0, which is also the default when nothing is saved, opens the
        // activity; any other number shares. The position used is the one captured when the row
        // was bound.
        if (songAdapter.getPermission() == 0) {
            Intent intent = new Intent(songAdapter.fragment.activity, Tishiactivity.class);
            intent.putExtra("yinpin", songAdapter.fragment.songs.get(position).getYinpin());
            intent.putExtra("content", songAdapter.fragment.songs.get(position).getThreefenlei());
            songAdapter.fragment.activity.startActivity(intent);

        } else {
            new ShareHelper(songAdapter.fragment.getContext()).share(songAdapter.fragment.songs.get(position).getYinpin(),
                    songAdapter.fragment.songs.get(position).getThreefenlei());
        }
    }
}
