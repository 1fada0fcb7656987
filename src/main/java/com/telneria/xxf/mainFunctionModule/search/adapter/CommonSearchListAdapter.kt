/*
 * Binds search result beans into one of ten row layouts, picked by the holder's view type, and
 * fills text through transformationNullOrEmpty. Every branch wires its row click through
 * setListenerItem, whose behaviour depends on the shared isSelectItem flag. In view mode a click
 * just reports the row to the listener; in select mode it flips item.isSelect and updates the
 * selection icon. Rows of type 9 with several teams in userVOList also get team chips from
 * setTeamView, and selecting chips sets the row's selection and reports the chosen team ids. Mode
 * changes go through setIsSelectItem so that visible rows bind again.
 */
package com.telneria.xxf.mainFunctionModule.search.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainFunctionModule.search.listener.OnCommonSearchListAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils.mergeSlantBarStringList
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils.transformationNullOrEmpty
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils.setClueTypeEasyButtonText
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils.setFollowStatusEasyButtonText
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils.setTextViewStringChangeColor
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterBusinessOpportunityItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunityItemViewListener
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * CRM    通用搜索列表    适配器
 */
class CommonSearchListAdapter(var listener: OnCommonSearchListAdapterListener? = null) :
    BaseMultiItemQuickAdapter<CommonSearchListItem.Bean, MultiBaseViewHolder>(null) {

    //是否选择模式
    private var isSelectItem = false

    /**
     * Each number pairs a view type with its layout; convert switches on the same numbers, so a
     * new type needs both an entry here and a branch there.
     */
    init {
        addItemType(1, R.layout.crm_adapter_clue)
        addItemType(2, R.layout.crm_adapter_customer)
        addItemType(3, R.layout.crm_adapter_partner)

        addItemType(
            4,
            R.layout.crm_adapter_common_search_list_business_item
        )
        addItemType(
            5,
            R.layout.crm_adapter_customer_clue
        )
        addItemType(
            6,
            R.layout.crm_adapter_clue_pool
        )
        addItemType(
            7,
            R.layout.crm_adapter_contacts
        )

        addItemType(
            8,
            R.layout.crm_adapter_international_waters
        )
        addItemType(
            9,
            R.layout.crm_adapter_customer_new
        )
        //商机
        addItemType(
            10,
            R.layout.crm_adapter_business_opportunity
        )
    }


    //高亮关键字
    private var mKeyword: String = ""

    /**
     * Only type 4 rows read the keyword, and nothing is refreshed here, so a new keyword shows
     * only when those rows are next bound.
     */
    fun setKeyword(keyword: String) {
        mKeyword = keyword
    }


    /**
     * 切换查看模式与选择模式，并刷新列表
     */
    fun setIsSelectItem(selectItem: Boolean) {
        // Rows are bound again after the switch so each one re-runs setListenerItem and
        // setSelectImageResource under the new mode.
        isSelectItem = selectItem
        notifyDataSetChanged()
    }

    /**
     * Each branch resets any view it may hide, because holders are reused across rows and modes.
     */
    override fun convert(helper: MultiBaseViewHolder, item: CommonSearchListItem.Bean) {
        when (helper.itemViewType) {
            1 -> {
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                // The icon starts hidden; setListenerItem makes it visible again only in select
                // mode, so a reused holder never keeps an icon in view mode.
                ivSelect.visibility = View.GONE

                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                helper.setText(R.id.tv_address, transformationNullOrEmpty(item.companyName))
                helper.setText(R.id.tv_phone, transformationNullOrEmpty(item.phone))

                val tvType = helper.getView<EasyButton>(R.id.tv_type)
                setClueTypeEasyButtonText(tvType, item.cluesStatus.toString(), item.followStatus.toString())

                //事件
                setListenerItem(R.id.ll_root, helper, item, ivSelect)
            }
            // No select icon is passed for this type, so in select mode a click still flips
            // item.isSelect but shows no icon change.
            6 -> {
                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                helper.setText(R.id.tv_address, transformationNullOrEmpty(item.companyName))
                helper.setText(R.id.tv_reason, "原因：${transformationNullOrEmpty(item.content)}")

                val tvType = helper.getView<EasyButton>(R.id.tv_type)
                setClueTypeEasyButtonText(
                    tvType,
                    item.cluesStatus.toString(),
                    item.followStatus.toString()
                )
                //事件
                setListenerItem(R.id.ll_root, helper, item)
            }
            3 -> {
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                ivSelect.visibility = View.GONE

                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                val tvProgress = helper.getView<EasyButton>(R.id.tv_progress)
                val followTextStatus = item.followStatus
                // A null followStatus is passed as an empty string, because the helper takes a
                // non-null value.
                setFollowStatusEasyButtonText(
                    tvProgress,
                    followTextStatus ?: ""
                )
                helper.setText(R.id.tv_type, transformationNullOrEmpty(item.type))
                helper.setText(R.id.tv_level, transformationNullOrEmpty(item.grade))

                //图标
                setSelectImageResource(ivSelect, item)

                //点击事件
                setListenerItem(R.id.cl_root, helper, item, ivSelect)
            }
            9 -> {
                val flTeam = helper.getView<CRMFloatLayout>(R.id.fl_team)
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                val ivCountDown = helper.getView<ImageView>(R.id.iv_count_down)
                val tvCountDown = helper.getView<TextView>(R.id.tv_count_down)
                val tvPersonInChargeColon = helper.getView<TextView>(R.id.tv_person_in_charge_colon)
                val tvPersonInCharge = helper.getView<TextView>(R.id.tv_person_in_charge)
                val tvType = helper.getView<TextView>(R.id.tv_type)

                // Team chips, countdown and the select icon start hidden and the person-in-charge
                // views start shown, so a reused holder loses the previous row's state.
                ivSelect.visibility = View.GONE
                flTeam.visibility = View.GONE
                //倒计时
                ivCountDown.visibility = View.GONE
                tvCountDown.visibility = View.GONE
                //负责人
                tvPersonInChargeColon.visibility = View.VISIBLE
                tvPersonInCharge.visibility = View.VISIBLE

                // The countdown row appears only for a non-blank remindTime; red equal to "1"
                // picks the first colour and icon pair, and any other value, null included, picks
                // the second.
                if (!item.remindTime.isNullOrBlank()) {
                    ivCountDown.visibility = View.VISIBLE
                    tvCountDown.visibility = View.VISIBLE
                    tvCountDown.text = transformationNullOrEmpty(item.remindTime)
                    if (item.red == "1") {
                        tvCountDown.setTextColor(UIUtils.getColor(R.color.crm_color_fff85757))
                        ivCountDown.setImageResource(R.mipmap.crm_icon_1822)
                    } else {
                        tvCountDown.setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7))
                        ivCountDown.setImageResource(R.mipmap.crm_icon_1821)
                    }
                }


                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                //联系人
                helper.setText(R.id.tv_contacts, transformationNullOrEmpty(item.contactName))
                //负责人
                helper.setText(R.id.tv_person_in_charge, transformationNullOrEmpty(mergeSlantBarStringList(item.principalNames)))
                // 跟进时间
                helper.setText(R.id.tv_last_follow_up, transformationNullOrEmpty(item.updateTime))

                // The type tag is shown only in view mode.
                tvType.visibility = if (!isSelectItem) View.VISIBLE else View.GONE
                tvType.text = transformationNullOrEmpty(item.type)

                // Listeners are set before the chips are built; in view mode setTeamView returns
                // at once, so the chip layout stays hidden as set above.
                setListenerItem(R.id.ll_root, helper, item, ivSelect, flTeam)
                setTeamView(flTeam, item, ivSelect, helper.layoutPosition)
            }
            2 -> {
                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                helper.setText(R.id.tv_phone, transformationNullOrEmpty(item.phone))
                helper.setText(R.id.tv_address, transformationNullOrEmpty(item.address))
                helper.setText(R.id.tv_type, transformationNullOrEmpty(item.type))
                setListenerItem(R.id.ll_root, helper, item)
            }
            5 -> {
                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                // The person-name line takes item.title as well, formatted into its string
                // resource.
                helper.setText(R.id.tv_name, mContext.getString(R.string.crm_name_transforming_people_name, transformationNullOrEmpty(item.title)))
                helper.setText(R.id.tv_time, mContext.getString(R.string.crm_name_transforming_time, transformationNullOrEmpty(item.time)))

                setListenerItem(R.id.ll_root, helper, item)
            }
            4 -> {
                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                // The title goes through the highlight helper with the current mKeyword instead of
                // plain setText.
                setTextViewStringChangeColor("${item.title}", mKeyword, tvTitle)
                setListenerItem(R.id.ll_root, helper, item)
            }
            8 -> {
                helper.setText(R.id.tv_title, transformationNullOrEmpty(item.title))
                helper.setText(R.id.tv_address, transformationNullOrEmpty(item.address))
                setListenerItem(R.id.ll_root, helper, item)
            }
            7 -> {
                val ivSelect = helper.getView<ImageView>(R.id.iv_select)
                ivSelect.visibility = View.GONE
                helper.setText(R.id.tv_book_name, transformationNullOrEmpty(item.title))
                // The department prefix and its " | " separator appear only when objStr is not
                // empty, e.g. objStr "Sales" and position "Manager" give "Sales | Manager", while
                // an empty objStr gives just "Manager".
                helper.setText(
                    R.id.tv_book_department,
                    "${if (TextUtils.isEmpty(item.objStr)) {
                        ""
                    } else {
                        "${item.objStr} | "
                    }}${transformationNullOrEmpty(item.position)}"
                )
                //图标
                setSelectImageResource(ivSelect, item)
                //事件
                setListenerItem(R.id.cl_root, helper, item, ivSelect)
                // The phone icon has its own listener apart from the row click, and it passes both
                // numbers from the item along with the current position.
                helper.setOnClickListener(R.id.iv_book_phone, object : OnMultiClickListener() {
                    override fun onMultiClick(view: View?) {
                        view?.let {
                            val callPhoneNumber = item.phoneNumber
                            val phoneNumber = item.callPhoneNumber
                            listener?.onAdapterItemBookPhoneClick(
                                view,
                                helper.layoutPosition,
                                item,
                                callPhoneNumber,
                                phoneNumber
                            )
                        }
                    }
                })
            }
            // Rendering is handed to the item view, which gets the position, a false flag and the
            // nested business bean.
            10 -> {
                val cbRoot = helper.getView<CrmAdapterBusinessOpportunityItemView>(R.id.cb_root)
                cbRoot.setData(
                    helper.layoutPosition,
                    false,
                    item.appBusinessListSearchItem,
                    object : OnCrmAdapterBusinessOpportunityItemViewListener {
                        override fun onAdapterItemClick(
                            position: Int?,
                            mBean: AppBusinessListSearchItem.Bean.RecordsBean?
                        ) {
                            // The position and bean from the item view are ignored; the listener
                            // gets a null view, the holder's current position and the search bean.
                            listener?.onAdapterItemClick(null, helper.layoutPosition, item)
                        }
                    })
            }


        }
    }

    /**
     * rootId is the clickable root of the row's layout; ivSelect and flTeam are optional, and when
     * they are null the icon and chip updates do nothing visible.
     */
    private fun setListenerItem(
        rootId: Int,
        helper: MultiBaseViewHolder,
        item: CommonSearchListItem.Bean,
        ivSelect: ImageView? = null,
        flTeam: CRMFloatLayout? = null
    ) {
        // Select mode uses a plain click listener so that quick repeated taps each flip the
        // selection.
        if (isSelectItem) {
            setSelectImageResource(ivSelect, item)
            helper.setOnClickListener(rootId, object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //不可编辑的条目不切换选中状态
                    if (isSelectItem && item.isNotEdit != "1") {
                        item.isSelect = !item.isSelect
                        setSelectImageResource(ivSelect, item)
                        //更新团队数据
                        if (!item.userVOList.isNullOrEmpty()) {
                            // When the row flips, the first team takes the row's new state and all
                            // other teams are cleared, e.g. three teams become true, false, false
                            // on select and all false on deselect.
                            item.userVOList.forEachIndexed { index, changeThePersonInChargeItem ->
                                if (index == 0) {
                                    changeThePersonInChargeItem.isSelect = item.isSelect
                                } else {
                                    changeThePersonInChargeItem.isSelect = false
                                }
                            }
                            // The chips are rebuilt so they match the team flags just changed.
                            setTeamView(flTeam, item, ivSelect, helper.layoutPosition)
                        }
                    }
                    // The listener hears every select-mode click, including clicks on rows that
                    // cannot be edited and so did not flip.
                    listener?.onAdapterItemClick(view, helper.layoutPosition, item)
                }
            })
        } else {
            // In view mode the listener is called only when the clicked view is not null.
            helper.setOnClickListener(rootId, object : OnMultiClickListener() {
                override fun onMultiClick(view: View?) {
                    view?.let {
                        listener?.onAdapterItemClick(view, helper.layoutPosition, item)
                    }
                }
            })
        }
    }

    /**
     * 设置团队
     */
    private fun setTeamView(
        flTeam: CRMFloatLayout?,
        item: CommonSearchListItem.Bean,
        ivSelect: ImageView?, layoutPosition: Int
    ) {
        //仅在选择模式下且有多个团队时展示团队分组
        if (!isSelectItem) {
            // In view mode no chips are built, and the layout keeps whatever visibility the caller
            // set.
            return
        }

        // Chips appear only for more than one team; with zero or one team the layout is left
        // untouched.
        if ((!item.userVOList.isNullOrEmpty()) && item.userVOList.size > 1) {
            flTeam?.let {
                it.setChildVerticalSpacing(12)
                it.setChildHorizontalSpacing(15)
                it.visibility = View.VISIBLE
                // Old chips are cleared first, because this runs on each bind and after each row
                // click and would otherwise add duplicates.
                it.removeAllViews()
                // Inside this loop `it` is the team entry, not the float layout; the layout is
                // reached by name as flTeam.
                item.userVOList?.forEach {
                    val teamView =
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.crm_adapter_customer_multi_team, null)
                    val flRoot = teamView.findViewById<View>(R.id.fl_root)
                    val tvTitle = teamView.findViewById<TextView?>(R.id.tv_title)
                    flRoot.isSelected = it.isSelect
                    tvTitle.isSelected = it.isSelect
                    // Each chip is labelled with the team user's name followed by a fixed suffix.
                    tvTitle.text = "${it.userName}的团队"
                    flRoot.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            //更新团队状态
                            it.isSelect = !it.isSelect
                            flRoot.isSelected = it.isSelect
                            tvTitle.isSelected = it.isSelect

                            // The row counts as selected if any team is selected, so clearing the
                            // last selected chip also clears the row and its icon.
                            val selectTeamIds = ArrayList<String>()
                            //更新客户状态
                            var isSelectCustomer = false //是否选中客户
                            if (!item.userVOList.isNullOrEmpty()) {
                                item.userVOList.forEach {
                                    if (it.isSelect) {
                                        selectTeamIds.add(it.teamId)
                                        isSelectCustomer = true
                                    }
                                }
                            }
                            item.isSelect = isSelectCustomer
                            setSelectImageResource(ivSelect, item)
                            // The selected team ids are reported in userVOList order, and the list
                            // is empty when none is selected.
                            listener?.onTeamSelectItemClick(item, selectTeamIds)
                        }
                    })
                    // Chips are added in userVOList order, matching the order of the reported ids.
                    flTeam.addView(teamView)
                }
            }
        }
    }

    /**
     * 设置图标
     */
    public fun setSelectImageResource(
        ivSelectView: ImageView?,
        item: CommonSearchListItem.Bean
    ) {
        // Outside select mode nothing changes, so callers hide the icon themselves.
        if (isSelectItem) {
            ivSelectView?.visibility = View.VISIBLE
            //默认图标
            var imageResourceId = R.mipmap.crm_selection_box_default
            // The disabled icon wins over the selection state, so a row with isNotEdit "1" never
            // shows as selected.
            if (item.isNotEdit == "1") {
                //禁用时图标
                imageResourceId = R.mipmap.ic_disable
            } else {
                if (item.isSelect) {
                    //选中时图标
                    imageResourceId = R.mipmap.crm_selection_box_select
                }
            }
            ivSelectView?.setImageResource(imageResourceId)
        }

    }
}
