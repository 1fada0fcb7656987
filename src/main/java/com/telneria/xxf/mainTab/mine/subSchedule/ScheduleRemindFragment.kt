/*
 * Shows eleven reminder options as text views and lets the user pick one, then sends the choice
 * back to the fragment that opened it. `newInstance` stores the current option index in the
 * arguments, and `initView` reads that index to mark the matching view as selected. Every click,
 * including the back button, goes through `onClick`, which updates the selection when an option
 * was tapped. It then returns the index and the tapped view's displayed text as a `RESULT_OK`
 * fragment result and pops this fragment.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment

/**
 *
 * ScheduleRemindFragment（设置日程提醒逻辑）
 */
class ScheduleRemindFragment : BaseMainFragment() {

    /**
     * Entry i is the view with id `bnt_remind_i`, so an array position is the reminder index sent
     * back in the result.
     */
    private lateinit var mSelectedViewIds : Array<TextView> // 范围自上而下
    /**
     * -1 means no view has been marked selected yet, so `invalidateSelected` has nothing to clear
     * on its first call.
     */
    private var mRemindTypeValue = -1


    companion object {
        const val RemindTypeKey = "RemindTypeKey"   //新增日程关键字
        const val RemindTypeDes0Key = "无"
        const val RemindTypeDes1Key = "日程开始时"
        const val RemindTypeDes2Key = "5分钟前"
        const val RemindTypeDes3Key = "10分钟前"
        const val RemindTypeDes4Key = "15分钟前"
        const val RemindTypeDes5Key = "30分钟前"
        const val RemindTypeDes6Key = "1小时前"
        const val RemindTypeDes7Key = "2小时前"
        const val RemindTypeDes8Key = "1天前"
        const val RemindTypeDes9Key = "2天前"
        const val RemindTypeDes10Key = "1周前"

        /**
         * Result key for the label text of the chosen view, read from the view itself.
         */
        const val RemindTypeDesKey = "RemindTypeDesKey"   //发送内容

        /**
         * Used both when no index is passed to `newInstance` and when the arguments lack
         * `RemindTypeKey`.
         */
        const val RemindDefaultIndex = 0

        // 打开日程提醒设置
        fun newInstance(remindIndex: Int = RemindDefaultIndex): ScheduleRemindFragment {
            // The index must be in 0..10, because `invalidateSelected` uses it directly as an
            // array position and any other value throws.
            val fragment = ScheduleRemindFragment()

            val bundle = Bundle()
            bundle.putInt(RemindTypeKey, remindIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun registerRxBus() {

    }

    override fun initPresenter() {

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_schedule_remind
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The array has to be built before `invalidateSelected` runs, since that method indexes
        // into it, and `requireView` needs the fragment's view to exist already.
        mSelectedViewIds = arrayOf<TextView>(
            requireView().findViewById(R.id.bnt_remind_0),
            requireView().findViewById(R.id.bnt_remind_1),
            requireView().findViewById(R.id.bnt_remind_2),
            requireView().findViewById(R.id.bnt_remind_3),
            requireView().findViewById(R.id.bnt_remind_4),
            requireView().findViewById(R.id.bnt_remind_5),
            requireView().findViewById(R.id.bnt_remind_6),
            requireView().findViewById(R.id.bnt_remind_7),
            requireView().findViewById(R.id.bnt_remind_8),
            requireView().findViewById(R.id.bnt_remind_9),
            requireView().findViewById(R.id.bnt_remind_10))

        // 设置中选中当前类型
        invalidateSelected(requireArguments().getInt(RemindTypeKey, RemindDefaultIndex))
    }

    /**
     * Moves the selected state from the old view to the new one. For example, with value 2 and a
     * click on option 5, view 2 is cleared, view 5 is set and the value becomes 5. Choosing the
     * current index again changes nothing.
     */
    private fun invalidateSelected(selectedIndex: Int) {
        if (mRemindTypeValue != selectedIndex) {
            if (mRemindTypeValue != -1) {
                mSelectedViewIds[mRemindTypeValue].isSelected = false
            }
            mSelectedViewIds[selectedIndex].isSelected = true
            mRemindTypeValue = selectedIndex
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 设置添加工作日程的监听事件
     */
    override fun initEventListener() {
        // The back button and the eleven option views share `onClick`, so both paths end by
        // returning a result.
        setClickListeners(*intArrayOf(
            R.id.crm_btn_back))

        setClickListeners(*arrayOf<View>(
            requireView().findViewById(R.id.bnt_remind_0), requireView().findViewById(R.id.bnt_remind_1), requireView().findViewById(R.id.bnt_remind_2), requireView().findViewById(R.id.bnt_remind_3), requireView().findViewById(R.id.bnt_remind_4),
            requireView().findViewById(R.id.bnt_remind_5), requireView().findViewById(R.id.bnt_remind_6), requireView().findViewById(R.id.bnt_remind_7), requireView().findViewById(R.id.bnt_remind_8), requireView().findViewById(R.id.bnt_remind_9), requireView().findViewById(R.id.bnt_remind_10)))
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View, id: Int) {

        // The back button matches no branch here, so the selection stays as it was.
        when (id) {
            R.id.bnt_remind_0 -> invalidateSelected(0)
            R.id.bnt_remind_1 -> invalidateSelected(1)
            R.id.bnt_remind_2 -> invalidateSelected(2)
            R.id.bnt_remind_3 -> invalidateSelected(3)
            R.id.bnt_remind_4 -> invalidateSelected(4)
            R.id.bnt_remind_5 -> invalidateSelected(5)
            R.id.bnt_remind_6 -> invalidateSelected(6)
            R.id.bnt_remind_7 -> invalidateSelected(7)
            R.id.bnt_remind_8 -> invalidateSelected(8)
            R.id.bnt_remind_9 -> invalidateSelected(9)
            R.id.bnt_remind_10 -> invalidateSelected(10)
        }

        // After a back press, this bundle carries the selection that was set from the arguments,
        // together with that view's text.
        val bundle = Bundle()
        bundle.putInt(RemindTypeKey, mRemindTypeValue)
        bundle.putString(RemindTypeDesKey, mSelectedViewIds[mRemindTypeValue].text.toString())
        setFragmentResult(Activity.RESULT_OK, bundle)

        // The result is set before popping, so the caller receives it when this fragment closes.
        pop()
    }

    override fun onDataSuccessed(id: String, data: Any?) {

    }
}
