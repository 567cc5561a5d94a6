// Stand-in for the Easemob (Hyphenate) push error listener (com.hyphenate.push.PushListener).
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);
}
