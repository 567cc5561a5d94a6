package com.talnolio.mobile.android.net;

import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpSubscriber;
import com.talnodor.martian.utils.rxjava.RxHttpManager;

import common.net.base.http.HttpCallback;
import common.net.base.http.HttpData;

import io.reactivex.w;

import java.util.List;

/**
 * Entry points that hand a Retrofit call to RxHttpManager, always with the application context,
 * never an Activity.
 */
public class RequestHelper {

    /**
     * For endpoints that return a list wrapped in HttpResult. The error toast is always on.
     */
    public static <T extends Basebean> HttpSubscriber<List<T>> requestList(w<HttpResult<List<T>>> call, final HttpCallback<List<T>> iHttpCallback) {
        return RxHttpManager.getInstance().subscribeList(call, MartianApp.getApp(), iHttpCallback, true);
    }

    /**
     * For calls whose body is the response type itself, not an HttpResult wrapper. The error toast
     * is always on.
     */
    public static <T extends HttpData> HttpSubscriber<T> requestObject(w<T> call, final HttpCallback<T> iHttpCallback) {
        return RxHttpManager.getInstance().subscribeData(call, MartianApp.getApp(), iHttpCallback, true);
    }

    /**
     * Same as requestWithToast with the toast on.
     */
    public static <T extends Basebean> HttpSubscriber<T> request(w<HttpResult<T>> call, final HttpCallback<T> iHttpCallback) {
        return requestWithToast(call, iHttpCallback, true);
    }

    /**
     * showToast decides whether a failure shows a toast; pass false to handle errors quietly.
     */
    public static <T extends Basebean> HttpSubscriber<T> requestWithToast(w<HttpResult<T>> call, final HttpCallback<T> iHttpCallback, boolean showToast) {
        return RxHttpManager.getInstance().subscribeResult(call, MartianApp.getApp(), iHttpCallback, showToast);
    }
}
