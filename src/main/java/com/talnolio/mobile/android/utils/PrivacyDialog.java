/*
 * Shows the privacy-consent dialog that has to be answered before the app can be used. The
 * constructor inflates the layout, puts a fixed notice into the tv_progress view and wires four
 * taps. The agreement and policy texts each open WebActivity with a page URL, a title and an empty
 * "jpush" extra. Cancel dismisses the dialog and ends the process. OK calls the listener's
 * onConfirm and then dismisses. The remaining public methods change text, visibility or
 * cancelability, or simply pass through to Dialog.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

public class PrivacyDialog extends Dialog {
    private Context context;
    /**
     * Set in the constructor and called only from the OK button, so it must not be null when that
     * button is tapped.
     */
    PrivacyClickListener listener;
    TextView userAgreementText;
    TextView userRuleText;
    TextView cancelText;
    TextView okText;
    TextView progressText;
    private TextView messageView;

    public interface PrivacyClickListener {
        void onConfirm();
    }

    public PrivacyDialog(Context context, PrivacyClickListener listener) {
        super(context, R.style.AppThemeBlack);
        this.context = context;
        this.listener = listener;
        // Inflated with a null root, so the layout's root parameters take effect only once
        // setContentView attaches it to the dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_private, null);
        progressText = contentView.findViewById(R.id.tv_progress);
        userAgreementText = contentView.findViewById(R.id.tv_user_agreement);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        okText = contentView.findViewById(R.id.tv_ok);
        userRuleText = contentView.findViewById(R.id.tv_user_rule);
        // The progress view holds the consent notice; setProgressText replaces this whole text.
        progressText.setText("为了您更好的使用示例应用此产品，（示例公司）我们将遵循合法、正当、必要的原则，收集和使用您的个人信息以及手机系统相关权限：\n" +
                "以下简要陈述所需对应的设备权限和信息:\n" +
                "设备属性信息\n" +
                "设备型号、硬件序列号、设备MAC地址、操作系统版本、设备设置、唯一移动设备识别码（IMEI、Android ID、\n" +
                "SIM卡信息）、UUID、必要的移动应用列表信息、软硬件及设备、设备环境信息、IP地址、WIFI网络、电信运营商网络\n" +
                "使用目的：履行维护网络安全义务、提高 使用服务的安全性.\n" +
                "使用范围：账号相关的一键登录，应用内的分享，出勤模块的打卡定位，以及通讯录相关的互动。\n" +
                "当您【在示例应用APP使用前注册登陆产品】的时候，示例公司将会收集您的【手机号】，并会将这些信息用于【权限开通及验证、发送正式账号开通短信通知、识别用户所在公司和定期发送产品更新动态短信】\n" +
                "更多详情请查看下面的隐私政策和用户协议介绍，若您同意请点击同意即可使用。\n");
        // Both link texts go through RxClickUtils; the clicked object passed to the handlers is
        // not used.
        RxClickUtils.bindClicks(o -> openUserAgreement(o), userAgreementText);
        RxClickUtils.bindClicks(o -> openPrivacyPolicy(o), userRuleText);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Declining consent closes the dialog and then exits the whole process with status
                // 0, so no screen is left running behind it.
                System.exit(0);
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so onConfirm executes while the dialog is
                // still on screen.
                PrivacyDialog.this.listener.onConfirm();
                dismiss();
            }
        });
        setContentView(contentView);
    }

    private void openUserAgreement(Object o) throws Exception {
        // The page opens through ActivityUtils, and the callback fills the intent extras that
        // WebActivity reads: webUrl, webTitle and an empty jpush value.
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl",
                        "http://app.example/static/agreement.html");
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("jpush", "");


            }
        });
    }

    private void openPrivacyPolicy(Object o) throws Exception {
        // Same launch path as openUserAgreement, differing only in the page URL and the title.
        ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("webUrl",
                        "http://app.example/static/privacyagreement.html");
                intent.putExtra("webTitle", "隐私条款");
                intent.putExtra("jpush", "");
            }
        });
    }

    /**
     * 關閉Dialog
     */
    public void closeDialog() {
        this.dismiss();
    }

    /**
     * 顯示Dialog
     */
    public void showDialog() {
        this.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置Dialog是否可以取消
     *
     * @param cancelable true可以被取消，false不可以被取消
     */
    public void setDialogCancelable(boolean cancelable) {
        // The back key follows the flag, while taps outside the dialog never cancel it, whichever
        // value is passed.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

    }


    /**
     * 设置Dialog内容
     */
    public void setMessage(int messageId) {
        if (messageView != null) {
            messageView.setText(messageId);
        }
    }

    /**
     * 设置Dialog内容
     *
     * @param message 用戶提示訊息
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setProgressText(String progressStr) {
        progressText.setText(progressStr);
    }

    public void showProgress() {
        // Only makes the notice visible; this class has no matching call that hides it again.
        progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
    }
}
