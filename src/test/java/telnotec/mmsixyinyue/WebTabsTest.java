package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import helper.app.config.ServerConfig;
import web.filter.UrlFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void privacyDialogAgreeOpensTabsAndIsRemembered() {
        ShenHeRSplashActivity splash = Robolectric.setupActivity(ShenHeRSplashActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yinsi_agree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(HGHUVaTabActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ShenHeRSplashActivity again = Robolectric.setupActivity(ShenHeRSplashActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(HGHUVaTabActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyDialogDisagreeClosesWithoutConsent() {
        ShenHeRSplashActivity splash = Robolectric.setupActivity(ShenHeRSplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yinsi_noAgree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("1", splash.getSharedPreferences("SamSarah", Context.MODE_PRIVATE).getString("name", "1"));
    }

    private static HGHUVaTabActivity tabs(int tab) {
        HGHUVaTabActivity activity = Robolectric.setupActivity(HGHUVaTabActivity.class);
        activity.tabHost.setCurrentTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment current(HGHUVaTabActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(activity.tabHost.getCurrentTabTag());
    }

    private static WebView webView(Fragment fragment) {
        return fragment.getView().findViewById(fragment instanceof HGHDongmanFragment ? R.id.webLoad : R.id.webcontent);
    }

    @Test
    public void eachTabLoadsTheHostAndShowsThePageWhenFinished() {
        for (int tab = 0; tab < 3; tab++) {
            HGHUVaTabActivity activity = tabs(tab);
            Fragment fragment = current(activity);
            assertEquals(HGHUVaTabActivity.TABS[tab], fragment.getClass());
            WebView web = webView(fragment);
            assertEquals("http://" + ServerConfig.getHost(), shadowOf(web).getLastLoadedUrl());
            WebViewClient client = shadowOf(web).getWebViewClient();
            activity.headerView.setVisibility(View.GONE);
            client.onPageFinished(web, "http://" + ServerConfig.getHost());
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.VISIBLE, activity.headerView.getVisibility());
            client.onReceivedError(web, -2, "down", "http://" + ServerConfig.getHost());
            assertEquals(View.GONE, web.getVisibility());
            final boolean[] cancelled = {false};
            client.onReceivedSslError(web, new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            }, null);
            assertTrue(cancelled[0]);
        }
    }

    @Test
    public void firstTabRunsItsPageScript() {
        WebView web = webView(current(tabs(0)));
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://" + ServerConfig.getHost());
        assertEquals("javascript:setInterval(hideOtherinit,100);", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void requestsAreBlockedReplacedOrPassedThrough() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(UrlFilter.isBlocked(context, "http://pos.baidu.com/s?x=1"));
        assertFalse(UrlFilter.isBlocked(context, "http://" + ServerConfig.getHost() + "/songs"));
        assertTrue(UrlFilter.isReplacedWithImage(context, "http://site/download_app/banner.png"));
        for (int tab = 0; tab < 3; tab++) {
            WebView web = webView(current(tabs(tab)));
            WebViewClient client = shadowOf(web).getWebViewClient();
            WebResourceResponse blocked = client.shouldInterceptRequest(web, "http://POS.baidu.com/s");
            assertNull(blocked.getData());
            WebResourceResponse image = client.shouldInterceptRequest(web, "http://site/download_app/a.png");
            assertEquals("image/png", image.getMimeType());
            assertTrue(image.getData().read() >= 0);
            assertNull(client.shouldInterceptRequest(web, "http://" + ServerConfig.getHost() + "/page"));
        }
    }

    @Test
    public void fullscreenVideoTurnsLandscapeAndBackLeavesIt() {
        for (int tab = 0; tab < 3; tab++) {
            HGHUVaTabActivity activity = tabs(tab);
            WebView web = webView(current(activity));
            WebChromeClient chrome = shadowOf(web).getWebChromeClient();
            View video = new View(activity);
            final boolean[] hidden = {false};
            chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    hidden[0] = true;
                }
            });
            View container = (View) video.getParent();
            assertNotNull(container);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(View.GONE, web.getVisibility());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            assertNull(video.getParent());
            assertTrue(hidden[0]);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        }
    }

    @Test
    public void backStepsThroughHistoryThenAsksToQuit() {
        for (int tab = 0; tab < 3; tab++) {
            HGHUVaTabActivity activity = tabs(tab);
            WebView web = webView(current(activity));
            shadowOf(web).pushEntryToHistory("http://" + ServerConfig.getHost());
            shadowOf(web).pushEntryToHistory("http://" + ServerConfig.getHost() + "/page");
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            assertEquals(1, shadowOf(web).getGoBackInvocations());

            shadowOf(web).pushEntryToHistory("http://tv.cctv.com/v/v3/detail.html");
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            assertEquals("http://" + ServerConfig.getHost(), shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, shadowOf(web).getLastLoadedUrl(), false);
            assertTrue(shadowOf(web).wasClearHistoryCalled());

            ShadowDialog.reset();
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            android.app.Dialog quit = ShadowDialog.getLatestDialog();
            assertTrue(quit.isShowing());
            int cancel = tab == 0 ? R.id.back_listen_btn : tab == 1 ? R.id.cancel : R.id.btnNo;
            quit.findViewById(cancel).performClick();
            assertFalse(quit.isShowing());
        }
    }
}
