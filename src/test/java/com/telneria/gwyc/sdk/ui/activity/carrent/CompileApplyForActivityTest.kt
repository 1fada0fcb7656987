/*
 * Tests that a rental removed from the edit list leaves both the screen and the server. The test
 * makes a one-day rental through ApplyForCarModel and keeps its id. It then opens
 * CompileApplyForActivity with COMPILE_TYPE 1, picks the first row and confirms the batch delete
 * in the dialog. Finally it checks the adapter's count and the server's list again.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForCarModel
import com.telneria.gwyc.sdk.ui.activity.carrent.model.CompileCarModel
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 编辑申请记录 (the rentals' ⋯ → 编辑列表): a rental no longer under approval is listed; chosen and
 * removed with 批量删除 → 确定, it leaves the screen's list and the server's.
 */
@RunWith(RobolectricTestRunner::class)
class CompileApplyForActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun theChosenRentalIsRemovedFromTheList() {
        // 张三 rents 沪A10002 on the 20th with nobody to approve it: approved at once.
        val day = SimpleDateFormat("yyyy-MM-20", Locale.ROOT).format(Date())
        // Asks for one day (times = 1) in car2, from 08:00 to 18:00 on that day, for the signed-in
        // user's staff id and company.
        val request = RentCarApplyRequest().apply {
            carInfoId = "car2"
            companyId = UserHelper.getInstance().loginComId
            employeeId = UserHelper.getInstance().staffId
            type = "1"
            times = 1
            detailList = arrayListOf(hashMapOf("startTime" to "$day 08:00:00", "endTime" to "$day 18:00:00"))
        }
        // The result's data is turned into JSON with Gson so its id field can be read, whatever
        // object type data holds.
        val id = JSONObject(Gson().toJson(GwycSync.call<BaseResult> { ApplyForCarModel().applyRentCar(request, it) }.value!!.data)).getString("id")

        val intent = Intent(RuntimeEnvironment.getApplication(), CompileApplyForActivity::class.java).putExtra(CompileApplyForActivity.COMPILE_TYPE, 1)
        val screen = Robolectric.buildActivity(CompileApplyForActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.message_recyclerview)
        // Waits until the adapter has rows and at least one is laid out. The count before the
        // delete is kept for the check that follows.
        val rows = waitFor { GwycSync.idle(); list.adapter!!.itemCount.takeIf { it > 0 && list.childCount > 0 } }!!
        // Newest first: the rental just made.
        list.getChildAt(0).performClick()
        // The affirm button opens a confirm dialog, and its positive button sends the delete.
        screen.findViewById<View>(R.id.bt_affirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        // Waits for the count to fall, then requires a drop of exactly one: 3 rows before must
        // leave 2.
        assertEquals(rows - 1, waitFor { GwycSync.idle(); list.adapter!!.itemCount.takeIf { it < rows } })

        // Reads the server's list again through CompileCarModel; the deleted rental's id must not
        // be among the returned rows.
        val left = GwycSync.call<CarRecordBean> { CompileCarModel().getDeleteCarApplyFor("1", "10", it) }.value!!
        assertFalse(left.data.data.any { it.id == id })
    }
}
