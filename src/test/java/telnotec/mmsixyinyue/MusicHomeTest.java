package telnotec.mmsixyinyue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.ImageLabelAdapter;
import app.adapter.ImageTextAdapter;
import app.adapter.NoticeAdapter;
import app.adapter.RankAdapter;
import app.core.tab.MainTab;
import base.app.model.ContentItem;
import telnotec.mmsixyinyue.fragment.QimengTabFragment;
import telnotec.mmsixyinyue.fragment.RyHomeTabFragment;
import telnotec.mmsixyinyue.fragment.SubFLFragment;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.ThreeMitemFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicHomeTest {

    private FirstImplementionsActivity home;

    @Before
    public void setUp() throws Exception {
        StartApp.prepareHost();
        FirstImplementionsActivity.exitPrompted = false;
        home = open();
    }

    private static FirstImplementionsActivity open() throws Exception {
        FirstImplementionsActivity activity = Robolectric.buildActivity(FirstImplementionsActivity.class).setup().get();
        StartApp.settle();
        return activity;
    }

    private Fragment tab(int i) throws Exception {
        home.tabHost.setCurrentTab(i);
        StartApp.settle();
        return home.getSupportFragmentManager().findFragmentByTag(home.tabHost.getCurrentTabTag());
    }

    private void search(String text) {
        home.searchHeaderTv.setText(text);
        home.searchHeaderImage.performClick();
    }

    private static String next(android.app.Activity activity, String extra) {
        return shadowOf(activity).getNextStartedActivity().getStringExtra(extra);
    }

    private boolean back() {
        return home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsWithTheFiveTabsThePlayerBarAndTheSearchHeader() throws Exception {
        for (MainTab t : MainTab.values()) {
            assertEquals(t.getCla(), tab(t.ordinal()).getClass());
            assertEquals(t.getName(), home.tabHost.getCurrentTabTag());
        }
        assertTrue(home.controlsFragment.getView().getParent() == home.findViewById(R.id.home_track_fragment_container));
        assertEquals(View.VISIBLE, home.searchHeaderTv.getVisibility());
        assertEquals(View.GONE, home.headerCancelTv.getVisibility());
    }

    @Test
    public void searchModeEmptyHintHistoryTagsAndClearing() throws Exception {
        home.searchHeaderTv.performClick();
        assertEquals(1, home.searchMode);
        assertEquals(View.GONE, home.firstContent.getVisibility());
        search("");
        assertEquals(home.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        search("小星星");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("小星星", intent.getStringExtra("data"));
        back();
        assertEquals(0, home.searchMode);
        assertEquals(View.VISIBLE, home.firstContent.getVisibility());

        home = open();
        home.mSearchHistoryFl.getChildAt(0).performClick();
        assertEquals("小星星", home.searchHeaderTv.getText().toString());
        home.searchDeleteHistory.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals(0, home.mSearchHistoryFl.getChildCount());
        assertTrue(home.historyStore.getDataList("tagSearchHistory").isEmpty());
    }

    @Test
    public void historyKeepsTenNewestFirstAndMovesARepeatToTheFront() throws Exception {
        for (int i = 0; i <= 10; i++) {
            search("q" + i);
        }
        search("q5");
        home = open();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < home.mSearchHistoryFl.getChildCount(); i++) {
            shown.add(((TextView) home.mSearchHistoryFl.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("q5", "q10", "q9", "q8", "q7", "q6", "q4", "q3", "q2", "q1"), shown);
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() throws Exception {
        assertTrue(back());
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeTabShowsTheHomeSongsInRowsByFenye() throws Exception {
        RyHomeTabFragment fragment = (RyHomeTabFragment) tab(0);
        RecyclerView rows = fragment.rootView.findViewById(R.id.recycler_view_ok);
        RyHomeTabFragment.RowHolder first = (RyHomeTabFragment.RowHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals(LinearLayoutManager.HORIZONTAL,
                ((LinearLayoutManager) first.recyclerView.getLayoutManager()).getOrientation());
        assertEquals(4, first.items.size());
        for (ContentItem song : first.items) {
            assertEquals(0, song.getFenye());
        }
        rows.scrollToPosition(2);
        StartApp.settle();
        for (int row = 1; row <= 2; row++) {
            RyHomeTabFragment.GridHolder grid = (RyHomeTabFragment.GridHolder) rows.findViewHolderForAdapterPosition(row);
            assertEquals(3, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());
            assertEquals(3, grid.items.size());
            for (ContentItem song : grid.items) {
                assertEquals(row, song.getFenye());
            }
        }
    }

    @Test
    public void qimengTabSearchesAndOpensACategory() throws Exception {
        QimengTabFragment fragment = (QimengTabFragment) tab(1);
        assertEquals(10, fragment.gridView.getAdapter().getCount());
        assertEquals("话题", fragment.statusText.getText().toString());
        fragment.searchBar.performClick();
        assertEquals(home.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        fragment.searchInput.setText("春天");
        fragment.searchBar.performClick();
        assertEquals("春天", next(home, "neirong"));
        View cell = fragment.gridView.getAdapter().getView(2, null, fragment.gridView);
        assertEquals(fragment.items.get(2).getFenlei(), ((TextView) cell.findViewById(R.id.mtext)).getText().toString());
        fragment.gridView.performItemClick(cell, 2, 2);
        assertEquals(fragment.items.get(2).getFenlei(), next(home, "fenleitext"));
    }

    @Test
    public void otherTabsShowTheirGridsListAndPage() throws Exception {
        TuijianFragment tuijian = (TuijianFragment) tab(2);
        for (GridView grid : new GridView[]{tuijian.firstGrid, tuijian.secondGrid, tuijian.thirdGrid}) {
            assertEquals(6, grid.getAdapter().getCount());
            View cell = grid.getAdapter().getView(0, null, grid);
            assertEquals("捕鱼歌", ((TextView) cell.findViewById(R.id.mitemNameGrid)).getText().toString());
        }
        ListView list = ((SubFLFragment) tab(3)).listView;
        assertTrue(list.getAdapter() instanceof RankAdapter);
        assertTrue(tab(4).getView() != null);
    }

    @Test
    public void unusedAdaptersAndViewsInflateAndWork() throws Exception {
        HashMap<String, String> item = new HashMap<>();
        item.put("titles", "捕鱼歌");
        item.put("fenlei", "儿歌");
        item.put("content", "小星星");
        ArrayList<HashMap> items = new ArrayList<>(Arrays.asList(item, item));
        for (BaseAdapter a : new BaseAdapter[]{new CategoryAdapter(home, items), new ImageLabelAdapter(home, items),
                new ImageTextAdapter(home, items)}) {
            assertEquals("儿歌", ((TextView) a.getView(0, null, null).findViewById(R.id.mtext)).getText().toString());
        }
        View notice = new NoticeAdapter(home, items).getView(0, null, null);
        assertEquals("小星星", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        RankAdapter rank = new RankAdapter(home, items, 0);
        View row = rank.getView(1, null, null);
        assertEquals("2", ((TextView) row.findViewById(R.id.shuzView)).getText().toString());
        View redrawn = rank.getView(1, null, null);
        for (View r : new View[]{row, redrawn}) {
            assertEquals(rank.backgrounds[2], shadowOf(r.findViewById(R.id.shuzView).getBackground()).getCreatedFromResId());
        }
        assertEquals("捕鱼歌", ((TextView) row.findViewById(R.id.itemNameList)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.Gengduo).getVisibility());

        CeshiView ceshi = new CeshiView(home);
        ceshi.searchIcon.performClick();
        assertEquals(View.VISIBLE, ceshi.searchEdit.getVisibility());
        ceshi.searchIcon.performClick();
        assertEquals(View.GONE, ceshi.searchEdit.getVisibility());
        String[] searched = new String[1];
        ceshi.setOnSearchListener(q -> searched[0] = q);
        ceshi.searchEdit.setText("小星星");
        ceshi.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("小星星", searched[0]);

        ThreeMitemFragment three = new ThreeMitemFragment();
        three.dataSource = () -> Arrays.asList("一", "二", "三", "四");
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class,
                new Intent(home, SearchActivity.class).putExtra("data", "字母歌")).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, three).commitNow();
        three.setUserVisibleHint(true);
        StartApp.settle();
        assertEquals(4, three.adapter.getItemCount());
        assertEquals("四", ((TextView) three.recyclerView.findViewHolderForAdapterPosition(3).itemView).getText().toString());
    }
}
