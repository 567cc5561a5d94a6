/*
 * One repair order. It holds the address and community, the arranger and contact names with their
 * phones, the construction user and time, the content, a file URL, star rating text and JSON, the
 * creation time, an id and a status. Each field is read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class FixTypeBean extends Basebean implements Serializable {

    private String addressDetail;
    private String arrangeUser;
    private String arrangeUserPhone;
    private String community;
    private String constructTime;
    private String constructUser;
    private String contactName;
    private String contactPhone;
    private String content;
    private String createTime;
    /**
     * A single file URL string.
     */
    private String fileUrl;
    private int id;
    private String starContent;
    /**
     * starJson is kept as a raw String; nothing here parses it.
     */
    private String starJson;
    /**
     * status is an int code that starts at 0; its values are not interpreted here.
     */
    private int status;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getArrangeUser() {
        return arrangeUser;
    }

    public String getArrangeUserPhone() {
        return arrangeUserPhone;
    }

    public String getCommunity() {
        return community;
    }

    public String getConstructTime() {
        return constructTime;
    }

    public String getConstructUser() {
        return constructUser;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getStarContent() {
        return starContent;
    }

    public String getStarJson() {
        return starJson;
    }

    public int getStatus() {
        return status;
    }
}
