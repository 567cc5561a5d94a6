/*
 * Binds six fields of the date fragment to views under the given root and nulls them all on
 * unbind. Each lookup is required and type-checked, so a missing view or a view of the wrong type
 * throws an exception naming the field.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.mobile.calendar.weiget.CalendarView;

public class WorkDateFragment_ViewBinding implements Unbinder {
    private WorkDateFragment target;

    @UiThread
    public WorkDateFragment_ViewBinding(WorkDateFragment target, View source) {
        this.target = target;

        target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
        target.chooseDate = Utils.findRequiredViewAsType(source, R.id.choose_date, "field 'chooseDate'", TextView.class);
        target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDateFragment target = this.target;
        // Binding is single-use: a second unbind throws, and the target is cleared before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageLeft = null;
        target.title = null;
        target.imageRight = null;
        target.calendarView = null;
        target.chooseDate = null;
        target.tv_leave = null;
    }
}
