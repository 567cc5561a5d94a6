/*
 * Screen for returning a leased material item (type 1) or reporting it as lost or damaged (any
 * other type) for the order passed in the intent. initView fills the labels from the order and
 * sets up a photo grid whose list keeps a "fooot" placeholder last, and each picked photo is
 * compressed, uploaded and its returned URL inserted before that placeholder. A video comes either
 * from the recorder screen, which is uploaded directly, or from a local pick that is
 * length-checked, re-encoded on a background thread and uploaded afterwards. The local-pick flow
 * shares one LoadingDialog and the compressing flag. Submitting validates the remark and count,
 * joins the photo URLs and posts the fields through ProjectApi, closing the screen on success.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.base.BaseApplication;
import com.talnolio.mobile.android.bean.TingsOrderBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import core.module.net.http.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets the bar's look and a default title; initView replaces the title according to type.
 */
@NavigationBarConfig(backgroundColor = R.color.white, titleText = "物料归还", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class ThingsBackActivity extends BaseActivity {


    /**
     * The view fields below have no access modifier so ThingsBackActivity_ViewBinding, in the same
     * package, can assign them from the layout ids named in each annotation.
     */
    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;
    @BindView(R.id.image_delete)
    ImageView image_delete;


    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edit_num)
    DecimalEditText editNum;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;


    private PhotoGridAdapter photoAdapter;
    /**
     * Holds uploaded photo URLs followed by the "fooot" placeholder, which submitReturn skips when
     * it builds the URL string.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Scanned by onVideoSourceChosen, where any entry with a non-empty local URL blocks picking or
     * recording another video.
     */
    private List<VideoUrlBean> videos = new ArrayList<>();

    /**
     * Holds the URL returned by the last successful video upload, is reset to "" by clearVideo,
     * and is passed to the preview screen.
     */
    private String videoPath;

    /**
     * 1 selects the return labels and any other value the loss-report labels; it is sent as a
     * string with the submission.
     */
    private int type;

    /**
     * Read from the "bean" extra and dereferenced without a null check in initView, so the caller
     * must supply it.
     */
    private TingsOrderBean order;

    private String itemName;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_things_back);
        tvCheckName.setText(PreferenceUtils.getString(R.string.key_username));

        // A missing "type" extra defaults to 0, which falls into the loss-report branch.
        type = getIntent().getIntExtra("type", 0);
        order = (TingsOrderBean) getIntent().getSerializableExtra("bean");
        itemName = getIntent().getStringExtra("name");
        if (type == 1) {
            tvType.setText("归还数量");
            tvTypeName.setText("归还人");
            navigationbar.setTitle("物料归还");
        } else {
            tvType.setText("报损数量");
            tvTypeName.setText("报损人");
            navigationbar.setTitle("物料报损");
        }
        tvName.setText(order.getSuppliesName());
        tvKind.setText("规格型号：" + order.getModelName());
        tvUnit.setText("品牌：" + order.getBrandName() + "        单位：" + order.getUnitName());
        // The outstanding count shown here is also the upper limit that submitReturn enforces on
        // the entered quantity.
        tv_num.setText("领用数量：" + order.getCount() + "        待归还数量：" + order.getDaiGuiHaiCount());


        //照片
        photoUrls.add("fooot");
        // At this point the placeholder is the list's only entry, so the grid starts with no
        // photos.
        photoAdapter = new PhotoGridAdapter(this, photoUrls, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ThingsBackActivity.this);
            }

            @Override
            public void onDeleteClick(String url) {
                // remove(Object) drops only the first matching entry, so if the same URL was added
                // twice, one copy stays.
                photoUrls.remove(url);
                if (!photoUrls.contains("fooot")) {
                    photoUrls.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initListener() {

        // Each handler takes the click event object and may throw, which is the signature
        // RxClickUtils binds here.
        RxClickUtils.bindClicks(this::showVideoSourceDialog, addVideo);
        RxClickUtils.bindClicks(this::clearVideo, image_delete);
        RxClickUtils.bindClicks(this::openVideoPreview, layout_image_photo);
        RxClickUtils.bindClicks(this::onSubmitClicked, tvSubmit);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void showVideoSourceDialog(Object o) throws Exception {
        // The window's decor view is the anchor for the picker, and the chosen option arrives as
        // the second callback argument.
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(this, getWindow().getDecorView(), (title, choice) -> {

            onVideoSourceChosen(title, choice);

        });

    }

    private void onVideoSourceChosen(String title, String choice) {

        // Only the local ("本地") and record ("拍摄") options act; any other choice falls through and
        // nothing happens.
        if (choice.equals("本地") || choice.equals("拍摄")) {

            // At most one local video is allowed, and the first entry in videos that has a local
            // URL stops the flow with a toast.
            for (int i = 0; i < videos.size(); i++) {
                if (!TextUtils.isEmpty(videos.get(i).getLocalUrl())) {
                    ToastUtils.show("本地视频最多可选择一个");
                    return;
                }
            }

            if (choice.equals("本地")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Request code 106 is matched in onActivityResult, which checks the video's
                    // length and then compresses it; if no app can handle the chooser, the
                    // exception is caught and nothing happens.
                    startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                } catch (ActivityNotFoundException ex) {
                }
            } else {

                if (choice.equals("拍摄")) {
                    Intent intent = new Intent();
                    intent.setClass(this, RecorderVideoNewActivity.class);
                    // 30000 * 6 passes 180000 as the "duration" extra, and the recorder's result
                    // returns under request code 1007 with a "path" extra.
                    intent.putExtra("duration", 30000 * 6);
                    intent.putExtra("limit", 2);
                    startActivityForResult(intent, 1007);
                }
            }
        }

    }

    /**
     * Only local state is reset: the preview is hidden, the add button is shown again, and
     * videoPath becomes "", so no uploaded file is touched.
     */
    private void clearVideo(Object o) throws Exception {
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoPath = "";
    }

    private void openVideoPreview(Object o) throws Exception {

        // videoPath is the remote URL from uploadVideo, or "" after clearVideo.
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("path", videoPath);
            }
        });
    }

    private void onSubmitClicked(Object o) throws Exception {

        submitReturn();

    }

    private void submitReturn() {
        // The checks run in order (remark, then count text, then parse, then the limit), and the
        // first failure shows its toast and stops before any loading UI appears.
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善备注");
            return;
        }
        if (TextUtils.isEmpty(editNum.getText().toString())) {
            ToastUtils.show("请完善数量");
            return;
        }

        // Counts are whole numbers, though the field is a DecimalEditText: a decimal or
        // non-numeric entry shows a toast. The outstanding count must also parse as an integer.
        int num;
        try {
            num = Integer.valueOf(editNum.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("数量格式不正确");
            return;
        }
        // Example: with an outstanding count of "5", an entry of 6 is rejected and 5 is accepted.
        if (num > Integer.valueOf(order.getDaiGuiHaiCount()).intValue()) {
            ToastUtils.show("所填数量不能大于待归还数量");
            return;
        }
        showLoading();
        String photoUrl = "";
        // The URLs are joined with a trailing comma and the placeholder is skipped; for example,
        // [u1, u2, "fooot"] becomes "u1,u2,".
        for (int i = 0; i < photoUrls.size(); i++) {
            if (!photoUrls.get(i).equals("fooot")) {
                photoUrl = photoUrl + photoUrls.get(i) + ",";
            }
        }
        // If no URL contains "http", an empty string is sent; for example, a list holding only the
        // placeholder yields "".
        if (!photoUrl.contains("http")) {
            photoUrl = "";
        }
        // The count is sent as the raw field text and type as its decimal string.
        ProjectApi.submitReturn(order.getUseUserId(), order.getUseUserName(), order.getApplyId(),
                order.getLeaseId() + "", order.getProjectId() + "", order.getSuppliesId() + "", order.getSuppliesName(),
                editNum.getText().toString(), photoUrl, ediMessge.getText().toString(), type + "",
                new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Success closes the screen, while an error only dismisses the loading UI
                        // and leaves the inputs for another attempt.
                        dialogDismiss();
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });

    }

    /**
     * 上传照片
     */
    private void uploadPhoto(String localUrl) {
        showLoading();
        // The image at localUrl is compressed with the argument 1024, written to a file, and that
        // file is uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(localUrl, 1024)),
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean o) {
                        dialogDismiss();
                        LogUtils.debug("zw==photo", o.getFileURL());
                        // Removing and re-adding the placeholder keeps it last; for example, [u1,
                        // "fooot"] becomes [u1, u2, "fooot"].
                        photoUrls.remove("fooot");
                        photoUrls.add(o.getFileURL());
                        photoUrls.add("fooot");
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A photo-picker result is recognised by its result code, and the other two branches are
        // chosen by request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected image is uploaded.
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 106) {
            if (data != null) {
                Uri uri = data.getData();

                // MediaPlayer is used only to read the duration, and the finally block releases it
                // on every path, including the early returns.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();

                    // Clips under 2000 ms are rejected; for example, a 1500 ms clip shows the
                    // toast and is not compressed.
                    if (duration < 2 * 1000) {
                        ToastUtils.show("视频不能小于2秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    // If the source cannot be read or prepared, the stack trace is printed and the
                    // result is dropped without a toast.
                    return;
                } finally {
                    mediaPlayer.release();
                }

                String path;
                // On API levels above 24 the path is taken from getFileFromUri, falling back to
                // getPathFromUri when that path is empty.
                if (Build.VERSION.SDK_INT > 24) {
                    path = FileUtils.getFileFromUri(uri, this).getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    path = FileUtils.getPathFromUri(this, uri);
                }
                final File videoFile = new File(path);

                // Compression runs only when VideoUtils accepts the resolved path, and
                // compressVideo is given the Uri, not the path.
                if (VideoUtils.isValidVideoFile(path, 1.0)) {
                    compressVideo(uri);
                }
            }
        } else if (requestCode == 1007) {
            if (data != null) {
                // Recorded clips skip compression and go straight to upload once the file exists.
                String filePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(filePath)) {
                    File videoFile = new File(filePath);
                    if (videoFile.exists()) {

                        // This creates or reshows the dialog first, so uploadVideo reuses it
                        // instead of building its own.
                        showProgressDialog();
                        uploadVideo(filePath);


                    }
                }
            }

        }
    }

    /**
     * Read by the progress handler before it starts an upload, and reset to false when compression
     * fails.
     */
    private boolean compressCancelled;

    private void compressVideo(final Uri uri) {
        showProgressDialog();

        // Stays true until the delayed upload starts or compression throws.
        compressing = true;
        // The output file in the external cache gets a millisecond timestamp in its name, so each
        // run writes a new file.
        final String outputPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        // The tag records which run is current; the completion check compares it with this
        // outputPath.
        tvSubmit.setTag(outputPath);
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    retriever.setDataSource(ThingsBackActivity.this, uri);
                    // The variable height receives the width metadata and width receives the
                    // height metadata, so outWidth is half the source width and outHeight half the
                    // source height.
                    int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int outWidth = height / 2;
                    int outHeight = width / 2;
                    // Example: for 1920x1080, the first estimate 540 * 960 * 10 = 5,184,000
                    // exceeds 1,000,000, so it becomes 270 * 480 * 10 = 1,296,000 while the output
                    // stays 960x540; for 320x240, 192,000 is kept.
                    int bitRate = width / 2 * (height / 2) * 5 * 2;
                    if (bitRate <= 1 * 1000000) {
                        bitRate = width / 2 * (height / 2) * 5 * 2;
                        outWidth = height / 2;
                        outHeight = width / 2;
                    } else {

                        bitRate = width / 4 * (height / 4) * 5 * 2;
                        outWidth = height / 2;
                        outHeight = width / 2;
                    }


                    // The processor takes a file path, so the Uri is first turned into a path with
                    // an .mp4 suffix.
                    String path = FileUtils.getPathFromUri(BaseApplication.getContext(), uri, ".mp4");
                    VideoProcessor.processor(ThingsBackActivity.this)
                            .input(path)
                            .output(outputPath)
                            .outWidth(outWidth)
                            .outHeight(outHeight)
                            .bitrate(bitRate)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(final float progress) {
                                    LogUtils.debug("zw==progress", progress + "%");

                                    // Progress is reported off the main thread, so dialog and view
                                    // updates are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // progress is a fraction; for example, 0.42 shows
                                            // "处理中: 42%", and 1.0 or more switches the text to the
                                            // upload label.
                                            int curProgress = (int) (progress * 100);
                                            if (progress >= 1.0f) {

                                                loadingDialog.setProgress("上传中");


                                            } else {
                                                loadingDialog.setProgress("处理中: " + curProgress + "%");
                                            }

                                            // Clearing the tag right after the match means only
                                            // the first completion callback of this run schedules
                                            // an upload, and a run whose outputPath has been
                                            // replaced by a newer call never does.
                                            if (progress >= 1.0f && !compressCancelled && tvSubmit.getTag().equals(outputPath)) {
                                                tvSubmit.setTag("");
                                                // The upload starts 3000 ms after completion on the
                                                // main thread, and compressing is cleared there.
                                                tvSubmit.postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        compressing = false;
                                                        uploadVideo(outputPath);
                                                    }
                                                }, 3000);
                                            }
                                        }
                                    });
                                }
                            }).process();
                } catch (Exception e) {
                    // Failure in metadata reading, path resolution or processing ends the flow by
                    // closing the dialog and resetting both flags.
                    loadingDialog.dismiss();

                    compressing = false;
                    compressCancelled = false;
                    LogUtils.debug("zw==progress", e.getMessage());
                    e.printStackTrace();
                } finally {
                    // The retriever is released on success and on failure, and an IOException from
                    // release is ignored.
                    try { retriever.release(); } catch (java.io.IOException ignored) { }
                }
            }
        }).start();
    }

    private void uploadVideo(String url) {

        // The dialog is null here only when no earlier showProgressDialog call has created it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.showLoading();

            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressing) {
                    }
                }
            });
        }
        loadingDialog.setProgress("上传中");
        UploadRequests.uploadVideo(url,
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean o) {

                        loadingDialog.setProgress("");

                        loadingDialog.dismiss();
                        LogUtils.debug("zw==video", o.getFileURL());

                        // A successful upload swaps the add button for the preview area and stores
                        // the returned URL for preview and clearing.
                        addVideo.setVisibility(View.GONE);
                        layout_image_photo.setVisibility(View.VISIBLE);
                        videoPath = o.getFileURL();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On failure the dialog is closed and the existing videoPath is left
                        // unchanged.
                        loadingDialog.setProgress("");
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * One lazily created dialog is shared by the compression progress and both upload paths.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Set at the start of compressVideo and cleared when the upload is handed off or compression
     * fails.
     */
    private boolean compressing;

    /**
     * The first call builds a non-cancelable dialog and shows it, and later calls clear the old
     * progress text and show the same instance again.
     */
    private void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.showLoading();

            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressing) {
                    }
                }
            });
        } else {
            loadingDialog.setProgress("");
            loadingDialog.showLoading();
        }
    }
}
