/*
 * Callbacks LoginPresenter uses to report SMS sending, login or phone-change success, and failures
 * back to the screen.
 */
package com.talnolio.mobile.android.net.api.login;

import com.talnolio.mobile.android.bean.LoginBean;
import com.talnodor.martian.mvp.IView;

public interface LoginView extends IView {
    // 短信发送成功
    void onSmsSent();

    // 失败
    void onError(int code, String msg);

    //网络请求错误
    void showError(String error);

    // 登录或者修改手机号成功
    void onLoginSuccess(LoginBean bean);
}
