package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.data.ArticleItem;
import app.core.util.Analytics;
import shared.core.FavoriteStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EssaysTest {

    @Before
    public void setUp() throws Exception {
        Analytics.record("cur_search", "0");
        Analytics.record("cur_nianji", "");
        StartApp.prepareHost();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        StartApp.settle();
        return activity;
    }

    private static void scrollToEnd(ListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        StartApp.settle();
    }

    private static ArticleItem essay(String title) throws Exception {
        return new ArticleItem(new JSONObject().put("biaoti", title).put("zuowen", title + "的正文").put("fenlei", "写人"));
    }

    private static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchListsMatchingEssaysAndOpensOne() throws Exception {
        Autolistactivity activity = start(Autolistactivity.class, new Intent().putExtra("neirong", "春"));
        assertEquals(4, activity.items.size());
        for (ArticleItem item : activity.items) {
            assertTrue((item.getZuowen() + item.getNianji()).contains("春"));
        }
        shadowOf(activity.listView).performItemClick(0);
        ArticleItem opened = (ArticleItem) opened(activity).getSerializableExtra("zuowen");
        assertEquals(activity.items.get(0).getBiaoti(), opened.getBiaoti());
    }

    @Test
    public void categoryListsTenAPageThenTheRest() throws Exception {
        Analytics.record("cur_search", "3");
        Autolistactivity activity = start(Autolistactivity.class, new Intent().putExtra("fenlei", "写景"));
        assertEquals(10, activity.items.size());
        scrollToEnd(activity.listView);
        assertEquals(14, activity.items.size());
        scrollToEnd(activity.listView);
        assertEquals(14, activity.items.size());
        for (ArticleItem item : activity.items) {
            assertEquals("写景", item.getFenlei());
        }
    }

    @Test
    public void favouritesListAndReloadWhenAnEssayComesBack() throws Exception {
        FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
        store.add(essay("我的妈妈"));
        store.add(essay("我的爸爸"));
        Analytics.record("cur_search", "2");
        Autolistactivity activity = start(Autolistactivity.class, new Intent());
        assertEquals(2, activity.items.size());

        shadowOf(activity.listView).performItemClick(1);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        Zwcontentactivity essay = Robolectric.buildActivity(Zwcontentactivity.class, open).setup().get();
        ((CheckBox) essay.findViewById(R.id.zw_favorite)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(essay).getResultCode());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(1, activity.items.size());
        assertEquals("我的妈妈", activity.items.get(0).getBiaoti());
        store.close();
    }

    @Test
    public void essayShowsItsTextAndTogglesTheFavourite() throws Exception {
        Zwcontentactivity activity = start(Zwcontentactivity.class, new Intent().putExtra("zuowen", essay("春天来了")));
        assertEquals("春天来了", ((TextView) activity.findViewById(R.id.zw_title)).getText().toString());
        assertEquals("春天来了的正文", ((TextView) activity.findViewById(R.id.zw_text)).getText().toString());
        CheckBox favourite = activity.findViewById(R.id.zw_favorite);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        assertEquals("春天来了", activity.store.query(0, 10).get(0).getBiaoti());
        favourite.performClick();
        assertTrue(activity.store.query(0, 10).isEmpty());
    }

    @Test
    public void gradeListsItsEssaysPageByPage() throws Exception {
        Analytics.record("cur_nianji", "二年级");
        ShouChangActivity activity = start(ShouChangActivity.class, new Intent());
        assertEquals(10, activity.items.size());
        scrollToEnd(activity.listView);
        assertEquals(12, activity.items.size());
        for (ArticleItem item : activity.items) {
            assertEquals("二年级", item.getNianji());
        }
    }

    @Test
    public void categoryGridOpensAnEssay() throws Exception {
        gridviewactivity activity = start(gridviewactivity.class, new Intent().putExtra("fenleitext", "童话"));
        GridView grid = activity.gridView;
        assertEquals(4, grid.getAdapter().getCount());
        shadowOf(grid).populateItems();
        assertEquals(activity.items.get(0).getBiaoti(),
                ((TextView) grid.getChildAt(0).findViewById(R.id.itemNameList)).getText().toString());
        shadowOf(grid).performItemClick(2);
        assertEquals(activity.items.get(2).getBiaoti(),
                ((ArticleItem) opened(activity).getSerializableExtra("zuowen")).getBiaoti());
    }

    @Test
    public void galleryShowsTheRecordsOfItsCategoryAndCentresTheTappedItem() throws Exception {
        SubFenLeiActivity activity = start(SubFenLeiActivity.class, new Intent().putExtra("position", 1));
        ViewPager pager = activity.findViewById(R.id.view_pager1);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < activity.items.size(); i++) {
            assertEquals(1, activity.items.get(i).getFenlei());
        }
        LinearLayout strip = activity.scrollView.getLinear();
        assertEquals(15, strip.getChildCount());
        strip.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, strip.getChildAt(5).findViewById(R.id.hs_icon).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(4).findViewById(R.id.hs_icon).getVisibility());
    }

    @Test
    public void feedbackThanksAndCloses() throws Exception {
        FeedBack activity = start(FeedBack.class, new Intent());
        activity.feedbackInput.setText("多一些儿歌");
        activity.findViewById(R.id.submit_feedback_btn).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
