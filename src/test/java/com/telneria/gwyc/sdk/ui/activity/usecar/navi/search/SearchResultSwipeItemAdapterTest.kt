/*
 * Fills the search history adapter with one place entry inside a real RecyclerView and turns on
 * the clear footer, then checks both rows are laid out. It then removes that entry and checks that
 * the adapter counts no rows at all.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSync
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search history list with its 清空 footer, as the place search fills it. */
@RunWith(RobolectricTestRunner::class)
class SearchResultSwipeItemAdapterTest {

    @Test
    fun removingTheLastEntryTakesTheFooterWithIt() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        val adapter = SearchResultSwipeItemAdapter(screen, mutableListOf())
        list.adapter = adapter
        adapter.setData(mutableListOf(SearchResultSwipeItemAdapter.PoiAddress().apply { name = "人民广场" }))
        adapter.setShowClear(true)
        adapter.notifyDataSetChanged()
        // measure(0, 0) and a 1080×1920 layout make the RecyclerView create its child views; with
        // no layout pass childCount would stay 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Two children: the single entry plus the footer that setShowClear(true) added.
        assertEquals(2, list.childCount)

        adapter.remove(0)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        GwycSync.idle()
        // Zero rather than one: removing the only entry must drop the footer as well.
        assertEquals(0, adapter.itemCount)
    }
}
