/*
 * Sends a picked position to ApplyHeTongActivity.ItemHandler.onItemPicked together with the list
 * captured at construction.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyHeTongItemCallback implements Function1 {
   public final ApplyHeTongActivity.ItemHandler owner;
   public final List items;

   public ApplyHeTongItemCallback(ApplyHeTongActivity.ItemHandler owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The position must be an Integer; any other type fails the cast.
      this.owner.onItemPicked(this.items, (Integer)position);
      return null;
   }
}
