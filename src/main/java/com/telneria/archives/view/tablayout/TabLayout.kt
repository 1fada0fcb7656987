package com.telneria.archives.view.tablayout

import android.content.Context
import android.util.AttributeSet

/** The archives screens' tab strip: Material's TabLayout under the name they use. */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr)
