// Stand-in for the camera cloud SDK's response holder (the SDK's Java layer is only partly in the project).
package com.jaltatia.vmscloudsdk.cloudctx;

public class VMSSDKResponse<T> {
    private final int mErrCode;
    private final T mData;

    public VMSSDKResponse(int errCode, T data) {
        mErrCode = errCode;
        mData = data;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public T getData() {
        return mData;
    }
}
