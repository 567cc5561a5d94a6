package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ConstructListBean;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.bean.UpLoadBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.api.upload.UploadRequests;
import com.talnolio.mobile.android.ui.material.CcPersonView;
import com.talnolio.mobile.android.ui.material.MaterialAddView;
import com.talnolio.mobile.android.ui.material.MaterialPersonView;
import com.talnolio.mobile.android.ui.projectmanger.attence.DayWorkInfoLayout;
import com.talnolio.mobile.android.ui.projectmanger.shigong.StarRatingLayout;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.event.EventPoster;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row,
        titleText = "详情"
)
public class CheckInfoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.tv_title_add)
    TextView tvTitleAdd;
    @BindView(R.id.tv_remark_add)
    TextView tv_remark_add;
    @BindView(R.id.tv_add_location)
    TextView tv_add_location;
    @BindView(R.id.tv_load_add)
    TextView tvLoadAdd;
    @BindView(R.id.tv_add_rmb)
    TextView tvAddRmb;
    @BindView(R.id.tv_num_add)
    TextView tvNumAdd;
    @BindView(R.id.layout_task_today2)
    LinearLayout layoutTaskToday2;
    @BindView(R.id.tv_rmb_reward)
    TextView tvRmbReward;
    @BindView(R.id.tv_rmb_delete)
    TextView tvRmbDelete;
    @BindView(R.id.tv_rmb_reason)
    TextView tvRmbReason;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.layout)
    ScrollView scrollView;
    @BindView(R.id.layout_task_today1)
    LinearLayout layoutTaskToday1;
    @BindView(R.id.layout_task_today)
    LinearLayout layoutTaskToday;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_user_name_do)
    TextView tvUserNameDo;

    @BindView(R.id.tv_time_over)
    TextView tvTimeOver;

    @BindView(R.id.tv_category)
    TextView tvCategory;

    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_price_income)
    TextView tvPriceIncome;
    @BindView(R.id.tv_price_normal)
    TextView tvPriceNormal;
    @BindView(R.id.tv_num_check)
    TextView tvNumCheck;
    @BindView(R.id.tv_hour_work)
    TextView tv_hour_work;
    @BindView(R.id.tv_person1)
    TextView tv_person1;
    @BindView(R.id.layout_work1)
    LinearLayout layoutWork1;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.layout_reward)
    LinearLayout layoutReward;
    @BindView(R.id.layout_punish)
    LinearLayout layoutPunish;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.layout_star_content)
    LinearLayout layout_star_content;
    /**
     * Not bound from the layout. It is created only in the loadApplyInfo success callback, and
     * agree and refuse read its content.
     */
    MaterialAddView approveInputView;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    /**
     * Stays null until an upload succeeds and is reset to "" when the image is removed. Both agree
     * and refuse send whatever value it holds.
     */
    private String imageUrl;
    private String applyId;
    /**
     * 1 means the screen was opened to approve. It shows the bottom buttons and the opinion input.
     * Any other value, including the default 0, is view-only.
     */
    private int fromType;//1 审批
    /**
     * The default 3 is only used if a submit happens before apply info arrives. loadApplyInfo
     * first overwrites it with getLevel(), then with the record position or -1.
     */
    private int approveLevel = 3;

    /**
     * Uploads the picked image and shows its returned URL in the input view. On failure imageUrl
     * keeps its previous value.
     */
    private void uploadImage(String path) {
        showLoading();
        UploadRequests.uploadCoverImage(path, new HttpCallback<UpLoadBean>() {
            @Override
            public void onNext(UpLoadBean o) {
                dialogDismiss();
                imageUrl = o.getFileURL();
                approveInputView.setImage_content(o.getFileURL());
            }

            @Override
            public void onError(int error_code, String description) {
                dialogDismiss();

            }
        });
    }

    /**
     * Shows no loading dialog of its own. It dismisses the one opened by loadApplyInfo, whose
     * success callback leaves it showing until this request finishes.
     */
    private void loadTaskInfo(String userId, String pId, String date) {
        ProjectApi.loadTaskInfo(userId, pId, date, new HttpCallback<TaskInfoBean>() {
            @Override
            public void onNext(TaskInfoBean o) {
                dialogDismiss();
                // An id of 0 means there is no work task for that day, so only the empty layout is
                // shown.
                if (o.getProjectConstructionUserWorkTask().getId() == 0) {
                    scrollView.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.VISIBLE);
                    return;
                }
                scrollView.setVisibility(View.VISIBLE);
                layout_empty.setVisibility(View.GONE);
                //审批  底部有按钮，否则没有
                if (fromType == 1) {
                    layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    layoutBottom.setVisibility(View.GONE);
                }
                tvPriceIncome.setText("日收入: " + o.getTotalPrice());
                tvPriceNormal.setText("日工资标准: " + o.getSalary());
                if (!TextUtils.isEmpty(o.getRemark())) {
                    tv_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText("备注: " + o.getRemark());
                } else {
                    tv_remark.setVisibility(View.GONE);
                }
                // taskStars is a comma-separated list of "name-count" pairs. "a-5,b-4" adds two
                // rating rows with counts 5 and 4. An entry without "-" or with a non-numeric
                // count throws.
                String[] starArray = o.getProjectConstructionUserWorkTask().getTaskStars().split(",");
                for (int i = 0; i < starArray.length; i++) {
                    if (TextUtils.isEmpty(starArray[i])) {
                        continue;
                    }
                    layout_star_content.addView(new StarRatingLayout(CheckInfoActivity.this, starArray[i].split("-")[0], Integer.valueOf(starArray[i].split("-")[1]), false).bind());
                }
                layoutTaskToday.setVisibility(View.VISIBLE);
                // Pairs taskList and constructList by index; tasks beyond the end of
                // constructList are passed null.
                List<ConstructListBean> constructList = o.getProjectConstructionUserWorkTask().getConstructList();
                for (int i = 0; i < o.getProjectConstructionUserWorkTask().getTaskList().size(); i++) {
                    DayWorkInfoLayout dayWorkInfoLayout = new DayWorkInfoLayout(CheckInfoActivity.this, o.getEmploymentType(), o.getProjectConstructionUserWorkTask().getTaskList().get(i), i < constructList.size() ? constructList.get(i) : null, true);
                    layoutWork1.addView(dayWorkInfoLayout.bindData());
                }
                tv_hour_work.setText(o.getProjectConstructionUserWorkTask().getHourWork() + "工");
                // An overtime id of 0 hides the overtime block. Otherwise only the first overtime
                // task is displayed.
                if (o.getProjectConstructionUserWorkOvertimeTask().getId() == 0)
                    layoutTaskToday1.setVisibility(View.GONE);
                else {
                    layoutTaskToday1.setVisibility(View.VISIBLE);
                    TaskListBean overtimeTaskBean = o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0);
                    tv_add_location.setText(overtimeTaskBean.getFloorName()
                            + "-" + overtimeTaskBean.getFloorNumName()
                            + "-" + overtimeTaskBean.getHouseName());
                    tvTitleAdd.setText(o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkContent());
                    tvLoadAdd.setText("任务量: " + o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkload() + o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());
                    // Money and completed amount are set only when a completion record exists.
                    // Otherwise those views keep their layout text.
                    if (o.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().size() > 0) {
                        tvAddRmb.setText(o.getProjectConstructionUserWorkOvertimeTask().getOvertimeMoney() + "元");
                        tvNumAdd.setText(o.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().get(0).getCompleteAmount() + o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());
                    }
                    String remark = o.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getOverRemark();
                    if (TextUtils.isEmpty(remark)) {
                        tv_remark_add.setVisibility(View.GONE);
                    } else {
                        tv_remark_add.setVisibility(View.VISIBLE);
                        tv_remark_add.setText("加班备注:" + remark);
                    }
                }
                // A reward/punish id of 0 hides that block. Otherwise both amounts and the reason
                // are shown.
                if (o.getProjectConstructionUserWorkRewardPunish().getId() == 0) {
                    layoutTaskToday2.setVisibility(View.GONE);
                } else {
                    layoutTaskToday2.setVisibility(View.VISIBLE);
                    tvRmbReward.setText(o.getProjectConstructionUserWorkRewardPunish().getRewardMoney() + "元");
                    tvRmbDelete.setText(o.getProjectConstructionUserWorkRewardPunish().getPunishMoney() + "元");
                    tvRmbReason.setText(o.getProjectConstructionUserWorkRewardPunish().getReason());
                }


            }

            @Override
            public void onError(int error_code, String description) {
                dialogDismiss();
            }
        });
    }

    private void loadApplyInfo() {
        showLoading();
        ProjectApi.loadProjectCheckUserByApply(applyId, new HttpCallback<ProjectCheckUserBean>() {
            @Override
            public void onNext(ProjectCheckUserBean o) {
                tv_person1.setText(o.getCreateName());
                tvUserName.setText(o.getCreateName() + "发起的验收审批");
                tvTime.setText("申请日期: " + o.getCreateTime());
                tvUserNameDo.setText("执行人: " + o.getNickname());
                tvTimeOver.setText("任务完成日期: " + o.getConstructionDate());
                tvCategory.setText("工种: " + o.getWorkCategory());
                tvKind.setText("用工类型: " + o.getEmploymentTypeName());
                tvProjectName.setText("所属项目: " + o.getProjectName());
                // For 包工 only the daily income is shown. Other employment types also show the
                // daily wage standard.
                if (o.getEmploymentTypeName().equals("包工")) {
                    tvPriceIncome.setVisibility(View.VISIBLE);
                    tvPriceNormal.setVisibility(View.GONE);
                } else {
                    tvPriceIncome.setVisibility(View.VISIBLE);
                    tvPriceNormal.setVisibility(View.VISIBLE);
                }
                tvNumCheck.setText(applyId);
                List<ProjectCheckUserBean.ProjectApproveRecordListBean> projectApproveRecordList = o.getProjectApproveRecordList();
                approveLevel = o.getLevel();
                approveInputView = new MaterialAddView(CheckInfoActivity.this, new MaterialAddView.ImageActionListener() {
                    @Override
                    public void onRemove() {
                        imageUrl = "";
                    }

                    @Override
                    public void onPick() {
                        ImagePickerUtils.openImagePicker(CheckInfoActivity.this);
                    }
                });
                // Walks the approval records in order. When opened for approval and a record
                // belongs to the logged-in user, the input view takes the first such row's place and
                // approveLevel becomes its 1-based position, so the second record gives 2. If it
                // is the last record, approveLevel becomes -1 instead. If no record matches,
                // approveLevel keeps the value from getLevel().
                for (int i = 0; i < projectApproveRecordList.size(); i++) {
                    ProjectCheckUserBean.ProjectApproveRecordListBean base = projectApproveRecordList.get(i);
                    if (fromType == 1 && approveInputView.getParent() == null && base.getManagerId().intValue() == PreferenceUtils.getInt(R.string.key_userId)) {
                        layout_add.addView(approveInputView);
                        approveLevel = i + 1;
                        // The last row drops its divider only when no CC row follows it.
                        if (i == projectApproveRecordList.size() - 1 && TextUtils.isEmpty(o.getCopyNames())) {
                            approveInputView.hideLine();
                        }
                        if (i == projectApproveRecordList.size() - 1) {
                            approveLevel = -1;
                        }
                    } else {
                        MaterialPersonView materialPersonView = new MaterialPersonView(CheckInfoActivity.this, base).bindData();
                        layout_add.addView(materialPersonView);
                        if (i == projectApproveRecordList.size() - 1 && TextUtils.isEmpty(o.getCopyNames())) {
                            materialPersonView.hideLine();
                        }
                    }
                }
                // The CC row always goes after all approval rows.
                if (!TextUtils.isEmpty(o.getCopyNames())) {
                    layout_add.addView(new CcPersonView(CheckInfoActivity.this, o.getCopyNames()).bindData());
                }
                // Task details are keyed by the applicant's user id, project id and construction
                // date from this apply record.
                loadTaskInfo(o.getUserId() + "", o.getProjectId() + "", o.getConstructionDate());
            }

            @Override
            public void onError(int error_code, String description) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_info);
        NavigationBarUtils.initNavigationBar(CheckInfoActivity.this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // "from" defaults to 0, so a launch without it opens in view-only mode.
        applyId = getIntent().getStringExtra("applyId");
        fromType = getIntent().getIntExtra("from", 0);
        loadApplyInfo();
    }

    /**
     * Approves with type "1" and the current approveLevel. An empty opinion is allowed here,
     * unlike refuse.
     */
    private void agree(Object o) throws Exception {
        showLoading();
        ProjectApi.submitManagerReviewWithType(applyId, "1", approveLevel + "", approveInputView.getContent(),
                imageUrl, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult o) {
                        dialogDismiss();
                        Basebean bean = new Basebean();
                        bean.setCode(100);
                        // Code 100 is posted so listeners elsewhere can react to a finished review
                        // before this screen handles success.
                        EventPoster.post(bean);
                        onSubmitSuccess();
                    }

                    @Override
                    public void onError(int error_code, String description) {
                        dialogDismiss();

                    }
                });
    }

    /**
     * Rejects with type "2". An opinion must be entered first or nothing is sent.
     */
    private void refuse(Object o) throws Exception {
        if (TextUtils.isEmpty(approveInputView.getContent())) {
            ToastUtils.show("审批意见不能为空");
            return;
        }
        showLoading();
        ProjectApi.submitManagerReviewWithType(applyId, "2", approveLevel + "", approveInputView.getContent(),
                imageUrl, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult o) {
                        dialogDismiss();
                        Basebean bean = new Basebean();
                        bean.setCode(100);
                        EventPoster.post(bean);
                        onSubmitSuccess();
                    }

                    @Override
                    public void onError(int error_code, String description) {
                        dialogDismiss();

                    }
                });
    }

    /**
     * A sent review closes the screen.
     */
    private void onSubmitSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(FileUtils.getPathFromUri(getBaseContext(), images.get(0).uri, ".jpg"));
            } else {
                ToastUtils.show("没有数据");
            }
        }
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::agree, tvAgree);
        RxClickUtils.bindClicks(this::refuse, tvRefuse);
    }
}
