/*
 * A plain mutable row of a code, a content text and a money amount, with a getter and setter for
 * each and, unlike most beans here, no Basebean parent.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

public class IncomInfoListBean implements Serializable {

    private int code;
    private String content;
    private String money;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
