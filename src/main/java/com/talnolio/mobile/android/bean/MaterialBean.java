/*
 * Holds one entry's apply, lease and supplies ids plus isApprove and type, both ints that read 0
 * when absent; everything is read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class MaterialBean extends Basebean implements Serializable {

    private String applyId;
    private int isApprove;
    private String leaseId;
    private String suppliesId;
    private int type;

    public String getApplyId() {
        return applyId;
    }

    public int getIsApprove() {
        return isApprove;
    }

    public String getLeaseId() {
        return leaseId;
    }

    public String getSuppliesId() {
        return suppliesId;
    }

    public int getType() {
        return type;
    }
}
