/*
 * Shows a company's contacts in a child container that switches between a department list and an
 * employee list, with three tag text views acting as a breadcrumb. The picked company and
 * department are read from the activity-scoped ContactViewModel, which is shared with the child
 * fragments. Picking a department goes through the openEmployee callback, which stores the
 * department and then brings the employee list forward. Tag clicks and onBack move back one level.
 * Each show call first hides both children in its own transaction, then adds its child on first
 * use or shows the existing one.
 */
package com.telneria.module_contact.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_contact.R
import com.telneria.module_contact.activity.ContactActivity
import com.telneria.module_contact.databinding.FragmentContactCompanyBinding
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.orhanobut.logger.Logger

class ContactCompanyFragment : BaseDataBindVMFragment<FragmentContactCompanyBinding>() {
    /**
     * This is assigned only in initView, so any show or hide call made before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportFragmentManager: FragmentManager
    override fun getLayoutRes(): Int {
        return R.layout.fragment_contact_company
    }

    private val mViewModel by activityViewModels<ContactViewModel>()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onResume() {
        super.onResume()
        // Every resume returns to the department list and clears tag 3, so an open employee list
        // is not kept across a pause.
        openDefaultFragment()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d("ContactCompanyFragment--->onHiddenChanged","hidden："+hidden)
        // This runs whether hidden is true or false, so the child switch also happens while this
        // fragment is being hidden.
        openDefaultFragment()
    }

    fun openDefaultFragment() {
        changeToDepartmentFragment()
        // If no company is stored, tag 2 keeps whatever text and visibility it already had.
        mViewModel.contactCompanyItemModel_shorttime
            ?.let {
                mDataBind.contactCompanyTag2Tv.text = it.companyName
                mDataBind.contactCompanyTag2Tv.visibility = View.VISIBLE
            }
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        Logger.d("mViewModel数据：" + mViewModel)
        supportFragmentManager = childFragmentManager

        // A picked department is remembered and its employees are shown
        mViewModel.openEmployee({ model ->
            mViewModel.contactDepartmentItemModel_shorttime = (model)
            // The department is stored before this call because showEmployeeFragment reads it from
            // the view model to fill tag 3.
            showEmployeeFragment()
        })
        mDataBind.contactCompanyTag1Tv.setOnClickListener {
            changeToToFragment()
        }
        mDataBind.contactCompanyTag2Tv.setOnClickListener {
            changeToDepartmentFragment()
        }

    }

    private fun changeToToFragment() {
        // Outside ContactActivity the click does nothing and the tags stay as they are.
        if (activity is ContactActivity) {
            (activity as ContactActivity).showToFragment()
            hideALLTab()
        }
    }

    private fun changeToDepartmentFragment() {
        showDepartmentFragment()
        mDataBind.contactCompanyTag3Tv.text = ""
        // INVISIBLE rather than GONE keeps the tag's space in the layout, so the other tags do not
        // shift.
        mDataBind.contactCompanyTag3Tv.visibility = View.INVISIBLE
    }

    fun hideALLTab() {
        mDataBind.contactCompanyTag2Tv.text = ""
        mDataBind.contactCompanyTag2Tv.visibility = View.INVISIBLE
        mDataBind.contactCompanyTag3Tv.text = ""
        mDataBind.contactCompanyTag3Tv.visibility = View.INVISIBLE
    }

    /**
     * Only 0 opens departments; any other value, such as 1 or 7, opens employees.
     */
    fun setChoiceItem(index: Int) {
        if (index == OPEN_DEPARTMENT_FRAGMENT) {
            showDepartmentFragment()
        } else {
            showEmployeeFragment()
        }
    }

    val OPEN_DEPARTMENT_FRAGMENT = 0
    val OPEN_EMPLOYEE_FRAGMENT = 1
    /**
     * This records which child is in front; onBack reads it to pick the step back.
     */
    var type = OPEN_DEPARTMENT_FRAGMENT
    var contactDepartmentFragment: ContactDepartmentFragment? = null
    fun showDepartmentFragment() {
        hideFragment()
        type = OPEN_DEPARTMENT_FRAGMENT
        val transaction = supportFragmentManager.beginTransaction()
        // The first call adds the fragment into contact_company_fragment. Later calls only show
        // the same instance, so its view is not rebuilt.
        if (contactDepartmentFragment == null) {
            contactDepartmentFragment = ContactDepartmentFragment()
            transaction.add(R.id.contact_company_fragment, contactDepartmentFragment!!)
        } else {
            transaction.show(contactDepartmentFragment!!)
        }
        transaction.commit()
    }

    var contactEmployeeFragment: ContactEmployeeFragment? = null
    fun showEmployeeFragment() {
        hideFragment()
        type = OPEN_EMPLOYEE_FRAGMENT
        val transaction = supportFragmentManager.beginTransaction()
        if (contactEmployeeFragment == null) {
            contactEmployeeFragment = ContactEmployeeFragment()
            transaction.add(R.id.contact_company_fragment, contactEmployeeFragment!!)
        } else {
            transaction.show(contactEmployeeFragment!!)
        }
        // If no department is stored, tag 3 keeps its previous contents.
        mViewModel.contactDepartmentItemModel_shorttime
            ?.let {
                mDataBind.contactCompanyTag3Tv.text = it.departmentName
                mDataBind.contactCompanyTag3Tv.visibility = View.VISIBLE
            }
        transaction.commit()
    }

    fun hideFragment() {
        // A child that was never created is skipped, so the first call commits an empty
        // transaction.
        val transaction = supportFragmentManager.beginTransaction()
        if (contactDepartmentFragment != null) {
            transaction.hide(contactDepartmentFragment!!)
        }
        if (contactEmployeeFragment != null) {
            transaction.hide(contactEmployeeFragment!!)
        }
        transaction.commit()
    }

    fun onBack() {
        // From employees this steps back to departments. From departments it leaves this fragment
        // through ContactActivity and clears tags 2 and 3.
        if (type == OPEN_EMPLOYEE_FRAGMENT) {
            changeToDepartmentFragment()
        } else {
            changeToToFragment()
        }
    }
}
