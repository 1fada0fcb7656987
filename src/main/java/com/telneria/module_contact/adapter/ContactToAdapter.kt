/*
 * Shows a vertical list of company and employee rows in a RecyclerView, using LastAdapter over an
 * observable list shared with the caller. The constructor builds the adapter at once. It picks
 * each row's layout from the model's class and binds the row's model to the layout's item
 * variable. On each bind, a row shows its heading only if it is the first row of its kind, found
 * by scanning the same list. Clicking a company row passes its bound model to the view model's
 * department callback.
 */
package com.telneria.module_contact.adapter

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_contact.BR
import com.telneria.module_contact.R
import com.telneria.module_contact.databinding.FragmentContactItemCompanyBinding
import com.telneria.module_contact.databinding.FragmentContactItemEmployeeBinding
import com.telneria.module_contact.model.ContactCompanyItemModel
import com.telneria.module_contact.model.ContactEmployeeItemModel
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

class ContactToAdapter(
    private val viewModel: ContactViewModel,
    private val contactToItemList: ObservableArrayList<Any>,
    private val mRecyclerView: RecyclerView
) {
    /**
     * Null until initAdapter runs; after that it holds the adapter returned by into.
     */
    var adapter: LastAdapter? = null


    init {
        initAdapter()
    }

    /**
     * Returns null, and refreshes nothing, while no adapter is set.
     */
    fun notifyDataSetChanged(): Unit? {
        return adapter?.notifyDataSetChanged()
    }

    fun initAdapter() {
        adapter = LastAdapter(contactToItemList, BR.item)
            .handler(object : TypeHandler {
                // Runs only when a row's type is needed, so itemCompany and itemEmployee, declared
                // below the init block, are read only after construction.
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    return when (item) {
                        is ContactCompanyItemModel -> itemCompany
                        is ContactEmployeeItemModel -> itemEmployee
                        else -> null
                    }
                }
            })
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        adapter = adapter?.into(mRecyclerView)
    }


    // The section title is shown only on the first company item in the list
    val itemCompany = Type<FragmentContactItemCompanyBinding>(R.layout.fragment_contact_item_company)
        .onCreate {
        }
        .onBind {
            // Each bind sets the title from the row's position, so recycled rows never keep it.
            val first = contactToItemList.indexOfFirst { x -> x is ContactCompanyItemModel }
            // For the list [employee, company, company], first is 1, so only the row at position 1
            // shows the company heading.
            it.binding.contactCompanyTv.visibility =
                if (it.adapterPosition == first) View.VISIBLE else View.GONE
        }
        .onClick {
            val item = it.binding.item
            // Nothing is called if the callback is unset; item!! expects the binding to hold its
            // row's model.
            viewModel.callbackOpenDepartment?.invoke(item!!)


        }


    // The section title is shown only on the first employee item in the list
    val itemEmployee = Type<FragmentContactItemEmployeeBinding>(R.layout.fragment_contact_item_employee)
        .onCreate {
        }
        .onBind {
            val item = it.binding.item

            val first = contactToItemList.indexOfFirst { x -> x is ContactEmployeeItemModel }
            // Same rule as for companies: for [employee, company, employee], only position 0 shows
            // the employee heading.
            it.binding.contactEmployeeTv.visibility =
                if (it.adapterPosition == first) View.VISIBLE else View.GONE

        }
        .onClick {
            val item = it.binding.item
        }

}
