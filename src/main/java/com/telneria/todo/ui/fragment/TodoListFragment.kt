package com.telneria.todo.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.TodoARouterLauncher
import com.telneria.common.utils.ScreenUtils
import com.telneria.todo.R
import com.telneria.todo.adapter.TodoListAdapter
import com.telneria.todo.databinding.TodoFragmentTodoListBinding
import com.telneria.todo.viewmodel.TodoViewModel
import kotlinx.android.synthetic.main.todo_fragment_todo_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class TodoListFragment : BaseDataBindVMFragment<TodoFragmentTodoListBinding>() {

    private val mTodoViewModel: TodoViewModel by viewModel()

    /**
     * Starts false, so changeNavUi first runs when a scroll first reaches the threshold.
     */
    private var changeFlag: Boolean = false

    override fun getLayoutRes(): Int = R.layout.todo_fragment_todo_list

    override fun getViewModel(): BaseViewModel = mTodoViewModel

    override fun initView() {
        mDataBind.item = mTodoViewModel
        initRecycler()
        initListener()
        iniObservable()
        mTodoViewModel.tickets.observe(this, Observer {
        })
    }

    override fun initData() {
        super.initData()
        mTodoViewModel.addData()
        mTodoViewModel.getTicket()
    }

    private fun initRecycler() {

        // The adapter is not stored here; later refreshes reach it through rv_todo_list.adapter.
        val list = mTodoViewModel.mListData

        TodoListAdapter(
            list,
            rv_todo_list
        ).itemLayout.onClick {
            // checkAllNo receives the new selection value before isSelect flips, and checkAllYes
            // runs after. If binding.item is null, nothing toggles but the list still redraws.
            it.binding.item?.apply {
                mTodoViewModel.checkAllNo(!isSelect)
                isSelect = !isSelect
                mTodoViewModel.checkAllYes()
            }
            rv_todo_list.adapter?.notifyDataSetChanged()
        }
    }

    private fun initListener() {

        navChange()

        ll_screen.clickDelay {
            TodoARouterLauncher.launcherScreenDialogActivity()
        }
        tv_batch.setOnClickListener {
            mTodoViewModel.batchEdit()
        }
        ll_all_select.setOnClickListener {
            mTodoViewModel.allSelect()
        }
    }

    private fun iniObservable() {
        mTodoViewModel.batchEditState.observe(this, Observer {
            rv_todo_list.adapter?.notifyDataSetChanged()
        })
        mTodoViewModel.allSelectState.observe(this, Observer {
            rv_todo_list.adapter?.notifyDataSetChanged()
        })
    }

    override fun onBundle(bundle: Bundle) {
    }

    private fun  navChange() {
        rv_todo_list.apply {
          addOnScrollListener(object : RecyclerView.OnScrollListener(){
              override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                  super.onScrolled(recyclerView, dx, dy)

                  // The cast throws ClassCastException if rv_todo_list uses any other layout
                  // manager.
                  val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                  val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                  // Returns early when no view exists at that position, such as on an empty list,
                  // where the position is NO_POSITION.
                  val firstVisibleItemView =
                    linearLayoutManager.findViewByPosition(firstVisibleItemPosition) ?: return
                  val top = firstVisibleItemView.top
                  // Estimates scrolled distance as position times the first view's height minus
                  // its top, which assumes equal item heights. For example, position 1, height
                  // 100px and top -30px give 130px, compared against 47dp converted to px.
                  val flag = (firstVisibleItemPosition * firstVisibleItemView.height - top) >=
                          ScreenUtils.dp2px(47f)
                  // Restyles only on a threshold crossing rather than on every scroll event.
                  if (changeFlag != flag) {
                      changeNavUi(flag)
                      changeFlag = flag
                  }
              }
          })
        }
    }

    /**
     * The parameter shadows the changeFlag field; the scroll listener updates the field after this
     * returns. True gives the gray background, gray icon and 18sp text; false gives the
     * transparent background, default icon and 24sp text.
     */
    private fun changeNavUi ( changeFlag: Boolean) {
        rv_todo_list.setBackgroundResource(
            if (changeFlag) R.color.bg_gray_normal else R.color.transparent
        )
        ll_nav.isSelected =  changeFlag
        ll_screen.isSelected = changeFlag
        tv_screen.isSelected = changeFlag
        tv_title_todo.isSelected = changeFlag
        tv_count_todo.isSelected = changeFlag
        iv_screen.setImageResource(
            if (changeFlag) R.mipmap.approval_ic_gray_nav_screen_triangle
            else R.mipmap.approval_ic_nav_screen_triangle
        )
        tv_batch.isSelected = changeFlag
        // getDimension returns pixels, so the sizes below are set in COMPLEX_UNIT_PX to avoid
        // scaling the sp value twice.
        val textSize = resources.getDimension(
            if (changeFlag) R.dimen.sp_18 else R.dimen.sp_24
        )
        tv_title_todo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tv_count_todo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

    }

}
