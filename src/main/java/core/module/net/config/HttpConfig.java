/*
 * Holds the settings an HTTP client is built from: interceptors, a Retrofit converter factory, a
 * call adapter factory and three timeouts. Every field is set once in the constructor.
 */
package core.module.net.config;

import java.util.ArrayList;

import okhttp3.Interceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Client settings for HttpManager.init: interceptors, converter, call adapter and timeouts in
 * seconds.
 */
public class HttpConfig {
    private final ArrayList<Interceptor> interceptors;
    private final Converter.Factory converterFactory;
    private final CallAdapter.Factory callAdapterFactory;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    /**
     * No argument is checked, so nulls and zero timeouts are stored as they are.
     */
    public HttpConfig(ArrayList<Interceptor> interceptors, Converter.Factory converterFactory,
                      CallAdapter.Factory callAdapterFactory, int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.converterFactory = converterFactory;
        this.callAdapterFactory = callAdapterFactory;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /**
     * Returns the stored list itself, so changes made through this reference show in the config
     * and in the caller's list.
     */
    public ArrayList<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }
}
