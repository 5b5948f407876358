package com.zalvonor.devme;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service: this program has none, so a page view goes to the app's log.
 */
public class ActivityTracker {

	public static void track(Activity activity) {
		// Logs the page's full class name at info level under the tag ActivityTracker.
		Log.i("ActivityTracker", activity.getClass().getName());
	}
}
