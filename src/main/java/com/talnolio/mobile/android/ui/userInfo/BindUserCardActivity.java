/*
 * Runs the real-name verification screen, which needs three images and the holder's name and
 * number. The front of the ID card comes from a third-party OCR scanner once the phone-state and
 * camera permissions are granted. The back comes from the system camera, and the third image comes
 * from the gallery picker. Each image is uploaded as soon as it arrives and its remote URL is kept
 * in a field. Submitting requires all three URLs. A successful submit stores a verified flag in
 * preferences, which initView reads to show the locked success layout on later visits. The
 * front-side state survives recreation through preferences and the other two through the
 * saved-instance bundle.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import idcard.scan.IdCardScanner;
import idcard.scan.IdCardResult;
import idcard.scan.ResultListener;
import idcard.scan.ScanConfig;
import core.module.net.http.HttpCallback;
import core.permission.request.PermissionRequester;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.FaceBean;
import com.talnolio.mobile.android.bean.GenerateSign;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.attence.WorkAttenceActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity implements ResultListener and registers itself with the scanner in startFaceOcr, so
 * finished scans arrive in onResult.
 */
@NavigationBarConfig(titleText = "实名认证", titleColor = R.color.black, backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row)
public class BindUserCardActivity extends BaseActivity implements ResultListener{
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_card)
    EditText tvCard;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_card1)
    TextView tvCard1;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.image_back1)
    ImageView image_back1;
    @BindView(R.id.layout_sucess)
    LinearLayout layoutSucess;
    @BindView(R.id.layout_card)
    LinearLayout layoutCard;
    /**
     * A single scan config is created in initView. startFaceOcr sets its rotation and scan type
     * before each scan, and onResult reads the scan type back to decide whether a result is
     * handled.
     */
    private ScanConfig ocrHelper;
    String frontImagePath;
    /**
     * Stays null until uploadFrontImage succeeds or onRestoreInstanceState reads it from
     * key_just_url; submitCardInfo refuses to submit while it is empty.
     */
    private String frontImageUrl;
    String backImagePath;
    /**
     * Set only by a successful back-image upload or by the restored bundle.
     */
    private String backImageUrl;
    private File cameraFile;
    private int cameraRequestCode = 101;
    /**
     * Hold the raw images from the most recent scan result. onResult resets all three before
     * reading a new result, and onDestroy clears them again.
     */
    public static byte[] frontImageData;
    public static byte[] backImageData;
    public static byte[] thirdImageData;
    /**
     * Starts as "" rather than null, and the restore path reads it with a "" default, so the
     * TextUtils.isEmpty check in submitCardInfo stays false until a gallery upload succeeds.
     */
    String galleryImageUrl = "";
    /**
     * onResult saves and uploads the front image only when this equals 1. Both permission paths
     * assign it right after calling startFaceOcr, and that is possible because the scan runs on a
     * background thread and reports back later.
     */
    int pendingOcrType;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so every request goes through the static ContractRequests and
        // UploadRequests helpers.
        return null;
    }

    @Override
    protected void initListener() {
        // Maps each of the four views to its action: the head image starts the OCR scan,
        // image_back1 opens the gallery, the back image opens the camera, and the submit view
        // sends the form.
        RxClickUtils.bindClicks(v -> {
            requestDeviceAndCameraPermission(v);
        }, imageHead);

        RxClickUtils.bindClicks(v -> {
            openGallery(v);
        }, image_back1);

        RxClickUtils.bindClicks(v -> {
            requestCameraPermission(v);
        }, imageBack);
        RxClickUtils.bindClicks(v -> {
            submitCardInfo(v);
        }, tvSubmit);
    }

    private void openGallery(Object v) throws Exception {
        ImagePickerUtils.openImagePicker(this);
    }

    /**
     * Both READ_PHONE_STATE and CAMERA must already be granted to skip straight to the scan.
     * Otherwise a rationale dialog is shown, and the runtime request is made only when the dialog
     * callback reports which == 1. A denied request ends with a toast and no scan.
     */
    private void requestDeviceAndCameraPermission(Object v) throws Exception {
        PermissionRequester permissionHelper = new PermissionRequester(this);
        if (permissionHelper.isGranted(Manifest.permission.READ_PHONE_STATE)
                && permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            startFaceOcr(1);
            pendingOcrType = 1;
        } else {
            DialogUtils.getInstance().showChoiceDialog(this, "申请获取设备信息/拍照权限",
                    "在您使用「身份证 OCR 识别」服务时，辅助保障身份核验的安全性：" +
                            "① 获取设备唯一标识（如 IMEI），将您的 OCR 识别操作与常用设备绑定，防止他人盗用您的账号拍摄虚假证件进行身份冒用（如规避项目资质造假、责任纠纷风险）；" +
                            "② 辅助判断当前网络类型（如 4G/WiFi），在拍摄后优化 OCR 识别结果的上传速度（如弱网环境下自动压缩数据，确保识别结果顺利提交）",
                    "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                permissionHelper.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                startFaceOcr(1);
                                                pendingOcrType = 1;
                                            } else {
                                                ToastUtils.show("请开启设备信息/拍照权限");
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Follows the same dialog-then-request pattern as the OCR path but checks only CAMERA, and it
     * leads to launchCamera for the back-side photo.
     */
    private void requestCameraPermission(Object v) throws Exception {
        PermissionRequester permissionHelper = new PermissionRequester(this);
        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            launchCamera();
        } else {
            DialogUtils.getInstance().showChoiceDialog(this, "申请相机权限",
                    "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作",
                    "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                permissionHelper.request(Manifest.permission.CAMERA)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                launchCamera();
                                            } else {
                                                ToastUtils.show("请开启相机权限");
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Submits the name and number exactly as they appear in the two inputs, so any edits made
     * after OCR filled them are sent. The three image URLs must all be non-empty, and only their
     * presence is checked.
     */
    private void submitCardInfo(Object v) throws Exception {
        if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl) && !TextUtils.isEmpty(galleryImageUrl)) {
            showLoading();
            ContractRequests.submitRealNameAuth(tvName.getText().toString(),
                    tvCard.getText().toString(),
                    frontImageUrl,
                    backImageUrl, galleryImageUrl, new HttpCallback<FaceBean>() {
                        @Override
                        public void onNext(FaceBean faceBean) {
                            // The flag value 1 is what initView compares against. The stored
                            // number comes from the server response, not the input, and the inputs
                            // are then refilled from preferences, so the screen shows what the
                            // server returned.
                            PreferenceUtils.putInt(R.string.key_id_card, 1);
                            PreferenceUtils.putString(R.string.key_id_card_name, tvName.getText().toString());
                            PreferenceUtils.putString(R.string.key_id_card_num, faceBean.getIdCard());
                            tvName.setText(PreferenceUtils.getString(R.string.key_id_card_name));
                            tvCard.setText(PreferenceUtils.getString(R.string.key_id_card_num));
                            layoutCard.setVisibility(View.GONE);
                            layoutSucess.setVisibility(View.VISIBLE);
                            // Locks both inputs in the same way initView does for an
                            // already-verified user.
                            tvName.setClickable(false);
                            tvName.setFocusable(false);
                            tvName.setFocusableInTouchMode(false);
                            tvName.setEnabled(false);
                            tvCard.setClickable(false);
                            tvCard.setFocusable(false);
                            tvCard.setFocusableInTouchMode(false);
                            tvCard.setEnabled(false);
                            dialogDismiss();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The image URLs are kept on failure, so the user can resubmit without
                            // taking the photos again.
                            ToastUtils.show("认证失败，请保持图片清晰");
                            dialogDismiss();
                        }
                    });
        } else {
            ToastUtils.show("请先拍摄全部照片");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_user_card);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        ocrHelper = new ScanConfig();
        if (PreferenceUtils.getInt(R.string.key_id_card) == 1) {
            layoutSucess.setVisibility(View.VISIBLE);
            layoutCard.setVisibility(View.GONE);
            tvName.setText(PreferenceUtils.getString(R.string.key_id_card_name));
            tvCard.setText(PreferenceUtils.getString(R.string.key_id_card_num));
            tvName.setClickable(false);
            tvName.setFocusable(false);
            tvName.setFocusableInTouchMode(false);
            tvName.setEnabled(false);
            tvName.setTextColor(ColorUtils.getColor(R.color.color333333));
            tvName1.setTextColor(ColorUtils.getColor(R.color.color333333));
            tvCard.setClickable(false);
            tvCard.setFocusable(false);
            tvCard.setFocusableInTouchMode(false);
            tvCard.setEnabled(false);
            tvCard.setTextColor(ColorUtils.getColor(R.color.color333333));
            tvCard1.setTextColor(ColorUtils.getColor(R.color.color333333));
        } else {
            layoutCard.setVisibility(View.VISIBLE);
            // Each watcher colours an input and its label with color333333 once the text is
            // non-empty and with color999999 when it is emptied. Only onTextChanged does anything.
            tvName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvName.setTextColor(ColorUtils.getColor(R.color.color333333));
                        tvName1.setTextColor(ColorUtils.getColor(R.color.color333333));
                    } else {
                        tvName.setTextColor(ColorUtils.getColor(R.color.color999999));
                        tvName1.setTextColor(ColorUtils.getColor(R.color.color999999));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            tvCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        tvCard.setTextColor(ColorUtils.getColor(R.color.color333333));
                        tvCard1.setTextColor(ColorUtils.getColor(R.color.color333333));
                    } else {
                        tvCard.setTextColor(ColorUtils.getColor(R.color.color999999));
                        tvCard1.setTextColor(ColorUtils.getColor(R.color.color999999));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }

    /**
     * The MediaStore entry with a timestamped JPEG name is created before the camera starts,
     * because ACTION_IMAGE_CAPTURE writes into the EXTRA_OUTPUT URI. The URI is kept in the static
     * WorkAttenceActivity.photoUri so onActivityResult can read it back. Request code 1001 must
     * match the check there.
     */
    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, ImagePickerUtils.buildTimestampName("IMG_", ".jpg"));
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            WorkAttenceActivity.photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, WorkAttenceActivity.photoUri);
            startActivityForResult(cameraIntent,1001);
        } else {
            ToastUtils.show("未找到可用的相机应用");
        }
    }

    private void startFaceOcr(int ocrType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The signature is valid for a window from the current epoch second to 86400
                // seconds later. For example, a start of 1,700,000,000 gives an end of
                // 1,700,086,400.
                String sign = GenerateSign.appSign("YOUR_API_KEY",
                        "YOUR_API_SECRET", System.currentTimeMillis() / 1000,
                        System.currentTimeMillis() / 1000 + 86400);
                // These are set before init because the same config object is passed into init.
                ocrHelper.setRotation(0);
                ocrHelper.setScanType(ocrType);
                // init is asynchronous. Only onSuccess2 continues, by registering this activity as
                // the result listener and starting the scan with the returned token. onError is
                // empty, so a failed init shows nothing to the user.
                IdCardScanner.getInstance().init(BindUserCardActivity.this, sign, "hmac_sha1", ocrHelper,
                        new IdCardScanner.ScanCallback() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess2(String token) {
                                IdCardScanner.getInstance().setResultListener(BindUserCardActivity.this);
                                IdCardScanner.getInstance().startScan(BindUserCardActivity.this, token, "");
                            }
                        });
            }
        }).start();

    }

    @Override
    public void onResult(IdCardResult idCardResult) {
        frontImageData = null;
        backImageData = null;
        thirdImageData = null;
        // A result is handled only when its code is 1001 or 1002 and the configured scan type is 0
        // or 1. Any other combination leaves the three static arrays null.
        if ((idCardResult.getResultCode() == 1001
                || idCardResult.getResultCode() == 1002) && (ocrHelper.getScanType() == 0
                || ocrHelper.getScanType() == 1)) {
            frontImageData = idCardResult.getIdCardInfo().getFrontImage();
            backImageData = idCardResult.getIdCardInfo().getBackImage();
            if (pendingOcrType == 1) {
                // The bytes are saved to a file and shown at once. The preference keys and inputs
                // are filled before the upload starts, so recreation during the upload still has a
                // path to work with.
                frontImagePath = FileUtils.saveBytes(getApplicationContext(), frontImageData);
                GlideUtils.loadImage(getApplicationContext(), frontImagePath, 0, imageHead);
                // The OCR name, number and saved path are written to preferences under the
                // key_just_* keys. onRestoreInstanceState rebuilds the front side from them, and
                // onDestroy clears them once the screen finishes.
                PreferenceUtils.putString(R.string.key_just_name, idCardResult.getIdCardInfo().getName().getText());
                PreferenceUtils.putString(R.string.key_just_num, idCardResult.getIdCardInfo().getIdcardNumber().getText());
                PreferenceUtils.putString(R.string.key_just_path, frontImagePath);
                tvName.setText(idCardResult.getIdCardInfo().getName().getText());
                tvCard.setText(idCardResult.getIdCardInfo().getIdcardNumber().getText());
                uploadFrontImage(frontImagePath, idCardResult.getIdCardInfo().getName().getText(), idCardResult.getIdCardInfo().getIdcardNumber().getText());
            }
        }
    }

    /**
     * Shows a loading dialog until the upload ends. On success it sets frontImageUrl, redraws the
     * image with centre-crop, writes name and number back to the inputs, and stores the URL under
     * key_just_url so a restore can skip the upload. On failure frontImageUrl keeps its previous
     * value and the user is asked to scan again.
     */
    private void uploadFrontImage(String frontImagePath, String name, String card) {
        showLoading();
        ContractRequests.uploadImage(frontImagePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean basebean) {
                dialogDismiss();
                GlideUtils.loadImage(getApplicationContext(), frontImagePath, 0, imageHead);
                frontImageUrl = basebean.getFileURL();
                imageHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tvName.setText(name);
                tvCard.setText(card);
                PreferenceUtils.putString(R.string.key_just_url, frontImageUrl);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.show("请重新拍摄");
                dialogDismiss();
            }
        });
    }

    /**
     * Compresses the picked file with a limit of 1024, saves the result as a new file and uploads
     * it through the cover-image endpoint. The preview is loaded from the returned remote URL, not
     * the local file. On error only the dialog is dismissed, and galleryImageUrl keeps its old
     * value.
     */
    private void uploadGalleryImage(String filepath) {
        showLoading();
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(filepath, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                GlideUtils.loadImage(BindUserCardActivity.this, upLoadBean.getFileURL(), 0, image_back1);
                galleryImageUrl = upLoadBean.getFileURL();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Uri photoUri = WorkAttenceActivity.photoUri;
            if (photoUri != null) {
                String path = FileUtils.getPathFromUri(this, photoUri, ".jpg");
                cameraFile = new File(path);
                if (cameraFile == null || TextUtils.isEmpty(cameraFile.getAbsolutePath())) {
                    ToastUtils.show("拍照失败");
                    return;
                }
                // The path is set before the upload because the success callback draws the preview
                // from it. The error callback nulls it again so a failed shot is not restored
                // later.
                backImagePath = path;
                showLoading();
                ContractRequests.uploadImage(backImagePath, new HttpCallback<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean basebean) {
                        dialogDismiss();
                        GlideUtils.loadImage(BindUserCardActivity.this, backImagePath, 0, imageBack);
                        backImageUrl = basebean.getFileURL();
                        imageBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dialogDismiss();
                        backImagePath = null;
                        ToastUtils.show("请重新拍摄");
                    }
                });
            } else if (cameraFile != null && cameraFile.exists()) {
                // Reached when RESULT_OK arrives with no stored URI. It deletes any file left by
                // an earlier capture.
                cameraFile.delete();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // images picked from the gallery
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected item is used, and it is copied to a readable path before
                // the upload.
                String cameraImage = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadGalleryImage(cameraImage);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The static arrays are cleared on every destroy, including recreation, because they are
        // not saved with the instance state.
        super.onDestroy();
        frontImageData = null;
        backImageData = null;
        thirdImageData = null;
        // The key_just_* entries only last for one visit to this screen. Clearing them when the
        // screen finishes means a later visit never restores a stale front image, while a system
        // recreation keeps them for onRestoreInstanceState.
        if (isFinishing()) {
            PreferenceUtils.remove(R.string.key_just_name);
            PreferenceUtils.remove(R.string.key_just_num);
            PreferenceUtils.remove(R.string.key_just_path);
            PreferenceUtils.remove(R.string.key_just_url);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // With no stored URL, the front upload had not finished before recreation, so it is
        // restarted from the saved path, name and number. Otherwise the stored values are
        // reapplied without any network call.
        if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_just_url))) {
            uploadFrontImage(PreferenceUtils.getString(R.string.key_just_path), PreferenceUtils.getString(R.string.key_just_name), PreferenceUtils.getString(R.string.key_just_num));
        } else {
            GlideUtils.loadImage(getApplicationContext(), PreferenceUtils.getString(R.string.key_just_path), 0, imageHead);
            frontImageUrl = PreferenceUtils.getString(R.string.key_just_url);
            imageHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tvName.setText(PreferenceUtils.getString(R.string.key_just_name));
            tvCard.setText(PreferenceUtils.getString(R.string.key_just_num));
        }
        // The back shot and the gallery photo come back from the bundle onSaveInstanceState filled.
        backImagePath = savedInstanceState.getString("backImagePath");
        backImageUrl = savedInstanceState.getString("backImageUrl");
        galleryImageUrl = savedInstanceState.getString("galleryImageUrl", "");
        // The back preview is restored only when its upload had succeeded, and it is drawn from
        // the local path. The gallery preview is drawn from its remote URL.
        if (!TextUtils.isEmpty(backImageUrl)) {
            GlideUtils.loadImage(this, backImagePath, 0, imageBack);
            imageBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (!TextUtils.isEmpty(galleryImageUrl)) {
            GlideUtils.loadImage(this, galleryImageUrl, 0, image_back1);
        }
        LogUtils.debug("zw==save", PreferenceUtils.getString(R.string.key_just_name) + "&&" +
                PreferenceUtils.getString(R.string.key_just_num) + "&&" +
                PreferenceUtils.getString(R.string.key_just_path) + "============");
    }

    /**
     * Only the back-image and gallery state go into the bundle. The front side is kept in the
     * key_just_* preferences instead.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("backImagePath", backImagePath);
        outState.putString("backImageUrl", backImageUrl);
        outState.putString("galleryImageUrl", galleryImageUrl);
    }
}
