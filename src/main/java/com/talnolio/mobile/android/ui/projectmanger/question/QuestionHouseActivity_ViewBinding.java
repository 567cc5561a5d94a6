/*
 * Connects eleven views of a QuestionHouseActivity layout to the activity's fields and releases
 * them on unbind. The constructor searches from a root view, by default the window's decor view,
 * and assigns each typed view to the field that QuestionHouseActivity then uses. Create it after
 * the layout is set, and unbind only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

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

public class QuestionHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null so a repeated call can be detected.
   */
  private QuestionHouseActivity target;

  @UiThread
  public QuestionHouseActivity_ViewBinding(QuestionHouseActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionHouseActivity_ViewBinding(QuestionHouseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view has
    // the wrong class.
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
    target.image_add = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'image_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field first means a second unbind throws instead of clearing again.
    QuestionHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets the activity drop its references to the view tree.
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
    target.image_add = null;
  }
}
