/*
 * Shows one worker's construction work for acceptance and submits the result. initView reads the
 * work id, the ProjectPersonInfoBean and the type extra from the intent. It fills the regular task
 * rows, the overtime block, the reward and punish fields and the star ratings, and locks all of
 * them unless the type is 1 or 3. loadApprovers fills the approver and copy fields in the
 * background, and submitCheck reads them later. Submitting checks the inputs, builds three JSON
 * arrays, then calls submitArray and after it submitWorkRecord. On success it sends an IM text
 * message and finishes with result 100, and error code 232 leads to a confirm dialog that
 * resubmits with forceFlag set to "1".
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.utils.ApproverUtils;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acceptance screen for a single executor's daily tasks; the bean passed as the "bean" extra is
 * needed, because initView reads it without a null check first.
 */
@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row
        , titleColor = R.color.black, titleText = "工作验收")
public class CheckWorkInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name_person)
    TextView tv_name_person;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout_bonus1)
    RelativeLayout layout_bonus1;
    @BindView(R.id.layout_star_content)
    LinearLayout layout_star_content;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_add_location)
    TextView tv_add_location;
    @BindView(R.id.layout_check_info)
    LinearLayout layout_check_info;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_load1)
    TextView tvLoad1;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.edit_num1)
    DecimalEditText editNum1;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv_title_add)
    TextView tvTitleAdd;
    @BindView(R.id.tv_load_add_unit)
    TextView tv_load_add_unit;
    @BindView(R.id.tv_load_add)
    TextView tvLoadAdd;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.edit_num_add)
    DecimalEditText editNumAdd;
    @BindView(R.id.edit_price_add)
    DecimalEditText edit_price_add;
    @BindView(R.id.tv_unit_add)
    TextView tvUnitAdd;
    @BindView(R.id.layout_add)
    LinearLayout layoutAdd;
    @BindView(R.id.edit_work_remark)
    EditText edit_work_remark;
    @BindView(R.id.edit_add_remark)
    EditText edit_add_remark;
    @BindView(R.id.edit_rmb_jiang)
    EditText editRmbJiang;
    @BindView(R.id.edit_rmb_fa)
    EditText editRmbFa;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_num_work)
    EditText edit_num_work;
    /**
     * Comes from the "id" intent extra; sent as the second argument of submitWorkRecord and also
     * passed to loadApprovers, where it goes under "projectId".
     */
    private String workId;
    /**
     * The executor's user id, taken from the bean; sent with the work record and used as the
     * message recipient in sendCheckMessage.
     */
    private String userId;
    private ProjectPersonInfoBean projectPersonInfo;
    /**
     * Empty until the loadApprovers response arrives; submitCheck sends whatever value these three
     * fields hold at the moment it runs.
     */
    private String approverIds = "";
    private String copyIds = "";
    private String copyNames = "";
    /**
     * "0" for a normal submit; showForceSubmitDialog sets it to "1", and nothing in this class
     * sets it back.
     */
    private String forceFlag = "0";
    /**
     * The "type" extra, defaulting to 0; only 1 and 3 keep the fields editable and the submit
     * button visible.
     */
    private int checkType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_work_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        workId = getIntent().getStringExtra("id");
        projectPersonInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        userId = projectPersonInfo.getUser().getId();
        tv_name_person.setText("执行人: " + projectPersonInfo.getUser().getNickname());
        checkType = getIntent().getIntExtra("type", 0);
        // The overtime block is hidden when the overtime task reports isEmpty(); otherwise the
        // first entry of its task list fills the title, workload, unit, price and limit labels.
        if (projectPersonInfo != null && projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().isEmpty()) {

            layoutAdd.setVisibility(View.GONE);

        } else {
            layoutAdd.setVisibility(View.VISIBLE);
            // Assumes the overtime task list has at least one entry whenever the overtime task is
            // not empty.
            ProjectPersonInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.TaskListBean bean = projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0);
            tvTitleAdd.setText(bean.getWorkContent());
            tvLoadAdd.setText("任务量：" + bean.getWorkload() + bean.getUnit());
            tvUnitAdd.setText(bean.getUnit());
            editNumAdd.setText(projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getCompleteAmount());
            for (int i = 0; i < projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().size(); i++) {
                ProjectPersonInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.TaskListBean bean1 = projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0);
                // The location label joins the floor, floor-number and house names with hyphens,
                // using entry 0 of the overtime task list.
                tv_add_location.setText(bean1.getFloorName () + "-" + bean1.getFloorNumName () + "-" + bean1.getHouseName ());
            }
            if (!TextUtils.isEmpty(bean.getOverRemark())) {
                edit_add_remark.setText(bean.getOverRemark());
            }
            tv_load_add_unit.setText("单价: " + bean.getPrice());
            // Shown as constructLimit/constructNum, for example a limit of 3 and a number of 10
            // gives "3/10".
            tv_limit.setText("验收余量：" + bean.getConstructLimit() + "/" + bean.getConstructNum());
        }
        // A non-empty falseReason reveals the check-info row with that reason.
        if (!TextUtils.isEmpty(projectPersonInfo.getFalseReason())) {
            layout_check_info.setVisibility(View.VISIBLE);
            tv_check_info.setText(projectPersonInfo.getFalseReason());
        }
        // Adds one WorkCheckItemLayout per regular task, in task-list order; submitCheck depends
        // on child i of layout1 matching task i.
        for (int i = 0; i < projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().size(); i++) {
            TaskListBean bean = projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i);
            WorkCheckItemLayout workCheckItemLayout = new WorkCheckItemLayout(this, bean)
                    .bind();
            if (checkType != 1 && checkType != 3) {
                workCheckItemLayout.disableEdit();
            }
            layout1.addView(workCheckItemLayout);
            // Only writes while the remark box is still empty, so it keeps the first non-empty
            // constructRemark it meets among the tasks.
            if (TextUtils.isEmpty(edit_work_remark.getText().toString())) {
                edit_work_remark.setText(bean.getConstructRemark());
            }

        }
        // When a reward/punish record is present, saved figures are filled back into the overtime,
        // hours, reward, punish and reason fields.
        if (projectPersonInfo != null && !projectPersonInfo.getProjectConstructionUserWorkRewardPunish().isEmpty()) {
            if (!projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().isEmpty()) {
                for (int i = 0; i < projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().size(); i++) {
                    // Each pass reads entry 0 of constructOverList, so every pass writes the same
                    // overtime amount and money.
                    ProjectPersonInfoBean.ProjectConstructionUserWorkOvertimeTaskBean.ConstructOverListBean bean2 = projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().get(0);
                    setTextValue(editNumAdd, bean2.getCompleteAmount() + "");
                    setTextValue(edit_price_add, projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getOvertimeMoney());
                }
            }
            setTextValue(edit_num_work, projectPersonInfo.getprojectConstructionUserWorkTask().getHourWork());
            setTextValue(editRmbJiang, projectPersonInfo.getProjectConstructionUserWorkRewardPunish().getRewardMoney());

            setTextValue(editRmbFa, projectPersonInfo.getProjectConstructionUserWorkRewardPunish().getPunishMoney());
            setTextValue(editReason, projectPersonInfo.getProjectConstructionUserWorkRewardPunish().getReason());
            // Hides the bonus row when the hour work is below 1; a hour value that is not a number
            // makes Double.valueOf throw NumberFormatException.
            if (Double.valueOf(projectPersonInfo.getprojectConstructionUserWorkTask().getHourWork()) < 1) {
                layout_bonus1.setVisibility(View.GONE);
            }
        }

        // Read-only mode: the submit button is hidden and each input loses focus and click
        // handling.
        if (!(checkType == 1 || checkType == 3)) {
            tvSubmit.setVisibility(View.GONE);
            disableEditing(edit_work_remark);
            disableEditing(edit_add_remark);
            disableEditing(editNumAdd);
            disableEditing(edit_price_add);
            disableEditing(editNum1);
            disableEditing(edit_num_work);
            disableEditing(editRmbJiang);
            disableEditing(editRmbFa);
            disableEditing(editReason);
        }


        // taskStars is a comma-separated list and each name is the text before the first hyphen,
        // so "A-1,B-2" yields rows "A" and "B", each starting at 0 stars and editable only for
        // type 1 or 3.
        String[] starts = projectPersonInfo.getprojectConstructionUserWorkTask().getTaskStars().split(",");
        for (int i = 0; i < starts.length; i++) {
            String name = starts[i].split("-")[0];
            StarRatingLayout starRatingLayout = new StarRatingLayout(this, name, 0,  checkType==1||checkType==3);
            layout_star_content.addView(starRatingLayout.bind());

        }

        // The project remark row is shown only when the remark text is non-empty.
        if (TextUtils.isEmpty(projectPersonInfo.getProjectConstructionRemark().getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText("备注: " + projectPersonInfo.getProjectConstructionRemark().getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        }
        // Starts the approver lookup at the end of initView; the screen works before it answers,
        // but a submit made earlier sends empty approver and copy values.
        loadApprovers(workId);
    }

    @Override
    protected void initListener() {
        // Tapping the submit label runs submitCheck through onSubmitClicked.
        RxClickUtils.bindClicks(this::onSubmitClicked, tvSubmit);
    }

    private void onSubmitClicked(Object event) throws Exception {
        submitCheck();
    }


    /**
     * Stops focus and clicks so the keyboard cannot open; text set from code still shows.
     */
    private void disableEditing(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }


    /**
     * Queries the approval flow by name and type 2. The copy names and ids come from the copy-user
     * subset, and the approver ids come from the full list. On error the fields keep their earlier
     * values.
     */
    private void loadApprovers(String projectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("approvalName", "验收审批");
        map.put("type", 2);
        map.put("projectId", projectId);
        com.talnolio.mobile.android.net.api.material.ProjectApi.queryApprovalByType(map, new HttpCallback<List<ApproverBean>>() {
            @Override
            public void onNext(List<ApproverBean> beanList) {
                // Both copy fields are reset before they are rebuilt, so a repeated response
                // replaces the old values instead of adding to them.
                copyIds = "";
                copyNames = "";
                List<ApproverBean> list = ApproverUtils.getCopyUsers(beanList);
                copyNames = ApproverUtils.getCopyNames(list);
                LogUtils.debug("yn", "copyNames" + copyNames);
                copyIds = ApproverUtils.getCopyIds(list);
                LogUtils.debug("yn", list.toString());
                LogUtils.debug("yn", "copyIds" + copyIds);
                approverIds = ApproverUtils.getApproverIds(beanList);
                LogUtils.debug("yn", "approverIds" + approverIds);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Thin wrapper used to refill the saved values in initView.
     */
    private void setTextValue(EditText editText, String value) {
        editText.setText(value);
    }

    /**
     * Checks run in this order: empty hour work returns with no message, then any empty task row,
     * then empty overtime fields (only when overtime tasks exist), then any star row left at 0.
     * The first failure stops the submit before any request is sent.
     */
    private void submitCheck() {
        if (TextUtils.isEmpty(edit_num_work.getText().toString())) {
            return;

        }
        // constructTaskArray holds regular task results with salary, overTaskArray holds overtime
        // results, and tasks is the summary that submitArray sends first.
        JsonArray constructTaskArray = new JsonArray();
        JsonArray overTaskArray = new JsonArray();
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < layout1.getChildCount(); i++) {
            // The cast and the index i both rely on layout1 holding only the rows added in
            // initView, in task-list order.
            WorkCheckItemLayout view = (WorkCheckItemLayout) layout1.getChildAt(i);
            if (TextUtils.isEmpty(view.getEdit())) {
                ToastUtils.show("验收不能为空");
                return;
            }

            JsonObject value = new JsonObject();
            value.addProperty("id", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getId());
            value.addProperty("completeAmount", view.getEdit());
            // Bonus and type are always "0" and 0 for regular tasks.
            value.addProperty("bonus", "0");
            value.addProperty("type", 0);
            value.addProperty("unit", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getUnit());
            // Salary is price times the completed amount, rounded half-up to two decimals; price
            // "8" and amount "1.234" give 9.872, which is sent as 9.87.
            value.addProperty("salary", BigDecimal.valueOf(Double.valueOf(projectPersonInfo.getprojectConstructionUserWorkTask()
                    .getTaskList().get(i).getPrice()) * Double.valueOf(view.getEdit())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            value.addProperty("constructRemark", edit_work_remark.getText().toString());
            value.addProperty("floorId", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getFloorId());
            value.addProperty("floorNumId", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getFloorNumId());
            value.addProperty("houseId", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getHouseId());
            constructTaskArray.add(value);
        }
        // The empty check sits inside the loop, so it only runs when overtime tasks exist; every
        // overtime entry gets the same amount and money from the single pair of fields.
        for (int i = 0; i < projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().size(); i++) {
            JsonObject value1 = new JsonObject();
            if (TextUtils.isEmpty(editNumAdd.getText().toString())
                    || TextUtils.isEmpty(edit_price_add.getText().toString())) {
                ToastUtils.show("加班验收不能为空");
                return;
            }
            value1.addProperty("id", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getId());
            value1.addProperty("completeAmount", editNumAdd.getText().toString());
            value1.addProperty("unit", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getUnit());
            value1.addProperty("overtimeMoney", edit_price_add.getText().toString());
            value1.addProperty("floorId", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getFloorId());
            value1.addProperty("floorNumId", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getFloorNumId());
            value1.addProperty("houseId", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getHouseId());
            value1.addProperty("overRemark", edit_add_remark.getText().toString());
            overTaskArray.add(value1);
        }
        // Builds the summary entries, with regular tasks named by their 1-based position and each
        // overtime entry given the overtime label.
        for (int i = 0; i < layout1.getChildCount(); i++) {
            WorkCheckItemLayout view = (WorkCheckItemLayout) layout1.getChildAt(i);
            JsonObject value = new JsonObject();
            value.addProperty("houseId", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getHouseId());
            value.addProperty("constructId", projectPersonInfo.getprojectConstructionUserWorkTask().getTaskList().get(i).getId());
            value.addProperty("completeAmount", view.getEdit());
            value.addProperty("name", "任务" + (i + 1));
            tasks.add(value);
        }
        for (int i = 0; i < projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().size(); i++) {
            JsonObject value1 = new JsonObject();
            value1.addProperty("houseId", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getHouseId());
            value1.addProperty("constructId", projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(i).getId());
            value1.addProperty("completeAmount", editNumAdd.getText().toString());
            value1.addProperty("name", "加班任务");
            tasks.add(value1);
        }
        // Parses taskStars the same way as initView, so star row i lines up with name i for the
        // toast.
        String[] starsText = projectPersonInfo.getprojectConstructionUserWorkTask().getTaskStars().split(",");
        for (int i = 0; i < starsText.length; i++) {
            int starts = ((StarRatingLayout) layout_star_content.getChildAt(i)).getStarOnlyNum();
            LogUtils.debug("yn", "starts：" + starts);
            String name = starsText[i].split("-")[0];

            LogUtils.debug("yn",  name+ "当前starts值" +i+ starts);
            if (starts == 0) {
                ToastUtils.show(name + "没有选择评分");
                return;

            }
        }
        // Joins each row's getStar() value with a trailing comma, for example 4 and 5 give "4,5,".
        String starts = "";
        for (int i = 0; i < starsText.length; i++) {
            starts += ((StarRatingLayout) layout_star_content.getChildAt(i)).getStar() + ",";
        }
        // The loading dialog is closed on each error path; on success sendCheckMessage opens and
        // closes its own.
        showLoading();
        LogUtils.debug("yn", "copyIds" + copyIds);
        LogUtils.debug("yn", "copyNames" + copyNames);
        LogUtils.debug("yn", "bean.getApprovalIds()" + projectPersonInfo.getApprovalIds());
        // A local copy of starts, so the anonymous callback can read it.
        String finalStarts1 = starts;
        // submitWorkRecord is only called after submitArray succeeds, and it sends the arrays,
        // field texts, forceFlag, stars and approver data in the order its signature expects.
        ProjectApi.submitArray(tasks.toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult beanList) {
                ProjectApi.submitWorkRecord(projectPersonInfo.getDate(),
                        workId,
                        userId,
                        projectPersonInfo.getprojectConstructionUserWorkTask().getId() + "",
                        projectPersonInfo.getProjectConstructionUserWorkOvertimeTask().getId() + "",
                        constructTaskArray.toString(),
                        overTaskArray.toString(),
                        edit_price_add.getText().toString() + "",
                        editRmbJiang.getText().toString(),
                        editRmbFa.getText().toString(),
                        editReason.getText().toString(),
                        edit_num_work.getText().toString(),
                        forceFlag, finalStarts1, approverIds, copyIds, copyNames, new HttpCallback<HttpResult>() {
                            @Override
                            public void onNext(HttpResult beanList) {
                                // The sender is the logged-in user id from preferences and the
                                // recipient is the executor's id.
                                sendCheckMessage(PreferenceUtils.getInt(R.string.key_userId)+"",
                                        userId, projectPersonInfo.getUser().getNickname());

                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Error codes other than 232 only close the loading dialog and
                                // leave the screen open for another try.
                                dialogDismiss();
                                // 232: the server asks for confirmation before a forced submit
                                if (code == 232) {
                                    showForceSubmitDialog(msg);
                                }
                            }
                        });

            }

            @Override
            public void onError(int code, String msg) {
                // A failed summary submit skips submitWorkRecord completely.
                dialogDismiss();

            }
        });
    }

    /**
     * Calls addFriend before messaging. On success it sends a text message to the executor's phone
     * carrying the work date, the sender's username and the sender's name, and stores it locally.
     * Either outcome sets result 100 and finishes, because the work record is already saved.
     */
    private void sendCheckMessage(String fromHY, String toHY, String fromName) {
        showLoading();

        ContractRequests.addFriend(fromHY, toHY, new HttpCallback<ContactBean>() {

            @Override
            public void onNext(ContactBean contactBean) {
                EMMessage message = EMMessage.createTxtSendMessage(
                        getString(R.string.im_key_work_check_value), projectPersonInfo.getUser().getPhone());
                message.setAttribute(getString(R.string.im_key_work_check), projectPersonInfo.getDate());
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", fromName);
                EMClient.getInstance().chatManager().sendMessage(message);
                AppContext
                        .getInstance()
                        .saveMessage(message);
                dialogDismiss();

                // Result 100 lets the calling screen tell that an acceptance was submitted.
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
                setResult(100);
                finish();

            }
        });
    }

    /**
     * Returns 1 when value1 is greater, 2 when it is smaller and 0 when they are equal; for
     * example (3, 5) returns 2.
     */
    private int compareValues(double value1, double value2) {
        if (value1 > value2) {
            return 1; // 高于
        } else if (value1 < value2) {
            return 2; // 低于
        } else {
            return 0; // 等于
        }
    }

    /**
     * Shows the server's message. Confirming sets forceFlag to "1" and reruns the whole
     * submitCheck, including all checks and both requests, while cancelling only closes the
     * dialog.
     */
    private void showForceSubmitDialog(String msg) {
        DialogUtils.getInstance().showConfirmDialog(this, msg, "取消", "确定", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                forceFlag = "1";
                submitCheck();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
