package com.telneria.core.ui.enterprise.personnel.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.core.R
import com.telneria.core.model.enterprise.Interaction

/**
 * The people to pick (a row each with a check box); the picked rows are kept in mSelectMap by
 * adapter position, and the listener hears the count after each pick. showPosition: each row also
 * names the position the person is in for.
 */
class SelectPeopleAdapter(data: MutableList<Interaction>, private val showPosition: Boolean) :
    BaseQuickAdapter<Interaction, BaseViewHolder>(R.layout.item_select_people, data) {

    val mSelectMap = HashMap<Int, Interaction>()
    private var listener: OnSelectPeopleListener? = null

    val selectPeopleNum: Int
        get() = mSelectMap.size

    interface OnSelectPeopleListener {
        fun onSelect(size: Int)
    }

    fun setOnSelectPeopleListener(listener: OnSelectPeopleListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Interaction) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_position, item.positionName)
        holder.setGone(R.id.tv_position, !showPosition)
        val check = holder.getView<CheckBox>(R.id.check_user)
        check.setOnCheckedChangeListener(null)
        check.isChecked = mSelectMap.containsKey(holder.adapterPosition)
        check.setOnCheckedChangeListener { _, checked ->
            val position = holder.adapterPosition
            if (checked) mSelectMap[position] = getItem(position) else mSelectMap.remove(position)
            listener?.onSelect(mSelectMap.size)
        }
    }
}
