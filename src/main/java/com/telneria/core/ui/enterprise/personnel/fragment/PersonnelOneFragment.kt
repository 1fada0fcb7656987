/*
 * Shows a paged list of talent entries under two tabs, recommended (checkType 0) and nearby (1),
 * with an optional filter popup. Tab changes, filter confirm and filter reset all end in
 * getListData. getListData rebuilds the request map from checkType, categoryId, the paging fields
 * and mModel, stores a matching FilterInputParamModel in mTrasModel, and asks TalentViewModel for
 * the list. Results arrive in getListDataSuccess, which keeps mDataList and the adapter in the
 * same order so that click positions can index mDataList. The batch button forwards mTrasModel, so
 * it carries the conditions of the most recent request.
 */
package com.telneria.core.ui.enterprise.personnel.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.TalentViewModel
import com.telneria.core.base.fragment.BaseListMVFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.FilterInputParamModel
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.model.map.Location
import com.telneria.core.model.map.MapConstants
import com.telneria.core.ui.enterprise.personnel.adapter.PersonnelTwoAdapter
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.createUserIdByTicket
import com.telneria.core.widget.pop.PersonnelFilterPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonnelOneFragment : BaseListMVFragment() {

    /**
     * Holds the last filter confirmed in the popup, after its bounds have been normalized; null
     * means no filter. appendMaps and toCombineModel read it on every load.
     */
    var mModel: FilterInputParamModel? = null
    var personnelFilterPopup: BasePopupView? = null

    /**
     * Read from the arguments in initView.
     */
    private var type = -1
    /**
     * Sent as operationType unless the filter overrides it, and always sent as recommendOrNearby
     * when a filter exists. Only the value 1 adds latitude and longitude to a request.
     */
    private var checkType = 0 //0：推荐 ，1：附近 默认推荐
    private var personnelTwoAdapter: PersonnelTwoAdapter? = null

    /**
     * Passed on to the resume details screen, the chat call and the combined model; stays at -1
     * when the argument is missing.
     */
    var positionId = -1L

    /**
     * Mirrors the adapter's rows in the same order, so adapter positions can be used directly as
     * indexes into this list.
     */
    var mDataList: ArrayList<TalentModel> = arrayListOf()

    /**
     * The request body for the talent list; it is replaced as a whole by each appendMaps call.
     */
    private var mMapTalentModel = HashMap<String, Any?>()

    /**
     * The same query as mTrasModel's map counterpart, in model form; it is rebuilt on every load
     * and handed to the batch screen.
     */
    private var mTrasModel = FilterInputParamModel()

    private var categoryId = 0L

    private val mViewModel by viewModel<TalentViewModel>()
    private var isNeedRefreshAnim = false//是否需要执行动画效果

    override fun initData() {
        super.initData()
        setEmptyViewHint("没有相关人才")
        getListData()
    }

    override fun onBundle(bundle: Bundle) {}

    /**
     * Uses the layout named fragment_enterp_personnel_child_one.
     */
    override fun getLayoutRes() = com.telneria.core.R.layout.fragment_enterp_personnel_child_one

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView() {
        // Reads back the arguments written by newInstance. A missing argument falls back to 0, -1
        // or 0.
        type = arguments?.getInt(TYPE, 0)!!
        positionId = arguments?.getLong(ID, -1L)!!
        categoryId = arguments?.getLong(CATAGORY_ID, 0L)!!
        LogUtil.e(TAG, "positionId: $positionId")
        initRadioGroup()
        initListener()
    }

    /**
     * 初始化顶部tab
     */
    private fun initRadioGroup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setTextAppearance(int) needs API 23, so older devices keep the default text style.
            requireView().findViewById<RadioButton>(R.id.rbRecommend).setTextAppearance(R.style.recruit_text_bold)
        }
        //默认动画
        animView(requireView().findViewById<RadioButton>(R.id.rbRecommend), requireView().findViewById<RadioButton>(R.id.rbNearBy))
        // Each tab switch sets checkType before calling getListData, so the new request picks up
        // the chosen mode.
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbRecommend -> {
                    checkType = 0
                    animView(requireView().findViewById<RadioButton>(R.id.rbRecommend), requireView().findViewById<RadioButton>(R.id.rbNearBy))
                    isNeedRefreshAnim = true

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requireView().findViewById<RadioButton>(R.id.rbRecommend).setTextAppearance(R.style.recruit_text_bold)
                        requireView().findViewById<RadioButton>(R.id.rbNearBy).setTextAppearance(R.style.recruit_text_normal)
                    }
                    getListData()
                }
                R.id.rbNearBy -> {
                    checkType = 1
                    animView(requireView().findViewById<RadioButton>(R.id.rbNearBy), requireView().findViewById<RadioButton>(R.id.rbRecommend))
                    isNeedRefreshAnim = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requireView().findViewById<RadioButton>(R.id.rbRecommend).setTextAppearance(R.style.recruit_text_normal)
                        requireView().findViewById<RadioButton>(R.id.rbNearBy).setTextAppearance(R.style.recruit_text_bold)
                    }
                    getListData()
                }
            }

        }
    }

    /**
     * 对两个view做放大缩小动画
     */
    private fun animView(expandView: View, narrowView: View) {
        // Both animations run at the same time over 200 ms. The selected tab ends at 1.2 times its
        // size and the other returns to its normal size.
        ViewCompat.animate(narrowView).setDuration(200).scaleX(1.0f).scaleY(1.0f).start()
        ViewCompat.animate(expandView).setDuration(200).scaleX(1.2f).scaleY(1.2f).start()
    }

    companion object {
        val TYPE = "type"
        val ID = "id"
        /**
         * The category id is stored under the key "name"; initView reads it back with the same
         * constant.
         */
        val CATAGORY_ID = "name"

        val TAG = "jdoe"

        /**
         * Packs the three values into the arguments that initView reads.
         */
        fun newInstance(type: Int, id: Long, categoryId: Long): PersonnelOneFragment {
            val fragment = PersonnelOneFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putLong(ID, id)
            bundle.putLong(CATAGORY_ID, categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.rltFilter).setOnClickListener {
            // The popup shows work experience 2 lower than the stored value, so both bounds are
            // shifted down here and shifted back up in onClickConfirm. For example, a stored 5
            // opens as 3, and confirming 3 stores 5 again. Values of 0 or below are not shifted.
            // The popup edits the model it gets in place, so it gets a copy: closing it without
            // confirming leaves mModel as it was.
            val popupModel = mModel?.let { m -> FilterInputParamModel().apply {
                // Only these filter fields are copied. Every other field keeps the default of a
                // new FilterInputParamModel.
                salaryExpect = m.salaryExpect; startAge = m.startAge; endAge = m.endAge; gender = m.gender
                startEducation = m.startEducation; endEducation = m.endEducation; positionIds = m.positionIds
                startworkExperience = m.startworkExperience; endworkExperience = m.endworkExperience
            } }
            if (popupModel?.endworkExperience != null && popupModel.endworkExperience!! > 0) {
                popupModel.run {
                    endworkExperience = endworkExperience!! - 2
                }
            }
            if (popupModel?.startworkExperience != null && popupModel.startworkExperience!! > 0) {
                popupModel.run {
                    startworkExperience = startworkExperience!! - 2
                }
            }
            // A new popup is built on each tap and destroyed when it is dismissed, so the
            // listeners below are attached again every time.
            personnelFilterPopup = XPopup3.Builder(activity)
                    .enableDrag(false)
                    .hasBlurBg(false)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(PersonnelFilterPopup(requireActivity(), false, popupModel))
                    .show()
            (personnelFilterPopup as PersonnelFilterPopup).setOnConfirmListener(object : PersonnelFilterPopup.OnConfirmListener {
                override fun onClickConfirm(model: FilterInputParamModel?) {
                    model?.run {
                        // An end age of 50 or more, or a start age of 16 or less, is cleared so
                        // that no bound is sent. For example, a start age of 16 becomes null and
                        // 18 is kept.
                        if (endAge != null && endAge!! >= 50) {
                            endAge = null
                        }
                        if (startAge != null && startAge!! <= 16) {
                            startAge = null
                        }
                        // A start at or below the popup minimum means no lower bound. Any other
                        // start, including a null one, gets 2 added back.
                        if (startworkExperience != null && startworkExperience!! <= PersonnelFilterPopup.mMinWorkExperience) {
                            startworkExperience = null
                        } else {
                            startworkExperience = startworkExperience?.plus(2)
                        }
                        // An end at or above the popup maximum is cleared. A positive end below
                        // the maximum gets 2 added back, and an end of 0 or less is left as it is.
                        if (endworkExperience != null) {
                            endworkExperience?.toInt()
                            if (endworkExperience!! >= PersonnelFilterPopup.mMaxWorkExperience) {
                                endworkExperience = null
                            } else if (endworkExperience!! > 0) {
                                endworkExperience = endworkExperience?.plus(2)
                            }
                        }
                        // An education start of 0 or less, or an end at maxEducationVal or above,
                        // counts as an open bound and is cleared.
                        if (startEducation != null && startEducation!! <= 0) {
                            startEducation = null
                        }
                        if (endEducation != null && endEducation!! >= PersonnelFilterPopup.maxEducationVal) {
                            endEducation = null
                        }
                        // Shows "筛选中" and the selected state while any of these eight fields is
                        // still set; otherwise it resets the label to "筛选". positionIds is not
                        // part of this check.
                        if (endAge == null && startAge == null && salaryExpect == null && gender == null && startworkExperience == null && endworkExperience == null && startEducation == null && endEducation == null) {
                            requireView().findViewById<RelativeLayout>(R.id.rltFilter).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvFilter).isSelected = false
                            requireView().findViewById<TextView>(R.id.tvFilter).text = "筛选"
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rltFilter).isSelected = true
                            requireView().findViewById<TextView>(R.id.tvFilter).isSelected = true
                            requireView().findViewById<TextView>(R.id.tvFilter).text = "筛选中"
                        }
                    }
                    // Stores the normalized model, which may be null, and reloads so the list
                    // reflects the new filter.
                    mModel = model
                    getListData()
                }
            })
            (personnelFilterPopup as PersonnelFilterPopup).setOnDefaultListener(object : PersonnelFilterPopup.OnDefaultListener {
                override fun onClickDefault() {
                    // Drops the filter, so the next request carries only the tab, category and
                    // paging fields.
                    mModel = null
                    getListData()
                }
            })
        }

        // Opens the batch screen with mTrasModel, which reflects the last query that getListData
        // built.
        requireView().findViewById<TextView>(R.id.tvAllDeal).setOnClickListener {
            ARouter.getInstance()
                    .build("/ui/activity/BatchPersonnelActivity")
                    .withParcelable("filter", mTrasModel)
                    .navigation()
        }
    }

    override fun getListData() {
        appendMaps()
        // mListObserver receives the result of this call.
        mViewModel.postTalentListByOperationType(mMapTalentModel).observe(this, mListObserver)
    }

    /**
     * 查询的筛选条件
     */
    private fun appendMaps() {
        // A fresh map is built each time, so fields cleared from the filter are not carried over
        // from an earlier request.
        val map = HashMap<String, Any?>()
        map["operationType"] = checkType
        map["positionCategory"] = categoryId
        // mPage and mPageSize are read at call time, so each load or load-more sends the current
        // page.
        map["pageNum"] = mPage
        map["pageSize"] = mPageSize
        map["isIncome"] = 0
        mModel?.run {
            map["startAge"] = startAge
            map["endAge"] = endAge
            map["salaryExpect"] = salaryExpect
            map["startEducation"] = startEducation
            map["endEducation"] = endEducation
            map["workExperience"] = workExperience
            map["startworkExperience"] = startworkExperience
            map["endworkExperience"] = endworkExperience
            map["gender"] = gender
            // A non-null operationType in the filter replaces the tab-based value set above.
            if (operationType != null) {
                map["operationType"] = operationType
            }
            map["recommendOrNearby"] = checkType
        }
        val locationEntity = MapConstants.locationEntity
        // Coordinates are added only in nearby mode and only when a location is known. Without a
        // location, a nearby request goes out without them.
        if (locationEntity != null && checkType == 1) {
            locationEntity?.run {
                map["latitude"] = latitude!!.toDouble()
                map["longitude"] = longitude!!.toDouble()
            }
        }
        // toCombineModel then builds the same query as a model, so the map and mTrasModel stay in
        // step.
        mMapTalentModel = map
        toCombineModel(locationEntity)
    }

    /**
     * Takes the same steps as appendMaps but also sets positionId, which the request map does not
     * contain.
     */
    private fun toCombineModel(locationEntity: Location?) {
        val model = FilterInputParamModel()
        model.positionCategory = categoryId
        model.operationType = checkType
        model.positionId = positionId
        mModel?.run {
            model.startAge = startAge
            model.endAge = endAge
            model.salaryExpect = salaryExpect
            model.startEducation = startEducation
            model.endEducation = endEducation
            model.workExperience = workExperience
            model.startworkExperience = startworkExperience
            model.endworkExperience = endworkExperience
            model.gender = gender
            if (operationType != null) {
                model.operationType = operationType
            }
            model.recommendOrNearby = checkType
        }
        if (locationEntity != null && checkType == 1) {
            locationEntity?.run {
                model.latitude = latitude!!.toDouble()
                model.longitude = longitude!!.toDouble()
            }
        }
        mTrasModel = model
    }

    override fun initRecyclerView() {
        // Starts the refresh layout's refresh at once.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        requireView().findViewById<RecyclerView>(R.id.common_recycler).let { it ->
            it?.let {
                personnelTwoAdapter = PersonnelTwoAdapter(mActivity).apply {
                    it.layoutManager = LinearLayoutManager(mActivity)
                    it.adapter = this
                    this.addChildClickViewIds(R.id.tvCommunicate)
                    // Opens the resume of the tapped entry together with positionId, but only when
                    // FastClick.check passes for the RecyclerView.
                    setOnItemClickListener { _, _, position ->
                        val entity = mDataList[position]
                        if (FastClick.check(it)) {
                            ARouter.getInstance()
                                    .build("/ui/activity/ResumeDetailsActivity")
                                    .withLong("id", entity.id)
                                    .withLong("position_id", positionId)
                                    .navigation()
                        }
                    }
                    // Only tvCommunicate is registered as a child click view above. Its tap passes
                    // the entry's id as a string, its userId and positionId to
                    // createUserIdByTicket.
                    setOnItemChildClickListener { _, view, i ->
                        val entity = mDataList[i]
                        if (view.id == R.id.tvCommunicate) {
                            createUserIdByTicket(entity.id.toString(),
                                    entity.userId, positionId, requireActivity())
                        }
                    }
                }
                it.setHasFixedSize(true)
            }
        }
        personnelTwoAdapter?.setList(mDataList)
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        // Load-more appends the page to both lists. A fresh load clears mDataList and replaces the
        // adapter's data, so indexes stay aligned in both cases.
        if (isLoadMore) {
            mDataList.addAll(dataList as List<TalentModel>)
            personnelTwoAdapter?.addData(dataList)
        } else {
            mDataList.clear()
            mDataList.addAll(dataList as List<TalentModel>)
            personnelTwoAdapter?.setList(dataList)
        }
    }
}
