/*
 * Pages a fixed list of prebuilt views in a ViewPager. A page's key object is its View, added to
 * the container on instantiate and removed on destroy, so isViewFromObject is an identity check.
 */
package com.telneria.module_hrm.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> listView;

    public ViewPagerAdapter(List<View> listView) {
        this.listView = listView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = listView.get(position);
        container.addView(view);
        return view;
    }
    
    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return listView == null ? 0 : listView.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
