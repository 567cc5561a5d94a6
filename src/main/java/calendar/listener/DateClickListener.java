/*
 * Notified with the clicked view and its DateBean when a date is clicked.
 */
package calendar.listener;

import android.view.View;

import com.mobile.calendar.bean.DateBean;

public interface DateClickListener {
    void onDateClick(View view, DateBean dateBean);
}
