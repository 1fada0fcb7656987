/*
 * A bottom-sheet dialog lists the currently picked contacts, shows how many there are, and lets
 * the user delete one row, clear all, or confirm. The caller must pass its selection map through
 * updatePickData or updateDepartPickData before any delete, clear or count refresh, since those
 * dereference mBookSelectedMap with !!. The dialog keeps that same map reference, so deleting and
 * clearing change the caller's map directly. It then reports each change through BookPickEvent so
 * the calling list can refresh its own marks.
 */
package com.telneria.xxf.mainTab.mine.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookPickDialog(context: Context) : CommonBusinessDialog<BookPickDialog>(context) {
    private var selfContext: Context = context;

    private lateinit var mTvPickNum: TextView
    private lateinit var mTvPickConfirm  : TextView
    lateinit var mPickAdapter : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>;
    /**
     * Zero means no clear is running; the clear handler sets it to the tap time and resets it to
     * zero once the clear completes.
     */
    var mStartTime : Long = 0
    var mBookPickEvent : BookPickEvent? = null
    var mBookSelectedMap : HashMap<String, BookCollectItem>? = null

    companion object {
        fun newInstance(context: Context): BookPickDialog {
            return BookPickDialog(context);
        }
    }

    /**
     * The views and adapter are looked up here, so the lateinit fields are ready before any update
     * method is called.
     */
    init {
        initView();
    }

    private fun initView() {
        mTvPickNum = getView(R.id.tv_pick_num)
        mTvPickConfirm = getView(R.id.tv_pick_confirm)

        var recyclerView = getView(R.id.common_recyclerview) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mPickAdapter = object : BaseQuickAdapter<BookCollectItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_book_pick_content_item) {

            override fun convert(helper: MultiBaseViewHolder, item: BookCollectItem) {
                var iv = helper.getView(R.id.iv_book_head) as ImageView
                CRMImageLoadUtils.getCircleImage(iv.context, iv, item.avatar)
                helper.setText(R.id.tv_book_name, fixContentDex(item.userName))
                helper.setText(R.id.tv_book_department, fixContentDex(item.departmentName))

                // Deleting acts only on an item still marked chosen, so a second tap on the same
                // row does nothing.
                helper.getView<View>(R.id.iv_del).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (item.isChoosed) {
                            item.isChoosed = false;
                            mBookSelectedMap!!.remove(item.id)
                            // adapterPosition gives the row's current position, which stays
                            // correct after earlier rows have been removed.
                            mPickAdapter.remove(helper.adapterPosition);

                            // 公共：局部更新选择Item的数量
                            refreshSelectCount();
                            // 通知联系人列表和字母索引刷新已选择
                            mBookPickEvent?.onBookPickDelRefresh(item)

                        }
                    }

                })
            }
        }
        recyclerView.adapter = mPickAdapter;
    }

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        var builder = CommonDialog.Builder(context)
            .fullWidth()
            .setHeight(UIUtils.dp2px(495f))
            .setContentView(R.layout.crm_dialog_book_pick)
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tv_pick_num, object : OnMultiClickListener() {
                // Tapping the count label simply closes the dialog without notifying the listener.
                override fun onMultiClick(v: View?) {
                    mCommonDialog.dismiss()
                }
            })
            .setOnClickListener(R.id.tv_pick_clear, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // A nonzero start time means a clear is already in progress, so a second tap
                    // in that window is ignored.
                    if (mStartTime == 0L) {
                        mStartTime = System.currentTimeMillis();
                        // 真正实现删除清空的功能
                        for (i in 0 until mPickAdapter.data.size) {
                            mPickAdapter.remove(mPickAdapter.itemCount - 1);
                        }

                        mBookSelectedMap!!.clear();

                        // 公共：局部更新选择Item的数量
                        refreshSelectCount();

                        mBookPickEvent?.onPickClearClick()

                        // If clearing took 120 ms, the coroutine waits the remaining 180 ms and
                        // then dismisses on the main thread, so the dialog stays open at least 300
                        // ms after the tap; past 300 ms it closes at once.
                        val duflTime = System.currentTimeMillis() - mStartTime;
                        if (duflTime > 300) {
                            dismissDialog()
                        } else {
                            //在Default线程执行异步操作
                            GlobalScope.launch(Dispatchers.Default) {
                                delay(300 - duflTime)
                                //在主线程当中进行UI相关的修改操作
                                withContext(Dispatchers.Main) {
                                    dismissDialog();
                                }
                            }
                        }
                        mStartTime = 0;
                    }
                }
            })
            .setOnClickListener(R.id.tv_pick_confirm, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The dialog closes before the listener runs, so the listener sees it already
                    // dismissed.
                    mCommonDialog.dismiss()

                    mBookPickEvent?.onPickConfirmClick()
                }
            })

        return builder.build()
    }

    internal fun refreshSelectCount() {
        // The label counts this dialog's map, but the confirm button's enabled state reads
        // BookPickFragment's static flag and map instead.
        var count = mBookSelectedMap!!.size;
        // 公共：完成按钮 已选择人数
        mTvPickNum.text = "已选择：$count 人"

        // 需求：如果没有选择人需要按钮变成灰色
        mTvPickConfirm.isEnabled = BookPickFragment.mIsPickCanEmpty || BookPickFragment.mBookSelectedMap.size > 0
    }

    /**
     * 更新单个的 选择 数据
     */
    fun updatePickData(bookSelectedMap: HashMap<String, BookCollectItem>, sortBookSelectedData: List<AddressBookItem>) {
        // The caller's map is kept by reference, not copied, so later deletions here change it
        // too.
        mBookSelectedMap = bookSelectedMap;
        mPickAdapter.data.clear()
        mPickAdapter.notifyDataSetChanged()
        // A non-empty sorted list sets the row order and keeps only ids found in the map;
        // otherwise the map's values are shown in HashMap iteration order.
        if (sortBookSelectedData.isNotEmpty()) {
            // The rows here are the userInfoVO objects from the sorted list, not the map's own
            // values, so isChoosed is read from those objects.
            var data = sortBookSelectedData.filter { bookSelectedMap.containsKey(it.userInfoVO.id) }.map {
                return@map it.userInfoVO
            }
            mPickAdapter.addData(data)
        } else {
            if (bookSelectedMap.values.isNotEmpty()) {
                mPickAdapter.addData(bookSelectedMap.values)
            }
        }

        refreshSelectCount();
    }

    /**
     * 更新部门的 选择 数据
     */
    fun updateDepartPickData(bookSelectedMap: HashMap<String, BookCollectItem>, sortBookSelectedData: List<AddressBookItem>) {
        mBookSelectedMap = bookSelectedMap

        mPickAdapter.data.clear()
        mPickAdapter.notifyDataSetChanged()
        if (sortBookSelectedData.isNotEmpty()) {
            var data = sortBookSelectedData.filter { bookSelectedMap.containsKey(it.userInfoVO.id) }.map {
                // Unlike updatePickData, each row here is the object stored in the map under that
                // id, so the rows and the map hold the same instances.
                return@map bookSelectedMap[it.userInfoVO.id]!!
            }
            mPickAdapter.addData(data)
        } else {
            if (bookSelectedMap.values.isNotEmpty()) {
                mPickAdapter.addData(bookSelectedMap.values)
            }
        }

        refreshSelectCount();
    }

    /**
     * 设置点击事件
     */
    fun onBookPickEvent(bookPickEvent: BookPickEvent) {
        mBookPickEvent = bookPickEvent;
    }

    /**
     *  点击事件接口定义
     */
    interface BookPickEvent {
        //  点击清空
        fun onPickClearClick()
        //  点击确定
        fun onPickConfirmClick()
        //  点击删除某一个 已选人
        fun onBookPickDelRefresh(addressBookItem: BookCollectItem)
    }

    /**
     * Nothing is released when the dialog is recycled.
     */
    override fun onRecycleDialog() {
    }
}
