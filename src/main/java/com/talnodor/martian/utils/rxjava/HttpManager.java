/*
 * Builds and holds the app's single Retrofit instance and runs its RxJava response pipelines.
 * `init` must be called before `createService` or any subscribe method, because it sets the
 * Retrofit instance, the code verifier and the handler that the checks use. It also builds an
 * OkHttp client with optional timeouts, the platform's default certificate trust, debug logging
 * and the interceptors from the config. Each subscribe method maps the response through a check on
 * an IO thread and then delivers it to the HttpSubscriber on the main thread. The checks post text
 * Messages to the handler when the code is 0, or when it is 200 with a message. They throw
 * `ServerResultException` when the verifier rejects the code, which ends the stream with
 * `onError`.
 */
package com.talnodor.martian.utils.rxjava;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.converter.GsonConverter;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.rxretrofit.exception.ServerResultException;

import core.module.net.config.HttpConfig;
import core.module.net.http.CodeVerifier;
import core.module.net.http.HttpCallback;
import core.module.net.http.HttpData;
import core.module.net.log.ResponseLogger;

import io.reactivex.Observable;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

//"""类说明：
// 1 用于管理接口请求，分发线程
// 2插入拦截器
// 3 根据业务逻辑进行操作或报错
// *"""
public class HttpManager {

    /**
     * Set only by `init`. The verifier decides which business codes count as success, and the
     * handler receives plain text Messages to show the user.
     */
    private CodeVerifier codeVerifier;
    private Handler handler;

    /**
     * Holder idiom: the instance is created on the first `getInstance` call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        static final HttpManager instance = new HttpManager();
    }

    private OkHttpClient createClient(HttpConfig config) {
        // 获取系统默认的证书信任管理器
        X509TrustManager newTrustManager = null;
        try {
            // Initialising the factory with a null KeyStore loads the system's default trusted CA
            // certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Only the first X509TrustManager found is used.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    newTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Failures are only printed, and the trust manager stays null in that case.
            e.printStackTrace();
        }
        // Install the default trust manager
        SSLContext sslContext = null;

        try {
            sslContext = SSLContext.getInstance("TLS");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // The context trusts exactly the certificates that the default trust manager found
            // above.
            sslContext.init(null, new TrustManager[]{newTrustManager}, null);

        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // 通过sslSocketFactory 创建一个验证证书的SSL安全套接字工厂
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {

        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置全局的超时时间
        int connectTimeout = config.getConnectTimeout();
        // Each timeout is applied only when it is positive. Zero or a negative value leaves
        // OkHttp's default in place.
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        }
        int readTimeout = config.getReadTimeout();
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        }
        int writeTimeout = config.getWriteTimeout();
        if (writeTimeout > 0) {
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        }
        //设置https，使用系统默认的证书验证
        if (newTrustManager != null) {
            // The custom socket factory is installed only together with its trust manager, as
            // OkHttp's two-argument method requires.
            builder.sslSocketFactory(sslSocketFactory, newTrustManager);
        }

        // 只有在DEBUG模式下添加日志拦截器
        if (LogUtils.isDebug) {
            // The body-level logging interceptor is added only when `LogUtils.isDebug` is on.
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // 有新拦截器加入就在这里添加，公共参数统一添加
        ArrayList<Interceptor> interceptors = config.getInterceptors();
        // Config interceptors run in list order after the logging interceptor. A null or empty
        // list adds nothing.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    // 私有变量
    private Retrofit retrofit;

    /**
     * Logs the instance on every call, which shows that callers all get the same object.
     */
    public static final HttpManager getInstance() {
        HttpManager httpManager = SingletonHolder.instance;
        LogUtils.debug("httpmanager_instance==" + httpManager);
        return httpManager;
    }

    /**
     * Checks a response whose data is a List and returns that list. A null response, a code the
     * verifier rejects, or null data each throws. Inside `map`, any of these throws becomes
     * `onError` on the subscriber.
     */
    private List checkListResult(HttpData httpData) throws Exception {
        if (httpData == null) {
            throw new IllegalStateException("数据为空~");
        }
        ResponseLogger.log(httpData.toString());
        int errorCode = httpData.getCode();
        // A code of 0 only posts a warning to the handler and does not stop the check. The
        // verifier still judges 0 afterwards.
        if (errorCode == 0) {
            // The Message carries only `obj` (the text), so the handler has to read the text from
            // there.
            Message message = new Message();
            message.obj = "服务端没有给code码,请检查";
            handler.sendMessage(message);
        }
        if (!codeVerifier.checkValid(errorCode)) {
            throw new ServerResultException(errorCode, codeVerifier.formatCodeMessage(errorCode, httpData.getMsg()));
        }

        // 2、处理结果
        List list = (List) httpData.getData();
        if (list == null) {
            throw new ServerResultException(errorCode, codeVerifier.formatCodeMessage(errorCode, httpData.getMsg()));
        }
        //返回code200的话 展示服务端的msg
        if (errorCode == 200) {
            if (!TextUtils.isEmpty(httpData.getMsg())) {
                Message message = new Message();
                message.obj = httpData.getMsg();
                handler.sendMessage(message);
            }
        }

        return list;
    }

    // 这里传输进来的都是 HttpData的实现类
    private HttpData checkResponse(HttpData httpData) throws Exception {
        LogUtils.debug("http_no_json==" + httpData.toString());
        ResponseLogger.log(httpData.toString());
        int errorCode = httpData.getCode();
        if (errorCode == 0) {
            Message message = new Message();
            message.obj = "服务端没有给code码,请检查";
            handler.sendMessage(message);
        }
        if (!codeVerifier.checkValid(errorCode)) {
            throw new ServerResultException(errorCode, codeVerifier.formatCodeMessage(errorCode, httpData.getMsg()));
        }

        //返回code200的话 展示服务端的msg
        if (errorCode == 200) {
            if (!TextUtils.isEmpty(httpData.getMsg())) {
                Message message = new Message();
                message.obj = httpData.getMsg();
                handler.sendMessage(message);
            }
        }
        // 因为不会把多的层次的json只返回最基层的json
        return httpData;
    }

    /**
     * Same checks as the list variant, but for a single Basebean payload. The response code is
     * copied into the bean before it is returned.
     */
    private Basebean checkBeanResult(HttpData httpData) throws Exception {
        // 接口null，也返回请求失败
        if (httpData == null) {
            throw new IllegalStateException("数据为空~");
        }
        LogUtils.debug("http_json==" + httpData.toString());
        ResponseLogger.log(httpData.toString());
        // 1、判断业务的code是否验证成功
        int errorCode = httpData.getCode();
        // The data is read and cast before the code is checked. A payload that is not a Basebean
        // fails here with ClassCastException.
        Basebean basebean = (Basebean) httpData.getData();
        if (errorCode == 0) {
            Message message = new Message();
            message.obj = "服务端没有给code码,请检查";
            handler.sendMessage(message);
        }
        if (!codeVerifier.checkValid(errorCode)) {
            throw new ServerResultException(errorCode, codeVerifier.formatCodeMessage(errorCode, httpData.getMsg()));
        }

        // 2、处理结果 -- 所有的数据

        if (basebean == null) {
            throw new ServerResultException(errorCode, codeVerifier.formatCodeMessage(errorCode, httpData.getMsg()));
        }
        // Copies the response code into the bean so that callbacks can still see which success
        // code came back.
        basebean.setCode(errorCode);
        //返回code200的话 展示服务端的msg
        if (errorCode == 200) {
            if (!TextUtils.isEmpty(httpData.getMsg())) {
                Message message = new Message();
                message.obj = httpData.getMsg();
                handler.sendMessage(message);
            }
        }
        return basebean;
    }

    // -------------------------------------------------------------------------------------------先判断code 再转json
    // 请求方法
    public HttpSubscriber<String> subscribeString(Observable<HttpResult<String>> observable, File file, HttpSubscriber<String> subscriber) {
        // Unwraps the data without any code check. If the data is null, RxJava 2's `map` turns
        // that into an error for the subscriber.
        observable.map(result -> result.getData()).subscribeOn(io.reactivex.schedulers.Schedulers.io())//映射-->io线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())//取消-->io线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//回到主线程
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Must be called once before any request. Calling it again replaces the Retrofit instance, the
     * verifier and the handler for all later calls.
     */
    public void init(String baseUrl, CodeVerifier codeVerify, HttpConfig config, Handler handler) {
        this.handler = handler;
        // 1、设置错误码的判断者
        this.codeVerifier = codeVerify;

        LogUtils.debug("http_simplehttpManager创建");
        // The config's converter factory must be a GsonConverter or null. Any other type throws
        // ClassCastException.
        GsonConverter converter = (GsonConverter) config.getConverterFactory();// converter 用于Gson转型
        retrofit2.CallAdapter.Factory adapter = config.getCallAdapterFactory();// adapter 用于网络请求是否支持RxJava

        // When the config gives no converter, a default Gson converter is used. When it gives no
        // call adapter, RxJava2's adapter is used.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)//设置baseUrl
                .addConverterFactory(converter == null ? GsonConverter.create(new com.google.gson.GsonBuilder().create()) : converter)//关联Gson转化器
                .addCallAdapterFactory(adapter == null ? retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create() : adapter);
        // 这里我们框架使用的时rxjava,所以使用CallAdapter.Factory的实现类RxJavaCallAdapterFactory
        // 创建OkHttp的实例用于发送网络请求
        OkHttpClient client = createClient(config);

        // Uses the client built from this config for every call made through the services this
        // instance creates.
        builder = builder.client(client);

        retrofit = builder.build();
    }

    public <ApiType> ApiType createService(Class<ApiType> apiType) {
        // Throws NullPointerException if `init` has not yet built the Retrofit instance.
        return this.retrofit.create(apiType);
    }

    //对请求的结果进行分发处理,这时已经到了主线程中
    public <T extends Basebean, Result extends HttpData<List<T>>> HttpSubscriber<List<T>> subscribeListWithToast(Observable<Result> observable, Context activity, HttpCallback<List<T>> listener, boolean isShowToast) {
        // Wraps the callback in a subscriber that shows toasts only when `isShowToast` is true.
        HttpSubscriber<List<T>> subscriber = new HttpSubscriber<List<T>>(activity, listener, isShowToast);
        return subscribeList(observable, subscriber);
    }

    public <T extends Basebean, Result extends HttpData<List<T>>> HttpSubscriber<List<T>> subscribeList(Observable<Result> observable, HttpSubscriber<List<T>> subscriber) {
        // The check runs inside `map`, so its exceptions arrive at `subscriber.onError` instead of
        // escaping. The work runs on an IO thread, and the callbacks run on the main thread.
        observable.map(httpData -> (List<T>) checkListResult(httpData))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//映射-->io线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())//取消-->io线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//回到主线程
                .subscribe(subscriber);
        return subscriber;
    }

    public <T extends HttpData> HttpSubscriber<T> subscribeWithToast(Observable<T> observable, Context activity, HttpCallback<T> listener, boolean isShowToast) {
        // Builds the subscriber with the toast flag and then reuses the plain subscribe pipeline.
        HttpSubscriber<T> subscriber = new HttpSubscriber<T>(activity, listener, isShowToast);
        return subscribe(observable, subscriber);
    }

    //对请求的结果进行分发处理,这时已经到了主线程中
    public <T extends HttpData> HttpSubscriber<T> subscribe(Observable<T> observable, HttpSubscriber<T> subscriber) {
        // ResultCheckFunction passes each HttpData through `verifyResponse` and then forwards the
        // same object.
        observable.map(new ResultCheckFunction(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//映射-->io线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())//取消-->io线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//回到主线程
                .subscribe(subscriber);

        return subscriber;
    }

    //对请求的结果进行分发处理,这时已经到了主线程中,这里可以传入数据类型
    public <T extends Basebean, Result extends HttpData<T>> HttpSubscriber<T> subscribeBean(Observable<Result> observable, Context activity, HttpCallback<T> listener) {
        // Uses HttpSubscriber's two-argument constructor, which takes no toast flag.
        HttpSubscriber<T> subscriber = new HttpSubscriber<T>(activity, listener);
        return subscribeBeanTo(observable, subscriber);
    }

    public <T extends Basebean, Result extends HttpData<T>> HttpSubscriber<T> subscribeBeanWithToast(Observable<Result> observable, Context activity, HttpCallback<T> listener, boolean isShowToast) {
        HttpSubscriber<T> subscriber = new HttpSubscriber<T>(activity, listener, isShowToast);
        return subscribeBeanTo(observable, subscriber);
    }

    public <T extends Basebean, Result extends HttpData<T>> HttpSubscriber<T> subscribeBeanTo(Observable<Result> observable, HttpSubscriber<T> subscriber) {
        // On success the subscriber receives the Basebean, with its code already filled in by
        // `checkBeanResult`.
        observable.map(httpData -> (T) checkBeanResult(httpData))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//映射-->io线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())//取消-->io线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//回到主线程
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * 验证返回的结果
     */
    public HttpData verifyResponse(HttpData httpData) {
        // Lets the checked `Exception` declared by `checkResponse` escape from a method that
        // declares none, so it can be called from a function that may not throw checked
        // exceptions.
        try {
            return checkResponse(httpData);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    //抛出异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Type erasure removes the cast, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write `throw` in front of the call.
        throw (T) throwable;
    }
}
