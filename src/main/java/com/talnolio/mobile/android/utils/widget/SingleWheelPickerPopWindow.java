/*
 * Bottom popup with cancel and confirm above a single NumberPicker whose rows are the value texts
 * of the items from setItems. A row's index is the item's index, so the getters read the selected
 * item's key or value. Cancel only dismisses. Confirm runs the listener first and then dismisses,
 * so the listener can still read the selection.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.BaseConstantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单列滚轮弹窗，显示各项的 value，确定后关闭
 */
public class SingleWheelPickerPopWindow<T extends BaseConstantBean> extends PopupWindow {
    private final NumberPicker wheel;
    /**
     * Held so that the getters can map the wheel index back to an item.
     */
    private List<? extends BaseConstantBean> items = new ArrayList<>();
    private View.OnClickListener onConfirmListener;

    public SingleWheelPickerPopWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView cancelView = new TextView(context);
        cancelView.setText(R.string.picker_cancel);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> dismiss());
        TextView confirmView = new TextView(context);
        confirmView.setText(R.string.picker_ok);
        confirmView.setPadding(padding, padding, padding, padding);
        confirmView.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
            dismiss();
        });
        header.addView(cancelView);
        // A zero-width view with weight 1 that pushes confirm to the right end.
        header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(confirmView);
        root.addView(header);
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(List<? extends BaseConstantBean> items) {
        this.items = items;
        // There is at least one row: an empty list shows a single blank row, and the getters then
        // return null.
        String[] values = new String[Math.max(items.size(), 1)];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = items.get(i).getValue();
        }
        // Displayed values are cleared before the range changes, so the old array never has to fit
        // the new range; the selection returns to the first row.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    /**
     * 在 anchorView 所在窗口底部弹出
     */
    public void setAnchorView(View anchorView) {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public String getSelectedKey() {
        // Null for an empty list; otherwise the key of the item at the wheel's index.
        return items.isEmpty() ? null : items.get(wheel.getValue()).getKey();
    }

    public String getSelectedValue() {
        return items.isEmpty() ? null : items.get(wheel.getValue()).getValue();
    }
}
