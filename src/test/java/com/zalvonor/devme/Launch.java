package com.zalvonor.devme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.actionbarsherlock.view.Menu;

/**
 * Starts the app as a home screen would, in Robolectric, and prints what the screen holds. Not a test:
 * it asserts nothing, and runs only by name: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The first activity that answers MAIN with the launcher category is the one started.
		ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
		// The intent names that class, so the page sees the same intent a home screen sends.
		main.setClassName(info.packageName, info.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), main)
				.setup().get();
		// Runs work queued on the main thread, so the first load is recorded before anything is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		System.out.println("activity: " + activity.getClass().getName());
		System.out.println("title: " + activity.getTitle());
		System.out.println("page: " + shadowOf(webView).getLastLoadedUrl());
		Menu menu = optionsMenu(activity);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("menu: " + menu.getItem(i).getTitle());
		}
	}

	/**
	 * The options menu a page built in onCreateOptionsMenu, as ActionBarSherlock holds it.
	 */
	static Menu optionsMenu(Activity activity) {
		// Reads ActionBarSherlock's private fields mSherlock and mMenu by name. Renaming them in
		// that library breaks this.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mSherlock"), "mMenu");
	}
}
