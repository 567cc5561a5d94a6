/*
 * A single key/value pair of strings, both with getters and setters, so callers can build or
 * change it freely.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class BaseConstantBean extends Basebean implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
