/*
 * Plain mutable holder for a banner: id, title, info text and a show flag, each with a getter and
 * a setter. Unlike the other beans it does not extend Basebean, so it only carries its own four
 * fields.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

public class SplashBannerBean implements Serializable {

    private int id;
    private String info;
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean show;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
