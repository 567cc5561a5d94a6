/*
 * Binds five view fields of a MaterialActivity to the views with matching ids, and releases them
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. unbind clears the target reference first and then each
 * field, so a second call finds no target and throws.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialActivity_ViewBinding implements Unbinder {
   /**
    * Held until unbind runs; a null here marks the bindings as already cleared.
    */
   private MaterialActivity target;

   @UiThread
   public MaterialActivity_ViewBinding(MaterialActivity target) {
      // The decor view holds the whole window, so the content layout must already be set or the
      // required lookups fail.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      MaterialActivity boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         boundTarget.navigationbar = null;
         boundTarget.viewpager = null;
         boundTarget.search = null;
         boundTarget.magic_indicator = null;
         boundTarget.tv_send = null;
      }
   }

   @UiThread
   public MaterialActivity_ViewBinding(MaterialActivity target, View source) {
      this.target = target;
      // Each lookup fails at once, with the quoted field name in its message, if source has no
      // view with that id or the view is not of the given class.
      target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
      target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
      target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
   }
}
