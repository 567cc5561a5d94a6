package com.talnolio.mobile.android;

/**
 * The attribute sets of the app's own custom views, as obtainStyledAttributes takes them.
 */
public final class AppStyleables {

    public static final class styleable {
        public static final int[] JoyStick = R.styleable.JoyStick;
        public static final int[] VolumeSeekBar = R.styleable.VolumeSeekBar;
    }
}
