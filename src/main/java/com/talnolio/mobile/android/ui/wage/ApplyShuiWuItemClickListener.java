/*
 * Adapts a one-argument Kotlin function into a RowSelector.onRowSelected call, forwarding a row
 * index and two lists fixed at construction plus the Integer the function receives.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyShuiWuItemClickListener implements Function1 {
    public final ApplyShuiWuActivity.ListSection.RowSelector owner;
    public final List firstList;
    public final int index;
    public final List secondList;

    public ApplyShuiWuItemClickListener(ApplyShuiWuActivity.ListSection.RowSelector owner, int index,
                                        List firstList, List secondList) {
        this.owner = owner;
        this.index = index;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an Integer fails the cast with ClassCastException, and the
        // function always returns null.
        this.owner.onRowSelected(this.index, this.firstList, this.secondList, (Integer) obj);
        return null;
    }
}
