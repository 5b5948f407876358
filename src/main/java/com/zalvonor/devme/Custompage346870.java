/*
 * Displays one WebView in an ActionBarSherlock activity, with chrome, web-view and download
 * clients specific to this page. onCreate configures the WebView and then decides what to load. An
 * asset page from the intent extra comes first, then saved WebView state, then the URL from a
 * string resource. Lifecycle callbacks pass through to ActivityLifecycleHelper, and pause and
 * resume toggle the WebView and cookie syncing together. Refresh reloads the current page, and
 * showProgress and hideProgress work on the refresh item once onCreateOptionsMenu has stored it.
 */
package com.zalvonor.devme;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage346870 extends SherlockActivity {   
	
	private static IconProvider iconProvider=new IconProvider();
	
	WebView webView;
	/**
	 * -1 stands for an unchosen style, which onCreate fills in from ActionBarHelper; onStart
	 * reapplies it.
	 */
	int actionBarStyle = -1;
	private MenuItem refreshItem;
	private int storedCode = -1;
	
  	boolean ready = true;
  	/**
  	 * When true at menu creation, the refresh item begins with the spinner visible.
  	 */
  	boolean refreshInProgress = false;

	/**
	 * The WebView enables geolocation only if this is true when onCreate executes.
	 */
	boolean geolocationEnabled = false;

	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String name) {
		if (webView == null) {
			return;
		}
		try {
			// Looked up by reflection, so a name WebView lacks publicly produces no call and no
			// error.
			Method method = WebView.class.getMethod(name);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Sets all four zoom and viewport options in onCreate together.
	 */
	private boolean zoomEnabled=true;

	protected final void showProgress() {
		// Without a menu yet, refreshItem is null and nothing changes.
		if(refreshItem!=null) refreshItem.setActionView(
				R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if(refreshItem!=null) refreshItem.setActionView(null);
	}
	
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage346870);
  		if(actionBarStyle==-1) actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		ActionBar bar = getSupportActionBar();
		if (bar!=null) {
			ActionBarHelper.setHomeIcon(bar, false, iconProvider.getIcon(
					this, "button_grid"));
			ActionBarHelper.applyStyle(this, bar, actionBarStyle);
		}
		// Creates the sync manager that onResume and onPause later fetch with getInstance.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage346870ChromeClient(this));
		
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Custompage346870WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true); 
    	// Builds the app's private databases directory; for example, package a.b gives
    	// /data/data/a.b/databases/.
    	String databasePath = "/data/data/" + getPackageName() + "/databases/"; 
		webView.getSettings().setDatabasePath(databasePath);  
		
		webView.getSettings().setDomStorageEnabled(true);

		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Custompage346870DownloadListener(this));

		String pageURL = "";
		Intent intent = getIntent();
		if(intent != null) {
			pageURL = intent.getStringExtra("com.zalvonor.devme.NAVIGATION_PAGE");
		}
		if (pageURL != null && !pageURL.equals("")) {
			String url="file:///android_asset/Custompage346870"+pageURL;
			webView.loadUrl(url);
		} else if(savedInstanceState!=null) {
			// Reinstates the saved page and history instead of the default content.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage346870_webview_content));
		}

	    ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout),
	    		ContentLayoutMode.NONE);

	    ActivityTracker.track(this);
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
			case 0:
				// Only id 0 produces a dialog here; other ids are passed to the superclass.
				dialog=DialogFactory.createDialog(this);
				break;
			default:
				dialog=super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		com.actionbarsherlock.view.MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.addMenuItems(mi, menu);

        refreshItem = menu.findItem(R.id.refresh);
        
        if(refreshInProgress) {
			showProgress();
		}
        
		return super.onCreateOptionsMenu(menu);
	}
	
    @Override
    protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
    	super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps back in the WebView first and is passed on only when no earlier page exists.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); 
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Refresh is always handled; other items count as handled only if ActionBarHelper or the
    	// superclass takes them.
    	boolean handled=true;
		switch (item.getItemId()) {
	     	case R.id.refresh:
	     		if(webView!=null) webView.reload();
	     		break;
	       default:
	    	   if(!ActionBarHelper.handleMenuItem(this, item)) {
	    		   if(!super.onOptionsItemSelected(item)) handled=false;
	    	   }
		}
		return handled;
	}

    @Override
    protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);

		super.onPause();
		// Pauses the WebView after the superclass and stops cookie syncing until onResume.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
    }
    
    /* (non-Javadoc)
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
    protected void onResume() {
        super.onResume();
		// Reverses onPause: the WebView and cookie sync resume before the helper hears of it.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onActivityResume(this);
    }

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Puts WebView state into the bundle that onCreate passes to restoreState on re-creation.
		webView.saveState(outState);
	}
    
	@Override
	protected void onStart() {
		super.onStart();

		ActivityLifecycleHelper.onActivityStart(this);

		// Reapplies the onCreate style each time the activity starts.
		ActionBarHelper.updateStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();

		ActivityLifecycleHelper.onActivityStop(this);
	}
}
