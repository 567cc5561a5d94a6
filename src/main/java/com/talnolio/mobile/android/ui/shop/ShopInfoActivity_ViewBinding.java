/*
 * Connects each @BindView field of ShopInfoActivity, including the ScrollView that holds the
 * content, to the view with the matching id. unbind sets all ten fields back to null. The fields
 * are valid only between construction and unbind.
 */
package com.talnolio.mobile.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity being bound. It is null after unbind, which is how a repeated unbind
   * is caught.
   */
  private ShopInfoActivity target;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Views are looked up from the window's decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or has an incompatible view class. The quoted field
    // name only labels that failure.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageShop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'imageShop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imageShop1 = Utils.findRequiredViewAsType(source, R.id.image_shop1, "field 'imageShop1'", ImageView.class);
    // The layout_content view is cast to ScrollView, so the layout must declare it with that class
    // or a subclass.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ScrollView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared first, then every bound field is nulled, so none of the
    // views stays reachable through the activity.
    this.target = null;

    target.navigationbar = null;
    target.imageShop = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPoints = null;
    target.tvInfo = null;
    target.imageShop1 = null;
    target.layoutContent = null;
    target.tvSubmit = null;
    target.layout = null;
  }
}
