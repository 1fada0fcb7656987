/*
 * Shows an employee list in which letter rows and employee rows use separate layouts, rendered
 * through LastAdapter into the given RecyclerView. The init block builds and attaches the adapter
 * as soon as the object is constructed.
 */
package com.telneria.module_contact.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_contact.BR
import com.telneria.module_contact.R
import com.telneria.module_contact.databinding.FragmentContactItemEmployeeBinding
import com.telneria.module_contact.databinding.FragmentContactItemEmployeeLetterBinding
import com.telneria.module_contact.model.ContactEmployeeItemModel
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

class ContactEmployeeAdapter(
    private val mViewModel: ContactViewModel,
    private val contactEmployeeItemList: ArrayList<ContactEmployeeItemModel>,
    private val mRecyclerView: RecyclerView
) {

    val itemEmployee = Type<FragmentContactItemEmployeeBinding>(R.layout.fragment_contact_item_employee)
        .onBind{
            val item = it.binding.item
        }
    val itemEmployeeLetter = Type<FragmentContactItemEmployeeLetterBinding>(R.layout.fragment_contact_item_employee_letter)
        .onBind{
            val item = it.binding.item
        }

    init{
        initAdapter()
    }

    var  adapter: LastAdapter? = null

    fun notifyDataSetChanged() = adapter?.notifyDataSetChanged()

    fun initAdapter() {
         adapter = LastAdapter(contactEmployeeItemList, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    // The layout is picked from the list entry at position rather than from the
                    // item argument; for entries [letter, employee, employee], position 0 gets the
                    // letter layout and positions 1 and 2 get the employee layout.
                    return if (contactEmployeeItemList[position].isLetter) itemEmployeeLetter else itemEmployee
                }
            })
        // As in the department list, rows stack in one vertical column, and no click handling is
        // set up for either row type.
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        adapter?.into(mRecyclerView)
    }
}
