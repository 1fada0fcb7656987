/*
 * Backs a two-page ViewPager2 with the salary page at position 0 and the annual-bonus page at
 * position 1. The constructor seeds mFragments with one of each, which fixes getItemCount at 2.
 * createFragment builds a fresh fragment for the requested position and stores it in mFragments in
 * place of the earlier one.
 */
package com.telneria.model.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment;
import com.telneria.model.home.fragment.tax.XszAnnualBonusFragment;
import com.telneria.model.home.fragment.tax.XszSalaryFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 薪金所得年终奖ViewPagerAdapter
 */
public class XszTaxSalaryAndAnnualBonusPagerAdapter extends FragmentStateAdapter {

    private List<XszLabelSelectionItem> mTitles = new ArrayList<>();
    public List<XszBaseMvpUrlFragment> mFragments = new ArrayList<>();
    private Context mContext;


    public XszTaxSalaryAndAnnualBonusPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        mContext = activity.getBaseContext();

        mFragments.add(new XszSalaryFragment());
        mFragments.add(new XszAnnualBonusFragment());

    }

    
    @NonNull
    @Override
    public XszBaseMvpUrlFragment createFragment(int position) {
        // Any position other than 0 gets the bonus page.
        XszBaseMvpUrlFragment fragment = position == 0 ? new XszSalaryFragment() : new XszAnnualBonusFragment();
        // set() only accepts positions 0 and 1; any other position throws
        // IndexOutOfBoundsException.
        mFragments.set(position, fragment);
        return fragment;
    }

    private HashSet<Integer> creatIds = new HashSet<>();

   
    @Override
    public int getItemCount() {
        // Always 2, because the list is only ever changed through set().
        return mFragments.size();
    }

 
        
}
