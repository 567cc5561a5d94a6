// Stand-in for the Easemob (Hyphenate) operation callback (com.hyphenate.EMCallBack).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
