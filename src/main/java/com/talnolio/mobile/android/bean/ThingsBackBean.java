/*
 * A list of supply rows, each with an int suppliesId and string name, count and useUserName
 * fields, read through getters only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ThingsBackBean extends Basebean implements Serializable {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Unlike most nested row types in this package, this one extends Basebean as well as
     * implementing Serializable.
     */
    public static class ListDTO extends Basebean implements Serializable {

        private int suppliesId;
        private String suppliesName;
        /**
         * Stored as a string, so arithmetic on the count needs parsing first.
         */
        private String count;
        private String useUserName;

        public int getSuppliesId() {
            return suppliesId;
        }

        public String getSuppliesName() {
            return suppliesName;
        }

        public String getCount() {
            return count;
        }

        public String getUseUserName() {
            return useUserName;
        }
    }
}
