package com.talnodor.martian.mvp;

import android.app.Activity;

import com.talnolio.mobile.android.net.RxHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Holds the view it serves and the model it creates.
 */
public abstract class BasePresenter<V extends IView, M extends MvpModel> {

    protected V view;
    protected M model;

    public BasePresenter(V view) {
        this.view = view;
        // createModel runs inside this constructor, before subclass fields are set, so it must not
        // rely on them.
        this.model = createModel();
    }

    protected abstract M createModel();

    /**
     * Runs the request off the main thread and reports on it, until the view's activity is gone.
     */
    protected <T> void subscribeWithLifecycle(Observable<T> observable, Observer<T> observer) {
        // A view that is not an Activity passes null, so RxHelper gets no activity.
        RxHelper.subscribeWithLifecycle(view instanceof Activity ? (Activity) view : null, observable, observer);
    }
}
