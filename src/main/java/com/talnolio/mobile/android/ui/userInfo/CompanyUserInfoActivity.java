/*
 * Collects a nickname and an enterprise name and saves them through ContractRequests.saveUserInfo.
 * It works either as a first-time profile (type extra 0, the default) or as an edit of the stored
 * profile (type extra 1). initView reads the type and, for edits, prefills both fields from
 * PreferenceUtils. onViewClicked validates the input, sends the request and, on a code of 200,
 * writes the results back to preferences. For a new profile it then calls loginIm, which signs in
 * to EMClient with the stored phone and opens HomeActivity whether that login succeeds or fails.
 * checkCompanyUser and createCompanyUser chain validateCustServerFriend and addCustServerFriend in
 * front of loginIm, and they share the loading dialog opened by showLoading.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.net.http.HttpCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.im.SessionManager;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "项目经理用户信息", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class CompanyUserInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_nikeName)
    EditText editNikeName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.edit_c_name)
    EditText editCName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Mode read from the "type" intent extra. Mode 0 stores the new session and logs in to chat.
     * Mode 1 stores the edited names and finishes. Any other value runs the edit branch and also
     * goes on to loginIm.
     */
    private int userType;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_user_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // getIntExtra returns 0 when the extra is missing, so a launch without it takes the
        // new-profile path.
        userType = getIntent().getIntExtra("type", 0);
        if (userType == 1) {
            // Only edits are prefilled, from the same preference keys that onNext writes on
            // success.
            editNikeName.setText(PreferenceUtils.getString(R.string.key_username));
            editCName.setText(PreferenceUtils.getString(R.string.key_enterpriseName));
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Both the enterprise name and the nickname are required; editContact is neither checked
        // nor sent.
        if (TextUtils.isEmpty(editCName.getText().toString()) || TextUtils.isEmpty(editNikeName.getText().toString())) {
            ToastUtils.show("请输入完所有必填项");
            return;
        }
        // The dialog opened here is closed in both onNext and onError, and loginIm opens it again
        // when the flow continues to chat login.
        showLoading();
        // Arguments are the mode, the typed nickname, the fixed string "200", the stored phone and
        // the typed enterprise name.
        ContractRequests.saveUserInfo(userType, editNikeName.getText().toString(),
                "200", PreferenceUtils.getString(R.string.key_phone), editCName.getText().toString(), new HttpCallback<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        dialogDismiss();
                        // Any other code only closes the dialog, which leaves the form open with
                        // no message.
                        if (bean.getCode() == 200) {
                            // A new profile stores the server's session: login flag, phone, token,
                            // user id and nickname, with user type 200. The enterprise name is
                            // taken from the field, not from the bean.
                            if (userType == 0) {
                                PreferenceUtils.putBoolean(R.string.key_logined, true);
                                PreferenceUtils.putInt(R.string.key_user_type, 200);
                                PreferenceUtils.putString(R.string.key_phone, bean.getPhone());
                                PreferenceUtils.putString(R.string.key_tonken, bean.getToken());
                                PreferenceUtils.putInt(R.string.key_userId, bean.getId());
                                PreferenceUtils.putString(R.string.key_username, bean.getNickname());
                                PreferenceUtils.putString(R.string.key_enterpriseName, editCName.getText().toString());
                            } else {
                                // Every mode other than 0 keeps the edited names locally, shows a
                                // toast and closes the screen.
                                PreferenceUtils.putString(R.string.key_username, editNikeName.getText().toString());
                                PreferenceUtils.putString(R.string.key_enterpriseName, editCName.getText().toString());
                                ToastUtils.show("修改成功");
                                finish();
                            }
                            // Mode 1 stops here; every other mode continues to the chat login,
                            // which reads key_phone and key_username as written above.
                            if (userType != 1) {
                                loginIm();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A failed request only closes the dialog; the typed values stay in the
                        // form.
                        dialogDismiss();
                    }
                });
    }


    /**
     * Resets SessionManager and sets the phone as the current user name before calling
     * EMClient.login with that same phone.
     */
    private void loginIm() {
        showLoading();
        SessionManager.getInstance().reset();
        AppContext.getInstance().setCurrentUserName(PreferenceUtils.getString(R.string.key_phone));
        long start = System.currentTimeMillis();
        Log.d(TAG, "EMClient.getInstance().login");
        // onError moves its UI work onto the main thread with runOnUiThread, while onSuccess calls
        // dialogDismiss and HomeActivity.launch directly.
        EMClient.getInstance().login(PreferenceUtils.getString(R.string.key_phone), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // Groups and conversations are loaded and the nickname is pushed to the profile
                // manager before the home screen opens. key_nim_account then records the phone
                // used for this login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                AppContext.getInstance().getUserProfileManager().updateCurrentUserNickName(PreferenceUtils.getString(R.string.key_username));
                dialogDismiss();
                AppContext.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                PreferenceUtils.putString(R.string.key_nim_account, PreferenceUtils.getString(R.string.key_phone));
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
                        // A failed login still opens the home screen; the toast appears for any
                        // code other than 200.
                        if (code != 200)
                            Toast.makeText(getApplicationContext(), "IM登陆失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Calls validateCustServerFriend. A flag of 1 goes straight to loginIm, and any other flag
     * goes through createCompanyUser first.
     */
    private void checkCompanyUser() {
        showLoading();
        ContractRequests.validateCustServerFriend(new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean contactBean) {
                if (contactBean.getFlag() == 1) {
                    loginIm();
                } else {
                    createCompanyUser();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only this error path closes the dialog; on success it stays open while loginIm
                // or createCompanyUser runs.
                dialogDismiss();
            }
        });
    }

    /**
     * Calls addCustServerFriend and then logs in to chat. If that call fails, the home screen
     * opens without a chat login.
     */
    private void createCompanyUser() {
        ContractRequests.addCustServerFriend(new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean contactBean) {
                loginIm();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
                HomeActivity.launch();
            }
        });
    }
}
