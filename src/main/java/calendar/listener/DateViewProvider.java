/*
 * Supplies the PercentTextView array that shows a given DateBean inside a root view.
 */
package calendar.listener;

import android.view.View;

import com.talnolio.mobile.android.utils.PercentTextView;
import com.mobile.calendar.bean.DateBean;

public interface DateViewProvider {
    PercentTextView[] getTextViews(View root, DateBean dateBean);
}
