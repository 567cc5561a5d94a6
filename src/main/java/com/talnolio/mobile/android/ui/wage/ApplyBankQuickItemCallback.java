/*
 * Sends a picked position to ApplyBankQuickActivity.onInvoiceTypePicked, paired with the list
 * stored at construction.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankQuickItemCallback implements Function1 {
   public final ApplyBankQuickActivity owner;
   public final List items;

   public ApplyBankQuickItemCallback(ApplyBankQuickActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.onInvoiceTypePicked(this.items, (Integer)position);
      return null;
   }
}
