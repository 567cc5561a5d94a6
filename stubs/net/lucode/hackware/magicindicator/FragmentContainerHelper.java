// Stand-in for net.lucode.hackware.magicindicator.FragmentContainerHelper (MagicIndicator, JitPack only): moves the indicator to a newly selected page with an animation.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * The library lets several indicators attach through attachMagicIndicator. This stub drives
     * only the one indicator passed to the constructor.
     */
    private final MagicIndicator mMagicIndicator;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private int mDuration = 150;
    private int mLastIndex;
    private float mPosition;
    private ValueAnimator mAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /** Selects selectedIndex in the indicator and slides the indicator there from where it stands. */
    public void handlePageSelected(final int selectedIndex) {
        if (selectedIndex == mLastIndex) {
            return;
        }
        mLastIndex = selectedIndex;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        mMagicIndicator.onPageSelected(selectedIndex);
        final ValueAnimator animator = ValueAnimator.ofFloat(mPosition, selectedIndex);
        animator.setDuration(mDuration);
        animator.setInterpolator(mInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(mPosition);
                mMagicIndicator.onPageScrolled(position, mPosition - position, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                mPosition = selectedIndex;
                mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        });
        mAnimator = animator;
        animator.start();
    }
}
