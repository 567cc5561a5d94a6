/*
 * Collects a written refusal reason and optional photos, then submits them through
 * ProjectApi.acceptApply for the "applyId" extra with status "5". photoPaths is shared with the
 * grid adapter and always holds uploaded URLs followed by one marker entry. Adding opens the image
 * picker; onActivityResult sends the first picked image to uploadPhoto, which inserts the returned
 * URL before the marker. Deleting removes a path and restores the marker if it was lost.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
    titleText = "拒收原因",
    backgroundColor = R.color.white,
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row)
public class MaterialRefuseActivity extends BaseActivity {
  @BindView(R.id.navigationBar)
  NavigationBar navigationbar;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.edit_msg)
  EditText editMsg;
  @BindView(R.id.gridView_photo)
  MyGridView gridViewPhoto;
  @BindView(R.id.layout)
  LinearLayout layout;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  /**
   * The adapter renders photoPaths itself, so every change to that list needs a
   * notifyDataSetChanged call to show up.
   */
  private PhotoGridAdapter photoAdapter;
  // "fooot" marks the trailing "add photo" slot of the grid
  private List<String> photoPaths = new ArrayList<String>();

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_material_refuse);

    NavigationBarUtils.initNavigationBar(this, navigationbar);
    StatusBarUtils.setLightMode(this, true);
    // The grid starts with only the marker, so the first screen shows just the add slot.
    photoPaths.add("fooot");
    photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
    gridViewPhoto.setAdapter(photoAdapter);
    photoAdapter.setPhotoClickCallback(
        new PhotoGridAdapter.PhotoClickCallback() {
          @Override
          public void onAddClick() {
            ImagePickerUtils.openImagePicker(MaterialRefuseActivity.this);
          }

          @Override
          public void onDeleteClick(String path) {
            // remove(Object) drops the first equal entry only. The following check puts the marker
            // back if the removed path was the marker itself.
            photoPaths.remove(path);
            if (!photoPaths.contains("fooot")) {
              photoPaths.add("fooot");
            }
            photoAdapter.notifyDataSetChanged();
          }
        });
  }

  @Override
  protected void initListener() {
    RxClickUtils.bindClicks(view -> submitAfterCheck(view), tvSubmit);
  }

  private void submitAfterCheck(Object view) throws Exception {
    submitRefuse();
  }

  private void submitRefuse() {
    // A blank reason stops here with a toast, before any loading dialog is shown.
    if (TextUtils.isEmpty(editMsg.getText().toString())) {
      ToastUtils.show("请输入原因");
      return;
    }
    String imgs = "";
    showLoading();
    // Joins every non-marker entry with a trailing comma. For example, [u1, u2, marker] gives
    // "u1,u2,", and the trailing comma is kept.
    for (int i = 0; i < photoPaths.size(); i++) {
      if (!photoPaths.get(i).equals("fooot")) {
        imgs = imgs + photoPaths.get(i) + ",";
      }
    }
    // If no entry contains "http", the joined string is replaced by an empty one, so only uploaded
    // URLs reach the request.
    if (!imgs.contains("http")) {
      imgs = "";
    }
    showLoading();
    ProjectApi.acceptApply(
        getIntent().getStringExtra("applyId"),
        "5",
        editMsg.getText().toString(),
        imgs,
        new HttpCallback<HttpResult>() {
          @Override
          public void onNext(HttpResult t) {
            dialogDismiss();
            finish();
          }

          @Override
          public void onError(int code, String msg) {

            dialogDismiss();
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the picker's items result for the picker request code with data is handled, and only
    // the first selected image is used.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

      if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {

        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        String pictureFile = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
        uploadPhoto(pictureFile);
      }

    }
  }

  /**
   * The image is compressed with a 1024 limit and saved as a bitmap file before upload. On
   * success, the marker is removed and re-added after the new URL, keeping the URLs-then-marker
   * order. On error, the list is left unchanged.
   */
  private void uploadPhoto(String path) {
    showLoading();
    UploadRequests.uploadCoverImage(
        FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)),
        new HttpCallback<UpLoadBean>() {
          @Override
          public void onNext(UpLoadBean t) {
            dialogDismiss();
            LogUtils.debug("zw==photo", t.getFileURL());
            photoPaths.remove("fooot");
            photoPaths.add(t.getFileURL());
            photoPaths.add("fooot");
            photoAdapter.notifyDataSetChanged();
          }

          @Override
          public void onError(int code, String msg) {
            dialogDismiss();
          }
        });
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
