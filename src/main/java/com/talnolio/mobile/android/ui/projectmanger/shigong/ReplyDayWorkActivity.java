/*
 * Task-reply screen: the user writes text, enters a completed amount for every task row, and may
 * attach a voice clip, photos and videos before submitting. Each attachment is uploaded as soon as
 * it is chosen, and only the returned URLs are kept in voiceUrl, photoPaths and videoList, which
 * submitReply joins into one report request. A picked local video is compressed by
 * VideoCompressTask on a worker thread, after which ProgressUpdateTask and SubmitTagResetTask pass
 * the output to processVideoFile and addVideoWithCover. A camera recording goes straight to
 * processVideoFile. Both media lists keep a trailing placeholder that the grids show as an add
 * cell.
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
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.AudioRecorder;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnolio.mobile.android.utils.VoicePlayer;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnolio.mobile.android.utils.LoadingDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "任务回复",
        titleColor = R.color.black)
public class ReplyDayWorkActivity extends BaseActivity {
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    @BindView(R.id.gridView_video)
    GridView gridView_video;
    @BindView(R.id.edit_reply)
    EditText edit_reply;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_player)
    ImageView image_player;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.image_voice)
    ImageView image_voice;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.mic_image)
    ImageView mic_image;
    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private PhotoGridAdapter photoAdapter;
    private VideoPhotoAdapter videoAdapter;
    /**
     * Uploaded photo URLs followed by the "fooot" marker, which PhotoGridAdapter receives as the
     * add cell. submitReply filters the marker out, and uploadPhoto stops re-adding it once three
     * URLs are held.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Chosen videos plus addPlaceholder (id 0). Id -1 marks the video uploaded from this device;
     * other ids arrive from the online video list. Only entries with a non-zero id are submitted.
     */
    private List<VideoUrlBean> videoList = new ArrayList<>();
    /**
     * Uploaded voice URL and its duration as text. Both stay null until uploadVoice succeeds, and
     * discardVoice sets both to empty strings.
     */
    String voiceUrl, voiceDuration;
    private VoicePlayer voicePlayer;
    /**
     * Read from the "bean" intent extra in initView. Its work task id becomes workTaskId, and its
     * creator phone decides whether submitReply sends an IM notice.
     */
    private TaskInfoBean taskInfo;
    private int workTaskId;
    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    private TaskListAdapter taskAdapter;
    /**
     * Replaced by the "task" intent extra in initView before initTaskList hands the list object to
     * the adapter.
     */
    ArrayList<TaskListBean> taskList = new ArrayList<>();
    /**
     * One shared instance, so remove(addPlaceholder) and every add-back act on the same entry.
     */
    private VideoUrlBean addPlaceholder;
    /**
     * Sends an add-friend request for the project and space. Success and failure end identically,
     * with result code 100 and the screen closed, so a caller cannot tell them apart by result
     * code.
     */
    private void sendContactRequest(String projectId, String spaceId, String circleId) {
        showLoading();
        ContractRequests.addFriend(projectId, spaceId, new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean data) {
                dialogDismiss();
                setResult(100);
                finishWithFadeAnimation();
            }

            @Override
            public void onError(int code, String desc) {
                dialogDismiss();
                setResult(100);
                finishWithFadeAnimation();
            }

        });
    }

    /**
     * Starts compressing the picked video on a new thread. The output path (external cache, "VID_"
     * plus current millis, ".mp4") is stored as tv_submit's tag. ProgressUpdateTask uploads only
     * while the tag still equals this path, so a newer compression replaces the token of an older
     * one.
     */
    private void compressVideo(Uri uri) {
        showProgressDialog();
        isCompressing = true;
        // 输出文件路径
        String outputPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(outputPath);
        // VideoCompressTask releases this retriever in its finally block, whether compression
        // succeeds or fails.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        new Thread(new VideoCompressTask(ReplyDayWorkActivity.this, mediaMetadataRetriever, uri, outputPath)).start();
    }

    /**
     * Must run after taskList is replaced from the intent, because the adapter is given the list
     * object that exists at this moment.
     */
    private void initTaskList() {
        taskAdapter = new TaskListAdapter(taskList, this, position -> {

        });
        LinearLayoutManager flm = new LinearLayoutManager(this);
        rvTask.setLayoutManager(flm);
        rvTask.setAdapter(taskAdapter);
    }

    /**
     * Delete clears the voice clip, submit runs submitReply, the mic icon asks for the record
     * permission, and tapping tv_voice stops the recording in progress.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> discardVoice(o), image_delete);
        RxClickUtils.bindClicks(o -> onSubmitClicked(o), tv_submit);
        RxClickUtils.bindClicks(o -> onVoiceClicked(o), image_voice);
        RxClickUtils.bindClicks(o -> AudioRecorder.getInstance().stopRecord(), tv_voice);
    }

    /**
     * Clears both voice fields so submitReply sends empty voice values, brings back the mic icon
     * in place of the player, and stops any playback.
     */
    private void discardVoice(Object i) throws Exception {
        voiceUrl = "";
        voiceDuration = "";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();
    }

    private void onSubmitClicked(Object o) throws Exception {
        submitReply();
    }

    protected LoadingDialog progressDialog;
    /**
     * Recording starts only after RECORD_AUDIO is requested; startVoiceRecording receives the
     * grant result as b.
     */
    private void onVoiceClicked(Object o) throws Exception {
        new PermissionRequester(ReplyDayWorkActivity.this).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(b -> startVoiceRecording(b));
    }

    private void startVoiceRecording(Boolean b) throws Exception {
        if (b) {
            // PCM files go to a fixed folder under the external cache, named by current millis.
            // The folder is created on first use.
            String outputDir = getExternalCacheDir() + "/audiokaka/pcm/";
            // 创建文件夹
            File file = new File(outputDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The submit button is hidden while recording; both callbacks below show it again.
            tv_submit.setVisibility(View.GONE);
            layout_voice.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) mic_image.getBackground();
            animationDrawable.start();
            String outputFile = outputDir + System.currentTimeMillis() + ".pcm";// 输出的pcm文件
            // Each recorder callback is routed through runOnUiThread because it changes views.
            AudioRecorder.getInstance().startRecord(outputFile, new AudioRecorder.RecordCallback() {

                @Override
                public void onRecordComplete(String path, long duration) {
                    runOnUiThread(() -> onRecordFinished(duration, path, animationDrawable));
                }

                @Override
                public void onRecordError() {
                    runOnUiThread(() -> onRecordCancelled(animationDrawable));
                }
            });
        } else {
            ToastUtils.show("请开启麦克风权限");
        }
    }

    /**
     * Shows the length with a trailing double-quote mark, so duration 12 reads as 12 followed by
     * the mark, and starts the upload. The clip becomes part of the report only if uploadVoice
     * succeeds.
     */
    private void onRecordFinished(long duration, String path, AnimationDrawable animationDrawable) {
        tv_submit.setVisibility(View.VISIBLE);
        tv_length.setText(duration + "\"");
        uploadVoice(path, duration + "");
        animationDrawable.stop();
        layout_voice.setVisibility(View.GONE);
    }

    /**
     * On a recorder error nothing is uploaded. The mic animation stops, the user is asked to
     * record again, and the submit button returns.
     */
    private void onRecordCancelled(AnimationDrawable animationDrawable) {
        dialogDismiss();
        animationDrawable.stop();
        ToastUtils.show("重新录制");
        tv_submit.setVisibility(View.VISIBLE);
        layout_voice.setVisibility(View.GONE);
    }

    /**
     * Text is required, and every task row must have a completed amount. A missing amount aborts
     * with a toast before any request is made, even though the URL lists were already built.
     */
    private void submitReply() {
        if (TextUtils.isEmpty(edit_reply.getText().toString())) {
            ToastUtils.show("请输入回复内容");
            return;
        }

        String videoUrl = "";
        String imgUrl = "";
        //过滤视频占位符
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() != 0) {
                videoUrl += videoList.get(i).getUrl() + ",";
                imgUrl += videoList.get(i).getCoverUrl() + ",";
            }
        }
        String photoUrl = "";

        //过滤占位符
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("fooot")) {
                photoUrl += photoPaths.get(i) + ",";
            }
        }

        StringBuffer content = new StringBuffer();

        for (int i = 0; i < taskList.size(); i++) {
            TaskListBean task = taskList.get(i);
            if (TextUtils.isEmpty(task.getComplete())) {
                ToastUtils.show("请添加完成量");
                return;
            }
            // Each row becomes floor-floorNum-house, work content, workload with unit, and
            // completed amount. Rows are separated by commas with none after the last, so two rows
            // give "row1,row2".
            if (i == taskList.size() - 1) {
                content.append(task.getFloorName() + "-" + task.getFloorNumName() + "-" + task.getHouseName() + " " + task.getWorkContent() + " 任务量：" + task.getWorkload() + task.getUnit() + " 完成量：" + task.getComplete());
            } else {
                content.append(task.getFloorName() + "-" + task.getFloorNumName() + "-" + task.getHouseName() + " " + task.getWorkContent() + " 任务量：" + task.getWorkload() + task.getUnit() + " 完成量：" + task.getComplete() + ",");
            }
        }
        Log.e("ssss", content.toString());
        showLoading();
        // The report is keyed by workTaskId as text and sends the voice fields as they stand: null
        // if no clip was uploaded, empty after a discard.
        ProjectApi.submitTaskReport(workTaskId + "", edit_reply.getText().toString(), voiceUrl, voiceDuration, photoUrl, videoUrl, imgUrl, content.toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                dialogDismiss();
                // The IM notice goes only when the task has a creator phone, which is the
                // recipient. Its work-reply attribute is workTaskId and the stored username joined
                // by a comma.
                if (!TextUtils.isEmpty(taskInfo.getProjectConstructionUserWorkTask().getCreatorPhone())) {
                    // 创建一条文本消息，发给任务创建者
                    EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_work_reply_value), taskInfo.getProjectConstructionUserWorkTask().getCreatorPhone());
                    message.setAttribute(getString(R.string.im_key_work_reply), workTaskId + "," + PreferenceUtils.getString(R.string.key_username));
                    message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                    message.setAttribute("userFrom", taskInfo.getProjectConstructionUserWorkTask().getCreator());
                    EMClient.getInstance().chatManager().sendMessage(message);
                    AppContext.getInstance().saveMessage(message);
                }
                // An event with code 100 is posted before the screen closes. On failure only the
                // loading view is closed, so the input stays for another try.
                Basebean basebean = new Basebean();
                basebean.setCode(100);
                EventPoster.post(basebean);
                finishWithFadeAnimation();
            }

            @Override
            public void onError(int code, String desc) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reply_day_work);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        mic_image.setBackgroundResource(R.drawable.voice_record);
        // Both lists receive their placeholder before the adapters are built, so each grid opens
        // with just an add cell.
        photoPaths.add("fooot");
        addPlaceholder = new VideoUrlBean();
        addPlaceholder.setId(0);
        videoList.add(addPlaceholder);

        photoAdapter = new PhotoGridAdapter(this, photoPaths);
        gridView_photo.setAdapter(photoAdapter);
        videoAdapter = new VideoPhotoAdapter(this, videoList, false);
        gridView_video.setAdapter(videoAdapter);
        // The caller must pass a TaskInfoBean as "bean" and the task rows as "task"; the id is
        // read from the bean immediately.
        taskInfo = (TaskInfoBean) getIntent().getSerializableExtra("bean");
        workTaskId = taskInfo.getProjectConstructionUserWorkTask().getId();
        taskList = getIntent().getParcelableArrayListExtra("task");
        voicePlayer = new VoicePlayer(this, layout_player, image_player);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(ReplyDayWorkActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Removes the first matching URL, then restores the marker if a full list had
                // dropped it. Deleting b from [a, b, c] gives [a, c], then [a, c, marker].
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
                PickerDialogHelper.getInstance().showMediaSourcePicker(
                        ReplyDayWorkActivity.this,
                        ReplyDayWorkActivity.this.getWindow().getDecorView(),
                        (key, value) -> {
                            // The local-file and camera options both produce a device-uploaded
                            // video. Any entry with a non-empty localUrl blocks them
                            // (addVideoWithCover sets "local"), so a second such video is refused
                            // with a toast.
                            if (value.equals("本地") || value.equals("拍摄")) {
                                for (int i = 0; i < videoList.size(); i++) {
                                    if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                                        ToastUtils.show("本地视频最多可选择一个");
                                        return;
                                    }
                                }
                                if (value.equals("本地")) {
                                    // Picking a file needs WRITE_EXTERNAL_STORAGE and recording
                                    // needs CAMERA; each opener receives the grant result.
                                    new PermissionRequester(ReplyDayWorkActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(b -> openVideoFile(b));
                                } else if (value.equals("拍摄")) {
                                    new PermissionRequester(ReplyDayWorkActivity.this).request(Manifest.permission.CAMERA)
                                            .subscribe(b -> openCamera(b));
                                }
                            } else if (value.equals("视频列表")) {
                                // The online list screen gets the current videoList, placeholder
                                // included, as "data" and answers on request code 200.
                                // onActivityResult then replaces the list with its result.
                                ActivityUtils.startActivityForResult(ReplyDayWorkActivity.this, WorkVideoOnlineActivity.class, 200
                                        , new ActivityUtils.ActivityResultCallback() {
                                            @Override
                                            public void fillIntent(Intent i) {
                                                String videoIds = "";
                                                for (int k = 0; k < videoList.size(); k++) {
                                                    if (videoList.get(k).getId() != 0) {
                                                        videoIds += videoList.get(k).getId() + ",";
                                                    }
                                                }
                                                i.putExtra("data", (Serializable) videoList);
                                            }
                                        });
                            }
                        });
            }

            private void openVideoFile(Boolean b) throws Exception {
                if (b) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        //媒体类型为视频
                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    ToastUtils.show("请开启文件读写权限");
                }
            }

            // Starts the in-app recorder with extras duration 180000 and limit 16. It returns on
            // request code 1007 with the file in the "path" extra.
            private void openCamera(Boolean b) throws Exception {
                if (b) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(ReplyDayWorkActivity.this, RecorderVideoNewActivity.class);
                        intent.putExtra("duration", 180000);
                        intent.putExtra("limit", 16);
                        startActivityForResult(intent, 1007);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    ToastUtils.show("请开启相机权限");
                }
            }

            @Override
            public void onVideoClick(String path) {
                ActivityUtils.startActivity(VideoScanActivity.class,
                        new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent i) {
                                i.putExtra("path", path);
                            }
                        });
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes by position, then appends addPlaceholder only when entries remain and
                // the last one is a real video (id not 0). Deleting from a full list of three
                // reopens the add cell.
                videoList.remove(position);
                if (videoList.size() > 0) {
                    if (videoList.get(videoList.size() - 1).getId() != 0) {
                        videoList.add(addPlaceholder);
                    }
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
        initTaskList();
    }

    /**
     * The same view swap that startVoiceRecording performs when recording begins.
     */
    protected void showVoiceRecordingView() {
        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }

    /**
     * Shrinks the image with BitmapUtils.compressImage, saves the result as a new file and uploads
     * that file. On failure photoPaths is untouched.
     */
    private void uploadPhoto(String localFile) {
        showLoading();
        Bitmap bitmap = BitmapUtils.compressImage(localFile, 1024);
        localFile = FileUtils.saveBitmap(this, bitmap);
        UploadRequests.uploadCoverImage(localFile, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==photo", data.getFileURL());
                photoPaths.remove("fooot");
                photoPaths.add(data.getFileURL());
                // The marker is re-added only while at most two URLs are held: [m] → [u1, m] →
                // [u1, u2, m] → [u1, u2, u3], which caps the grid at three photos.
                if (photoPaths.size() <= 2) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                dialogDismiss();
            }
        });
    }

    /**
     * Makes a PNG cover from the video, uploads the video, then uploads the cover in addVideoWithCover;
     * the dialog is created here if compression did not already show it.
     */
    final void processVideoFile(String localFile) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCompressing) {
                    }
                }
            });
        }
        // The dialog shows upload status whether or not compression ran before.
        progressDialog.setProgress("上传中");

        // The cover is a PNG named by current millis in the external cache, drawn from a
        // full-screen-kind frame of the video.
        File thumbnailFile = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        // 生成封面
        try {
            FileOutputStream out = new FileOutputStream(thumbnailFile);
            // 参数为视频路径和缩略图类型
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localFile, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // 压缩
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            LogUtils.debug("zw==photo", thumbnailFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("封面获取失败");
            if (!thumbnailFile.exists()) {
                thumbnailFile.mkdir();
            }
        }
        // 视频上传
        UploadRequests.uploadVideo(localFile, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                LogUtils.debug("zw==video", data.getFileURL());
                addVideoWithCover(data.getFileURL(), thumbnailFile.getAbsolutePath());
            }

            @Override
            public void onError(int code, String desc) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Second upload step: uploads the cover at coverPath and then adds the video entry with id -1 and
     * localUrl "local", which marks it as the single local video.
     */
    private void addVideoWithCover(String videoUrl, String coverPath) {
        UploadRequests.uploadCoverImage(coverPath, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean data) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
                // 删除占位
                videoList.remove(addPlaceholder);
                VideoUrlBean model = new VideoUrlBean();
                model.setUrl(videoUrl);
                model.setLocalUrl("local");
                model.setCoverUrl(data.getFileURL());
                model.setId(-1);
                videoList.add(model);
                // addPlaceholder was removed before the append and comes back only while at most
                // two entries exist, which keeps it last and caps the grid: [p] → [v1, p] → [v1,
                // v2, p] → [v1, v2, v3].
                if (videoList.size() <= 2) {
                    videoList.add(addPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            // On cover failure the uploaded video is not added to the list.
            @Override
            public void onError(int code, String desc) {
                progressDialog.dismiss();
                progressDialog.setProgress("");
            }
        });
    }

    /**
     * The fields that submitReply reads are set only in onNext. The player is pointed at the local
     * recording path, not the uploaded URL.
     */
    private void uploadVoice(String path, String duration) {
        showLoading();
        UploadRequests.uploadVoice(path, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                voiceUrl = data.getFileURL();
                voiceDuration = duration;
                voicePlayer.setVoicePath(path);
                LogUtils.debug("zw==voice", data.getFileURL());
                image_voice.setVisibility(View.GONE);
                layout_player.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String desc) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch is selected by resultCode rather than request code, and only the first
        // picked image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 相册
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Uri uri = images.get(0).uri;

                String localFile = FileUtils.getPathFromUri(getBaseContext(), uri, ".jpg");
                uploadPhoto(localFile);
            }
        } else if (requestCode == 106) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked video is measured first. Clips under 15000 ms are refused with a
                // toast, an unreadable one is dropped silently, and finally releases the player on
                // every path, including those returns.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(this, uri);
                    mediaPlayer.prepare();
                    if (mediaPlayer.getDuration() < 15000) {
                        ToastUtils.show("视频不能小于15秒");
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    mediaPlayer.release();
                }
                String videoUrl = null;
                // Above SDK 24 the path comes from getFileFromUri, falling back to getPathFromUri
                // when that path is empty. Older versions use getPathFromUri directly.
                if (Build.VERSION.SDK_INT > 24) {
                    File videoFile = FileUtils.getFileFromUri(uri, this);
                    videoUrl = videoFile.getPath();
                    if (TextUtils.isEmpty(videoUrl)) {
                        videoUrl = FileUtils.getPathFromUri(ReplyDayWorkActivity.this, uri);
                    }
                } else {
                    videoUrl = FileUtils.getPathFromUri(ReplyDayWorkActivity.this, uri);
                }
                File file = new File(videoUrl);
                // Compression starts only when isValidVideoFile with 1.0 returns true; otherwise the
                // picked video is dropped with no message.
                if (VideoUtils.isValidVideoFile(videoUrl, 1.0)) {
                    // 压缩
                    compressVideo(uri);
                }
            }
        } else if (requestCode == 1007) {// 拍视频
            if (data != null) {
                // The recorder returns a file path, and an empty or missing file is ignored.
                // Camera videos skip compression and go straight to upload.
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
                    showProgressDialog();
                    processVideoFile(videoPath);
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {
            // A result from the online list replaces videoList wholesale. The loop strips the
            // placeholder the list was sent with, and addPlaceholder is appended again when at
            // most two videos remain.
            videoList.clear();
            videoList.addAll((List<VideoUrlBean>) data.getSerializableExtra("data"));
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == 0) {
                    videoList.remove(i);
                }
            }
            if (videoList.size() <= 2) {
                videoList.add(addPlaceholder);
            }
            videoAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Creates the shared non-cancelable dialog once. Later calls clear the old text and show the
     * dialog again, so the next video starts from a blank status.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCompressing) {
                    }
                }
            });
        } else {
            progressDialog.setProgress("");
            progressDialog.showLoading();
        }
    }

    /**
     * True from compressVideo until SubmitTagResetTask starts the upload or VideoCompressTask
     * fails.
     */
    boolean isCompressing;
    /**
     * Set by confirmCancelCompress and checked by ProgressUpdateTask to skip the upload. In this
     * code only a compression failure resets it.
     */
    boolean isCompressCancelled;
    @Override
    protected void onDestroy() {
        // Cancels any recording and stops playback before the activity is torn down.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }

    /**
     * Asks whether to cancel compression. Choice 0 while compressing shows the progress dialog
     * again; choice 1 sets isCompressCancelled and closes the dialog. Compression itself keeps
     * running, and the flag only stops ProgressUpdateTask from starting the upload.
     */
    private void confirmCancelCompress() {
        DialogUtils.getInstance().showChoiceDialog(this,
                "",
                "视频正在压缩,取消后需重新上传?",
                "确定",
                "取消",
                false,
                new DialogUtils.PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0 && isCompressing) {
                            showProgressDialog();
                        } else if (which == 1) {
                            isCompressCancelled = true;
                            progressDialog.dismiss();
                        }
                    }
                });
    }

/**
 * Worker-thread body of compressVideo: reads the source size, picks the output size and bitrate,
 * and transcodes into outputPath while VideoProgressForwarder relays progress. Any exception, such
 * as missing size metadata making parseInt fail, closes the dialog and resets both activity flags.
 */
class VideoCompressTask implements Runnable {
    final ReplyDayWorkActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    VideoCompressTask(final ReplyDayWorkActivity activity, final MediaMetadataRetriever retriever, final Uri uri, final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);
            // 原视频宽
            int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // 原视频高
            int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitrate, outWidth, outHeight;
            // Output is always half the source size, with each side halved by integer division
            // (641 becomes 320). Bitrate is 10 per pixel of that half frame if the total stays at
            // or below 1,000,000, otherwise 10 per pixel of a quarter frame. So 640x360 gives
            // 320x180 at 576,000, and 1920x1080 gives 960x540 at 480*270*10 = 1,296,000.
            if (originWidth / 2 * (originHeight / 2) * 10 <= 1000000) {
                bitrate = originWidth / 2 * (originHeight / 2) * 10;
                outWidth = originWidth / 2;
                outHeight = originHeight / 2;
            } else {

                outWidth = originWidth / 2;
                outHeight = originHeight / 2;
                bitrate = originWidth / 4 * (originHeight / 4) * 10;
            }
            // The processor is given a file path resolved from the uri, with ".mp4" passed to
            // getPathFromUri, not the uri itself.
            String uriToVideoPath = FileUtils.getPathFromUri(MartianApp.getInstance(), uri, ".mp4");
            VideoProcessor.processor(activity).input(uriToVideoPath).output(outputPath)
                    .outWidth(outWidth).outHeight(outHeight)
                    .bitrate(bitrate).progressListener(new VideoProgressForwarder(this)).process();
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            activity.isCompressing = false;
            activity.isCompressCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on both the success and failure paths; an IOException from release is ignored.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }

    }
}
}
