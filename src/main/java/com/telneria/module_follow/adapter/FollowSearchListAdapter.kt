package com.telneria.module_follow.adapter

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.event.CommonEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.activity.MyShelfPageActivity
import com.telneria.module_follow.databinding.FollowItemSearchBinding
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.module_follow.viewmodel.FollowSearchViewModel

/**
 * The people found by the follow search (or recommended): a row per user (its binding shows the
 * avatar, name, signature, follower count and the follow button). A tap on the row opens the
 * user's shelf page; a tap on the button follows or unfollows (followStatus 1 = followed).
 */
class FollowSearchListAdapter(
    private val activity: BaseVMActivity,
    private val mRecyclerView: RecyclerView,
    private val mViewModel: FollowSearchViewModel,
    private val mListData: List<FollowSearchPageDataModel>
) {

    var adapter: LastAdapter? = null

    private val user = Type<FollowItemSearchBinding>(R.layout.follow_item_search)
        .onBind { holder ->
            holder.binding.tvAttention.setOnClickListener {
                holder.binding.item?.let { model -> toggleFollow(model) }
            }
        }
        .onClick { holder ->
            holder.binding.item?.let { MyShelfPageActivity.startActivity(activity, it.userId) }
        }

    private fun toggleFollow(model: FollowSearchPageDataModel) {
        mViewModel.sendAddAndCancelFollow(model.followStatus, model.userId)
            .observe(activity, Observer { response ->
                if (response.status == 200) {
                    model.followStatus = if (model.followStatus == 1) 0 else 1
                    adapter?.notifyItemChanged(mListData.indexOf(model))
                    // Other screens (the follow channel) receive the user id paired with the new status.
                    LiveEventBus.get<Any>(CommonEvent.ADD_OR_CANCEL_FOLLOW).post(model.userId to model.followStatus)
                }
            })
    }

    fun initAdapter() {
        adapter = LastAdapter(mListData, BR.item)
            .map<FollowSearchPageDataModel>(user)
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(activity) })
    }
}
