/*
 * Connects a CameraListManagerActivity's views to its fields and click handler. The constructor
 * looks up each required view by id under the given root, casts it to the field's type and stores
 * it on the activity. Five of them (back, add, project, manager, category) also get a debouncing
 * listener that calls target.onViewClicked. unbind reverses this and can run only once: it clears
 * every bound field on the activity and removes the five listeners, so the binding no longer holds
 * the views.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class CameraListManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind, which uses the null to detect
   * a second call.
   */
  private CameraListManagerActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View imageBackView;

  private View imageAddView;

  private View tvProjectView;

  private View tvManagerView;

  private View tvCategoryView;

  @UiThread
  public CameraListManagerActivity_ViewBinding(CameraListManagerActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraListManagerActivity_ViewBinding(final CameraListManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession. Each of the five
    // listeners passes the tapped view to onViewClicked as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_key = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layout_key'", LinearLayout.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tvDeviceTag and tvPlayTag are bound as plain views with no type cast, unlike the other
    // fields.
    target.tvDeviceTag = Utils.findRequiredView(source, R.id.tv_device_tag, "field 'tvDeviceTag'");
    target.tvPlayBack = Utils.findRequiredViewAsType(source, R.id.tv_play_back, "field 'tvPlayBack'", TextView.class);
    target.tvPlayTag = Utils.findRequiredView(source, R.id.tv_play_tag, "field 'tvPlayTag'");
    target.xrecycleview1 = Utils.findRequiredViewAsType(source, R.id.xrecycleview1, "field 'xrecycleview1'", XRecycleview.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraListManagerActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its view tree after
    // unbinding.
    target.imageBack = null;
    target.search = null;
    target.llSearchParent = null;
    target.imageAdd = null;
    target.layoutSearch = null;
    target.xrecycleview = null;
    target.tvProject = null;
    target.tvManager = null;
    target.tvCategory = null;
    target.layout_key = null;
    target.tvDevice = null;
    target.tv_num = null;
    target.tvDeviceTag = null;
    target.tvPlayBack = null;
    target.tvPlayTag = null;
    target.xrecycleview1 = null;
    target.layout_empty = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
  }
}
