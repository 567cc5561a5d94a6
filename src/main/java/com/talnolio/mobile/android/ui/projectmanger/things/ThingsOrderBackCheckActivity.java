/*
 * Shows a material return request to an approver and lets them agree or refuse it. On start it
 * fetches the approval chain for the "applyId" extra, and only after that succeeds does it fetch
 * the return details for the "typeId" extra. The chain is drawn as one row per record in
 * layout_add, and the editable opinion row goes where the current user appears. Agree and refuse
 * both send typeId, a result code, approveLevel, the opinion text and fileUrl. A picked image is
 * uploaded first and its URL kept in fileUrl. After a successful submit, a Basebean with code 100
 * is posted through EventPoster and the screen closes.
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
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.event.EventPoster;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料归还审批
 */
@NavigationBarConfig(backgroundColor = R.color.white, titleText = "物料归还审批", titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class ThingsOrderBackCheckActivity extends BaseActivity {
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
    @BindView(R.id.tv_num_msg)
    TextView tv_msg;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.layout_scroll)
    NestedScrollView scrollView;
    /**
     * Created only in the approval-chain success callback, so it is null until that request
     * returns; both submit methods return early while it is null.
     */
    MaterialAddView opinionView;

    private MaterialPersonBean personBean;
    private MaterialPersonBean approverBean;
    /**
     * URL from the latest image upload, reset to "" when the image is removed, and null if nothing
     * was ever uploaded; it is sent as-is with either decision.
     */
    private String fileUrl;
    private int approveLevel = 3;//审批级别，当前用户为最后一级审批人时为-1
    /**
     * Read from the "from" extra; only the value 1 lets the opinion row be placed, and any other
     * value renders every record read-only.
     */
    private int fromType = 1;//页面来源 1表示待审批
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_things_order_back_check);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        fromType = getIntent().getIntExtra("from", 1);
        loadApprovalRecords();
    }

    /**
     * 获取审批人和抄送人列表
     */
    private void loadApprovalRecords() {
        // The loading dialog opened here stays up across both requests and is dismissed by
        // whichever callback ends the chain, either an error here or the detail request.
        showLoading();
        ProjectApi.loadProjectCheckUser(getIntent().getStringExtra("applyId"), new HttpCallback<ProjectCheckUserBean>() {
            @Override
            public void onNext(ProjectCheckUserBean bean) {
                // The detail request starts only once the approval chain has loaded, so the
                // content area stays hidden if the first request fails.
                loadRequestInfo("id");
                tv_person1.setText(bean.getCreateName());
                // The server level is only a fallback; it is replaced below when a record matches
                // the current user.
                approveLevel = bean.getLevel();
                List<ProjectCheckUserBean.ProjectApproveRecordListBean> list = bean.getProjectApproveRecordList();
                // onPick opens the picker, whose result comes back in onActivityResult; onRemove
                // clears fileUrl so a removed image is not submitted.
                opinionView = new MaterialAddView(ThingsOrderBackCheckActivity.this,
                        new MaterialAddView.ImageActionListener() {
                            @Override
                            public void onPick() {
                                //添加图片操作
                                ImagePickerUtils.openImagePicker(ThingsOrderBackCheckActivity.this);
                            }

                            @Override
                            public void onRemove() {
                                fileUrl = "";
                            }
                        });
                for (int i = 0; i < list.size(); i++) {
                    ProjectCheckUserBean.ProjectApproveRecordListBean recordListBean = list.get(i);
                    // Records are matched by comparing managerId with the stored user id. A user
                    // matching several records gets the single opinionView at the first match,
                    // which sets approveLevel; later matches are shown read-only.
                    if (fromType == 1 && opinionView.getParent() == null && recordListBean.getManagerId() == PreferenceUtils.getInt(R.string.key_userId)) {
                        layout_add.addView(opinionView);
                        // The level is the 1-based position of the matched record, e.g. a match at
                        // index 1 of 3 records gives 2.
                        approveLevel = i + 1;
                        // The divider under the last row is hidden only when no copy-to row will
                        // follow it.
                        if (i == list.size() - 1 && TextUtils.isEmpty(bean.getCopyNames())) {
                            opinionView.hideLine();
                        }
                        // Overrides i + 1 for the final record, e.g. a match at index 2 of 3
                        // records sends -1 instead of 3.
                        if (i == list.size() - 1) approveLevel = -1;
                    } else {
                        MaterialPersonView view = new MaterialPersonView(ThingsOrderBackCheckActivity.this, recordListBean).bindData();
                        layout_add.addView(view);
                        if (i == list.size() - 1 && TextUtils.isEmpty(bean.getCopyNames())) view.hideLine();
                    }
                }
                //添加抄送人视图
                if (!TextUtils.isEmpty(bean.getCopyNames())) {
                    layout_add.addView(new CcPersonView(ThingsOrderBackCheckActivity.this, bean.getCopyNames()).bindData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * 获取物料归还信息
     */
    private void loadRequestInfo(String id) {
        // On success it shows "申请编号" plus the typeId extra, dismisses the loading dialog and swaps
        // the empty layout for the scroll content and the action bar.
        ProjectApi.getBackDetail(getIntent().getStringExtra("typeId"), new HttpCallback<ThingsBackBean>() {
            @Override
            public void onNext(ThingsBackBean bean) {
                tv_num.setText("申请编号  "+getIntent().getStringExtra("typeId"));
                dialogDismiss();
                layout_empty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Taps on agree and refuse are routed to the two submit methods through RxClickUtils.
        RxClickUtils.bindClicks(this::submitAgree, tv_agree);
        RxClickUtils.bindClicks(this::submitRefuse, tv_refuse);
    }

    /**
     * Agreeing sends result "1" and allows an empty opinion; approveLevel is sent as its decimal
     * string, e.g. "-1".
     */
    private void submitAgree(Object o) throws Exception {
        if (opinionView == null) return;
        showLoading();
        ProjectApi.approveBack(getIntent().getStringExtra("typeId"), "1", "" + approveLevel,
                opinionView.getContent(), fileUrl, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult bean) {
                        dialogDismiss();
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        // The event carries code 100 and is posted before finish, on success only;
                        // on error the screen stays open.
                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dialogDismiss();
                    }
                });
    }

    private void submitRefuse(Object o) throws Exception {
        if (opinionView == null) return;
        // Refusing needs a non-empty opinion; otherwise a toast is shown and no request is made.
        if (TextUtils.isEmpty(opinionView.getContent())){
            ToastUtils.show("审批意见不能为空"); return;
        }
        showLoading();
        ProjectApi.approveBack(getIntent().getStringExtra("typeId"), "2", "" + approveLevel,
                opinionView.getContent(), fileUrl, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult bean) {
                        dialogDismiss();
                        Basebean basebean = new Basebean();
                        basebean.setCode(100);
                        EventPoster.post(basebean);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dialogDismiss();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result code is handled; data must be present and the request
        // code must match, otherwise a "没有数据" toast is shown.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != ImagePickerUtils.imagePickRequestCode) {
                ToastUtils.show("没有数据");
            } else {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used, resolved to a file path with a ".jpg"
                // suffix.
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            }
        }
    }

    /**
     * 上传图片获取fileUrl
     */
    private void uploadImage(String path) {
        showLoading();
        UploadRequests.uploadFile(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean bean) {
                dialogDismiss();
                // The same URL is stored for submission and passed to the opinion row for display.
                fileUrl = bean.getFileURL();
                opinionView.setImage_content(bean.getFileURL());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dialogDismiss();
            }
        });
    }
}
