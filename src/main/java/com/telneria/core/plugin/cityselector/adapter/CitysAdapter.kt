/*
 * Binds each AddressModel in the city picker to a recruit_item_citys row. BaseQuickAdapter calls
 * convert for each row it shows, and only the city's name is written.
 */
package com.telneria.core.plugin.cityselector.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.core.R
import com.telneria.core.model.enterprise.AddressModel

/** The city picker's rows: one city name each. */
class CitysAdapter(context: Context) : BaseQuickAdapter<AddressModel, BaseViewHolder>(R.layout.recruit_item_citys) {
    override fun convert(holder: BaseViewHolder, item: AddressModel) {
        holder.setText(R.id.tv_city, item.name)
    }
}
