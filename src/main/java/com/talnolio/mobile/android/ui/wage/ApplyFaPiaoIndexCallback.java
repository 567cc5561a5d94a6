/*
 * Turns a function call carrying a position into ApplyFaPiaoActivity.onFileRemoved for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyFaPiaoIndexCallback implements Function1 {
   public final ApplyFaPiaoActivity owner;

   public ApplyFaPiaoIndexCallback(ApplyFaPiaoActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // Returns null because the call yields no value.
      this.owner.onFileRemoved((Integer)position);
      return null;
   }
}
