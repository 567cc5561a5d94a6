/*
 * Carries a single read-only dictName string.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class WorkCateGoryBean extends Basebean implements Serializable {

    /**
     * The only field; the class adds nothing else to Basebean.
     */
    private String dictName;

    public String getDictName() {
        return dictName;
    }
}
