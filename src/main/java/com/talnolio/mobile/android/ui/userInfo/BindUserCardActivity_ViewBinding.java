/*
 * Wires the activity's @BindView fields to their views. The constructor looks up each id in the
 * given source view, which defaults to the window's decor view, and assigns it to the matching
 * field of the target. unbind nulls those fields and the target, and a second call throws.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class BindUserCardActivity_ViewBinding implements Unbinder {
  private BindUserCardActivity target;

  @UiThread
  public BindUserCardActivity_ViewBinding(BindUserCardActivity target) {
    // The views are looked up under the decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserCardActivity_ViewBinding(BindUserCardActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", EditText.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvCard1 = Utils.findRequiredViewAsType(source, R.id.tv_card1, "field 'tvCard1'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.image_back1 = Utils.findRequiredViewAsType(source, R.id.image_back1, "field 'image_back1'", ImageView.class);
    target.layoutSucess = Utils.findRequiredViewAsType(source, R.id.layout_sucess, "field 'layoutSucess'", LinearLayout.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserCardActivity target = this.target;
    // The target is cleared before the fields are, so a repeated unbind is detected by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvName = null;
    target.tvCard = null;
    target.tvName1 = null;
    target.tvCard1 = null;
    target.imageHead = null;
    target.imageBack = null;
    target.tvSubmit = null;
    target.image_back1 = null;
    target.layoutSucess = null;
    target.layoutCard = null;
  }
}
