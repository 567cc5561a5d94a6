package com.talnodor.rxretrofit.exception;

/**
 * A reply whose code the CodeVerifier rejected, or that lacks its data.
 */
public class ServerResultException extends RuntimeException {
    private final int code;

    /**
     * Code first, then message: the reverse of SimpleHttpException.
     */
    public ServerResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
