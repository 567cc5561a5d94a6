/*
 * Edits a house question record and submits it through ProjectApi.addProduceCheck. It fills the
 * form from the serialized bean extra, then lets the user add or remove photos, attach one video
 * and pick a worker. Photos upload one at a time and their returned URLs collect in photoUrls.
 * Recorded videos upload directly, while picked files are first transcoded on a worker thread by
 * VideoCompressTask. Its progress callbacks update loadingDialog2 and then upload the output. That
 * chain shares this activity's package-visible fields cancelled, transcoding and loadingDialog2,
 * plus the tag on tvSubmit.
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

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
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
 * 功能 可编辑
 */
@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "房间", titleColor = R.color.black)
public class QuestionAddEditActivity extends BaseActivity {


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
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private PhotoGridAdapter photoAdapter;
    private String workerIds, workerName;
    /**
     * Holds the photo URLs shown in the grid. A "fooot" placeholder entry is kept at the end of
     * the list and is skipped when the URLs are joined for submission.
     */
    private List<String> photoUrls = new ArrayList();
    /**
     * Only read in onVideoSourceSelected, where any entry with a non-empty local URL blocks
     * choosing another video.
     */
    private List<VideoUrlBean> videoUrls = new ArrayList<>();
    private HouseQuestionBean houseQuestion;
    private String titleText;
    /**
     * The video URL sent on submit. It is set from the bean or from a finished upload, and emptied
     * by clearVideo.
     */
    private String videoUrl;
    /**
     * Created lazily by showUploadDialog or uploadVideo and then reused. The transcode helper
     * classes also write progress text to it and dismiss it.
     */
    protected LoadingDialog loadingDialog2;
    /**
     * Read by ProgressUpdateTask, which schedules the upload only while this is false.
     * VideoCompressTask resets it to false on failure.
     */
    boolean cancelled;
    /**
     * Set when a transcode starts and cleared by ResetTranscodeStateTask or on a transcode
     * failure.
     */
    boolean transcoding;

    /**
     * Binds each clickable view to its handler below; each handler receives the emitted click
     * object and ignores it.
     */
    @Override
    protected void initListener() {
        //添加视频
        RxClickUtils.bindClicks(this::showVideoSourceDialog, addVideo);

        //移除视频
        RxClickUtils.bindClicks(this::clearVideo, image_delete);

        //查看视频
        RxClickUtils.bindClicks(this::openVideoScan, layout_image_photo);


        //提交
        RxClickUtils.bindClicks(this::onSubmitClick, tvSubmit);

        //执行人
        RxClickUtils.bindClicks(this::chooseWorker, tvCheckPerson);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_add);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        tvCheckName.setText(PreferenceUtils.getString(R.string.key_username));
        // The "bean" extra must be present, since its getters are called right away. The title
        // joins the floor, floor number and house names with "-".
        houseQuestion = (HouseQuestionBean) getIntent().getSerializableExtra("bean");
        titleText = houseQuestion.getFloorName() + "-" + houseQuestion.getFloorNumName() + "-" + houseQuestion.getHouseName();

        navigationbar.setTitle(titleText);
        String[] s = houseQuestion.getImageUrl().split(",");
        for (int i = 0; i < s.length; i++) {
            if (s[i].contains("http")) {
                photoUrls.add(s[i]);
            }
        }
        videoUrl = houseQuestion.getVideoUrl();
        // The preview replaces the add button only for a non-empty URL containing "http";
        // otherwise the add button stays visible.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (videoUrl.contains("http")) {
                layout_image_photo.setVisibility(View.VISIBLE);
                addVideo.setVisibility(View.GONE);
            }
        }
        //信息
        ediMessge.setText(houseQuestion.getContent());
        //执行人
        tvCheckPerson.setText(houseQuestion.getFixUserName());
        // Both fields start from the bean's fix user and are replaced by the worker chooser
        // result.
        workerIds = houseQuestion.getFixUserId();
        workerName = houseQuestion.getFixUserName();

        //图片
        photoUrls.add("fooot");
        photoAdapter = new PhotoGridAdapter(QuestionAddEditActivity.this, photoUrls, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(QuestionAddEditActivity.this);
            }

            @Override
            public void onDeleteClick(String s) {
                // If the deleted entry was the placeholder, it is appended again, so the list
                // still holds it after every delete.
                photoUrls.remove(s);
                if (!photoUrls.contains("fooot")) {
                    photoUrls.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });


        //户型图
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", houseQuestion.getHouseTypeUrl());
                    }
                });
            }
        });

    }


    /**
     * Dispatches on result and request codes. Image picker items upload the first picked image,
     * 200/201 sets the person text, and 106 is a picked video file. 1007 is a recorded video, and
     * 100/100 is the worker chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is tested before the request code, so any image picker result enters
        // this branch, and only the first selected image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), imageItems.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 200 && resultCode == 201) {
            tvCheckPerson.setText(data.getStringExtra("kinds"));

        } else if (requestCode == 106) {


            if (data != null) {
                Uri uri = data.getData();

                // The player reads the duration in milliseconds, and clips under 2000 ms are
                // rejected with a toast. The finally block releases the player on every path,
                // including both early returns.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();
                    if (duration < 2000) {
                        ToastUtils.show("视频不能小于2秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mediaPlayer.release();
                }
                String realPath;
                // Above Android N the path first comes from getFileFromUri, falling back to
                // getPathFromUri when that path is empty.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    realPath = FileUtils.getFileFromUri(uri, this).getPath();
                    if (TextUtils.isEmpty(realPath)) {
                        realPath = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    realPath = FileUtils.getPathFromUri(this, uri);
                }
                File file = new File(realPath);
                // Only files that pass VideoUtils.isValidVideoFile with 1.0 are transcoded. The
                // Uri, not the resolved path, is handed on.
                if (VideoUtils.isValidVideoFile(realPath, 1.0)) {
                    startVideoTranscode(uri);

                }
            }
        } else if (requestCode == 1007) {
            // Recorded videos skip transcoding and are uploaded directly, but only when the
            // returned path exists.
            if (data != null) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    showUploadDialog();
                    uploadVideo(path);
                }
            }
        } else if (requestCode == 100 && resultCode == 100) {//team
            // The worker chooser returns both "name" and "id". Both fields are replaced together
            // so that submit sends a matching pair.
            workerName = data.getStringExtra("name");
            workerIds = data.getStringExtra("id");
            tvCheckPerson.setText(workerName);
        }
    }

    // ==================================== 拍摄视频 ====================================
    private void startVideoTranscode(Uri uri) {
        // Shows the dialog and sets transcoding before the worker thread starts. The output is a
        // timestamped VID_<millis>.mp4 in the external cache. Its path is stored as the tvSubmit
        // tag so ProgressUpdateTask can tell whether a finished job is the current one.
        showUploadDialog();
        transcoding = true;
        String outputPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tvSubmit.setTag(outputPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // VideoCompressTask releases the retriever when it finishes.
        new Thread(new VideoCompressTask(this, retriever, uri, outputPath)).start();
    }

    /**
     * Offers a local or camera choice anchored on the decor view; the selection goes to
     * onVideoSourceSelected.
     */
    private void showVideoSourceDialog(Object o) throws Exception {
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(QuestionAddEditActivity.this,
                QuestionAddEditActivity.this.getWindow().getDecorView(), (position, selectBean) -> onVideoSourceSelected(position, selectBean));
    }

    /**
     * Only hides the preview, shows the add button and empties videoUrl, so a later submit sends
     * an empty video URL.
     */
    private void clearVideo(Object o) throws Exception {
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoUrl = "";
    }

    /**
     * Opens the video viewer with the current videoUrl as "path".
     */
    private void openVideoScan(Object o) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("path", videoUrl);
            }
        });
    }

    private void onSubmitClick(Object o) throws Exception {
        submitQuestion();
    }


    /**
     * Request code 100 matches the worker branch in onActivityResult. The project id and the
     * current workerIds go along, the latter under "ids".
     */
    private void chooseWorker(Object o) throws Exception {
        ActivityUtils.startActivityForResult(QuestionAddEditActivity.this, WorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", houseQuestion.getProjectId());
                intent.putExtra("ids", workerIds);
            }
        });
    }


    /**
     * Receives the storage permission result. Request code 106 routes the chooser's result to the
     * picked-video branch of onActivityResult.
     */
    private void pickVideoFile(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
            } catch (ActivityNotFoundException ex) {
                // no app can handle the request; ignored
            }
        } else {
            ToastUtils.show("请开启文件读写权限");
        }
    }

    /**
     * Receives the camera permission result. The recorder gets duration 180000 and limit 2, and
     * request code 1007 routes its result to the recorded-video branch.
     */
    private void recordVideo(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            try {
                Intent intent = new Intent();
                intent.setClass(QuestionAddEditActivity.this, RecorderVideoNewActivity.class);
                intent.putExtra("duration", 180000);
                intent.putExtra("limit", 2);
                startActivityForResult(intent, 1007);
            } catch (ActivityNotFoundException ex) {
                // no app can handle the request; ignored
            }
        } else {
            ToastUtils.show("请开启相机权限");
        }
    }

    /**
     * Only the two source labels are handled. An existing local video in videoUrls blocks a second
     * one before any permission is requested.
     */
    private void onVideoSourceSelected(String key, String selectBean) {
        if (selectBean.equals("本地") || selectBean.equals("拍摄")) {
            for (int i = 0; i < videoUrls.size(); i++) {
                if (!TextUtils.isEmpty(videoUrls.get(i).getLocalUrl())) {
                    ToastUtils.show("本地视频最多可选择一个");
                    return;
                }
            }
            if (selectBean.equals("本地")) {
                new PermissionRequester(QuestionAddEditActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> pickVideoFile(aBoolean));
            } else if (selectBean.equals("拍摄")) {
                new PermissionRequester(QuestionAddEditActivity.this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> recordVideo(aBoolean));
            }
        }
    }


    // ==================================== 拍摄视频end ====================================

    private void submitQuestion() {
        // Requires non-empty message text and a worker name. If either is missing it shows a toast
        // and returns before the loading dialog appears.
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善信息");
            return;
        }
        if (TextUtils.isEmpty(workerName)) {
            ToastUtils.show("请选择执行人");
            return;
        }
        showLoading();
        String imgUrlAll = "";
        // Joins the real URLs, each followed by a comma, for example "u1,u2,". If the joined text
        // contains no "http" it is sent empty.
        for (int i = 0; i < photoUrls.size(); i++) {
            if (!photoUrls.get(i).equals("fooot")) {
                imgUrlAll = imgUrlAll + photoUrls.get(i) + ",";
            }
        }

        if (!imgUrlAll.contains("http")) {
            imgUrlAll = "";
        }
        // Numeric bean fields are turned into strings with "" +, and the current user id and name
        // come from preferences.
        ProjectApi.addProduceCheck("" + houseQuestion.getId(), ediMessge.getText().toString(), "" + houseQuestion.getProjectId(),
                "" + houseQuestion.getFloorId(), houseQuestion.getFloorName(), "" + houseQuestion.getFloorNumId(), houseQuestion.getFloorNumName(),
                "" + houseQuestion.getHouseId(), houseQuestion.getHouseName(), "" + houseQuestion.getHouseTypeId(), houseQuestion.getHouseTypeName(),
                houseQuestion.getHouseTypeUrl(), imgUrlAll, videoUrl, workerIds, workerName, "" + PreferenceUtils.getInt(R.string.key_userId), PreferenceUtils.getString(R.string.key_username),
                new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean bean) {
                        dialogDismiss();
                        dialogDismiss();
                        // On success a Basebean with code 100 is posted through EventPoster before
                        // the screen finishes.
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                        // On failure only the dialog is dismissed; the screen stays open with its
                        // input intact.
                        dialogDismiss();
                    }
                });


    }

    private void uploadPhoto(String path) {
        // Compresses the image with BitmapUtils.compressImage(path, 1024), saves it and uploads
        // it.
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean s) {
                dialogDismiss();
                LogUtils.debug("zw==photo", s.getFileURL());
                // Removes the placeholder, appends the new URL and re-appends the placeholder so
                // it stays last. For example, [a, fooot] becomes [a, b, fooot].
                photoUrls.remove("fooot");
                photoUrls.add(s.getFileURL());
                photoUrls.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }

    // 上传视频
    final void uploadVideo(String path) {
        // Package-visible so that ResetTranscodeStateTask can call it. On either result the dialog
        // text is cleared and the dialog dismissed. Only on success is the preview shown and
        // videoUrl set to the returned URL.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(QuestionAddEditActivity.this);
            loadingDialog2.setCancelable(false);
            loadingDialog2.showLoading();
            loadingDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog2.setProgress("上传中");

        UploadRequests.uploadVideos(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean s) {
                loadingDialog2.setProgress("");
                loadingDialog2.dismiss();
                LogUtils.debug("zw==video", s.getFileURL());
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
                videoUrl = s.getFileURL();
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadingDialog2.setProgress("");
                loadingDialog2.dismiss();
            }
        });
    }

    /**
     * Creates the non-cancelable dialog on first use; later calls clear its text and show it
     * again.
     */
    private void showUploadDialog() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(QuestionAddEditActivity.this);
            loadingDialog2.setCancelable(false);
            loadingDialog2.showLoading();
            loadingDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            loadingDialog2.setProgress("");
            loadingDialog2.showLoading();
        }
    }

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
