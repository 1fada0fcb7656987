/*
 * A full-width dialog that slides up from the bottom and collects free text plus, in one mode, a
 * reason that is picked elsewhere, then hands both back to a listener. Call it in this order:
 * construct it or call newInstance, then call init, which binds the views, sets the counter and
 * input filter and wires the listeners, then call setData, which picks the mode, fills the fields
 * and sets the confirm state. The confirm button and the reason row each pass the current mode,
 * the trimmed text and the reason to the listener, then close the dialog.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.listener.OnChangeSalesStageDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import io.reactivex.functions.Consumer

/**
 * 描述: 修改销售阶段 拒绝修改弹窗
 */
class ChangeSalesStageDialog(context: Context?) : CommonBusinessDialog<ChangeSalesStageDialog>(context) {

    /**
     * Set only by init when it is given a non-null listener, so a later init with null keeps the
     * earlier listener.
     */
    private var mListener: OnChangeSalesStageDialogListener? = null

    private var mTvTitle: TextView? = null   //标题
    private var mTvReasonTitle: TextView? = null   //选择原因的标题
    private var mLlReason: View? = null //选择的原因
    private var mTvReason: TextView? = null   //选择的原因
    private var mTvContentTitle: TextView? = null   //内容的标题
    private var mEtContent: EditText? = null
    private var mTvContentCount: TextView? = null
    private var mTvConfirm: EasyButton? = null

    /**
     * Used once in initData as both the counter's denominator and the input filter's limit, so
     * changing it after init has no effect on either.
     */
    private var maxContentLength: Int = 200
    /**
     * Assigned only in setData; nothing in this dialog edits it. It is shown in the reason row and
     * returned to the listener unchanged.
     */
    private var mReasonString: String = ""
    /**
     * Holds the trimmed text after each edit. For example, typing "  ab " makes it "ab" and the
     * counter shows 2/200.
     */
    private var mContentString: String = ""
    /**
     * Mode 1 shows the rejection texts with the reason row hidden. Any other value shows the
     * order-entry texts and the reason row. Only 2 also makes confirm depend on a reason.
     */
    private var mIntoType: Int = 1

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_change_sales_stage)
                .setOnClickListener(R.id.fl_cancel, object : OnMultiClickListener() {
                    override fun onMultiClick(view: View?) {
                        mCommonDialog.dismiss()
                    }
                })
                .build()
    }

    companion object {
        fun newInstance(context: Context?): ChangeSalesStageDialog {
            return ChangeSalesStageDialog(context)
        }
    }

    fun init(context: Context?, listener: OnChangeSalesStageDialogListener? = null): ChangeSalesStageDialog {
        // With a null context no views are bound, so every view field stays null and later view
        // updates do nothing.
        context ?: return this
        listener?.let {
            mListener = it
        }

        mTvTitle = getView(R.id.tv_title) as TextView?  //标题
        mTvReasonTitle = getView(R.id.tv_reason_title) as TextView?
        mLlReason = getView(R.id.ll_reason)
        mTvReason = getView(R.id.tv_reason) as TextView?

        mTvContentTitle = getView(R.id.tv_content_title) as TextView?  //标题
        mEtContent = getView(R.id.et_content) as EditText?
        mTvContentCount = getView(R.id.tv_content_count) as TextView?
        mTvConfirm = getView(R.id.tv_confirm) as EasyButton?

        initData()
        initListener()
        return this
    }


    private fun initData() {
        // The counter starts at zero here, before any text-change event arrives.
        mTvContentCount?.text = "0/$maxContentLength"
        CRMViewEditUtils.setEditTextCommontFilters(mEtContent, maxContentLength)
    }


    private fun initListener() {

        mEtContent?.let {
            // Each text-change event recomputes the trimmed content, the counter and the confirm
            // state.
            RxViewUtils.textChanges(it).subscribe(object : Consumer<CharSequence> {
                override fun accept(charSequence: CharSequence) {
                    mContentString = charSequence.toString().trim()

                    mTvContentCount?.let {
                        // The limit is baked into the format string, so 12 trimmed characters give
                        // "12/200".
                        val countString = String.format("%d/$maxContentLength", mContentString.length)
                        mTvContentCount?.text = countString
                    }
                    inspectSetConfirmChangesStart()

                }
            })
            it.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // The text is captured when focus changes, so the cursor is placed at the end
                    // of that snapshot.
                    val str: String = it.text.toString()
                    if (hasFocus) {
                        //延时更新 光标位置 控件已获得焦点问题
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                it.setSelection(str.length)
                            }

                        }, 30)
                    }
                }
            }
        }

        mTvConfirm?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                // The listener is called before the dialog closes, with the trimmed content and
                // the reason given to setData.
                mListener?.onChangeSalesStageConfirmClick(mIntoType, mContentString, mReasonString)
                mCommonDialog.dismiss()
            }
        })

        mLlReason?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                // Also closes the dialog, so the typed content reaches the caller only through the
                // values passed here.
                mListener?.onChangeSalesStageReasonClick(mIntoType, mContentString, mReasonString)
                mCommonDialog.dismiss()

            }
        })
    }

    /*校验  目标确定标识 */
    private fun inspectSetConfirmChangesStart() {
        // In mode 2, confirm stays disabled while the reason is empty: setData(2, "x", "") leaves
        // it off and a reason of "A" turns it on. Every other mode always enables it.
        if (mIntoType == 2) {
            mTvConfirm?.isEnabled = !TextUtils.isEmpty(mReasonString)
        } else {
            mTvConfirm?.isEnabled = true
        }
    }


    /**
     * 设置数据
     */
    fun setData(intoType: Int? = 1, content: String? = "", reason: String? = "") {
        // The defaults apply only when an argument is left out, so an explicit null is mapped back
        // to 1 here.
        mIntoType = intoType ?: 1

        mContentString = content ?: ""
        mReasonString = reason ?: ""


        // Both are hidden first, so mode 1 ends with them hidden and the else branch shows them
        // again.
        mTvReasonTitle?.visibility = View.GONE
        mLlReason?.visibility = View.GONE

        if (mIntoType == 1) { //1  录单修改
            mTvTitle?.text = UIUtils.getString(R.string.crm_name_reject_change_request)     //拒绝修改申请
            mTvContentTitle?.text = UIUtils.getString(R.string.crm_name_reason_for_rejection)    //拒绝原因
            mEtContent?.hint = UIUtils.getString(R.string.crm_name_please_fill_in_the_reason_for_rejecting_the_change_application)    //填写拒绝修改申请的原因
        } else {
            mTvReasonTitle?.visibility = View.VISIBLE
            mLlReason?.visibility = View.VISIBLE

            mTvTitle?.text = UIUtils.getString(R.string.crm_name_input_order)  //录单
            mTvContentTitle?.text = UIUtils.getString(R.string.crm_name_input_description)         //录单描述
            mEtContent?.hint = UIUtils.getString(R.string.crm_name_please_fill_in_the_description_of_the_input_form)       //请填写录单描述
            mTvReasonTitle?.text = UIUtils.getString(R.string.crm_name_reason_for_order_entry)    //录单原因
        }

        // The content is stored untrimmed here. It becomes trimmed only when the next text-change
        // event reaches the subscriber.
        mEtContent?.setText(mContentString)
        mTvReason?.text = mReasonString

        // Needed here because the mode and the reason have just changed.
        inspectSetConfirmChangesStart()
    }

    override fun onRecycleDialog() {

    }
}
