/*
 * Binds the views of ApplyBaoXiaoActivity's layout to its sixteen view fields and clears them
 * again on unbind. The constructor looks up each id under a root view and casts it to the field's
 * declared type, and unbind nulls the same fields. A binding must be built before the activity
 * reads any of these fields, and it can be unbound only once.
 */
package com.talnolio.mobile.android.ui.wage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ApplyBaoXiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private ApplyBaoXiaoActivity target;

  @UiThread
  public ApplyBaoXiaoActivity_ViewBinding(ApplyBaoXiaoActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBaoXiaoActivity_ViewBinding(ApplyBaoXiaoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, an exception is
    // raised and its message names the quoted field. Layout ids and field types must therefore
    // match.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXi = Utils.findRequiredViewAsType(source, R.id.tv_xi, "field 'tvXi'", TextView.class);
    target.editDanJu = Utils.findRequiredViewAsType(source, R.id.edit_dan_ju, "field 'editDanJu'", EditText.class);
    target.editJin = Utils.findRequiredViewAsType(source, R.id.edit_jin, "field 'editJin'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFaPiao = Utils.findRequiredViewAsType(source, R.id.tv_fa_piao, "field 'tvFaPiao'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBaoXiaoActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding ends.
    target.navigationBar = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvFaqi = null;
    target.tvCs = null;
    target.tvSubmit = null;
    target.add_check = null;
    target.tvName = null;
    target.tvXi = null;
    target.editDanJu = null;
    target.editJin = null;
    target.tvType = null;
    target.tvFaPiao = null;
    target.editAccount = null;
  }
}
