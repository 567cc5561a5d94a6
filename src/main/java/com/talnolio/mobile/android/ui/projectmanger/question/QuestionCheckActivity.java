/*
 * Shows one reported problem and lets the user submit a verification result for it, with a text
 * note, photos and an optional video. initView reads the problem bean and the task id from the
 * intent, fills the header and the read-only photo grid, and wires two lists that loadQuestionInfo
 * later fills with check and fix records. Photos are compressed and uploaded one at a time, and
 * each returned URL is placed before the "fooot" add cell. A recorded video is uploaded as it is.
 * A picked video is first compressed on a worker thread (VideoCompressTask → VideoProgressCallback
 * → ProgressUiUpdater → ResetUploadTask), and tvSubmit's tag holds the output path of the newest
 * compression. submitCheck sends everything, posts event code 100 and closes the screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.HouseQuestionInfoBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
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
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.bitmap.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

/**
 * Keeps all state for one verification form in fields, shared with the nested compression classes
 * and ResetUploadTask, which reach back into the activity through the task's activity reference.
 */
@NavigationBarConfig(titleText = "问题核验", titleColor = R.color.black, backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row)
public class QuestionCheckActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.xrecycleview2)
    XRecycleview xrecycleview2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_do_name)
    TextView tv_do_name;

    @BindView(R.id.tv_check_name)
    TextView tvCheckName;

    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.gridView_photo_look)
    MyGridView gridViewPhotoLook;
    @BindView(R.id.layout_ok)
    LinearLayout layoutOk;
    @BindView(R.id.layout_no)
    LinearLayout layoutNo;
    @BindView(R.id.image_ok)
    ImageView imageOk;
    @BindView(R.id.image_no)
    ImageView imageNo;

    @BindView(R.id.tv_ok)
    TextView tvOk;


    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.gridView_photo)
    MyGridView gridView_photo;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;
    @BindView(R.id.layout_image_photo1)
    RelativeLayout layout_image_photo1;

    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.image_delete)
    ImageView image_delete;

    /**
     * Existing photos of the problem, taken from its comma-separated imageUrl, keeping only pieces
     * that contain "http"; shown in the grid without delete buttons.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * URLs of photos uploaded on this screen, always followed by the "fooot" sentinel, so the add
     * cell stays last; submitCheck skips the sentinel.
     */
    private List<String> uploadedPhotos = new ArrayList<>();

    /**
     * Taken from the "id" intent extra and used only as the key for loadHouseQuestionInfo.
     */
    String taskId ;

    ProblemCheckAdapter checkAdapter;
    ProjectProblemFixAdapter fixAdapter;


    /**
     * Fetches the check and fix history and pushes both lists into their adapters; the loading
     * dialog is closed on success and on error.
     */
    private void loadQuestionInfo() {
        showLoading();
        ProjectApi.loadHouseQuestionInfo(taskId, new HttpCallback<HouseQuestionInfoBean>() {
            @Override
            public void onNext(HouseQuestionInfoBean data) {
                dialogDismiss();
                checkAdapter.setData(data.getProblemCheckList());
                checkAdapter.notifyDataSetChanged();
                fixAdapter.setData(data.getProjectProblemFixList());
                fixAdapter.notifyDataSetChanged();
                // The floor-plan action can only be added once data has arrived, because its image
                // path comes from data.getProjectProblem().getHouseTypeUrl().
                navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color333333)) {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                intent.putExtra("path", data.getProjectProblem().getHouseTypeUrl());
                            }
                        });

                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The "bean" extra must be present: its getters are called on the next lines, and
        // submitCheck needs its id and house id.
        question= (HouseQuestionBean) getIntent().getSerializableExtra("bean");
        taskId = getIntent().getStringExtra("id");
        tvName.setText(PreferenceUtils.getString(R.string.key_username));
        tv_do_name.setText("执行人: "+question.getFixUserName());
        tvCheckName.setText("检测人: "+question.getCreatorName());
        tvCheckTime.setText("检测时间: "+question.getUpdateTime());
        tvCheckInfo.setText(question.getContent());
        // Pieces without "http" are dropped, e.g. a value with two URLs and one empty piece gives
        // two photos.
        String[] strings = question.getImageUrl().split(",");
        for (int i = 0; i <strings.length ; i++) {
            if(strings[i].contains("http")){
                photoUrls.add(strings[i]);
            }
        }
        // The existing-video cell appears only for a non-empty URL containing "http"; tapping it
        // opens VideoScanActivity with that URL.
        if (!TextUtils.isEmpty(question.getVideoUrl())&&question.getVideoUrl().contains("http")){
            layout_image_photo1.setVisibility(View.VISIBLE);
        }
        // "fooot" marks the add-photo cell at the end of the grid
        uploadedPhotos.add("fooot");
        uploadAdapter = new PhotoGridAdapter(this,uploadedPhotos , R.layout.item_photo_produce_check);
        photoLookAdapter = new PhotoGridAdapter(this,photoUrls , R.layout.item_photo_produce_check);
        gridViewPhotoLook.setAdapter(photoLookAdapter);
        gridView_photo.setAdapter(uploadAdapter);
        // The grid of existing photos is view-only, so its delete buttons are hidden.
        photoLookAdapter.hideDelete();
        uploadAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(QuestionCheckActivity.this);
            }

            @Override
            public void onDeleteClick(String item) {
                // Removes the first entry equal to the URL; the sentinel is put back only if it
                // went missing, so the add cell never disappears.
                uploadedPhotos.remove(item);
                if(!uploadedPhotos.contains("fooot")){
                    uploadedPhotos.add("fooot");
                }
                uploadAdapter.notifyDataSetChanged();
            }
        });

        // Both lists show fixed data, so pull-to-refresh and load-more are switched off.
        xrecycleview1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);

        xrecycleview2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xrecycleview2.setReFreshEnabled(false);
        xrecycleview2.setLoadMoreEnabled(false);

        fixAdapter = new ProjectProblemFixAdapter(this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemFixListDTO>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_question_info;
            }

            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemFixListDTO item, int pos) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }


        });
        checkAdapter = new ProblemCheckAdapter(this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemCheck>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_question_info_check;
            }

            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemCheck item, int pos) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }


        });

        // The adapters are attached before loadQuestionInfo runs, because its onNext writes into
        // checkAdapter and fixAdapter.
        xrecycleview1.setAdapter(checkAdapter);
        xrecycleview2.setAdapter(fixAdapter);
        loadQuestionInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // The first binding plays the problem's existing video; the later ones drive the result
        // choice, submit, and the new video's remove, preview and add actions.
        RxClickUtils.bindClicks(item->{
            ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    intent.putExtra("path", question.getVideoUrl());
                }
            });
        },layout_image_photo1);
        RxClickUtils.bindClicks(item->{
            selectOk();
        },imageOk);
        RxClickUtils.bindClicks(item->{
            selectNo();
        },imageNo);
        RxClickUtils.bindClicks(item->{
            submitCheck();
        },tvSubmit);
        RxClickUtils.bindClicks(item->{
            clearVideo();
        },image_delete);
        RxClickUtils.bindClicks(item->{
            previewVideo();
        },layout_image_photo);
        RxClickUtils.bindClicks(item->{
            showVideoSourcePicker();
        },addVideo);

    }



    /**
     * Marks the result as "ok" by swapping the two check images and the label colors and setting
     * checkResult to 1; selectNo does the mirror and sets 0.
     */
    private void selectOk(){
        imageOk.setImageResource(R.drawable.image_check_yes);
        imageNo.setImageResource(R.drawable.image_check_no);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color333333));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        checkResult = 1;
    }
    private void selectNo(){
        imageOk.setImageResource(R.drawable.image_check_no);
        imageNo.setImageResource(R.drawable.image_check_yes);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color333333));
        checkResult = 0;
    }

    private void submitCheck(){
        // The note text is the only required field; photos and video may be left out.
        if(TextUtils.isEmpty(ediMessge.getText().toString())){
            ToastUtils.show("请完善信息");
        }else {
            showLoading();
            String url = "";
            // Joins the uploaded photo URLs with a trailing comma, e.g. two uploads give "u1,u2,";
            // the sentinel is skipped.
            for (int i = 0; i < uploadedPhotos.size(); i++) {
                if(!uploadedPhotos.get(i).equals("fooot")){
                    url += uploadedPhotos.get(i)+",";
                }
            }
            // With no uploads only the sentinel is left and url is already empty; this also
            // empties a list whose entries lack "http".
            if(!url.contains("http")){
                url = "";
            }
            // videoUrl is null until a video upload succeeds, or empty after clearVideo;
            // checkResult is sent as "1" or "0", together with the stored user id and name.
            ProjectApi.submitFixResult(ediMessge.getText().toString(), "" + question.getId(), "" + question.getHouseId(), url, videoUrl, "" + checkResult, "" + PreferenceUtils.getInt(R.string.key_userId), PreferenceUtils.getString(R.string.key_username), new HttpCallback<HouseProduceCheckBean>() {
                @Override
                public void onNext(HouseProduceCheckBean data) {
                    dialogDismiss();
                    // A Basebean with code 100 is posted through EventPoster before the screen
                    // finishes, so its subscribers learn that the check was submitted.
                    Basebean basebean = new Basebean();
                    basebean.setCode(100);
                    EventPoster.post(basebean);
                    finish();
                }

                @Override
                public void onError(int code, String message) {
                    dialogDismiss();
                }
            });
        }
    }



    /**
     * Hides the new-video preview and shows the add button again; clearing videoUrl means
     * submitCheck sends an empty video.
     */
    private void clearVideo() throws Exception {
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoUrl = "";
    }
    /**
     * Plays the uploaded video from its server URL, not the local file.
     */
    private void previewVideo() throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("path", videoUrl);
            }
        });

    }

    /**
     * Shows a local-or-camera picker anchored to the window's decor view; the chosen label goes to
     * onSourcePicked.
     */
    private void showVideoSourcePicker() throws Exception {
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(this, QuestionCheckActivity.this.getWindow().getDecorView(), (key, entry) -> onSourcePicked(key, entry));
    }





    private void onFilePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            ToastUtils.show("请开启文件读写权限");
        }
    }

    /**
     * After camera permission, opens the recorder with a duration of 1000 * 180 ms (180 s) and a
     * limit of 2; the result returns under request code 1007.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            try {
                Intent intent = new Intent();
                intent.setClass(this, RecorderVideoNewActivity.class);
                intent.putExtra("duration", 1000 * 180);
                intent.putExtra("limit", 2);
                startActivityForResult(intent, 1007);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            ToastUtils.show("请开启相机权限");
        }
    }
    /**
     * Chooses the path by the picker's label: "本地" asks for storage permission, "拍摄" asks for
     * camera permission, and any other label does nothing.
     */
    private void onSourcePicked(String key, String value) {
        if (value.equals("本地") || value.equals("拍摄")) {
            if (value.equals("本地")) {
                new PermissionRequester(QuestionCheckActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> onFilePermissionResult(granted));
            } else if (value.equals("拍摄")) {
                new PermissionRequester(QuestionCheckActivity.this).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> onCameraPermissionResult(granted));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker result is matched by its result code first; only the first selected
        // image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 106) {
            if (data != null) {
                Uri selectedfile = data.getData(); //The uri with the location of the file
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(this, selectedfile);
                    mp.prepare();
                    int duration = mp.getDuration();
                    if (duration < 2000) {
                        ToastUtils.show("视频不能小于2秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mp.release();
                }
                String realfile;
                // Above Android N the file is first resolved with getFileFromUri, falling back to
                // getPathFromUri when that path is empty.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    realfile = FileUtils.getFileFromUri(selectedfile, this).getPath();
                    if (TextUtils.isEmpty(realfile)) {
                        realfile = FileUtils.getPathFromUri(this, selectedfile);
                    }
                } else {
                    realfile = FileUtils.getPathFromUri(this, selectedfile);
                }
                File file = new File(realfile);
                // Only files that pass isValidVideoFile with 1d are compressed; compressVideo gets
                // the Uri, and the compression task resolves its own input path.
                if (VideoUtils.isValidVideoFile(realfile, 1d)) {
                    compressVideo(selectedfile);
                }

            }
        }else if(requestCode==1007){
            if(data!=null){
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {

                        showCompressDialog();
                        uploadVideoFile(path);
                    }
                }
            }
        }
    }
    /**
     * Compresses the image with limit 1024, saves it, and uploads it; on success the sentinel is
     * removed and re-added after the new URL, so the add cell stays last.
     */
    private void uploadPhoto(String url) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(QuestionCheckActivity.this, BitmapUtils.compressImage(url, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==photo", data.getFileURL());
                uploadedPhotos.remove("fooot");
                uploadedPhotos.add(data.getFileURL());
                uploadedPhotos.add("fooot");
                uploadAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }



    /**
     * Reuses the activity's loading dialog, creating a non-cancelable one if none exists yet; it
     * is called directly for recorded videos and by ResetUploadTask after compression.
     */
    final void uploadVideoFile(final String footUrl) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.showLoading();
            loadingDialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (compressing) {
                            }
                        }
                    });
        }
        loadingDialog.setProgress("上传中");

        UploadRequests.uploadVideo(footUrl, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                LogUtils.debug("zw==video", data.getFileURL());
                // The dialog text is reset and the dialog closed on success and on error, so a
                // later showCompressDialog starts from a blank label.
                loadingDialog.setProgress("");
                loadingDialog.dismiss();
                // Only a successful upload sets videoUrl and swaps the add button for the preview
                // cell.
                videoUrl = data.getFileURL();
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                loadingDialog.setProgress("");
                loadingDialog.dismiss();
            }
        });


    }


    /**
     * Server URL of the uploaded new video, sent by submitCheck and played by previewVideo.
     */
    private String videoUrl;
    private String sourcePath;
    private String targetPath;
    /**
     * 1 means "ok" and 0 means "not ok"; it starts at 1, so a form submitted without a choice
     * reports "ok".
     */
    private int checkResult = 1;

    /**
     * The first call creates and shows a non-cancelable dialog; later calls clear its text and
     * show the same dialog again.
     */
    private void showCompressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(QuestionCheckActivity.this);
            loadingDialog.setCancelable(false);
            loadingDialog.showLoading();
            loadingDialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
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

    /**
     * compressing is true from compressVideo until ResetUploadTask runs or compression fails;
     * ProgressUiUpdater reads uploadFinished before it schedules an upload.
     */
    boolean compressing;
    boolean uploadFinished;
    protected LoadingDialog loadingDialog;
    private PhotoGridAdapter uploadAdapter;
    private PhotoGridAdapter photoLookAdapter;
    private HouseQuestionBean question;

    /**
     * Starts compressing a picked video on a new thread, writing to a fresh "VID_<millis>.mp4"
     * file in the external cache directory.
     */
    private void compressVideo(Uri realfile) {
        showCompressDialog();

        compressing = true;

        String path =
                getExternalCacheDir().getAbsolutePath()
                        + File.separator
                        + "VID_"
                        + System.currentTimeMillis()
                        + ".mp4";
        // The tag marks the newest output path, so only the compression that owns it can start an
        // upload once it reaches 100%.
        tvSubmit.setTag(path);

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        new Thread(new VideoCompressTask(QuestionCheckActivity.this, metaRetriever, realfile, path)).start();
    }

/**
 * Runs off the UI thread: reads the source size, picks the output size and bitrate, and runs
 * VideoProcessor with progress sent to VideoProgressCallback.
 */
class VideoCompressTask implements Runnable {

    final QuestionCheckActivity activity;

    final MediaMetadataRetriever retriever;

    final Uri uri;

    final String outputPath;

    VideoCompressTask(
            QuestionCheckActivity activity,
            MediaMetadataRetriever retriever,
            Uri uri,
            String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);

            int width =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            // The output is half the width and height, with bitrate = pixels × 10; e.g. 640x360
            // gives 320*180*10 = 576,000.
            int originBitrate = (width / 2) * (height / 2) * 10;
            int bitrate = (width / 2) * (height / 2) * 10;
            int targetWidth = width / 2;
            int targetHeight = height / 2;

            // large videos get a lower bitrate
            if (originBitrate > 1000000) {
                targetWidth = width / 2;
                targetHeight = height / 2;
                bitrate = (width / 4) * (height / 4) * 10;
            }

            String inputPath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(inputPath)
                    .output(outputPath)
                    .outWidth(targetWidth)
                    .outHeight(targetHeight)
                    .bitrate(bitrate)
                    .progressListener(new VideoProgressCallback(this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog is closed and both flags are reset, so no upload is
            // scheduled for this output.
            activity.loadingDialog.dismiss();
            activity.compressing = false;
            activity.uploadFinished = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released whether compression succeeds or fails.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }
}

/**
 * Runs on the UI thread for each progress value and updates the dialog label, e.g. 0.456 shows
 * "处理中: 45%" because the cast truncates.
 */
static class ProgressUiUpdater implements Runnable {

    final VideoProgressCallback progressCallback;

    final float progress;

    ProgressUiUpdater(VideoProgressCallback progressCallback, float progress) {
        this.progressCallback = progressCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        int percent = (int) (progress * 100);
        // Once the value reaches 1, the label switches to the upload text, since the upload
        // follows.
        if (progress >= 1f) {
            progressCallback.compressTask.activity.loadingDialog.setProgress("上传中");
        } else {
            progressCallback.compressTask.activity.loadingDialog.setProgress("处理中: " + percent + "%");
        }

        // last video process task finished
        if (progress >= 1
                && !progressCallback.compressTask.activity.uploadFinished
                && progressCallback
                .compressTask
                .activity
                .tvSubmit
                .getTag()
                .equals(progressCallback.compressTask.outputPath)) {
            // update tag to avoid update again
            progressCallback.compressTask.activity.tvSubmit.setTag("");
            // start the upload after a delay
            progressCallback.compressTask.activity.tvSubmit.postDelayed(new ResetUploadTask(this), 3000);
        }
    }
}
}
