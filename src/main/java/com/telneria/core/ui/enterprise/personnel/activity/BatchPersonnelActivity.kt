/*
 * Lets the user pick people from a filtered talent list and invite them in one batch to the
 * position named by the "filter" extra. initView wires the adapter and calls getListData, which
 * builds a query map from trasModel and observes the view model; results arrive in
 * getListDataSuccess, which replaces or appends mDataList. Selection lives only in each
 * TalentModel's isSelected flag. toCheckSelectList derives the count, the selected id list and the
 * select-all icon from those flags, so each path that changes flags or data calls it (or
 * toCheckAllSelectList) afterwards.
 */
package com.telneria.core.ui.enterprise.personnel.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.TalentViewModel
import com.telneria.core.base.activity.BaseListMVActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.faseclick.FastClick
import com.telneria.core.model.enterprise.FilterInputParamModel
import com.telneria.core.model.enterprise.Talent.TalentModel
import com.telneria.core.ui.enterprise.personnel.adapter.PersonnelBatchAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class BatchPersonnelActivity : BaseListMVActivity(), View.OnClickListener {
    /**
     * Also returned by getViewModel, so the base list activity works with this same instance.
     */
    private val mViewModel: TalentViewModel by viewModel()

    // Filled from the "filter" intent extra
    @JvmField
    var trasModel: FilterInputParamModel? = null

    private var personnelBatchAdapter: PersonnelBatchAdapter? = null

    /**
     * Rebuilt by appendMaps on each getListData call; if trasModel is null it keeps its previous
     * contents, initially an empty map.
     */
    private var mMapTalentModel: HashMap<String, Any?> = hashMapOf()

    /**
     * Reused across invite attempts; both keys are overwritten each time.
     */
    private val mapBatchDatas: HashMap<String, Any?> = hashMapOf()

    /**
     * Recomputed from the isSelected flags rather than adjusted per click.
     */
    private var selectNum = 0
    /**
     * Must match the adapter's list order, because child-click positions index straight into it.
     */
    private var mDataList: ArrayList<TalentModel> = arrayListOf()

    private val dataSelectedList: ArrayList<TalentModel> = arrayListOf()

    /**
     * Sent as seekerIds; filled only by toCheckSelectList.
     */
    private val selectTalentIdList: ArrayList<Long> = arrayListOf()

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView() {
        //避免布局被手机顶部状态栏覆盖
        val llBar = findViewById<LinearLayout>(R.id.ll_bar)
        StatusBarUtil.addStatusBarView(llBar, R.color.transparent)
        val recyclerView = findViewById<RecyclerView>(R.id.common_recycler)
        recyclerView?.let {
            personnelBatchAdapter = PersonnelBatchAdapter(mActivity!!)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = personnelBatchAdapter
            personnelBatchAdapter?.addChildClickViewIds(R.id.ivSelected)
            personnelBatchAdapter?.addChildClickViewIds(R.id.llContainer)
            // Toggling flips the row's flag, redraws the whole list with setList and recounts, so
            // the label and select-all icon follow each single-row change.
            personnelBatchAdapter?.setOnItemChildClickListener { _, view, position ->
                val model= mDataList[position]
                when (view.id) {
                    R.id.ivSelected -> {
                        model.isSelected=!model.isSelected
                        mDataList[position] = model
                        personnelBatchAdapter?.setList(mDataList)
                        toCheckSelectList()
                    }
                    R.id.llContainer -> {
                        FastClick.check(it)
                    }
                }
            }

            //优化recyclerview展示
            it.setHasFixedSize(true)
        }
        // Runs after the adapter is created so getListDataSuccess has an adapter to fill.
        getListData()
        personnelBatchAdapter?.animationEnable = false
        initListener()
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.llSelectedAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvComplete).setOnClickListener(this)
        findViewById<TextView>(R.id.tvInviteJoin).setOnClickListener(this)

        // isAllSelected is still false here; afterwards the icon changes only through
        // setImageResource swaps.
        findViewById<ImageView>(R.id.ivSelectAll).isSelected=isAllSelected
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_batch_personnel_list
    }

    override fun initRecyclerView() {
    }

    override fun setTitle(): String = ""


    private var isAllSelected: Boolean = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llSelectedAll -> {
                // Tapping flips the state: when everything was selected the icon reverts to
                // icons_yixuanzhong and all rows are cleared, otherwise all rows are marked.
                if (isAllSelected) {
                    findViewById<ImageView>(R.id.ivSelectAll).setImageResource(R.drawable.icons_yixuanzhong)
                    isAllSelected = false
                } else {
                    findViewById<ImageView>(R.id.ivSelectAll).setImageResource(R.drawable.ic_personnel_selected)
                    isAllSelected = true
                }
                toCheckAllSelectList()
            }
            R.id.tvComplete -> {
                finish()
            }
            R.id.tvInviteJoin -> {
                // Rebuilds selectTalentIdList from the flags first, since toCheckAllSelectList
                // leaves it stale.
                toCheckSelectList()
                requestBatchApplyPosition()
            }
        }
    }

    /**
     * 选择是否全选
     */
    private fun toCheckAllSelectList() {
        selectNum = 0
        personnelBatchAdapter?.animationEnable = false
        // With no rows it returns before the label updates, though onClick has already flipped the
        // icon and flag.
        if (mDataList.size<=0) {
            return
        }
        // Example: five rows with select-all on end with selectNum 5 and the label "已选择: 5位";
        // switching it off leaves 0.
        if (isAllSelected) {
            var i = 0
            for (bean in mDataList) {
                bean.isSelected = true
                // Writes the same object back at index i, which tracks the loop position.
                mDataList[i]=bean
                selectNum++
                i++
            }
        } else {
            selectNum = 0
            var i = 0
            for (bean in mDataList) {
                bean.isSelected = false
                mDataList[i]=bean
                i++
            }
        }
        personnelBatchAdapter?.setList(mDataList)
        checkSelectedNum()
    }

    private fun checkSelectedNum() {
        // The count shown is always whatever selectNum holds at the time of the call.
        findViewById<TextView>(R.id.tvChooseNum)?.text =
            "已选择: $selectNum" + "位"
    }

    internal fun toCheckSelectList() {
        selectNum = 0
        dataSelectedList.clear()
        selectTalentIdList.clear()
        // An empty list shows a count of 0 and resets the select-all icon and flag.
        if (mDataList.size<=0) {
            checkSelectedNum()
            findViewById<ImageView>(R.id.ivSelectAll).setImageResource(R.drawable.icons_yixuanzhong)
            isAllSelected = false
            return
        }
        for (bean in mDataList) {
            if (bean.isSelected) {
                selectNum++
                dataSelectedList.add(bean)
                selectTalentIdList.add(bean.id)
            }
        }
        checkSelectedNum()
        // Example: 3 of 3 selected shows the selected icon; 2 of 3 shows the unselected one.
        if (selectNum == mDataList.size) {
            findViewById<ImageView>(R.id.ivSelectAll).setImageResource(R.drawable.ic_personnel_selected)
            isAllSelected = true
        } else {
            findViewById<ImageView>(R.id.ivSelectAll).setImageResource(R.drawable.icons_yixuanzhong)
            isAllSelected = false
        }

    }


    override fun getListData() {
        appendMaps()
        mViewModel.postTalentListByOperationType(mMapTalentModel).observe(this, mListObserver)
    }

    fun requestBatchApplyPosition() {
        // Refuses to send without at least one chosen person; the id list reflects the last
        // toCheckSelectList run.
        if (selectTalentIdList.size == 0) {
            ToastUtils.showCenterToast("请选择邀请人员")
            return
        }
        // positionId is null when no filter extra arrived.
        mapBatchDatas["positionId"] = trasModel?.positionId
        mapBatchDatas["seekerIds"] = selectTalentIdList
        // Code 200 confirms with a toast and closes the screen; any other code shows the server's
        // msg and keeps the selection.
        mViewModel.postBatchApplyPosition(mapBatchDatas as Map<String, Any>).observe(this){
            it.apply {
                when(code){
                    200 -> {
                        ToastUtils.showCenterToast("已发送应聘邀请")
                        finish()
                    }
                    else -> ToastUtils.showCenterToast(msg)
                }
            }
        }
    }


    private fun appendMaps() {
        // Without a filter the request reuses the previous map.
        if (trasModel == null) {
            return
        }
        val map = hashMapOf<String, Any?>()
        map["operationType"] = trasModel?.operationType
        map["positionCategory"] = trasModel?.positionCategory
        // Paging values come from the base list activity, so load-more requests send its current
        // page.
        map["pageNum"] = mPage
        map["pageSize"] = mPageSize
        map["startAge"] = trasModel?.startAge
        map["endAge"] = trasModel?.endAge
        map["startSalaryExpect"] = trasModel?.startSalaryExpect
        map["endSalaryExpect"] = trasModel?.endSalaryExpect
        map["startEducation"] = trasModel?.startEducation
        map["endEducation"] = trasModel?.endEducation
        map["workExperience"] = trasModel?.workExperience
        map["startworkExperience"] = trasModel?.startworkExperience
        map["endworkExperience"] = trasModel?.endworkExperience
        map["gender"] = trasModel?.gender
        map["recommendOrNearby"] = trasModel?.recommendOrNearby
        map["isIncome"] = 1
        // Coordinates are sent only when operationType is 1.
        if (trasModel?.operationType == 1) {
            map["latitude"] = trasModel?.latitude
            map["longitude"] = trasModel?.longitude
        }
        mMapTalentModel= map
    }

    override fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean) {
        dataList as List<TalentModel>
        // On load-more, the new rows join mDataList before the recount, so unselected new rows
        // turn the select-all icon off.
        if (isLoadMore) {
            mDataList.addAll(dataList)
            toCheckSelectList()
            personnelBatchAdapter?.addData(dataList)
        } else {
            // A refresh replaces every row; selection carries over only through the flags on the
            // returned models.
            mDataList.clear()
            mDataList.addAll(dataList)
            personnelBatchAdapter?.setList(dataList)
            toCheckSelectList()
        }
    }
}
