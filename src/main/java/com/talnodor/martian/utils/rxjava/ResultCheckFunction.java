/*
 * RxJava `map` function used by `HttpManager.subscribe`. It casts each item to HttpData and runs
 * `verifyResponse`, which throws for a rejected code and so fails the stream. Otherwise it passes
 * the same object on.
 */
package com.talnodor.martian.utils.rxjava;

import core.module.net.http.HttpData;

import io.reactivex.functions.Function;

//"""类说明：
// 错误码都在这里去判断。
// *
// * 格式化返回数据的  map函数
// *"""
public final class ResultCheckFunction implements Function {
    public final HttpManager httpManager;

    public ResultCheckFunction(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public final Object apply(Object result) {
        HttpData httpData = (HttpData) result;
        // The return value is ignored because `verifyResponse` gives back its input.
        httpManager.verifyResponse(httpData);
        return httpData;
    }
}
