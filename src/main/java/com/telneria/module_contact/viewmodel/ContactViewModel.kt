/*
 * Holds the contact picker's state: observable search, selected-count and title strings,
 * hard-coded sample data, and id lists of selected companies, departments and employees. The init
 * block builds the employees first because both departments are given that list, and it adds the
 * same two department objects to both companies. An edit to one department's fields therefore
 * appears under each company. contactToItemList mixes company and employee entries typed as Any,
 * so readers must check each element's type. openDepartment and openEmployee only store the
 * lambdas they receive.
 */
package com.telneria.module_contact.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_contact.model.ContactCompanyItemModel
import com.telneria.module_contact.model.ContactDepartmentItemModel
import com.telneria.module_contact.model.ContactEmployeeItemModel
import com.telneria.module_contact.repository.ContactRepository

class ContactViewModel constructor(
    val contactRepository: ContactRepository
) : BaseViewModel() {

    /**
     * 绑定数据tab
     */
    lateinit var contactEmployeeList: ArrayList<ContactEmployeeItemModel>
    var contactDepartmentItemModel_shorttime: ContactDepartmentItemModel? = null      //临时对象
    var contactCompanyItemModel_shorttime: ContactCompanyItemModel? = null            //临时对象
    lateinit var contactCompanyList: ArrayList<ContactCompanyItemModel>
    lateinit var contactToItemList: ObservableArrayList<Any>    //总体tab的数据对象

    lateinit var searchStr: ObservableField<String>
    lateinit var selectedNumStr: ObservableField<String>
    lateinit var titleStr: ObservableField<String>

    /**
     * Null until openDepartment is called, so it must be null-checked before it is invoked.
     */
    var callbackOpenDepartment: ((ContactCompanyItemModel) -> Unit)? = null
    var callbackOpenEmployee: ((ContactDepartmentItemModel) -> Unit)? = null

    //选中员工时需要用到的参数，其他情况下不适用
    // key -> id
    lateinit var selectCompanyList: ArrayList<Int>          //选中的公司列表
    lateinit var selectDepartmentList: ArrayList<Int>       //选中的部门列表
    lateinit var selectEmployeeList: ArrayList<Int>         //选中的员工列表

    init {
        searchStr = ObservableField()
        // The count starts as the string "0" to match the empty selection lists, and it must be
        // updated as text.
        selectedNumStr = ObservableField("0")
        titleStr = ObservableField()

        contactEmployeeList = ArrayList<ContactEmployeeItemModel>().apply {
            add(ContactEmployeeItemModel(1, "", "张三"))
            // Rows with isLetter true and id 0 are letter headers placed before the names they
            // group, so an id of 0 does not identify an employee.
            add(ContactEmployeeItemModel(0, "", "A", false, true))
            add(ContactEmployeeItemModel(2, "", "李四"))
            add(ContactEmployeeItemModel(3, "", "王五"))
            add(ContactEmployeeItemModel(4, "", "赵六"))
            add(ContactEmployeeItemModel(0, "", "B", false, true))
            add(ContactEmployeeItemModel(5, "", "张三2"))
            add(ContactEmployeeItemModel(6, "", "李四2"))
            add(ContactEmployeeItemModel(0, "", "C", false, true))
            add(ContactEmployeeItemModel(7, "", "王五2"))
            add(ContactEmployeeItemModel(8, "", "赵六2"))
        }
        contactCompanyList = ArrayList<ContactCompanyItemModel>().apply {
            var itemModel1 = ContactDepartmentItemModel(1, "研发部", "8", false, contactEmployeeList)
            var itemModel2 = ContactDepartmentItemModel(2, "测试部", "8", false, contactEmployeeList)
            var itemList1 = ObservableArrayList<ContactDepartmentItemModel>()
            itemList1.add(itemModel1)
            itemList1.add(itemModel2)
            var itemList2 = ObservableArrayList<ContactDepartmentItemModel>()
            // itemList2 holds the same itemModel1 and itemModel2 instances as itemList1, not
            // copies.
            itemList2.add(itemModel1)
            itemList2.add(itemModel2)
            add(
                ContactCompanyItemModel(1, "", "京东有限公司", false, itemList1)
            )
            add(
                ContactCompanyItemModel(2, "", "支付宝有限公司", false, itemList2)
            )
        }
        // All companies come first, followed by all employee and header rows, in the order of
        // their source lists.
        contactToItemList = ObservableArrayList<Any>().apply {
            addAll(contactCompanyList)
            addAll(contactEmployeeList)
        }
        // The selection lists start empty and hold ids only; nothing in this class fills them yet.
        selectCompanyList = ArrayList()
        selectDepartmentList = ArrayList()
        selectEmployeeList = ArrayList()
    }

    /**
     * Each call replaces any earlier callback, so only one listener is kept at a time.
     */
    fun openDepartment(callbackOpenDepartment: (ContactCompanyItemModel) -> Unit) {
        this.callbackOpenDepartment = callbackOpenDepartment
    }

    fun openEmployee(callbackOpenEmployee: (ContactDepartmentItemModel) -> Unit) {
        this.callbackOpenEmployee = callbackOpenEmployee
    }
}
