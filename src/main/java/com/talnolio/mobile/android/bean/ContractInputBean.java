/*
 * Wraps a list of ContractExcelBean rows so the whole set travels as one Serializable object. The
 * list is held by reference and is null until set.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class ContractInputBean extends Basebean implements Serializable {
    private List<ContractExcelBean> contractList;

    public List<ContractExcelBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractExcelBean> contractList) {
        this.contractList = contractList;
    }
}
