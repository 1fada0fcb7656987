// Stand-in for EasyAdapter (com.lxj:easyadapter, not served): RecyclerView adapters over a list, with
// row clicks (MultiItemTypeAdapter) and a one-layout form whose rows bind() fills (EasyAdapter).
package com.lxj.easyadapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }
}

/**
 * Unlike EasyAdapter's MultiItemTypeAdapter, which picks each row's layout and binding through
 * registered item delegates, this stub asks the subclass directly through layoutFor and convert.
 */
abstract class MultiItemTypeAdapter<T>(var data: List<T>) : RecyclerView.Adapter<ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int)
        fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean
    }

    open class SimpleOnItemClickListener : OnItemClickListener {
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
    }

    var onItemClickListener: OnItemClickListener? = null

    protected abstract fun layoutFor(viewType: Int): Int
    protected abstract fun convert(holder: ViewHolder, t: T, position: Int)

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(layoutFor(viewType), parent, false))
        holder.convertView.setOnClickListener { v ->
            val p = holder.adapterPosition
            if (p != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(v, holder, p)
        }
        holder.convertView.setOnLongClickListener { v ->
            val p = holder.adapterPosition
            p != RecyclerView.NO_POSITION && onItemClickListener?.onItemLongClick(v, holder, p) == true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = convert(holder, data[position], position)
}

abstract class EasyAdapter<T>(data: List<T>, private val layoutId: Int) : MultiItemTypeAdapter<T>(data) {
    protected abstract fun bind(holder: ViewHolder, t: T, position: Int)

    override fun layoutFor(viewType: Int) = layoutId

    override fun convert(holder: ViewHolder, t: T, position: Int) = bind(holder, t, position)
}
