package com.talnolio.mobile.android.bean;

import java.io.Serializable;

/**
 * Latitude and longitude are kept as text, so they must be parsed before any position arithmetic.
 * distance defaults to 0.
 */
public class AddressRuleBean implements Serializable {

    private String address;
    private int distance;
    private String positionLat;
    private String positionLng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public String getPositionLng() {
        return positionLng;
    }

    public void setPositionLng(String positionLng) {
        this.positionLng = positionLng;
    }
}
