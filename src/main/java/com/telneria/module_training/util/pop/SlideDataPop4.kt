/*
 * Shows a course's details in a drop-down popup: its name, study count, HTML introduction and
 * contributor list. loadData stores the DetialsModel, and onCreate reads it to fill the views.
 * Data loaded before the popup is first created therefore reaches every view, while later calls
 * refresh only the contributor list through the adapter.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import com.telneria.xpopup.impl.PartShadowPopupView as PartShadowPopupView2
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.DetialsModel
import com.telneria.module_training.maue.ui.adapter.ContributorAdapter
import com.telneria.module_training.util.cusview.RichTextView

class SlideDataPop4(context: Context) : PartShadowPopupView2(context) {

    var model: DetialsModel? = null
    var courseTabAdapter: ContributorAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_data_course3
    }

    override fun onCreate() {
        super.onCreate()

        var nameText = findViewById<TextView>(R.id.name_text)
        var numberText = findViewById<TextView>(R.id.number_text)
        var intoHv = findViewById<RichTextView>(R.id.into_hv)

        var authorRv = findViewById<RecyclerView>(R.id.author_rv)
        courseTabAdapter = ContributorAdapter(context)
        authorRv.layoutManager = LinearLayoutManager(context)
        authorRv.adapter = courseTabAdapter
        courseTabAdapter?.setList(model?.contributorList)

        // Each field is written only when it is non-null, so a missing value leaves that view's
        // layout default in place.
        model?.name?.let {
            nameText.text = it
        }
        model?.studyTimes?.let {
            numberText.text = it.toInt().toString() + "人学过"
        }
        model?.introduction?.let {
            intoHv.setHtml(it)
        }
    }

    fun loadData(data: DetialsModel?) {
        model = data
        // The adapter exists only after onCreate, so before then the model is just kept for
        // onCreate to read.
        if(isShow || null != courseTabAdapter) {
            if (null != courseTabAdapter) {
                courseTabAdapter?.setList(model?.contributorList)
            }
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
