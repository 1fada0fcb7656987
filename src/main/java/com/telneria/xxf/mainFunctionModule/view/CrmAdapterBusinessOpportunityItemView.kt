/*
 * A custom FrameLayout that inflates one row of the business opportunity list and fills it from a
 * record. The short setData unpacks a RecordsBean into the long setData, which does all of the
 * work. The long setData writes the text fields and picks a progress ring or an end-state icon
 * from finishStatus. It then sets up the checkbox image and a root click handler. The checkbox's
 * checked state is kept on the record itself: a click flips item.isSelect and redraws the image
 * through setSelectImageResource.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunityItemViewListener
import com.telneria.xxf.views.CRMCircularProgressView

/**
 * 业务机会-业务机会列表-业务机会Item布局自定义View
 */
class CrmAdapterBusinessOpportunityItemView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    //根布局
    private var mClRoot: View? = null
    //是否选中
    private var mIvSelect: ImageView? = null
    //进度
    private var mPbProgress: CRMCircularProgressView? = null
    //最大进度
    private var mTvMaxProgress: TextView? = null
    //当前进度
    private var mTvProgress: TextView? = null
    //进度布局根布局
    private var mLlProgress: View? = null
    //进度结束时,需要显示的图案(赢单、输单、作废)
    private var mIvProgressFinish: ImageView? = null
    //名称
    private var mTvName: TextView? = null
    //金额
    private var mTvAmount: TextView? = null
    //客户名称
    private var mTvCustomerName: TextView? = null
    //时间
    private var mTvTime: TextView? = null
    //负责人
    private var mTvPersonCharge: TextView? = null
    //距离到期日的天数
    private var mTvDueDate: TextView? = null

    /**
     * Inflates the layout and looks up every child view once, so each later setData call only
     * reads these cached references.
     */
    init {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout,
        // which is why findViewById on this view finds its widgets.
        View.inflate(
            mContext,
            R.layout.crm_adapter_business_opportunity_item_view_layout, this
        )
        mClRoot = findViewById(R.id.cl_root)
        mIvSelect = findViewById(R.id.iv_select)
        mPbProgress = findViewById(R.id.pb_progress)
        mTvMaxProgress = findViewById(R.id.tv_max_progress)
        mTvProgress = findViewById(R.id.tv_progress)
        mLlProgress = findViewById(R.id.ll_progress)
        mIvProgressFinish = findViewById(R.id.iv_progress_finish)
        mTvName = findViewById(R.id.tv_name)
        mTvAmount = findViewById(R.id.tv_amount)
        mTvCustomerName = findViewById(R.id.tv_customer_name)
        mTvTime = findViewById(R.id.tv_time)
        mTvPersonCharge = findViewById(R.id.tv_person_charge)
        mTvDueDate = findViewById(R.id.tv_due_date)
        initListener()//初始化监听
    }

    /**
     * 设置数据
     * @param position 在列表中当前View的下标
     * @param isSelectItem 是否是选择列表,true:显示复选框,false:不显示复选框
     * @param item 实体类信息
     * @param listener 当前View需要其他功能的点击事件监听器
     */
    fun setData(
        position: Int? = -1,
        isSelectItem: Boolean = false,
        item: AppBusinessListSearchItem.Bean.RecordsBean? = null,
        listener: OnCrmAdapterBusinessOpportunityItemViewListener? = null
    ) {
        // Missing stage counts become 0, so a record with no stage data ends up in the finish-icon
        // branch of the status switch, not the ring branch.
        setData(
            position, isSelectItem, item,
            item?.status,//是否被删除: 0已删除，1启用中
            item?.finishStatus,//业务机会完成状态: 0进行中，1赢单，2输单，3作废,4转移客户，5转移负责人
            item?.businessName,//名称
            item?.customerName,//客户名称
            item?.principalName,//负责人
            item?.remainDay,//距离到期日的天数
            item?.businessMoney,//金额
            item?.createdTime,//时间
            item?.stageTotal ?: 0,//最大进度
            item?.currentStageIndex ?: 0,//当前进度
            listener//OnCrmAdapterBusinessOpportunityItemViewListener接口回调
        )
    }

    /**
     * 设置数据
     * @param position 在列表中当前View的下标
     * @param isSelectItem 是否是选择列表,true:显示复选框,false:不显示复选框
     * @param item 实体类信息
     * @param status//是否被删除: 0已删除，1启用中
     * @param finishStatus//业务机会完成状态: 0进行中，1赢单，2输单，3作废，4转移客户，5转移负责人
     * @param businessName//名称
     * @param customerName//客户名称
     * @param principalName//负责人
     * @param dueDate//距离到期日的天数
     * @param amount//金额
     * @param time//时间
     * @param maxProgress//进度-最大进度
     * @param progress//进度-当前进度
     * @param listener 当前View需要其他功能的点击事件监听器
     */
    fun setData(
        position: Int? = -1,
        isSelectItem: Boolean = false,
        item: AppBusinessListSearchItem.Bean.RecordsBean? = null,
        status: String? = "",
        finishStatus: String? = "",
        businessName: String? = "",
        customerName: String? = "",
        principalName: String? = "",
        dueDate: String? = "",
        amount: String? = "",
        time: String? = "",
        maxProgress: Int = 0,
        progress: Int? = 0,
        listener: OnCrmAdapterBusinessOpportunityItemViewListener? = null
    ) {
        // With a null item nothing is written, so the view keeps whatever it showed from its
        // previous binding.
        if (item != null) {
            mTvName?.text = CRMDataUtils.transformationNullOrEmpty(businessName)//名称
            mTvCustomerName?.text = String.format(
                UIUtils.getString(R.string.crm_name_customer_name_placeholder),//客户名称:%s
                CRMDataUtils.transformationNullOrEmpty(customerName))
            mTvPersonCharge?.text = String.format(
                UIUtils.getString(R.string.crm_name_person_in_charge_colon_two_placeholder),//负责人：%s
                CRMDataUtils.transformationNullOrEmpty(principalName))//负责人
            // The due-date view is made visible on every binding, so an earlier binding can never
            // leave it hidden.
            mTvDueDate?.visibility = View.VISIBLE//距离到期日的天数
            if (dueDate.isNullOrBlank()) {//判断是否有剩余的时间
                // Null, empty and whitespace-only values all show this placeholder.
                mTvDueDate?.text = "- -"//无剩余时间
            } else {
                // Legacy-mode HTML parsing turns the font tag into a colored span around the day
                // count.
                mTvDueDate?.text = HtmlCompat.fromHtml(//带颜色标签的天数文本
                    "已停留 <font color='#FF8F33'> $dueDate </font> 天",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            mTvAmount?.text = CRMDataUtils.replacementAmountType(amount)//金额
            mTvTime?.text = CRMDataUtils.getInterceptSystemInformationTimeString(time)//时间
            // All three progress views are reset to INVISIBLE before the switch, so a reused view
            // does not carry over a ring or icon from an earlier record. INVISIBLE, unlike GONE,
            // keeps their space in the layout.
            mIvProgressFinish?.visibility = View.INVISIBLE//进度结束时,需要显示的图案(赢单、输单、作废) -- 默认不显示
            mPbProgress?.visibility = View.INVISIBLE//恢复默认值
            mLlProgress?.visibility = View.INVISIBLE//恢复默认值
            // A finishStatus that matches no branch, null included, leaves the ring, its labels
            // and the finish icon all hidden.
            when (finishStatus) {
                "0", "4", "5" -> {//进行中、转移客户、转移负责人,显示进度
                    // A null progress shows neither the ring nor the icon, even for an in-progress
                    // status.
                    if (progress != null) {
                        // For example, progress 2 of 5 shows the ring at 2*100/5 = 40. Integer
                        // division truncates, so 1 of 3 gives 33. Progress 5 of 5, or 0 of 0,
                        // takes the else branch, so that case never divides by zero.
                        if (maxProgress > progress) {//当前进度小于最大进度
                            mPbProgress?.visibility = View.VISIBLE//显示进度
                            mLlProgress?.visibility = View.VISIBLE//显示文字部份
                            mPbProgress?.setProgress(
                                progress.times(100)
                                    .div(maxProgress)
                            )//当前进度
                            mTvMaxProgress?.text = maxProgress.toString()//最大进度
                            mTvProgress?.text = progress.toString()//当前进度
                        } else {//当前进度已达到最大进度,显示完成图标
                            mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1823)
                            mIvProgressFinish?.visibility = View.VISIBLE//显示结束图标
                        }
                    }
                }
                "1" -> {//赢单,不显示进度图标,显示赢单图标
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1823)//赢单图标
                    mIvProgressFinish?.visibility = View.VISIBLE//显示结束图标
                }
                "2" -> {//输单,不显示进度图标,显示输单图标
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1824)//输单图标
                    mIvProgressFinish?.visibility = View.VISIBLE//显示结束图标
                }
                "3" -> {//作废,不显示进度图标,显示作废图标
                    mIvProgressFinish?.setImageResource(R.mipmap.crm_icon_1825)//作废图标
                    mIvProgressFinish?.visibility = View.VISIBLE//显示结束图标
                }
            }
            // Only the exact string "1" marks the record as not editable; null and any other value
            // count as editable.
            val isNotEdit = item.isNotEdit == "1"
            // The checkbox is hidden first; setSelectImageResource shows it again only when
            // isSelectItem is true.
            mIvSelect?.visibility = View.GONE//是否选中每次默认都不显示
            setSelectImageResource(isSelectItem, isNotEdit, item.isSelect)//是否选中
            //点击事件-整个Item的View
            if (isSelectItem) {//需要选择
                // A new listener replaces the old one on each binding, so the click handler always
                // closes over the current item, position and listener.
                mClRoot?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        if (isSelectItem && !isNotEdit) {//开启选择且可编辑时切换选中状态
                            // The checked state lives on the shared record object, so it survives
                            // rebinding and the caller can read it back from its data.
                            item.isSelect = !item.isSelect//设置相反的数值
                            setSelectImageResource(isSelectItem, isNotEdit, item.isSelect)//针对当前的设置变化,设置显示图像
                        }
                        // The listener is called even when the record cannot be edited and its
                        // checked state did not change.
                        listener?.onAdapterItemClick(position, item)//监听传递数据变换,方便记录外部实体类和刷新界面其他变化的位置
                    }
                })
            } else {//不需要选择
                //点击事件-整个Item的View
                mClRoot?.setOnClickListener(object : OnMultiClickListener() {
                    // In the non-selection list, a click opens the record through the listener
                    // only while status is "1". Any other status, null included, only shows a
                    // toast.
                    override fun onMultiClick(v: View?) {
                        if(status == "1"){
                            //监听传递数据变换,方便记录外部实体类和刷新界面其他变化的位置
                            listener?.onAdapterItemClick(position, item)
                        }else{
                            ToastUtil.show(UIUtils.getString(R.string.crm_name_this_business_has_been_deleted))
                        }
                    }

                })
            }
        }
    }

    /**
     * 是否选中设置图片资源
     * @param isSelectItem 是否是选择列表
     * @param isNotEdit 是否不可编辑
     * @param isSelect 是否选中
     */
    private fun setSelectImageResource(
        isSelectItem: Boolean? = false,
        isNotEdit: Boolean? = false,
        isSelect: Boolean? = false) {
        // When isSelectItem is false the image is left untouched, so it stays GONE as setData set
        // it.
        if (isSelectItem == true) {//如果开启显示选中
            mIvSelect?.visibility = View.VISIBLE
            // The not-editable image takes priority over the checked image; a record that is both
            // not editable and checked shows the disabled image.
            var drawable = R.mipmap.crm_selection_box_default//默认图片
            if(isNotEdit == true){//如果不可编辑
                drawable = R.mipmap.ic_disable//不可变图片
            }else if(isSelect == true){//如果被选中
                drawable = R.mipmap.crm_selection_box_select//选中图片
            }
            mIvSelect?.setImageResource(drawable)
        }
    }

    /**
     * 初始化点击事件监听
     */
    private fun initListener() {

    }

}
