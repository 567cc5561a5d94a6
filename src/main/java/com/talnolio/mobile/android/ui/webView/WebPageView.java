/*
 * Marker view contract for the web page screen, adding nothing to BaseView.
 */
package com.talnolio.mobile.android.ui.webView;

import com.talnodor.martian.mvp.BaseView;

public interface WebPageView extends BaseView {
}
