// Stand-in for the camera cloud SDK's audio config bean (not in the project's copy of the SDK).
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKAudioConfig {
    private final VMSSDKMicAudioConfig mMicAudioConfig;
    private final VMSSDKSpeakerAudioConfig mSpeakerAudioConfig;

    public VMSSDKAudioConfig(VMSSDKMicAudioConfig micAudioConfig, VMSSDKSpeakerAudioConfig speakerAudioConfig) {
        mMicAudioConfig = micAudioConfig;
        mSpeakerAudioConfig = speakerAudioConfig;
    }

    public VMSSDKMicAudioConfig getMicAudioConfig() {
        return mMicAudioConfig;
    }

    public VMSSDKSpeakerAudioConfig getSpeakerAudioConfig() {
        return mSpeakerAudioConfig;
    }
}
