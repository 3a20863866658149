package telnotec.mmsixyinyue;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class HideScriptWebViewClient extends HGHKRQTJFragment.RequestWebClient {

	private final HGHKRQTJFragment fragment;

	public HideScriptWebViewClient(HGHKRQTJFragment fragment) {
		fragment.super();
		this.fragment = fragment;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
		if (fragment.is_fullscreen) {
			fragment.is_fullscreen = false;
			// 清除网页浏览历史
			HGHKRQTJFragment.getWebView(fragment).clearHistory();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (HGHKRQTJFragment.getMode(fragment) == 0 || HGHKRQTJFragment.getMode(fragment) == 1) {
			HGHKRQTJFragment.getMainActivity(fragment).headerView.setVisibility(View.VISIBLE);
		} else {
			HGHKRQTJFragment.getMainActivity(fragment).headerView.setVisibility(View.GONE);
		}
		super.onPageFinished(view, url);
		// 显示隐藏的 WebView
		HGHKRQTJFragment.getWebView(fragment).setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		HGHKRQTJFragment.getWebView(fragment).setVisibility(View.GONE);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
}
