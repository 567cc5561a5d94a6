/*
 * Screen for entering a new bank card or editing an existing one, with four text fields and an
 * optional card photo. Picking a photo leads to onActivityResult, which uploads the photo. The
 * returned URL is then sent for recognition, which fills in the card number and bank name and
 * keeps the URL in imagePath. Submitting checks that all fields are filled, then adds a card if no
 * BankBean came in the "bean" extra and updates that card otherwise. Either success sets result
 * 100 and closes the screen. One loading dialog covers both upload and recognition: uploadImage
 * shows it and whichever step ends the chain dismisses it.
 */
package com.talnolio.mobile.android.ui.bankcard;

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
import com.talnolio.mobile.android.bean.BankBean;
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
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "添加银行卡", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black)
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_name_all)
    EditText editNameAll;
    @BindView(R.id.edit_name_person)
    EditText editNamePerson;
    @BindView(R.id.edit_bank_num)
    EditText editBankNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.image_camera)
    ImageView image_camera;
    /**
     * Compared in onActivityResult with the request code of the returned pick result.
     */
    private int imagePickRequestCode = 101;
    /**
     * Holds the local file path right after a pick, then the uploaded file URL once recognition
     * succeeds. It stays null if no photo is chosen and is sent with both add and update.
     */
    private String imagePath;

    /**
     * 新增与修改公用同一个activity
     */
    private BankBean bankBean;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the requests below are called directly.
        return null;
    }

    @Override
    protected void initListener() {
        // onSubmit and selectImage declare throws Exception, so the click callback these lambdas
        // implement must allow checked exceptions.
        RxClickUtils.bindClicks(o -> onSubmit(o), tvSubmit);
        RxClickUtils.bindClicks(o -> selectImage(o), image_camera);
    }

    private void addBankCard() {
        showLoading();

        // Spaces are removed from the card number, so "1234 5678" is sent as "12345678". The other
        // fields go as typed, with the holder name first.
        ContractRequests.addBankCard(editNamePerson.getText().toString(), editName.getText().toString(), editNameAll.getText().toString(), editBankNum.getText().toString().replaceAll(" ", ""), imagePath, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // The caller receives result code 100 on a successful save; on error the screen
                // stays open with its input.
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });

    }

    private void updateBankCard() {
        // Any * in the number stops the update with a toast and sends no request. Unlike add,
        // spaces are not removed here.
        if (editBankNum.getText().toString().contains("*")) {
            ToastUtils.show("银行卡号有误");
            return;
        }
        showLoading();
        // The card id from the passed-in bean is sent as a string, so id 7 becomes "7".
        ContractRequests.updateBankCard(editNamePerson.getText().toString(), editName.getText().toString(), editNameAll.getText().toString(), editBankNum.getText().toString(), imagePath, bankBean.getId() + "", new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Shows no dialog itself and dismisses the one uploadImage opened, on success or on error.
     */
    private void recognizeCard(String path) {

        ContractRequests.recognizeBankCard(path, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // Replaces whatever the user typed with the recognized number and bank name.
                editBankNum.setText(upLoadBean.getCardNumber());
                editName.setText(upLoadBean.getBankName());
                // imagePath switches from the local file to the uploaded URL only when recognition
                // succeeds.
                imagePath = path;
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });

    }

    private void onSubmit(Object object) throws Exception {
        // All four fields must be non-empty. Text made only of spaces passes, because
        // TextUtils.isEmpty checks only the length.
        if (TextUtils.isEmpty(editBankNum.getText().toString()) || TextUtils.isEmpty(editName.getText().toString()) || TextUtils.isEmpty(editNameAll.getText().toString()) || TextUtils.isEmpty(editNamePerson.getText().toString())) {
            ToastUtils.show("请输入完整信息");
        } else {
            // A null bankBean means the screen was opened to add a new card.
            if (bankBean == null) {
                addBankCard();
            } else {
                updateBankCard();
            }
        }
    }

    private void selectImage(Object object) throws Exception {
        ImagePickerUtils.openImagePicker(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_bank_card);

        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // A BankBean in the "bean" extra puts the screen in edit mode and fills the four fields
        // from it.
        bankBean = (BankBean) getIntent().getSerializableExtra("bean");
        if (bankBean != null) {
            editBankNum.setText(bankBean.getBankCardNumber());
            editName.setText(bankBean.getOpenBankName());
            editNameAll.setText(bankBean.getOpenBankFullName());
            editNamePerson.setText(bankBean.getHoldCardRealName());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result is handled; any other result code is ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used; its URI is resolved to a file path with a
                // .jpg suffix.
                imagePath = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
                uploadImage(imagePath);
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }

    private void uploadImage(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {

            @Override
            public void onNext(UpLoadBean upLoadBean) {
                // On success the uploaded URL is passed on without dismissing the dialog, which
                // recognizeCard then closes.
                recognizeCard(upLoadBean.getFileURL());
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });
    }
}
