/*
 * Drives a compact playback bar against the host activity's playService and the shared PlayQueue.
 * Buttons route through onClick, which checks connectivity and a non-empty queue before pausing,
 * resuming or skipping; resuming goes through playIndex, which sets the seek bar range and
 * play/pause icon and then calls refreshUi. refreshUi either starts a self-repeating handler loop
 * that redraws elapsed/total time and seek position every 300 ms, or stops that loop when nothing
 * is playing. The service is bound in onStart only for one host class but unbound in every onStop,
 * and the fragment instance is retained across configuration changes.
 */
package telnotec.mmsixyinyue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.app.util.PlayQueue;
import app.core.util.NetworkUtil;
import app.core.util.TimeFormatter;

import telnotec.mmsixyinyue.BaseActivity;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.circle.FocusTextView;
import telnotec.mmsixyinyue.services.PlayService;

/**
 *  Fragment with the quick playback controls: play/pause, next, previous and a seek bar.
 */
public class QuickControlsFragment extends Fragment implements View.OnClickListener {

    /**
     * Code the refresh loop posts to itself; stopUpdates removes pending messages by this code.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;
    public TextView titleText;
    public ImageView nextButton;
    public ImageView playPauseButton;
    public ImageView prevButton;
    public FocusTextView songTitle;
    public RelativeLayout controlPanel;
    /**
     * Set in onAttach; every playback call goes through its playService field, which is checked
     * for null each time.
     */
    public BaseActivity activity;

    public boolean paused;
    public SeekBar progressBar;

    /**
     * Each MSG_UPDATE_PROGRESS redraws progress, and refreshProgress posts the next one, so the
     * loop continues until a tick is removed or not rescheduled.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    refreshProgress();
            }
            super.handleMessage(msg);
        }
    };
    public static QuickControlsFragment newInstance() {
        QuickControlsFragment f = new QuickControlsFragment();
        return f;
    }
    public QuickControlsFragment() {
    }

    public void stopUpdates() {
        updateHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * scroll current play music title text.
     */
    public void updateTitle() {


        // The title is taken from PlayQueue.songs at the service's currentIndex, so the queue and
        // the service's index must refer to the same list.
        if (!PlayQueue.songs.isEmpty() && this.activity.playService != null) {
            songTitle.setText(PlayQueue.songs.get(activity.playService.currentIndex).getContent());
        }

    }
    /**
     * Hook called before a track is played; does nothing.
     */
    public final void onTrackChanged(int index) {
    }

    /**
     * play the specify index music
     * @param index the index will be playing
     */
    public void playIndex(int index) {

        // A negative index or an empty queue leaves the controls unchanged; otherwise index only
        // reaches onTrackChanged.
        if (PlayQueue.songs.isEmpty() || index < 0)
            return;

        if (activity.playService != null) {
            // The max is in the same units as getCurrentPosition, which refreshProgress feeds to
            // setProgress and the seek listener passes to seekTo.
            progressBar.setMax(activity.playService.getDuration());
        }

        onTrackChanged(index);
        if (activity.playService != null) {
            if (activity.playService.isPlaying()) {
                playPauseButton.setImageResource(
                         android.R.drawable.ic_media_pause);
            } else {
                playPauseButton.setImageResource(
                         android.R.drawable.ic_media_play);
            }
        }
        refreshUi();
    }

    /**
     * Refresh the time text and the song play progress, again every 300 ms.
     */
    public void refreshProgress() {

        // Clearing first keeps at most one tick pending, even when this runs from playIndex while
        // the loop is already going.
        stopUpdates();

        if (activity.playService != null) {

            String progress = TimeFormatter.format(activity.playService.getCurrentPosition());
            String duration = TimeFormatter.format(activity.playService.getDuration());
            titleText.setText(progress + "/" + duration);

            progressBar.setProgress(activity.playService.getCurrentPosition());
            // Rescheduled only while playService is non-null, so once it becomes null the loop
            // ends after this tick.
            updateHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 300);
        }

    }

    /**
     * If pause, then stop refresh Controls view.
     */

    public void refreshUi() {
        if (activity.playService != null) {
            if (activity.playService.isPlaying()) {
                // The max is read from the current track before the loop starts, so the seek bar
                // scale matches the playing song.
                progressBar.setMax(activity.playService.getDuration());
                refreshProgress();
            } else {
                stopUpdates();
            }
        }
        updateTitle();
    }

    @Override
    public void onAttach(Activity attached) {
        super.onAttach(attached);
        // The cast requires every host activity to extend BaseActivity; with a retained instance
        // this reassigns activity after each recreation.
        this.activity = (BaseActivity) getActivity();

    }

    @Override
    public void onClick(View view) {

        // Both checks run before the view id is read, so every control, including the panel, shows
        // the same toast when offline or when the queue is empty.
        if (!NetworkUtil.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PlayQueue.songs.isEmpty()) {
            Toast.makeText(activity, "请选择播放铃声哦", Toast.LENGTH_SHORT).show();
            return;
        }

        // controlPanel also uses this listener but has no case here, so a tap on it that passes
        // the checks does nothing.
        switch (view.getId()) {
            case R.id.play_pause:
                if (activity.playService != null) {
                    if (activity.playService.isPlaying()) {
                        activity.playService.pause();
                        playPauseButton.setImageResource(
                                android.R.drawable.ic_media_play);
                    } else {
                        // resume returns an index that playIndex uses to refresh the icon, the
                        // seek range and the progress loop.
                        playIndex(activity.playService.resume());
                    }
                }
                break;
            case R.id.next:
                if (activity.playService != null) {
                    activity.playService.playNext();
                }
                break;
            case R.id.prev:
                if (activity.playService != null) {
                    activity.playService.playPrevious();
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object outlives activity recreation, so onAttach must reassign activity and
        // onCreateView binds the new views to these fields.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dj_controls, container, false);
        // find the title text:
        titleText = rootView.findViewById(R.id.time);
        nextButton = rootView.findViewById(R.id.next);
        playPauseButton = rootView.findViewById(R.id.play_pause);
        prevButton = rootView.findViewById(R.id.prev);
        songTitle = rootView.findViewById(R.id.textplay);
        controlPanel = rootView.findViewById(R.id.playcontrol);

        progressBar = rootView.findViewById(R.id.playbar);
        progressBar.setOnSeekBarChangeListener(seekListener);
        nextButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        controlPanel.setOnClickListener(this);
        refreshUi();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        stopUpdates();//视图已销毁，不再刷新进度；新视图创建时会重新开始
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding depends on the host's class name; for other hosts this fragment leaves binding
        // to the activity.
        if (getActivity().getClass().getName().
                contains("FirstImplementionsActivity"))
            activity.bindPlayService();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinds on every stop, including for hosts that this fragment did not bind in onStart.
        activity.unbindPlayService();
    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent only when the drag ends, not for each progress change, using the
            // units set by setMax.
            int pos = seekBar.getProgress();
            if (activity.playService != null) {
                activity.playService.seekTo(pos);
            }
        }
    };
}
