/*
 * Opens CategoryMenu in an XPopup anchored to a bare view, against the test backend, and drives
 * its two lists, categories on the left and the picked category's tags on the right, by tapping
 * rows and reading the lists the menu holds. The listener set before show receives the category
 * and a copy of the picked tags when sure is clicked.
 */
package com.telneria.xfete.shop_menu.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.xfete.network.HttpUrlRouter
import com.telneria.xfete.shop_menu.model.javabean.Category
import com.telneria.xfete.shop_menu.model.javabean.Tag
import com.telneria.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The banquet store menu's category picker: the categories of the dining industry load when it
 * opens, a category's tags load when it is picked, the 全部 tag stands alone (picking it drops the
 * others, picking another drops it), and sure reports the category with the tags picked.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryMenuTest {

    private fun tap(list: RecyclerView, position: Int) {
        // Measuring and laying out the list by hand gives the row at that position a view holder
        // to click; measure(0, 0) is unspecified in both directions.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        H5LinesTestLogin.idle()
    }

    @Test
    fun allTagStandsAloneAndSureReportsThePick() {
        H5LinesTestLogin.start()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        // Stays null until sure is clicked.
        var picked: Pair<Category?, List<Tag>?>? = null
        val menu = CategoryMenu(activity, null, null, activity)
            .setOnItemSelectedListener { category, tags -> picked = category to tags?.toList() }
        XPopup.Builder(activity).atView(anchor).asCustom(menu).show()
        H5LinesTestLogin.idle()
        assertEquals(listOf("全部", "火锅", "粤菜", "西餐"), menu.mCategoryDataList.map { it.category_name })

        // Position 2 is 粤菜; picking it loads that category's tags.
        tap(menu.mRvLeft, 2)
        assertEquals(listOf("全部", "早茶", "海鲜"), menu.mTagDataList.map { it.tagName })
        tap(menu.mRvRight, 1)
        tap(menu.mRvRight, 2)
        assertEquals(listOf("早茶", "海鲜"), menu.mCurrentSelectedTagList.map { it.tagName })
        // 全部 clears the two tags picked before it; picking 海鲜 next replaces 全部.
        tap(menu.mRvRight, 0)
        assertEquals(listOf("全部"), menu.mCurrentSelectedTagList.map { it.tagName })
        tap(menu.mRvRight, 2)
        assertEquals(listOf("海鲜"), menu.mCurrentSelectedTagList.map { it.tagName })

        menu.sureTv.performClick()
        assertEquals("c2", picked!!.first!!.id)
        // t4 is 海鲜's id on the backend; only the tags still picked are reported.
        assertEquals(listOf("t4"), picked!!.second!!.map { it.tagId })
    }
}
