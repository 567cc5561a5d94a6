package com.talnodor.martian.utils.rxjava;

import com.talnodor.martian.utils.LogUtils;

import io.reactivex.c0;
import io.reactivex.m0.c_2;

public abstract  class SimpleHttpObserver<T> implements c0<T> {

    public abstract void onHttpError(int code, String msg);

    @Override
    public void onSubscribe(c_2 d) {

    }
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.print("http_error=="+e);
        // Only SimpleHttpException reaches onHttpError; any other error is only logged.
        if (e instanceof SimpleHttpException) {
            onHttpError(((SimpleHttpException) e).getCode(),e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

}
