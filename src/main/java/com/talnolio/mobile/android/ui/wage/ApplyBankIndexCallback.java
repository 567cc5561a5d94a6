/*
 * Turns a function call that carries a position into ApplyBankActivity.onFileDeleted for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyBankIndexCallback implements Function1 {
   public final ApplyBankActivity owner;

   public ApplyBankIndexCallback(ApplyBankActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // Returning null gives the invoker no result.
      this.owner.onFileDeleted((Integer)position);
      return null;
   }
}
