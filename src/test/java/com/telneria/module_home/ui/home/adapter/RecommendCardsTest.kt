/*
 * Parses one CardListModel at a time from JSON with Gson and binds it into RecommendCardAdapter,
 * inside a RecyclerView set as content on a bare FragmentActivity. The first test then checks the
 * first row for its expected visible text, or for its icon. The second test taps the open-quota
 * card's detail text and records what LiveEventBus posts on the switch channel. Both tests build
 * the same host: an activity, a headless fragment the adapter takes, and a linear list.
 */
package com.telneria.module_home.ui.home.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The recommend feed's cards in the feed's own adapter: each card type binds into its layout and
 * shows its own text.
 */
class RecommendCardsTest : AppTestHost() {

    /**
     * One moduleInfo entry that carries every field the cards read, so each card type finds its
     * text in the same object; it is spliced into the card JSON as is.
     */
    private val entry = """{"topTitle":"额度标题","tips":"提示内容","departure":"北京","airlineCnname":"东航","flightId":"MU123",
        "applyPeople":"李四","userName":"王五","reportType":"周报","hotelName":"湖畔酒店","serviceName":"社保办理","sendPerson":"张三"}"""

    /** moduleId to the text its card shows; modules 3 and 4 need two entries for their list cards. */
    private val cards = listOf(
        "1" to "提示内容", "8" to "提示内容", "5" to "北京", "6" to "东航 MU123", "3" to "李四", "4" to "王五",
        "29" to "周报", "11" to "提示内容", "27" to "叫车", "7" to "湖畔酒店", "24" to "合同卡", "51" to "社保办理",
        "44" to "张三", "2012" to "额度标题", "2006" to "额度标题", "2014" to "额度标题", "2013" to "额度标题",
        "2015" to "额度标题", "2016" to "额度标题", "2017" to "额度标题", "2004" to "立即核销",
        "2005" to "额度标题", "2007" to "额度标题", "15" to null
    )

    @Test
    fun eachCardShowsItsOwnText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "feed").commitNow()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // A new adapter is set for each moduleId, so the list always holds one row and
        // getChildAt(0) is that card; measure and layout must run before the RecyclerView creates
        // any child.
        for ((moduleId, text) in cards) {
            val entries = if (moduleId == "3" || moduleId == "4") "$entry,$entry" else entry
            // The card name 合同卡 and the button name 叫车 are fixed here, which is why modules 24 and
            // 27 expect those texts.
            val card = """{"moduleId":"$moduleId","cardName":"合同卡","moduleInfo":[$entries],"buttonList":[{"buttonName":"叫车"}]}"""
            list.adapter = RecommendCardAdapter(fragment).apply { setList(listOf(Gson().fromJson(card, CardListModel::class.java))) }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val row = list.getChildAt(0)
            // A null text means the card is checked only for its iv_icon view; otherwise the
            // failure message names the moduleId and lists every visible text found.
            if (text == null) {
                assertNotNull(moduleId, row.findViewById<ImageView>(R.id.iv_icon))
            } else {
                val shown = texts(row)
                assertTrue("$moduleId: $shown", shown.any { it.contains(text) })
            }
        }
    }

    @Test
    fun theOpenQuotaCardsWriteOffButtonSwitchesToTheQuotaPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "feed").commitNow()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val card = """{"moduleId":"2004","moduleInfo":[$entry]}"""
        list.adapter = RecommendCardAdapter(fragment).apply { setList(listOf(Gson().fromJson(card, CardListModel::class.java))) }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The observer is added just before the click and removed after the looper idles, so only
        // what the click posts is recorded, and the list must hold exactly that one value.
        val posted = mutableListOf<Any>()
        val observer = Observer<Any> { posted.add(it) }
        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").observeForever(observer)

        list.getChildAt(0).findViewById<TextView>(R.id.tv_detail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").removeObserver(observer)

        assertEquals(listOf<Any>("SWITCH_TO_Quota"), posted)
    }

    /**
     * Walks the view tree depth-first and collects the text of each visible TextView; hidden
     * ViewGroups are still walked, so their visible children's texts count.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
