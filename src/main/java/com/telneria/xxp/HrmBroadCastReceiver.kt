/*
 * Reacts to an open-result callback made of an open type, a memo, a result code and error text,
 * where a result code of 1 means success. Type 1 posts the outcome on the "hrm_clock" bus. Type 2
 * parses the memo as a string map, then requests a ticket whose observer opens the approval
 * screen.
 */
package com.telneria.xxp

import androidx.appcompat.app.AppCompatActivity
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.LogUtil
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref

internal class HrmBroadCastReceiver(private val model:MainViewModel):(Int,String?,Int,String?)->Unit{
	override fun invoke(openType:Int,  memo:String?, result:Int,  error:String?) {
		if (openType == 1) {
			if (1 == result) {
				LogUtil.d("HRM_BroadCast", "打开成功回调")
				LiveEventBus.get<Any>("hrm_clock").post(true)
			} else {
				LiveEventBus.get<Any>("hrm_clock").post(false)
				LogUtil.i("HRM_BroadCast", "打开失败回调")
			}
		}
		if (openType == 2) {
			try {
				val jsonHashMap = Ref.ObjectRef<Map<String, String>?>()
				jsonHashMap.element = GxUtils.gson.fromJson(
					memo, HrmJsonHashMapType().type
				)
				if (1 == result) {
					LogUtil.d("HRM_BroadCast", "打开成功回调")
					val activity = LifecycleUtils.getTopActivity()
					activity?.let {
						val ticket = model.getTicket(1)
						ticket.observe(it as AppCompatActivity,
							HrmTicketObserver(it,this,jsonHashMap)
						)
					}
				} else {
					LogUtil.i("HRM_BroadCast", "打开失败回调")
				}
			} catch (e: Exception) {
				// A memo that is not valid JSON, or a top activity that is not an
				// AppCompatActivity, ends here, and nothing is opened.
				e.printStackTrace()
			}

		}
	}
}
