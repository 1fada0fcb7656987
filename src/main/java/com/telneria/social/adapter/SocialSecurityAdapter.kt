/*
 * Binds each social security service entry into one row of the social_item_social_service layout,
 * writing its name and toggling the base and up labels from the item's isBase and isUp flags;
 * BaseQuickAdapter calls convert for every bound row.
 */
package com.telneria.social.adapter

import com.telneria.social.R
import com.telneria.social.model.DataSocialSecurityService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SocialSecurityAdapter(data: MutableList<DataSocialSecurityService>?) :
    BaseQuickAdapter<DataSocialSecurityService, BaseViewHolder>(R.layout.social_item_social_service, data) {
    override fun convert(helper: BaseViewHolder, item: DataSocialSecurityService) {
        helper.setText(R.id.tv_service_type, item.name)
        if (item.isBase) helper.setGone(R.id.tv_service_base, true)
        else helper.setGone(R.id.tv_service_base, false)
        if (item.isUp) helper.setGone(R.id.tv_service_up, true)
        else helper.setGone(R.id.tv_service_up, false)

    }

}
