/*
 * A five-star rating row: bind shows the label and lights the first starNum stars, and when change
 * is true it also lets taps fill or clear stars. Each star's tag holds "1" for lit and "0" for
 * grey. getStar and getStarOnlyNum count those tags rather than reading starNum, so they include
 * taps made after bind.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;

public class StarRatingLayout extends CommonWidgetLayout {
    /**
     * Its first five children are the star ImageViews; it is set in initAttributes and must exist
     * before bind or the counting methods run.
     */
    private LinearLayout starLayout;
    /**
     * This is the starting lit count; getNum keeps returning it even after taps change the stars.
     */
    private int starNum;
    private boolean change;
    private String name;

    public StarRatingLayout(Context context, String name, int num, boolean change) {
        super(context);
        this.starNum = num;
        this.change = change;
        this.name = name;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        starLayout = holder.findView(R.id.layout_star);
    }

    public StarRatingLayout bind() {
        if (change) {
            for (int i = 0; i < 5; i++) {
                ImageView star = (ImageView) starLayout.getChildAt(i);
                // Every star starts grey-tagged, so stars past starNum get "0" instead of no tag.
                star.setTag("0");
                final int num = i;
                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateStars(star, num);
                    }
                });
            }
        }
        holder.setText(R.id.name, name);
        // Lights stars 0 to starNum-1, so starNum 3 lights and tags the first three.
        for (int i = 0; i < starNum; i++) {
            ImageView star = (ImageView) starLayout.getChildAt(i);
            star.setImageResource(R.drawable.image_star_yellow);
            star.setTag("1");
        }

        return this;
    }


    /**
     * Tapping a grey star lights every star up to and including it, and tapping a lit star greys
     * it and every later star. With stars 0 to 3 lit, tapping star 2 leaves a rating of 2, while
     * tapping grey star 4 lights all five.
     */
    private void updateStars(ImageView star1, int po) {

        if (star1.getTag().equals("0")) {
            for (int i = 0; i < po + 1; i++) {
                ImageView star = (ImageView) starLayout.getChildAt(i);
                star.setImageResource(R.drawable.image_star_yellow);
                star.setTag("1");
            }
        } else {
            for (int i = po; i < 5; i++) {
                ImageView star = (ImageView) starLayout.getChildAt(i);
                star.setImageResource(R.drawable.image_star_grey);
                star.setTag("0");
            }
        }
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return starNum;
    }

    public void setNum(int num) {
        this.starNum = num;
    }

    public String getStar() {
        int starNum = 0;
        for (int i = 0; i < 5; i++) {
            // When change is false, only the first starNum stars get tags, so the rest are null
            // and skipped.
            if (starLayout.getChildAt(i).getTag() != null) {
                if (starLayout.getChildAt(i).getTag().equals("1")) {
                    starNum++;
                }
            }
        }
        // The label and the count are joined by a hyphen, so Quality with three lit stars gives
        // Quality-3.
        return name + "-" + starNum;
    }

    public Integer getStarOnlyNum() {
        int starNum = 0;
        for (int i = 0; i < 5; i++) {
            if (starLayout.getChildAt(i).getTag() != null) {
                if (starLayout.getChildAt(i).getTag().equals("1")) {
                    starNum++;
                }
            }
        }
        return starNum;
    }

    @Override
    protected int getlyout() {
        return R.layout.item_layout_star_user;
    }
}
