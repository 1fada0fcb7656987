/*
 * Renders a card-list item whose first moduleInfo entry describes a video meeting, and opens that
 * meeting on tap. convert fills the CarTopView header and shows the first entry's state and
 * subject. onClick builds a ticket request from the innerLink fields of moduleInfoDate. It
 * collects the ticket flow on GlobalScope and hands the returned data to openRCT, together with
 * meetingNo and inviteurl.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View

import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.trct.openRCT
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import org.koin.core.KoinComponent
import org.koin.core.inject

class VideoMeetingProvider:BaseItemProvider<CardListModel>(),KoinComponent{
    /**
     * Injected lazily through Koin, so the repository is only resolved the first time onClick uses
     * it.
     */
    val ticket:TicketResitory by inject()

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        helper.getView<CarTopView>(R.id.ctv_view).run {
            showNumber(false)
            // The card number is the count of moduleInfo entries, for example 3 entries gives "3";
            // a null list shows "0".
            setCardNumber((item.moduleInfo?.size?:0).toString())
            setCardName(item.cardName)
            setImg(item.icon)
        }
        item.moduleInfo?.run {
            if(!isNullOrEmpty()){
                get(0).run {
                    // State "1" and "2" each select their own suffix; any other value, including
                    // null, falls to the else suffix.
                    helper.setText(R.id.tv_title1,"视频会议"+ when(state){
                        "1"->"待开始"
                        "2"->"进行中"
                        else->"已结束"
                    })
                    helper.setText(R.id.tv_desc,subject?:"会议标题")
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        data.moduleInfo?.run {
            if(!isNullOrEmpty()){
                // A tap does nothing when moduleInfo is null or empty, or when innerLink is null.
                data.moduleInfoDate.innerLink?.run {
                    val model=TicketModel()
                    // A null businessId becomes 0; a non-numeric one makes toInt throw before the
                    // request starts.
                    val json=ticketToJson2(model,ticketParameters,(businessId?:"0").toInt())
                    GlobalScope.launch{
                         // Flow failures go to handleExceptionWithMain instead of reaching
                         // openRCT.
                         ticket.getTicketJson(json).catch {
                            handleExceptionWithMain(it)
                        }.collectLatest {
                            // A missing meetingNo or inviteurl is passed as an empty string.
                            openRCT(context,it.data,data.moduleInfoDate.meetingNo?:"",data.moduleInfoDate.inviteurl?:"")
                        }
                    }

                }
            }
        }
    }
    override val itemViewType = 2
    override val layoutId = R.layout.home_item_recommend_video_meeting
}
