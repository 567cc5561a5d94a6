/*
 * Shows one material approval request and, in the default mode, lets the user agree to it or
 * refuse it with a comment and an optional image. initView reads the launching intent's extras and
 * calls loadCheckData, which starts two independent requests: one for the requested items and one
 * for the approval record. The approval record callback creates approveView, which agree and
 * refuse read their comment from, and builds the approver rows. When "from" is 1 it adds
 * approveView and shows the bottom bar; otherwise it shows read-only rows. A picked image goes
 * through onActivityResult and uploadImage, and the resulting URL is sent with the next approval
 * call.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.ThingsBackBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.ui.material.MaterialAddView;
import com.talnolio.mobile.android.ui.material.CcPersonView;
import com.talnolio.mobile.android.ui.material.MaterialPersonView;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, titleText = "物料审批", titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row
)

public class ThingsOrderCheckActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_person1)
    TextView tv_person1;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.layout_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.tv_total_price_new)
    TextView tv_total_price_new;
    /**
     * Filled by loadThingsList with every item of the request, or by loadSingleThing with a
     * one-element list.
     */
    private ThingsListAdapter thingsAdapter;
    /**
     * Stays null until getApproveInfo succeeds. agree and refuse return early while it is null,
     * and uploadImage's success callback writes the image into it.
     */
    MaterialAddView approveView;
    /**
     * Starts at 3, is replaced by the server's level, and in editable mode is then overwritten on
     * each pass of the record loop.
     */
    private int level = 3;
    private MaterialPersonBean person;
    private MaterialPersonBean secondPerson;
    /**
     * Taken from the "from" extra with a default of 1. The value 1 gives the editable approval
     * view; any other value gives read-only approver rows and hides the bottom bar.
     */
    private int fromType = 1;
    /**
     * Null until an upload succeeds and "" after the image is removed. It is passed to
     * approveThings as it stands.
     */
    private String imageUrl;
    /**
     * Replaced in initView by the "type" extra. "1" marks an application, "2" a return, and any
     * other value a loss report, as the title text in loadCheckData shows.
     */
    String operateType = "1";
    private String leaseId;
    /**
     * Stays "" for applications. For other operation types loadThingsList fills it from the first
     * item, and both approval calls send it.
     */
    private String suppliesId = "";
    /**
     * Taken from the "pid" extra and used only by loadSingleThing.
     */
    private String projectId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_things_order_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        fromType = getIntent().getIntExtra("from", 1);
        operateType = getIntent().getStringExtra("type");
        leaseId = getIntent().getStringExtra("lid");
        projectId = getIntent().getStringExtra("pid");

        // Every row uses the same layout and the same view type 0xff01.
        thingsAdapter = new ThingsListAdapter(this, new RecyclerItemDelegate<ThingsBackBean.ListDTO>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int p) {
                return R.layout.item_things_get_info;
            }

            @Override
            public int getType(ThingsBackBean.ListDTO item, int i) {
                return 0xff01;
            }
        });
        // Refresh and load-more are turned off because the whole item list comes from a single
        // request.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(thingsAdapter);
        loadCheckData();
    }

    /**
     * Both requests start together under one loading dialog. The item list's success and either
     * request's error dismiss it, but the approval record's success does not.
     */
    private void loadCheckData() {
        showLoading();
        loadThingsList(leaseId);

        // The "typeId" extra is the apply id of the request. It also appears as the application
        // number in tv_num and is sent again by agree and refuse.
        ProjectApi.getApproveInfo(getIntent().getStringExtra("typeId"), leaseId, operateType, new HttpCallback<ProjectCheckUserBean>() {
            @Override
            public void onNext(ProjectCheckUserBean projectCheckUserBean) {
                tv_date.setText("申请日期  " + projectCheckUserBean.getCreateTime());
                tv_person1.setText(projectCheckUserBean.getCreateName());
                // The title suffix depends on operateType: "1" application, "2" return, anything
                // else loss report.
                if (operateType.equals("1"))
                    tv_person.setText(projectCheckUserBean.getCreateName() + "发起的物料申请");
                else if (operateType.equals("2")) {
                    tv_person.setText(projectCheckUserBean.getCreateName() + "发起的物料归还申请");
                } else {
                    tv_person.setText(projectCheckUserBean.getCreateName() + "发起的物料报损申请");
                }
                level = projectCheckUserBean.getLevel();
                List<ProjectCheckUserBean.ProjectApproveRecordListBean> list = projectCheckUserBean.getProjectApproveRecordList();
                // One MaterialAddView is shared by agree and refuse. It is created only here,
                // so either button does nothing before this callback succeeds.
                approveView = new MaterialAddView(ThingsOrderCheckActivity.this, new MaterialAddView.ImageActionListener() {
                    @Override
                    public void onPick() {
                        ImagePickerUtils.openImagePicker(ThingsOrderCheckActivity.this);
                    }

                    @Override
                    public void onRemove() {
                        imageUrl = "";
                    }
                });
                // When fromType is 1, the shared approveView is added only on the first pass
                // through the loop, since adding a view that already has a parent throws
                // IllegalStateException.
                for (int i = 0; i < list.size(); i++) {
                    ProjectCheckUserBean.ProjectApproveRecordListBean bean = list.get(i);
                    // In editable mode every record is handled by the single approveView and no
                    // per-record row is added.
                    if (fromType == 1) {
                        layout_bottom.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            layout_add.addView(approveView);
                        }
                        // For example, with 3 records level becomes 1 and then 2, and the last
                        // pass sets it to -1. With no records the server's level stays.
                        level = i + 1;
                        // The last row is marked as last only when no copy-recipients row will
                        // follow it. Otherwise the CcPersonView added below closes the list.
                        if (i == list.size() - 1 && TextUtils.isEmpty(projectCheckUserBean.getCopyNames())) {
                            approveView.hideLine();
                        }
                        if (i == list.size() - 1) {
                            level = -1;
                        }
                    } else {
                        // In read-only mode every record gets its own MaterialPersonView, in list
                        // order.
                        layout_bottom.setVisibility(View.GONE);
                        MaterialPersonView view = new MaterialPersonView(ThingsOrderCheckActivity.this, bean).bindData();
                        layout_add.addView(view);
                        if (i == list.size() - 1 && TextUtils.isEmpty(projectCheckUserBean.getCopyNames())) {
                            view.hideLine();
                        }
                    }
                }
                // The copy-recipients row always comes after all approver rows, which is why the
                // last approver row hides its line only when there are no copy names.
                if (!TextUtils.isEmpty(projectCheckUserBean.getCopyNames())) {
                    layout_add.addView(new CcPersonView(ThingsOrderCheckActivity.this, projectCheckUserBean.getCopyNames()).bindData());

                }
            }

            @Override
            public void onError(int code, String error) {
                // On failure no rows are built and approveView stays null, so both buttons do
                // nothing.
                dialogDismiss();
            }
        });
    }

    /**
     * Sets the application number, fills the adapter, and swaps the empty layout for the scroll
     * view. The content becomes visible only on success.
     */
    private void loadThingsList(String leaseId) {
        ProjectApi.getThingsList(leaseId, new HttpCallback<ThingsBackBean>() {
            @Override
            public void onNext(ThingsBackBean thingsBean) {
                tv_num.setText("申请编号  " + getIntent().getStringExtra("typeId"));
                if (!operateType.equals("1")) {
                    // Takes the supplies id of the first item only, with "" + converting the value
                    // to a string.
                    suppliesId = "" + thingsBean.getList().get(0).getSuppliesId();
                }
                thingsAdapter.setData(thingsBean.getList());
                thingsAdapter.notifyDataSetChanged();
                dialogDismiss();
                layout_empty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });
    }

    /**
     * Loads the detail of a single item, using the "tid" extra and the current lease and project
     * ids, and shows it as a one-row list with id as the application number.
     */
    private void loadSingleThing(String id) {
        ProjectApi.getThingsDetail(id, getIntent().getStringExtra("tid"), leaseId, projectId, new HttpCallback<ThingsBackBean.ListDTO>() {
            @Override
            public void onNext(ThingsBackBean.ListDTO listDTO) {
                tv_num.setText("申请编号  " + id);
                List<ThingsBackBean.ListDTO> list = new ArrayList<>();
                list.add(listDTO);
                thingsAdapter.setData(list);
                thingsAdapter.notifyDataSetChanged();
                dialogDismiss();
                layout_empty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::agree, tv_agree);
        RxClickUtils.bindClicks(this::refuse, tv_refuse);
    }

    /**
     * Sends status "1" with whatever comment approveView holds, which may be empty. On success it
     * posts a Basebean with code 100 through EventPoster and closes the screen. On error it only
     * dismisses the loading dialog.
     */
    private void agree(Object o) throws Exception {
        if (approveView == null) {
            return;
        }
        showLoading();
        ProjectApi.approveThings(getIntent().getStringExtra("typeId"), "1", operateType,
                approveView.getContent(), imageUrl, leaseId, suppliesId, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        dialogDismiss();
                        Basebean callBean = new Basebean();
                        callBean.setCode(100);
                        EventPoster.post(callBean);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        dialogDismiss();
                    }
                });

    }

    /**
     * Sends status "3". Unlike agree, it needs a non-empty comment and shows a toast without
     * sending when the comment is empty.
     */
    private void refuse(Object o) throws Exception {
        if (approveView == null) {
            return;
        }
        if (TextUtils.isEmpty(approveView.getContent())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        showLoading();
        ProjectApi.approveThings(getIntent().getStringExtra("typeId"), "3",
                "" + operateType,
                approveView.getContent(), imageUrl, leaseId, suppliesId, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        dialogDismiss();
                        Basebean callBean = new Basebean();
                        callBean.setCode(100);
                        EventPoster.post(callBean);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        dialogDismiss();
                    }
                });

    }

    /**
     * Handles only results carrying ImagePicker's result code. Only the first picked image is
     * uploaded, after its uri is turned into a file path with a ".jpg" suffix.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }

    /**
     * Uploads the file at path f. On success it stores the returned URL in imageUrl and shows it
     * in approveView. On error it only dismisses the loading dialog.
     */
    private void uploadImage(String f) {
        showLoading();
        UploadRequests.uploadFile(f, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                // The URL is stored for the approval call and shown in the approve view. A later
                // onRemove resets it to "".
                imageUrl = upLoadBean.getFileURL();
                approveView.setImage_content(upLoadBean.getFileURL());
            }

            @Override
            public void onError(int code, String error) {
                dialogDismiss();
            }
        });
    }

    /**
     * This screen has no presenter and makes its requests through ProjectApi and UploadRequests
     * directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
