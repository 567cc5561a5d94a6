/*
 * Records one process inspection for a single house. The user marks pass or problem, picks an
 * inspection location, writes a note and attaches up to five uploaded photos, then submits. The
 * house bean and process bean arrive as the intent extras "bean" and "bean1" in initView, and
 * every later request reads them. photoPaths is shared with PhotoGridAdapter and holds uploaded
 * file URLs plus a trailing "fooot" marker entry, which submit skips. Submitting chains two calls:
 * loadHouseProduceCheck fetches task details whose phones are collected, then submitCheckRecord
 * sends the record, and on success a Basebean with code 100 is posted and the screen closes.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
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
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
    titleText = "工序检测",
    backgroundColor = R.color.white,
    titleColor = R.color.black,
    leftSrc = R.mipmap.image_back_row
)
public class HouseProduceCheckAddOneActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    /**
     * Built over photoPaths itself, so each change to that list must be followed by
     * notifyDataSetChanged before the grid shows it.
     */
    private PhotoGridAdapter photoAdapter;
    private List<String> photoPaths = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.layout_no)
    LinearLayout layoutNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.image_ok)
    ImageView imageOk;
    @BindView(R.id.layout_ok)
    LinearLayout layoutOk;

    @BindView(R.id.tv_check_name)
    TextView tv_check_name;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_check_location)
    TextView tvCheckLocation;

    @BindView(R.id.edi_messge)
    EditText ediMessge;

    /**
     * Sent as the result field of submitCheckRecord; it starts at 1 and only selectOk and selectNo
     * change it.
     */
    private int checkResult = 1;//0:问题。1:通过
    /**
     * Both fields are set once in initView from intent extras and are read directly by the submit,
     * picker and toolbar actions, so the launching screen must pass both extras.
     */
    private HouseBean.HouseListBean houseBean;
    private HouseProduceBean produceBean;


    private void submit(Object o) throws Exception {
        // Blocks only when all three gaps occur together: a problem result, an empty note and a
        // location text that still contains 选择. A problem result that has a note but no picked
        // location passes, and a pass result is never blocked here.
        if (checkResult==0 && TextUtils.isEmpty(ediMessge.getText().toString()) && tvCheckLocation.getText().toString().contains("选择")) {
            ToastUtils.show("请完善信息");
            return;
        }
        showLoading();
        String path = "";
        // Joins every uploaded URL except the marker, each followed by a comma: [u1, u2, fooot]
        // gives "u1,u2," and the marker alone gives an empty string.
        for (int i = 0; i < photoPaths.size(); i++) {
            if(!photoPaths.get(i).equals("fooot")){
                path += photoPaths.get(i) + ",";
            }
        }

        // The loop reassigns path, so the anonymous callbacks below need this effectively final
        // copy to capture.
        String finalPath = path;

        // This first request only gathers task details; the record itself is sent from its success
        // callback, so if it fails nothing is submitted.
        ProjectApi.loadHouseProduceCheck("" + houseBean.getProjectId(),
                houseBean.getFloorId(), houseBean.getFloorNumId(), "" + houseBean.getId(), "" + houseBean.getHouseTypeId(),
                produceBean.getConstructId(), new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean houseProduceCheckBean) {
                        String phone = "";
                        // Builds a comma-terminated list of the phone from each task detail, which
                        // is passed with the record.
                        for (int i = 0; i < houseProduceCheckBean.getProjectTaskDetail().size(); i++) {
                            phone += ((HouseProduceCheckBean.ProjectTaskDetailBean) houseProduceCheckBean.getProjectTaskDetail().get(i)).getPhone() + ",";
                        }

                        // Location and note are read from the views when this callback runs, not
                        // at the click, so edits made while the first request is running are
                        // included.
                        ProjectApi.submitCheckRecord("1", "" + checkResult,
                                produceBean.getAcceptId(), "",
                                tvCheckLocation.getText().toString(), ediMessge.getText().toString(), finalPath, phone,
                                new HttpCallback<HttpResult>() {
                                    @Override
                                    public void onNext(HttpResult httpResult) {
                                        dialogDismiss();
                                        Basebean basebean = new Basebean();
                                        basebean.setCode(100);
                                        EventPoster.post(basebean);
                                        finish();
                                    }

                                    // Only the success path posts the event and finishes; both
                                    // error callbacks just hide the loading dialog and leave the
                                    // screen open for another try.
                                    @Override
                                    public void onError(int code, String msg) {
                                        dialogDismiss();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                }
        );
    }


    private void uploadPhoto(String picPath) {
        showLoading();
        // The picked image is compressed and saved to a new file, and that file is what gets
        // uploaded; the returned file URL becomes a grid entry.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this, BitmapUtils.compressImage(picPath, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean bean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", bean.getFileURL());
                // Keeps the marker last: it is removed, the URL is appended, and the marker is
                // added back only while the list holds at most four entries. For example, [fooot]
                // becomes [u1, fooot]; with u1 to u4 present, a fifth upload leaves [u1..u5] with
                // no marker, which caps the grid at five photos.
                photoPaths.remove("fooot");
                photoPaths.add(bean.getFileURL());
                if (photoPaths.size() <= 4) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * selectOk and selectNo mirror each other: they swap the two check icons, highlight the chosen
     * label and set checkResult.
     */
    private void selectOk(Object o) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_yes);
        imageNo.setImageResource(R.drawable.image_check_no);

        tvNo.setTextColor(ColorUtils.getColor(R.color.color333333));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color007dd5));

        checkResult = 1;
    }

    private void selectNo(Object o) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_no);
        imageNo.setImageResource(R.drawable.image_check_yes);

        tvNo.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color333333));

        checkResult = 0;
    }

    private void openLocationPicker(Object o) throws Exception {
        // Request code 200 matches the resultCode 201 branch in onActivityResult, which reads the
        // chosen location from the "kinds" extra.
        ActivityUtils.startActivityForResult(this, ProduceLayoutActivity.class, 200, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("constructId", produceBean.getConstructId());
                intent.putExtra("houseId", "" + houseBean.getId());
            }
        });
    }

    @Override
    protected void initListener() {
        // The lambdas wrap handlers that declare checked exceptions, so the click callback type
        // used by RxClickUtils must allow them.
        RxClickUtils.bindClicks(o -> selectOk(o), imageOk);
        RxClickUtils.bindClicks(o -> selectNo(o), imageNo);
        RxClickUtils.bindClicks(o -> openLocationPicker(o), tvCheckLocation);
        RxClickUtils.bindClicks(o -> submit(o), tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_check_add_one);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // Shows the stored user name as the inspector; submit does not read this view.
        tv_check_name.setText(PreferenceUtils.getString(R.string.key_username));

        houseBean = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        produceBean = (HouseProduceBean) getIntent().getSerializableExtra("bean1");
        tvHouse.setText("房间号：" + houseBean.getHouseNameX());
        tvLayout.setText("户型： " + houseBean.getHouseTypeName());
        // The marker goes into the list before the adapter is built, so the grid starts with only
        // that entry.
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridView_photo.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(HouseProduceCheckAddOneActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Deleting a photo brings the marker back if the five-photo cap had dropped it, so
                // the list again ends with the marker, as uploadPhoto expects.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        // Toolbar action that opens the house type file from produceBean in ScanImageActivity.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", produceBean.getHouseTypeFile());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch is checked first and uploads only the first picked item; the location
        // branch is reached only when the result code is not the picker's.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> picPaths = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // 执行上传
                uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), picPaths.get(0).uri, ".jpg"));
            }
        } else if (requestCode == 200 && resultCode == 201) {
            //工序部位选择
            tvCheckLocation.setText(data.getStringExtra("kinds"));
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen calls ProjectApi and UploadRequests directly.
        return null;
    }
}
