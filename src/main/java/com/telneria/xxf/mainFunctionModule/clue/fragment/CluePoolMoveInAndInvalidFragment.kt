/*
 * Collects a reason and a free-text result for one of five operations, chosen by the integer type
 * in the arguments: voiding a clue, moving a clue into the clue pool, voiding a customer, moving a
 * customer to the high seas, or voiding a business opportunity. After the enter animation, the
 * presenter for that type requests the reason list. Reason lists and submit results both come back
 * through onDataSuccessed and are told apart by request URL. Picking a reason stores its id, and
 * submit sends the record id, that reason id and the trimmed text to the matching presenter. On a
 * success URL the fragment shows a toast, posts refresh events on RxBus and pops itself.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.clue.entry.CluePoolMoveInAndInvalidItem
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityEven
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.event.CluePoolDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CluePoolEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.InternationaWatersEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.platform.h5.pulgin.bus.RxBus
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.crm_fragment_clue_pool_movein.*
import android.widget.TextView

class CluePoolMoveInAndInvalidFragment : BaseFunctionFragment() {
    /**
     * Position of the last picked reason. It is reset to 0 when a list loads and is passed to
     * setCurrentItems each time the picker opens, so the dialog reopens on the previous choice.
     */
    private var mOptionsTypePickerIndex = 0
    /**
     * Created lazily on the first tap and reused afterwards; setPicker and the select listener are
     * attached only when it is created.
     */
    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null
    /**
     * All three presenters are registered in initPresenter, but each request and submit uses only
     * the one that matches intoType.
     */
    private var mCluePresenter = CluePresenter()
    private var mCustomerPresenter = CustomerPresenter()
    private var mBusinessOpportunityPresenter = BusinessOpportunityPresenter()

    // 1=线索作废 2=移入线索池 3=客户作废 4=移入公海 5=商机作废
    private var intoType = 1

    //选项类型集合,主要用于显示
    private var mOptionsTypePickerList: ArrayList<String> = arrayListOf()

    /**
     * 移入/无效原因
     */
    private var mCluePoolMoveInAndInvalidList = arrayListOf<CluePoolMoveInAndInvalidItem.Bean>()

    //选中移入/无效原因ID
    private var mCluePoolMoveInAndInvalidId = ""

    //线索/客户/商机ID
    private var mId = ""

    //输入的处理结果
    private var processingResults = ""

    /**
     * Character limit for the processing-result field. It is 200 by default, and initData lowers
     * it to 100 for type 4; the input filter and the counter in initEventListener read whatever
     * value it holds when they run.
     */
    private var maxContentLength = 200

    companion object {
        /**
         * The "TYPE" and "ID" keys written here are the same keys initView reads back, so both
         * sides must change together.
         */
        fun newInstance(
                intoType: Int,
                mId: String
        ): CluePoolMoveInAndInvalidFragment {
            val fragment = CluePoolMoveInAndInvalidFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", intoType)
            bundle.putString("ID", mId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
        addPresenter(mCustomerPresenter)
        addPresenter(mBusinessOpportunityPresenter)
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_clue_pool_movein

    override fun initView(savedInstanceState: Bundle?) {
        // If arguments are missing, the id falls back to an empty string and the type falls back
        // to 1.
        mId = arguments?.getString("ID") ?: ""
        intoType = arguments?.getInt("TYPE", 1)
                ?: 1
    }

    override fun initAnimationEndData() {
        // Types 3 and 4 load customer reasons through the clue presenter, type 5 goes through the
        // business presenter, and 1, 2 or any other value use the clue-pool request. Each call
        // passes intoType along.
        when (intoType) {
            3,
            4 -> mCluePresenter.getCustomerMoveInAndInvalid(intoType)
            5 -> mBusinessOpportunityPresenter.getBusinessMoveInAndInvalid(intoType)
            else -> mCluePresenter.getCluePoolMoveInAndInvalid(intoType)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only types 1 to 5 change the title, hint and labels; any other value keeps the layout
        // defaults, while loading and submit send it down their clue else branches.
        when (intoType) {
            3 -> {
                crm_toolbar.setTitle("作废")
                // Types 1, 3 and 5 fill the same placeholder string; only the argument given to
                // CRMDataUtils.getModuleName differs.
                tv_hint_title.text = getString(R.string.crm_name_invalid_leads_will_be_emptied_of_related_team_members_placeholder,CRMDataUtils.getModuleName(2))
                formView_reason_for_move_in.leftTextView.text = getString(R.string.crm_name_invalid_reason)

                tv_processing_results.text = getString(R.string.crm_name_processing_results)
                et_processing_results.hint = getString(R.string.crm_name_please_enter_the_processing_result)
            }
            4 -> {
                maxContentLength = 100
                crm_toolbar.setTitle(UIUtils.getString(R.string.crm_name_move_to_the_high_seas))
                tv_hint_title.text = UIUtils.getString(R.string.crm_name_move_to_the_high_seas_hint)
                formView_reason_for_move_in.leftTextView.text = UIUtils.getString(R.string.crm_name_move_to_the_high_seas_reason)

                tv_processing_results.text = UIUtils.getString(R.string.crm_name_return_description)
                et_processing_results.hint = UIUtils.getString(R.string.crm_name_please_enter_return_description)
            }
            5 -> {
                crm_toolbar.setTitle("作废")
                tv_hint_title.text = getString(R.string.crm_name_invalid_leads_will_be_emptied_of_related_team_members_placeholder,CRMDataUtils.getModuleName(11))
                formView_reason_for_move_in.leftTextView.text = getString(R.string.crm_name_invalid_reason)

                tv_processing_results.text = getString(R.string.crm_name_processing_results)
                et_processing_results.hint = getString(R.string.crm_name_please_enter_the_processing_result)
            }
            2 -> {
                    crm_toolbar.setTitle(getString(R.string.crm_name_to_change_into_placeholder,CRMDataUtils.getModuleName(7)))
                    tv_hint_title.text = getString(R.string.crm_name_moving_into_the_clue_pool_will_empty_the_relevant_team_members_placeholder,CRMDataUtils.getModuleName(7))
                    formView_reason_for_move_in.leftTextView.text = getString(R.string.crm_name_reason_for_move_in)
                    tv_processing_results.text = getString(R.string.crm_name_processing_results)
                    et_processing_results.hint = getString(R.string.crm_name_please_enter_the_processing_result)
            }
            1 -> {
                crm_toolbar.setTitle("作废")
                tv_hint_title.text = getString(R.string.crm_name_invalid_leads_will_be_emptied_of_related_team_members_placeholder,CRMDataUtils.getModuleName(1))
                formView_reason_for_move_in.leftTextView.text = getString(R.string.crm_name_invalid_reason)

                tv_processing_results.text = getString(R.string.crm_name_processing_results)
                et_processing_results.hint = getString(R.string.crm_name_please_enter_the_processing_result)
            }
        }
    }

    /**
     * Keeps only beans where reasonName or invalidReason is non-blank, and builds the labels from
     * that filtered list in the same order, so picker position n is bean n. The label is
     * reasonName, or invalidReason when reasonName is blank. Example: [A(name "x"), B(both blank),
     * C(invalid "y")] gives beans [A, C] and labels ["x", "y"], so picking position 1 stores C's
     * id. Data that is not an ArrayList is ignored, and the cast does not check element types.
     */
    private fun setCluePoolMoveInAndInvalid(data: Any?) {
        if (data is ArrayList<*>) {
            (data as? ArrayList<CluePoolMoveInAndInvalidItem.Bean>)?.let {
                mCluePoolMoveInAndInvalidList = ArrayList(it.filter { item -> !item.reasonName.isNullOrBlank() || !item.invalidReason.isNullOrBlank() })
                // This check uses the unfiltered list; if every bean is filtered out, the loop
                // simply adds no labels.
                if (it.isEmpty() == true) return
                mCluePoolMoveInAndInvalidList.forEach { item ->
                    if (item.reasonName.isNullOrBlank()) {
                        if (item.invalidReason.isNullOrBlank().not())
                            mOptionsTypePickerList.add(item.invalidReason.orEmpty())
                    } else {
                        mOptionsTypePickerList.add(item.reasonName.orEmpty())
                    }
                }
                mOptionsTypePickerIndex = 0
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_submit)
        // Tapping the reason text opens the picker, which writes the chosen label back into this
        // same view.
        formView_reason_for_move_in.rightTextView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showOptionsTypePickerView(formView_reason_for_move_in.rightTextView)
            }
        })
        // Limits the result field to maxContentLength characters, using the value set by initData
        // for the current type.
        CRMViewEditUtils.setEditTextCommontFilters(requireView().findViewById(R.id.et_processing_results),maxContentLength)
        var mPword1 = RxViewUtils.textChanges(formView_reason_for_move_in.rightTextView)
        var mPword2 = RxViewUtils.textChanges(et_processing_results)
        // Every change to either the reason label or the result text stores the trimmed result in
        // processingResults and updates the counter. The counter shows the untrimmed length, so "
        // ab " shows "4/200" but submits "ab". The subscription is disposed when the fragment is
        // destroyed.
        Observable.combineLatest(mPword1, mPword2,
                BiFunction<CharSequence, CharSequence, Boolean> { sequence, sequence2 ->
                    processingResults = sequence2.toString().trim()
                    tv_number_of_words.text = sequence2.toString().length.toString() + "/" + maxContentLength
                    return@BiFunction !TextUtils.isEmpty(sequence) && !TextUtils.isEmpty(sequence2)
                }).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe {

        }
    }

    //显示移入/无效原因选择框
    private fun showOptionsTypePickerView(editText: TextView?) {
        // Without any loaded reasons, a toast is shown instead of an empty picker.
        if (editText == null) return
        if (mOptionsTypePickerList.isEmpty()) {
            ToastUtil.show(getString(R.string.crm_name_no_options))
            return
        }
        if (mOptionsTypePickerView == null) {
            // The listener captures the editText passed on this first opening; later openings
            // reuse it.
            mOptionsTypePickerView = (EasyOptionsPickerDialog.newInstance(context) as EasyOptionsPickerDialog<String>)
            mOptionsTypePickerView!!.setOptionsSelectListener { option1, option2, option3, v ->
                //返回的分别是三个级别的选中位置
                if (mOptionsTypePickerList.isEmpty()) return@setOptionsSelectListener
                // option1 indexes both the label list and the bean list, which works because
                // setCluePoolMoveInAndInvalid keeps them aligned.
                val tx = mOptionsTypePickerList[option1]
                mOptionsTypePickerIndex=option1
                mCluePoolMoveInAndInvalidId = mCluePoolMoveInAndInvalidList[option1].id
                // Setting the text also fires the combineLatest stream, which refreshes
                // processingResults and the counter.
                editText.setText(tx)
            }
            mOptionsTypePickerView!!.setPicker(mOptionsTypePickerList, null, null)
        }
        mOptionsTypePickerView!!.setCurrentItems(mOptionsTypePickerIndex, 0, 0)
        mOptionsTypePickerView?.showDialog()
    }

    private fun setCluePoolMoveInAndInvalidId(str: String) {
        if (str.isEmpty()) return
        if (mCluePoolMoveInAndInvalidList.size <= 0) return
        mCluePoolMoveInAndInvalidList.forEach {
            if (it.reasonName == str) {
                mCluePoolMoveInAndInvalidId = it.id
            }
        }
    }

    /**
     * A reason id is required, but the result text may be empty. The reason id stays empty until a
     * pick is made in the dialog.
     */
    private fun submit() {
        if (mCluePoolMoveInAndInvalidId.isEmpty()) {
            ToastUtil.show(getString(R.string.crm_name_please_select))
            return
        }
        when (intoType) {
            3 -> {
                mCustomerPresenter.getCustomerUpdateCustomerLoseEfficacyList(mId, mCluePoolMoveInAndInvalidId, processingResults)
            }
            5 -> {
                mBusinessOpportunityPresenter.getBusinessBatchNullify(mId, mCluePoolMoveInAndInvalidId, processingResults)
            }
            4 -> {
                mCustomerPresenter.getAppCustomerMoveHighSeas(mId, mCluePoolMoveInAndInvalidId, processingResults)
            }
            else -> {
                // Types 1, 2 and any unknown type share this request and pass intoType, so one
                // call covers both clue void and move into the pool.
                mCluePresenter.getCluePoolMoveInAndInvalidSubmit(mId,
                        mCluePoolMoveInAndInvalidId, intoType, processingResults)
            }
        }

    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_submit -> submit()
        }
    }

    /**
     * Reason-list URLs from all three presenters go to the same parser. Each submit URL then posts
     * its own set of refresh events before popping.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        if (url == CRMApiUrl.CRM_ADMIN_CLUES_INVALID_REASON_LIST
                || url == CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_INVALID_REASON_LIST
                || url == CRMApiUrl.CRM_APP_BUSINESS_INVALID_REASON_LIST) {
            setCluePoolMoveInAndInvalid(data=data)
        }else if(url == CRMApiUrl.CRM_APP_CLUES_UPDATE_CLUES_STATUS){
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            // Detail events are posted with isPop set, and list events carry the record id.
            ClueDetailsEvent().apply {
                isPop=true
                RxBus.getDefault().post(this)
            }
            CluePoolDetailsEvent().apply {
                isPop=true
                RxBus.getDefault().post(this)
            }
            RxBus.getDefault().post(ClueEvent(true,mId))
            RxBus.getDefault().post(CluePoolEvent(true,mId))
            pop()
        }else if(url == CRMApiUrl.CRM_APP_CUSTOMER_APP_CUSTOMER_BATCH_INVALID){
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            CustomerDetailsEvent().apply {
                isPop=true
                RxBus.getDefault().post(this)
            }
            // Customer void refreshes both the high-seas list and the customer list with this id.
            RxBus.getDefault().post(InternationaWatersEvent(true,mId))
            RxBus.getDefault().post(CustomerEvent(true,mId))
            pop()
        }else if (url == CRMApiUrl.CRM_APP_CUSTOMER_MOVE_HIGH_SEAS) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            CustomerDetailsEvent().apply {
                isPop=true
                RxBus.getDefault().post(this)
            }
            RxBus.getDefault().post(CustomerEvent(true,mId))
            // Unlike the void branch, the high-seas event here is posted without an id.
            RxBus.getDefault().post(InternationaWatersEvent(true))
            pop()
        }else if (url == CRMApiUrl.CRM_APP_BUSINESS_BATCH_NULLIFY) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            // Business void refreshes the detail view and the opportunity list only.
            BusinessOpportunityDetailsEvent().apply {
                isPop=true
                RxBus.getDefault().post(this)
            }
            RxBus.getDefault().post(BusinessOpportunityEven(true,mId))
            pop()
        }
    }

}
