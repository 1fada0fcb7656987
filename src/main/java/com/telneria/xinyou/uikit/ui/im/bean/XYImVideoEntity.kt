package com.telneria.xinyou.uikit.ui.im.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A video to play in ImVideoActivity: its URL or local path, whether the more button hides (0) or shows, and its message id (0 for none). */
@Parcelize
class XYImVideoEntity(@JvmField var videoUrl: String? = null, @JvmField var hideMore: Int = 0, @JvmField var msid: Long = 0) : Parcelable
