/*
 * Binds the activity's view fields to views found by id in a source view and clears them again on
 * unbind. It implements ButterKnife's Unbinder, and each id matches the one on the field's
 * @BindView.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionAddEditActivity_ViewBinding implements Unbinder {
    private QuestionAddEditActivity target;

    @UiThread
    public QuestionAddEditActivity_ViewBinding(QuestionAddEditActivity target) {
        // The one-argument form looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAddEditActivity_ViewBinding(QuestionAddEditActivity target, View source) {
        this.target = target;
        // Each lookup goes through a required-view helper. The quoted field description names the
        // field in the error raised when the view is missing or of another type.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ediMessge = Utils.findRequiredViewAsType(source, R.id.edi_messge, "field 'ediMessge'", EditText.class);
        target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
        target.addVideo = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'addVideo'", ImageView.class);
        target.layout_image_photo = Utils.findRequiredViewAsType(source, R.id.layout_image_photo, "field 'layout_image_photo'", RelativeLayout.class);
        target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
        target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
        target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAddEditActivity target = this.target;
        // Binding can be cleared only once: target is nulled first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so the activity holds no view references after
        // unbinding.
        target.navigationbar = null;
        target.line = null;
        target.ediMessge = null;
        target.gridViewPhoto = null;
        target.addVideo = null;
        target.layout_image_photo = null;
        target.image_delete = null;
        target.tvCheckPerson = null;
        target.tvCheckName = null;
        target.tvSubmit = null;
    }
}
