/*
 * Holds one set of money totals as strings alongside a list of dated rows, each with its own
 * total; everything is read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class IncomeDayBean extends Basebean implements Serializable {

    /**
     * Each row pairs a createTime with a totalMoney; the list may be null when absent.
     */
    private List<ListBean> list;
    /**
     * All amounts are text, so summing the rows or comparing them with totalMoney needs parsing
     * first; nothing here checks that the parts add up.
     */
    private String starMoney;
    private String totalClaimMoney;
    private String totalEatMoney;
    private String totalLifeMoney;
    private String totalMoney;
    private String totalMonthMoney;
    private String totalPunishMoney;
    private String totalRewardMoney;

    public List<ListBean> getList() {
        return list;
    }

    public String getStarMoney() {
        return starMoney;
    }

    public String getTotalClaimMoney() {
        return totalClaimMoney;
    }

    public String getTotalEatMoney() {
        return totalEatMoney;
    }

    public String getTotalLifeMoney() {
        return totalLifeMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalMonthMoney() {
        return totalMonthMoney;
    }

    public String getTotalPunishMoney() {
        return totalPunishMoney;
    }

    public String getTotalRewardMoney() {
        return totalRewardMoney;
    }

    /**
     * Row type; unlike its outer class it does not extend Basebean.
     */
    public static class ListBean implements Serializable {

        private String createTime;
        private String totalMoney;

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
