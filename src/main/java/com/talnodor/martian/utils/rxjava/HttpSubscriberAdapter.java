/*
 * Adapts an HttpCallback to an RxJava ObservableEmitter, so callback-style results can feed an
 * Observable. Values are forwarded as they are. Errors are wrapped in a SimpleHttpException that
 * carries the code and the message.
 */
package com.talnodor.martian.utils.rxjava;

import com.talnodor.martian.utils.LogUtils;

import core.module.net.http.HttpCallback;

import io.reactivex.ObservableEmitter;

public class HttpSubscriberAdapter<T> extends HttpCallback<T>{

    private final ObservableEmitter<T> subscriber;

    public HttpSubscriberAdapter(ObservableEmitter<T> subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * 并不是所有的错误都是通过这里抛出。
     * 如果需要统一处理异常的话，那么，还是会转换成统一的异常在下面的方法中回调 {@link HttpSubscriber#onError(Throwable)}
     */
    @Override
    public void onError(int code, String message) {
        LogUtils.debug("http_errprcode=="+code+"--message=="+message);
        //处理一层，把原来的异常转换成统一的
        SimpleHttpException e = new SimpleHttpException(message , code);
        // The error is emitted only while the emitter is still live. RxJava 2 sends errors raised
        // after disposal to its global error handler.
        if (!subscriber.isDisposed()){
            subscriber.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        subscriber.onNext(t);
    }
}
