/*
 * Copies the "filter" Parcelable extra from the activity's launch intent into its trasModel field
 * when ARouter calls inject with the activity as target; any other target type fails the cast with
 * ClassCastException.
 */
package com.telneria.core.ui.enterprise.personnel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.FilterInputParamModel

class `BatchPersonnelActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val activity: BatchPersonnelActivity = target as BatchPersonnelActivity
    activity.trasModel = activity.intent.getParcelableExtra<FilterInputParamModel>("filter")
  }
}
