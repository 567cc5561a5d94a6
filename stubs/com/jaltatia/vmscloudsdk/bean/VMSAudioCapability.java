// Stand-in for the camera cloud SDK's audio capability bean (not in the project's copy of the SDK).
package com.jaltatia.vmscloudsdk.bean;

public class VMSAudioCapability {

    public static class SpeakerInfo {
        public int[] piSamplingRate;

        public SpeakerInfo(int[] samplingRates) {
            piSamplingRate = samplingRates;
        }
    }

    public static class MicrophoneInfo {
        public int bAEC;
        public int bVad;

        public MicrophoneInfo(int aec, int vad) {
            bAEC = aec;
            bVad = vad;
        }
    }

    private final SpeakerInfo mSpeakerInfo;
    private final MicrophoneInfo mMicrophoneInfo;

    public VMSAudioCapability(SpeakerInfo speakerInfo, MicrophoneInfo microphoneInfo) {
        mSpeakerInfo = speakerInfo;
        mMicrophoneInfo = microphoneInfo;
    }

    public SpeakerInfo getSpeakerInfo() {
        return mSpeakerInfo;
    }

    public MicrophoneInfo getMicrophoneInfo() {
        return mMicrophoneInfo;
    }
}
