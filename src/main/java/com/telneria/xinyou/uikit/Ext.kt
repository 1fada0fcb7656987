package com.telneria.xinyou.uikit

import android.content.res.Resources
import java.util.Locale

/** Density-independent pixels to pixels. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A byte count with the unit that suits it: 512B, 1.50KB, 2.25MB, 1.00GB. */
fun getFileSizeAutoWithUnit(size: Long): String = when {
    size < 1024 -> "${size}B"
    size < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fKB", size / 1024.0)
    size < 1024 * 1024 * 1024 -> String.format(Locale.ROOT, "%.2fMB", size / 1048576.0)
    else -> String.format(Locale.ROOT, "%.2fGB", size / 1073741824.0)
}
