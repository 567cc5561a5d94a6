/*
 * Shows one salary application and, when opened with the from extra set to 1, lets the current
 * user approve or reject it. initView reads that extra and builds the list adapter, then
 * loadApplyDetail fetches the approval chain by the applyId extra and chains into loadHouseLayout,
 * which fills the header texts and the construct list and only then reveals the scroll content.
 * The approval chain is drawn as views appended to layout_add, with an editable opinionView placed
 * at the current user's own record. approve and reject read opinionView, fileUrl and approveLevel,
 * which are set during loading or by the image picker, so they depend on the detail response
 * having arrived.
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
import com.talnolio.mobile.android.ui.material.CcPersonView;
import com.talnolio.mobile.android.ui.material.MaterialAddView;
import com.talnolio.mobile.android.ui.material.MaterialPersonView;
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
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "薪资审批", titleColor = R.color.black)
public class SalaryCheckSendActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    /*
     * 申请人名称
     * */
    @BindView(R.id.tv_person)
    TextView tv_person;
    /*
     * 申请日期1
     * */
    @BindView(R.id.tv_date)
    TextView tv_date;
    /*
     * 申请日期2
     * */
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    /*
     * 申请编号
     * */
    @BindView(R.id.tv_num)
    TextView tv_num;
    /*
     * 申请人2
     * */
    @BindView(R.id.tv_person1)
    TextView tv_person1;
    /*
     * 拒绝
     * */
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    /*
     * 同意
     * */
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    /*
     * 备注
     * */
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
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    /**
     * Adapter for the construct list; it receives fromType at construction and gets its rows only
     * through setData in loadHouseLayout.
     */
    private HouseLayoutAdapter houseLayoutAdapter;

    /**
     * Entry mode from the from intent extra, 0 when the extra is missing; 1 means the user acts as
     * approver, which enables the opinion editor at the user's record and the bottom action bar.
     */
    private int fromType = 0;
    /**
     * Approval level sent with the decision. It starts at 3, is replaced by the response's level,
     * then by the user's 1-based position in the record list, or by -1 when that position is the
     * last record.
     */
    private int approveLevel = 3;

    MaterialPersonView copyApprovalItemView;

    private MaterialPersonBean person;
    /**
     * URL of the uploaded attachment: null until an upload succeeds, then the returned URL, reset
     * to an empty string when the image is removed; it is sent as-is with either decision.
     */
    private String fileUrl;
    /**
     * Editable opinion row, created only when the detail response arrives; approve and reject read
     * its text.
     */
    private MaterialAddView opinionView;
    MaterialPersonView approvalItemView;
    private MaterialPersonBean selectedPerson;


    @Override
    protected void initListener() {
        // The lambdas can call approve and reject, which declare throws Exception, only because
        // the listener type bindClicks accepts declares a checked exception.
        RxClickUtils.bindClicks((v) -> {
            approve(v);
        }, tv_agree);
        RxClickUtils.bindClicks((v) -> {
            reject(v);
        }, tv_refuse);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_salary_check);

        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        fromType = getIntent().getIntExtra("from", 0);

        // Every row uses the same item layout and the default view type.
        houseLayoutAdapter = new HouseLayoutAdapter(this, fromType, new RecyclerItemDelegate<HouseLayoutCheckBean.HouseTypeConstructListBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_house_layout_check;
            }

            @Override
            public int getType(HouseLayoutCheckBean.HouseTypeConstructListBean housingType, int i) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Pull-to-refresh and load-more are off; the list is filled once from the house layout
        // response.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(houseLayoutAdapter);


        loadApplyDetail();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void compressPicture(String path) {
        ApkDownloader.downloadAndOpen(this, path, new ApkDownloader.DownloadCallback() {
            @Override
            public void onComplete(String filePath) {
                // 延迟关闭加载框
                navigationbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                    }
                }, 1000);
            }

            @Override
            public void onProgress() {
                showLoading();
            }

            @Override
            public void onCancel() {
                dialogDismiss();
            }
        });

    }


    /**
     * Uploads the picked image and stores the returned URL both in fileUrl, for submission, and on
     * opinionView, for display. On error the dialog closes and fileUrl keeps its previous value.
     */
    private void uploadPicture(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean upLoadBean) {
                dialogDismiss();
                fileUrl = upLoadBean.getFileURL();
                opinionView.setImage_content(upLoadBean.getFileURL());

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Reacts only to results carrying ImagePicker.RESULT_CODE_ITEMS; among those, only the
     * image-pick request with data is uploaded, while any other request code or missing data shows
     * a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> stringArrayListExtra = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked item is used; its URI is resolved to a file path with a
                // .jpg suffix before upload.
                uploadPicture(FileUtils.getPathFromUri(getBaseContext(), stringArrayListExtra.get(0).uri, ".jpg"));
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }


    /**
     * Fetches the approval chain for the applyId extra. The loading dialog stays up after this
     * response because loadHouseLayout is started first and dismisses it when its own response
     * arrives; only onError here dismisses it directly.
     */
    private void loadApplyDetail() {
        showLoading();
        ProjectApi.loadProjectCheckUser(getIntent().getStringExtra("applyId"), new HttpCallback<ProjectCheckUserBean>() {
            @Override
            public void onNext(ProjectCheckUserBean bean) {

                loadHouseLayout(bean);

                tv_person1.setText(bean.getCreateName());

                approveLevel = bean.getLevel();

                List<ProjectCheckUserBean.ProjectApproveRecordListBean> list = bean.getProjectApproveRecordList();

                // Created before the loop so the loop can test getParent() to know whether it has
                // been placed yet. Removing the image clears fileUrl, and picking opens the image
                // picker, whose result returns through onActivityResult.
                opinionView = new MaterialAddView(SalaryCheckSendActivity.this, new MaterialAddView.ImageActionListener() {
                    @Override
                    public void onRemove() {
                        fileUrl = "";
                    }

                    @Override
                    public void onPick() {
                        ImagePickerUtils.openImagePicker(SalaryCheckSendActivity.this);
                    }
                });

                // Each record becomes one row in layout_add in list order: the editable
                // opinionView for the user's record, a read-only MaterialPersonView otherwise.
                for (int i = 0; i < list.size(); i++) {
                    ProjectCheckUserBean.ProjectApproveRecordListBean beans = list.get(i);

                    // If the user's id matches several records, the opinionView goes to the
                    // first match, which sets approveLevel; later matches are shown read-only.
                    if (fromType == 1 && opinionView.getParent() == null && beans.getManagerId() == PreferenceUtils.getInt(R.string.key_userId)) {
                        layout_add.addView(opinionView);
                        // Example: with three records and the user at index 1, approveLevel
                        // becomes 2; at index 2, the last one, it becomes -1.
                        approveLevel = i + 1;
                        // Here and in the read-only branch, the last row hides its divider only
                        // when there are no copy names, because otherwise a CcPersonView is
                        // appended below it.
                        if (i == list.size() - 1 && TextUtils.isEmpty(bean.getCopyNames())) {
                            opinionView.hideLine();
                        }

                        if (i == list.size() - 1) {
                            approveLevel = -1;
                        }

                    } else {
                        MaterialPersonView bean1 = new MaterialPersonView(SalaryCheckSendActivity.this, beans).bindData();
                        layout_add.addView(bean1);

                        if (i == list.size() - 1 && TextUtils.isEmpty(bean.getCopyNames())) {
                            bean1.hideLine();
                        }
                    }
                }


                // Copy recipients, if any, get a single row after all approval records.
                if (!TextUtils.isEmpty(bean.getCopyNames())) {
                    CcPersonView ccPersonView = new CcPersonView(SalaryCheckSendActivity.this, bean.getCopyNames()).bindData();
                    layout_add.addView(ccPersonView);
                }

                // The listener captures this response's bean; ACTION_DIAL opens the dialer with
                // the applicant's number filled in and does not place the call.
                image_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent phoneIntent = new Intent("android.intent.action.DIAL");
                        phoneIntent.setData(Uri.parse("tel:" + bean.getApplyPhone()));
                        startActivity(phoneIntent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Second request, keyed by the project id from the first response, turned into a string, and
     * its house type id. On success it fills the header texts and the list, closes the loading
     * dialog and swaps the empty placeholder for the scroll content; on error the placeholder
     * stays visible.
     */
    private void loadHouseLayout(ProjectCheckUserBean approveBean) {
        ProjectApi.loadHouseLayoutCheck("" + approveBean.getProjectId(), approveBean.getHouseTypeId(), new HttpCallback<HouseLayoutCheckBean>() {
            @Override
            public void onNext(HouseLayoutCheckBean bean) {
                //申请编号
                tv_num.setText("申请编号  " + getIntent().getStringExtra("applyId"));
                //申请日期
                tv_date.setText("申请日期  " + bean.getCreateTime());

                tv_date1.setText(bean.getCreateTime());

                tvProjectName.setText("所属项目: " + approveBean.getProjectName());

                tv_person.setText(approveBean.getCreateName() + "发起的工资申请");

                tv_msg.setText("备注: " + bean.getRemark());

                houseLayoutAdapter.setData(bean.getHouseTypeConstructList());

                houseLayoutAdapter.notifyDataSetChanged();

                dialogDismiss();

                // The bottom bar appears only in approver mode, and only after both requests have
                // succeeded.
                if (fromType == 1) {
                    layout_bottom.setVisibility(View.VISIBLE);
                }
                layout_empty.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


    /**
     * Sends decision type 1 with the current approveLevel, opinion text and fileUrl; unlike
     * reject, an empty opinion is allowed. On success it posts a Basebean with code 100 through
     * EventPoster for any subscriber to react to, then closes the screen.
     */
    private void approve(Object o) throws Exception {
        showLoading();

        ProjectApi.submitManagerReviewWithType(getIntent().getStringExtra("applyId"), "1", approveLevel + "", opinionView.getContent(), fileUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult bean) {
                dialogDismiss();

                Basebean basebean = new Basebean();
                basebean.setCode(100);
                EventPoster.post(basebean);

                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Sends decision type 2 and first requires a non-empty opinion, returning early with a toast
     * otherwise. Success handling is the same as in approve.
     */
    private void reject(Object o) throws Exception {

        if (TextUtils.isEmpty(opinionView.getContent())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }

        showLoading();

        ProjectApi.submitManagerReviewWithType(getIntent().getStringExtra("applyId"), "2", approveLevel + "", opinionView.getContent(), fileUrl, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult bean) {
                dialogDismiss();

                Basebean basebean = new Basebean();
                basebean.setCode(100);
                EventPoster.post(basebean);

                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


}
