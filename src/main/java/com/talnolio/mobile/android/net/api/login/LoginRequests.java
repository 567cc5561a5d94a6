/*
 * Issues the login-related HTTP calls as static, fire-and-forget methods. Each builds the call
 * from the shared LoginService proxy and hands it, with the caller's HttpCallback, to
 * RequestHelper.request. The methods themselves return nothing, so results arrive only through the
 * callback.
 */
package com.talnolio.mobile.android.net.api.login;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.HttpManager;

public class LoginRequests {

    /**
     * Created once when the class is first initialised and shared by every method, so all login
     * calls go through the same HttpManager-built service.
     */
    private static final LoginService api = HttpManager.getInstance().createService(LoginService.class);

    public static void modifyPhone(String oldPhone, String newPhone, String code, HttpCallback<LoginBean>
            callback) {
        RequestHelper.request(api.modifyPhone(oldPhone, newPhone, code), callback);
    }

    public static void loginWithToken(String token, HttpCallback<LoginBean> callback) {
        RequestHelper.request(api.loginWithToken(token), callback);
    }

    /**
     * The code is sent as the identifyCode form field.
     */
    public static void login(String phone, String code, HttpCallback<LoginBean> callback) {
        RequestHelper.request(api.login(phone, code), callback);
    }

    public static void sendSmsCode(String phone, HttpCallback<Basebean> callback) {
        RequestHelper.request(api.sendSmsCode(phone), callback);
    }

    public static void sendModifyPhoneSmsCode(String phone, HttpCallback<Basebean> callback) {
        RequestHelper.request(api.sendModifyPhoneSmsCode(phone), callback);
    }

    public static void insertPushRegistrationId(String pushId, HttpCallback<Basebean> callback) {
        RequestHelper.request(api.insertPushRegistrationId(pushId), callback);
    }
}
