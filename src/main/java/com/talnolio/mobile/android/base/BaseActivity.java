package com.talnolio.mobile.android.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.talnolio.mobile.android.bean.AppUpLoadBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.config.annotation.AutoRegister;
import core.module.net.http.HttpCallback;

/**
 * The app's screen: the framework's activity that keeps its place in ActivityStack and registers
 * with EventBus under @AutoRegister.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MartianActivity<P> {

    /**
     * Each subclass's own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Added before super.onCreate and removed before super.onDestroy, so the stack holds the
        // activity for all of the framework's lifecycle.
        ActivityStack.add(this);
        super.onCreate(savedInstanceState);
        // Registered only with @AutoRegister and isRegister true; EventBus throws if the class
        // then has no @Subscribe method.
        if (isAutoRegister(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether the page (an activity or a fragment) asks for EventBus with @AutoRegister.
     */
    static boolean isAutoRegister(Object page) {
        AutoRegister autoRegister = page.getClass().getAnnotation(AutoRegister.class);
        return autoRegister != null && autoRegister.isRegister();
    }

    protected void finishWithFadeAnimation() {
        finish();
        // Called right after finish so the fade applies to this exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Asks the server for the newest version; a newer one is offered for download. Silently:
     * nothing is said when this version is the newest.
     */
    protected void checkAppUpdateSilently(boolean silently) {
        String version;
        try {
            // The version name is compared with the server's by equality only: any different
            // version is offered.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        VideoRepository.checkAppUpdate(version, new HttpCallback<AppUpLoadBean>() {
            @Override
            public void onNext(AppUpLoadBean bean) {
                // No reply data or no URL counts as up to date.
                if (bean == null || TextUtils.isEmpty(bean.getUrl()) || version.equals(bean.getVersion())) {
                    if (!silently) {
                        ToastUtils.show("已是最新版本");
                    }
                    return;
                }
                // The reply can arrive after the activity began finishing; no dialog is shown
                // then.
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

            // Errors are ignored here, even when not silent.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (isAutoRegister(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
