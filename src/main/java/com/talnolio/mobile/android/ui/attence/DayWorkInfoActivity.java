/*
 * Shows the work record of a single day. initView takes the date from the launching intent, puts
 * it in the navigation bar title and calls loadDayWork, which requests that day's statistics
 * through ContractRequests and fills every section inside the HTTP callback. The response drives
 * the layout section by section: the main task, the overtime task, reward and punishment, the
 * income grid and the attendance punches. Each section is shown or hidden depending on whether its
 * record id is non-zero or its list is non-empty. Income rows are collected into the incomeList
 * field, which the inner IncomeTagAdapter reads, so the list is filled before the adapter is
 * attached.
 */
package com.talnolio.mobile.android.ui.attence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ConstructListBean;
import com.talnolio.mobile.android.bean.IncomInfoListBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.ui.projectmanger.attence.DayWorkInfoLayout;
import com.talnolio.mobile.android.ui.projectmanger.shigong.StarRatingLayout;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：施工看板任务详情
 */
@NavigationBarConfig(
        titleText = "2020-5-12",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row
)
public class DayWorkInfoActivity extends BaseActivity {
    /**
     * Navigation bar; the fixed title given in the class annotation is overwritten in initView
     * with the requested date.
     */
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_add_location)
    TextView tv_add_location;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_title_add)
    TextView tvTitleAdd;
    @BindView(R.id.tv_num_add)
    TextView tvNumAdd;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_remark_add)
    TextView tv_remark_add;
    @BindView(R.id.tv_load_add)
    TextView tvLoadAdd;
    @BindView(R.id.tv_add_rmb)
    TextView tvAddRmb;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_rmb_reward)
    TextView tvRmbReward;
    @BindView(R.id.tv_rmb_delete)
    TextView tvRmbDelete;
    @BindView(R.id.tv_rmb_reason)
    TextView tvRmbReason;
    @BindView(R.id.tv_rmb_day)
    TextView tvRmbDay;
    @BindView(R.id.tv_rmb_day_add)
    TextView tvRmbDayAdd;
    @BindView(R.id.tv_rmb_day_reward)
    TextView tvRmbDayReward;
    @BindView(R.id.tv_rmb_day_total)
    TextView tvRmbDayTotal;
    @BindView(R.id.tv_rmb_day_fa)
    TextView tv_rmb_day_fa;
    @BindView(R.id.tv_rmb_sign_late)
    TextView tv_rmb_sign_late;
    @BindView(R.id.tv_rmb_sign_early)
    TextView tv_rmb_sign_early;
    @BindView(R.id.tv_rmb_forget)
    TextView tv_rmb_forget;

    @BindView(R.id.layout_reward)
    LinearLayout layout_reward;
    @BindView(R.id.layout_punish)
    LinearLayout layout_punish;
    /**
     * Container that receives one StarRatingLayout for each non-empty rating entry parsed in
     * loadDayWork.
     */
    @BindView(R.id.layout_star_content)
    LinearLayout layout_star_content;
    @BindView(R.id.layout_sign)
    LinearLayout layout_sign;
    @BindView(R.id.tv_time_limt)
    TextView tv_time_limt;

    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_sign_type_2)
    TextView tv_sign_type2;

    /**
     * Grid that renders incomeList through IncomeTagAdapter.
     */
    @BindView(R.id.gridView)
    MyGridView myGridView;
    @BindView(R.id.tv_hour_work)
    TextView tv_hour_work;

    /**
     * The scrolling content and the empty placeholder are toggled as a pair: the content shows
     * when the day has a main task, and the placeholder shows when it does not.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    /**
     * Section containers for the main task, the overtime task (1), reward and punishment (2) and
     * income statistics (3); layoutWork1 holds one DayWorkInfoLayout per main task.
     */
    @BindView(R.id.layout_task_today)
    LinearLayout layoutTaskToday;
    @BindView(R.id.layout_task_today1)
    LinearLayout layoutTaskToday1;
    @BindView(R.id.layout_task_today2)
    LinearLayout layoutTaskToday2;
    @BindView(R.id.layout_task_today3)
    LinearLayout layoutTaskToday3;
    @BindView(R.id.layout_work1)
    LinearLayout layoutWork1;

    private DayWorkInfoPresenter presenter;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_address_end)
    TextView tv_address_end;
    @BindView(R.id.tv_time_start_add)
    TextView tvTimeStartAdd;
    @BindView(R.id.tv_address_start_add)
    TextView tvAddressStartAdd;
    @BindView(R.id.tv_time_end_add)
    TextView tvTimeEndAdd;
    @BindView(R.id.tv_address_end_add)
    TextView tvAddressEndAdd;

    /**
     * Punch rows for the regular start and end and the overtime start and end. An end row is
     * hidden when only one punch of its kind exists, and both rows are hidden when none exist.
     */
    @BindView(R.id.layout_daka_end)
    LinearLayout layoutDakaEnd;
    @BindView(R.id.layout_daka_start)
    LinearLayout layoutDakaStart;
    @BindView(R.id.layout_daka_end_add)
    LinearLayout layoutDakaEndAdd;
    @BindView(R.id.layout_daka_start_add)
    LinearLayout layoutDakaStartAdd;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_day_work_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // Only the text before the first space of the "date" extra is kept, so a value carrying a
        // time such as "<day> 09:00" is reduced to its day part. The same string becomes the title
        // and the request parameter. The extra must be present, since split is called on it
        // directly.
        String date = getIntent().getStringExtra("date").split(" ")[0];
        navigationbar.setTitle(date.trim());
        loadDayWork(date);
    }

    @Override
    protected void initListener() {

    }

    /**
     * No presenter is created; data is loaded directly through ContractRequests in loadDayWork.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Income rows for the grid. They are appended in loadDayWork's success callback and read by
     * IncomeTagAdapter through getCount, getItem and getView.
     */
    List<IncomInfoListBean> incomeList = new ArrayList<>();

    // 加载任务数据
    private void loadDayWork(String time) {

        // The loading dialog is shown before the request and dismissed as the first step of both
        // onNext and onError, so it closes whatever the outcome. The date string is passed to
        // loadDailyIncomeStatistics unchanged.
        showLoading();
        ContractRequests.loadDailyIncomeStatistics(time, new HttpCallback<TaskInfoBean>() {

            // All view updates happen here, in this order: remark, stars, main tasks, overtime
            // task, reward and punishment, income grid, regular punches and overtime punches.
            @Override
            public void onNext(TaskInfoBean taskInfoBean) {
                dialogDismiss();
                // A main-task id of 0 means there is no work for the day. Only the empty
                // placeholder is shown and the method returns, so none of the later sections are
                // filled.
                if (taskInfoBean.getProjectConstructionUserWorkTask().getId() == 0) {
                    layout.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.VISIBLE);
                    return;
                }
                layout.setVisibility(View.VISIBLE);
                layout_empty.setVisibility(View.GONE);
                // The remark comes only from the first construct entry. It is shown only when that
                // list is non-empty and the remark text is non-empty; otherwise the remark line is
                // hidden.
                if (taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().size() > 0 && !TextUtils.isEmpty(taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(0).getConstructRemark())) {
                    tv_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText("备注: " + taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(0).getConstructRemark());
                } else {
                    tv_remark.setVisibility(View.GONE);
                }
                // 星评
                String[] ss = taskInfoBean.getProjectConstructionUserWorkTask().getTaskStars().split(",");
                // Stars arrive as comma-separated "name-count" pairs. For "a-5,b-3," the loop adds
                // two rows, passing "a" with 5 and "b" with 3, and skips the empty piece after the
                // trailing comma. The part after the dash must parse as an integer.
                for (int i = 0; i < ss.length; i++) {
                    if (TextUtils.isEmpty(ss[i])) {
                        continue;
                    }
                    layout_star_content.addView(new StarRatingLayout(DayWorkInfoActivity.this, ss[i].split("-")[0], Integer.valueOf(ss[i].split("-")[1]), false).bind());
                }
                // 正常任务
                layoutTaskToday.setVisibility(View.VISIBLE);
                List<ConstructListBean> constructList = taskInfoBean.getProjectConstructionUserWorkTask().getConstructList();
                for (int i = 0; i < taskInfoBean.getProjectConstructionUserWorkTask().getTaskList().size(); i++) {
                    // Each task is paired with the construct entry at the same index; tasks
                    // beyond the end of constructList are passed null.
                    DayWorkInfoLayout workInfoLayout = new DayWorkInfoLayout(DayWorkInfoActivity.this, taskInfoBean.getEmploymentType(), taskInfoBean.getProjectConstructionUserWorkTask().getTaskList().get(i), i < constructList.size() ? constructList.get(i) : null);
                    // Each bound task view is appended in task order, below the ones already
                    // added.
                    layoutWork1.addView(workInfoLayout.bindData());
                }
                // Hours worked are shown with the 工 unit appended; for example, a value of 1
                // becomes "1工".
                tv_hour_work.setText(taskInfoBean.getProjectConstructionUserWorkTask().getHourWork() + "工");
                // 加班任务
                if (taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getId() == 0) {
                    layoutTaskToday1.setVisibility(View.GONE);
                } else {
                    layoutTaskToday1.setVisibility(View.VISIBLE);
                    // Only the first overtime task is displayed. Its location is the floor, floor
                    // number and house names joined by dashes.
                    TaskListBean bean = taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0);
                    tv_add_location.setText(bean.getFloorName() + "-" + bean.getFloorNumName() + "-" + bean.getHouseName());
                    tvTitleAdd.setText(taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkContent());
                    // The task amount label joins workload and unit with no separator; for
                    // example, workload 20 with unit "m2" gives "任务量: 20m2".
                    tvLoadAdd.setText("任务量: " + taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getWorkload() + taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());
                    // The overtime money and completed amount are written only when at least one
                    // overtime construct record exists; otherwise those two views keep the
                    // layout's text. The completed amount comes from the first record and uses the
                    // first task's unit, so 12 with "m" gives "12m".
                    if (taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().size() > 0) {
                        tvAddRmb.setText(taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getOvertimeMoney() + "元");
                        tvNumAdd.setText(taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getConstructOverList().get(0).getCompleteAmount() + taskInfoBean.getProjectConstructionUserWorkOvertimeTask().getTaskList().get(0).getUnit());
                    }
                    tv_remark_add.setText("加班备注:" + bean.getOverRemark());
                }
                // 奖罚
                if (taskInfoBean.getProjectConstructionUserWorkRewardPunish().getId() == 0) {
                    // A reward/punish id of 0 hides the section. Otherwise both amounts are shown
                    // with 元 appended, and the reason is shown as received.
                    layoutTaskToday2.setVisibility(View.GONE);
                } else {
                    layoutTaskToday2.setVisibility(View.VISIBLE);
                    tvRmbReward.setText(taskInfoBean.getProjectConstructionUserWorkRewardPunish().getRewardMoney() + "元");
                    tvRmbDelete.setText(taskInfoBean.getProjectConstructionUserWorkRewardPunish().getPunishMoney() + "元");
                    tvRmbReason.setText(taskInfoBean.getProjectConstructionUserWorkRewardPunish().getReason());
                }

                //日收入/合计/罚款
                if (taskInfoBean.getProjectIncomeDetailRecordDailyStatistics().getId() != 0 ) {
                    // Income rows are built only when the daily statistics id is non-zero. Each
                    // row carries a label, a money string and, when it should be highlighted by
                    // IncomeTagAdapter, code 1.
                    TaskInfoBean.ProjectIncomeDetailRecordDailyStatisticsBean projectIncomeDetailRecordDailyStatistics = taskInfoBean.getProjectIncomeDetailRecordDailyStatistics();
                    IncomInfoListBean bean =new IncomInfoListBean();
                    bean.setContent("工资标准");
                    bean.setMoney(projectIncomeDetailRecordDailyStatistics.getWorkMoney() + "");
                    // The wage-standard row is always highlighted, whatever its amount.
                    bean.setCode(1);
                    IncomInfoListBean bean1 =new IncomInfoListBean();
                    bean1.setContent("迟到扣款");
                    bean1.setMoney(projectIncomeDetailRecordDailyStatistics.getLateMoney() + "");
                    // Deduction rows are highlighted only when their amount parses to more than 0.
                    // For example, a late amount of "5" sets code 1, while "0" leaves the code as
                    // constructed. The amounts must be numeric text, because Double.valueOf throws
                    // NumberFormatException on anything else.
                    if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getLateMoney()) > 0) {
                        bean1.setCode(1);
                    }

                    IncomInfoListBean bean2 =new IncomInfoListBean();
                    bean2.setContent("早退扣款");
                    bean2.setMoney(projectIncomeDetailRecordDailyStatistics.getEarlyMoney() + "");
                    if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getEarlyMoney()) > 0) {
                        bean2.setCode(1);
                    }
                    IncomInfoListBean bean3 =new IncomInfoListBean();
                    bean3.setContent("漏卡扣款");
                    bean3.setMoney(projectIncomeDetailRecordDailyStatistics.getForgetMoney() + "");
                    if(Double.valueOf(projectIncomeDetailRecordDailyStatistics.getForgetMoney()) > 0){
                        bean3.setCode(1);
                    }
                    for (int i = 0; i < taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().size(); i++) {
                        if (taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(i).getType() == 1) {
                            Double.valueOf(taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(i).getBonus());

                        }
                        if (taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(i).getType() == 2) {
                            Double.valueOf(taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(i).getBonus());

                        }

                    }
                    IncomInfoListBean bean4 =new IncomInfoListBean();
                    bean4.setContent("好评金额");
                    bean4.setMoney(projectIncomeDetailRecordDailyStatistics.getStarMoney());
                    // Star money is tested for empty text before it is parsed, so an empty value
                    // is not parsed and leaves the row unhighlighted. The row still displays that
                    // empty text.
                    if (!TextUtils.isEmpty(projectIncomeDetailRecordDailyStatistics.getStarMoney())) {
                        if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getStarMoney()) > 0) {
                            bean4.setCode(1);
                        }
                    }

                    IncomInfoListBean bean5 =new IncomInfoListBean();
                    bean5.setContent("加班工资");
                    bean5.setMoney(projectIncomeDetailRecordDailyStatistics.getOvertimeMoney()+"");
                    if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getOvertimeMoney()) > 0) {
                        bean5.setCode(1);
                    }
                    IncomInfoListBean bean6 =new IncomInfoListBean();
                    bean6.setContent("奖励金额");
                    bean6.setMoney(taskInfoBean.getProjectConstructionUserWorkRewardPunish().getRewardMoney() + "");
                    if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getRewardMoney()) > 0) {
                        bean6.setCode(1);
                    }
                    IncomInfoListBean bean7 =new IncomInfoListBean();
                    bean7.setContent("惩罚金额");
                    bean7.setMoney(taskInfoBean.getProjectConstructionUserWorkRewardPunish().getPunishMoney() + "");
                    if (Double.valueOf(projectIncomeDetailRecordDailyStatistics.getPunishMoney()) > 0) {
                        bean7.setCode(1);
                    }
                    // Employment type 1 lists the wage-standard row first. Every other type
                    // replaces it with one salary row per construct entry. Both branches then
                    // append the same seven rows in the same order: late, early leave, missed
                    // punch, reward, punishment, overtime and star. Type 1 therefore shows 8 rows,
                    // while another type with two construct entries shows 9.
                    if (taskInfoBean.getEmploymentType() == 1) {
                        //按天工资
                        //工资
                        incomeList.add(bean);
                        //迟到扣款
                        incomeList.add(bean1);
                        //早退扣款
                        incomeList.add(bean2);
                        //漏卡扣款
                        incomeList.add(bean3);
                        //奖励金额
                        incomeList.add(bean6);
                        //惩罚金额
                        incomeList.add(bean7);
                        //加班工资
                        incomeList.add(bean5);
                        //好评金额
                        incomeList.add(bean4);

                    } else {
                        //按包任务工资
                        for (int i = 0; i < taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().size(); i++) {

                            // Labels are numbered from i + 1, so the third construct entry is
                            // labeled "任务工资3". Its money is that entry's salary as text, and every
                            // such row is highlighted.
                            IncomInfoListBean bean8 =new IncomInfoListBean();
                            bean8.setContent("任务工资" + (i + 1));
                            bean8.setMoney(taskInfoBean.getProjectConstructionUserWorkTask().getConstructList().get(i).getSalary() + "");
                            bean8.setCode(1);
                            incomeList.add(bean8);

                        }
                        //迟到扣款
                        incomeList.add(bean1);
                        //早退扣款
                        incomeList.add(bean2);
                        //漏卡扣款
                        incomeList.add(bean3);
                        //奖励金额
                        incomeList.add(bean6);
                        //惩罚金额
                        incomeList.add(bean7);
                        //加班工资
                        incomeList.add(bean5);
                        //好评金额
                        incomeList.add(bean4);
                    }
                    // The adapter is attached only after every row has been appended, so getCount
                    // sees the full list on the grid's first layout.
                    myGridView.setAdapter(new IncomeTagAdapter());
                    // The day amount is shown without a unit, and the total is shown with 元.
                    tvRmbDay.setText( projectIncomeDetailRecordDailyStatistics.getWorkMoney() + "");
                    tvRmbDayTotal.setText(projectIncomeDetailRecordDailyStatistics.getTotalMoney() + "元");
                } else {
                    // A daily statistics id of 0 hides the income section and leaves the grid
                    // without an adapter.
                    layoutTaskToday3.setVisibility(View.GONE);
                }
                // 打卡部分
                if (taskInfoBean.getProjectAttendanceCardList().size() > 0) {
                    // Rule times use the text after the first space of the rule's start and end
                    // values, so "<day> 08:00" and "<day> 17:30" give "规则: 08:00-17:30". Both
                    // values must contain a space.
                    tv_time_limt.setText("规则: " + taskInfoBean.getProjectAttendanceCardRule().getStartTime().split(" ")[1] + "-" + taskInfoBean.getProjectAttendanceCardRule().getEndTime().split(" ")[1]);
                    // A single punch means only the start punch exists, so the end row is hidden.
                    if (taskInfoBean.getProjectAttendanceCardList().size() == 1) {
                        layoutDakaEnd.setVisibility(View.GONE);
                    }
                    // Only the first two punches are shown: index 0 fills the start row and index
                    // 1 fills the end row. Any further entries are ignored.
                    for (int i = 0; i < taskInfoBean.getProjectAttendanceCardList().size(); i++) {
                        TaskInfoBean.ProjectAttendanceCardListBean bean = taskInfoBean.getProjectAttendanceCardList().get(i);
                        if (i == 0) {

                            tvTimeStart.setText("上班打卡时间: " + bean.getCreateTime().split(" ")[1]);
                            tvAddressStart.setText(bean.getPositionName());
                            // Types 0, 2, 3 and 4 each set a status label and background, and late
                            // and early leave share one background. Any other type leaves the
                            // tag's text and background unchanged but still makes the tag visible.
                            if (bean.getType() == 0) {
                                tv_sign_type.setText("正常");
                                tv_sign_type.setBackgroundResource(R.drawable.shape_007dd5_solide);
                            } else if (bean.getType() == 2) {
                                tv_sign_type.setText("迟到");
                                tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                            } else if (bean.getType() == 3) {
                                tv_sign_type.setText("早退");
                                tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                            } else if (bean.getType() == 4) {
                                tv_sign_type.setText("漏卡");
                                tv_sign_type.setBackgroundResource(R.drawable.shape_f3c701_solide);
                            }
                            tv_sign_type.setVisibility(View.VISIBLE);
                        }
                        if (i == 1) {
                            // The end punch uses the same time split and the same type-to-label
                            // mapping as the start punch, applied to the second tag.
                            tvTimeEnd.setText("下班打卡时间: " + bean.getCreateTime().split(" ")[1]);
                            tv_address_end.setText(bean.getPositionName());
                            if (bean.getType() == 0) {
                                tv_sign_type2.setText("正常");
                                tv_sign_type2.setBackgroundResource(R.drawable.shape_007dd5_solide);
                            } else if (bean.getType() == 2) {
                                tv_sign_type2.setText("迟到");
                                tv_sign_type2.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                            } else if (bean.getType() == 3) {
                                tv_sign_type2.setText("早退");
                                tv_sign_type2.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                            } else if (bean.getType() == 4) {
                                tv_sign_type2.setText("漏卡");
                                tv_sign_type2.setBackgroundResource(R.drawable.shape_f3c701_solide);
                            }
                            tv_sign_type2.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // With no punches, the rule line and both regular punch rows are hidden.
                    layout_sign.setVisibility(View.GONE);
                    layoutDakaStart.setVisibility(View.GONE);
                    layoutDakaEnd.setVisibility(View.GONE);
                }
                // Overtime punches follow the same first-two rule, but they show the full
                // createTime without splitting and carry no status tag. One punch hides the
                // overtime end row, and none hides both rows.
                if (taskInfoBean.getProjectAttendanceCardOvertimeRecordList().size() > 0) {
                    if (taskInfoBean.getProjectAttendanceCardOvertimeRecordList().size() == 1) {
                        layoutDakaEndAdd.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < taskInfoBean.getProjectAttendanceCardOvertimeRecordList().size(); i++) {
                        TaskInfoBean.ProjectAttendanceCardOvertimeRecordListBean bean = taskInfoBean.getProjectAttendanceCardOvertimeRecordList().get(i);
                        if (i == 0) {
                            tvTimeStartAdd.setText("加班上班打卡时间: " + bean.getCreateTime());
                            tvAddressStartAdd.setText(bean.getPositionName());
                        }
                        if (i == 1) {
                            tvTimeEndAdd.setText("加班下班打卡时间: " + bean.getCreateTime());
                            tvAddressEndAdd.setText(bean.getPositionName());
                        }
                    }
                } else {
                    layoutDakaStartAdd.setVisibility(View.GONE);
                    layoutDakaEndAdd.setVisibility(View.GONE);
                }

            }

            // On error, only the dialog is dismissed; the views stay as inflated and no message is
            // shown.
            @Override
            public void onError(int code, String message) {
                dialogDismiss();

            }
        });
    }

    /**
     * An inner class, so it reads the activity's incomeList and resources directly. Each position
     * maps one-to-one to a list index.
     */
    class IncomeTagAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return incomeList.size();
        }

        @Override
        public Object getItem(int i) {
            return incomeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (null == view) {
                // A recycled row view is reused. Only a null convertView inflates item_income_tag,
                // and it is inflated without a parent.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_tag, null);

            }
            // The child views are looked up on every call because no holder is kept. Both branches
            // below set the background and both text colors, so a reused row never keeps the
            // previous row's highlight.
            LinearLayout layout_back = view.findViewById(R.id.layout_back);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_rmb = view.findViewById(R.id.tv_rmb);

            tv_name.setText(incomeList.get(i).getContent());
            tv_rmb.setText(incomeList.get(i).getMoney());
            if (incomeList.get(i).getCode() == 1) {    //code为1时名称和金额显示蓝色
                layout_back.setBackgroundResource(R.color.colorf6fbff);
                tv_name.setTextColor(getResources().getColor(R.color.color007dd5));
                tv_rmb.setTextColor(getResources().getColor(R.color.color007dd5));
            } else {
                // Any code other than 1 gets the gray background and gray text for both name and
                // amount.
                layout_back.setBackgroundResource(R.color.colorF8F8F8);
                tv_name.setTextColor(getResources().getColor(R.color.color999999));
                tv_rmb.setTextColor(getResources().getColor(R.color.color999999));
            }
            return view;
        }
    }

}
