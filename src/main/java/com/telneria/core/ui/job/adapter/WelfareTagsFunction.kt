/*
 * Fills a FlowLayout with welfare tags for one JobPosition, as an object invoked like a function.
 * Invoking it splits the comma-separated welfares string and, when that yields items, adds one
 * styled TextView per item using the adapter's context. It returns the BooleanExt that no
 * produces.
 */
package com.telneria.core.ui.job.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telneria.core.R
import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.no
import com.telneria.core.model.job.JobPosition
import com.telneria.core.widget.common.FlowLayout

/**
 * 类描述：展示福利标签
 */

    internal class WelfareTagsFunction(private val adapter: MainJobAdapter, private val position: JobPosition, private val layout: FlowLayout): () -> BooleanExt<Unit> {
        override operator fun invoke(): BooleanExt<Unit> {
            // takeIf turns an empty string into null, handled like a missing value; for example,
            // "a,,b" splits into three items, including an empty one.
            val welfares = position.welfares?.takeIf { it.isNotEmpty() }?.split(",")
            return (welfares == null || welfares.isEmpty()).no {
                welfares?.let {
                    for (str in it) {
                        TextView(adapter.context).apply {
                            text = str
                            setTextColor(ContextCompat.getColor(adapter.context, R.color.hrm_colorAccent))
                            textSize = 12f
                            // Horizontal padding comes from dp_4 and vertical padding from
                            // padding_2, converted to pixels for each tag.
                            setPadding(adapter.context.resources.getDimensionPixelSize(R.dimen.dp_4),
                                adapter.context.resources.getDimensionPixelSize(R.dimen.padding_2),
                                adapter.context.resources.getDimensionPixelSize(R.dimen.dp_4),
                                adapter.context.resources.getDimensionPixelSize(R.dimen.padding_2))
                            setBackgroundResource(R.drawable.bg_round_4dp_white_stroke)
                            this@WelfareTagsFunction.layout.addView(this)
                        }
                    }
                }
            }
        }
    }
