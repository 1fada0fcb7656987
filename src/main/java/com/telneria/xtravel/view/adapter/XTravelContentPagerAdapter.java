/*
 * Supplies the fragments of a three-tab content pager, one for each entry in TABS. getItem builds
 * a fragment only when the array has none cached for that position. instantiateItem records
 * whatever fragment the FragmentManager returns, restored or new, so the array holds the live
 * instance for each position.
 */
package com.telneria.xtravel.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telneria.xtravel.view.travelaround.XTravelAroundFragment;
import com.telneria.xtravel.view.travelaround.XTravelFlightFragment;
import com.telneria.xtravel.view.travelaround.XTravelHotelFragment;

public class XTravelContentPagerAdapter extends FragmentPagerAdapter {

    /**
     * TABS sets the page count: the fragment array is sized from it and getCount returns that
     * size, so a new tab also needs a case in getItem.
     */
    public static final String[] TABS = {"热门推荐", "酒店推荐", "特价机票"};

    private Fragment[] fragments = new Fragment[XTravelContentPagerAdapter.TABS.length];

    public XTravelContentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 get a fragment built; a cached entry is returned as it is.
        Fragment fragment = fragments[position];
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new XTravelAroundFragment();
                    break;
                case 1:
                    fragment = new XTravelHotelFragment();
                    break;
                case 2:
                    fragment = new XTravelFlightFragment();
                    break;
            }
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
