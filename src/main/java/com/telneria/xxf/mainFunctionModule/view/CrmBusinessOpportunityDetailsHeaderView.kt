/*
 * A FrameLayout header for the business-opportunity details screen. init inflates one layout and
 * caches its child views. After that, setData fills the summary text rows and setStageData drives
 * the stage block. setStageData first hides every stage sub-view, then shows again only those that
 * finishStatus, the after-sale flag and the progress values call for, so visibility from an
 * earlier call does not carry over. Text is formatted through CRMDataUtils helpers, and the
 * stage-type button text is set by CRMViewEditUtils.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.CRMCircularProgressView

/**
 * 商机详情 Header
 */
class CrmBusinessOpportunityDetailsHeaderView @JvmOverloads constructor(mContext: Context,
                                                                        attrs: AttributeSet? = null,
                                                                        defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * A public property holding the same Context that is passed to the FrameLayout constructor.
     */
    val mContext = mContext
    /**
     * These child views are cached once in init and stay null when the inflated layout has no
     * matching id; every setter uses safe calls, so such a view is simply skipped.
     */
    private var tvName: TextView? = null
    private var tvCustomerName: TextView? = null//客户名称
    private var tvBusinessOpportunityAmount: TextView? = null//商机金额
    private var tvPersonInCharge: TextView? = null//负责人
    private var tvDepartmentInCharge: TextView? = null  // 部门
    private var mFlStage: View? = null //阶段
    private var mPbProgress: CRMCircularProgressView? = null
    private var mTvMaxProgress: TextView? = null
    private var mTvProgress: TextView? = null
    private var mLlProgress: View? = null
    private var mIvProgressFinish: ImageView? = null
    private var mTvStage: TextView? = null //当前阶段名称
    private var mTvDueDate: EasyButton? = null //停留了***天
    private var mTvStageType: EasyButton? = null
    private var mTvStageContent: TextView? = null
    private var mTvStageTips: TextView? = null

    init {
        // Attaches the layout's views under this FrameLayout; it must run before the lookups
        // below, which search only this view's own children.
        inflate(mContext, R.layout.crm_business_opportunity_details_header_view_layout, this)
        tvName = findViewById(R.id.tv_name)
        tvCustomerName = findViewById(R.id.tv_customer_name)
        tvBusinessOpportunityAmount = findViewById(R.id.tv_business_opportunity_amount)
        tvPersonInCharge = findViewById(R.id.tv_person_in_charge)
        tvDepartmentInCharge = findViewById(R.id.tv_department_in_charge)
        mFlStage = findViewById(R.id.fl_stage)
        mPbProgress = findViewById(R.id.pb_progress)
        mTvMaxProgress = findViewById(R.id.tv_max_progress)
        mTvProgress = findViewById(R.id.tv_progress)
        mLlProgress = findViewById(R.id.ll_progress)
        mIvProgressFinish = findViewById(R.id.iv_progress_finish)
        mTvStage = findViewById(R.id.tv_stage)
        mTvDueDate = findViewById(R.id.tv_due_date)
        mTvStageType = findViewById(R.id.tv_stage_type)
        mTvStageContent = findViewById(R.id.tv_stage_content)
        mTvStageTips = findViewById(R.id.tv_stage_tips)
    }

    /**
     *
     * 商机名称
     * 客户名称
     * 商机金额
     * 负责人
     * 部门
     */
    fun setData(name: String? = "",//商机名称
                customerName: String? = "",//客户名称
                amount: String? = "", //商机金额
                personInCharge: String? = "",//负责人
                departmentInCharge: String? = "" // 部门
    ) {
        // Each text field goes through transformationNullOrEmpty, which also accepts null input;
        // only the amount goes through replacementAmountType instead.
        tvName?.text = (CRMDataUtils.transformationNullOrEmpty(name))
        tvCustomerName?.text = CRMDataUtils.transformationNullOrEmpty(customerName)
        tvBusinessOpportunityAmount?.text = CRMDataUtils.replacementAmountType(amount)
        tvPersonInCharge?.text = CRMDataUtils.transformationNullOrEmpty(personInCharge)
        tvDepartmentInCharge?.text = CRMDataUtils.transformationNullOrEmpty(departmentInCharge)
    }

    /**
     * @param finishStatus 第一级流程中子流程状态
     * @param stageName //当前阶段名称
     * @param dueDate //停留天数
     * @param content //阶段内容
     * @param maxProgress //最大进度
     * @param progress //当前进度
     */
    fun setStageData(finishStatus: String? = "0",
                     stageName: String? = "",
                     dueDate: String? = "",//停留天数
                     content: String? = "",
                     maxProgress: Int? = 1,
                     progress: Int? = 1,
                     isEnableAfterSaleStage: Boolean? = false,
                     listener: OnClickListener? = null,
    ) {
        // 商机阶段
        mFlStage?.visibility = View.GONE
        //进度条
        mPbProgress?.visibility = View.INVISIBLE
        //进度数值
        mLlProgress?.visibility = View.INVISIBLE
        //状态实心图片
        mIvProgressFinish?.visibility = View.INVISIBLE
        // 停留阶段天数
        mTvDueDate?.visibility = View.GONE
        mTvStageType?.visibility = View.GONE
        // 阶段内容
        mTvStageContent?.visibility = View.GONE

        // At this point every stage sub-view is hidden, so each call starts from the same state;
        // the frame itself is then always shown, even when finishStatus is null and nothing inside
        // it is filled.
        mTvStageTips?.visibility = View.GONE
        mFlStage?.visibility = View.VISIBLE
        // A null listener leaves whatever click listener the frame already had.
        listener?.let {
            mFlStage?.setOnClickListener(listener)
        }
        if (finishStatus != null) {
            // Statuses 0, 1, 4 and 5 fall through to the shared handling below. Statuses 2 and 3
            // each show their own finish icon, the deactivation tip and the stage name, then
            // return. Any other value returns with the stage name left unset.
            when (finishStatus) {
                "0" -> {}
                "1" -> {}
                "4" -> {}
                "5" -> {}
                "2" -> {
                    mIvProgressFinish?.visibility = View.VISIBLE
                    mTvStageTips?.visibility = View.VISIBLE
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1824)
                    mTvStageTips?.text = (UIUtils.getString(R.string.crm_name_deactivation))
                    mTvStage?.text = CRMDataUtils.transformationNullOrEmpty(stageName)
                    return
                }
                "3" -> {
                    mIvProgressFinish?.visibility = View.VISIBLE
                    mTvStageTips?.visibility = View.VISIBLE
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1825)
                    mTvStage?.text = CRMDataUtils.transformationNullOrEmpty(stageName)
                    mTvStageTips?.text = (UIUtils.getString(R.string.crm_name_deactivation))
                    return
                }
                // 未知状态不展示阶段详情
                else -> return
            }
            mTvStage?.text = CRMDataUtils.transformationNullOrEmpty(stageName)
            // Status 1 with the after-sale flag explicitly false shows only the finish icon and
            // returns, skipping the due date and content. A null flag matches neither this test
            // nor the true test below, so it reaches the progress branch.
            if (finishStatus == "1" && isEnableAfterSaleStage == false) {
                mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1823)
                mIvProgressFinish?.visibility = View.VISIBLE
                return
            }
            if (isEnableAfterSaleStage == true) {
                mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1823)
                mIvProgressFinish?.visibility = View.VISIBLE
            } else if (maxProgress != null && progress != null) {
                //进度条：当前进度 / 最大进度，已满时展示完成图标
                if (maxProgress > progress) { //进度条
                    mPbProgress?.visibility = View.VISIBLE
                    mLlProgress?.visibility = View.VISIBLE
                    // The percentage uses integer division: progress 3 of max 5 gives 60, and
                    // progress 1 of 3 gives 33. Progress equal to or above max takes the else
                    // branch and shows the finish icon instead.
                    mPbProgress?.setProgress(progress * 100 / maxProgress)
                    mTvMaxProgress?.text = maxProgress.toString()
                    mTvProgress?.text = progress.toString()
                } else {
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1823)
                    mIvProgressFinish?.visibility = View.VISIBLE
                }
            }
            // Status 4 shows the stage-type button in place of the stay-days text. For 0, 1 and 5
            // the days appear only when the value is non-blank and not exactly the string 0.
            if (finishStatus == "4") {
                mTvStageType?.visibility = View.VISIBLE
                CRMViewEditUtils.setBusinessOpportunityDetailsStageTypeButtonText(mTvStageType, finishStatus)
            } else {
                //当前阶段停留天数，为空或为0时不展示
                if (!dueDate.isNullOrBlank() && "0" != dueDate) {
                    mTvDueDate?.visibility = View.VISIBLE
                    // The day count sits inside an HTML font tag so that only the number is
                    // coloured; FROM_HTML_MODE_LEGACY parses it into a styled span.
                    mTvDueDate?.text = HtmlCompat.fromHtml("已停留 <font color='#FF8F33'> $dueDate </font> 天", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            //阶段内容展示
            if (!TextUtils.isEmpty(content)) {
                mTvStageContent?.text = (CRMDataUtils.transformationNullOrEmpty(content))
                mTvStageContent?.visibility = View.VISIBLE
            }
        }
    }
}
