package com.talnolio.mobile.android.net.api.login;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnodor.martian.mvp.MvpModel;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.HttpSubscriberAdapter;

import io.reactivex.w;

/**
 * Each method hands LoginRequests an HttpSubscriberAdapter wrapping the emitter, so replies reach
 * whoever subscribes to the returned value instead of a callback of the caller.
 */
public class LoginModel implements MvpModel {

    w<LoginBean> modifyPhone(String oldPhone, String newPhone, String code) {
        return w.U0(emitter -> LoginRequests.modifyPhone(oldPhone, newPhone, code,
                new HttpSubscriberAdapter<>(emitter)));
    }

    w<LoginBean> login(String phone, String code) {
        return w.U0(emitter -> LoginRequests.login(phone, code,
                new HttpSubscriberAdapter<>(emitter)));
    }

    w<Basebean> sendSmsCode(String phone) {
        return w.U0(emitter -> LoginRequests.sendSmsCode(phone,
                new HttpSubscriberAdapter<>(emitter)));
    }

    w<Basebean> sendModifyPhoneSmsCode(String phone) {
        return w.U0(emitter -> LoginRequests.sendModifyPhoneSmsCode(phone,
                new HttpSubscriberAdapter<>(emitter)));
    }

    w<Basebean> insertPushRegistrationId(String pushId) {
        return w.U0(emitter -> LoginRequests.insertPushRegistrationId(pushId,
                new HttpSubscriberAdapter<>(emitter)));
    }
}
