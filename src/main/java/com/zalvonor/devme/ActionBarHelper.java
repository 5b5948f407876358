package com.zalvonor.devme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and the app-wide menu that every page shares.
 */
public class ActionBarHelper {

	/** The bar shows the icon and the page title. */
	public static final int STYLE_STANDARD = 0;
	/** The bar shows the icon only. */
	public static final int STYLE_ICON_ONLY = 1;

	/**
	 * The style comes from the integer resource action_bar_style and should be STYLE_STANDARD or
	 * STYLE_ICON_ONLY.
	 */
	public static int getActionBarStyle(Context context) {
		return context.getResources().getInteger(R.integer.action_bar_style);
	}

	public static void applyStyle(Context context, ActionBar bar, int style) {
		updateStyle(bar, style);
	}

	public static void updateStyle(ActionBar bar, int style) {
		// A null bar is skipped. Any style other than STYLE_ICON_ONLY shows the title.
		if (bar != null) {
			bar.setDisplayShowTitleEnabled(style != STYLE_ICON_ONLY);
		}
	}

	/**
	 * Unlike updateStyle, bar must not be null here. A null icon keeps the bar's current icon.
	 */
	public static void setHomeIcon(ActionBar bar, boolean homeAsUp, Drawable icon) {
		if (icon != null) {
			bar.setIcon(icon);
		}
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
		// The home button is enabled even when homeAsUp is false, so the icon still sends
		// android.R.id.home to handleMenuItem.
		bar.setHomeButtonEnabled(true);
	}

	public static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.pages_menu, menu);
	}

	/**
	 * Starts the page of a page item, or brings back the start page for the home icon. Returns false
	 * for any other item.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
			case android.R.id.home:
				intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
				// CLEAR_TOP makes going home drop the pages stacked above the start page.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				break;
			case R.id.menu_custompage346867:
				intent = new Intent(activity, Custompage346867.class);
				break;
			case R.id.menu_custompage346868:
				intent = new Intent(activity, Custompage346868.class);
				break;
			case R.id.menu_custompage346869:
				intent = new Intent(activity, Custompage346869.class);
				break;
			case R.id.menu_custompage346870:
				intent = new Intent(activity, Custompage346870.class);
				break;
			default:
				// Returning false lets the caller pass the item on.
				return false;
		}
		activity.startActivity(intent);
		return true;
	}
}
