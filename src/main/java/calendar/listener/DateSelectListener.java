package calendar.listener;

import android.view.View;

import com.mobile.calendar.bean.DateBean;

/**
 * Also gets the clickable flag, so dates that cannot be clicked still reach the listener.
 */
public interface DateSelectListener {
    /**
     * @param view        当前日期的View
     * @param dateBean    当前日期的 dateBean
     * @param isClickable 是否可点击
     */
    void onDateSelected(View view, DateBean dateBean, boolean isClickable);
}
