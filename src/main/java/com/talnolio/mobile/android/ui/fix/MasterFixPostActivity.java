/*
 * A form screen that collects a description, contact name and phone, area, building and address,
 * plus uploaded photos, and posts them as a feedback of kind "1". The name and phone are prefilled
 * from preferences. photoPaths is the same list the photo grid adapter shows. It holds uploaded
 * file URLs followed by the "fooot" marker entry, and every path that changes it keeps the marker
 * last. A photo goes from the picker result to onActivityResult, then to uploadPhoto, and its
 * returned URL goes into photoPaths. A submit tap validates the fields, joins the URLs and calls
 * addHouseFeedback, closing the screen on success. Building choices come from loadTpKeys when the
 * building field is tapped.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "报修申请", leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, backgroundColor = R.color.white)
public class MasterFixPostActivity extends BaseActivity {
    @BindView(R.id.navigationBar)    NavigationBar navigationbar;
    @BindView(R.id.line)    View line;
    @BindView(R.id.edi_messge)    EditText ediMessge;
    @BindView(R.id.gridView_photo)    MyGridView gridViewPhoto;
    @BindView(R.id.image_delete)    ImageView imageDelete;
    @BindView(R.id.layout_image_photo)    RelativeLayout layoutImagePhoto;
    @BindView(R.id.tv_name)    EditText tvName;
    @BindView(R.id.tv_phone)    EditText tvPhone;
    @BindView(R.id.tv_area)    TextView tvArea;
    @BindView(R.id.tv_build_name)    TextView tvBuildName;
    @BindView(R.id.edit_address)    EditText editAddress;
    @BindView(R.id.tv_submit)    TextView tvSubmit;
    /**
     * Created in initView; its setPhotoClickCallback hooks route add and delete taps back into
     * this activity.
     */
    private PhotoGridAdapter photoAdapter;
    /**
     * Passed to PhotoGridAdapter as is, so edits here show in the grid after notifyDataSetChanged.
     */
    private List<String> photoPaths = new ArrayList<>();

    private void submit() {
        // Description, name, phone and address must be non-empty. The building text must not
        // contain "请选择", so a building counts as chosen only after the picker replaces that text.
        // The area field is not checked.
        if (!TextUtils.isEmpty(ediMessge.getText().toString()) && !TextUtils.isEmpty(tvName.getText().toString()) && !TextUtils.isEmpty(tvPhone.getText().toString()) && !tvBuildName.getText().toString().contains("请选择") && !TextUtils.isEmpty(editAddress.getText().toString())) {
            showLoading();
            /*去除+文件*/
            photoPaths.remove("fooot");
            String uploadImage = "";
            for (int i = 0; i < photoPaths.size(); i++) {
                // Only entries containing "http" are kept, each followed by a comma. For example,
                // URLs a and b give "a,b," and no photos give "".
                if (photoPaths.get(i).contains("http"))                    uploadImage += photoPaths.get(i) + ",";
            }
            // The first argument "1" sets this form apart from the self-fix form, which sends "2".
            // The building key comes from the tag set in loadBuildings.
            ProjectApi.addHouseFeedback("1", ediMessge.getText().toString(), uploadImage, tvName.getText().toString(), tvPhone.getText().toString(), tvArea.getText().toString(), tvBuildName.getText().toString(), tvBuildName.getTag().toString(), editAddress.getText().toString(), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult result) {
                    ToastUtils.show("提交成功");
                    // On success the loader closes and the activity finishes. On error only the
                    // loader is dismissed and the form stays open.
                    dialogDismiss();
                    finish();
                }

                @Override
                public void onError(int code, String msg) {
                    dialogDismiss();
                }
            });
        } else {
            ToastUtils.show("请完善所有信息");
        }
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The picked image is compressed with the limit 1024, written to a file, and that file is
        // uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(MasterFixPostActivity.this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean imageFail) {
                dialogDismiss();
                LogUtils.debug("zw==photo", imageFail.getFileURL());
                // Removes the marker, appends the new URL, then appends the marker again, so [u1,
                // fooot] becomes [u1, u2, fooot].
                photoPaths.remove("fooot");
                photoPaths.add(imageFail.getFileURL());
                photoPaths.add("fooot");
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void loadBuildings() {
        showLoading();
        ProjectApi.loadTpKeys(new HttpCallback<List<TpKeyBean>>() {
            @Override
            public void onNext(List<TpKeyBean> partJobSureBeans) {
                dialogDismiss();
                // Copies community into value and projectId into key, so the picker shows
                // community names and hands back the project id as the key.
                for (int i = 0; i < partJobSureBeans.size(); i++) {
                    partJobSureBeans.get(i).setValue(partJobSureBeans.get(i).getCommunity());
                    partJobSureBeans.get(i).setKey(partJobSureBeans.get(i).getProjectId());
                }
                PickerDialogHelper.getInstance().pickTpKey(MasterFixPostActivity.this, partJobSureBeans, getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String key, String value) {
                        // The shown text is the community and the tag holds the project id that
                        // submit sends.
                        tvBuildName.setText(value);
                        tvBuildName.setTag(key);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Each of the three views gets its own handler through RxClickUtils.
        RxClickUtils.bindClicks(this::onSubmitClick, tvSubmit);
        RxClickUtils.bindClicks(this::onAreaClick, tvArea);
        RxClickUtils.bindClicks(this::onBuildingClick, tvBuildName);
    }

    private void onSubmitClick(Object o) throws Exception {
        submit();
    }

    private void onAreaClick(Object o) throws Exception {
        AddressPickerUtils.showAddressPicker(MasterFixPostActivity.this, (key, value) -> setAreaText(key, value));
    }

    private void onBuildingClick(Object o) throws Exception {
        loadBuildings();
    }

    private void setAreaText(String key, String value) {
        // Joins the picker's two strings with a hyphen, so key A and value B show as "A-B". submit
        // sends this text as the area.
        tvArea.setText(key + "-" + value);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the layout before any bound view is touched below.
        setContentView(R.layout.activity_master_fix_post);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Prefills name and phone from the values stored under these resource keys; the user can
        // still edit them.
        tvName.setText(PreferenceUtils.getString(R.string.key_username));
        tvPhone.setText(PreferenceUtils.getString(R.string.key_phone));
        /*自动添加+文件*/
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridViewPhoto.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(MasterFixPostActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Removes the first matching path, then restores the marker if the removed entry
                // was the marker itself.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Adds a toolbar icon that opens FixTypeActivity. The empty fillIntent adds nothing to the
        // intent.
        navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_fix_list) {
            @Override
            public void onClick(View v) {
                //报修列表
                ActivityUtils.startActivity(FixTypeActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent result) {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the image picker's result code with matching request code and non-null
        // data. It takes the first selected image, resolves a file path with a ".jpg" suffix and
        // uploads it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            String url = FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg");
            uploadPhoto(url);
        }
    }
}
