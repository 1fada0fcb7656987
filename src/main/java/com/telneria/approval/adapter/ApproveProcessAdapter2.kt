/*
 * Binds each approver row of an approval flow. Each row gets a name label with a state suffix and
 * colour, a formatted end time, opinion and countersign-reason text, attachment grids, and an
 * avatar or initial. For rows that were handed to someone else, it also fills a second block about
 * the person who received the task. convert runs for every row and hands transfer rows to
 * transfer. The sentence transfer returns replaces the label, and the views it sets override some
 * set earlier in convert. Rows in states 6 and 7 read the next node from the outer
 * ApproveProcessAdapter at mPosition + 1. They nest a new instance of this adapter for that node's
 * approvals, so the same code renders each nested level.
 */
package com.telneria.approval.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.approval.R
import com.telneria.approval.bean.ApprovalDetail
import com.telneria.commonHrm.utils.GlideUtil
import com.telneria.commonHrm.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Row adapter for one node's list of approvals. It keeps a reference to the outer process adapter
 * so that countersign rows can look one node ahead and build a nested list of this same type.
 */
class ApproveProcessAdapter2 constructor(processAdapter: ApproveProcessAdapter, position: Int?, type: Int?, dataList: MutableList<ApprovalDetail.PropertiesApprovals>) : BaseQuickAdapter<ApprovalDetail.PropertiesApprovals, BaseViewHolder>(R.layout.item_approve_process, dataList) {
    /**
     * Only compared with 1, when deciding whether the last row keeps its divider line. A null
     * value counts as "not 1".
     */
    var mType: Int? = null
    /**
     * The outer adapter whose items are whole nodes. It is read only by the state 6 and 7
     * branches, through getItem(mPosition + 1) and getItemCount().
     */
    var mProcessAdapter: ApproveProcessAdapter
    /**
     * Index of this list's node inside mProcessAdapter. The state 6 and 7 branches force it
     * non-null, so it must be set for any list that can hold such rows.
     */
    var mPosition: Int? = null
    /**
     * Called by BaseQuickAdapter for every visible row, including recycled views. That is why
     * every optional view gets an explicit VISIBLE or GONE on each path, so state from a previous
     * row is not left showing. The order matters: the time, attachment and opinion views set early
     * can later be overwritten by the state branches and by transfer.
     */
    protected override fun convert(helper: BaseViewHolder, item: ApprovalDetail.PropertiesApprovals) {
        val tv_apply_name = helper.getView<TextView>(R.id.tv_apply_name)
        val tv_apply_opinion = helper.getView<TextView>(R.id.tv_apply_opinion) //转交意见
        val tv_countersign_reason = helper.getView<TextView>(R.id.tv_countersign_reason) //加签理由
        if (!TextUtils.isEmpty(item.taskComment)) {
            var taskComment = item.taskComment
            if (!TextUtils.isEmpty(taskComment)) {
                // A comment equal to this marker string is treated as empty, so the opinion line
                // is hidden rather than showing the marker.
                if ("（发起人不可见）" == taskComment) {
                    taskComment = ""
                }
                if (!TextUtils.isEmpty(taskComment)) {
                    tv_apply_opinion.setText("转交意见:" + taskComment)
                    tv_apply_opinion.setVisibility(View.VISIBLE)
                } else {
                    tv_apply_opinion.setVisibility(View.GONE)
                }
            } else {
                tv_apply_opinion.setVisibility(View.GONE)
            }
            // States 6 and 7 hide the opinion line. The comment then holds a prefix and a reason
            // joined by "&#10;", and only the part after the first separator is shown. For
            // example, "x&#10;y" gives "加签理由: y". With no separator the reason view is left as it
            // was.
            if (item.processState == 6 || item.processState == 7) {
                tv_apply_opinion.setVisibility(View.GONE)
                // Example: "x&#10;" splits into ["x", ""], which gives an empty reason and hides
                // the view. If the marker check above cleared the text, "" splits into one
                // element, so the reason view keeps whatever state it had.
                val s = taskComment?.split("&#10;")
                if (s!!.size > 1) {
                    // Only the second piece is used. For example, "x&#10;y&#10;z" shows "加签理由: y",
                    // and "z" is dropped.
                    var countersignReason = StringUtils.getNotNull(s.get(1))
                    if (countersignReason.length > 0) {
                        tv_countersign_reason.setText("加签理由: " + countersignReason)
                        tv_countersign_reason.setVisibility(View.VISIBLE)
                    } else {
                        tv_countersign_reason.setVisibility(View.GONE)
                    }
                }
            } else {
                tv_countersign_reason.setVisibility(View.GONE)
            }
        } else {
            tv_apply_opinion.setVisibility(View.GONE)
            tv_countersign_reason.setVisibility(View.GONE)
        }
        val tv_apply_time = helper.getView<TextView>(R.id.tv_apply_time)
        if (!TextUtils.isEmpty(item.endTime)) {
            // Parses endTime in the ISO-like form with a literal 'T' and milliseconds, and
            // reprints it with a space and no milliseconds. A value that does not match this
            // pattern makes parse throw a ParseException. The output formatter uses the default
            // locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            tv_apply_time.setText(formatter.format(sdf.parse(item.endTime)))
            tv_apply_time.setVisibility(View.VISIBLE)
        } else {
            tv_apply_time.setVisibility(View.GONE)
        }
        val rv_apply_image = helper.getView<RecyclerView>(R.id.rv_apply_image)
        val tv_apply_image = helper.getView<TextView>(R.id.tv_apply_image)
        val rvEndorsement = helper.getView<RecyclerView>(R.id.rv_endorsement)
        // The endorsement list gets a fresh layout manager and starts hidden on every bind. Only
        // the state 6 and 7 branches make it visible and give it an adapter.
        rvEndorsement.setLayoutManager(LinearLayoutManager(context))
        rvEndorsement.setVisibility(View.GONE)
        // The transfer block views are all hidden here, because only transfer shows them again.
        // Without this reset, a recycled view could keep transfer details from an earlier row.
        helper.getView<View>(R.id.iv_transfer).setVisibility(View.GONE)
        helper.getView<View>(R.id.tv_transfer).setVisibility(View.GONE)
        helper.getView<View>(R.id.iv_transfer_head).setVisibility(View.GONE)
        helper.getView<View>(R.id.tv_transfer_head).setVisibility(View.GONE)
        helper.getView<View>(R.id.rv_transfer_image).setVisibility(View.GONE)
        helper.getView<View>(R.id.tv_transfer_image).setVisibility(View.GONE)
        helper.getView<View>(R.id.tv_transfer_opinion).setVisibility(View.GONE)
        // Each attachment is reduced to its filePath and shown in a two-column grid. A new adapter
        // and layout manager are created on every bind. For transfer rows, transfer may replace
        // this grid with the transferee's attachments.
        if (item.taskAttachmentList != null && item.taskAttachmentList.size > 0) {
            rv_apply_image.setVisibility(View.VISIBLE)
            tv_apply_image.setVisibility(View.VISIBLE)
            val listImage = ArrayList<String>()
            var i = 0
            val t = item.taskAttachmentList.size
            while (i < t) {
                val filePath = item.taskAttachmentList.get(i).filePath
                listImage.add(filePath)
                i++
            }
            val checkDetailAnnexAdapter = CheckDetailAnnexAdapter(listImage)
            rv_apply_image.setLayoutManager(GridLayoutManager(context, 2))
            rv_apply_image.setAdapter(checkDetailAnnexAdapter)
        } else {
            rv_apply_image.setVisibility(View.GONE)
            tv_apply_image.setVisibility(View.GONE)
        }
        val iv_tongguo = helper.getView<ImageView>(R.id.iv_tongguo)
        // The label starts as the assignee name. Each state branch below appends a suffix or
        // replaces it entirely, and the result is only written to the view after the when block.
        var builder = StringUtils.getNotNull(item.assigneeUserName)
        val line = helper.getView<View>(R.id.line)
        // The divider is hidden only on the last row, and only when mType is not 1. Lists with
        // mType 1 keep the line under every row.
        if (mType != 1 && helper.getLayoutPosition() == data.size - 1) {
            line.setVisibility(View.GONE)
        } else {
            line.setVisibility(View.VISIBLE)
        }
        // States 8, 4, 5 and 2 call transfer. When it returns a non-empty sentence, the whole
        // label becomes that sentence instead of "name + suffix". States 10, 3 and 9 only set a
        // suffix and colour. A state not listed leaves the bare name.
        when (item.processState) {
            8 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                builder = "$builder 待审中"
                iv_tongguo.setVisibility(View.GONE)
                // transfer also shows and fills the transfer views and may overwrite the
                // attachment grid and opinion set above. It returns "" when there is no transfer,
                // which keeps the "name 待审中" label.
                val trends: String = transfer(helper, item)
                if (!TextUtils.isEmpty(trends)) {
                    builder = trends
                }
            }
            4 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                builder = "$builder 已驳回"
                iv_tongguo.setVisibility(View.GONE)
                val trends: String = transfer(helper, item)
                if (!TextUtils.isEmpty(trends)) {
                    builder = trends
                }
            }
            5 -> {
                builder = "$builder 已同意"
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                iv_tongguo.setVisibility(View.VISIBLE)
                val trends: String = transfer(helper, item)
                if (!TextUtils.isEmpty(trends)) {
                    builder = trends
                }
            }
            10 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                builder = "$builder 已被处理"
                // States 10 and 5 both show the pass icon. The avatar block further down hides it
                // again when the row has no avatar.
                iv_tongguo.setVisibility(View.VISIBLE)
            }
            3 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                builder = "$builder 已转交"
                iv_tongguo.setVisibility(View.GONE)
            }
            9 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                builder = "$builder 未到审批"
                iv_tongguo.setVisibility(View.GONE)
            }
            2 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                builder = "$builder 已拒绝"
                iv_tongguo.setVisibility(View.GONE)
                val trends: String = transfer(helper, item)
                if (!TextUtils.isEmpty(trends)) {
                    builder = trends
                }
            }
            6 -> {
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                builder = "$builder 加前签"
                iv_tongguo.setVisibility(View.GONE)
                // This overwrites the formatted end time set earlier but does not touch its
                // visibility. With an empty endTime the view stays GONE and this text is not seen.
                tv_apply_time.setText("加签人 审批同意后重新审批")
                // Looks ahead only when a next node exists. On the outer list's last node the
                // label stays "name 加前签" and no nested list appears.
                if (mPosition!! + 1 < mProcessAdapter.getItemCount()) {
                    val item1 = mProcessAdapter.getItem(mPosition!! + 1)
                    var s = ""
                    // If the next node has no approvals list, the let block is skipped. Then there
                    // is neither a suffix nor a nested list.
                    item1.properties?.approvals?.let {
                        // The nested adapter gets position + 1, so a 6 or 7 row inside it looks
                        // one node further on. The state 7 branch does the same.
                        val adapter = ApproveProcessAdapter2(mProcessAdapter, mPosition!! + 1, item1.properties?.activateType, it)
                        rvEndorsement.setVisibility(View.VISIBLE)
                        rvEndorsement.setAdapter(adapter)
                        // 下一个节点的审批状态
                        when (item1.nodeProcessState) {
                            8 -> {
                                //待审批
                                s = " 待审中"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                            }
                            5 -> {
                                //同意
                                s = " 已同意"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                            }
                            4 -> {
                                //驳回
                                s = " 已驳回"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            2 -> {
                                //拒绝
                                s = " 已拒绝"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            3 -> {
                                //已转交
                                s = " 已转交"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            9 -> {
                                //未处理
                                s = " 未到审批"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                            }
                            10 -> {
                                //已被处理
                                s = " 已被处理"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                            }
                        }
                        builder = builder + s
                    }
                }
            }
            7 -> {
                // Mirrors state 6 with the other fixed time text and suffix. Here the nested
                // adapter is created after the suffix is chosen rather than before, which gives
                // the same result.
                tv_apply_time.setText("加签人 审批同意后继续")
                builder = "$builder 加后签"
                iv_tongguo.setVisibility(View.GONE)
                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                if (mPosition!! + 1 < mProcessAdapter.getItemCount()) {
                    // Declared nullable, but every branch assigns a non-null string, so the
                    // concatenation below never adds "null".
                    var s: String? = ""
                    val item1 = mProcessAdapter.getItem(mPosition!! + 1)
                    item1.properties?.approvals?.let {
                        // 下一个节点的审批状态
                        when (item1.nodeProcessState) {
                            8 -> {
                                //待审批
                                s = " 待审中"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                            }
                            5 -> {
                                //同意
                                s = " 已同意"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                            }
                            4 -> {
                                //驳回
                                s = " 已驳回"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            2 -> {
                                //拒绝
                                s = " 已拒绝"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            3 -> {
                                //已转交
                                s = " 已转交"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.c_F85757))
                            }
                            9 -> {
                                //未处理
                                s = " 未到审批"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.bg_yc))
                            }
                            10 -> {
                                //已被处理
                                s = " 已被处理"
                                tv_apply_name.setTextColor(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                            }
                        }
                        builder = builder + s
                        // Here too the nested adapter gets position + 1.
                        val adapter = ApproveProcessAdapter2(mProcessAdapter, mPosition!! + 1, item1.properties?.activateType, it)
                        rvEndorsement.setVisibility(View.VISIBLE)
                        rvEndorsement.setAdapter(adapter)
                    }
                }
            }
        }
        // This is the single place the label text is written, after every branch has had its
        // chance to change builder.
        tv_apply_name.setText(StringUtils.getNotNull(builder))
        val iv_head = helper.getView<ImageView>(R.id.iv_head)
        val tv_head = helper.getView<TextView>(R.id.tv_head)
        // INVISIBLE rather than GONE keeps the space of the unused head view, so the row layout
        // does not shift between avatar and initial.
        if (!TextUtils.isEmpty(item.avatar)) {
            tv_head.setVisibility(View.INVISIBLE)
            iv_head.setVisibility(View.VISIBLE)
            GlideUtil.loadCircleImage(context, item.avatar, iv_head, R.mipmap.iv_circle_default_head, R.mipmap.iv_circle_default_head)
        } else {
            tv_head.setVisibility(View.VISIBLE)
            iv_head.setVisibility(View.INVISIBLE)
            // With no avatar, the pass icon is hidden even for states 5 and 10 that turned it on
            // above.
            iv_tongguo.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(item.assigneeUserName) && item.assigneeUserName.length > 0) {
                // Shows the first character of the name as the head. With an empty name the text
                // is not set here.
                tv_head.setText(item.assigneeUserName?.substring(0, 1))
            }
        }
    }

    /**
     * Returns "" when the row has no transfer. Otherwise it uses only the first entry of
     * transferList, fills the transfer block in the row, and returns a sentence such as "Li 已转交
     * Wang" for convert to use as the label. In the calls from convert, the row's state is 8, 4, 5
     * or 2.
     */
    fun transfer(helper: BaseViewHolder, item: ApprovalDetail.PropertiesApprovals): String {
        var trends = ""
        if (item.transferList != null && !item.transferList.isEmpty()) {
            // Any further entries in transferList are ignored.
            val propertiesApprovals = item.transferList.get(0)
            trends = item.assigneeUserName + " 已转交 " + propertiesApprovals.assigneeUserName //转交动态

            //头像
            val iv_transfer_head = helper.getView<ImageView>(R.id.iv_transfer_head)
            val tv_transfer_head = helper.getView<TextView>(R.id.tv_transfer_head)
            val tv_transfer = helper.getView<TextView>(R.id.tv_transfer)
            val iv_transfer = helper.getView<ImageView>(R.id.iv_transfer)
            // Only the arrow icon is shown unconditionally. The head views, the status text and
            // the grids each get their own visibility below.
            iv_transfer.setVisibility(View.VISIBLE)
            val rv_transfer_image = helper.getView<RecyclerView>(R.id.rv_transfer_image)
            val tv_transfer_image = helper.getView<TextView>(R.id.tv_transfer_image)
            // Same avatar-or-initial rule as convert, applied to the person the task went to.
            if (TextUtils.isEmpty(propertiesApprovals.avatar)) {
                iv_transfer_head.setVisibility(View.INVISIBLE)
                tv_transfer_head.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(propertiesApprovals.assigneeUserName)) {
                    val substring: String = propertiesApprovals.assigneeUserName.substring(0, 1)
                    tv_transfer_head.setText(substring)
                }
            } else {
                iv_transfer_head.setVisibility(View.VISIBLE)
                tv_transfer_head.setVisibility(View.INVISIBLE)
                GlideUtil.loadCircleImage(context, propertiesApprovals.avatar, iv_transfer_head, R.mipmap.iv_circle_default_head, R.mipmap.iv_circle_default_head)
            }
            // The row's own attachments move to the transfer grid, while the main grid below is
            // refilled with the transferee's attachments. Together these replace what convert set
            // for rv_apply_image earlier in the same bind.
            if (item.taskAttachmentList != null && item.taskAttachmentList.size > 0) {
                rv_transfer_image.setVisibility(View.VISIBLE)
                tv_transfer_image.setVisibility(View.VISIBLE)
                val listImage = ArrayList<String>()
                var i = 0
                val t = item.taskAttachmentList.size
                while (i < t) {
                    val filePath = item.taskAttachmentList.get(i).filePath
                    listImage.add(filePath)
                    i++
                }
                val checkDetailAnnexAdapter = CheckDetailAnnexAdapter(listImage)
                rv_transfer_image.setLayoutManager(GridLayoutManager(context, 2))
                rv_transfer_image.setAdapter(checkDetailAnnexAdapter)
            } else {
                rv_transfer_image.setVisibility(View.GONE)
                tv_transfer_image.setVisibility(View.GONE)
            }

            //图片
            val rv_apply_image = helper.getView<RecyclerView>(R.id.rv_apply_image)
            val tv_apply_image = helper.getView<TextView>(R.id.tv_apply_image)
            // If the transferee has no attachments, the main grid and its label are hidden, even
            // when the row itself had some. Those are then shown only in the transfer grid.
            if (propertiesApprovals.taskAttachmentList != null && propertiesApprovals.taskAttachmentList.size > 0) {
                rv_apply_image.setVisibility(View.VISIBLE)
                tv_apply_image.setVisibility(View.VISIBLE)
                val listImage = ArrayList<String>()
                var i = 0
                val t = propertiesApprovals.taskAttachmentList.size
                while (i < t) {
                    val filePath = propertiesApprovals.taskAttachmentList.get(i).filePath
                    listImage.add(filePath)
                    i++
                }
                val checkDetailAnnexAdapter = CheckDetailAnnexAdapter(listImage)
                rv_apply_image.setLayoutManager(GridLayoutManager(context, 2))
                rv_apply_image.setAdapter(checkDetailAnnexAdapter)
            } else {
                rv_apply_image.setVisibility(View.GONE)
                tv_apply_image.setVisibility(View.GONE)
            }

            //转交意见
            val tv_apply_opinion = helper.getView<TextView>(R.id.tv_apply_opinion) //转交意见
            // The forwarding opinion comes from the transferee's comment. For states 6 and 7 it
            // uses the text after "&#10;", and the hidden-marker check runs after that split.
            if (!TextUtils.isEmpty(propertiesApprovals.taskComment)) {
                var taskComment = propertiesApprovals.taskComment
                if (item.processState == 6 || item.processState == 7) {
                    val s = taskComment?.split("&#10;")
                    if (s!!.size > 1) {
                        taskComment = s.get(1)
                    }
                }
                if ("（发起人不可见）" == taskComment) {
                    taskComment = ""
                }
                if (!TextUtils.isEmpty(taskComment)) {
                    tv_apply_opinion.setText("转交意见:" + taskComment)
                    tv_apply_opinion.setVisibility(View.VISIBLE)
                } else {
                    tv_apply_opinion.setVisibility(View.GONE)
                }
            } else {
                tv_apply_opinion.setVisibility(View.GONE)
            }

            //审批意见
            val tvTransferOpinion = helper.getView<TextView>(R.id.tv_transfer_opinion)
            // This block repeats the rule just above on the same source and writes to the same
            // view, so its outcome matches the previous one.
            if (!TextUtils.isEmpty(propertiesApprovals.taskComment)) {
                var taskComment = propertiesApprovals.taskComment
                if (item.processState == 6 || item.processState == 7) {
                    val s = taskComment?.split("&#10;")
                    if (s!!.size > 1) {
                        taskComment = s.get(1)
                    }
                }
                if ("（发起人不可见）" == taskComment) {
                    taskComment = ""
                }
                if (!TextUtils.isEmpty(taskComment)) {
                    tv_apply_opinion.setText("转交意见:" + taskComment)
                    tv_apply_opinion.setVisibility(View.VISIBLE)
                } else {
                    tv_apply_opinion.setVisibility(View.GONE)
                }
            } else {
                tv_apply_opinion.setVisibility(View.GONE)
            }
            // The row's own comment, not the transferee's, goes to the transfer opinion view with
            // the "审批意见:" prefix. It uses the same split and marker rules as the opinion above.
            if (!TextUtils.isEmpty(item.taskComment)) {
                var taskComment: String? = item.taskComment
                if (item.processState == 6 || item.processState == 7) {
                    val s = taskComment?.split("&#10;")
                    if (s!!.size > 1) {
                        taskComment = s.get(1)
                    }
                }
                if ("（发起人不可见）" == taskComment) {
                    taskComment = ""
                }
                if (!TextUtils.isEmpty(taskComment)) {
                    tvTransferOpinion.text = "审批意见:$taskComment"
                    tvTransferOpinion.visibility = View.VISIBLE
                } else {
                    tvTransferOpinion.visibility = View.GONE
                }
            } else {
                tvTransferOpinion.visibility = View.GONE
            }
            // Without a transferee name, tv_transfer stays hidden from the reset in convert,
            // although the returned sentence still contains the name value as it stands.
            if (!TextUtils.isEmpty(propertiesApprovals.assigneeUserName)) {
                //状态颜色
                val builder = SpannableStringBuilder()
                builder.append(propertiesApprovals.assigneeUserName + "  ")
                val blackSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.title_color))
                // The name is coloured title_color over [0, name length). Each status span below
                // runs from the name's end to the end of the text, so it also covers the two
                // spaces. For example, "Li" with state 5 gives "Li  已同意", which is 7 characters:
                // title colour on 0..2 and accent colour on 2..7.
                builder.setSpan(blackSpan, 0, propertiesApprovals.assigneeUserName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // States 3, 6 and 7, and any other unlisted state, add no status text. The view
                // then shows only the name followed by two spaces.
                when (propertiesApprovals.processState) {
                    8 -> {
                        builder.append("待审中")
                        val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_yc))
                        builder.setSpan(redSpan, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    5 -> {
                        builder.append("已同意")
                        val greenSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                        builder.setSpan(greenSpan, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    4 -> {
                        builder.append("已驳回")
                        val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_F85757))
                        builder.setSpan(redSpan, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    2 -> {
                        builder.append("已拒绝")
                        val redSpan1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_F85757))
                        builder.setSpan(redSpan1, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    9 -> {
                        builder.append("未到审批")
                        val redSpan1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_yc))
                        builder.setSpan(redSpan1, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    10 -> {
                        builder.append("已被处理")
                        val redSpan3 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.hrm_colorAccent))
                        builder.setSpan(redSpan3, propertiesApprovals.assigneeUserName.length, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Logs the whole status text at error level on every transfer bind.
                Log.e("hrm_test", "builder =  " + builder)
                tv_transfer.setText(builder)
                tv_transfer.setVisibility(View.VISIBLE)
            }
        }
        // convert uses this only when it is non-empty, so "" means "keep the normal name plus
        // suffix label".
        return trends
    }

    /**
     * Kotlin requires this block to assign mProcessAdapter, which is declared non-null without an
     * initialiser. The other two fields are simply copied from the constructor arguments.
     */
    init {
        mProcessAdapter = processAdapter
        mPosition = position
        mType = type
    }
}
