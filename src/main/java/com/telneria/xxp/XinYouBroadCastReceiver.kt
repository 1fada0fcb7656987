/*
 * Acts only on open type 1. On result code 1 it requests a ticket from the view model and observes
 * it on the top activity, passing the memo on as procInstId. Any other result code only logs.
 */
package com.telneria.xxp

import androidx.appcompat.app.AppCompatActivity
import com.telneria.common.utils.LogUtil
import com.telneria.common.view.floatview.utils.LifecycleUtils

internal class XinYouBroadCastReceiver(private val model:MainViewModel) :(Int,String?,Int,String?)->Unit{
	override fun invoke(openType:Int, memo:String?, result:Int, error:String?) {
		if (openType == 1) {
			if (1 == result) {
				LogUtil.d("HRM_BroadCast", "打开成功回调")
				val activity = LifecycleUtils.getTopActivity()
				activity?.let {
					val ticket = model.getTicket(1)
					ticket.observe(it as AppCompatActivity,
						XinYouTicketObserver(it,this,memo)
					)
				}
			} else {
				LogUtil.i("HRM_BroadCast", "打开失败回调")
			}
		}
	}
}
