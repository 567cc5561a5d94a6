/*
 * Full-screen, undimmed popup that shows a tip image loaded with Glide and turns a tap on that
 * image into navigation chosen by the tip's numeric type. showTip loads the image through
 * loadImage and installs the click handler. It does not call show(), so the caller must show the
 * dialog. A failed image load dismisses the dialog, as do the close image and an outside touch.
 * Types 1 to 6 open another screen and leave the dialog up; only type 0 closes it.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TipsBean;
import com.talnolio.mobile.android.ui.job.JobInfoActivity;
import com.talnolio.mobile.android.ui.shop.MinePointsActivity;
import com.talnolio.mobile.android.ui.shop.PointsShopActivity;
import com.talnolio.mobile.android.ui.test.TestActivity;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ScreenUtils;

public class TipsDialog extends Dialog {
    private Context context;
    private ImageView closeButton, animImage, giftImage;
    TextView nameText;

    public TipsDialog(Context context) {
        super(context, R.style.birth);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tips, null);
        animImage = view.findViewById(R.id.image_anim);
        giftImage = view.findViewById(R.id.image_get);
        closeButton = view.findViewById(R.id.image_close);
        nameText = view.findViewById(R.id.tv_name);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Clearing FLAG_DIM_BEHIND keeps the screen behind from darkening. MATCH_PARENT in both
        // directions stretches the window over the whole screen, with the content centred.
        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Loads url as a bitmap at high priority with disk and memory caching, showing errorImg while
     * loading and on error. A null context returns without loading, and a null url is replaced by
     * an empty string before the request is built.
     */
    public void loadImage(Context mContext, String url, int errorImg, ImageView imageView) {
        if (mContext == null){
            return;
        }

        if (url == null) {
            url = "";
        }
        // The final copy lets the anonymous target log the url it was asked for.
        final String key = url;

        com.bumptech.glide.Glide.with(mContext).load(url).asBitmap().priority(Priority.HIGH).dontAnimate().placeholder(errorImg).error(errorImg).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap b, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Logs the bitmap's height and width converted from pixels to dp before
                        // displaying it.
                        LogUtils.debug("zw--im", ScreenUtils.px2dp(b.getHeight()) + "==" + ScreenUtils.px2dp(b.getWidth()));
                        imageView.setImageBitmap(b);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Log.e("zw--", key);
                        // Dismisses on failure so an empty popup isn't left on screen; the error
                        // drawable is still passed to the superclass afterwards.
                        dismiss();
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }

    public void showTip(TipsBean tipsBean) {
        // Passes 0 as errorImg. The request uses the application context from MartianApp rather
        // than the dialog's context, so Glide ties it to the application lifecycle.
        loadImage(MartianApp.getContext(), tipsBean.getTipUrl(), 0, animImage);
        animImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch on type. 0 closes the dialog, and 1 opens WebActivity with the tip's
                // url and title. 2 and 3 open MoreVideoActivity and JobInfoActivity with getUrl()
                // as the video or job id. 4, 5 and 6 open screens with no extras, and any other
                // value does nothing. Types 1 to 3 also add an empty "jpush" extra.
                if (tipsBean.getType() == 0) {
                    dismiss();
                } else if (tipsBean.getType() == 1) {
                    ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("webUrl", tipsBean.getUrl());
                            intent.putExtra("webTitle", tipsBean.getTitle());
                            intent.putExtra("jpush", "");
                        }
                    });
                } else if (tipsBean.getType() == 2) {
                    ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("videoId", tipsBean.getUrl());
                            intent.putExtra("jpush", "");
                        }
                    });
                } else if (tipsBean.getType() == 3) {
                    ActivityUtils.startActivity(JobInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("jobId", tipsBean.getUrl());
                            intent.putExtra("jpush", "");
                        }
                    });
                } else if (tipsBean.getType() == 4) {
                    ActivityUtils.startActivity(PointsShopActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                        }
                    });
                } else if (tipsBean.getType() == 5) {
                    ActivityUtils.startActivity(MinePointsActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                        }
                    });
                } else if (tipsBean.getType() == 6) {
                    ActivityUtils.startActivity(TestActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                        }
                    });
                }
            }
        });
    }
}
