/*
 * Lists the departments of the company stored in the shared ContactViewModel. It passes the view
 * model, the company's mList and the layout's RecyclerView to ContactDepartmentAdapter. It keeps
 * no reference to the adapter after building it.
 */
package com.telneria.module_contact.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_contact.R
import com.telneria.module_contact.adapter.ContactDepartmentAdapter
import com.telneria.module_contact.databinding.FragmentContactDepartmentBinding
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.orhanobut.logger.Logger

class ContactDepartmentFragment : BaseDataBindVMFragment<FragmentContactDepartmentBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_contact_department
    }

    private val mViewModel by activityViewModels<ContactViewModel>()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        Logger.d("mViewModel数据：" + mViewModel)

        // If no company is stored, or the company's mList is null, no adapter is built and the
        // list stays empty.
        mViewModel.contactCompanyItemModel_shorttime?.let { contactCompanyItemModel ->
            contactCompanyItemModel.mList?.let { mList ->
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                ContactDepartmentAdapter(mViewModel, mList, recyclerView)
            }
        }
    }
}
