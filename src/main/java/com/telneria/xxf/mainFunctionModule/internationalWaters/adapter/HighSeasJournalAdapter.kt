/*
 * Binds journal rows of two kinds into one list. Type 0 rows show only a time heading taken from
 * data. Type 1 rows show the name and time joined by a space, then the content. Each row's layout
 * is chosen by its item type, and only types 0 and 1 get a layout registered here.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.HighSeasJournalEntity
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class HighSeasJournalAdapter : BaseMultiItemQuickAdapter<HighSeasJournalEntity, MultiBaseViewHolder>(null) {

    init {
        // 0: time group header, 1: journal entry
        addItemType(0, R.layout.crm_adapter_high_seas_journal_heard)
        addItemType(1, R.layout.crm_adapter_high_seas_journal_content)
    }

    override fun convert(helper: MultiBaseViewHolder, item: HighSeasJournalEntity) {
        when (helper.getItemViewType()) {
            0 -> {
                helper.setText(R.id.tv_time_title, item.data)
            }
            1 -> {
                // For example, a name of A and a time of 10:30 are shown as "A 10:30".
                helper.setText(R.id.tv_name, item.name + " " + item.time)
                helper.setText(R.id.tv_content, item.content)
            }
            else -> {
            }
        }
    }
}
