/*
 * Shows the job seeker's personal page: account counters, name and avatar, plus entry points to
 * related screens. initView sends every tappable view to the single onClick handler and fills the
 * name and avatar from the cached account settings. getData then asks the view model for seeker
 * statistics and the resume, and writes their values into the views when a response carries code
 * 200. getData runs on every onResume and whenever the fragment is shown after being hidden, so
 * the numbers refresh each time the page comes into view. onClick routes by view id to ARouter
 * paths; three counter groups share one interaction screen and differ only by page_position.
 */
package com.telneria.core.ui.job.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.utils.ImageHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class JobMineFragment : BaseVMFragment(), View.OnClickListener {

    /**
     * Koin creates the view model lazily on first access; getViewModel hands the same instance to
     * the base class.
     */
    private val mViewModel: JobMeViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_job_mine
    }

    override fun getViewModel(): BaseViewModel? {
        return mViewModel
    }

    /**
     * No arguments are read, so the fragment behaves the same however it was created.
     */
    override fun onBundle(bundle: Bundle) {
    }

    override fun initView() {

        //我
        requireView().findViewById<ConstraintLayout>(R.id.cl_user).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_mine_back).setOnClickListener(this)
        //招聘者互动统计
        requireView().findViewById<ConstraintLayout>(R.id.cl_interaction).setOnClickListener(this)
        //推荐有奖
        requireView().findViewById<ConstraintLayout>(R.id.cl_recommend).setOnClickListener(this)
        //岗位设置
        requireView().findViewById<ConstraintLayout>(R.id.cl_position_set).setOnClickListener(this)


        //立即招聘
        requireView().findViewById<TextView>(R.id.tv_recruit_people).setOnClickListener(this)

        //投递简历
        requireView().findViewById<TextView>(R.id.tv_submit_resume_text).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_submit_resume).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_interaction_more).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_communication).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_communication_text).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_collect_job).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_collect_job_text).setOnClickListener(this)

        // The cached account avatar and name appear at once, and getResume later overwrites both
        // with server values.
        ImageHelper.displayRoundImage(
            activity,
            TrainingSettings.Account.avatar,
            requireView().findViewById<ImageView>(R.id.iv_use_head)
        )

        requireView().findViewById<TextView>(R.id.tv_user_name).text =
            TrainingSettings.Account.userName
    }

    /**
     * With hide and show transactions onResume does not run again, so this hook is what refreshes
     * the page when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getData()
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {

        mViewModel.getSeekerInfo().observe(this, Observer { model ->
            model.code?.let {
                // A null code skips the block, and any code other than 200 leaves the previously
                // shown values in place.
                if (it == 200) {

                    // When data or a count is null, Kotlin's nullable toString renders the text
                    // "null" rather than leaving the view empty.
                    requireView().findViewById<TextView>(R.id.tv_communication).text =
                        model?.data?.communicatedCount.toString()
                    requireView().findViewById<TextView>(R.id.tv_submit_resume).text =
                        model?.data?.deliveryResumeCount.toString()
                    requireView().findViewById<TextView>(R.id.tv_collect_job).text =
                        model?.data?.collectionPositionCount.toString()

                    requireView().findViewById<TextView>(R.id.tv_recommend_resume).text =
                        model?.data?.irecommendOfResumeCount.toString()

                    requireView().findViewById<TextView>(R.id.tv_recommend_success).text =
                        model?.data?.recommendSuccessCount.toString()

                    requireView().findViewById<TextView>(R.id.tv_all_prize).text =
                        model?.data?.bonusCount.toString()

                    // Only an explicit true shows the recruit button; false or a null flag hides
                    // it with GONE, so it takes no layout space.
                    if (model.data?.isHasRecruitmentPermissions==true){
                        requireView().findViewById<TextView>(R.id.tv_recruit_people).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_recruit_people).visibility = View.GONE
                    }
                }
            }
        })

        mViewModel.getResume().observe(this, Observer { model ->
            model.code?.let {
                if (it == 200) {

                    requireView().findViewById<TextView>(R.id.tv_user_name).text =
                        StringUtils.getNotNull(model?.data?.name)

                    ImageHelper.displayRoundImage(
                        activity,
                        model.data?.avatar,
                        requireView().findViewById<ImageView>(R.id.iv_use_head)
                    )
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_user -> {
                // A hasBaseInfo of 0 opens the welcome flow with jobMeInto set to 1, and any other
                // value, such as 1, goes straight to the resume screen.
                if (TrainingSettings.Account.hasBaseInfo == 0) {
                    ARouter.getInstance().build("/ui/activity/WelActivity")
                        .withInt("jobMeInto",1)
                        .navigation()
                }else{
                    ARouter.getInstance().build("/ui/activity/me/ResumeActivity").navigation()
                }
            }

            R.id.tv_recruit_people -> {
                ARouter.getInstance().build("/ui/activity/job/SwitchIdentityActivity").navigation()
            }

            // page_position picks the tab opened in the interaction screen
            R.id.iv_interaction_more,R.id.tv_communication,R.id.tv_communication_text -> {
                // The more arrow, the communication count and its label all open tab 0; the
                // delivery pair below opens tab 1 and the collection pair tab 2.
                ARouter.getInstance().build("/ui/activity/me/InteractiveActivity").withInt("page_position",0).navigation()
            }

            R.id.tv_submit_resume,R.id.tv_submit_resume_text -> {
                ARouter.getInstance().build("/ui/activity/me/InteractiveActivity").withInt("page_position",1).navigation()
            }

            R.id.tv_collect_job,R.id.tv_collect_job_text -> {
                ARouter.getInstance().build("/ui/activity/me/InteractiveActivity").withInt("page_position",2).navigation()
            }

            R.id.cl_recommend -> {
                ARouter.getInstance().build("/ui/activity/me/RecommendPrizeActivity").navigation()
            }

            R.id.cl_position_set -> {
                // Only this route passes the hosting activity to navigation; every other route
                // calls the no-argument form.
                ARouter.getInstance().build("/ui/activity/me/OpenPositionsActivity").navigation(activity)
            }

            R.id.iv_mine_back -> {
                // Finishing the activity closes the whole host screen, not just this fragment; the
                // safe call does nothing once the fragment is detached.
                activity?.finish()
            }
        }
    }
}
