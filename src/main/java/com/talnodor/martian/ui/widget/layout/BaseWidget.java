/*
 * Abstract base for a screen-part controller that belongs to one Activity and holds one root View,
 * which subclasses set, plus one optional listener. Subclasses report user actions through
 * notifyListener. The lifecycle methods are empty hooks; a host must call them for subclasses to
 * react, because nothing here calls them.
 */
package com.talnodor.martian.ui.widget.layout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public abstract class BaseWidget {
	private View         view;
	private OnViewActionListener listener;
	private Activity activity;

	protected BaseWidget(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing when no listener has been set, so subclasses can call it unconditionally.
	 */
	protected void notifyListener(View view) {
		if (null != listener) {
			listener.onViewAction(view);
		}
	}

	public Activity getActivity() {
		return activity;
	}

	public View getView() {
		return view;
	}

	/**
	 * Also true when the widget was built with a null Activity, so one check guards subclass UI
	 * work in both cases.
	 */
	protected boolean isActivityUnavailable() {
		return null == activity || activity.isFinishing() ;
	}

	protected void setView(View view) {
		this.view = view;
	}

	public void setListener(OnViewActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Uses the runtime subclass, so each subclass gets its own name without overriding this
	 * method.
	 */
	protected String getPageName() {
		return this.getClass().getSimpleName();
	}
	
	public interface OnViewActionListener {
		void onViewAction(View view);
	}

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
