/*
 * Adapts a one-argument Kotlin function into an OptionSelector.onSelected call, passing the list
 * captured at construction along with the chosen position.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyShuiWuClickListener implements Function1 {
    public final ApplyShuiWuActivity.OptionSelector owner;
    public final List items;

    public ApplyShuiWuClickListener(ApplyShuiWuActivity.OptionSelector owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer, or the cast throws; the function always returns null.
        this.owner.onSelected(this.items, (Integer) obj);
        return null;
    }
}
