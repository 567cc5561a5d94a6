/*
 * Header of a house-type approval: the applicant's phone, the creator's name, the creation time,
 * the house name, its consumption, rate and total cost, a remark and a list of construction lines.
 * Each HouseTypeConstruct line holds a name, number, price, rate, consumption, unit, work category
 * and check entry, all as text. Only applyPhone and createName can be changed after creation.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HoseTypeApproveDetailsHeadBean extends Basebean implements Serializable {

    private String applyPhone;
    private String createName;
    private String createTime;
    /**
     * Cost, rate and consumption are Strings, so any sum or comparison must parse them first and
     * handle bad text.
     */
    private String houseConsum;
    private String houseName;
    private String houseRate;
    private String houseTotalCost;
    /**
     * Null if never filled; the getter returns this list itself.
     */
    private List<HouseTypeConstruct> houseTypeConstructList;
    private String remark;

    public String getApplyPhone() {
        return applyPhone;
    }

    /**
     * Setters store the given value without a check, null included.
     */
    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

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

    public List<HouseTypeConstruct> getHouseTypeConstructList() {
        return houseTypeConstructList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Static nested line type with no setters; it does not extend Basebean.
     */
    public static class HouseTypeConstruct implements Serializable {

        private String constructCheckDic;
        private String constructConsume;
        private String constructName;
        private String constructNum;
        /**
         * Price and rate are text, like the header's figures.
         */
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

        public String getConstructNum() {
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
