/*
 * Shows the worker's profile form and submits it to the server, with the mode taken from the
 * intent extra "type": 1 loads the existing profile for editing, and any other value starts from
 * an empty form. Address pickers fill the hometown, work and intended work areas. The two category
 * rows open WorkerCategoryActivity, and onActivityResult writes the returned picks back into the
 * form. Submit checks the required fields, then calls saveUserDetails. Outside edit mode the app
 * then logs in to the IM service and opens HomeActivity; mode 0 first saves the returned login
 * data to preferences.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.net.http.HttpCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.im.SessionManager;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;

@NavigationBarConfig(
        backgroundColor = R.color.colorf8fcff,
        leftSrc = R.mipmap.image_back_row,
        titleText = "个人资料",
        titleColor = R.color.black)
public class WorkerInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_home_choice)
    TextView tvHomeChoice;
    @BindView(R.id.tv_work_choice)
    TextView tvWorkChoice;
    @BindView(R.id.tv_work_choice_like)
    TextView tvWorkChoiceLike;
    @BindView(R.id.tv_work_kind_choice)
    TextView tvWorkKindChoice;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.layout_work_kind)
    RelativeLayout layoutWorkKind;
    @BindView(R.id.layout_work_address)
    RelativeLayout layoutWorkAddress;
    @BindView(R.id.layout_work_address_like)
    RelativeLayout layoutWorkAddressLike;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_nikeName)
    EditText editNikeName;
    @BindView(R.id.edit_nikeName_other)
    EditText editNikeNameOther;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_year1)
    EditText editYear;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.layout_work_kinds)
    RelativeLayout layoutWorkKinds;
    @BindView(R.id.tv_work_kinds)
    TextView tvWorkKinds;
    @BindView(R.id.tv_work_kind_choices)
    TextView tvWorkKindChoices;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_work_kind)
    TextView tvWorkKind;
    @BindView(R.id.tv_work_like)
    TextView tvWorkLike;
    @BindView(R.id.image_head)
    ImageView image_head;

    /**
     * Empty until a picker sets them or edit mode loads them, and submit refuses while any is
     * empty; picker values have the form "province-city".
     */
    private String homeArea = "", workArea = "", intentWorkArea = "";
    private int mode;
    /**
     * "1" and "2" match the two gender buttons and are sent as-is. Edit mode copies the
     * loaded sex into this field; otherwise it stays "1" unless a button is tapped.
     */
    private String sex = "1";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_worker_info);
        // 0 when the extra is absent, which the submit callback treats as first-time setup and
        // follows with a preference save and an IM login.
        mode = getIntent().getIntExtra("type", 0);
        if (mode == 1) {
            //编辑
            refreshUserInfo();
        }
    }

    private void refreshUserInfo() {
        showLoading();
        // The profile is looked up by the phone number stored in preferences.
        ContractRequests.loadUserInfo(PreferenceUtils.getString(R.string.key_phone), new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                dialogDismiss();
                editNikeName.setText(loginBean.getNickname());
                // A stored id-card number locks the nickname field so it can no longer be edited.
                if (!TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_id_card_num))) {
                    editNikeName.setFocusable(false);
                    editNikeName.setFocusableInTouchMode(false);
                    editNikeName.setClickable(false);
                    editNikeName.setEnabled(false);
                }
                // Role types other than 100, 101 and 200 leave the header image as the layout set
                // it.
                if (loginBean.getRoleType() == 100) {
                    image_head.setImageResource(R.mipmap.image_woeker_head);
                }else if (loginBean.getRoleType() == 101){
                    image_head.setImageResource(R.drawable.image_company_head_tp);
                }else if (loginBean.getRoleType() == 200) {
                    image_head.setImageResource(R.mipmap.image_company_head);
                }
                editNikeNameOther.setText(loginBean.getEmergencyContact());
                editPhone.setText(loginBean.getEmergencyContactPhone());
                // Appending "" turns the work year into text for setText.
                editYear.setText(loginBean.getWorkYear() + "");
                editContent.setText(loginBean.getIntroduction());
                tvHomeChoice.setText(loginBean.getHometown());
                // The area fields are copied so that a loaded profile passes submit's empty checks
                // without reopening the pickers.
                homeArea = loginBean.getHometown();
                tvWorkChoice.setText(loginBean.getWorkArea());
                workArea = loginBean.getWorkArea();
                tvWorkChoiceLike.setText(loginBean.getIntentWorkArea());
                intentWorkArea = loginBean.getIntentWorkArea();
                tvWorkKindChoice.setText(loginBean.getWorkCategory());
                tvWorkKindChoices.setText(loginBean.getCanWorkCategory());
                // Any sex value other than 1 is shown and kept as "2".
                if (loginBean.getSex() == 1) {
                    sex = "1";
                    tvBoy.setBackgroundResource(R.drawable.shape_007dd5_solide);
                    tvGirl.setBackgroundResource(R.drawable.shape_f0f0f0_solide);
                    tvGirl.setTextColor(getResources().getColor(R.color.color999999));
                    tvBoy.setTextColor(getResources().getColor(R.color.white));
                }else {
                    sex = "2";
                    tvBoy.setBackgroundResource(R.drawable.shape_f0f0f0_solide);
                    tvGirl.setBackgroundResource(R.drawable.shape_007dd5_solide);
                    tvGirl.setTextColor(getResources().getColor(R.color.white));
                    tvBoy.setTextColor(getResources().getColor(R.color.color999999));
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed load only closes the dialog and leaves the form as it was.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * These ids have to stay in step with the R.id cases in the switch below or the clicks will
     * not arrive.
     */
    @OnClick({R.id.tv_boy, R.id.tv_girl, R.id.layout_home, R.id.layout_work_address, R.id.layout_work_address_like, R.id.layout_work_kind, R.id.layout_work_kinds, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_home: {//家乡
                AddressPickerUtils.showAddressPicker(this, (province, city) -> setHomeChoice(province, city));
            }
            break;
            case R.id.layout_work_kind: {//工种
                // The request code and the "code" extra are both 200, so WorkerCategoryActivity
                // runs single-select and its result lands in tvWorkKindChoice.
                ActivityUtils.startActivityForResult(this, WorkerCategoryActivity.class, 200, intent -> intent.putExtra("code", 200));
            }
            break;
            case R.id.layout_work_kinds: {//工种
                // Code 201 opens multi-select, and onActivityResult joins the picks into
                // tvWorkKindChoices.
                ActivityUtils.startActivityForResult(this, WorkerCategoryActivity.class, 201, intent -> intent.putExtra("code", 201));
            }
            break;
            case R.id.layout_work_address: {//工作地址
                AddressPickerUtils.showAddressPicker(this, (province, city) -> setWorkChoice(province, city));
            }
            break;
            case R.id.layout_work_address_like: {//意向工作地址
                AddressPickerUtils.showAddressPicker(this, (province, city) -> setIntentWorkChoice(province, city));
            }
            break;
            case R.id.tv_boy:
                // Tapping a gender button sets the value sent on submit and moves the highlighted
                // style to that button.
                sex = "1";
                tvBoy.setTextColor(getResources().getColor(R.color.white));
                tvBoy.setBackgroundResource(R.drawable.shape_007dd5_solide);
                tvGirl.setTextColor(getResources().getColor(R.color.color999999));
                tvGirl.setBackgroundResource(R.drawable.shape_f0f0f0_solide);

                break;
            case R.id.tv_girl:
                sex = "2";
                tvGirl.setTextColor(getResources().getColor(R.color.white));
                tvGirl.setBackgroundResource(R.drawable.shape_007dd5_solide);
                tvBoy.setTextColor(getResources().getColor(R.color.color999999));
                tvBoy.setBackgroundResource(R.drawable.shape_f0f0f0_solide);
                break;
            case R.id.tv_submit: {
                // Every text field except the introduction must be non-blank after trimming,
                // neither category view may still contain 请选择, and all three areas must be set.
                // Otherwise a toast shows and nothing is sent.
                if (TextUtils.isEmpty(editNikeName.getText().toString().trim()) || TextUtils.isEmpty(editNikeNameOther.getText().toString().trim())
                        || TextUtils.isEmpty(editPhone.getText().toString().trim()) || TextUtils.isEmpty(editYear.getText().toString().trim())
                        || tvWorkKindChoice.getText().toString().contains("请选择") || tvWorkKindChoices.getText().toString().contains("请选择")
                        || TextUtils.isEmpty(homeArea) || TextUtils.isEmpty(workArea)
                        || TextUtils.isEmpty(intentWorkArea)) {
                    ToastUtils.show("选项不能为空");
                    return;
                }
                showLoading();
                // The category texts are sent as shown, so multi-select picks go as the
                // comma-joined string built in onActivityResult; the account is identified by the
                // stored phone.
                ContractRequests.saveUserDetails(mode, editNikeName.getText().toString(), editNikeNameOther.getText().toString(),
                        editPhone.getText().toString(), homeArea,
                        sex, editYear.getText()
                                .toString(), workArea, intentWorkArea, tvWorkKindChoice.getText().toString(),
                        tvWorkKindChoices.getText().toString(), editContent.getText().toString(), "100",
                        PreferenceUtils.getString(R.string.key_phone), new HttpCallback<LoginBean>() {
                            @Override
                            public void onNext(LoginBean loginBean) {
                                dialogDismiss();
                                // Mode 0 is first-time setup: the returned login data, token
                                // included, is stored so later screens see a logged-in user.
                                if (mode == 0) {
                                    PreferenceUtils.putBoolean(R.string.key_logined, true);
                                    PreferenceUtils.putInt(R.string.key_user_type, loginBean.getRoleType());
                                    PreferenceUtils.putString(R.string.key_phone, loginBean.getPhone());
                                    PreferenceUtils.putString(R.string.key_tonken, loginBean.getToken());
                                    PreferenceUtils.putString(R.string.key_username, loginBean.getNickname());
                                    PreferenceUtils.putInt(R.string.key_userId, loginBean.getId());
                                } else {
                                    // Edit mode keeps the stored username in step with the new
                                    // nickname and reloads the profile from the server.
                                    PreferenceUtils.putString(R.string.key_username, editNikeName.getText().toString());
                                    ToastUtils.show("修改成功");
                                    refreshUserInfo();
                                }
                                // Only non-edit submits go on to the IM login, which then opens
                                // HomeActivity.
                                if (mode != 1){
                                    loginIm();
                                }
                            }

                            @Override
                            public void onError(int code, String message) {
                                dialogDismiss();
                            }
                        });
            }
            break;
        }
    }

    private void setHomeChoice(String province, String city) {
        // Picker results are joined with a dash, e.g. "Hubei" and "Wuhan" give "Hubei-Wuhan", and
        // the stored area is read back from the view.
        tvHomeChoice.setText(province + "-" + city);
        homeArea = tvHomeChoice.getText().toString();
    }

    private void setWorkChoice(String province, String city) {
        tvWorkChoice.setText(province + "-" + city);
        workArea = tvWorkChoice.getText().toString();
    }

    private void setIntentWorkChoice(String province, String city) {
        tvWorkChoiceLike.setText(province + "-" + city);
        intentWorkArea = tvWorkChoiceLike.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes mirror the request codes: 200 carries one pick and 201 carries several. Any
        // other code, such as a cancelled picker, changes nothing.
        if (resultCode == 200) {
            ArrayList<String> selectedKinds = data.getStringArrayListExtra("kinds");
            tvWorkKindChoice.setText(selectedKinds.get(0));
        }else if (resultCode == 201){
            ArrayList<String> selectedKinds = data.getStringArrayListExtra("kinds");
            String workKinds = "";
            for (String s : selectedKinds) {
                // Each item gets a trailing comma except the one found at the last index, e.g. [A,
                // B, C] gives "A,B,C".
                if (selectedKinds.indexOf(s) == selectedKinds.size() -1){
                    workKinds+=s;
                }else {
                    workKinds+=(s+",");
                }
            }
            tvWorkKindChoices.setText(workKinds);
        }
    }

    private void loginIm() {
        showLoading();
        // Session state is reset and the stored phone is set as the current user name before
        // logging in; the phone also serves as the IM login name.
        SessionManager.getInstance().reset();
        AppContext.getInstance().setCurrentUserName(PreferenceUtils.getString(R.string.key_phone));
        long loginStartTime = System.currentTimeMillis();
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(PreferenceUtils.getString(R.string.key_phone), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // The callback may run off the UI thread, so the dialog and toast work is posted
                // to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        // HomeActivity opens whether or not the IM login failed; the toast is
                        // skipped only when the code is 200.
                        HomeActivity.launch();
                        if (code == 200){
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "IM登陆失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // After login, groups and conversations are loaded and the stored username is
                // pushed as the nickname before the home screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                AppContext.getInstance().getUserProfileManager().updateCurrentUserNickName(PreferenceUtils.getString(R.string.key_username));
                dialogDismiss();
                AppContext.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // The stored phone is recorded as the IM account.
                PreferenceUtils.putString(R.string.key_nim_account, PreferenceUtils.getString(R.string.key_phone));

                HomeActivity.launch();
            }
        });
    }

    private void checkContact() {
        showLoading();
        ContractRequests.validateCustServerFriend(new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean contactBean) {
                // A flag of 1 goes straight to loginIm; any other value calls createContact first,
                // which then logs in.
                if (contactBean.getFlag() == 1) {
                    loginIm();
                } else {
                    createContact();
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void createContact() {
        ContractRequests.addCustServerFriend(new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean contactBean) {
                loginIm();
            }

            @Override
            public void onError(int code, String message) {
                // If adding fails, the IM login is skipped but the home screen still opens.
                dialogDismiss();
                HomeActivity.launch();
            }
        });
    }
}
