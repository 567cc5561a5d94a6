/*
 * One camera device: its id, name, QR code string, region, role type and use time, plus the user
 * category and user name linked to it; each field has a getter only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class CameraDeviceBean extends Basebean implements Serializable {

    private String devId;
    private String deviceName;
    /**
     * The QR code is kept as a raw string; nothing here decodes it.
     */
    private String qrCode;
    /**
     * regionId and roleType are ints that start at 0 when not set.
     */
    private int regionId;
    private int roleType;
    private String useTime;
    private String userCategory;
    private String userName;

    public String getDevId() {
        return devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public String getUserName() {
        return userName;
    }
}
