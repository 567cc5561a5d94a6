/*
 * Shows and edits the reply to one day-work task: loadReplyDetail fetches the saved reply by
 * taskId and fills the text box, voice clip, image grid and video grid, and submitReply sends
 * everything back as comma-joined URL strings. With the fromManager extra the screen is read-only
 * and no add slots appear. Each picked image, video or voice clip is uploaded right away, and only
 * the returned URL is kept for submission. A picked local video is compressed off the UI thread by
 * VideoCompressTask; progress reaches the UI thread through VideoProgressListener2 and
 * UiProgressRunnable, and RetryUploadRunnable then hands the compressed file to uploadVideo.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapter.TaskListAdapter;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.bean.WorkFileInfoBean;
import com.talnolio.mobile.android.bean.WorkProcedureBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.AudioRecorder;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.VoicePlayer;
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
import android.media.MediaMetadataRetriever;
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

@NavigationBarConfig(
        leftSrc = R.mipmap.image_back_row,
        titleText = "查看回复",
        titleColor = R.color.black,
        backgroundColor = R.color.white
)
public class ReplyDayWorkEditActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_reply)
    EditText edit_reply;
    @BindView(R.id.layout1)
    LinearLayout  layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.gridView_video)
    GridView gridView_video;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;

    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.image_voice)
    ImageView image_voice;
    @BindView(R.id.image_player)
    ImageView image_player;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    @BindView(R.id.tv_length)
    TextView tv_length;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_reply_title)
    TextView tvReplyTitle;
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    @BindView(R.id.tv_voice_title)
    TextView tvVoiceTitle;


    /**
     * Adapter over imagePaths; the string "fooot" in that list marks the add-image cell and is
     * skipped when submitting.
     */
    private PhotoGridAdapter photoAdapter;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Adapter over videoList; entries with id 0 are the add-video cell, and uploaded or loaded
     * videos carry id -1.
     */
    private VideoPhotoAdapter videoAdapter;
    /**
     * Single shared add-video entry with id 0, created in initView; it is removed and re-appended
     * by reference, so only one can sit in videoList at a time.
     */
    private VideoUrlBean addVideoPlaceholder;
    private List<VideoUrlBean> videoList = new ArrayList<>();
    /**
     * Shared with UiProgressRunnable and VideoCompressTask, which update or dismiss it from the
     * compression flow.
     */
    protected LoadingDialog progressDialog;


    private List<WorkProcedureBean.ListBean> procedureList = new ArrayList<>();
    private String taskId;
    /**
     * True when opened with the fromManager extra; it switches the screen to read-only and
     * suppresses add slots.
     */
    private boolean fromManager;
    private String creator;
    private String nickName;
    /**
     * Chat recipient for the notice sent after a successful submit; when empty no notice is sent.
     */
    private String creatorPhone;

    @BindView(R.id.mic_image)
    ImageView mic_image;

    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;

    /**
     * Remote URL and length of the current voice clip as sent by submitReply; deleteVoice sets
     * both to empty strings.
     */
    String voiceLength, voiceUrl;


    /**
     * Stores outputPath as the tag of tv_submit so UiProgressRunnable can tell that a finished
     * compression is the latest one and start its upload only once.
     */
    private void compressVideo(Uri uri) {
        showProcessingDialog();
        compressing = true;
        // Each run gets a new timestamped file in the external cache, so an older compression
        // never writes over a newer output.
        String outputPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(outputPath);
        new Thread(new VideoCompressTask(this, uri, outputPath)).start();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fetches the saved reply for taskId and rebuilds both media lists from it, adding add slots
     * only in edit mode.
     */
    private void loadReplyDetail() {
        showLoading();
        ProjectApi.loadWorkFileById(taskId, new HttpCallback<WorkFileInfoBean>() {
            @Override
            public void onNext(WorkFileInfoBean value) {
                dialogDismiss();
                edit_reply.setText(value.getContent());

                // A saved voice clip swaps the record button for the player and keeps url and
                // length so a resubmit without changes sends them again.
                if (!TextUtils.isEmpty(value.getVoiceUrl())) {
                    image_voice.setVisibility(View.GONE);
                    layout_player.setVisibility(View.VISIBLE);
                    tv_length.setText(value.getLength()+"\"");
                    voiceUrl = value.getVoiceUrl();
                    voiceLength = value.getLength();
                    voicePlayer.setVoicePath(value.getVoiceUrl());
                }

                // In read-only mode each section that has no saved content is hidden.
                if (fromManager) {
                    if (value.getVideoList().size() == 0) {
                        layout2.setVisibility(View.GONE);
                    }

                    if (value.getImgList().size() == 0) {
                        layout3.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(value.getVoiceUrl())) {
                        layout1.setVisibility(View.GONE);
                    }

                }
                // 图片
                imagePaths.clear();
                imagePaths.addAll(value.getImgList());
                // The marker is appended only while fewer than three images exist; for example two
                // saved images give three cells, the last one being the add cell.
                if (imagePaths.size() < 3 && !fromManager) {
                    imagePaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();

                // 视频
                videoList.clear();
                for (int i = 0; i < value.getVideoList().size(); i++) {

                    VideoUrlBean videoUrlBean = new VideoUrlBean();
                    videoUrlBean.setUrl(value.getVideoList().get(i));
                    // Covers are matched to videos by index; when the server sends no cover list
                    // every video gets the same fixed cover URL.
                    if (value.getVideoImgList().size() > 0) {
                        videoUrlBean.setCoverUrl(value.getVideoImgList().get(i));
                    } else {
                        videoUrlBean.setCoverUrl("http://www.");
                    }

                    // Id -1 marks a real entry, so submitReply includes it and the add-slot checks
                    // treat it as filled.
                    videoUrlBean.setId(-1);
                    videoList.add(videoUrlBean);
                }
                if (value.getVideoList().size() < 3 && !fromManager) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // On a failed load all three media sections are hidden.
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                dialogDismiss();
            }
        });

    }


    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    private TaskListAdapter taskAdapter;
    ArrayList<TaskListBean> taskList = new ArrayList<>();

    private void initTaskList() {
        // Item clicks are ignored; the adapter edits the TaskListBean objects in taskList, whose
        // complete values submitReply reads.
        taskAdapter = new TaskListAdapter(taskList, this, position -> {

        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvTask.setLayoutManager(manager);
        rvTask.setAdapter(taskAdapter);
    }


    /**
     * Clears the clip so that a submit sends empty voice fields and stops any playback before the
     * record button comes back.
     */
    private void deleteVoice(Object o) throws Exception {
        voiceUrl = "";
        voiceLength = "";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();

    }

    private void onSubmitClick(Object o) throws Exception {
        submitReply();
    }

    /**
     * Asks for the microphone permission and passes the granted flag on to startVoiceRecording.
     */
    private void onVoiceRecordClick(Object o) throws Exception {
        new PermissionRequester(ReplyDayWorkEditActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            startVoiceRecording(granted);
        });


    }

    /**
     * Records to a new timestamped .pcm file; the recorder is stopped through the tv_voice click
     * bound in initListener.
     */
    private void startVoiceRecording(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The folder is created on demand, since the recorder writes into it directly.
            String audioDir = getExternalCacheDir() + "/audiokaka/pcm/";
            File dir = new File(audioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Submit stays hidden while recording, so a reply cannot be sent with a half-made
            // clip.
            tv_submit.setVisibility(View.GONE);
            layout_voice.setVisibility(View.VISIBLE);
            AnimationDrawable animation = (AnimationDrawable) mic_image.getBackground();
            animation.start();
            // Both callbacks switch to the UI thread with runOnUiThread before touching views.
            AudioRecorder.getInstance().startRecord(audioDir + System.currentTimeMillis() + ".pcm", new AudioRecorder.RecordCallback() {
                @Override
                public void onRecordComplete(final String audioFile, final long second) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_submit.setVisibility(View.VISIBLE);
                            tv_length.setText(second+"\"");
                            // The length is sent as whole seconds in string form, for example 7
                            // becomes "7".
                            uploadVoice(audioFile, second+"");
                            animation.stop();
                            layout_voice.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onRecordError() {
                    runOnUiThread(new Runnable() {
                        @Override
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
     * Validates the text, joins media URLs and task progress into strings, posts them, then
     * notifies the task creator over chat and closes the screen.
     */
    private void submitReply() {
        if (TextUtils.isEmpty(edit_reply.getText().toString())) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        String urls = "";
        String coverUrl = "";
        // Skips the id-0 add slot; every other entry adds its URL and cover with a trailing comma,
        // so two videos a and b give "a,b,".
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() != 0) {
                urls = urls + videoList.get(i).getUrl() + ",";
                coverUrl = coverUrl + videoList.get(i).getCoverUrl() + ",";
            }
        }
        String imageUrls = "";
        // The add-image marker is filtered out here, and each real image path gets a trailing
        // comma.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("fooot")) {
                imageUrls = imageUrls + imagePaths.get(i) + ",";
            }
        }


        StringBuffer taskCon = new StringBuffer();
        // Every task must have a completed amount; the first one missing stops the submit with a
        // toast.
        for (int ai = 0; ai < taskList.size(); ai++) {
            TaskListBean bean = taskList.get(ai);
            if (TextUtils.isEmpty(bean.getComplete())) {
                ToastUtils.show("请添加完成量");
                return;
            }
            // Tasks are joined with commas and the last one gets none, so two tasks give "A,B".
            if (ai == taskList.size() - 1) {
                taskCon.append(bean.getFloorName() + "-" + bean.getFloorNumName() + "-" + bean.getHouseName() + " " + bean.getWorkContent() + " 任务量：" + bean.getWorkload() + bean.getUnit() + " 完成量：" + bean.getComplete());
            } else {
                taskCon.append(bean.getFloorName() + "-" + bean.getFloorNumName() + "-" + bean.getHouseName() + " " + bean.getWorkContent() + " 任务量：" + bean.getWorkload() + bean.getUnit() + " 完成量：" + bean.getComplete());
                taskCon.append(",");
            }
        }
        Log.e("ssss", taskCon.toString());

        showLoading();
        ProjectApi.submitTaskComplete(taskId, edit_reply.getText().toString(), voiceUrl, voiceLength, imageUrls, urls, coverUrl, taskCon.toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult value) {
                dialogDismiss();

                // The chat notice carries taskId and the current username in one comma-joined
                // attribute and is also saved locally through AppContext.
                if (!TextUtils.isEmpty(creatorPhone)) {
                    EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_work_reply_value), creatorPhone);
                    message.setAttribute(getString(R.string.im_key_work_reply), taskId + "," + PreferenceUtils.getString(R.string.key_username));
                    message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username)); // 发送人name
                    message.setAttribute("userFrom", creator);
                    EMClient.getInstance().chatManager().sendMessage(message);

                    AppContext.getInstance().saveMessage(message);

                }

                finish();


            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });


    }

    /**
     * 上传照片
     */
    private void uploadPhoto(String photoPath) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(photoPath, 1024)), new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean value) {
                dialogDismiss();
                LogUtils.debug("zw==photo", value.getFileURL());
                // The marker is removed first and re-added only if at most two real images remain,
                // so a third upload leaves no add cell.
                imagePaths.remove("fooot");
                imagePaths.add(value.getFileURL());
                if (imagePaths.size() <= 2) {
                    imagePaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * 上传封面后将视频和封面添加进列表中
     */
    private void addVideoWithCover(final String videoUrl, String coverPath) {
        UploadRequests.uploadCoverImage(coverPath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean value) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
                videoList.remove(addVideoPlaceholder);
                VideoUrlBean videoUrlBean = new VideoUrlBean();
                videoUrlBean.setUrl(videoUrl);
                // The "local" value is what the add-video picker checks to allow only one device
                // video per reply.
                videoUrlBean.setLocalUrl("local");
                videoUrlBean.setCoverUrl(value.getFileURL());
                videoUrlBean.setId(-1);
                videoList.add(videoUrlBean);
                // Add slot returns only while at most two videos exist, capping the grid at three.
                if (videoList.size() <= 2) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * True from compressVideo until compression fails or RetryUploadRunnable starts the upload;
     * confirmCancelCompression reads it.
     */
    boolean compressing;

    /**
     * Set when the user cancels a running compression; UiProgressRunnable then skips the upload,
     * and showProcessingDialog resets it.
     */
    boolean compressCancelled;

    /**
     * 上传视频
     */
    final void uploadVideo(String videoPath) {
        // Called directly for recorded videos and from RetryUploadRunnable after compression, so
        // the dialog is created here if neither path has made it yet.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        progressDialog.setProgress("上传中");
        File thFile = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(thFile);
            // A failure here only shows a toast; the video upload below still runs with the
            // thumbnail path.
            ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
                    .compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            LogUtils.debug("zw==photo", thFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.show("封面获取失败");
            if (!thFile.exists()) {
                thFile.mkdir();
            }
        }
        UploadRequests.uploadVideos(videoPath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean value) {
                addVideoWithCover(value.getFileURL(), thFile.getAbsolutePath());
                LogUtils.debug("zw==video", value.getFileURL());
            }

            @Override
            public void onError(int code, String message) {
                progressDialog.dismiss();
                progressDialog.setProgress("");
            }
        });

    }

    /**
     * Uploads the recorded .pcm file; the remote URL is kept for submitting, while the player is
     * pointed at the local file for playback.
     */
    private void uploadVoice(String content, String length) {
        showLoading();
        UploadRequests.uploadFile(content, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean value) {
                dialogDismiss();
                voiceUrl = value.getFileURL();
                voiceLength = length;
                voicePlayer.setVoicePath(content);
                LogUtils.debug("zw==voice", value.getFileURL());
                image_voice.setVisibility(View.GONE);
                layout_player.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }


    /**
     * Resets compressCancelled on every show so that an earlier cancel does not block the next
     * upload.
     */
    private void showProcessingDialog() {
        compressCancelled = false;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            progressDialog.setProgress("");
            progressDialog.showLoading();
        }
    }

    /**
     * Button 0 re-shows the progress dialog while compression still runs; button 1 marks the
     * compression as cancelled and closes the dialog.
     */
    private void confirmCancelCompression() {
        DialogUtils.getInstance().showChoiceDialog(this,
                "",
                "视频正在压缩,取消后需重新上传?",
                "确定",
                "取消",
                false,
                new DialogUtils.PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0 && compressing) {//确定
                            showProcessingDialog();
                        } else if (which == 1) {
                            compressCancelled = true;//取消
                            progressDialog.dismiss();

                        }

                    }
                }
        );
    }

    /**
     * Asks for confirmation and on confirm goes straight to submitReply.
     */
    private void confirmSubmitOverQuota() {
        DialogUtils.getInstance().showConfirmDialog(this,
                "任务量大于日定量是否设置?",
                "取消",
                "确认",
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitReply();

                    }
                });
    }

    /**
     * Clicks go through RxClickUtils, which hands each click to the method reference given.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::deleteVoice, image_delete);
        RxClickUtils.bindClicks(this::onSubmitClick, tv_submit);
        RxClickUtils.bindClicks(this::onVoiceRecordClick, image_voice);
        RxClickUtils.bindClicks(o -> {
            AudioRecorder.getInstance().stopRecord();

        }, tv_voice);
    }

    private VoicePlayer voicePlayer;

    /**
     * Reads the launch extras, seeds both lists with their add slots, picks the read-only or edit
     * adapters, then starts the detail load and wires the grid callbacks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reply_day_work_edit);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        mic_image.setBackgroundResource(R.drawable.voice_record);

        fromManager = getIntent().getBooleanExtra("fromManager", false);
        creator = getIntent().getStringExtra("creator");
        nickName = getIntent().getStringExtra("nickName");
        creatorPhone = getIntent().getStringExtra("creatorPhone");
        taskId = getIntent().getStringExtra("id");

        // The list is replaced by the extra when there is one (the chat notice passes none), so the
        // adapter built later in initTaskList uses this instance.
        taskList = getIntent().getParcelableArrayListExtra("task") != null ? getIntent().getParcelableArrayListExtra("task") : taskList;

        // Both lists start with their add slots so the grids show an add cell before the load
        // returns.
        imagePaths.add("fooot");

        addVideoPlaceholder = new VideoUrlBean();
        addVideoPlaceholder.setId(0);
        videoList.add(addVideoPlaceholder);

        // Read-only mode disables input, hides submit and voice delete, and passes true to both
        // adapters.
        if (fromManager) {
            tv_submit.setVisibility(View.GONE);
            edit_reply.setEnabled(false);
            edit_reply.setFocusableInTouchMode(false);
            image_voice.setEnabled(false);
            image_delete.setVisibility(View.GONE);
            photoAdapter = new PhotoGridAdapter(this, imagePaths, true);
            tv_name.setText("回复人: " + nickName);
            videoAdapter = new VideoPhotoAdapter(this, videoList, true);
        } else {
            tv_name.setVisibility(View.GONE);
            navigationbar.setTitle("任务回复");
            videoAdapter = new VideoPhotoAdapter(this, videoList, false);
            photoAdapter = new PhotoGridAdapter(this, imagePaths, false);
            tvReplyTitle.setText("备注");
            tvVoiceTitle.setText("添加语音");
            tvVideoTitle.setText("添加视频");
            tvImageTitle.setText("添加图片");
        }
        gridView_photo.setAdapter(photoAdapter);
        gridView_video.setAdapter(videoAdapter);

        loadReplyDetail();

        voicePlayer = new VoicePlayer(this, layout_player, image_player);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ReplyDayWorkEditActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // After a delete the marker is re-added only if missing, so the add cell reappears
                // without duplicating.
                imagePaths.remove(path);
                if (!imagePaths.contains("fooot")) {
                    imagePaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            @Override
            public void onAddClick() {
                PickerDialogHelper.getInstance().showMediaSourcePicker(ReplyDayWorkEditActivity.this, ReplyDayWorkEditActivity.this.getWindow().getDecorView(), (key, value) -> {
                    // Device and camera videos are limited to one per reply, found by any entry
                    // with a localUrl.
                    if ((value.equals("本地") || value.equals("拍摄"))) {
                        for (int i = 0; i < videoList.size(); i++) {
                            if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                                ToastUtils.show("本地视频最多可选择一个");
                                return;
                            }
                        }
                        if (value.equals("本地")) {
                            new PermissionRequester(ReplyDayWorkEditActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                                openVideoPicker(granted);
                            });
                        } else if (value.equals("拍摄")) {
                            new PermissionRequester(ReplyDayWorkEditActivity.this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                                openCamera(granted);
                            });

                        }
                    } else if (value.equals("视频列表")) {
                        // Opens the online video list with request code 200 and the current
                        // videoList, placeholder included, as the data extra.
                        ActivityUtils.startActivityForResult(ReplyDayWorkEditActivity.this, WorkVideoOnlineActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                String urls = "";
                                for (int i = 0; i < videoList.size(); i++) {
                                    if (videoList.get(i).getId() != 0) {
                                        urls = urls + videoList.get(i).getId() + ",";
                                    }
                                }
                                intent.putExtra("data", (Serializable) videoList);
                            }
                        });
                    }
                });
            }

            private void openCamera(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(ReplyDayWorkEditActivity.this, RecorderVideoNewActivity.class);
                        // Passes 3 * 60 * 1000 = 180000 as duration.
                        intent.putExtra("duration", 3 * 60 * 1000);
                        intent.putExtra("limit", 16);
                        startActivityForResult(intent, 1007);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    ToastUtils.show("请开启相机权限");
                }

            }

            private void openVideoPicker(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Request code 106 routes the chosen file to the duration check and
                        // compression in onActivityResult.
                        startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                } else {
                    ToastUtils.show("请开启文件读写权限");
                }
            }

            @Override
            public void onVideoClick(final String path) {
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", path);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                // After removal the add slot is appended only if the list still has entries and
                // its last one is a real video, so it never appears twice.
                videoList.remove(position);

                if (videoList.size() > 0 && videoList.get(videoList.size() - 1).getId() != 0) {
                    videoList.add(addVideoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        initTaskList();
    }

    protected void showRecordingLayout() {
        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }


    /**
     * Routes results by request code: image picker, 106 for a device video, 1007 for a recorded
     * video, 200 for the online list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is uploaded.
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 106) {

            if (data != null) {
                Uri videoUri = data.getData();
                // The video is opened once only to read its duration; anything under 15000 ms is
                // rejected, and the player is released in every case.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(this, videoUri);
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


                String videoPath = "";
                // Above API 24 the path comes from a file made from the Uri, with the older path
                // lookup as fallback.
                if (Build.VERSION.SDK_INT > 24) {
                    File file = FileUtils.getFileFromUri(videoUri, this);
                    videoPath = file.getPath();
                    if (TextUtils.isEmpty(videoPath)) {
                        videoPath = FileUtils.getPathFromUri(this, videoUri);
                    }
                } else {
                    videoPath = FileUtils.getPathFromUri(this, videoUri);    // for device《=24
                }
                if (VideoUtils.isValidVideoFile(videoPath, 1.0)) {
                    // The Uri, not the resolved path, goes to compression.
                    compressVideo(videoUri);
                }
            }
        } else if (requestCode == 1007 && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                // Recorded videos skip compression and upload directly.
                showProcessingDialog();
                uploadVideo(path);
            }
        } else if (requestCode == 200 && resultCode == 200) {
            videoList.clear();
            // The returned list replaces videoList; id-0 entries are then dropped and one add slot
            // is appended if at most two remain.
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
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running recording and stops playback so neither outlives the screen.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }

// 在后台线程压缩所选视频，进度回调在压缩完成后触发上传
class VideoCompressTask implements Runnable {
    /**
     * Read by VideoProgressListener2, UiProgressRunnable and RetryUploadRunnable to reach the
     * screen and its output file.
     */
    final ReplyDayWorkEditActivity activity;
    final Uri videoUri;

    final String outputPath;

    VideoCompressTask(ReplyDayWorkEditActivity activity, final Uri videoUri, final String outputPath) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    /**
     * Reads the source size, halves each side, and picks a bitrate of 10 per output pixel; above
     * 1000000 it uses a quarter of each side for the rate instead, for example 1920x1080 gives
     * 960x540 at 1296000.
     */
    @Override
    public void run() {
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(activity, videoUri);
            int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            int newWidth = width / 2, newHeight = height / 2;
            int newBitRate = (width / 2) * (height / 2) * 10;
            if (newBitRate > 1000000) {
                newWidth = width / 2;
                newHeight = height / 2;
                newBitRate = (width / 4) * (height / 4) * 10;
            }


            // The processor is fed a file path resolved from the Uri with an .mp4 extension.
            String videoInnerPath = FileUtils.getPathFromUri(MartianApp.getContext(), videoUri, ".mp4");

            VideoProcessor.processor(activity)
                    .input(videoInnerPath)
                    .output(outputPath)
                    .outWidth(newWidth)
                    .outHeight(newHeight)
                    .bitrate(newBitRate)
                    .progressListener(new VideoProgressListener2(VideoCompressTask.this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog closes and both flags reset, so no upload follows and the
            // next pick starts clean.
            activity.progressDialog.dismiss();
            activity.compressing = false;
            activity.compressCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        }

    }


}
}
