/*
 * One row of contract pricing data: name, description, rule, unit, quantity, unit price, total and
 * a remark, plus an id. Every amount is held as a String, so this class does no arithmetic or
 * rounding and never derives the total from quantity and price. Because it implements
 * Serializable, a row can be passed wherever a Serializable is expected, such as an Android
 * Bundle. Any field added later must be serializable too.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class ContractExcelBean extends Basebean implements Serializable {
    /**
     * Boxed Long, so the id can be null when absent, unlike the int ids in ContractWageDetailBean.
     */
    private Long id;
    private String processDesc;
    private String processMoney;	//	合价
    private String processName;	//		分项工程名称
    private String processNum;
    private String processPrice;
    private String processRule;
    private String processUnit;	//	单位
    private String remark;

    public Long getId() {
        return id;
    }

    public String getProcessDesc() {
        return processDesc;
    }

    public String getProcessMoney() {
        return processMoney;
    }

    public String getProcessName() {
        return processName;
    }

    public String getProcessNum() {
        return processNum;
    }

    public String getProcessPrice() {
        return processPrice;
    }

    public String getProcessRule() {
        return processRule;
    }

    public String getProcessUnit() {
        return processUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public void setProcessMoney(String processMoney) {
        this.processMoney = processMoney;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setProcessNum(String processNum) {
        this.processNum = processNum;
    }

    public void setProcessPrice(String processPrice) {
        this.processPrice = processPrice;
    }

    public void setProcessRule(String processRule) {
        this.processRule = processRule;
    }

    public void setProcessUnit(String processUnit) {
        this.processUnit = processUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
