package androidx.databinding

import android.view.LayoutInflater
import com.telneria.common.R
import com.telneria.common.databinding.ItemShareVisitorBinding
import com.telneria.common.databinding.ItemShareVisitorBindingImpl
import com.telneria.common.model.ShareVisitorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * DataBindingUtil binds a layout through the app-level mapper: the share visitor list inflates its
 * rows this way (LastAdapter), as every data binding screen does.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun aLayoutIsBoundToItsBindingAndShowsTheItem() {
        val binding = DataBindingUtil.inflate<ItemShareVisitorBinding>(inflater, R.layout.item_share_visitor, null, false)
        binding.setItem(ShareVisitorModel("Lin", null, 2, 60, 1, "wx", "2026-12-14 10:00:00"))
        binding.executePendingBindings()
        assertEquals("Lin", binding.tvName.text.toString())
        assertEquals(binding, DataBindingUtil.getBinding<ItemShareVisitorBinding>(binding.root))

        // A view inflated without data binding is bound from its root tag (BaseDataBindingHolder).
        val row = inflater.inflate(R.layout.item_share_visitor, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(row) is ItemShareVisitorBindingImpl)
    }

    @Test
    fun aLayoutWithoutBindingGivesNullAndATagOfAnotherLayoutFails() {
        val mapper = DataBinderMapperImpl()
        val plain = inflater.inflate(R.layout.activity_webview, null)
        assertNull(mapper.getDataBinder(null, plain, R.layout.activity_webview))

        val row = inflater.inflate(R.layout.item_share_visitor, null)
        row.tag = "layout/item_share_history_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, row, R.layout.item_share_visitor)
        }
        row.tag = null
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, row, R.layout.item_share_visitor) }
    }
}
