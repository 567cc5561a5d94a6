/*
 * Runs the leave-request form as a full activity: the user picks a leave type and two dates, types
 * a day count and a reason, then submits. Fields are filled from the pickers through the setLeave*
 * helpers, and onViewClicked dispatches all four taps. Submission runs in a fixed order: check the
 * fields, ask for confirmation, show the loading indicator, call AttendanceApiClient.addLeave, and
 * on success finish WorkAttenceActivity and open WorkLeaveInfoActivity with the submitted values.
 * cDate is captured once in initView and used to preset both date pickers.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.base.ActivityStack;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

/**
 * Declares the title text, colours and left icon for this screen's navigation bar.
 */
@NavigationBarConfig(titleText = "请假", backgroundColor = R.color.white,
        titleColor = R.color.black, leftSrc = R.mipmap.image_back_row)
public class WorkLeaveActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_leave_choice)
    TextView tvLeaveChoice;
    @BindView(R.id.layout_leave_kind)
    RelativeLayout layoutLeaveKind;
    @BindView(R.id.edit_leave_days)
    EditText editLeaveDays;
    @BindView(R.id.tv_leave_time_choice)
    TextView tvLeaveTimeChoice;
    /**
     * Second date field; its tap area layout_leave_time1 is wired only for clicks and has no field
     * here.
     */
    @BindView(R.id.tv_leave_time_choice1)
    TextView tv_leave_time_choice1;
    @BindView(R.id.layout_leave_time)
    RelativeLayout layoutLeaveTime;
    @BindView(R.id.edit_leave_content)
    EditText editLeaveContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Filled once in initView; indices 0, 1 and 2 are passed to the picker as year, month and day,
     * so both pickers open on the date the screen was created.
     */
    int[] cDate;

    @Override
    protected void initData() {

    }

    /**
     * No presenter; the screen calls AttendanceApiClient directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_leave);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        // Status bar styling runs after the navigation bar is set up from the inflated layout.
        StatusBarUtils.setLightMode(this,true);
        cDate = DateUtils2.getCurrentDate();//当前时间数组
    }
    /**
     * One handler serves all four tap targets and branches on the view id.
     */
    @OnClick({R.id.layout_leave_kind, R.id.layout_leave_time, R.id.tv_submit,R.id.layout_leave_time1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_leave_kind:
                // The callback keeps only the chosen value; the key is dropped.
                PickerDialogHelper.getInstance().pickHoliday(this, getWindow().getDecorView(),
                        "病假", (key, value) -> setLeaveChoice(key, value));
                break;
            case R.id.layout_leave_time:
                // Zero-pads the month to two digits, e.g. 3 becomes "03" while 11 stays "11"; the
                // day below is padded the same way.
                String mm1;
                if (cDate[1] > 9) {
                    mm1 = cDate[1] + "";
                } else {
                    mm1 = "0" + cDate[1];
                }
                String dd1;
                if (cDate[2] > 9) {
                    dd1 = cDate[2] + "";
                } else {
                    dd1 = "0" + cDate[2];
                }
                // The title is empty and the year is passed as text; the picked date string
                // replaces the first date field's text.
                PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", cDate[0] + "", mm1, dd1, date -> setLeaveTime(date));
                break;
            // Same presetting as the first date, but the result goes to the second date field.
            case R.id.layout_leave_time1:
                String mm2;
                if (cDate[1] > 9) {
                    mm2 = cDate[1] + "";
                } else {
                    mm2 = "0" + cDate[1];
                }
                String dd2;
                if (cDate[2] > 9) {
                    dd2 = cDate[2] + "";
                } else {
                    dd2 = "0" + cDate[2];
                }
                PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(this, getWindow().getDecorView(), "", cDate[0] + "", mm2, dd2, date -> setLeaveTime1(date));
                break;
            case R.id.tv_submit:

                // Blocks submission while the type is empty or still shows text containing "选择",
                // while either date still contains "点击填写", or while days or reason is empty; a
                // toast is shown and nothing is sent.
                if (TextUtils.isEmpty(tvLeaveChoice.getText().toString()) || tvLeaveChoice.getText().toString().contains("选择")
                        || tvLeaveTimeChoice.getText().toString().contains("点击填写")
                        || tv_leave_time_choice1.getText().toString().contains("点击填写")
                        || TextUtils.isEmpty(editLeaveDays.getText().toString())
                        || TextUtils.isEmpty(editLeaveContent.getText().toString())) {
                    ToastUtils.show("请输入完整信息");
                    return;
                }
                // The request is only sent from onConfirm; cancelling leaves the form as it was.
                DialogUtils.getInstance().showConfirmDialog(this, "确认提交请假吗?", "取消", "确认", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The loading indicator is dismissed in both onNext and onError.
                        showLoading();
                        // Arguments go in the order type, days, first date, second date, reason,
                        // all read from the views at confirm time.
                        AttendanceApiClient.addLeave(tvLeaveChoice.getText().toString(), editLeaveDays.getText().toString(),
                                tvLeaveTimeChoice.getText().toString(), tv_leave_time_choice1.getText().toString(), editLeaveContent.getText().toString(),
                                new HttpCallback<HttpResult>() {
                                    @Override
                                    public void onNext(HttpResult httpResult) {
                                        dialogDismiss();
                                        // On success the first WorkAttenceActivity on the stack is
                                        // finished before the detail screen opens.
                                        ActivityStack.finishFirstOfClass(WorkAttenceActivity.class);
                                        ActivityUtils.startActivity(WorkLeaveInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                                            @Override
                                            public void fillIntent(Intent intent) {
                                                // Status is fixed and the name comes from
                                                // preferences, not from the form.
                                                intent.putExtra("state","审批中");//审批中
                                                intent.putExtra("name", PreferenceUtils.getString(R.string.key_username));
                                                intent.putExtra("kind", tvLeaveChoice.getText().toString());
                                                // Days text is parsed as a number and turned back
                                                // into text, e.g. "2" becomes "2.0" and "1.5" stays
                                                // "1.5".
                                                intent.putExtra("days", Double.valueOf(editLeaveDays.getText().toString())+"");
                                                intent.putExtra("time", tvLeaveTimeChoice.getText().toString());
                                                intent.putExtra("time1",tv_leave_time_choice1.getText().toString());
                                                intent.putExtra("content", editLeaveContent.getText().toString());
                                            }
                                        });
                                    }

                                    // On failure only the loading indicator is dismissed; no
                                    // message is shown here and the form keeps its input.
                                    @Override
                                    public void onError(int code, String msg) {
                                        dialogDismiss();
                                    }
                                });
                    }
                });
                break;
        }
    }

    /**
     * Only the display value is shown, and that text is what submission later reads.
     */
    private void setLeaveChoice(String key, String value) {
        tvLeaveChoice.setText(value);

    }

    /**
     * Replacing the placeholder text is what lets the submit check pass.
     */
    private void setLeaveTime(String date) {
        tvLeaveTimeChoice.setText(date);
    }
    private void setLeaveTime1(String date) {
        tv_leave_time_choice1.setText(date);
    }
}
