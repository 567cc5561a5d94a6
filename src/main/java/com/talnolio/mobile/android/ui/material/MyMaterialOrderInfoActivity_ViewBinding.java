package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Binds the seven views of MyMaterialOrderInfoActivity; every field set in the constructor is
 * cleared again in unbind().
 */
public class MyMaterialOrderInfoActivity_ViewBinding implements Unbinder {
  private MyMaterialOrderInfoActivity target;

  @UiThread
  public MyMaterialOrderInfoActivity_ViewBinding(MyMaterialOrderInfoActivity target) {
    // Lookups start at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMaterialOrderInfoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.image_del = null;
    target.image_content = null;
    target.etContent = null;
  }

  @UiThread
  public MyMaterialOrderInfoActivity_ViewBinding(MyMaterialOrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the expected class; a layout
    // must contain all seven.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.image_del = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'image_del'", ImageView.class);
    target.image_content = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'image_content'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }
}
