/*
 * Shows a customer's business-registration details for the given ID and, in edit mode, hands the
 * loaded record back to the fragment that opened it. The factory puts the edit flag and ID into
 * the arguments, and initView reads them back before the view is set up. After the enter animation
 * the presenter is asked for the record under mResponseTag. Only a success answered under that tag
 * reaches setData, which fills the header fields and the basic-info list. In edit mode the
 * back-fill button returns the stored bean as a fragment result and closes this page.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsBasicAdapter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CommonHorizontalLeftAlignmentTextView
import com.telneria.xxf.views.CommonVerticalTextView
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.NoPullRecycleView
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 客户工商信息详情
 */
class CustomerBusinessInformationDetailsFragment : BaseFunctionFragment() {

    /**是否进入编辑状态*/
    private var isEdit = false

    /**ID*/
    private var mId = ""

    /**基本信息适配器*/
    private var mDetailsBasicAdapter = CommonDetailsBasicAdapter()

    /**
     * Latest record applied by setData; it stays null until a successful response arrives, and the
     * back-fill result is built from it.
     */
    private var mBean: CustomerBusinessInformationDetailsItem.Bean? = null

    companion object {
        /**
         * 作为新的引用创建工厂方法
         * @param   mId              ID
         */
        fun newInstance(mId: String) = newInstance(false, mId)

        /**
         * 作为新的引用创建工厂方法
         * @param   isEdit           是否进入编辑状态
         * @param   mId              ID
         */
        fun newInstance(isEdit: Boolean, mId: String): CustomerBusinessInformationDetailsFragment {
            // The "EDIT" and "ID" keys must match the ones initView reads, or the fragment falls
            // back to read-only mode with an empty ID.
            val args = Bundle()
            args.putBoolean("EDIT", isEdit)
            args.putString("ID", mId)

            val fragment = CustomerBusinessInformationDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mCustomerPresenter = CustomerPresenter()

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    /**
     * Used both to send the details request and to pick its answer out of onDataSuccessed, so the
     * two stay paired.
     */
    private var mResponseTag = CRMApiUrl.CRM_APP_FIND_COMPANY_INFO

    override fun getContentLayoutId() = R.layout.crm_fragment_customer_business_information_details

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the defaults stay: read-only mode and an empty ID.
        arguments?.let {
            isEdit = it.getBoolean("EDIT")
            mId = it.getString("ID") ?: ""
        }

        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)?.apply {
            // The toolbar's right text is shown only in edit mode, matching onClick, which ignores
            // back-fill when isEdit is false.
            rightTextView?.visibility = if (!isEdit) View.GONE else View.VISIBLE
        }

        val rvBasic = requireView().findViewById<NoPullRecycleView>(R.id.view_rv).apply {
            layoutManager = LinearLayoutManager(this@CustomerBusinessInformationDetailsFragment.context)
        }
        rvBasic.adapter = mDetailsBasicAdapter
    }

    override fun initAnimationEndData() {
        // The request is sent after the enter animation, and its result arrives later through
        // onDataSuccessed.
        mCustomerPresenter.getCustomerBusinessInformationDetails(mResponseTag, mId)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 设置数据
     * @param   bean             后台返回的数据
     */
    private fun setData(bean: Any?) {
        (bean as? CustomerBusinessInformationDetailsItem.Bean)?.let {
            // Stored so that a later back-fill click can return exactly the record now on screen.
            this.mBean = it
            it.let {
                // The root layout becomes visible only once a record of the expected type has
                // arrived; any other payload leaves the page unchanged.
                requireView().findViewById<LinearLayout>(R.id.ll_root).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.tv_name).text =
                    CRMDataUtils.transformationNullOrEmpty(it.name)

                requireView().findViewById<TextView>(R.id.tv_legal_representative).text =
                    CRMDataUtils.transformationNullOrEmpty(it.operName)

                requireView().findViewById<TextView>(R.id.tv_registered_capital).text =
                    CRMDataUtils.transformationNullOrEmpty(it.registCapi)

                // The list rows are built from the same bean by CRMDataUtils and replace any
                // earlier rows.
                mDetailsBasicAdapter.setNewData(
                    CRMDataUtils.getCustomerBusinessInformationDetailsItem(
                        context, it
                    )
                )
            }
        }
    }

    /**
     * 添加CommonHorizontalLeftAlignmentTextView
     * @param   rootView         根布局
     * @param   name             名称
     * @param   content          内容
     */
    private fun addCommonHorizontalLeftAlignmentTextView(
        rootView: LinearLayout, context: Context, name: String, content: String
    ) {
        val view = CommonHorizontalLeftAlignmentTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setPadding(
                0, UIUtils.dp2px(12f), 0, UIUtils.dp2px(12f)
            )
        }

        view.leftTextView.apply {
            setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
            text = name
        }

        view.rightTextView.apply {
            setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
            setText(content)
        }

        rootView.addView(view)
    }

    /**
     * 添加CommonVerticalTextView
     * @param   rootView         根布局
     * @param   name             名称
     * @param   content          内容
     */
    private fun addCommonVerticalTextView(
        rootView: LinearLayout, context: Context, name: String, content: String
    ) {
        val view = CommonVerticalTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setPadding(
                0, UIUtils.dp2px(12f), 0, UIUtils.dp2px(12f)
            )
        }

        view.leftTextView.apply {
            setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
            text = getString(R.string.crm_name_content_before_change)
        }

        view.rightTextView.apply {
            setTextColor(UIUtils.getColor(R.color.crm_color_ff353839))
            setText(content)
        }

        rootView.addView(view)
    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back, R.id.tv_back_fill
        )
    }

    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.tv_back_fill -> {
                // In read-only mode the click does nothing, so no result is set and the page stays
                // open.
                if (!isEdit) {
                    return
                }

                val bundle = Bundle()
                // If no record has loaded yet, the bundle goes back without a "BEAN" entry but
                // still with RESULT_OK.
                mBean?.let {
                    bundle.putSerializable("BEAN", it)
                }
                // The result must be set before pop() so the previous fragment receives it when
                // this one closes.
                setFragmentResult(ISupportFragment.RESULT_OK, bundle)
                pop()
            }
            else -> {
            }
        }
    }

    override fun onDataSuccessed(responseTag: String, data: Any?) {
        when (responseTag) {
            // Responses under any other tag are ignored here.
            mResponseTag -> {
                setData(data)
            }
            else -> {
            }
        }
    }

    override fun onRequestFailed(responseTag: String, exception: CommonException?) {
        super.onRequestFailed(responseTag, exception)
    }
}
