package core.module.net.http;

/**
 * The envelope every server reply comes in.
 */
public interface HttpData<T> {

    /**
     * The envelope's status code, judged by a CodeVerifier.
     */
    int getCode();

    String getMsg();

    T getData();
}
