/*
 * Holds a yearly income summary as plain data: three year-level amounts plus a list of per-month
 * records, each record kept in the nested MonthIncomeRecordBean. No method computes or checks
 * anything. Every getter returns the field as last set, and every field stays null until its
 * setter is called. Both the outer class and the nested record implement Serializable, so an
 * instance with its month list can go through Java serialization as long as the list
 * implementation is serializable too.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class IncomTotalNew extends Basebean implements Serializable{

    /**
     * Per-month rows, which stay null if never set, so callers iterating them should check first.
     * The list is stored by reference, so any change the caller makes to it after setting it shows
     * up here.
     */
    private List<MonthIncomeRecordBean> monthIncomeRecord;
    /**
     * The three yearly amounts are strings, not numbers, so any sum or comparison needs the caller
     * to parse them, and no format is checked here.
     */
    private String totalYearLimitMoney;
    private String totalYearMoney;
    private String totalYearPayMoney;

    public List<MonthIncomeRecordBean> getMonthIncomeRecord() {
        return monthIncomeRecord;
    }

    public String getTotalYearLimitMoney() {
        return totalYearLimitMoney;
    }

    public String getTotalYearMoney() {
        return totalYearMoney;
    }

    public String getTotalYearPayMoney() {
        return totalYearPayMoney;
    }

    public void setMonthIncomeRecord(List<MonthIncomeRecordBean> monthIncomeRecord) {
        this.monthIncomeRecord = monthIncomeRecord;
    }

    public void setTotalYearLimitMoney(String totalYearLimitMoney) {
        this.totalYearLimitMoney = totalYearLimitMoney;
    }

    public void setTotalYearMoney(String totalYearMoney) {
        this.totalYearMoney = totalYearMoney;
    }

    public void setTotalYearPayMoney(String totalYearPayMoney) {
        this.totalYearPayMoney = totalYearPayMoney;
    }

    /**
     * Static nested, so it can be created without an IncomTotalNew instance. It must implement
     * Serializable itself because serializing the outer object also serializes each list element.
     */
    public static class MonthIncomeRecordBean implements Serializable{
        private String claimMoney;
        private String createTime;
        private String createTimeDesc;
        private String eatMoney;
        private String totalLimitMoney;
        private String totalMoney;
        private String totalMonthMoney;
        private String totalPayMoney;

        public String getClaimMoney() {
            return claimMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public String getEatMoney() {
            return eatMoney;
        }

        public String getTotalLimitMoney() {
            return totalLimitMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTotalMonthMoney() {
            return totalMonthMoney;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public void setClaimMoney(String claimMoney) {
            this.claimMoney = claimMoney;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public void setEatMoney(String eatMoney) {
            this.eatMoney = eatMoney;
        }

        public void setTotalLimitMoney(String totalLimitMoney) {
            this.totalLimitMoney = totalLimitMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalMonthMoney(String totalMonthMoney) {
            this.totalMonthMoney = totalMonthMoney;
        }

        public void setTotalPayMoney(String totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }
    }
}
