/*
 * Shows one person's attendance for one month: five counts in the top text views and a list of
 * daily records. A tappable month label picks another month and reloads. initView reads the name,
 * month, project id and user id from the launching intent, builds the daily adapter and then
 * loads. The month picker rewrites both the label and the date field before loading again. Tapping
 * a daily record opens a leave detail or a sign-in detail screen depending on the record's type
 * string, and some types open nothing.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.PersonAttenceMonthBean;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;


@NavigationBarConfig(
        titleText = "月考勤详情",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class AttenceMonthInfoActivity extends BaseActivity {
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.tv_num6)
    TextView tvNum6;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.tv_date_month)
    TextView tv_date_month;

    private String date;
    private String projectId;
    private String userId;
    private String name;

    /**
     * Filled on every load with the month's daily records; the click handler reads items back from
     * it by position.
     */
    private DailyStatisticsAdapter dailyAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void loadStatistics() {
        showLoading();
        // userId, date and projectId are the intent values, except that date changes when another
        // month is picked.
        ProjectApi.loadPersonAttenceMonth(userId, date, projectId, new HttpCallback<PersonAttenceMonthBean>() {
            @Override
            public void onNext(PersonAttenceMonthBean monthBean) {
                dialogDismiss();
                // tvNum1 is not touched here because it holds the person's name, set once in
                // initView.
                tvNum2.setText(monthBean.getAttendanceDays());
                tvNum3.setText(monthBean.getLateTimes());
                tvNum4.setText(monthBean.getEarlyTimes());
                tvNum5.setText(monthBean.getForgetTimes());
                tvNum6.setText(monthBean.getLeaveDays());
                dailyAdapter.setData(monthBean.getProjectAttendanceCardRecordDailyStatisticsModelList());
                dailyAdapter.notifyDataSetChanged();

                // Only a non-empty daily list switches the placeholder off; an empty one leaves
                // both views as they were.
                if (monthBean.getProjectAttendanceCardRecordDailyStatisticsModelList().size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
                // The shown month's figures are unknown, so the previous ones are cleared.
                tvNum2.setText("");
                tvNum3.setText("");
                tvNum4.setText("");
                tvNum5.setText("");
                tvNum6.setText("");
                recyclerview.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The Object parameter and throws clause let this method serve as the click callback given to
     * RxClickUtils.bindClicks in initListener.
     */
    private void showMonthPicker(Object o) throws Exception {
        AddressPickerUtils.showYearMonthPicker(this, true, new OnResultListener() {
            @Override
            public void onResult(String year, String month) {
                // Single-digit months get a leading zero, so month "3" with year Y gives the label
                // "Y-03". The date sent on reload is then read back from that label.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                tv_date_month.setText(year + "-" + month);
                date = tv_date_month.getText().toString();
                loadStatistics();
            }
        });
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::showMonthPicker, tv_date_month);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attence_month_info);
        // These four extras are the ones the monthly list fragment puts on the intent when one of
        // its rows is tapped.
        name = getIntent().getStringExtra("name");
        tvNum1.setText(name);
        date = getIntent().getStringExtra("date");
        projectId = getIntent().getStringExtra("projectId");
        userId = getIntent().getStringExtra("userId");
        tv_date_month.setText(date);
        // The adapter must exist before loadStatistics runs at the end of this method, since the
        // load callback fills it.
        dailyAdapter = new DailyStatisticsAdapter(this, new RecyclerItemDelegate<PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_month_attence_person;
            }

            @Override
            public int getType(PersonAttenceMonthBean.ProjectAttendanceCardRecordDailyStatisticsModelListBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(dailyAdapter);
        dailyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type "5" opens LeaveInfoActivity, any type other than "1" opens
                // WorkSignInfoActivity, and type "1" opens nothing.
                if (dailyAdapter.getItem(position).getType().equals("5")) {
                    ActivityUtils.startActivity(LeaveInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The person's name is written into the record itself before it is
                            // passed as the bean extra, so the record kept by the adapter carries
                            // that name from then on.
                            dailyAdapter.getItem(position).setNickname(name);
                            intent.putExtra("bean", dailyAdapter.getItem(position));
                            intent.putExtra("type", 2);
                        }
                    });
                } else if (!dailyAdapter.getItem(position).getType().equals("1")) {
                    ActivityUtils.startActivity(WorkSignInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("userId", dailyAdapter.getItem(position).getUserId());
                            intent.putExtra("name", name);
                            // Only the text before the first space of the create time is sent, so
                            // a value of the form "A B" sends "A".
                            intent.putExtra("date", dailyAdapter.getItem(position).getCreateTime().split(" ")[0].trim());
                        }
                    });
                }
            }
        });
        loadStatistics();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar and light status bar are set again on each resume, not only at
        // creation.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }
}
