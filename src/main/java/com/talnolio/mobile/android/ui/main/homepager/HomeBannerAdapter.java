/*
 * Adapts a list of banner beans into an endlessly scrolling image pager. With two or more items
 * the reported page count is huge, and createItemView folds each virtual position back onto a real
 * index with a modulo. Each page loads its image URL through GlideUtils with a fallback drawable.
 * A tap is forwarded to onBannerItemClick with the real index. A touch listener set through
 * setItemTouchListener goes onto every page image created afterwards.
 */
package com.talnolio.mobile.android.ui.main.homepager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnodor.martian.ui.widget.viewpager.BannerPagerAdapter;
import com.talnodor.martian.ui.widget.viewpager.LoopBannerInterface;
import com.talnodor.martian.utils.glide.GlideUtils;

public class HomeBannerAdapter extends BannerPagerAdapter<HomeBannerBean> implements LoopBannerInterface {

    private View.OnTouchListener touchListener;

    @Override
    public int getRealCount() {
        // Gives the true item count, bypassing the inflated value that getCount returns.
        return super.getCount();
    }

    @Override
    protected View createItemView(ViewGroup container, int position) {
        // Maps a virtual position onto a data index; with 3 items, position 7 gives 7 % 3 = 1.
        int realPosition = position % getRealCount();
        final HomeBannerBean bannerBean = getItem(realPosition);
        // A null bean still needs a page view, so an empty FrameLayout stands in for it.
        if (bannerBean == null) {
            View emptyView = new FrameLayout(container.getContext());
            return emptyView;
        }
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_layout_banner, null);
        ImageView image = view.findViewById(R.id.image_banner);
        // Only pages built after setItemTouchListener has been called get the listener.
        if (touchListener != null) {
            image.setOnTouchListener(touchListener);
        }
        GlideUtils.loadImage(container.getContext(), bannerBean.getBannerUrl(), com.talnolio.mobile.android.R.drawable.image_home_banner, image);
        // The click keeps the real index, not the virtual position, so the handler sees a data
        // index.
        view.setOnClickListener(view1 -> onItemClick(realPosition, view1));

        return view;
    }

    private void onItemClick(int realPosition, View view1) {
        onBannerItemClick(realPosition, view1);
    }

    @Override
    public int getCount() {
        // loop only when there are at least two items
        if (super.getCount() < 2)
        {
            return super.getCount();
        }
        // The very large count lets the pager scroll on in either direction while positions wrap
        // through the modulo above.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isLoop() {
        return true;
    }

    @Override
    public int getIndicatorDrawable(int position) {
        return com.talnolio.mobile.android.R.drawable.selector_viewpager_circle;
    }


    /**
     * Empties the backing list in place; a null list is left untouched.
     */
    public void clearData() {
        if (getData() != null) {
            getData().clear();
        }
    }

    public void setItemTouchListener(View.OnTouchListener viewPager) {
        this.touchListener = viewPager;
    }

}
