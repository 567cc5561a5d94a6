/*
 * One project entry with an id, projectId, name and projectName, plus a nested list of leaders,
 * each with an int id and a nickname.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TotalProjectIdBean extends Basebean implements Serializable {

    private int id;
    /**
     * Null unless assigned. LeaderListBean is Serializable, so this list can go through Java
     * serialization with its parent.
     */
    private List<LeaderListBean> leaderList;
    private String name;
    private int projectId;
    private String projectName;

    public int getId() {
        return id;
    }

    public List<LeaderListBean> getLeaderList() {
        return leaderList;
    }

    public String getName() {
        return name;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public static class LeaderListBean implements Serializable {

        private int id;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
