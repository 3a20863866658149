/*
 * Base screen that adds a QuickControlsFragment when created and can bind to PlayService. On
 * connection it keeps the service, registers playbackListener and moves the controls to the
 * service's current index; later track changes reach the fragment through updateProgress, and
 * playback starts refresh its title. bindState records whether unbindPlayService has a binding to
 * release.
 */
package telnotec.mmsixyinyue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import telnotec.mmsixyinyue.fragment.QuickControlsFragment;
import telnotec.mmsixyinyue.services.PlayService;

public class BaseActivity extends FragmentActivity {
    public PlayService playService;
    public Intent serviceIntent;
    public int bindState = 0; //0 为未绑定 ，1 为绑定
    public ServiceConnection serviceConnection = new ServiceConnection() { //当连接上这个服务的时候会执行这个方法
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playService = ((PlayService.PlayBinder) service).getService(); //因为自定义了一个Binder在里面了，所以要转换成自己的Binder，
            playService.setListener(playbackListener);
            bindState = 1;
            // Relies on controlsFragment already existing; the subclasses shown bind in onResume,
            // after onCreate has added it.
            updateProgress(playService.getCurrentIndex());
        } //当这个服务退出的时候会执行这个方法

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playService = null;
        }
    };

    public void bindPlayService() {//绑定播放服务
        serviceIntent = new Intent(this, PlayService.class);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindPlayService() {//当你进入这个方法，他回去判断这个是否为空，如果不为空，而且是已经绑定了的才会去解绑，如果为空的话就不解绑
        // bindState keeps unbindService from being called on a connection that is not bound, which
        // the platform rejects with an exception.
        if (serviceConnection != null && bindState == 1) {
            unbindService(serviceConnection);
            bindState = 0;
        }
    }

    public ProgressBar progressBar;
    public LinearLayout linearLayout;

    public PlayService.PlaybackListener playbackListener = new PlayService.PlaybackListener() {
        @Override
        public void onTrackChanged(int index) {
            updateProgress(index);
        }

        @Override
        public void onPlayStarted() {

            if (controlsFragment != null)
                controlsFragment.updateTitle();
        }
    };
    public void updateProgress(int position) {
        // Negative indexes are dropped before reaching the fragment.
        if (position < 0)
            return;
        controlsFragment.playIndex(position);
    }
    public QuickControlsFragment controlsFragment;
    public void addControlsFragment(boolean isFirst) { //向布局文件中添加Fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        controlsFragment = QuickControlsFragment.newInstance();
        transaction.add(R.id.home_track_fragment_container,
                controlsFragment);
        transaction.commit();
        // Runs the commit at once so controlsFragment is attached before this method returns
        // rather than later on the main loop.
        fm.executePendingTransactions();
    }

    public void showControls() {
        addControlsFragment(false);
    }

    public void setProgressVisible(boolean visible) {
        // The view is looked up on every call, so this works only once a content view containing
        // R.id.progressbar is set.
        progressBar = findViewById(R.id.progressbar);
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass gets the controls fragment as part of super.onCreate.
        showControls();
    }

    public void setContentVisible(boolean visible) {
        linearLayout = findViewById(R.id.banner_container);
        if (visible) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
