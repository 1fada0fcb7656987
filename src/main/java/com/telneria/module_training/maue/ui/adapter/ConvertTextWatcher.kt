/*
 * Copies a free-text answer field, trimmed, into the shared ExamLiveDataModule.answer. After each
 * edit it reports over LiveBus whether the answer is non-blank.
 */
package com.telneria.module_training.maue.ui.adapter

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.entity.exam.LiveSelDto
import com.telneria.module_training.util.data.LiveBus
import kotlin.jvm.internal.Ref

class ConvertTextWatcher(var entity: Ref.ObjectRef<Any>,var isChecked:Ref.BooleanRef):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (entity.element as ExamLiveDataModule).answer = s.toString().trim()
    }

    override fun afterTextChanged(s: Editable?) {
        (entity.element as ExamLiveDataModule).answer = s.toString().trim()
        // isChecked is a shared ref, so the caller also sees the latest state. Text made only of
        // whitespace counts as empty.
        if (s.toString().trim().isNullOrEmpty() || s.toString().trim().length == 0) {
            isChecked.element = false;
        } else {
            isChecked.element = true;

        }

        // The post runs 200 ms later and reads isChecked when it runs, so the value sent is
        // whatever the most recent edit stored.
        Handler().postDelayed({
            LiveBus.getDefault().postEvent("SAMPLE_EXAM_SEL", LiveSelDto((entity.element as ExamLiveDataModule).index,isChecked.element))
        },200)
    }
}
