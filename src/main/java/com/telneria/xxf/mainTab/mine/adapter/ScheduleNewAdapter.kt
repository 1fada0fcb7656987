/*
 * Binds each ScheduleNewParameter of the new-schedule form to one card: type, related document,
 * track, description, location and a nested photo grid. convert runs the set* helpers on every
 * bind, and each helper both paints the card from the item and registers child-click ids, so the
 * hosting screen handles picking and clearing fields through the base adapter's child-click
 * mechanism. Photo-grid taps and description edits go to OnItemScheduleClickListener instead,
 * together with the schedule's index in data. isScheduleSubmited turns the hint of a required
 * field red while it is still empty. Item indexes are adapterPosition minus one, so one row is
 * expected ahead of the items.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.NewScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleNewParameter
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * ## 新建日程顶上表单
 **/
class ScheduleNewAdapter(private val mOnItemScheduleClickListener: OnItemScheduleClickListener?) :
    BaseQuickAdapter<ScheduleNewParameter, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_new_item) {

    /**
     * Hint colours read by the set* methods on every bind: grey is the normal hint, red flags a
     * required field that is still empty after the item was submitted.
     */
    var mSubmitDefaultHint = UIUtils.getColor("#C3C6C7")
    var mSubmitRedHint = UIUtils.getColor("#F75050")

    override fun convert(holder: MultiBaseViewHolder, scheduleNewParameter: ScheduleNewParameter) {
        // Index into data. The minus one matches the shift used by the description listener, so
        // both expect exactly one row before the first schedule item.
        val currentPosition = holder.adapterPosition - 1
        setScheduleTypeNames(holder, scheduleNewParameter)
        setScheduleRelevance(holder, scheduleNewParameter)
        setScheduleTrack(holder, scheduleNewParameter)
        setScheduleDesc(holder, scheduleNewParameter)
        setLocal(holder, scheduleNewParameter)
        setPhotos(holder, scheduleNewParameter, currentPosition)
        // The add row is toggled by two tests: this is the last item, index max(size-1, 0), and
        // the index is below NewScheduleFragment.MaxNewScheduleNums. With 3 items only index 2
        // passes the first test.
        holder.setGone(
            R.id.lly_add_schedule_parent,
            currentPosition == Math.max(data.size - 1, 0) && currentPosition < NewScheduleFragment.MaxNewScheduleNums
        )
        holder.addOnClickListener(R.id.lly_add_schedule_parent)
        // The delete icon shows only when there are at least two items, so the last remaining
        // schedule can't be removed.
        holder.setVisible(R.id.iv_del_schedule_item, data.size > 1)
        holder.addOnClickListener(R.id.iv_del_schedule_item)
    }

    /**
     * ## 设置图片，本地图片+默认上传图标
     */
    private fun setPhotos(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter,
        parentPosition: Int
    ) {
        val uploadScheduleNewRecyclerView =
            holder.getView<RecyclerView>(R.id.upload_recyclerview)
        // A new 4-column grid and a new ScheduleUploadAdapter are built on every bind, so the grid
        // mirrors uploadeLocalMedias and carries nothing over from the item the holder showed
        // before.
        uploadScheduleNewRecyclerView.layoutManager =
            GridLayoutManager(uploadScheduleNewRecyclerView.context, 4)
        val scheduleUploadAdapter = ScheduleUploadAdapter()
        uploadScheduleNewRecyclerView.adapter = scheduleUploadAdapter
        scheduleUploadAdapter.data.clear()
        if (!scheduleNewParameter.uploadeLocalMedias.isNullOrEmpty()) {
            scheduleUploadAdapter.addData(scheduleNewParameter.uploadeLocalMedias!!)
        }
        // The upload tile is appended after the photos, so it is always the last cell. With 4
        // photos the grid holds 5 cells and the tile wraps to a second row.
        bookLoadMorePhotos(scheduleUploadAdapter)
        // parentPosition is fixed at bind time and sent with the cell index i, so the listener
        // knows both which schedule and which cell was tapped.
        scheduleUploadAdapter.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View,
                i: Int
            ) {
                when (view.id) {
                    R.id.btn_default_upload -> {
                        mOnItemScheduleClickListener?.onItemUploadClick(
                            R.id.btn_default_upload,
                            i,
                            parentPosition
                        )
                    }
                    R.id.iv_delete -> {
                        mOnItemScheduleClickListener?.onItemUploadClick(
                            R.id.iv_delete,
                            i,
                            parentPosition
                        )
                    }
                }
            }
        })
    }

    /**
     * ## 处理默认上传图标
     */
    private fun bookLoadMorePhotos(scheduleUploadAdapter: ScheduleUploadAdapter) {
        // itemType 1 marks this entry as the upload tile rather than a photo. It is added only
        // while fewer than 5 entries exist, so at 5 photos no tile appears and the grid offers no
        // way to add more.
        val itemData = ScheduleUploadImageItem()
        itemData.itemType = 1
        if (scheduleUploadAdapter.data.size < 5) {
            scheduleUploadAdapter.addData(itemData)
        }
    }


    /**
     * ## 设置行程地点
     */
    private fun setLocal(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter
    ) {
        // A location counts as present if any of latitude, longitude or address is non-empty. The
        // address text and its delete icon are then toggled one way and the get-location prompt
        // the opposite way.
        val showLocal = !scheduleNewParameter.latitude.isNullOrEmpty() || !scheduleNewParameter.longitude.isNullOrEmpty() || !scheduleNewParameter.address.isNullOrEmpty()
        holder.setGone(R.id.tv_schedule_local, showLocal)
        holder.setGone(R.id.iv_locate_delete, showLocal)
        holder.setGone(R.id.tv_get_location, !showLocal)
        holder.setText(R.id.tv_schedule_local, scheduleNewParameter.address)
        holder.addOnClickListener(R.id.tv_schedule_local)
        holder.addOnClickListener(R.id.iv_locate_delete)
        holder.addOnClickListener(R.id.tv_get_location)
    }

    /**
     * ## 设置日程描述
     */
    private fun setScheduleDesc(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter
    ) {
        val formScheduleEditText = holder.getView<EditText>(R.id.et_schedule_content)
        // The EditText is reused across items, so its text is reset from the item on every bind.
        formScheduleEditText.setText(scheduleNewParameter.scheduleDesc)
        // The hint goes red only after a submit attempt with an empty description; otherwise it
        // stays grey.
        if (scheduleNewParameter.isScheduleSubmited) {
            if (formScheduleEditText.text.isNullOrEmpty()) {
                formScheduleEditText.setHintTextColor(mSubmitRedHint)
            } else {
                formScheduleEditText.setHintTextColor(mSubmitDefaultHint)
            }
        } else {
            formScheduleEditText.setHintTextColor(mSubmitDefaultHint)
        }
        // The counter uses the stored description length, e.g. 37 characters gives 37/200.
        holder.setText(
            R.id.et_input_count,
            String.format("%d/200", scheduleNewParameter.scheduleDesc.length)
        )
        // One subscription is made per EditText, on its first bind. The data index is read from
        // holder.adapterPosition when the text changes, not captured here, so each edit lands on
        // the item the holder shows at that moment.
        if (formScheduleEditText.getTag(R.id.et_schedule_content) != null) return
        formScheduleEditText.setTag(R.id.et_schedule_content, true)
        RxViewUtils.textChanges(formScheduleEditText)
            .subscribe { charSequence ->
                holder.setText(
                    R.id.et_input_count,
                    String.format("%d/200", charSequence.length)
                )
                // Writes the text back into the model and notifies the listener on every change.
                // On later binds this includes the setText above, which writes the item's own
                // value back.
                data[holder.adapterPosition - 1].scheduleDesc = charSequence.toString()
                mOnItemScheduleClickListener?.onScheduleDescChange()
            }
    }

    /**
     * ## 设置行程轨迹
     */
    private fun setScheduleTrack(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter
    ) {
        val formScheduleTrack = holder.getView<CommonFormView>(R.id.form_schedule_track)
        // A blank track clears the text so that the form's hint shows.
        if (!scheduleNewParameter.visitTrack.isNullOrBlank()) {
            formScheduleTrack.rightTextViewString = scheduleNewParameter.visitTrack
        } else {
            formScheduleTrack.rightTextViewString = null
        }
        holder.addOnClickListener(R.id.form_content_schedule_track)
    }

    /**
     * ## 设置相关单据
     */
    private fun setScheduleRelevance(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter
    ) {
        val formScheduleRelated = holder.getView<CommonFormView>(R.id.form_schedule_related)
        if (!scheduleNewParameter.scheduleRelevanceType.isNullOrEmpty()) {
            // Shown as type·business info, e.g. type A with info B displays A·B.
            formScheduleRelated.rightTextViewString =
                scheduleNewParameter.scheduleRelevanceType + "·" + scheduleNewParameter.relationBusinessInfo
        } else {
            formScheduleRelated.rightTextViewString = null
        }
        // Type "4", labelled 在公司无外出 below, drops the red required dot and never turns red. Every
        // other type shows the dot and turns red when submitted with nothing chosen.
        when (scheduleNewParameter.scheduleType) {
            "4" -> {
                formScheduleRelated.leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                formScheduleRelated.rightTextView.setHintTextColor(mSubmitDefaultHint)
            }
            else -> {
                formScheduleRelated.leftTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.crm_shape_red_dot,
                    0,
                    0,
                    0
                )
                if (scheduleNewParameter.isScheduleSubmited) {
                    // Reads back the value just assigned, so the null from the else branch counts
                    // as missing.
                    if (formScheduleRelated.rightTextViewString.isNullOrEmpty()) {
                        formScheduleRelated.rightTextView.setHintTextColor(mSubmitRedHint)
                    } else {
                        formScheduleRelated.rightTextView.setHintTextColor(
                            mSubmitDefaultHint
                        )
                    }
                } else {
                    formScheduleRelated.rightTextView.setHintTextColor(mSubmitDefaultHint)
                }
            }
        }
        holder.addOnClickListener(R.id.form_content_schedule_related)
    }

    /**
     * ## 设置日程内容类型
     */
    private fun setScheduleTypeNames(
        holder: MultiBaseViewHolder,
        scheduleNewParameter: ScheduleNewParameter
    ) {
        val formScheduleTypes = holder.getView<CommonFormView>(R.id.form_schedule_type)
        if (!scheduleNewParameter.scheduleType.isNullOrEmpty()) {
            // Codes 0 to 4 map to fixed labels; the same code "4" drives the relevance rule above.
            when (scheduleNewParameter.scheduleType.toInt()) {
                0 -> formScheduleTypes.rightTextViewString = "电话"
                1 -> formScheduleTypes.rightTextViewString = "拜访"
                2 -> formScheduleTypes.rightTextViewString = "宴请"
                3 -> formScheduleTypes.rightTextViewString = "其他"
                4 -> formScheduleTypes.rightTextViewString = "在公司无外出"
            }
        } else {
            formScheduleTypes.rightTextViewString = null
        }
        if (scheduleNewParameter.isScheduleSubmited) {
            // Same rule as the other required fields: red only if the item was submitted and no
            // label was set.
            if (formScheduleTypes.rightTextViewString.isNullOrEmpty()) {
                formScheduleTypes.rightTextView.setHintTextColor(mSubmitRedHint)
            } else {
                formScheduleTypes.rightTextView.setHintTextColor(mSubmitDefaultHint)
            }
        } else {
            formScheduleTypes.rightTextView.setHintTextColor(mSubmitDefaultHint)
        }
        holder.addOnClickListener(R.id.form_content_schedule_type)
    }

    /**
     * Callbacks for events that don't go through child-click ids: photo-grid taps and description
     * edits.
     */
    interface OnItemScheduleClickListener {
        /**
         * viewId is btn_default_upload or iv_delete, position is the cell index in the photo grid,
         * and parentPosition is the schedule's index in data.
         */
        fun onItemUploadClick(viewId: Int, position: Int, parentPosition: Int)

        fun onScheduleDescChange()
    }
}
