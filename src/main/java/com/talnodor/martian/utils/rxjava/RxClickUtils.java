/*
 * Binds one Consumer to the clicks or long clicks of each given view. `throttleFirst` delivers
 * only the first event in every 500 ms window, so rapid repeated taps run the action once.
 */
package com.talnodor.martian.utils.rxjava;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class RxClickUtils {

    public static void bindClicks(io.reactivex.functions.Consumer<? super Object> onNext, View... views) {

        for (View view : views) {
            // The Disposable from `subscribe` is not returned, so callers cannot cancel the
            // binding through this method.
            RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(onNext);
        }
    }

    public static void bindLongClicks(io.reactivex.functions.Consumer<? super Object> onNext, View... views) {

        for (View view : views) {
            RxView.longClicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(onNext);
        }
    }
}
