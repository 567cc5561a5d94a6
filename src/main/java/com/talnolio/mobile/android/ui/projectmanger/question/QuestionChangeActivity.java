/*
 * Screen for submitting a rectification of a reported house problem: it shows the problem passed
 * in the intent's "bean" extra, loads its check and fix history into two lists, and collects a
 * message, photos, an optional video and a chosen person before posting them with
 * ProjectApi.submitFixCheck. Each picked photo is compressed and uploaded, and the returned URL is
 * kept in newPhotoPaths ahead of a trailing placeholder entry. A picked video is checked for
 * length, then halved in size on a background VideoCompressTask; VideoProgressForwarder and
 * ProgressUiUpdater relay progress to uploadDialog, and ResetSubmitTagTask uploads the result,
 * storing its URL in videoUrl. The submit button's tag holds the current compression's output
 * path, so only that run's completion starts an upload. A recorded video skips compression and is
 * uploaded directly.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import core.permission.request.PermissionRequester;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.HouseQuestionInfoBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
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
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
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
import android.content.Context;
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

//问题整改
@NavigationBarConfig(
        // 标题栏文字
        titleText = "问题整改",
        // 标题栏文字颜色
        titleColor = R.color.black,
        // 背景颜色
        backgroundColor = R.color.white,
        // 左图片
        leftSrc = R.mipmap.image_back_row

)
public class QuestionChangeActivity extends BaseActivity {
    /**
     * The problem being rectified, read from the "bean" intent extra in initView; its id, project
     * id, content, images and video feed the screen and the submit call.
     */
    private HouseQuestionBean questionBean;
    /**
     * Id from the "id" extra, used only to load the check and fix history in loadQuestionInfo; the
     * submission uses questionBean's id instead.
     */
    String problemId;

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

    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;

    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.image_ok)
    ImageView imageOk;
    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.layout_ok)
    LinearLayout layoutOk;
    @BindView(R.id.layout_no)
    LinearLayout layoutNo;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;
    @BindView(R.id.layout_image_photo1)
    RelativeLayout layout_image_photo1;
    @BindView(R.id.gridView_photo)
    MyGridView gridView_photo;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.xrecycleview2)
    XRecycleview xrecycleview2;
    @BindView(R.id.tv_user)
    TextView tv_user;

    ProblemCheckAdapter problemCheckAdapter;
    ProjectProblemFixAdapter projectFixAdapter;
    private PhotoGridAdapter existingPhotoAdapter;
    /**
     * URLs of the problem's original photos, filled once in initView and shown with their delete
     * control hidden.
     */
    private List<String> existingPhotoUrls = new ArrayList<>();
    private PhotoGridAdapter newPhotoAdapter;
    /**
     * Uploaded photo URLs followed by the placeholder entry "fooot"; every change in this class
     * keeps the placeholder present and last, e.g. [url1, "fooot"] becomes [url1, url2, "fooot"]
     * after an upload.
     */
    private List<String> newPhotoPaths = new ArrayList<>();

    private int checkResult = 1; // 1 = 通过, 0 = 不通过
    private String selectedUserName;
    /**
     * Set only from the person chooser result (request code 100); submitRectification refuses to
     * run while it is empty.
     */
    private String selectedUserId;
    /**
     * URL of the uploaded rectification video: null until an upload succeeds, reset to an empty
     * string by removeVideo, and sent as it stands with the submission.
     */
    private String videoUrl;

    /**
     * Wires each tappable view to its handler; layout_image_photo1 plays the problem's original
     * video while layout_image_photo previews the newly uploaded one.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(v -> openVideoScan(v), layout_image_photo1);

        RxClickUtils.bindClicks(v -> chooseInspector(v), tvCheckPerson);

        RxClickUtils.bindClicks(v -> selectPass(v), imageOk);
        RxClickUtils.bindClicks(v -> selectFail(v), imageNo);

        RxClickUtils.bindClicks(v -> submitRectification(v), tvSubmit);
        RxClickUtils.bindClicks(v -> removeVideo(v), image_delete);
        RxClickUtils.bindClicks(v -> previewVideo(v), layout_image_photo);
        RxClickUtils.bindClicks(v -> showMediaSourceDialog(v), addVideo);

    }

    /**
     * Swaps both icons and text colours so the fail option looks selected and stores 0 in
     * checkResult; selectPass is its mirror, and both touch all four views so exactly one option
     * stays highlighted.
     */
    private void selectFail(Object v) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_no);
        imageNo.setImageResource(R.drawable.image_check_yes);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color333333));
        checkResult = 0;
    }

    private void selectPass(Object v) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_yes);
        imageNo.setImageResource(R.drawable.image_check_no);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color333333));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        checkResult = 1;
    }

    /**
     * Opens WorkerChooseActivity with request code 100 and the project's id; the picked name and
     * id are read in onActivityResult only when the result code is also 100.
     */
    private void chooseInspector(Object v) throws Exception {
        ActivityUtils.startActivityForResult(QuestionChangeActivity.this, WorkerChooseActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent data) {
                data.putExtra("id", questionBean.getProjectId());
            }
        });
    }

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * setContentView must run before any bound view is used, and both adapters must exist before
     * loadQuestionInfo, whose success callback fills them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_change);
        tv_user.setText(PreferenceUtils.getString(R.string.key_username));
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this,  true);
        // Expects the "bean" extra to be present, since every following line dereferences
        // questionBean.
        questionBean = (HouseQuestionBean) getIntent().getSerializableExtra("bean");
        problemId = getIntent().getStringExtra("id");

        tvName.setText(PreferenceUtils.getString(R.string.key_username));
        tv_do_name.setText("执行人: " + questionBean.getFixUserName());
        tvCheckName.setText("检测人: " + questionBean.getCreatorName());
        tvCheckTime.setText("检测时间: " + questionBean.getUpdateTime());
        tvCheckInfo.setText(questionBean.getContent());

                    String[] imageUrls = questionBean.getImageUrl().split(",");
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (imageUrls[i].contains("http")) {
                            existingPhotoUrls.add(imageUrls[i]);
                        }
                    }
                    // The original-video tile is made visible only when the problem has a
                    // non-empty URL containing "http".
                    if (!TextUtils.isEmpty(questionBean.getVideoUrl()) && questionBean.getVideoUrl().contains("http")) {
                        layout_image_photo1.setVisibility(View.VISIBLE);
                    }

                    // Setup new photos grid
                    newPhotoPaths.add("fooot");
                    // At this point newPhotoPaths holds only the placeholder; both grids use the
                    // same item layout.
                    newPhotoAdapter = new PhotoGridAdapter(this, newPhotoPaths, R.layout.item_photo_produce_check);
                    existingPhotoAdapter = new PhotoGridAdapter(this, existingPhotoUrls, R.layout.item_photo_produce_check);
                    gridViewPhotoLook.setAdapter(existingPhotoAdapter);
                    gridView_photo.setAdapter(newPhotoAdapter);

                    existingPhotoAdapter.hideDelete();
                    newPhotoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
                        @Override
                        public void onAddClick() {
                            ImagePickerUtils.openImagePicker(QuestionChangeActivity.this);
                        }

                        @Override
                        public void onDeleteClick(String path) {
                            // Removing a URL leaves the trailing placeholder in place; if the
                            // placeholder itself was removed it is appended again, so the list
                            // never loses it.
                            newPhotoPaths.remove(path);
                            if (!newPhotoPaths.contains("fooot")) {
                                newPhotoPaths.add("fooot");
                            }
                            newPhotoAdapter.notifyDataSetChanged();
                        }
                    });

        xrecycleview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);
        xrecycleview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview2.setReFreshEnabled(false);
        xrecycleview2.setLoadMoreEnabled(false);
        // Each delegate reports one view type and a fixed layout; xrecycleview1 shows the check
        // records and xrecycleview2 the fix records.
        projectFixAdapter=new ProjectProblemFixAdapter(QuestionChangeActivity.this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemFixListDTO>() {
            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemFixListDTO item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_question_info;
            }
        });
        problemCheckAdapter=new ProblemCheckAdapter(QuestionChangeActivity.this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemCheck>() {
            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemCheck item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_question_info_check;
            }
        });
        xrecycleview1.setAdapter(problemCheckAdapter);
        xrecycleview2.setAdapter(projectFixAdapter);
        loadQuestionInfo();
    }

    /**
     * Fetches the history for problemId; on success it replaces both adapters' data and adds a
     * navigation action that opens the house type image, while on error it only hides the loading
     * indicator.
     */
    private void loadQuestionInfo() {
        showLoading();
        ProjectApi.loadHouseQuestionInfo(problemId, new HttpCallback<HouseQuestionInfoBean>() {
            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }

            @Override
            public void onNext(HouseQuestionInfoBean houseQuestionInfoBean) {
                dialogDismiss();
                problemCheckAdapter.setData(houseQuestionInfoBean.getProblemCheckList());
                problemCheckAdapter.notifyDataSetChanged();
                projectFixAdapter.setData(houseQuestionInfoBean.getProjectProblemFixList());
                projectFixAdapter.notifyDataSetChanged();
                // One action is added per successful load; loadQuestionInfo runs once, from
                // initView, so a single button appears.
                navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color333333)) {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent data) {
                                data.putExtra("path", houseQuestionInfoBean.getProjectProblem().getHouseTypeUrl());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Validates the message first and then the chosen person, so an empty message is reported even
     * when no person is picked either; only after both pass does it show loading and build the
     * request.
     */
    private void submitRectification(Object v) throws Exception {
        if (TextUtils.isEmpty(ediMessge.getText().toString())) {
            ToastUtils.show("请完善信息");
            return;
        }
        if (TextUtils.isEmpty(selectedUserId)) {
            ToastUtils.show("请选择整改人");
            return;
        }
        showLoading();
        String paths = "";
        // Join the uploaded photo URLs, skipping the add placeholder
        for (int i = 0; i < newPhotoPaths.size(); i++) {
            // Example: [url1, url2, "fooot"] gives "url1,url2," with a trailing comma.
            if (!newPhotoPaths.get(i).equals("fooot")) {
                paths += newPhotoPaths.get(i) + ",";
            }
        }
        // If no joined entry contains "http", the photo field is sent empty.
        if (!paths.contains("http")) {
            paths = "";
        }
        // The current user's id and name come from preferences; the numeric ids are turned into
        // text by concatenating with an empty string.
        ProjectApi.submitFixCheck(ediMessge.getText().toString(), questionBean.getId() + "", paths, videoUrl,
                PreferenceUtils.getInt(R.string.key_userId) + "", PreferenceUtils.getString(R.string.key_username),
                selectedUserId + "", selectedUserName + "", new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }

                    @Override
                    public void onNext(HouseProduceCheckBean houseProduceCheckBean) {
                        dialogDismiss();
                        // On success a Basebean with code 100 is posted through EventPoster before
                        // the screen closes.
                        Basebean event = new Basebean();
                        event.setCode(100);
                        EventPoster.post(event);
                        finish();
                    }
                });
    }

    /**
     * Hides the preview, shows the add button again and clears videoUrl, so a later submit sends
     * an empty video URL.
     */
    private void removeVideo(Object v) throws Exception {
        layout_image_photo.setVisibility(View.GONE);
        addVideo.setVisibility(View.VISIBLE);
        videoUrl = "";
    }

    private void previewVideo(Object v) throws Exception {
        // videoUrl holds the URL of the uploaded video
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent data) {
                data.putExtra("path", videoUrl);
            }
        });
    }

    /**
     * Shows the local-or-camera picker anchored to the window's decor view and routes the chosen
     * label to onMediaSourceChosen.
     */
    private void showMediaSourceDialog(Object v) throws Exception {
        PickerDialogHelper.getInstance().showLocalOrCameraPicker(QuestionChangeActivity.this, QuestionChangeActivity.this.getWindow().getDecorView(), (key, value) -> {
            onMediaSourceChosen(key, value);
        });
    }

    private void onMediaSourceChosen(String key, String value) {
        // The labels must match the texts the media picker returns, or nothing
        // happens.
        if (value.equals("本地") || value.equals("拍摄")) {
            // Picking a file asks for storage write permission and shooting asks for the camera;
            // each handler receives whether the permission was granted.
            if (value.equals("本地")) {
                new PermissionRequester(QuestionChangeActivity.this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(read -> {
                    pickVideoFile(read);
                });
            } else if (value.equals("拍摄")) {
                new PermissionRequester(QuestionChangeActivity.this).request("android.permission.CAMERA").subscribe(read -> {
                    recordVideo(read);
                });
            }
        }
    }

    /**
     * With permission, opens a chooser for any video type with request code 106, handled in
     * onActivityResult; without it, only a toast is shown.
     */
    private void pickVideoFile(Boolean read) throws Exception {
        if (read) {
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
     * Starts RecorderVideoNewActivity with request code 1007; the 180000 ms duration is 3 minutes,
     * and the returned "path" extra is uploaded without compression.
     */
    private void recordVideo(Boolean record) throws Exception {
        if (record) {
            try {
                Intent intent = new Intent();
                intent.setClass(QuestionChangeActivity.this, RecorderVideoNewActivity.class);
                intent.putExtra("duration", 180000);//用于拍摄时指定要拍摄的的视频时长
                intent.putExtra("limit", 2);
                startActivityForResult(intent, 1007);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            ToastUtils.show("请开启相机权限");
        }
    }

    /**
     * Compresses the picked image, saves it through FileUtils and uploads the saved file; only a
     * successful upload adds the returned URL to newPhotoPaths, so a failed one leaves the grid
     * unchanged.
     */
    private void uploadPhoto(String photoPath) {
        showLoading();
        //压缩图片
        Bitmap bitmap = BitmapUtils.compressImage(photoPath, 1024);
        String file = FileUtils.saveBitmap(QuestionChangeActivity.this, bitmap);
        UploadRequests.uploadCoverImage(file, new HttpCallback<UpLoadBean>() {
            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }

            @Override
            public void onNext(UpLoadBean o) {
                dialogDismiss();
                LogUtils.debug("zw==photo", o.getFileURL());
                // Remove placeholder before adding the real image
                newPhotoPaths.remove("fooot");
                newPhotoPaths.add(o.getFileURL()); // Use the image URL from response
                newPhotoPaths.add("fooot"); // Re-add placeholder
                newPhotoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Progress dialog shared by the video steps, created on first use by showUploadDialog or
     * uploadVideo and updated by ProgressUiUpdater while compressing.
     */
    protected LoadingDialog uploadDialog;
    /**
     * True from compressVideo until the compression task throws or ResetSubmitTagTask starts the
     * upload.
     */
    boolean isCompressing;
    /**
     * Read by ProgressUiUpdater before a finished compression is uploaded.
     */
    boolean compressFailed;

    /**
     * 上传视频接口
     */
    final void uploadVideo(String videoPath) {
        // Called by ResetSubmitTagTask after compression and directly for recorded clips; it
        // builds the dialog with the same setup as showUploadDialog only if no earlier step
        // created one, otherwise it reuses the existing dialog.
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
            uploadDialog.setCancelable(false);
            uploadDialog.showLoading();
            uploadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCompressing) {

                    }
                }
            });
        }
        uploadDialog.setProgress("上传中");
        // Either outcome clears the text and dismisses the dialog; only success stores the URL in
        // videoUrl and swaps the add button for the preview tile.
        UploadRequests.uploadVideos(videoPath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onError(int code, String msg) {
                uploadDialog.setProgress("");
                uploadDialog.dismiss();
            }

            @Override
            public void onNext(UpLoadBean o) {
                LogUtils.debug("zw==video", o.getFileURL());
                uploadDialog.setProgress("");
                uploadDialog.dismiss();
                videoUrl = o.getFileURL();
                addVideo.setVisibility(View.GONE);
                layout_image_photo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示上传视频弹窗
     */
    private void showUploadDialog() {
        // The first call creates a non-cancelable dialog; later calls clear the old progress text
        // and show it again, so a new video does not start with the previous percentage.
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
            uploadDialog.setCancelable(false);
            uploadDialog.showLoading();
            uploadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCompressing) {

                    }
                }
            });
        } else {
            uploadDialog.setProgress("");
            uploadDialog.showLoading();
        }
    }

    /**
     * Plays the problem's original video, not the one uploaded on this screen.
     */
    private void openVideoScan(Object v) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent data) {
                data.putExtra("path", questionBean.getVideoUrl());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker's result code is checked before any request code, so that branch wins
        // whatever request code comes with it; the other branches match on request code, and the
        // person chooser also needs result code 100.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 106) {
            if (data != null) {
                Uri uri = data.getData();

                // The MediaPlayer is used only to read the duration; the finally block releases it
                // on every path, including both early returns.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(QuestionChangeActivity.this, uri);
                    player.prepare();//让MediaPlayer进入到准备状态
                    // Clips shorter than 2000 ms (2 s) are rejected before any path lookup.
                    if (player.getDuration() < 2000) {
                        ToastUtils.show("视频不能小于2秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    player.release();
                }
                String filePath = "";
                // On API levels above 24 the file-based lookup is tried first, with the path
                // lookup as the fallback when it yields an empty path; older versions use the path
                // lookup only.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    filePath = FileUtils.getFileFromUri(uri, QuestionChangeActivity.this).getPath();
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = FileUtils.getPathFromUri(QuestionChangeActivity.this, uri);
                    }
                } else {
                    filePath = FileUtils.getPathFromUri(QuestionChangeActivity.this, uri);
                }
                new File(filePath);
                // Compression is started from the uri, not filePath; filePath serves only the
                // validity check.
                if (VideoUtils.isValidVideoFile(filePath, 1.0)) {
                    compressVideo(uri);
                }
            }
        } else if (requestCode == 1007) {
            if (data != null) {
                // Recorded clips skip the duration check and compression and are uploaded at once
                // if the returned file exists.
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    if (file.exists()) {
                        showUploadDialog();
                        uploadVideo(videoPath);
                    }
                }
            }
        } else if (requestCode == 100 && resultCode == 100) {//选择人返回
            // The chooser's name is shown in tvCheckPerson, and its id is what lets submission
            // proceed.
            selectedUserName = data.getStringExtra("name");
            selectedUserId = data.getStringExtra("id");
            tvCheckPerson.setText(selectedUserName);
        }
    }

    /**
     * Writes to the external cache dir under a timestamped name such as VID_<millis>.mp4 and
     * stores that path in tvSubmit's tag before starting the thread, so ProgressUiUpdater can tell
     * whether a finishing run is still the latest; the retriever is created here and released by
     * the task.
     */
    private void compressVideo(Uri uri) {//压缩视频
        showUploadDialog();
        isCompressing = true;
        String path = getExternalCacheDir().getAbsolutePath();
        String outPath = path + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tvSubmit.setTag(outPath);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        new Thread(new VideoCompressTask(this, retriever, uri, outPath)).start();
    }


/**
 * Runs on a background thread: it reads the source size, halves it, picks a bitrate and drives
 * VideoProcessor, forwarding progress through VideoProgressForwarder; any exception dismisses the
 * dialog and clears isCompressing.
 */
class VideoCompressTask implements Runnable {
  final QuestionChangeActivity activity;
  final MediaMetadataRetriever retriever;
  final Uri uri;
  final String outputPath;

  VideoCompressTask(QuestionChangeActivity activity, MediaMetadataRetriever retriever, Uri uri, String outputPath) {
    this.activity = activity;
    this.retriever = retriever;
    this.uri = uri;
    this.outputPath = outputPath;
  }

  @Override
  public void run() {
    try {
      retriever.setDataSource(activity, uri);
      // A missing width or height makes parseInt throw, which falls into the catch below.
      int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      // Example: 1920x1080 gives 960*540*10 = 5,184,000, above 1,000,000, so the output is 960x540
      // at 480*270*10 = 1,296,000; 640x480 gives 768,000, so the output is 320x240 at that same
      // bitrate. Integer division floors odd sizes.
      int originBitrate = (originWidth / 2) * (originHeight / 2) * 10;

      int targetWidth;
      int targetHeight;
      int bitrate;
      // Output size is always halved; only the bitrate drops further for large videos
      if (originBitrate > 1000000) {
        targetWidth = originWidth / 2;
        targetHeight = originHeight / 2;
        bitrate = (originWidth / 4) * (originHeight / 4) * 10;
      } else {
        targetWidth = originWidth / 2;
        targetHeight = originHeight / 2;
        bitrate = (originWidth / 2) * (originHeight / 2) * 10;
      }

      Context context = MartianApp.getContext();
      // The processor reads from a file path resolved from the uri with the application context.
      String videoFilePath = FileUtils.getPathFromUri(context, uri, ".mp4");

      VideoProcessor.processor(activity)
          .input(videoFilePath)
          .output(outputPath)
          .outWidth(targetWidth)
          .outHeight(targetHeight)
          .bitrate(bitrate)
          .progressListener(new VideoProgressForwarder(this))
          .process();
    } catch (Exception e) {
      activity.uploadDialog.dismiss();
      activity.isCompressing = false;
      activity.compressFailed = false;
      LogUtils.debug("zw==progress", e.getMessage());
      e.printStackTrace();
    } finally {
      // The retriever is released whether processing succeeds or throws; an IOException from
      // release is ignored.
      try { retriever.release(); } catch (java.io.IOException ignored) { }
    }
  }
}
}
