/*
 * Lets a user file a detected problem with a description, uploaded photos, at most one video, a
 * house location and an assigned worker, then submits it through ProjectApi. Pickers and other
 * screens report back through onActivityResult, which routes by request code to fill the house,
 * the worker, the photo list or the video. A local video is compressed on a background thread by
 * VideoCompressTask. ProgressListener, ProgressUpdater and UploadRestarter carry its progress to
 * the UI thread and start the upload when it ends, matching the run by the output path stored as
 * tvSubmit's tag. The submit call sends uploaded file URLs, not local paths.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import core.permission.request.PermissionRequester;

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

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseNumActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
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
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

@NavigationBarConfig(backgroundColor = R.color.white,
        titleColor = R.color.black,
        titleText = "检测问题添加",
        leftSrc = R.mipmap.image_back_row)
public class QuestionAddNewActivity extends BaseActivity {

    private PhotoGridAdapter photoAdapter;
    /**
     * Uploaded photo URLs in order, followed by the "fooot" marker entry kept as the last item.
     * submitCheck skips the marker, and uploadPhoto moves it back to the end after each new URL.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Starts empty and is filled from the house chooser result. Its getters supply the location
     * fields of the submit call even when no house was chosen.
     */
    private HouseBean.HouseListBean houseInfo;
    /**
     * Read from the launching intent's "id" extra; chooseWorker parses it as an integer.
     */
    private String projectId;
    /**
     * Set from the worker chooser result; submitCheck refuses to send while it is empty.
     */
    private String workerName;
    private String workerId;
    /**
     * URL returned by the video upload, or empty after the delete button. It is sent as is with
     * the check and passed as the preview path.
     */
    private String videoUrl;
    /**
     * Raised when compression starts; lowered by UploadRestarter or by a compression failure.
     */
    boolean videoProcessing;
    /**
     * Checked by ProgressUpdater; while true, a finished compression is not uploaded.
     */
    boolean processCancelled;
    /**
     * Progress dialog shared by compression and video upload. prepareUploadDialog or uploadVideo
     * creates it on first use, and after that it is reused, so later runs rewrite its text instead
     * of opening a new dialog.
     */
    protected LoadingDialog loadingDialog3;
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
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Checked by onMediaSourceSelected: any entry with a non-empty local URL blocks choosing
     * another video.
     */
    private List<VideoUrlBean> videoUrls = new ArrayList<>();

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(result -> showMediaSourceDialog(result), addVideo);
        RxClickUtils.bindClicks(result -> clearVideo(result), image_delete);
        RxClickUtils.bindClicks(result -> chooseHouse(result), tv_location);
        RxClickUtils.bindClicks(result -> previewVideo(result), layout_image_photo);
        RxClickUtils.bindClicks(result -> onSubmitClick(result), tvSubmit);
        RxClickUtils.bindClicks(result -> chooseWorker(result), tvCheckPerson);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is set first so the bound views exist. The stored user name is shown as the
        // checker, and the photo list is seeded with the marker so the grid starts with one entry.
        setContentView(R.layout.activity_question_add_new);
        tvCheckName.setText(PreferenceUtils.getString(R.string.key_username));
        houseInfo = new HouseBean.HouseListBean();
        projectId = getIntent().getStringExtra("id");
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(QuestionAddNewActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Removes the first equal entry. If the removed entry was the marker itself, it is
                // appended again, so the list always keeps one marker.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }

                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示媒体源选择弹窗
     */
    private void showMediaSourceDialog(Object result) throws Exception {
        // The chosen option arrives as a key/value pair, and onMediaSourceSelected acts on the
        // value.
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(
                this, QuestionAddNewActivity.this.getWindow().getDecorView(),
                (key, value) -> {
                    onMediaSourceSelected(key, value);
                });
    }

    /**
     * 清除已选视频
     */
    private void clearVideo(Object result) throws Exception {
        // Only the views and videoUrl are reset; submitCheck then sends the empty videoUrl.
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoUrl = "";
    }

    private void chooseHouse(Object result) throws Exception {
        // The chooser's answer is handled in onActivityResult under request code 1001 with result
        // code 200.
        ActivityUtils.startActivityForResult(this, HouseNumActivity.class, 1001, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
                intent.putExtra("position", 0);
            }
        });
    }

    /**
     * 预览视频
     */
    private void previewVideo(Object result) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                // Passes the uploaded URL, which is empty if no video was uploaded or the video
                // was cleared.
                intent.putExtra("path", videoUrl);
            }
        });

    }

    /**
     * 提交检测
     */
    private void onSubmitClick(Object result) throws Exception {
        submitCheck();
    }

    /**
     * 选择执行人
     */
    private void chooseWorker(Object result) throws Exception {
        // The result comes back under request code 100 with result code 100. Integer.valueOf
        // throws NumberFormatException when projectId is null or not numeric.
        ActivityUtils.startActivityForResult(this, WorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", Integer.valueOf(projectId));
            }
        });

    }

    /**
     * 媒体源选择
     */
    private void onMediaSourceSelected(String path, String name) {
        // Any other option name does nothing.
        if (name.equals("本地") || name.equals("拍摄")) {
            // Entries with an empty local URL are passed over; the first entry with one stops the
            // pick with a toast.
            for (int i = 0; i < videoUrls.size(); i++) {
                if (TextUtils.isEmpty(videoUrls.get(i).getLocalUrl())) {
                    continue;
                } else {
                    ToastUtils.show("本地视频最多可选择一个");
                    return;
                }
            }
            if (name.equals("本地")) {
                // Storage permission is requested before the system content picker opens for any
                // video type. Its result returns under request code 106.
                new PermissionRequester(QuestionAddNewActivity.this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
                    try {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // The user picks the handling app through createChooser. An
                            // ActivityNotFoundException is swallowed and leaves the screen
                            // unchanged.
                            startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                        } else {
                            ToastUtils.show("请开启文件读写权限");
                        }
                    } catch (ActivityNotFoundException ex) {

                    }
                });
            } else if (name.equals("拍摄")) {
                //先判断是否有相机权限
                new PermissionRequester(QuestionAddNewActivity.this).request("android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            Intent intent = new Intent();
                            intent.setClass(this, RecorderVideoNewActivity.class);
                            // Recording length is 3 * 60 * 1000 = 180000 milliseconds. The
                            // recorder returns the clip's path under request code 1007.
                            intent.putExtra("duration", 3 * 60 * 1000);
                            intent.putExtra("limit", 2);
                            startActivityForResult(intent, 1007);
                        } catch (ActivityNotFoundException ex) {
                        }
                    } else {
                        //没有相机权限
                        ToastUtils.show("请开启相机权限");
                    }
                });

            }
        }
    }

    /**
     * 提交检测
     */
    private void submitCheck() {
        // Both checks run before the loading indicator appears, so a rejected submit shows only a
        // toast.
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善信息");
            return;
        }
        if (TextUtils.isEmpty(workerName)) {
            ToastUtils.show("请选择执行人");
            return;
        }
        showLoading();
        String urls = "";
        // Joins every non-marker entry in list order with a trailing comma. For example, [P1, P2,
        // marker] gives "P1,P2,".
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("fooot")) {
                urls = urls + photoPaths.get(i) + ",";
            }
        }
        // If no entry contains "http", the photo field is sent empty.
        if (!urls.contains("http")) {
            urls = "";
        }
        // The first argument is sent empty. The houseInfo values come from the last house chooser
        // result, and the reporter's id and name come from preferences.
        ProjectApi.addProduceCheck("",
                ediMessge.getText().toString(), projectId,
                houseInfo.getFloorId(),
                houseInfo.getFloorName(),
                houseInfo.getFloorNumId(),
                houseInfo.getFloorNumName(),
                houseInfo.getId() + "",
                houseInfo.getHouseNameX(),
                houseInfo.getHouseTypeId() + "",
                houseInfo.getHouseTypeName(),
                houseInfo.getHouseTypeUrl(),
                urls,
                videoUrl, workerId, workerName, PreferenceUtils.getInt(R.string.key_userId) + "",
                PreferenceUtils.getString(R.string.key_username), new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean houseProduceCheckBeans) {
                        // Closes the dialog, posts a Basebean with code 100 through EventPoster,
                        // then finishes this screen.
                        dialogDismiss();
                        dialogDismiss();
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On failure only the dialog closes; the form stays filled for another
                        // attempt.
                        dialogDismiss();
                    }
                });
    }

    private void uploadPhoto(String img_url) {
        showLoading();
        // The compressed bitmap is saved to a file, and that file is uploaded instead of the
        // original image.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(
                this, BitmapUtils.compressImage(img_url, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBeans) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBeans.getFileURL());
                // Removes the marker, appends the new URL and appends the marker again so it stays
                // last. For example, [U1, marker] becomes [U1, U2, marker].
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBeans.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen calls the network APIs directly.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker is recognised by its result code before any request code is compared,
        // so its branch takes precedence.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is uploaded.
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 200 && resultCode == 201) {
            tvCheckPerson.setText(data.getStringExtra("kinds"));
        } else if (requestCode == 106) {

            if (data != null) {
                Uri uri = data.getData();
                // The player only measures the duration. The finally block releases it on every
                // path, including the early returns.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    // Clips shorter than 2000 ms are rejected, and a source that fails to open
                    // also stops here.
                    if (mediaPlayer.getDuration() < 2000) {
                        ToastUtils.show("视频不能小于2秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mediaPlayer.release();
                }
                String path = "";
                // Above API level 24 the path is first taken from a file resolved from the uri,
                // with the direct uri-to-path lookup used if that path is empty.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    File compressedImageFile = FileUtils.getFileFromUri(uri, this);
                    path = compressedImageFile.getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    path = FileUtils.getPathFromUri(this, uri);
                }
                File file = new File(path);
                double limit = 1.0;
                // Compression runs only when VideoUtils.isValidVideoFile accepts the path with
                // limit 1.0. processVideo receives the uri, not the resolved path.
                if (VideoUtils.isValidVideoFile(path, limit)) {
                    processVideo(uri);
                }
            }
        } else if (requestCode == 1007) {
            // Recorded clips skip compression and are uploaded straight from the returned path,
            // but only if that file exists.
            if (data != null) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        prepareUploadDialog();
                        uploadVideo(path);
                    }
                }
            }

        } else if (requestCode == 100 && resultCode == 100) {
            workerName = data.getStringExtra("name");
            workerId = data.getStringExtra("id");
            tvCheckPerson.setText(workerName);
        } else if (requestCode == 1001 && resultCode == 200) {
            // Every extra arrives as a string. houseId and houseTypeId are parsed as integers and
            // throw NumberFormatException when missing or not numeric.
            String floorId = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String houseName = data.getStringExtra("houseName");
            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            String houseId = data.getStringExtra("houseId");

            houseInfo.setFloorId(floorId);
            houseInfo.setFloorNumId(floorNumId);
            houseInfo.setId(Integer.parseInt(houseId));
            houseInfo.setHouseNameX(houseName);
            houseInfo.setFloorName(floorName);
            houseInfo.setFloorNumName(floorNumName);
            houseInfo.setHouseTypeId(Integer.valueOf(data.getStringExtra("houseTypeId")));
            houseInfo.setHouseTypeUrl(data.getStringExtra("houseTypeUrl"));
            // Shows floor, floor number and house joined by dashes; "A", "2" and "201" give
            // "A-2-201".
            tv_location.setText(floorName + "-" + floorNumName + "-" + houseName);
        }
    }

    /**
     * Used both for recorded clips and, through UploadRestarter, for compressed output. The dialog
     * is created and shown only if none exists yet; an existing one just gets new text. On success
     * the add button hides, the preview layout shows and videoUrl is set. On failure the dialog
     * closes and videoUrl keeps its old value.
     */
    final void uploadVideo(String path) {
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(this);
            loadingDialog3.setCancelable(false);
            loadingDialog3.showLoading();
            loadingDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog3.setProgress("上传中");
        UploadRequests.uploadVideos(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBeans) {
                loadingDialog3.setProgress("");
                loadingDialog3.dismiss();
                LogUtils.debug("zw==video", upLoadBeans.getFileURL());
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
                videoUrl = upLoadBeans.getFileURL();
            }

            @Override
            public void onError(int i, String s) {
                loadingDialog3.setProgress("");
                loadingDialog3.dismiss();
            }
        });

    }

    /**
     * 准备上传对话框
     */
    private void prepareUploadDialog() {
        // A new dialog is made non-cancelable and shown. A reused one has its text cleared and is
        // shown again, so uploadVideo later finds it and does not create another.
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(this);
            loadingDialog3.setCancelable(false);
            loadingDialog3.showLoading();
            loadingDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            loadingDialog3.setProgress("");
            loadingDialog3.showLoading();
        }
    }

    private void processVideo(final Uri uri) {
        prepareUploadDialog();
        // Output goes to a timestamped .mp4 in the external cache directory. The path is stored as
        // tvSubmit's tag so ProgressUpdater can confirm that the finished run belongs to this
        // request.
        videoProcessing = true;
        final String mOutputFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tvSubmit.setTag(mOutputFilePath);
        final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
        // Compression runs on a new plain thread. The retriever is created here, and the task
        // releases it.
        new Thread(new VideoCompressTask(this, mRetriever, uri, mOutputFilePath)).start();
    }

/**
 * On a worker thread, reads the source video's size, picks the output dimensions and bitrate, and
 * runs VideoProcessor, which reports progress through ProgressListener.
 */
class VideoCompressTask implements Runnable {
    final QuestionAddNewActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    VideoCompressTask(final QuestionAddNewActivity activity, final MediaMetadataRetriever retriever, final Uri uri, final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);

            // parseInt throws when the size metadata is missing, and that lands in the catch
            // below.
            final int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            final int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitrate = 0;
            int outWidth = width / 2;
            int outHeight = height / 2;
            //超过1000000时使用更低的码率
            if (width / 2 * (height / 2) * 10 <= 1000000) {
                bitrate = width / 2 * (height / 2) * 10;
            } else {
                bitrate = width / 4 * (height / 4) * 10;
                outWidth = width / 2;
                outHeight = height / 2;
            }
            // The processor is given a file path resolved from the uri, not the uri itself.
            String filePath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(filePath)
                    .output(outputPath)
                    .outWidth(outWidth)
                    .outHeight(outHeight)
                    .bitrate(bitrate)
                    .progressListener(new ProgressListener(this))
                    .process();

        } catch (Exception e) {
            // On any failure the dialog closes and both activity flags are reset to false.
            activity.loadingDialog3.dismiss();
            activity.videoProcessing = false;
            activity.processCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released after both success and failure. The checked IOException
            // that release declares is ignored.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

}
}
