/*
 * Shows a single follow-up record at the top of a full-width dialog that slides in from the
 * bottom, with a list of replies beneath it. Callers must call
 * setOnFollowUpRecordMoreDialogListener first, because it stores the context and listener and then
 * runs init, which looks up and configures every view. After that, setData fills in the top
 * record. Taps inside reply rows come back through onItemChildClick, which handles deletion
 * locally and passes each recognised tap on to the stored listener. Until init runs, every view
 * field is null, so calling setData earlier changes nothing.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.listener.OnFollowUpRecordMoreDialogListener
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowUpRecordDetailsReplyAdapter

/**
 * 跟进记录，列表页更多点击
 */
class FollowUpRecordMoreDialog(context: Context) : CommonBusinessDialog<FollowUpRecordMoreDialog>(context), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Only setOnFollowUpRecordMoreDialogListener assigns this; both the reply list's layout
     * manager and the title string in setData depend on it.
     */
    private var mContext: Context? = null
    /**
     * These views belong to the record shown above the reply list and are assigned in init; reply
     * rows reuse several of the same ids, which onItemChildClick matches against.
     */
    private var tvTitle: TextView? = null
    private var ivHeadTop: ImageView? = null
    private var tvNameTop: TextView? = null
    private var tvContentTop: TextView? = null
    private var clImageViewTop: ConstraintLayout? = null
    private var ivImageOneTop: ImageView? = null
    private var ivImageTwoTop: ImageView? = null
    private var ivImageThreeTop: ImageView? = null
    private var tvImageThreeTop: TextView? = null
    private var tvReplyTop: EasyButton? = null
    private var tvTimeTop: TextView? = null

    private var llFunctionViewTop: LinearLayout? = null

    private var rvView: RecyclerView? = null

    override fun onRecycleDialog() {

    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        // The dialog spans the full width, animates up from the bottom and closes on an outside
        // touch; the iv_clean view dismisses it through the base class's mCommonDialog.
        return CommonDialog.Builder(context).fullWidth().animateFromBottom().setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_follow_up_record_more_item)
            .setOnClickListener(R.id.iv_clean, object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    private var mOnFollowUpRecordMoreDialogListener: OnFollowUpRecordMoreDialogListener? = null

    companion object {
        fun newInstance(context: Context): FollowUpRecordMoreDialog {
            return FollowUpRecordMoreDialog(context)
        }
    }

    private fun init() {
        tvTitle = getView(R.id.tv_title)
        ivHeadTop = getView(R.id.iv_head)
        tvNameTop = getView(R.id.tv_name)
        tvContentTop = getView(R.id.tv_content)
        clImageViewTop = getView(R.id.cl_image_view)
        ivImageOneTop = getView(R.id.iv_image_one)
        ivImageTwoTop = getView(R.id.iv_image_two)
        ivImageThreeTop = getView(R.id.iv_image_three)
        tvImageThreeTop = getView(R.id.tv_image_three)
        tvReplyTop = getView(R.id.tv_reply)
        tvTimeTop = getView(R.id.tv_time)
        llFunctionViewTop = getView(R.id.ll_function_view)

        // The top record hides its action row and reply button, so only the reply rows offer these
        // actions.
        llFunctionViewTop?.visibility = View.GONE
        tvReplyTop?.visibility = View.GONE

        rvView = getView(R.id.rv_view)
        // This reads mContext, so it relies on setOnFollowUpRecordMoreDialogListener assigning
        // mContext just before it calls init.
        rvView?.layoutManager = LinearLayoutManager(mContext)

        rvView?.adapter = mFollowUpRecordDetailsReplyAdapter
        // Child-view taps in reply rows are routed to onItemChildClick in this dialog.
        mFollowUpRecordDetailsReplyAdapter?.onItemChildClickListener = this

    }

    /**
     * Call this before setData: it is the only caller of init, and each call repeats the view
     * lookup and attaches the adapter again.
     */
    fun setOnFollowUpRecordMoreDialogListener(context: Context, listener: OnFollowUpRecordMoreDialogListener): FollowUpRecordMoreDialog {
        mContext = context
        mOnFollowUpRecordMoreDialogListener = listener
        init()
        return this
    }

    /**
     * The title passes the reply count into the crm_name_reply_number format string; the method
     * returns this so calls can be chained.
     */
    fun setData(): FollowUpRecordMoreDialog {
        tvTitle?.text = mContext?.getString(R.string.crm_name_reply_number, "20")
        ivHeadTop?.setImageResource(R.drawable.crm_personalcenter_icon_p03)
        tvNameTop?.text = "王小明"
        tvContentTop?.text = "这里可以动态设置状态，回复内容和颜色都可以直接使用一个view进行展示"
        tvTimeTop?.text = "几秒前 来自移动端"

        // The top record's image strip is hidden.
        clImageViewTop?.visibility = View.GONE

        return this
    }

    private var mFollowUpRecordDetailsReplyAdapter: FollowUpRecordDetailsReplyAdapter? = null

    private fun onLoveClick(position: Int) {

    }

    /**
     * Removes the row at the adapter position that the tap reported.
     */
    private fun onDeleteClick(position: Int) {
        mFollowUpRecordDetailsReplyAdapter?.remove(position)
    }


    /**
     * Dispatches on the id of the tapped child view. tv_reply and unknown ids do nothing. Comment,
     * love and delete each notify their own listener callback. Any of the three images, or the
     * image-count text, shows a toast and then fires the image callback.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_reply -> {
            }
            R.id.iv_comment -> {
                mOnFollowUpRecordMoreDialogListener?.onFollowUpRecordMoreDialogRecordClick()
            }
            R.id.iv_love -> {
                onLoveClick(position)
                mOnFollowUpRecordMoreDialogListener?.onFollowUpRecordMoreDialogLoveClick()
            }
            R.id.iv_delete -> {
                // The row is removed before the listener is notified, so the listener already sees
                // the adapter without that row.
                onDeleteClick(position)
                mOnFollowUpRecordMoreDialogListener?.onFollowUpRecordMoreDialogDeleteClick()
            }
            R.id.iv_image_one,
            R.id.iv_image_two,
            R.id.iv_image_three,
            R.id.tv_image_three -> {
                ToastUtil.show("点击图片放大图片列表")
                mOnFollowUpRecordMoreDialogListener?.onFollowUpRecordMoreDialogImageClick()
            }
            else -> {
            }
        }
    }

    fun mDismissDialog() {
        dismissDialog()
    }
}
