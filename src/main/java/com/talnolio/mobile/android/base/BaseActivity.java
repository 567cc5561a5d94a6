package com.talnolio.mobile.android.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AppUpLoadBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.mvp.IView;
import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.config.annotation.AutoRegister;
import butterknife.ButterKnife;
import core.module.net.http.HttpCallback;

/**
 * The app's screen: creates its presenter, then calls the hooks in order (view, data,
 * listeners), binds its views after setContentView, applies @NavigationBarConfig and registers
 * with EventBus under @AutoRegister.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MartianActivity<P> implements IView {

    protected String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        presenter = createPresenter();
        initBinding(savedInstanceState);
        initData();
        initListener();
        if (isAutoRegister(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets the content; a binding screen inflates its binding here before initView.
     */
    protected void initBinding(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Binds the views and applies @NavigationBarConfig, before the screen sets its own titles.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        applyNavigationBarConfig(this, getWindow().getDecorView(), v -> finish());
    }

    /**
     * Whether the page (an activity or a fragment) asks for EventBus with @AutoRegister.
     */
    static boolean isAutoRegister(Object page) {
        AutoRegister autoRegister = page.getClass().getAnnotation(AutoRegister.class);
        return autoRegister != null && autoRegister.isRegister();
    }

    /**
     * Styles the page's R.id.navigationBar under root by its @NavigationBarConfig.
     */
    static void applyNavigationBarConfig(Object page, View root, View.OnClickListener onBack) {
        NavigationBarConfig config = page.getClass().getAnnotation(NavigationBarConfig.class);
        View bar = root.findViewById(R.id.navigationBar);
        if (config != null && bar instanceof NavigationBar) {
            ((NavigationBar) bar).applyConfig(config, onBack);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void finishWithFadeAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Asks the server for the newest version; a newer one is offered for download. Silently:
     * nothing is said when this version is the newest.
     */
    protected void checkAppUpdateSilently(boolean silently) {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        VideoRepository.checkAppUpdate(version, new HttpCallback<AppUpLoadBean>() {
            @Override
            public void onNext(AppUpLoadBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.getUrl()) || version.equals(bean.getVersion())) {
                    if (!silently) {
                        ToastUtils.show("已是最新版本");
                    }
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle("发现新版本 " + bean.getVersion())
                        .setPositiveButton("下载", (dialog, which) ->
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))))
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        dialogDismiss();
        if (isAutoRegister(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
