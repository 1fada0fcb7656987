/*
 * Lets the user pick up to three job positions from a two-level list, where a parent list drives a
 * child list and each chosen child is also shown as a removable chip in a flow layout. The
 * selection lives in two companion-object maps shared by every instance: mPositionMap holds the
 * confirmed choice and mSelectPositionMap is the working copy used while the screen is open.
 * initView copies the confirmed map into the working one, wires both adapters, observes the view
 * model's position list and builds chips for the confirmed entries. The confirm button copies the
 * working map back and finishes with RESULT_OK, and in this class it is the only place that writes
 * mPositionMap.
 */
package com.telneria.core.ui.job.activity.job

import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.ext.yes
import com.telneria.core.model.job.Position
import com.telneria.core.model.job.Positions
import com.telneria.core.ui.job.adapter.PositionAdapter
import com.telneria.core.ui.job.adapter.PositionChildAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_city.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class AllPositionActivity : BaseVMActivity() {
    private val mViewModel: JobPositionViewModel by viewModel()
    internal val mPositionAdapter = PositionAdapter(mutableListOf())
    internal val mPositionChildAdapter = PositionChildAdapter(mutableListOf())

    companion object {
        // The working selection, keyed by position id; its size is what the three-item limit is
        // checked against.
        val mSelectPositionMap = mutableMapOf<Long, Positions>()

        // The confirmed selection, which outlives the activity because it sits in the companion
        // object.
        val mPositionMap = mutableMapOf<Long, Positions>()
    }

    override fun getLayoutId() = R.layout.activity_city

    override fun initView() {
        // Resetting the working copy from the confirmed map drops edits left over from an earlier
        // visit that was never confirmed.
        mSelectPositionMap.clear()
        mSelectPositionMap.putAll(mPositionMap)
        // 设置状态栏颜色
        val activity = this
        StatusBarUtil.StatusBarLightModeNew(activity)
        layout_city_title.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.addStatusBarView(layout_city_title, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(activity)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        fl_city.rowSpacing = ScreenUtils.dp2px(12f) * 1f
        fl_city.childSpacing = ScreenUtils.dp2px(14f)
        tv_select_city.text = "选择职位"
        rv_city.layoutManager = LinearLayoutManager(this)
        rv_city.adapter = mPositionChildAdapter
        rv_province.layoutManager = LinearLayoutManager(this)
        rv_province.adapter = mPositionAdapter
        // A null or empty list leaves both adapters untouched; otherwise the first parent's
        // children are shown by default so the child list does not start blank.
        mViewModel.getAllPosition().observe(this, Observer {
            it.isNullOrEmpty().no {
                mPositionAdapter.setNewInstance(it as MutableList<Position>)
                mPositionAdapter.notifyDataSetChanged()
                it[0].children.isNullOrEmpty().no {
                    mPositionChildAdapter.setNewInstance(it[0].children as MutableList<Positions>)
                    mPositionChildAdapter.notifyDataSetChanged()
                }
            }

        })
        // Tapping a parent marks it selected and swaps the child list to that parent's children.
        mPositionAdapter.setOnItemClickListener { adapter, view, position ->
            mPositionAdapter.setSelectPosition(position)
            val posFirst = mPositionAdapter.getItem(position)
            mPositionChildAdapter.setNewInstance(posFirst.children as MutableList<Positions>)
            mPositionChildAdapter.notifyDataSetChanged()
        }
        mPositionChildAdapter.setOnItemClickListener { adapter, view, position ->
            val selectMapSize = mSelectPositionMap.size
            val posSecond = mPositionChildAdapter.getItem(position)
            val select = view.isSelected
            // The view's selected state tells whether this tap selects or deselects; with 3
            // entries already in the map, tapping an unselected item only shows the limit toast,
            // while tapping a selected one still deselects it.
            if(selectMapSize>=3 && !select){
                ToastUtils.showCenterToast("最多选择3个职位")
            }else{
                mPositionChildAdapter.setSelectPosition((mPositionChildAdapter.getItem(position)).id, position, !select)
                // On deselect, the chip whose tag equals this id is removed; on select, a chip is
                // added only if the map is non-empty after the adapter call.
                if (select) {
                    for (index in 0 until fl_city.childCount) {
                        val positionView = fl_city.getChildAt(index)
                        (positionView?.tag == posSecond.id).yes { fl_city.removeView(positionView) }
                    }
                } else if (mSelectPositionMap.isNotEmpty()) {
                    //选中时-添加
                    initCityView(posSecond.id, posSecond.name, position)
                }
            }

        }
        // Commits the working selection to the shared confirmed map and returns RESULT_OK to the
        // caller.
        cl_sure.setOnClickListener {
            mPositionMap.clear()
            mPositionMap.putAll(mSelectPositionMap)
            setResult(RESULT_OK)
            finish()
        }
        // Chips for confirmed positions get position -1, because their row in the child list
        // currently shown is not known.
        mPositionMap.values.toList().forEach {
            initCityView(it.id, it.name, -1)
        }
    }

    private fun initCityView(id: Long, name: String, position: Int) {
        val positionView =
            LayoutInflater.from(this).inflate(R.layout.item_select_city_position, fl_city, false)
        val tvCity = positionView.findViewById<TextView>(R.id.tv_city)
        // The id tag lets the child click handler find this chip again when the item is deselected
        // from the list.
        positionView.tag = id
        tvCity.text = name
        // Tapping a chip clears that item's selection in the child adapter and removes the chip
        // itself.
        positionView.setOnClickListener {
            mPositionChildAdapter.setSelectPosition(id, position, false)
            fl_city.removeView(positionView)
        }
        fl_city.addView(positionView)
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun setTitle(): String = "选择职位"
}
