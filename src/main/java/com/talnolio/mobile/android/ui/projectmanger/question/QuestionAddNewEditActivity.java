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
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.ui.projectmanger.progress.HouseNumActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in instance fields set up in initView; the nested static task classes reach
 * back into this activity through their chained references to update the dialog, the flags and the
 * submit tag.
 */
@NavigationBarConfig(titleText = "检测问题添加",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class QuestionAddNewEditActivity extends BaseActivity {


    @BindView(R.id.edi_messge)
    EditText ediMessge;

    @BindView(R.id.gridView_photo)
    MyGridView gridViewPhoto;

    /**
     * Built in initView over photoUrls itself, so every change to that list needs
     * notifyDataSetChanged before it shows.
     */
    private PhotoGridAdapter photoAdapter;

    /**
     * Uploaded photo URLs in display order, with the placeholder entry kept as the last element;
     * submitQuestion skips the placeholder when joining them.
     */
    private List<String> photoUrls = new ArrayList<>();
    private List<VideoUrlBean> videoUrls = new ArrayList<>();
    /**
     * Record being edited, taken from the "bean" extra; location results write into it, and
     * submitQuestion reads every location and house-type field from it.
     */
    private HouseQuestionBean question;

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;
    @BindView(R.id.image_delete)
    ImageView image_delete;

    @BindView(R.id.line)
    View line;
    /**
     * URL of the uploaded video that is sent on submit; it is set from the bean or by a successful
     * uploadVideo, and the delete button clears it to empty.
     */
    private String videoUrl;
    private String title;
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;

    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "id" extra and passed only to the location picker; the executor picker uses
     * the bean's own project id instead.
     */
    private String projectId;
    /**
     * Dialog shared by compression progress and video upload; showUploadDialog or uploadVideo
     * creates it on first use, and it is reused afterwards.
     */
    protected LoadingDialog loadingDialog4;
    /**
     * Chosen executor; starts as the bean's fix user and is replaced by the worker picker result
     * under request 100.
     */
    private String personId;
    private String personName;
    @BindView(R.id.add_video)
    ImageView addVideo;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all logic runs in this activity.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_add_new);
        NavigationBarUtils.initNavigationBar(this,
                navigationbar);
        StatusBarUtils.setLightMode(this, true);

        projectId = getIntent().getStringExtra("id");

        tvCheckName.setText(PreferenceUtils.getString(R.string.key_username));
        // The bean extra must be present, because the title, photos, video and executor are all
        // read from it straight away.
        question = (HouseQuestionBean) getIntent().getSerializableExtra("bean");
        // Example: floor name A, floor number name 3 and house name 301 give the title A-3-301;
        // location results rebuild the same pattern into tv_location.
        title = question.getFloorName() + "-" + question.getFloorNumName() + "-" + question.getHouseName();
        navigationbar.setTitle(title);
        // The stored image field is one comma-joined string, and only pieces containing http are
        // kept, so an empty field, which splits into a single empty piece, adds nothing.
        String[] photo = question.getImageUrl().split(",");
        for (int i = 0; i < photo.length; i++) {
            if (photo[i].contains("http")) {
                photoUrls.add(photo[i]);
            }
        }
        videoUrl = question.getVideoUrl();
        // An existing remote video swaps the add button for the preview area, which is the same
        // state uploadVideo produces on success.
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("http")) {
            layout_image_photo.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.GONE);
        }
        ediMessge.setText(question.getContent());
        tvCheckPerson.setText(question.getFixUserName());
        personId = question.getFixUserId();
        personName = question.getFixUserName();

        // 列表末尾的占位项
        photoUrls.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoUrls,
                R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                // Picked images come back in onActivityResult under
                // ImagePickerUtils.imagePickRequestCode and are uploaded at once.
                ImagePickerUtils.openImagePicker(QuestionAddNewEditActivity.this);
            }

            @Override
            public void onDeleteClick(String uri) {
                // Removes the first entry equal to the URL; the placeholder is re-added only when
                // it is missing, so it is never duplicated.
                photoUrls.remove(uri);
                if (!photoUrls.contains("fooot")) {
                    photoUrls.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();

            }

        });

        // Extra bar action that opens the bean's house-type image in ScanImageActivity.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View itemView) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", question.getHouseTypeUrl());
                    }
                });
            }
        });

    }

    @Override
    protected void initListener() {

        // Each handler is bound through RxClickUtils; the handler methods declare throws
        // Exception, which the lambda's callback type has to allow.
        RxClickUtils.bindClicks(v -> {       // 添加视频按钮点击事件
            onAddVideoClick(v);
        }, addVideo);

        RxClickUtils.bindClicks(v -> {       // 删除视频按钮点击事件
            onDeleteVideoClick(v);
        }, image_delete);

        RxClickUtils.bindClicks(v -> {       // 视频预览区域点击事件
            onVideoPreviewClick(v);
        }, layout_image_photo);

        RxClickUtils.bindClicks(v -> {       // 提交按钮点击事件
            onSubmitClick(v);
        }, tvSubmit);

        RxClickUtils.bindClicks(v -> {       // 位置信息点击事件
            onLocationClick(v);
        }, tv_location);

        RxClickUtils.bindClicks(v -> {       // 检查人员点击事件
            onPersonClick(v);
        }, tvCheckPerson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker is matched by result code first, and the other branches by request
        // code; the picker branch uses only the first selected item.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if ((data != null) && (requestCode == ImagePickerUtils.imagePickRequestCode)) {
                ArrayList<ImageItem> images =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // The content URI is resolved to a file path with a .jpg suffix before compression
                // and upload.
                String path = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(path);
            }
        } else if (requestCode == 200 && resultCode == 201) {

            // Request 200 with result 201 only replaces the executor label text; personId and
            // personName keep their old values.
            tvCheckPerson.setText(data.getStringExtra("kinds"));


        } else if (requestCode == 106) {  //选择本地视频上传
            if (data != null) {
                Uri uri = data.getData();
                // The player only reads the duration, and the finally block releases it on every
                // path, the early returns included. Example: a 1500 ms clip is rejected, while a
                // 2000 ms clip passes.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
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
                String path;
                // Above API 24 the path is first taken from a file resolved from the URI, falling
                // back to the direct URI lookup when that path is empty.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    path = FileUtils.getFileFromUri(uri, this).getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    path = FileUtils.getPathFromUri(this, uri);
                }

                File file = new File(path);
                // Only a file that passes VideoUtils.isValidVideoFile with 1.0 is compressed, and
                // compression itself reads from the URI, not from this path.
                if (VideoUtils.isValidVideoFile(path, 1.0)) {
                    compressVideo(uri);
                }

            }
        } else if (requestCode == 1007) {     //拍摄视频返回
            if (data != null) {
                // Camera recordings arrive as a file path in the "path" extra and are uploaded
                // without compression once the file exists.
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        showUploadDialog();
                        uploadVideo(path);
                    }
                }

            }
        } else if (requestCode == 100 && resultCode == 100) {

            // The worker picker result, with request and result both 100, updates the stored
            // executor as well as its label.
            personName = data.getStringExtra("name");
            personId = data.getStringExtra("id");
            tvCheckPerson.setText(personName);


        } else if (requestCode == 1001 && resultCode == 200) {

            String floorId = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String houseName = data.getStringExtra("houseName");
            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            String houseId = data.getStringExtra("houseId");

            // IDs come back as strings and are parsed into the bean so that submitQuestion sends
            // the new location; the label is rebuilt in floor-number-house order, as in the title.
            question.setFloorId(Integer.valueOf(floorId));
            question.setFloorNumId(Integer.valueOf(floorNumId));
            question.setHouseId(Integer.parseInt(houseId));
            question.setHouseName(houseName);
            question.setFloorName(floorName);
            question.setFloorNumName(floorNumName);
            tv_location.setText(floorName + "-" + floorNumName + "-" + houseName);

        }
    }

    /**
     * 压缩视频
     */
    private void compressVideo(Uri uriNotCompress) {
        // 提示正在压缩
        showUploadDialog();
        // Raised before the thread starts and lowered by ResetSubmitTask or by the task's failure
        // path.
        uploadingVideo = true;
        // Each run writes a fresh file in the external cache directory, named VID_ plus the
        // current milliseconds plus .mp4.
        String outputPath = getExternalCacheDir().getAbsolutePath() + File.separator +
                "VID_" + System.currentTimeMillis() + ".mp4";
        // The tag marks which output path is current; ProgressUpdateTask uploads only while the
        // finished task's path still equals it, then clears it so later completion callbacks do
        // nothing.
        tvSubmit.setTag(outputPath);
        // Handed to the task, which reads the dimensions from it off the UI thread and releases it
        // in its finally block.
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // 简单的压缩：分辨率降为原分辨率的50%，并降低bitrate
        new Thread(new VideoCompressTask(this, retriever, uriNotCompress, outputPath)).start();
    }


    private void onAddVideoClick(Object object) throws Exception {   //添加视频
        // The picker's two strings reach onVideoSourceSelected as sourceName and sourceId, and
        // only the second is compared.
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(this, QuestionAddNewEditActivity.this.getWindow().getDecorView(),
                (picker, options) -> onVideoSourceSelected(picker, options));
    }

    private void onDeleteVideoClick(Object object) throws Exception {   //删除视频
        // Deleting only clears local state, and the emptied videoUrl is what submitQuestion then
        // sends.
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoUrl = "";
    }

    private void onVideoPreviewClick(Object object) throws Exception {   //视频预览
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("path", videoUrl);

            }
        });
    }

    private void onSubmitClick(Object object) throws Exception {   //提交
        submitQuestion();
    }

    private void onLocationClick(Object object) throws Exception {   //定位
        // Request 1001 pairs with the result-200 branch in onActivityResult, which rewrites the
        // bean's floor, floor number and house.
        ActivityUtils.startActivityForResult(this, HouseNumActivity.class, 1001, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
                intent.putExtra("position", 0);
            }
        });
    }

    private void onPersonClick(Object object) throws Exception {   //人员
        // Request 100 pairs with the result-100 branch; the current personId goes along under
        // "ids".
        ActivityUtils.startActivityForResult(this, WorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", question.getProjectId());
                intent.putExtra("ids", personId);
            }
        });
    }

    private void onVideoSourceSelected(String sourceName, String sourceId) {
        // Only the local-file and camera options act, and any other id is ignored. A video entry
        // with a local URL blocks a second choice before any permission is asked for.
        if (sourceId.equals("本地") || sourceId.equals("拍摄")) {
            for (int i = 0; i < videoUrls.size(); i++) {
                if (!TextUtils.isEmpty(videoUrls.get(i).getLocalUrl())) {
                    ToastUtils.show("本地视频最多可选择一个");
                    return;
                }
            }
            if (sourceId.equals("本地")) {
                // Local files need storage permission and continue in openVideoPicker, while
                // recording needs camera permission and continues in openCamera; each receives the
                // grant result.
                new PermissionRequester(QuestionAddNewEditActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> openVideoPicker(granted));
            } else if (sourceId.equals("拍摄")) {
                new PermissionRequester(QuestionAddNewEditActivity.this).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> openCamera(granted));
            }
        }
    }

    private void openVideoPicker(Boolean granted) throws Exception {
        if (granted) {
            try {

                // The chooser result returns under 106 to the duration check and compression
                // branch; if no app can handle it, the exception is swallowed.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(
                        Intent.createChooser(intent, "选择一个要上传的文件"),
                        106);
            } catch (ActivityNotFoundException ex) {

            }

        } else {
            ToastUtils.show("请开启文件读写权限");
        }
    }

    private void openCamera(Boolean granted) throws Exception {
        if (granted) {
            try {
                Intent intent = new Intent();
                intent.setClass(this, RecorderVideoNewActivity.class);
                // Gives the recorder 180000 (1000 × 60 × 3) as duration and 2 as limit; its result
                // returns under 1007.
                int duration = 1000 * 60 * 3;
                intent.putExtra("duration", duration);
                intent.putExtra("limit", 2);
                startActivityForResult(intent, 1007);
            } catch (ActivityNotFoundException ex) {

            }
        } else {
            ToastUtils.show("请开启相机权限");
        }
    }


    private void submitQuestion() {
        // Text is checked first, then the executor; either failure shows a toast and sends
        // nothing, before the loading indicator appears.
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善信息");
            return;
        }

        if (TextUtils.isEmpty(personName)) {
            ToastUtils.show("请选择执行人");
            return;
        }
        showLoading();
        String imageUrl = "";
        // Joins the real URLs with a comma after each one, so two URLs U1 and U2 plus the
        // placeholder give U1,U2, with a trailing comma; if nothing contains http the field is
        // sent empty.
        for (int i = 0; i < photoUrls.size(); i++) {
            if (!photoUrls.get(i).equals("fooot")) {
                imageUrl += photoUrls.get(i) + ",";
            }
        }
        if (!imageUrl.contains("http")) {
            imageUrl = "";
        }

        // Numeric bean fields become strings by prefixing an empty string, and the current user's
        // id and name come from preferences.
        ProjectApi.addProduceCheck("" + question.getId(), ediMessge.getText().toString(),
                "" + question.getProjectId(), "" + question.getFloorId(), question.getFloorName(), "" + question.getFloorNumId(), question.getFloorNumName(), "" + question.getHouseId(), question.getHouseName(),
                "" + question.getHouseTypeId(), question.getHouseTypeName(), question.getHouseTypeUrl(), imageUrl, videoUrl, personId, personName,
                "" + PreferenceUtils.getInt(R.string.key_userId), PreferenceUtils.getString(R.string.key_username), new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean response) {
                        dialogDismiss();
                        dialogDismiss();

                        // On success an event with code 100 is posted through EventPoster before
                        // the activity finishes; on error the screen stays open with its input.
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        EventPoster.post(basebean);
                        finish();

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();
                    }
                });

    }

    private void uploadPhoto(String path) {
        showLoading();
        // The image is compressed by BitmapUtils with 1024, saved to a file by
        // FileUtils.saveBitmap, and that file is uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean response) {
                dialogDismiss();

                LogUtils.debug("zw==photo", response.getFileURL());
                // The placeholder is removed and then re-added, so the new URL lands just before
                // it and the placeholder stays last.
                photoUrls.remove("fooot");
                photoUrls.add(response.getFileURL());
                photoUrls.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 上传视频
     */
    final void uploadVideo(String path) {
        // Creates the dialog the same way showUploadDialog does; if one already exists it is
        // reused, and only its text changes.
        if (loadingDialog4 == null) {
            loadingDialog4 = new LoadingDialog(this);
            loadingDialog4.setCancelable(false);
            loadingDialog4.showLoading();

            loadingDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (uploadingVideo) {
                        // 正在压缩时不做处理
                    }
                }
            });
        }
        loadingDialog4.setProgress("上传中");

        // On success the preview replaces the add button and videoUrl takes the returned URL; on
        // error videoUrl keeps its value.
        UploadRequests.uploadVideos(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean response) {
                loadingDialog4.setProgress("");
                loadingDialog4.dismiss();


                LogUtils.debug("zw==video", response.getFileURL());
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
                videoUrl = response.getFileURL();
            }

            @Override
            public void onError(int errorCode, String msg) {

                loadingDialog4.setProgress("");
                loadingDialog4.dismiss();
            }
        });
    }

    /**
     * True while a local video is being compressed; set in compressVideo and cleared on failure or
     * just before the delayed upload.
     */
    boolean uploadingVideo;
    /**
     * Checked together with the submit tag before the upload is scheduled; in this class only the
     * failure path writes it.
     */
    boolean videoSubmitted;

    /**
     * Declared static so the thread holds no implicit reference to the activity; it keeps an
     * explicit one and reaches the activity's fields through it.
     */
    private static class VideoCompressTask implements Runnable {
        private final QuestionAddNewEditActivity activity;
        private final MediaMetadataRetriever retriever;
        private Uri uriNotCompress;
        private String outputPath;

        public VideoCompressTask(QuestionAddNewEditActivity activity,
                                 MediaMetadataRetriever retriever, Uri uriNotCompress, String outputPath) {
            this.retriever = retriever;
            this.activity = activity;
            this.uriNotCompress = uriNotCompress;
            this.outputPath = outputPath;
        }

        @Override
        public void run() {
            try {
                // 检索原始视频的信息
                retriever.setDataSource(activity, uriNotCompress);

                int originalWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int originalHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // Estimate for a half-size output at 10 per pixel. Example: 1920x1080 gives 960 ×
                // 540 × 10 = 5,184,000, which is above one million, so the output is 960x540 at
                // 480 × 270 × 10 = 1,296,000.
                int originalBitrate = (originalWidth / 2) * (originalHeight / 2) * 10;

                int outputWidth;
                int outputHeight;
                int bitrate;
                // 比特率大于 1M 才压缩
                if (originalBitrate > 1 * 1000 * 1000) {
                    outputWidth = originalWidth / 2;
                    outputHeight = originalHeight / 2;
                    bitrate = (originalWidth / 4) * (originalHeight / 4) * 10;
                } else {
                    outputWidth = originalWidth / 2;
                    outputHeight = originalHeight / 2;
                    bitrate = originalBitrate;
                }
                // The URI is resolved to a local .mp4 path that serves as the processor's input,
                // and the output goes to the cache path chosen in compressVideo.
                String tempOutputPath = FileUtils.getPathFromUri(MartianApp.getInstance(), uriNotCompress, ".mp4");
                VideoProcessor.processor(activity)
                        .input(tempOutputPath)
                        .output(outputPath)
                        .outWidth(outputWidth)
                        .outHeight(outputHeight)
                        .bitrate(bitrate)
                        .progressListener(new CompressProgressListener(this))
                        .process();
            } catch (Exception e) {
                // Any failure, unreadable metadata included, closes the dialog and lowers both
                // flags.
                activity.loadingDialog4.dismiss();
                activity.uploadingVideo = false;
                activity.videoSubmitted = false;
                LogUtils.debug("zw==progress", e.getMessage());
                e.printStackTrace();
            } finally {
                // release declares IOException, which is swallowed here so that cleanup adds no
                // error of its own.
                try { retriever.release(); } catch (java.io.IOException ignored) { }
            }
        }
    }

    /**
     * Called on the processor's callback thread, so it only logs and forwards each value to the UI
     * thread.
     */
    final static class CompressProgressListener implements VideoProgressListener {
        private final VideoCompressTask task;

        public CompressProgressListener(VideoCompressTask task) {
            this.task = task;
        }

        @Override
        public void onProgress(float progress) {
            LogUtils.debug("zw==progress", progress + "%");
            task.activity.runOnUiThread(new ProgressUpdateTask(this, progress));
        }
    }

    final static class ProgressUpdateTask implements Runnable {
        private final CompressProgressListener listener;
        private final float progress;

        public ProgressUpdateTask(CompressProgressListener listener, float progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // Progress is a fraction: 0.37 shows as 37%, and 1.0 or more switches the text to the
            // upload label.
            int progressNum = (int) (progress * 100);
            if (progress >= 1.0f) {
                listener.task.activity.loadingDialog4.setProgress("上传中");
            } else {
                listener.task.activity.loadingDialog4.setProgress("处理中: " + progressNum + "%");
            }
            if (progress >= 1.0f) {
                // Completion schedules the upload only while the submit tag still holds this
                // task's output path, and clearing the tag turns repeated completion callbacks
                // into no-ops.
                if (!listener.task.activity.videoSubmitted && listener.task.activity.tvSubmit.getTag().equals(listener.task.outputPath)) {
                    listener.task.activity.tvSubmit.setTag("");
                    // The upload starts 3000 ms later on the UI thread through ResetSubmitTask.
                    listener.task.activity.tvSubmit.postDelayed(new ResetSubmitTask(this), 3000);

                }
            }
        }
    }

    static class ResetSubmitTask implements Runnable {
        private final ProgressUpdateTask task;

        public ResetSubmitTask(ProgressUpdateTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Lowers the compression flag just before the compressed file at outputPath is
            // uploaded.
            task.listener.task.activity.uploadingVideo = false;

            task.listener.task.activity.uploadVideo(task.listener.task.outputPath);
        }
    }

    private void showUploadDialog() {
        // Creates the non-cancelable dialog once; later calls clear the progress text and show it
        // again.
        if (loadingDialog4 == null) {
            loadingDialog4 = new LoadingDialog(this);
            loadingDialog4.setCancelable(false);
            loadingDialog4.showLoading();

            loadingDialog4.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (uploadingVideo) {
                        // 正在压缩时不做处理
                    }
                }
            });
        } else {
            loadingDialog4.setProgress("");
            loadingDialog4.showLoading();
        }
    }
}
