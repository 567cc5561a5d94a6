/*
 * Provides the same leave-request form as WorkLeaveActivity, hosted in a fragment with its own
 * layout and no navigation bar. onViewClicked opens the type and date pickers, whose callbacks
 * write straight into the text views. Submit checks the fields, asks for confirmation, calls
 * AttendanceApiClient.addLeave, and on success finishes WorkAttenceActivity and opens
 * WorkLeaveInfoActivity with the entered values. cDate is captured in initViewsAndEvents and
 * presets both date pickers.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;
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
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

public class WorkLeaveFragment extends BaseFragment {
    @BindView(R.id.tv_leave_choice)
    TextView tvLeaveChoice;
    @BindView(R.id.layout_leave_kind)
    RelativeLayout layoutLeaveKind;
    @BindView(R.id.edit_leave_days)
    EditText editLeaveDays;
    @BindView(R.id.tv_leave_time_choice)
    TextView tvLeaveTimeChoice;
    /**
     * Second date field; its tap target layout_leave_time1 is bound only for clicks.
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
     * Set in initViewsAndEvents; indices 0 to 2 preset the pickers' year, month and day and are
     * not refreshed afterwards.
     */
    int[] cDate;

    @Override
    protected void initViewsAndEvents() {
        cDate = DateUtils2.getCurrentDate();//当前时间数组
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.layout_leave_fragment;
    }

    /**
     * A single handler serves all four taps, branching on the view id.
     */
    @OnClick({R.id.layout_leave_kind, R.id.layout_leave_time, R.id.tv_submit, R.id.layout_leave_time1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_leave_kind:
                // The fragment's context and root view anchor the picker; only the chosen value is
                // shown and the key is ignored.
                PickerDialogHelper.getInstance().pickHoliday(getContext(), getView(), "病假", (key, value) -> tvLeaveChoice.setText(value));
                break;
            case R.id.layout_leave_time:
                // Pads the month to two digits, e.g. 7 becomes "07" and 10 stays "10"; the day is
                // padded the same way below.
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
                // The picked date replaces the first date field's text.
                PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(getContext(), getView(), "", cDate[0] + "", mm1, dd1, date -> tvLeaveTimeChoice.setText(date));
                break;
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
                // The picked date replaces the second date field's text, clearing its placeholder.
                PickerDialogHelper.getInstance().showYearMonthDayPickerWithTitle(getContext(), getView(), "", cDate[0] + "", mm2, dd2, date -> tv_leave_time_choice1.setText(date));
                break;
            case R.id.tv_submit:

                // Rejects the form while the type is empty or still contains "选择", either date
                // still contains "点击填写", or days or reason is empty.
                if (TextUtils.isEmpty(tvLeaveChoice.getText().toString()) || tvLeaveChoice.getText().toString().contains("选择")
                        || tvLeaveTimeChoice.getText().toString().contains("点击填写")
                        || tv_leave_time_choice1.getText().toString().contains("点击填写")
                        || TextUtils.isEmpty(editLeaveDays.getText().toString())
                        || TextUtils.isEmpty(editLeaveContent.getText().toString())) {
                    ToastUtils.show("请输入完整信息");
                    return;
                }
                // The request is sent only from onConfirm.
                DialogUtils.getInstance().showConfirmDialog(getContext(), "确认提交请假吗?", "取消", "确认", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The loading indicator is dismissed in both callbacks below.
                        showLoading();
                        // Sends type, days, first date, second date and reason, in that order, as
                        // text.
                        AttendanceApiClient.addLeave(tvLeaveChoice.getText().toString(), editLeaveDays.getText().toString(),
                                tvLeaveTimeChoice.getText().toString(), tv_leave_time_choice1.getText().toString(), editLeaveContent.getText().toString(),
                                new HttpCallback<HttpResult>() {
                                    @Override
                                    public void onNext(HttpResult httpResult) {
                                        dialogDismiss();
                                        // On success the first WorkAttenceActivity on the stack is
                                        // finished before the detail screen starts.
                                        ActivityStack.finishFirstOfClass(WorkAttenceActivity.class);
                                        ActivityUtils.startActivity(WorkLeaveInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                                            @Override
                                            public void fillIntent(Intent intent) {
                                                intent.putExtra("state", "审批中");//审批中
                                                // State is fixed and the name is read from
                                                // preferences; the other extras copy the form.
                                                intent.putExtra("name", PreferenceUtils.getString(R.string.key_username));
                                                intent.putExtra("kind", tvLeaveChoice.getText().toString());
                                                // Days are parsed as a number and turned back into
                                                // text, e.g. "3" becomes "3.0".
                                                intent.putExtra("days", Double.valueOf(editLeaveDays.getText().toString()) + "");
                                                intent.putExtra("time", tvLeaveTimeChoice.getText().toString());
                                                intent.putExtra("time1", tv_leave_time_choice1.getText().toString());
                                                intent.putExtra("content", editLeaveContent.getText().toString());
                                            }
                                        });
                                    }

                                    // On failure only the loading indicator is dismissed; no
                                    // message is shown and the input stays.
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
}
