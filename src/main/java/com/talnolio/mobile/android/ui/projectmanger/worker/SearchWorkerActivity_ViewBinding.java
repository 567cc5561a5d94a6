/*
 * Binds the seven view fields of SearchWorkerActivity to views in a layout through ButterKnife,
 * and clears them again. The constructor looks up each view by resource id and casts it to the
 * field's declared type; unbind sets the same fields back to null and works once per binding.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class SearchWorkerActivity_ViewBinding implements Unbinder {
  private SearchWorkerActivity target;

  @UiThread
  public SearchWorkerActivity_ViewBinding(SearchWorkerActivity target) {
    // Uses the window's decor view as the root of every lookup, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWorkerActivity_ViewBinding(SearchWorkerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name only feeds that error message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    SearchWorkerActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
    target.recyclerview = null;
    target.image_back = null;
    target.search_post = null;
    target.layoutEmpty = null;
  }
}
