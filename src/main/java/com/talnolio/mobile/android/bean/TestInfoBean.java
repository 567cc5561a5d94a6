/*
 * Wraps a list of rows with three string fields, evaTitle, remark and scoreDesc; nothing is
 * computed, and each getter returns its field as stored.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestInfoBean extends Basebean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static and Serializable, so rows can be serialized without an outer instance.
     */
    public static class ListBean implements Serializable {

        private String evaTitle;
        private String remark;
        private String scoreDesc;

        public String getEvaTitle() {
            return evaTitle;
        }

        public String getRemark() {
            return remark;
        }

        public String getScoreDesc() {
            return scoreDesc;
        }
    }
}
