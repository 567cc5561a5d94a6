/*
 * Wraps a list of rows that callers edit in place. Every row field has a setter, and every field
 * except projectId also has a getter. Counts, price, ration and workloadLimit are strings, id and
 * projectId are ints, and setect is a boolean flag. Nothing is validated or computed, so each
 * setter stores exactly what it is given.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class WorkProcedureBean extends Basebean implements Serializable {

    /**
     * Null unless assigned, and there is no setter, so rows are changed through their own setters
     * rather than by replacing the list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String classUserNum;
        private String completeAmount;
        private String constructNum;
        private int id;
        /**
         * A string, so a total such as price times completeAmount needs both values parsed first;
         * for example, "2.5" and "4" give 10.0 once parsed as doubles.
         */
        private String price;
        private int projectId;
        private String ration;
        /**
         * A boolean flag that is false until set and is read with isSetect.
         */
        private boolean setect;
        private String title;
        private String unit;
        /**
         * Stored as text, so comparing completeAmount against it needs parsing first: as text, "9"
         * compares greater than "10".
         */
        private String workloadLimit;

        public String getClassUserNum() {
            return classUserNum;
        }

        public void setClassUserNum(String classUserNum) {
            this.classUserNum = classUserNum;
        }

        public String getCompleteAmount() {
            return completeAmount;
        }

        public void setCompleteAmount(String completeAmount) {
            this.completeAmount = completeAmount;
        }

        public String getConstructNum() {
            return constructNum;
        }

        public void setConstructNum(String constructNum) {
            this.constructNum = constructNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getRation() {
            return ration;
        }

        public void setRation(String ration) {
            this.ration = ration;
        }

        public boolean isSetect() {
            return setect;
        }

        public void setSetect(boolean setect) {
            this.setect = setect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getWorkloadLimit() {
            return workloadLimit;
        }

        public void setWorkloadLimit(String workloadLimit) {
            this.workloadLimit = workloadLimit;
        }
    }
}
