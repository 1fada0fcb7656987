/*
 * Binds a report card in a multi-type list: the avatar, name, report type, send time and urgency
 * icon come from the first moduleInfo entry, and its templateContentList feeds a nested
 * RecyclerView. Each bind creates a fresh ReportInfoAdapter. It stores both the full list and a
 * copy of at most four rows on that adapter, and shows the short copy in single-line mode. Tapping
 * tv_read_all switches the nested adapter between the two lists and line modes and swaps the
 * label. iv_more opens the ignore popup, while a tap on the card, or a touch release on the nested
 * list, opens the card link.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.telneria.common.utils.DefaultImageUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.common.view.RoundedImageView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.Templatecontent
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * Description：报表卡片-文本排列文字多行可展开收起
 * */
class ReportReadSingleProvider: BaseItemProvider<CardListModel>() {
    /**
     * The multi-type adapter sends items whose view type equals this value to this provider.
     */
    override val itemViewType = -401
    override val layoutId = R.layout.home_item_recommend_report_read_single

    /**
     * 保证子控件和item本身点击都没问题
     */
    init {
        // Taps on these ids go to onChildClick, and taps elsewhere on the card go to onClick.
        addChildClickViewIds(R.id.iv_more,R.id.tv_read_all)
    }

    /**
     * Every convert call overwrites this field, so it refers to the adapter of the row bound last,
     * not to any particular row.
     */
    private var childAdapter: ReportInfoAdapter? =  null

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val ivHead = helper.getView<RoundedImageView>(R.id.iv_head)
        val rvContentList = helper.getView<RecyclerView>(R.id.rv_content_list)
        // A new layout manager and adapter are attached on every bind, so a recycled row loses any
        // expanded state and starts collapsed.
        rvContentList.layoutManager = LinearLayoutManager(context)
        childAdapter = ReportInfoAdapter()
        rvContentList.adapter = childAdapter
        // On ACTION_UP the card's own click is fired, so taps on the nested list still open the
        // card. Returning false leaves the event unconsumed, so the list keeps handling it.
        rvContentList.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action){
                helper.itemView.performClick()
            }
            false
        }
        val moduleInfoList = item.moduleInfo
        if (!moduleInfoList.isNullOrEmpty()){
            // Only the first entry is shown. A null or empty list leaves the views as an earlier
            // bind set them.
            val modunleInfo = moduleInfoList[0]
            //头像
            val photoUrl = modunleInfo.avatar
            val userName = modunleInfo.userName
            // A 36x36 image drawn from the user name (an empty name when null) serves as both the
            // placeholder and the error image while photoUrl loads with 4dp corners.
            val viewToBitmap =
               DefaultImageUtil.viewToBitmap(context, 36F, 36F, 12F, userName?:"")
            //内存里绘制
            val drawable = ImageUtils.bitmap2Drawable(viewToBitmap)

            ivHead.loadRoundedCornerCenterCrop(
                photoUrl, drawable, drawable, ConvertUtils.dp2px(4F))
            //名字
            val name = if (userName.isNullOrBlank()) "名字" else modunleInfo.userName+"的"
            //类别
            val type = modunleInfo.reportName
            val typeName = if (type.isNullOrBlank()) "类别" else modunleInfo.reportName
            // name falls back to 名字 when userName is blank and otherwise gets 的 appended, so A
            // becomes A的. typeName falls back to 类别.
            helper.setText(R.id.tv_name,name)
                .setText(R.id.tv_type,typeName)
            //阅读全文+被隐藏逻辑
            val s = if (childAdapter?.isSingleLine != false) "阅读全文" else  "收起全文"
            val b = if (childAdapter?.isSingleLine != false) false else  true
            helper.setText(R.id.tv_read_all,s).setGone(R.id.img_read,b)

            val sendTime = modunleInfo.createTime
            // Without a createTime, the time text keeps whatever it showed before.
            if (!sendTime.isNullOrBlank()){
                //消息发送时间
                val date = TimeUtils.getToLong(sendTime)
                val shortTime = TimeUtils.getShortTime(date)
                helper.setText(R.id.textView,shortTime)
            }
            //紧急程度
            val urgency = modunleInfo.emergency
            // Unknown or null emergency values get the same icon as 加急.
            val urgencyType =
                when (urgency){
                 "加急"  -> R.drawable.report_urgency_urgent
                 "紧急"  -> R.drawable.report_urgency_commonly
                 "正常"  -> R.drawable.report_urgency_1
                 else -> R.drawable.report_urgency_urgent
             }
            helper.setImageResource(R.id.iv_emergency,urgencyType)

            // 全部数据、单行比较、截取前四行
            val subListAllData = mutableListOf<Templatecontent>()
            //获取全部数据
            try {
                val allData = modunleInfo.templateContentList
                if (allData!=null){
                    //截取4行
                    sublictForList(allData,subListAllData)
                    // Both lists are kept on the adapter so tv_read_all can switch between them
                    // without the card item.
                    childAdapter?.allData = allData
                    childAdapter?.singleData = subListAllData
                    childAdapter?.setList(subListAllData)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }

        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        // Taps that isQuickClick flags are ignored. Otherwise the card link is opened.
        if(view.isQuickClick()){
            return
        }
        CardJumpUtil.jumpLinkClick(data)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if(view.isQuickClick()){
            return
        }
        when(view.id){
            //删除
            R.id.iv_more-> {
                //卡片删除
                CardJumpUtil.showIgnorePopupWindow4RN(
                    view,
                    data,
                    data.moduleId,
                    data.unionId,
                    helper.layoutPosition,
                    2
                )
            }
            R.id.tv_read_all->{
                val tvReadAll = helper.getView<TextView>(R.id.tv_read_all)
                // The adapter is read from this row's RecyclerView rather than from the
                // childAdapter field, which may hold another row's adapter.
                val childAdapter = helper.getView<RecyclerView>(R.id.rv_content_list).adapter as? ReportInfoAdapter
                val tvText = tvReadAll.text.toString()
                // The current label decides the direction. 阅读全文 shows allData with multi-line text
                // and hides img_read, and 收起全文 restores singleData in single-line mode. Any other
                // text does nothing.
                when(tvText){
                    "阅读全文"->{
                        childAdapter?.isSingleLine = false
                        childAdapter?.setList(childAdapter?.allData)
                        helper.setGone(R.id.img_read,true)
                        tvReadAll.text = "收起全文"
                    }
                    "收起全文"->{
                        childAdapter?.isSingleLine = true
                        childAdapter?.setList(childAdapter?.singleData)
                        helper.setGone(R.id.img_read,false)
                        tvReadAll.text = "阅读全文"
                    }

                }
            }
        }
    }
    //处理单行多行展示的集合逻辑
    private fun sublictForList(contentobject: MutableList<Templatecontent>,sublictContent: MutableList<Templatecontent>){
        // Appends into sublictContent instead of returning a list. A list of more than four rows
        // contributes its first four, a smaller one is added whole, and an empty one adds nothing.
        if (contentobject.size>4){
            for (index in 0..contentobject.size){
                if (index<4){
                    sublictContent.add(contentobject[index])
                }
            }
        }else{
            sublictContent.addAll(contentobject)
        }
    }

    /**
     * Each row shows the title followed by a full-width colon, then the value. The current
     * isSingleLine is applied to tv_content on every bind, so changing the flag and then calling
     * setList rebinds all rows in the new line mode.
     */
    private class ReportInfoAdapter: BaseQuickAdapter<Templatecontent, BaseViewHolder>(R.layout.home_item_recommend_report_info_single){
        override fun convert(holder: BaseViewHolder, item: Templatecontent) {
            val tvContent = holder.getView<TextView>(R.id.tv_content)
            //标题
            holder.setText(R.id.textView3,item.title+"：")

            //tv_content
            tvContent.text = item.value
            //是否单行间转折点
            tvContent.isSingleLine = isSingleLine
        }
        /**
         * true is the collapsed state that every new adapter starts from.
         */
        var isSingleLine: Boolean = true
        //完整数据
        var allData: MutableList<Templatecontent>? = null
        //截取前四行的数据
        var singleData: MutableList<Templatecontent>? = null

    }
}
