/*
 * Shows one job seeker's resume to an enterprise user and lets them tag it, collect it, call, text
 * or start a chat. initView reads the seeker and position ids from the intent and requests the
 * details. A successful details response renders one of two layouts and then queries the tag and
 * collect status, which toSetCollectView turns into phone, collect and tag-button state. Each
 * click handler works out a target tag from mTag, may ask for confirmation based on
 * recommendSuccess and bonusFlag, and posts it. A successful post reloads the status, so the
 * server's values overwrite local state.
 */
package com.telneria.core.ui.enterprise.personnel.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.common.event.RNCallEvent
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.TalentViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.NormalItem
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.model.enterprise.Talent.TalentStatusModel
import com.telneria.core.rn.switchTagsCallback
import com.telneria.core.ui.enterprise.personnel.adapter.NormalListItemAdapter
import com.telneria.core.utils.FormatUtil
import com.telneria.core.utils.ImageHelper
import com.telneria.core.utils.createUserIdByTicket
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.pop.ConfirmPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView

import kotlinx.android.synthetic.main.activity_resume_details.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 简历详情
 * */
class ResumeDetailsActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * Read only by the log of the id at the end of initView.
     */
    private var TAG = "devtag"
    private val mViewModel by viewModel<TalentViewModel>()
    /**
     * Seeker id used for the detail and status queries and sent as "seekerId". It stays 0 when the
     * "rnid" extra is missing or not positive.
     */
    var id :Long =0
    /**
     * Sent as "positionId" with tag and collect requests and passed to the chat call. It stays 0
     * when "rnPositionId" is missing or not positive.
     */
    var positionId = 0L
    /**
     * Copied from currentIncome. A value of 1 selects setH5ViewData. In toSetCollectView, 0 shows
     * llIncome and any other value shows llH5Come.
     */
    private var isIncome:Int = 0
    /**
     * Null until the details load. Only an exact 0 makes the marking clicks ask for confirmation
     * before posting.
     */
    private var recommendSuccess:Int? = null
    /**
     * Together with recommendSuccess, this decides whether marking as offer (1, 2 or 3) or as
     * backup (1 or 2) asks for confirmation first.
     */
    private var bonusFlag:Int? = null
    /**
     * A value of 1 means collected. It sets the collect button label and decides whether a click
     * sends 1 or 0.
     */
    private var isSwitchCollect = 0
    private var talentModel:TalentModel? =null
    private var userId:String? =null
    /**
     * Current tag from the status response, where 0 means untagged. Every tag click toggles
     * relative to this value.
     */
    private var mTag = 0       //1:录用 2:储备 3：不合适 4：黑名单
    private var isCollect = false
    /**
     * Set by the status response or by an RN call event. While it is null, toSetCollectView does
     * nothing.
     */
    private var talentStatusModel:TalentStatusModel? = null
    private var mChangePhone = 0
    /**
     * Set only by the rn_call_event observer. When true, every status refresh is reported back
     * through switchTagsCallback.
     */
    private var isFromRN = false
    private var mAdapter: NormalListItemAdapter? = null
    private val mDataList: ArrayList<NormalItem> = arrayListOf()
    /**
     * Both maps are reused across requests, and each call overwrites the same three keys before
     * posting.
     */
    private val collectMaps = hashMapOf<String,Any>()
    private val tagMaps = hashMapOf<String,Any>()
    private var confirmPopup: ConfirmPopup? = null
    private var popupView: BasePopupView? = null
    /**
     * Target tag chosen by the last tag click. The popup's confirm reads it when pressed, so a
     * later click before confirming changes what gets sent.
     */
    private var mTagStatus = 0

    override fun getLayoutId() = R.layout.activity_resume_details


    override fun initView() {
        // Extras only override the defaults when they are positive, so a missing or zero extra
        // leaves 0.
        intent.getLongExtra("rnid", 0).also {
            if (it > 0) id = it
        }
        intent.getLongExtra("rnPositionId", 0).also {
            if (it > 0) positionId = it
        }

        initBar()
        initViewClickListener()

        registerObservers()
        // Starts the chain: the details request, then the status request, then the view update.
        requestData()

        LogUtil.e(TAG,"id: $id")
    }

    /**
     *  请求数据
     * */
    private fun requestData() {
        requestDetailsData()
    }


    private fun registerObservers() {
        // This observer is tied to the activity lifecycle. The payload is cast unchecked, so a
        // non-RNCallEvent posted under this key throws.
        registerObserver("rn_call_event", Any::class.java)?.observe(this){
            val rnEvent = (it as RNCallEvent)
            isFromRN = rnEvent.isFromRN
            talentStatusModel = TalentStatusModel(rnEvent.hasChangePhone,rnEvent.isCollect,rnEvent.mTag)
        }
    }

    /**
     *   查询状态
     * */
    private fun requestSelectStatus() {
       // On 200 the response data replaces talentStatusModel and the view is refreshed. Any other
       // code only shows resp.msg as a toast.
       mViewModel.getSelectStatus(id).observe(this){ resp->
           when (resp.code) {
               200 -> {
                   resp.data.apply {
                   talentStatusModel = this
               }
                   toSetCollectView()
               } else -> ToastUtils.showCenterToast(resp.msg)
           }
       }
    }

    /**
     * 请求详情数据
     * */
    private fun requestDetailsData() {
        // On 200 with a non-null body, the flags are copied before rendering because
        // toSetCollectView and onClick read them. A null body renders nothing and skips the status
        // query.
        mViewModel.getResumeDetails(id).observe(this){ resp ->
            when (resp.code) {
                200 -> {
                    resp.data?.let {
                        this.isIncome =it.currentIncome
                        this.recommendSuccess =it.recommendSuccess
                        this.bonusFlag =it.bonusFlag
                        talentModel = it
                        // The reduced layout does not set userId, so later chat calls pass
                        // whatever userId already holds.
                        if (isIncome ==1) setH5ViewData(it) else setViewData(it)
                        requestSelectStatus()
                    }
                } else -> ToastUtils.showCenterToast(resp.msg)
            }
        }
    }


    /**
     * Fills the same header as setViewData, then hides the whole content container and always
     * shows the operation bar.
     */
    private fun setH5ViewData(model: TalentModel) {
        tvUserName.text = model.name
        tvUserMobile.text = model.phone
        tvUserInfoTags.text = FormatUtil.formatTags(model.myAge, model.workExperience, model.education)

        val iconUrl = model.avatar
        ImageHelper.displayRoundImage(this, iconUrl, ivUserIcon)

        // Gender 1 shows the male icon and 2 the female icon. Any other value also falls back to
        // the male icon.
        when(model.gender){
            1 -> ivSex.setImageResource(R.drawable.ic_sex_male)
            2 -> ivSex.setImageResource(R.drawable.ic_sex_female)
            else -> ivSex.setImageResource(R.drawable.ic_sex_male)
        }

        llAllContainer.visibility = View.GONE
        tvEmptyHint.text = "Ta还没有填写哦"

        llOperation.visibility = View.VISIBLE
    }

    /**
     * Full layout: fills the header, then shows each wish section only when it has data, and shows
     * the empty hint when none does.
     */
    private fun setViewData(model: TalentModel) {
        userId = model.userId
        tvUserName.text = model.name
        tvUserMobile.text = model.phone
        tvUserInfoTags.text = FormatUtil.formatTags(model.myAge, model.workExperience, model.education)

        val iconUrl = model.avatar
        ImageHelper.displayRoundImage(this, iconUrl, ivUserIcon)

        when(model.gender){
            1 -> ivSex.setImageResource(R.drawable.ic_sex_male)
            2 -> ivSex.setImageResource(R.drawable.ic_sex_female)
            else -> ivSex.setImageResource(R.drawable.ic_sex_male)
        }

        //初始化列表适配器
        initListAdapter()
        //意向岗位
        if (!model.wantPositions.isNullOrEmpty()){
            llWishPos.visibility = View.VISIBLE
            tvWishPos.text = model.wantPositions
        }else{
            llWishPos.visibility = View.GONE
        }
        //工作城市
        if (!model.wantCities.isNullOrEmpty()) {
            llWorkCity.visibility = View.VISIBLE
            tvWorkCity.text = model.wantCities
        }else{
            llWorkCity.visibility = View.GONE
        }
        //期望福利
        if (!model.wantWelfares.isNullOrEmpty()) {
            llWishWelfare.visibility = View.VISIBLE
            tvWishWelfare.text = model.wantWelfares
        }else{
            llWishWelfare.visibility = View.GONE
        }
        // 期望薪资
        if (model.wantSalaryMin>0) {
            llWishSalary.visibility = View.VISIBLE
            if (model.wantSalaryMin == model.wantSalaryMax && model.wantSalaryMax ==10000) {
                tvWishSalary.text = "10000以上/月"
            }else {
                tvWishSalary.text = "${model.wantSalaryMin}-${model.wantSalaryMax}元/月"
            }
        }else{
            llWishSalary.visibility = View.GONE
        }
        // Repeats the four visibility tests above, so the empty hint appears exactly when every
        // wish section is hidden.
        if (model.wantPositions.isNullOrEmpty() && model.wantCities.isNullOrEmpty() && model.wantWelfares.isNullOrEmpty() && model.wantSalaryMin <=0){
            includeEmpty.visibility = View.VISIBLE
            tvEmptyHint.text = "Ta还没有填写哦"
            llContainer.visibility = View.GONE
        }else{
            llContainer.visibility = View.VISIBLE
            includeEmpty.visibility = View.GONE
        }
        // The call and message bar is shown only when the phone number has been exchanged
        // (isChangePhone is 1).
        if (model.isChangePhone == 1) llOperation.visibility = View.VISIBLE else llOperation.visibility = View.GONE
    }


    /**
     * 初始化列表Adapter
     */
    private fun initListAdapter() {
        // A new adapter replaces the old one each time the full layout renders. Item clicks go to
        // an empty listener.
        rvList?.apply {
            mAdapter = NormalListItemAdapter(this@ResumeDetailsActivity)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            //解决recyclerview与scrollview冲突的
            isNestedScrollingEnabled = false
            mAdapter?.setOnItemClickListener { _, _, _ -> }
            setHasFixedSize(true)
        }
        mAdapter?.setList(mDataList)
    }

    /**
     * 绑定点击事件
     */
    private fun initViewClickListener() {
        // All eight views route to onClick, which dispatches on the view id.
        tvCallToPersonnel.setOnClickListener(this)
        tvSendMessage.setOnClickListener(this)
        tvInappropriate.setOnClickListener(this)
        tvOffer.setOnClickListener(this)
        tvBlack.setOnClickListener(this)
        tvBackUp.setOnClickListener(this)
        tvCommunication.setOnClickListener(this)
        tvRightPrimText.setOnClickListener(this)
    }

    private fun initBar() {
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_353739))
    }


    /**
     * Runs after every status reload. The three !! reads throw if the status model has a null
     * field.
     */
    private fun toSetCollectView() {
       talentStatusModel ?: return
        // Posted on every reload, including those that follow each tag or collect change.
        EventBus.getDefault().post(RefreshEvent("refresh_enterprise_user_info"))
        isSwitchCollect = talentStatusModel?.isFavorite!!
        mTag = talentStatusModel?.tag!!
        mChangePhone = talentStatusModel?.isChangePhone!!

        // This overrides the phone text set during rendering: the number is shown only once phones
        // are exchanged, and otherwise a grey placeholder is shown.
        if (mChangePhone == 1) {
            tvUserMobile.visibility = View.VISIBLE
            tvUserMobile.text = talentModel?.phone?:""
            tvUserMobile.setTextColor(ContextCompat.getColor(this@ResumeDetailsActivity, R.color.c_34363B))
        } else {
            tvUserMobile.text = "还没有交换电话哦~"
            tvUserMobile.setTextColor(ContextCompat.getColor(this@ResumeDetailsActivity, R.color.hint_bg))
        }

        if (isFromRN) switchTagsCallback(mTag,isSwitchCollect,mChangePhone)

        //收藏状态
        tvRightPrimText.visibility = View.VISIBLE
        if (isSwitchCollect ==1) {
            tvRightPrimText.text = "取消收藏"
        }else {
            tvRightPrimText.text = "收藏简历"
        }

        // isIncome 0 uses a single button whose label depends on the tag: 0 gives "不合适", and 1 to
        // 4 give the matching undo label. Any other tag keeps the previous text.
        if (isIncome ==0) {
            llIncome.visibility = View.VISIBLE
            llH5Come.visibility = View.GONE
            when(mTag) {
                0 -> tvInappropriate.text = "不合适"
                1 -> tvInappropriate.text = "离职"
                2 -> tvInappropriate.text = "取消储备"
                3 -> tvInappropriate.text = "取消不合适"
                4 -> tvInappropriate.text = "取消黑名单"
            }
        }else {
            llIncome.visibility = View.GONE
            llH5Come.visibility = View.VISIBLE
            when(mTag){
                0 -> tvBlack.text = "黑名单"
                4 -> tvBlack.text = "取消黑名单"
                else ->tvBlack.text = "黑名单"
            }

            when(mTag){
                0 -> tvOffer.text = "录用"
                1 -> tvOffer.text = "离职"
                else ->tvOffer.text = "录用"
            }

            when(mTag){
                0 -> tvBackUp.text = "储备"
                2 -> tvBackUp.text = "取消储备"
                else ->tvBackUp.text = "储备"
            }
        }
    }


    /**
     * 收藏简历接口
     * */
    private fun requestCollect(status:Int) {
        collectMaps["seekerId"] = id
        collectMaps["isFavorite"] = status
        collectMaps["positionId"] = positionId
        mViewModel.postSignCollection(collectMaps).observe(this){ resp ->
            when(resp.code){
                200 -> {
                     // Set optimistically before requestSelectStatus replaces it with the server's
                     // value.
                     isSwitchCollect = status
                     ToastUtils.showCenterToast(if (status == 1) "已收藏简历" else "取消收藏简历")
                     requestSelectStatus()
                }else -> ToastUtils.showCenterToast(resp.msg)
            }
        }
    }

    /**
     * 标记接口
     * */
    private fun requestTag(tag:Int, isNeedRequestDetails:Boolean) {
        tagMaps["seekerId"] = id
        // A tag of 0 clears the current tag.
        tagMaps["tag"] = tag
        tagMaps["positionId"] = positionId
        mViewModel.postSignResumeStatus(tagMaps).observe(this){ resp ->
            when(resp.code){
                200 -> {
                    requestSelectStatus()
                    // Popup confirmations pass true, so they also reload the details, and
                    // requestDetailsData then issues a second status query.
                    if (isNeedRequestDetails) requestDetailsData()
                }else -> ToastUtils.showCenterToast(resp.msg)
            }
        }
    }


    override fun getViewModel(): BaseViewModel? = mViewModel

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSendMessage -> sendTo()
            R.id.tvCallToPersonnel -> call()
            R.id.tvInappropriate -> {
                // Any non-zero tag is cleared to 0, and only an untagged resume is set to 3. For
                // example, mTag 2 sends 0, not 3.
                mTagStatus = if (mTag >0) 0 else 3
                if (mTagStatus ==3) {
                    // Confirmation is needed only when recommendSuccess is exactly 0. A null or
                    // any other value posts at once.
                    if (recommendSuccess !=null && recommendSuccess == 0){
                        showPop("标记为“不合适”后，即推荐失败。\n\n是否确定标记",true)
                        return
                    }
                }
                requestTag(mTagStatus,false)
            }
            R.id.tvBlack -> {
                // Clears to 0 only when the current tag is 4. Any other tag, for example 1, is
                // replaced by 4.
                mTagStatus = if (mTag > 0 && mTag ==4) 0 else 4
                if (mTagStatus ==4) {
                    if (recommendSuccess !=null && recommendSuccess == 0){
                        showPop("标记为“黑名单”后，即推荐失败。\n\n是否确定标记",true)
                        return
                    }
                }
                requestTag(mTagStatus,false)
            }
            R.id.tvOffer -> {
                // Toggles between 1 and 0. Setting 1 also needs bonusFlag 1, 2 or 3 before the
                // popup appears.
                mTagStatus = if (mTag > 0 && mTag ==1) 0 else 1
                if (mTagStatus ==1) {
                    if (recommendSuccess !=null && recommendSuccess == 0){
                        if (bonusFlag ==1 || bonusFlag ==2 || bonusFlag ==3) {
                            showPop("标记为“录用”后，即推荐成功。\n\n需要支付奖金给推荐人\n\n是否确定标记",true)
                            return
                        }
                    }
                }
                requestTag(mTagStatus,false)
            }
            R.id.tvBackUp -> {
                // Toggles between 2 and 0. When setting 2, bonusFlag 1 or 2 asks for confirmation,
                // while 3 or any other value posts without asking.
                mTagStatus = if (mTag > 0 && mTag ==2) 0 else 2
                if (mTagStatus ==2) {
                    if (recommendSuccess !=null && recommendSuccess == 0){
                        if (bonusFlag ==1 || bonusFlag ==2) {
                            showPop("标记为“储备”后，即推荐成功。\n\n需要支付奖金给推荐人\n\n是否确定标记",true)
                            return
                        }else if (bonusFlag ==3) {
                            requestTag(mTagStatus,false)
                            return
                        }
                    }
                }
                requestTag(mTagStatus,false)
            }
            R.id.tvCommunication -> {
                // Passes the seeker id as a string, the userId from the full layout and the
                // position id.
                createUserIdByTicket(id.toString(),userId,positionId, this)
            }
            R.id.tvRightPrimText -> {
               // The flag flips and the toast shows only after the server accepts the request.
               // The status reload after a successful request overwrites it with the server's
               // value.
               if (isSwitchCollect ==0) {
                   isCollect = true
                   requestCollect(1)
               }else {
                   isCollect = false
                   requestCollect(0)
               }

            }
        }
    }

    override fun setTitle(): String {
        return "简历详情"
    }


    /**
     * Builds a new popup on each call, and it cannot be dismissed by touching outside. Confirm
     * posts mTagStatus as read at that moment, and cancel does nothing.
     */
    private fun showPop(content: String, isNeedRequestDetails: Boolean) {
        confirmPopup = ConfirmPopup(
            this, "", content,
            "", "", object : ConfirmPopup.OnConfirmListener {
                override fun onClickConfirm() {
                    requestTag(mTagStatus,isNeedRequestDetails)
                }
                override fun onCancel() {}
            })
        popupView = XPopup3.Builder(this).dismissOnTouchOutside(false)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .asCustom(confirmPopup as BasePopupView)
        if (!confirmPopup!!.isShow()) {
            confirmPopup!!.show()
        }
    }


    /**
     * 打电话
     */
    private fun call() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
        // exception, such as a missing dialer, is silently ignored.
        try {
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${talentModel?.phone}")
            }.run {
                startActivity(this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 短信发送
     */
    private fun sendTo() {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the seeker's phone.
        // Failures are silently ignored.
        try {
            Intent().apply {
                action = Intent.ACTION_SENDTO
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("smsto:${talentModel?.phone}")
            }.run {
                startActivity(this)
            }
        } catch (e: Exception) {}
    }
}
