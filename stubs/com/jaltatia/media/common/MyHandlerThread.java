// Stand-in for the camera SDK's callback thread (not in the project's copy of the SDK): a HandlerThread whose handler is ready once started.
package com.jaltatia.media.common;

import android.os.Handler;
import android.os.HandlerThread;

public class MyHandlerThread extends HandlerThread {
    public Handler mHandler;

    public MyHandlerThread(String name) {
        super(name);
    }

    @Override
    public synchronized void start() {
        super.start();
        mHandler = new Handler(getLooper());
    }
}
