/*
 * Shows one leave request, passed in the intent as a serialized UserLeaveBean, and for type 1 lets
 * the user approve or refuse it. initView fills the fields from the bean. The intent's type then
 * chooses between the action buttons and a result stamp. A button click posts the decision through
 * ProjectApi; on success the screen finishes with result code 100 so the caller can react, and on
 * failure it stays open.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.os.Bundle;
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
import com.talnolio.mobile.android.bean.UserLeaveBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

@NavigationBarConfig(backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row,
        titleText = "")
public class CheckLeaveInfoActivity extends BaseActivity {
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
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.image_type)
    ImageView image_type;
    private UserLeaveBean leaveBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_leave_info);
        // The screen requires a "bean" extra: every line below reads from it, and submitApproval
        // reads its id.
        leaveBean = (UserLeaveBean) getIntent().getSerializableExtra("bean");
        layout.setVisibility(View.VISIBLE);
        image_type.setVisibility(View.GONE);
        navigationbar.setTitle(leaveBean.getNickname() + "提交的请假");
        tvName.setText(leaveBean.getNickname());
        tvHolidayKind.setText(leaveBean.getLeaveType());
        // Appending an empty string makes the value a String, so the text overload of setText is
        // used rather than one that could read a number as a resource id.
        tvHolidayDays.setText(leaveBean.getLeaveDays() + "");
        tvHolidayTime.setText(leaveBean.getStartTime());
        tvHolidayTime1.setText(leaveBean.getEndTime());
        tvHolidayReason.setText(leaveBean.getLeaveReason());
        // Type 1 shows the refuse and agree buttons; any other type, including a missing extra
        // that defaults to 0, hides them and shows a stamp chosen by the approval state.
        if (getIntent().getIntExtra("type", 0) == 1) {
            layout.setVisibility(View.VISIBLE);
            image_type.setVisibility(View.GONE);
            tvShenpiState.setText("审批中...");
        } else {
            layout.setVisibility(View.GONE);
            image_type.setVisibility(View.VISIBLE);
            // Only approval state 2 counts as approved, matching the "2" sent for agree below;
            // every other value shows the refused image and text.
            if (leaveBean.getApprovalState() == 2) {
                image_type.setImageResource(R.drawable.image_shenpi_sucess);
                tvShenpiState.setText("审批通过");
            } else {
                image_type.setImageResource(R.drawable.image_shenpi_failed);
                tvShenpiState.setText("审批拒绝");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the navigation bar setup and light status bar hold after
        // returning from another screen.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Refuse sends state "3" and agree sends "2", the same 2 that initView reads as approved.
        switch (view.getId()) {
            case R.id.tv_refuse:
                submitApproval("3");
                break;
            case R.id.tv_agree:
                submitApproval("2");
                break;
            default:
                break;
        }
    }

    private void submitApproval(String state) {
        // The loading dialog is dismissed on both outcomes; only success sets the result and
        // closes the screen.
        showLoading();
        ProjectApi.submitApprovalState(leaveBean.getId() + "",
                state, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult o) {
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
