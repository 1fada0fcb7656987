/*
 * Builds a QMUI auto-resizing dialog that summarises a chat forward: who the messages go to and a
 * preview of what is sent. Group and contact targets are merged into one ShareInfo list, with
 * groups first. A single target shows one avatar and name. Several targets show a five-column grid
 * of up to four avatars plus a "+N" cell. The preview shows one message's text, image or video
 * frame, or, for several messages, a label chosen by shareType. setConversationName and setScene
 * must be called before create, because create builds the grid and preview at once and reads from,
 * to and scene at that moment.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyTranspondResultsShowDialogBinding
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * Either target list may be null; a null list counts as zero targets. mCheckIMMessages decides
 * between the single-message preview and the multi-message label.
 */
class ChatTranspondResultDialogBuider(
    val ctx: Context,
    private val contacts: ArrayList<Contact>?,
    private val mSelectGroup: ArrayList< GroupInfo>?,
    private val mCheckIMMessages: List<XYIMMessage>,
    private val  shareType: TranspondType
) : QMUIDialog.AutoResizeDialogBuilder(ctx) {

    /**
     * Row views are built in code rather than inflated, so these generated ids let
     * onBindViewHolder find the children created in onCreateViewHolder. They are fixed per
     * builder, so both methods see the same values.
     */
    private val imageId = View.generateViewId()

    private val textId = View.generateViewId()

    private val headPicId = View.generateViewId()

    /**
     * Tells the grid's avatar cells apart from the trailing overflow cell that shows the hidden
     * count.
     */
    enum class MemberType {
        NORMAL,
        MORE
    }

    /**
     * Only consulted when more than one message is forwarded, to pick the label: per-message,
     * merged record, or a plain count.
     */
    enum class TranspondType {
        ONE_BY_ONE,
        MERGE,
        ONE
    }

    /**
     * One forward target's display name and avatar URL, taken from either a group or a contact.
     */
    data class ShareInfo(val name: String?, val imageUrl: String?)

    /**
     * Inflated on first access, which happens in onBuildContent during super.create, before
     * initAdapter and initContent touch its views.
     */
    val binding by lazy { XyTranspondResultsShowDialogBinding.inflate(LayoutInflater.from(ctx)) }

    /**
     * Grid positions index straight into this list, so groups take the first cells and contacts
     * follow. Its size also feeds the "+N" count.
     */
    private val shareInfoS by lazy {
        ArrayList<ShareInfo>().apply {
            mSelectGroup?.forEach {
                add(ShareInfo(it.name, it.headinfo))
            }
            contacts?.forEach {
                add(ShareInfo(it.name, it.avatar))
            }
        }
    }


    /**
     * Supplies the inflated root as the dialog body. The message preview is filled in later by
     * initContent, not here.
     */
    override fun onBuildContent(dialog: QMUIDialog, context: Context): View {
        val qmuiDividerBottom =
            QMUIResHelper.getAttrDrawable(context, R.drawable.qmui_divider_bottom_bitmap)
        QMUIViewHelper.setBackgroundKeepingPadding(
            binding.leftMsg as View,
            qmuiDividerBottom
        )
        binding.leftMsg.setBackgroundResource(0)
        // Lets the preview area take focus, including in touch mode.
        binding.leftMsg.isFocusable = true
        binding.leftMsg.isFocusableInTouchMode = true

        return binding.root
    }

    /**
     * from, to and scene are written only by the public setters and read only by the MERGE label
     * in initContent.
     */
    private var from = ""
    private var to = ""
    private var scene = 0

    /**
     * With exactly one message, the preview depends on its uiType. With several, only a text label
     * is shown, chosen by shareType. Each branch toggles clPic and msgContent so that only one of
     * picture or text is visible.
     */
    private fun initContent() {
        binding.leftMsg.isFocusableInTouchMode = true
        if (mCheckIMMessages.size == 1) {
            val imMessage = mCheckIMMessages[0]
            when (imMessage.uiType) {

                // Share-card types (approval, report, email, mall, link) all show the card title
                // after a bracketed type tag and hide the picture container.
                XYIMMessage.Type.APPROVAL -> {
                    // 审批
                    val message = (imMessage.message.xyMessage as XYShareCardMessage)
                    val approvalType = "[审批]${message.title}"
                    binding.msgContent.text = approvalType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }
                XYIMMessage.Type.REPORT -> {
                    // 汇报
                    val message = imMessage.message.xyMessage as XYShareCardMessage
                    val reportType = "[汇报]${message.title}"
                    binding.msgContent.text = reportType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }
                XYIMMessage.Type.EMAIL -> {
                    // 薪邮箱
                    val message = imMessage.message.xyMessage as XYShareCardMessage
                    val emailType = "[薪邮箱]${message.title}"
                    binding.msgContent.text = emailType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }
                XYIMMessage.Type.MALL -> {
                    // 商城
                    val xyMessage = imMessage.message.xyMessage as XYShareCardMessage
                    val mallType = "[商城]${xyMessage.title}"
                    binding.msgContent.text = mallType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }
                XYIMMessage.Type.LINK -> {
                    // 链接
                    val message = imMessage.message.xyMessage as XYShareCardMessage
                    val linkType = "[链接]${message.title}"
                    binding.msgContent.text = linkType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }

                // Uses the same title-with-tag layout, but the payload is a XYJieLongMessage
                // rather than a share card.
                XYIMMessage.Type.JIELONG -> {
                    // 接龙
                    val message = imMessage.message.xyMessage as XYJieLongMessage
                    val jielongType = "[接龙]${message.title}"
                    binding.msgContent.text = jielongType
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }

                XYIMMessage.Type.VIDEO -> {
                    // 视频
                    (imMessage.message.xyMessage as XYFileMessage).filename
                    // Glide's frame option is given in microseconds, so 1000 takes a frame 1 ms
                    // into the video as the thumbnail. The image is center-cropped, and ivVideo
                    // overlays a video marker on it.
                    Glide.with(ctx)
                        .setDefaultRequestOptions(RequestOptions().frame(1000).centerCrop())
                        .load((imMessage.message.xyMessage as XYFileMessage).url)
                        .into(binding.ivPic)
                    binding.clPic.visibility = View.VISIBLE
                    binding.ivVideo.visibility = View.VISIBLE
                    binding.msgContent.visibility = View.GONE
                }

                XYIMMessage.Type.IMAGE -> {
                    // 图片
                    if (imMessage.message.msgType != XYChatMessage.TYPE_EMOJI) {
                        (imMessage.message.xyMessage as XYFileMessage).filename
                    }
                    // Emoji and normal images both load their URL into ivPic, and the video marker
                    // is hidden.
                    Glide.with(ctx).load((imMessage.message.xyMessage as XYFileMessage).url)
                        .into(binding.ivPic)
                    binding.clPic.visibility = View.VISIBLE
                    binding.ivVideo.visibility = View.GONE
                    binding.msgContent.visibility = View.GONE
                }

                XYIMMessage.Type.TXT -> {
                    // 文本
                    val content = imMessage.message.body
                    // Plain text shows the message body unchanged, with no type tag.
                    binding.msgContent.text = content
                    binding.clPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE

                }


                XYIMMessage.Type.FILE -> {
                    // 文件
                    val filename = (imMessage.message.xyMessage as XYFileMessage).filename
                    // For example, a filename of "a.pdf" shows as "[文件]a.pdf".
                    val fileType = "[文件]$filename"
                    binding.msgContent.text = fileType
                    binding.msgContent.visibility = View.VISIBLE

                }
                XYIMMessage.Type.VOICE -> {
                    // 语音
                    val voiceType = "[语音]${(imMessage.message.xyMessage as XYFileMessage).filename}"
                    binding.msgContent.text = voiceType
                    binding.msgContent.visibility = View.VISIBLE

                }

                else ->{
                    // Any other single-message type falls back to a generic forward label with a
                    // count of one.
                    binding.msgContent.text = "[转发]共1条消息"
                    binding.ivPic.visibility = View.GONE
                    binding.msgContent.visibility = View.VISIBLE
                }
            }
        } else {
            when (shareType) {
                TranspondType.ONE_BY_ONE -> {
                    // For example, three messages give "[逐条转发]共3条消息".
                    binding.msgContent.text = "[逐条转发]共${mCheckIMMessages.size}条消息"
                }
                TranspondType.MERGE -> {
                    val contents = StringBuilder()
                    contents.append("[合并转发]")

                    // Scene 1 names both parties, e.g. from "A" and to "B" give "[合并转发]A与B的聊天记录".
                    // Any other scene value uses only from. With no setter call, both names stay
                    // empty strings.
                    if(scene == 1){
                        contents.append("${from}与${to}的聊天记录")
                    }else{
                        contents.append("${from}的聊天记录")
                    }
                    binding.msgContent.text =contents.toString()

                }
                TranspondType.ONE -> {
                    binding.msgContent.text = "[转发]共${mCheckIMMessages.size}条消息"
                }
            }

        }
    }

    /**
     * Chooses between the single-target header and the avatar grid, then builds the grid adapter
     * inline. Cells are sized 36dp and rows hold five cells.
     */
    private fun initAdapter() {
        val MAX_SHOW_COUNT = 4
        binding.apply {
            // A null or empty target list counts as zero targets.
            val contactsSize = contacts?.size ?: 0
            val groupInfoSize = mSelectGroup?.size ?: 0
            // A var because getItemCount may lower it to cap the grid size.
            var maxSize = contactsSize + groupInfoSize
            // With zero targets, the single-target branch runs, but getOrNull(0) returns null, so
            // no avatar or name is set.
            if (maxSize > 1) {
                transpondToMany.visibility = View.VISIBLE
                transpondToOne.visibility = View.GONE
            } else {
                transpondToMany.visibility = View.GONE
                transpondToOne.visibility = View.VISIBLE
                shareInfoS.getOrNull(0)?.let {
                    AvatarUtil.loadChatAvatar(
                        it.imageUrl,
                        it.name,
                        avatarText,
                        avatarToOne
                    )
                    nameToOne.text = it.name
                }
            }
            val mSize = ConvertUtils.dp2px(36f)
            val mAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemViewType(position: Int): Int {
                    // Positions 0 to 3 are avatar cells. Any later position is the overflow cell.
                    if (position in 0..MAX_SHOW_COUNT - 1) {
                        return MemberType.NORMAL.hashCode()
                    }
                    return MemberType.MORE.hashCode()
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return if (viewType == MemberType.NORMAL.hashCode()) {

                        // Holds both an image view and a text head picture, each 36dp square.
                        // AvatarUtil.loadChatAvatar receives both and fills them from the URL and
                        // the name.
                        val ll: LinearLayout = LinearLayout(ctx).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            orientation = LinearLayout.HORIZONTAL
                        };

                        val image = AppCompatImageView(ctx).apply {
                            id = imageId
                            layoutParams = ViewGroup.LayoutParams(mSize, mSize)
                        }
                        ll.addView(image)

                        val headPic = SingleTextHeadPic(ctx)
                        headPic.id = headPicId
                        headPic.layoutParams = ViewGroup.LayoutParams(mSize, mSize)
                        ll.addView(headPic)

                        return BaseViewHolder(ll)

                    } else {
                        // The overflow cell is a 36dp RelativeLayout with a gray rounded
                        // background and centered gray text.
                        val rl: RelativeLayout = RelativeLayout(ctx).apply {

                        }
                        val roundButtonDrawable = QMUIRoundButtonDrawable()
                        // A 180dp radius is larger than half of the 36dp cell, and bounds
                        // adjustment is off. The drawable keeps this fixed radius, so the cell is
                        // drawn fully rounded.
                        roundButtonDrawable.setCornerRadius(ConvertUtils.dp2px(180f).toFloat())
                        roundButtonDrawable.setIsRadiusAdjustBounds(false)
                        rl.layoutParams = ViewGroup.LayoutParams(mSize, mSize)
                        rl.setBackgroundColor(this@ChatTranspondResultDialogBuider.ctx.resources.getColor(R.color.gray_EFEFEF))
                        roundButtonDrawable.setBgData(ColorStateList.valueOf(this@ChatTranspondResultDialogBuider.ctx.resources.getColor(R.color.gray_EFEFEF)))
                        QMUIViewHelper.setBackgroundKeepingPadding(rl, roundButtonDrawable)

                        val tv = AppCompatTextView(ctx).apply {

                            setTextColor(this@ChatTranspondResultDialogBuider.ctx.resources.getColor(R.color.gray_ff7f848b))

                        }
                        val lp = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        )
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                        lp.alignWithParent = true
                        tv.id = textId
                        tv.layoutParams = lp
                        rl.addView(tv)
                        return BaseViewHolder(rl)
                    }

                }

                override fun getItemCount(): Int {
                    // Caps the grid at five cells. For example, seven targets give five items:
                    // four avatars and an overflow cell. Fewer than five targets show one cell
                    // each.
                    if (maxSize >= 5) {
                        maxSize = MAX_SHOW_COUNT + 1
                    }
                    return maxSize
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


                    if (getItemViewType(position) == MemberType.NORMAL.hashCode()) {
                        val s = shareInfoS[position]
                        val imageView: AppCompatImageView =
                            holder.itemView.findViewById<AppCompatImageView>(imageId)
                        val headPicName = holder.itemView.findViewById<SingleTextHeadPic>(headPicId)

                        // The image view is hidden when the target has no avatar URL, whether null
                        // or empty. It is shown otherwise.
                        if (TextUtils.isEmpty(s.imageUrl)) {
                            imageView.visibility = View.GONE
                        } else {
                            imageView.visibility = View.VISIBLE
                        }
                        AvatarUtil.loadChatAvatar(
                            s.imageUrl, s.name,
                            headPicName,
                            imageView
                        )
                    } else {
                        val i = holder.itemView.findViewById<AppCompatTextView>(textId)
                        // The count comes from the full target list, not from the capped item
                        // count. For example, seven targets show "+3" in position 4, and exactly
                        // five show "+1".
                        val member = shareInfoS.size
                        i.text = "+" + (member - MAX_SHOW_COUNT)
                    }
                }

            }
            // Five columns fit the four avatar cells and the overflow cell in one row.
            transpondToMany.layoutManager = GridLayoutManager(ctx, 5)
            transpondToMany.adapter = mAdapter
            transpondToMany.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    override fun create(style: Int): QMUIDialog {
        // super.create builds the dialog and its content view. mDialogView is used only after that
        // call, to round the dialog corners to 14dp.
        val autoResizeDialogBuilder = super.create(style)
        // 已经创建了当前的Dialog
        mDialogView.setRadius(ConvertUtils.dp2px(14f))
        // Both steps run here, once, so from, to, scene and the target lists must already be final
        // when create is called.
        initAdapter()
        initContent()
        return autoResizeDialogBuilder
    }

    /**
     * 设置会话名称
     */
    fun setConversationName(from: String, to: String): ChatTranspondResultDialogBuider {
        // Returns the builder so calls can be chained. The names only appear in the MERGE label
        // when several messages are forwarded.
        this.from = from
        this.to = to
        return this
    }

    fun setScene(scene: Int): ChatTranspondResultDialogBuider {
        // Returns the builder for chaining. Only the value 1 selects the two-party merged label.
        // Every other value uses the single-name form.
        this.scene = scene
        return this
    }

}
