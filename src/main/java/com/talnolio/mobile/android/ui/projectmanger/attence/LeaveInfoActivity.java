/*
 * Shows a single leave request passed in the launching Intent and lets the user send an approval
 * decision. The int extra "type" decides which of three bean classes the "bean" extra is cast to,
 * and only that one field is set. initData then fills the same views from whichever field is
 * non-null, checking userInfo, then userLeave, then attendanceRecord. An approval state of 2
 * selects the success image and label, and any other state selects the failure pair. Tapping
 * refuse or agree posts a state code through ProjectApi; on success the screen returns result code
 * 100 and closes.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AttenceTotalBean;
import com.talnolio.mobile.android.bean.PersonAttenceMonthBean;
import com.talnolio.mobile.android.bean.UserLeaveBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

@NavigationBarConfig(titleText = "",
        backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class LeaveInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenpi_state)
    TextView tvShenpiState;
    @BindView(R.id.tv_holiday_kind)
    TextView tvHolidayKind;
    @BindView(R.id.tv_holiday_days)
    TextView tvHolidayDays;
    @BindView(R.id.tv_holiday_time)
    TextView tvHolidayTime;
    @BindView(R.id.tv_holiday_time1)
    TextView tvHolidayTime1;
    @BindView(R.id.tv_holiday_reason)
    TextView tvHolidayReason;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Chooses the bean class: 0 means userInfo, 1 means userLeave, and any other value means
     * attendanceRecord. A missing extra defaults to 0.
     */
    private int type;
    private AttenceTotalBean.UserInfoBean userInfo;
    private UserLeaveBean userLeave;
    private PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean attendanceRecord;
    /**
     * Each branch of initData hides this container and shows image_type in its place.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.image_type)
    ImageView image_type;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call goes straight through ProjectApi in
        // submitApproval.
        return null;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_leave_info);
        // The "type" extra must match the class of the "bean" extra, because the cast below is
        // chosen from it alone.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            userInfo = (AttenceTotalBean.UserInfoBean) getIntent().getSerializableExtra("bean");
        } else if (type == 1) {
            userLeave = (UserLeaveBean) getIntent().getSerializableExtra("bean");
        } else {
            attendanceRecord = (PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean) getIntent().getSerializableExtra("bean");
        }

        // These defaults are overwritten in each of the three branches below.
        layout.setVisibility(View.VISIBLE);
        image_type.setVisibility(View.GONE);

        if (userInfo != null) {
            navigationbar.setTitle(userInfo.getNickname() + "提交的请假");
            tvName.setText(userInfo.getNickname());
            tvHolidayKind.setText(userInfo.getLeaveType());
            // Appending "" produces a String, so setText receives text whatever type getLeaveDays
            // returns.
            tvHolidayDays.setText(userInfo.getLeaveDays() + "");
            tvHolidayTime.setText(userInfo.getStartTime());
            tvHolidayTime1.setText(userInfo.getEndTime());
            tvHolidayReason.setText(userInfo.getLeaveReason());

            layout.setVisibility(View.GONE);
            image_type.setVisibility(View.VISIBLE);

            // Here the state is an int: 2 shows the success drawable and label, and every other
            // value, including 0, shows the failure pair.
            if (userInfo.getApprovalState() == 2) {
                image_type.setImageResource(R.drawable.image_shenpi_sucess);
                tvShenpiState.setText("审批通过");
            } else {
                image_type.setImageResource(R.drawable.image_shenpi_failed);
                tvShenpiState.setText("审批拒绝");
            }

        } else if (userLeave != null) {
            navigationbar.setTitle(userLeave.getNickname() + "提交的请假");
            tvName.setText(userLeave.getNickname());
            tvHolidayKind.setText(userLeave.getLeaveType());
            tvHolidayDays.setText(userLeave.getLeaveDays() + "");
            tvHolidayTime.setText(userLeave.getStartTime());
            tvHolidayTime1.setText(userLeave.getEndTime());
            tvHolidayReason.setText(userLeave.getLeaveReason());
            layout.setVisibility(View.GONE);
            image_type.setVisibility(View.VISIBLE);


            if (userLeave.getApprovalState() == 2) {
                image_type.setImageResource(R.drawable.image_shenpi_sucess);
                tvShenpiState.setText("审批通过");
            } else {
                image_type.setImageResource(R.drawable.image_shenpi_failed);
                tvShenpiState.setText("审批拒绝");
            }

        } else {
            navigationbar.setTitle(attendanceRecord.getNickname() + "提交的请假");
            tvName.setText(attendanceRecord.getNickname());
            tvHolidayKind.setText(attendanceRecord.getLeaveType());
            tvHolidayDays.setText(attendanceRecord.getLeaveDays() + "");
            tvHolidayTime.setText(attendanceRecord.getStartTime());
            tvHolidayTime1.setText(attendanceRecord.getEndTime());
            tvHolidayReason.setText(attendanceRecord.getLeaveReason());
            layout.setVisibility(View.GONE);
            image_type.setVisibility(View.VISIBLE);

            // This bean holds the state as a String, so it is compared to "2" with equals rather
            // than ==.
            if (attendanceRecord.getApprovalState().equals("2")) {
                image_type.setImageResource(R.drawable.image_shenpi_sucess);
                tvShenpiState.setText("审批通过");
            } else {
                image_type.setImageResource(R.drawable.image_shenpi_failed);
                tvShenpiState.setText("审批拒绝");
            }

        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the navigation bar styling from the class annotation each time the screen
        // returns to the foreground.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }


    /**
     * Both buttons share this handler, and the view id chooses the state code that is sent.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                // Refuse sends "2" and agree sends "3".
                submitApproval("2");
                break;
            case R.id.tv_agree:
                submitApproval("3");
                break;
        }
    }

    /**
     * Shows the loading dialog, then sends the state code keyed by userInfo's create time. On
     * success it dismisses the dialog, sets result 100 for the caller and finishes. On error it
     * only dismisses the dialog, leaving the screen open so the user can try again.
     */
    private void submitApproval(String stated) {
        showLoading();
        ProjectApi.submitApprovalState(userInfo.getCreateTime(), stated, new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                setResult(100);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }
}
