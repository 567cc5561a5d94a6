/*
 * Holds one year-search result: a device id, a storage id and a count, set by the constructor and
 * read back through getters.
 */
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKSearchYearResult{
    private String mDeviceId;
    private String mStorageId;
    private int mNum;

    public VMSSDKSearchYearResult(String deviceId,String storageId,int num){
        this.mDeviceId = deviceId;
        this.mStorageId = storageId;
        this.mNum = num;
    }

    public String getDeviceId(){
        return this.mDeviceId;
    }

    public int getNum(){
        return this.mNum;
    }

    public String getStorageId(){
        return this.mStorageId;
    }
}
