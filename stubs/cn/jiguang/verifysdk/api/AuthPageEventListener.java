// Stand-in for the JVerification authorization-page event callback (cn.jiguang.verifysdk.api.AuthPageEventListener).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
