/*
 * Presenter for the web page that binds its view to a new, empty WebModel.
 */
package com.talnodor.martian.ui.page.web;

import com.talnodor.martian.mvp.BasePresenter;

class WebPresenter extends BasePresenter<WebContract, WebModel> {
    WebPresenter(WebContract view) {
        super(view);
    }
    @Override
    protected WebModel createModel() {
        return new WebModel();
    }
}
