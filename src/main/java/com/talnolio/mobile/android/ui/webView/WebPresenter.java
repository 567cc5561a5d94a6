/*
 * Presenter for the web page screen; its only own logic supplies a new WebViewModel as its model.
 */
package com.talnolio.mobile.android.ui.webView;

import com.talnodor.martian.mvp.BasePresenter;

public class WebPresenter extends BasePresenter<WebPageView, WebViewModel> {
    public WebPresenter(WebPageView view) {
        super(view);
    }

    @Override
    protected WebViewModel createModel() {
        return new WebViewModel();
    }

}
