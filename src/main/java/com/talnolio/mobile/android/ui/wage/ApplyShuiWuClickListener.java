package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that passes the chosen index, together with the option list fixed at
 * construction, to the selector.
 */
public final class ApplyShuiWuClickListener implements Function1 {
    public final ApplyShuiWuActivity.OptionSelector activity;
    public final List items;

    public ApplyShuiWuClickListener(ApplyShuiWuActivity.OptionSelector activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // The list is the one captured when the listener was built, not whatever the selector
        // holds when clicked.
        this.activity.onSelected(this.items, (Integer) obj);
        return null;
    }
}
