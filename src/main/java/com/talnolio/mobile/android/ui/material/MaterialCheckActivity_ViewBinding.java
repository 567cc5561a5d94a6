/*
 * Connects seventeen view fields of a MaterialCheckActivity to the views with matching ids, and
 * releases the same seventeen on unbind. Every view is looked up once during construction, so the
 * layout must be in place and each id must resolve to the declared class, or construction fails
 * with the quoted field name. unbind clears the target reference before nulling the fields, so a
 * second call throws instead of clearing again. Two fields are bound to ids whose names differ
 * from the field names: recyclerview to xrecycleview and scrollView to layout_scroll.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MaterialCheckActivity_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind; a null value means the bindings are already
    * released.
    */
   private MaterialCheckActivity target;

   @UiThread
   public MaterialCheckActivity_ViewBinding(MaterialCheckActivity target) {
      // Searches the activity's whole window, which requires setContentView to have run already.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      // After this call the activity's view fields are null, so any later use of them in the
      // activity would find no view.
      MaterialCheckActivity boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         boundTarget.navigationbar = null;
         boundTarget.layout_add = null;
         boundTarget.tv_person = null;
         boundTarget.tv_date = null;
         boundTarget.tv_date1 = null;
         boundTarget.tv_num = null;
         boundTarget.tv_person1 = null;
         boundTarget.tv_refuse = null;
         boundTarget.tv_agree = null;
         boundTarget.tv_msg = null;
         boundTarget.recyclerview = null;
         boundTarget.layout_bottom = null;
         boundTarget.layout_empty = null;
         boundTarget.scrollView = null;
         boundTarget.tv_total_price = null;
         boundTarget.tv_file = null;
         boundTarget.tv_total_price_new = null;
      }
   }

   @UiThread
   public MaterialCheckActivity_ViewBinding(MaterialCheckActivity target, View source) {
      // The target is stored first so that unbind can later reach the same activity.
      this.target = target;
      target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
      target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
      target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
      target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
      target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
      target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
      target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
      target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
      // The id name differs from the field name; renaming either side means keeping this lookup in
      // step.
      target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
      target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
      target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
      // Bound by the layout_scroll id, not by a name matching the field.
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'scrollView'", NestedScrollView.class);
      target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
      target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
      target.tv_total_price_new = Utils.findRequiredViewAsType(source, R.id.tv_total_price_new, "field 'tv_total_price_new'", TextView.class);
   }
}
