/*
 * Sends a picked position to ApplyBankQuickActivity.onPaymentMethodPicked together with the list
 * held since construction.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankQuickSaveCallback implements Function1 {
   public final ApplyBankQuickActivity owner;
   public final List items;

   public ApplyBankQuickSaveCallback(ApplyBankQuickActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast.
      this.owner.onPaymentMethodPicked(this.items, (Integer)position);
      return null;
   }
}
