/*
 * Event object that carries the sending WebActivity, an int type drawn from WebEventType and a
 * string tag; WebActivity posts one of type RIGHT_BUTTON_CLICK, with its config's tag, when its
 * right-hand action is tapped.
 */
package com.talnodor.martian.ui.page.web.bean;

import com.talnodor.martian.ui.page.web.WebActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebEvent {

    private int type;
    private WebActivity activity;
    // 回调信息
    private String tag;

    public WebEvent(WebActivity activity, int type, String tag) {
        this.activity = activity;
        this.type = type;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public WebActivity getActivity() {
        return activity;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActivity(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * Source retention drops the annotation from the class file, so at runtime type is just an int
     * set from these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebEventType {
        /**
         * 按钮返回
         **/
        int BACK_BUTTON = 0;
        /**
         * app返回
         **/
        int APP_BACK = 1;
        /**
         * 右侧按钮点击
         **/
        int RIGHT_BUTTON_CLICK = 2;
    }
}
