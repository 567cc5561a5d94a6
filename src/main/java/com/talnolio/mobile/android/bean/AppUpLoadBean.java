package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

/**
 * The newest app version the server offers, and where to download it.
 */
public class AppUpLoadBean extends Basebean {

    /**
     * Either field is null when the server's response leaves it out.
     */
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
