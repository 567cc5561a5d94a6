/*
 * A horizontal layout that inflates a shared long-button layout into itself, then passes text and
 * the enabled state on to the inflated children.
 */
package com.jaltatia.foundation.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

public class TPLongButton extends LinearLayout {

    private TextView textView;

    public TPLongButton(Context context) {
        super(context);
        inflateLayout(context);
    }

    public TPLongButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * The layout is attached to this view, so its views become children here and textView can be
     * found at once; both constructors call this, so setText always has a target.
     */
    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_common_long_button, this, true);
        textView = findViewById(R.id.common_long_button_tv);
    }

    public void setText(String txt) {
        textView.setText(txt);
    }

    public void setText(int id) {
        textView.setText(id);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // View.setEnabled does not reach child views, so the inner layout is enabled or disabled
        // by hand alongside this container.
        findViewById(R.id.common_long_button_layout).setEnabled(enabled);
    }
}
