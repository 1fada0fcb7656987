/*
 * Shows a two-level category picker as a bottom sheet, with parent categories on the left and the
 * children of the chosen parent on the right. onCreate sets the title, then initAdapter builds
 * both lists and preselects an entry, then initListener wires the close icon. Selection is held in
 * each model's isSelected flag, and both adapters read these flags when binding. Tapping a parent
 * swaps the right list to that parent's children. Tapping a child marks it, passes it to
 * OnSecondClickListener if one is set, and closes the sheet.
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
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * selectCategoryId is matched against child ids in initAdapter to choose the initial parent and
 * child.
 */
class SelectPosCategoryPopup(
    context: Context,
    oneListData: ArrayList<PositionCategoryModel>,
    private var title: String,
    private var selectCategoryId: Long?,
    private var selectCategoryParentId: Long?
) : BottomPopupView(context) {

    private var onSecondClickListener: OnSecondClickListener? = null
    private var oneAdapter: BottomItemOneAdapter? = null
    private var twoAdapter: BottomItemTwoAdapter? = null
    /**
     * Both indices stay -1 until initAdapter finds a match; they are only used for the initial
     * scroll positions and the initial right-hand list.
     */
    private var selectParentIndex = -1   //选中父级下标
    private var selectChildIndex = -1   //选中子集下标
    private val TAG = "ailibin"
    private var oneListData: ArrayList<PositionCategoryModel>? = oneListData

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup_two_level
    }

    // 最大高度为屏幕高度的90%
    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen gives a maximum height of 1800 px.
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    // 设置最大宽度，看需要而定
    override fun getPopupWidth(): Int {
        // For example, a 1080 px window gives 1080 × 0.96 = 1036.8, which toInt truncates to 1036
        // px.
        return (XPopupUtils3.getWindowWidth(context) * .96f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        val rvLeft = findViewById<RecyclerView>(R.id.rvLeft)
        rvLeft?.let {
            oneAdapter = BottomItemOneAdapter(it.context)
            oneAdapter?.run {
                animationEnable = false
                rvLeft.layoutManager = LinearLayoutManager(it.context)
                rvLeft.adapter = this
                // Keeps a single parent selected: clear every flag, mark the tapped one, then
                // rebind the left list.
                setOnItemClickListener { _, view, position ->
                    oneListData!!.forEach {
                        it.isSelected = false
                    }
                    oneListData!![position].isSelected = true   //当前选中项
                    oneAdapter?.setList(oneListData)
                    // The right adapter still holds the previous parent's children, so clearing
                    // them here drops the old child highlight before the list is replaced.
                    twoAdapter?.data!!.forEach { it?.isSelected = false }
                    twoAdapter?.notifyDataSetChanged()
                    twoAdapter?.setList(oneListData!![position].children)
                }
            }
            rvLeft.setHasFixedSize(true)
        }
        // Sets isSelected on every parent that has children. A match sets the flags and breaks
        // only the inner loop, so later parents are still scanned and the last match wins. For
        // example, id 7 as the second child of the third parent gives selectParentIndex 2 and
        // selectChildIndex 1. A parent with an empty child list keeps its current flag.
        var isSelected = false
        if(oneListData!!.isNotEmpty()){
            for((pi,po) in oneListData!!.withIndex()){
                val childList = po.children
                if(selectCategoryId!=null){
                    for ((ci,c) in childList.withIndex()){
                        if(c.id == selectCategoryId){
                            isSelected = true
                            oneListData!![pi].isSelected = true
                            childList[ci].isSelected = true
                            selectParentIndex = pi
                            selectChildIndex = ci
                            break
                        }else{
                            oneListData!![pi].isSelected = false
                            childList[ci].isSelected = false
                        }
                    }
                }else{
                    // With no id to look for, only the first parent is marked and child flags are
                    // left as they are.
                    if(pi==0){
                        selectParentIndex = 0
                        oneListData!![0].isSelected = true   //默认选中第一项
                    }else{
                        oneListData!![pi].isSelected = false
                    }
                }
            }
        }
        // Covers a null id and an id that was not found: the first parent becomes the selection.
        if(!isSelected && oneListData!!.isNotEmpty()){
            selectParentIndex = 0
            oneListData!![0].isSelected = true   //默认选中第一项
        }
        oneAdapter?.setList(oneListData)
        findViewById<RecyclerView>(R.id.rvLeft).scrollToPosition(selectParentIndex)

        val rvRight = findViewById<RecyclerView>(R.id.rvRight)
        rvRight?.let { ii ->
            twoAdapter = BottomItemTwoAdapter()
            twoAdapter?.run {
                animationEnable = false
                ii.layoutManager = LinearLayoutManager(ii.context)
                ii.adapter = this
                // The position refers to the child list currently shown, which belongs to the
                // parent selected at that moment.
                setOnItemClickListener { _, _, position ->
                    twoAdapter!!.data.forEach {
                        it?.isSelected = false
                    }
                    twoAdapter!!.data[position]?.isSelected = true
                    if(onSecondClickListener!=null){
                        onSecondClickListener?.onItemClick(position,twoAdapter!!.data[position]!!)
                    }
                    twoAdapter?.notifyDataSetChanged()
                    if(isShow){
                        dismiss()
                    }
                }
            }
            ii.setHasFixedSize(true)
        }

        // Fills the right list from the selected parent and scrolls to the matched child, or to
        // the top if there is no match.
        if(oneListData!!.isNotEmpty()){
            if(selectParentIndex<0){
                selectParentIndex = 0
            }
            twoAdapter?.setList(oneListData!![selectParentIndex].children)
            if(selectChildIndex>=0){
                findViewById<RecyclerView>(R.id.rvRight).scrollToPosition(selectChildIndex)
            }else{
                findViewById<RecyclerView>(R.id.rvRight).scrollToPosition(0)
            }
        }
    }

    fun setOnSecondClickListener(onSecondClickListener: OnSecondClickListener){
        this.onSecondClickListener = onSecondClickListener
    }



    /**
     * Binds one parent row: a selected row gets colour c_2EC7B8 and a visible underline, any other
     * row gets black3 and no underline.
     */
    class BottomItemOneAdapter(context: Context) : BaseQuickAdapter<PositionCategoryModel?, BaseViewHolder>(R.layout.item_bottom_one) {

        init {
            animationEnable = false
            adapterAnimation = CustomAnimation1()
        }

        override fun convert(h: BaseViewHolder, data: PositionCategoryModel?) {
            val tvTitle = h.getView<TextView>(R.id.tvTitle)
            val viewLine = h.getView<View>(R.id.viewLine)
            tvTitle.text = data?.name
            if(data?.isSelected!!){
                tvTitle.setTextColor(ContextCompat.getColor(context,R.color.c_2EC7B8))
                viewLine.visibility = View.VISIBLE
            }else{
                tvTitle.setTextColor(ContextCompat.getColor(context,R.color.black3))
                viewLine.visibility = View.GONE
            }
        }
    }

    /**
     * Binds one child row, using the same colours as the parent list but with no underline.
     */
    class BottomItemTwoAdapter : BaseQuickAdapter<PositionCategoryModel?, BaseViewHolder>(R.layout.item_bottom_two) {

        init {
            animationEnable = false
            adapterAnimation = CustomAnimation1()

        }

        override fun convert(h: BaseViewHolder, data: PositionCategoryModel?) {
            val tvTitle = h.getView<TextView>(R.id.tvTitle)
            tvTitle.text = data?.name
            if(data?.isSelected!!){
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_2EC7B8))
            }else{
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black3))
            }
        }
    }

    /**
     * The close icon dismisses only while the popup is showing, so repeated taps do not dismiss
     * twice.
     */
    private fun initListener(){
        findViewById<ImageView>(R.id.ivDelete)?.run {
            setOnClickListener { if(isShow){dismiss() } }
        }
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
        // Applies the configured x and y offsets to the content view before the base show logic
        // runs.
        getPopupImplView().translationX = popupInfo.offsetX;  //x方向偏移量
        getPopupImplView().translationY = popupInfo.offsetY;
        super.onShow()
    }

    /**
     * Overrides the base hook with a log call only.
     */
    override fun onDismiss() {
        Log.e(TAG, " onDismiss")
    }

    /**
     * index is the position in the current child list, and data is the tapped child model.
     */
    interface OnSecondClickListener{
        fun onItemClick(index:Int,data:PositionCategoryModel)
    }

}
