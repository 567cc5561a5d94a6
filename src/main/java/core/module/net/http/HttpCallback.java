package core.module.net.http;

/**
 * What a request hands back: the checked result, or the error code and message.
 */
public abstract class HttpCallback<T> {

    /**
     * Gets the result once its code has passed the check.
     */
    public abstract void onNext(T t);

    /**
     * Gets the failing code and its message.
     */
    public abstract void onError(int code, String msg);
}
