package com.talnodor.martian.utils.rxjava;

import com.talnodor.martian.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract  class SimpleHttpObserver<T> implements Observer<T> {

    public abstract void onHttpError(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.debug("http_error=="+e);
        // Only SimpleHttpException reaches onHttpError; any other error is only logged.
        if (e instanceof SimpleHttpException) {
            onHttpError(((SimpleHttpException) e).getCode(),e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

}
