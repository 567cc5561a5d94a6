/*
 * Wraps a single list of HomeCListBean items in the data field. getData returns that list itself,
 * or null before setData is called.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.List;

public class MineVideoBean extends Basebean {

    private List<HomeCListBean> data;

    public class DataBean {
    }

    public List<HomeCListBean> getData() {
        return data;
    }

    public void setData(List<HomeCListBean> data) {
        this.data = data;
    }
}
