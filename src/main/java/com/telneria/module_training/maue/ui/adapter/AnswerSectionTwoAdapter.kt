/*
 * Binds a sectioned list of selectable question numbers and keeps each number's checked state in
 * step with "SAMPLE_EXAM_SEL" events from LiveBus. The constructor subscribes an observer that
 * writes each event's checked flag into the matching item and refreshes that row. Attach and
 * detach add and remove that same observer. convert then draws each row from the stored flag.
 */
package com.telneria.module_training.maue.ui.adapter

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.MySectionAnswerDto
import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.entity.exam.LiveSelDto
import com.telneria.module_training.util.data.LiveBus
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnswerSectionTwoAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: List<MySectionAnswerDto?>?
) :
    BaseSectionQuickAdapter<MySectionAnswerDto, BaseViewHolder>(
        sectionHeadResId,
        layoutResId,
        data as MutableList<MySectionAnswerDto>?
    ) {

    /**
     * This is the LiveData that LiveBus returns for the selection key. It is kept so the observer
     * can be removed and added again.
     */
    private var selLiveData: MutableLiveData<Any>? = null
    private var selObserver: Observer<Any>? = null

    init {
        selObserver = Observer<Any> { event ->
                val typeData  =event as LiveSelDto

                // mark the first item whose index matches the selected one
                for (index in data!!.indices) {
                    // The scan runs over the constructor's list, and the loop position is used
                    // directly as the row to refresh. Only ExamLiveDataModule entries are
                    // compared, so header entries are skipped.
                    if (data[index]?.`object` is ExamLiveDataModule){
                        val bean = data[index]?.`object` as ExamLiveDataModule
                        if(typeData.showIndex == bean.index) {
                            data[index]?.isCheck = typeData.isChecked
                            notifyItemChanged(index)
                            return@Observer
                        }
                    }
                }

            }
        selLiveData = registerObserver("SAMPLE_EXAM_SEL", Any::class.java)
        selLiveData?.observeForever(selObserver!!)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // LiveData ignores a repeat observeForever of an observer it already holds, so this call
        // only re-subscribes after a detach has removed it.
        selObserver?.let { selLiveData?.observeForever(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        selObserver?.let { selLiveData?.removeObserver(it) }
    }



    override fun convertHeader(helper: BaseViewHolder, item: MySectionAnswerDto) {
        if (item.`object` is String) {
            helper.setText(R.id.header, item.`object`.toString())
        }
    }

    override fun convert(helper: BaseViewHolder, item: MySectionAnswerDto) {
        // The row's number is the first destructured component of ExamLiveDataModule, and any
        // other object makes the cast throw.
        val (index) = item.`object` as ExamLiveDataModule
        helper.setText(R.id.status_tv,  "$index")

        // The stored isCheck flag picks bg_5_1 or bg_4, so a row redrawn later still shows the
        // state the observer set.
        helper.setBackgroundResource(R.id.status_tv, if(item.isCheck) R.drawable.train_shape_green_exam_bg_5_1 else R.drawable.train_shape_green_exam_bg_4)
        LGary.e("xx", "convert     " + item.isCheck+ "  " )
        helper.setTextColor(R.id.status_tv, context.resources.getColor(R.color.color_FF7F848B))
    }

    protected fun <T> registerObserver(eventKey: Any, tClass: Class<T>): MutableLiveData<T>? {
        return registerObserver(eventKey, null, tClass)
    }

    protected fun <T> registerObserver(eventKey: Any, tag: String?, tClass: Class<T>): MutableLiveData<T>? {
        val s = (if (TextUtils.isEmpty(tag)) eventKey as String else eventKey.toString())
        return LiveBus.getDefault().subscribe(eventKey, tag, tClass)
    }

}
