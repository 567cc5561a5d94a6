/*
 * Hands a picked position and the captured list to ApplyBankActivity.onPayTypeSelected.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankRemoveCallback implements Function1 {
   public final ApplyBankActivity owner;
   public final List items;

   public ApplyBankRemoveCallback(ApplyBankActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument throws ClassCastException here, before the activity is reached.
      this.owner.onPayTypeSelected(this.items, (Integer)position);
      return null;
   }
}
