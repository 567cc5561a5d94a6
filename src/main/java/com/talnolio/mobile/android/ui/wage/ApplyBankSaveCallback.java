/*
 * Hands a picked position and the captured list to ApplyBankActivity.onInvoiceSelected.
 */
package com.talnolio.mobile.android.ui.wage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ApplyBankSaveCallback implements Function1 {
   public final ApplyBankActivity owner;
   public final List items;

   public ApplyBankSaveCallback(ApplyBankActivity owner, List items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke(Object position) {
      // The null return gives the invoker no result to use.
      this.owner.onInvoiceSelected(this.items, (Integer)position);
      return null;
   }
}
