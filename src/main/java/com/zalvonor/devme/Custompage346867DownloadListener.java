/*
 * Turns each download a page's WebView starts into a view intent for its URL, started from the
 * page activity.
 */
package com.zalvonor.devme;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system.
 */
public class Custompage346867DownloadListener implements DownloadListener {

	private final Custompage346867 activity;

	public Custompage346867DownloadListener(Custompage346867 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the URL is passed on; the user agent, disposition, MIME type and length are
		// ignored.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
