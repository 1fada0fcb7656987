/*
 * Shows a list of strings as a vertical list in a partial-shadow popup. The layout comes from
 * getImplLayoutId. The list, its CardMoreAdapter and a divider decoration are set up once in
 * onCreate. onShow and onDismiss only log.
 */
package com.telneria.module_home.ui.home.popup

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.AppContext
import com.telneria.common.decoration.GridItemDecoration
import com.telneria.module_home.R
import com.telneria.module_home.ui.home.adapter.CardMoreAdapter
import com.telneria.xpopup.impl.PartShadowPopupView

/**
 * data is handed to the adapter as given and is not copied or changed here.
 */
class CardPopupWindow constructor(context: Context, private val data: List<String>) :
    PartShadowPopupView(context) {

    private var mCardAdapter: CardMoreAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.home_popup_card
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        mCardAdapter = CardMoreAdapter(data)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mCardAdapter
        val itemDecorationH = GridItemDecoration(AppContext, 1)
        // The divider is set only when the drawable resolves, so a null result leaves the
        // decoration as built.
        val divider = ContextCompat.getDrawable(AppContext, R.drawable.shape_05dp_white)
        divider?.let {
            itemDecorationH.setDrawable(divider)
        }
        // initRecyclerView runs only from onCreate, so the decoration is added once per popup
        // creation.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecorationH)
    }

    override fun onShow() {
        super.onShow()
        Log.e("tag", "CustomPartShadowPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomPartShadowPopupView onDismiss")
    }
}
