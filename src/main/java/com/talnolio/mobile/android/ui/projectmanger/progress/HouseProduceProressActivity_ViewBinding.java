/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor binds against the window's decor view, and the two-argument one looks
 * up each id under source and assigns the matching field. unbind nulls the same fields and may run
 * only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseProduceProressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private HouseProduceProressActivity target;

  @UiThread
  public HouseProduceProressActivity_ViewBinding(HouseProduceProressActivity target) {
    // Uses the whole window as the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseProduceProressActivity_ViewBinding(HouseProduceProressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so the layout must contain all ten ids.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.search_post = Utils.findRequiredViewAsType(source, R.id.search_post, "field 'search_post'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.layout_pop = Utils.findRequiredViewAsType(source, R.id.layout_pop, "field 'layout_pop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HouseProduceProressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed while the activity object lives on.
    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
    target.image_back = null;
    target.search_post = null;
    target.tvDate = null;
    target.tv_house_name = null;
    target.layout_pop = null;
    target.viewpager = null;
    target.magic_indicator = null;
  }
}
