/*
 * Edits one worker's construction task: it keeps a list of procedure rows with a room and a
 * quantity each, photo and video grids that show an add tile while fewer than three items are
 * present, and one voice note, and submits them together. initView reads the person bean from the
 * intent, prefills procedure rows from an existing task and requests the task's saved media, while
 * adapter callbacks and onActivityResult then feed the lists. Photos, voice and videos are
 * uploaded as soon as they are chosen, so submit sends server URLs. Picked local videos are
 * transcoded on a worker thread by VideoTranscodeTask, whose progress helpers read this activity's
 * dialog, flags and submit-button tag before calling uploadVideo. After a successful submit,
 * addFriend is called, and whatever its outcome the screen sets result 100 and closes; the IM
 * message is sent only when that call succeeds.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import core.permission.request.PermissionRequester;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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
import com.talnolio.mobile.android.utils.AudioRecorder;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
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

@NavigationBarConfig(
        titleText = "任务设置",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row,
        backgroundColor = R.color.white
)
public class AddWorkEditActivity extends BaseActivity {
    /**
     * Shared by uploadVideo, showTranscodeDialog and the transcode helper classes; it is created
     * on first use and then reused, so it stays null until a video is first handled.
     */
    protected LoadingDialog progressDialog;


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    @BindView(R.id.gridView_video)
    GridView gridView_video;
    private PhotoGridAdapter photoAdapter;
    private VideoPhotoAdapter videoAdapter;
    /**
     * Uploaded photo URLs in grid order, followed by the "fooot" add tile while fewer than three
     * photos exist; submitWorkData leaves that marker out.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Real entries carry id -1, or whatever id the online list returned; the add tile is the entry
     * with id 0, which submitWorkData and the online-list reply both drop.
     */
    private List<VideoUrlBean> videoList = new ArrayList<>();
    /**
     * One add-tile instance is reused for the whole list, so remove(addVideoPlaceholder) can take
     * it out before a new entry is appended and it can be appended again.
     */
    private VideoUrlBean addVideoPlaceholder;
    @BindView(R.id.list_view)
    MyListView list_view;
    @BindView(R.id.mic_image)
    ImageView mic_image;
    @BindView(R.id.image_player)
    ImageView image_player;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    private WorkContentAdapter procedureAdapter;
    /**
     * One AddWorkBean per row; it holds the chosen room ids and a WorkProcedureBean.ListBean,
     * where id 0 means no procedure has been chosen yet.
     */
    private List<AddWorkBean> procedureList = new ArrayList<>();
    @BindView(R.id.work_title1)
    TextView workTitle1;
    @BindView(R.id.tv_normal1)
    TextView tvNormal1;
    @BindView(R.id.edit_num1)
    DecimalEditText editNum1;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.layout1)
    CardView layout1;
    @BindView(R.id.image_delete1)
    ImageView imageDelete1;
    @BindView(R.id.edit_type)
    EditText editType;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.image_voice)
    ImageView image_voice;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.edit_mark)
    EditText edit_mark;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;
    /**
     * Server URL and length of the voice note sent with submit; both become empty strings after
     * clearVoice and stay null if no voice note was ever set.
     */
    String voiceUrl;
    String voiceLength;
    private VoicePlayer voicePlayer;
    /**
     * Read from the "bean" extra in initView and dereferenced without checks by initView and the
     * request methods, so the extra must be present.
     */
    private ProjectPersonInfoBean personInfo;
    /**
     * workId comes from the "id" extra. userId is the worker's id taken from personInfo; it is the
     * submit target and the friend id in sendWorkMessage.
     */
    private String workId, userId;

    boolean uploadingVideo;      // 是否正在处理视频
    boolean transcodeCancelled;  // 弹窗是否被用户取消

    /**
     * Wires the add-row, clear-voice, submit and record buttons; tapping tv_voice stops the shared
     * AudioRecorder.
     */
    @Override
    protected void initListener() {




        RxClickUtils.bindClicks(this::addProcedure, layoutAdd);


        RxClickUtils.bindClicks(this::clearVoice, image_delete); //清空录音


        RxClickUtils.bindClicks(this::validateAndSubmit,tv_submit);


        RxClickUtils.bindClicks(this::checkRecordPermission, image_voice);

        RxClickUtils.bindClicks(view -> AudioRecorder.getInstance().stopRecord(),tv_voice);
    }

    /**
     * Runs only after a successful submit. Success and error both dismiss loading, set result 100
     * and finish, so the caller sees the submitted task either way; the message itself is sent
     * only on success.
     */
    private void sendWorkMessage(String addfriendId, String friendId, String userFrom) {
        showLoading();
        ContractRequests.addFriend(addfriendId, friendId,
                new HttpCallback<ContactBean>() {
                    @Override
                    public void onNext(ContactBean item) {
                        // The second argument is the chat recipient, so the worker's phone number
                        // is used as the account name.
                        EMMessage message = EMMessage.createTxtSendMessage(
                                getString(R.string.im_key_work_value),
                                personInfo.getUser().getPhone());
                        message.setAttribute(getString(R.string.im_key_work_set),
                                getString(R.string.im_key_work_value));
                        // 设置申请人的用户名
                        message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                        message.setAttribute("userFrom", userFrom);
                        // 发送消息
                        EMClient.getInstance().chatManager().sendMessage(message);
                        AppContext.getInstance().saveMessage(message);
                        dialogDismiss();
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();
                        setResult(100);
                        finish();
                    }
                });
    }


    /**
     * Starts compressing a picked local video. The output is named with the current time, e.g.
     * VID_<millis>.mp4 in the external cache, and its path is stored as tv_submit's tag.
     * ProgressUpdater uploads only while the tag still equals its task's output path, so a newer
     * transcode overwrites the tag and an older one that finishes no longer triggers an upload.
     */
    private void startVideoTranscode(Uri videoUri) {
        showTranscodeDialog();
        // Cleared again by RetryVideoUpload, or when the transcode throws.
        uploadingVideo = true;
        final String videoTranscodePath = this.getExternalCacheDir().getAbsolutePath()
                + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(videoTranscodePath);
        // The transcode blocks, so it runs on its own thread; progress comes back to the UI thread
        // through TranscodeProgressListener.
        new Thread(new VideoTranscodeTask(this, videoUri, videoTranscodePath)).start();
    }

    /**
     * 删除任务
     */
    private void deleteWorkTask() {
        // Deletes by the existing task's id. Only success closes the screen with result 100; an
        // error just hides loading and leaves the screen open.
        showLoading();
        ProjectApi.submitDelete("" + personInfo.getprojectConstructionUserWorkTask().getId(),
                new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult item) {
                        dialogDismiss();
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();

                    }
                });
    }

    /**
     * Fetches the task's saved voice note, photos and videos and rebuilds both media lists from
     * them, replacing the add-tile-only lists set up in initView.
     */
    private void loadWorkDetail() {
        showLoading();
        ProjectApi.loadWorkFileDetail("" + personInfo.getprojectConstructionUserWorkTask().getId(),
                new HttpCallback<WorkFileInfoBean>() {
                    @Override
                    public void onNext(WorkFileInfoBean item) {

                        dialogDismiss();
                        // A voice note exists only when the URL is non-empty; the record button is
                        // then swapped for the player.
                        if (!TextUtils.isEmpty(item.getVoiceUrl())) {
                            image_voice.setVisibility(View.GONE);
                            layout_player.setVisibility(View.VISIBLE);
                            tv_length.setText(item.getLength() + "\"");
                            voiceUrl = item.getVoiceUrl();
                            voiceLength = item.getLength();
                            voicePlayer.setVoicePath(item.getVoiceUrl());
                        }


                        photoPaths.clear();
                        photoPaths.addAll(item.getImgList());
                        // The add tile is appended only while fewer than three photos came back,
                        // e.g. two URLs give [a, b, "fooot"] and three give no tile.
                        if (photoPaths.size() < 3) {
                            photoPaths.add("fooot");
                        }
                        photoAdapter.notifyDataSetChanged();

                        videoList.clear();
                        for (int i = 0; i < item.getVideoList().size(); i++) {
                            VideoUrlBean bean = new VideoUrlBean();
                            bean.setUrl(item.getVideoList().get(i));
                            // Covers are matched to videos by index whenever any cover list is
                            // sent; otherwise each video gets a fixed fallback cover string.
                            if (item.getVideoImgList().size() > 0) {
                                bean.setCoverUrl(item.getVideoImgList().get(i));
                            } else {
                                bean.setCoverUrl("http://www.");
                            }
                            // Id -1 marks a real entry, so submitWorkData includes it.
                            bean.setId(-1);
                            videoList.add(bean);
                        }
                        // Same rule as for photos: the add tile appears only while fewer than
                        // three videos exist.
                        if (item.getVideoList().size() < 3) {
                            videoList.add(addVideoPlaceholder);

                        }
                        videoAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * 添加工序
     */
    private void addProcedure(Object v) throws Exception {
        // Rows are capped at ten. Each new row starts with an empty ListBean whose id is 0, so
        // validateAndSubmit asks for a procedure until one is chosen.
        if (procedureList.size() < 10) {
            WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();
            AddWorkBean addWorkBean = new AddWorkBean();
            addWorkBean.setList(bean);
            procedureList.add(addWorkBean);
            procedureAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("最多添加10道工序");
        }
    }

    /**
     * 清空录音文件
     */
    private void clearVoice(Object v) throws Exception {
        // submitWorkData then sends empty voice fields.
        voiceUrl = "";
        voiceLength = "";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();
    }


    /**
     * 提交任务
     */
    private void validateAndSubmit(Object v) throws Exception {
        // 校验工序
        for (int i = 0; i < procedureList.size(); i++) {

            // Rows are checked in order, and the first failure shows a toast and aborts. The
            // checks are: a procedure is chosen (ListBean non-null, id not 0), a room is chosen
            // (floorId not 0), the amount is not empty, and the amount is not zero. For example,
            // an amount of "0.0" parses to 0 and stops submission.
            WorkProcedureBean.ListBean listBean = procedureList.get(i).getList();
            if (listBean == null || listBean.getId() == 0) {
                ToastUtils.show("请选择工序");
                return;
            } else if (procedureList.get(i).getFloorId() == 0) {
                ToastUtils.show("请选择房间");
                return;
            } else if (listBean.getCompleteAmount().isEmpty()) {
                ToastUtils.show("工序数量不能为空");
                return;
            } else if (!listBean.getCompleteAmount().isEmpty() && Double.valueOf(listBean.getCompleteAmount()) == 0) {
                ToastUtils.show("工序数量不能为0");
                return;
            }
        }
        // An empty procedure list passes the loop untouched, so it is rejected here.
        if(procedureList.size()>0) {
            submitWorkData();
        }else {
            ToastUtils.show("请添加工序");
        }
    }

    /**
     * 检查录音权限
     */
    private void checkRecordPermission(Object v) throws Exception {
        // The request emits whether RECORD_AUDIO was granted, and startVoiceRecord receives that
        // flag.
        new PermissionRequester(AddWorkEditActivity.this).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::startVoiceRecord);
    }
    /**
     * 启动录音
     */
    private void startVoiceRecord(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // Recording goes to a file named with the current milliseconds and a .pcm suffix,
            // under the cache directory's audiokaka/pcm folder, which is created first if absent.
            String path = this.getExternalCacheDir() + "/audiokaka/pcm/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            //设置不可提交状态
            tv_submit.setVisibility(View.GONE);
            layout_voice.setVisibility(View.VISIBLE);

            // The cast relies on initView having set mic_image's background to the voice_record
            // animation.
            AnimationDrawable animation = (AnimationDrawable) mic_image.getBackground();
            animation.start();
            AudioRecorder.getInstance().startRecord(path + System.currentTimeMillis() + ".pcm", new AudioRecorder.RecordCallback() {
                @Override
                public void onRecordComplete(String filePath, long length) {

                    // Callbacks are moved onto the UI thread before they touch views.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_length.setText("" + length + "\"");
                            // The upload starts at once. voiceUrl changes only when the upload
                            // succeeds, so a failed upload keeps the previous voice URL even
                            // though the length label already shows the new value.
                            uploadVoice(filePath, "" + length);
                            animation.stop();
                            layout_voice.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onRecordError() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dialogDismiss();
                            animation.stop();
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
     * Builds the payload. Videos and covers become comma-joined strings with a trailing comma,
     * e.g. two videos give "u1,u2," and "c1,c2,". Photos are joined the same way without the
     * "fooot" tile. Each procedure row becomes one JSON object. Every row's ListBean must be
     * non-null, which validateAndSubmit checks first.
     */
    private void submitWorkData() {
        showLoading();

        String videoUrl = "";
        String videoImgUrl = "";
        for (int i = 0; i < videoList.size(); i++) {
            // Id 0 is the add tile, so it is skipped.
            if (videoList.get(i).getId() != 0) {
                videoUrl += videoList.get(i).getUrl() + ",";
                videoImgUrl += videoList.get(i).getCoverUrl() + ",";

            }
        }

        String imgUrl = "";
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("fooot")) {
                imgUrl += photoPaths.get(i) + ",";

            }
        }

        JsonArray jsonArray = new JsonArray();

        // Objects keep the row order, each carrying the amount, procedure fields, construct number
        // and the row's floor, floor-number and house ids.
        for (int i = 0; i < procedureList.size(); i++) {
            JsonObject json = new JsonObject();
            WorkProcedureBean.ListBean listBean = procedureList.get(i).getList();
            json.addProperty("workload", listBean.getCompleteAmount());
            json.addProperty("ration", listBean.getRation());
            json.addProperty("workContent", listBean.getTitle());
            json.addProperty("unit", listBean.getUnit());
            json.addProperty("id", listBean.getId());
            json.addProperty("price",listBean.getPrice());
            json.addProperty("constructNum",listBean.getConstructNum());
            json.addProperty("floorId", procedureList.get(i).getFloorId());
            json.addProperty("floorNumId", procedureList.get(i).getFloorNumId());
            json.addProperty("houseId", procedureList.get(i).getHouseId());

            jsonArray.add(json);
        }


        //提交数据
        ProjectApi.submitTaskProgress(personInfo.getDate(), workId, userId,
                "" + personInfo.getprojectConstructionUserWorkTask().getId(), jsonArray.toString(), voiceUrl, voiceLength,
                imgUrl, videoUrl, videoImgUrl, edit_mark.getText().toString(), new HttpCallback<HttpResult>() {
                    // Loading stays visible here; sendWorkMessage dismisses it when it finishes.
                    @Override
                    public void onNext(HttpResult item) {

                        //添加好友
                        sendWorkMessage("" + PreferenceUtils.getInt(R.string.key_userId),
                                userId, personInfo.getUser().getNickname());
                    }

                    // On failure the screen stays open with its data, so the user can submit
                    // again.
                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();

                    }
                });
    }

    private void uploadVoice(String filePath, String time) {
        showLoading();
        // On success, the server URL is what submit sends, while the player keeps using the local
        // recording path.
        UploadRequests.uploadVoice(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean item) {
                dialogDismiss();
                voiceUrl = item.getFileURL();
                voiceLength = time;
                voicePlayer.setVoicePath(filePath);
                LogUtils.debug("zw==voice", item.getFileURL());
                image_voice.setVisibility(View.GONE);
                layout_player.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();

            }
        });
    }

    /**
     * Sets up views, then the lists with their add tiles, then reads the intent and prefills rows
     * before the procedure adapter is created. A task id of 0 means a new task, so no rows are
     * prefilled, though loadWorkDetail is still requested with that id.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_work);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // Must happen before startVoiceRecord, which casts this background to AnimationDrawable.
        mic_image.setBackgroundResource(R.drawable.voice_record);
        // "fooot" 与 id 为 0 的视频项是列表末尾的添加按钮占位
        photoPaths.add("fooot");
        addVideoPlaceholder = new VideoUrlBean();
        addVideoPlaceholder.setId(0);
        videoList.add(addVideoPlaceholder);

        photoAdapter = new PhotoGridAdapter(this, photoPaths);
        gridView_photo.setAdapter(photoAdapter);
        videoAdapter = new VideoPhotoAdapter(this, videoList);
        gridView_video.setAdapter(videoAdapter);

        // Both extras are required; personInfo is dereferenced right away.
        personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        workId = getIntent().getStringExtra("id");
        userId = personInfo.getUser().getId();
        tv_name.setText("执行人: " + personInfo.getUser().getNickname());
        edit_mark.setText(personInfo.getProjectConstructionRemark().getRemark());


        // Each saved task line becomes a row marked selected, carrying its procedure fields, price
        // as text, room names and ids, construct number and workload limit.
        if (personInfo.getprojectConstructionUserWorkTask().getId() != 0) {
            for (int i = 0; i < personInfo.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
                TaskListBean taskListBean = personInfo.getprojectConstructionUserWorkTask().getTaskList().get(i);
                WorkProcedureBean.ListBean listBean = new WorkProcedureBean.ListBean();
                listBean.setSetect(true);
                listBean.setId(taskListBean.getId());
                listBean.setUnit(taskListBean.getUnit());
                listBean.setTitle(taskListBean.getWorkContent());
                listBean.setCompleteAmount(taskListBean.getWorkload());
                listBean.setRation(taskListBean.getRation());
                listBean.setPrice("" + taskListBean.getPrice());
                AddWorkBean bean = new AddWorkBean();
                bean.setHouseName(taskListBean.getHouseName());
                bean.setHouseId(taskListBean.getHouseId());
                bean.setFloorId(taskListBean.getFloorId());
                bean.setFloorNumId(taskListBean.getFloorNumId());
                bean.setFloorName(taskListBean.getFloorName());
                bean.setFloorNumName(taskListBean.getFloorNumName());
                listBean.setConstructNum(taskListBean.getConstructNum());
                listBean.setWorkloadLimit(taskListBean.getWorkloadLimit());

                bean.setList(listBean);
                procedureList.add(bean);
            }
        }
        // Results for requests 100 and 101, handled in onActivityResult, write back into this same
        // procedureList.
        procedureAdapter = new WorkContentAdapter(this, workId, personInfo.getUser().getId(),
                personInfo.getUser().getWorkCategory(), procedureList);
        list_view.setAdapter(procedureAdapter);
        editNum.setText(personInfo.getprojectConstructionUserWorkTask().getWorkload());
        editType.setText(personInfo.getprojectConstructionUserWorkTask().getUnit());
        // The request is asynchronous; its response overwrites the photo and video lists set up
        // above.
        loadWorkDetail();
        voicePlayer = new VoicePlayer(this, layout_player, image_player);
        // Adding opens the image picker, whose result returns through onActivityResult. Deleting
        // removes the first matching URL and restores the add tile at the end if it was gone.
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(AddWorkEditActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            @Override
            public void onAddClick() {
                // There are three sources. Local file and shooting are refused while any entry
                // already has a local URL, which uploadVideoWithCover sets, so a second uploaded
                // local or recorded video is blocked. The video-list choice hands the current list
                // to WorkVideoOnlineActivity and gets it back under request 200.
                PickerDialogHelper.getInstance().showMediaSourcePicker(AddWorkEditActivity.this, AddWorkEditActivity.this.getWindow().getDecorView(), (key, value) -> {
                    if (value.equals("本地") || value.equals("拍摄")) {
                        for (int i = 0; i < videoList.size(); i++) {
                            if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                                ToastUtils.show("本地视频最多可选择一个");
                                return;
                            }
                        }
                        if (value.equals("本地")) {

                            new PermissionRequester(AddWorkEditActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("video/*");
                                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                // The system chooser accepts any video type; the
                                                // result arrives as request 106.
                                                startActivityForResult(
                                                        Intent.createChooser(intent, "选择一个要上传的文件"), 106);

                                            } catch (ActivityNotFoundException ex) {
                                            }

                                        } else {
                                            ToastUtils.show("请开启文件读写权限");
                                        }
                                    }
                            );

                        } else if (value.equals("拍摄")) {
                            new PermissionRequester(AddWorkEditActivity.this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            try {
                                                Intent intent = new Intent();
                                                intent.setClass(AddWorkEditActivity.this, RecorderVideoNewActivity.class);
                                                //录像时长限制（毫秒）
                                                intent.putExtra("duration", 3*60*1000);
                                                //文件大小限制（MB）
                                                intent.putExtra("limit",16);
                                                // The result arrives as request 1007 and is uploaded
                                                // without transcoding.
                                                AddWorkEditActivity.this.startActivityForResult(intent, 1007);

                                            } catch (ActivityNotFoundException ex) {
                                            }

                                        } else {
                                            ToastUtils.show("请开启相机权限");
                                        }
                                    }
                            );



                        }
                    } else if (value.equals("视频列表")) {
                        ActivityUtils.startActivityForResult(AddWorkEditActivity.this, WorkVideoOnlineActivity.class,
                                200, new ActivityUtils.ActivityResultCallback() {
                                    @Override
                                    public void fillIntent(Intent resultIntent) {
                                        String videoUrl = "";
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (videoList.get(i).getId() != 0) {
                                                videoUrl += videoList.get(i).getId() + ",";
                                            }
                                        }
                                        // The whole current list, add tile included, is passed as
                                        // the "data" extra.
                                        resultIntent.putExtra("data", (Serializable) videoList);

                                    }
                                });
                    }
                });


            }

            @Override
            public void onVideoClick(String path) {

                // Previews the tapped video by passing its path to VideoScanActivity.
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", path);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // After removing, the add tile is appended again unless the list already ends with
                // it, e.g. deleting one of three full entries leaves two entries plus the tile.
                videoList.remove(position);
                if (videoList.size() > 0) {
                    if (videoList.get(videoList.size() - 1).getId() != 0) {
                        videoList.add(addVideoPlaceholder);
                    }
                }

                videoAdapter.notifyDataSetChanged();
            }
        });

        navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_dele_blue) {
            @Override
            public void onClick(View view) {
                // Only choice index 1 of the dialog runs deleteWorkTask.
                DialogUtils.getInstance().showChoiceDialog(AddWorkEditActivity.this,
                        "提示", "确定删除任务？任务删除后打卡记录一并删除。", "确定", "取消",
                        true, new DialogUtils.PermissionCallback() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 1) {
                                    deleteWorkTask();
                                }

                            }
                        });
            }
        });


    }


    protected void showVoiceRecording() {

        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches the result. Image-picker items upload a photo, 106 checks and transcodes a chosen
     * local video, 1007 uploads a recorded video directly, 200 replaces the video list, 100
     * replaces a row's procedure and 101 sets a row's room. The image-picker branch tests the
     * result code first, before any request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(
                        ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used; it is resolved to a .jpg file path, then
                // compressed and uploaded.
                String filePath = FileUtils.getPathFromUri(this.getBaseContext(), imageItems.get(0).uri, ".jpg");
                uploadPhoto(filePath);
            }
        } else if (requestCode == 106) {

            if (data != null) {
                //从URI获取文件路径
                Uri uri = data.getData();
                // The duration is read only to reject short clips. Anything under 15,000 ms, e.g.
                // a 12 s clip, shows a toast and stops, and an unreadable source also stops. The
                // finally block releases the player in every case.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    int dur = mediaPlayer.getDuration();
                    if (dur < 1000 * 15) {
                        ToastUtils.show("视频不能小于15秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mediaPlayer.release();
                }
                String path;
                // From API 25 upward, the path comes from getFileFromUri, falling back to
                // getPathFromUri when that path is empty; older versions use getPathFromUri
                // directly.
                if (Build.VERSION.SDK_INT > 24) {
                    File file = FileUtils.getFileFromUri(uri, this);
                    path = file.getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(AddWorkEditActivity.this, uri);
                    }
                } else {
                    path = FileUtils.getPathFromUri(AddWorkEditActivity.this, uri);
                }
                //验证视频文件
                if (VideoUtils.isValidVideoFile(path, 1.0)) {
                    // The path is used only for the check; transcoding reads from the original
                    // URI.
                    startVideoTranscode(uri);
                }
            }
        } else if (requestCode == 1007) {
            // Recorded clips skip the duration check and transcoding. The dialog is shown first so
            // that uploadVideo reuses it.
            if (data != null) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    showTranscodeDialog();
                    uploadVideo(path);
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {

            // The returned list replaces the current one; id 0 entries are dropped, and a fresh
            // add tile is appended while at most two entries remain.
            videoList.clear();
            videoList.addAll((List<VideoUrlBean>) data.getSerializableExtra("data"));
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == 0) {
                    videoList.remove(i);
                }
            }
            if (videoList.size() <= 2) {
                videoList.add(addVideoPlaceholder);

            }
            videoAdapter.notifyDataSetChanged();

        } else if (requestCode == 100 && resultCode == 100) {

            // Position defaults to 0 when missing. The first item of the returned list becomes
            // that row's procedure.
            int position = data.getIntExtra("position", 0);

            procedureList.get(position).setList((WorkProcedureBean.ListBean) ((List) data.getSerializableExtra("data")).get(0));
            procedureAdapter.notifyDataSetChanged();

        } else if (requestCode == 101 && resultCode == 200) {
            // The ids arrive as strings and go through Integer.parseInt, so they must be numeric.
            int position = data.getIntExtra("position", 0);
            String floorId = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String houseName = data.getStringExtra("houseName");
            String houseId = data.getStringExtra("houseId");

            procedureList.get(position).setFloorId(Integer.parseInt(floorId));
            procedureList.get(position).setFloorNumId(Integer.parseInt(floorNumId));
            procedureList.get(position).setHouseId(Integer.parseInt(houseId));
            procedureList.get(position).setHouseName(houseName);
            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            procedureList.get(position).setFloorName(floorName);
            procedureList.get(position).setFloorNumName(floorNumName);
            // Changing the room resets the row's procedure to an empty ListBean, so
            // validateAndSubmit asks for a procedure again.
            WorkProcedureBean.ListBean bean = new WorkProcedureBean.ListBean();
            procedureList.get(position).setList(bean);
            procedureAdapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void onDestroy() {
        // Stops any recording and playback before the activity is torn down.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }

    /**
     * Compresses the picked image, saves it as a new bitmap file and uploads that file. On success
     * the URL takes the add tile's place, e.g. [a, b, "fooot"] becomes [a, b, c] with no tile,
     * while [a, "fooot"] becomes [a, c, "fooot"].
     */
    private void uploadPhoto(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this,
                BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean item) {
                dialogDismiss();
                LogUtils.debug("zw==photo", item.getFileURL());
                photoPaths.remove("fooot");
                photoPaths.add(item.getFileURL());

                if (photoPaths.size() <= 2) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();

            }
        });

    }


    /**
     * Second step of a video upload, run once the video itself is on the server. It uploads the
     * cover, then appends an entry with id -1 and local URL "local", re-adding the add tile while
     * at most two entries exist. If the cover upload fails, the dialog closes and the uploaded
     * video is not added to the list.
     */
    private void uploadVideoWithCover(String videoUrl, String imagePath) {
        UploadRequests.uploadCoverImage(imagePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean item) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
                videoList.remove(addVideoPlaceholder);
                VideoUrlBean bean = new VideoUrlBean();
                bean.setUrl(videoUrl);
                bean.setLocalUrl("local");
                bean.setCoverUrl(item.getFileURL());
                bean.setId(-1);
                videoList.add(bean);

                if (videoList.size() <= 2) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String msg) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
            }
        });


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }





    /**
     * Uploads a video file, then its cover. RetryVideoUpload calls it for transcoded output and
     * onActivityResult calls it for recorded clips, so it is not private. The dialog is created
     * here only if none exists yet.
     */
    final void uploadVideo(String videoPath) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(AddWorkEditActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean uploading = uploadingVideo;
                }
            });
        }
        progressDialog.setProgress("上传中");


        //生成视频第一帧缩略图
        Bitmap thbBitmap = null;
        // The cover is a PNG of a frame taken from the video, named with the current time, in the
        // external cache.
        File vFile = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(vFile);
            // A null bitmap throws here and lands in the catch,
            // which leaves the cover file missing or empty.
            thbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            thbBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            LogUtils.debug("zw==photo", vFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("封面获取失败");
            if (!vFile.exists()) {
                vFile.mkdir();
            }

        }
        // The video upload runs even if the cover step failed, and the cover path is passed on
        // regardless.
        UploadRequests.uploadVideos(videoPath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean item) {
                uploadVideoWithCover(item.getFileURL(), vFile.getAbsolutePath());
                LogUtils.debug("zw==video", item.getFileURL());

            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the dialog closes and nothing is added to the list.
                progressDialog.dismiss();
                progressDialog.setProgress("");

            }
        });

    }

    /**
     * Resets the cancel flag for a new video, then shows the shared dialog: it is created on first
     * use, or its old progress text is cleared before it is shown again.
     */
    private void showTranscodeDialog() {
        transcodeCancelled = false;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean uploading = uploadingVideo;
                }
            });
        } else {
            progressDialog.setProgress("");
            progressDialog.showLoading();
        }
    }


    private void confirmCancelTranscode() {
        DialogUtils.getInstance().showChoiceDialog(this,
                "", "视频正在压缩,取消后需重新上传?", "确定", "取消",
                false, new DialogUtils.PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0 && uploadingVideo) {
                            showTranscodeDialog();
                        } else if (which == 1) {
                            // 用户点击取消
                            transcodeCancelled = true;
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 任务量大于日定量时确认后提交
     */
    private void confirmSetTaskTarget() {
        DialogUtils.getInstance().showConfirmDialog(this,
                "任务量大于日定量是否设置?", "取消", "确认", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitWorkData();
                    }
                });
    }

}
