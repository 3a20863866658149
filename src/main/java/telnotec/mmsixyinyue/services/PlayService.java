package telnotec.mmsixyinyue.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import base.app.util.PlayQueue;

import java.io.IOException;

// Plays the songs of PlayQueue; its listener hears of each track that starts, on the main thread.
public class PlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public interface PlaybackListener {
        void onTrackChanged(int index);

        void onPlayStarted();
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    public int currentIndex;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlayBinder binder = new PlayBinder();
    private MediaPlayer mediaPlayer;
    private PlaybackListener listener;
    private boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void play(final int index) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    play(index);
                }
            });
            return;
        }
        if (PlayQueue.songs.isEmpty()) {
            return;
        }
        currentIndex = index;
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(PlayQueue.songs.get(index).getYinpin());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        player.start();
        if (listener != null) {
            listener.onTrackChanged(currentIndex);
            listener.onPlayStarted();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        playNext();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public int resume() {
        if (prepared) {
            mediaPlayer.start();
        } else {
            play(currentIndex);
        }
        return currentIndex;
    }

    public void playNext() {
        play((currentIndex + 1) % PlayQueue.songs.size());
    }

    public void playPrevious() {
        play((currentIndex - 1 + PlayQueue.songs.size()) % PlayQueue.songs.size());
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }
}
