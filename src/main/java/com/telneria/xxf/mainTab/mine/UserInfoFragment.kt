/*
 * Shows the signed-in user's profile on a pull-to-refresh screen. Once the entry animation ends,
 * and on each pull, the page asks AccountPresenter for user info. The answer returns through three
 * callbacks, all keyed by CRMApiUrl.CRM_GET_USER_INFO. Each callback stops the refresh spinner and
 * then draws the data through refreshUserInfo. A fresh result is also cached in APPHelp and
 * announced on RxBus. Bus events 101 and 103 redraw the page from that cache.
 */
package com.telneria.xxf.mainTab.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyRefreshLayout
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UserInfoFragment : BaseMainFragment(), OnRefreshListener {

    /**
     * Created in initPresenter, so onRefresh must not be reached before initPresenter has run.
     */
    private lateinit var mLoginPresenter: AccountPresenter

    companion object {
        fun newInstance(): UserInfoFragment {
            return UserInfoFragment()
        }
    }

    override fun initAppBefore() {
    }




    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_user_info
    }

    override fun initView(savedInstanceState: Bundle?) {


        val simpleRefreshLayout =
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
        simpleRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Starts the first load once the page animation is done, by calling the same path a manual
     * pull uses.
     */
    override fun initAnimationEndData() {
        //刷新
        val simpleRefreshLayout =
            requireView().findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
        onRefresh(simpleRefreshLayout)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    /**
     * Only types 101 and 103 are handled, and both redraw from APPHelp's cached user data rather
     * than fetching again. Type 100, which onDataSuccessed posts, has no branch here, so a
     * successful load does not trigger a second redraw on this page.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(UserInfoEvent::class.java)
                .subscribe { t: UserInfoEvent? ->
                    when (t!!.type) {
                        101 -> {
                            refreshUserInfo(APPHelp.getInstance().userData)
                        }
                        103 -> {
                            refreshUserInfo(APPHelp.getInstance().userData)
                        }
                    }
                }
        )
    }
    /**
     * Only starts the request; the spinner is stopped later by whichever result callback matches
     * CRM_GET_USER_INFO.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        mLoginPresenter.getUserInfo()
    }


    override fun initEventListener() {
        // crm_btn_back is registered here but has no branch in this class's onClick.
        setClickListeners(R.id.crm_btn_back, R.id.crm_iv_right)
        setClickListeners(requireView().findViewById<ImageView>(R.id.iv_user_avader))
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.crm_iv_right -> {
                start(UserInfoEditFragment.newInstance())
            }
            // A full preview opens only when cached user data exists and it has a non-empty
            // avatar. Otherwise a tap on the avatar does nothing.
            R.id.iv_user_avader -> {
                val bean: UserInfoData? = APPHelp.getInstance().userData
                if (bean != null) {
                    if (!bean.avatar.isNullOrEmpty()) {
                        PictureSelectorUtils.openExternalPreview(this, bean.avatar)
                    }
                }
            }
        }
    }

    /**
     * A server-side failure still stops the spinner and redraws from the cached user data. This
     * way the page keeps showing the last saved profile instead of staying blank.
     */
    override fun onBusinessFailed(actionId: String?, code: Int, msg: String?) {
        super.onBusinessFailed(actionId, code, msg)

        if (actionId == CRMApiUrl.CRM_GET_USER_INFO) {
            val simpleRefreshLayout =
                view?.findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            if (simpleRefreshLayout != null) {
                simpleRefreshLayout.finishRefresh()
            }
            refreshUserInfo(APPHelp.getInstance().userData)
        }

    }

    /**
     * A transport failure follows the same path as onBusinessFailed: it stops the spinner and
     * falls back to the cached profile.
     */
    override fun onRequestFailed(actionId: String?, e: CommonException?) {
        super.onRequestFailed(actionId, e)

        if (actionId == CRMApiUrl.CRM_GET_USER_INFO) {
            val simpleRefreshLayout =
                view?.findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            if (simpleRefreshLayout != null) {
                simpleRefreshLayout.finishRefresh()
            }
            refreshUserInfo(APPHelp.getInstance().userData)
        }

    }

    /**
     * Other action ids are ignored. A null result stops the spinner but leaves the page, the cache
     * and the bus untouched.
     */
    override fun onDataSuccessed(t: String, ret: Any?) {

        if (t == CRMApiUrl.CRM_GET_USER_INFO) {
            val simpleRefreshLayout =
                view?.findViewById<EasyRefreshLayout>(R.id.simpleRefreshLayout)
            if (simpleRefreshLayout != null) {
                simpleRefreshLayout.finishRefresh()
            }
            val bean = ret as UserInfoData?
            if (bean != null) {
                refreshUserInfo(bean)
                // The profile is drawn first and then saved, so listeners reacting to event 100
                // read the new data from APPHelp.
                APPHelp.getInstance().saveUserData(bean)
                RxBus.getDefault().post(UserInfoEvent(100))
            }
        }

    }

    /**
     * Does nothing for a null bean. It also stops early once the fragment is flagged destroyed,
     * since every step below calls requireView, which throws when no view exists.
     */
    private fun refreshUserInfo(bean: UserInfoData?) {
        if (mFragmentIsDestroy) {
            return
        }
        if (bean != null) {
            requireView().findViewById<TextView>(R.id.tv_name).setText(bean.userName)
            requireView().findViewById<TextView>(R.id.tv_job_number)
                .setText("工号：" + fixContentDex(bean.workNo))
            CRMImageLoadUtils.getCircleImage(
                context,
                requireView().findViewById(R.id.iv_user_avader),
                bean.avatar
            )
            // Only these two values choose a badge: "男" selects c02 and "女" selects c01. Any other
            // value, or none, hides the badge with INVISIBLE, which keeps its space in the layout.
            if (!bean.sex.isNullOrEmpty() && (bean.sex == "男" || bean.sex == "女")
            ) {
                requireView().findViewById<ImageView>(R.id.iv_user_avader_tip).setImageResource(
                    if (bean.sex == "男") {
                        R.drawable.crm_contacts_head_icon_c02
                    } else {
                        R.drawable.crm_contacts_head_icon_c01
                    }
                )
                requireView().findViewById<ImageView>(R.id.iv_user_avader_tip).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_user_avader_tip).visibility =
                    View.INVISIBLE
            }
            // Clears the old blocks first, so a repeated refresh does not stack duplicates. This
            // also keeps each block's child index equal to its list index.
            requireView().findViewById<LinearLayout>(R.id.flly_sub_parent).removeAllViews()
            if (!bean.staffInfoList.isNullOrEmpty()) {
                // Each staff entry adds one crm_fragment_user_info_sub block. Because attachToRoot
                // is true, inflate returns the parent container, not the new block. The new block
                // is then found by position: with three entries, the pass for index 2 picks child
                // 2, the third block.
                bean.staffInfoList.forEachIndexed { index, staffInfoBean ->
                    val fllyRoot1 =
                        layoutInflater.inflate(
                            R.layout.crm_fragment_user_info_sub,
                            requireView().findViewById<LinearLayout>(R.id.flly_sub_parent),
                            true
                        ) as ViewGroup
                    val fllyRoot = fllyRoot1.getChildAt(index) as ViewGroup
                    // The block must hold five CommonFormView children in this order: tenant,
                    // department, role, job number, hire date. A change to that layout's order or
                    // types breaks these casts.
                    val formView1 = fllyRoot.getChildAt(0) as CommonFormView
                    formView1.setRightTextViewString(fixContentDex(staffInfoBean.tenantName))
                    val formView2 = fllyRoot.getChildAt(1) as CommonFormView
                    // An empty department or role shows a fixed placeholder text instead of a
                    // blank.
                    formView2.setRightTextViewString(if (TextUtils.isEmpty(staffInfoBean.departmentName)) "暂无部门" else staffInfoBean.departmentName)
                    val formView3 = fllyRoot.getChildAt(2) as CommonFormView
                    formView3.setRightTextViewString(if (TextUtils.isEmpty(staffInfoBean.roleName)) "暂无职务" else staffInfoBean.roleName)
                    val formView4 = fllyRoot.getChildAt(3) as CommonFormView
                    formView4.setRightTextViewString(fixContentDex(staffInfoBean.jobNumber))
                    val formView5 = fllyRoot.getChildAt(4) as CommonFormView
                    formView5.setRightTextViewString(fixContentDex(staffInfoBean.hireDate))
                }
            } else {
                // With no staff entries, a single block is still added at index 0, filled with
                // placeholders, so the section never disappears.
                val fllyRoot1 =
                    layoutInflater.inflate(
                        R.layout.crm_fragment_user_info_sub,
                        requireView().findViewById<LinearLayout>(R.id.flly_sub_parent),
                        true
                    ) as ViewGroup
                val fllyRoot = fllyRoot1.getChildAt(0) as ViewGroup

                val formView1 = fllyRoot.getChildAt(0) as CommonFormView
                formView1.setRightTextViewString(fixContentDex(""))
                val formView2 = fllyRoot.getChildAt(1) as CommonFormView
                formView2.setRightTextViewString("暂无部门")
                val formView3 = fllyRoot.getChildAt(2) as CommonFormView
                formView3.setRightTextViewString("暂无职务")
                val formView4 = fllyRoot.getChildAt(3) as CommonFormView
                formView4.setRightTextViewString(fixContentDex(""))
                val formView5 = fllyRoot.getChildAt(4) as CommonFormView
                formView5.setRightTextViewString(fixContentDex(""))
            }

            // The contact fields follow, each value passed through fixContentDex before display.
            requireView().findViewById<CommonFormView>(R.id.formView_phone).setRightTextViewString(
                fixContentDex(bean.telephone)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_fix_phone).setRightTextViewString(
                fixContentDex(bean.phone)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_weixin).setRightTextViewString(
                fixContentDex(bean.weixin)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_qq).setRightTextViewString(
                fixContentDex(bean.qq)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_mailbox).setRightTextViewString(
                fixContentDex(bean.email)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_birthday).setRightTextViewString(
                fixContentDex(bean.birthday)
            )
            requireView().findViewById<CommonFormView>(R.id.formView_hometown).setRightTextViewString(
                fixContentDex(bean.hometown)
            )

            requireView().findViewById<TextView>(R.id.tv_self_content)
                .setText(fixContentDex(bean.introduction))

        }
    }

}
