/*
 * Sends a picked position to ApplyJieKuanActivity.ItemHandler.onItemPicked together with the list
 * captured when this callback was built.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyJieKuanItemCallback implements Function1 {
   public final ApplyJieKuanActivity.ItemHandler owner;
   public final List items;

   public ApplyJieKuanItemCallback(ApplyJieKuanActivity.ItemHandler owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // Returns null because the call produces no value for the invoker.
      this.owner.onItemPicked(this.items, (Integer)position);
      return null;
   }
}
