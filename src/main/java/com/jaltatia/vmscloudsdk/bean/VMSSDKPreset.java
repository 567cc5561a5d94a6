/*
 * Stores a preset number and its name, both set by the constructor and only read afterwards;
 * unlike its neighbours it is not Parcelable.
 */
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKPreset{
    private int mPresetId;
    private String mPresetName;

    public VMSSDKPreset(int presetId,String presetName){
        this.mPresetId = presetId;
        this.mPresetName = presetName;
    }

    public int getPresetId(){
        return this.mPresetId;
    }

    public String getPresetName(){
        return this.mPresetName;
    }

}
