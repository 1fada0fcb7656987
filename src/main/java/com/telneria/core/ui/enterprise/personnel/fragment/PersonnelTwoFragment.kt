/*
 * Shows talent entries in the shared base list layout, with a type, category id and category name
 * passed in through newInstance and read back in initView. initView attaches an adapter to
 * common_recycler and opens the resume details route on item taps that pass FastClick.check.
 * Loaded data arrives through getListDataSuccess, which appends on load-more and replaces the list
 * otherwise. getListData and initRecyclerView do nothing here, and no view model is supplied.
 */
package com.telneria.core.ui.enterprise.personnel.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.TestModel
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.ui.enterprise.personnel.adapter.PersonnelTwoAdapter
import kotlinx.android.synthetic.main.base_fragment_list.*

class PersonnelTwoFragment : BaseListMVFragment() {
    companion object {
        val TYPE = "type"
        val CATEGORY_ID = "id"
        val CATEGORY_NAME = "name"
        val TAG:String = "jdoe"
        /**
         * id is written to the arguments and read back as categoryId.
         */
        fun newInstance(type: Int, id: Long, name: String): PersonnelTwoFragment {
            val  fragment:PersonnelTwoFragment = PersonnelTwoFragment()
            val arg:Bundle=Bundle()
            arg.putInt(TYPE,type)
            arg.putLong(CATEGORY_ID,id)
            arg.putString(CATEGORY_NAME,name)
            fragment.arguments=arg
            return fragment
        }
    }
    // These -1 defaults hold until initView runs; there, a missing type becomes 0 and a missing
    // category id stays -1.
    private var type = -1
    private var categoryId: Long = -1
    private var categoryName:String?=null

    private var dataTestList: MutableList<TestModel>? = null

    private var personnelTwoAdapter: PersonnelTwoAdapter? = null
    override fun onBundle(bundle: Bundle) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.base_fragment_list
    }

    override fun initView() {

        type = arguments?.getInt(TYPE,0)!!
        categoryId = arguments?.getLong(CATEGORY_ID,-1)!!
        categoryName=arguments?.getString(CATEGORY_NAME,"")
        dataTestList = ArrayList()
        dataTestList?.clear()

        // The range 0..10 is inclusive, so this builds 11 test models with indices 0 to 10.
        for (i in 0..10) {
            var testModel:TestModel= TestModel("张三",i,"")
            dataTestList?.add(testModel)
        }
        // The safe call means the adapter is created and attached only when the layout provides
        // common_recycler.
        common_recycler?.let {
            personnelTwoAdapter = PersonnelTwoAdapter(mActivity)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = personnelTwoAdapter
            personnelTwoAdapter?.setOnItemClickListener {
                    adapter, view, position ->
                if (FastClick.check(it)){
                    ARouter.getInstance().build("/ui/activity/ResumeDetailsActivity").withInt("id",1).navigation()
                    var bundle= Bundle()
                }
            }
            // Tells RecyclerView that item changes never resize the view itself, so it can skip a
            // full relayout.
            it.setHasFixedSize(true)
        }
    }


    override fun initRecyclerView() {

    }

    override fun getListData() {

    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        // Load-more appends with addData, and any other load replaces the list with setList; both
        // casts assume TalentModel items.
        if (isLoadMore) {
            personnelTwoAdapter?.addData(dataList as Collection<TalentModel>)
        } else {
            personnelTwoAdapter?.setList(dataList as Collection<TalentModel>)
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

}
