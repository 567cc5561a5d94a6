/*
 * Screen where a manager sets a worker's daily construction tasks: rows of procedure, room and
 * quantity, plus up to three photos, up to three videos, a voice note and a remark. initView reads
 * the worker from the "bean" extra and the task id from "id", builds the grids and the row list,
 * then loadWorkTasks adds any rows already saved on the server. Photos, voice and videos are
 * uploaded as soon as they are chosen, so submitWork only sends the returned URLs together with a
 * JSON array of rows. A local video is compressed by VideoCompressTask on a background thread, and
 * its progress chain ends by calling uploadVideo. After a successful submit, notifyWorkAdded adds
 * the worker as a contact, sends an IM message and finishes the screen with result 100.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import core.permission.request.PermissionRequester;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AddWorkBean;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.AudioRecorder;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.VoicePlayer;
import com.talnolio.mobile.android.utils.widget.MyListView;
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
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加工序
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "任务设置",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row
)
public class AddWorkActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.work_title1)
    TextView workTitle1;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.edit_num1)
    DecimalEditText editNum1;
    @BindView(R.id.tv_normal1)
    TextView tvNormal1;
    @BindView(R.id.image_delete1)
    ImageView imageDelete1;
    @BindView(R.id.layout1)
    CardView layout1;
    @BindView(R.id.edit_mark)
    EditText edit_mark;
    @BindView(R.id.image_player)
    ImageView image_player;
    @BindView(R.id.image_voice)
    ImageView image_voice;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    @BindView(R.id.gridView_video)
    GridView gridView_video;
    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;
    @BindView(R.id.mic_image)
    ImageView mic_image;
    @BindView(R.id.list_view)
    MyListView list_view;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    private ProjectPersonInfoBean personInfo;
    /**
     * Photo URLs for the grid. A trailing "fooot" entry is kept while there are fewer than three
     * real URLs, and submitWork skips it.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Videos for the grid. Id 0 is addVideoItem, -1 marks a video uploaded from this device, and
     * other ids come from the online video list; only non-zero ids are submitted.
     */
    private List<VideoUrlBean> videoList = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    /**
     * The id-0 add entry for the video grid. It is reused rather than recreated, so every removal
     * and re-add handles this same object.
     */
    private VideoUrlBean addVideoItem;
    private VideoPhotoAdapter videoAdapter;
    /**
     * One entry per task row. addWorkItem caps the list at 10, and each row must pass
     * submitWorkCheck before submitting.
     */
    private List<AddWorkBean> workItems = new ArrayList<>();
    private WorkContentAdapter workAdapter;
    /**
     * taskId comes from the "id" extra and userId is the worker's id; both are sent with every
     * load and submit.
     */
    private String taskId,userId;
    /**
     * The uploaded voice URL and its duration as text. Both are null until a recording uploads,
     * empty after clearVoice, and passed as they are to submitDailyWork.
     */
    String voiceUrl, voiceDuration;
    private VoicePlayer voicePlayer;
    /**
     * Set when the user cancels compression; while it is set, ProgressUiUpdater does not schedule
     * the upload of the compressed file.
     */
    boolean isCompressCancelled;
    /**
     * True from compressVideo until RetryCompressTask starts the upload or compression throws;
     * confirmCancelCompress reopens the dialog only while it is true.
     */
    boolean isCompressing;
    /**
     * Created on first use by uploadVideo or showCompressDialog and shared by compression progress
     * and video upload. It is not cancelable, so only code closes it.
     */
    protected LoadingDialog uploadProgressDialog;//上传进度条

    @Override
    protected void initListener() {
        // Tapping image_voice starts a recording after the permission check, and tapping tv_voice
        // calls stopRecord on the same recorder instance.
        RxClickUtils.bindClicks(this::addWorkItem, layoutAdd);
        RxClickUtils.bindClicks(this::clearVoice, image_delete);
        RxClickUtils.bindClicks(this::submitWorkCheck, tv_submit);
        RxClickUtils.bindClicks(this::requestRecordPermission, image_voice);
        RxClickUtils.bindClicks(view -> AudioRecorder.getInstance().stopRecord(), tv_voice);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_work);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        mic_image.setBackgroundResource(R.drawable.voice_record);
        // Seeds the photo list with the "fooot" entry before any upload.
        photoPaths.add("fooot");
        // The add entry carries id 0, which submitWork and the online-picker result use to tell it
        // apart from real videos.
        addVideoItem=new VideoUrlBean();
        addVideoItem.setId(0);
        videoList.add(addVideoItem);
        photoAdapter = new PhotoGridAdapter(this, photoPaths);
        gridView_photo.setAdapter(photoAdapter);
        videoAdapter = new VideoPhotoAdapter(this, videoList);
        gridView_video.setAdapter(videoAdapter);
        // personInfo and its user must be present in the intent, because the user's id and
        // nickname are read right away.
        personInfo= (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        taskId=getIntent().getStringExtra("id");
        userId= personInfo.getUser().getId();
        tv_name.setText("执行人: " + personInfo.getUser().getNickname());
        //初始化设置任务的工序
        workAdapter = new WorkContentAdapter(this,taskId, personInfo.getUser().getId(), personInfo.getUser().getWorkCategory(), workItems);

        list_view.setAdapter(workAdapter);
        // Bound to layout_player and image_player; uploadVoice gives it the local PCM path once
        // the upload succeeds.
        voicePlayer=new VoicePlayer(this,layout_player,image_player);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(AddWorkActivity.this);
            }

            @Override
            public void onDeleteClick(String string) {
                // Removing a photo frees a slot, so the "fooot" entry is restored if a full grid
                // of three had dropped it.
                photoPaths.remove(string);
                if (!photoPaths.contains("fooot")) photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }
        });
        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            // Handles the label picked in the source picker. "本地" (local file) and "拍摄" (record)
            // both count as local video and are refused once any entry has a localUrl; "视频列表"
            // opens the online list with request code 200.
            private void onSourceSelected(String key, String value) {
                if (value.equals("本地") || value.equals("拍摄")) {
                    for (int i = 0; i < videoList.size(); i++) {
                        if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                            ToastUtils.show("本地视频最多可选择一个");
                            return;
                        }
                    }
                    if (value.equals("本地"))
                        if (new PermissionRequester(AddWorkActivity.this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                            } catch (ActivityNotFoundException e) {

                            }
                        } else {
                            DialogUtils.getInstance().showChoiceDialog(AddWorkActivity.this, "申请相机与文件读写权限", "方便您从手机本地相册中选择已拍摄的工地照片、身份证、个人头像等内容，快速上传至 APP 内的项目管理、身份认证或个人中心模块", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only index 1 goes on to request the permission; any other
                                    // choice just closes the dialog.
                                    if (i == 1) {
                                        new PermissionRequester(AddWorkActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                try {
                                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                    intent.setType("video/*");
                                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                    startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                                                } catch (ActivityNotFoundException e) {
                                                }
                                            } else {
                                                ToastUtils.show("请开启文件读取权限");
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    else if (value.equals("拍摄")) {
                        // Recording opens RecorderVideoNewActivity with a duration extra of 180000
                        // ms (three minutes) and returns with request code 1007. Without camera
                        // permission, the same explain-then-request flow runs.
                        if (new PermissionRequester(AddWorkActivity.this).isGranted(Manifest.permission.CAMERA)) {
                            try {
                                Intent intent = new Intent();
                                intent.setClass(AddWorkActivity.this, RecorderVideoNewActivity.class);
                                //做限制
                                intent.putExtra("duration", 180000);
                                intent.putExtra("limit", 16);
                                startActivityForResult(intent, 1007);
                            } catch (ActivityNotFoundException e) {
                            }
                        } else {
                            DialogUtils.getInstance().showChoiceDialog(AddWorkActivity.this, "申请拍照权限", "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == 1) {
                                        new PermissionRequester(AddWorkActivity.this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                try {
                                                    Intent intent = new Intent();
                                                    intent.setClass(AddWorkActivity.this, RecorderVideoNewActivity.class);
                                                    //做限制
                                                    intent.putExtra("duration", 180000);
                                                    intent.putExtra("limit", 16);
                                                    startActivityForResult(intent, 1007);
                                                } catch (ActivityNotFoundException e) {

                                                }
                                            } else {
                                                ToastUtils.show("请开启拍照权限");
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                } else if (value.equals("视频列表")) {
                    //跳转到选择线上视频页面
                    ActivityUtils.startActivityForResult(AddWorkActivity.this, WorkVideoOnlineActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent1) {
                            // Passes the whole current videoList, including the id-0 add entry, to
                            // the online picker; the handler for result code 200 removes id-0
                            // entries again.
                            String ids = "";
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getId() != 0) {
                                    ids = ids + videoList.get(i).getId() + ",";
                                }
                            }
                            intent1.putExtra("data", (Serializable) videoList);
                        }
                    });

                }
            }

            @Override
            public void onAddClick() {
                // The picker callback forwards the chosen source label to onSourceSelected.
                PickerDialogHelper.getInstance().showMediaSourcePicker(AddWorkActivity.this, AddWorkActivity.this.getWindow().getDecorView(), (type, source) -> onSourceSelected(type, source));
            }

            @Override
            public void onVideoClick(String videoPath) {
                // The preview screen receives the tapped video's path under "path".
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", videoPath);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // After a removal, the add entry comes back when the last entry is a real video.
                // For example, [v1, v2, v3] minus v2 becomes [v1, v3, add]; if the add entry is
                // already last, nothing is added.
                videoList.remove(position);
                if (videoList.size() > 0 && videoList.get(videoList.size() - 1).getId() != 0) {
                    videoList.add(addVideoItem);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        // Saved rows are loaded only after the adapters exist, because the callback notifies
        // workAdapter.
        loadWorkTasks();
    }

    /**
     * 展示录音界面
     */
    protected void showVoiceRecording() {
        // Hides the submit button while the recording overlay is visible; both recorder callbacks
        // show it again.
        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }


    /**
     * Asks for confirmation of a quantity above the daily ration and calls submitWork only on
     * confirm.
     */
    private void confirmOverTask() {
        DialogUtils.getInstance().showConfirmDialog(this, "任务量大于日定量是否设置?", "取消", "确认", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitWork();
            }
        });
    }


    /**
     * 加载工序信息添加
     */
    private void loadWorkTasks() {
        showLoading();
        ProjectApi.loadPersonInfo(taskId, userId, new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean projectPersonInfoBean) {
                // A saved task id of 0 means nothing was set before, so no rows are added.
                // Otherwise each saved task becomes a pre-selected row with its procedure,
                // quantity, ration, price, limit and room fields copied, appended to workItems.
                // The loading dialog is dismissed on both paths.
                if (projectPersonInfoBean.getprojectConstructionUserWorkTask().getId() != 0) {
                    for (int i = 0; i < projectPersonInfoBean.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
                        TaskListBean taskBean =    projectPersonInfoBean.getprojectConstructionUserWorkTask().getTaskList().get(i);
                        WorkProcedureBean.ListBean bean=new WorkProcedureBean.ListBean();
                        bean.setSetect(true);
                        bean.setId(taskBean.getId());
                        bean.setUnit(taskBean.getUnit());
                        bean.setTitle(taskBean.getWorkContent());
                        bean.setCompleteAmount(taskBean.getWorkload());
                        bean.setRation(taskBean.getRation());
                        bean.setPrice(taskBean.getPrice()+"");
                        AddWorkBean addWorkBean=new AddWorkBean();
                        addWorkBean.setHouseName(taskBean.getHouseName());
                        addWorkBean.setHouseId(taskBean.getHouseId());
                        addWorkBean.setFloorId(taskBean.getFloorId());
                        addWorkBean.setFloorNumId(taskBean.getFloorNumId());
                        addWorkBean.setFloorName(taskBean.getFloorName());
                        addWorkBean.setFloorNumName(taskBean.getFloorNumName());
                        bean.setConstructNum(taskBean.getConstructNum());
                        bean.setWorkloadLimit(taskBean.getWorkloadLimit());
                        addWorkBean.setList(bean);
                        workItems.add(addWorkBean);
                    }
                    workAdapter.notifyDataSetChanged();
                }
                dialogDismiss();
            }

            @Override
            public void onError(int i, String error) {
                dialogDismiss();
            }
        });

    }

    /**
     *  添加一道工序进来
     */
    private void addWorkItem(Object o) throws Exception {
        // Adds a row with a blank ListBean, so getList is never null for new rows. This works
        // while there are fewer than 10 rows; the 11th tap only shows a toast.
        if (workItems.size() < 10) {
            WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();
            AddWorkBean workBean = new AddWorkBean();
            workBean.setList(bean);
            workItems.add(workBean);
            workAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("最多添加10道工序");
        }
    }


    private void clearVoice(Object o) throws Exception {
        // Drops the attached voice note. submitWork will then send empty voice fields, and the mic
        // button replaces the player.
        voiceUrl = "";
        voiceDuration = "";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();
    }

    /**
     * 检查完整性
     */
    private void submitWorkCheck(Object o) throws Exception {
        // Checks the rows in order and stops at the first problem: no procedure (null or id 0), no
        // room (floorId 0), an empty quantity, or a quantity that parses to zero. For example,
        // "0.00" fails the last check.
        for (int i = 0; i < workItems.size(); i++) {
            WorkProcedureBean.ListBean workProcedureBean = workItems.get(i).getList();
            if (workProcedureBean == null) {
                ToastUtils.show("请选择工序");
                return;
            }
            if (workProcedureBean.getId()==0) {
                ToastUtils.show("请选择工序");
                return;
            }
            if(workItems.get(i).getFloorId()==0){
                ToastUtils.show("请选择房间");
                return;
            }
            if(workProcedureBean.getCompleteAmount().isEmpty()){
                ToastUtils.show("工序数量不能为空");
                return;
            }
            if(!workProcedureBean.getCompleteAmount().isEmpty()&&Double.valueOf(workProcedureBean.getCompleteAmount())==0){
                ToastUtils.show("工序数量不能为0");
                return;
            }
        }
        // An empty row list is refused, even though the loop above has nothing to check.
        if (workItems.size()>0) {
            submitWork();//向服务器发送请求
        }else{
              ToastUtils.show("请添加工序");
        }
    }

    private void requestRecordPermission(Object o) throws Exception {
        // The RECORD_AUDIO result goes to startVoiceRecording, which records only when the
        // permission is granted.
        new PermissionRequester(AddWorkActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> startVoiceRecording(aBoolean));
    }

    private void startVoiceRecording(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Recordings are written as timestamped .pcm files under the external cache; the
            // directory is created first so the recorder has somewhere to write.
            String path = getExternalCacheDir() + "/audiokaka/pcm/";
            File outFile = new File(path);
            if (!outFile.exists()) {
                outFile.mkdirs();//创建目录
            }
            showVoiceRecording();
            // Works only because initView set voice_record, an animation drawable, as the mic
            // background.
            AnimationDrawable micAnimation = (AnimationDrawable) mic_image.getBackground();
            //开始动画
            micAnimation.start();
            // Recorder callbacks switch to the UI thread with runOnUiThread before touching views.
            // On completion, the length is shown as the duration followed by a double-quote mark
            // and the PCM file is uploaded; on error, the user is asked to record again.
            AudioRecorder.getInstance().startRecord(path + System.currentTimeMillis() + ".pcm", new AudioRecorder.RecordCallback() {
                @Override
                public void onRecordComplete(String pcmPath, long duration) {//录制完成
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_length.setText(duration + "\"");
                            uploadVoice(pcmPath, duration + "");
                            micAnimation.stop();
                            layout_voice.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onRecordError() {//录音失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogDismiss();
                            micAnimation.stop();
                            ToastUtils.show("重新录制");
                            tv_submit.setVisibility(View.VISIBLE);
                            layout_voice.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            ToastUtils.show("请开启麦克风权限");
        }
    }

    /**
     * 向服务器发送请求
     */
    private void submitWork() {
        showLoading();
        // Each URL is followed by a comma, so two photos give "url1,url2,". Only videos with a
        // non-zero id are included, and each entry in videos pairs with the cover at the same
        // position in videoUrls.
        String videos = "";
        String videoUrls = "";
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() != 0) {
                videos = videos + videoList.get(i).getUrl() + ",";
                videoUrls = videoUrls + videoList.get(i).getCoverUrl() + ",";
            }
        }
        String photos="";
        for (int i = 0; i <photoPaths.size(); i++) {
            if(!photoPaths.get(i).equals("fooot")){
                photos=photos+photoPaths.get(i)+",";
            }
        }
        // Each row becomes one JSON object; the room ids come from AddWorkBean and everything else
        // comes from its ListBean.
        JsonArray taskArray = new JsonArray();
        for (int i = 0; i < workItems.size(); i++) {
            JsonObject taskJson = new JsonObject();
            WorkProcedureBean.ListBean list = workItems.get(i).getList();
            taskJson.addProperty("workload", list.getCompleteAmount());
            taskJson.addProperty("ration", list.getRation());
            taskJson.addProperty("workContent", list.getTitle());
            taskJson.addProperty("unit", list.getUnit());
            taskJson.addProperty("id", list.getId());
            taskJson.addProperty("price", list.getPrice());
            taskJson.addProperty("constructNum", list.getConstructNum());
            taskJson.addProperty("floorId", workItems.get(i).getFloorId());
            taskJson.addProperty("floorNumId", workItems.get(i).getFloorNumId());
            taskJson.addProperty("houseId", workItems.get(i).getHouseId());
            taskArray.add(taskJson);
        }
        // On success the loading dialog stays up, because notifyWorkAdded shows its own and closes
        // the screen. On error only the dialog is dismissed, which leaves the form as it was.
        ProjectApi.submitDailyWork(personInfo.getDate(), taskId, userId,
                taskArray.toString(),voiceUrl, voiceDuration, photos, videos, videoUrls,edit_mark.getText().toString(),
                new HttpCallback<HttpResult>() {

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // The admin id is the logged-in user's id from preferences, turned into a
                        // string.
                        notifyWorkAdded("" + PreferenceUtils.getInt(R.string.key_userId), userId,personInfo.getUser().getNickname());
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * 添加好友并发送任务设置消息
     */
    private void notifyWorkAdded(String adminId, String userId,String workername) {
        // After addFriend succeeds, a text IM message addressed to the worker's phone is sent and
        // saved locally; it carries the work-set attribute, the sender's name and the worker's
        // name. Either way the screen finishes with result 100, so a failed friend request only
        // skips the message.
        showLoading();
        ContractRequests.addFriend(adminId, userId, new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean contactBean) {
                EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_work_value),
                        personInfo.getUser().getPhone());
                message.setAttribute(getString(R.string.im_key_work_set), getString(R.string.im_key_work_value));
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", workername);
                EMClient.getInstance().chatManager().sendMessage(message);
                AppContext.getInstance().saveMessage(message);
                dialogDismiss();
                setResult(100);
                finish();
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
                setResult(100);
                finish();
            }
        });
    }


    /**
     * 上传照片
     */
    private void uploadPhoto(String localPath) {
        showLoading();
        // The image is compressed and saved as a copy before upload, so the copy is what gets
        // uploaded, not the original file.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(localPath, 1024)),
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        dialogDismiss();
                        LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                        // Each upload replaces the "fooot" entry with the new URL and re-appends
                        // it while the list holds at most two items: [fooot] → [u1, fooot] → [u1,
                        // u2, fooot] → [u1, u2, u3]. Three photos therefore fill the grid.
                        photoPaths.remove("fooot");
                        photoPaths.add(upLoadBean.getFileURL());
                        if (photoPaths.size() <= 2) {
                            photoPaths.add("fooot");
                        }
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * Second step of a video upload: uploads the cover PNG, then swaps the add entry for a new
     * entry with the video URL, localUrl "local", the cover URL and id -1. As with photos, the add
     * entry returns only while the list has at most two items, which caps it at three videos. The
     * shared dialog is closed on either outcome.
     */
    private void addVideoWithCover(String videoPath, String imge) {
        UploadRequests.uploadCoverImage(imge,
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        // 取消对话框
                        uploadProgressDialog.setProgress("");
                        uploadProgressDialog.dismiss();
                        videoList.remove(addVideoItem);
                        VideoUrlBean video_item=new VideoUrlBean();
                        video_item.setUrl(videoPath);
                        video_item.setLocalUrl("local");
                        video_item.setCoverUrl(upLoadBean.getFileURL());
                        video_item.setId(-1);//当前本地已经上传过的视频添加 -1 做标记
                        videoList.add(video_item);
                        if (videoList.size() <= 2) {
                            videoList.add(addVideoItem);
                        }
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {
                        uploadProgressDialog.dismiss();
                        uploadProgressDialog.setProgress("");
                    }
                });
    }

    /**
     * 上传视频
     */
    final void uploadVideo(String locPath) {
        // Both callers show the dialog first through showCompressDialog, either directly or via
        // compressVideo, so here it is normally only relabelled.
        if (uploadProgressDialog == null) {
            uploadProgressDialog = new LoadingDialog(this);
            uploadProgressDialog.setCancelable(false);
            uploadProgressDialog.showLoading();
            uploadProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean compressing = isCompressing;
                }
            });
        }
        uploadProgressDialog.setProgress("上传中");
        // A full-screen-kind thumbnail is saved as a timestamped PNG in the external cache to
        // serve as the cover. If that fails, a toast is shown and the upload still goes ahead.
        File file = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            Bitmap thumbImage = ThumbnailUtils.createVideoThumbnail(locPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            thumbImage.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            LogUtils.debug("zw==photo", file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("封面获取失败");
            if (!file.exists()) {
                file.mkdir();
            }
        }

        // The video file uploads first, and addVideoWithCover then handles the cover and closes
        // the dialog. On error, the dialog is cleared and dismissed here.
        UploadRequests.uploadVideos(locPath,
                new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        LogUtils.debug("zw==video", upLoadBean.getFileURL());
                        addVideoWithCover(upLoadBean.getFileURL(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(int i, String s) {
                        uploadProgressDialog.setProgress("");
                        uploadProgressDialog.dismiss();
                    }
                });
    }


    private void uploadVoice(String path, String time) {
        showLoading();
        UploadRequests.uploadVoice(path,
                new HttpCallback<UpLoadBean>() {

                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        dialogDismiss();
                        // voiceUrl, voiceDuration and the player are set only after a successful
                        // upload. On error nothing is stored, so the form keeps its earlier voice
                        // state.
                        voiceUrl = upLoadBean.getFileURL();
                        voiceDuration = time;
                        voicePlayer.setVoicePath(path);
                        LogUtils.debug("zw==voice", upLoadBean.getFileURL());
                        image_voice.setVisibility(View.GONE);
                        layout_player.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });
    }

    private void compressVideo(Uri uri) {
        showCompressDialog();
        // Storing the output path as the tv_submit tag lets ProgressUiUpdater check whether a
        // finishing task is still the latest one, because a newer compressVideo call overwrites
        // the tag. The retriever is handed to the worker thread, which releases it.
        isCompressing = true;
        String videoCompressFile = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(videoCompressFile);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        new Thread(new VideoCompressTask(this, mediaMetadataRetriever, uri, videoCompressFile)).start();

    }

    /**
     * Creates the dialog on first use; later calls clear its text and show it again.
     */
    private void showCompressDialog() {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = new LoadingDialog(this);
            uploadProgressDialog.setCancelable(false);
            uploadProgressDialog.showLoading();
            uploadProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean compressing = isCompressing;
                }
            });
        } else {
            uploadProgressDialog.setProgress("");
            uploadProgressDialog.showLoading();
        }
    }

    private void confirmCancelCompress() {
        DialogUtils.getInstance().showChoiceDialog(this, "", "视频正在压缩,取消后需重新上传?", "确定", "取消", false, new DialogUtils.PermissionCallback() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Choice 0 reopens the dialog only while compression is running. Choice 1 marks
                // the compression as cancelled, so its finished output is not uploaded, and closes
                // the dialog.
                if (i == 0 && isCompressing) {//继续压缩
                    showCompressDialog();
                } else if (i == 1) {//取消压缩
                    isCompressCancelled = true;
                    uploadProgressDialog.dismiss();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image-picker results are recognised by result code, and only the first picked image is
        // uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 106) {//视频本地
            if (data != null) {
                Uri uri = data.getData();
                // Videos shorter than 15000 ms (15 s) are rejected, and an unreadable file returns
                // silently. The player is released in finally on every path.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(this, uri);
                    player.prepare();
                    int duration = player.getDuration();
                    if (duration < 15000) {
                        ToastUtils.show("视频不能小于15秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    player.release();
                }
                String path = "";
                // On API levels above 24 the path comes from getFileFromUri, with getPathFromUri used when
                // that yields an empty path.
                if (Build.VERSION.SDK_INT > 24) {
                    File file1 = FileUtils.getFileFromUri(uri, this);
                    path = file1.getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    path = FileUtils.getPathFromUri(this, uri);
                }

                new File(path);

                // Only a file that passes VideoUtils.isValidVideoFile(path, 1.0) is compressed;
                // compression reads from the original uri, not from the resolved path.
                if (VideoUtils.isValidVideoFile(path, 1.0)) {
                    compressVideo(uri);
                }
            }
        } else if (requestCode == 1007) {
            if (data != null) {
                // A recorded video whose returned path exists is uploaded directly, without
                // compression.
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    File videoFile = new File(path);
                    if (videoFile.exists()) {
                        showCompressDialog();
                        uploadVideo(path);
                    }
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {//回调选择本地云视频
            // The online picker returns the whole selection, which replaces videoList. Id-0
            // entries are dropped, and the add entry is appended while at most two videos remain.
            videoList.clear();
            List<VideoUrlBean> list=(List<VideoUrlBean>)data.getSerializableExtra("data");
            videoList.addAll(list);
            for (int i = 0; i < videoList.size(); i++) {
                if(videoList.get(i).getId()==0){
                    videoList.remove(i);
                }
            }
            if (videoList.size() <= 2) {
                videoList.add(addVideoItem);
            }
            videoAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == 100) {
            // Applies the procedure chosen for the row at "position" (0 if absent): the first
            // returned item becomes the row's ListBean, and its quantity starts at the ration
            // value.
            int position = data.getIntExtra("position", 0);
            List<WorkProcedureBean.ListBean> list = (List<WorkProcedureBean.ListBean>) data.getSerializableExtra("data");
            workItems.get(position).setList(list.get(0));
            workItems.get(position).getList().setCompleteAmount(workItems.get(position).getList().getRation());//默认等于完成量
            workAdapter.notifyDataSetChanged();
        } else if (requestCode == 101 && resultCode == 200) {
            int position = data.getIntExtra("position", 0);
            String floor = data.getStringExtra("floorId");
            String floorNum = data.getStringExtra("floorNumId");
            String floorName=data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            String houseName = data.getStringExtra("houseName");
            String houseId = data.getStringExtra("houseId");
            // Room ids arrive as strings and must hold numbers for Integer.parseInt. Picking a
            // room resets the row's procedure to a blank ListBean, so the procedure has to be
            // chosen again.
            workItems.get(position).setFloorId(Integer.parseInt(floor));
            workItems.get(position).setFloorNumId(Integer.parseInt(floorNum));
            workItems.get(position).setHouseId(Integer.parseInt(houseId));
            workItems.get( position).setHouseName(houseName);
            workItems.get(position).setFloorName(floorName);
            workItems.get(position).setFloorNumName(floorNumName);
            WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();
            workItems.get(position).setList(bean);
            workAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels any recording in progress and stops playback before the activity is torn down.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen calls ProjectApi and UploadRequests directly, so no presenter is created.
        return null;
    }

}
