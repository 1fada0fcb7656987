package com.telneria.common.view

import android.content.Context
import android.util.AttributeSet

/** The app's rounded image view: the served makeramen view under the app's own name. */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.makeramen.roundedimageview.RoundedImageView(context, attrs, defStyle)
