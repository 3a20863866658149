/*
 * Background thread started by a row click. It hands the fragment's songs list to PlayQueue and,
 * if the host activity's playService exists, plays the clicked position and records it as
 * currentIndex.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import base.app.util.PlayQueue;

public class PlayThread extends Thread {
    public final HolderClickListener holderClickListener;

    public PlayThread(HolderClickListener holderClickListener) {
        this.holderClickListener=holderClickListener;
    }

    @Override
    public void run() {
        PlayQueue.setQueue(holderClickListener.songAdapter.fragment.songs);//这里把list传递给正在播放队列
        // With no service the queue is still set, but nothing plays.
        if (holderClickListener.songAdapter.fragment.activity.playService != null) {
            holderClickListener.songAdapter.fragment.activity.playService.play(holderClickListener.position);
            holderClickListener.songAdapter.fragment.activity.playService.currentIndex=holderClickListener.position;
        }
    }
}
