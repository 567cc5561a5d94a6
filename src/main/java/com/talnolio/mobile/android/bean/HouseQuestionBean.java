/*
 * Describes one house question record with its location (floor, floor number, house), the people
 * involved, times and media links. Most fields are read-only, but the floor and house location
 * fields have setters, so code can rewrite where a record is placed while the rest stays as
 * received.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class HouseQuestionBean extends Basebean implements Serializable {

    private String checkTime;
    private String checkUserName;
    private String content;
    private String creatorName;
    private String fixUserId;
    private String fixUserName;
    /**
     * floorId and floorNumId are boxed Integer, so they can be null to mean no value, unlike the
     * int ids; unboxing a null one into an int throws NullPointerException.
     */
    private Integer floorId;
    private String floorName;
    private Integer floorNumId;
    private String floorNumName;
    /**
     * houseId is a primitive, so it reads 0 when absent and setHouseId cannot clear it to null.
     */
    private int houseId;
    private String houseName;
    private int houseTypeId;
    private String houseTypeName;
    private String houseTypeUrl;
    /**
     * Read-only with no setter, unlike the location fields above.
     */
    private int id;
    private String imageUrl;
    private int projectId;
    private String updateTime;
    private String videoUrl;

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getFixUserId() {
        return fixUserId;
    }

    public String getFixUserName() {
        return fixUserName;
    }

    public Integer getFloorId() {
        return floorId;
    }

    /**
     * Accepts null, which leaves the floor unset.
     */
    public void setFloorId(Integer floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public Integer getFloorNumId() {
        return floorNumId;
    }

    public void setFloorNumId(Integer floorNumId) {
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

    public int getHouseTypeId() {
        return houseTypeId;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public String getHouseTypeUrl() {
        return houseTypeUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
