/*
 * Backs a FragmentPagerAdapter with pages registered through addPage. addPage fills two parallel
 * lists, so index i in each describes the same tab. getItem, getCount and getPageTitle all read
 * from these lists.
 */
package com.talnolio.mobile.android.ui.main.homepager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.LinkedList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new LinkedList<>();
    private final List<String> titles = new LinkedList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appending to both lists together keeps them the same length, so getPageTitle and getItem
     * agree for every position.
     */
    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
