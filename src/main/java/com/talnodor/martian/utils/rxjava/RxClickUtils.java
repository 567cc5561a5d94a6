package com.talnodor.martian.utils.rxjava;

import android.view.View;

import c.h.a.e.o;

import java.util.concurrent.TimeUnit;

public class RxClickUtils {

    public static void bindClicks(io.reactivex.o0.g_2<? super Object> onNext, View... views) {

        // Each view gets its own subscription with the same 500 ms setting and the same onNext. An
        // empty array binds nothing.
        for (View view : views) {
            o.e(view).M5(500, TimeUnit.MILLISECONDS)
                    .d5(onNext);
        }
    }

    public static void bindLongClicks(io.reactivex.o0.g_2<? super Object> onNext, View... views) {

        for (View view : views) {
            o.s(view).M5(500, TimeUnit.MILLISECONDS)
                    .d5(onNext);
        }
    }
}
