/*
 * Subscribes an observable on the io scheduler and delivers results on the Android main thread,
 * applying the activity's lifecycle transformer first when the activity is a MartianActivity.
 */
package com.talnolio.mobile.android.net;

import android.app.Activity;

import com.talnodor.martian.mvp.MartianActivity;

import io.reactivex.Observer;
import io.reactivex.Observable;

public class RxHelper {
    public static <T> void subscribeWithLifecycle(Activity activity, Observable<T> observable, Observer<? super T> observer) {
        if (activity instanceof MartianActivity) {
            MartianActivity baseActivity = (MartianActivity) activity;
            observable.compose(baseActivity.getLifecycleTransformer()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
            return;
        }

        // Reached for any other Activity or for null, with no lifecycle binding applied.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
