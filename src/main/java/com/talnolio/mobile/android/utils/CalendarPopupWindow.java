/*
 * Shows a one-month calendar in a popup with a dimmed background, and reports the day the user
 * taps. The arrow buttons change the year and month held in the shared currentDate array, and
 * showMonth then rebuilds the calendar for that month. Tapping a day in the shown month passes
 * year, month and day to dateSelectListener and closes the popup, so that listener is expected to
 * be set before the user taps. showAsDropDown sizes the popup to fill the screen below its anchor,
 * using statusBarHeight, which should be set first.
 */
package com.talnolio.mobile.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import calendar.listener.DateClickListener;

import com.talnolio.mobile.android.R;
import com.mobile.calendar.bean.DateBean;
import com.mobile.calendar.weiget.CalendarView;
import com.talnodor.martian.mvp.MartianActivity;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.utils.BarUtils;
import com.talnodor.martian.utils.DateUtils2;

public class CalendarPopupWindow extends BasePopupWindow {
    private Context context;
    private CalendarView calendarView;
    private TextView selectedDateText;
    private ImageView leftArrow, rightArrow;
    private TextView titleText;
    private String startDate, endDate;
    private FlowLayout flowLayout;
    TextView dateLabel;
    public DateSelectListener dateSelectListener;
    /**
     * Holds year, month and day in indexes 0, 1 and 2; the arrows change only the year and month,
     * so the day stays today's.
     */
    private int[] currentDate = DateUtils2.getCurrentDate();
    /**
     * Read only by showAsDropDown's height adjustment, and zero until setStatusBarHeight is
     * called.
     */
    private int statusBarHeight;

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    public CalendarPopupWindow(MartianActivity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_popwindow_date;
    }

    @Override
    protected void initViews() {
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setBackgroundAlpha(1f);
        calendarView = viewHolder.findView(R.id.calendar);
        selectedDateText = viewHolder.findView(R.id.choose_date);
        leftArrow = viewHolder.findView(R.id.image_left);
        rightArrow = viewHolder.findView(R.id.image_right);
        titleText = viewHolder.findView(R.id.title);
        // Read again here so each set of views starts from today's month, not from a month the
        // arrows left behind.
        currentDate = DateUtils2.getCurrentDate();
        selectedDateText.setText("当前选中的日期：" + currentDate[0] + "年" + currentDate[1] + "月" + currentDate[2] + "日");
        titleText.setText(currentDate[0] + "年" + currentDate[1] + "月");
        calendarView.setOnSingleChooseListener(new DateClickListener() {
            @Override
            // 日期点击回调
            public void onDateClick(View view, DateBean date) {
                titleText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                // Only days of the shown month count as a choice; a tap on a filler day from the
                // month before or after just updates the title.
                if (date.getType() == DateBean.TYPE_THIS_MONTH) {
                    selectedDateText.setText("当前选中的日期：" + date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2] + "日");
                    dateSelectListener.onDateSelected(date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                    dismiss();
                }
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // December rolls over to January of the next year; for example, year Y month 12
                // becomes year Y+1 month 1.
                if (currentDate[1] == 12) {
                    currentDate[0] = currentDate[0] + 1;
                    currentDate[1] = 1;
                } else {
                    currentDate[1] = currentDate[1] + 1;
                }
                showMonth(currentDate[0], currentDate[1], currentDate[0] + "." + currentDate[1] + ".1");
            }
        });
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the right arrow: January rolls back to December of the year before.
                if (currentDate[1] == 1) {
                    currentDate[0] = currentDate[0] - 1;
                    currentDate[1] = 12;
                } else {
                    currentDate[1] = currentDate[1] - 1;
                }
                showMonth(currentDate[0], currentDate[1], currentDate[0] + "." + currentDate[1] + ".1");
            }
        });
        // Builds the first view with the current month.
        showMonth(currentDate[0], currentDate[1], currentDate[0] + "." + currentDate[1] + ".1");

    }

    /**
     * Sets the start and end of the month range to the same month, so the calendar pages through
     * exactly one month, and this month is rebuilt on every arrow press.
     */
    private void showMonth(int year, int month, String disableStartTime) {
        calendarView.setMonthRange(year + "." + month, year + "." + month)
                .setDateRange("2020.5.1", "2100.1.1")
                .setInitMonth(year + "." + month)
                .build();
        titleText.setText(year + "年" + month + "月");
        // Compares against a fresh date rather than currentDate, because the arrows change that
        // field; today is highlighted only when the real current month is shown.
        if (year == DateUtils2.getCurrentDate()[0] && month == DateUtils2.getCurrentDate()[1]) {//表示显示当前月份
            calendarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    calendarView.showToday();
                }
            }, 1000);
        }
    }

    public void setDateSelectListener(DateSelectListener onItemClickListener) {
        this.dateSelectListener = onItemClickListener;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void showAsDropDown(View anchor) {
        int ph = anchor.getResources().getDisplayMetrics().heightPixels;
        // Before API 24 the height is not changed and the base class default is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int navigationHeight = BarUtils.getNavigationBarHeight(anchor.getContext());
            Log.e("tttt==", anchor.getResources().getDisplayMetrics().heightPixels + "==========" + navigationHeight);
            Context context = anchor.getContext();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            Point screenSize = new Point();
            display.getRealSize(realSize);
            display.getSize(screenSize);

            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Pixels from the bottom of the anchor's visible area to the bottom of the screen; for
            // example, 1920 minus 300 gives 1620.
            int finalHeight = (ph - rect.bottom);
            // Display height plus status bar equals the real height: the status bar is added back,
            // so 1620 plus 80 gives 1700 when 1920 plus 80 equals 2000.
            if ((ph + statusBarHeight) == realSize.y) {
                setHeight(finalHeight + statusBarHeight);
            } else if ((realSize.y - screenSize.y) < statusBarHeight) {
                setHeight(finalHeight + statusBarHeight / 2 - 40);
            } else {
                // Otherwise the navigation bar height is added and the status bar height is taken
                // off.
                setHeight(finalHeight + navigationHeight - statusBarHeight);
            }

        }
        // Shows the popup on every API level, with whatever height the steps above set.
        super.showAsDropDown(anchor);
    }

}
