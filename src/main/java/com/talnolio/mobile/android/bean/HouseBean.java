/*
 * One house entry in a selection list. It holds ids for the record, the house and the house type,
 * house and floor names, a house-type URL, apply and limit numbers, a use count, an isSelect int
 * flag and a nested list of HouseListBean rows. Setters exist for applyNum, floorName, houseName,
 * id and isSelect, so a screen can mark or rename an entry locally; the other fields are
 * read-only. Each row carries its own floor ids and names, house type, colour, percent and project
 * id.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HouseBean extends Basebean implements Serializable {

    /**
     * applyNum and limitNum are Strings while useNum is an int, so comparing them needs a parse
     * first.
     */
    private String applyNum;
    private String floorName;
    private String floorNumName;
    private int houseId;
    /**
     * Null if never filled; getHouseList returns this list itself, not a copy.
     */
    private List<HouseListBean> houseList;
    private String houseName;
    private int houseTypeId;
    private String houseTypeUrl;
    private int id;
    /**
     * isSelect is an int, not a boolean; its setter lets callers change it without touching other
     * fields.
     */
    private int isSelect;
    private String limitNum;
    private int useNum;

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public int getHouseId() {
        return houseId;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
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

    public String getHouseTypeUrl() {
        return houseTypeUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public int getUseNum() {
        return useNum;
    }

    /**
     * Static nested row type; it does not extend Basebean.
     */
    public static class HouseListBean implements Serializable {

        private String color;
        /**
         * floorId and floorNumId are Strings here, while FloorBean keeps its id as an int, so
         * matching the two needs a conversion.
         */
        private String floorId;
        private String floorName;
        private String floorNumId;
        private String floorNumName;
        private String houseNameX;
        /**
         * An Integer, so houseTypeId can be null here, unlike the outer bean's int houseTypeId,
         * which starts at 0.
         */
        private Integer houseTypeId;
        private String houseTypeName;
        private String houseTypeUrl;
        private int id;
        /**
         * percent is text; nothing here parses it.
         */
        private String percent;
        private int projectId;

        public String getColor() {
            return color;
        }

        public String getFloorId() {
            return floorId;
        }

        /**
         * Setters store values as given, with no check.
         */
        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getFloorNumId() {
            return floorNumId;
        }

        public void setFloorNumId(String floorNumId) {
            this.floorNumId = floorNumId;
        }

        public String getFloorNumName() {
            return floorNumName;
        }

        public void setFloorNumName(String floorNumName) {
            this.floorNumName = floorNumName;
        }

        public String getHouseNameX() {
            return houseNameX;
        }

        public void setHouseNameX(String houseNameX) {
            this.houseNameX = houseNameX;
        }

        public Integer getHouseTypeId() {
            return houseTypeId;
        }

        public void setHouseTypeId(Integer houseTypeId) {
            this.houseTypeId = houseTypeId;
        }

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public String getHouseTypeUrl() {
            return houseTypeUrl;
        }

        public void setHouseTypeUrl(String houseTypeUrl) {
            this.houseTypeUrl = houseTypeUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPercent() {
            return percent;
        }

        public int getProjectId() {
            return projectId;
        }
    }
}
