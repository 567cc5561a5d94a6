// Stand-in for the Easemob EaseUI resources class (com.hyphenate.easeui.R): the styleable the copied conversation list
// reads, defined in the app's res/values/values_video.xml.
package com.hyphenate.easeui;

public final class R {
    public static final class styleable {
        public static final int[] EaseConversationList = com.talnolio.mobile.android.R.styleable.EaseConversationList;
    }
}
