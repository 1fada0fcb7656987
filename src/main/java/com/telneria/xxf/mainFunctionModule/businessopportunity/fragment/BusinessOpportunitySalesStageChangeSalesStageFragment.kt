/*
 * Shows the stage a business opportunity is moving to and collects free-text feedback. When the
 * stage defines feedback fields, it also builds a dynamic component list and sends the stage
 * change through the presenter. initView restores the serialized instance bean, and initData fills
 * the header texts, wires the feedback counter and builds the list on a background coroutine. Each
 * text change stores the trimmed feedback and rechecks the confirm button through
 * onInspectRequiredClick, which the base class can also call with its required-check flag. On
 * confirm the list data is validated and packed into a ChangeBusinessStageItem; on success the
 * fragment toasts, pops itself and posts a details event on RxBus.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageChangeSalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.ChangeBusinessStageItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 业务机会改变销售状态界面
 */
class BusinessOpportunitySalesStageChangeSalesStageFragment : CommonEditFragment() {

    companion object {
        private const val BEAN = "BEAN"
        /**
         * The bean, which may be null, is stored as a Serializable argument under BEAN, the same
         * key initView reads it back from.
         */
        fun newInstance(bean: BusinessOpportunitySalesStageChangeSalesStageInstanceBean? = null): BusinessOpportunitySalesStageChangeSalesStageFragment {
            val fragment = BusinessOpportunitySalesStageChangeSalesStageFragment()
            fragment.arguments = Bundle().also {
                it.putSerializable(BEAN, bean)
            }
            return fragment
        }
    }

    private var mPresenter = BusinessOpportunityPresenter()
    /**
     * Holds the state the listeners share: the feedback text, its length limit and the last
     * required-check flag. It starts as a default instance and initView replaces it.
     */
    private var instanceBean = BusinessOpportunitySalesStageChangeSalesStageInstanceBean()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_business_opportunity_sales_stage_change_sales_stage
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the argument is missing or has another type, a new default bean is used instead.
        instanceBean = (arguments?.getSerializable(BEAN) as? BusinessOpportunitySalesStageChangeSalesStageInstanceBean) ?: BusinessOpportunitySalesStageChangeSalesStageInstanceBean()
    }

    /**
     * requireView throws if the base class calls this before the view exists.
     */
    override fun getComponentListView(): ComponentListView? = requireView().findViewById(R.id.clv_view)

    override fun initData(savedInstanceState: Bundle?) {
        // All setup below runs only when the bean carries stage data, and a null list of feedback
        // fields is treated as empty.
        instanceBean.bean?.let { bean ->
            val stageFeedbackFieldList = bean.stageFeedbackFieldList ?: ArrayList()
            // 切换到的阶段名称
            requireView().findViewById<TextView>(R.id.tv_name_phase_changed_to_name)?.let {
                it.text = CRMDataUtils.transformationNullOrEmpty(bean.phaseChangedToName)
            }
            // 切换到的阶段内容
            requireView().findViewById<TextView>(R.id.tv_name_phase_changed_to_content)?.let {
                it.text = CRMDataUtils.transformationNullOrEmpty(bean.phaseChangedToContent)
            }
            // 阶段反馈总数
            requireView().findViewById<TextView>(R.id.tv_stage_feedback_count)?.let {
                // The counter starts at zero against the limit, for example "0/200" when
                // maxContentLength is 200.
                it.text = "0/${instanceBean.maxContentLength}"
            }

            CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById<EditText>(R.id.et_stage_feedback), instanceBean.maxContentLength)
            requireView().findViewById<EditText>(R.id.et_stage_feedback)?.let {
                // The count shows the trimmed length, so typing "  ab " shows "2/…". After
                // updating it, the button state is recomputed with the last stored required-check
                // flag.
                RxViewUtils.textChanges(it).subscribe { charSequence ->
                    instanceBean.stageFeedback = charSequence.toString().trim()
                    requireView().findViewById<TextView>(R.id.tv_stage_feedback_count)?.let { countView ->
                        countView.text = String.format("%d/${instanceBean.maxContentLength}", instanceBean.stageFeedback.length)
                    }
                    onInspectRequiredClick(instanceBean.isInspectRequiredList)
                }
                // When the field gains focus, the caret moves to the end of the text captured at
                // that moment.
                it.setOnFocusChangeListener { _, hasFocus ->
                    val str = it.text.toString()
                    if (hasFocus) {
                        // The 30 ms delay puts the selection call after the focus handling.
                        Handler().postDelayed({
                            it.setSelection(str.length)
                        }, 30)
                    }
                }
            }

            // Dynamic fields are built only when the stage defines some; otherwise the list frame
            // just gets the translucent background.
            if (stageFeedbackFieldList.size > 0) {
                // 自定义组件库
                launch(Dispatchers.Default) {
                    // Per-field-code settings that ComponentListUtil applies on top of the stage
                    // fields.
                    val editJsonCodeItemList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>()
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "business_principal_code", 20))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "business_principal_dept_code", 15, "2"))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "business_principal_phone", 15, "2"))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_name_300baac1289a470ca", 20))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "leadsService54d63467-a04a-429c-8cc9-591615a60d48", 20))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "business_remake_code", 16))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_name_300baac1289a470ca", 15))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_principal_by_2e4f92e56f4cd1afdfs", 20))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_principal_by_department_2e4ffyhrtsdfffs", 15, "2"))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_belong_pool", 20))
                    editJsonCodeItemList.add(EditCodeToReadWriteAuthAndTypeItem(null, "customer_tel_300baac1289a555ca566", 1, null, null, null, null, null, null, null, null, null, null, 30, 0))
                    // mBusinessCardResponseResult is inherited from CommonEditFragment.
                    val editItemList = ComponentListUtil().getEditItemListView(stageFeedbackFieldList, mBusinessCardResponseResult = mBusinessCardResponseResult, mEditCodeToReadWriteAuthAndTypeList = editJsonCodeItemList)
                    withContext(Dispatchers.Main) {
                        requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(editItemList)
                    }
                }
            } else {
                // 固定内容
                requireView().findViewById<EasyFrameLayout>(R.id.fl_list_view).setBackgroundColor(UIUtils.getColor(R.color.crm_color_translucent))
            }

        }
    }

    override fun initEventListener() {
        setClickListeners(
                R.id.crm_btn_back//返回
                , R.id.tv_confirm_changes//确认修改
        )
    }

    override fun onClick(v: View, id: Int) {
        // The keyboard is hidden before any click is handled, including back.
        hideKeyboard()
        when (id) {
            R.id.tv_confirm_changes -> {
                val item = ChangeBusinessStageItem()
                // This list stays empty when the stage has no feedback fields.
                var fieldDataList = ArrayList<CommonEditValueItem>()
                instanceBean.bean?.let { bean ->
                    val stageFeedbackFieldList = bean.stageFeedbackFieldList
                    if (stageFeedbackFieldList != null && stageFeedbackFieldList.isNotEmpty()) {
                        val submitListDataItem = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
                        // If the component list fails validation, the handler returns and no
                        // request is sent.
                        if (!submitListDataItem.isSubmit) {
                            return
                        }
                        fieldDataList = submitListDataItem.list
                    }
                    // When bean is null, only feedbackContent is set on the request item.
                    item.fieldDataList = fieldDataList
                    item.businessId = bean.businessId
                    item.changeToStageId = bean.changeToStageId
                }
                item.feedbackContent = instanceBean.stageFeedback
                // The outcome arrives in onDataSuccessed under the stage-change URL.
                mPresenter.getBusinessStageChangeBusinessStage(item)
            }
        }
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?) {
        when (apiUrl) {
            CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_BUSINESS_STAGE -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                // The fragment pops first and then posts the event, so the details screen
                // refreshes after this screen closes.
                pop()
                // 发送通知
                val event = BusinessOpportunityDetailsEvent()
                // The posted event carries isJurisdiction set to true.
                event.isJurisdiction = true
                RxBus.getDefault().post(event)
            }
        }
    }

    /**
     * Enables confirm only when the feedback is non-empty. When feedback fields exist,
     * isInspectRequiredList must also be false, so feedback "ok" with a true flag leaves the
     * button disabled.
     */
    override fun onInspectRequiredClick(isInspectRequiredList:Boolean) {
        // With a null bean nothing happens, and the flag is not stored either.
        instanceBean.bean?.let { bean ->
            instanceBean.isInspectRequiredList = isInspectRequiredList
            val stageFeedbackFieldList = bean.stageFeedbackFieldList
            requireView().findViewById<EasyButton>(R.id.tv_confirm_changes)?.let {
                if (stageFeedbackFieldList != null && stageFeedbackFieldList.isNotEmpty()) {
                    it.isEnabled = !TextUtils.isEmpty(instanceBean.stageFeedback) && !isInspectRequiredList
                } else {
                    it.isEnabled = !TextUtils.isEmpty(instanceBean.stageFeedback)
                }
            }
        }
    }
}
