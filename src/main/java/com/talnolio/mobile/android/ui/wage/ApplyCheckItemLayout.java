/*
 * A picker row that inflates layot_check_view, shows a chosen name in a text view, and keeps the
 * matching id in that view's tag. A click on the text calls back the owner through OnPickListener,
 * and the owner then fills the row with setValue.
 */
package com.talnolio.mobile.android.ui.wage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

public class ApplyCheckItemLayout extends CommonWidgetLayout {
    private OnPickListener listener;
    private TextView valueText;

    /**
     * The listener is stored after super returns, so it is still null while initAttributes runs;
     * it is only read later, on a click.
     */
    public ApplyCheckItemLayout(Context context, OnPickListener listener) {
        super(context);
        this.listener = listener;
    }

    private void notifyListener(Object o) throws Exception {
        listener.onPick();
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attributeSet) {
        // The text view comes from the holder set up by CommonWidgetLayout, and every later method
        // uses it, so it must be found here before any of them are called.
        valueText = (TextView) holder.findView(R.id.tv_per);
        // Clicks go through RxClickUtils rather than a plain listener, and the callback reads the
        // listener field only when a click arrives.
        RxClickUtils.bindClicks(o -> notifyListener(o), valueText);

    }

    public boolean hasSelection() {
        // Reports false while the text still contains the prompt string 选择; once setValue shows a
        // name without it, this returns true.
        return !valueText.getText().toString().contains("选择");
    }

    public void setValue(String targetManager, String targetManagerId) {
        valueText.setText(targetManager);
        valueText.setTag(targetManagerId);
    }

    public String getContent() {
        // Returns the id stored as the tag, not the displayed name; if no tag has been set, getTag
        // returns null and the toString call throws.
        return valueText.getTag().toString().trim();
    }

    @Override
    protected int getlyout() {
        return R.layout.layot_check_view;
    }

    public interface OnPickListener {
        void onPick();
    }

}
