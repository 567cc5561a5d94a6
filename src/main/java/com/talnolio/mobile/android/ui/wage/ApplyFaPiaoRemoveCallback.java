/*
 * Hands a picked position and the captured list to ApplyFaPiaoActivity.onTypePicked.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyFaPiaoRemoveCallback implements Function1 {
   public final ApplyFaPiaoActivity owner;
   public final List items;

   public ApplyFaPiaoRemoveCallback(ApplyFaPiaoActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast before the activity is
      // called.
      this.owner.onTypePicked(this.items, (Integer)position);
      return null;
   }
}
