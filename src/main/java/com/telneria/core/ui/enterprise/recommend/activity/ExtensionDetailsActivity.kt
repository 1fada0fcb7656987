/*
 * Shows one recommendation position's details and its referrer, resume and success lists, and lets
 * the user stop, start or edit its promotion. initView styles the bar, fires two independent
 * LiveData requests keyed by id_2, then wires the two buttons. The list request fills three shared
 * ArrayLists and the count labels and then builds the ViewPager tabs from them, while the detail
 * request stores detailModel and renders it through bindDataAndView. Clicks read detailModel: the
 * stop button sends the flipped recommendStatus through changeStatus, which on success updates
 * detailModel and restyles the views, and the edit button forwards detailModel to the setting
 * screen.
 */
package com.telneria.core.ui.enterprise.recommend.activity

import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.event.ClosePageEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.adapter.BaseFragmentAdapter
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.enterprise.recommend.ExtensionDetailModel
import com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel
import com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel
import com.telneria.core.ui.enterprise.recommend.fragment.RecommendPeopleFragment
import com.telneria.core.ui.enterprise.recommend.fragment.RecommendResumeFragment
import com.telneria.core.utils.DecimalUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.wheelpicker.util.TimeUtil
import kotlinx.android.synthetic.main.activity_extension_details_coor.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtensionDetailsActivity  : BaseVMActivity() , View.OnClickListener{

    /**
     * Set only by a detail response with code 200 and stays null until then, so a stop click
     * before that shows its toast and nothing more, and an edit click passes null.
     */
    private var detailModel: ExtensionDetailModel? = null
    // Filled from the "id" intent extra by ExtensionDetailsActivity$$ARouter$$Autowired
    @JvmField
    var id_2 : Long = 0

    private var categoryArrays :ArrayList<String> = arrayListOf("推荐人","推荐简历","推荐成功","应付奖金")


    /**
     * Stays -1 in the shown code and is passed unchanged to all three fragments built in
     * initViewPager.
     */
    private var positionId :Long = -1

    /**
     * Filled by requestRecommendReferrerList before initViewPager hands them to the fragments; a
     * null list in the response leaves the previous contents in place.
     */
    private var recommendReferrerList :ArrayList<RecommendReferrerChildModel> = arrayListOf()
    private var recommendSeekerList :ArrayList<RecommendSeekerChildModel> = arrayListOf()
    private var recommendSuccessSeekerList :ArrayList<RecommendSeekerChildModel> = arrayListOf()


    /**
     * Titles and fragments are appended by initViewPager in matching order and given together to
     * BaseFragmentAdapter, so index i of one must match index i of the other.
     */
    private val tabList = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    /**
     * Resolved lazily through Koin's viewModel delegate and returned by getViewModel to the base
     * class.
     */
    private val mViewModel: RecommendViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun setTitle(): String {
       return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_extension_details_coor
    }

    /**
     * Bar styling comes first, then both requests, then the click listeners; the listeners read
     * detailModel only when clicked, so attaching them after the requests start loses nothing.
     */
    override fun initView() {
        initBar()
        requestData()
        setViewClickListener()
    }

    /**
     * Either request may finish first: the list callback touches only the counts and tabs, and the
     * detail callback touches only the status and position views.
     */
    fun requestData(){
        requestRecommendReferrerList()
        requestExtensionDetailData()
    }

    private fun requestRecommendReferrerList(){
        // The request map holds the single key "id" with id_2; observing with this activity as
        // owner ties the callback to its lifecycle.
        mViewModel.getRecommendReferrerList(generateMap("id", id_2)).observe(this, Observer {response ->
            if (response.code == 200) {
               // A 200 code is taken to carry non-null data; the !! throws if it does not.
               val data = response.data!!
//                1.推荐人
                data.recommendReferrerList?.let {
                    // clear then addAll refills this field's list instance instead of replacing
                    // it.
                    recommendReferrerList.clear()
                    recommendReferrerList.addAll(it)
                }
                //2. 推荐简历
                data.recommendSeekerList?.let {
                    recommendSeekerList.clear()
                    recommendSeekerList.addAll(it)
                }
                //3. 推荐成功
                data.recommendSuccessSeekerList?.let {
                    recommendSuccessSeekerList.clear()
                    recommendSuccessSeekerList.addAll(it)
                }

//                4. 推荐数量等指标
               data.recommendReferrerNum?.let {
                   // Each count is written only when present; a null count leaves the label's
                   // previous text.
                   tvRecommendPersonNum.text = "${it}"
               }
                data.recommendSeekerNum?.let {
                    tvRecommendResumeNum.text = "${it}"
                }
                data.recommendSuccessSeekerNum?.let {
                    tvRecSuccessNum.text = "${it}"
                }
                //应付奖金
                data.totalBonus?.let {
                    tvShouldRewardNum.text = "$it"
                }

                // Tabs are built only after the three lists are filled, so each fragment is
                // created from the current contents.
                initViewPager(categoryArrays)
            } else {
                // A non-200 code shows the server message and leaves the lists, counts and tabs
                // untouched.
                ToastUtils.showCenterToast(response.msg)
            }
        })
    }

    private fun requestExtensionDetailData(){
        mViewModel.getRecommendPositionDetail(id_2).observe(this, Observer {
            resDto ->
            if (resDto.code == 200) {
                // data may be null here; bindDataAndView then does nothing, because its body runs
                // only for a non-null detailModel.
                detailModel = resDto.data
                bindDataAndView()
            } else {
                ToastUtils.showCenterToast(resDto.msg)
            }
        })

    }

    /**
     * Three titles and three fragments are added in the same order, so tab i shows fragment i:
     * referrers, submitted resumes, then successful resumes, the last reusing
     * RecommendResumeFragment.
     */
    private fun initViewPager(dataList: List<String?>?) {

        tabList.add("推荐人")
        tabList.add("推荐简历")
        tabList.add("推荐成功")

        fragments.add(RecommendPeopleFragment.getInstance(recommendReferrerList,positionId))
        fragments.add(RecommendResumeFragment.getInstance(recommendSeekerList,positionId))

        fragments.add(RecommendResumeFragment.getInstance(recommendSuccessSeekerList,positionId))
        viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, fragments, tabList)
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // rebuild fragments.
        viewPager?.offscreenPageLimit = tabList.size
        tabLayout.setupWithViewPager(viewPager)

    }

    /**
     * Both buttons route to onClick, which branches on the view id.
     */
    private fun setViewClickListener() {
        tvStopExtension.setOnClickListener(this)
        tvEditorExtension.setOnClickListener(this)


    }

    //更新UI
    private fun bindDataAndView(){
        // Runs only for a non-null detailModel, and most fields are applied only when present, so
        // a missing field keeps the layout's or the previous text.
        detailModel?.apply {
            //职位
            positionName?.let {
                tvPosName.text = it
            }
//冻结推广
            if (frozenStatus == 1){
                tvExtensionStatus.text = "冻结推广"
                llBottom.visibility = View.GONE



            }else{
                // Only 0 (running) and 1 (stopped) change the status views; other values leave
                // them as laid out.
                when (recommendStatus) {
                    0 -> {
                        //正在推广
                        tvExtensionStatus.text = "正在推广"
                        tvStopExtension.text = "停止推广"
                        tvExtensionStatus.isEnabled = true
                    }
                    1 -> {
                        //已停止推广
                        tvExtensionStatus.text = "停止推广"
                        tvStopExtension.text = "开始推广"
                        tvStopExtension.isEnabled = true
                        tvExtensionStatus.isEnabled = false
                        //                                具体停止原因
                        if (stopReson == null) {
                            llBottom.visibility = View.VISIBLE


                        } else {
                            when (stopReson) {

                                0 -> {
                                    llBottom.visibility = View.VISIBLE
                                }
                                // Reasons 1 and 2 hide the edit button and restyle the stop
                                // button, already relabeled to start above, as filled with white
                                // text.
                                1 -> {
                                    tvEditorExtension.visibility = View.GONE
                                    tvStopExtension.visibility = View.VISIBLE
                                    tvStopExtension.setBackgroundResource(com.telneria.core.R.drawable.bg_round_12dp_2ec7bb)
                                    tvStopExtension.setTextColor(ContextCompat.getColor(this@ExtensionDetailsActivity,
                                        com.telneria.core.R.color.white
                                    )
                                    )
                                    tvExtensionStatus.text = "停止推广"


                                }

                                2 -> {
                                    tvEditorExtension.visibility = View.GONE
                                    tvStopExtension.visibility = View.VISIBLE
                                    tvStopExtension.setBackgroundResource(com.telneria.core.R.drawable.bg_round_12dp_2ec7bb)
                                    tvStopExtension.setTextColor(ContextCompat.getColor(this@ExtensionDetailsActivity,
                                        com.telneria.core.R.color.white
                                    )
                                    )
                                    tvExtensionStatus.text = "停止推广"
                                }
                                // Reason 3 shows the bar but hides the stop button, leaving only
                                // the edit button, relabeled to start promotion.
                                3 -> {
                                    llBottom.visibility = View.VISIBLE
                                    tvEditorExtension.text = "开启推广"

                                    tvExtensionStatus.text = "停止推广"
                                    tvStopExtension.visibility = View.GONE
                                    tvStopExtension.setBackgroundResource(com.telneria.core.R.drawable.bg_round_12dp_2ec7bb)
                                    tvStopExtension.setTextColor(ContextCompat.getColor(this@ExtensionDetailsActivity,
                                        com.telneria.core.R.color.white
                                    )
                                    )

                                }
                                // Reason 4 renders as frozen with red styling and hides the bar,
                                // like frozenStatus 1; reasons 5 and 6 only hide the bar.
                                4 -> {
                                    llBottom.visibility = View.GONE
                                    tvExtensionStatus.text = "冻结推广"
                                    tvStopExtension.visibility = View.GONE
                                    tvExtensionStatus.setBackgroundResource(com.telneria.core.R.drawable.bg_round_6dp_red)
                                    tvExtensionStatus.setTextColor(ContextCompat.getColor(this@ExtensionDetailsActivity,
                                        com.telneria.core.R.color.c_F85757
                                    )
                                    )
                                }
                                5 -> {
                                    llBottom.visibility = View.GONE
                                }
                                6 -> {
                                    llBottom.visibility = View.GONE
                                }


                            }
                        }

                    }
                }
            }

//            职位介绍
            if (isFaceTalk == 1){
                // Negotiable pay (isFaceTalk 1) shows the location then 面议, the same text used
                // below when either salary bound is missing.
                tvPosDetail.text = cityName+districtName +" | " +"面议"


            }else{
                // Both bounds must be present even for daily and hourly types, which show only
                // salaryMin.
                if (salaryMin != null && salaryMax != null){
                    when (salaryType) {
                        0 -> {
                            // salaryType 0 shows city and district, a separator, then min and max
                            // formatted by DecimalUtil per month; 1 shows min per day; any other
                            // type shows min per hour.
                            tvPosDetail.text = cityName +districtName +" | " +DecimalUtil.formatString(salaryMin!!) +"- " + DecimalUtil.formatString(salaryMax!!) +"元/月"
                        }
                        1 -> {
                            tvPosDetail.text = cityName +districtName +" | " +DecimalUtil.formatString(salaryMin!!) + "元/日"
                        }
                        else -> {
                            tvPosDetail.text = cityName +districtName +" |" +DecimalUtil.formatString(salaryMin!!) + "元/小时"
                        }
                    }
                }else{
                    tvPosDetail.text = cityName+districtName +" | " +"面议"

                }
            }

            // bonusFlag 1 and 2 have their own texts; any other value falls to the hire-only text.
            when (bonusFlag) {
//                 1 推荐简历就给
                1 -> {
                    tvPosCondition.text = "推荐简历，就给奖金"

                }
//                2 储蓄或录用人才后再给
                2 -> {
                    tvPosCondition.text = "储蓄或录用人才后，再给奖金"

                }
                else -> {
                    tvPosCondition.text = "录用人才后，再给奖金"
                    }
            }
            bonus?.let {
                tvPosReward.text = "每位 ${DecimalUtil.formatString(it)} 元"
            }
//停止条件
            if (stopFlag == "1"){
//            不设置停止条件
                tvPosTimeCondition.text = "不设置停止条件"

            }else{
                // stopFlag is compared with the string "1"; any other value, null included, shows
                // the end date, person cap and remaining counts, each only when present.
                recommendEndDate?.let {
                    tvPosTimeCondition.text = "在" +" ${TimeUtil.timeFormat(it)}" + " 后，停止推广"

                }
                // With no end date the time condition row is hidden, not left with its old text.
                if (recommendEndDate == null) {
                    tvPosTimeCondition.visibility = View.GONE
                }
                stopPersonNumber?.let {
                    tvPosPersonNum.text = "推荐人数为 ${it} 人，停止推广"
                }
                //剩余
                leftRecommendDay?.let {
                    // Remaining days and persons are shown as received, not computed here from the
                    // end date or the cap.
                    tvTimeEnd.text = "还剩" +"${it}" + " 天"
                }
                leftPersonNumber?.let {
                    tvPersonEnd.text = "还剩" + "${it}" +" 人"
                }

            }




                }

        }

    /**
     * Same frozen rule as at the start of bindDataAndView, except that any non-frozen value shows
     * the bottom bar.
     */
    private fun toCheckFrozenStatus(frozenStatus: Int){
        when (frozenStatus) {

            1 -> {
                tvExtensionStatus.text = "冻结推广"
                llBottom.visibility = View.GONE
            }
            else -> {
                llBottom.visibility = View.VISIBLE
            }
        }



    }


    /**
     * Adds a transparent status-bar view to ll_bar and switches the status bar to light mode
     * before coloring the title.
     */
    private fun initBar() {
        StatusBarUtil.addStatusBarView(ll_bar, com.telneria.core.R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        tvTitle.setTextColor(ContextCompat.getColor(this, com.telneria.core.R.color.c_34363B))

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvStopExtension-> {
//                停止推广

                ToastUtils.showCenterToast("停止推广")
                // The toast shows first; with no detailModel nothing else happens. Example:
                // recommendStatus 0 sends 1 to stop and 1 sends 0 to start; other values send
                // nothing, and id!! throws if the model has no id.
                detailModel?.apply {
                    recommendStatus.let {
                        when (recommendStatus) {
                            0 -> {
                                changeStatus(id!!, 1)
                            }
                            1 -> {
                                changeStatus(id!!, 0)
                            }
                        }
                    }

                }

            }
            // Opens the setting route with flag 2 and detailModel under "position_model"; the cast
            // throws if a loaded model is not Parcelable, and a null model passes as null.
            R.id.tvEditorExtension -> {
//                编辑职位
                ARouter.getInstance().build("/ui/activity/ExtensionSettingActivity")
                    .withParcelable("position_model", detailModel as Parcelable?)
                    .withInt("flag",2)
                    .navigation()



            }
        }

    }


    /**
     * The positionId parameter shadows the field and carries the model's id; recommendStatus is
     * the target state.
     */
    private fun changeStatus(positionId: Long , recommendStatus :Int){

        mViewModel.changeRecommendStatus(positionId,recommendStatus).observe(this,Observer {
            response ->
           response.let { it ->
               if (it.code == 200){
                   // With code 200, a non-Boolean payload shows the server message and false does
                   // nothing; a non-200 code does nothing here.
                   if (it.data is Boolean){
                       if (it.data == true){
                           // detailModel is updated first, so the next click flips from the new
                           // state.
                           detailModel?.recommendStatus = recommendStatus
                          //修改成功
                           ToastUtils.showCenterToast(it.msg)
                           when(recommendStatus){
                               // Example: stopping (0 to 1) labels the position stopped, offers
                               // start in filled style and hides edit; starting (1 to 0) reverses
                               // this with green outlined styles and shows edit again.
                               0 ->{
                                   tvExtensionStatus.text = "正在推广"
                                   tvStopExtension.text = "停止推广"
                                   tvStopExtension.setBackgroundResource(com.telneria.core.R.drawable.bg_round_12dp_white)
                                   tvStopExtension.setTextColor(ContextCompat.getColor(this,com.telneria.core.R.color.c_2EC7B8))

                                   tvEditorExtension.visibility = View.VISIBLE

                                   tvExtensionStatus.setBackgroundResource(com.telneria.core.R.drawable.bg_round_6dp_green_stroke)
                                   tvExtensionStatus.setTextColor(ContextCompat.getColor(this,com.telneria.core.R.color.c_2EC7B8))



                               }
                               1 ->{
                                   tvExtensionStatus.text = "停止推广"
                                   tvStopExtension.text = "开始推广"
                                   tvEditorExtension.visibility = View.GONE
                                   tvStopExtension.setTextColor(ContextCompat.getColor(this,com.telneria.core.R.color.white))
                                   tvStopExtension.setBackgroundResource(com.telneria.core.R.drawable.bg_round_12dp_2ec7bb)

                                   tvExtensionStatus.setBackgroundResource(com.telneria.core.R.drawable.bg_round_6dp_gray_stroke)
                                   tvExtensionStatus.setTextColor(ContextCompat.getColor(this,com.telneria.core.R.color.color_959BA6))


                               }
                           }


                           // Posted once per confirmed change with the tag "closePageEvent", after
                           // the views are updated.
                           EventBus.getDefault().post(ClosePageEvent("closePageEvent"))


                       }

                   }else{
                       ToastUtils.showCenterToast(it.msg)
                   }


               }





           }

        })

    }



}
