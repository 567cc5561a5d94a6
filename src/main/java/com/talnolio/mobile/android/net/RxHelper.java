package com.talnolio.mobile.android.net;

import android.app.Activity;

import com.talnodor.martian.mvp.MartianActivity;

import io.reactivex.c0;
import io.reactivex.w;

/**
 * Subscribes an observable with threading set, bound to the activity lifecycle when one is
 * available.
 */
public class RxHelper {
    public static <T> void subscribeWithLifecycle(Activity activity, w<T> observable, c0<? super T> observer) {
        // Only MartianActivity supplies a lifecycle transformer; any other Activity gets no
        // automatic unsubscribe, so the observer may run after the screen is gone.
        if (activity instanceof MartianActivity) {
            MartianActivity baseActivity = (MartianActivity) activity;
            // The lifecycle transformer comes first so it wraps the whole chain; the threading
            // calls after it choose where the work runs and where the observer is called.
            observable.p0(baseActivity.getLifecycleTransformer()).i5(io.reactivex.t0.a_2.c())
                    .A3(io.reactivex.l0.e.a_2.b()).b(observer);
            return;
        }

        observable.i5(io.reactivex.t0.a_2.c()).A3(io.reactivex.l0.e.a_2.b()).b(observer);
    }
}
