/*
 * Sends a picked position, cast to Integer, to ApplyBankActivity.ItemHandler.onItemPicked together
 * with the list captured at construction.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankItemCallback implements Function1 {
   public final ApplyBankActivity.ItemHandler owner;
   public final List items;

   public ApplyBankItemCallback(ApplyBankActivity.ItemHandler owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The null return carries no result back to the invoker.
      this.owner.onItemPicked(this.items, (Integer)position);
      return null;
   }
}
