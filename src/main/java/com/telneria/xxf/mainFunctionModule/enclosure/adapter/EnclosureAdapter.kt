/*
 * Binds EnclosureItem rows to views built in code. onCreateDefViewHolder makes one full-width
 * CrmAdapterEnclosureItemView for each holder. convert then hands that view the row's position,
 * the list size, the item, the listener and the long-click switch every time it is bound.
 */
package com.telneria.xxf.mainFunctionModule.enclosure.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.mainFunctionModule.enclosure.entry.EnclosureItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterEnclosureItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterEnclosureItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * The attachment list: one CrmAdapterEnclosureItemView a row, which hands its clicks (and, with
 * isLongClick, its long clicks) to the listener.
 */
class EnclosureAdapter(
    private val listener: OnCrmAdapterEnclosureItemViewListener?,
    private val isLongClick: Boolean
) : BaseQuickAdapter<EnclosureItem, MultiBaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MultiBaseViewHolder =
        createBaseViewHolder(CrmAdapterEnclosureItemView(parent.context).apply {
            // A view created in code has no layout params, so without these the row would take the
            // layout manager's defaults instead of matching the list's width.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    /**
     * Passing layoutPosition with data.size lets the view tell where it sits: position 2 of 3 rows
     * is the last one.
     */
    override fun convert(holder: MultiBaseViewHolder, item: EnclosureItem) {
        (holder.itemView as CrmAdapterEnclosureItemView).setData(holder.layoutPosition, data.size, item, listener, isLongClick)
    }
}
