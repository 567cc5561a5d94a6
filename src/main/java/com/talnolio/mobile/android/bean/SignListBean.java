/*
 * Read-only record of one sign entry: address, creation time, project id, a URL and the user name,
 * with no derived values.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class SignListBean extends Basebean implements Serializable {

    private String address;
    private String createTime;
    /**
     * Defaults to 0 when the data omits it.
     */
    private int projectId;
    private String url;
    private String userName;

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }
}
