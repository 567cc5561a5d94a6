// Stand-in for the camera cloud SDK's SD card bean (not in the project's copy of the SDK).
package com.jaltatia.vmscloudsdk.bean;

/** One storage card of a device; status 0 = ready, 1 = not formatted. */
public class DeviceStorageInfo {
    private final String mName;
    private final int mStatus;

    public DeviceStorageInfo(String name, int status) {
        mName = name;
        mStatus = status;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }
}
