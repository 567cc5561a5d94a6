/*
 * A state name paired with its creation time string, for one calendar entry.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class CanlendarStateBean extends Basebean implements Serializable {

    /**
     * createTime is text; nothing here parses it as a date.
     */
    private String createTime;
    private String stateName;

    public String getCreateTime() {
        return createTime;
    }

    public String getStateName() {
        return stateName;
    }
}
