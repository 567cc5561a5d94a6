/*
 * Summary counts (baoSunCount, baoSunZhongCount, guiHaiCount, guiHaiZhongCount, lingYongCount) and
 * a guiHaiStatus int sit beside a list of record rows with names, times and a url. Every value is
 * read through getters only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ThingsUseInfoBean extends Basebean implements Serializable {

    /**
     * Each count is a primitive int, so an absent value reads as 0.
     */
    private int baoSunCount;
    private int baoSunZhongCount;
    private int guiHaiCount;
    private int guiHaiStatus;
    private int guiHaiZhongCount;
    private int lingYongCount;
    /**
     * Null unless assigned elsewhere. The counts above are separate fields and are not derived
     * from this list's size.
     */
    private List<ListDTO> list;

    public int getBaoSunCount() {
        return baoSunCount;
    }

    public int getBaoSunZhongCount() {
        return baoSunZhongCount;
    }

    public int getGuiHaiCount() {
        return guiHaiCount;
    }

    public int getGuiHaiStatus() {
        return guiHaiStatus;
    }

    public int getGuiHaiZhongCount() {
        return guiHaiZhongCount;
    }

    public int getLingYongCount() {
        return lingYongCount;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {

        private String approveName;
        /**
         * Times are plain strings with no parsing here.
         */
        private String approveTime;
        private String createTime;
        private String createUserName;
        /**
         * One URL string per row, not a list.
         */
        private String url;
        private String useUserName;

        public String getApproveName() {
            return approveName;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getUrl() {
            return url;
        }

        public String getUseUserName() {
            return useUserName;
        }
    }
}
