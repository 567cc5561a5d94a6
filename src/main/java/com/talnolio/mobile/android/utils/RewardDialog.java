/*
 * Popup in the rewardstyle theme that shows one of two layouts: a "yes" panel with a number text,
 * or a "no" panel. showYesDialog or showNoDialog picks the panel just before showing. The close
 * image dismisses it, and it starts out cancelable.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

public class RewardDialog extends Dialog {
    private LinearLayout yesLayout, noLayout;
    private ImageView closeButton, animImage;
    private TextView numText;
    private AnimationDrawable loadingAnimation;

    public RewardDialog(Context context) {
        super(context, R.style.rewardstyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reward_test, null);
        yesLayout = view.findViewById(R.id.layout_yes);
        noLayout = view.findViewById(R.id.layout_no);
        animImage = view.findViewById(R.id.image_anim);
        closeButton = view.findViewById(R.id.image_close);
        numText = view.findViewById(R.id.tv_num);
        setContentView(view);
        setCancelable(true);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Fills in the number before showing so the first frame has it. The yes panel is made visible
     * and the no panel hidden, and showNoDialog does the reverse.
     */
    public void showYesDialog(String num) {
        numText.setText(num);
        if (yesLayout != null && noLayout != null) {
            yesLayout.setVisibility(View.VISIBLE);
        }
        noLayout.setVisibility(View.GONE);
        show();
    }

    public void showNoDialog() {
        if (yesLayout != null && noLayout != null) {
            yesLayout.setVisibility(View.GONE);
        }
        noLayout.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * The argument is not read. Each call turns off both back-key cancel and outside-touch cancel.
     */
    public void setNonCancelable(boolean b) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

}
