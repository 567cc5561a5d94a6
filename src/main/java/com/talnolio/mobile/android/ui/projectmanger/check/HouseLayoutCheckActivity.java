/*
 * Shows one house-layout approval request and, when opened with the extra "from" equal to 1, lets
 * the current user approve or reject it. initView reads that flag, sets up the list and starts
 * loadApproveData. That request, keyed by the "applyId" extra, chains into loadHouseLayout, which
 * fills the header fields and list and reveals the content. loadApproveData also builds a column
 * of approval-record views, putting the opinion editor where the current user's record sits and
 * setting approveLevel. The agree and refuse buttons send that level, the opinion text and the
 * uploaded image URL for the same applyId, post an event and finish. A picked image goes through
 * onActivityResult and uploadImage into uploadedImageUrl before it is submitted.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseLayoutCheckBean;
import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.ui.material.MaterialAddView;
import com.talnolio.mobile.android.ui.material.MaterialPersonView;
import com.talnolio.mobile.android.ui.material.CcPersonView;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.ApkDownloader;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型审批
 */
@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black,
        titleText = "户型审批"
)
public class HouseLayoutCheckActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    /**
     * Adapter for the construction items of the house layout; loadHouseLayout replaces its data.
     */
    private HouseLayoutAdapter houseAdapter;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_layout_name)
    TextView tvLayoutName;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_person1)
    TextView tv_person1;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.image_project)
    ImageView imageProject;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_total_price_new)
    TextView tv_total_price_new;
    /**
     * Opinion editor; it is created only when the approval records arrive and is added to
     * layout_add only for the current user's record.
     */
    MaterialPersonView tempRecordView;
    MaterialAddView opinionView;
    MaterialPersonView currentRecordView;
    private MaterialPersonBean approvePerson;
    private MaterialPersonBean copyPerson;
    /**
     * URL of the uploaded opinion image; null until an upload succeeds, set to "" when the image
     * is removed, and sent with either decision as it stands.
     */
    private String uploadedImageUrl;
    /**
     * Approval level sent with a decision: it is replaced by the server's level and then, if the
     * user's record is found, by that record's position.
     */
    private int approveLevel = 3;
    @BindView(R.id.layout_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    /**
     * 来源类型，为 1 时显示审批操作
     */
    private int fromType = 0;

    /**
     * Routes clicks on the two decision buttons to the submit methods.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> submitAgree(o), tv_agree);
        RxClickUtils.bindClicks(o -> submitRefuse(o), tv_refuse);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_layout_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // A missing "from" extra gives 0, which keeps the decision bar hidden and shows the
        // opinion editor nowhere.
        fromType = getIntent().getIntExtra("from", 0);
        // The delegate gives one item layout and one default type for every row.
        houseAdapter = new HouseLayoutAdapter(this, fromType,new RecyclerItemDelegate<HouseLayoutCheckBean.HouseTypeConstructListBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_house_layout_check;
            }

            @Override
            public int getType(HouseLayoutCheckBean.HouseTypeConstructListBean data, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Refresh and load-more are off because the list is filled once, from a single response.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerview.setAdapter(houseAdapter);
        loadApproveData();
    }

    /**
     * Shows the loading dialog here; on success it is dismissed by loadHouseLayout's callbacks,
     * not by this onNext.
     */
    private void loadApproveData() {
        showLoading();
        ProjectApi.loadProjectCheckUser(getIntent().getStringExtra("applyId"), new HttpCallback<ProjectCheckUserBean>() {
            @Override
            public void onNext(ProjectCheckUserBean data) {
                // Starts the second request first, so the header and list load while the record
                // views below are built.
                loadHouseLayout(data);
                tv_person1.setText(data.getCreateName());
                approveLevel = data.getLevel();
                List<ProjectCheckUserBean.ProjectApproveRecordListBean> approveRecordListBeans = data.getProjectApproveRecordList();
                opinionView = new MaterialAddView(HouseLayoutCheckActivity.this, new MaterialAddView.ImageActionListener() {
                    @Override
                    public void onRemove() {
                        uploadedImageUrl = "";
                    }

                    @Override
                    public void onPick() {
                        ImagePickerUtils.openImagePicker(HouseLayoutCheckActivity.this);
                    }
                });
                // Adds one view per approval record in server order, so the column reads top to
                // bottom in that order.
                for (int i = 0; i < approveRecordListBeans.size(); i++) {
                    ProjectCheckUserBean.ProjectApproveRecordListBean tempBean = approveRecordListBeans.get(i);
                    // The editor takes the slot of the first record whose manager id matches the
                    // stored user id; once the editor has a parent, later matches render as plain
                    // record views.
                    if (fromType == 1 && opinionView.getParent() == null && tempBean.getManagerId().intValue() == PreferenceUtils.getInt(R.string.key_userId)) {
                        //添加 填写意见界面
                        layout_add.addView(opinionView);
                        // The level is the 1-based position, e.g. a match at index 1 of three
                        // records gives 2.
                        approveLevel = i + 1;
                        //最后一条隐藏虚线
                        if (i == approveRecordListBeans.size() - 1 && TextUtils.isEmpty(data.getCopyNames())) {
                            opinionView.hideLine();
                        }
                        // Matching the last record overrides the level with -1, e.g. a match at
                        // index 2 of three records gives -1.
                        if (i == approveRecordListBeans.size() - 1) {
                            approveLevel = -1;
                        }

                    } else {
                        MaterialPersonView view = new MaterialPersonView(HouseLayoutCheckActivity.this, tempBean).bindData();
                        layout_add.addView(view);
                        if (i == approveRecordListBeans.size() - 1 && TextUtils.isEmpty(data.getCopyNames())) {
                            view.hideLine();
                        }
                    }
                }
                //抄送人
                if (!TextUtils.isEmpty(data.getCopyNames())) {
                    layout_add.addView(new CcPersonView(HouseLayoutCheckActivity.this, data.getCopyNames()).bindData());
                }

                // ACTION_DIAL opens the dialer with the applicant's number filled in but does not
                // place the call; the listener exists only once the records have loaded.
                image_phone.setOnClickListener(view1 -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + data.getApplyPhone()));
                    startActivity(intent);
                });

            }

            @Override
            public void onError(int errorCode, String msg) {
                // Only the dialog is dismissed, so the empty layout stays and no retry is made.
                dialogDismiss();
            }
        });
    }

    private void loadHouseLayout(ProjectCheckUserBean data) {
        // The project id is turned into a string by concatenation; the house type id is passed as
        // received.
        ProjectApi.loadHouseLayoutCheck(data.getProjectId() + "", data.getHouseTypeId(), new HttpCallback<HouseLayoutCheckBean>() {
            @Override
            public void onNext(HouseLayoutCheckBean houseLayoutCheckBean) {
                // The number shown is the "applyId" extra rather than a field of the response.
                tv_num.setText("申请编号  " + getIntent().getStringExtra("applyId"));
                tv_date.setText("申请日期  " + houseLayoutCheckBean.getCreateTime());
                tv_date1.setText(houseLayoutCheckBean.getCreateTime());
                tvLayoutName.setText("户型名称: " + houseLayoutCheckBean.getHouseName());
                tvProjectName.setText("所属项目: " + data.getProjectName());
                tv_person.setText(data.getCreateName() + "发起的户型审批");
                tv_total_price.setText("户型预算总成本：" + houseLayoutCheckBean.getHouseTotalCost() + "元");
                GlideUtils.loadImage(getApplicationContext(), houseLayoutCheckBean.getHouseUrl(), 0, imageProject);
                // Tapping the picture opens ScanImageActivity with the same image URL under the
                // "path" extra.
                imageProject.setOnClickListener(view -> ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path", houseLayoutCheckBean.getHouseUrl());
                    }
                }));
                tv_total_price_new.setText("户型预估耗费成本：" + houseLayoutCheckBean.getHouseConsum() + "元");
                tv_percent.setText("户型利润率：" + houseLayoutCheckBean.getHouseRate());
                tv_msg.setText("备注: " + houseLayoutCheckBean.getRemark());
                // The new list must be followed by notifyDataSetChanged for the rows to redraw.
                houseAdapter.setData(houseLayoutCheckBean.getHouseTypeConstructList());
                houseAdapter.notifyDataSetChanged();
                dialogDismiss();
                // The agree/refuse bar appears only in approval mode and only after the details
                // load.
                if (fromType == 1)
                    layout_bottom.setVisibility(View.VISIBLE);
                // The empty placeholder is swapped for the content only on success; a failed
                // request leaves the placeholder shown.
                layout_empty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 审批通过
     */
    private void submitAgree(Object o) throws Exception {
        // Type "1" marks approval; unlike refusal, an empty opinion is allowed.
        showLoading();
        ProjectApi.submitManagerReviewWithType(getIntent().getStringExtra("applyId"),
                "1", approveLevel + "", opinionView.getContent(),uploadedImageUrl, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        dialogDismiss();
                        // A Basebean with code 100 is posted before the screen closes, for
                        // listeners of that event.
                        Basebean bean = new Basebean();
                        bean.setCode(100);
                        EventPoster.post(bean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // On failure the screen stays open so the user can try again.
                        dialogDismiss();
                    }
                });
    }

    /**
     * 审批拒绝
     */
    private void submitRefuse(Object o) throws Exception {
        // Refusal requires an opinion: it is checked before any request, and an empty one only
        // shows a toast.
        if (TextUtils.isEmpty(opinionView.getContent())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        showLoading();
        ProjectApi.submitManagerReviewWithType(getIntent().getStringExtra("applyId"),
                "2", approveLevel + "", opinionView.getContent(), uploadedImageUrl,new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        dialogDismiss();
                        Basebean bean = new Basebean();
                        bean.setCode(100);
                        EventPoster.post(bean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dialogDismiss();
                    }
                });
    }


    /**
     * Downloads and opens the given file through ApkDownloader, tying the loading dialog to its
     * progress and completion.
     */
    private void uploadFile(String file) {
        ApkDownloader.downloadAndOpen(this, file, new ApkDownloader.DownloadCallback() {
            @Override
            public void onCancel() {
                dialogDismiss();
            }

            @Override
            public void onComplete(String path) {
                // After completion the dialog closes after a 1000 ms delay posted through the
                // navigation bar's handler.
                navigationbar.postDelayed(() -> dialogDismiss(), 1000);
            }

            @Override
            public void onProgress() {
                showLoading();
            }
        });
    }

    /**
     * This screen has no presenter, so null is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's item result code is handled; any other result is ignored without
        // a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is uploaded, after its uri is turned into a file
                // path with a .jpg suffix.
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));

            } else {
                ToastUtils.show("没有数据");
            }
        }
    }

    /**
     * Uploads the picked image and, on success, both stores its URL for submission and shows it in
     * the opinion editor.
     */
    private void uploadImage(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                uploadedImageUrl = upLoadBean.getFileURL();
                opinionView.setImage_content(upLoadBean.getFileURL());
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed upload keeps the previous uploadedImageUrl, so a decision still sends
                // the last uploaded image or none.
                dialogDismiss();
            }
        });
    }
}
