/*
 * Launch screen that waits for privacy consent before setting up SDKs, then routes the user.
 * initView saves a device id once and shows the privacy dialog when no token is stored. It runs
 * initSdks at once when consent was saved earlier, or later from the dialog's confirm, and
 * prepares one-key login. A saved logged-in flag sends the user straight to HomeActivity.
 * Otherwise a four-page guide pager is built, and its submit button handles location permission
 * and then starts one-key login, falling back to LoginActivity when verification is unavailable.
 */
package com.talnolio.mobile.android.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.base.BaseApplication;
import com.talnolio.mobile.android.bean.SplashBannerBean;
import com.talnolio.mobile.android.analytics.ImSdkHelper;
import com.talnolio.mobile.android.ui.login.LoginActivity;
import com.talnolio.mobile.android.ui.main.HomeActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.OneKeyLoginHelper;
import com.talnolio.mobile.android.utils.PrivacyDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import com.talnodor.martian.utils.DateUtils2;
import core.permission.request.PermissionRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Guide pages handed to the pager. The list is filled only in the not-logged-in branch of
     * initView.
     */
    private List<SplashBannerBean> bannerList = new ArrayList<>();
    @BindView(R.id.content_container)
    FrameLayout content_container;
    /**
     * Assigned only when the guide is shown.
     */
    private SplashPager bannerPager;
    private PrivacyDialog agreementDialog;
    protected final String logTag = "JPUSH_DEMO";
    /**
     * Static sequence number sent with each JPush alias request. It increases on every initJPush
     * call and is shared by all instances of this activity in the process.
     */
    private static int aliasSeq = 1;
    /**
     * Created in initView before any banner click can reach startOneKeyLogin.
     */
    OneKeyLoginHelper loginHelper;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /*===========================================*/
    private String getUmengChannel() {
        String channel;
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "cpy";
    }

    private void checkVerifyEnabled() {
        JVerificationInterface.checkVerifyEnable(this);
    }

    private void initPushListener() {
        // The push error logger is registered only when running in the main process.
        if (EaseUI.getInstance().isMainProcess(this)) {
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }
            });
        }
    }

    /**
     * Starts the verification SDK and then push. Collection authorization is switched off around
     * JPushInterface.init and back on right after it. The alias is the stored device id, which
     * initView always saves before initSdks can run.
     */
    private void initJPush() {
        //初始化认证sdk
        JVerificationInterface.init(this);
        JVerificationInterface.setDebugMode(true);
        JPushInterface.setDebugMode(true);
        JCollectionAuth.setAuth(this, false);
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setAlias(this, aliasSeq++, PreferenceUtils.getString(R.string.key_devideId));
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.e("JIGUANG-JPush-registrationID", "registrationID: " + registrationID);
    }

    /**
     * Shows the loading indicator and hides it 1000 ms later through a post on the container, no
     * matter how long the SDK calls take. The SDKs are started in this order: Umeng, IM helper,
     * X5, JPush, then the IM app context.
     */
    private void initSdks() {
        showLoading();
        content_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogDismiss();
            }
        }, 1000);
        // 初始化友盟
        initUmeng();
        ImSdkHelper.init(getApplicationContext());

        initX5();
        initJPush();
        com.talnolio.mobile.android.im.AppContext.getInstance().init(MartianApp.getContext());
    }

    /**
     * Sets the X5 loader options and allows the X5 download without Wi-Fi before starting the
     * environment. The callback only logs whether the view init loaded.
     */
    private void initX5() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean loaded) {
                Log.e("zw--x5", " onViewInitFinished is " + loaded);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);


    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // Umeng is initialised with the fixed channel "umeng", not the manifest channel that
        // getUmengChannel reads.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //开启统计中日志
        UMConfigure.setLogEnabled(true);

        UMShareAPI.get(getApplicationContext());
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);

    }

    /**
     * 一键登录不可用时进入普通登录页
     *
     * @param isDialogMode
     */
    private void startOneKeyLogin(boolean isDialogMode) {
        // Availability is checked each time this is called. When it is false the plain login page
        // opens and loginHelper is not used.
        boolean loginAuth = JVerificationInterface.checkVerifyEnable(this);
        if (!loginAuth) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        loginHelper.startOneKeyLogin(isDialogMode);
    }

    private void preLoginVerify() {
        // The cached pre-login result is cleared first. preLogin then runs with a 3000 ms timeout,
        // and its code and message are only logged.
        JVerificationInterface.clearPreLoginCache();
        boolean result = JVerificationInterface.checkVerifyEnable(this);
        if (!result) {
            return;
        }
        JVerificationInterface.preLogin(this, 3000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                LogUtils.debug(logTag, code + "===" + content);
            }
        });
    }

    /**
     * px转dp
     */
    public int pxToDp(Context context, float pxValue) {
        // Divides by density and rounds to the nearest integer by adding 0.5 before truncating.
        // For example, 1080 px at density 2.75 gives 392.7 + 0.5, which truncates to 393.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /*===========================================*/

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        //生成设备ID
        if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_devideId))) {
            // Runs only when no id is stored, so the id stays the same across launches and is
            // ready before initJPush uses it as the alias.
            PreferenceUtils.putString(R.string.key_devideId, BaseApplication.getDeviceIdPrefix(getApplicationContext()) + BaseApplication.generateDeviceId());
        }

        // Confirming saves consent and starts the SDKs. The dialog is built on every launch but
        // shown only under the token check below.
        agreementDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyClickListener() {
            @Override
            public void onConfirm() {
                PreferenceUtils.putBoolean(R.string.key_agreement, true);
                //去初始化ＳＤＫ
                initSdks();
            }
        });
        // 隐私协议方法
        if (PreferenceUtils.getBoolean(R.string.key_agreement)) {
            //初始化sdk
            initSdks();
        }
        // Shown whenever no token is saved, whatever the saved consent. If consent was already
        // saved, initSdks has run once above, and confirming runs it again.
        if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_tonken))) {
            agreementDialog.show();
            agreementDialog.setDialogCancelable(false);
        }
        // The loading controller lets the helper show and hide this activity's loading indicator
        // during one-key login.
        loginHelper = new OneKeyLoginHelper(this, new OneKeyLoginHelper.LoadingController() {
            @Override
            public void hide() {
                dialogDismiss();
            }

            @Override
            public void show() {
                showLoading();
            }
        });

        // 极光一键登录等方法验证
        preLoginVerify();
        checkVerifyEnabled();

        //设备信息
        DisplayMetrics dm = new DisplayMetrics();
        // These metrics only feed the debug log. For example, a height of 2340 px at density 3.0
        // logs 780 dp.
        SplashActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        LogUtils.debug("zw==sc", w + "===w==" + h + "===h===" + dm.densityDpi + "====swd===" + pxToDp(this, h));

        // A saved logged-in flag skips the guide: HomeActivity opens, this activity finishes, and
        // bannerPager is left null.
        if (PreferenceUtils.getBoolean(R.string.key_logined)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {

            // The pager is built in code and added to the container. Of the four pages below, only
            // the last has show set, so only it displays the submit button.
            bannerPager = new SplashPager(this);
            content_container.addView(bannerPager);

            SplashBannerBean bean = new SplashBannerBean();
            bean.setId(R.drawable.image_splash_one);
            bean.setShow(false);
            bean.setTitle("项目管理");
            bean.setInfo("标准化   流程化   工厂化");

            SplashBannerBean bean1 = new SplashBannerBean();
            bean1.setId(R.drawable.image_splash_two);
            bean1.setTitle("考勤记工");
            bean1.setShow(false);
            bean1.setInfo("格式化   数据化   智能化");

            SplashBannerBean bean2 = new SplashBannerBean();
            bean2.setId(R.drawable.image_splash_three);
            bean2.setShow(false);
            bean2.setTitle("电子合同");
            bean2.setInfo("可视化   合法化   现代化");

            SplashBannerBean bean3 = new SplashBannerBean();
            bean3.setId(R.drawable.image_splash_four);
            bean3.setShow(true);
            bean3.setTitle("视频");
            if (DateUtils2.getCurrentDate()[2] <= 14 && DateUtils2.getCurrentDate()[1] <= 7) {
                bean3.setTitle("视频");
            }
            bean3.setInfo("视频化   互动化   精准化");

            bannerList.add(bean);
            bannerList.add(bean1);
            bannerList.add(bean2);
            bannerList.add(bean3);

            // Four items make setBannerDate show both the pager and the indicator.
            bannerPager.setBannerDate(bannerList);
            // The submit button leads to login. If fine location is already granted, one-key login
            // starts at once; otherwise an explanation dialog is shown first.
            bannerPager.getHomeMianBannerAdapter().setClickListener(new SplashBannerAdapter.BannerClickListener() {
                @Override
                public void onSubmitClick() {
                    PermissionRequester mHelper = new PermissionRequester(SplashActivity.this);
                    if (mHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        startOneKeyLogin(false);
                    } else {
                        DialogUtils.getInstance().showChoiceDialog(SplashActivity.this, "申请定位权限", "用于定位您所在区域，为您推荐附近的工地项目、建材商家、行业活动等本地服务；同时支持项目打卡时的位置校验，确保打卡信息的真实性", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A choice of 0 continues without asking. A choice of 1 requests
                                // coarse and fine location, and both the granted and the refused
                                // results go on to one-key login. A refusal is also saved under
                                // has_refuse_location and shown as a toast.
                                if (which == 0) {
                                    startOneKeyLogin(false);
                                } else if (which == 1) {
                                    mHelper.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            startOneKeyLogin(false);
                                        } else {
                                            PreferenceUtils.putBoolean(R.string.has_refuse_location, true);
                                            ToastUtils.show("请开启位置权限");
                                            startOneKeyLogin(false);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            // A "type" extra of 4 jumps to page index 3, which is the fourth page and the only one
            // with the submit button.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 4) {
                bannerPager.setCurrentPage(3);
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bannerPager is null when the logged-in branch ran in initView.
        if (bannerPager != null) {
            bannerPager.startAutoScroll();
        }
        // These steps run on every resume, including a return from login, so the channel is saved
        // again and the update check repeats each time.
        StatusBarUtils.setLightMode(this, true);
        PreferenceUtils.putString(R.string.key_channel, getUmengChannel());
        checkAppUpdateSilently(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
