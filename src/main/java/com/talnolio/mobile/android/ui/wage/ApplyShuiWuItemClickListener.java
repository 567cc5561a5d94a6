package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Row-level selection callback that captures the row position and both lists when it is created,
 * so each row gets its own listener.
 */
public final class ApplyShuiWuItemClickListener implements Function1 {
    public final ApplyShuiWuActivity.ListSection.RowSelector activity;
    public final List firstList;
    public final int position;
    public final List secondList;

    public ApplyShuiWuItemClickListener(ApplyShuiWuActivity.ListSection.RowSelector activity, int position,
                                        List firstList, List secondList) {
        this.activity = activity;
        this.position = position;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the chosen index arrives at call time; position and both lists are the captured
        // values, and a non-Integer argument throws ClassCastException.
        this.activity.onRowSelected(this.position, this.firstList, this.secondList, (Integer) obj);
        return null;
    }
}
