package com.telneria.common.view.orientedviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The follow tab's card pager pages over a loop list [extra, cards..., cards...]; once a scroll
 * settles the copies fold back onto their cards, so a tap's index always names a real card.
 */
@RunWith(RobolectricTestRunner::class)
class OrientedAutoViewPagerTest {
    private fun pager(cards: Int) = OrientedAutoViewPager(RuntimeEnvironment.getApplication()).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = 1 + 2 * cards
            override fun isViewFromObject(view: View, o: Any) = view === o
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
        }
    }

    @Test fun settledScrollFoldsCopiesAndTheExtraPageOntoCards() {
        val pager = pager(3)
        pager.setPageScrolled(5, 0f, 0)
        assertEquals(2, pager.currentItem)
        pager.setPageScrolled(0, 0f, 0)
        assertEquals(3, pager.currentItem)
        pager.currentItem = 2
        pager.setPageScrolled(2, 0.4f, 120)
        pager.setPageScrolled(3, 0f, 0)
        assertEquals(2, pager.currentItem)
    }
}
