package com.telneria.salary.scorlpickerview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a ScrollPickerView: the data, with selectedItemOffset empty rows before and after it
 * so that the first and last items can reach the selection line, visibleItemNumber rows shown.
 */
class ScrollPickerAdapter<T> private constructor(private val context: Context?) :
    RecyclerView.Adapter<ScrollPickerAdapter.Holder>() {
    private var data: List<T> = emptyList()
    var selectedItemOffset = 0
        private set
    var visibleItemNumber = 3
        private set
    var divideLineColor = Color.LTGRAY
        private set
    private var provider = MyViewProvider()
    private var onClick: ((View) -> Unit)? = null
    /** The data index on the selection line. */
    var selectedPosition = 0
        private set
    var itemHeight = 0
        private set

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = data.size + 2 * selectedItemOffset

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (itemHeight == 0) itemHeight = (40 * parent.resources.displayMetrics.density).toInt()
        return Holder(provider.createView(parent, itemHeight))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = position - selectedItemOffset
        provider.bind(holder.view, data.getOrNull(index), index == selectedPosition)
        holder.view.setOnClickListener { v -> if (index in data.indices) onClick?.invoke(v) }
    }

    /** Puts the data item at index on the selection line. */
    fun select(index: Int) {
        if (index !in data.indices || index == selectedPosition) return
        selectedPosition = index
        notifyDataSetChanged()
    }

    fun getSelectedItem(): T? = data.getOrNull(selectedPosition)

    class ScrollPickerAdapterBuilder<T>(context: Context?) {
        private val adapter = ScrollPickerAdapter<T>(context)

        fun setDataList(list: List<T>) = apply { adapter.data = list }

        fun selectedItemOffset(offset: Int) = apply { adapter.selectedItemOffset = offset }

        fun visibleItemNumber(number: Int) = apply { adapter.visibleItemNumber = number }

        fun setDivideLineColor(color: String) = apply { adapter.divideLineColor = Color.parseColor(color) }

        /** null keeps the plain rows. */
        fun setItemViewProvider(provider: MyViewProvider?) = apply { adapter.provider = provider ?: MyViewProvider() }

        fun setOnClickListener(listener: (View) -> Unit) = apply { adapter.onClick = listener }

        fun build() = adapter
    }
}
