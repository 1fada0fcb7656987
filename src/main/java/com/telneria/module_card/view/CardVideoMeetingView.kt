/*
 * Builds a LastAdapter row type for video meeting cards. On bind it fills the card header and
 * subject from the bound item. A click on a card with module entries turns the item's inner link
 * into ticket JSON and sends it through the injected ticket repository inside a GlobalScope
 * coroutine. Errors go to handleExceptionWithMain. Each emitted result's data, together with the
 * meeting number and invite URL, is passed to openRCT using the context given to
 * getCardVideoMeetingView.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.trct.openRCT
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardVideoMeetingBinding
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.KoinComponent
import org.koin.core.inject

class CardVideoMeetingView : KoinComponent{

    /**
     * Koin resolves this lazily on first access, so the first click that reaches a ticket request
     * triggers the lookup.
     */
    val ticket by inject<TicketResitory>()

    /**
     * Each call builds a new Type, and the click lambda captures mContext for use when the request
     * finishes.
     */
    fun getCardVideoMeetingView(mContext: Context): Type<LayoutCardVideoMeetingBinding> {
        return Type<LayoutCardVideoMeetingBinding>(R.layout.layout_card_video_meeting)
            .onBind {
                it.binding.item?.let { binding ->
                    it.binding.ctvView.showNumber(false)
                    // A null module list shows as "0".
                    it.binding.ctvView.setCardNumber("${binding.moduleInfo?.size ?: 0}")
                    it.binding.ctvView.setCardName(binding.cardName)
                    it.binding.ctvView.setImg(binding.icon)
                    it.binding.tvDesc.text = binding.moduleInfoDate.subject
                }
                it.binding.ctvView.onClickRightBtn() {
                }
            }.onClick {
                it.binding.item?.let { binding ->
                    if (binding.moduleInfo.isNullOrEmpty().not()){
                        binding.moduleInfoDate.innerLink?.let { innerLink ->
                            val model = TicketModel()
                            // A missing businessId falls back to 0, while a non-numeric one makes
                            // toInt throw inside the click handler.
                            val json = ticketToJson2(
                                model,
                                innerLink.ticketParameters,
                                (innerLink.businessId?:"0").toInt()
                            )
                            GlobalScope.launch {
                                ticket.getTicketJson(json)
                                    .catch {
                                        handleExceptionWithMain(it)
                                    }.collectLatest {
                                        // The cast throws if data is not a String. collectLatest
                                        // drops work on an older emission when a newer one
                                        // arrives. Missing meeting number or invite URL are passed
                                        // as empty strings.
                                        openRCT(
                                            mContext,
                                            it.data as String,
                                            binding.moduleInfoDate.meetingNo?:"",
                                            binding.moduleInfoDate.inviteurl?:""
                                        )
                                    }
                            }
                        }
                    }
                }
            }
    }

    private fun showPopupWindow(mContext :Context,view: View){
        XPopup.Builder(mContext)
            .hasShadowBg(false )
            .atView(view)
            .asAttachList(
                arrayOf("忽略"),
                null
            ) { i: Int, s: String ->
                ToastUtils.shortToast(s)
            }
            .show()
    }

}
