/*
 * Wraps a list of rows; unlike the other list beans here, schemeId and userId are int fields
 * rather than strings.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestPersonBean extends Basebean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Primitive ints default to 0 when never assigned, so a missing value and a real 0 cannot
         * be told apart here.
         */
        private int schemeId;
        private String type;
        private int userId;
        private String userName;
        private String voteTitle;

        public int getSchemeId() {
            return schemeId;
        }

        public String getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVoteTitle() {
            return voteTitle;
        }
    }
}
