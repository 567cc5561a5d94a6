/*
 * Lets a user sign in at a point: take a photo, upload it, then post a record with the point, the
 * user and the uploaded image URL. The intent's "name" extra is a comma-separated string split in
 * initData into project, user id and point. openCamera stores the output URI in
 * WorkAttenceActivity.photoUri and starts request 1001. onActivityResult then compresses that
 * photo, uploads it and keeps the returned URL in imageUrl. submitSign posts nothing until
 * imageUrl is set.
 */
package com.talnolio.mobile.android.ui.attence;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.File;

import core.permission.request.PermissionRequester;

@NavigationBarConfig(
        leftSrc = R.mipmap.image_back_row,
        backgroundColor = R.color.white,
        titleColor = R.color.black, titleText = "签到"
)
public class SignPostActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.image_phone1)
    ImageView imagePhone1;
    @BindView(R.id.image_phone)
    ImageView imagePhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_project)
    TextView tv_project;
    /**
     * Remote URL of the last uploaded photo. It stays null until an upload succeeds, and it is
     * what submitSign checks and sends.
     */
    private String imageUrl;

    /**
     * Both come from the intent string in initData. userId is trimmed but positionId is used
     * exactly as split.
     */
    private String userId, positionId;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Both image views open the camera, and the submit label posts the record.
        RxClickUtils.bindClicks(this::submitSign, tvSubmit);
        RxClickUtils.bindClicks(this::onPhotoClick, imagePhone);
        RxClickUtils.bindClicks(this::onRetakeClick, imagePhone1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request 1001 is handled. The output URI comes from the static
        // WorkAttenceActivity.photoUri, which openCamera sets before it launches the camera.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // A null URI means no output location was stored, so an existing photo file is deleted
            // and nothing is uploaded.
            Uri selectedUri = WorkAttenceActivity.photoUri;
            if (selectedUri == null) {
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
                return;
            }

            // Turns the captured URI into a local path with a .jpg suffix so BitmapUtils can read
            // it.
            String originalPath = FileUtils.getPathFromUri(this, selectedUri, ".jpg");

            // 压缩图片
            // The compressed file's path, which is the one that gets uploaded.
            String renamedPath = FileUtils.saveBitmap(this, BitmapUtils.compressImage(originalPath, 1024));

            // 初始化照片
            photoFile = new File(renamedPath);
            if (photoFile == null || TextUtils.isEmpty(photoFile.getAbsolutePath())) {
                ToastUtils.show("拍照失败");
                return;
            }

            // The loading dialog stays up until the upload callback closes it on success or
            // failure.
            showLoading();

            // 上传图片
            UploadRequests.uploadCoverImage(renamedPath, new HttpCallback<UpLoadBean>() {
                @Override
                public void onNext(UpLoadBean upLoadBean) {

                    dialogDismiss();
                    // The stored URL unblocks submitSign. The preview goes into imagePhone1 and
                    // the imagePhone placeholder is hidden, leaving imagePhone1 as the retake
                    // target.
                    imageUrl = upLoadBean.getFileURL();
                    GlideUtils.loadImage(SignPostActivity.this, imageUrl, 0, imagePhone1);
                    imagePhone.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String message) {
                    // On failure imageUrl keeps its previous value, so a photo uploaded earlier
                    // can still be submitted.
                    dialogDismiss();

                }
            });
        }
    }

    /**
     * 实时拍照认证
     */
    private void onPhotoClick(Object v) throws Exception {
        openCamera();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_sign_post);
        // Example: "A, 12,B" gives project "A", userId "12" and positionId "B". Fewer than three
        // comma parts throws ArrayIndexOutOfBoundsException, and a null extra throws
        // NullPointerException.
        String name = getIntent().getStringExtra("name");
        userId = name.split(",")[1].trim();
        positionId = name.split(",")[2];
        tvPosition.setText(positionId);
        // The name shown comes from the stored username preference, not from the intent string.
        tvName.setText(PreferenceUtils.getString(R.string.key_username));
        tv_project.setText(name.split(",")[0]);
        LogUtils.debug("zw--", userId + "===id===" + positionId + "===po==");


    }

    /**
     * The compressed photo file set in onActivityResult. The null-URI path deletes it if it
     * exists.
     */
    private File photoFile;

    /**
     * 重新拍照
     */
    private void onRetakeClick(Object v) throws Exception {
        openCamera();
    }

    /**
     * 签到
     */
    private void submitSign(Object v) throws Exception {
        // A sign-in needs an uploaded photo first.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show("请拍照");
            return;
        }
        showLoading();
        AttendanceApiClient.savePatrolRecord(positionId, userId, imageUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {
                dialogDismiss();
                ToastUtils.show("签到成功");
                // Success closes the screen. On error the dialog is dismissed and the screen stays
                // open for another try.
                finishWithFadeAnimation();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void openCamera() {
        // The camera opens only when LocationHelper already has a non-empty latitude. Otherwise
        // the user is asked to turn on location.
        if (!TextUtils.isEmpty(LocationHelper.getInstance().getLatitude())) {
            ToastUtils.show("请先人脸自拍认证");
            // From Android N on, the photo goes to a timestamped file in the app's external
            // pictures directory, shared with the camera through FileProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                String fullPath = picturesDir.getAbsolutePath() + "/" + fileName;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 检测是否有相机应用
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.show("未找到可用的相机应用");
                    return;
                }

                // 使用 FileProvider 获取文件 URI
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(
                            this,
                            "com.talnolio.mobile.android.provider",
                            new File(fullPath)
                    );
                }

                // 存储 URI
                WorkAttenceActivity.photoUri = imageUri;
                // The URI must be stored before the camera starts, because onActivityResult reads
                // it from WorkAttenceActivity.photoUri and not from the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                // 启动相机
                startActivityForResult(intent, 1001);

            } else {
                // Android 6.0 及以下使用 MediaStore 保存
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Before N, a new MediaStore image entry with a timestamped name supplies the
                // output URI. Nothing happens if no camera app is found.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, ImagePickerUtils.buildTimestampName("IMG_", ".jpg"));
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

                    Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    // 存储 URI
                    WorkAttenceActivity.photoUri = imageUri;

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, 1001);
                }
            }
        } else ToastUtils.show("请先打开定位");
    }

    /**
     * Opens the camera at once when camera, storage read and storage write permissions are all
     * granted. Otherwise it first shows a dialog explaining the request.
     */
    public void requestCameraPermission() {
        PermissionRequester requester = new PermissionRequester(this);

        if (requester.isGranted(Manifest.permission.CAMERA) &&
                requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            openCamera();
        } else {

            DialogUtils.getInstance().showChoiceDialog(this, "申请相机与文件读写权限", "支持您实时拍摄工地进度照、施工问题图、项目文档、身份认证等内容，或从本地相册选择已保存的工地资料、个人头像、身份证、合作凭证，快速上传至项目台账、团队沟通群、问题反馈模块，提升协作效率", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // position == 1 时才申请权限
                    if (position == 1) {
                        requester.request(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(granted -> {
                            // When every requested permission is granted the camera opens. A
                            // denial only shows a toast.
                            if (granted) {
                                openCamera();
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
