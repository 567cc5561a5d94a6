package com.talnolio.mobile.android.bean;

import java.io.Serializable;

/**
 * Serializable, so it can travel in an Intent or Bundle. Every field must serialize too, so
 * WorkProcedureBean.ListBean has to stay Serializable or writing this object fails.
 */
public class AddWorkBean implements Serializable {

    /**
     * The int ids read 0 until they are set.
     */
    private int floorId;
    private String floorName;
    private int floorNumId;
    private String floorNumName;
    private int houseId;
    private String houseName;
    private String ids;
    /**
     * Holds a single ListBean, not a collection.
     */
    private WorkProcedureBean.ListBean list;
    private String names;

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getFloorNumId() {
        return floorNumId;
    }

    public void setFloorNumId(int floorNumId) {
        this.floorNumId = floorNumId;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public void setFloorNumName(String floorNumName) {
        this.floorNumName = floorNumName;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public WorkProcedureBean.ListBean getList() {
        return list;
    }

    public void setList(WorkProcedureBean.ListBean list) {
        this.list = list;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
