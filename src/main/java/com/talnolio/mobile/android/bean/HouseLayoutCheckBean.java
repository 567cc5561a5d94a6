/*
 * Holds one house record's text values and the list of construction rows under it, all read-only;
 * the outer object hands the rows out through getHouseTypeConstructList and each row exposes its
 * own values. No setter or constructor assigns any field, so values arrive only through reflection
 * or deserialization and stay null, or 0 for the int, until then.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HouseLayoutCheckBean extends Basebean implements Serializable {

    private String createTime;
    private String houseConsum;
    private String houseName;
    private String houseRate;
    /**
     * houseConsum, houseRate and houseTotalCost are kept as strings, so any sum or comparison
     * needs parsing first.
     */
    private String houseTotalCost;
    /**
     * May be null when nothing filled it, so callers should check it before looping over the rows.
     */
    private List<HouseTypeConstructListBean> houseTypeConstructList;
    private String houseUrl;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public String getHouseConsum() {
        return houseConsum;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseRate() {
        return houseRate;
    }

    public String getHouseTotalCost() {
        return houseTotalCost;
    }

    public List<HouseTypeConstructListBean> getHouseTypeConstructList() {
        return houseTypeConstructList;
    }

    public String getHouseUrl() {
        return houseUrl;
    }

    public String getRemark() {
        return remark;
    }

    public static class HouseTypeConstructListBean implements Serializable {

        private String constructCheckDic;
        private String constructConsume;
        private String constructName;
        /**
         * The only int field of a row, so it reads 0 rather than null when absent; the price, rate
         * and consume values beside it are strings.
         */
        private int constructNum;
        private String constructPrice;
        private String constructRate;
        private String constructUnit;
        private String constructWorkCategory;

        public String getConstructCheckDic() {
            return constructCheckDic;
        }

        public String getConstructConsume() {
            return constructConsume;
        }

        public String getConstructName() {
            return constructName;
        }

        public int getConstructNum() {
            return constructNum;
        }

        public String getConstructPrice() {
            return constructPrice;
        }

        public String getConstructRate() {
            return constructRate;
        }

        public String getConstructUnit() {
            return constructUnit;
        }

        public String getConstructWorkCategory() {
            return constructWorkCategory;
        }
    }
}
