/*
 * One page of home videos: the HomeCListBean list, a hasNextPage flag for paging, a push time and
 * a type id.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HomeVideoBean extends Basebean implements Serializable {

    private boolean hasNextPage;
    private List<HomeCListBean> list;
    private String pushTime;
    private int typeId;

    /**
     * The boolean getter puts "is" before the field name, which gives isHasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<HomeCListBean> getList() {
        return list;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getTypeId() {
        return typeId;
    }
}
