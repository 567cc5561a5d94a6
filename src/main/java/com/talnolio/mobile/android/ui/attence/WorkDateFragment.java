/*
 * Shows one month of attendance states on a calendar. cDate holds the shown year and month. The
 * arrow buttons shift it, rolling the year over when needed, and reload the month from the server.
 * Each reply is turned into "year.month.day" keys without leading zeros, and changeMonth rebuilds
 * the calendar with those marks. Tapping a date opens the day-detail screen with a zero-padded
 * date extra.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import calendar.listener.IntArrayListener;
import calendar.listener.DateClickListener;
import com.talnodor.martian.utils.DateUtils2;
import app.config.annotation.AutoRegister;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.CanlendarStateBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.mobile.calendar.bean.DateBean;
import com.mobile.calendar.weiget.CalendarView;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
public class WorkDateFragment extends BaseFragment {

    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.choose_date)
    TextView chooseDate;
    @BindView(R.id.tv_leave)
    TextView tv_leave;


    /**
     * Index 0 is the year, 1 the month (1 to 12) and 2 the day. The arrow buttons change only the
     * year and month.
     */
    private int[] cDate = DateUtils2.getCurrentDate();

    private TaskInfoBean infoBean;

    /**
     * Cleared and refilled on each server reply, then handed to the calendar as its mark map.
     */
    HashMap<String, String> canlendarMap = new LinkedHashMap<>();

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_work_date;
    }

    @Override
    protected void initData() {

    }

    /**
     * The month range starts and ends on the same month, so the calendar shows only that month.
     * When it is the current month, today is highlighted after one second, provided the fragment
     * is still attached and the view is still bound.
     */
    private void changeMonth(int year, int month, String disableStartTime, HashMap<String, String> dataMap) {
        calendarView.setMarkMap(dataMap)
                .setMonthRange(year + "." + month, year + "." + month)
                .setDateRange("2020.5.1", "2100.1.1")
                .setInitMonth(year + "." + month)
                .build();
        title.setText(year + "年" + month + "月");
        if (year == DateUtils2.getCurrentDate()[0] && month == DateUtils2.getCurrentDate()[1]) {
            calendarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && calendarView != null) {
                        calendarView.showToday();
                    }
                }
            }, 1000);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Basebean basebean) {
        // Only events with code 100 change infoBean, which this screen sets only once a task is loaded.
        if (basebean.getCode() == 100 && infoBean != null) {
            infoBean.setIsAnswer(1);
        }
    }

    private void getCanlendarList() {
        showLoading();
        // The month is sent without zero padding, for example "2024-3".
        AttendanceApiClient.loadCalendarState(cDate[0] + "-" + cDate[1], new HttpCallback<List<CanlendarStateBean>>() {
            @Override
            public void onNext(List<CanlendarStateBean> canlendarStateBeans) {
                dialogDismiss();
                canlendarMap.clear();
                for (int i = 0; i < canlendarStateBeans.size(); i++) {
                    // Splits createTime on "-" and parses each part, which drops leading zeros.
                    // For example, "2024-03-05" becomes "2024.3.5", the key format the calendar
                    // marks use.
                    String s = Integer.valueOf(canlendarStateBeans.get(i).getCreateTime().split("-")[0].trim()) + "." + Integer.valueOf(canlendarStateBeans.get(i).getCreateTime().split("-")[1].trim()) + "." + Integer.valueOf(canlendarStateBeans.get(i).getCreateTime().split("-")[2].trim());
                    canlendarMap.put(s, canlendarStateBeans.get(i).getStateName());
                }
                changeMonth(cDate[0], cDate[1], cDate[0] + "." + cDate[1] + ".1", canlendarMap);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });

    }


    /**
     * Returns a fixed map that marks days 1, 2, 6 and 7 of the given month, using the same key
     * format.
     */
    private HashMap<String, String> getDataMap(int year, int month) {
        HashMap h = new HashMap<>();
        h.put(year + "." + month + ".1", "休");
        h.put(year + "." + month + ".7", "漏卡");
        h.put(year + "." + month + ".2", "请假");
        h.put(year + "." + month + ".6", "休");
        return h;
    }

    @Override
    protected void initViewsAndEvents() {
        chooseDate = (TextView) getView().findViewById(R.id.choose_date);
        getCanlendarList();

        // Draws the calendar at once with no marks. getCanlendarList redraws it with marks when
        // the reply arrives.
        changeMonth(cDate[0], cDate[1], cDate[0] + "." + cDate[1] + ".1", new HashMap<>());
        String month = cDate[1] > 9 ? cDate[1] + "" : "0" + cDate[1];
        String day = cDate[2] > 9 ? cDate[2] + "" : "0" + cDate[2];
        chooseDate.setText("当前选中的日期：" + cDate[0] + "年" + cDate[1] + "月" + cDate[2] + "日");
        calendarView.setOnPagerChangeListener(new IntArrayListener() {
            @Override
            public void onIndexesChanged(int[] indexes) {

            }
        });
        calendarView.setOnSingleChooseListener(new DateClickListener() {
            @Override
            public void onDateClick(View v, final DateBean date) {
                title.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                // The extra is zero-padded and ends with a space. For example, 2024, 3, 5 becomes
                // "2024-03-05 ".
                ActivityUtils.startActivity(DayWorkInfoActivity.class, intent -> {
                    String startMonth = date.getSolar()[1] > 9 ? date.getSolar()[1] + "" : "0" + date.getSolar()[1];
                    String startDay = date.getSolar()[2] > 9 ? date.getSolar()[2] + "" : "0" + date.getSolar()[2];
                    intent.putExtra("date", date.getSolar()[0] + "-" + startMonth + "-" + startDay + " ");
                });
            }
        });

        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from January moves to December of the previous year. The next button
                // mirrors this from December to January.
                if (cDate[1] == 1) {
                    cDate[0] = cDate[0] - 1;
                    cDate[1] = 12;
                } else {
                    cDate[1] = cDate[1] - 1;
                }
                getCanlendarList();
            }
        });
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cDate[1] == 12) {
                    cDate[0] = cDate[0] + 1;
                    cDate[1] = 1;
                } else {
                    cDate[1] = cDate[1] + 1;
                }

                getCanlendarList();

            }
        });

        tv_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(WorkLeaveActivity.class);
            }
        });

        // Highlights today after 2.5 seconds without checking which month is shown, guarded by the
        // same attachment check.
        calendarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && calendarView != null) {
                    calendarView.showToday();
                }
            }
        }, 2500);
    }


    /**
     * Pages the calendar itself and leaves cDate and the marks as they are.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
