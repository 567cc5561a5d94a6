/*
 * Screen that collects a quality-check issue for one house and submits it. Text, uploaded photo
 * URLs, one uploaded video URL and a chosen assignee are gathered, then sent to
 * ProjectApi.addProduceCheck along with fields of the HouseBean.HouseListBean from the "bean"
 * extra. Photos and videos are uploaded as soon as they are picked, so the fields hold server
 * URLs, not local files, and onActivityResult routes each picker result by request code. A gallery
 * video is compressed on a worker thread; its progress callbacks are moved to the UI thread and
 * start the upload of the compressed file, with the tvSubmit tag and the shared loadingDialog7
 * linking these steps.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import core.permission.request.PermissionRequester;

import android.Manifest;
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

import core.module.net.http.HttpCallback;

import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加质检问题
 */
@NavigationBarConfig(titleColor = R.color.black, backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row,
        titleText = "房间")
public class QuestionAddActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.line)
    View line;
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
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "bean" extra in initView and used by the worker chooser, the floor-plan action
     * and submitQuestion, so those paths need it to be non-null.
     */
    private HouseBean.HouseListBean houseInfo;

    /**
     * Holds uploaded photo URLs followed by the "fooot" placeholder that the adapter shows as the
     * add button; the placeholder is kept last.
     */
    private List<String> photoPaths = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    /**
     * Holds the server URL of the uploaded video, or "" after clearVideo; it is sent as-is in
     * submitQuestion.
     */
    private String videoPath;
    private List<VideoUrlBean> videoList = new ArrayList<>();

    private String pageTitle;

    @Override
    protected void initListener() {
        // Each bound view gets its own handler; the video preview and delete controls live inside
        // layout_image_photo, which is shown only after a video upload succeeds.
        RxClickUtils.bindClicks(this::showVideoSourceDialog, addVideo);
        RxClickUtils.bindClicks(this::clearVideo, image_delete);
        RxClickUtils.bindClicks(this::openVideoPreview, layout_image_photo);
        RxClickUtils.bindClicks(this::onSubmitClicked, tvSubmit);
        RxClickUtils.bindClicks(this::openWorkerChooser, tvCheckPerson);
    }

    private void openWorkerChooser(Object o) throws Exception {
        // Request code 100 matches the requestCode 100 / resultCode 100 branch of
        // onActivityResult, which stores the chosen worker's name and id.
        ActivityUtils.startActivityForResult(this, WorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", houseInfo.getProjectId());
            }
        });
    }

    private void onSubmitClicked(Object o) throws Exception {
        submitQuestion();
    }

    private void openVideoPreview(Object o) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                // videoPath is the uploaded server URL here, not a local file, because it is
                // assigned only in uploadVideo's success callback.
                intent.putExtra("path", videoPath);
            }
        });
    }

    private void clearVideo(Object o) throws Exception {
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        // Setting "" rather than null means submitQuestion sends an empty video field when the
        // video was removed.
        videoPath = "";
    }

    private void showVideoSourceDialog(Object o) throws Exception {
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(QuestionAddActivity.this, QuestionAddActivity.this.getWindow().getDecorView(), this::onVideoSourceSelected);
    }

    /**
     * value is the chosen label. Only "本地" and "拍摄" act; any other choice is ignored. A videoList
     * entry with a local URL blocks both sources.
     */
    private void onVideoSourceSelected(String key, String value) {
        if (value.equals("本地") || value.equals("拍摄")) {
            for (int i = 0; i < videoList.size(); i++) {
                if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                    ToastUtils.show("本地视频最多可选择一个");
                    return;
                }
            }

            // Each source asks for a different runtime permission first; the result Boolean
            // decides in the launch methods whether to open the source or show a toast.
            if (value.equals("本地"))
                new PermissionRequester(QuestionAddActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::launchVideoPicker);
            else if (value.equals("拍摄"))
                new PermissionRequester(QuestionAddActivity.this).request(Manifest.permission.CAMERA).subscribe(this::launchCameraRecorder);

        }
    }

    private void launchCameraRecorder(Boolean granted) throws Exception {
        if (granted) {
            try {

                Intent intent = new Intent();
                intent.setClass(this, RecorderVideoNewActivity.class);
                // 3 * 60 * 1000 = 180000 ms, three minutes.
                intent.putExtra("duration", 3 * 60 * 1000);          // 设置拍摄视频的最大时长
                intent.putExtra("limit", 2);                    // 设置拍摄视频的最小时长
                // Request code 1007 is handled in onActivityResult, which reads the recorded file
                // from the "path" extra and uploads it without compression.
                startActivityForResult(intent, 1007);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            ToastUtils.show("请开启相机权限");
        }
    }

    private void launchVideoPicker(Boolean granted) throws Exception {
        if (granted) {
            Intent intent;
            try {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The chooser result comes back under request code 106, where duration is checked
                // and the video is compressed before upload.
                startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
            } catch (ActivityNotFoundException ignored) {
            }
        } else {
            ToastUtils.show("请开启文件读写权限");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_add);
        // The submitter name comes from stored preferences, not from this screen's input.
        tvCheckName.setText(PreferenceUtils.getString(R.string.key_username));
        houseInfo = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        pageTitle = getIntent().getStringExtra("name");
        // The title comes from the "name" extra, not from the "房间" text in the class annotation.
        navigationbar.setTitle(pageTitle);


        // 末尾占位项，用于显示添加按钮
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(QuestionAddActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // After removing a photo the placeholder is re-added if missing, so the add button
                // always stays available.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        // Adds a "户型图" action that opens the house's floor-plan image URL in ScanImageActivity.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", houseInfo.getHouseTypeUrl());
                    }
                });
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter; all requests are made directly through the API classes.
        return null;
    }

    private void submitQuestion() {
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善信息");
            return;
        }
        // workerName is set only by the worker chooser result (requestCode 100, resultCode 100),
        // so submitting before choosing shows a toast.
        if (TextUtils.isEmpty(workerName)) {
            ToastUtils.show("请选择执行人");
            return;
        }
        showLoading();

        String urls = "";
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("fooot")) {
                String url = photoPaths.get(i);
                urls += url + ",";
            }
        }
        // If no entry contains "http", as when only the placeholder remains, the photo field is
        // sent as "".
        if (!urls.contains("http"))
            urls = "";


        // The first argument is always ""; every id is turned into a String by adding "", and the
        // reporter's id and name come from stored preferences.
        ProjectApi.addProduceCheck("", ediMessge.getText().toString(), houseInfo.getProjectId() + ""
                , houseInfo.getFloorId(), houseInfo.getFloorName(), houseInfo.getFloorNumId(), houseInfo.getFloorNumName(), houseInfo.getId() + ""
                , houseInfo.getHouseNameX(), houseInfo.getHouseTypeId() + "", houseInfo.getHouseTypeName(), houseInfo.getHouseTypeUrl(), urls, videoPath,
                workerId, workerName, PreferenceUtils.getInt(R.string.key_userId) + ""
                , PreferenceUtils.getString(R.string.key_username), new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean data) {

                        dialogDismiss();
                        dialogDismiss();
                        // The code-100 event is posted before finish(), so subscribers get it
                        // while this page finishes.
                        Basebean bean = new Basebean();
                        bean.setCode(100);
                        // Code 100 is what this page posts on success; other screens must
                        // subscribe to that code to refresh.
                        EventPoster.post(bean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure the loading dialog closes and the page stays open, so the
                        // user can submit again.
                        dialogDismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker's result code is checked before any request code, so an image result
        // never reaches the branches below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == ImagePickerUtils.imagePickRequestCode) {
                    // Only the first selected item is used, and it is uploaded at once through
                    // uploadPhoto.
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), imageItems.get(0).uri, ".jpg"));
                }
            }
        } else if (requestCode == 200 && resultCode == 201) {
            // Request 200 with result 201 shows the "kinds" extra in the assignee field; it does
            // not set workerName or workerId.
            tvCheckPerson.setText(data.getStringExtra("kinds"));
        } else if (requestCode == 106) {
            if (null == data) return;
            Uri uri = data.getData();
            MediaPlayer mp = new MediaPlayer();

            try {
                //设置播放的资源路径
                mp.setDataSource(this, uri);
                //准备播放
                mp.prepare();
                // Videos shorter than 2000 ms are rejected; the finally block releases the
                // MediaPlayer even on these early returns.
                if (mp.getDuration() < 2000) {
                    ToastUtils.show("视频不能小于2秒");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                mp.release();
            }

            String filePath = "";
            // Above API 24 the path is first taken from a file built from the Uri, falling back to
            // the path lookup when that path is empty.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                android.net.Uri fileUri = data.getData();

                filePath = FileUtils.getFileFromUri(fileUri, this).getPath();
                if (TextUtils.isEmpty(filePath))
                    filePath = FileUtils.getPathFromUri(this, fileUri);
            } else {
                filePath = com.talnodor.martian.utils.FileUtils.getPathFromUri(this, uri);
            }
            File file = new File(filePath);

            // If VideoUtils rejects the file with the 1.0 limit, the result is dropped without a
            // message here.
            if (!VideoUtils.isValidVideoFile(filePath, 1.0)) {
                return;
            }

            // Compression reads from the Uri, not from filePath; the resolved path only feeds the
            // validity check above.
            compressVideo(uri);
        } else if (requestCode == 1007) {
            if (data != null) {
                // This local variable shadows the field videoPath; the field gets the server URL
                // only when uploadVideo succeeds.
                String videoPath = data.getStringExtra("path");//摄像头获取
                if (!TextUtils.isEmpty(videoPath)) {
                    if (new File(videoPath).exists()) {
                        // The dialog is shown before the upload so uploadVideo reuses it rather
                        // than creating a new one.
                        prepareUploadDialog();
                        uploadVideo(videoPath);
                    }
                }
            }
        } else if (requestCode == 100 && resultCode == 100) {
            // Both worker values are read from the chooser's result intent; submitQuestion needs a
            // non-empty workerName.
            workerName = data.getStringExtra("name");
            workerId = data.getStringExtra("id");
            tvCheckPerson.setText(workerName);
        }
    }

    private String workerId;
    private String workerName;

    private void uploadPhoto(String pathTmp) {
        // The image is compressed and saved to a new file before upload, so the original picked
        // file is not sent.
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(pathTmp, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==photo", data.getFileURL());
                // The placeholder is removed, the new URL appended and the placeholder added back,
                // so uploaded photos stay in pick order with the add button last.
                photoPaths.remove("fooot");
                photoPaths.add(data.getFileURL());
                photoPaths.add("fooot");

                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * One dialog is shared by compression progress and video upload; it is created lazily by
     * whichever of uploadVideo or prepareUploadDialog runs first.
     */
    protected LoadingDialog loadingDialog7;
    /**
     * Set true when compression starts and false when it fails or when the delayed upload begins.
     */
    boolean compressingVideo;

    final void uploadVideo(String pathTmp) {

        // When prepareUploadDialog already created the dialog, this block is skipped and only the
        // label changes.
        if (loadingDialog7 == null) {
            loadingDialog7 = new LoadingDialog(this);
            loadingDialog7.setCancelable(false);
            loadingDialog7.showLoading();
            loadingDialog7.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressingVideo == false) {
                    }
                }
            });
        }

        loadingDialog7.setProgress("上传中");

        UploadRequests.uploadVideos(pathTmp, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {

                loadingDialog7.setProgress("");
                loadingDialog7.dismiss();
                LogUtils.debug("zw==video", data.getFileURL());
                // On success the add button is hidden and the preview block shown, which also
                // enables the preview and delete handlers.
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
                videoPath = data.getFileURL();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loadingDialog7.setProgress("");
                loadingDialog7.dismiss();
            }
        });
    }


    /**
     * Shows the shared dialog before a compression or upload, creating it on first use or clearing
     * the old progress text and showing it again.
     */
    private void prepareUploadDialog() {
        if (loadingDialog7 == null) {
            loadingDialog7 = new LoadingDialog(this);
            loadingDialog7.setCancelable(false);
            loadingDialog7.showLoading();
            loadingDialog7.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressingVideo == false) {
                    }
                }
            });
        } else {
            loadingDialog7.setProgress("");
            loadingDialog7.showLoading();
        }
    }


    private void compressVideo(Uri pathTmp) {

        prepareUploadDialog();

        compressingVideo = true;
        // The output goes to the external cache dir with a millisecond timestamp name, so each
        // compression writes a separate file.
        String out = getExternalCacheDir().getAbsolutePath() + File.separator
                + "VID_" + System.currentTimeMillis() + ".mp4";
        // The tag records the latest output path; ProgressUpdateRunnable uploads only when its
        // task's path still matches this tag.
        tvSubmit.setTag(out);


        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Compression runs on a new thread, so the UI thread stays free; progress returns through
        // VideoCompressProgressListener.
        new Thread(
                new VideoCompressTask(this, retriever, pathTmp, out)).start();
    }

    /**
     * Compared in ProgressUpdateRunnable before the upload is scheduled; the catch block in
     * VideoCompressTask resets it to false.
     */
    boolean compressDone = false;

    // 压缩视频，完成后上传
    class VideoCompressTask implements Runnable {
        final QuestionAddActivity activity;
        final MediaMetadataRetriever retriever;
        final Uri uri;
        final String outputPath;

        VideoCompressTask(QuestionAddActivity activity, MediaMetadataRetriever retriever, Uri uri, String outputPath) {
            this.activity = activity;
            this.retriever = retriever;
            this.uri = uri;
            this.outputPath = outputPath;
        }

        /**
         * Reads the source size, halves each side for the output and picks a bitrate of 10 per
         * output pixel. For 640x480: 320*240*10 = 768000, which is at most 1000000, so that
         * bitrate and 320x240 are kept. For 1920x1080: 960*540*10 = 5184000 is over the limit, so
         * the output stays 960x540 but the bitrate becomes 480*270*10 = 1296000.
         */
        public void run() {
            try {
                retriever.setDataSource(activity, uri);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                int widthInt = Integer.parseInt(width);
                int heightInt = Integer.parseInt(height);
                int bitRate = (widthInt / 2) * (heightInt / 2) * 10;

                int outw = widthInt / 2;
                int outh = heightInt / 2;
                if (bitRate <= 1000000) {
                    bitRate = (widthInt / 2) * (heightInt / 2) * 10;
                } else {
                    outw = widthInt / 2;
                    outh = heightInt / 2;
                    bitRate = (widthInt / 4) * (heightInt / 4) * 10;
                }
                // VideoProcessor takes a file path, so the Uri is turned into a path with an
                // ".mp4" suffix before processing.
                String filePath = FileUtils.getPathFromUri(MartianApp.getInstance(), uri, ".mp4");

                VideoProcessor.processor(activity)
                        .input(filePath)
                        .output(outputPath)
                        .outWidth(outw)
                        .outHeight(outh)
                        .bitrate(bitRate)
                        .progressListener(new VideoCompressProgressListener(this))
                        .process();
            } catch (Exception e) {
                // Any failure, including unparsable width or height metadata, closes the dialog
                // and resets both flags, and no upload is scheduled.
                activity.loadingDialog7.dismiss();
                activity.compressingVideo = false;
                activity.compressDone = false;
                LogUtils.debug("zw==progress", e.getMessage());
                e.printStackTrace();
            } finally {
                // The retriever is released whether compression succeeded or failed.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }
        }
    }


    class VideoCompressProgressListener implements VideoProgressListener {
        final VideoCompressTask task;

        VideoCompressProgressListener(VideoCompressTask task) {
            this.task = task;
        }

        @Override
        public void onProgress(final float progress) {
            LogUtils.debug("zw==progress", progress + "%");
            task.activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
        }
    }

    class ProgressUpdateRunnable implements Runnable {
        final VideoCompressProgressListener listener;
        final float progress;

        ProgressUpdateRunnable(VideoCompressProgressListener listener, float progress) {
            this.listener = listener;
            this.progress = progress;
        }

        public void run() {
            // progress is a fraction: 0.5 becomes 50 and shows "处理中: 50%".
            int currentProgress = (int) (progress * 100);
            if (progress >= 1.0) {

                listener.task.activity.loadingDialog7.setProgress("上传中");

            } else {
                listener.task.activity.loadingDialog7.setProgress("处理中: " +
                        currentProgress + "%");
            }
            // At completion the tag is checked and then cleared, so further 1.0 callbacks, or a
            // task whose output was replaced by a newer compression, do not schedule a second
            // upload.
            if (progress >= 1.0f && listener.task.activity.compressDone == false) {
                if ((listener.task.activity.tvSubmit.getTag().toString())
                        .equals(listener.task.outputPath)) {
                    listener.task.activity.tvSubmit.setTag("");
                    // The upload of the compressed file starts 3000 ms later on the UI thread
                    // through tvSubmit's handler.
                    listener.task.activity.tvSubmit.postDelayed(new RetryUploadRunnable(this), 3000);
                }
            }
        }
    }

    class RetryUploadRunnable implements Runnable {
        final ProgressUpdateRunnable progressUpdate;

        RetryUploadRunnable(ProgressUpdateRunnable progressUpdate) {
            this.progressUpdate = progressUpdate;
        }

        public void run() {
            // compressingVideo is cleared before the upload, and the upload reads the compressed
            // output file, not the original Uri.
            progressUpdate.listener.task.activity.compressingVideo = false;
            progressUpdate.listener.task.activity.uploadVideo(
                    progressUpdate.listener.task.outputPath);
        }
    }

}
