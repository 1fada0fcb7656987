// Stand-in for LastAdapter (com.github.nitrico:lastadapter, not served): a RecyclerView adapter that
// inflates one data-binding layout per item class (or per TypeHandler answer), sets the item into the
// binding variable and runs the Type's onCreate/onBind/onClick/onLongClick callbacks.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class AbsType<B>(val layout: Int, val variable: Int? = null) {
    internal var created: ((Holder<B>) -> Unit)? = null
    internal var bound: ((Holder<B>) -> Unit)? = null
    internal var clicked: ((Holder<B>) -> Unit)? = null
    internal var longClicked: ((Holder<B>) -> Unit)? = null
}

open class Type<B>(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    fun onCreate(f: (Holder<B>) -> Unit) = apply { created = f }
    fun onBind(f: (Holder<B>) -> Unit) = apply { bound = f }
    fun onClick(f: (Holder<B>) -> Unit) = apply { clicked = f }
    fun onLongClick(f: (Holder<B>) -> Unit) = apply { longClicked = f }
}

open class Holder<B>(val binding: B) : RecyclerView.ViewHolder((binding as ViewDataBinding).root)

interface TypeHandler {
    fun getItemType(item: Any, position: Int): AbsType<*>?
}

@Suppress("UNCHECKED_CAST")
class LastAdapter @JvmOverloads constructor(
    private val list: List<Any>, private val variable: Int? = null, stableIds: Boolean = false
) : RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private val types = LinkedHashMap<Class<*>, AbsType<*>>()
    private val byLayout = HashMap<Int, AbsType<*>>()
    private var handler: TypeHandler? = null
    private var attached = 0

    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) =
            notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) =
            notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) {
            if (count == 1) notifyItemMoved(from, to) else notifyDataSetChanged()
        }
        override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) =
            notifyItemRangeRemoved(start, count)
    }

    init {
        setHasStableIds(stableIds)
    }

    fun <T : Any> map(clazz: Class<T>, type: AbsType<*>) = apply { types[clazz] = type }

    inline fun <reified T : Any> map(type: AbsType<*>) = map(T::class.java, type)

    // The binding-typed form, map<Item, Binding>(type); the unused flag only tells the two overloads apart.
    inline fun <reified T : Any, B> map(type: AbsType<B>, @Suppress("UNUSED_PARAMETER") typed: Boolean = true) =
        map(T::class.java, type)

    inline fun <reified T : Any, B> map(layout: Int, variable: Int? = null, noinline f: (Type<B>.() -> Unit)? = null) =
        map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun handler(handler: TypeHandler) = apply { this.handler = handler }

    fun type(f: (Any, Int) -> AbsType<*>?) = handler(object : TypeHandler {
        override fun getItemType(item: Any, position: Int) = f(item, position)
    })

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    private fun typeAt(position: Int): AbsType<ViewDataBinding> {
        val item = list[position]
        val type = handler?.getItemType(item, position)
            ?: types[item.javaClass]
            ?: types.entries.firstOrNull { it.key.isInstance(item) }?.value
            ?: throw RuntimeException("No type mapped for ${item.javaClass.name} at position $position")
        return type as AbsType<ViewDataBinding>
    }

    override fun getItemCount() = list.size

    /**
     * With stable ids on, the library takes each item's id from its StableId interface and throws
     * for items that lack it, and otherwise keeps the RecyclerView default; this stub always uses
     * the item's hashCode, so equal items share an id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        val type = typeAt(position)
        byLayout[type.layout] = type
        return type.layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        val holder = Holder(binding)
        holder.itemView.setOnClickListener {
            val p = holder.adapterPosition
            if (p != RecyclerView.NO_POSITION) typeAt(p).clicked?.invoke(holder)
        }
        holder.itemView.setOnLongClickListener {
            val p = holder.adapterPosition
            val f = if (p != RecyclerView.NO_POSITION) typeAt(p).longClicked else null
            f?.invoke(holder)
            f != null
        }
        (byLayout[viewType] as AbsType<ViewDataBinding>?)?.created?.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = typeAt(position)
        (type.variable ?: variable)?.let { holder.binding.setVariable(it, list[position]) }
        holder.binding.executePendingBindings()
        type.bound?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (attached++ == 0 && list is ObservableList<*>) (list as ObservableList<Any>).addOnListChangedCallback(listCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (--attached == 0 && list is ObservableList<*>) (list as ObservableList<Any>).removeOnListChangedCallback(listCallback)
    }
}
