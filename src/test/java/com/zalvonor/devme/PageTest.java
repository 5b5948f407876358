/*
 * Checks in Robolectric which asset URL each page loads first, how the navigation extra picks
 * another file in the page's folder, and that a page's WebView and view state survive recreation
 * and saving.
 */
package com.zalvonor.devme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	private static String loadedUrl(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	/**
	 * A null extra leaves the intent with no extra at all, unlike "", which is sent as an empty
	 * value.
	 */
	private static String pageUrl(Class<? extends Activity> page, String extra) {
		Intent intent = new Intent();
		if (extra != null) {
			intent.putExtra("com.zalvonor.devme.NAVIGATION_PAGE", extra);
		}
		return loadedUrl(Robolectric.buildActivity(page, intent).setup().get());
	}

	@Test
	public void eachPageOpensOnItsDefaultPage() {
		assertEquals("file:///android_asset/Custompage346867/index.html", pageUrl(Custompage346867.class, null));
		assertEquals("file:///android_asset/Custompage346868/index.html", pageUrl(Custompage346868.class, null));
		assertEquals("file:///android_asset/Custompage346869/index.html", pageUrl(Custompage346869.class, null));
		assertEquals("file:///android_asset/Custompage346870/index.html", pageUrl(Custompage346870.class, null));
	}

	@Test
	public void navigationExtraNamesThePageAndAnEmptyOneFallsBack() {
		assertEquals("file:///android_asset/Custompage346868/two.html", pageUrl(Custompage346868.class, "/two.html"));
		// An empty extra names no file, so the page falls back to its index.html.
		assertEquals("file:///android_asset/Custompage346868/index.html", pageUrl(Custompage346868.class, ""));
	}

	@Test
	public void recreatedPageRestoresItsSavedState() {
		ActivityController<Custompage346869> controller = Robolectric.buildActivity(Custompage346869.class).setup();
		shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Custompage346869/two.html");
		// Recreation saves the activity's state and restores it into a new instance, so the pushed
		// history entry must come back.
		controller.recreate();
		// Robolectric's WebView records restored state as its last loaded URL.
		assertEquals("file:///android_asset/Custompage346869/two.html", loadedUrl(controller.get()));
	}

	@Test
	public void savedStateKeepsTheViewsState() {
		for (Class<? extends Activity> page : new Class[] {Custompage346867.class, Custompage346868.class,
				Custompage346869.class, Custompage346870.class}) {
			Bundle outState = new Bundle();
			Robolectric.buildActivity(page).setup().saveInstanceState(outState);
			// The framework stores the saved view hierarchy under this key, so its presence shows
			// the views' state was kept.
			assertTrue(page.getSimpleName(), outState.containsKey("android:viewHierarchyState"));
		}
	}
}
