/*
 * Holds one list of rows, each a set of string fields read through getters. The nested row type is
 * static and Serializable, so the whole object graph can go through Java serialization together.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestHistoryMineBean extends Basebean implements Serializable {

    /**
     * This class neither creates nor sets this list, so it stays null unless assigned elsewhere;
     * check for null before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String createTime;
        private String schemeId;
        private String schemeTitle;
        private String userId;
        private String userName;
        private String voteUserId;

        public String getCreateTime() {
            return createTime;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSchemeTitle() {
            return schemeTitle;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVoteUserId() {
            return voteUserId;
        }
    }
}
