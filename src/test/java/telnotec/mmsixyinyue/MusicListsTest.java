package telnotec.mmsixyinyue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import base.app.model.ContentItem;
import base.app.util.PlayQueue;
import core.music.SongStore;
import telnotec.mmsixyinyue.fragment.QuickControlsFragment;
import telnotec.mmsixyinyue.services.PlayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicListsTest {

    private PlayService service;

    @Before
    public void setUp() throws Exception {
        PlayQueue.songs = new ArrayList<>();
        DownloadlistActivity.downloadedList.clear();
        service = StartApp.prepareHost();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollBy(0, 100000);
        StartApp.settle();
    }

    @Test
    public void searchListsMatchesTenAPageAndEndsWithTheFooter() throws Exception {
        SearchActivity activity = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("data", "童谣"));
        RecyclerView list = list(activity, R.id.meog);
        assertEquals(10 + 1, count(list));
        assertTrue(texts(list, R.id.tvArtist).get(0).contains("小星星"));
        scrollToEnd(list);
        assertEquals(20 + 1, count(list));
        scrollToEnd(list);
        assertEquals(23 + 1, count(list));
        scrollToEnd(list);
        assertEquals(23 + 1, count(list));
        TextView footer = activity.findViewById(R.id.litludogecha);
        assertEquals("加载完成", footer.getText().toString());
        ((XRecyclerView) list).refresh();
        StartApp.settle();
        assertEquals(10 + 1, count(list));
    }

    @Test
    public void secondLevelTabsListTheirOwnSongs() throws Exception {
        SecFlActivity activity = start(SecFlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SecFlActivity.class).putExtra("titles", new String[]{"经典儿歌", "英文儿歌"}));
        assertEquals("英文儿歌", activity.tabLayout.getTabAt(1).getText().toString());
        RecyclerView first = activity.fragments.get(0).getView().findViewById(R.id.meog);
        assertEquals(10 + 1, count(first));
        ((XRecyclerView) first).refresh();
        StartApp.settle();
        assertEquals(10 + 1, count(first));
        activity.viewPager.setCurrentItem(1);
        StartApp.settle();
        RecyclerView second = activity.fragments.get(1).getView().findViewById(R.id.meog);
        assertEquals(4 + 1, count(second));
        assertEquals("字母歌", texts(second, R.id.teax).get(0));
    }

    @Test
    public void tapInCategoryPlaysAndRecordsTheList() throws Exception {
        threelistActivity activity = start(threelistActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                threelistActivity.class).putExtra("category", "摇篮曲").putExtra("picture", "p.png"));
        RecyclerView list = list(activity, R.id.v_recyclerview);
        assertEquals(4 + 1, count(list));
        ((XRecyclerView) list).refresh();
        StartApp.settle();
        assertEquals(4 + 1, count(list));
        list.getChildAt(1).performClick();
        StartApp.settle();
        assertEquals(1, service.getCurrentIndex());
        assertTrue(service.isPlaying());
        assertEquals(4, PlayQueue.songs.size());
        SongStore store = new SongStore(activity);
        assertEquals(4, store.getRecorded().size());
        assertTrue(store.exists("摇篮曲", PlayQueue.songs.get(1).getContent()));
        assertFalse(store.exists("摇篮曲", PlayQueue.songs.get(0).getContent()));
        store.close();
    }

    @Test
    public void playerBarPlaysPausesWalksTheQueueAndSeeks() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("data", "字母歌")).setup();
        SearchActivity activity = controller.get();
        StartApp.settle();
        QuickControlsFragment bar = activity.controlsFragment;
        bar.getView().findViewById(R.id.play_pause).performClick();
        assertEquals("请选择播放铃声哦", ShadowToast.getTextOfLatestToast());

        list(activity, R.id.meog).getChildAt(0).performClick();
        StartApp.settle();
        assertEquals(PlayQueue.songs.get(0).getContent(), bar.songTitle.getText().toString());
        assertTrue(bar.titleText.getText().toString().matches("00:0\\d/02:30"));

        bar.getView().findViewById(R.id.prev).performClick();
        StartApp.settle();
        assertEquals(PlayQueue.songs.size() - 1, service.getCurrentIndex());
        bar.getView().findViewById(R.id.next).performClick();
        StartApp.settle();
        assertEquals(0, service.getCurrentIndex());

        bar.getView().findViewById(R.id.play_pause).performClick();
        assertFalse(service.isPlaying());
        bar.getView().findViewById(R.id.play_pause).performClick();
        assertTrue(service.isPlaying());

        SeekBar seek = bar.getView().findViewById(R.id.playbar);
        seek.setProgress(60000);
        bar.seekListener.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.getCurrentPosition() >= 60000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95));
        assertEquals(1, service.getCurrentIndex());
        assertEquals(PlayQueue.songs.get(1).getContent(), bar.songTitle.getText().toString());

        controller.pause().stop().destroy();
        assertFalse(bar.updateHandler.hasMessages(1));
    }

    @Test
    public void shareAsksForPermissionFirstThenShares() throws Exception {
        SearchActivity activity = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("data", "字母歌"));
        list(activity, R.id.meog).getChildAt(0).findViewById(R.id.liulilu).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tishiactivity.class.getName(), ask.getComponent().getClassName());

        Tishiactivity tishi = Robolectric.buildActivity(Tishiactivity.class, ask).setup().get();
        tishi.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(tishi.isFinishing());
        Tishiactivity interrupted = Robolectric.buildActivity(Tishiactivity.class, ask).setup().get();
        interrupted.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(interrupted.isFinishing());

        list(activity, R.id.meog).getChildAt(0).findViewById(R.id.liulilu).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(".mp3"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("字母歌"));
    }

    @Test
    public void keptSongsAreListedAndPlayed() throws Exception {
        ContentItem song = new ContentItem(new org.json.JSONObject()
                .put("content", "小星星").put("threefenlei", "童谣").put("yinpin", "http://localhost/1.mp3"));
        SongStore store = new SongStore(RuntimeEnvironment.getApplication());
        store.record(song);
        store.close();
        BendStoreActivity activity = start(BendStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BendStoreActivity.class));
        RecyclerView list = list(activity, R.id.meog);
        assertEquals(1, count(list));
        assertEquals("小星星", texts(list, R.id.teax).get(0));
        list.getChildAt(0).performClick();
        StartApp.settle();
        assertTrue(service.isPlaying());
    }

    @Test
    public void downloadsListTheMp3FilesWithTheirDurations() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DownloadlistActivity missing = start(DownloadlistActivity.class, new Intent(app, DownloadlistActivity.class));
        assertEquals("文件夹不存在", ShadowToast.getTextOfLatestToast());
        missing.finish();

        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        File mp3 = new File(music, "lullaby.mp3");
        new FileOutputStream(mp3).close();
        new FileOutputStream(new File(music, "notes.txt")).close();
        new FileOutputStream(new File(music, "broken.mp3")).close();
        ShadowMediaMetadataRetriever.addMetadata(mp3.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        DownloadlistActivity activity = start(DownloadlistActivity.class, new Intent(app, DownloadlistActivity.class));
        RecyclerView list = list(activity, R.id.meog);
        assertEquals(2, count(list));
        int row = texts(list, R.id.teax).indexOf("lullaby.mp3");
        assertEquals("1时2分5秒", texts(list, R.id.cipian).get(row));
        assertEquals("", texts(list, R.id.cipian).get(1 - row));
        list.getChildAt(row).performClick();
        StartApp.settle();
        assertEquals(mp3.getPath(), PlayQueue.songs.get(row).getYinpin());
        assertTrue(service.isPlaying());
    }
}
