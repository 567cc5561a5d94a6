/*
 * Sends a picked position to ApplyBankQuickActivity.ItemHandler.onItemPicked, together with the
 * list captured when this callback was created.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankQuickRemoveCallback implements Function1 {
   public final ApplyBankQuickActivity.ItemHandler owner;
   public final List items;

   public ApplyBankQuickRemoveCallback(ApplyBankQuickActivity.ItemHandler owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // Null is returned because the call yields no value.
      this.owner.onItemPicked(this.items, (Integer)position);
      return null;
   }
}
