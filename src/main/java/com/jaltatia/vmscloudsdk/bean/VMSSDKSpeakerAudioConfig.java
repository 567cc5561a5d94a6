/*
 * Holds a speaker's volume and mute setting as two ints. They can be changed freely, either
 * through the public fields or through the getter/setter pairs, and the object travels as a
 * Parcelable.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSpeakerAudioConfig implements Parcelable {
    public static final Creator<VMSSDKSpeakerAudioConfig> CREATOR = new Creator<VMSSDKSpeakerAudioConfig>() {
        @Override
        public VMSSDKSpeakerAudioConfig createFromParcel(Parcel in) {
            return new VMSSDKSpeakerAudioConfig(in);
        }

        @Override
        public VMSSDKSpeakerAudioConfig[] newArray(int size) {
            return new VMSSDKSpeakerAudioConfig[size];
        }
    };
    //音量
    public int bVolume;

    //是否静音
    public int bMute;

    public VMSSDKSpeakerAudioConfig(int bVolume, int bMute) {
        this.bVolume = bVolume;
        this.bMute = bMute;
    }

    /**
     * Reads volume before mute, matching writeToParcel. The constructor is protected, so code
     * outside this package and its subclasses gets parcelled instances through CREATOR.
     */
    protected VMSSDKSpeakerAudioConfig(Parcel in) {
        bVolume = in.readInt();
        bMute = in.readInt();
    }

    public int getMute() {
        return bMute;
    }

    public int getVolume() {
        return bVolume;
    }

    public void setMute(int bMute) {
        this.bMute = bMute;
    }

    public void setVolume(int bVolume) {
        this.bVolume = bVolume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bVolume);
        dest.writeInt(bMute);
    }
}
