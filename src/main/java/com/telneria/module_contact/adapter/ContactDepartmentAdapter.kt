/*
 * Displays department items in a vertical list through LastAdapter and forwards row clicks to the
 * view model. The adapter is built and attached to the RecyclerView from the init block, so
 * constructing the class is enough to populate the view.
 */
package com.telneria.module_contact.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_contact.BR
import com.telneria.module_contact.R
import com.telneria.module_contact.databinding.FragmentContactItemDepartmentBinding
import com.telneria.module_contact.model.ContactDepartmentItemModel
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

class ContactDepartmentAdapter(
    private val viewModel: ContactViewModel,
    private val contactDepartmentItemList: ObservableArrayList<ContactDepartmentItemModel>,
    private val mRecyclerView: RecyclerView
) {

    val itemDepartment = Type<FragmentContactItemDepartmentBinding>(R.layout.fragment_contact_item_department)
        .onClick {
            // Reads the row's model from the binding variable set via BR.item; the !! throws if it
            // is null, and a click does nothing when callbackOpenEmployee is unset.
            val item = it.binding.item
            viewModel.callbackOpenEmployee?.invoke(item!!)
        }
    init{
        initAdapter()
    }


    var  adapter: LastAdapter? = null
    fun notifyDataSetChanged() = adapter?.notifyDataSetChanged()

    fun initAdapter() {
        adapter = LastAdapter(contactDepartmentItemList, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    // Only ContactDepartmentItemModel rows map to a layout; any other item type
                    // gets null.
                    when (item) {
                        is ContactDepartmentItemModel -> return itemDepartment
                    }
                    return null
                }
            })
        // A LinearLayoutManager gives a single vertical column using the RecyclerView's own
        // context.
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        adapter?.into(mRecyclerView)
    }
}
