/*
 * Butter Knife binding for PdfContractActivity: the constructor assigns the navigation bar and PDF
 * view fields from a root view, and unbind clears them. A second unbind throws.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.joanzapata.pdfview.PDFView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class PdfContractActivity_ViewBinding implements Unbinder {
  private PdfContractActivity target;

  @UiThread
  public PdfContractActivity_ViewBinding(PdfContractActivity target) {
    // The decor view is the root, so this needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfContractActivity_ViewBinding(PdfContractActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // Throws if the layout lacks R.id.pdf or that view is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfContractActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.pdfView = null;
  }
}
