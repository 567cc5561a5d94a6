/*
 * A read-only record with a title, two URL strings (url and tipUrl) and an int type.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class TipsBean extends Basebean implements Serializable {

    private String tipUrl;
    private String title;
    /**
     * Defaults to 0 if never assigned.
     */
    private int type;
    private String url;

    public String getTipUrl() {
        return tipUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
