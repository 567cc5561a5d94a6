/*
 * Connects each @BindView field of ShopInfoNewActivity to the view with the matching id and clears
 * those fields on unbind. It binds nine views; there is no scroll container field in this screen.
 */
package com.talnolio.mobile.android.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ShopInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. It is set to null by unbind, and that null makes a repeated unbind
   * throw.
   */
  private ShopInfoNewActivity target;

  @UiThread
  public ShopInfoNewActivity_ViewBinding(ShopInfoNewActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoNewActivity_ViewBinding(ShopInfoNewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail. The quoted field name is only
    // used in that message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageShop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'imageShop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imageShop1 = Utils.findRequiredViewAsType(source, R.id.image_shop1, "field 'imageShop1'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoNewActivity target = this.target;
    // This guard stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, leaving no path from the binding to
    // the activity's views.
    this.target = null;

    target.navigationbar = null;
    target.imageShop = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPoints = null;
    target.tvInfo = null;
    target.imageShop1 = null;
    target.tvSubmit = null;
    target.layout = null;
  }
}
