/*
 * Lets the user pick people who reserved a position and passes them on to the SMS preview.
 * initView loads the list through MeViewModel.getReserveSeeker(positionId) and switches the
 * MultiStateView between its empty and content states. Selection lives in the adapter's
 * mSelectMap, keyed by row index. The select-all checkbox fills or clears that map, and the
 * adapter's onSelect callback updates the counter and the checkbox, with syncingCheckBox stopping
 * the two from feeding back into each other. Sending copies the map's values into a list and
 * routes to SMSPreviewActivity, with the positions passed through unchanged.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.personnel.adapter.SelectPeopleAdapter
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.common.ShadowLayout
import com.kennyc.view.MultiStateView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *选择联系人
 */

class SelectPeopleActivity : BaseVMActivity(), View.OnClickListener {

    private val mViewModel: MeViewModel by viewModel()

    // Filled from the "position_id" extra by SelectPeopleActivity$$ARouter$$Autowired
    @JvmField
    var positionId: String = ""


    /**
     * This is only carried through to the preview screen and is not otherwise read here.
     */
    var positionArrayList :ArrayList<PositionDetailModel>? = null


    private var mAdapter = SelectPeopleAdapter(mutableListOf(), true)

    /**
     * True only while onSelect sets the checkbox, so the checked-change listener returns early
     * instead of rewriting the selection.
     */
    private var syncingCheckBox = false

    override fun getLayoutId(): Int {
        return R.layout.activity_select_people
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_select_people).run {
            layoutManager = LinearLayoutManager(
                this@SelectPeopleActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        findViewById<RecyclerView>(R.id.rv_select_people).adapter = mAdapter
        positionArrayList = intent.getSerializableExtra("position_data") as ArrayList<PositionDetailModel>?
        findViewById<TextView>(R.id.tv_send_note).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_finish).setOnClickListener(this)
        getMViewModel().getReserveSeeker(positionId).observe(this, Observer {
            // On null or empty data the empty state is shown and the bottom ShadowLayout is
            // hidden, so there is no send bar for an empty list.
            if (it.isNullOrEmpty()) {
                findViewById<MultiStateView>(R.id.select_people_status_view).viewState =
                    MultiStateView.ViewState.EMPTY
                findViewById<ShadowLayout>(R.id.shadow_layout).visibility = View.GONE
            } else {
                findViewById<MultiStateView>(R.id.select_people_status_view).viewState =
                    MultiStateView.ViewState.CONTENT
                mAdapter.setNewInstance(it as MutableList<Interaction>?)
                mAdapter.notifyDataSetChanged()
            }
        })
        findViewById<CheckBox>(R.id.checkbox_position).setOnCheckedChangeListener { _, isChecked ->
            if (syncingCheckBox) return@setOnCheckedChangeListener
            //全选
            if (isChecked) {
                // Select-all covers at most the first 100 rows: with 250 rows, indices 0 to 99 are
                // added and the counter reads 100; with 40 rows, all 40 are added.
                val pageSize = if (mAdapter.data.size > 100) 100 else mAdapter.data.size
                // Clearing first drops earlier picks, so the map ends up holding exactly the new
                // range.
                mAdapter.mSelectMap.clear()
                for (index in 0 until pageSize) {
                    mAdapter.mSelectMap[index] = mAdapter.getItem(index)
                }
            } else if (!isChecked) mAdapter.mSelectMap.clear()
            findViewById<TextView>(R.id.tv_select_people_num).text =
                "已选择:${mAdapter.mSelectMap.size}位"
            // A full refresh makes every row redraw its check state from mSelectMap.
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.setOnSelectPeopleListener(object :
            SelectPeopleAdapter.OnSelectPeopleListener {
            override fun onSelect(selectSize: Int) {
                findViewById<TextView>(R.id.tv_select_people_num).text =
                    "已选择:${selectSize}位"
                // The box is checked only when every row is selected. The listener above is
                // skipped during this assignment, so mSelectMap keeps the user's picks.
                syncingCheckBox = true
                findViewById<CheckBox>(R.id.checkbox_position).isChecked = selectSize == mAdapter.itemCount
                syncingCheckBox = false
            }
        })
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    @JvmName("meViewModel")
    private fun getMViewModel(): MeViewModel = mViewModel
    override fun setTitle(): String {
        return ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send_note -> {
                when {
                    // The guard uses the adapter's selectPeopleNum rather than the size of
                    // mSelectMap.
                    mAdapter.selectPeopleNum <= 0 -> {
                        ToastUtils.showCenterToast("未选中联系人")
                    }
                    else -> {
                        var arrayList = arrayListOf<Interaction>()
                        // Keys are row indices, so only the selected Interaction values are
                        // forwarded.
                        for (value in mAdapter.mSelectMap.values) {
                            arrayList.add(value)
                        }
                        // These extra keys match the ones SMSPreviewActivity reads in initView,
                        // and finishing afterwards takes this screen off the back stack.
                        ARouter.getInstance()
                            .build("/ui/enterprise/personnel/activity/SMSPreviewActivity")
                            .withSerializable("people_list",arrayList)
                            .withSerializable("position_data",positionArrayList).navigation()
                        finish()
                    }
                }
            }
            R.id.tv_finish -> finish()
        }
    }
}
