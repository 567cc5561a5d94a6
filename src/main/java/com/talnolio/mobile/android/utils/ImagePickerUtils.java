/*
 * Opens a single-image picker screen once camera and storage permissions are held, and builds
 * timestamped file names. Both open methods check the three permissions first. If all are granted,
 * they configure the shared picker singleton and start ImageGridActivity for a result. Otherwise
 * they show an explanation dialog, request the permissions only after the confirming choice, and
 * then either launch the picker or show a toast. The result comes back to the calling activity's
 * onActivityResult under imagePickRequestCode or under the caller's own code.
 */
package com.talnolio.mobile.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import core.permission.request.PermissionRequester;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.talnodor.martian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePickerUtils {
    /**
     * Request code used by openImagePicker; the calling activity's onActivityResult must check for
     * this same value to pick up the chosen image. It is a mutable static, so any change affects
     * every later call.
     */
    public static int imagePickRequestCode = 101;


    /**
     * 构建带时间戳的图片文件名
     *
     * @param prefix 前缀
     * @param suffix 后缀
     * @return 完整文件名
     */
    public static String buildTimestampName(String prefix, String suffix) {
        // The pattern yields 15 characters: year, month and day, an underscore, then 24-hour
        // hours, minutes and seconds, in the device's default time zone. With prefix "IMG_" and
        // suffix ".jpg" the result is IMG_, those 15 characters, then .jpg. Two calls within the
        // same second give the same name.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            .format(new Date(System.currentTimeMillis()));
        return prefix + timestamp + suffix;
    }


    public static void openImagePicker(Activity activity) {
        PermissionRequester permissionHelper = new PermissionRequester(activity);
        // All three permissions must already be granted to skip the dialog; if even one is
        // missing, the dialog is shown and all three are requested again together.
        if (permissionHelper.isGranted(Manifest.permission.CAMERA) && permissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已授予相机与存储权限，直接打开图片选择器
            Intent intent = new Intent(activity, ImageGridActivity.class);
            // Picker settings live on the shared ImagePicker.getInstance() instance, so they are set right before
            // every launch rather than relying on what an earlier caller left there.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setCrop(false, FreeCropImageView.CropMode.FREE);
            activity.startActivityForResult(intent, imagePickRequestCode);
        } else {
            // 弹出使用说明弹窗
            DialogUtils dialogUtils = DialogUtils.getInstance();
            String content = "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作";
            String title = "申请相机与文件读写权限";
            String leftButtonText = "确定";
            String rightButtonText = "取消";
            dialogUtils.showChoiceDialog(activity, title, content, leftButtonText, rightButtonText, true, new DialogUtils.PermissionCallback() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only a click reported as which == 1 starts the system permission request;
                    // any other value ends here with no request and no message.
                    if (which == 1) {
                        permissionHelper
                            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                // The request emits a boolean: true repeats the same picker setup
                                // and launch as the granted branch, false shows a toast and leaves
                                // the picker closed.
                                if (aBoolean) {
                                    // 用户同意授予相机与存储权限，打开图片选择器
                                    Intent intent = new Intent(activity, ImageGridActivity.class);
                                    ImagePicker.getInstance().setSelectLimit(1);
                                    ImagePicker.getInstance().setCrop(false, FreeCropImageView.CropMode.FREE);
                                    activity.startActivityForResult(intent, imagePickRequestCode);
                                } else {
                                    ToastUtils.show("请开启相机权限,文件读取权限");
                                }
                            });
                    }
                }
            });
        }
    }

    /**
     * Same flow as openImagePicker, except that the given requestCode is used for both launches,
     * so the caller can tell this result apart from others in onActivityResult.
     */
    public static void openImagePickerForResult(Activity activity, int requestCode) {
        PermissionRequester permissionHelper = new PermissionRequester(activity);
        if (permissionHelper.isGranted(Manifest.permission.CAMERA) && permissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已授予相机与存储权限，直接打开图片选择器
            Intent intent = new Intent(activity, ImageGridActivity.class);
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setCrop(false, FreeCropImageView.CropMode.FREE);
            activity.startActivityForResult(intent, requestCode);
        } else {
            // 弹出使用说明弹窗
            DialogUtils dialogUtils = DialogUtils.getInstance();
            String content = "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作";
            String title = "申请相机与文件读写权限";
            String leftButtonText = "确定";
            String rightButtonText = "取消";
            dialogUtils.showChoiceDialog(activity, title, content, leftButtonText, rightButtonText, true, new DialogUtils.PermissionCallback() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 1) {
                        permissionHelper
                                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        // 用户同意授予相机与存储权限，打开图片选择器
                                        Intent intent = new Intent(activity, ImageGridActivity.class);
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        ImagePicker.getInstance().setCrop(false, FreeCropImageView.CropMode.FREE);
                                        activity.startActivityForResult(intent, requestCode);
                                    } else {
                                        ToastUtils.show("请开启相机权限,文件读取权限");
                                    }
                                });
                    }
                }
            });

        }
    }
}
