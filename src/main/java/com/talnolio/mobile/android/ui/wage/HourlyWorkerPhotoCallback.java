/*
 * Sends a picked position to HourlyWorkerApplyActivity.PhotoItemHandler.onItemPicked together with
 * the list captured when this callback was built.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HourlyWorkerPhotoCallback implements Function1 {
   public final HourlyWorkerApplyActivity.PhotoItemHandler owner;
   public final List items;

   public HourlyWorkerPhotoCallback(HourlyWorkerApplyActivity.PhotoItemHandler owner, List items) {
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
