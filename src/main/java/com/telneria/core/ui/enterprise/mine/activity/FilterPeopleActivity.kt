/*
 * Shows a checklist of candidates taken from the "position_data" extra and posts one batch
 * invitation for the selected ones. Only entries with a non-empty userId and a positionId equal to
 * this screen's positionId are listed, so positionId must be set before initView runs. Selection
 * lives in the adapter's mSelectMap, keyed by row position; the select-all box, the adapter's
 * select callback and the invite button all read it, and the count label is rewritten after each
 * change. The invite request goes through MeViewModel, and the screen closes only when the reply
 * code is 200.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.data.generateMap
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.ui.enterprise.personnel.adapter.SelectPeopleAdapter
import com.telneria.core.utils.ToastUtils
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.activity_select_people.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterPeopleActivity : BaseVMActivity(), View.OnClickListener {

    // Filled from the "position_id" intent extra by the ARouter syringe
    @JvmField
    var positionId: Long = 0L

    var recruitmentData: ArrayList<Interaction>? = null

    var mAdapter: SelectPeopleAdapter? = null

    private val mViewModel: MeViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_people
    }

    override fun initView() {
        rv_select_people.itemAnimator = DefaultItemAnimator()
        // Turning off change animations stops rows from cross-fading each time a selection change
        // rebinds them.
        rv_select_people.itemAnimator?.changeDuration = 0
        (rv_select_people.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recruitmentData = intent.getSerializableExtra("position_data") as ArrayList<Interaction>?

        // Only people with a user id who belong to the current position
        val dataMap = recruitmentData?.filter {
            !TextUtils.isEmpty(it.userId) && it.positionId == positionId
        }

        // When the extra is absent, dataMap is null and this branch is skipped; only an empty
        // filtered list shows the empty state and hides the shadow layout.
        if (dataMap?.size==0) {
            select_people_status_view.viewState = MultiStateView.ViewState.EMPTY
            shadow_layout.visibility = View.GONE
        }

        tv_send_note.setOnClickListener(this)

        tv_send_note.text = "邀请"

        // No adapter is created when dataMap is null, so every later mAdapter call becomes a no-op
        // through the safe calls.
        mAdapter = dataMap?.let { SelectPeopleAdapter(it as ArrayList<Interaction>,false) }
        mAdapter?.setHasStableIds(true)

        rv_select_people.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rv_select_people.adapter = mAdapter

        tv_finish.setOnClickListener { finish() }

        // A tap anywhere on the row flips that row's check box.
        mAdapter?.setOnItemClickListener { _, view, position ->
            val checkBox = view.findViewById<CheckBox>(R.id.check_user)
            checkBox.isChecked = !checkBox.isChecked
        }

        mAdapter?.setOnSelectPeopleListener(object : SelectPeopleAdapter.OnSelectPeopleListener {
            override fun onSelect(size: Int) {
                tv_select_people_num.text = "已选择:$size" + "位"
                // Setting the box here re-enters the listener below. With 3 rows and 2 selected,
                // the box is set false, the listener sees 2 ≠ 3 and keeps the partial selection.
                checkbox_position.isChecked = size == mAdapter?.itemCount
            }
        })

        checkbox_position.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Fills the map with every row, keyed by its position; rows already present are
                // overwritten with the same item.
                for (i in 0 until mAdapter?.itemCount!!) {
                    mAdapter?.mSelectMap?.put(i, mAdapter?.getItem(i)!!)
                }
            } else if (mAdapter?.mSelectMap?.size == mAdapter?.itemCount) {
                mAdapter?.mSelectMap?.clear()
            }
            tv_select_people_num.text = "已选择:${mAdapter?.mSelectMap?.size}" + "位"
            // Rebinds every row so each check box matches the map.
            mAdapter?.notifyDataSetChanged()
        }

        tv_send_note.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val candidatesMap = mAdapter?.mSelectMap
                var candidatesIds: ArrayList<Long> = arrayListOf()
                // Sends Interaction.id, not userId, one per selected row; an empty selection posts
                // nothing.
                candidatesMap?.values?.forEach {
                    candidatesIds.add(it.id)
                }
                if (candidatesIds.isEmpty()) {
                    ToastUtils.showCenterToast("未选中联系人")
                    return
                }
                // The request body pairs this screen's positionId with the list of selected ids
                // under "seekerIds".
                var bodyMap =
                    generateMap("positionId", positionId, "seekerIds", candidatesIds)

                mViewModel.postBatchApplyPosition(bodyMap).observe(this@FilterPeopleActivity, Observer {
                    // On 200 the invite is confirmed and the screen closes; any other code shows
                    // the server's msg and keeps the selection for another try.
                    when (it.code) {
                        200 -> {
                            ToastUtils.showCenterToast("已发送应聘邀请")
                            finish()
                        }

                        else -> {
                            ToastUtils.showCenterToast(it.msg)
                        }
                    }
                })
            }
        })
    }

    override fun getViewModel(): BaseViewModel = mViewModel
    override fun setTitle(): String = ""

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_send_note) {
            if (mAdapter?.selectPeopleNum!! <= 0) {
                ToastUtils.showCenterToast("未选中联系人")
            } else {
                ARouter.getInstance().build("/ui/enterprise/personnel/activity/SMSPreviewActivity").navigation()
                finish()
            }
        }
    }

}
