// Stand-in for the camera SDK's native time helper (not in the project's copy of the SDK).
package com.jaltatia.applibs.util;

public class TPBasicUtil {

    /** Monotonic time in microseconds. */
    public static long tpgetmicrosecond() {
        return System.nanoTime() / 1000;
    }
}
