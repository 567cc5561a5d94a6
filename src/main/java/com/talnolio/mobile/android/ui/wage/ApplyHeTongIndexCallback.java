/*
 * Holds only the activity reference. Each invoke call casts its argument to Integer, which throws
 * ClassCastException for any other type, and returns null once the activity has handled it.
 */
package com.talnolio.mobile.android.ui.wage;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a position to ApplyHeTongActivity.onFileRemoved.
 */
public final class ApplyHeTongIndexCallback implements Function1 {
   public final ApplyHeTongActivity owner;

   public ApplyHeTongIndexCallback(ApplyHeTongActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object position) {
      this.owner.onFileRemoved((Integer)position);
      return null;
   }
}
