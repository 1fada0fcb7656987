package com.telneria.xshop

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import com.telneria.xshop.activity.TaoBaoGoodsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Shop job "Taobao items": the mall's Taobao channel lists the items the shop line hands on, two a
 * row, and a tap opens the item's screen with the item.
 */
@RunWith(RobolectricTestRunner::class)
class XShopTaoBaoChannelFragmentTest {

    @Test
    fun listsTheItemsAndOpensOne() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channel = XShopTaoBaoChannelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        H5LinesTestLogin.idle()

        val list = channel.requireView().findViewById<RecyclerView>(R.id.xshop_rcv_data_list)
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TaoBaoGoodsDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("T1002", opened.getStringExtra("params_third_sku"))
    }
}
