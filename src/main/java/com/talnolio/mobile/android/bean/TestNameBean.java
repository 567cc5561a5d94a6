/*
 * Wraps a list of rows that pair a schemeId and a voteTitle with an expireDate, all kept as
 * strings.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestNameBean extends Basebean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Kept as a raw string with no parsing here, so checking the date format is up to whoever
         * reads it.
         */
        private String expireDate;
        private String schemeId;
        private String voteTitle;

        public String getExpireDate() {
            return expireDate;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getVoteTitle() {
            return voteTitle;
        }
    }
}
