/*
 * Wraps a list of rows holding two strings each, schemeName and title, exposed only through
 * getters.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestHistoryMineRewardBean extends Basebean implements Serializable {

    /**
     * Null unless assigned elsewhere, so a null list and an empty list are distinct cases for a
     * caller.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String schemeName;
        private String title;

        public String getSchemeName() {
            return schemeName;
        }

        public String getTitle() {
            return title;
        }
    }
}
