/*
 * Shows one leave record read-only. initView inflates the layout, titles the navigation bar with
 * the stored user name followed by a fixed suffix, and copies seven string extras from the
 * launching intent into the matching text views. There is no presenter and no data loading, so
 * everything shown comes from the intent. onResume reapplies the navigation bar and light status
 * bar styling each time the screen returns to the foreground.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.PreferenceUtils;

@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, titleText = "请假记录", titleColor = R.color.black, backgroundColor = R.color.white)
public class WorkLeaveInfoActivity extends BaseActivity {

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

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_leave_info);
        navigationbar.setTitle(PreferenceUtils.getString(R.string.key_username) + "提交的请假");
        // Extras are read by the keys name, state, kind, days, time, time1 and content. A missing
        // key gives null, which TextView shows as empty text.
        Intent intent = getIntent();
        tvName.setText(intent.getStringExtra("name"));
        tvShenpiState.setText(intent.getStringExtra("state"));
        tvHolidayKind.setText(intent.getStringExtra("kind"));
        tvHolidayDays.setText(intent.getStringExtra("days"));
        tvHolidayTime.setText(intent.getStringExtra("time"));
        tvHolidayTime1.setText(intent.getStringExtra("time1"));
        tvHolidayReason.setText(intent.getStringExtra("content"));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        // Styling runs here rather than in initView, so it is reapplied on every resume, not only
        // once.
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

}
