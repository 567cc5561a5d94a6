/*
 * Holds microphone audio settings: a sample rate kept as a string, a channel count, a volume and a
 * mute value kept as an int. Its fields are public and also have getters and setters, so callers
 * can change it either way. As a Parcelable, writeToParcel and the protected Parcel constructor
 * move the four fields in the same order, string first and then three ints, with CREATOR as the
 * entry point for rebuilding.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKMicAudioConfig implements Parcelable {
    public String mSampleRate;
    public int iChannelNum;
    public int bVolume;
    /**
     * bMute is a plain int here; nothing in this class maps its values to on or off.
     */
    public int bMute;

    public VMSSDKMicAudioConfig(String sampleRate, int channelNum, int volume, int mute) {
        this.mSampleRate = sampleRate;
        this.iChannelNum = channelNum;
        this.bVolume = volume;
        this.bMute = mute;
    }

    public int getChannelNum() {
        return iChannelNum;
    }

    public int getMute() {
        return bMute;
    }

    public String getSampleRate() {
        return mSampleRate;
    }

    public int getVolume() {
        return bVolume;
    }

    public void setChannelNum(int channelNum) {
        this.iChannelNum = channelNum;
    }

    public void setMute(int mute) {
        this.bMute = mute;
    }

    public void setSampleRate(String sampleRate) {
        this.mSampleRate = sampleRate;
    }

    public void setVolume(int volume) {
        this.bVolume = volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSampleRate);
        dest.writeInt(this.iChannelNum);
        dest.writeInt(this.bVolume);
        dest.writeInt(this.bMute);
    }

    /**
     * CREATOR in this class calls this protected constructor, and the reads must follow the
     * string, channel, volume, mute order of writeToParcel.
     */
    protected VMSSDKMicAudioConfig(Parcel in) {
        this.mSampleRate = in.readString();
        this.iChannelNum = in.readInt();
        this.bVolume = in.readInt();
        this.bMute = in.readInt();
    }

    public static final Creator<VMSSDKMicAudioConfig> CREATOR = new Creator<VMSSDKMicAudioConfig>() {
        @Override
        public VMSSDKMicAudioConfig createFromParcel(Parcel source) {
            return new VMSSDKMicAudioConfig(source);
        }

        @Override
        public VMSSDKMicAudioConfig[] newArray(int size) {
            return new VMSSDKMicAudioConfig[size];
        }
    };
}
