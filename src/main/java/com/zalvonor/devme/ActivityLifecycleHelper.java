package com.zalvonor.devme;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the app-wide ad and analytics hooks of a page. This program has neither service, so
 * there is nothing to start, pause, resume or end, and no view is added to the content layout.
 */
public class ActivityLifecycleHelper {

	/**
	 * mode can only be NONE, so contentLayout keeps just the page's own views.
	 */
	public static void setupContentLayout(Activity activity, LinearLayout contentLayout, ContentLayoutMode mode) {
	}

	/**
	 * Every hook is empty, so callers may call them in any order.
	 */
	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
	}

	public static void onActivityBackPressed(Activity activity) {
	}
}
