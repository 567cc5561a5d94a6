/*
 * Lets a user hand out construction work rows to the members of a work group and attach shared
 * media: photos, up to three videos, a voice note and a remark. initData turns the tasks carried
 * in the launching intent into editable rows and fetches media saved earlier. Child screens report
 * back through onActivityResult, keyed by request code, to update a row's procedure, location,
 * executors or the video list. A picked local video is checked, compressed on a background thread
 * and uploaded with a thumbnail cover, while a recorded clip or voice note is uploaded directly.
 * On submit the rows are regrouped per executor and sent as one JSON array, and the screen then
 * closes.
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

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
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
import com.talnolio.mobile.android.utils.AudioRecorder;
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
import com.talnodor.martian.app.MartianApp;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, titleText = "组任务分配", backgroundColor = R.color.white, titleColor = R.color.black)
public class ClassWorkSendActivity extends BaseActivity {

    @BindView(R.id.list_view)
    MyListView list_view;

    /**
     * Backing list of the photo grid: uploaded image URLs plus the sentinel entry "fooot", which
     * the grid shows as its add slot. The sentinel is kept while fewer than three real images are
     * present, and submitWork skips it.
     */
    private List<String> imagePaths = new ArrayList<>();
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    /**
     * Wraps imagePaths itself, so every change to the list needs notifyDataSetChanged to show.
     */
    private PhotoGridAdapter photoAdapter;

    @BindView(R.id.gridView_video)
    GridView gridView_video;
    /**
     * Wraps videoList; the same refresh rule applies.
     */
    private VideoPhotoAdapter videoAdapter;

    /**
     * Shares the workItems list, so row edits made in onActivityResult appear once
     * notifyDataSetChanged is called.
     */
    private WorkInfoAdapter procedureAdapter;

    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    @BindView(R.id.image_player)
    ImageView image_player;
    @BindView(R.id.image_voice)
    ImageView image_voice;

    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;

    @BindView(R.id.mic_image)
    ImageView mic_image;

    private String projectId;
    /**
     * Server URL and length of the voice note, sent as they are in every submitted object;
     * clearVoice sets both to empty strings.
     */
    String voiceUrl;
    String voiceLength;
    private VoicePlayer voicePlayer;

    @BindView(R.id.image_delete)
    ImageView image_delete;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    private String userId;
    /**
     * Group and task data passed in under the intent extra "bean"; initData reads it at once, so a
     * launch without it throws a NullPointerException there.
     */
    private ProjectPersonInfoBean personInfo;
    @BindView(R.id.edit_mark)
    EditText edit_mark;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    /**
     * Backing list of the video grid. Real entries carry id -1 when added on this screen, or the
     * ids returned by the online list; videoPlaceholder, with id 0, is kept last while fewer than
     * three videos are present.
     */
    private List<VideoUrlBean> videoList = new ArrayList<>();
    /**
     * A single shared add-slot entry marked by id 0; it is removed and re-added by identity, never
     * copied.
     */
    private VideoUrlBean videoPlaceholder;

    /**
     * One entry per work row, holding its procedure (ListBean), its location ids and names, and
     * the comma-separated executor ids and names picked for it.
     */
    private List<AddWorkBean> workItems = new ArrayList<>();

    /**
     * Created on first use by showCompressDialog or uploadVideo and reused for every later
     * compression or video upload.
     */
    protected LoadingDialog progressDialog;
    /**
     * True from the start of compressVideo until its delayed upload begins or the attempt fails;
     * confirmCancelCompress reads it.
     */
    boolean compressing;
    /**
     * Set by confirmCancelCompress so a finished compression is not uploaded; showCompressDialog
     * resets it at the start of each attempt.
     */
    boolean compressCancelled;
    boolean voiceRecording;


    /**
     * Adds the contact first, and only when that succeeds sends a text message to the group user's
     * phone, tagged with the work key and the sender's name and id, then stores it locally. Both
     * outcomes set result 100 and close the screen, so a failed contact request closes it without
     * sending anything.
     */
    private void sendWorkMessage(String phone, String phone22, String userId) {
        showLoading();
        ContractRequests.addFriend(phone, phone22, new HttpCallback<ContactBean>() {
            @Override
            public void onNext(ContactBean data) {

                EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.im_key_work_value), personInfo.getUser().getPhone());
                message.setAttribute(getString(R.string.im_key_work_set), getString(R.string.im_key_work_value));
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", userId);
                EMClient.getInstance().chatManager().sendMessage(message);
                AppContext.getInstance().saveMessage(message);
                dialogDismiss();

                setResult(100);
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
     * Compresses a picked video into the external cache on a background thread, shows progress in
     * the dialog, and hands the output file to uploadVideo after a short delay.
     */
    private void compressVideo(final Uri uri) {
        // The dialog must exist before the thread starts, because the progress callback writes to
        // progressDialog.
        showCompressDialog();
        compressing = true;
        // A timestamp name gives each attempt its own output file. Keeping the path as the submit
        // button's tag ties the progress callbacks to the newest attempt: a later call overwrites
        // the tag, so an older run's last callback no longer matches it.
        final String destPath = getExternalCacheDir().getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
        tv_submit.setTag(destPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Width and height come from the container metadata; a missing value makes
                    // parseInt throw, which the catch below handles.
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(ClassWorkSendActivity.this,uri);
                    int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height=Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                    int outWidth;
                    int outHeight;
                    int bitrate = 0;
                    // The output is always half the width and half the height; only the bitrate
                    // depends on the size. For 640x480: 320*240*10 = 768000, within the 1000000
                    // limit, so the bitrate is 768000. For 1920x1080: 960*540*10 = 5184000 exceeds
                    // it, so the bitrate uses quarter size, 480*270*10 = 1296000, and the output
                    // is 960x540.
                    if (width / 2 * (height / 2) * 10 <= 1000000){
                         bitrate = width / 2 * (height / 2) * 10;
                        outWidth = width / 2;
                        outHeight = height / 2;
                    } else {
                        bitrate = width / 4 * (height / 4) * 10;
                        outWidth = width / 2;
                        outHeight = height / 2;
                    }
                    // The processor takes a file path, so the content URI is resolved to one
                    // first.
                    String srcPath = FileUtils.getPathFromUri(MartianApp.getInstance(), uri, ".mp4");
                    VideoProcessor.processor(ClassWorkSendActivity.this)
                            .input(srcPath)
                            .output(destPath)
                            .outWidth(outWidth)
                            .outHeight(outHeight)
                            .bitrate(bitrate)
                            .progressListener(new VideoProgressListener() {
                                @Override
                                public void onProgress(final float progress) {
                                    LogUtils.debug("zw==progress", progress + "%");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For progress 0.42, i is 42 and the dialog shows 42%;
                                            // at 1 or more the text switches to the uploading
                                            // label.
                                            int i = (int) (progress * 100);
                                            if (progress >= 1) {
                                                progressDialog.setProgress("上传中");
                                            } else {
                                                progressDialog.setProgress("处理中: " + i + "%");
                                            }
                                            // Starts the upload at most once per attempt. Clearing
                                            // the tag makes a repeated callback at 1 fail the
                                            // equals check, and a cancelled run, or one replaced
                                            // by a newer compression, is skipped.
                                            if (progress >= 1 && !compressCancelled && tv_submit.getTag().equals(destPath)) {
                                                tv_submit.setTag("");
                                                // compressing stays true during the 3000 ms delay,
                                                // then uploadVideo runs on the main thread with the
                                                // compressed file.
                                                tv_submit.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        compressing = false;
                                                        uploadVideo(destPath);
                                                    }
                                                },3000L);
                                            }
                                        }
                                    });
                                }
                            }).process();
                } catch (Exception e) {
                    // A failure in reading metadata, resolving the path or processing ends the
                    // attempt: the dialog closes and both flags reset, so nothing is uploaded.
                    progressDialog.dismiss();
                    compressing = false;
                    compressCancelled = false;
                    LogUtils.debug("zw==progress", e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Fetches the media already saved for this team task and rebuilds the voice, photo and video
     * sections from it, replacing what the lists held.
     */
    private void loadWorkFile() {
        showLoading();
        ProjectApi.loadWorkFileInfo(personInfo.getTeamTaskId() + "", new HttpCallback<WorkFileInfoBean>() {
            @Override
            public void onNext(WorkFileInfoBean data) {
                dialogDismiss();
                // The player replaces the record button only when a voice URL came back; otherwise
                // the record button stays.
                if (!TextUtils.isEmpty(data.getVoiceUrl())) {
                    image_voice.setVisibility(View.GONE);
                    layout_player.setVisibility(View.VISIBLE);
                    tv_length.setText(data.getLength() + "\"");
                    voiceUrl = data.getVoiceUrl();
                    voiceLength = data.getLength();
                    voicePlayer.setVoicePath(data.getVoiceUrl());
                }

                imagePaths.clear();
                imagePaths.addAll(data.getImgList());
                // The add slot is appended only when the server returned fewer than three images.
                if (imagePaths.size() < 3) {
                    imagePaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();

                videoList.clear();
                // Covers are matched to videos by index. When no cover list is returned, each
                // entry gets a fixed fallback cover string.
                for (int i = 0; i < data.getVideoList().size(); i++) {
                    VideoUrlBean videoUrlBean = new VideoUrlBean();
                    videoUrlBean.setUrl(data.getVideoList().get(i));
                    if (data.getVideoImgList().size()>0){
                        videoUrlBean.setCoverUrl( data.getVideoImgList().get(i));
                    }else{
                        videoUrlBean.setCoverUrl( "http://www.");
                    }
                    // id -1 marks a real video, so submitWork includes it and the placeholder
                    // checks treat it as content.
                    videoUrlBean.setId(-1);
                    videoList.add(videoUrlBean);
                }
                // The placeholder is appended only when fewer than three videos came back, which
                // caps the grid at three.
                if (data.getVideoList().size() < 3) {
                    videoList.add(videoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::clearVoice, image_delete);

        RxClickUtils.bindClicks(this::checkAndSubmit, tv_submit);

        RxClickUtils.bindClicks(this::onVoiceRecordClick, image_voice);
    }

    /**
     * Clears the voice note on this screen only; the next submit then carries empty voice fields.
     */
    private void clearVoice(Object o) throws Exception {
        voiceUrl = "";
        voiceLength = "";
        layout_player.setVisibility(View.GONE);
        image_voice.setVisibility(View.VISIBLE);
        voicePlayer.stop();
    }

    /**
     * Every row needs at least one executor id, and at least one row must exist. The first row
     * without ids stops the check with a prompt.
     */
    private void checkAndSubmit(Object o) throws Exception {
        for (int i = 0; i < workItems.size(); i++) {
            if (TextUtils.isEmpty(workItems.get(i).getIds())) {
                ToastUtils.show("请选择执行人");
                return;
            }
        }
        if (workItems.size() > 0) {
            submitWork();
        } else {
            ToastUtils.show("请添加工序");
        }
    }

    private void onVoiceRecordClick(Object o) throws Exception {
        // Recording starts only once the microphone permission result arrives; that boolean is
        // passed on to startVoiceRecording.
        new PermissionRequester(ClassWorkSendActivity.this).request(Manifest.permission.RECORD_AUDIO).subscribe(this::startVoiceRecording);
    }

    /**
     * Records PCM into a cache folder under a timestamp name. The submit button is hidden and the
     * recording panel with its animation shown until the recorder reports completion or error, and
     * either callback brings the submit button back. Completion uploads the file with its length.
     */
    private void startVoiceRecording(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The folder is created on first use so the recorder can write into it.
            String filePath = getExternalCacheDir() + "/audiokaka/pcm/";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            tv_submit.setVisibility(View.GONE);
            layout_voice.setVisibility(View.VISIBLE);
            // initData set mic_image's background to the recording animation, so this cast depends
            // on that having run first.
            AnimationDrawable animationDrawable = (AnimationDrawable) mic_image.getBackground();
            animationDrawable.start();
            AudioRecorder.getInstance().startRecord(filePath + System.currentTimeMillis() + ".pcm", new AudioRecorder.RecordCallback() {
                @Override
                public void onRecordComplete(String filePath, long duration) {
                    // View changes are posted to the main thread so the views are touched only
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_submit.setVisibility(View.VISIBLE);

                            tv_length.setText(duration + "\"");
                            // The length label is set at once, but voiceLength takes the value
                            // only after a successful upload.
                            uploadVoice(filePath, duration + "");
                            animationDrawable.stop();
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
                            animationDrawable.stop();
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
     * Builds one JSON object per executor and sends them all together. The shared fields (date,
     * remark, media, voice) are copied into every object, and each object's taskArray lists only
     * the rows that executor was given.
     */
    private void submitWork() {
        showLoading();
        String videoStr = "";
        String coverStr = "";
        // Media become comma-joined strings with a trailing comma, skipping the id-0 placeholder;
        // two videos give "u1,u2,".
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() != 0) {
                videoStr += videoList.get(i).getUrl() + ",";
                coverStr += videoList.get(i).getCoverUrl() + ",";
            }
        }

        String imgStr = "";
        // Image URLs are joined the same way, skipping the sentinel.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("fooot")) {
                imgStr += imagePaths.get(i) + ",";
            }
        }

        JsonArray jsonArray = new JsonArray();
        // entries are "userId-workItemIndex"
        List<String> userIdsList = new ArrayList<>();
        // Each row's executor ids are split on commas and tagged with the row index; empty pieces,
        // such as one left by a trailing comma, are dropped.
        for (int i = 0; i < workItems.size(); i++) {
            String[] userIds = workItems.get(i).getIds().split(",");
            for (int j = 0; j < userIds.length; j++) {
                if (!TextUtils.isEmpty(userIds[j]) && !userIds[j].contains(",")) {
                    userIdsList.add(userIds[j] + "-" + i);
                }
            }
        }
        // Groups row indexes by executor. Row 0 with ids "7,9" and row 1 with ids "9" give the
        // entries 7-0, 9-0 and 9-1 and the map {7: [0], 9: [0, 1]}, so executor 9 gets both rows.
        // HashMap iteration decides the order of the objects in the array.
        Map<String, List<Integer>> map = new HashMap<>();

        for (int i = 0; i < userIdsList.size(); i++) {
            String[] split = userIdsList.get(i).split("-");
            // The part before the hyphen is the key and the part after it the row index, which
            // holds only while ids themselves contain no hyphen.
            if (map.containsKey(split[0])) {
                map.get(split[0]).add(Integer.valueOf(split[1]));
            } else {
                List<Integer> integers = new ArrayList<>();
                integers.add(Integer.valueOf(split[1]));
                map.put(split[0], integers);
            }
        }

        for (String s : map.keySet()) {
            JsonObject jsonObject = new JsonObject();

            List<Integer> itemIndexes = map.get(s);

            JsonArray jsonArray2 = new JsonArray();

            for (int i = 0; i < itemIndexes.size(); i++) {
                JsonObject jsonObject2 = new JsonObject();
                // Each index points back into workItems. The row's procedure supplies the task
                // fields, and workload is the executor's share held in classUserNum, not the row
                // total.
                WorkProcedureBean.ListBean list = workItems.get(itemIndexes.get(i)).getList();
                // Rounded half-up to two decimals, so 3.335 becomes "3.34".
                jsonObject2.addProperty("workload", BigDecimal.valueOf(Double.valueOf(list.getClassUserNum())).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                String ration = list.getRation();
                jsonObject2.addProperty("ration", ration);
                jsonObject2.addProperty("workContent", list.getTitle());
                jsonObject2.addProperty("unit", list.getUnit());
                jsonObject2.addProperty("id", list.getId());
                jsonObject2.addProperty("price", list.getPrice());
                jsonObject2.addProperty("constructNum", list.getConstructNum() + "");

                jsonObject2.addProperty("floorId", workItems.get(itemIndexes.get(i)).getFloorId());
                jsonObject2.addProperty("floorNumId", workItems.get(itemIndexes.get(i)).getFloorNumId());
                jsonObject2.addProperty("houseId", workItems.get(itemIndexes.get(i)).getHouseId());
                jsonArray2.add(jsonObject2);
            }
            // These fields repeat in each executor's object; constructionDate comes from the group
            // data passed in.
            jsonObject.addProperty("constructionDate", personInfo.getDate());
            jsonObject.addProperty("projectId", projectId);
            jsonObject.addProperty("remark", edit_mark.getText().toString());
            jsonObject.addProperty("videoImgUrl", coverStr);
            jsonObject.addProperty("videoUrl", videoStr);
            jsonObject.addProperty("imgUrl", imgStr);
            jsonObject.addProperty("voiceUrl", voiceUrl);
            jsonObject.addProperty("length", voiceLength);
            // taskArray is added as a JSON string, not as a nested array, so it arrives encoded
            // inside the outer JSON.
            jsonObject.addProperty("taskArray", jsonArray2.toString());
            jsonObject.addProperty("userId", s);

            jsonArray.add(jsonObject);
        }
        LogUtils.debug("zw--send", jsonArray.toString());
        // Success closes the screen without setting a result; on error the screen stays open so
        // the user can submit again.
        ProjectApi.submitComment(jsonArray.toString(), personInfo.getTeamTaskId() + "", new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult data) {
                dialogDismiss();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadPhoto(String path) {
        // The image is compressed with a size argument of 1024 and saved to a new file, and that
        // file is uploaded.
        showLoading();

        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(ClassWorkSendActivity.this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();
                LogUtils.debug("zw==photo", data.getFileURL());
                // The sentinel is removed first so the new URL lands before the add slot. Two
                // images plus the sentinel become three images and no sentinel.
                imagePaths.remove("fooot");
                imagePaths.add(data.getFileURL());
                if (imagePaths.size() <= 2) {
                    imagePaths.add("fooot");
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
     * 上传视频封面
     */
    private void uploadVideoCover(String videoPath, String path) {

        // Runs after the video itself has uploaded. The new entry is marked local, which
        // onAddClick checks to allow only one local or recorded video.
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
                // The placeholder moves to the end. With two videos plus the placeholder, the new
                // video makes three and the placeholder is not re-added.
                videoList.remove(videoPlaceholder);
                VideoUrlBean bean = new VideoUrlBean();
                bean.setUrl(videoPath);
                bean.setLocalUrl("local");
                bean.setCoverUrl(data.getFileURL());
                bean.setId(-1);
                videoList.add(bean);
                if (videoList.size() <= 2) {
                    videoList.add(videoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                progressDialog.setProgress("");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 上传视频 + 封面
     *
     * @param path
     */
    final void uploadVideo(final String path) {
        // A recorded clip comes here after showCompressDialog, so the dialog normally exists
        // already; this branch covers a caller that did not create it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean isCompressing = compressing;
                }
            });
        }
        progressDialog.setProgress("上传中");
        Bitmap bitmap;
        // The thumbnail is written as a full-quality PNG into the cache folder under a timestamp
        // name. If extraction fails a toast is shown and the upload still goes ahead.
        final File file = new File(getExternalCacheDir(), "thvideo" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            LogUtils.debug("zw==photo", file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("封面获取失败");
            if (!file.exists()) {
                file.mkdir();
            }
        }
        // The video goes first and the cover after it. uploadVideoCover closes the dialog and adds
        // the grid entry, so a failed cover upload leaves the uploaded video out of the list.
        UploadRequests.uploadVideos(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                uploadVideoCover(data.getFileURL(), file.getAbsolutePath());
                LogUtils.debug("zw==video", data.getFileURL());
            }

            @Override
            public void onError(int code, String msg) {
                progressDialog.dismiss();
                progressDialog.setProgress("");
            }
        });
    }

    /**
     * voiceUrl takes the server URL for submission, while the player is pointed at the local
     * recording for playback.
     */
    private void uploadVoice(String path, String length) {
        showLoading();
        UploadRequests.uploadVoice(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean data) {
                dialogDismiss();

                voiceUrl = data.getFileURL();
                voiceLength = length;
                voicePlayer.setVoicePath(path);
                LogUtils.debug("zw==voice", data.getFileURL());
                image_voice.setVisibility(View.GONE);
                layout_player.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the request helpers are called straight from the activity.
        return null;
    }

    @Override
    protected void initData() {
        // Placeholders go into both lists before the adapters wrap them. Rows are then built from
        // the passed tasks, saved media are fetched, and the grid handlers are attached.
        setContentView(R.layout.activity_add_work);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        layout_add.setVisibility(View.GONE);
        mic_image.setBackgroundResource(R.drawable.voice_record);
        imagePaths.add("fooot");
        videoPlaceholder = new VideoUrlBean();
        videoPlaceholder.setId(0);
        videoList.add(videoPlaceholder);
        photoAdapter = new PhotoGridAdapter(this, imagePaths);
        gridView_photo.setAdapter(photoAdapter);
        videoAdapter = new VideoPhotoAdapter(this, videoList);
        gridView_video.setAdapter(videoAdapter);
        personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        projectId = getIntent().getStringExtra("id");
        userId = personInfo.getUser().getId();
        tv_name.setText("执行班组: " + personInfo.getUser().getNickname());
        edit_mark.setText(personInfo.getProjectConstructionRemark().getRemark());

        // Each saved task becomes a row marked selected; classUserNum starts equal to the row's
        // full workload until executors are picked.
        if (personInfo.getprojectConstructionUserWorkTask().getTaskList().size() != 0) {
            for (int i = 0; i < personInfo.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
                TaskListBean taskListBean = personInfo.getprojectConstructionUserWorkTask().getTaskList().get(i);
                WorkProcedureBean.ListBean list = new WorkProcedureBean.ListBean();
                list.setSetect(true);
                list.setId(taskListBean.getId());
                list.setUnit(taskListBean.getUnit());
                list.setTitle(taskListBean.getWorkContent());
                list.setCompleteAmount(taskListBean.getWorkload());
                list.setRation(taskListBean.getRation());
                list.setPrice(taskListBean.getPrice() + "");
                AddWorkBean addWorkBean = new AddWorkBean();
                addWorkBean.setHouseName(taskListBean.getHouseName());
                addWorkBean.setHouseId(taskListBean.getHouseId());
                addWorkBean.setFloorId(taskListBean.getFloorId());
                addWorkBean.setFloorNumId(taskListBean.getFloorNumId());
                addWorkBean.setFloorName(taskListBean.getFloorName());
                addWorkBean.setFloorNumName(taskListBean.getFloorNumName());
                list.setConstructNum(taskListBean.getConstructNum());
                list.setWorkloadLimit(taskListBean.getWorkloadLimit());
                list.setClassUserNum(list.getCompleteAmount());
                list.setProjectId(personInfo.getprojectConstructionUserWorkTask().getProjectId());
                addWorkBean.setList(list);
                workItems.add(addWorkBean);
            }
        }

        procedureAdapter = new WorkInfoAdapter(this, projectId, personInfo.getUser().getId(), personInfo.getUser().getWorkCategory(), workItems);
        list_view.setAdapter(procedureAdapter);

        loadWorkFile();
        voicePlayer = new VoicePlayer(this, layout_player, image_player);
        // Deleting an image brings back the add slot if it was missing, so three images become two
        // plus the sentinel.
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onDeleteClick(String imgUrl) {
                imagePaths.remove(imgUrl);
                if (!imagePaths.contains("fooot")) {
                    imagePaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick() {
            }
        });
        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            @Override
            public void onVideoClick(String path) {
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", path);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                videoList.remove(position);
                if (videoList.size() > 0 && videoList.get(videoList.size() - 1).getId() != 0) {
                    videoList.add(videoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick() {
            }
        });
        // Preview opens the scan screen with the item's path; add offers a local file, a capture
        // or the online list.
        videoAdapter.setPhotoClickListener(new VideoPhotoAdapter.PhotoClickListener() {
            @Override
            public void onVideoClick(String path) {
                ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", path);
                    }
                });
            }

            @Override
            public void onDeleteClick(int position) {
                videoList.remove(position);
                // After a delete the placeholder is re-added only if the last entry is a real
                // video. Three videos with no slot, minus one, become two videos plus the slot.
                if (videoList.size() > 0 && videoList.get(videoList.size() - 1).getId() != 0) {
                    videoList.add(videoPlaceholder);
                }
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick() {
                PickerDialogHelper.getInstance().showMediaSourcePicker(ClassWorkSendActivity.this, ClassWorkSendActivity.this.getWindow().getDecorView(),
                        (position, name) -> {
                            // The local and capture choices share one limit: any entry with a
                            // local URL, set in uploadVideoCover, blocks a second one.
                            if (name.equals("本地") || name.equals("拍摄")) {
                                for (int i = 0; i < videoList.size(); i++) {
                                    if (!TextUtils.isEmpty(videoList.get(i).getLocalUrl())) {
                                        ToastUtils.show("本地视频最多可选择一个");
                                        return;
                                    }
                                }
                                if (name.equals("本地")) {
                                    new PermissionRequester(ClassWorkSendActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::pickVideoFile);
                                } else if (name.equals("拍摄")) {
                                    new PermissionRequester(ClassWorkSendActivity.this).request(Manifest.permission.CAMERA).subscribe(this::recordVideo);
                                }
                            } else if (name.equals("视频列表")) {
                                // The online list screen gets the whole current list, placeholder
                                // included, and returns a replacement list under request and
                                // result code 200.
                                ActivityUtils.startActivityForResult(ClassWorkSendActivity.this, WorkVideoOnlineActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
                                    @Override
                                    public void fillIntent(Intent intent) {
                                        String str = "";
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (videoList.get(i).getId() != 0) {
                                                str = str + videoList.get(i).getId() + ",";
                                            }
                                        }

                                        intent.putExtra("data", (Serializable) videoList);
                                    }
                                });
                            }
                        });
            }

            private void recordVideo(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(ClassWorkSendActivity.this, RecorderVideoNewActivity.class);
                        // Recording is capped at 180 * 1000 = 180000 ms. The result comes back
                        // under request code 1007 with the file path in "path".
                        intent.putExtra("duration", 180 * 1000);
                        intent.putExtra("limit", 16);
                        startActivityForResult(intent, 1007);
                    } catch (ActivityNotFoundException ute) {
                    }
                } else {
                    ToastUtils.show("请开启相机权限");
                }
            }

            private void pickVideoFile(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    try {
                        // Any openable video content may be chosen; the result comes back under
                        // request code 106.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                        startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"), 106);
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                } else {
                    ToastUtils.show("请开启文件读写权限");
                }
            }
        });
    }

    /**
     * Shows the recording panel in place of the submit button, the same switch that
     * startVoiceRecording makes.
     */
    protected void showVoiceRecorder() {
        tv_submit.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image picker result is matched by result code first, then by request code, and only
        // the first selected image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != ImagePickerUtils.imagePickRequestCode) {
                return;
            }

            List<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            String path = FileUtils.getPathFromUri(getBaseContext(), items.get(0).uri, ".jpg");

            uploadPhoto(path);

        } else if (requestCode == 106) {
            // Clips shorter than 15 * 1000 = 15000 ms are rejected, and the finally block releases
            // the player on every return path.
            if (data == null) {
                return;
            }
            final Uri uri = data.getData();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(this, uri);
                player.prepare();
                if (player.getDuration() < 15 * 1000) {
                    ToastUtils.show("视频不能小于15秒");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                player.release();
            }
            String path;
            // Above Android 7.0 (API 24) the URI is first turned into a file, with a path lookup
            // as the fallback. The path only feeds the validity check, while compression reads the
            // URI itself.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                File file = FileUtils.getFileFromUri(uri, this);
                path = file.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = FileUtils.getPathFromUri(this, uri);
                }
            } else {
                path = FileUtils.getPathFromUri(this, uri);
            }
            if (VideoUtils.isValidVideoFile(path, 1.0)) {
                compressVideo(uri);
            }
        } else if (requestCode == 1007 && data != null) {
            // Recorded clips skip compression; showCompressDialog makes sure the dialog that
            // uploadVideo updates exists.
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                showCompressDialog();
                uploadVideo(path);
            }
        } else if (requestCode == 200 && resultCode == 200) {
            // The returned list replaces the current one. Placeholder entries (id 0) are dropped,
            // and one is re-added if two or fewer videos remain.
            videoList.clear();
            videoList.addAll((List<VideoUrlBean>) data.getSerializableExtra("data"));

            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getId() == 0) {
                    videoList.remove(i);
                }
            }

            if (videoList.size() <= 2) {
                videoList.add(videoPlaceholder);
            }
            videoAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == 100) {
            // Procedure picker result: the first returned procedure replaces the one in the row at
            // the given position, which defaults to 0.
            int position1 = data.getIntExtra("position", 0);

            List<WorkProcedureBean.ListBean> data2 = (List<WorkProcedureBean.ListBean>) data.getSerializableExtra("data");
            workItems.get(position1).setList(data2.get(0));
            procedureAdapter.notifyDataSetChanged();
        }
        //上传位置重置
        else if (requestCode == 101 && resultCode == 200) {
            // Location result. The ids arrive as strings and are parsed, so a missing or
            // non-numeric extra throws NumberFormatException. The row's procedure is then reset to
            // an empty one, so it must be picked again for the new location.
            int position1 = data.getIntExtra("position", 0);

            String floorId = data.getStringExtra("floorId");
            String floorNumId = data.getStringExtra("floorNumId");
            String houseName = data.getStringExtra("houseName");
            String houseId = data.getStringExtra("houseId");
            workItems.get(position1).setFloorId(Integer.parseInt(floorId));
            workItems.get(position1).setFloorNumId(Integer.parseInt(floorNumId));
            workItems.get(position1).setHouseId(Integer.parseInt(houseId));
            workItems.get(position1).setHouseName(houseName);

            String floorName = data.getStringExtra("floorName");
            String floorNumName = data.getStringExtra("floorNumName");
            workItems.get(position1).setFloorName(floorName);
            workItems.get(position1).setFloorNumName(floorNumName);
            WorkProcedureBean.ListBean list = new WorkProcedureBean.ListBean();
            workItems.get(position1).setList(list);

            procedureAdapter.notifyDataSetChanged();
        }
        //上传执行人员
        else if (requestCode == 1001 && resultCode == 100) {
            // Executor result: names and ids are comma-separated lists for the row at the given
            // position.
            String names = data.getStringExtra("name");
            String ids = data.getStringExtra("id");
            int position1 = data.getIntExtra("position", 0);
            workItems.get(position1).setNames(names);
            workItems.get(position1).setIds(ids);
            WorkProcedureBean.ListBean list = workItems.get(position1).getList();
            // The row's workload is split evenly among the executors, counted from the names list,
            // and rounded half-up: a workload of 10 across three names gives 3.33.
            list.setClassUserNum(BigDecimal.valueOf(Double.valueOf(list.getCompleteAmount()) / names.split(",").length).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            procedureAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Resets the cancel flag for the new attempt and shows the dialog, creating it on first use
     * and clearing old progress text after that.
     */
    private void showCompressDialog() {
        compressCancelled = false;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.showLoading();
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    boolean isCompressing = compressing;
                }
            });
        } else {
            progressDialog.setProgress("");
            progressDialog.showLoading();
        }
    }


    /**
     * Asks before cancelling a compression. Choice 0 reopens the dialog if compression is still
     * running. Choice 1 sets compressCancelled, so the last progress callback skips the upload,
     * and closes the dialog; the processing thread keeps running.
     */
    private void confirmCancelCompress() {
        DialogUtils.getInstance().showChoiceDialog(this, "", "视频正在压缩,取消后需重新上传?", "确定", "取消", false, new DialogUtils.PermissionCallback() {
            @Override
            public void onClick(DialogInterface dialog, int choice) {
                if (choice == 0) {
                    if (compressing) {
                        showCompressDialog();
                    }
                } else if (choice == 1) {
                    compressCancelled = true;
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any recording and playback before the activity is torn down.
        AudioRecorder.getInstance().cancelRecord();
        voicePlayer.stop();
        super.onDestroy();
    }
}
