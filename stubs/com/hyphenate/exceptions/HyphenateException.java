// Stand-in for the Easemob (Hyphenate) SDK exception (com.hyphenate.exceptions.HyphenateException): an error code and description.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
