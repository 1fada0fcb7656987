/*
 * Lets the user pick one of six record types, opens the matching list screen, and passes the
 * selection back up with the chosen type attached. A tap launches the list fragment with intoType
 * 3 and stores the type's code and label in two fields. When the list returns RESULT_OK,
 * onFragmentResult writes those values into its Bundle, forwards it as this fragment's own result
 * and pops. The tap must come before the result, since those fields are the only link between the
 * two steps.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import kotlinx.android.synthetic.main.crm_fragment_relevance_type_select.*
import me.yokeyword.fragmentation.ISupportFragment

class RelevanceTypeSelectFragment : BaseMainFragment() {
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_relevance_type_select
    }

    /**
     * No presenter, data loading, view setup or bus events are needed here. The screen reacts only
     * to taps and child results.
     */
    override fun initPresenter() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun registerRxBus() {
    }

    override fun initEventListener() {
        // The back button is registered by id. The six options are registered through the view
        // properties from the synthetic layout import.
        setClickListeners(R.id.crm_btn_back)

        setClickListeners(
            tv_option1,
            tv_option2,
            tv_option3,
            tv_option4,
            tv_option5,
            tv_option6
        )
    }

    override fun onDataSuccessed(id: String, data: Any?) {
    }

    override fun onClick(view: View, id: Int) {

        // Every branch uses request code 2. The result handler therefore tells the types apart
        // only through the stored fields, never by request code.
        when (id) {
            //点击客户
            R.id.tv_option1 -> {
                startForResult(
                    CustomerFragment.newInstance(
                        CustomerInstanceBean(
                            intoType = 3
                        )
                    ), 2
                )
                // This is set after launching but before the child can return. The constant "1"
                // parses to 1, so a customer pick later reports 1 with its label.
                mSubPosition = Integer.parseInt(RelevanceType1Code)
                mSubPositionDes = RelevanceType1Des

            }
            //点击线索
            R.id.tv_option2 -> {
                startForResult(
                    ClueFragment.newInstance(
                        ClueInstanceBean(
                            intoType = 3
                        )
                    ), 2
                )
                // Option 2 maps to code 0, while option 1 is code 1 and options 3 to 6 map to
                // codes 2 to 5.
                mSubPosition = Integer.parseInt(RelevanceType0Code)
                mSubPositionDes = RelevanceType0Des


            }
            //点击联系人
            R.id.tv_option3 -> {
                startForResult(ContactsFragment.newInstance(
                    ContactsInstanceBean(
                        intoType = 3
                    )
                ), 2)

                mSubPosition = Integer.parseInt(RelevanceType2Code)
                mSubPositionDes = RelevanceType2Des
            }
            //点击合伙人
            R.id.tv_option4 -> {
                startForResult(
                    PartnerFragment.newInstance(
                        PartnerInstanceBean(intoType = 3)
                    ), 2
                )
                mSubPosition = Integer.parseInt(RelevanceType3Code)
                mSubPositionDes = RelevanceType3Des
            }
            R.id.tv_option5 -> {
                // This bean and the contract bean are built with no arguments and get intoType 3
                // set afterwards. That matches the entry mode passed to the other four.
                startForResult(
                    BusinessOpportunityFragment.newInstance(
                        BusinessOpportunityInstanceBean().apply { intoType = 3 }
                    ), 2
                )
                mSubPosition = Integer.parseInt(RelevanceType4Code)
                mSubPositionDes = RelevanceType4Des
            }
            R.id.tv_option6 -> {
                startForResult(
                    ContractFragment.newInstance(
                        ContractInstanceBean().apply { intoType = 3 }
                    ), 2
                )
                mSubPosition = Integer.parseInt(RelevanceType5Code)
                mSubPositionDes = RelevanceType5Des
            }

        }
    }


    /**
     * Holds the code of the last tapped option. It stays 0 with an empty label until a tap, and
     * each new tap overwrites both values.
     */
    var mSubPosition: Int = 0
    var mSubPositionDes: String = ""


    /**
     * 接收到Fragment 回调
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Only RESULT_OK is handled. Any other result code leaves this screen open and forwards
        // nothing.
        when (resultCode) {
            ISupportFragment.RESULT_OK -> {
                // If the child returned no Bundle, both puts are skipped and null is forwarded. If
                // anything in the block throws, the message is logged and the screen stays open.
                try {
                    //选择的子关联类型
                    data?.putInt(
                        RelevanceTypeKey,
                        mSubPosition
                    )
                    //选择的子关联类型Des
                    data?.putString(
                        RelevanceTypeDesKey,
                        mSubPositionDes
                    )
                    // The result is set before pop, so it is already in place when this fragment
                    // closes.
                    setFragmentResult(ISupportFragment.RESULT_OK, data)
                    pop()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }

            }
        }
    }

    /**
     * Code and label pairs for the six types. The codes are strings and are parsed to Int when
     * stored. The two keys name the Bundle entries added in onFragmentResult.
     */
    companion object {
        /**
         * 线索
         */
        const val RelevanceType0Code: String = "0"
        const val RelevanceType0Des: String = "线索"
        /**
         * 客户
         */
        const val RelevanceType1Code: String = "1"
        const val RelevanceType1Des: String = "客户"
        /**
         * 联系人
         */
        const val RelevanceType2Code: String = "2"
        const val RelevanceType2Des: String = "联系人"
        /**
         * 合伙人
         */
        const val RelevanceType3Code: String = "3"
        const val RelevanceType3Des: String = "合伙人"
        /**
         * 商机
         */
        const val RelevanceType4Code: String = "4"
        const val RelevanceType4Des: String = "商机"
        /**
         * 合同
         */
        const val RelevanceType5Code: String = "5"
        const val RelevanceType5Des: String = "合同"

        const val RelevanceTypeKey: String = "RelevanceType"
        const val RelevanceTypeDesKey: String = "RelevanceTypeDesKey"

        /**
         * Takes no arguments, since the screen needs no input state.
         */
        fun newInstance(): RelevanceTypeSelectFragment {
            return RelevanceTypeSelectFragment()
        }
    }
}
