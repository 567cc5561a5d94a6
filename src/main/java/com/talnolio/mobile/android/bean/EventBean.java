/*
 * Carries an event as an int type code plus a String tag, optionally with a BaseActivity
 * reference; getInstance builds one without an activity, the public three-argument constructor
 * builds one with it, and setters can change every field afterwards.
 */
package com.talnolio.mobile.android.bean;

import com.talnolio.mobile.android.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventBean {
    private int type;
    private String tag;
    private BaseActivity webActivity;

    private EventBean(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    /**
     * The message argument is stored as the tag and webActivity stays null, so getWebActivity
     * returns null until setWebActivity is called.
     */
    public static EventBean getInstance(@TYPE int type, String message) {
        return new EventBean(type, message);
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public BaseActivity getWebActivity() {
        return webActivity;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWebActivity(BaseActivity webActivity) {
        this.webActivity = webActivity;
    }

    public EventBean(BaseActivity webActivity, int type, String tag) {
        this.webActivity = webActivity;
        this.type = type;
        this.tag = tag;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int LEFT = 0;
        int TITLE = 1;
        int RIGHT = 2;
    }
}
