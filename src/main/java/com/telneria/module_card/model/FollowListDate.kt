/*
 * Holds the paged follow-list response plus extension helpers that bind and route its records. A
 * binding adapter shows the first content detail of the first module in a TextView.
 * followCardItemJump reads the first module's inner link and, by requestType, opens an H5 channel
 * screen or, for the "sdk:32" case, the approval detail screen. followCardItemJumpRNNative opens
 * the report detail screen. getTicketForJson fetches a ticket in a global coroutine and hands the
 * result string to a callback on the main thread.
 */
package com.telneria.module_card.model

import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.report.ReportDetailActivity
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.view.floatview.utils.LifecycleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import com.telneria.core.ext.no
import com.telneria.core.ext.yes

data class FollowListDate(
    val pageData: List<RecordsData>,
    val total: Int,
    val current: Int,
    val pages: Int,
    val size: Int
)

/**
 * Only the first module and its first content entry are read; if the list is null or empty, or the
 * detail is empty, the view keeps whatever text it already had.
 */
@BindingAdapter("contentText")
fun TextView.getContent(moduleInfoList:List<ModuleInfoData>?) {
    moduleInfoList?.let {
        (it.size > 0).yes {
            //取出第一条数据
            val contents = it[0].contentObject
            (contents.size > 0).yes {
                //拿到数组中的第一条数据
                val detail = contents[0].detail
                (!TextUtils.isEmpty(detail)).yes {
                    text = detail
                }
            }
        }
    }
}


/**
 * Only the first module is inspected, and nothing happens unless its link has a non-empty
 * businessId.
 */
fun RecordsData.followCardItemJump(env: String,ticketResitory: TicketResitory) {
    moduleInfo.isNullOrEmpty().no {
        moduleInfo[0].also { inner->
            inner.innerLink.apply {
                (businessId.length>0).yes {
                    (requestType==3.toString()).yes {
                        // businessId.toInt() throws NumberFormatException if businessId is not
                        // numeric; requestType is compared as the strings "3" and "1".
                        ARouterLauncher.launcherH5ChannelActivity(
                            DynamicsAppSample.Builder().setStyle(titleStyle)
                                .setUrl(requestUrl).setTitle(cardName).builder(),
                            titleStyle,
                            businessId.toInt(),
                            this,
                            ticketParameters
                        )
                    }
                    (requestType == 1.toString()).yes {
                        inner.dynamicType.isNullOrEmpty().no {
                            //跳转的是sdk链接
                            (inner.dynamicType == "2").yes {
                                when (requestUrl) {
                                    "sdk:32" -> {
                                        // The module's dynamicId is passed as the approval process
                                        // instance id.
                                        gotDetailView(inner.dynamicId, env, ticketResitory)
                                    }
                                    else -> {
                                    }
                                }
                            }

                            //跳转的是sdk链接
                            (inner.dynamicType == "3").yes {
                                when (requestUrl) {
                                    "sdk:50" -> {
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

}


fun RecordsData.followCardItemJumpRNNative(
    reportId: String?,
    env: String,
    ticketResitory: TicketResitory
){
    reportId?.let {
        // A null or empty moduleInfo yields no link, so the jump is skipped.
        val innerLinks = this.moduleInfo?.takeIf { it.isNotEmpty() }
        innerLinks?.let { it ->
            it[0]?.innerLink
        }?.apply {
            (businessId.length>0).yes {
                // The non-empty businessId only gates the jump; the screen is opened with
                // reportId.
                gotReportDetailView(reportId, env, ticketResitory)
            }
        }

    }
}

/**
 * 获取 ticket 请求体，请求后把结果回调出去
 *
 * @param id4Report 写入 ticketParameters 的 id
 * @param callback： 回调
 */
fun FollowInnerLink.getTicketForJson(
    id4Report: String,
    ticketResitory: TicketResitory,
    callback: (String)->Unit
) {
    GlobalScope.launch {
        // apply changes the link's own ticketParameters object, so its id stays set to id4Report
        // after this call; a non-numeric businessId throws inside the coroutine.
        val ticketModel = ticketToJson2(TicketModel(),this@getTicketForJson.ticketParameters.apply { companyOpenId = "\$companyOpenId"; id=id4Report },this@getTicketForJson.businessId.toInt())
        ticketResitory.getTicketJson(ticketModel)
            .catch {
                // On failure the error goes to handleExceptionWithMain and the callback is not
                // invoked.
                handleExceptionWithMain(it)
            }
            .collectLatest { t ->
                withContext(Dispatchers.Main.immediate){
                    // Main.immediate runs the callback without re-posting when already on the main
                    // thread.
                    callback(t.data)
                }

        }
    }
}
/**
 * 跳到对应的 审批 详情界面
 *
 * @param processInstanceId id
 */
fun FollowInnerLink.gotDetailView(
    processInstanceId: String,
    env: String,
    ticketResitory: TicketResitory
){
    // With no top activity available, the jump is silently dropped.
    LifecycleUtils.getTopActivity()?.let {
        val bundle = JumpRNUtil().setJumpRNData(processInstanceId)
        bundle.setClass(it,ApprovalDetailsActivity::class.java)
        it.startActivity(bundle)
    }
}

fun FollowInnerLink.gotReportDetailView(
    reportId:String,
    env: String,
    ticketResitory: TicketResitory
){
    // Same flow as gotDetailView, targeting the report screen with reportId.
    LifecycleUtils.getTopActivity()?.let {
        val bundle = JumpRNUtil().setJumpRNData(reportId)
        bundle.setClass(it,ReportDetailActivity::class.java)
        it.startActivity(bundle)
    }
}
