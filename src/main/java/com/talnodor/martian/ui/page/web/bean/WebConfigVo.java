package com.talnodor.martian.ui.page.web.bean;

import java.io.Serializable;

/**
 * The web page's own title and right-hand button (an icon, or a text in a colour), and the tag its
 * WebEvent carries; handed to WebActivity as the WEB_CONFIG_VO extra.
 */
public class WebConfigVo implements Serializable {

    /**
     * Serializable so it can travel as an intent extra; any added field must be serializable too.
     */
    private String title;
    /**
     * Drawable resource id; 0 when unset.
     */
    private int rightSrc;
    private String rightText;
    private int rightTextColor;
    private String tag;

    public String getTitle() {
        return title;
    }

    public int getRightSrc() {
        return rightSrc;
    }

    public String getRightText() {
        return rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public String getTag() {
        return tag;
    }
}
