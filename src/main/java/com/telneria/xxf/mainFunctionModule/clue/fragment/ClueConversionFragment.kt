/*
 * Runs the clue conversion screen, where the user chooses whether to also convert to a contact and
 * to a business before moving on to ClueSaleConversionFragment. initView reads the newInstance
 * arguments, initData fills the titles, and initAnimationEndData sends the permission request
 * through CluePresenter. The reply arrives in onDataSuccessed and goes to onSuccessedJurisdiction.
 * That method either replaces the screen with NullJurisdictionFragment or shows the sections the
 * permissions allow and brings back the toolbar's right text. The switch states and the parsed
 * permissions are what the next-step click carries forward.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.SlideButton

import kotlinx.android.synthetic.main.crm_fragment_clue_conversion.*

class ClueConversionFragment : BaseFunctionFragment() {
    // Both flags stay false until the user toggles the matching switch, and are read only when the
    // next step is clicked.
    private var isBusiness = false
    private var isContacts = false
    private var mCluePresenter = CluePresenter()
    // The same tag is sent with the request and matched in onDataSuccessed to route the reply.
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    companion object {
        /**
         * The bundle keys here must match the ones initView reads back.
         */
        fun newInstance(mId: String? = "", name: String? = "", bean: ClueDetailsInstanceBean? = null): ClueConversionFragment {
            val fragment = ClueConversionFragment()
            val bundle = Bundle()
            bundle.putString("ID", mId)
            bundle.putString("NAME", name)
            bundle.putSerializable("BEAN", bean)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    override fun initAnimationEndData() {
        // Starts the permission request; the answer comes back through onDataSuccessed tagged with
        // mJurisdictionType.
        mCluePresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_clue_conversion
    }

    private var mId: String = ""
    private var mName: String = ""
    private var instanceBean: ClueDetailsInstanceBean = ClueDetailsInstanceBean()

    override fun initView(savedInstanceState: Bundle?) {
        mId = arguments?.getString("ID") ?: ""
        // Bundle.getString with a default returns mName ("" at this point) when the key is
        // missing, and the elvis covers null arguments.
        mName = arguments?.getString("NAME", mName) ?: mName
        // A missing value, or one of another type, yields a fresh default bean instead of a crash.
        instanceBean = arguments?.getSerializable("BEAN") as? ClueDetailsInstanceBean ?: ClueDetailsInstanceBean()

        // The right toolbar text stays hidden until the permissions arrive.
        crm_toolbar.rightTextView.visibility = View.GONE
    }

    // This stays an empty default object until the reply is parsed, and that default is what the
    // next step receives if it is clicked before then.
    private var mJurisdictionData = CommonEditJurisdictionData()
    /**
     * 如果没有任何的权限，直接从新创建一个页面
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // A reply that is null, not an ArrayList, or empty all lead to the no-permission screen.
        val jurisdictionData = data as? ArrayList<*>
        if (jurisdictionData == null || jurisdictionData.isEmpty()) {
            //如果没有任何的权限，直接从新创建一个页面
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        //赋值给权限基类
        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(jurisdictionData)

        // This acts as a guard: the code below runs only if at least one of these five flags is
        // true; otherwise the screen is replaced.
        if (mJurisdictionData.isViewCustomerListJurisdiction || mJurisdictionData.isNewlyBuildCustomerJurisdiction
                || mJurisdictionData.isViewContactListJurisdiction || mJurisdictionData.isNewlyBuildContactJurisdiction
                || mJurisdictionData.isAddAssociatedBusinessJurisdiction) {

        } else {
            //如果没有任何的权限，直接从新创建一个页面
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        //移动端可查看客户列表
        if (mJurisdictionData.isViewCustomerListJurisdiction || mJurisdictionData.isNewlyBuildCustomerJurisdiction) {
            // Either flag is enough, so a user who may only create customers still sees this
            // section.
            fl_one.visibility = View.VISIBLE
        }
        //移动端可查看联系人列表
        if (mJurisdictionData.isViewContactListJurisdiction || mJurisdictionData.isNewlyBuildContactJurisdiction) {
            //联系人
            fl_two.visibility = View.VISIBLE
        }
        if (mJurisdictionData.isAddAssociatedBusinessJurisdiction) {
            //业务机会
        }

        //弹框按钮恢复
        crm_toolbar.rightTextView.visibility = View.VISIBLE
        crm_toolbar.rightTextView.visibility = View.VISIBLE

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Titles combine string resources with module names looked up from CRMDataUtils.
        crm_toolbar.setTitle(getString(R.string.crm_name_clue_transformation_placeholder, CRMDataUtils.getModuleName(1)))

        tv_title_one.text = getString(R.string.crm_name_transfer_to_customer_placeholder, CRMDataUtils.getModuleName(2))
        tv_title_two.text = getString(R.string.crm_name_turn_to_contact_at_the_same_time_placeholder, CRMDataUtils.getModuleName(3))
        tv_title_three.text = getString(R.string.crm_name_turn_to_contact_at_the_same_time_placeholder, CRMDataUtils.getModuleName(11))

        //先隐藏弹框按钮
        crm_toolbar.rightTextView.visibility = View.GONE
    }

    // The back button and the next-step view are both routed to onClick.
    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_next_step)

        // Each switch is given the large-circle style before its listener is set, and the listener
        // copies the checked state into its flag.
        switch_turn_to_contact_at_the_same_time_on_off.setBigCircle()
        switch_turn_to_contact_at_the_same_time_on_off.setOnCheckedListener(object : SlideButton.SlideButtonOnCheckedListener {
            override fun onCheckedChangeListener(isChecked: Boolean) {
                isContacts = isChecked
            }
        })

        switch_turn_to_business_at_the_same_time_on_off.setBigCircle()
        switch_turn_to_business_at_the_same_time_on_off.setOnCheckedListener(object : SlideButton.SlideButtonOnCheckedListener {
            override fun onCheckedChangeListener(isChecked: Boolean) {
                isBusiness = isChecked
            }
        })

    }




    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_next_step -> {//下一步
                // The chosen switch states and the parsed permissions go to the next fragment,
                // which replaces this one.
                startWithPop(ClueSaleConversionFragment.newInstance(mId, mName, isContacts, isBusiness, mJurisdictionData))
            }
            else -> {
            }
        }
    }

    /**
     * @param jurisdictionType 请求类型
     */
    override fun onDataSuccessed(jurisdictionType: String?, data: Any?) {
        // Replies with any other tag are ignored.
        when (jurisdictionType) {
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }
}
