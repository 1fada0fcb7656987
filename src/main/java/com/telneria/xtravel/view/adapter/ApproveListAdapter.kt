/*
 * A ListAdapter that shows each ApproveAllBean as one row titled with its expense id. DiffUtil
 * compares a new list with the old one by expense id and by equals, so submitting a list updates
 * only the rows that changed. Taps go to a single listener set with setOnItemClickListener, and a
 * tap does nothing while no listener is set.
 */
package com.telneria.xtravel.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.ApproveAllBean
import com.telneria.xtravel.data.TripBean

/** The travel page's "我的审批" rows: one reimbursement form each; a tap opens the form. */
class ApproveListAdapter : ListAdapter<ApproveAllBean, ApproveListAdapter.Holder>(Diff()) {

    /**
     * There is only one listener, so a second call to setOnItemClickListener replaces the first.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: ApproveAllBean)
        fun onItemRecommendTripClick(position: Int, bean: ApproveAllBean, data: TripBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Diff : DiffUtil.ItemCallback<ApproveAllBean>() {
        /**
         * Two beans count as the same row when their expenseId values are equal, and that includes
         * two null ids. The row is redrawn only when equals also differs.
         */
        override fun areItemsTheSame(oldItem: ApproveAllBean, newItem: ApproveAllBean) = oldItem.expenseId == newItem.expenseId
        override fun areContentsTheSame(oldItem: ApproveAllBean, newItem: ApproveAllBean) = oldItem == newItem
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.xtravel_adapter_approve_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = getItem(position)
        // A null expense id shows as empty text.
        holder.title.text = bean.expenseId ?: ""
        holder.itemView.setOnClickListener {
            // A tap that FastClickUtils treats as too soon after the last one is dropped before
            // the listener is called.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            // The position is read when the tap happens, so it stays correct after the list has
            // shifted. The bean is the one captured when the row was bound.
            listener?.onItemClick(holder.adapterPosition, bean)
        }
    }
}
