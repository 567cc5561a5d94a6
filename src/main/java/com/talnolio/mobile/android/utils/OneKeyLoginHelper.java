/*
 * Runs a one-tap phone-number login. The helper first styles the verification SDK's authorization
 * page, then asks the SDK for a login token. It exchanges that token with the backend, saves the
 * returned profile to preferences, and then signs into the IM client and opens the home screen.
 * Control passes in a fixed order: startOneKeyLogin, setAuthUi, the loginAuth result,
 * loginWithToken, loginIm, then HomeActivity. Every step uses the stored context, and the caller's
 * LoadingController is toggled around both the SDK request and the backend request.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.HMSPushHelper;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.im.SessionManager;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.net.api.login.LoginRequests;
import com.talnolio.mobile.android.ui.login.LoginActivity;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.ui.userInfo.WorkerInfoActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import core.module.net.http.HttpCallback;

/**
 * 一键登录
 */
public class OneKeyLoginHelper {
    /**
     * Used for the SDK page, pixel conversion and the HMS token request. The IM error path casts
     * it to Activity to call runOnUiThread, so callers must pass an Activity.
     */
    Context context;
    LoadingController loadingController;

    public OneKeyLoginHelper(Context context, LoadingController loadingController) {
        this.context = context;
        this.loadingController = loadingController;
    }

    /**
     * The helper calls show before the SDK request and again before the backend request, so one
     * login can show and hide the indicator more than once.
     */
    public interface LoadingController {
        void show();

        void hide();
    }

    /**
     * dp转化为px
     *
     * @param context context
     * @param dpVal   dp value
     * @return px value
     */
    private int dpToPx(Context context, float dpVal) {

        try {
            // Adds 0.5 before truncating so the result rounds to the nearest pixel. At density
            // 3.0, 320 dp gives 960.5 and becomes 960. At density 1.5, 70 dp gives 105.5 and
            // becomes 105.
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpVal * scale + 0.5f);
        } catch (Exception e) {
            // If display metrics can't be read, the value is treated as density 1 and returned as
            // an int.
            return (int) dpVal;
        }
    }
    /**
     * Combines fixed colors, offsets and SDK-resolved drawable names into one page config. It also
     * adds a custom text view that lets the user leave the one-tap page.
     */
    private JVerifyUIConfig buildLoginUiConfig(Context context, boolean isDialogMode){
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        ImageView imageView = new ImageView(MartianApp.getContext());
        imageView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams otherLoginLpStyle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginLpStyle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 320 dp top margin places the custom text below the login button, which the builder
        // puts at an offset of 254.
        otherLoginLpStyle.setMargins(0,dpToPx(context, 320), 0, 0);
        TextView textView = new TextView(context);
        textView.setText("其他方式登录");
        textView.setTextColor(0xff333333);
        textView.setLayoutParams(otherLoginLpStyle);
        textView.setLayoutParams(otherLoginLpStyle);
        // Images are given by resource name as strings, so renaming any of these drawables means
        // updating these strings too. setPrivacyState(false) leaves the agreement box unchecked
        // when the page opens.
        builder.setAuthBGImgPath("main_bg")
                .setNavColor(0xFFFFFFFF)
                .setNavText("登录")
                .setNavTextColor(0xff333333)
                .setNavReturnImgPath("image_back_gray_row")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xff333333) //手机号码颜色
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF) //登录按钮文字颜色
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setStatusBarTransparent(false)
                .setStatusBarHidden(false)
                .setLogBtnImgPath("umcsdk_login_btn_bg") //登录按钮背景
                .setAppPrivacyOne("用户协议","http://app.example/static/agreement.html")
                .setAppPrivacyTwo("隐私条款","http://app.example/static/privacyagreement.html")
                .setAppPrivacyColor(0xff666666, 0xff0085D0)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("ic_launcher")
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setPrivacyOffsetY(35)
                .addCustomView(textView,true,new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Opens LoginActivity as the alternative to the one-tap flow.
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });


        return builder.build();

    }
    /**
     * Clears the previous session and records the phone number as the current user before calling
     * login, because the phone number is also the IM account id.
     */
    private void loginIm(LoginBean loginBean) {
        SessionManager.getInstance().reset();
        AppContext.getInstance().setCurrentUserName(loginBean.getPhone());
        EMClient.getInstance().login(loginBean.getPhone(), "<im-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                // After IM login succeeds, it loads local groups and conversations, pushes the
                // stored nickname, fetches the profile and saves the phone as the IM account
                // before launching home.
                HMSPushHelper.getInstance().getHMSToken(context);
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Reads the nickname that loginWithToken saved just before it called loginIm, so
                // that ordering must be kept.
                AppContext.getInstance().getUserProfileManager().updateCurrentUserNickName(PreferenceUtils.getString(R.string.key_username));
                loadingController.hide();
                AppContext.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                PreferenceUtils.putString(R.string.key_nim_account, loginBean.getPhone());
                HomeActivity.launch();
            }

            @Override
            public void onError(final int code, final String message) {

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        loadingController.hide();
                        HomeActivity.launch();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Swaps the SDK token for an account on the backend. The phone number is saved whatever code
     * comes back.
     */
    private void loginWithToken(String token) {
        loadingController.show();
        LoginRequests.loginWithToken(token, new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                PreferenceUtils.putString(R.string.key_phone, loginBean.getPhone());
                // On code 200, all session fields are written before loginIm runs, because loginIm
                // reads the username preference.
                if (loginBean.getCode() == 200) {
                    PreferenceUtils.putBoolean(R.string.key_logined, true);
                    PreferenceUtils.putInt(R.string.key_user_type, loginBean.getRoleType());
                    PreferenceUtils.putString(R.string.key_phone, loginBean.getPhone());
                    // The ID-card flag is set to 1, and the name and number stored, only when the
                    // response has a non-empty ID number.
                    if (!TextUtils.isEmpty(loginBean.getIdCard())) {
                        PreferenceUtils.putInt(R.string.key_id_card, 1);
                        PreferenceUtils.putString(R.string.key_id_card_name, loginBean.getRealName());
                        PreferenceUtils.putString(R.string.key_id_card_num, loginBean.getIdCard());
                    }
                    PreferenceUtils.putString(R.string.key_username, loginBean.getNickname());
                    PreferenceUtils.putString(R.string.key_tonken, loginBean.getToken());
                    PreferenceUtils.putString(R.string.key_enterpriseName, loginBean.getEnterpriseName());
                    PreferenceUtils.putInt(R.string.key_userId, loginBean.getId());
                    loginIm(loginBean);
                }
                // Codes 201 and 203 skip the IM login and open WorkerInfoActivity. Any other code
                // takes neither branch.
                if (loginBean.getCode() == 201 || loginBean.getCode() == 203) {
                    loadingController.hide();
                    ActivityUtils.startActivity(WorkerInfoActivity.class);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A request failure only hides the indicator, so the user stays on the current
                // screen.
                loadingController.hide();
            }
        });
    }
    private void setAuthUi(boolean isDialogMode){
        // Must run before loginAuth so the authorization page uses this config.
        JVerificationInterface.setCustomUIWithConfig(buildLoginUiConfig(context, isDialogMode), null);
    }
    /**
     * 一键登录
     */
    public void startOneKeyLogin(boolean isDialogMode) {

       // The indicator covers the wait for the SDK until onResult hides it. loginWithToken then
       // shows it again.
       loadingController.show();
       setAuthUi(isDialogMode);
       JVerificationInterface.loginAuth(context, true, new VerifyListener() {
           @Override
           public void onResult(final int code, final String content, final String operator) {
               loadingController.hide();
               LogUtils.debug("JIPUSH_DEMO","[" + code + "]message=" + content + ", operator=" + operator);
               // 6000：获取到登录 token；6002 时不跳转
               if(code == 6000){
                   // For code 6000, content holds the login token and is passed to the backend
                   // exchange.
                   loginWithToken(content);
               }else if(code != 6002){
                   // Every code other than 6000 and 6002 falls back to LoginActivity. For example,
                   // 6001 opens LoginActivity.
                   ActivityUtils.startActivity(LoginActivity.class);
               }
           }
       }, new AuthPageEventListener() {
           @Override
           public void onEvent(int cmd, String msg) {
               // Authorization page events are only logged. They don't change the flow.
               LogUtils.debug("JIPUSH_DEMO","[onEvent]. [" + cmd + "]message=" + msg);
           }
       });
    }
}
