/*
 * Lets the user either record a video with the camera or pick one from local storage, then passes
 * an acceptable result to the send screen. Each tap first checks the needed runtime permission
 * with RxPermissions. If it is missing, a rationale dialog appears, and only a callback value of 1
 * goes on to the system request. Recording uses request code 1007 and picking uses 106.
 * onActivityResult routes on those codes, checks the returned video and hands the same result
 * Intent to postVideoFile.
 */
package com.talnolio.mobile.android.ui.main;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.ui.video.RecorderVideoNewActivity;
import com.talnolio.mobile.android.ui.video.VideoSendActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.DialogUtils.PermissionCallback;
import com.talnolio.mobile.android.utils.VideoUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 发布视频
 */

public class HomeVideoAddFragment extends BaseFragment {
    @BindView(R.id.image_camera)
    ImageView imageCamera;
    @BindView(R.id.image_local)
    ImageView imageLocal;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_home_video_add;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both tap handlers have the same shape: a granted permission launches at once, and the
        // dialog path requests the permission and then repeats the identical launch. A change to
        // the launch Intent must therefore be made in both branches.
        imageCamera.setOnClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(activity);
            if (rxPermissions.isGranted(permission.CAMERA)) {
                Intent intent = new Intent();
                // These two extras configure RecorderVideoNewActivity, and the same values are
                // repeated in the post-permission branch below.
                intent.putExtra("duration", 180000);//限制多长时间
                intent.putExtra("limit", 16);
                intent.setClass(getContext(), RecorderVideoNewActivity.class);
                // Request code 1007 is matched in onActivityResult, which expects the recorder to
                // return the file location under the "path" extra.
                startActivityForResult(intent, 1007);
            } else {
                DialogUtils.getInstance().showChoiceDialog(activity, "申请相机权限", "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作", "确定", "取消", true, new PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any value other than 1 from the choice dialog closes it without asking
                        // for the permission and without feedback.
                        if (i == 1) {
                            // The subscription receives the user's answer to the system prompt:
                            // true launches the recorder exactly as the granted branch does, and
                            // false shows a toast.
                            rxPermissions.request(permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            // 已经同意该权限
                                            Intent intent = new Intent();
                                            intent.putExtra("duration", 180000);//限制多长时间
                                            intent.putExtra("limit", 16);
                                            intent.setClass(getContext(), RecorderVideoNewActivity.class);
                                            startActivityForResult(intent, 1007);
                                        } else {
                                            // 未同意
                                            ToastUtils.show("请开相机权限");
                                        }
                                    });
                        }
                    }
                });
            }
        });

        imageLocal.setOnClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(activity);
            if (rxPermissions.isGranted(permission.READ_EXTERNAL_STORAGE)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // If no app can handle the chooser, the ActivityNotFoundException is swallowed
                    // and the tap does nothing.
                    startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"),
                            106);
                } catch (android.content.ActivityNotFoundException ex) {
                }
            } else {
                DialogUtils.getInstance().showChoiceDialog(activity, "申请文件读写权限", "方便您从手机本地相册中选择已拍摄的工地照片、身份证、个人头像等内容，快速上传至 APP 内的项目管理、身份认证或个人中心模块", "确定", "取消", true, new PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 1) {
                            rxPermissions.request(permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            // 已经同意该权限
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("video/*");
                                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                startActivityForResult(Intent.createChooser(intent, "选择一个要上传的文件"),
                                                        106);
                                            } catch (android.content.ActivityNotFoundException ex) {
                                            }
                                        } else {
                                            // 未同意
                                            ToastUtils.show("请开启文件读取权限");
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * Results are routed only by request code, and a null data Intent makes both branches do
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106) {//本地视频
            if (data != null) {
                Uri uri = data.getData();
                String path;
                // Above API 24 getFileFromUri is tried first, and getPathFromUri is the fallback
                // when it yields an empty path.
                if (Build.VERSION.SDK_INT>24) {
                    path = FileUtils.getFileFromUri(uri, getContext()).getPath();
                    if (TextUtils.isEmpty(path)) {
                        path = FileUtils.getPathFromUri(getContext(), uri);
                    }
                } else {
                    // SDK_INT 24 itself lands here, because the test above is strictly greater
                    // than 24.
                    path = FileUtils.getPathFromUri(getContext(), uri);
                }

                // The resolved path is used only for this check, and the duration below is read
                // from the original Uri. If the check fails, the result is dropped without a
                // message.
                if (VideoUtils.isValidVideoFile(path, 1.0)) {
                    // The player is released on success, and when prepare throws, after the
                    // IOException is logged.
                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(getActivity(), uri);
                        mp.prepare();
                        int ss = mp.getDuration();
                        mp.release();
                        // getDuration returns milliseconds, so this is a 15-second floor. A 14,500
                        // ms clip shows the toast, while a 15,000 ms clip is sent on with code
                        // 106.
                        if (ss < 15000) {
                            ToastUtils.show("视频不能小于15秒");
                        } else {
                            postVideoFile(data, 106);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        mp.release();
                    }
                }
            }
        } else if (requestCode == 1007) {
            if (data != null) {
                String filePath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                    // The recorder result is labelled 107 for VideoSendActivity rather than its
                    // request code 1007, whereas the picker path uses 106 for both.
                    postVideoFile(data, 107);
                }
            }
        }
    }

    /**
     * Reuses the result Intent instead of building a new one, so the picked Uri and every extra
     * returned by the picker or recorder reach VideoSendActivity. "code" tells that screen which
     * source produced the video.
     */
    private void postVideoFile(Intent data, int from) {
        data.putExtra("code", from);
        data.setClass(getContext(), VideoSendActivity.class);
        startActivity(data);
    }

}
