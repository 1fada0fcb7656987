/*
 * Shows a partial-shadow popup whose layout holds a RecyclerView of order type items. When the
 * popup is created, initRecyclerView builds an OrderTypeAdapter over the caller's observable list
 * and the layout's recyclerView, then has it set the list up. Showing and dismissing only log.
 */
package com.telneria.module_mine.popup

import android.content.Context
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_mine.R
import com.telneria.module_mine.adapter.OrderTypeAdapter
import com.telneria.module_mine.model.OrderTypeItemItem
import com.telneria.xpopup.impl.PartShadowPopupView

/*
* describe 订单筛选弹窗
**/
class OrderPopupWindow(
    context: Context, private val data: ObservableArrayList<OrderTypeItemItem>
): PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.mine_popup_order
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
    }

    private var mOrderTyAdapter: OrderTypeAdapter?=null
    private fun initRecyclerView(){
        // The null check keeps a single adapter per popup if onCreate runs again, while
        // initRecyclerView on it still runs every time.
        if(mOrderTyAdapter==null){
            mOrderTyAdapter = OrderTypeAdapter(context,data,findViewById<RecyclerView>(R.id.recyclerView))
        }
        mOrderTyAdapter?.initRecyclerView()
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
