/*
 * Implements ARouter's ISyringe contract for SelectAddressActivity: inject copies the "edit_city"
 * parcelable extra into editAddress and the "city_name" string extra into city, both of which are
 * plain fields through @JvmField.
 */
package com.telneria.core.ui.enterprise.position.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.model.enterprise.parcelable.AddressParcelModel

class `SelectAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SelectAddressActivity = target as SelectAddressActivity
        substitute.editAddress =
            substitute.intent.getParcelableExtra<AddressParcelModel>("edit_city")
        substitute.city = substitute.intent.getStringExtra("city_name")
    }
}
