package com.telneria.common.public_business.screen

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.R
import com.telneria.common.model.SearchSelectItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search pages' filter list: single choice reported at once (tapping it again clears it), several on confirm. */
@RunWith(RobolectricTestRunner::class)
class SearchSelectDialogTest {
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().get().apply { setTheme(com.telneria.xxp.R.style.AppTheme) }

    private fun items() = mutableListOf(
        SearchSelectItemModel("智能排序", "1"), SearchSelectItemModel("销量优先", "2"), SearchSelectItemModel("价格最低", "3"))

    private fun SearchSelectDialog.tap(position: Int) {
        val rv = findViewById<RecyclerView>(R.id.rv_select)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun singleChoiceWithoutConfirmReportsAtOnceAndTogglesOff() {
        val list = items()
        var reported: SearchSelectItemModel? = null
        val dialog = SearchSelectDialog(activity(), list).apply {
            selectMode = 0
            showConfirm = false
            setOnSingleSelectedListener { model, _ -> reported = model }
        }
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_confirm).visibility)

        dialog.tap(1)
        assertEquals("2", reported!!.id)
        assertEquals(listOf(false, true, false), list.map { it.isSelected })
        assertFalse(dialog.isShow)

        dialog.show()
        reported = null
        dialog.tap(1)
        assertEquals("2", reported!!.id)
        assertFalse(reported!!.isSelected)
        assertTrue(list.none { it.isSelected })
    }

    @Test fun multiChoiceReportsOnConfirmOnly() {
        val list = items()
        var reported: List<SearchSelectItemModel>? = null
        val dialog = SearchSelectDialog(activity(), list).apply {
            selectMode = 2
            setOnMultiSelectedListener { reported = it }
        }
        dialog.show()
        dialog.tap(0)
        dialog.tap(2)
        assertNull(reported)
        assertTrue(dialog.isShow)

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("智能排序", "价格最低"), reported!!.filter { it.isSelected }.map { it.title })
        assertFalse(dialog.isShow)
    }
}
