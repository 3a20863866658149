package telnotec.mmsixyinyue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import helper.web.UrlFilter;

import java.io.IOException;
import java.io.InputStream;

// Full-screen video chrome client and request-intercepting web client of this fragment.
// These helpers are defined elsewhere in the class and are used here:
//   public static WebView getWebView(HGHKRQTJFragment fragment)
//   public static HGHUVaTabActivity getHostActivity(HGHKRQTJFragment fragment)
//   public static Boolean getEnabled(HGHKRQTJFragment fragment)
//   public static View getCustomView(HGHKRQTJFragment fragment)
//   public static View setCustomView(HGHKRQTJFragment fragment, View view)
//   public static FrameLayout getContainer(HGHKRQTJFragment fragment)
//   public static WebChromeClient.CustomViewCallback setCustomViewCallback(HGHKRQTJFragment fragment, WebChromeClient.CustomViewCallback callback)
public class HGHKRQTJFragment extends Fragment {

    public FrameLayout fullscreenContainer;
    public View customView;
    public String currentUrl;
    public FullscreenChromeClient chromeClient;
    public WebView webView;
    public HGHUQuitDialog quitDialog;
    public boolean loaded;
    public int backState;
    public Boolean enabled;
	
	public class FullscreenChromeClient extends WebChromeClient {
	    @Override
	    public void onReceivedTitle(WebView view, String title) {
	    }  

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {			
            getEnabled(HGHKRQTJFragment.this).booleanValue();
            getHostActivity(HGHKRQTJFragment.this).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWebView(HGHKRQTJFragment.this).setVisibility(View.GONE);
            if (getCustomView(HGHKRQTJFragment.this) != null) {
                callback.onCustomViewHidden();
                return;
            }
            getContainer(HGHKRQTJFragment.this).addView(view);
            setCustomView(HGHKRQTJFragment.this, view);
            setCustomViewCallback(HGHKRQTJFragment.this, callback);
            getContainer(HGHKRQTJFragment.this).setVisibility(View.VISIBLE);
		}
	}
	
	public class RequestWebClient extends WebViewClient {
        public WebResourceResponse blueView;
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            s = s.toLowerCase();
            currentUrl = "";
            currentUrl = s;
            if (UrlFilter.isReplacedImage(getHostActivity(HGHKRQTJFragment.this), s)) {

                InputStream in = null;
                try  {
                    in = getHostActivity(HGHKRQTJFragment.this).getAssets().open(UrlFilter.replacementImage);
                    blueView = new WebResourceResponse("image/png", "UTF-8", in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return blueView;
            } else if (UrlFilter.isBlocked(getHostActivity(HGHKRQTJFragment.this), s)) {
                return new WebResourceResponse(null,null,null);
            } else {
                return super.shouldInterceptRequest(webView, s);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)  {
            if (url.startsWith("https://landing.example/wwxx/1207ywsb.html")
                    || url.startsWith("http://www.mirror.example/hmwwxx/")
                    || url.startsWith("alipays:") || url.startsWith("qingtingfm://app:") ) {
                return true;
            }
            // Non-web schemes are handed to other apps
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception invoke) {
                }
                return true;
            }
            return false;
        }
	}
}
