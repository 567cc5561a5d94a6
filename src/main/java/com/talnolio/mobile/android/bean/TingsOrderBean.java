/*
 * A flat, read-only record for one supply order. It holds ids (leaseId, projectId and suppliesId
 * as ints; applyId and useUserId as strings), names for the supply, brand, model and unit, and
 * count and daiGuiHaiCount as strings.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class TingsOrderBean extends Basebean implements Serializable {

    /**
     * A string, while leaseId is an int, so code that compares ids must use the matching type for
     * each.
     */
    private String applyId;
    private String brandName;
    /**
     * count and daiGuiHaiCount stay strings, so comparing them needs parsing first: as text, "10"
     * sorts before "9".
     */
    private String count;
    private String daiGuiHaiCount;
    private int leaseId;
    private String modelName;
    private int projectId;
    private int suppliesId;
    private String suppliesName;
    private String unitName;
    private String useUserId;
    private String useUserName;

    public String getApplyId() {
        return applyId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCount() {
        return count;
    }

    public String getDaiGuiHaiCount() {
        return daiGuiHaiCount;
    }

    public int getLeaseId() {
        return leaseId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getSuppliesId() {
        return suppliesId;
    }

    public String getSuppliesName() {
        return suppliesName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUseUserId() {
        return useUserId;
    }

    public String getUseUserName() {
        return useUserName;
    }
}
