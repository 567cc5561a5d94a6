/*
 * Turns a function call carrying a position into ApplyBaoXiaoActivity.onAttachmentRemoved for that
 * position, with no list captured.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

public final class ApplyBaoXiaoIndexCallback implements Function1 {
   public final ApplyBaoXiaoActivity owner;

   public ApplyBaoXiaoIndexCallback(ApplyBaoXiaoActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      // A non-Integer argument fails the cast with ClassCastException.
      this.owner.onAttachmentRemoved((Integer)position);
      return null;
   }
}
