package com.zalvonor.devme;

/**
 * Stand-in for the ad service's layout modes: this program has no ad service, so NONE is the only mode.
 */
public enum ContentLayoutMode {
	/**
	 * ActivityLifecycleHelper ignores the mode, so adding one changes nothing there.
	 */
	NONE
}
