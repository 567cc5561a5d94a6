/*
 * One floor entry: an int id with a floor name and a floor-number name, read-only.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class FloorBean extends Basebean implements Serializable {

    private String floorName;
    private String floorNumName;
    private int id;

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNumName() {
        return floorNumName;
    }

    public int getId() {
        return id;
    }
}
