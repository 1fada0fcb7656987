/*
 * Shows a bottom popup with two linked lists: the left one lists the given first-level
 * AddressModel entries and the right one lists the children of whichever entry is selected. On
 * creation it sets the title, builds both adapters, works out which first-level entry and child
 * start selected from the optional selectModel, and wires the close icon. Selection lives only in
 * the isSelected flags of the models, which the adapters read when they bind each row. Tapping a
 * left row swaps the right list; tapping a right row reports that child through
 * OnSecondClickListener and closes the popup.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.R
import com.telneria.core.model.enterprise.AddressModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 自定义底部弹窗,支持二级联动
 */
class SelectDistrictPopup(context: Context, oneListData: ArrayList<AddressModel>, private var title: String, private var selectModel: AddressModel?) :
    BottomPopupView(context) {
    /**
     * The same list object the caller passed in, not a copy, so the isSelected flags written here
     * stay on the caller's models after the popup closes.
     */
    private var oneListData: ArrayList<AddressModel>? = oneListData
    /**
     * Position of the first-level entry whose children fill the right list at open; it stays -1
     * when a selectModel is given but no entry's id equals its parentId.
     */
    private var selectIndex = -1
    private var oneAdapter: BottomItemOneAdapter? = null
    private var twoAdapter: BottomItemTwoAdapter? = null
    private val TAG = "ailibin"
    private var onSecondClickListener: OnSecondClickListener? = null
    private var sex = 0

    /**
     * Runs after the layout from getImplLayoutId is inflated, so the findViewById lookups below
     * can find their views.
     */
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        initAdapter()
        initListener()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        //一级适配器
        val rvLeft = findViewById<RecyclerView>(R.id.rvLeft)
        if (rvLeft != null) {
            oneAdapter = BottomItemOneAdapter()
            // Set again after the adapter's init block has configured its animation, so the popup
            // leaves animations switched off.
            oneAdapter!!.animationEnable = false
            rvLeft.layoutManager = LinearLayoutManager(rvLeft.context)
            rvLeft.adapter = oneAdapter
            // A left tap moves the single selected flag to the tapped row, rebinds the left list
            // and shows that row's children on the right. It does not touch the children's own
            // flags.
            oneAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    for (model in oneListData!!) {
                        model.isSelected=false
                    }
                    oneListData!![i]!!.isSelected=true
                    oneAdapter?.setList(oneListData)
                    // The right adapter is built later in initAdapter, so it may not exist yet.
                    if (twoAdapter != null) {
                        twoAdapter!!.setList(oneListData!![i]!!.children as MutableList<AddressModel>?)
                    }
                }
            })
            rvLeft.setHasFixedSize(true)
        }
        // Sets the starting selection. With a selectModel, the parent is the entry whose id equals
        // selectModel.parentId, and the child is the one whose id equals selectModel.id. For
        // example, a parentId of 5 selects the entry with id 5, and if two entries match, the
        // later one wins selectIndex. Without a selectModel, entry 0 is selected.
        if (oneListData!!.isNotEmpty()) {
            for (i in oneListData!!.indices) {
                val addressModel = oneListData!![i]
                if (selectModel != null) {
                    Log.e("hrm_test","selectModel!!.parentId =  ${selectModel!!.id}    ${addressModel.id}")
                    if (selectModel!!.parentId == addressModel.id) {
                        oneListData!![i]!!.isSelected=true
                        selectIndex = i
                    } else {
                        oneListData!![i]!!.isSelected=false
                    }
                    if (oneListData!![i]!!.children != null) {
                        for (secondModel in oneListData!![i]!!.children!!) {
                            if (selectModel != null) {
                                secondModel!!.isSelected=selectModel!!.id == secondModel.id
                            }
                        }
                    }
                } else if (i == 0) {
                    oneListData!![0]!!.isSelected=true
                    selectIndex = 0
                } else {
                    oneListData!![i]!!.isSelected=false
                }
            }
        }
        oneAdapter?.setList(oneListData)

        //二级联动适配器
        val rvRight = findViewById<RecyclerView>(R.id.rvRight)
        if (rvRight != null) {
            // The right-hand list of children, filled below from the starting selection.
            twoAdapter = BottomItemTwoAdapter(rvRight.context)
            twoAdapter!!.animationEnable = false
            rvRight.layoutManager = LinearLayoutManager(rvRight.context)
            rvRight.adapter = twoAdapter
            twoAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // The position passed out is within the current child list, not within
                    // oneListData.
                    if (onSecondClickListener != null) {
                        onSecondClickListener!!.onItemClick(i,twoAdapter?.data!![i])
                    }
                    if (isShow) {
                        dismiss()
                    }
                }
            })
            rvRight.setHasFixedSize(true)
        }
        // Falls back to entry 0's children when no parent matched, even though no left row is then
        // shown as selected.
        if (oneListData!!.isNotEmpty()) {
            if (selectIndex >= 0) {
                twoAdapter?.setList(oneListData!![selectIndex]!!.children as MutableList<AddressModel>?)
            } else {
                twoAdapter?.setList(oneListData!![0]!!.children as MutableList<AddressModel>?)
            }
        }
    }

    /**
     * 初始化点击监听事件
     */
    private fun initListener() {
        //退出列表页面
        val ivDelete = findViewById<ImageView>(R.id.ivDelete)
        ivDelete?.setOnClickListener {
            if (isShow) {
                dismiss()
            }
        }
    }


    /**
     * Should be set before the user taps a right-hand row; without it a tap only closes the popup.
     */
    fun setOnSecondClickListener(onSecondClickListener: OnSecondClickListener) {
        this.onSecondClickListener = onSecondClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_two_level
    }

    /**
     * Caps the height at 90% of the screen height, so a 2000 px screen gives 1800.
     */
    protected override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(getContext()) * .9f).toInt()
    }

    /**
     * Uses 96% of the window width, truncated to an Int, so a 1080 px width gives 1036.
     */
    override fun getPopupWidth(): Int {
        return (XPopupUtils3.getWindowWidth(getContext()) * .96f).toInt()
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
        // Applies the offsets from the popup settings as translations before the base class runs
        // its show logic.
        popupImplView.translationX = popupInfo.offsetX
        popupImplView.translationY = popupInfo.offsetY
        super.onShow()
    }

    override fun onDismiss() {
        Log.e(TAG, " onDismiss")
    }

    /**
     * 一级城市适配器实现类
     */
    class BottomItemOneAdapter : BaseQuickAdapter<AddressModel, BaseViewHolder>(R.layout.item_bottom_one) {

        init {
            animationEnable = false
            //设置动画
            adapterAnimation = CustomAnimation1()
        }

        /**
         * Selected rows get the accent colour and a visible underline. Other rows get the plain
         * colour and have the line removed from layout.
         */
        override fun convert(holder: BaseViewHolder, item: AddressModel) {
            //获取当前页面中的控件
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)!!
            val viewLine = holder.getView<View>(R.id.viewLine)!!
            //填充数据
            tvTitle.text = item?.name
            if (item!!.isSelected) { //判断是否被选中
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_2EC7B8))
                viewLine.visibility = View.VISIBLE
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black3))
                viewLine.visibility = View.GONE
            }
        }

    }

    /**
     * 二级适配器实现类
     */
    class BottomItemTwoAdapter(context: Context?) :
        BaseQuickAdapter<AddressModel, BaseViewHolder>(R.layout.item_bottom_two) {
        init {
            animationEnable = false
            adapterAnimation = CustomAnimation1()
        }

        /**
         * Marks the selected child by text colour only, using the flag set when the popup opened.
         */
        override fun convert(holder: BaseViewHolder, item: AddressModel) {
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            tvTitle.text = item?.name
            if (item!!.isSelected) { //判断是否被选中
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_2EC7B8))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black3))
            }
        }
    }

    /**
     * Gets the tapped child together with its position in the right-hand list.
     */
    interface OnSecondClickListener {
            fun onItemClick(position: Int, data: AddressModel)
    }
}
