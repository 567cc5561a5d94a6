/*
 * Adapts a one-argument Kotlin function call to ApplyBankActivity.onChannelSelected, sending the
 * captured list along with the position.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankDetailCallback implements Function1 {
   public final ApplyBankActivity owner;
   public final List items;

   public ApplyBankDetailCallback(ApplyBankActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The argument must be an Integer, or the cast throws ClassCastException.
      this.owner.onChannelSelected(this.items, (Integer)position);
      return null;
   }
}
