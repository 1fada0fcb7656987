/*
 * Lets the user change a partner's follow status and save it. newInstance puts the partner id and
 * current status string in the arguments. initView turns the status into a button position from 1
 * to 5, and initData checks that radio button and shows the status name. The radio group listener
 * keeps the position in step with the user's choice. Save converts the position back to a status
 * string and sends it through the presenter; on success the screen shows a toast, posts two bus
 * events and closes.
 */
package com.telneria.xxf.mainFunctionModule.partner.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerEvent
import com.telneria.xxf.mainFunctionModule.partner.presenter.PartnerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus

/**
 * 描述：合作伙伴跟进状态变更
 */
class PartnerChangeOfPartnerStatusFragment : BaseFunctionFragment() {

    private val mPartnerPresenter = PartnerPresenter()

    /**
     * Holds 1 to 5 for the five buttons, or 0 when the checked id matches none of them.
     */
    private var selectCbViewPosition = 1

    private var mId = "0"

    override fun initPresenter() {
        addPresenter(mPartnerPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_partner_change_of_partner_status
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When no id argument is given, the request is sent with "0".
        mId = arguments?.getString("ID") ?: "0"
        val type = arguments?.getString("TYPE") ?: "pending"

        // initData reads this position to pick which button to pre-check.
        selectCbViewPosition = selectCbViewString(type)
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_change_of_status_placeholder, CRMDataUtils.getModuleName(4)))

        val cbView = when (selectCbViewPosition) {
            2 -> requireView().findViewById<RadioButton>(R.id.rb_type_2)
            3 -> requireView().findViewById<RadioButton>(R.id.rb_type_3)
            4 -> requireView().findViewById<RadioButton>(R.id.rb_type_4)
            5 -> requireView().findViewById<RadioButton>(R.id.rb_type_5)
            else -> requireView().findViewById<RadioButton>(R.id.rb_type_1)
        }

        cbView.isChecked = true

        val rightTextView = requireView().findViewById<CommonFormView>(R.id.formView_current_state)
        // Shows the status the screen opened with, and it is not changed when the user picks
        // another button.
        rightTextView.rightTextView.text = selectCbViewName(selectCbViewPosition)
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.tv_save))

        requireView().findViewById<RadioGroup>(R.id.rg_type).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                selectCbViewPosition = if (checkedId == R.id.rb_type_1){
                    1
                }else if (checkedId == R.id.rb_type_2){
                    2
                }else if (checkedId == R.id.rb_type_3){
                    3
                }else if (checkedId == R.id.rb_type_4){
                    4
                }else if (checkedId == R.id.rb_type_5){
                    5
                }else{
                    // Covers a checked id of -1, which RadioGroup reports when the check is
                    // cleared; selectCbViewInt then sends "pending".
                    0
                }
            }
        })
    }

    // 跟进状态（ pending-待处理, progressing-跟进中, operateing-促进成交，success-成交，expired-关闭   ）
    private fun selectCbViewString(type: String): Int {
        // Unknown strings fall back to 1, the same as "pending". For example, "operateing" gives
        // 3, which checks rb_type_3.
        return when (type) {
            "success" -> 4
            "expired" -> 5
            "pending" -> 1
            "operateing" -> 3
            "progressing" -> 2

            else -> 1
        }
    }

    /**
     * Positions outside 2 to 5, including 0, show the pending name.
     */
    private fun selectCbViewName(cbViewIndex: Int): String {
        return when (cbViewIndex) {
            2 -> getString(R.string.crm_name_progressing)
            3 -> getString(R.string.crm_name_operateing)
            4 -> getString(R.string.crm_name_success)
            5 -> getString(R.string.crm_name_expired)
            else -> getString(R.string.crm_name_pending)
        }
    }

    override fun onClick(view: View, id: Int) {
        if (id == R.id.tv_save) {
            // Sends the status string, not the position; for example, position 4 sends "success".
            mPartnerPresenter.getAppPartnerUpdateFollowStatus(mId, selectCbViewInt(selectCbViewPosition))
        }
    }

    override fun onDataSuccessed(apiUrl: String?, result: Any?) {
        // Only the follow-status update result is handled here; results for other URLs are
        // ignored.
        if(apiUrl == CRMApiUrl.CRM_APP_PARTNER_UPDATE_FOLLOW_STATUS){
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(PartnerDetailsEvent(true))
            // The event carries the partner id and a true flag, so subscribers can tell which
            // partner changed.
            RxBus.getDefault().post(PartnerEvent(mId, true))
            // The screen closes only after both events have been posted.
            pop()
        }
    }

    /**
     * Reverses selectCbViewString. The two mappings must keep the same five strings and positions,
     * or a saved status would reopen on the wrong button.
     */
    private fun selectCbViewInt(cbViewIndex: Int): String {
        var type = "pending"
        when (cbViewIndex) {
            2 -> type = "progressing"
            3 -> type = "operateing"
            4 -> type = "success"
            5 -> type = "expired"
        }
        return type
    }

    companion object {
        /**
         * The "ID" and "TYPE" keys must match the ones initView reads.
         */
        fun newInstance(id: String, type: String): PartnerChangeOfPartnerStatusFragment {
            val fragment = PartnerChangeOfPartnerStatusFragment()
            val argument = Bundle()
            argument.putString("ID", id)
            argument.putString("TYPE", type)
            fragment.arguments = argument
            return fragment
        }
    }

}
