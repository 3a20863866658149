/*
 * Hosts a WebView that opens the configured server host over plain http and lets page video play
 * fullscreen in a separate container. onCreateView builds the WebView and the chrome client, so it
 * must run before handleBackKey or hideCustomView, which use webView and mChromeClient. The chrome
 * client and the back-key handler share mCustomView, mCustomViewCallback and container: showing
 * video fills them and hides the WebView, and hiding it reverses that. The back key first closes
 * fullscreen video, then steps through page history, and with no history left asks whether to
 * quit.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import helper.app.config.ServerConfig;
import web.filter.UrlFilter;

import java.io.IOException;
import java.io.InputStream;

public class HGHKRQTJFragment extends Fragment {
    /**
     * Holds the fullscreen video view and is visible only while mCustomView is set.
     */
    public FrameLayout container;
    /**
     * Non-null exactly while fullscreen video is shown; hasCustomView and the back key rely on
     * this.
     */
    public View mCustomView;
    public String currentUrl;
    public WebChromeClient.CustomViewCallback mCustomViewCallback;
    public FullscreenChromeClient mChromeClient;
    public WebView webView;
    public HGHUQuitDialog mAlertDialog;
    public HGHUVaTabActivity mainActivity;
    public String homeUrl = null;
    /**
     * Set when the back key jumps from a detail page to the first history entry; nothing here
     * clears it.
     */
    public boolean returnToStart;
    public int orientation;
    public int backState;

    public HGHKRQTJFragment() {
        returnToStart = false;
        orientation = 1;
        backState = 1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host is an HGHUVaTabActivity; the inner clients
        // reach the activity through this field.
        mainActivity = (HGHUVaTabActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fm_web, group, false);
        container = view.findViewById(R.id.customViewContainer);
        webView = view.findViewById(R.id.webcontent);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Uses a private app directory for geolocation data, so the fragment must already be
        // attached here.
        webSettings.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Runs after the line above under the same API check, so compatibility mode is the setting
        // that remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start without a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        mChromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(mChromeClient);
        webView.setWebViewClient(new HideScriptWebViewClient(this));
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SamSarah", Context.MODE_PRIVATE);
        Integer.parseInt(sharedPreferences.getString("mCirDialog", "1"));
        // homeUrl keeps the bare host, while the load below adds the http scheme itself.
        homeUrl = ServerConfig.getHost();
        sharedPreferences.getLong("starttime1", 0L);
        webView.loadUrl("http://" + ServerConfig.getHost());
        return view;
    }

    /**
     * Moves page video in and out of container and turns script alerts into toasts.
     */
    public class FullscreenChromeClient extends WebChromeClient{
        public Bitmap mDefaultVideoPoster;
        public View videoLoadingProgressView;

        @Override
        public void onHideCustomView() {
            // Returns without doing anything when no video is shown, so hideCustomView may be
            // called at any time.
            if(mCustomView==null){
                return;
            }else {
                mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mCustomView.setVisibility(View.GONE);
            container.removeView(mCustomView);
            mCustomView=null;
            container.setVisibility(View.GONE);
            // The callback is told only after the view has been removed and the container hidden.
            mCustomViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, JsResult result) {
            // Confirming releases the page script waiting on the alert, and returning true stops
            // WebView from showing its own dialog.
            Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once on first request and cached for later calls.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory
                        .decodeResource(
                                HGHKRQTJFragment.this.getResources(),
                                R.drawable.good);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Nothing here assigns this field, so it stays null unless set from outside.
            return videoLoadingProgressView;
        }

	    @Override
	    public void onReceivedTitle(WebView view, String title) {
	    }  

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {			
            mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            // A second request while one video is shown is refused by reporting it hidden at once,
            // and the existing view stays. The orientation change and the hidden WebView above
            // still apply.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            container.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            container.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * Answers resource requests with a substitute image or an empty response as UrlFilter decides,
	 * and keeps some links from loading.
	 */
	public class RequestWebClient extends WebViewClient {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Matching uses the lowercased URL, which is also what currentUrl records for the last
            // intercepted request.
            url = url.toLowerCase();
            currentUrl = url;
            if (UrlFilter.isReplacedWithImage(mainActivity, url)) {

                InputStream in = null;
                WebResourceResponse response = null;//每个请求各用自己的响应，拦截会在多个线程上同时进行
                try  {
                    in = mainActivity.getAssets().open(UrlFilter.replacementImage);
                    response = new WebResourceResponse("image/png", "UTF-8", in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return response;
            } else if (UrlFilter.isBlocked(mainActivity, url)) {
                // An empty response with no type, encoding or data replaces the blocked resource.
                return new WebResourceResponse(null,null,null);
            } else {
                return super.shouldInterceptRequest(webView, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)  {
            // For these prefixes and schemes, returning true cancels the load and nothing else is
            // opened.
            if (url.startsWith("https://landing.example/wwxx/1207ywsb.html")
                    || url.startsWith("http://www.mirror.example/hmwwxx/")
                    || url.startsWith("alipays:") || url.startsWith("qingtingfm://app:") ) {
                return true;
            }
            // Non-web schemes are handed to other apps
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {

                    // Any failure to start an activity, such as no app for the scheme, is ignored,
                    // and the link counts as handled either way.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            // False lets the WebView load http and https links itself.
            return false;
        }
	}

    public final void showQuitDialog(){
        View alertView = getLayoutInflater().inflate(R.layout.hghu_quit_dialog_logo, null);
        // OK ends the whole process with System.exit(0); Cancel only closes the dialog.
        mAlertDialog = new HGHUQuitDialog(getActivity(), 0, 0, alertView, R.style.dialog, new HGHUQuitDialog.QuitClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.ok:
                        System.exit(0);
                        break;
                    case R.id.cancel:
                        mAlertDialog.cancel();
                        break;
                    default:
                        break;
                }
            }
        });
        // Back or an outside tap cannot close it, so only the buttons do.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void hideCustomView(){
        mChromeClient.onHideCustomView();
    }
    public boolean hasCustomView(){
        return (mCustomView !=null);
    }
    /**
     * Returns true whenever the key is the back key, because every branch consumes it; any other
     * key returns false.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(hasCustomView()){
                hideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                String currentUrl;
                backState=1;
                // When the WebView is hidden, the key is consumed without navigating.
                if (webView.getVisibility() != View.GONE) {
                    WebBackForwardList history = webView.copyBackForwardList();
                    int currentIndex = history.getCurrentIndex();
                    WebHistoryItem item = history.getItemAtIndex(currentIndex);
                    currentUrl = item.getUrl();
                    // On video detail pages jump back to the first page of the history instead of one step
                    if (currentUrl.contains("tv.cctv.com/v/v3") || currentUrl.contains("tv.cctv.com/v/vs5")||(currentUrl.contains("msite/prd/detail.html"))) {
                        returnToStart = true;
                        item = history.getItemAtIndex(0);
                        currentUrl = item.getUrl();
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.goBack();
                    }
                }
                return true;
            }
            // With no history to go back to, the quit dialog is shown.
            showQuitDialog();
            return true;
        }
        return false;
    }
}
