package com.talnodor.martian.utils.rxjava;

/**
 * An error with the server code, as the callbacks report it.
 */
public class SimpleHttpException extends RuntimeException {
    private final int code;

    /**
     * Message first, then code: the reverse of ServerResultException.
     */
    public SimpleHttpException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
