/*
 * Abstract Observer that turns every stream error into a single `onHttpError(code, msg)` callback.
 * Subclasses supply `onHttpError` and `onNext`. `onSubscribe` and `onComplete` do nothing.
 */
package com.talnodor.martian.utils.rxjava;

import com.talnodor.martian.utils.LogUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract  class SimpleHttpObserver<T> implements Observer<T> {

    /**
     * Receives either the code carried by a SimpleHttpException or the fixed code chosen in
     * `onError`.
     */
    public abstract void onHttpError(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.debug("http_error=="+e);
        // Other errors reach onHttpError as HttpSubscriber reports them: -100 for a network failure, -1 else.
        if (e instanceof SimpleHttpException) {
            // Keeps the server or callback code that was wrapped by HttpSubscriberAdapter,
            // together with its message.
            onHttpError(((SimpleHttpException) e).getCode(),e.getMessage());
        } else if (e instanceof IOException) {
            onHttpError(-100, "网络连接失败,请检查网络");
        } else {
            onHttpError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

}
