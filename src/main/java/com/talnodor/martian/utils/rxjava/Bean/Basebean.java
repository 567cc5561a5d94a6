package com.talnodor.martian.utils.rxjava.Bean;

/**
 * Base of the payload beans; HttpManager copies the envelope code into it.
 */
public class Basebean {
    /**
     * 0 until HttpManager sets it.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
