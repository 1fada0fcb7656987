/*
 * Page transformer whose empty transformPage leaves every page as it is, so swiping between pages
 * adds no visual effect.
 */
package com.telneria.core.widget.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoAnimTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
