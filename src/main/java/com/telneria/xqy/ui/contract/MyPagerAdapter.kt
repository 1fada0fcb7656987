/*
 * Serves pager pages and titles from a fixed list of `Frag`. `getItem` returns the prebuilt
 * fragment instances rather than creating new ones.
 */
package com.telneria.xqy.ui.contract

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyPagerAdapter(
    private val tags: List<Frag>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = tags.size
    override fun getPageTitle(position: Int): CharSequence? = tags[position].text
    override fun getItem(position: Int): Fragment = tags[position].fragment
    /**
     * Returning null means this adapter saves no fragment state of its own.
     */
    override fun saveState(): Parcelable? = null
}
