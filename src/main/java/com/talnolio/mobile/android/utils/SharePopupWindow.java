/*
 * Full-screen share sheet that sends one web link to WeChat chat, WeChat Moments, QQ or QQ Zone
 * through the Umeng share SDK. A constructor builds the UMWeb link card, inflates the sharewindow
 * layout, and wires each platform row. The row checks that the target app is installed, starts a
 * ShareAction with the card and the shared umShareListener, then dismisses; if the app is missing
 * it toasts instead. umShareListener reports success by toasting, posting a credit record for the
 * WeChat platforms, and calling the static ShareResultCallback. The second constructor also reads
 * a share type from JSON and turns the sina row into a link to ContactActivity.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.ui.ease.ContactActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.List;

import org.json.JSONObject;

/**
 * PopupWindow实现分享窗口
 */
public class SharePopupWindow extends PopupWindow {
    /**
     * Inflated sharewindow layout; getShareView also returns it.
     */
    public View contentView;
    /**
     * Set at the end of each constructor and read only by umShareListener for its toasts; the
     * click listeners instead use the constructor's Activity parameter, which shadows this field.
     */
    Context context;
    /**
     * Sent to the credit API as a string on WeChat success. It stays 0 under the first
     * constructor; under the second it comes from the JSON "type" key, defaulting to 0.
     */
    int shareType;
    private UMWeb webMedia;

    /**
     * Static, so one callback is shared by every SharePopupWindow and stays set after a popup is
     * dismissed; the latest setShareResultCallback call on any instance wins.
     */
    public static ShareResultCallback shareResultCallback;

    public interface ShareResultCallback {
        void onShareSuccess();
    }

    /**
     * imgUrl is only logged here; the thumbnail comes from the bundled image_share drawable. The
     * sina row is hidden, so only the WeChat and QQ rows share.
     */
    public SharePopupWindow(final Activity context, String url, String title, String imgUrl, String description) {
        Log.d("zw--", "url---" + url + "-----imagurl---" + imgUrl);
        webMedia = new UMWeb(url);
        webMedia.setTitle(title);//标题
        webMedia.setThumb(new UMImage(context, R.drawable.image_share));  //缩略图
        webMedia.setDescription(description);//描述

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the popup becomes its host once setContentView runs below.
        contentView = inflater.inflate(R.layout.sharewindow, null);
        // 设置按钮的点击事件
        LinearLayout ll_wechat = (LinearLayout) contentView.findViewById(R.id.share_wechat);
        LinearLayout ll_wechat_timeline = (LinearLayout) contentView.findViewById(R.id.share_wechat_timeline);
        LinearLayout ll_qq = (LinearLayout) contentView.findViewById(R.id.share_qq);
        LinearLayout ll_qzone = (LinearLayout) contentView.findViewById(R.id.share_qzone);
        LinearLayout ll_sina = (LinearLayout) contentView.findViewById(R.id.share_sina);
        ll_sina.setVisibility(View.GONE);

        ll_wechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On success the popup is dismissed right after share() is called; when the app is
                // missing, only the toast appears and the popup stays open for another choice.
                if (isWeChatInstalled(context)) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //朋友圈
        ll_wechat_timeline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isWeChatInstalled(context)) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //QQ
        ll_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // QQ and QQ Zone both require the QQ package, checked with a direct lookup rather
                // than the full package scan used for WeChat.
                if (isAppInstalled(context, "com.tencent.mobileqq")) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //qq空间
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(context, "com.tencent.mobileqq")) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout rl_bottom = (RelativeLayout) contentView.findViewById(R.id.bottom);
        rl_bottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置popupwindow点击空白处弹窗消失监听器
        LinearLayout pop_blank = (LinearLayout) contentView.findViewById(R.id.pop_blank);
        pop_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭窗口
                dismiss();
            }
        });

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.context = context;
    }

    /**
     * Walks every installed package and compares names, returning true on the first match with the
     * WeChat package; a null list or no match gives false. Being static, it can be called without
     * a popup.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 获取packagemanager的所有安装包的信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                // 判断是否包含 微信的包名
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isAppInstalled(Context mContext, String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        PackageManager packageManager = null;
        try {
            packageManager = mContext.getPackageManager();
            // 获取指定包名的程序的安装信息
            packageManager.getApplicationInfo(packageName, 2048);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 分享界面
    public View getShareView() {
        return contentView;
    }


    public void setShareResultCallback(ShareResultCallback callback) {
        shareResultCallback = callback;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * click handlers pass it to setCallback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("ShareWindow", "*********onStart*********");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("ShareWindow", "*********onResult*********");
            // Only WeChat chat and Moments results post a credit record, with the fixed first
            // argument "6", shareType as text and an empty third argument; both the server reply
            // and any error are ignored. Both branches show the same success toast.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                CreditApiClient.saveCredit("6", shareType + "", "", new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {

                    }

                    @Override
                    public void onError(int code, String errMsg) {

                    }
                });
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
            // Called for every platform's success, after the toast.
            if (shareResultCallback != null) {
                shareResultCallback.onShareSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancels are only logged: no toast and no ShareResultCallback.
            Log.d("ShareWindow", "*********onError*********" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("ShareWindow", "*********onCancel*********");
        }
    };

    @Override
    public void showAsDropDown(View anchor) {

        // Ignores drop-down placement: the sheet is shown at the bottom of the anchor's window
        // with no offset. Focus and outside-touch are set after showing, so update() is needed for
        // them to take effect on the window already on screen.
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

    }


    public SharePopupWindow(final Activity context, String url, String title, String imgUrl, String description, String videoUrl, JSONObject share) {

        Log.d("zw--", "url---" + url + "-----imagurl---" + imgUrl);
        webMedia = new UMWeb(url);
        webMedia.setTitle(title);//标题
        // Unlike the first constructor, the thumbnail is loaded from imgUrl.
        webMedia.setThumb(new UMImage(context, imgUrl));  //缩略图
        webMedia.setDescription(description);//描述

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.sharewindow, null);
        // optInt yields 0 when the JSON has no "type" key or its value cannot be read as a number.
        // share must be non-null, since it is used here and again in the sina click.
        shareType = share.optInt("type", 0);
        // 设置按钮的点击事件
        LinearLayout ll_wechat = (LinearLayout) contentView.findViewById(R.id.share_wechat);
        LinearLayout ll_wechat_timeline = (LinearLayout) contentView.findViewById(R.id.share_wechat_timeline);
        LinearLayout ll_qq = (LinearLayout) contentView.findViewById(R.id.share_qq);
        LinearLayout ll_qzone = (LinearLayout) contentView.findViewById(R.id.share_qzone);
        LinearLayout ll_sina = (LinearLayout) contentView.findViewById(R.id.share_sina);


        ll_wechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isWeChatInstalled(context)) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //朋友圈
        ll_wechat_timeline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isWeChatInstalled(context)) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });



        //QQ
        ll_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(context, "com.tencent.mobileqq")) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //qq空间
        ll_qzone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isAppInstalled(context, "com.tencent.mobileqq")) {
                    new ShareAction(context)
                            .withMedia(webMedia)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener).share();
                    dismiss();
                } else {
                    Toast.makeText(context, "本地未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // In this variant the sina row stays visible and does not share. It dismisses, then opens
        // ContactActivity with videoUrl under "content" and the JSON text under "share"; no share
        // callback or credit record follows.
        ll_sina.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                ActivityUtils.startActivity(ContactActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("content",videoUrl).putExtra("share",share.toString());
                    }
                });

            }
        });
        RelativeLayout rl_bottom = (RelativeLayout) contentView.findViewById(R.id.bottom);
        rl_bottom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置popupwindow点击空白处弹窗消失监听器
        LinearLayout pop_blank = (LinearLayout) contentView.findViewById(R.id.pop_blank);
        pop_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭窗口
                dismiss();
            }
        });

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        // The context field is set last; umShareListener reads it only when a share result
        // arrives, which is after construction.
        this.context = context;

    }
}
