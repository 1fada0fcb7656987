/*
 * Shows a list of positions and lets the user select some of them, then opens the people-selection
 * screen with those choices. Position data arrives from MeViewModel's getPositionListByStatus
 * LiveData and fills SelectPositionAdapter. The selection lives in the adapter's mSelectMap, keyed
 * by Long. Both the adapter's selection callback and item clicks read that map to switch the
 * next-step button on or off. onClick handles cancel, adding a position through a bottom popup,
 * and the next step, which turns mSelectMap into extras for the following screen.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.personnel.adapter.SelectPositionAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.pop.NormalBottomPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.activity_note_invite_select_position.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectPositionActivity : BaseVMActivity(), View.OnClickListener {
    /**
     * Resolved lazily by Koin and handed to the base class through getViewModel, which it returns.
     */
    private val mViewModel: MeViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun getLayoutId() = R.layout.activity_note_invite_select_position
    /**
     * Created with an empty list when the activity is constructed, and later filled by the
     * LiveData observer. Its mSelectMap is the single source of the current selection.
     */
    private val mAdapter = SelectPositionAdapter(ArrayList())
    override fun setTitle() = ""

    override fun initView() {
        //  改变状态栏颜色
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        tv_cancel.setOnClickListener(this)
        tv_next_step.setOnClickListener(this)
        // Passing 0 removes any background resource, so the history text shows without the base
        // layout's default styling.
        tvRightText.setBackgroundResource(0)
        tvRightText.text = "邀请历史"
        tvRightText.visibility = View.VISIBLE
        tvRightText.setTextColor(ContextCompat.getColor(this, R.color.c_2EC7B8))


        rv_position.layoutManager = LinearLayoutManager(this)
        rv_position.adapter = mAdapter

        tvRightText.setOnClickListener {
            ARouter.getInstance().build("/ui/enterprise/personnel/activity/SMSHistoryActivity").navigation()
        }

        mAdapter.setOnSelectPositionListener(object : SelectPositionAdapter.OnSelectPositionListener {
            override fun onSelect(
                selectMap: HashMap<Long, PositionDetailModel>
            ) {
                // The next-step button is enabled only while at least one entry is selected.
                if (selectMap.size > 0) {
                    tv_next_step.isEnabled = true
                } else {
                    tv_next_step.isEnabled = false
                }
            }
        })
        mViewModel.getPositionListByStatus()
            .observe(this, object : Observer<List<PositionDetailModel>> {
                override fun onChanged(data: List<PositionDetailModel>) {
                    // An empty result hides the header, the list and the next-step bar, and shows
                    // ll_empty instead. A non-empty result reverses all four.
                    if (data.isEmpty()) {
                        tv_position.visibility = View.GONE
                        rv_position.visibility = View.GONE
                        cl_next_step.visibility = View.GONE
                        ll_empty.visibility = View.VISIBLE
                    } else {
                        // setNewInstance replaces the adapter's whole data set, so each emission
                        // fully refreshes the list.
                        mAdapter.setNewInstance(data as MutableList<PositionDetailModel>)
                        tv_position.visibility = View.VISIBLE
                        rv_position.visibility = View.VISIBLE
                        cl_next_step.visibility = View.VISIBLE
                        ll_empty.visibility = View.GONE
                    }
                }
            })
        //  注册列表监听
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // The adapter updates mSelectMap for row i first. The button state is then
                // recomputed from the map's new size, matching the rule in the selection listener.
                mAdapter.setSelectPosition(i)
                if (mAdapter.mSelectMap.size > 0) {
                    tv_next_step.isEnabled = true
                } else {
                    tv_next_step.isEnabled = false
                }
            }
        })

        tv_add_position.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                finish()
            }

            R.id.tv_add_position -> {
                val list = arrayListOf("全职", "兼职")
                (XPopup3.Builder(this)
                    .enableDrag(false)
                    .hasBlurBg(false)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(NormalBottomPopup(this, list.toList() as ArrayList<String>))
                    .show() as NormalBottomPopup)
                    .setOnItemSelectListener(object : NormalBottomPopup.OnItemSelectListener {
                        override fun onItemClick(view: View, position: Int, data: String) {
                            // The popup lists two entries, and its row index becomes the
                            // position_type extra. Row 0 gives 0 and any other row gives 1.
                            val type = if(position == 0){
                                0
                            } else {
                                1
                            }
                            ARouter.getInstance().build("/ui/activity/ChoosePositionActivity")
                                .withInt("position_type", type)
                                .navigation()
                        }
                    })
            }

            R.id.tv_next_step -> {
                //  跳转到下一步
                //  取出图中key和value:
                val sb = java.lang.StringBuilder()
                // Builds a comma-joined string of the selected keys. For example, keys 12 and 34
                // produce "12,34,".
                for (key: Long in mAdapter.mSelectMap.keys) {
                    sb.append(key).append(",")
                }
                // Removes the trailing comma left by the loop, so "12,34," becomes "12,34".
                val positionIds = sb.substring(0, sb.length - 1)
                //  传递的list是否可以序列化 可以
                val list = ArrayList<PositionDetailModel?>()
                for (entry in mAdapter.mSelectMap.values) {
                    // Joins each entry's welfareList with no separator into its welfares field.
                    // This changes the model objects held in mSelectMap before they are passed on.
                    val welfaresSB = StringBuilder()
                    if(entry.welfareList != null){
                        for (welfare in entry.welfareList!!){
                            welfaresSB.append(welfare)
                        }
                    }
                    entry.welfares = welfaresSB.toString()
                    list.add(entry)
                }
                // Sends the selected models as a serializable list together with the comma-joined
                // key string.
                ARouter
                    .getInstance()
                    .build("/ui/enterprise/personnel/activity/SelectPeopleActivity")
                    .withSerializable("position_data", list)
                    .withString("position_id", positionIds)
                    .navigation()
                // Closes this screen after navigating, so going back from the next screen does not
                // return here.
                finish()
            }
        }
    }
}
