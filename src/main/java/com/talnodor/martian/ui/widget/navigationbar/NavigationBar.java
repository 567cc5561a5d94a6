/*
 * Builds three parts in code inside a RelativeLayout: a left group of back icon and hidden text
 * pinned left, a single-line title centred on the whole bar, and a row of actions pinned right.
 * The left group finishes the hosting Activity by default; applyConfig and setLeftClickListener
 * replace that listener. Each action builds its own view through createView and is also that
 * view's click listener, so a subclass only supplies view data and onClick. onMeasure fixes the
 * height, so the bar sizes itself without an exact layout height.
 */
package com.talnodor.martian.ui.widget.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnolio.mobile.android.R;

/**
 * Title bar: a back icon (and optional text) on the left, the title in the middle and action
 * icons or texts on the right. Pages style it with {@link NavigationBarConfig} through
 * {@link #applyConfig(NavigationBarConfig, View.OnClickListener)}.
 */
public class NavigationBar extends RelativeLayout {

    private final LinearLayout leftLayout;
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView titleView;
    private final LinearLayout actionLayout;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.martian_navigation_back);
        leftLayout.addView(leftIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        leftText = new TextView(context);
        leftText.setTextColor(Color.parseColor("#333333"));
        leftText.setVisibility(GONE);
        leftLayout.addView(leftText);
        // Default back behaviour: only a context that is an Activity is finished; in any other
        // context the click does nothing.
        leftLayout.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setCompoundDrawablePadding(dp(4));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the left and right groups, so it stays
        // centred however wide they are, and a long title can overlap them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        actionLayout = new LinearLayout(context);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        actionParams.addRule(CENTER_VERTICAL);
        addView(actionLayout, actionParams);
    }

    /**
     * 44dp below its top padding (the status bar's room), unless the layout gives an exact height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: at density 3 with 72px top padding, a wrap_content bar is measured as 132 +
            // 72 = 204px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44) + getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Title, title colour and weight, background colour and the left back icon from the page's
     * annotation. The back icon shows for a leftSrc resource, or the default one for showBack;
     * a click on it runs onBack.
     */
    public void applyConfig(NavigationBarConfig config, View.OnClickListener onBack) {
        titleView.setText(config.titleText());
        titleView.setTypeface(config.titleBlod() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A value of -1 in titleColor or backgroundColor keeps the current colour; any other value
        // is used as a colour resource id.
        if (config.titleColor() != -1) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), config.titleColor()));
        }
        if (config.backgroundColor() != -1) {
            setBackgroundColor(ContextCompat.getColor(getContext(), config.backgroundColor()));
        }
        // A positive leftSrc replaces the back icon; -1 keeps the default icon and shows it only
        // when showBack is true; any other value, such as 0, hides it.
        if (config.leftSrc() > 0) {
            leftIcon.setImageResource(config.leftSrc());
            leftIcon.setVisibility(VISIBLE);
        } else if (config.leftSrc() == -1 && config.showBack()) {
            leftIcon.setVisibility(VISIBLE);
        } else {
            leftIcon.setVisibility(GONE);
        }
        // The whole left group follows the icon, so left text set earlier is hidden as well when
        // the icon is gone.
        leftLayout.setVisibility(leftIcon.getVisibility());
        // Replaces the default finish-on-click listener with onBack, even when the group is
        // hidden.
        leftLayout.setOnClickListener(onBack);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleDrawableRight(int resId) {
        // Puts the drawable at the title's right end, 4dp from the text by the padding set in the
        // constructor; 0 removes it.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        leftLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Showing the text does not show the left group if applyConfig or setLeftVisible has hidden
     * it.
     */
    public void setLeftText(CharSequence text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setLeftTextSize(float sp) {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLeftTextStyle(boolean bold) {
        leftText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Adds an icon or text action at the right end.
     */
    public void addAction(NavigationBarAction action) {
        // Each action gets 12dp side padding and the full bar height, so its tap area spans the
        // bar from top to bottom.
        View view = action.createView(getContext());
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(action);
        // New actions append to the right of earlier ones, so the first one added sits furthest
        // left.
        actionLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeAction(int index) {
        // The index counts from the first action added, with 0 the leftmost.
        actionLayout.removeViewAt(index);
    }

    public void clearActions() {
        actionLayout.removeAllViews();
    }

    public int getActionCount() {
        return actionLayout.getChildCount();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, which gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A right-hand action; its onClick runs when it is tapped.
     */
    public abstract static class NavigationBarAction implements View.OnClickListener {
        /**
         * Package-private, so subclasses outside this package cannot override it; a page extends
         * NavigationBarIcon or NavigationBarItem and writes only onClick.
         */
        abstract View createView(Context context);
    }

    public abstract static class NavigationBarIcon extends NavigationBarAction {
        private final int resId;

        public NavigationBarIcon(int resId) {
            this.resId = resId;
        }

        @Override
        View createView(Context context) {
            ImageView imageView = new ImageView(context);
            // CENTER_INSIDE keeps the icon at its own size and scales it down only when it is
            // larger than the full-height view.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(resId);
            return imageView;
        }
    }

    public abstract static class NavigationBarItem extends NavigationBarAction {
        private final String text;
        private final int color;
        private final float textSize;
        private final boolean bold;

        /**
         * The text defaults to 15sp and regular weight.
         */
        public NavigationBarItem(String text, int color) {
            this(text, color, 15);
        }

        public NavigationBarItem(String text, int color, int textSize) {
            this(text, color, textSize, false);
        }

        public NavigationBarItem(String text, int color, boolean bold) {
            this(text, color, 15, bold);
        }

        /**
         * Every public constructor ends here; color is a resolved colour int, not a resource id,
         * because it goes straight to setTextColor.
         */
        private NavigationBarItem(String text, int color, int textSize, boolean bold) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.bold = bold;
        }

        @Override
        View createView(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return textView;
        }
    }
}
