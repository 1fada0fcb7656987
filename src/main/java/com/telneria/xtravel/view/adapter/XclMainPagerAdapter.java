/*
 * Supplies the main pager's pages: position 0 is the native travel content fragment, and positions
 * 1 to 7 are web containers opened at routes inside one fixed H5 package, taken from the caller's
 * path array. The page count comes from the constructor. Each fragment returned by instantiateItem
 * is cached so that getItem reuses it.
 */
package com.telneria.xtravel.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrenex.slcommon.login.util.LoginUtils;
import com.telneria.xtravel.view.travelaround.XTravelContentFragment;
import com.telneria.xtravel.view.web.MainWebContainerFragment;

/**
 * 主页布局适配器
 */
public class XclMainPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragmentArray;
    private String[] pathArray;


    /**
     * count sets getCount; pathArray is read at positions 1 to 7, so it needs an entry at each of
     * those positions below count.
     */
    public XclMainPagerAdapter(@NonNull FragmentManager fm, int count, String[] pathArray) {
        super(fm);
        fragmentArray = new Fragment[count];
        this.pathArray = pathArray;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentArray[position];
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new XTravelContentFragment();
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // For a company user, path "/plane" becomes
                    // "com.telneria.h5.xxf.travel#/plane?tradeChannel=1".
                    fragment = MainWebContainerFragment.newInstance(getRealPath(pathArray[position]));
                    break;
                // Positions from 8 upward open a web container with an empty path.
                default:
                    fragment = MainWebContainerFragment.newInstance("");
                    break;
            }

        }
        return fragment;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentArray[position] = fragment;
        return fragment;
    }


    @Override
    public int getCount() {
        return fragmentArray.length;
    }

    private String getRealPath(String path) {
        String resultPath = path;
        // The company check runs when getItem builds the page, so a cached page keeps the
        // tradeChannel it was built with.
        boolean isCompany = LoginUtils.getInstance().getUserCompanyId("XCL") != null;
        // "/trainTicketGrabbing?model=2" already has a query, so a non-company user gets
        // "&tradeChannel=0"; the result is then prefixed with the package name and a "#" unless it
        // already starts with one.
        String separator = resultPath.contains("?") ? "&" : "?";
        if (isCompany) {
            resultPath = resultPath + separator + "tradeChannel=1";
        } else {
            resultPath = resultPath + separator + "tradeChannel=0";
        }
        return "com.telneria.h5.xxf.travel" + (resultPath.startsWith("#") ? resultPath : ("#" + resultPath));

    }

}
