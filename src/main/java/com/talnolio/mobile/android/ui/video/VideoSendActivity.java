/*
 * Drives the video publishing screen. It first loads the video kinds as single-choice chips. Only
 * after that request succeeds does it act on the intent's "code" extra: 106 compresses the video
 * at the intent's data URI through CompressTask and its helpers, and 107 takes a ready file from
 * the "path" extra and builds its cover. Submitting checks the form, measures the duration,
 * uploads the file, then posts the metadata with the returned URLs and finishes on success.
 * Package-private fields such as videoPath, coverSize, compressing, progressDialog and tvSubmit's
 * tag are the state shared with the compression classes.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoKindBean;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.net.video.VideoRequests;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "发布",
        titleColor = R.color.black)
public class VideoSendActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.image_cover)
    ImageView imageCover;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.layout_type)
    FlowLayout flowLayout;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Value of the chosen kind; it stays empty until a chip is clicked, and submitting is blocked
     * while it is empty.
     */
    private String typeValue;
    /**
     * The file that submit uploads: the "path" extra for code 107, or the compression output once
     * ThumbnailRefresher runs; empty means nothing is ready to upload.
     */
    String videoPath = "";
    /**
     * "height,width" of the cover thumbnail, sent along with the video metadata.
     */
    String coverSize = "";
    /**
     * Created on first use by showLoadingDialog and reused for both compression and upload.
     */
    protected LoadingDialog progressDialog;
    /**
     * Milliseconds reported by MediaPlayer; it keeps its previous value if the file cannot be
     * prepared.
     */
    private int videoDuration;

    /**
     * True from compressVideo until ThumbnailRefresher or a CompressTask failure clears it; the
     * dialog's dismiss listener reads it.
     */
    boolean compressing;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_send);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        loadVideoKinds();
        navigationbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    /**
     * For code 107 the loading state shows during the request. The video is handled only in
     * onNext, so a failed kinds request leaves no video chosen.
     */
    private void loadVideoKinds() {
        if (getIntent().getIntExtra("code", 0) == 107)
            showLoading();
        VideoRequests.fetchVideoTypes("2", new HttpCallback<List<VideoKindBean>>() {
            @Override
            public void onNext(List<VideoKindBean> videoKindBeans) {
                for (int i = 0; i < videoKindBeans.size(); i++) {
                    addTypeView(videoKindBeans.get(i));
                }

                // Code 106 expects the video as the intent's data URI rather than as a path.
                if (getIntent().getIntExtra("code", 0) == 106) {
                    compressVideo(getIntent().getData());
                } else if (getIntent().getIntExtra("code", 0) == 107) {
                    dialogDismiss();
                    videoPath = getIntent().getStringExtra("path");
                    try {
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        // Thumbnail dimensions are stored height first; a null thumbnail throws in
                        // getHeight and ends in the toast.
                        coverSize = bitmap.getHeight() + "," + bitmap.getWidth();
                        imageCover.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("封面获取失败");
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Each chip carries its own click handler; horizontal padding is in dp, while vertical padding
     * is 8 raw pixels.
     */
    private void addTypeView(VideoKindBean bean) {
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
        tv.setText(bean.getName());
        tv.setTextSize(14);
        tv.setTextColor(ColorUtils.getColor(R.color.color999999));
        tv.setPadding(DensityUtils.dp2px(10), 8, DensityUtils.dp2px(10), 8);
        tv.setOnClickListener(v -> onKindSelected(bean, tv, v));
        flowLayout.addView(tv);
    }

    /**
     * Resetting every chip first keeps only one highlighted, and typeValue follows the latest
     * click.
     */
    private void onKindSelected(VideoKindBean bean, TextView tv, View v) {
        resetTypeViews();
        v.setTag(bean);
        tv.setBackgroundResource(R.drawable.shape_eff9ff_solide);
        tv.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        typeValue = bean.getValue();
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> onCancelClick(o), tvCancle);
        RxClickUtils.bindClicks(o -> onSubmitClick(o), tvSubmit);
        RxClickUtils.bindClicks(o -> openVideoPicker(o), layoutVideo);

    }

    private void onCancelClick(Object o) throws Exception {
        showCancelDialog();
    }

    /**
     * Checks run in the order title, description, kind, file; an empty path or a missing file
     * returns without any message.
     */
    private void onSubmitClick(Object o) throws Exception {
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            ToastUtils.show("请填写视频标题");
            return;
        }
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            ToastUtils.show("请填写视频描述");
            return;
        }
        if (TextUtils.isEmpty(typeValue)) {
            ToastUtils.show("请选择视频类别");
            return;
        }

        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            return;
        }
        uploadVideo(videoPath);
    }

    /**
     * Passes the current videoPath to VideoScanActivity under the "path" extra.
     */
    private void openVideoPicker(Object o) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent data) {
                data.putExtra("path", videoPath);
            }
        });
    }

    /**
     * Second upload step, using the URLs returned by uploadVideo; the dialog closes on either
     * outcome, but the screen finishes only on success.
     */
    private void uploadVideoInfo(UpLoadBean upLoadBean) {
        VideoRepository.pushVideo(upLoadBean.getFileURL(), upLoadBean.getVideoImgUrl(), videoDuration + "", editTitle.getText().toString(), editContent.getText().toString(), typeValue, coverSize, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Measures the duration synchronously with a MediaPlayer that is released in finally, then
     * uploads the file and chains into uploadVideoInfo on success.
     */
    private void uploadVideo(String path) {
        showLoadingDialog();
        // Overrides the cancelable setting made when the dialog was first created, so the upload
        // dialog cannot be dismissed.
        progressDialog.setCancelable(false);
        progressDialog.setProgress("上传中");
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            videoDuration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }

        UploadRequests.uploadVideo(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                LogUtils.debug("zw==video", upLoadBean.getFileURL());
                uploadVideoInfo(upLoadBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Casts every child to TextView, so the flow layout must hold only the chips added by
     * addTypeView.
     */
    private void resetTypeViews() {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView tv = (TextView) flowLayout.getChildAt(i);
            tv.setBackgroundResource(R.drawable.shape_f8f8f8_solide);
            tv.setTextColor(ColorUtils.getColor(R.color.color999999));
            tv.setTag("");
        }
    }

    /**
     * The dismiss listener is attached only when the dialog is created, so later calls just show
     * it again.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.showLoading();
            // Dismissing while still compressing asks whether to abort the compression
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressing)
                        showCompressCancelDialog();

                }
            });
        } else
            progressDialog.showLoading();
    }

    /**
     * Position 0 shows the dialog again if compression is still running; position 1 closes the
     * dialog and leaves the screen.
     */
    private void showCompressCancelDialog() {
        DialogUtils.getInstance().showChoiceDialog(this, "", "视频正在压缩,取消后需重新上传?", "确定", "取消", false, new DialogUtils.PermissionCallback() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                if (position == 0) {
                    if (compressing)
                        showLoadingDialog();
                } else if (position == 1) {
                    progressDialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Confirming waits 200 ms and then finishes the activity; an interrupt is only logged.
     */
    private void showCancelDialog() {
        DialogUtils.getInstance().showConfirmDialog(this, "确认取消发布？取消后编辑内容删除", "取消", "确定", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    /**
     * Sets compressing before starting the worker so that a dismiss during compression is caught;
     * each call writes to a new cache file named from the current time.
     */
    private void compressVideo(Uri uri) {
        showLoadingDialog();

        progressDialog.setProgress("处理中");
        compressing = true;

        String outPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";

        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();


        // The task owns the retriever and releases it when done.
        new Thread(new CompressTask(this, retriever, uri, outPath)).start();

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
