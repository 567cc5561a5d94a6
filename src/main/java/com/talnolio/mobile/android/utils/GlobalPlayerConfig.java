/*
 * Holds mutable player defaults as public static fields. The two nested settings objects are
 * single instances created with the class, so a change made anywhere is seen by every later reader
 * in the process.
 */
package com.talnolio.mobile.android.utils;

import com.aliyun.player.IPlayer;

/**
 * Player settings shared by the player widgets (cache and buffering).
 */
public class GlobalPlayerConfig {
    public static String cacheDirName = "/video_cache";
    public static IPlayer.MirrorMode mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    public static IPlayer.RotateMode rotateModel = IPlayer.RotateMode.ROTATE_0;
    public static CacheSettings cacheSettings = new CacheSettings();
    public static PlayerSettings playerSettings = new PlayerSettings();

    public static class CacheSettings {
        public boolean cacheEnabled = false;
        /**
         * cacheDir has no default and stays null until it is assigned.
         */
        public String cacheDir;
        public int cacheMaxDurationS = 100;
        public int cacheMaxSizeMB = 200;
    }

    public static class PlayerSettings {
        public int startBufferDuration = 500;
        public int highBufferDuration = 3000;
        public int maxBufferDuration = 50000;
        public int maxDelayTime = 5000;
        public int networkTimeout = 15000;
        public int maxProbeSize = -1;
        public int networkRetryCount = 2;
        public boolean enableSei = false;
        public boolean clearFrameWhenStop = true;
    }
}
