/*
 * Keeps the running Application in a static field, so code without a Context of its own can reach
 * it through getInstance or getContext.
 */
package com.talnodor.martian.app;

import android.app.Application;
import android.content.Context;

/**
 * The framework's application: gives every part the application context.
 */
public class MartianApp extends Application {

    private static MartianApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both getters return null until onCreate has stored this instance.
        instance = this;
    }

    public static MartianApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
