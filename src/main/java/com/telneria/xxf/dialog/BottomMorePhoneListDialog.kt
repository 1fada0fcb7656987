/*
 * Shows a full-width bottom sheet that lists phone entries in a RecyclerView, with an optional
 * new-contact row and a cancel view. init must run first with a non-null context: it binds the
 * views, attaches the adapter, and stores the context and listener. upListData then sizes the list
 * and passes the data to the adapter. The adapter calls back into onItemCallPhoneClick or
 * onItemSendMessageClick, which open the dialer or SMS screen through PhoneUtils and then dismiss
 * the dialog.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.BottomMorePhoneListDialogAdapter
import com.telneria.xxf.dialog.entry.BottomMorePhoneListDialogItem
import com.telneria.xxf.dialog.listener.OnBottomMorePhoneListDialogAdapterListener
import com.telneria.xxf.dialog.listener.OnBottomMorePhoneListDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.PhoneUtils

/**
 * 底部更多电话列表 dialog ，点击图标监听
 *
 */
class BottomMorePhoneListDialog(context: Context?) : CommonBusinessDialog<BottomMorePhoneListDialog>(context) ,
        OnBottomMorePhoneListDialogAdapterListener {

    companion object {

        fun newInstance(context: Context?): BottomMorePhoneListDialog {
            return BottomMorePhoneListDialog(context)
        }

    }

    /**
     * Set only by init. Both item callbacks return without doing anything while it is null.
     */
    private var mContext:Context? = null

    private var listener:OnBottomMorePhoneListDialogListener? = null

    private var mRvView:RecyclerView? = null
    private var mTvNewContact:TextView? = null
    /**
     * Created with this dialog as its callback target before any view is bound; init attaches it
     * to the RecyclerView.
     */
    private var mAdapter:BottomMorePhoneListDialogAdapter = BottomMorePhoneListDialogAdapter(this)

    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_bottom_more_phone_list)
                .setOnClickListener(R.id.tv_cancel, object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        mCommonDialog.dismiss()
                    }
                })
                .build()
    }


    /**
     * A null context returns before anything is bound, so later upListData calls only update the
     * adapter's data, and the new-contact row gets no text or click handler.
     */
    fun init(context: Context? = null, listener: OnBottomMorePhoneListDialogListener? = null): BottomMorePhoneListDialog {
        if (context == null) {
            return this
        }
        mContext = context
        this.listener = listener
        mTvNewContact = getView(R.id.tv_new_contact) as TextView?
        mRvView = getView(R.id.rv_view) as RecyclerView?
        mRvView?.layoutManager = LinearLayoutManager(context)
        mRvView?.adapter = mAdapter

        mTvNewContact?.let {

            // Fills the placeholder string with the module name that CRMDataUtils returns for 3.
            it.text = String.format(UIUtils.getString(R.string.crm_name_placeholder_new), CRMDataUtils.getModuleName(3))
        }

        initListener()
        return this
    }

    private fun initListener() {
        mTvNewContact?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onBottomMorePhoneListNewContactClick()
                mCommonDialog.dismiss()
            }
        })
    }

    fun upListData(list: ArrayList<BottomMorePhoneListDialogItem>? = null, isNewContact: Boolean?=false): BottomMorePhoneListDialog {

        val layoutParams = mRvView?.layoutParams
        // Height is 61 dp per row, capped at five rows. Example: 8 items give 305 dp, and 3 items
        // give 183 dp. A null list is sized as one row (61 dp), and an empty list gives a height
        // of 0.
        if ((list?.size?:0) > 5){
            layoutParams?.height = UIUtils.dp2px(305)
        }else{
            layoutParams?.height = UIUtils.dp2px((list?.size?:1) * 61)
        }
        mRvView?.layoutParams = layoutParams
        mAdapter.setNewData(list)
        // Only true shows the new-contact row; null or false hides it.
        mTvNewContact?.visibility = if (isNewContact == true) View.VISIBLE else View.GONE

        return this
    }

    override fun onRecycleDialog() {

    }

    override fun onItemCallPhoneClick(number: String?) {
        if (mContext == null) {
            return
        }
        PhoneUtils.gotoPhone(mContext!!,number)
        mCommonDialog.dismiss()
    }

    override fun onItemSendMessageClick(number: String?) {
        if (mContext == null) {
            return
        }
        PhoneUtils.gotoSMS(mContext!!,number)
        mCommonDialog.dismiss()
    }

}
