/*
 * Thin static wrappers that pick the HttpManager subscribe method matching the response shape: a
 * HttpResult holding a list, a HttpResult holding one bean, or any HttpData object passed as is.
 * Each returns the HttpSubscriber that HttpManager creates, which VideoRepository and
 * SalaryRepository ignore.
 */
package com.talnolio.mobile.android.net;

import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpSubscriber;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;
import core.module.net.http.HttpData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Entry points that hand a Retrofit call to HttpManager, always with the application context,
 * never an Activity.
 */
public class RequestHelper {

    public static <T extends Basebean> HttpSubscriber<List<T>> requestList(Observable<HttpResult<List<T>>> call, final HttpCallback<List<T>> iHttpCallback) {
        return HttpManager.getInstance().subscribeListWithToast(call, MartianApp.getInstance(), iHttpCallback, true);
    }

    /**
     * Used for replies with no typed payload, such as the raw HttpResult from logout or pushVideo,
     * so any HttpData type fits.
     */
    public static <T extends HttpData> HttpSubscriber<T> requestObject(Observable<T> call, final HttpCallback<T> iHttpCallback) {
        return HttpManager.getInstance().subscribeWithToast(call, MartianApp.getInstance(), iHttpCallback, true);
    }

    /**
     * Shorthand for requestWithToast with showToast set to true.
     */
    public static <T extends Basebean> HttpSubscriber<T> request(Observable<HttpResult<T>> call, final HttpCallback<T> iHttpCallback) {
        return requestWithToast(call, iHttpCallback, true);
    }

    public static <T extends Basebean> HttpSubscriber<T> requestWithToast(Observable<HttpResult<T>> call, final HttpCallback<T> iHttpCallback, boolean showToast) {
        return HttpManager.getInstance().subscribeBeanWithToast(call, MartianApp.getInstance(), iHttpCallback, showToast);
    }
}
