// Stand-in for the Easemob (Hyphenate) push helper (com.hyphenate.push.EMPushHelper): it keeps the listener; with no push channel here no push error is ever reported.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();
    private PushListener pushListener;

    private EMPushHelper() {
    }

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener listener) {
        pushListener = listener;
    }
}
