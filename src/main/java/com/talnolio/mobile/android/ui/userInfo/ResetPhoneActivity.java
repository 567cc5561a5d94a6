/*
 * Changes the account's phone number in two steps through a LoginPresenter, which reports back
 * through the LoginView methods. requestSmsCode checks the new number and asks for a code.
 * onSmsSent then starts a 60-second CodeCountDownTimer that disables and relabels the send button
 * until it finishes. submitPhoneChange sends the stored old phone, the new phone and the code.
 * When the presenter calls onLoginSuccess, preferences are cleared, every activity is finished and
 * LoginActivity opens. The timer held in countDownTimer is cancelled in onDestroy.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.ActivityStack;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.net.api.login.LoginPresenter;
import com.talnolio.mobile.android.net.api.login.LoginView;
import com.talnolio.mobile.android.ui.login.LoginActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "更换手机号", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class ResetPhoneActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edi_user_account)
    EditText ediUserAccount;
    @BindView(R.id.edi_user_code)
    EditText ediUserCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected LoginPresenter createPresenter() {
        // The activity passes itself as the LoginView that receives the presenter's results.
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_phone);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void initListener() {
        // Both buttons go through RxClickUtils to the two request methods below, whose throws
        // Exception signatures fit that binding.
        RxClickUtils.bindClicks(this::requestSmsCode, tvSendCode);
        RxClickUtils.bindClicks(this::submitPhoneChange, tvSubmit);
        // Both watchers have empty bodies, so input is checked only when a button is clicked.
        ediUserAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ediUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onSmsSent() {
        // 60000 ms in 1000 ms steps, so the button counts down in whole seconds until onFinish
        // re-enables it. Each sent code replaces the field with a new timer.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Preferences are cleared and the activity stack finished before LoginActivity starts, so
        // the user signs in again with the new number.
        PreferenceUtils.clear(this);
        ActivityStack.finishAll();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Only an empty field is rejected; the number's format is not checked here.
     */
    private void requestSmsCode(Object o) throws Exception {
        if (TextUtils.isEmpty(ediUserAccount.getText().toString())) {
            ToastUtils.show("账号不能为空");
            return;
        }
        showLoading();
        presenter.requestModifyPhoneSmsCode(ediUserAccount.getText().toString());
    }

    private void submitPhoneChange(Object object) throws Exception {
        // Both the new number and the code are required, and either one empty gives the same toast
        // as an empty account.
        if (TextUtils.isEmpty(ediUserAccount.getText().toString()) || TextUtils.isEmpty(ediUserCode.getText().toString())) {
            ToastUtils.show("账号不能为空");
            return;
        }
        showLoading();
        // The old phone comes from key_phone in preferences; the new phone and the code come from
        // the fields.
        presenter.changePhone(PreferenceUtils.getString(R.string.key_phone),
                ediUserAccount.getText().toString(), ediUserCode.getText().toString());
    }

    /**
     * Null until the first code is sent, which is why onDestroy checks it.
     */
    private CodeCountDownTimer countDownTimer;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * An inner, non-static class, so its callbacks can reach tvSendCode and getResources of the
     * enclosing activity.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {   //计时完毕时触发
            // Restores the send button's colour, label and background and makes it clickable
            // again.
            tvSendCode.setTextColor(getResources().getColor(R.color.color007dd5));

            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);

            tvSendCode.setBackgroundResource(R.drawable.shap_tuoyuan_007dd5);
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            tvSendCode.setTextColor(getResources().getColor(R.color.colorccccc));

            tvSendCode.setBackgroundResource(R.drawable.shape_cccccc_stroke);

            tvSendCode.setClickable(false);
            // Whole seconds by integer division: 59400 ms left shows "59s".
            tvSendCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
