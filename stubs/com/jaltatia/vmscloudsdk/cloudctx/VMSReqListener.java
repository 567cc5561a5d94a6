// Stand-in for the camera cloud SDK's request listener (the SDK's Java layer is only partly in the project).
package com.jaltatia.vmscloudsdk.cloudctx;

public interface VMSReqListener<T> {
    int callBack(VMSSDKResponse<T> response);
}
