/*
 * Passes a picked position, together with the fixed group index, to
 * ApplyChongKuanActivity.GroupHandler.onItemPicked; unlike the other group callbacks, it captures
 * no lists.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyChongKuanGroupCallback implements Function1 {
   public final ApplyChongKuanActivity.GroupHandler owner;
   public final int index;

   public ApplyChongKuanGroupCallback(ApplyChongKuanActivity.GroupHandler owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object invoke(Object position) {
      // The index is set once per instance, so each group needs its own callback.
      this.owner.onItemPicked(this.index, (Integer)position);
      return null;
   }
}
