/*
 * Shows the signed-in enterprise user's avatar, name, company and a set of counters fetched
 * through MeViewModel, and sends taps to other screens through ARouter paths. initView points most
 * views at onClick, which picks a route by view id, sometimes adding a page_position extra to open
 * a given tab. The close icon has its own handler instead. Both onResume and
 * onHiddenChanged(false) call getCurrentUserInfo. It observes the result the view model returns
 * and fills the views when the code is 200, or shows the message as a toast otherwise.
 */
package com.telneria.core.ui.enterprise.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.manager.ActivityManagerUtil
import com.telneria.core.base.model.RecruitBaseModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.UserInfo
import com.telneria.core.utils.ImageHelper
import com.telneria.core.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseVMFragment(), View.OnClickListener {

    /**
     * Resolved lazily through Koin's viewModel delegate, scoped to this fragment; getViewModel
     * hands this same instance to BaseVMFragment.
     */
    private val mViewModel by viewModel<MeViewModel>()
    /**
     * Every id looked up in this class must exist in this layout, otherwise findViewById returns
     * null and the chained setOnClickListener or text assignment throws.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_enterp_mine
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Uses requireView, so this must run only after the fragment's view has been created, or
     * requireView throws IllegalStateException.
     */
    override fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_user).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.cl_interaction).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.cl_note_invite).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.cl_recruit).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.cl_recommend).setOnClickListener(this)
        // Each counter's number view and its label view are both registered, so either one reaches
        // the same branch in onClick.
        requireView().findViewById<TextView>(R.id.tv_enterp_recruit_people).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_communication).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_collect_job).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_interested_me).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_communication_text).setOnClickListener(this)

        // In onClick, tv_submit_resume_text shares a branch with tv_collect_job, and
        // tv_collect_job_text shares one with tv_interested_me.
        requireView().findViewById<TextView>(R.id.tv_submit_resume_text).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_collect_job_text).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_received_resume).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_received_resume_text).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_talented_person).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_talented_person_text).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_offer).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_offer_text).setOnClickListener(this)

        // This listener is a lambda rather than this, so the close icon never goes through
        // onClick; it asks ActivityManagerUtil to finish all activities.
        requireView().findViewById<ImageView>(R.id.ivCloseWhite).setOnClickListener {//关闭所有页面
            ActivityManagerUtil.getInstance().finishAllActivity()
        }
    }

    /**
     * A fragment shown or hidden by a transaction gets no onResume on that toggle, so the data is
     * refreshed here each time it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getCurrentUserInfo()
        }
    }

    /**
     * Covers first display and coming back from another activity, for example after editing in
     * UserInfoActivity, so the counters are fetched again.
     */
    override fun onResume() {
        super.onResume()
        getCurrentUserInfo()
    }

    /**
     * Each call registers another observer on whatever mViewModel.getCurrentUserInfo returns, tied
     * to the fragment's own lifecycle rather than its view lifecycle.
     */
    private fun getCurrentUserInfo() {
        // With the fragment as owner, updates arrive only while it is at least STARTED, and
        // requireView is then expected to succeed.
        mViewModel.getCurrentUserInfo().observe(this, Observer<RecruitBaseModel<UserInfo>> {
            // Only code 200 is treated as success; every other code, including other 2xx values,
            // falls to the toast branch.
            when (it.code) {
                200 -> {
                    // The avatar URL may be null when data is null; it is passed on unchanged and
                    // ImageHelper decides what to show.
                    ImageHelper.displayRoundImage(
                        activity,
                        it.data?.avatar,
                        requireView().findViewById(R.id.iv_use_head)
                    )
                    // Assigning a null userName or companyName leaves the TextView empty rather
                    // than showing a placeholder.
                    requireView().findViewById<TextView>(R.id.tv_user_name).text =
                        it.data?.userName
                    requireView().findViewById<TextView>(R.id.tv_user_company).text =
                        it.data?.companyName
                    // Every counter below follows one pattern: a null data object shows "0",
                    // otherwise the field's toString result goes through StringUtils.getNotNull
                    // before display.
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_communication).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_communication).text =
                            StringUtils.getNotNull(
                                it?.data?.communicatedCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_collect_job).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_collect_job).text =
                            StringUtils.getNotNull(
                                it?.data?.collectionCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_interested_me).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_interested_me).text =
                            StringUtils.getNotNull(
                                it?.data?.interestCount.toString()
                            )
                    }

                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_received_resume).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_received_resume).text =
                            StringUtils.getNotNull(
                                it?.data?.receivedCount.toString()
                            )
                    }

                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_talented_person).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_talented_person).text =
                            StringUtils.getNotNull(
                                it?.data?.reserveCount.toString()
                            )
                    }

                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_offer).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_offer).text =
                            StringUtils.getNotNull(
                                it?.data?.employCount.toString()
                            )
                    }

                    // From here the counters belong to the recommendation section opened by
                    // cl_recommend; they are display-only and have no click handlers.
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_generalize_position).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_generalize_position).text =
                            StringUtils.getNotNull(
                                it?.data?.recommendPositionCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_received_recommend_resume).text =
                            "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_received_recommend_resume).text =
                            StringUtils.getNotNull(
                                it?.data?.receivedRecommendCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_recommend_success).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_recommend_success).text =
                            StringUtils.getNotNull(
                                it?.data?.recommendSuccessCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_my_recommend_resume).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_my_recommend_resume).text =
                            StringUtils.getNotNull(
                                it?.data?.irecommendResumeCount.toString()
                            )
                    }
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_my_recommend_success_resume).text =
                            "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_my_recommend_success_resume).text =
                            StringUtils.getNotNull(
                                it?.data?.irecommendSuccessResumeCount.toString()
                            )
                    }
                    // bonusCount is shown as it is turned into a string, with no number or
                    // currency formatting applied.
                    if (it.data == null) {
                        requireView().findViewById<TextView>(R.id.tv_all_prize).text = "0"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_all_prize).text =
                            StringUtils.getNotNull(
                                it?.data?.bonusCount.toString()
                            )
                    }
                }
                else -> {
                    // The server message is passed through StringUtils.getNotNull so a missing msg
                    // still reaches the toast call.
                    ToastUtils.showCenterToast(
                        StringUtils.getNotNull
                            (it.msg)
                    )
                }
            }
        })
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_user -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/UserInfoActivity")
                    .navigation()
            }
            // Opens InteractionActivity without page_position, leaving the starting tab to that
            // activity's own default.
            R.id.cl_interaction -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/InteractionActivity")
                    .navigation()
            }
            // The invite row opens SelectPositionActivity first rather than going straight to an
            // invite screen.
            R.id.cl_note_invite -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/SelectPositionActivity")
                    .navigation()
            }
            R.id.cl_recruit -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/RecruitActivity")
                    .navigation()
            }
            R.id.cl_recommend -> {
                // Uses a route outside the enterprise personnel group, unlike the other routes
                // here.
                ARouter.getInstance().build("/ui/activity/RecommendRewardActivity").navigation()
            }
            // After routing to SwitchRecruitActivity, the hosting activity is finished, so
            // pressing back from the switch screen does not return here.
            R.id.tv_enterp_recruit_people -> {//切换招聘人
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/SwitchRecruitActivity").navigation()
                activity?.finish()
            }
            // page_position selects the starting tab in InteractionActivity: 0 here, 1 and 2 in
            // the next two branches, so tapping the number 5 or its label both open tab 0.
            R.id.tv_communication, R.id.tv_communication_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/InteractionActivity")
                    .withInt("page_position", 0)
                    .navigation()
            }
            // Opens InteractionActivity on tab 1; reached from tv_collect_job or
            // tv_submit_resume_text.
            R.id.tv_collect_job, R.id.tv_submit_resume_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/InteractionActivity")
                    .withInt("page_position", 1)
                    .navigation()
            }
            // Opens InteractionActivity on tab 2; reached from tv_interested_me or
            // tv_collect_job_text.
            R.id.tv_interested_me, R.id.tv_collect_job_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/InteractionActivity")
                    .withInt("page_position", 2)
                    .navigation()
            }
            // Received resumes, reserve talent and offers map to RecruitActivity tabs 0, 1 and 2
            // in the order of these three branches.
            R.id.tv_received_resume, R.id.tv_received_resume_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/RecruitActivity")
                    .withInt("page_position", 0)//跳转到0tab
                    .navigation()
            }
            // Both the reserve count and its label open RecruitActivity on tab 1.
            R.id.tv_talented_person, R.id.tv_talented_person_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/RecruitActivity")
                    .withInt("page_position", 1)//跳转到1tab
                    .navigation()
            }
            // Both the offer count and its label open RecruitActivity on tab 2.
            R.id.tv_offer, R.id.tv_offer_text -> {
                ARouter.getInstance()
                    .build("/ui/enterprise/personnel/activity/RecruitActivity")
                    .withInt("page_position", 2)//跳转到2tab
                    .navigation()
            }
        }
    }

    /**
     * Any arguments handed over by the base class are ignored; the fragment reads everything it
     * shows from the view model.
     */
    override fun onBundle(bundle: Bundle) {

    }
}
