/*
 * Binds the eighteen view fields of SearchWorkerSetActivity to views in a layout through
 * ButterKnife, and clears them again. The constructor looks up each view by resource id, casts it
 * to the field's type and throws if a view is missing or has another type. unbind nulls the same
 * fields and may run once per binding; a second call throws because the stored target is already
 * gone.
 */
package com.talnolio.mobile.android.ui.projectmanger.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SearchWorkerSetActivity_ViewBinding implements Unbinder {
  private SearchWorkerSetActivity target;

  @UiThread
  public SearchWorkerSetActivity_ViewBinding(SearchWorkerSetActivity target) {
    // The decor view is the lookup root, so the content view must already be set;
    // SearchWorkerSetActivity sets it in initView with activity_search_worker_set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWorkerSetActivity_ViewBinding(SearchWorkerSetActivity target, View source) {
    this.target = target;

    // The id navigationBar and the field navigationbar differ only in case; each lookup goes by
    // the id given here, and the field name only appears in the error message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.tvNamePerson = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tvNamePerson'", TextView.class);
    target.tvSkillYears = Utils.findRequiredViewAsType(source, R.id.tv_skill_years, "field 'tvSkillYears'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvManager1 = Utils.findRequiredViewAsType(source, R.id.tv_manager1, "field 'tvManager1'", TextView.class);
    target.tvManager2 = Utils.findRequiredViewAsType(source, R.id.tv_manager2, "field 'tvManager2'", TextView.class);
    target.tvBaoWorker = Utils.findRequiredViewAsType(source, R.id.tv_bao_worker, "field 'tvBaoWorker'", TextView.class);
    target.tvDayWorker = Utils.findRequiredViewAsType(source, R.id.tv_day_worker, "field 'tvDayWorker'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.editDayPrice = Utils.findRequiredViewAsType(source, R.id.edit_day_price, "field 'editDayPrice'", EditText.class);
    target.editDayPriceHour = Utils.findRequiredViewAsType(source, R.id.edit_day_price_hour, "field 'editDayPriceHour'", EditText.class);
    target.layoutDayWorker = Utils.findRequiredViewAsType(source, R.id.layout_day_worker, "field 'layoutDayWorker'", LinearLayout.class);
    target.layoutBao = Utils.findRequiredViewAsType(source, R.id.layout_bao, "field 'layoutBao'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The id xrecycleview fills the field recyclerview, so a change to either name has to be made
    // here as well as in the layout or the activity.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    // Every field assigned here must also be nulled in unbind, or the activity keeps a reference
    // to that view after unbinding.
    target.image_add = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'image_add'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    SearchWorkerSetActivity target = this.target;
    // Reading target into a local and nulling it before clearing the fields turns a second unbind
    // into an exception rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so a missing line is easy to spot when
    // a field is added.
    target.navigationbar = null;
    target.imageHead = null;
    target.tvNamePerson = null;
    target.tvSkillYears = null;
    target.tvAddress = null;
    target.tvManager = null;
    target.tvManager1 = null;
    target.tvManager2 = null;
    target.tvBaoWorker = null;
    target.tvDayWorker = null;
    target.tvSubmit = null;
    target.editDayPrice = null;
    target.editDayPriceHour = null;
    target.layoutDayWorker = null;
    target.layoutBao = null;
    target.tv_phone = null;
    target.recyclerview = null;
    target.image_add = null;
  }
}
