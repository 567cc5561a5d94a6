/*
 * Connects MineCFragment's annotated fields and its onViewClicked handler to the views of the
 * inflated layout. The constructor looks up each view by id and fails with a message naming the
 * field if the view is absent or of the wrong type. For clickable ids it keeps the view in a
 * private field and installs a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind reverses all of this, nulling the fragment's fields and removing each stored listener,
 * and works only once per instance.
 */
package com.talnolio.mobile.android.ui.main;

import android.view.View;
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
import com.talnodor.martian.ui.widget.MartianCell;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * A non-null target marks the binding as live, and unbind relies on that.
 */
public class MineCFragment_ViewBinding implements Unbinder {
  private MineCFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvTongji;

  private View viewLayoutTvHetong;

  private View viewLayoutRenzheng;

  private View viewLayoutRmbCard;

  private View viewLayoutResetPhone;

  private View viewLayoutProject;

  private View viewLayoutPersonalProfile;

  /**
   * layout_set has no fragment field, so this is the only reference to that view.
   */
  private View viewLayoutSet;

  /**
   * Must run on the UI thread after the layout is inflated into source. Each clickable id needs
   * both the typed field assignment and the listener.
   */
  @UiThread
  public MineCFragment_ViewBinding(final MineCFragment target, View source) {
    this.target = target;

    View view;
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    // findRequiredView followed by castView lets one lookup serve both as the stored listener view
    // and as the typed fragment field. The description string names the field and method in error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_tongji, "field 'tvTongji' and method 'onViewClicked'");
    target.tvTongji = Utils.castView(view, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    viewTvTongji = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start two activities or two contract requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tv_hetong, "field 'layout_tv_hetong' and method 'onViewClicked'");
    target.layout_tv_hetong = Utils.castView(view, R.id.layout_tv_hetong, "field 'layout_tv_hetong'", MartianCell.class);
    viewLayoutTvHetong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_renzheng, "field 'layoutRenzheng' and method 'onViewClicked'");
    target.layoutRenzheng = Utils.castView(view, R.id.layout_renzheng, "field 'layoutRenzheng'", MartianCell.class);
    viewLayoutRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rmb_card, "field 'layoutRmbCard' and method 'onViewClicked'");
    target.layoutRmbCard = Utils.castView(view, R.id.layout_rmb_card, "field 'layoutRmbCard'", MartianCell.class);
    viewLayoutRmbCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reset_phone, "field 'layoutResetPhone' and method 'onViewClicked'");
    target.layoutResetPhone = Utils.castView(view, R.id.layout_reset_phone, "field 'layoutResetPhone'", MartianCell.class);
    viewLayoutResetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = Utils.castView(view, R.id.layout_project, "field 'layoutProject'", MartianCell.class);
    viewLayoutProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and typed, with no listener set here; their clicks are bound
    // by RxClickUtils in the fragment.
    target.layout_test = Utils.findRequiredViewAsType(source, R.id.layout_test, "field 'layout_test'", LinearLayout.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.layout_jifen = Utils.findRequiredViewAsType(source, R.id.layout_jifen, "field 'layout_jifen'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", RelativeLayout.class);
    target.image_shop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'image_shop'", ImageView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.layout_way_teach = Utils.findRequiredViewAsType(source, R.id.layout_way_teach, "field 'layout_way_teach'", MartianCell.class);
    view = Utils.findRequiredView(source, R.id.layout_personal_profile, "field 'layout_personal_profile' and method 'onViewClicked'");
    target.layout_personal_profile = Utils.castView(view, R.id.layout_personal_profile, "field 'layout_personal_profile'", MartianCell.class);
    viewLayoutPersonalProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_set is bound only to the method, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_set, "method 'onViewClicked'");
    viewLayoutSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws.
    MineCFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first so any later unbind fails fast.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree. Any code that uses
    // these fields after unbind sees null.
    target.navigationbar = null;
    target.tvTongji = null;
    target.layout_tv_hetong = null;
    target.layoutRenzheng = null;
    target.layoutRmbCard = null;
    target.layoutResetPhone = null;
    target.layoutProject = null;
    target.layout_test = null;
    target.layout_video = null;
    target.layout_jifen = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.layout_info = null;
    target.image_shop = null;
    target.image_head = null;
    target.layout_way_teach = null;
    target.layout_personal_profile = null;

    // The listeners must be removed too, because each anonymous listener holds the fragment as
    // target.
    viewTvTongji.setOnClickListener(null);
    viewTvTongji = null;
    viewLayoutTvHetong.setOnClickListener(null);
    viewLayoutTvHetong = null;
    viewLayoutRenzheng.setOnClickListener(null);
    viewLayoutRenzheng = null;
    viewLayoutRmbCard.setOnClickListener(null);
    viewLayoutRmbCard = null;
    viewLayoutResetPhone.setOnClickListener(null);
    viewLayoutResetPhone = null;
    viewLayoutProject.setOnClickListener(null);
    viewLayoutProject = null;
    viewLayoutPersonalProfile.setOnClickListener(null);
    viewLayoutPersonalProfile = null;
    viewLayoutSet.setOnClickListener(null);
    viewLayoutSet = null;
  }
}
