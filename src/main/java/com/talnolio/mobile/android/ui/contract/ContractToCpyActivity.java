/*
 * Collects four text entries and up to four uploaded images, then posts them as one contract
 * record and closes the screen on success. Image slots one to four open the picker with codes 101
 * to 104. onActivityResult turns the first picked item into a path, uploadImage sends it, and the
 * callback writes the returned file URL into the matching imagePath field and shows it. submit
 * requires entries one to three and images one to three, while entry four and image four may be
 * blank. The delete button acts only on slot four and resets it.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

@NavigationBarConfig(backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "合同认证资料",
        titleColor = R.color.black)
public class ContractToCpyActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.image_add1)
    ImageView imageAdd1;
    @BindView(R.id.image_add2)
    ImageView imageAdd2;
    @BindView(R.id.image_add3)
    ImageView imageAdd3;
    @BindView(R.id.image_add4)
    ImageView imageAdd4;
    @BindView(R.id.image_del)
    ImageView image_del;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Server file URLs, one per slot, filled by uploadImage's callback and read by submit.
     * imagePath4 is null until slot four is uploaded and becomes empty after clearImage4.
     */
    private String imagePath1, imagePath2, imagePath3, imagePath4;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Each slot's tap opens the picker with its own request code. image_del is wired only to
        // slot four.
        RxClickUtils.bindClicks(this::submit, tvSend);
        RxClickUtils.bindClicks(this::pickImage1, imageAdd1);
        RxClickUtils.bindClicks(this::pickImage2, imageAdd2);
        RxClickUtils.bindClicks(this::pickImage3, imageAdd3);
        RxClickUtils.bindClicks(this::pickImage4, imageAdd4);
        RxClickUtils.bindClicks(this::clearImage4, image_del);
    }

    /**
     * Text is checked before images, stopping at the first gap with one toast. edit4 and
     * imagePath4 are not checked, so they can be sent empty.
     */
    private void submit(Object o) throws Exception {
        if (TextUtils.isEmpty(edit1.getText().toString()) || TextUtils.isEmpty(edit2.getText().toString()) || TextUtils.isEmpty(edit3.getText().toString())) {
            ToastUtils.show("请完善所有信息");
            return;
        }
        if (TextUtils.isEmpty(imagePath1) || TextUtils.isEmpty(imagePath2) || TextUtils.isEmpty(imagePath3)) {
            ToastUtils.show("请上传所有图片");
            return;
        }
        showLoading();
        // Same request as the two-image screen, but with the fixed literal "2" and every slot
        // taken from this form: four entries and then four image URLs, in order. Success dismisses
        // the dialog and finishes the activity. Failure only dismisses the dialog and keeps the
        // entries.
        ContractRequests.addPartyBContract("2", PreferenceUtils.getString(R.string.key_phone), edit1.getText().toString(), edit2.getText().toString(), edit3.getText().toString(), edit4.getText().toString(), imagePath1, imagePath2, imagePath3, imagePath4, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean entity) {
                ContractToCpyActivity.this.dialogDismiss();
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ContractToCpyActivity.this.dialogDismiss();
            }
        });
    }

    /**
     * 101 ties the picker result to slot one, and 102 to 104 below do the same for slots two to
     * four.
     */
    private void pickImage1(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 101);
    }

    private void pickImage2(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 102);
    }

    private void pickImage3(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 103);
    }

    private void pickImage4(Object o) throws Exception {
        ImagePickerUtils.openImagePickerForResult(this, 104);
    }

    /**
     * Drops the slot-four URL, puts the add placeholder back and hides the delete button again.
     * submit still passes with slot four cleared because it never checks that slot.
     */
    private void clearImage4(Object o) throws Exception {
        imagePath4 = "";
        imageAdd4.setImageResource(R.drawable.image_add_materil);
        image_del.setVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract_to_cpy);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Maps the request code to its slot: each of 101 to 104 sets one URL and image, and 104 also
     * shows the delete button. For example, a finished upload for 103 fills imagePath3 and
     * imageAdd3. Any other code only dismisses the dialog, and a failed upload keeps the slot's
     * earlier URL.
     */
    private void uploadImage(String filePath, int requestCode) {
        showLoading();
        UploadRequests.uploadCoverImage(filePath, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean entity) {
                dialogDismiss();
                if (requestCode == 101) {
                    imagePath1 = entity.getFileURL();
                    GlideUtils.loadImage(ContractToCpyActivity.this, imagePath1, 0, imageAdd1);
                } else if (requestCode == 102) {
                    imagePath2 = entity.getFileURL();
                    GlideUtils.loadImage(ContractToCpyActivity.this, imagePath2, 0, imageAdd2);
                } else if (requestCode == 103) {
                    imagePath3 = entity.getFileURL();
                    GlideUtils.loadImage(ContractToCpyActivity.this, imagePath3, 0, imageAdd3);
                } else if (requestCode == 104) {
                    imagePath4 = entity.getFileURL();
                    image_del.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(ContractToCpyActivity.this, imagePath4, 0, imageAdd4);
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
        // Only picker results with RESULT_CODE_ITEMS are handled, so other result codes such as a
        // cancel return silently. Missing data or an unrecognised request code gives the "no data"
        // toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 101) {
                // Uses only the first selected item. Its URI becomes a file path through
                // FileUtils.getPathFromUri with ".jpg" before the upload starts.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 101);
            } else if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 102);
            } else if (data != null && requestCode == 103) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 103);
            } else if (data != null && requestCode == 104) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"), 104);
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }
}
