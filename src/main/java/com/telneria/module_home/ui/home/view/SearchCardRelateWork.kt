/*
 * Builds LastAdapter item types for the work part of a search screen: two outer cards, one for
 * reports and one for approvals, each fill a nested RecyclerView whose rows are bound by the
 * matching inner report or approval type. An outer card reads its item's data list and, when the
 * list has entries, maps SearchDataModel to the inner type and attaches the adapter to rvData with
 * a LinearLayoutManager. Each row shows an avatar through Glide, a title and a one-line excerpt
 * highlighted against viewModel.keyword, and a status or urgency badge. Tapping a row opens a
 * detail activity with an intent from JumpRNUtil, and each card's "more" button posts a page
 * number on the "search_navigate_to_page" bus.
 */
package com.telneria.module_home.ui.home.view

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.report.ReportDetailActivity
import com.telneria.common.binding.bindingadapter.imageview.setShapeBackground
import com.telneria.common.utils.HighLightUtils
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.SPreference
import com.blankj.utilcode.util.SpanUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchFragmentAllApprovalBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllReportBinding
import com.telneria.module_home.databinding.ItemSearchWorkApprovalBinding
import com.telneria.module_home.databinding.ItemSearchWorkReportBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import unnamed.clickDelay

class SearchCardRelateWork {

    /**
     * Hex colour strings for Color.parseColor and setShapeBackground: COLOR1 marks approvals in
     * progress and the approval excerpt highlight, COLOR2 rejected, COLOR3 completed and COLOR4
     * withdrawn.
     */
    companion object {
        const val COLOR1 = "#3770EB"
        const val COLOR2 = "#F85757"
        const val COLOR3 = "#15DBC3"
        const val COLOR4 = "#B4B8BE"
        const val COLOR5 = "#FF7024"
    }

    /**
     * Delegated to SPreference under the key "evn", with 0 as the default.
     */
    private val env by SPreference<Int>("evn", 0)

    var keyword: String = ""

    /**
     * Returns the outer report card type; the fragment and view model are passed through to
     * getReportCard so that the nested rows can load images and read the keyword.
     */
    fun getRelateReportCard(
        fragment: Fragment,
        viewModel: SearchViewModel,
    ) = Type<ItemSearchFragmentAllReportBinding>(R.layout.item_search_fragment_all_report)
        .onBind {
            var binding = it.binding

            binding.tvTitle.text = "汇报"
            binding.tvMore.text = "更多汇报"

            // A null item or data list skips the adapter setup, and an empty list sets no adapter
            // either, so rvData keeps whatever it was given before.
            binding.item?.data?.let { data ->
                if (data.isNotEmpty()) {
                    Success(
                        LastAdapter(data, BR.item)
                            .map<SearchDataModel>(getReportCard(fragment, viewModel))
                            .into(binding.rvData.apply {
                                // The layout manager is set again on every bind, before
                                // LastAdapter attaches itself to the list.
                                layoutManager = LinearLayoutManager(context)
                            })
                    )
                } else {
                    OtherWise
                }
            }


            // Posts 2 for the report page; the approval card posts 3 on the same key.
            binding.llMore.clickDelay { view: LinearLayout ->

                LiveEventBus.get<Any>(
                    "search_navigate_to_page"
                ).post(2)
            }
        }

    /**
     * Mirrors getRelateReportCard for approvals, with getApprovalCard as the row type and 3 as the
     * posted page.
     */
    fun getRelateApprovalCard(
        fragment: Fragment,
        viewModel: SearchViewModel,
    ) = Type<ItemSearchFragmentAllApprovalBinding>(R.layout.item_search_fragment_all_approval)
        .onBind {
            var binding = it.binding

            binding.tvTitle.text = "审批"
            binding.tvMore.text = "更多审批"

            binding.item?.data?.let { data ->
                if (data.isNotEmpty()) {
                    Success(
                        LastAdapter(data, BR.item)
                            .map<SearchDataModel>(getApprovalCard(fragment, viewModel))
                            .into(binding.rvData.apply { layoutManager = LinearLayoutManager(context) })
                    )
                } else {
                    OtherWise
                }
            }
            binding.llMore.clickDelay { view: LinearLayout ->

                LiveEventBus.get<Any>(
                    "search_navigate_to_page"
                ).post(3)
            }
        }


    /**
     * Returns the row type for a single report result; getRelateReportCard uses it for the nested
     * list.
     */
    fun getReportCard(
        fragment: Fragment,
        viewModel: SearchViewModel,
    ) = Type<ItemSearchWorkReportBinding>(R.layout.item_search_work_report)
        .onBind { holder -> val binding = holder.binding
            binding.item?.let {

                Glide.with(fragment).load(it.avatar)
                    .into(binding.imvAvatar)

                // The title is the username followed by "的" and the report name, both in dark grey
                // with the name bold, and the result is then highlighted for the keyword.
                binding.tvTitle.text = HighLightUtils.getHLWithSpanSearch(
                    SpanUtils().apply {
                        append(
                            "${it.username}的",
                        ).setForegroundColor(
                            Color.parseColor("#34363B")
                        )
                            .append("${it.reportName}")
                            .setForegroundColor(
                                Color.parseColor("#34363B")
                            )
                            .setBold()
                    }.create(),
                    viewModel.keyword
                )

                // Cleared first because rows are recycled; if no template qualifies below, the
                // text stays empty.
                binding.tvContent.text = ""
                // A template is used only when it has at least two entries; with zero or one entry
                // the excerpt is left blank.
                it.template?.takeIf { data ->
                    data.isNotEmpty() && data.size >= 2
                }?.let { data ->

                    var contentStr = ArrayList<Pair<String, String>>().apply {
                        // Each entry becomes a pair of "title：" and the field value with its line
                        // breaks flattened; a null entry, title or value becomes an empty string.
                        data.forEach {
                            add(
                                Pair(
                                    "${it?.titleVal ?: ""}：",
                                    removeCRLF(it?.fieldVal ?: ""),
                                )
                            )
                        }
                    }

                    // 按关键字截取内容并高亮，截取长度为20
                    var content =
                        HighLightUtils.getHLLocateSubstringMultiple(
                            contentStr,
                            viewModel.keyword,
                            20,
                            Color.parseColor("#FF959BA6"),
                            Color.parseColor("#FF757A82"),
                            Color.parseColor("#FF3770EB")
                        )
                    // Keeps the excerpt on one line and ends it with an ellipsis when it
                    // overflows.
                    binding.tvContent.apply {
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        text = content
                    }
                }

                // Codes other than "2" and "3" use the same drawable as "1". A null emergency
                // shows no image.
                binding.ivEmergency.setImageDrawable(null)
                it.emergency?.let { emergnecy ->
                    val drawable: Int = when (emergnecy) {
                        "1" -> R.drawable.report_urgency_1
                        "2" -> R.drawable.report_urgency_commonly
                        "3" -> R.drawable.report_urgency_urgent
                        else -> R.drawable.report_urgency_1
                    }
                    binding.ivEmergency.setImageResource(drawable)
                }
            }
        }
        .onClick { holder -> val binding = holder.binding
            binding.item?.apply {
                // The intent carries an empty first argument and a map with reportTypeId, which is
                // the item id or an empty string when the id is null.
                val data = JumpRNUtil().setJumpRNData(
                    "",
                    mutableMapOf(
                        Pair(
                            "reportTypeId",
                            this.id ?: ""
                        )
                    )
                )
                // setClass runs only while the fragment is attached to an activity; when it is
                // detached, startActivity below is skipped as well.
                fragment.activity?.let {
                    data.setClass(it, ReportDetailActivity::class.java)
                }
                fragment.activity?.startActivity(data)
            }
        }

    /**
     * Returns the row type for a single approval result, titled with the applicant and process
     * name and badged with a state.
     */
    fun getApprovalCard(
        fragment: Fragment,
        viewModel: SearchViewModel,
    ) = Type<ItemSearchWorkApprovalBinding>(R.layout.item_search_work_approval)
        .onBind { holder -> val binding = holder.binding
            binding.item?.let {
                Glide.with(fragment).load(it.avatar)
                    .into(binding.imvAvatar)

                binding.tvTitle.text = HighLightUtils.getHLWithSpanSearch(
                    SpanUtils().apply {
                        append(
                            "${it.applyUserName}的",
                        ).setForegroundColor(
                            Color.parseColor("#34363B")
                        )
                            .append("${it.processName}")
                            .setForegroundColor(
                                Color.parseColor("#34363B")
                            )
                            .setBold()
                    }.create(),
                    viewModel.keyword
                )

                binding.tvContent.text = ""
                // The partContent is flattened to one line and passed to the highlighter with 20
                // as the excerpt length and COLOR1 as the highlight colour; a null partContent
                // leaves the text empty.
                it.partContent?.let {
                    binding.tvContent.apply {
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        text = HighLightUtils.getHLLocateSubstringSingle(
                            removeCRLF(it),
                            viewModel.keyword,
                            20,
                            Color.parseColor(COLOR1),
                        )
                    }
                }

                binding.tvState.apply {
                    // Each branch sets the label and returns its colour. "1" is withdrawn, "2" is
                    // rejected and "3" is completed, while any other code or null shows "in
                    // approval" with COLOR1.
                    val color = it.processState?.let {
                        when (it) {
                            "1" -> {
                                text = "已撤销"
                                COLOR4
                            }
                            "2" -> {
                                text = "已拒绝"
                                COLOR2
                            }
                            "3" -> {
                                text = "已完成"
                                COLOR3
                            }
                            else -> {
                                text = "审批中"
                                COLOR1
                            }
                        }
                    } ?: run {
                        text = "审批中"
                        COLOR1
                    }
                    // The same state colour is passed as both colour arguments of the shape
                    // background.
                    setShapeBackground(binding.tvState, color.toString(), color.toString(), false)
                }
            }
        }
        .onClick { holder -> val binding = holder.binding
            // The intent is built from processId alone and targets ApprovalDetailsActivity, with
            // the same checks for an attached activity as the report row.
            binding.item?.apply {
                val data = JumpRNUtil().setJumpRNData(
                    processId,
                )
                fragment.activity?.let {
                    data.setClass(it, ApprovalDetailsActivity::class.java)
                }
                fragment.activity?.startActivity(data)
            }
        }

    /**
     * Replaces both written-out escape text (a backslash followed by r or n) and real CR/LF
     * characters with spaces, so excerpts stay on one line. The combined pairs are replaced first,
     * so "a\r\nb" becomes "a b" with one space rather than two. A null or empty input returns an
     * empty string.
     */
    private fun removeCRLF(str: String?): String {
        if (str.isNullOrEmpty())
            return ""
        return (str.replace("\\r\\n", " ")
            .replace("\r\n", " ")
            .replace("\\r", " ")
            .replace("\\n", " ")
            .replace("\r", " ")
            .replace("\n", " "))
    }


}
