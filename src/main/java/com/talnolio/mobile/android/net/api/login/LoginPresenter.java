/*
 * Drives the login screen. Each public method checks its key input, then subscribes to the
 * matching LoginModel Observable through subscribeWithLifecycle and routes the result to
 * LoginView. The returned boolean tells the caller whether a request was started; false means
 * nothing was sent and no view callback will follow. The SMS, phone-change and login handlers each
 * call dialogDismiss on both success and HTTP error, so a caller that shows a progress dialog
 * before calling sees it closed when the response or error arrives.
 */
package com.talnolio.mobile.android.net.api.login;

import android.text.TextUtils;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.SimpleHttpObserver;
import com.talnodor.martian.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public boolean requestSmsCode(String phone) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so either one returns
        // false without touching the network.
        if (!TextUtils.isEmpty(phone)) {
            subscribeWithLifecycle(model.sendSmsCode(phone), new SimpleHttpObserver<Basebean>() {
                @Override
                public void onNext(Basebean result) {
                    // The dialog is closed before onSmsSent, so the view's handler runs with the
                    // dialog already gone; on error the order is reversed and the dialog is closed
                    // last.
                    view.dialogDismiss();
                    view.onSmsSent();
                }

                @Override
                public void onHttpError(int errorCode, String msg) {
                    ToastUtils.show(msg);
                    view.showError(msg);
                    view.dialogDismiss();
                }
            });
            return true;
        }
        return false;
    }

    public boolean changePhone(String oldPhone, String newPhone, String code) {
        // Only oldPhone is checked; newPhone and code go to the server as given.
        if (!TextUtils.isEmpty(oldPhone)) {
            subscribeWithLifecycle(model.modifyPhone(oldPhone, newPhone, code), new SimpleHttpObserver<LoginBean>() {
                @Override
                public void onNext(LoginBean result) {
                    view.dialogDismiss();
                    // A phone change reports success through the same onLoginSuccess callback as a
                    // login, passing the LoginBean the server returns.
                    view.onLoginSuccess(result);
                }

                @Override
                public void onHttpError(int errorCode, String msg) {
                    ToastUtils.show(msg);
                    view.onError(errorCode, msg);
                    view.dialogDismiss();
                }
            });
            return true;
        }
        return false;
    }

    public boolean loginWithCode(String phone, String code) {
        if (!TextUtils.isEmpty(phone)) {
            subscribeWithLifecycle(model.login(phone, code),new SimpleHttpObserver<LoginBean>() {
                @Override
                public void onNext(LoginBean result) {
                    view.dialogDismiss();
                    view.onLoginSuccess(result);
                }

                @Override
                public void onHttpError(int errorCode, String msg) {
                    // Unlike the other error handlers here, this path shows no toast; the view
                    // gets both the numeric code and the message.
                    view.onError(errorCode, msg);
                    view.dialogDismiss();
                }
            });
            return true;
        }
        return false;
    }

    public boolean requestModifyPhoneSmsCode(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            subscribeWithLifecycle(model.sendModifyPhoneSmsCode(phone), new SimpleHttpObserver<Basebean>() {
                @Override
                public void onNext(Basebean result) {
                    view.dialogDismiss();
                    view.onSmsSent();
                }

                @Override
                public void onHttpError(int errorCode, String msg) {
                    ToastUtils.show(msg);
                    view.showError(msg);
                    view.dialogDismiss();
                }
            });
            return true;
        }
        return false;
    }

    public boolean pushRegistrationId(String pushId) {
        if (!TextUtils.isEmpty(pushId)) {
            subscribeWithLifecycle(model.insertPushRegistrationId(pushId), new SimpleHttpObserver<Basebean>() {
                @Override
                public void onNext(Basebean result) {

                }

                @Override
                public void onHttpError(int errorCode, String msg) {

                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }
}
