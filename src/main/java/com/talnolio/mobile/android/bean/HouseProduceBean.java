/*
 * Carries one construct entry: its ids, name, file reference, status, count and unit, plus a
 * nested object that holds only a check value. All members are read-only getters over fields that
 * nothing here assigns.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class HouseProduceBean extends Basebean implements Serializable {

    private String acceptId;
    private String constructId;
    private String constructName;
    private HouseTypeConstructBean houseTypeConstruct;
    private String houseTypeFile;
    /**
     * status and totalNum are ints, so a missing value reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int status;
    private int totalNum;
    private String unit;

    public String getAcceptId() {
        return acceptId;
    }

    public String getConstructId() {
        return constructId;
    }

    public String getConstructName() {
        return constructName;
    }

    public HouseTypeConstructBean getHouseTypeConstruct() {
        return houseTypeConstruct;
    }

    public String getHouseTypeFile() {
        return houseTypeFile;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUnit() {
        return unit;
    }

    public static class HouseTypeConstructBean implements Serializable {

        private String constructCheckDic;

        public String getConstructCheckDic() {
            return constructCheckDic;
        }
    }
}
