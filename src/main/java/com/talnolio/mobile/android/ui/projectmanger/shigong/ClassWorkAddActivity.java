/*
 * Lets a manager set one worker's group tasks for a day: procedure rows, each tied to a room, plus
 * an optional voice note, photos, videos and a remark, all sent in one submitDailyRecord call.
 * Photos and the voice note are uploaded as soon as they are added, so at submit time imageList
 * and voiceUrl already hold server URLs and uploadWork only joins them. Picker and editor screens
 * report back through onActivityResult by request code, which updates the shared lists before the
 * adapters are refreshed. A video picked from the device is compressed on a background thread by
 * VideoCompressTask, whose progress passes through VideoCompressProgressListener and
 * CompressProgressUpdater on the UI thread until ResetCompressFlagTask starts the upload. After a
 * successful submit, sendWorkMessage adds the worker as a contact, sends an IM notice and closes
 * the screen with result 100.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import core.permission.request.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.talnolio.mobile.android.bean.WorkFileInfoBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.AudioRecorder;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.VoicePlayer;
import com.talnolio.mobile.android.utils.LoadingDialog;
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
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

@NavigationBarConfig(
        titleText = "组任务设置",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row
)
public class ClassWorkAddActivity extends BaseActivity{

    @BindView(R.id.tv_submit) TextView tv_submit;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.image_voice) ImageView image_voice;
    @BindView(R.id.image_delete) ImageView image_delete;
    @BindView(R.id.layout_voice) RelativeLayout layout_voice;
    @BindView(R.id.layout_player) LinearLayout layout_player;
    @BindView(R.id.tv_voice) TextView tv_voice;
    @BindView(R.id.mic_image) ImageView mic_image;
    @BindView(R.id.tv_length) TextView tv_length;
    @BindView(R.id.image_player) ImageView image_player;
    @BindView(R.id.gridView_photo) GridView gridView_photo;
    @BindView(R.id.layout_add) LinearLayout layoutAdd;
    @BindView(R.id.navigationBar) NavigationBar navigationbar;
    @BindView(R.id.list_view) MyListView list_view;
    @BindView(R.id.layout1) CardView layout1;
    @BindView(R.id.edit_num1) DecimalEditText editNum1;
    @BindView(R.id.work_title1) TextView workTitle1;
    @BindView(R.id.tv_normal1) TextView tvNormal1;
    @BindView(R.id.tv_unit1) TextView tvUnit1;
    @BindView(R.id.image_delete1) ImageView imageDelete1;
    @BindView(R.id.gridView_video) GridView gridView_video;
    @BindView(R.id.edit_mark)EditText edit_mark;

    /**
     * imageList holds uploaded photo URLs plus the "fooot" marker entry, which is kept at the end
     * while another photo fits and is skipped by uploadWork.
     */
    private PhotoGridAdapter photoAdapter;
    private List<String> imageList = new ArrayList<>();

    /**
     * Server URL and display length of the voice note, set by uploadVoice or loadWorkFile and
     * cleared to empty strings by deleteVoice; uploadWork sends them as they are, so both are
     * still null if no voice was ever recorded or loaded.
     */
    String voiceUrl,voiceLength;
    private WorkContentAdapter procedureAdapter;
    private VoicePlayer voicePlayer;
    /**
     * One AddWorkBean per procedure row: the room ids sit on the AddWorkBean and the chosen
     * procedure on its nested ListBean. The same list object is handed to WorkContentAdapter, and
     * each change here is followed by notifyDataSetChanged.
     */
    private List<AddWorkBean> workList = new ArrayList<>();
    private ProjectPersonInfoBean personInfo;
    /**
     * taskId comes from the "id" extra and userId from the worker in personInfo; both go into
     * submitDailyRecord and userId is also the chat target.
     */
    private String taskId,userId;



    private VideoPhotoAdapter videoAdapter;
    /**
     * An entry with id 0 is the add tile (addVideoPlaceholder); videos added by this screen get id
     * -1, and only entries with a non-zero id are sent on submit.
     */
    private List<VideoUrlBean> videoList = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // Each bound view routes its clicks to one handler; tapping tv_voice calls stopRecord on
        // the same AudioRecorder singleton that startRecording started.
        RxClickUtils.bindClicks(o->addWorkItem(o),layoutAdd);
        RxClickUtils.bindClicks(o->deleteVoice(o),image_delete);
        RxClickUtils.bindClicks(o->submitWork(o),tv_submit);
        RxClickUtils.bindClicks(o->requestRecordPermission(o),image_voice);
        RxClickUtils.bindClicks(o-> AudioRecorder.getInstance().stopRecord(),tv_voice);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_work);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The launching intent must carry a ProjectPersonInfoBean under "bean": userId, the
        // adapter, the executor label, the submit date and loadWorkFile's team task id are all
        // read from it.
        personInfo=(ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        taskId=getIntent().getStringExtra("id");
        userId=personInfo.getUser().getId();

        procedureAdapter=new WorkContentAdapter(this,taskId,personInfo.getUser().getId(),personInfo.getUser().getWorkCategory(),workList);


        // Edit mode (extra "edit" equal to 1) hides submit, fetches the saved media with
        // loadWorkFile and rebuilds one selected row per saved task with its amount, ration, price
        // as text and room ids, so the list shows the existing assignment.
        if (getIntent().getIntExtra("edit",0)==1){
            tv_submit.setVisibility(View.GONE);
            loadWorkFile();

            for (int i = 0; i <personInfo.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
                TaskListBean listBean = personInfo.getprojectConstructionUserWorkTask().getTaskList().get(i);
                WorkProcedureBean.ListBean bean=new WorkProcedureBean.ListBean();
                bean.setSetect(true);
                bean.setId(listBean.getId());
                bean.setUnit(listBean.getUnit());
                bean.setTitle(listBean.getWorkContent());
                bean.setCompleteAmount(listBean.getWorkload());
                bean.setRation(listBean.getRation());
                bean.setPrice(""+listBean.getPrice());
                AddWorkBean addWorkBean=new AddWorkBean();
                addWorkBean.setHouseName(listBean.getHouseName());
                addWorkBean.setHouseId(listBean.getHouseId());
                addWorkBean.setFloorId(listBean.getFloorId());
                addWorkBean.setFloorNumId(listBean.getFloorNumId());
                addWorkBean.setFloorName(listBean.getFloorName());
                addWorkBean.setFloorNumName(listBean.getFloorNumName());
                bean.setConstructNum(listBean.getConstructNum());
                bean.setWorkloadLimit(listBean.getWorkloadLimit());
                addWorkBean.setList(bean);
                workList.add(addWorkBean);
            }
            procedureAdapter.notifyDataSetChanged();
        }


        // The background must be the voice_record animation before startRecording casts it to
        // AnimationDrawable.
        mic_image.setBackgroundResource(R.drawable.voice_record);
        // The photo list starts with only the marker entry and no real photos.
        imageList.add("fooot");

        // The shared add tile gets id 0, the value every other method uses to tell it apart from
        // real videos.
        addVideoPlaceholder = new VideoUrlBean();
        addVideoPlaceholder.setId(0);
        videoList.add(addVideoPlaceholder);

        photoAdapter = new PhotoGridAdapter(ClassWorkAddActivity.this,imageList);
        gridView_photo.setAdapter(photoAdapter);

        videoAdapter = new VideoPhotoAdapter(this, videoList);
        gridView_video.setAdapter(videoAdapter);

        tv_name.setText("执行人: "+personInfo.getUser().getNickname());
        list_view.setAdapter(procedureAdapter);

        voicePlayer = new VoicePlayer(this,layout_player,image_player);

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ClassWorkAddActivity.this);
            }

            @Override
            public void onDeleteClick(String b) {
                // Removes the first entry equal to that URL and appends the marker if it is
                // missing, e.g. [a, b, c] with b deleted becomes [a, c, marker].
                imageList.remove(b);
                if (!imageList.contains("fooot")) {
                    imageList.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            @Override
            public void onAddClick() {
                // The picker returns the chosen option as value; "本地" and "拍摄" both add a file
                // from this device and share the check below, while "视频列表" opens the online list
                // instead.
                PickerDialogHelper.getInstance().showMediaSourcePicker(ClassWorkAddActivity.this, ClassWorkAddActivity.this.getWindow().getDecorView(), (key, value) -> {
                    if (value.equals("本地") || value.equals("拍摄")) {

                        // Any entry with a non-empty local URL blocks both device options;
                        // addVideoWithCover sets that field, so after one compressed or recorded
                        // upload another is refused until that entry is deleted.
                        for (int i = 0; i < videoList.size(); i++) {
                            if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                                ToastUtils.show("本地视频最多可选择一个");
                                return;
                            }
                        }

                        if (value.equals("本地")) {
                            new PermissionRequester(ClassWorkAddActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::pickLocalVideo);
                        } else if (value.equals("拍摄")){
                            new PermissionRequester(ClassWorkAddActivity.this).request(Manifest.permission.CAMERA).subscribe(this::recordVideo);
                        } else if (value.equals("视频列表")) {

                        }
                    } else if (value.equals("视频列表")) {
                        // Opens WorkVideoOnlineActivity with request code 200, passing the current
                        // videoList, add tile included, under "data"; the returned list replaces
                        // it in onActivityResult.
                        ActivityUtils.startActivityForResult(ClassWorkAddActivity.this,
                                WorkVideoOnlineActivity.class, 200,
                                new ActivityUtils.ActivityResultCallback() {
                                    @Override
                                    public void fillIntent(Intent intent) {
                                        String urlId = "";
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (videoList.get(i).getId() != 0) {
                                                urlId += videoList.get(i).getId() + ",";
                                            }
                                        }
                                        intent.putExtra("data", (Serializable) videoList);
                                    }
                                });
                    }
                });
            }

            @Override
            public void onVideoClick(String url) {
                // Plays a tapped video by passing its URL to VideoScanActivity as the "path"
                // extra.
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", url);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes by adapter position, then appends the add tile only if the new last
                // entry is a real video, e.g. [v1, v2, v3] with v2 deleted becomes [v1, v3, tile];
                // when the tile is already last nothing is added.
                videoList.remove(position);
                if (videoList.size() > 0 && videoList.get(videoList.size() - 1).getId() != 0) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @SuppressLint("CheckResult")
            private void pickLocalVideo(Boolean granted) throws Exception {
                if (granted) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(
                                intent, "选择一个要上传的文件"), 106);
                    } catch (ActivityNotFoundException ex) {
                        return;
                    }
                } else {
                    ToastUtils.show("请开启文件读写权限");
                }
            }

            @SuppressLint("CheckResult")
            private void recordVideo(Boolean grant) throws Exception {
                if (grant) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(ClassWorkAddActivity.this, RecorderVideoNewActivity.class);
                        intent.putExtra("duration", 3 * 60 * 1000);
                        intent.putExtra("limit", 16);
                        startActivityForResult(intent, 1007);
                    } catch (ActivityNotFoundException ex) {
                        return;
                    }
                } else {
                    ToastUtils.show("请开启相机权限");
                }
            }
        });
    }

    /**
     * Hides submit and shows the recording panel while a voice note is captured; both record
     * callbacks restore them.
     */
    protected void showVoiceLayout(){
        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }



    @SuppressLint("CheckResult")
    private void addWorkItem(Object o) throws Exception {
        // Appends an empty row, refusing with a toast once ten rows exist, so this button never
        // grows the list past ten.
        if (workList.size()<10){
            WorkProcedureBean.ListBean bean=new WorkProcedureBean.ListBean();
            AddWorkBean addWorkBean=new AddWorkBean();
            addWorkBean.setList(bean);
            workList.add(addWorkBean);
            procedureAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.show("最多添加10道工序");
        }
    }



    /**
     * Drops the current voice note so uploadWork sends empty strings, shows the record button
     * again and stops any playback.
     */
    private void deleteVoice(Object o) throws Exception {
        voiceUrl="";
        voiceLength="";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();
    }

    @SuppressLint("CheckResult")
    private void submitWork(Object o) throws Exception {

        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).getList()==null || workList.get(i).getList().getId()==0){
                ToastUtils.show("请选择工序");
                return;
            }
            if (workList.get(i).getFloorId()==0){
                ToastUtils.show("请选择房间");
                return;
            }
            if (workList.get(i).getList().getCompleteAmount().isEmpty()){
                ToastUtils.show("工序数量不能为空");
                return;
            }
            if (!workList.get(i).getList().getCompleteAmount().isEmpty() && Double.valueOf(workList.get(i).getList().getCompleteAmount())==00){
                ToastUtils.show("工序数量不能为0");
                return;
            }

        }
        if (workList.size()>0){
            uploadWork();
        }else {
            ToastUtils.show("请添加工序");
        }
    }

    @SuppressLint("CheckResult")
    private void requestRecordPermission(Object o) throws Exception {
        // Requests RECORD_AUDIO and passes the grant result to startRecording.
        new PermissionRequester(ClassWorkAddActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(this::startRecording);
    }

    @SuppressLint("CheckResult")
    private void startRecording(Boolean granted) throws Exception {
        if (granted) {
            // Recordings go to audiokaka/pcm/ under the external cache directory, created on first
            // use, each file named <current millis>.pcm.
            String folder = getExternalCacheDir() + "/audiokaka/pcm/";
            File audioFile = new File(folder);
            if (!audioFile.exists()) {
                audioFile.mkdirs();
            }

            showVoiceLayout();

            // Uses the animation set in initView; it runs until either record callback stops it.
            AnimationDrawable voiceAnim = (AnimationDrawable) mic_image.getBackground();
            voiceAnim.start();

            AudioRecorder.getInstance().startRecord(folder + System.currentTimeMillis() + ".pcm", new AudioRecorder.RecordCallback() {
                @Override
                public void onRecordComplete(String url,long length) {
                    // Both callbacks post their work with runOnUiThread before touching views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_submit.setVisibility(View.VISIBLE);
                            // The length is shown with a trailing double quote, e.g. 12 shows as
                            // 12", and the local file is handed to uploadVoice with the length as
                            // text.
                            tv_length.setText(""+length+'"');
                            uploadVoice(url,""+length);
                            voiceAnim.stop();
                            layout_voice.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onRecordError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a recording error the panel closes and submit returns, and the
                            // voice fields keep whatever they held before.
                            dialogDismiss();
                            voiceAnim.stop();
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
     * Joins media URLs into strings where each URL is followed by a comma, e.g. two photos give
     * "u1,u2," and none give an empty string; the photo marker and the id-0 video tile are
     * skipped.
     */
    private void uploadWork(){
        showLoading();

        String video_urls="",video_imag_urls="";
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId()!=0){
                video_urls+=videoList.get(i).getUrl()+",";
                video_imag_urls+=videoList.get(i).getCoverUrl() + ",";
            }
        }

        String url="";
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).equals("fooot")){
                url+=imageList.get(i)+",";
            }
        }
        // Each row becomes one JSON object that combines procedure fields from the ListBean with
        // room ids from the AddWorkBean; the whole array is sent as its string form.
        JsonArray workArray = new JsonArray();
        for (int i = 0; i < workList.size(); i++) {
            JsonObject o = new JsonObject();
            WorkProcedureBean.ListBean item = workList.get(i).getList();
            o.addProperty("workload", item.getCompleteAmount());
            o.addProperty("ration", item.getRation());
            o.addProperty("workContent", item.getTitle());
            o.addProperty("unit", item.getUnit());
            o.addProperty("id", item.getId());
            o.addProperty("price", item.getPrice());
            o.addProperty("constructNum", item.getConstructNum());
            o.addProperty("floorId",workList.get(i).getFloorId());
            o.addProperty("floorNumId",workList.get(i).getFloorNumId());
            o.addProperty("houseId",workList.get(i).getHouseId());
            workArray.add(o);
        }


        // Only a successful submit goes on to sendWorkMessage, which opens its own loading dialog;
        // an error just closes the dialog and leaves the form filled for another try.
        ProjectApi.submitDailyRecord(personInfo.getDate(),taskId,userId,workArray.toString(),voiceUrl,voiceLength,
                url,video_urls,video_imag_urls,edit_mark.getText().toString(),new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult data) {
                        // The sender id is the logged-in user's id read from preferences, and the
                        // chat target is the worker.
                        sendWorkMessage(""+ PreferenceUtils.getInt(R.string.key_userId),
                                userId,personInfo.getUser().getNickname());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * Fetches the worker's info again and, when the returned work task id is non-zero, appends one
     * selected row per saved task to workList in the same way as edit mode.
     */
    private void loadTaskList(){
        showLoading();
        ProjectApi.loadPersonInfo(taskId, userId, new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean data) {
                if(data.getprojectConstructionUserWorkTask().getId()!=0){
                    for (int i = 0; i <data.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
                        TaskListBean bean = data.getprojectConstructionUserWorkTask().getTaskList().get(i);
                        WorkProcedureBean.ListBean listBean=new WorkProcedureBean.ListBean();
                        listBean.setSetect(true);
                        listBean.setId(bean.getId());
                        listBean.setUnit(bean.getUnit());
                        listBean.setTitle(bean.getWorkContent());
                        listBean.setCompleteAmount(bean.getWorkload());
                        listBean.setRation(bean.getRation());
                        listBean.setPrice(""+bean.getPrice());
                        AddWorkBean addWorkBean=new AddWorkBean();
                        addWorkBean.setHouseName(bean.getHouseName());
                        addWorkBean.setHouseId(bean.getHouseId());
                        addWorkBean.setFloorId(bean.getFloorId());
                        addWorkBean.setFloorNumId(bean.getFloorNumId());
                        addWorkBean.setFloorName(bean.getFloorName());
                        addWorkBean.setFloorNumName(bean.getFloorNumName());
                        listBean.setConstructNum(bean.getConstructNum());
                        listBean.setWorkloadLimit(bean.getWorkloadLimit());
                        addWorkBean.setList(listBean);
                        workList.add(addWorkBean);
                    }
                    procedureAdapter.notifyDataSetChanged();

                }
                dialogDismiss();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();

            }
        });
    }


    /**
     * Adds the worker as a contact, then sends an IM text addressed to the worker's phone number,
     * tagged with the work attribute and the sender's and worker's names, and stores it locally.
     * Both outcomes set result 100 and finish, so the screen closes even when the contact request
     * fails, but the message is only sent on success.
     */
    private void sendWorkMessage(String userId,String chatId,String chatName) {
        showLoading();
        ContractRequests.addFriend(userId, chatId, new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean data) {
                EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_work_value), personInfo.getUser().getPhone());
                message.setAttribute(getString(R.string.im_key_work_set),getString(R.string.im_key_work_value));
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", chatName);
                EMClient.getInstance().chatManager().sendMessage(message);
                AppContext.getInstance().saveMessage(message);
                dialogDismiss();
                ClassWorkAddActivity.this.setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                setResult(100);
               finish();
            }
        });
    }

    /**
     * Fetches the saved media for personInfo's team task and replaces the photo and video lists
     * with it; the voice player appears only when a voice URL came back.
     */
    private void loadWorkFile(){
        showLoading();
        ProjectApi.loadWorkFileInfo(""+personInfo.getTeamTaskId(), new HttpCallback<WorkFileInfoBean>() {
            @Override
            public void onNext(WorkFileInfoBean data) {
                dialogDismiss();
                if (!TextUtils.isEmpty(data.getVoiceUrl())){
                    image_voice.setVisibility(View.GONE);
                    layout_player.setVisibility(View.VISIBLE);
                    tv_length.setText(data.getLength()+'"');
                    voiceUrl=data.getVoiceUrl();
                    voiceLength=data.getLength();
                    voicePlayer.setVoicePath(data.getVoiceUrl());
                }
                imageList.clear();
                imageList.addAll(data.getImgList());
                // Adds the marker when fewer than three photos came back.
                if (imageList.size() < 3) {
                    imageList.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();

                videoList.clear();
                for (int i = 0; i < data.getVideoList().size(); i++) {
                    VideoUrlBean bean = new VideoUrlBean();
                    bean.setUrl(data.getVideoList().get(i));
                    // Each cover is taken from the same index as its video; when no cover list
                    // comes back, a fixed placeholder string is used so every entry still has a
                    // cover.
                    if (data.getVideoImgList().size()>0){
                        bean.setCoverUrl(data.getVideoImgList().get(i));
                    }else {
                        bean.setCoverUrl("http://www.");
                    }
                    // Id -1 marks a real video, so uploadWork includes it; no local URL is set, so
                    // loaded videos do not count toward the device-video limit.
                    bean.setId(-1);
                    videoList.add(bean);
                }
                // Adds the add tile when fewer than three videos came back.
                if (data.getVideoList().size() < 3) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Compresses the image with BitmapUtils.compressImage(url, 1024), saves it and uploads it; on
     * success the marker is removed, the URL appended and the marker restored only if at most two
     * entries remain, e.g. [a, b, marker] plus c becomes [a, b, c] with no marker.
     */
    private void uploadPhoto(String url) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this,BitmapUtils.compressImage(url,1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==photo",data.getFileURL());

                imageList.remove("fooot");
                imageList.add(data.getFileURL());
                if (imageList.size() <= 2) {
                    imageList.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
               dialogDismiss();
            }
        });
    }

    /**
     * The server URL becomes voiceUrl for submit, while the player keeps the local file path for
     * playback; on failure the voice fields and views stay as they were.
     */
    private void uploadVoice(String url,String length){
        showLoading();
        UploadRequests.uploadVoice(url, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                voiceUrl=data.getFileURL();
                voiceLength=length;
                voicePlayer.setVoicePath(url);
                LogUtils.debug("zw==voice",data.getFileURL());
                image_voice.setVisibility(View.GONE);
                layout_player.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//选择照片
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used.
                String path = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadPhoto(path);
            }
        }else if (requestCode==106) {//选择视频
            if (data != null) {
                Uri uri = data.getData();
                // MediaPlayer is prepared only to read the duration; clips under 15000 ms are
                // rejected, and the finally block releases the player on every path, including
                // both early returns.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this,uri);
                    mediaPlayer.prepare();
                    if (mediaPlayer.getDuration()<15000){
                        ToastUtils.show("视频不能小于15秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mediaPlayer.release();
                }


                String videoPath;
                // Above Android N the path comes from FileUtils.getFileFromUri first, falling back
                // to getPathFromUri when that yields an empty path; older versions use
                // getPathFromUri directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    videoPath = FileUtils.getFileFromUri(uri, this).getPath();
                    if (TextUtils.isEmpty(videoPath)) {
                        videoPath = FileUtils.getPathFromUri(this, uri);
                    }
                } else {
                    videoPath = FileUtils.getPathFromUri(this, uri);
                }

                File videoFile = new File(videoPath);

                // The resolved path serves only this check; compression reads from the uri again.
                if (!VideoUtils.isValidVideoFile(videoPath,1.0)) {
                    return;
                }
                compressVideo(uri);
            }
        }else if (requestCode == 1007) {//录制视频
            if (data != null) {
                String videoUrl = data.getStringExtra("path");
                // A recorded clip skips compression: if the returned file exists it is uploaded
                // with its cover directly.
                if (!TextUtils.isEmpty(videoUrl)) {
                    File file = new File(videoUrl);
                    if (file.exists()) {
                        showCompressDialog();
                        uploadVideoWithCover(videoUrl);
                    }
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {//视频列表返回
            videoList.clear();
            videoList.addAll((List<VideoUrlBean>) data.getSerializableExtra("data"));
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == 0) {
                    videoList.remove(i);
                }
            }
            // After the returned list replaces the old one, the add tile is appended while at most
            // two entries remain.
            if (videoList.size() <= 2) {
                videoList.add(addVideoPlaceholder);
            }
            videoAdapter.notifyDataSetChanged();
        }else if (requestCode==100 && resultCode==100){//工序选择页
            int position=data.getIntExtra("position",0);
            List<WorkProcedureBean.ListBean> list=(List<WorkProcedureBean.ListBean>)data.getSerializableExtra("data");
            // Only the first selected procedure is used for the row at the returned position, and
            // its amount is preset to the procedure's ration value.
            workList.get(position).setList(list.get(0));
            workList.get(position).getList().setCompleteAmount(workList.get(position).getList().getRation());
            procedureAdapter.notifyDataSetChanged();
        }else if (requestCode==101 && resultCode==200){//房间楼层数据

            int position=data.getIntExtra("position",0);
            String floorId = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            String houseName = data.getStringExtra("houseName");
            String houseId = data.getStringExtra("houseId");
            // Room ids arrive as strings and are parsed to ints; the row's procedure is then
            // replaced by an empty ListBean, so after changing the room the user must pick a
            // procedure again before submitWork accepts the row.
            workList.get(position).setFloorId(Integer.parseInt(floorId));
            workList.get(position).setFloorNumId(Integer.parseInt(floorNumId));
            workList.get(position).setHouseId(Integer.parseInt(houseId));
            workList.get(position).setHouseName(houseName);
            workList.get(position).setFloorName(floorName);
            workList.get(position).setFloorNumName(floorNumName);
            WorkProcedureBean.ListBean list=new WorkProcedureBean.ListBean();
            workList.get(position).setList(list);
            procedureAdapter.notifyDataSetChanged();
        }
        
    }

    /**
     * addVideoWithCover takes the add tile out with videoList.remove(addVideoPlaceholder), so
     * every place that appends the tile reuses this one object.
     */
    private VideoUrlBean addVideoPlaceholder;

    /**
     * compressing is true from compressVideo until ResetCompressFlagTask or a compression failure
     * clears it; cancelCompress, set in confirmCancelCompress, makes CompressProgressUpdater skip
     * the upload once compression ends.
     */
    boolean cancelCompress, compressing;
    /**
     * Writes to VID_<millis>.mp4 in the external cache and stores that path as tv_submit's tag;
     * CompressProgressUpdater starts the upload only while the tag still equals its own output
     * path, so a newer compression takes over from an older one.
     */
    private void compressVideo(final Uri videoUri) {
        showCompressDialog();
        compressing = true;

        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        final String outputPath = getExternalCacheDir().getAbsolutePath() +
                File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(outputPath);


        // The retriever is created here but used and released on the worker thread.
        new Thread(new VideoCompressTask(this, retriever, videoUri, outputPath)).start();
    }

    protected LoadingDialog progressDialog;
    /**
     * Creates the non-cancelable progress dialog on first use; later calls clear its text and show
     * it again.
     */
    private void showCompressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressing) {
                    }
                }
            });
        } else {
            progressDialog.setProgress("");
            progressDialog.showLoading();
        }
    }

    /**
     * The first button reopens the progress dialog if compression is still running; the second
     * sets cancelCompress and dismisses it. Nothing here stops VideoCompressTask, so the flag only
     * stops the upload that would follow.
     */
    private void confirmCancelCompress() {
        DialogUtils.getInstance().showChoiceDialog(this, "", "视频正在压缩,取消后需重新上传?", "确定", "取消", false, new DialogUtils.PermissionCallback() {
            @Override
            public void onClick(DialogInterface permissionDialog, int button) {
                if (button == 0 && compressing) {
                    showCompressDialog();
                } else if (button == 1) {
                    cancelCompress = true;
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Package-private so ResetCompressFlagTask can call it. Writes a full-screen thumbnail of the
     * video to a PNG in the external cache, uploads the video and passes its URL and the cover
     * path to addVideoWithCover; a thumbnail failure shows a toast, but the video upload still
     * runs.
     */
    final void uploadVideoWithCover(final String videoUrl) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (compressing) {
                    }
                }
            });
        }
        progressDialog.setProgress("上传中");

        final File videoCoverFile = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(videoCoverFile);
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            LogUtils.debug("zw==photo",videoCoverFile.getAbsolutePath());
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show("封面获取失败");
            if (!videoCoverFile.exists()) {
                videoCoverFile.mkdir();
            }
        }

        UploadRequests.uploadVideo(videoUrl,new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                LogUtils.debug("zw==video",data.getFileURL());
                addVideoWithCover(data.getFileURL(),videoCoverFile.getAbsolutePath());
            }

            @Override
            public void onError(int code, String msg) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the cover, then swaps the add tile for a new entry with the video URL, cover URL and
     * id -1, appending the tile again while at most two entries exist, e.g. [v1, tile] becomes
     * [v1, v2, tile] but [v1, v2, tile] becomes [v1, v2, v3]. If the cover upload fails, the video
     * is not added.
     */
    private void addVideoWithCover(String videoUrl, String videoCoverPath) {
        UploadRequests.uploadCoverImage(videoCoverPath,new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                progressDialog.setProgress("");
                progressDialog.dismiss();

                videoList.remove(addVideoPlaceholder);
                VideoUrlBean bean = new VideoUrlBean();
                bean.setUrl(videoUrl);
                // The "local" marker is what enforces the one-local-video limit in onAddClick.
                bean.setLocalUrl("local");
                bean.setCoverUrl(data.getFileURL());
                bean.setId(-1);
                videoList.add(bean);
                if (videoList.size() <= 2) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                progressDialog.dismiss();
                progressDialog.setProgress("");
            }
        });

    }

    /**
     * Asks for confirmation and calls uploadWork only when the user confirms.
     */
    private void confirmSubmitOverQuota() {
        DialogUtils.getInstance().showConfirmDialog(this, "任务量大于日定量是否设置?", "取消", "确认", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                uploadWork();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any recording and stops playback before the base class tears the activity down.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this activity supplies no presenter.
        return null;
    }

/**
 * Runs on its own thread: it reads the source size, halves both sides, picks a bitrate and has
 * VideoProcessor write the result to outputPath while VideoCompressProgressListener reports
 * progress back through the activity reference it holds.
 */
class VideoCompressTask implements Runnable {
    final ClassWorkAddActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri videoUri;
    final String outputPath;

    VideoCompressTask(final ClassWorkAddActivity activity,
                      final MediaMetadataRetriever retriever,
                      final Uri videoUri, final String outputPath) {

        this.activity = activity;
        this.retriever = retriever;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, videoUri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            // Width and height are halved in both branches; the bitrate is half-width ×
            // half-height × 10 when that is at most 1,000,000, otherwise quarter-width ×
            // quarter-height × 10. E.g. 640×480 gives 320×240 at 768,000, while 1920×1080 gives
            // 960×540 at 480×270×10 = 1,296,000.
            int resultWidth = width / 2;
            int resultHeight = height / 2;
            int resultBitrate;
            int videoBitrate = (width / 2) * (height / 2) * 10;
            if (videoBitrate <= 1000000) {
                resultBitrate = videoBitrate;
            } else {
                resultBitrate = (width / 4) * (height / 4) * 10;
                resultWidth = width / 2;
                resultHeight = height / 2;
            }

            // The input path is resolved again from the uri with an .mp4 suffix, using the
            // application context.
            String inputPath = FileUtils.getPathFromUri(MartianApp.getContext(), videoUri, ".mp4");


            VideoProcessor.processor(activity)
                    .input(inputPath)
                    .output(outputPath)
                    .outWidth(resultWidth)
                    .outHeight(resultHeight)
                    .bitrate(resultBitrate)
                    .progressListener(new VideoCompressProgressListener(this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog is dismissed and both flags are reset, and no upload
            // follows.
            activity.progressDialog.dismiss();
            activity.compressing = false;
            activity.cancelCompress = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released on every path; its IOException is ignored.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }
}
}
