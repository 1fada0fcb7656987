/*
 * Copies the launch extras into a JobMapActivity when ARouter injects it. Latitude and longitude
 * keep their current values when their extras are missing, while the address becomes null. Any
 * target that is not a JobMapActivity makes the cast throw.
 */
package com.telneria.core.ui.job.activity.job

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/*
* 从 Intent 中注入 JobMapActivity 的参数，类名由 ARouter 按名称查找
*/
class `JobMapActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as JobMapActivity
		substitute.mLatitude = substitute.intent.getDoubleExtra("latitude", substitute.mLatitude)
		substitute.mLongitude = substitute.intent.getDoubleExtra("longitude", substitute.mLongitude)
		substitute.mAddress = substitute.intent.getStringExtra("address")
	}
}
