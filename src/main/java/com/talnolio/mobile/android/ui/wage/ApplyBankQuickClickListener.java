/*
 * Adapts a Kotlin one-argument function to the activity: each call casts its argument to Integer,
 * passes it to onAttachmentRemoved, and returns null.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyBankQuickClickListener implements Function1 {
    public final ApplyBankQuickActivity activity;

    public ApplyBankQuickClickListener(ApplyBankQuickActivity applyBankQuickActivity) {
        this.activity = applyBankQuickActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.onAttachmentRemoved((Integer) obj);
        return null;
    }
}
