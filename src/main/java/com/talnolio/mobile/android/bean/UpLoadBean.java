/*
 * A read-only record with bankName, cardNumber, fileURL and videoImgUrl strings, each returned by
 * its getter as stored.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class UpLoadBean extends Basebean implements Serializable {

    private String bankName;
    /**
     * Kept as a string, so any leading zeros survive.
     */
    private String cardNumber;
    private String fileURL;
    private String videoImgUrl;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }
}
