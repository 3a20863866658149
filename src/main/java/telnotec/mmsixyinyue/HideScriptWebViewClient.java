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
		if (fragment.returnToStart) {
			fragment.returnToStart = false;
			// 清除网页浏览历史
			fragment.webView.clearHistory();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (fragment.orientation == 0 || fragment.orientation == 1) {
			fragment.mainActivity.headerView.setVisibility(View.VISIBLE);
		} else {
			fragment.mainActivity.headerView.setVisibility(View.GONE);
		}
		super.onPageFinished(view, url);
		// 显示隐藏的 WebView
		fragment.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		fragment.webView.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
}
