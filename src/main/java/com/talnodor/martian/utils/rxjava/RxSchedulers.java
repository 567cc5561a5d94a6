package com.talnodor.martian.utils.rxjava;

import io.reactivex.l0.e.a_2;
import io.reactivex.w;

//"""类说明：
// * 用于用在需要该切换线程的操作上
// 比如handler切换到主线程
// *
// 直接单独调用就不需要再使用subscribeOn和observeOn操作了
// *"""
public class RxSchedulers {

    public static void subscribeMainThread(io.reactivex.o0.g_2<Boolean> onNext) {
        // The source is the single value true, so onNext only ever receives true.
        w.O2(true)
                .i5(io.reactivex.t0.a_2.c())
                .A3(a_2.b())
                .d5(onNext);
    }

    public static void subscribeIoThread(io.reactivex.o0.g_2<Boolean> onNext) {
        // Unlike subscribeMainThread, both scheduler calls get the same scheduler.
        w.O2(true)
                .i5(io.reactivex.t0.a_2.c())
                .A3(io.reactivex.t0.a_2.c())
                .d5(onNext);
    }
}
