/*
 * Routes a picked position to ApplyHeTongActivity's GroupItemHandler.onItemPicked, adding the
 * group index and both lists fixed at construction, so one handler can tell the groups apart.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyHeTongGroupCallback implements Function1 {
   public final ApplyHeTongActivity.GroupHandler.GroupItemHandler owner;
   public final int index;
   public final List groupItems;
   public final List otherItems;

   public ApplyHeTongGroupCallback(ApplyHeTongActivity.GroupHandler.GroupItemHandler owner, int index, List groupItems, List otherItems) {
      this.owner = owner;
      this.index = index;
      this.groupItems = groupItems;
      this.otherItems = otherItems;
   }

   @Override
   public final Object invoke(Object position) {
      // Only the position comes from the caller; the index and both lists are always the stored
      // fields.
      this.owner.onItemPicked(this.index, this.groupItems, this.otherItems, (Integer)position);
      return null;
   }
}
