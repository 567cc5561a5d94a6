/*
 * Feeds a ViewPager2 from a fragment list supplied by the caller: createFragment returns the list
 * entry at the position, and getItemCount is the list size.
 */
package com.talnolio.mobile.android.ui.main.homepager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class HomeFragmentStateAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public HomeFragmentStateAdapter(@NonNull FragmentActivity context, List<Fragment> fragments) {
        super(context);
        this.fragments = fragments;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
