/*
 * Fragment that shows six pages in a ViewPager with a TabLayout of titles above it. onCreateView
 * inflates the layout. onViewCreated styles the tabs, attaches an adapter that builds each page
 * fragment by position, and then binds the tabs to the pager.
 */
package com.telneria.xxp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slwebview.view.DetailFragment;
import com.telneria.xfete.XFeteHomeFragment;
import com.telneria.xshop.XShopParentFragment;
import com.telneria.xtravel.XTravelMainFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment2 extends Fragment {
    /**
     * The array length sets the page count and each entry is the title at that index. It must stay
     * in step with the position branches in getItem.
     */
    String[] tabs = {"h5Demo", "商旅", "宴请", "商城", "本地生活", "外链+ticket"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tbLayout = view.findViewById(R.id.tb_layout);
        // Unselected tab text is black and the selected tab's text is red.
        tbLayout.setTabTextColors(Color.BLACK, Color.RED);

        tbLayout.setSelectedTabIndicatorColor(Color.BLUE);
        tbLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ViewPager vpContent = view.findViewById(R.id.vp_content);
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 both return XTravelMainFragment. Position 4 passes a non-http
                // string to DetailFragment. Position 5 and any higher position fall to the last
                // branch, which passes a URL and the string "9".
                if (position == 0) {
                    return new XTravelMainFragment();
                } else if (position == 1) {
                    return new XTravelMainFragment();
                } else if (position == 2) {
                    return initXFete();
                } else if (position == 3) {
                    return new XShopParentFragment();
                } else if (position == 4) {
                    return DetailFragment.newInstance("com.telneria.h5.xxf.life#/homepageForXxf");
                } else {
                    return DetailFragment.newInstance("https://beta.host.example/fete/#/galaxyIndex?isGalaxy=1", String.valueOf(9));
                }

            }

            @Override
            public int getCount() {
                return tabs.length;
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // With getCount equal to tabs.length, positions run from 0 to 5, so the modulo
                // leaves them unchanged and only guards the index.
                return tabs[position % tabs.length];
            }
        });
        // Called after setAdapter, because setupWithViewPager creates one tab per page from the
        // adapter's page titles.
        tbLayout.setupWithViewPager(vpContent);
    }

    /**
     * Returns a new instance on each call. The adapter invokes it only when it needs to create
     * page 2.
     */
    private XFeteHomeFragment initXFete() {
        return new XFeteHomeFragment();
    }
}
