/*
 * Collects three text entries and two uploaded images, then posts them as one contract record and
 * closes the screen on success. Tapping an image slot opens the picker with code 101 or 102.
 * onActivityResult turns the first picked item into a file path and hands it to uploadImage, whose
 * callback stores the server's file URL in imagePath1 or imagePath2 and shows it in that slot.
 * submit reads those URLs, so it only passes once both uploads have returned.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;

/**
 * Declares the navigation bar's look: white background, back arrow on the left, black title text.
 */
@NavigationBarConfig(backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "合同认证资料",
        titleColor = R.color.black)
public class ContractToClassActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.image_add1)
    ImageView imageAdd1;
    @BindView(R.id.image_del)
    ImageView imageDel;
    @BindView(R.id.image_add2)
    ImageView imageAdd2;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Hold URLs returned by the upload service, not local paths. Each is null until its upload
     * succeeds and is never reset afterwards.
     */
    private String imagePath1,imagePath2;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so requests are made straight from this activity.
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::submit, tvSend);
        RxClickUtils.bindClicks(this::pickImage1, imageAdd1);
        RxClickUtils.bindClicks(this::pickImage2, imageAdd2);
    }

    /**
     * Checks text first, then images, and stops at the first gap with a single toast.
     * Whitespace-only input counts as filled because only emptiness is tested.
     */
    private void submit(Object o) throws Exception {
        if (TextUtils.isEmpty(edit1.getText().toString()) || TextUtils.isEmpty(edit2.getText().toString())|| TextUtils.isEmpty(edit3.getText().toString())) {
            ToastUtils.show("请完善所有信息");
            return;
        }
        if (TextUtils.isEmpty(imagePath1) || TextUtils.isEmpty(imagePath2) ) {
            ToastUtils.show("请上传所有图片");
            return;
        }
        showLoading();
        // Arguments in order: the fixed literal "3", the phone saved under key_phone, the three
        // entries, an empty string in the fourth entry's place, both image URLs, and two empty
        // strings for the unused image slots. Success dismisses the dialog and finishes the
        // activity. An error only dismisses the dialog and leaves the form as it was.
        ContractRequests.addPartyBContract("3", PreferenceUtils.getString(R.string.key_phone), edit1.getText().toString(), edit2.getText().toString(), edit3.getText().toString(), "", imagePath1, imagePath2, "", "", new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean entity) {
                ContractToClassActivity.this.dialogDismiss();
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ContractToClassActivity.this.dialogDismiss();
            }
        });
    }
    /**
     * Request code 101 marks a picker result for slot one and 102 for slot two. onActivityResult
     * and uploadImage both branch on these values.
     */
    private void pickImage1(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 101);
    }
    private void pickImage2(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 102);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract_to_class);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
   }
    /**
     * Any request code other than 101 lands in slot two. For example, 102 stores the URL in
     * imagePath2 and loads it into imageAdd2. A failed upload leaves the slot's earlier URL and
     * image untouched.
     */
    private void uploadImage(String filePath, int requestCode){
        showLoading();
        UploadRequests.uploadCoverImage(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean entity) {
                dialogDismiss();
                if (requestCode==101) {
                    imagePath1 = entity.getFileURL();
                    GlideUtils.loadImage(ContractToClassActivity.this, imagePath1, 0, imageAdd1);
                }else{
                    imagePath2 = entity.getFileURL();
                    GlideUtils.loadImage(ContractToClassActivity.this, imagePath2, 0, imageAdd2);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as a cancelled picker, return without a message. A
        // matching result with no data or an unknown request code shows the "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 101) {
                // Only the first selected item is used. Its URI is resolved to a file path through
                // FileUtils.getPathFromUri with ".jpg" before the upload starts.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 101);
            }else if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 102);
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }
}
