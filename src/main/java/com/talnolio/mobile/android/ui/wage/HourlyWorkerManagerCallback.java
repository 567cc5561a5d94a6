/*
 * Sends a picked position to HourlyWorkerApplyActivity.ManagerItemHandler.onItemPicked together
 * with the list stored when this callback was constructed.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HourlyWorkerManagerCallback implements Function1 {
   public final HourlyWorkerApplyActivity.ManagerItemHandler owner;
   public final List items;

   public HourlyWorkerManagerCallback(HourlyWorkerApplyActivity.ManagerItemHandler owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast before the handler is
      // reached.
      this.owner.onItemPicked(this.items, (Integer)position);
      return null;
   }
}
