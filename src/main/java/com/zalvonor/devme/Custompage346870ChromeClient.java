package com.zalvonor.devme;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation prompt with the activity's flag. Being set lets JavaScript dialogs show.
 */
public class Custompage346870ChromeClient extends WebChromeClient {

	private final Custompage346870 activity;

	public Custompage346870ChromeClient(Custompage346870 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// False for retain means WebView keeps no answer, so each prompt reads the flag as it is
		// then.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
