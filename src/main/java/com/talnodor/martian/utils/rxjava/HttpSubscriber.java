package com.talnodor.martian.utils.rxjava;

import android.content.Context;

import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.rxretrofit.exception.ServerResultException;

import java.io.IOException;

import core.module.net.http.HttpCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a request's result to its HttpCallback; errors become callback.onError(code, msg) and a
 * toast when isShowToast is on.
 */
public class HttpSubscriber<T> implements Observer<T> {
    private final Context context;
    private final HttpCallback<T> callback;
    private final boolean isShowToast;

    public HttpSubscriber(Context context, HttpCallback<T> callback) {
        this(context, callback, true);
    }

    public HttpSubscriber(Context context, HttpCallback<T> callback, boolean isShowToast) {
        this.context = context;
        this.callback = callback;
        this.isShowToast = isShowToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logged first; this writes only while LogUtils.isDebug is on.
        LogUtils.logException(e);
        int code;
        String msg;
        // The checks run from most specific to least: the two server-result exceptions carry the
        // server's own code and message.
        if (e instanceof ServerResultException) {
            code = ((ServerResultException) e).getCode();
            msg = e.getMessage();
        } else if (e instanceof SimpleHttpException) {
            code = ((SimpleHttpException) e).getCode();
            msg = e.getMessage();
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            // The HTTP status becomes the code, and the message shows it.
            msg = "服务器错误(" + code + ")";
        } else if (e instanceof IOException) {
            // -100 stands for any I/O failure, such as no connection or a timeout.
            code = -100;
            msg = "网络连接失败,请检查网络";
        } else {
            // -1 for anything else; the message may be null, and then no toast shows.
            code = -1;
            msg = e.getMessage();
        }
        // The toast shows before the callback runs.
        if (isShowToast) {
            ToastUtils.show(msg);
        }
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    @Override
    public void onComplete() {
    }
}
