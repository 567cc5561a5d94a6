/*
 * Binds the six annotated view fields of CompanyContractActivity to views found by id and clears
 * them again later. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set when it runs. Each lookup is required and names its field in
 * the failure message. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompanyContractActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CompanyContractActivity target;

  @UiThread
  public CompanyContractActivity_ViewBinding(CompanyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyContractActivity_ViewBinding(CompanyContractActivity target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.layout_content = null;
    target.image_back = null;
    target.viewpager = null;
    target.layout_title = null;
    target.tv_project_name = null;
  }
}
