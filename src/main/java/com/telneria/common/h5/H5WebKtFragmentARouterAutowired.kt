/*
 * Copies the six route arguments from the fragment's arguments Bundle into its fields of the same
 * names, for ARouter's injection step. The Bundle must be set, because each read asserts that it
 * is not null.
 */
package com.telneria.common.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5WebKtFragment$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val targetContainer: H5WebKtFragment = target as H5WebKtFragment
        targetContainer.model = targetContainer.arguments!!.getString("model")

        targetContainer.url = targetContainer.arguments!!.getString("url")

        // getInt returns 0 for a missing key, so pos is never left null here.
        targetContainer.pos = targetContainer.arguments!!.getInt("pos")

        targetContainer.channel = targetContainer.arguments!!.getString("channel")

        targetContainer.ticket_type = targetContainer.arguments!!.getInt("ticket_type")

        targetContainer.dictType = targetContainer.arguments!!.getInt("dictType")

    }
}
