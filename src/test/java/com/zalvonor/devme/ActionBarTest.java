/*
 * Checks in Robolectric how pages set up the shared action bar and answer its menu. The style
 * decides whether the title shows, page items start their page's activity, the home icon returns
 * to the launcher page with clear-top set, and an unknown item is left unconsumed.
 */
package com.zalvonor.devme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	/**
	 * Reads the title bit from the framework bar's display options.
	 */
	private static boolean showsTitle(Activity page) {
		return (page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0;
	}

	@Test
	public void pageShowsTheBarWithItsIconAndTitlePerStyle() {
		Custompage346867 page = Robolectric.buildActivity(Custompage346867.class).setup().get();
		ImageView home = (ImageView) page.getWindow().getDecorView().findViewById(android.R.id.home);
		// The home icon must have been created from the button_grid drawable.
		assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());
		// The icon sits in the bar's home button, which setHomeButtonEnabled enables.
		assertTrue(((View) home.getParent().getParent()).isEnabled());
		// Home-as-up is off on this page, so the icon is not shown as an up arrow.
		assertFalse((page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(showsTitle(page));

		ActivityController<Custompage346867> iconOnly = Robolectric.buildActivity(Custompage346867.class);
		// Set on the unstarted activity so the value is already in place when setup() runs
		// onCreate.
		iconOnly.get().actionBarStyle = ActionBarHelper.STYLE_ICON_ONLY;
		assertFalse(showsTitle(iconOnly.setup().get()));
	}

	@Test
	public void pageItemStartsThatPage() {
		Custompage346867 page = Robolectric.buildActivity(Custompage346867.class).setup().get();
		assertTrue(shadowOf(page).clickMenuItem(R.id.menu_custompage346870));
		assertEquals(new ComponentName(page, Custompage346870.class),
				shadowOf(page).getNextStartedActivity().getComponent());
	}

	@Test
	public void homeBringsBackTheStartPage() {
		Custompage346869 page = Robolectric.buildActivity(Custompage346869.class).setup().get();
		assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
		Intent intent = shadowOf(page).getNextStartedActivity();
		// The package's launch intent resolves to Custompage346867, the launcher page.
		assertEquals(new ComponentName(page, Custompage346867.class), intent.getComponent());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void unknownItemIsNotConsumed() {
		Custompage346869 page = Robolectric.buildActivity(Custompage346869.class).setup().get();
		// 12345 matches no case in handleMenuItem, so it returns false and starts nothing.
		assertFalse(shadowOf(page).clickMenuItem(12345));
		assertEquals(null, shadowOf(page).getNextStartedActivity());
	}
}
