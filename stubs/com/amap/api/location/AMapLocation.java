// Stand-in for the AMap location result (com.amap.api.location.AMapLocation): a position with its error code and address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Source of a fix made from the configured position (no GPS or network fix here). */
    static final int LOCATION_TYPE_FIXED = 0;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_FIXED;
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";
    private String streetNum = "";
    private String aoiName = "";

    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    /** The whole address, from the country down to the street number. */
    public String getAddress() {
        // Joins the stored parts with no separator, leaving out cityCode, adCode and aoiName,
        // while the AMap SDK returns the address string its location service sent.
        return country + province + city + district + street + streetNum;
    }

    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    void setAddress(String country, String province, String city, String cityCode, String district,
                    String adCode, String street, String streetNum, String aoiName) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.street = street;
        this.streetNum = streetNum;
        this.aoiName = aoiName;
    }
}
