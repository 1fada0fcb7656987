/*
 * Lists positions from MeViewModel in a RecyclerView. Choosing one, either by tapping its row or
 * through the adapter's select callback, opens FilterPeopleActivity with that position's id plus
 * the recruitmentData list this screen was launched with, then finishes. recruitmentData is filled
 * from the "position_data" extra by its ARouter injector.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.Interaction
import com.telneria.core.model.enterprise.position.PositionDetailModel
import com.telneria.core.ui.enterprise.personnel.adapter.PositionsAdapter
import com.telneria.core.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.activity_position.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PositionActivity : BaseVMActivity() {

    /**
     * Only passed on unchanged to FilterPeopleActivity; it is null when the launcher sent no
     * "position_data" extra.
     */
    @JvmField
    var recruitmentData: ArrayList<Interaction>? = null

    /**
     * Starts empty and is filled when the LiveData emits.
     */
    private val mAdapter = PositionsAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_position

    override fun initView() {
        rv_position.layoutManager = LinearLayoutManager(this)
        rv_position.adapter = mAdapter
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        mViewModel.getPositionListByStatus().observe(this, Observer {
            // Each emission replaces the whole list.
            mAdapter.setNewInstance(it as MutableList<PositionDetailModel>?)
        })

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Both handlers send the same extras; finish() removes this screen, so Back from
                // the filter screen skips it.
                ARouter.getInstance().build("/ui/enterprise/mine/activity/FilterPeopleActivity")
                    .withSerializable("position_data", recruitmentData)
                    .withLong("position_id", mAdapter.getItem(position).id)
                    .navigation()
                finish()
            }
        })

        mAdapter.setOnSelectPositionListener(object : PositionsAdapter.OnSelectPositionListener {
            override fun onSelect(item: PositionDetailModel) {
                ARouter.getInstance().build("/ui/enterprise/mine/activity/FilterPeopleActivity")
                    .withSerializable("position_data", recruitmentData)
                    .withLong("position_id", item.id)
                    .navigation()
                finish()
            }
        })
    }


    override fun getViewModel(): BaseViewModel = mViewModel

    override fun setTitle(): String = ""

    @Suppress("PrivatePropertyName")
    private val mViewModel: MeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(MeViewModel::class)
    }
}
