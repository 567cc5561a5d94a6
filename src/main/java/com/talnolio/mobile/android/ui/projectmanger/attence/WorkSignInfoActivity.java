/*
 * Shows one worker's clock-in records for a single day. initView reads the date, user id and name
 * from the launching intent, puts the name in the navigation bar and calls loadSignInfo.
 * loadSignInfo requests the day's card data and fills two panels: regular start and end punches,
 * with rule times and status badges, and overtime start and end punches. When the request fails or
 * there are no regular punches, an empty view replaces the sign layout. onResume reapplies the
 * navigation bar setup and the light status bar on every resume.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.DaySignInfoBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

/**
 * The title text given here is a default, which initView replaces with the worker's name.
 */
@NavigationBarConfig(titleText = "考勤详情", titleColor = R.color.black, backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row)
public class WorkSignInfoActivity extends BaseActivity {
    /**
     * 日期
     */
    private String date;
    /**
     * 用户Id
     */
    private String userId;
    /**
     * 用户名称
     */
    private String workerName;

    /**
     * These fields are package-private so that WorkSignInfoActivity_ViewBinding can assign and
     * clear them directly.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.tv_time_start_limt)
    TextView tvTimeStartLimt;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.layout_daka_start)
    LinearLayout layoutDakaStart;

    @BindView(R.id.tv_time_end_limit)
    TextView tvTimeEndLimit;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.layout_daka_end)
    LinearLayout layoutDakaEnd;

    @BindView(R.id.tv_time_start_add)
    TextView tvTimeStartAdd;
    @BindView(R.id.tv_address_start_add)
    TextView tvAddressStartAdd;
    @BindView(R.id.layout_daka_start_add)
    LinearLayout layoutDakaStartAdd;

    @BindView(R.id.tv_time_end_add)
    TextView tvTimeEndAdd;
    @BindView(R.id.tv_address_end_add)
    TextView tvAddressEndAdd;
    @BindView(R.id.layout_daka_end_add)
    LinearLayout layoutDakaEndAdd;

    @BindView(R.id.layout_sign)
    LinearLayout layoutSign;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_sign_type_2)
    TextView tv_sign_type2;

    /**
     * Requires userId and date to be set first. The loading dialog shown here is dismissed at the
     * start of both onNext and onError.
     */
    private void loadSignInfo() {
        showLoading();
        AttendanceApiClient.loadAttendanceCard(userId, date, new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean signInfo) {
                dialogDismiss();

                // The response's punch list and overtime list must both be non-null, because their
                // sizes are read without a null check.
                if (signInfo.getProjectAttendanceCardList().size() > 0) {
                    layoutSign.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                    //默认上下班打卡时间
                    tvTimeStartLimt.setText("上班打卡: " + signInfo.getProjectAttendanceCardRule().getStartTime().split(" ")[1]);
                    tvTimeEndLimit.setText("下班打卡: " + signInfo.getProjectAttendanceCardRule().getEndTime().split(" ")[1]);

                    // Only entries 0 and 1 change the panel, as the start and end punch; any later
                    // entries are read but not shown.
                    for (int i = 0; i < signInfo.getProjectAttendanceCardList().size(); i++) {
                        DaySignInfoBean.ProjectAttendanceCardListBean bean = signInfo.getProjectAttendanceCardList().get(i);

                        if (i == 0) {
                            tvTimeStart.setText("打卡时间: " + bean.getCreateTime().split(" ")[1]);
                            tvAddressStart.setText(bean.getPositionName());

                            // Type 0 shows normal on blue, 2 late and 3 early leave on orange, and
                            // 4 missed on yellow. Type 1 and any other value leave the badge's
                            // text and background as they were, but the badge is still made
                            // visible.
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

                        //有上班打卡 没有下班打卡 为漏卡
                        if (signInfo.getProjectAttendanceCardList().size() == 1 && signInfo.getProjectAttendanceCardList().get(0).getAttendanceType() == 1) {
                            tvAddressEnd.setText("未打卡");
                            tvTimeEnd.setText("打卡时间: 00:00:00");
                            bean.setType(4);
                            tv_sign_type2.setText("漏卡");
                            tv_sign_type2.setBackgroundResource(R.drawable.shape_f3c701_solide);
                            tv_sign_type2.setVisibility(View.VISIBLE);

                        }


                        // Fills the end panel and second badge from the second entry, using the
                        // same code-to-badge mapping as the start panel.
                        if (i == 1) {
                            tvTimeEnd.setText("打卡时间: " + bean.getCreateTime().split(" ")[1]);
                            tvAddressEnd.setText(bean.getPositionName());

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
                    layoutSign.setVisibility(View.GONE);
                    layoutDakaStart.setVisibility(View.GONE);
                    layoutDakaEnd.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                if (signInfo.getProjectAttendanceCardOvertimeRecordList().size() > 0) {
                    // With exactly one overtime record there is no overtime end punch to show, so
                    // only its panel is hidden.
                    if (signInfo.getProjectAttendanceCardOvertimeRecordList().size() == 1) {
                        layoutDakaEndAdd.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < signInfo.getProjectAttendanceCardOvertimeRecordList().size(); i++) {
                        DaySignInfoBean.ProjectAttendanceCardOvertimeRecordListBean bean = signInfo.getProjectAttendanceCardOvertimeRecordList().get(i);

                        if (i == 0) {
                            // Overtime times are shown as the full createTime string, unlike
                            // regular punches, which are cut to the time part.
                            tvTimeStartAdd.setText("打卡时间: " + bean.getCreateTime());
                            tvAddressStartAdd.setText(bean.getPositionName());
                        }

                        if (i == 1) {
                            tvTimeEndAdd.setText("打卡时间: " + bean.getCreateTime());
                            tvAddressEndAdd.setText(bean.getPositionName());
                        }
                    }
                } else {
                    // Both overtime panels are hidden when there are no overtime records, whether
                    // or not regular punches exist.
                    layoutDakaStartAdd.setVisibility(View.GONE);
                    layoutDakaEndAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
                layoutSign.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen calls AttendanceApiClient directly and uses no
        // presenter.
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_sign_info);

        // getStringExtra gives null for a missing extra, so the launcher must pass "date",
        // "userId" and "name"; otherwise the date label shows "null" and the request is sent with
        // null values.
        date = getIntent().getStringExtra("date");
        userId = getIntent().getStringExtra("userId");
        workerName = getIntent().getStringExtra("name");
        navigationbar.setTitle(workerName);

        // Kept hidden until a response with at least one regular punch makes it visible.
        layoutSign.setVisibility(View.GONE);

        tv_date.setText(date + "   " + "打卡记录");

        loadSignInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so the bar and status bar styling is
        // restored after returning from another screen.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }
}
