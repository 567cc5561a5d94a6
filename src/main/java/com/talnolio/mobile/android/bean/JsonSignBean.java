/*
 * Holds a mutable list of rows, each a start time, end time and money as ints, and renders that
 * list back to JSON text with Gson.
 */
package com.talnolio.mobile.android.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class JsonSignBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The rows as a JSON array, the form the attendance-rule request takes them in.
     */
    public String getListString() {
        // Builds a fresh Gson on each call; a null list renders as the text null and an empty one
        // as [].
        return new Gson().toJson(data);
    }

    public static class DataBean implements Serializable {

        /**
         * Ints, so an absent value reads 0; nothing here checks that startTime is not after
         * endTime.
         */
        private int endTime;
        private int money;
        private int startTime;

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }
}
