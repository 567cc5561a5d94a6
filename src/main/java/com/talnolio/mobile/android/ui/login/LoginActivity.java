/*
 * Drives a login screen that signs in with an account and an SMS code. Clicks on the send-code
 * text and the login button reach the presenter through RxClickUtils, and the presenter answers
 * through the LoginView callbacks. onSmsSent starts a 60-second SendCodeTimer that locks the
 * send-code text. onLoginSuccess stores the returned profile in preferences, passes the push
 * registration ID to the presenter, then signs into the IM service and opens the home screen. Text
 * watchers dim the login button until both fields hold text, and the agreement checkbox must be
 * ticked before a login request is sent.
 */
package com.talnolio.mobile.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.HMSPushHelper;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.base.BaseApplication;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.im.SessionManager;
import com.talnolio.mobile.android.net.api.login.LoginPresenter;
import com.talnolio.mobile.android.net.api.login.LoginView;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.ui.userInfo.WorkerInfoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(titleText="工程助手",backgroundColor = R.color.white,leftSrc = R.mipmap.image_back_gray_row,titleColor=R.color.black)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edi_user_account)
    EditText ediUserAccount;
    @BindView(R.id.edi_user_code)
    EditText ediUserCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_user_agreement)
    TextView agreement;
    @BindView(R.id.tv_user_rule)
    TextView tv_user_rule;
    @BindView(R.id.checkView)
    CheckBox checkView;

    private SendCodeTimer countDownTimer;

    /**
     * Every bound view field is dereferenced here, so all of them must already be non-null when
     * this runs.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> sendCode(o), tvSendCode);
        RxClickUtils.bindClicks(o -> submitLogin(o), btnLogin);
        // 账号输入监听
        ediUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watchers apply the same test to the current text of both fields, not just
                // the edited one. With the account filled and the code empty, the alpha is 0.6.
                // Alpha only changes the look; submitLogin repeats the emptiness check before
                // sending.
                if (!TextUtils.isEmpty(ediUserAccount.getText().toString()) && !TextUtils.isEmpty(ediUserCode.getText().toString())) {
                    btnLogin.setAlpha(1f);
                } else {
                    btnLogin.setAlpha(0.6f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 验证码输入监听
        ediUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the account watcher, so editing either field re-evaluates the shared
                // button state.
                if (!TextUtils.isEmpty(ediUserAccount.getText().toString()) && !TextUtils.isEmpty(ediUserCode.getText().toString())) {
                    btnLogin.setAlpha(1f);
                } else {
                    btnLogin.setAlpha(0.6f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RxClickUtils.bindClicks(o -> openUserAgreement(o), agreement);
        RxClickUtils.bindClicks(o -> openPrivacyPolicy(o), tv_user_rule);
    }

    /**
     * 获取验证码
     */
    private void sendCode(Object o) throws Exception {
        // Only emptiness is checked, and the account text goes to the presenter as typed. The
        // countdown does not start on this click; it starts only when onSmsSent is called back.
        if (TextUtils.isEmpty(ediUserAccount.getText().toString())){
            ToastUtils.show("账号不能为空");
            return;
        }
        showLoading();
        presenter.requestSmsCode(ediUserAccount.getText().toString());
    }

    /**
     * 开始登陆
     */
    private void submitLogin(Object o) throws Exception {
        // The checkbox is tested before the fields, so an unticked box shows the agreement toast
        // even when both fields are empty.
        if (!checkView.isChecked()){
            ToastUtils.show("请先勾选同意相关协议条款");
            return;
        }
        if (!TextUtils.isEmpty(ediUserAccount.getText().toString()) && !TextUtils.isEmpty(ediUserCode.getText().toString())){
            showLoading();
            presenter.loginWithCode(ediUserAccount.getText().toString(), ediUserCode.getText().toString());
        } else {
            ToastUtils.show("登录信息不能为空");
        }
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(Object o) throws Exception {
        // The callback fills the intent with the page address, its title and an empty "jpush"
        // extra before WebActivity is started.
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "http://app.service.example/static/agreement.html");
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("jpush", "");
            }
        });
    }

    /**
     * 打开隐私条款
     */
    private void openPrivacyPolicy(Object o) throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "http://app.service.example/static/privacyagreement.html");
                intent.putExtra("webTitle", "隐私条款");
                intent.putExtra("jpush", "");
            }
        });
    }


    /**
     * The content view is set before any bound view is touched. A title tap sets the static
     * LogUtils.isDebug flag, and nothing in this class sets it back to false.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        navigationbar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.isDebug = true;
            }
        });
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onSmsSent() {
        // Each successful send creates a new timer of 60,000 ms that ticks every 1,000 ms. The
        // field keeps only the most recent timer, which is the one onDestroy cancels.
        countDownTimer = new SendCodeTimer(60000, 1000);
        countDownTimer.start();
    }

    /**
     * The typed account is stored as the phone before the code is checked, so that value stays for
     * any code. Code 200 overwrites it with the response phone, saves the profile, sends the push
     * ID and starts the IM login. Codes 201 and 203 open WorkerInfoActivity instead. Any other
     * code does nothing beyond that first write.
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // 常规登陆保存个人信息
        PreferenceUtils.putString(R.string.key_phone, ediUserAccount.getText().toString());
        if (loginBean.getCode() == 200) {
            PreferenceUtils.putBoolean(R.string.key_logined, true);
            PreferenceUtils.putInt(R.string.key_user_type, loginBean.getRoleType());
            PreferenceUtils.putString(R.string.key_phone, loginBean.getPhone());
            // The ID-card entries are written only when the response carries a non-empty ID card
            // number. Otherwise any previously stored values are left untouched.
            if (!TextUtils.isEmpty(loginBean.getIdCard())) {
                PreferenceUtils.putInt(R.string.key_id_card, 1);
                PreferenceUtils.putString(R.string.key_id_card_name, loginBean.getRealName());
                PreferenceUtils.putString(R.string.key_id_card_num, loginBean.getIdCard());
            }
            PreferenceUtils.putString(R.string.key_username, loginBean.getNickname());
            PreferenceUtils.putString(R.string.key_tonken, loginBean.getToken());
            PreferenceUtils.putString(R.string.key_enterpriseName, loginBean.getEnterpriseName());
            PreferenceUtils.putInt(R.string.key_userId, loginBean.getId());
            // 推送注册ID交给presenter
            String pushRegistrationId = JPushInterface.getRegistrationID(this);
            Log.e("pushRegistrationId", pushRegistrationId);
            presenter.pushRegistrationId(pushRegistrationId);
            // The IM login runs after the preferences are written because its success handler
            // reads key_username for the nickname.
            loginIm();
        }
        if (loginBean.getCode() == 201 || loginBean.getCode() == 203) {
            ActivityUtils.startActivity(WorkerInfoActivity.class);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise restyle
        // tvSendCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // A device ID is generated only while the stored value is empty, so later resumes keep the
        // same ID. It joins a prefix derived from the application context with a generated part.
        if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_devideId))) {
            String id = BaseApplication.getDeviceIdPrefix(getApplicationContext()) + BaseApplication.generateDeviceId();
            PreferenceUtils.putString(R.string.key_devideId, id);
        }
    }

    /**
     * 登录IM
     */
    private void loginIm() {
        showLoading();
        // Session state is reset and the typed account is recorded as the current user before the
        // IM login. The IM user name is the typed account, not the phone returned by the server.
        SessionManager.getInstance().reset();
        AppContext.getInstance().setCurrentUserName(ediUserAccount.getText().toString());
        System.currentTimeMillis();
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(ediUserAccount.getText().toString(), "<IM_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                HMSPushHelper.getInstance().getHMSToken(LoginActivity.this);
                // ** manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's nickname
                AppContext.getInstance().getUserProfileManager().updateCurrentUserNickName(PreferenceUtils.getString(R.string.key_username));
                dialogDismiss();
                AppContext.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                PreferenceUtils.putString(R.string.key_nim_account, ediUserAccount.getText().toString());
                HomeActivity.launch();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        HomeActivity.launch();
                    }
                });
            }
        });
    }


    /**
     * Drives the send-code text through the countdown. Each tick greys the text, makes it
     * unclickable and shows the seconds left. onFinish restores the label, colour, background and
     * clickability.
     */
    class SendCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时长
         * @param countDownInterval 倒计时间隔
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvSendCode.setTextColor(getResources().getColor(R.color.color007dd5));
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
            tvSendCode.setBackgroundResource(R.drawable.shap_tuoyuan_007dd5);
        }

        @Override
        public void onTick(long l) {
            tvSendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorccccc));
            tvSendCode.setBackgroundResource(R.drawable.shape_cccccc_stroke);
            tvSendCode.setClickable(false);
            // Integer division truncates, so 59,400 ms remaining displays as "59s".
            tvSendCode.setText((l / 1000) + "s");

        }
    }
}
