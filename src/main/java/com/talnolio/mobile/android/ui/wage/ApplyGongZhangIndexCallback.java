/*
 * Turns a function call carrying a position into ApplyGongZhangActivity.onFileRemoved for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyGongZhangIndexCallback implements Function1 {
   public final ApplyGongZhangActivity owner;

   public ApplyGongZhangIndexCallback(ApplyGongZhangActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.onFileRemoved((Integer)position);
      return null;
   }
}
