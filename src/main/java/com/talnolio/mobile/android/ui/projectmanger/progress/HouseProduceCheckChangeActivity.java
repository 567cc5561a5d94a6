/*
 * Records a fix against a construction-step inspection. The screen shows the house and step passed
 * in the launching intent, and loads and displays the inspection's findings and photos. The user
 * uploads photos and picks a worker, then submits a fix record. initView must run first, because
 * it reads the intent extras into house and produce, whose ids every later network call uses.
 * photoPaths is shared by the upload callback, the delete callback and submitCheck, and keeps the
 * add-cell sentinel last while fewer than five photos are held. A successful submit posts an event
 * with code 100 and closes the screen.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.bean.WorkerAddBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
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
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "工序整改",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row)
public class HouseProduceCheckChangeActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.gridView_photo)
    GridView gridView_photo;
    /**
     * photoAdapter edits photoPaths through its add and delete callbacks, while photoLookAdapter
     * only displays checkPhotoUrls.
     */
    private PhotoGridAdapter photoAdapter;
    private PhotoGridAdapter photoLookAdapter;
    /**
     * Uploaded photo URLs in upload order, plus the sentinel entry whenever another photo may
     * still be added.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Filled only by the detail load, from the comma-separated file field of the inspection.
     */
    private List<String> checkPhotoUrls = new ArrayList<>();
    /**
     * Both house and produce are null until initView reads them from the intent extras "bean" and
     * "bean1".
     */
    private HouseBean.HouseListBean house;
    private HouseProduceBean produce;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edi_messge)
    EditText ediMessge;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_name1)
    TextView tvCheckName1;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.gridView_photo_look)
    GridView gridViewPhotoLook;
    @BindView(R.id.tv_change_name)
    TextView tv_change_name;

    @Override
    protected void initListener() {

        // Each click is routed into a method taking the click object, so submitCheck and
        // pickWorker keep that unused parameter.
        RxClickUtils.bindClicks(this::submitCheck, tvSubmit);
        RxClickUtils.bindClicks(this::pickWorker, tv_change_name);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, and every request goes straight through ProjectApi or
        // UploadRequests with inline callbacks.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_check_change);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The second name view shows the username stored in preferences, which is separate from
        // the inspector name filled in later.
        tvCheckName1.setText(PreferenceUtils.getString(R.string.key_username));
        // A missing extra leaves house or produce null, and the setText calls just below then
        // throw.
        house = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        produce = (HouseProduceBean) getIntent().getSerializableExtra("bean1");
        tvHouse.setText("房间号：" + house.getHouseNameX());
        tvLayout.setText("户型： " + house.getHouseTypeName());
        tvTitle.setText(produce.getConstructName());


        // "fooot" marks the add-photo cell
        photoPaths.add("fooot");
        photoAdapter = new PhotoGridAdapter(this, photoPaths, R.layout.item_photo_produce_check);
        photoLookAdapter = new PhotoGridAdapter(this, checkPhotoUrls, R.layout.item_photo_produce_check);
        gridView_photo.setAdapter(photoAdapter);
        gridViewPhotoLook.setAdapter(photoLookAdapter);
        // The inspection photos are read-only, so their grid shows no delete control.
        photoLookAdapter.hideDelete();

        photoAdapter.setPhotoClickCallback(new PhotoGridAdapter.PhotoClickCallback() {
            @Override
            public void onAddClick() {
                ImagePickerUtils.openImagePicker(HouseProduceCheckChangeActivity.this);
            }

            @Override
            public void onDeleteClick(String path) {
                // Removes only the first equal entry. The sentinel is appended again so the user
                // can add once more after reaching the five-photo limit.
                photoPaths.remove(path);
                if (!photoPaths.contains("fooot")) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图", ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View view) {
                //查看户型图
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The image viewer receives the layout file path taken from the step bean.
                        intent.putExtra("path", produce.getHouseTypeFile());
                    }
                });
            }
        });
        // Runs after both adapters exist, since its callback fills checkPhotoUrls and notifies
        // photoLookAdapter.
        loadCheckDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other result code are ignored before the request code is even
        // checked.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) return;
        if (requestCode == ImagePickerUtils.imagePickRequestCode) {
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>)
                    data.getSerializableExtra("extra_result_items");
            // Only the first selected image is used, even if the picker returned several.
            String path = FileUtils.getPathFromUri(getBaseContext(), imageItems.get(0).uri, ".jpg");
            uploadPhoto(path);
        }
    }

    private void uploadPhoto(String path) {
        showLoading();
        // The picked image is compressed and written to a new file, and that file is what gets
        // uploaded.
        UploadRequests.uploadCoverImage(FileUtils.saveBitmap(this,
                BitmapUtils.compressImage(path, 1024)), new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                LogUtils.debug("zw==photo", upLoadBean.getFileURL());
                // Dropping the sentinel first keeps the new URL ahead of it, so the add cell stays
                // last.
                photoPaths.remove("fooot");
                photoPaths.add(upLoadBean.getFileURL());
                // Worked example: with four URLs the size is 4, so the sentinel returns. A fifth
                // upload makes the size 5, so no sentinel is added and no more photos can be added
                // until one is deleted.
                if (photoPaths.size() <= 4) {
                    photoPaths.add("fooot");
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // A failed upload only closes the loading dialog, leaving photoPaths and the
                // sentinel unchanged.
                dialogDismiss();
            }
        });
    }

    private void loadCheckDetail() {
        showLoading();
        ProjectApi.loadProduceCheckDetail(produce.getAcceptId(), new HttpCallback<ProduceCheckDetailBean>() {
            @Override
            public void onNext(ProduceCheckDetailBean produceCheckDetailBean) {
                dialogDismiss();
                // The first entry of the check list wins. The single check object is read only
                // when the list is empty, and a null list or object would throw here.
                if (produceCheckDetailBean.getProjectAcceptanceCheckList().size() > 0) {
                    tvCheckName.setText("检测人: " + produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckUserName());
                    tvCheckTime.setText("检测时间: " + produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCreateTime());
                    tvCheckInfo.setText(produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckContent());

                    String[] ss = produceCheckDetailBean.getProjectAcceptanceCheckList().get(0).getCheckFile().split(",");
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].contains("http")) {
                            checkPhotoUrls.add(ss[i]);
                        }
                    }
                } else {
                    tvCheckName.setText("检测人: " + produceCheckDetailBean.getProjectAcceptanceCheck().getCheckUserName());
                    tvCheckTime.setText("检测时间: " + produceCheckDetailBean.getProjectAcceptanceCheck().getCreateTime());
                    tvCheckInfo.setText(produceCheckDetailBean.getProjectAcceptanceCheck().getCheckContent());
                    String[] ss = produceCheckDetailBean.getProjectAcceptanceCheck().getCheckFile().split(",");
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].contains("http")) {
                            checkPhotoUrls.add(ss[i]);
                        }
                    }
                }

                // The grid is only ever made visible here and never hidden again.
                if (checkPhotoUrls.size() > 0) {
                    gridViewPhotoLook.setVisibility(View.VISIBLE);
                }
                photoLookAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });
    }

    private void submitCheck(Object o) throws Exception {
        // Submission is refused while the message is empty or the worker view's text still
        // contains "选择". onItemSelected replaces that text with the picked name.
        if (TextUtils.isEmpty(ediMessge.getText().toString()) ||
                tv_change_name.getText().toString().contains("选择")) {
            ToastUtils.show("请完善信息");
            return;
        }
        showLoading();



        // Builds the photo field with a trailing comma, for example "u1,u2,". It stays an empty
        // string when only the sentinel is present.
        String photos = "";
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("fooot")) {
                photos = photos + photoPaths.get(i) + ",";
            }
        }
        ProjectApi.submitFixRecord(produce.getAcceptId(),
                ediMessge.getText().toString(),
                photos,
                tv_change_name.getTag().toString(),
                tv_change_name.getText().toString(),
                new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        dialogDismiss();
                        // Code 100 is the only signal sent to event listeners before the screen
                        // closes, and a failed submit keeps the screen open.
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dialogDismiss();
                    }
                });
    }

    private void pickWorker(Object o) throws Exception {
        showLoading();
        // The project id is sent as a string built by concatenation.
        ProjectApi.loadWorkers("" + house.getProjectId(), new HttpCallback<List<WorkerAddBean>>() {
            @Override
            public void onNext(List<WorkerAddBean> floorBeans) {
                dialogDismiss();
                List<TpKeyBean> floors = new ArrayList<>();
                for (int i = 0; i < floorBeans.size(); i++) {
                    TpKeyBean floor = new TpKeyBean();
                    // Each worker becomes a key/value pair of user id and nickname. Concatenation
                    // turns a null value into the text "null".
                    floor.setKey("" + floorBeans.get(i).getUserId());
                    floor.setValue("" + floorBeans.get(i).getNickname());
                    floors.add(floor);
                }
                dialogDismiss();

                PickerDialogHelper.getInstance().pickTpKey(HouseProduceCheckChangeActivity.this, floors,
                        getWindow().getDecorView(),
                        new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                // The name is shown as text and the id kept as the tag, because
                                // submitCheck reads both of them.
                                tv_change_name.setText(value);
                                tv_change_name.setTag(key);
                            }
                        });
            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });
    }
}
