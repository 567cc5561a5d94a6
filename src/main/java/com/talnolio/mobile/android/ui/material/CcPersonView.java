/*
 * Shows one copied recipient's name in a single-line view. The name is stored at construction and
 * written into the text only when bindData runs, which uses the nameView that initAttributes looks
 * up.
 */
package com.talnolio.mobile.android.ui.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;

public class CcPersonView extends CommonWidgetLayout {
    private TextView nameView;
    private String person;

    public CcPersonView(Context context, String person) {
        super(context);
        this.person=person;
    }

    @Override
    protected int getlyout() {
        return R.layout.material_look_view;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        nameView = holder.findView(R.id.tv_name);
    }

    public void hideLine(){
        holder.findView(R.id.view_line).setVisibility(GONE);
    }

    /**
     * Returns this so creation and binding can be chained, and appends the fixed suffix label to
     * the stored name.
     */
    public CcPersonView bindData(){
        nameView.setText(person + " (抄送人)");
        return this;
    }
}
