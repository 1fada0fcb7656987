/*
 * Binds every card-like message row. Each subclass fixes an icon resource and a label, and convert
 * fills the header from them. It then sets the title and description according to the payload's
 * type before handing the row to the base provider. An icon of 0 means the card shows no icon.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.view.View
import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A card message (approval, report, mall, link, red packet, the work notices ...): the kind's
 * icon and name, the card's title and its description or key-value lines.
 */
open class CardProvider(private val icon: Int, private val label: String) : BaseMsgProvider() {

    /**
     * A card with a label only; its icon is 0, so the icon view is hidden.
     */
    constructor(label: String) : this(0, label)

    override val layoutId: Int
        get() = R.layout.xy_item_card

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = false
        helper.setText(R.id.card_label, label)
        // Visibility is set both ways because list rows are reused, so a row that showed an icon
        // must hide it here.
        helper.getView<View>(R.id.card_icon).visibility = if (icon == 0) View.GONE else View.VISIBLE
        if (icon != 0) helper.setImageResource(R.id.card_icon, icon)
        when (val payload = item.message.xyMessage) {
            is XYShareCardMessage -> {
                helper.setText(R.id.card_title, payload.title)
                // The description is used when present. Otherwise each content map gives one
                // "key:value" line per entry and all lines are joined, so [{a=1, b=2}] gives
                // "a:1\nb:2". Null contents give an empty text.
                helper.setText(R.id.card_desc, payload.desc
                    ?: payload.contents.orEmpty().joinToString("\n") { line -> line.entries.joinToString("\n") { "${it.key}:${it.value}" } })
            }
            is XYJieLongMessage -> {
                helper.setText(R.id.card_title, payload.title)
                // Sign-up entries go one per line and unnumbered, unlike on the list screen.
                helper.setText(R.id.card_desc, payload.contents.orEmpty().joinToString("\n"))
            }
            else -> {
                // Other payloads show the message digest as the title. The description is cleared
                // so a reused row keeps none from an earlier card.
                helper.setText(R.id.card_title, XYIMMessageManager.digest(item.message))
                helper.setText(R.id.card_desc, "")
            }
        }
        super.convert(helper, item)
    }
}

/** The work notices' card without a kind of its own. */
class CommonProvider : CardProvider {
    constructor(icon: Int, label: String) : super(icon, label)
    constructor(label: String) : super(label)
}

/**
 * Each kind below is just an icon and a label; kinds built with a label alone show no icon.
 */
class BusinessCardProvider : CardProvider(R.drawable.xy_ic_card, "个人名片")
class FileCloundProvider : CardProvider(R.drawable.xy_ic_file_unknow, "云盘文件")
class FileDirProvider : CardProvider(R.drawable.xy_ic_file_unknow, "云盘文件夹")
class ApprovalProvider : CardProvider(R.drawable.xy_ic_work_shenpi, "审批")
class MallProvider : CardProvider(R.drawable.xy_ic_work_shangcheng, "商城")
class DailyReportProvider : CardProvider(R.drawable.xy_ic_work_huibao, "汇报")
class RewardProvider : CardProvider("打赏")
class AnnoucementProvider : CardProvider(R.drawable.xy_ic_work_gonggao, "群公告")
class LinkProvider : CardProvider("链接")
class LocationProvider : CardProvider("位置")
class GroupInvitationProvider : CardProvider("群邀请")
class RedPacketProvider : CardProvider(R.drawable.xy_ic_red_packet, "红包")
class TransferProvider : CardProvider(R.drawable.xy_ic_red_packet, "转账")
class JielongProvider : CardProvider("接龙")

/** Lines from the system (joined, left, a red packet taken, a call's end). */
class SystemInfoProvider : CardProvider("系统消息")
class RedPacketTipProvider : CardProvider("红包")
class PhoneStateProvider : CardProvider("通话")
