/*
 * Connects MineBFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that forward to onViewClicked. unbind
 * reverses this exactly once. The seven clickable views are also kept in this class's own fields,
 * so their listeners can be detached after the fragment's fields are cleared. One of them,
 * layout_set, has no fragment field at all.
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

public class MineBFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its marker that the bindings are
   * already cleared.
   */
  private MineBFragment target;

  /**
   * The clickable views are held here apart from the fragment fields, so unbind can still reach
   * them after nulling those fields.
   */
  private View viewTvTongji;

  private View viewLayoutTvHetong;

  private View viewLayoutRenzheng;

  private View viewLayoutRmbCard;

  private View viewLayoutResetPhone;

  private View viewLayoutProject;

  private View viewLayoutSet;

  @UiThread
  public MineBFragment_ViewBinding(final MineBFragment target, View source) {
    this.target = target;

    // Lookup fails with an exception naming the field if the id is missing from the layout or the
    // view has another type. The layout and the fragment's field types must therefore stay in
    // step.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tongji, "field 'tvTongji' and method 'onViewClicked'");
    target.tvTongji = Utils.castView(view, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    viewTvTongji = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled on
    // the main thread, so a quick double tap does not start two activities.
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
    // These views get no listener here, because the fragment attaches their handlers itself with
    // RxClickUtils.
    target.layout_test = Utils.findRequiredViewAsType(source, R.id.layout_test, "field 'layout_test'", LinearLayout.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.layout_jifen = Utils.findRequiredViewAsType(source, R.id.layout_jifen, "field 'layout_jifen'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", RelativeLayout.class);
    target.image_shop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'image_shop'", ImageView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.layout_way_teach = Utils.findRequiredViewAsType(source, R.id.layout_way_teach, "field 'layout_way_teach'", MartianCell.class);
    target.layout_personal_profile = Utils.findRequiredViewAsType(source, R.id.layout_personal_profile, "field 'layout_personal_profile'", MartianCell.class);
    // layout_set is looked up only for its listener, so the description names just the method.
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
    MineBFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment instance
    // lives on.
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

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable.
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
    viewLayoutSet.setOnClickListener(null);
    viewLayoutSet = null;
  }
}
