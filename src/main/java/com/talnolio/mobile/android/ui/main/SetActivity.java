/*
 * Settings screen that routes each menu cell to a web page, the feedback or about screen, or an
 * account action. initView inflates the layout and chooses which account-removal cell to show from
 * the stored user type; initListener then wires each cell through RxClickUtils to a private
 * handler. Logout and account cancellation end in the same teardown. One second later they log out
 * of the chat client, clear all preferences, finish every activity on the stack and start the
 * splash screen with type 4. The delete-account confirmation shows a loading indicator for one
 * second and then a toast.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.ActivityStack;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.ui.AppNoteActivity;
import com.talnolio.mobile.android.ui.splash.SplashActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.MartianCell;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row,titleColor = R.color.black, titleText = "设置")
public class SetActivity extends BaseActivity {

    /**
     * These fields are filled by SetActivity_ViewBinding from the inflated layout. They are null
     * before that binding runs and are set back to null by its unbind.
     */
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_about_us)
    MartianCell layoutAboutUs;
    @BindView(R.id.layout_xieyi)
    MartianCell layoutXieyi;
    @BindView(R.id.layout_yinsi)
    MartianCell layout_yinsi;
    @BindView(R.id.layout_yijian)
    MartianCell layout_yijian;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.layout_cancle)
    MartianCell layout_cancle;
    @BindView(R.id.layout_delete_account)
    MartianCell layout_delete_account;

    /**
     * There is no presenter; each action calls repositories and utilities directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Seven views are each mapped to one handler. The cancel and delete cells are both wired
        // even though initView shows only one of them.
        RxClickUtils.bindClicks(this::onPrivacyClick,layout_yinsi);
        RxClickUtils.bindClicks(this::onAgreementClick,layoutXieyi);
        RxClickUtils.bindClicks(this::onNoteClick,layout_yijian);
        RxClickUtils.bindClicks(this::onAboutClick,layoutAboutUs);
        RxClickUtils.bindClicks(this::onDeleteAccountClick,layout_delete_account);
        RxClickUtils.bindClicks(this::onCancelAccountClick,layout_cancle);
        RxClickUtils.bindClicks(this::onExitClick,btnExit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view is set first so that the navigation bar and visibility code below find
        // their views.
        setContentView(R.layout.activity_set);
        NavigationBarUtils.initNavigationBar(this,navigationbar);
        StatusBarUtils.setLightMode(this,true);
        // The stored user type chooses the removal path. A value of 200 or more shows the cancel
        // cell, which calls the server through onCancelAccountClick, and hides the delete cell. A
        // lower value shows the delete cell. Example: with type 150 the delete cell shows, and the
        // cancel cell keeps whatever visibility the layout gives it.
        int  userType= PreferenceUtils.getInt(R.string.key_user_type);
        if (userType>=200){
            layout_cancle.setVisibility(View.VISIBLE);
            layout_delete_account.setVisibility(View.GONE);
        }else {
            layout_delete_account.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Logout starts only after the user confirms; the other button does nothing here.
     */
    private void onExitClick(Object view) throws Exception{
        DialogUtils.getInstance().showConfirmDialog(this, "是否确认退出账号?", "取消", "确认", () -> {
            //退出账号
            logoutAndRestart();
        });
    }

    /**
     * Sends the server logout and, without waiting for its result, schedules the local teardown
     * one second later. Inside the delayed block the order is chat logout, hide loading, clear
     * preferences, finish every activity, then open the splash screen after the old stack is gone.
     */
    private void logoutAndRestart(){
        showLoading();
        // Both callbacks are empty, so the teardown below runs whether this request succeeds or
        // fails.
        VideoRepository.logout(new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
            }

            @Override
            public void onError(int code, String message) {

            }
        });
        // postDelayed on a view runs the block on the main thread after 1000 ms.
        btnExit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The logout callbacks are empty, so the following steps run right after this call
                // returns, without waiting for its outcome.
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
                dialogDismiss();
                // Clears every stored preference, including the user type that initView and
                // HomeHeadWidget read.
                PreferenceUtils.clear(SetActivity.this);
                ActivityStack.finishAll();
                ActivityUtils.startActivity(SplashActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // onCancelAccountClick passes the same extra, so both teardown paths reach
                        // the splash screen the same way.
                        intent.putExtra("type", 4);
                    }
                });
            }
        },1000);
    }

    /**
     * Opens the privacy page in WebActivity with an empty jpush extra, as the agreement entry
     * does.
     */
    private void onPrivacyClick(Object view)throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "http://app.jobsite.example/static/privacyagreement.html");
                intent.putExtra("webTitle", "隐私条款");
                intent.putExtra("jpush", "");
            }
        });
    }

    private void onAgreementClick(Object view)throws Exception {
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl", "http://app.jobsite.example/static/agreement.html");
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("jpush", "");
            }
        });
    }

    private void onNoteClick(Object view)throws Exception {
        ActivityUtils.startActivity(AppNoteActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
            }
        });
    }

    private void onAboutClick(Object view)throws Exception {
        ActivityUtils.startActivity(AboutActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
            }
        });
    }

    /**
     * This is the path for user types below 200. After confirmation it shows loading, hides it one
     * second later and shows a toast.
     */
    private void onDeleteAccountClick(Object view)throws Exception {
        DialogUtils.getInstance().showConfirmDialog(this, "是否确认注销账号?", "取消", "确认", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                layout_delete_account.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        ToastUtils.show("请求已提交，请等待系统处理");
                    }
                },1000);
            }
        });
    }

    /**
     * This is the path for user types of 200 or more, and the server clearInfo call must succeed
     * before any local teardown. On success it runs the same delayed sequence as logoutAndRestart.
     * On error it only hides the loading indicator, so the user stays signed in on this screen.
     */
    private void onCancelAccountClick(Object view)throws Exception {
        DialogUtils.getInstance().showConfirmDialog(this, "是否确认注销账号?", "取消", "确认", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                VideoRepository.clearInfo(new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        layout_cancle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EMClient.getInstance().logout(true, new EMCallBack() {

                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }

                                    @Override
                                    public void onError(int code, String message) {

                                    }
                                });
                                dialogDismiss();
                                PreferenceUtils.clear(SetActivity.this);
                                ActivityStack.finishAll();
                                ActivityUtils.startActivity(SplashActivity.class, new ActivityUtils.ActivityResultCallback() {
                                    @Override
                                    public void fillIntent(Intent intent) {
                                        intent.putExtra("type", 4);
                                    }
                                });
                            }
                        },1000);
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }
                });
            }
        });
    }
}
