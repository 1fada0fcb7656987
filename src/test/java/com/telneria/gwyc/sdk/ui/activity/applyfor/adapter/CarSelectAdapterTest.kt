package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter

import com.telneria.gwyc.sdk.entity.bean.UsableCarBean
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarSelectAdapterTest {

    private fun cars(vararg ids: String) = ids.map { UsableCarBean.UsableCar().apply { id = it } }.toMutableList()

    /** The saved car is set, the user taps the third car, then a new time gives one other car: nothing is chosen, no crash. */
    @Test
    fun shorterListWithoutTheSavedCarChoosesNone() {
        val adapter = CarSelectAdapter(RuntimeEnvironment.getApplication()) {}
        adapter.setData(cars("a", "b", "c"))
        adapter.setSelectCarId("a")
        adapter.setSelectPosition(2)
        adapter.setData(cars("d"))
        assertNull(adapter.selectPosition)
    }
}
