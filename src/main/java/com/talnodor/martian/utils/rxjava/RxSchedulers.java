/*
 * Runs a Consumer once, with the value true, either on the Android main thread or on an RxJava IO
 * thread.
 */
package com.talnodor.martian.utils.rxjava;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

//"""类说明：
// * 用于用在需要该切换线程的操作上
// 比如handler切换到主线程
// *
// 直接单独调用就不需要再使用subscribeOn和observeOn操作了
// *"""
public class RxSchedulers {

    public static void subscribeMainThread(io.reactivex.functions.Consumer<Boolean> onNext) {
        // The item is emitted on an IO thread and delivered on the main thread. The consumer
        // therefore runs later, through the main looper, even when this is called from the main
        // thread.
        Observable.just(true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public static void subscribeIoThread(io.reactivex.functions.Consumer<Boolean> onNext) {
        // Both subscription and delivery use the IO scheduler, so the consumer runs on a
        // background thread.
        Observable.just(true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(onNext);
    }
}
