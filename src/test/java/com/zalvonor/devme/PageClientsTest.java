/*
 * Drives one page's WebView clients by hand in Robolectric and checks the page's reactions:
 * refresh reloads, the refresh item spins between page start and finish, a failed load shows
 * dialog 0, downloads become view intents, geolocation follows the page flag, and back steps
 * through history before finishing.
 */
package com.zalvonor.devme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {

	/**
	 * Idling the main looper runs work queued during setup before a test looks at the page.
	 */
	private static Custompage346868 startPage() {
		Custompage346868 page = Robolectric.buildActivity(Custompage346868.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	private static boolean refreshSpins(Custompage346868 page) {
		// While a load runs the refresh item carries a ProgressBar as its action view;
		// Launch.optionsMenu reaches the menu ActionBarSherlock holds.
		return Launch.optionsMenu(page).findItem(R.id.refresh).getActionView() instanceof ProgressBar;
	}

	@Test
	public void refreshReloadsThePage() {
		Custompage346868 page = startPage();
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
	}

	@Test
	public void refreshItemSpinsWhileAPageLoads() {
		Custompage346868 page = startPage();
		ShadowWebView webView = shadowOf(page.webView);
		// The client is called directly with a made-up asset URL, so no real load is needed.
		webView.getWebViewClient().onPageStarted(page.webView, "file:///android_asset/x.html", null);
		assertTrue(page.refreshInProgress);
		assertTrue(refreshSpins(page));

		// Rebuilding the menu must keep the spinner, so it has to follow refreshInProgress rather
		// than the old menu.
		page.invalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(refreshSpins(page));

		webView.getWebViewClient().onPageFinished(page.webView, "file:///android_asset/x.html");
		assertFalse(page.refreshInProgress);
		// After the finish the action view is cleared, leaving the plain refresh item.
		assertNull(Launch.optionsMenu(page).findItem(R.id.refresh).getActionView());
	}

	@Test
	public void failedLoadShowsTheErrorDialogAndOkClosesIt() {
		Custompage346868 page = startPage();
		// The code and text are arbitrary; the client ignores them and always asks for dialog 0.
		shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "no host",
				"http://example.invalid/");
		assertEquals(Integer.valueOf(0), shadowOf(page).getLastShownDialogId());
		AlertDialog dialog = (AlertDialog) shadowOf(page).getDialogById(0);
		assertTrue(dialog.isShowing());
		// The positive button has no listener, so the click only dismisses the dialog.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void downloadIsHandedToTheSystem() {
		Custompage346868 page = startPage();
		// The empty disposition, MIME type and length of 10 are ignored; only the URL reaches the
		// intent.
		shadowOf(page.webView).getDownloadListener().onDownloadStart("http://example.invalid/a.zip", "agent", "",
				"application/zip", 10);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.invalid/a.zip", intent.getDataString());
	}

	private static boolean geolocationAnswer(boolean enabled) {
		ActivityController<Custompage346868> controller = Robolectric.buildActivity(Custompage346868.class);
		// Set before setup() so the page is built with this flag.
		controller.get().geolocationEnabled = enabled;
		Custompage346868 page = controller.setup().get();
		// A one-element array lets the lambda store the answer, as a lambda can only capture
		// effectively final locals.
		boolean[] allowed = new boolean[1];
		shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.invalid",
				(origin, allow, retain) -> allowed[0] = allow);
		return allowed[0];
	}

	@Test
	public void geolocationIsAnsweredByThePageFlag() {
		assertFalse(geolocationAnswer(false));
		assertTrue(geolocationAnswer(true));
	}

	/**
	 * Sends a full press, down then up, then idles so any posted work runs.
	 */
	private static void pressBack(Custompage346868 page) {
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backStepsThroughHistoryThenLeavesThePage() {
		Custompage346868 page = startPage();
		shadowOf(page.webView).setCanGoBack(true);
		pressBack(page);
		// With history, back goes back once and the page stays open.
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertFalse(page.isFinishing());

		shadowOf(page.webView).setCanGoBack(false);
		pressBack(page);
		// The count stays at 1: with no history the press finishes the page instead.
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}
}
