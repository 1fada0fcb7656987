/*
 * Shows a popup list of the user's companies, parsed from a JSON string kept in the application
 * cache, and lets the user pick one. A pick notifies the listener, writes the chosen company and
 * employee codes into the cached user center info, closes the popup and then asks the presenter to
 * set the current company. The presenter reports back through setCurrentCompanySucc or
 * setCurrentCompanyFali. The listener must be supplied before the list can be used.
 */
package com.telneria.archives.pop

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.archives.adapter.MyCompanyAdapter
import com.telneria.commonHrm.bean.UserEmployee
import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.attendance.R
import com.telneria.attendance.mvp.contract.ISetCurrentCompanyContract
import com.telneria.attendance.mvp.presenter.SetCurrentCompanyPresenter
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.utils.GsonUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.google.gson.reflect.TypeToken

class SetCompanyPop :
    BasePopup<SetCompanyPop>(), ISetCurrentCompanyContract.IView {

    private lateinit var recyclerview: RecyclerView

    private lateinit var myCompanyAdapter: MyCompanyAdapter

    /**
     * Must be set through setChangeCompanyListener before any item is tapped, or reading this
     * lateinit property throws.
     */
    private lateinit var mListener: ChangeCompanyListener

    private lateinit var mPresenter: SetCurrentCompanyPresenter
    companion object {
        fun create(): SetCompanyPop {
            return SetCompanyPop()
        }
    }

    override fun initViews(view: View?, popup: SetCompanyPop?) {
        mPresenter = SetCurrentCompanyPresenter(this)
        recyclerview=findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
        // 读取缓存的公司列表
        val userCompanyList = ApplicationCache.readString("user_company_list")
        // When the cache is empty, or the JSON parses to null or an empty list, the method returns
        // early, leaving the list with no adapter or click handler.
        if (TextUtils.isEmpty(userCompanyList)) {
            return
        }
        // The TypeToken carries the full generic list type, so the elements are parsed as
        // UserEmployee.UserEmployeeList.
        val resultList =
            GsonUtils.fromJson(userCompanyList, object : TypeToken<ArrayList<UserEmployee.UserEmployeeList>>() {}.type)
                    as ArrayList<UserEmployee.UserEmployeeList>?
        if (resultList.isNullOrEmpty()) {
            return
        }

        myCompanyAdapter =
            MyCompanyAdapter(
                resultList,
                R.layout.my_company_item_home
            )
        recyclerview.adapter = myCompanyAdapter
        myCompanyAdapter.setOnItemClickListener { _, _, position ->
            val data = myCompanyAdapter.data[position] as UserEmployee.UserEmployeeList
            mListener.changeCompany(data.companyName, data.companyCode, data.employeeCode)
            // The cached info is updated only if one exists; when getUserCenterInfo returns null,
            // the choice still reaches the listener and presenter but is not stored.
            val userInfoBean = ApplicationCache.getUserCenterInfo()
            userInfoBean?.let {
                userInfoBean.companyName = data.companyName
                userInfoBean.companyCode = data.companyCode
                userInfoBean.employeeCode = data.employeeCode
                ApplicationCache.setUserCenterInfo(userInfoBean)
            }
            // The popup closes right away rather than waiting for the presenter's result, so a
            // later failure only shows a toast.
            dismiss()
            mPresenter.setCurrentCompany(data.companyCode)

        }

    }

    override fun initAttributes() {
        setContentView(R.layout.recycler_view)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
        setDimValue(0.2f)
        setDimColor(Color.BLACK)
    }

    override fun setCurrentCompanySucc() {
        dismiss()
    }

    override fun setCurrentCompanyFali(errorMsg: String?) {
        ToastUtils.showLocalCenterToast(errorMsg)
    }

    fun setChangeCompanyListener(listener: ChangeCompanyListener) {
        this.mListener = listener
    }

    interface ChangeCompanyListener {
        fun changeCompany(companyName: String,  companyCode: String,
                          employeeCode: String)
    }

}
