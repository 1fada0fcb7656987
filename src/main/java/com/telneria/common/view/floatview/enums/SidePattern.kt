package com.telneria.common.view.floatview.enums

/** Where a float settles after a drag: where it was dropped, or the nearer left/right edge. */
enum class SidePattern { DEFAULT, RESULT_HORIZONTAL }
