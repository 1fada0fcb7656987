/*
 * Shows one contract file as a vertical list of pages inside an OpenContractActivity, with a page
 * counter, fast-scroll buttons and, in signing mode, a floating panel of signature tabs that jump
 * to pages. lazyLoad sets up the list and asks the activity to switch to this fragment's file
 * position. initFile loads the pages of a given file, resets the counter and scroll listeners, and
 * calls startSign when operationType contains "0" or "1". startSign builds the tab panel from
 * contractParamVOS for that file's id and animates it through a PublishSubject that shrinks it
 * three seconds after the last interaction. Sign clicks go up to the activity, while addSign,
 * removeCustomSign and refreshFile pass changes down to the page adapter.
 */
package com.telneria.xqy.open

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.signsdk.R
import com.telneria.xqy.base.mvp.BaseLazyMvpFragment
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.ui.contract.details.fragment.ParamsIndexesAdapter
import com.blankj.utilcode.util.SizeUtils
import com.telneria.xqy.util.shape
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter

class OpenContractFileFragment : BaseLazyMvpFragment<OpenContractPresenter>(), OpenContractContract.IView {

    companion object {

        /**
         * Bundle keys written by get and read back by the lazy detail and position properties.
         */
        const val BEAN_DETAILS = "BEAN_DETAILS"
        const val FILE_POSITION = "FILE_POSITION"

        /**
         * Builds a fragment for one file of a contract; the detail must be Serializable because it
         * travels in the arguments Bundle.
         */
        fun get(detail: OpenContractDetails.Data, filePosition: Int): OpenContractFileFragment {
            val fragment = OpenContractFileFragment()
            val bundle = Bundle()
            bundle.putSerializable(BEAN_DETAILS, detail)
            bundle.putInt(FILE_POSITION, filePosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read on first access from the arguments set by get, so it must not be touched before
     * arguments are attached.
     */
    val detail by lazy { arguments?.getSerializable(BEAN_DETAILS) as OpenContractDetails.Data }
    /**
     * Falls back to -1 only when there are no arguments at all; Bundle.getInt returns 0 for a
     * missing key.
     */
    val position by lazy { arguments?.getInt(FILE_POSITION) ?: -1 }
    /**
     * Id of the file at this fragment's own position, or "" when the file list or id is null;
     * initFile works from its own local copy instead.
     */
    val documentNo by lazy {
        detail.contractFileVOS?.get(position)?.contractFileId ?: ""
    }
    /**
     * Created with the fragment itself, so the page adapter exists before the view and keeps this
     * instance for the fragment's lifetime.
     */
    private val adapter = OpenContractDetailsAdapter(this)
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Stays null until startSign shows the tab panel, which is why refreshFile calls it with a
     * safe call.
     */
    private var indexesAdapter: ParamsIndexesAdapter? = null

    //标记是否处于签署状态
    private var startSignTag = false

    override fun initViews() {
    }

    override fun lazyLoad() {
        // Hands the contract data to the page adapter before any pages are set, then styles the
        // page counter as a half-transparent rounded badge.
        adapter.detail = detail
        shape(requireView().findViewById(R.id.tv_pages))
            .radius(4f)
            .colorRes(R.color.xqy_202D3F, 0.5f)
            .setBackground()
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            layoutManager
        // Asks the host activity to switch to this fragment's file; if the host is not an
        // OpenContractActivity the lambda does nothing.
        val switchFile: () -> Unit = {
            (activity as? OpenContractActivity)?.switchFile(position)
        }
        //4秒后设置点击重新加载的空布局
        requireView().findViewById<RecyclerView>(R.id.rv).postDelayed({
            // The runnable fires 4000 ms later, when the fragment may already be detached, so it
            // stops rather than build a view without a context.
            if (!isAdded || context == null) return@postDelayed
            val emptyView = TextView(context!!)
            emptyView.gravity = Gravity.CENTER
            emptyView.text = "重新加载"
            // throttleFirst lets only the first tap in each one-second window request a reload, so
            // quick double taps trigger one switchFile.
            RxView.clicks(emptyView).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe {
                    switchFile()
                }
            // The empty view only shows while the adapter has no data, so a file that has loaded
            // within four seconds never shows the reload text.
            adapter.emptyView = emptyView
        }, 4000)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter =
            adapter
        // Runs after the adapter is attached so whatever the switch loads has a list to display
        // in.
        switchFile()
    }

    /**
     * 初始化文档
     */
    fun initFile(filePosition: Int) {
        // Looked up from the argument rather than the lazy property, so the activity can load any
        // file index into this fragment.
        val documentNo = detail.contractFileVOS?.get(filePosition)?.contractFileId ?: ""
        // Clearing first drops both listeners added by an earlier initFile call, so switching
        // files never stacks page counters or fast-scroll listeners.
        requireView().findViewById<RecyclerView>(R.id.rv).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Prefers the first fully visible page and falls back to the first partly visible
                // one when none fits fully (findFirstCompletelyVisibleItemPosition gives -1);
                // adding 1 makes it 1-based, so index 2 shows "3/N".
                val position =
                    (layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { -1 != it }
                        ?: layoutManager.findFirstVisibleItemPosition()) + 1
                adapter.curPage = position
                val pageText = "${position}/${adapter.itemCount}"
                requireView().findViewById<TextView>(R.id.tv_pages).text = pageText
            }
        })
        // Fast-scroll buttons are wired only for files with more than two pages; for shorter files
        // they stay hidden because no listener can show them.
        if ((detail.contractFileVOS?.get(filePosition)?.localList?.size ?: 0) > 2) {
            requireView().findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            //滚动展示快速滚动按钮
                            requireView().findViewById<ImageView>(R.id.iv_fast_top).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.iv_fast_bottom).visibility =
                                View.VISIBLE
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            //停止滚动，却按钮隐藏
                            requireView().findViewById<ImageView>(R.id.iv_fast_top).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.iv_fast_bottom).visibility =
                                View.GONE
                        }
                        else -> {
                        }
                    }
                }
            })
            // setOnClickListener replaces any earlier listener, so repeated calls leave one
            // handler per button.
            requireView().findViewById<ImageView>(R.id.iv_fast_top).setOnClickListener {
                requireView().findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
            }
            requireView().findViewById<ImageView>(R.id.iv_fast_bottom).setOnClickListener {
                // Jumps to the last row by adapter count; the guard above ensures there are at
                // least three pages.
                requireView().findViewById<RecyclerView>(R.id.rv)
                    .scrollToPosition(adapter.itemCount - 1)
            }
        }
        //操作类型包含0或1时开启签署模式
        if (detail.operationType?.contains(
                "0"
            ) == true
        ) {
            // Both operation types take the same path: the tab panel is built first, then the
            // adapter gets the document id and prepares its page data for it.
            startSign(documentNo)
            adapter.documentNo = documentNo
            adapter.initPageData(documentNo)
        } else if (detail.operationType?.contains(
                "1"
            ) == true
        ) {
            startSign(documentNo)
            adapter.documentNo = documentNo
            adapter.initPageData(documentNo)
        }
        // Replaces the page list with the file's local pages; a null list gives the adapter no
        // data.
        adapter.setNewData(detail.contractFileVOS?.get(filePosition)?.localList)
        //重置页码
        adapter.curPage = 1
        // The counter and curPage are reset by hand because setNewData and scrollToPosition don't
        // always trigger onScrolled.
        requireView().findViewById<TextView>(R.id.tv_pages).text =
            "1/${adapter.itemCount}"
        //滚动到顶部
        requireView().findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
        //快速滚动按钮移除
        requireView().findViewById<ImageView>(R.id.iv_fast_top).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_fast_bottom).visibility = View.GONE
    }

    /**
     * 刷新文档的签署内容
     */
    fun refreshFile() {
        // Redraws the tab list (if built) and every page so updated signature content appears.
        indexesAdapter?.notifyDataSetChanged()
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.xqy_open_fragment_contract_file
    }

    override fun createPresenter(): OpenContractPresenter {
        return OpenContractPresenter(this)
    }

    private fun setInputNodeBtn(value: String) {
    }

    private fun setSignNodeBtn(value: String) {
    }

    /**
     * Signals the presenter's resume subject on every resume; what reacts to it is decided by the
     * presenter's subscribers.
     */
    override fun onResume() {
        super.onResume()
        (mPresenter as OpenContractPresenter).resumeSubject().onNext(true)
    }

    /**
     * 开始签署模式
     */
    private fun startSign(documentNo: String) {
        //开始签署流程，标志签署页签展示和操作
        startSignTag = true
        //获取此文档页签的签名dataSet
        val signData: MutableList<OpenContractDetails.Signature> =
            detail.contractParamVOS?.get(documentNo) ?: mutableListOf()
        // The panel appears only when the file has tabs and the contract uses assigned signing
        // positions; otherwise it is hidden.
        if (signData.isNotEmpty() && detail.isAssignPosition) {
            //页签存在且为指定位置签署
            requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).visibility = View.VISIBLE
            // One subject per startSign call; every interaction pushes true into it to expand the
            // panel and restart the collapse timer.
            var scaleFlowable = PublishSubject.create<Boolean>()
            val ll =
                LinearLayoutManager(context)
            //页签超出滚动标识展示
            if (signData.size > 10) {
                requireView().findViewById<ImageView>(R.id.iv_indexes_top_arrow).visibility =
                    View.VISIBLE
                RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_indexes_top_arrow))
                    .throttleFirst(0L, TimeUnit.MILLISECONDS).subscribe {
                        // Moves six rows up from the first fully visible tab, clamped at 0; e.g.
                        // first visible 4 gives -2, which scrolls to 0.
                        val position = ll.findFirstCompletelyVisibleItemPosition() - 6
                        requireView().findViewById<RecyclerView>(R.id.rv_indexes)
                            .smoothScrollToPosition(if (position < 0) 0 else position)
                    }
                requireView().findViewById<ImageView>(R.id.iv_indexes_down_arrow).visibility =
                    View.VISIBLE
                RxView.clicks(requireView().findViewById<ImageView>(R.id.iv_indexes_down_arrow))
                    .throttleFirst(0L, TimeUnit.MILLISECONDS).subscribe {
                        // Moves six rows down from the last fully visible tab, clamped to the last
                        // index; e.g. 12 tabs with 9 visible gives 15, clamped to 11.
                        val position = ll.findLastCompletelyVisibleItemPosition() + 6
                        requireView().findViewById<RecyclerView>(R.id.rv_indexes)
                            .smoothScrollToPosition(if (position >= signData.size) signData.size - 1 else position)
                        scaleFlowable.onNext(true)
                    }
            } else {
                requireView().findViewById<ImageView>(R.id.iv_indexes_top_arrow).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.iv_indexes_down_arrow).visibility =
                    View.GONE
            }
            //移除之前的itemdecoration
            var decorationCount = requireView().findViewById<RecyclerView>(R.id.rv_indexes)
                .itemDecorationCount
            for (i in 0 until decorationCount) {
                requireView().findViewById<RecyclerView>(R.id.rv_indexes)
                    .removeItemDecorationAt(i)
            }
            // Adds edge padding that depends on whether the arrows are shown, read at layout time
            // from their visibility.
            requireView().findViewById<RecyclerView>(R.id.rv_indexes)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val itemPosition = parent.getChildLayoutPosition(view)
                        val itemCount = parent.adapter!!.itemCount
                        // 15 dp above the first tab only when the top arrow is hidden; with arrows
                        // shown the first tab gets no top padding.
                        val top =
                            if (itemPosition == 0)
                                if (View.GONE == requireView().findViewById<ImageView>(R.id.iv_indexes_top_arrow).visibility)
                                    SizeUtils.dp2px(15f)
                                else
                                    0
                            else
                                0

                        // Same rule at the bottom: 15 dp below the last tab only when the down
                        // arrow is hidden.
                        val bottom = if (itemPosition == itemCount - 1)
                            if (View.GONE == requireView().findViewById<ImageView>(R.id.iv_indexes_down_arrow).visibility)
                                SizeUtils.dp2px(15f)
                            else
                                0
                        else
                            0
                        outRect.set(0, top, 0, bottom)


                    }
                })
            //页签透明度变化
            scaleFlowable.toFlowable(BackpressureStrategy.LATEST).doOnNext {
                // Each event restores full scale and 50% background immediately, but only if the
                // panel is currently shrunk, so repeated events don't restart the animation.
                if (1f != requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).scaleX) {
                    requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).animate()
                        .scaleX(1f).scaleY(1f).setDuration(200).start()
                    shape(requireView().findViewById(R.id.ll_indexes))
                        .colorRes(R.color.xqy_1C2D41, 0.5f)
                        .radius(17f)
                        .setBackground()
                }
            }.debounce(3, TimeUnit.SECONDS).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Runs once no event has arrived for three seconds: shrinks the panel to 0.6
                    // scale, fades its background to 10% and clears the selected tab.
                    requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).animate()
                        .scaleX(0.6f).scaleY(0.6f).setDuration(200).start()
                    shape(requireView().findViewById(R.id.ll_indexes))
                        .colorRes(R.color.xqy_1C2D41, 0.1f)
                        .radius(17f)
                        .setBackground()
                    //取消手否选中
                    indexesAdapter?.curPosition = -1
                }
            // Starts collapsed: the same faded background and 0.6 scale, with duration 0 so it
            // applies at once.
            shape(requireView().findViewById(R.id.ll_indexes))
                .colorRes(R.color.xqy_1C2D41, 0.1f)
                .radius(17f)
                .setBackground()
            requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).animate()
                .scaleX(0.6f).scaleY(0.6f).setDuration(0).start()
            // Removes listeners from an earlier startSign call so only the current subject
            // receives scroll events.
            requireView().findViewById<RecyclerView>(R.id.rv_indexes).clearOnScrollListeners()
            requireView().findViewById<RecyclerView>(R.id.rv_indexes).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    scaleFlowable.onNext(true)
                }
            })
            val size = signData.size
            // More than ten tabs get a fixed 280 dp; otherwise 32 dp plus 28 dp per tab, e.g. 4
            // tabs give 32 + 112 = 144 dp.
            requireView().findViewById<RecyclerView>(R.id.rv_indexes).layoutParams.height =
                if (size > 10)
                    SizeUtils.dp2px(280f)
                else (SizeUtils.dp2px(32f) + SizeUtils.dp2px(size * 28f))
            requireView().findViewById<RecyclerView>(R.id.rv_indexes).layoutManager =
                ll
            // A new adapter is built for each document's tab data and replaces the previous one on
            // the list.
            indexesAdapter =
                ParamsIndexesAdapter(
                    signData
                )
            requireView().findViewById<RecyclerView>(R.id.rv_indexes).adapter = indexesAdapter
            indexesAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                // Selects the tapped tab, keeps the panel expanded, and scrolls the document to
                // the tab's page.
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view2: View, position: Int) {
                    //切换页签
                    indexesAdapter?.curPosition = position
                    scaleFlowable.onNext(true)
                    //获取页签所在页码
                    val bean = signData.get(position)
                    // pageNum is 1-based text; a null value or one that toInt cannot parse falls
                    // back to 0.
                    val page = try {
                        bean.pageNum?.toInt()
                    } catch (e: Throwable) {
                        0
                    } ?: 0
                    //滚动文档内容
                    requireView().findViewById<RecyclerView>(R.id.rv)
                        .scrollBy(0, this@OpenContractFileFragment.adapter.curPage)
                    // Converts the 1-based page to a list index, clamped at 0; e.g. pageNum "3"
                    // scrolls to index 2, while 0 stays at index 0.
                    requireView().findViewById<RecyclerView>(R.id.rv)
                        .smoothScrollToPosition((page - 1).coerceAtLeast(0))
                }
            })
        } else {
            //页签缺失
            requireView().findViewById<ConstraintLayout>(R.id.ll_indexes).visibility = View.GONE
        }
    }

    /**
     * 点击签署节点
     */
    override fun clickSign(
        v: View,
        documentNo: String?,
        signInfo: OpenContractDetails.Signature
    ) {
        //事件分发交个activity处理
        (activity as? OpenContractActivity)?.clickSign(
            v,
            documentNo,
            signInfo
        )
    }

    /**
     * 添加签名
     */
    fun addSign(selectSign: OpenContractDetails.ContractSignatureVo?, setter: (OpenContractDetails.ContractSignatureVo?, OpenContractDetails.Signature) -> Unit) {
        // Passes the chosen signature and the callback to the page adapter, which applies them to
        // its signature nodes.
        adapter.addSign(selectSign, setter)
    }

    /**
     * 删除签署数据
     */
    fun removeCustomSign(signInfo: OpenContractDetails.Signature) {
        // Removes the given signature data through the page adapter.
        adapter.removeSign(signInfo)
    }
}
