/*
 * One home-page banner: an image URL, a title, a type string and a target URL, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class HomeBannerBean extends Basebean implements Serializable {

    private String bannerUrl;
    private String title;
    /**
     * type is a String, not an int code.
     */
    private String type;
    private String url;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
