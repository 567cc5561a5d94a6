/*
 * Turns a function call carrying a position into HourlyWorkerApplyActivity.removeAttachment for
 * that position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class HourlyWorkerIndexCallback implements Function1 {
   public final HourlyWorkerApplyActivity owner;

   public HourlyWorkerIndexCallback(HourlyWorkerApplyActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.removeAttachment((Integer)position);
      return null;
   }
}
