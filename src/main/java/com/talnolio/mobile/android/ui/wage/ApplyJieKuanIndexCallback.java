/*
 * Turns a function call carrying a position into ApplyJieKuanActivity.onFileRemoveRequest for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyJieKuanIndexCallback implements Function1 {
   public final ApplyJieKuanActivity owner;

   public ApplyJieKuanIndexCallback(ApplyJieKuanActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.onFileRemoveRequest((Integer)position);
      return null;
   }
}
