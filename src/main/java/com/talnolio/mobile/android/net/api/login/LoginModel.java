/*
 * Adapts the callback-style calls of LoginRequests into RxJava Observables for LoginPresenter.
 * Each method wraps one request in Observable.create, so nothing is sent until something
 * subscribes, and every subscription starts a new request. The request's outcome reaches the
 * subscriber through an HttpSubscriberAdapter built around the emitter.
 */
package com.talnolio.mobile.android.net.api.login;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnodor.martian.mvp.MvpModel;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.HttpSubscriberAdapter;

import io.reactivex.Observable;

public class LoginModel implements MvpModel {

    /**
     * The adapter is passed where LoginRequests expects an HttpCallback, so it is the bridge that
     * turns the callback result into emitter events.
     */
    Observable<LoginBean> modifyPhone(String oldPhone, String newPhone, String code) {
        return Observable.create(emitter -> LoginRequests.modifyPhone(oldPhone, newPhone, code,
                new HttpSubscriberAdapter<>(emitter)));
    }

    Observable<LoginBean> login(String phone, String code) {
        return Observable.create(emitter -> LoginRequests.login(phone, code,
                new HttpSubscriberAdapter<>(emitter)));
    }

    Observable<Basebean> sendSmsCode(String phone) {
        return Observable.create(emitter -> LoginRequests.sendSmsCode(phone,
                new HttpSubscriberAdapter<>(emitter)));
    }

    Observable<Basebean> sendModifyPhoneSmsCode(String phone) {
        return Observable.create(emitter -> LoginRequests.sendModifyPhoneSmsCode(phone,
                new HttpSubscriberAdapter<>(emitter)));
    }

    Observable<Basebean> insertPushRegistrationId(String pushId) {
        return Observable.create(emitter -> LoginRequests.insertPushRegistrationId(pushId,
                new HttpSubscriberAdapter<>(emitter)));
    }
}
