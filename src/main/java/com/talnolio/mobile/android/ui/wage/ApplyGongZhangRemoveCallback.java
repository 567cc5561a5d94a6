/*
 * Hands a picked position and the captured list to ApplyGongZhangActivity.onBorrowSelected.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyGongZhangRemoveCallback implements Function1 {
   public final ApplyGongZhangActivity owner;
   public final List items;

   public ApplyGongZhangRemoveCallback(ApplyGongZhangActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast before the activity is
      // reached.
      this.owner.onBorrowSelected(this.items, (Integer)position);
      return null;
   }
}
