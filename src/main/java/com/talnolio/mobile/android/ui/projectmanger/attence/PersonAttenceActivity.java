/*
 * Attendance statistics screen with a two-page ViewPager: a day fragment at index 0 and a month
 * fragment at index 1. Each fragment receives a "date" string and a project "id" in its arguments.
 * tvDate holds the selected day as yyyy-MM-dd and tvDateMonth holds the month as yyyy-MM. The
 * calendar and month pickers rewrite these labels and push the new value into the matching
 * fragment. Tapping the title loads the project list, and picking a project replaces projectId and
 * refreshes both fragments. Page changes swap the tab styling and show the date selector for the
 * current page, either layout_pop or layoutMonth.
 */
package com.talnolio.mobile.android.ui.projectmanger.attence;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.main.homepager.HomePagerAdapter;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.CalendarPopupWindow;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(titleText = "考勤统计",
        backgroundColor = R.color.white,
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class PersonAttenceActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_leave_check)
    ImageView image_leave_check;
    @BindView(R.id.viewPager)
    ViewPager viewpager;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.layout_head)
    RelativeLayout layout_head;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;

    @BindView(R.id.layout_search)
    RelativeLayout layout_search;
    @BindView(R.id.layout_pop)
    RelativeLayout layout_pop;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private AttenceDayFragment dayFragment;
    private AttenceMonthFragment monthFragment;
    private AttenceEventListener eventListener;

    /**
     * Read once when the activity is constructed. Index 0 is used as the year, 1 as the month and
     * 2 as the day.
     */
    private int[] dateParts = DateUtils2.getCurrentDate();
    /**
     * Kept as a String. openCheckLeave parses it back with Integer.valueOf, so it must stay
     * numeric.
     */
    private String projectId;
    private String projectName;

    /**
     * Year, month and day as display strings, with the month and day zero-padded to two digits.
     */
    private String year;
    private String month;
    private String day;
    @BindView(R.id.image_leave_check_do)
    ImageView image_leave_check_do;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_person_attence);

        year = dateParts[0] + "";
        // Pads single-digit values: 7 becomes "07", while 12 stays "12".
        month = dateParts[1] > 9 ? dateParts[1] + "" : "0" + dateParts[1];
        day = dateParts[2] > 9 ? dateParts[2] + "" : "0" + dateParts[2];

        tvDate.setText(year + "-" + month + "-" + day);

        tvDateMonth.setText(year + "-" + month);

        // The int extra defaults to 0 when absent and is stored as text, so an id of 15 becomes
        // "15".
        projectId = getIntent().getIntExtra("id", 0) + "";
        projectName = getIntent().getStringExtra("name");

        tv_title.setText(projectName);

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Fetches the project list on every tap, with the loading dialog covering the
                // request.
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                        List<BaseConstantBean> list = new ArrayList();
                        for (int i = 0; i < totalProjectIdBeans.size(); i++) {
                            // Wraps each project as a key/value pair: key is the id, value is the
                            // name. String concatenation turns a null name into "null".
                            BaseConstantBean bean = new TpKeyBean();
                            bean.setKey(totalProjectIdBeans.get(i).getProjectId() + "");
                            bean.setValue(totalProjectIdBeans.get(i).getProjectName() + "");

                            list.add(bean);
                        }
                        // The loading dialog is closed before the picker opens so the two do not
                        // overlap.
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(PersonAttenceActivity.this, list, PersonAttenceActivity.this.getWindow().getDecorView(), new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String itemKey, String itemValue) {
                                tv_title.setText(itemValue);
                                // The chosen key replaces projectId, which later openCheckLeave
                                // calls also use.
                                projectId = itemKey;

                                // Rebuilds each fragment's arguments with the new id and the
                                // currently shown date, then passes the date through the
                                // fragment's own setter.
                                Bundle dayDate = new Bundle();
                                dayDate.putString("date", tvDate.getText().toString());
                                dayDate.putString("id", projectId + "");
                                if (dayFragment != null) {
                                    dayFragment.setArguments(dayDate);
                                    dayFragment.setdate(tvDate.getText().toString());
                                }

                                Bundle monthDate = new Bundle();
                                monthDate.putString("date", tvDateMonth.getText().toString());
                                monthDate.putString("id", projectId + "");
                                if (monthFragment != null) {
                                    monthFragment.setArguments(monthDate);
                                    monthFragment.setDate(tvDateMonth.getText().toString());
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
            }
        });


        // The fragments are created after the title listener is installed. That listener only runs
        // on a later tap, by which time both fragments exist.
        dayFragment = new AttenceDayFragment();
        Bundle dayDate = new Bundle();
        dayDate.putString("date", tvDate.getText().toString());
        dayDate.putString("id", projectId);
        dayFragment.setArguments(dayDate);

        monthFragment = new AttenceMonthFragment();
        Bundle monthDate = new Bundle();
        monthDate.putString("date", tvDateMonth.getText().toString());
        monthDate.putString("id", projectId);
        monthFragment.setArguments(monthDate);


        // Page order matters: showDayPage, showMonthPage and onPageSelected all assume day is at
        // index 0 and month at index 1.
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        adapter.addPage(dayFragment, "dayFragment");
        adapter.addPage(monthFragment, "monthFragment");

        viewpager.setAdapter(adapter);

        tvDay.setOnClickListener(this::showDayPage);
        tvMonth.setOnClickListener(this::showMonthPage);

        // The initial selector visibility matches page 0, because onPageSelected is not called for
        // the first page.
        layout_pop.setVisibility(View.VISIBLE);
        layoutMonth.setVisibility(View.GONE);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the day tab and shows the day selector. Any other position
                // highlights the month tab and shows the month selector.
                if (position == 0) {
                    tvDay.setBackgroundResource(R.drawable.shape_job_manger_left_yes);
                    tvMonth.setBackgroundResource(R.drawable.shape_job_manger_right_no);

                    tvDay.setTextColor(ColorUtils.getColor(R.color.white));
                    tvMonth.setTextColor(ColorUtils.getColor(R.color.color007dd5));

                    layout_pop.setVisibility(View.VISIBLE);
                    layoutMonth.setVisibility(View.GONE);
                } else {
                    tvDay.setBackgroundResource(R.drawable.shape_job_manger_left_no);
                    tvMonth.setBackgroundResource(R.drawable.shape_job_manger_right_yes);

                    tvDay.setTextColor(ColorUtils.getColor(R.color.color007dd5));
                    tvMonth.setTextColor(ColorUtils.getColor(R.color.white));

                    layout_pop.setVisibility(View.GONE);
                    layoutMonth.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the navigation bar setup to layout_search rather than to a NavigationBar view.
        NavigationBarUtils.initNavigationBar(this, layout_search);
        StatusBarUtils.setLightMode(this, true);
    }


    /**
     * The body is empty and does not call super, so this two-argument variant saves nothing. The
     * one-argument onSaveInstanceState is not overridden here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    }

    /**
     * Sets the bounds to the drawable's minimum size, which setCompoundDrawables needs before it
     * can draw.
     */
    private Drawable loadDrawable(int resId) {
        Drawable drawable = ColorUtils.getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Opens CheckLeaveActivity with request code 100 and passes projectId as an Integer. A
     * non-numeric projectId would make Integer.valueOf throw.
     */
    private void openCheckLeave(Object o) throws Exception {
        ActivityUtils.startActivityForResult(this, CheckLeaveActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", Integer.valueOf(projectId));
            }
        });

    }

    /**
     * The parameter receives the click event and is ignored.
     */
    private void closeActivity(Object o) throws Exception {
        finish();
    }

    /**
     * Opens the calendar just below layout_head, offset by the status bar height. A selected date
     * rewrites the year, month and day fields and tvDate, then forwards the new date to the day
     * fragment. tvDateMonth is left unchanged.
     */
    private void showDatePicker(Object o) throws Exception {
        CalendarPopupWindow popupWindow = new CalendarPopupWindow(PersonAttenceActivity.this);
        popupWindow.setStatusBarHeight(NavigationBarUtils.getStatusBarHeight(this));
        popupWindow.showAsDropDown(layout_head);
        popupWindow.setDateSelectListener(new CalendarPopupWindow.DateSelectListener() {
            @Override
            public void onDateSelected(int year1, int month1, int day1) {
                year = year1 + "";
                month = month1 > 9 ? month1 + "" : "0" + month1;
                day = day1 > 9 ? day1 + "" : "0" + day1;

                tvDate.setText(year + "-" + month + "-" + day);
                if (dayFragment != null)
                    dayFragment.setdate(tvDate.getText().toString());
            }
        });

    }

    /**
     * The listener's year and month parameters shadow the fields, so the fields stay unchanged and
     * only tvDateMonth and the month fragment are updated.
     */
    private void showMonthPicker(Object o) throws Exception {
        AddressPickerUtils.showYearMonthPicker(PersonAttenceActivity.this, true,
                new OnResultListener() {
                    @Override
                    public void onResult(String year, String month) {
                        // Pads a single-digit month: year "2023" with month "3" gives "2023-03".
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        tvDateMonth.setText(year + "-" + month);
                        monthFragment.setDate(tvDateMonth.getText().toString());
                    }
                });
    }


    /**
     * Serves as a View.OnClickListener through a method reference, and switching pages fires
     * onPageSelected.
     */
    private void showDayPage(View view) {
        viewpager.setCurrentItem(0);
    }

    private void showMonthPage(View v) {
        viewpager.setCurrentItem(1);
    }

    @Override
    protected void initListener() {
        // Connects each view's clicks to its handler: image_leave_check opens the leave check,
        // image_back closes the screen, layout_pop opens the day picker and layoutMonth opens the
        // month picker.
        RxClickUtils.bindClicks(this::openCheckLeave, image_leave_check);
        RxClickUtils.bindClicks(this::closeActivity, image_back);
        RxClickUtils.bindClicks(this::showDatePicker, layout_pop);
        RxClickUtils.bindClicks(this::showMonthPicker, layoutMonth);
    }

}
