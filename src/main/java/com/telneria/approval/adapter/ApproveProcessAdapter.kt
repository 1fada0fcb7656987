/*
 * Binds each approval node to one row, clearing the row's ll_root container and refilling it on
 * every bind. The node's approvals list goes to an ApproveProcessAdapter2, which is built from
 * this adapter, the row position and the node's activateType. For activateType 1, that nested
 * adapter is shown in a bare RecyclerView. For 2 and 3, a countersign block is inflated; its
 * header icon, status text, text colour and completion-icon visibility are picked from
 * nodeProcessState before the same nested adapter is attached. Any other activateType leaves the
 * row empty.
 */
package com.telneria.approval.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.approval.R
import com.telneria.approval.bean.ApprovalDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Each row uses item_approve_detail_process, and the list passed in becomes the adapter's data.
 */
class ApproveProcessAdapter(dataList: MutableList<ApprovalDetail.ChildNotes>) :
    BaseQuickAdapter<ApprovalDetail.ChildNotes, BaseViewHolder>(R.layout.item_approve_detail_process, dataList) {
    override fun convert(helper: BaseViewHolder, item: ApprovalDetail.ChildNotes) {
        val activateType = item.properties?.activateType
        val viewGroup = helper.getView<LinearLayout>(R.id.ll_root)
        // Rows are recycled, so views added by an earlier bind must be removed first, or a reused
        // row would stack the old nested list under the new one.
        viewGroup.removeAllViews()
        val position = helper.adapterPosition
        val approvalList = item.properties.approvals
        // One nested adapter is built per bind and is used by whichever branch runs; it is dropped
        // when activateType matches neither branch.
        val adapter = ApproveProcessAdapter2(this, position, activateType, approvalList)
        when (activateType) {
            1 -> {
                // A new RecyclerView and layout manager are created on every bind rather than
                // reused.
                val processRecyclerView = RecyclerView(context)
                processRecyclerView.layoutManager = LinearLayoutManager(context)
                processRecyclerView.adapter = adapter
                viewGroup.addView(processRecyclerView)
            }
            2, 3 -> {
                //会签等
                val view = LayoutInflater.from(context).inflate(R.layout.item_approve_countersign, null)
                val rv_countersign = view.findViewById<RecyclerView>(R.id.rv_countersign)
                val iv_countersign = view.findViewById<ImageView>(R.id.iv_countersign)
                val iv_countersign_complete = view.findViewById<ImageView>(R.id.iv_countersign_complete)
                val tv_countersign_status = view.findViewById<TextView>(R.id.tv_countersign_status)
                val tv_countersign_num = view.findViewById<TextView>(R.id.tv_countersign_num)
                when (activateType) {
                    2 -> {
                        val nodeProperties: ApprovalDetail.ChildNotesProperties? = item?.properties
                        // Type 2 counts every approver; for example, a node with 3 approvals shows
                        // 共3人.
                        tv_countersign_num.text = "需所有审批人同意 共${nodeProperties?.approvals?.size}人"
                    }
                    3 -> {
                        tv_countersign_num.text = "以下成员一人审批即可"
                    }
                }


                // These defaults apply to states no branch sets: no icon, empty text, no colour
                // change, and a hidden completion icon.
                var iconRes = 0
                var tv_countersign_statusStr = ""
                // visibility of the completion icon
                var status = View.GONE
                var textColorRes = 0

                // Only types 2 and 3 reach this point, so each inner when covers both. States 3, 6
                // and 7 change only the icon, leaving the text empty and the colour unchanged.
                when (item.nodeProcessState) {
                    2 -> {
                        //已拒
                        iconRes = R.mipmap.shenpi_refuse
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 已拒绝"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 已拒绝"
                            }
                        }
                        textColorRes = R.color.c_F85757

                        // Only the refused state sets the completion image; the other visible
                        // states keep whatever image the inflated layout gives
                        // iv_countersign_complete.
                        iv_countersign_complete.setImageResource(R.mipmap.icon_fail)
                        status = View.VISIBLE
                    }
                    3 -> {
                        iconRes = R.mipmap.iv_circle_default_head
                    }
                    4 -> {
                        //驳回
                        iconRes = R.mipmap.iv_circle_default_head
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 已驳回"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 已驳回"
                            }
                        }
                        textColorRes = R.color.c_F85757
                    }
                    5 -> {
                        //已同意
                        iconRes = R.mipmap.shenpi_complete
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 已同意"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 已同意"
                            }
                        }
                        textColorRes = R.color.hrm_colorAccent
                        // Refused (2), agreed here and handled (10) are the only named states that
                        // show the completion icon.
                        status = View.VISIBLE
                    }
                    6 -> {
                        iconRes = R.mipmap.iv_circle_default_head
                    }
                    7 -> {
                        iconRes = R.mipmap.iv_circle_default_head
                    }
                    8 -> {
                        //待审批
                        iconRes = R.mipmap.iv_circle_default_head
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 待审中"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 待审中"
                            }
                        }
                        textColorRes = R.color.bg_yc
                    }
                    9 -> {
                        //未到
                        iconRes = R.mipmap.iv_circle_default_head
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 未到审批"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 未到审批"
                            }
                        }
                        textColorRes = R.color.bg_yc
                    }
                    10 -> {
                        //已被处理
                        iconRes = R.mipmap.shenpi_complete
                        when (activateType) {
                            2 -> {
                                tv_countersign_statusStr = "会签 已被处理"
                            }
                            3 -> {
                                tv_countersign_statusStr = "或签 已被处理"
                            }
                        }
                        textColorRes = R.color.hrm_colorAccent
                        status = View.VISIBLE
                    }
                    else -> {
                        // An unlisted state, such as 0, 1 or anything above 10, shows the
                        // completion icon with no header icon and no text.
                        status = View.VISIBLE
                    }
                }

                // When iconRes stays 0, the header icon is left without an image.
                iv_countersign.setImageResource(iconRes)
                iv_countersign_complete.visibility = status
                tv_countersign_status.text = tv_countersign_statusStr
                // 0 is no resource id; states without a colour keep the default text colour
                if (textColorRes != 0) {
                    tv_countersign_status.setTextColor(ContextCompat.getColor(context, textColorRes))
                }

                // The same nested adapter used in the type-1 branch lists the approvers below this
                // header.
                rv_countersign.layoutManager = LinearLayoutManager(context)
                rv_countersign.adapter = adapter
                viewGroup.addView(view)
            }

        }
    }


}
