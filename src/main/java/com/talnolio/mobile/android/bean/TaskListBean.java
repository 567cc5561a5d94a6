/*
 * Holds one construction task row: the work description, its location as floor, floor number and
 * house with their ids, quantities and money as text, and remarks. Numeric values such as
 * workload, price and complete are kept as strings and parsed only where needed, as getTaskWage
 * does for price times a given quantity. The bean can move between Android components through
 * Parcelable, with the Parcel constructor reading fields in exactly the order writeToParcel writes
 * them, and it also implements Serializable.
 */
package com.talnolio.mobile.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor for
 * this class.
 */
public class TaskListBean extends Basebean implements Serializable, Parcelable {

    /**
     * The int ids default to 0 when never set and travel through writeInt and readInt.
     */
    private int id;
    private String workContent;
    /**
     * The adapter's plus and minus buttons overwrite this with whole-number text.
     */
    private String complete;//完成量
    private String unit;
    /**
     * The adapter shows this next to unit and parses it as a decimal, truncating it to get the
     * plus cap.
     */
    private String workload;//工作量(任务量)
    private String ration;//定额
    /**
     * Parsed as a double by getTaskWage; null or non-numeric text makes that method fall back to
     * its failure value.
     */
    private String price;//单价

    private String completeAmount;// 完成金额

    private String constructRemark;//备注
    private String floorName;
    private int floorId;
    private String floorNumName;
    private int floorNumId;
    private String houseName;
    private int houseId;
    private String constructNum;
    private String overRemark;
    private String workloadLimit;//可完工量（指定workcontent下的可完成工量）
    private String constructLimit;//累计施工量（指定workcontent下累计施工量）

    public String getComplete() {
        return complete;
    }

    public String getCompleteAmount() {
        return completeAmount;
    }

    public String getConstructLimit() {
        return constructLimit;
    }

    public String getConstructNum() {
        return constructNum;
    }

    public String getConstructRemark() {
        return constructRemark;
    }

    public int getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getFloorNumId() {
        return floorNumId;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public String getOverRemark() {
        return overRemark;
    }

    public String getPrice() {
        return price;
    }

    public String getRation() {
        return ration;
    }

    // 单价 × 数量，解析失败时返回空字符串
    public String getTaskWage(String complete) {
        // Multiplies as doubles, then BigDecimal.valueOf takes the double's shortest decimal form
        // and HALF_UP rounds it to two places: price "12.5" times "3" gives 37.5, returned as
        // "37.50", and 0.125 becomes "0.13". The complete argument shadows the field, so the
        // stored count is not used.
        BigDecimal taskWageBigDecimal;
        try {
            taskWageBigDecimal = BigDecimal.valueOf(Double.parseDouble(price) * Double.parseDouble(complete));
            taskWageBigDecimal = taskWageBigDecimal.setScale(2, RoundingMode.HALF_UP);
            return taskWageBigDecimal.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getUnit() {
        return unit;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkload() {
        return workload;
    }

    public String getWorkloadLimit() {
        return workloadLimit;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setCompleteAmount(String completeAmount) {
        this.completeAmount = completeAmount;
    }

    public void setConstructLimit(String constructLimit) {
        this.constructLimit = constructLimit;
    }

    public void setConstructNum(String constructNum) {
        this.constructNum = constructNum;
    }

    public void setConstructRemark(String constructRemark) {
        this.constructRemark = constructRemark;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorNumId(int floorNumId) {
        this.floorNumId = floorNumId;
    }

    public void setFloorNumName(String floorNumName) {
        this.floorNumName = floorNumName;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOverRemark(String overRemark) {
        this.overRemark = overRemark;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRation(String ration) {
        this.ration = ration;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public void setWorkloadLimit(String workloadLimit) {
        this.workloadLimit = workloadLimit;
    }

    /**
     * Reads fields in the same order and with the same int or string calls as writeToParcel;
     * reordering either side alone shifts every later value into the wrong field.
     */
    protected TaskListBean(Parcel in) {
        workContent = in.readString();
        id = in.readInt();
        unit = in.readString();
        workload = in.readString();
        ration = in.readString();
        price = in.readString();
        completeAmount = in.readString();
        constructRemark = in.readString();
        floorName = in.readString();
        floorId = in.readInt();
        floorNumName = in.readString();
        floorNumId = in.readInt();
        houseName = in.readString();
        houseId = in.readInt();
        constructNum = in.readString();
        complete = in.readString();
        overRemark = in.readString();
        workloadLimit = in.readString();
        constructLimit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workContent);
        dest.writeInt(id);
        dest.writeString(unit);
        dest.writeString(workload);
        dest.writeString(ration);
        dest.writeString(price);
        dest.writeString(completeAmount);
        dest.writeString(constructRemark);
        dest.writeString(floorName);
        dest.writeInt(floorId);
        dest.writeString(floorNumName);
        dest.writeInt(floorNumId);
        dest.writeString(houseName);
        dest.writeInt(houseId);
        dest.writeString(constructNum);
        // Complete is written late, after constructNum, matching where the Parcel constructor
        // reads it.
        dest.writeString(complete);
        dest.writeString(overRemark);
        dest.writeString(workloadLimit);
        dest.writeString(constructLimit);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel uses this to rebuild beans through the Parcel constructor and to allocate arrays of
     * them.
     */
    public static final Creator<TaskListBean> CREATOR = new Creator<TaskListBean>() {
        @Override
        public TaskListBean createFromParcel(Parcel parcel) {
            return new TaskListBean(parcel);
        }

        @Override
        public TaskListBean[] newArray(int i) {
            return new TaskListBean[i];
        }
    };
}
