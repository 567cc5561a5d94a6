// Stand-in for the camera cloud SDK's module spec bean (not in the project's copy of the SDK).
package com.jaltatia.vmscloudsdk.bean;

/** What a camera has: motor (pan/tilt), alarm, speaker, microphone; 1 = has it. */
public class VMSDeviceModuleSpec {
    public int bMotor;
    public int bDeviceAlarm;
    public int bSpeaker;
    public int bMicrophone;

    public VMSDeviceModuleSpec(int motor, int deviceAlarm, int speaker, int microphone) {
        bMotor = motor;
        bDeviceAlarm = deviceAlarm;
        bSpeaker = speaker;
        bMicrophone = microphone;
    }

    public boolean isSupportSpeaker() {
        return bSpeaker > 0;
    }

    public boolean isSupportMicrophone() {
        return bMicrophone > 0;
    }

    public boolean isSupportAudio() {
        return isSupportSpeaker() || isSupportMicrophone();
    }
}
