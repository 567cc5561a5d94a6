/*
 * Shows a failed process check for one room and lets the user attach rectification photos.
 * initView reads the room and check data from the launching Intent, fills the header, sets up two
 * PhotoGridAdapter grids and then calls loadCheckDetail, which fills the check section from the
 * server. Picked images come back through onActivityResult and are compressed and uploaded by
 * uploadPhoto. The returned URL goes into photoPaths, which the delete callback also edits.
 * photoPaths and checkPhotoUrls are the lists the two adapters were built on, so each change to
 * them is followed by notifyDataSetChanged.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "工序整改")
public class HouseProduceCheckFailedInfoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.gridView_photo_look)
    GridView gridViewPhotoLook;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_name1)
    TextView tvCheckName1;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_change_name)
    TextView tv_change_name;

    private PhotoGridAdapter photoAdapter;//整改图片
    private PhotoGridAdapter checkPhotoAdapter;//检测图片
    private String acceptId;
    private String houseName;
    private String houseTypeName;
    private String constructName;
    /**
     * Comes from the "file" extra and is only passed on as the "path" extra when ScanImageActivity
     * is opened.
     */
    private String filePath;

    /**
     * Holds uploaded photo URLs and, while there is room, the "fooot" marker as the last entry. It
     * starts with just the marker, and every edit below keeps the marker at the end.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Check photo URLs split from the check's comma-separated file field; loadCheckDetail appends
     * to this list.
     */
    private List<String> checkPhotoUrls = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_failed_info);

        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The second check-name label shows the user name stored in preferences, not data from the
        // server.
        tvCheckName1.setText(PreferenceUtils.getString(R.string.key_username));

        // An extra the launcher did not supply is null here, and string concatenation then shows
        // it as "null" in the header texts.
        acceptId = getIntent().getStringExtra("acceptId");
        houseName = getIntent().getStringExtra("houseName");
        houseTypeName = getIntent().getStringExtra("houseTypeName");
        constructName = getIntent().getStringExtra("constructName");
        filePath = getIntent().getStringExtra("file");

        tvHouse.setText("房间号：" + houseName);
        tvLayout.setText("户型： " + houseTypeName);
        tvTitle.setText(constructName);

        // Seed the list with the marker, so the grid starts with one entry before any upload.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        checkPhotoAdapter = new PhotoGridAdapter(this, checkPhotoUrls, R.layout.item_photo_produce_check);
        gridView_photo.setAdapter(photoAdapter);
        gridViewPhotoLook.setAdapter(checkPhotoAdapter);
        // hideDelete is called only on the check grid's adapter, and only photoAdapter gets a
        // click callback, so the check photos are view-only.
        checkPhotoAdapter.hideDelete();
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(HouseProduceCheckFailedInfoActivity.this);
            }

            @Override
            public void onDeleteClick(String position) {
                // Removes by value: the entry equal to the given string is removed. The marker is
                // appended again if it was missing, so deleting one of five URLs leaves four URLs
                // plus the marker.
                photoPaths.remove(position);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });


        // Adds a navigation-bar action that opens ScanImageActivity with filePath as its "path"
        // extra.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", filePath);
                    }
                });
            }
        });

        // Runs after both adapters exist, because the reply appends to checkPhotoUrls and notifies
        // checkPhotoAdapter.
        loadCheckDetail();
    }

    /**
     * 加载检测详情
     */
    private void loadCheckDetail() {
        // Both callbacks dismiss this loading dialog, whether the request succeeds or fails.
        showLoading();
        ProjectApi.loadProduceCheckDetail(acceptId, new HttpCallback<ProduceCheckDetailBean>() {

            @Override
            public void onNext(ProduceCheckDetailBean produceCheckDetailBean) {
                dialogDismiss();
                String[] checkFileUrls;
                // If the check list is non-empty, only its first item is shown. Otherwise the
                // single getProjectAcceptanceCheck object supplies the same four fields.
                if (produceCheckDetailBean.getProjectAcceptanceCheckList().size() > 0) {
                    tvCheckName.setText("检测人: " + produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckUserName());
                    tvCheckTime.setText("检测时间: " + produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCreateTime());
                    tvCheckInfo.setText(produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckContent());
                    // For example, "a.jpg,b.jpg" gives two grid entries. The URLs are appended
                    // without clearing the list first.
                    checkFileUrls = produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckFile().split(",");
                    for (int i = 0; i < checkFileUrls.length; i++) {
                        checkPhotoUrls.add(checkFileUrls[i]);
                    }
                } else {
                    tvCheckName.setText("检测人: " + produceCheckDetailBean.getProjectAcceptanceCheck().getCheckUserName());
                    tvCheckTime.setText("检测时间: " + produceCheckDetailBean.getProjectAcceptanceCheck().getCreateTime());
                    tvCheckInfo.setText(produceCheckDetailBean.getProjectAcceptanceCheck().getCheckContent());
                    checkFileUrls = produceCheckDetailBean.getProjectAcceptanceCheck().getCheckFile().split(",");
                    for (int i = 0; i < checkFileUrls.length; i++) {
                        checkPhotoUrls.add(checkFileUrls[i]);
                    }
                }
                if (checkFileUrls.length > 0) {
                    gridViewPhotoLook.setVisibility(View.VISIBLE);
                }
                checkPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String message) {
                dialogDismiss();
            }
        });
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The picked image is compressed with BitmapUtils.compressImage(path, 1024) and saved by
        // FileUtils.saveBitmap, and that saved file is the one uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // Take the marker off, append the new URL, then put the marker back only while the
                // list has at most four entries. With three URLs the list grows to four and gets
                // the marker again. With four URLs it grows to five and the marker stays off.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                if (photoPaths.size() <= 4) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure the list is left exactly as it was, marker included.
                dialogDismiss();
            }

        });
    }


    @Override
    protected void initListener() {

    }


    /**
     * No presenter is used; the requests go straight through ProjectApi and UploadRequests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker items result with the picker request code is handled, and only the first
        // returned image is uploaded. Any other result just reaches super.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                // The extra is cast to an ArrayList of ImageItem; an empty list would make get(0)
                // throw.
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//添加图片返回
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), imageItems.get(0).uri, ".jpg"));
            }
        }
    }
}
