/*
 * Shows the top-level contact list from the shared view model and moves on to a company when one
 * is opened. initView binds a ContactToAdapter to contactToItemList. It also passes a callback to
 * openDepartment. When that callback receives a company, the fragment stores the company in the
 * view model and then asks the host activity to show the company fragment.
 */
package com.telneria.module_contact.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_contact.R
import com.telneria.module_contact.activity.ContactActivity
import com.telneria.module_contact.adapter.ContactToAdapter
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.orhanobut.logger.Logger

class ContactToFragment : BaseVMFragment() {
    private val mViewModel: ContactViewModel by activityViewModels()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_contact_to
    }

    /**
     * 获取对应的Viewmodel
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * bundle
     * 传值数据
     */
    override fun onBundle(bundle: Bundle) {
        TODO("Not yet implemented")
    }

    override fun initView() {
        Logger.d("mViewModel数据：$mViewModel")
        // The adapter attaches itself to the RecyclerView
        ContactToAdapter(mViewModel, mViewModel.contactToItemList, requireView().findViewById(R.id.recyclerView))
        mViewModel.openDepartment {
            // This is stored before the screen switches, so the value is in place when
            // showCompanyFragment runs. If the host is not a ContactActivity, only this store
            // happens.
            mViewModel.contactCompanyItemModel_shorttime = it
            (activity as? ContactActivity)?.showCompanyFragment()
        }

    }

}
