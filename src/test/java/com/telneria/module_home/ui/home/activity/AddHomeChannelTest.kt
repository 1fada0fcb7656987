package com.telneria.module_home.ui.home.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.getMoreChannelListData
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/**
 * The channel editor as the Home tab opens it (route /module_home/AddHomeChannelActivity), signed
 * in as Zhang against the backend stand-in: a channel tapped under "more" joins his channels, on
 * the server and in the tab's saved list; in edit mode a removable channel goes back to "more".
 */
class AddHomeChannelTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    /** What the Home tab loads and saves before the editor can open. */
    private fun loadHomePage() {
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }
    }

    private fun openEditor(): AddHomeChannelActivity {
        loadHomePage()
        ARouter.getInstance().build("/module_home/AddHomeChannelActivity").withInt("selectPos", 0).navigation()
        return AppHost.next(AddHomeChannelActivity::class.java)
    }

    private fun RecyclerView.tap(position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll).performClick()
    }

    @Test
    fun aChannelTappedUnderMoreJoinsTheUsersChannels() {
        val editor = openEditor()
        val added = getMoreChannelListData().first().name
        editor.findViewById<RecyclerView>(R.id.recyclerView_all).tap(0)
        settle { getChannelListShow().any { it.name == added } }

        loadHomePage()
        assertEquals(added, getChannelListShow().last().name)
    }

    @Test
    fun inEditModeARemovableChannelGoesBackToMore() {
        val editor = openEditor()
        val mine = editor.findViewById<RecyclerView>(R.id.recyclerView_my)
        val before = getChannelListShow().map { it.name }
        editor.findViewById<TextView>(R.id.tv_edit).performClick()
        assertEquals("保存", editor.findViewById<TextView>(R.id.tv_edit).text.toString())

        // The first channel (推荐) is fixed and stays; the last one can go.
        mine.tap(0)
        mine.tap(before.size - 1)
        editor.findViewById<TextView>(R.id.tv_edit).performClick()
        settle { getChannelListShow().size == before.size - 1 }
        assertEquals(before.dropLast(1), getChannelListShow().map { it.name })
        assertEquals(before.last(), getMoreChannelListData().last().name)
    }
}
