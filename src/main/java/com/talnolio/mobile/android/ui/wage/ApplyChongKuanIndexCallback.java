/*
 * Turns a function call carrying a position into ApplyChongKuanActivity.removeFileAt for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyChongKuanIndexCallback implements Function1 {
   public final ApplyChongKuanActivity owner;

   public ApplyChongKuanIndexCallback(ApplyChongKuanActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.removeFileAt((Integer)position);
      return null;
   }
}
