// Stand-in for the camera cloud SDK's entry point (missing from the project's copy): hands out the SDK context, whose native side is StandInSDKContext.
package com.jaltatia.vmscloudsdk;

import android.content.Context;

public class VMSCloudSDK {

    private static final VMSCloudSDK INSTANCE = new VMSCloudSDK();

    public static VMSCloudSDK getInstance() {
        return INSTANCE;
    }

    private VMSSDKContext sdkContext;

    /** The process's one SDK context (its sign-in is shared by every screen). */
    public synchronized VMSSDKContext getSdkContext(Context context) {
        if (sdkContext == null) {
            sdkContext = new StandInSDKContext(context.getApplicationContext());
        }
        return sdkContext;
    }
}
