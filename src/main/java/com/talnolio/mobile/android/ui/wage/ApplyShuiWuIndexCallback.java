/*
 * Turns a function call carrying a position into ApplyShuiWuActivity.removeFile for that position,
 * with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyShuiWuIndexCallback implements Function1 {
   public final ApplyShuiWuActivity owner;

   public ApplyShuiWuIndexCallback(ApplyShuiWuActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast.
      this.owner.removeFile((Integer)position);
      return null;
   }
}
