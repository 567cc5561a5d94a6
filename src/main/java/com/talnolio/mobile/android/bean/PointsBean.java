/*
 * Holds an overall credit value and a list of entries, each with a time, its own credit, a title
 * and an int type; all read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class PointsBean extends Basebean implements Serializable {

    /**
     * credit is a string at both levels, and nothing here sums the entries into the total.
     */
    private String credit;
    private List<AllListBean> allList;

    public String getCredit() {
        return credit;
    }

    public List<AllListBean> getAllList() {
        return allList;
    }

    public static class AllListBean implements Serializable {

        private String createTime;
        private String credit;
        private String title;
        private int type;

        public String getCreateTime() {
            return createTime;
        }

        public String getCredit() {
            return credit;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
