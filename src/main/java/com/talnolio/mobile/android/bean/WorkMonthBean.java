/*
 * One entry with a date string, an id, a nickName and four int flags: isAnswer, isConstructTask,
 * isHaveOverTimeTask and isHaveTask.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class WorkMonthBean extends Basebean implements Serializable {

    private String date;
    private int id;
    /**
     * The is* fields are ints, not booleans, and read as 0 when never assigned; the values they
     * may take are not checked here.
     */
    private int isAnswer;
    private int isConstructTask;
    private int isHaveOverTimeTask;
    private int isHaveTask;
    private String nickName;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getIsConstructTask() {
        return isConstructTask;
    }

    public int getIsHaveOverTimeTask() {
        return isHaveOverTimeTask;
    }

    public int getIsHaveTask() {
        return isHaveTask;
    }

    public String getNickName() {
        return nickName;
    }
}
