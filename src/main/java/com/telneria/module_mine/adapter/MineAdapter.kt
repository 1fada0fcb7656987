package com.telneria.module_mine.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.LogUtil
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemMineBodyBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class MineAdapter(
    internal val fragment: BaseVMFragment,
    private val mListData: ArrayList<ChannelModel>,
    private val mRecyclerView: RecyclerView,
    internal val mContext: Context = fragment.mActivity,
) : KoinComponent {
    val repository: TicketResitory by inject()

    private val body = Type<MineItemMineBodyBinding>(R.layout.mine_item_mine_body)
        .onClick {
            // A row whose bound item is null ignores the click.
            it.binding.item?.let { it1 ->
                it1.innerLink!!.jumpForXCL_or_XBX(it1.businessType)
                {
                    BrowserActivity.Builder()
                        .setTitleStatus(2)
                        .setLoadType(1)
                        .setTitle(it1.name)
                        .setPackageNameAndRouteParams(
                            "com.telneria.h5.xxf.mall#/giftCardExchange"
                        )
                        .launch(mContext)
                }
            }
        }.onLongClick { }

    private val bodyHead: Type<MineItemMineBodyBinding>
        get() = body

    fun initBottomRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .map(ChannelModel::class.java, bodyHead)
        mRecyclerView.apply {
            // The bottom grid uses four columns and the top grid uses three. Both share the same
            // item type and click handling.
            layoutManager = GridLayoutManager(mContext, 4)
            // The count check means calling init again on the same RecyclerView does not stack
            // another decoration.
            if (itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        adapter.into(mRecyclerView)
    }

    fun initTopRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .map(ChannelModel::class.java, bodyHead)
        mRecyclerView.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            if (itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        adapter.into(mRecyclerView)
    }

    private inline fun InnerLink.getTicketForChange(crossinline callBack: (String) -> Unit) {
        GlobalScope.launch {
            // Only failures of the ticket request reach this catch. It reports the error and hides
            // the loading indicator that the jump showed.
            repository.getTicketForRequest(businessId, ticketParameters).catch {
                it.handleExceptionWithMain()
                fragment.showLoadingUI(false)
            }.collectLatest {
                callBack(it.data)
            }
        }
    }

    private inline fun InnerLink.jumpForXCL_or_XBX(
        type: String,
        crossinline callBackSuccess: () -> Unit,
    ) {
        // The loading indicator is shown before the ticket request. It is hidden on a request
        // error, on refresh success or on refresh failure.
        fragment.showLoadingUI(true)
        // The ticket from the request is passed to the token refresh, keyed by the item's
        // businessType.
        getTicketForChange { ticket ->
            H5RegisterHelper.getInstance()
                .refreshToken(type, ticket, object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        // The page opens before the loading indicator is hidden.
                        callBackSuccess()
                        fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d(
                            "msg---->",
                            "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}"
                        )
                    }
                })
        }
    }
}
