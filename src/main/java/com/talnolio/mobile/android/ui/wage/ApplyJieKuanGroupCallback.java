/*
 * Routes a picked position to ApplyJieKuanActivity's GroupItemHandler.onItemPicked, adding the
 * group index and both lists fixed at construction, so each group gets its own callback instance.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyJieKuanGroupCallback implements Function1 {
   public final ApplyJieKuanActivity.GroupHandler.GroupItemHandler owner;
   public final int index;
   public final List groupItems;
   public final List otherItems;

   public ApplyJieKuanGroupCallback(ApplyJieKuanActivity.GroupHandler.GroupItemHandler owner, int index, List groupItems, List otherItems) {
      this.owner = owner;
      this.index = index;
      this.groupItems = groupItems;
      this.otherItems = otherItems;
   }

   @Override
   public final Object invoke(Object position) {
      // The index and both lists stay the same for every call on this instance; only the position
      // changes.
      this.owner.onItemPicked(this.index, this.groupItems, this.otherItems, (Integer)position);
      return null;
   }
}
