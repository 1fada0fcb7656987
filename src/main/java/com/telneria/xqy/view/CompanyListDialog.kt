/*
 * Shows a full-screen, top-anchored DialogPlus panel that lists employee entries through
 * CompanyAdapter under a header with the current name. Tapping an entry stores its index in
 * position and closes the dialog. The dismiss listener then reports that entry through
 * onItemClick, before onDismiss. Taps on the header, on the padded strip or on the dialog itself
 * only close it, so no selection is reported. show() builds dialogPlus, so dimiss and isShowing do
 * nothing useful before it is called.
 */
package com.telneria.xqy.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.signsdk.R
import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo
import com.telneria.xqy.ui.mian.CompanyAdapter
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.xqy.util.StatusBarUtil
import com.telneria.xqy.util.shape
import com.jakewharton.rxbinding2.view.RxView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.util.concurrent.TimeUnit

class CompanyListDialog(val activity: Activity, private val roles: List<DataUserInfo.DataBean.EmployeeListBean>, val companyId: String?, val name: String?, val listener: CompanyListDialog.OnItemClickListener?) {

    /**
     * Stays null until show() creates it, so dimiss does nothing and isShowing returns false
     * before then.
     */
    var dialogPlus: DialogPlus? = null
    /**
     * Written by the adapter click before dismissal and read by the dismiss listener; if it is
     * still null, onItemClick is skipped.
     */
    var position: Int? = null

    fun show(): CompanyListDialog {
        val viewHolder = ViewHolder(R.layout.xqy_dialog_account)
        dialogPlus = DialogPlus.newDialog(activity)
                .setGravity(Gravity.TOP)
                .setContentBackgroundResource(android.R.color.transparent)
                .setContentHolder(viewHolder)
                .setOutAnimation(android.R.anim.fade_out)
                .setInAnimation(android.R.anim.fade_in)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(true)
                .setOnDismissListener {
                    // The selection is reported from the dismiss path, so the caller receives it
                    // after the dialog closes and before onDismiss.
                    position?.let {
                        listener?.onItemClick(this, roles[it], it)
                    }
                    listener?.onDismiss()
                }.setOnClickListener { _, _ ->
                    dimiss()
                }
                .create()

        val holderView = dialogPlus!!.holderView
        // Leaves a strip below the content, for example 300 px on a 2100 px screen; the holder
        // click listener closes the dialog when that strip is tapped.
        holderView.setPadding(0, 0, 0, ScreenUtils.getScreenHeight(activity) / 7)
        holderView.setOnClickListener { dimiss() }

        val linearLayout = holderView.findViewById<View>(R.id.linear_layout)
        // Only the bottom corners are rounded, because the panel hangs from the top edge.
        shape(linearLayout).colorRes(R.color.white).radius(0f, 0f, 24f, 24f).setBackground()
        // The dialog fills the screen from the top, so this padding keeps the content below the
        // status bar.
        linearLayout.setPadding(0, StatusBarUtil.getHandleStatusHeight(activity), 0, 0)

        val ivDownArrow = holderView.findViewById<View>(R.id.iv_down_arrow)
        // With zero or one entry the arrow is hidden; otherwise it turns 180 degrees over 500 ms.
        if (roles.size <= 1) {
            ivDownArrow.visibility = View.GONE
        } else {
            ivDownArrow.visibility = View.VISIBLE
            ivDownArrow.animate().rotation(-180f).setDuration(500L).start()
        }

        val tvCurrentName = holderView.findViewById<TextView>(R.id.tv_current_name)
        tvCurrentName.text = name
        // throttleFirst ignores repeat taps within 1000 ms; closing from here leaves position
        // unset.
        RxView.clicks(tvCurrentName).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    dimiss()
                }


        val recyclerView = holderView.findViewById<RecyclerView>(R.id.rv)
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val mAccountAdapter = CompanyAdapter(roles, companyId, null)
        // The adapter holds the same roles list, so its positions index roles directly in the
        // dismiss listener.
        recyclerView.adapter = mAccountAdapter

        mAccountAdapter.setOnItemClickListener { _, _, position ->
            this.position = position
            dimiss()
        }

        dialogPlus?.show()

        // Called only after dialogPlus.show(), so the dialog is already displayed when onShow
        // runs.
        listener?.onShow()
        return this
    }

    fun dimiss() {
        dialogPlus?.dismiss()
    }

    fun isShowing() = dialogPlus?.isShowing ?: false

    /**
     * onShow fires after display; on dismissal onItemClick comes first, only if an entry was
     * picked, then onDismiss.
     */
    interface OnItemClickListener {
        fun onShow()
        fun onDismiss()
        fun onItemClick(dialog: CompanyListDialog, bean: DataUserInfo.DataBean.EmployeeListBean, position: Int)
    }
}
