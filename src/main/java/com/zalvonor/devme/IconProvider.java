package com.zalvonor.devme;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds the app's drawables by name.
 */
public class IconProvider {

	/**
	 * Returns the drawable resource of that name, or null when there is none.
	 */
	public Drawable getIcon(Context context, String name) {
		// getIdentifier gives 0 when no drawable has that name, which becomes null.
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : context.getResources().getDrawable(id);
	}
}
