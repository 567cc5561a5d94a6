/*
 * Holds one selectable option with an id, a name and a select flag; only select has a setter, so
 * the flag can be changed on the client while id and name stay as loaded.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;

public class QuestionChooseBean extends Basebean implements Serializable {

    private int id;
    private String name;
    private int select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
