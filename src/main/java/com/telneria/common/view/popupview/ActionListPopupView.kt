/*
 * Shows a bottom sheet with one row per string in data and a cancel button, and reports the tapped
 * row's index and text through callback. initPopupContent builds the list adapter, which also
 * handles the separators, the selected-row tint and the optional icons. A tap runs the callback
 * first and only then may close the popup.
 */
package com.telneria.common.view.popupview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.R
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.xpopup.widget.VerticalRecyclerView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

/**
 * selectedPosition defaults to -1, which matches no adapter position because positions start at 0,
 * so no row is tinted unless the caller passes an index.
 */
class ActionListPopupView(
    context: Context,
    val selectedPosition: Int? = -1,
    val data: MutableList<String>,
    val iconIds: IntArray? = null,
    val callback: (Int, String) -> Unit) :
    BottomPopupView(context) {

    /**
     * Stays null until initPopupContent looks it up in the inflated layout.
     */
    var recyclerView: VerticalRecyclerView? = null

    init {
        addInnerContent()
    }


    override fun getImplLayoutId(): Int {
        return R.layout._popup_action_list_bottom
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        // The divider style follows the popup's dark theme flag.
        recyclerView?.setupDivider(popupInfo.isDarkTheme)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val adapter: EasyAdapter<String> =
            object : EasyAdapter<String>(data, R.layout._popup_action_list_adapter) {
                override fun bind(
                    holder: ViewHolder,
                    content: String,
                    position: Int
                ) {
                    holder.setText(R.id.tv_text, content)
                    //最后一个隐藏横线
                    if (position === data.size - 1) {
                        holder.getView<View>(R.id.v_line).visibility = View.GONE
                    } else {
                        holder.getView<View>(R.id.v_line).visibility = View.VISIBLE
                    }
                    // Only the text color changes here: with selectedPosition 2, the third row's
                    // text gets the highlight color.
                    selectedPosition?.let {
                        if (it === position) {
                            holder.getView<TextView>(R.id.tv_text)
                                .setTextColor(Color.parseColor("#3770EB"))
                        }
                    }
                    iconIds?.let {
                        // An icon is shown only where iconIds has an entry for this position: with
                        // three icon ids and five rows, rows 0 to 2 get an icon and start-aligned
                        // text, while rows 3 and 4 keep the layout's defaults.
                        if (it.size > position) {
                            holder.getView<View>(R.id.iv_image).visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.tv_text).gravity = Gravity.START
                            holder.getView<View>(R.id.iv_image).setBackgroundResource(it.get(position))
                        }
                    }
                }
            }
        (adapter as MultiItemTypeAdapter<String>).onItemClickListener =
                object : MultiItemTypeAdapter.SimpleOnItemClickListener() {
                    override fun onItemClick(
                        view: View,
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ) {
                        // The text is read from adapter.data at click time, so it matches the row
                        // that was tapped.
                        callback(position, adapter.data[position])
                        // Closing waits 100 ms after the callback and is skipped when autoDismiss
                        // is false, which leaves the popup open for the caller to close.
                        postDelayed({ if (popupInfo.autoDismiss) dismiss() }, 100)
                    }
                }
        recyclerView?.setAdapter(adapter)
    }


}
