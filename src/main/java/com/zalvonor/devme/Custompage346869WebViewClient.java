package com.zalvonor.devme;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of its page while a page loads, and the error dialog when loading fails.
 */
public class Custompage346869WebViewClient extends WebViewClient {

	private final Custompage346869 activity;

	public Custompage346869WebViewClient(Custompage346869 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Only onPageFinished clears this flag. A failed load leaves it set.
		activity.refreshInProgress = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.refreshInProgress = false;
		activity.hideProgress();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Id 0 asks the activity, through showDialog, for its load error dialog. The error details
		// are not used.
		activity.showDialog(0);
	}
}
