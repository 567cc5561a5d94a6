/*
 * Pager adapter that shows the guide's finite list as an endless loop. With two or more items,
 * getCount reports Integer.MAX_VALUE. createItemView maps each requested position back onto the
 * data with a modulo and builds the page from the item's image, title and info, plus a submit
 * button when the item's show flag is set. Submit taps go to the BannerClickListener, frame taps
 * go to the base item-click handling, and image touches go to an optional touch listener.
 */
package com.talnolio.mobile.android.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SplashBannerBean;
import com.talnodor.martian.ui.widget.viewpager.BannerPagerAdapter;
import com.talnodor.martian.ui.widget.viewpager.LoopBannerInterface;

public class SplashBannerAdapter extends BannerPagerAdapter<SplashBannerBean> implements LoopBannerInterface {

    private View.OnTouchListener touchListener;
    BannerClickListener clickListener;

    @Override
    public int getIndicatorDrawable(int index) {
        return R.drawable.selector_splash_circle;
    }

    @Override
    public boolean isLoop() {
        return true;
    }


    private void onItemClick(final int absPosition, View view) {
        onBannerItemClick(absPosition, view);
    }

    @Override
    public int getRealCount() {
        return super.getCount();
    }

    /**
     * 少于两项时，Adapter.getCount()
     * 否则无限循环，Integer.MAX_VALUE
     *
     * @return Adapter.getCount()
     */
    @Override
    public int getCount() {
        return super.getCount() < 2 ? super.getCount() : Integer.MAX_VALUE;
    }

    @Override
    protected View createItemView(ViewGroup container, int position) {
        // With four items, position 9 maps to item 9 % 4 = 1.
        final int absPosition = position % getRealCount();
        final SplashBannerBean item = getItem(absPosition);
        // A null item yields an empty frame instead of a failure.
        if (item == null) {
            return new FrameLayout(container.getContext());
        }
        FrameLayout frameLayout = new FrameLayout(container.getContext());
        // Inflated without a parent; the frame supplies match-parent layout params when the view
        // is added to it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_layout_splash, null);
        ImageView iv = view.findViewById(R.id.image_splash);
        TextView tv = view.findViewById(R.id.tv_submit);
        // GONE removes the button from the layout on pages whose item has show false.
        if (item.isShow()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_title.setText(item.getTitle());
        tv_info.setText(item.getInfo());
        iv.setImageResource(item.getId());
        if (touchListener != null) {
            iv.setOnTouchListener(touchListener);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set yet, a tap on the button does nothing.
                if (clickListener != null) {
                    clickListener.onSubmitClick();
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(view, layoutParams);
        // The frame click passes the real data index, not the looped position.
        frameLayout.setOnClickListener(view1 -> onItemClick(absPosition, view1));
        return frameLayout;
    }

    /**
     * Clears the list returned by getData when one exists; null data is tolerated.
     */
    public void clearData() {
        if (getData() != null) {
            getData().clear();
        }
    }

    public void setClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface BannerClickListener {
        void onSubmitClick();
    }
}
