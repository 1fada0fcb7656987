package com.telneria.module_approve.adapter

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.common.utils.ext.Event
import com.telneria.module_approve.BR
import com.telneria.module_approve.R
import com.telneria.module_approve.databinding.ItemApproveBinding
import com.telneria.module_approve.databinding.LayoutApproveEmptyBinding
import com.telneria.module_approve.model.ApproveItemContent
import com.telneria.module_approve.model.ApproveItemModel

/**
 * One approval tab's list (pos 0 waiting for me, 1 handled by me, 2 copied to me). Each row shows
 * the applicant, the time, the state and the form's lines; rows waiting for me carry the agree,
 * refuse and transfer buttons, whose taps come out of addBtClick with the H5 address of the action.
 * The placeholder row of an empty first page (isEmpty) shows the empty layout.
 */
class ApproveListAdapter(
    private val pos: Int,
    private val mListData: List<Any>,
    private val mRecyclerView: RecyclerView
) {

    private val _addBtClick = MutableLiveData<Event<ApproveClickEvent>>()
    val addBtClick: LiveData<Event<ApproveClickEvent>> = _addBtClick

    var adapter: LastAdapter? = null

    val layoutType = Type<ItemApproveBinding>(R.layout.item_approve)
        .onBind {
            val binding = it.binding
            binding.item?.let { item ->
                binding.tvName.text = item.name
                binding.tvApplyPeople.text = item.applyPeople
                binding.tvTime.text = TimeUtils.millis2String(item.startTime)
                binding.tvState.text = item.flowState
                binding.ivHead.setImageUri(item.avatar, null)
                ApproveListItemAdapter(
                    binding.root.context,
                    item.partContents.map { line -> ApproveItemContent(line) },
                    binding.rvContent
                ).initRecyclerView()
                binding.llButtons.visibility = if (pos == 0) View.VISIBLE else View.GONE
                binding.tvAgree.setOnClickListener { post(item.approvalAgreeH5URL, "同意", item) }
                binding.tvRefuse.setOnClickListener { post(item.approvalRefuseH5URL, "拒绝", item) }
                binding.tvTransfer.setOnClickListener { post(item.approvalTransferH5URL, "转交", item) }
            }
        }

    private val emptyType = Type<LayoutApproveEmptyBinding>(R.layout.layout_approve_empty)

    private fun post(url: String, title: String, item: ApproveItemModel) {
        _addBtClick.value = Event(ApproveClickEvent(url, title, item))
    }

    fun initAdapter() {
        adapter = LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? =
                    if ((item as ApproveItemModel).isEmpty) emptyType else layoutType
            })
            .into(mRecyclerView.apply { layoutManager = LinearLayoutManager(context) })
    }
}
