/*
 * Face record: an int flag, an ID card number as text and a URL, all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class FaceBean extends Basebean implements Serializable {

    private int flag;
    private String idCard;
    private String url;

    public int getFlag() {
        return flag;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getUrl() {
        return url;
    }
}
