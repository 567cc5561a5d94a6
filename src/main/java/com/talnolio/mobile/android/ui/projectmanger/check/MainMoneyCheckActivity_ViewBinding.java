/*
 * Binds MainMoneyCheckActivity's navigation bar and twelve image fields to views in its layout and
 * releases them on unbind. The one-argument constructor searches the activity's decor view and the
 * other searches any given root. Each field is fetched by id with Utils.findRequiredViewAsType,
 * which fails naming the field if the view is missing or of the wrong type. unbind nulls the
 * target and all fields, and rejects a second call.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MainMoneyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on null here to detect that
   * bindings were already cleared.
   */
  private MainMoneyCheckActivity target;

  @UiThread
  public MainMoneyCheckActivity_ViewBinding(MainMoneyCheckActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMoneyCheckActivity_ViewBinding(MainMoneyCheckActivity target, View source) {
    this.target = target;

    // Every lookup here must match a field set to null in unbind, so the two lists stay the same
    // length and order.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", ImageView.class);
    target.imageBaoxiao = Utils.findRequiredViewAsType(source, R.id.image_baoxiao, "field 'imageBaoxiao'", ImageView.class);
    target.imageJiekuan = Utils.findRequiredViewAsType(source, R.id.image_jiekuan, "field 'imageJiekuan'", ImageView.class);
    target.imageHetong = Utils.findRequiredViewAsType(source, R.id.image_hetong, "field 'imageHetong'", ImageView.class);
    target.imageGaizhang = Utils.findRequiredViewAsType(source, R.id.image_gaizhang, "field 'imageGaizhang'", ImageView.class);
    target.imageKuaisu = Utils.findRequiredViewAsType(source, R.id.image_kuaisu, "field 'imageKuaisu'", ImageView.class);
    target.imageFaPiao = Utils.findRequiredViewAsType(source, R.id.image_fa_piao, "field 'imageFaPiao'", ImageView.class);
    target.imageShuiW = Utils.findRequiredViewAsType(source, R.id.image_shui_w, "field 'imageShuiW'", ImageView.class);
    target.imageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'imageBank'", ImageView.class);
    // The field image_material is bound to the id image_material, matching the @BindView
    // declaration in the activity.
    target.image_material = Utils.findRequiredViewAsType(source, R.id.image_material, "field 'image_material'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMoneyCheckActivity target = this.target;
    // A repeated unbind throws rather than silently clearing fields that may belong to nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity instead of staying
    // referenced after unbind.
    target.navigationbar = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageBaoxiao = null;
    target.imageJiekuan = null;
    target.imageHetong = null;
    target.imageGaizhang = null;
    target.imageKuaisu = null;
    target.imageFaPiao = null;
    target.imageShuiW = null;
    target.imageBank = null;
    target.image_material = null;
  }
}
