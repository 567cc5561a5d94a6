/*
 * Mutable record for one construction work item. It holds location ids and names (house, floor,
 * floor number), the work content, the workload and its limit, a unit, salary, price, counts and
 * remarks. Most fields have a setter, so a screen can build or edit an item, while type and bonus
 * have getters only.
 */
package com.talnolio.mobile.android.bean;

import java.io.Serializable;

/**
 * Entry type for constructList (CheckApproveDetailBean and TaskInfoBean). It has the same fields as
 * CheckApproveDetailBean.TaskListBean, but the two are separate types, so a change to one is not
 * carried over to the other.
 */
public class ConstructListBean implements Serializable {
    /**
     * The id fields are ints that start at 0, so 0 also means not set.
     */
    private int id;
    private int houseId;
    private int floorId;
    private int floorNumId;
    private String workContent;
    /**
     * workload is text while workloadLimit is an int, so comparing the two needs workload parsed
     * first.
     */
    private String workload;
    /**
     * salary and price are whole ints, so fractional amounts cannot be stored here.
     */
    private int salary;
    private String constructNum;
    private String constructRemark;
    private String overRemark;
    private String unit;
    /**
     * constructLimit is an int limit that sits beside the text constructNum.
     */
    private int constructLimit;
    private int price;
    private String houseName;
    private String floorName;
    private String floorNumName;
    private int employmentType;
    private String ration;
    private int workloadLimit;

    /**
     * completeAmount has both a getter and a setter, so callers can record the finished quantity
     * on the item itself.
     */
    private String completeAmount;
    /**
     * No method here changes type or bonus; they keep whatever was read in, or else 0 and null.
     */
    private int type;
    private String bonus;

    public String getCompleteAmount() {
        return completeAmount;
    }

    public void setCompleteAmount(String completeAmount) {
        this.completeAmount = completeAmount;
    }

    public int getId() {
        return id;
    }


    public int getHouseId() {
        return houseId;
    }

    public int getFloorId() {
        return floorId;
    }

    public int getFloorNumId() {
        return floorNumId;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkload() {
        return workload;
    }

    public int getSalary() {
        return salary;
    }

    public String getConstructNum() {
        return constructNum;
    }

    public String getConstructRemark() {
        return constructRemark;
    }

    public String getOverRemark() {
        return overRemark;
    }

    public String getUnit() {
        return unit;
    }

    public int getConstructLimit() {
        return constructLimit;
    }

    public int getPrice() {
        return price;
    }


    public String getHouseName() {
        return houseName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public int getEmploymentType() {
        return employmentType;
    }

    public String getRation() {
        return ration;
    }

    public int getWorkloadLimit() {
        return workloadLimit;
    }

    /**
     * Setters store the value as given, with no check for range or null.
     */
    public void setId(int id) {
        this.id = id;
    }


    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setFloorNumId(int floorNumId) {
        this.floorNumId = floorNumId;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setConstructNum(String constructNum) {
        this.constructNum = constructNum;
    }

    public void setConstructRemark(String constructRemark) {
        this.constructRemark = constructRemark;
    }

    public void setOverRemark(String overRemark) {
        this.overRemark = overRemark;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setConstructLimit(int constructLimit) {
        this.constructLimit = constructLimit;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorNumName(String floorNumName) {
        this.floorNumName = floorNumName;
    }

    public void setEmploymentType(int employmentType) {
        this.employmentType = employmentType;
    }

    public void setRation(String ration) {
        this.ration = ration;
    }

    public void setWorkloadLimit(int workloadLimit) {
        this.workloadLimit = workloadLimit;
    }

    public int getType() {
        return type;
    }

    public String getBonus() {
        return bonus;
    }
}
