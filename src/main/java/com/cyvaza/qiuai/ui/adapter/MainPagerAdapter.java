/*
 * Pager adapter for the main screen's five fragment tabs. All five fragments are created eagerly
 * in the constructor and returned by index.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvaza.qiuai.ui.fragment.HomeFragment;
import com.cyvaza.qiuai.ui.fragment.MineFragment;
import com.cyvaza.qiuai.ui.fragment.SearchFragment;
import com.cyvaza.qiuai.ui.fragment.MessageFragment;
import com.cyvaza.qiuai.ui.fragment.ServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);

        // Insertion fixes the tab order: 0 Home, 1 Message, 2 Search, 3 Service, 4 Mine.
        // FragmentPagerAdapter calls getItem only when that position has no fragment yet.
        fragments = new ArrayList();
        fragments.add(new HomeFragment());
        fragments.add(new MessageFragment());
        fragments.add(new SearchFragment());
        fragments.add(new ServiceFragment());
        fragments.add(new MineFragment());
    }

    /**
     * Returns the prebuilt instance rather than creating a new one, so position must be 0 to 4.
     * getCount keeps the pager inside that range.
     */
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * Stays at five, because the list is filled only in the constructor.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }
}
