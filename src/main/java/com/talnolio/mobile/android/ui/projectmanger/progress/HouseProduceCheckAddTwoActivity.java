/*
 * Shows a process-check screen for one house. It reads a house and a process record from the
 * launching intent, then fetches the earlier inspection and rectification details for that
 * record's accept id. The user picks pass or fail, writes a message and attaches photos. Each
 * picked image is compressed and uploaded, and the returned URL is stored in photoPaths, which
 * keeps a "fooot" marker entry while more photos may be added. Submitting first loads the house's
 * task details to collect phone numbers, then posts the check record, broadcasts an event with
 * code 100 and closes. A loading dialog stays up across each network chain and is dismissed on
 * success or on any error.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.net.Uri;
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
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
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
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        titleText = "工序核验",
        leftSrc = R.mipmap.image_back_row,
        backgroundColor = R.color.white,
        titleColor = R.color.black
)
public class HouseProduceCheckAddTwoActivity extends BaseActivity {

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
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    @BindView(R.id.gridView_photo_change)
    GridView gridViewPhotoChange;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R.id.tv_change_time)
    TextView tvChangeTime;
    @BindView(R.id.layout_change)
    LinearLayout layoutChange;
    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.layout_no)
    LinearLayout layoutNo;
    @BindView(R.id.image_ok)
    ImageView imageOk;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.layout_ok)
    LinearLayout layoutOk;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Three grids are used: photoAdapter shows the editable photos being added, and the other two
     * show read-only photos from the earlier check and rectification.
     */
    private PhotoGridAdapter photoAdapter;
    private PhotoGridAdapter checkPhotoAdapter;
    private PhotoGridAdapter changePhotoAdapter;
    /**
     * Holds uploaded photo URLs plus the "fooot" marker entry; submit skips the marker when it
     * joins the list.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Filled by loadDetail from comma-separated file fields, keeping only the parts that contain
     * "http".
     */
    private List<String> checkPhotoUrls = new ArrayList<>();
    private List<String> changePhotoUrls = new ArrayList<>();

    private HouseBean.HouseListBean house;
    private HouseProduceBean produceBean;
    /**
     * 1 means pass, which is the default and matches selectOk; 0 means fail. The value is sent as
     * a string on submit.
     */
    private int checkState = 1;
    @Override
    protected void initListener() {
        // Each tap target runs its method through RxClickUtils; submit is the only one of the
        // three that sends data.
        RxClickUtils.bindClicks(this::selectOk, imageOk);
        RxClickUtils.bindClicks(this::selectNo, imageNo);
        RxClickUtils.bindClicks(this::submit, tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_check_two);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        tvName.setText(PreferenceUtils.getString(R.string.key_username));
        // Neither extra is null-checked, and both are dereferenced here, in loadDetail and in
        // submit, so the caller must pass a house under "bean" and a process record under "bean1".
        house = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        produceBean = (HouseProduceBean) getIntent().getSerializableExtra("bean1");
        tvHouse.setText("房间号：" + house.getHouseNameX());
        tvLayout.setText("户型： " + house.getHouseTypeName());

        // The editable list starts with only the marker, so the grid has one entry before any
        // upload.
        photoPaths.add("fooot");
        checkPhotoAdapter = new PhotoGridAdapter(this, checkPhotoUrls, R.layout.item_photo_produce_check);
        changePhotoAdapter = new PhotoGridAdapter(this, changePhotoUrls, R.layout.item_photo_produce_check);
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        gridView_photo.setAdapter(photoAdapter);
        gridViewPhotoLook.setAdapter(checkPhotoAdapter);
        gridViewPhotoChange.setAdapter(changePhotoAdapter);
        // The check and rectification grids only display fetched photos, so their delete controls
        // are hidden.
        checkPhotoAdapter.hideDelete();
        changePhotoAdapter.hideDelete();

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                //点击加号 （选择图片）
                ImagePickerUtils.openImagePicker(HouseProduceCheckAddTwoActivity.this);

            }

            @Override
            public void onDeleteClick(String url) {
                // Removing a photo always frees a slot, so the marker is put back if the cap in
                // uploadPhoto dropped it; for example, five URLs with no marker become four URLs
                // plus the marker.
                photoPaths.remove(url);
                if (!photoPaths.contains("fooot")){
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Runs last, so all three adapters exist before the detail callback fills their lists.
        loadDetail();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network calls go straight through ProjectApi and
        // UploadRequests.
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, cancelled picks and results with no data.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS||data == null||requestCode!= ImagePickerUtils.imagePickRequestCode){
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        // Only the first picked item is used, and its content URI is turned into a file path with
        // a ".jpg" suffix before upload.
        uploadPhoto(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
    }

    /**
     * 图片压缩上传
     */
    private void uploadPhoto(String url) {
        // The loading dialog shown here is dismissed in both the success callback and the error
        // callback.
        showLoading();
        //照片压缩处理
        android.graphics.Bitmap result = BitmapUtils.compressImage(url, 1024);
        final String upload = FileUtils.saveBitmap(this, result);
        UploadRequests.uploadCoverImage(upload, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // The marker is moved behind the new URL so it stays last, and it is added back
                // only while the list holds at most four entries. With three URLs, removing the
                // marker and adding one gives four entries, so the marker returns. With four URLs
                // the list reaches five and the marker is left out, which caps uploads at five
                // until one is deleted.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                if (photoPaths.size()<=4){
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String msg) {
                dialogDismiss();
            }
        });
    }

    private void loadDetail(){
        showLoading();
        // Uses the record's accept id; submit sends the same id with the check record.
        ProjectApi.loadProduceCheckDetail(produceBean.getAcceptId(), new HttpCallback<ProduceCheckDetailBean>() {
            @Override
            public void onNext(ProduceCheckDetailBean bean) {
                dialogDismiss();
                // Prefers the first entry of the check list; when that list is empty, the single
                // check object is used instead and must then be present.
                if (bean.getProjectAcceptanceCheckList().size()>0) {
                    tvCheckName.setText("检测人: " + bean.getProjectAcceptanceCheckList().get(0).getCheckUserName());
                    tvCheckTime.setText("检测时间: " + bean.getProjectAcceptanceCheckList().get(0).getCreateTime());
                    tvCheckInfo.setText(bean.getProjectAcceptanceCheckList().get(0).getCheckContent());
                    // The file field is split on commas, and only pieces containing "http" are
                    // kept, so empty pieces left by doubled or trailing commas are dropped.
                    String[] strings = bean.getProjectAcceptanceCheckList().get(0).getCheckFile().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].contains("http")) {
                            checkPhotoUrls.add(strings[i]);
                        }
                    }
                }else {
                    tvCheckName.setText("检测人: " + bean.getProjectAcceptanceCheck().getCheckUserName());
                    tvCheckTime.setText("检测时间: " + bean.getProjectAcceptanceCheck().getCreateTime());
                    tvCheckInfo.setText(bean.getProjectAcceptanceCheck().getCheckContent());
                    String[] strings = bean.getProjectAcceptanceCheck().getCheckFile().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].contains("http")) {
                            checkPhotoUrls.add(strings[i]);
                        }
                    }
                }
                // The look grid is made visible only when at least one URL was kept; nothing here
                // hides it again.
                if (checkPhotoUrls.size()>0){
                    gridViewPhotoLook.setVisibility(View.VISIBLE);
                }
                checkPhotoAdapter.notifyDataSetChanged();
                // Rectification data comes only from the first entry of the fix list; if that list
                // is empty, those views keep their layout defaults.
                if (bean.getProjectAcceptanceFixList().size()>0){
                    tvChangeName.setText("整改人: " + bean.getProjectAcceptanceFixList().get(0).getFixUserName());
                    tvChangeTime.setText("整改时间: " + bean.getProjectAcceptanceFixList().get(0).getCreateTime());
                    tvChangeInfo.setText(bean.getProjectAcceptanceFixList().get(0).getFixDesc());
                    String[] strings = bean.getProjectAcceptanceFixList().get(0).getFixFile().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].contains("http")) {
                            changePhotoUrls.add(strings[i]);
                        }
                    }
                    if (changePhotoUrls.size()>0){
                        gridViewPhotoChange.setVisibility(View.VISIBLE);
                    }
                }
                changePhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String msg) {
                dialogDismiss();
            }
        });

        // This action is added as soon as loadDetail is called, not when the request returns, so
        // it appears even if the request fails. Tapping it opens ScanImageActivity with the
        // record's house type file under "path".
        navigationbar.addAction(new NavigationBar.NavigationBarItem(
                "户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(
                        ScanImageActivity.class,
                        new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                intent.putExtra("path", produceBean.getHouseTypeFile());
                            }
                        });
            }
        });
    }

    /**
     * Marks pass by swapping the two check images and highlight colours and setting checkState to
     * 1; selectNo mirrors this and sets 0.
     */
    private void selectOk(Object object) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_yes);
        imageNo.setImageResource(R.drawable.image_check_no);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color333333));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        checkState = 1;
    }

    private void selectNo(Object object) throws Exception {
        imageOk.setImageResource(R.drawable.image_check_no);
        imageNo.setImageResource(R.drawable.image_check_yes);
        tvNo.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        tvOk.setTextColor(ColorUtils.getColor(R.color.color333333));
        checkState = 0;
    }

    private void submit(Object object) throws Exception {
        // A message is required only for a fail; a pass may be sent with an empty message.
        if (checkState == 0&&TextUtils.isEmpty(ediMessge.getText().toString())){
            ToastUtils.show("请完善信息");
            return;
        }
        showLoading();
        String photoStrings = "";
        // Joins the uploaded URLs with a comma after each one and skips the marker; for example,
        // [u1, u2, "fooot"] gives "u1,u2,", and a list with no photos gives "".
        for (int i=0;i<photoPaths.size();i++){
            if (!photoPaths.get(i).equals("fooot")){
                photoStrings += photoPaths.get(i)+",";
            }
        }
        // Copied into an effectively final local so the nested callback can capture it.
        String finalPhotoStrings = photoStrings;
        // The first request loads the house's task details, whose phone numbers are then passed to
        // the record submission.
        ProjectApi.loadHouseProduceCheck("" + house.getProjectId(), house.getFloorId(),
                house.getFloorNumId(), "" + house.getId(), "" + house.getHouseTypeId(),
                produceBean.getConstructId(), new HttpCallback<HouseProduceCheckBean>() {
                    @Override
                    public void onNext(HouseProduceCheckBean bean) {
                        String strings = "";
                        // Builds the phone string the same way as the photo string, with a comma
                        // after every entry.
                        for (int i = 0; i < bean.getProjectTaskDetail().size(); i++) {
                            strings += bean.getProjectTaskDetail().get(i).getPhone() + ",";
                        }
                        // The second request runs only after the first succeeds, while the loading
                        // dialog shown above is still up.
                        ProjectApi.submitCheckRecord("2",
                                ""+checkState,
                                produceBean.getAcceptId(),
                                "",
                                "",
                                ediMessge.getText().toString(),
                                finalPhotoStrings,
                                strings,
                                new HttpCallback<HttpResult>() {
                                    @Override
                                    public void onNext(HttpResult bean) {
                                        dialogDismiss();
                                        // Posts a Basebean with code 100 to event subscribers,
                                        // then closes this screen.
                                        Basebean basebean = new Basebean();
                                        basebean.setCode(100);
                                        EventPoster.post(basebean);
                                        finish();
                                    }

                                    @Override
                                    public void onError(int i, String msg) {
                                        dialogDismiss();
                                    }
                                });
                    }

                    @Override
                    public void onError(int i, String msg) {
                        // A failure at this step stops before anything is submitted.
                        dialogDismiss();
                    }
                });
    }
}
