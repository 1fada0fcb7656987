/*
 * Lists the employees of a department that was picked earlier. The department comes from a view
 * model that is shared with the host activity. When the view is set up, the fragment reads
 * contactDepartmentItemModel_shorttime and builds a ContactEmployeeAdapter over its employee list
 * and the layout's recyclerView. If either the department or its list is null, nothing is bound
 * and the list stays empty.
 */
package com.telneria.module_contact.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_contact.R
import com.telneria.module_contact.adapter.ContactEmployeeAdapter
import com.telneria.module_contact.databinding.FragmentContactEmployeeBinding
import com.telneria.module_contact.viewmodel.ContactViewModel
import com.orhanobut.logger.Logger

class ContactEmployeeFragment : BaseDataBindVMFragment<FragmentContactEmployeeBinding>() {
  /**
   * The view model is scoped to the activity, so this fragment shares state with the other
   * fragments of the same activity.
   */
  private val mViewModel: ContactViewModel by activityViewModels()

  /**
   * 获取布局的类型
   */
  override fun getLayoutRes(): Int {
    return R.layout.fragment_contact_employee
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

  }

  override fun initView() {
    Logger.d("mViewModel数据：$mViewModel")
    // requireView() below throws if there is no view yet, so initView must only run after the view
    // exists.
    mViewModel.contactDepartmentItemModel_shorttime?.let {
      var contactEmployeeItemList = it.mList
      contactEmployeeItemList?.let {
        // The adapter attaches itself to the RecyclerView
        ContactEmployeeAdapter(mViewModel, it, requireView().findViewById(R.id.recyclerView))
      }
    }
  }
}
