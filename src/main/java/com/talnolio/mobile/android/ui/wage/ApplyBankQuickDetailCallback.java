/*
 * Sends a picked position to ApplyBankQuickActivity.onPaymentChannelPicked together with the list
 * captured when this callback was built.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankQuickDetailCallback implements Function1 {
   public final ApplyBankQuickActivity owner;
   public final List items;

   public ApplyBankQuickDetailCallback(ApplyBankQuickActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast.
      this.owner.onPaymentChannelPicked(this.items, (Integer)position);
      return null;
   }
}
