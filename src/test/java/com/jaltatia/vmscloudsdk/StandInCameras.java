package com.jaltatia.vmscloudsdk;

/**
 * What a camera of the cloud stand-in holds, for tests: whether a voice channel is open and how
 * much of the app's microphone audio it has played.
 */
public final class StandInCameras {

    private StandInCameras() {
    }

    public static boolean isTalking(String deviceId) {
        synchronized (StandInCloud.class) {
            return StandInCloud.DEVICES.get(deviceId).talking;
        }
    }

    public static long heardMillis(String deviceId) {
        synchronized (StandInCloud.class) {
            // Stored in microseconds, so 1500 reads as 1 ms.
            return StandInCloud.DEVICES.get(deviceId).talkHeardUs / 1000;
        }
    }
}
