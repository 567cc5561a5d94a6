/*
 * Holds a worker's basic profile (real name, sex, work category, years of work) and defines two
 * nested Serializable types for a project record and its evaluations. Only workCategory has a
 * setter, so it is the one profile value client code can change after loading.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class SelectWorkerDetail extends Basebean implements Serializable {

    private String realName;
    private String sex;
    private String workCategory;
    /**
     * A String, so the years are shown as given rather than parsed.
     */
    private String workYear;

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public void setWorkCategory(String workCategory) {
        this.workCategory = workCategory;
    }

    public String getWorkYear() {
        return workYear;
    }

    /**
     * One project record with duration, profession, name and redundancy text, plus a list of
     * evaluations that may be null when absent.
     */
    public static class Project implements Serializable {

        private String duration;
        private String profession;
        private String projectName;
        private String redundancy;
        private List<UserEvaluate> userEvaluateList;

        public String getDuration() {
            return duration;
        }

        public String getProfession() {
            return profession;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRedundancy() {
            return redundancy;
        }

        public List<UserEvaluate> getUserEvaluateList() {
            return userEvaluateList;
        }
    }

    public static class UserEvaluate implements Serializable {

        private String evaluateName;
        /**
         * Boxed Integer so a missing result stays null instead of defaulting to 0; callers that
         * unbox it must check for null first.
         */
        private Integer result;

        public String getEvaluateName() {
            return evaluateName;
        }

        public Integer getResult() {
            return result;
        }
    }
}
