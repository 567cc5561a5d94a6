// Stand-in for the camera cloud service and its cameras (a device and a service that can't be had): accounts, devices, regions, held in memory.
package com.jaltatia.vmscloudsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class StandInCloud {

    static final int OK = 0;
    static final int ERR_WRONG_PASSWORD = -20601;
    static final int ERR_NOT_LOGGED_IN = -20571;
    static final int ERR_NOT_A_DEVICE_CODE = -40106;
    static final int ERR_BOUND_ELSEWHERE = -40209;
    static final int ERR_NO_SUCH_DEVICE = -40210;
    static final int ERR_NOT_SUPPORTED = -40401;

    /** A device QR code holds its serial at characters 3..19 (what the app reads). */
    static final int QR_MIN_LENGTH = 20;

    /** The cloud accounts: the app's configured (placeholder) account, in its cloud project. */
    static final class Account {
        final String password;
        final String projectId;

        Account(String password, String projectId) {
            this.password = password;
            this.projectId = projectId;
        }
    }

    /** One camera as the cloud knows it. */
    static final class Device {
        final String id;
        final String serial;
        String name;
        String owner;
        String projectId;
        String regionId;
        int sdStatus = 1;
        int flipType;
        int speakerVolume = 50;
        int microphoneVolume = 50;
        boolean alarm;
        int alarmSeconds = 30;
        String motor = "";
        /** Talk: whether a voice channel is open, and how much of the app's microphone audio the camera has played. */
        boolean talking;
        long talkHeardUs;

        Device(String id, String serial) {
            this.id = id;
            this.serial = serial;
            this.name = "IPC-" + serial.substring(serial.length() - 4);
        }
    }

    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    static final Map<String, Device> DEVICES = new LinkedHashMap<>();

    static {
        ACCOUNTS.put("YOUR_TP_ACCOUNT", new Account("YOUR_TP_PASSWORD", "2863"));
        ACCOUNTS.put("user@example-org", new Account("YOUR_PASSWORD", "2863"));
    }

    private static Handler sdkThread;
    private static int requestId;

    private StandInCloud() {
    }

    static synchronized int nextRequestId() {
        return ++requestId;
    }

    /** Runs a request's answer on the SDK's own thread, as the SDK answers. */
    static synchronized void post(Runnable answer) {
        if (sdkThread == null) {
            HandlerThread thread = new HandlerThread("VMSCloudSDK");
            thread.start();
            sdkThread = new Handler(thread.getLooper());
        }
        sdkThread.post(() -> {
            try {
                answer.run();
            } catch (Throwable t) {
                // As a native SDK thread does, report what the app's callback threw and keep serving.
                Log.e("VMSCloudSDK", "listener threw", t);
            }
        });
    }

    static String serialOf(String qrCode) {
        return qrCode.substring(3, QR_MIN_LENGTH);
    }

    static boolean isDeviceCode(String qrCode) {
        return qrCode != null && qrCode.length() >= QR_MIN_LENGTH;
    }

    static String deviceIdOf(String serial) {
        return UUID.nameUUIDFromBytes(serial.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    /** The device a scanned code stands for (the cloud learns of it when it is first scanned). */
    static synchronized Device deviceForCode(String qrCode) {
        String serial = serialOf(qrCode);
        String id = deviceIdOf(serial);
        Device device = DEVICES.get(id);
        if (device == null) {
            device = new Device(id, serial);
            DEVICES.put(id, device);
        }
        return device;
    }

    static synchronized Device bySerial(String serial) {
        for (Device device : DEVICES.values()) {
            if (device.serial.equals(serial)) {
                return device;
            }
        }
        return null;
    }

    static synchronized List<Device> inRegion(String regionId) {
        List<Device> out = new ArrayList<>();
        for (Device device : DEVICES.values()) {
            if (regionId != null && regionId.equals(device.regionId)) {
                out.add(device);
            }
        }
        return out;
    }
}
