/*
 * One supply row that callers edit: applyCount, remark, select, useUserId and useUserName have
 * setters, while id, name and kuCunKeLingYongCount are read-only. The photo list urlList is
 * created lazily by its getter, so reading it through that getter never returns null.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThingsInfoBean extends Basebean implements Serializable {

    private String applyCount;
    private int id;
    private String kuCunKeLingYongCount;
    private String name;
    private String remark;
    /**
     * Defaults to 0 until setSelect is called, and any int is accepted.
     */
    private int select;
    private String useUserId;
    private String useUserName;

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public int getId() {
        return id;
    }

    public String getKuCunKeLingYongCount() {
        return kuCunKeLingYongCount;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getUseUserId() {
        return useUserId;
    }

    public void setUseUserId(String useUserId) {
        this.useUserId = useUserId;
    }

    public String getUseUserName() {
        return useUserName;
    }

    public void setUseUserName(String useUserName) {
        this.useUserName = useUserName;
    }

    /**
     * An ordinary instance field even though it is declared after the accessors. It stays null
     * until getUrlList first runs, so an object serialized before that call carries it as null.
     */
    private List<String> urlList;

    /**
     * The photo list of the row, created empty on first use so callers can add to it directly.
     */
    public List<String> getUrlList() {
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        return urlList;
    }
}
